/*
 * Builds a two-entry grid menu and starts whichever activity the tapped entry names. onCreate
 * inflates the layout and calls initView, which attaches the click listener and then has
 * initMenuItem fill the adapter. Each entry is a map keyed by the strings in keys, and
 * HomeItemAdapter copies those values into a row's image and three text views. On a click, the
 * listener reads the fully qualified class name back out of that row, loads it with Class.forName,
 * and passes the row's code and label as intent extras. Separately, myHandler turns status codes
 * into a toast or alert dialog, taking error text from the shared errMsg field.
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

public class ActivitySiteHomeLfjeep extends AppCompatActivity {
    private static final String DEBUG_TAG = "ActivitySiteHomeShjeep";

    GridView gridview;

    private HomeItemAdapter sp;

    /**
     * Map keys for one menu entry, in a fixed order: index 0 is the image resource, 1 the visible
     * label, 2 the operation code and 3 the target class name. initMenuItem indexes this array by
     * position, while getView looks the same keys up by literal string, so renaming an entry here
     * without changing getView leaves getView reading null.
     */
    private String[] keys = new String[]{"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    /**
     * View ids paired index-for-index with keys, so intager[i] is the view that shows the value
     * stored under keys[i].
     */
    private int[] intager = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    JsonUtil jsonUtil;

    /**
     * setContentView has to run before initView, because initView looks up gridView1 in the
     * inflated layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_home_lfjeep);
        jsonUtil = new JsonUtil();


        initView();
    }

    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        // The listener takes its data from the clicked row's own views rather than from the
        // adapter, since getItem returns only the position.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2,
                                    long arg3) {
                // The row must contain all three text views; txt_item_class holds the class name
                // that drives navigation.
                TextView textClass = (TextView) view.findViewById(R.id.txt_item_class);
                TextView textOpt = (TextView) view.findViewById(R.id.txt_item_code);
                TextView textText = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // Class.forName needs the full package-qualified name, for example
                    // "com.evlevia.hlystaff.ActivitySiteReceiveLangF". The class must also be declared
                    // as an activity for startActivity to succeed.
                    intent = new Intent(ActivitySiteHomeLfjeep.this, Class.forName(textClass.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // getText returns a CharSequence, so both extras are stored as CharSequence values
                // under the same key names the menu maps use; tapping the first tile sends
                // txt_item_code = SiteReceive together with that tile's label.
                intent.putExtra("txt_item_code", textOpt.getText());
                intent.putExtra("txt_item_text", textText.getText());

                startActivity(intent);
            }

        });

        // This runs after the listener is attached, and the adapter it installs produces the rows
        // the listener later reads from.
        initMenuItem();
    }

    /**
     * Builds the fixed menu: each HashMap holds one entry's four values, and list order is grid
     * order, so map1 is position 0 and map2 is position 1.
     */
    private void initMenuItem() {
        List<Map<String, Object>> meumList = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<String, Object>();
        // The value under keys[0] must be an Integer resource id, because getView casts it to
        // Integer for setImageResource.
        map1.put(keys[0], R.mipmap.ic_printer);
        map1.put(keys[2], "SiteReceive");
        map1.put(keys[1], "廊坊接货");
        // This has to be a fully qualified class name: it is shown in txt_item_class and then
        // handed to Class.forName on click.
        map1.put(keys[3], "com.evlevia.hlystaff.ActivitySiteReceiveLangF");
        meumList.add(map1);

        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put(keys[0], R.mipmap.ic_printer);
        map2.put(keys[2], "SiteSearch");
        map2.put(keys[1], "接货查询");
        map2.put(keys[3], "com.evlevia.hlystaff.ActivitySiteSearchLangF");
        meumList.add(map2);

        // The adapter stores a reference to this same list, not a copy, so meumList is exactly
        // what getCount and getView read.
        sp = new HomeItemAdapter(ActivitySiteHomeLfjeep.this, meumList, R.layout.item_home_menu, keys, intager);
        gridview.setAdapter(sp);

    }

    /**
     * Turns each map in list into one grid cell, using the position index directly as both the
     * item and the id.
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
            // The grid has one cell per map, two here; an empty list gives an empty grid.
            return list.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new item_home_menu row on every call and writes the four values of the map at
         * position into it. Every map must contain all four keys: a missing text key makes
         * toString throw, and a missing image key fails the Integer unboxing.
         */
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            LayoutInflater inflater = LayoutInflater.from(ActivitySiteHomeLfjeep.this);
            View view = inflater.inflate(R.layout.item_home_menu, null);
            ((ImageView) view.findViewById(R.id.img_item)).setImageResource((Integer) list.get(position).get("img_item"));
            ((TextView) view.findViewById(R.id.txt_item_text)).setText(list.get(position).get("txt_item_text").toString());
            ((TextView) view.findViewById(R.id.txt_item_code)).setText(list.get(position).get("txt_item_code").toString());
            ((TextView) view.findViewById(R.id.txt_item_class)).setText(list.get(position).get("txt_item_class").toString());
            return view;
        }

    }

    /**
     * Shared with myHandler: codes 990 to 994 read this field when the message is handled, so it
     * must be assigned before such a message is sent.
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
            // msg.what selects the reaction. Only 1 and 990 to 995 are handled, and any other code
            // is dropped because there is no default branch. The Handler is created with the
            // no-argument constructor while the activity is constructed, so handleMessage runs on
            // that thread's Looper, the UI thread, where dialogs may be shown.
            switch (msg.what) {
                // Code 1 is the only case whose button also calls finish, closing this screen once
                // the user confirms.
                case 1:
                    new AlertDialog.Builder(ActivitySiteHomeLfjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
                    // Code 990 is the light path: a short toast of errMsg instead of a dialog.
                    messageBox(errMsg);
                    break;
                // Codes 991 to 994 differ only in their title. Each shows errMsg, and its button
                // just dismisses, leaving the user on this screen.
                case 991:
                    new AlertDialog.Builder(ActivitySiteHomeLfjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivitySiteHomeLfjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivitySiteHomeLfjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivitySiteHomeLfjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Code 995 ignores errMsg and shows a fixed message; confirming dismisses the
                    // dialog and passes this activity to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivitySiteHomeLfjeep.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //返回登陆页面
                                    PopupUtil.jumpLoginActivity(ActivitySiteHomeLfjeep.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };
}
