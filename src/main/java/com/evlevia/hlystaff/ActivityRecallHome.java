/*
 * Shows a grid menu of four scan and print entries and starts the activity behind whichever cell
 * is tapped. Each entry is a map holding an icon, a label, a code and a fully qualified activity
 * class name. The adapter writes those values into each cell's views, and the click listener reads
 * them back from the tapped cell to build the launch intent. initView sets up the grid and then
 * calls initMenuItem to fill it. A Handler maps message codes to a toast or dialogs, and several
 * of those read errMsg, so the sender must set errMsg before sending the message.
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

public class ActivityRecallHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "PrintLabelChangsha";
    GridView gridview;
    JsonUtil jsonUtil;
    private HomeItemAdapter sp;

    /**
     * The map keys here and the view ids in intager pair up by index: "img_item" goes to
     * R.id.img_item, and so on. Both arrays are handed to the adapter as flag and Items.
     */
    private String[] str = new String[] {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] intager = new int[] {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    /**
     * Holds the text shown for handler codes 990 to 994; whoever posts one of those messages must
     * assign it first.
     */
    public String errMsg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recall_home);
        jsonUtil = new JsonUtil();

        // initial this app
        initView();
    }

    /**
     * findViewById has to run first because both the click listener and initMenuItem use the
     * gridview field.
     */
    public void initView() {

        // add Item click event
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(
                    AdapterView<?> a, View v, int position, long id) {
                // show the item in action
                TextView txt_item_class = (TextView)v.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView)v.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView)v.findViewById(R.id.txt_item_text);

                Intent intent = null;
                try {
                    // For position 0 this resolves "com.evlevia.hlystaff.ActivityRecallScan". If
                    // the name is not found, the exception is printed and intent stays null.
                    intent = new Intent (ActivityRecallHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Both extras are the CharSequence returned by getText, stored under the keys
                // "txt_item_code" and "txt_item_text".
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());

                startActivity(intent);
            }
        });
        initMenuItem();
    }

    /**
     * Builds the menu in display order. Every map uses the same four keys that getView reads. The
     * first and fourth entries share the code "RecallScan", so they differ only in label and class
     * name.
     */
    private void initMenuItem() {
        List<Map<String, Object>> item = new ArrayList<Map<String, Object>>();
        Map<String, Object> m_s1 = new HashMap<>();
        m_s1.put("img_item", R.mipmap.ic_printer);
        m_s1.put("txt_item_code", "RecallScan");
        m_s1.put("txt_item_text", "广丰扫描");
        m_s1.put("txt_item_class", "com.evlevia.hlystaff.ActivityRecallScan");
        item.add(m_s1);

        Map<String, Object> m_s2 = new HashMap<>();
        m_s2.put("img_item", R.mipmap.ic_printer);
        m_s2.put("txt_item_code", "RecallSpecial");
        m_s2.put("txt_item_text", "分拣扫描");
        m_s2.put("txt_item_class", "com.evlevia.hlystaff.ActivityRecallSpecial");
        item.add(m_s2);

        Map<String, Object> m_s3 = new HashMap<>();
        m_s3.put("img_item", R.mipmap.ic_printer);
        m_s3.put("txt_item_code", "RecallScanBaseII");
        m_s3.put("txt_item_text", "回收扫描");
        m_s3.put("txt_item_class", "com.evlevia.hlystaff.ActivityRecallScanBaseII");
        item.add(m_s3);

        Map<String, Object> m_s4 = new HashMap<>();
        m_s4.put("img_item", R.mipmap.ic_printer);
        m_s4.put("txt_item_code", "RecallScan");
        m_s4.put("txt_item_text", "打印测试");
        m_s4.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintTest");
        item.add(m_s4);

        // The adapter keeps this list, so getCount and getView read it directly.
        sp = new HomeItemAdapter(this, item, R.layout.item_home_menu, str, intager
        );
        gridview.setAdapter(sp);
    }


    /**
     * Built with the no-argument constructor, this Handler is tied to the looper of the thread
     * that constructs the activity. Messages posted from worker threads are therefore handled on
     * that thread, where dialogs can be shown.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                // Code 990 shows errMsg as a short toast instead of a dialog.
                case 990:
                    messageBox(errMsg);
                    break;
                // Codes 991 and 992 show the same server connection error dialog. The only
                // difference is the number in the title.
                case 991:
                    new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Code 1 reports a successful save, and confirming it also calls finish(), which
                // closes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Codes 993 and 994 show identical data-fetch failure dialogs built from errMsg.
                case 993:
                    new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Code 995 reports a login timeout. Confirming dismisses the dialog first and then
                // hands off to PopupUtil.jumpLoginActivity.
                case 995:
                    new android.app.AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallHome.this);
                                }
                            }).create().show();
                    break;
                // Any other code is ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Binds each map in list to one grid cell; the number of cells equals list.size().
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private int layoutID;
        private String[] flag;
        private int[] Items;
        private Context context;

        /**
         *
         * @param context Context
         * @param list item of menu
         * @param resLayout layout of menu Item
         * @param flag 数据映射字段
         * @param Items 组件ID
         */
        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int resLayout,
                               String[] flag, int[] Items) {

            this.mInflater = LayoutInflater.from(context);
            this.list = list;

            this.layoutID = resLayout;
            this.flag = flag;
            this.Items = Items;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the map. A caller that needs an
            // entry's data must index list itself.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        /**
         * 获取视图
         * @param position position
         * @param convertView convertView of view
         * @param parent parent of view
         * @return get View
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item_home_menu view on every call and ignores the passed convertView.
            LayoutInflater inflter = LayoutInflater.from(ActivityRecallHome.this);
            convertView = inflter.inflate(R.layout.item_home_menu, null);
            // icon，标题，代码，事件类
            ((ImageView)convertView.findViewById(R.id.img_item)).setImageResource((Integer)list.get(position).get("img_item"));
            ((TextView)convertView.findViewById(R.id.txt_item_text)).setText(list.get(position).get("txt_item_text").toString());
            ((TextView)convertView.findViewById(R.id.txt_item_code)).setText(list.get(position).get("txt_item_code").toString());
            ((TextView)convertView.findViewById(R.id.txt_item_class)).setText(list.get(position).get("txt_item_class").toString());
            return convertView;
        }

    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void messageBox(String s) {
        Toast toast = Toast.makeText(
                getApplicationContext(), s, Toast.LENGTH_SHORT);
        toast.show();
    }
}
