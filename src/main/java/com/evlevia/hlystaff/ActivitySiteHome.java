/*
 * Home screen showing a grid of menu tiles, where each tile opens the activity named by a class
 * string stored in that tile. initMenuItem builds one map per tile, and HomeItemAdapter turns each
 * map into a tile view with an image and three text fields. The grid's click listener reads those
 * text fields back from the tapped view to build the Intent and its extras. myHandler turns
 * message codes into dialogs or a toast, and it shows errMsg, which senders must set before
 * posting.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitySiteHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "PrintLabelChangsha";
    public String errMsg;
    GridView gridview;
    JsonUtil jsonUtil;
    private HomeItemAdapter itemAdapter;
    /**
     * Parallel arrays: the key at index i in flagNames goes with the view ID at index i in
     * viewIds.
     */
    private String[] flagNames = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] viewIds = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};


    /**
     * A Handler made without a Looper is bound to the creating thread's looper, which here is the
     * main thread because the activity is built there, so messages posted from worker threads show
     * their dialogs on the UI thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only this code sends the user on to the login screen, and it does so after the
                // dialog is dismissed.
                case 995:
                    new AlertDialog.Builder(ActivitySiteHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySiteHome.this);
                                }
                            }).create().show();
                    break;

                // Codes 994 and 993 show the same dialog with errMsg as its text; 991 and 992
                // below differ only in a title that carries the code.
                case 994:
                    new AlertDialog.Builder(ActivitySiteHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;

                case 993:
                    new AlertDialog.Builder(ActivitySiteHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;

                // Shows errMsg as a short toast instead of a dialog; message codes not listed in
                // this switch are ignored.
                case 990:
                    messageBox(errMsg);
                    break;

                case 991: {
                    new AlertDialog.Builder(ActivitySiteHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }

                case 992: {
                    new AlertDialog.Builder(ActivitySiteHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }

                // Success dialog whose button also finishes this activity, returning to the
                // previous screen.
                case 1: {
                    new AlertDialog.Builder(ActivitySiteHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivitySiteHome.this.finish();
                                }
                            }).create().show();
                    break;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_home);
        jsonUtil = new JsonUtil();
        initView();
    }


    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        // The target is taken from the tapped tile's own views rather than from the item list, so
        // whatever txt_item_class shows decides which activity starts.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView txtClass = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txtCode = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txtText = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // Class.forName needs the fully qualified name, for example
                    // "com.evlevia.hlystaff.ActivitySiteHomeShjeep" for the first tile.
                    intent = new Intent(ActivitySiteHome.this, Class.forName(txtClass.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Both extras are CharSequence values from getText and use the same keys as the
                // tile maps; the first tile sends "SiteReceive" as txt_item_code.
                intent.putExtra("txt_item_code", txtCode.getText());
                intent.putExtra("txt_item_text", txtText.getText());
                startActivity(intent);
            }
        });
        initMenuItem();

    }


    /**
     * Tiles appear in list order: SiteReceive first, then SiteSearch. Every map needs all four
     * keys, because getView casts "img_item" and calls toString on each text value.
     */
    private void initMenuItem() {
        List<Map<String, Object>> items;
        Map<String, Object> map;

        items = new ArrayList<Map<String, Object>>();
        map = new HashMap<String, Object>();
        map.put("img_item", R.mipmap.ic_printer);
        map.put("txt_item_code", "SiteReceive");
        map.put("txt_item_text", "客户甲");
        map.put("txt_item_class", "com.evlevia.hlystaff.ActivitySiteHomeShjeep");
        items.add(map);

        map = new HashMap<String, Object>();
        map.put("img_item", R.mipmap.ic_printer);
        map.put("txt_item_code", "SiteSearch");
        map.put("txt_item_text", "客户乙");
        map.put("txt_item_class", "com.evlevia.hlystaff.ActivitySiteHomeLfjeep");
        items.add(map);


        // The adapter reads the shared items list by position, so the order of items is the order
        // of the grid.
        itemAdapter = new HomeItemAdapter(this, items, R.layout.item_home_menu, flagNames, viewIds);
        gridview.setAdapter(itemAdapter);
    }

    private void messageBox(String str) {
        Toast toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Builds grid tiles from the list of maps, filling the image and the three text views from the
     * fixed keys "img_item", "txt_item_text", "txt_item_code" and "txt_item_class".
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list = null;
        private Context context;
        private int layoutID;
        private String[] flag;
        private int[] viewIds;

        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int layoutID, String[] flag, int[] viewIds) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.viewIds = viewIds;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the map, so callers that need the tile data
            // must index the list themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //根据定义的布局文件来引用和加载布局
            LayoutInflater inflater = LayoutInflater.from(ActivitySiteHome.this);
            // A new view is inflated on every call; "img_item" must be an Integer resource ID for
            // the cast, and a missing text key would fail on toString.
            View myItem = inflater.inflate(R.layout.item_home_menu, null);
            //设置布局中的内部结构
            ((ImageView) myItem.findViewById(R.id.img_item)).setImageResource((Integer) (list.get(position).get("img_item")));
            ((TextView) myItem.findViewById(R.id.txt_item_text)).setText(list.get(position).get("txt_item_text").toString());
            ((TextView) myItem.findViewById(R.id.txt_item_code)).setText(list.get(position).get("txt_item_code").toString());
            ((TextView) myItem.findViewById(R.id.txt_item_class)).setText(list.get(position).get("txt_item_class").toString());
            return myItem;
        }
    }
}
