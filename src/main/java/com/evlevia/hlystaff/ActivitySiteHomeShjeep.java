/*
 * Shows a two-tile grid menu and opens the activity named by whichever tile is tapped. onCreate
 * sets the layout, then initView wires the grid's click listener and calls initMenuItem, which
 * builds one map per tile and hands the list to HomeItemAdapter for rendering. Each rendered row
 * carries its target class name, operation code and label in text views, and the click listener
 * reads them back to build the Intent. myHandler is an independent path that maps status codes to
 * a toast or alert dialog, reading error text from the errMsg field.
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

public class ActivitySiteHomeShjeep extends AppCompatActivity {
    private static final String DEBUG_TAG = "ActivitySiteHomeShjeep";

    GridView gridview;

    private HomeItemAdapter sp;

    /**
     * One entry's keys, by index: 0 image resource, 1 label, 2 operation code, 3 target class
     * name. getView repeats these as string literals instead of using the array, so both places
     * must stay identical.
     */
    private String[] keys = new String[]{"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    /**
     * Parallel to keys: each view id at index i displays the value stored under keys[i].
     */
    private int[] intager = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    JsonUtil jsonUtil;

    /**
     * The layout must be set first; initView relies on findViewById locating gridView1 inside it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_home_shjeep);
        jsonUtil = new JsonUtil();
        initView();
    }

    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        // Values come from the clicked row's views, not from the adapter, because getItem yields
        // only the position number.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2,
                                    long arg3) {
                // Each row must provide all three text views; the class view supplies the name
                // used to pick the target activity.
                TextView textClass = (TextView) view.findViewById(R.id.txt_item_class);
                TextView textOpt = (TextView) view.findViewById(R.id.txt_item_code);
                TextView textText = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // Class.forName requires the package-qualified name, for example
                    // "com.evlevia.hlystaff.ActivitySiteReceive". The class must also be a declared
                    // activity for startActivity to work.
                    intent = new Intent(ActivitySiteHomeShjeep.this, Class.forName(textClass.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // Both extras go in as CharSequence, since getText returns CharSequence. The
                // second tile, for example, sends txt_item_code = SiteSearch plus its label.
                intent.putExtra("txt_item_code", textOpt.getText());
                intent.putExtra("txt_item_text", textText.getText());

                startActivity(intent);
            }

        });

        // Called after the listener is set; the adapter installed here creates the rows the
        // listener reads.
        initMenuItem();
    }

    /**
     * Creates the fixed two-entry menu, where list order is grid order: map1 fills position 0 and
     * map2 position 1.
     */
    private void initMenuItem() {
        List<Map<String, Object>> meumList = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<String, Object>();
        // The image entry must be an Integer, because getView casts it before calling
        // setImageResource.
        map1.put(keys[0], R.mipmap.ic_printer);
        map1.put(keys[2], "SiteReceive");
        map1.put(keys[1], "上海接货");
        // A fully qualified class name is required here, since this exact text ends up in
        // Class.forName when the tile is clicked.
        map1.put(keys[3], "com.evlevia.hlystaff.ActivitySiteReceive");
        meumList.add(map1);

        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put(keys[0], R.mipmap.ic_printer);
        map2.put(keys[2], "SiteSearch");
        map2.put(keys[1], "接货查询");
        map2.put(keys[3], "com.evlevia.hlystaff.ActivitySiteSearch");
        meumList.add(map2);

        // The adapter keeps a reference to meumList itself, which getCount and getView read
        // directly.
        sp = new HomeItemAdapter(ActivitySiteHomeShjeep.this, meumList, R.layout.item_home_menu, keys, intager);
        gridview.setAdapter(sp);

    }

    /**
     * Adapts the list of maps to grid cells, with the position standing in for both the item and
     * its id.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private Context context = null;
        private int layoutID;
        private int[] Items;
        private String[] flag;
        private List<Map<String, Object>> list;
        private LayoutInflater mInflater;

        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int resource, String[] from, int[] to) {
            mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = resource;
            this.flag = from;
            this.Items = to;
        }

        public int getCount() {
            // One cell per map: two with the current menu, none if the list were empty.
            return list.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call inflates a fresh item_home_menu row and fills its image and three texts from
         * the map at position. A map lacking any of the four keys fails here, through a null
         * toString or a null Integer unboxing.
         */
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            LayoutInflater inflater = LayoutInflater.from(ActivitySiteHomeShjeep.this);
            View view = inflater.inflate(R.layout.item_home_menu, null);
            ((ImageView) view.findViewById(R.id.img_item)).setImageResource((Integer) list.get(position).get("img_item"));
            ((TextView) view.findViewById(R.id.txt_item_text)).setText(list.get(position).get("txt_item_text").toString());
            ((TextView) view.findViewById(R.id.txt_item_code)).setText(list.get(position).get("txt_item_code").toString());
            ((TextView) view.findViewById(R.id.txt_item_class)).setText(list.get(position).get("txt_item_class").toString());
            return view;
        }

    }

    /**
     * Read by myHandler for codes 990 to 994 at handling time, so the sender must set it before
     * posting the message.
     */
    public String errMsg;

    private void messageBox(String string) {
        Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按消息码显示对应的提示框
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatch is on msg.what. Codes other than 1 and 990 to 995 fall through with no
            // effect. Because myHandler is built with the no-argument Handler constructor during
            // activity construction, it is bound to the UI thread's Looper, so building dialogs
            // here is permitted.
            switch (msg.what) {
                // Code 1 alone closes the activity, calling finish after the user confirms the
                // dialog.
                case 1:
                    new AlertDialog.Builder(ActivitySiteHomeShjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 990:
                    // Code 990 shows errMsg briefly as a toast rather than in a dialog.
                    messageBox(errMsg);
                    break;
                // Codes 991 to 994 share one shape, with only the title changing: errMsg as the
                // message and a dismiss-only button.
                case 991:
                    new AlertDialog.Builder(ActivitySiteHomeShjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivitySiteHomeShjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivitySiteHomeShjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivitySiteHomeShjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Code 995 uses fixed text instead of errMsg; its button dismisses the dialog
                    // and then calls PopupUtil.jumpLoginActivity with this activity.
                    new AlertDialog.Builder(ActivitySiteHomeShjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //返回登陆页面
                                    PopupUtil.jumpLoginActivity(ActivitySiteHomeShjeep.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };
}
