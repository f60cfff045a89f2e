/*
 * Shows a grid menu of outbound functions, where each of five cells opens a different activity.
 * initMenuItem builds one map per cell, and HomeItemAdapter copies each map's icon, text, code and
 * class name into a cell view. A tap reads the class name back from the tapped cell, loads that
 * class by reflection and starts it, passing the cell's code and text as extras. myHandler turns
 * message codes into a toast or dialogs, and codes 990 to 994 read the shared errMsg field, so a
 * sender must set errMsg before sending.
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

// 出港相关主页面
public class ActivityLeaveHomeOut extends AppCompatActivity {
    private static final String DEBUG_TAG = "PrintLabelChangsha";
    GridView gridview;
    /**
     * Read by myHandler for codes 990 to 994, so it must hold the text to show before one of those
     * messages is sent.
     */
    public String errMsg;
    /**
     * Parallel to intager: the key at index i belongs with the view id at index i, and the keys
     * match the ones put into each menu map.
     */
    private String[] str = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] intager = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};
    private HomeItemAdapter sp;
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_home_out);
        // setContentView must run before initView, because initView looks up views that only exist
        // once the layout is inflated.
        jsonUtil = new JsonUtil();
        initView();
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // gridview must be assigned before initMenuItem runs, since initMenuItem sets the adapter
        // on it; that is why initMenuItem is called last.
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The target is taken from the text views getView filled in, not from the list by
                // position, so the cell's text view decides which screen opens.
                TextView tvItemClass = (TextView) view.findViewById(R.id.txt_item_class);
                TextView tvItemKey = (TextView) view.findViewById(R.id.txt_item_code);
                TextView tvItemStr = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // Tapping the second cell, for example, yields
                    // "com.evlevia.hlystaff.ActivityPeizai", which Class.forName resolves to a
                    // class the Intent can start; a ClassNotFoundException is only printed.
                    intent = new Intent(ActivityLeaveHomeOut.this, Class.forName(tvItemClass.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The extras reuse the map key names, and getText returns a CharSequence, so the
                // started activity reads these keys as CharSequence extras.
                intent.putExtra("txt_item_code", tvItemKey.getText());
                intent.putExtra("txt_item_text", tvItemStr.getText());
                startActivity(intent);
            }
        });
        initMenuItem();
    }

    private void initMenuItem() {
        //定义一个动态数组
        List<Map<String, Object>> listImgItem = new ArrayList<Map<String, Object>>();
        // Every item needs all four keys, and img_item must hold an Integer because getView casts
        // it; for the first four items the code equals the display text, while the fifth uses
        // "SendGoods" as its code.
        Map<String, Object> imgItem1 = new HashMap<String, Object>();
        imgItem1.put("img_item", R.mipmap.ic_printer);
        imgItem1.put("txt_item_code", "出港扫描");
        imgItem1.put("txt_item_text", "出港扫描");
        imgItem1.put("txt_item_class", "com.evlevia.hlystaff.ActivityLeaveOutScan");
        listImgItem.add(imgItem1);
        Map<String, Object> imgItem2 = new HashMap<String, Object>();
        imgItem2.put("img_item", R.mipmap.ic_printer);
        imgItem2.put("txt_item_code", "配载");
        imgItem2.put("txt_item_text", "配载");
        imgItem2.put("txt_item_class", "com.evlevia.hlystaff.ActivityPeizai");
        listImgItem.add(imgItem2);
        Map<String, Object> imgItem3 = new HashMap<String, Object>();
        imgItem3.put("img_item", R.mipmap.ic_printer);
        imgItem3.put("txt_item_code", "配载删除");
        imgItem3.put("txt_item_text", "配载删除");
        imgItem3.put("txt_item_class", "com.evlevia.hlystaff.ActivityPeizaiDelete");
        listImgItem.add(imgItem3);
        Map<String, Object> imgItem4 = new HashMap<String, Object>();
        imgItem4.put("img_item", R.mipmap.ic_printer);
        imgItem4.put("txt_item_code", "配载提交");
        imgItem4.put("txt_item_text", "配载提交");
        imgItem4.put("txt_item_class", "com.evlevia.hlystaff.ActivityPeizaiCommit");
        listImgItem.add(imgItem4);
        Map<String, Object> imgItem5 = new HashMap<String, Object>();
        imgItem5.put("img_item", R.mipmap.ic_printer);
        imgItem5.put("txt_item_code", "SendGoods");
        imgItem5.put("txt_item_text", "货物发运");
        imgItem5.put("txt_item_class", "com.evlevia.hlystaff.ActivitySendGoods");
        listImgItem.add(imgItem5);
        //创建一个HomeItemAdapter
        sp = new HomeItemAdapter(this, listImgItem,
                R.layout.item_home_menu, str, intager);
        // Setting the adapter makes the grid ask for getCount and then getView for each visible
        // position.
        gridview.setAdapter(sp);
    }
    /**
     * Binds the list of item maps to grid cells, one cell per map, in list order.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private Context context;
        private List<Map<String, Object>> list;
        private LayoutInflater mInflater;
        private int layoutID;// UI的ID
        private String[] flag;// 特征
        private int[] Items;// UI控件对象

        public HomeItemAdapter(Context context, List<Map<String, Object>> fillMaps,
                               int layoutID, String[] flag, int[] Items) {
            mInflater = LayoutInflater.from(context);
            this.list = fillMaps;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = Items;
        }

        @Override
        public int getCount() {
            // One cell per map, which is five cells for the list built in initMenuItem.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the map, so callers get an Integer, not the
            // item data.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new cell on every call and ignores convertView, then fills the icon and the
         * three text views from the map at this position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            View mView = null;
            mView = LayoutInflater.from(ActivityLeaveHomeOut.this).inflate(R.layout.item_home_menu, null); //item的布局文件
            ImageView imgMenu = (ImageView) mView.findViewById(R.id.img_item);
            // The cast requires img_item to be an Integer resource id; any other type throws
            // ClassCastException.
            imgMenu.setImageResource((Integer) this.list.get(position).get("img_item"));
            TextView tvItemText = (TextView) mView.findViewById(R.id.txt_item_text);
            // toString requires the key to be present, because a missing key gives null and this
            // call then throws.
            tvItemText.setText(this.list.get(position).get("txt_item_text").toString());
            TextView tvItemKey = (TextView) mView.findViewById(R.id.txt_item_code);
            tvItemKey.setText(this.list.get(position).get("txt_item_code").toString());
            TextView tvItemClass = (TextView) mView.findViewById(R.id.txt_item_class);
            // This text is what the click listener later passes to Class.forName, so it must be a
            // fully qualified class name.
            tvItemClass.setText(this.list.get(position).get("txt_item_class").toString());
            return mView;
        }
    }

    /**
     * Shows a short toast with the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String notice) {
        Toast.makeText(getApplicationContext(), notice,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * A Handler made with no Looper argument binds to the thread that creates it; the activity is
     * built on the main thread, so the toasts and dialogs below run on the UI thread even when the
     * message is sent from elsewhere.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // 990 shows a toast, 991 to 994 show an error dialog with errMsg, 1 confirms a save
            // and closes the screen, and 995 sends the user to log in; any other value is ignored.
            switch (msg.what) {
                case 990:
                    messageBox(errMsg);
                    break;
                // 991 and 992 differ only in the code number in the title, which tells the two
                // connection failures apart.
                case 991://网络错误，无法获取到数据
                    new AlertDialog.Builder(ActivityLeaveHomeOut.this)
                            .setIcon(ActivityLeaveHomeOut.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992://网络错误，无法获取到数据
                    new AlertDialog.Builder(ActivityLeaveHomeOut.this)
                            .setIcon(ActivityLeaveHomeOut.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 993 and 994 show the same title and errMsg, so the user cannot tell them apart.
                case 993:
                    new AlertDialog.Builder(ActivityLeaveHomeOut.this)
                            .setIcon(ActivityLeaveHomeOut.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLeaveHomeOut.this)
                            .setIcon(ActivityLeaveHomeOut.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityLeaveHomeOut.this)
                            .setIcon(ActivityLeaveHomeOut.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    // Finishing after the dismiss returns the user to the previous
                                    // screen once the success is acknowledged.
                                    ActivityLeaveHomeOut.this.finish();
                                }
                            })
                            .create().show();
                    break;
                case 995://认证超时
                    new AlertDialog.Builder(ActivityLeaveHomeOut.this)
                            .setIcon(ActivityLeaveHomeOut.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    // The dialog is dismissed first, then this activity is passed
                                    // to PopupUtil.jumpLoginActivity.
                                    PopupUtil.jumpLoginActivity(ActivityLeaveHomeOut.this);
                                }
                            }).create().show();
                    break;

            }
        }
    };
}
