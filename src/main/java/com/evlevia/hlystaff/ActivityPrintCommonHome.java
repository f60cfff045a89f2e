/*
 * Shows a grid of print menu entries and opens the screen each entry names. initMenuItem builds
 * each entry as a map of icon, label, code and fully qualified activity class name, and adds the
 * area entry only when the stored role is above zero. HomeItemAdapter copies those values into
 * item_home_menu cells. A tap reads the class name and code back out of the tapped cell's views
 * and starts that activity by reflection, while myHandler turns message codes into dialogs or a
 * toast whose text comes from errMsg.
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
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPrintCommonHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "PrintCommonHome";
    GridView gridview;
    private HomeItemAdapter sp;
    JsonUtil jsonUtil;
    /**
     * Message text for myHandler's 990 to 994 cases. It must be assigned before such a message is
     * sent, because the handler reads it only when the message is handled.
     */
    public String errMsg;
    /**
     * Map keys, paired by position with the view ids in intager, that are handed to
     * HomeItemAdapter.
     */
    private String[] str = { "img_item", "txt_item_text", "txt_item_code", "txt_item_class" };
    private int[] intager = { R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recall_home);
        jsonUtil = new JsonUtil();
        initView();
    }
    public void initView()
    {
        gridview= (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The destination comes from the cell's txt_item_class text, so that text must be
                // a fully qualified name Class.forName can resolve, for example
                // com.evlevia.hlystaff.ActivityPrintCommon for the first entry.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                // 按菜单项中记录的类名打开对应页面
                Intent intent = null;
                try {
                    intent = new Intent(ActivityPrintCommonHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The code and label travel as CharSequence extras under txt_item_code and
                // txt_item_text for the opened screen to read.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });
        // 初始化菜单项目
        initMenuItem();
    }

    /**
     * 初始化菜单项目
     */
    private void initMenuItem() {
        List<Map<String, Object>> menulist = new ArrayList<Map<String, Object>>();
        // 0
        Map<String, Object> map0 = new HashMap<String, Object>();
        map0.put("img_item", R.mipmap.ic_printer);
        map0.put("txt_item_code", "PrintCommon");
        map0.put("txt_item_text", "单号打印");
        map0.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintCommon");
        menulist.add(map0);

        // Role defaults to 0 when unset: role 0 yields only the PrintCommon cell, while role 1 or
        // higher adds PrintCommonForArea as a second cell.
        int role = SPUtil.readInt(getApplicationContext(), "SHARE_ROLE", 0);
        if (role > 0) {
            // 1
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("img_item", R.mipmap.ic_printer);
            map1.put("txt_item_code", "PrintCommonForArea");
            map1.put("txt_item_text", "部门打印");
            map1.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintCommonForArea");
            menulist.add(map1);
        }

        // The adapter is created only after the list is complete, so the grid shows one or two
        // cells.
        sp = new HomeItemAdapter(this, menulist, R.layout.item_home_menu, str, intager);
        gridview.setAdapter(sp);
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * activity. Codes 990 to 994 report errors using errMsg, 995 forces a re-login, and 1 confirms
     * a save and closes this screen on OK; any other code is ignored.
     */
    public final Handler myHandler = new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what){
                // 990 shows only a short toast rather than a dialog.
                case 990://保存失败信息
                    messageBox(errMsg);break;
                case 991:new AlertDialog.Builder(ActivityPrintCommonHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误991")
                        .setMessage(errMsg)

                        .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }

                        }).create().show();break;
                case 992:new AlertDialog.Builder(ActivityPrintCommonHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误992")
                        .setMessage(errMsg)

                        .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }

                        }).create().show();break;
                case 993:new AlertDialog.Builder(ActivityPrintCommonHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败")
                        .setMessage(errMsg)

                        .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }

                        }).create().show();break;
                case 994:new AlertDialog.Builder(ActivityPrintCommonHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败")
                        .setMessage(errMsg)

                        .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }

                        }).create().show();break;
                case 995:new AlertDialog.Builder(ActivityPrintCommonHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("登陆超时")
                        .setMessage("登陆超时,点击“确定”进行登陆")

                        .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                                PopupUtil.jumpLoginActivity(ActivityPrintCommonHome.this);
                            }

                        }).create().show();break;
                case 1://保存完返回到查询页面
                    new AlertDialog.Builder(ActivityPrintCommonHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")

                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                    ActivityPrintCommonHome.this.finish();
                                }

                            }).create().show();break;
            }
        }
    };
    /**
     * Turns the menu maps into grid cells; it inflates through ActivityPrintCommonHome.this, so it
     * is tied to this activity.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private Context context; // 运行上下文
        private List<Map<String, Object>> list; // 信息集合
        private LayoutInflater mInflater;
        private int layoutID; // 布局ID
        private String[] flag; //标签
        private int[] Items; //项

        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int layoutID,
                               String flag[], int[] item) {
            this.mInflater = LayoutInflater.from(context);
            this.list=list;
            this.layoutID = layoutID;
            this.flag=flag;
            this.Items=item;
        }

        /**
         * One cell per map in the list.
         */
        public int getCount() {
            return list.size();
        }

        /**
         * Returns the position itself, not the map; the click listener reads entry values from the
         * cell's views instead.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new item_home_menu cell on each call and fills the image, label, code and
         * class from the map at that position. img_item must hold an Integer resource id, and the
         * three text keys must be non-null, or the cast or toString throws.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater=LayoutInflater.from(ActivityPrintCommonHome.this);
            View gd_view = inflater.inflate(R.layout.item_home_menu, null);
            ImageView image0=(ImageView) gd_view.findViewById(R.id.img_item);
            image0.setImageResource((Integer) list.get(position).get("img_item"));
            TextView text0=(TextView) gd_view.findViewById(R.id.txt_item_text);
            text0.setText(list.get(position).get("txt_item_text").toString());
            TextView code=(TextView) gd_view.findViewById(R.id.txt_item_code);
            code.setText(list.get(position).get("txt_item_code").toString());
            TextView txt_item_class=(TextView) gd_view.findViewById(R.id.txt_item_class);
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());
            return gd_view;
        }
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void messageBox(String strText) {
        Toast toast= Toast.makeText(getApplicationContext(), strText, Toast.LENGTH_SHORT);

        toast.show();
    }
}
