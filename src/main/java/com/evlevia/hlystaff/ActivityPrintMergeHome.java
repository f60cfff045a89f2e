/*
 * Shows a three-cell grid menu and, on a tap, starts the activity whose fully qualified class name
 * is stored in that cell. onCreate builds the view, then initView attaches the click listener and
 * calls initMenuItem. initMenuItem fills a list of maps that HomeItemAdapter turns into cells. The
 * click handler reads the class name, code and label back from the tapped cell's text views, not
 * from the list. A Handler also maps message codes to dialogs or toasts, taking their text from
 * the shared errMsg field.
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

public class ActivityPrintMergeHome extends AppCompatActivity {

    /**
     * Shared message text for codes 990 to 994 in myHandler; it must be assigned before one of
     * those codes is sent, or the dialog or toast shows whatever was left there.
     */
    public String errMsg;
    private static final String DEBUG_TAG = "PrintLabelChangsha";
    JsonUtil jsonUtil;

    GridView gridview;
    /**
     * Index-paired with intager: keys[0] "img_item" goes with R.id.img_item, and so on for all
     * four entries. The two arrays are handed to the adapter as flag and Items, so they must stay
     * the same length and order.
     */
    private String[] keys = new String[] { "img_item","txt_item_text","txt_item_code","txt_item_class"};
    private int[] intager = new int[] { R.id.img_item,R.id.txt_item_text,R.id.txt_item_code,R.id.txt_item_class};
    private HomeItemAdapter homeAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_merge_home);
        jsonUtil = new JsonUtil();
        initView();
    }
    /**
     * Must run after setContentView, because findViewById needs the inflated layout to find
     * gridView1.
     */
    public void initView(){
        gridview=(GridView)findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = null;
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                try {
                    // The class name comes from the cell's txt_item_class text, which getView
                    // copied from the menu map. Tapping the first cell gives
                    // "com.evlevia.hlystaff.ActivityPrintMerge", which Class.forName resolves to
                    // the target activity.
                    intent = new Intent(ActivityPrintMergeHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // getText returns a CharSequence, so the receiving activity gets both extras as
                // CharSequence values under the keys "txt_item_code" and "txt_item_text".
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });
        // Runs after the listener is set, so the grid is clickable as soon as the adapter supplies
        // cells.
        initMenuItem();
    }
    /**
     * Each map needs all four keys, because getView calls toString or casts on every one. Order in
     * menuList sets the cell order: merge, then delete, then search.
     */
    private void initMenuItem() {
        List<Map<String, Object>> menuList = new ArrayList<Map<String, Object>>();
        Map<String, Object> menu_item1 = new HashMap<String, Object>();
        // R.mipmap ids are ints and are autoboxed to Integer here; getView casts the value back to
        // Integer.
        menu_item1.put("img_item",R.mipmap.ic_printer);
        menu_item1.put("txt_item_code","合并标签");
        menu_item1.put("txt_item_text","合并标签");
        menu_item1.put("txt_item_class","com.evlevia.hlystaff.ActivityPrintMerge");
        menuList.add(menu_item1);
        Map<String, Object> menu_item2 = new HashMap<String, Object>();
        menu_item2.put("img_item", R.mipmap.ic_printer);
        menu_item2.put("txt_item_code", "合箱删除");
        menu_item2.put("txt_item_text", "合箱删除");
        menu_item2.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintMergeDelete");
        menuList.add(menu_item2);
        Map<String, Object> menu_item3 = new HashMap<String, Object>();
        menu_item3.put("img_item", R.mipmap.ic_printer);
        menu_item3.put("txt_item_code", "合箱查询");
        menu_item3.put("txt_item_text", "合箱查询");
        menu_item3.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintMergeSearch");
        menuList.add(menu_item3);
        homeAdapter = new HomeItemAdapter(this, menuList,R.layout.item_home_menu, keys, intager);
        gridview.setAdapter(homeAdapter);
    }
    /**
     * Built without an explicit Looper, so it handles messages on the thread that creates the
     * activity, the UI thread. That is why it can show dialogs directly.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes with no case, anything but 1 and 990 to 995, are dropped without any feedback.
            switch (msg.what) {
                case 1:
                    new android.app.AlertDialog.Builder(ActivityPrintMergeHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Code 1 closes this activity only after the user confirms the
                                    // success dialog.
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;

                case 990:
                    // 990 shows errMsg as a short toast rather than a dialog, so nothing has to be
                    // dismissed.
                    messageBox(errMsg);
                    break;
                case 991:
                    new android.app.AlertDialog.Builder(ActivityPrintMergeHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    new android.app.AlertDialog.Builder(ActivityPrintMergeHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    new android.app.AlertDialog.Builder(ActivityPrintMergeHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new android.app.AlertDialog.Builder(ActivityPrintMergeHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 995:
                    new android.app.AlertDialog.Builder(ActivityPrintMergeHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // 995 sends the user to login only after they confirm.
                                    // Dismissing the dialog any other way leaves them on this
                                    // screen.
                                    PopupUtil.jumpLoginActivity(ActivityPrintMergeHome.this);
                                }
                            })
                            .create()
                            .show();
                    break;
            }


        }
    };
    /**
     * Renders each map in the list as one grid cell. getView reads the map with literal keys
     * matching those in initMenuItem.
     */
    private class HomeItemAdapter extends BaseAdapter {
        // 填充数据的list
        private List<Map<String, Object>> list;
        // 用来导入布局
        private LayoutInflater mInflater;
        // 记录传过来的layoutID
        private int layoutID;
        // 上下文
        private Context context;
        // 标识符数组
        private String[] flag;
        // 存放控件
        private int[] Items;
        // 日志
        protected static final String TAG = "HomeItemAdapter";

        // 构造器
        public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                                 int layoutID, String[] flag, int[] ids) {
            super();
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ids;
        }

        @Override
        public int getCount() {
            // The cell count follows the list, three here. Maps added after setAdapter would not
            // show until the adapter is notified.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself, boxed as Integer, not the map at that index, so
            // getItemAtPosition yields the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        //动态填充数据
        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            // A new view is inflated on every call and convertView is never reused. The layout is
            // item_home_menu whatever layoutID was passed in.
            LayoutInflater inflater = LayoutInflater.from(ActivityPrintMergeHome.this);
            // Inflated with a null parent, so the root element's XML layout parameters are not
            // resolved against the GridView.
            View col = inflater.inflate(R.layout.item_home_menu, null);
            ImageView img_item = (ImageView) col.findViewById(R.id.img_item);
            // The cast needs an Integer drawable id under "img_item". A missing key or another
            // type fails here at runtime.
            img_item.setImageResource((Integer)list.get(position).get("img_item"));
            TextView txt_item_text = (TextView) col.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());
            TextView txt_item_code = (TextView) col.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());
            TextView txt_item_class = (TextView) col.findViewById(R.id.txt_item_class);
            // The cell carries its target class name as text; the click listener reads it back
            // from the view by id.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return col;
        }

    }
    private void messageBox(String m)
    {
        // Uses the application context, so the toast does not depend on this activity's window;
        // LENGTH_SHORT keeps it brief.
        Toast toast = Toast.makeText(getApplicationContext(), m,Toast.LENGTH_SHORT);
        toast.show();
    }
}
