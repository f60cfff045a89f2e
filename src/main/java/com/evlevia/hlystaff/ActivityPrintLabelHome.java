/*
 * Shows a grid of three menu tiles and opens the screen named by whichever tile is tapped.
 * initMenuItem builds one map per tile with an icon, a display text, a code and a fully qualified
 * activity class name. HomeItemAdapter copies those values into the tile's views. The click
 * listener then reads the texts back from the tapped view, loads the class by name and starts it
 * with the code and text as extras. myHandler turns message codes into toasts or dialogs, reading
 * the shared errMsg field for most cases.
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

public class ActivityPrintLabelHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "PrintLabelChangsha";

    /*Json相关*/
    JsonUtil jsonUtil;
    /**
     * Text shown by handler cases 990 to 994; senders must assign it before sending, because the
     * handler reads the field when the message is handled, not from the message itself.
     */
    public String errMsg;
    /*GridView菜单*/
    private HomeItemAdapter itemAdapter;
    /**
     * Index order is a contract: initMenuItem stores by index (0 icon, 1 display text, 2 code, 3
     * class name), while getView reads the same literal strings, so renaming a key here needs a
     * matching change there.
     */
    private String [] itemKeys = new String[]{
            "img_item",
            "txt_item_text",
            "txt_item_code",
            "txt_item_class"
    };
    /**
     * Paired by index with itemKeys and handed to the adapter; getView looks up the same ids
     * directly.
     */
    private int[] itemViewIds = new int[]{
            R.id.img_item,
            R.id.txt_item_text,
            R.id.txt_item_code,
            R.id.txt_item_class
    };
    /**
     * Assigned in initView, which must happen before initMenuItem sets the adapter on it.
     */
    GridView gridview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, since findViewById searches this content
        // view.
        setContentView(R.layout.activity_print_label_home);
        jsonUtil = new JsonUtil();
        initView();
    }

    /**
     * Registers the click listener, then fills the grid; both need gridview, so the lookup comes
     * first.
     */
    public void initView (){
        gridview = (GridView)findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Values come from the tapped tile's views rather than from the list, so they are
                // exactly what getView wrote into them.
                TextView textViewClassName = (TextView) view.findViewById(R.id.txt_item_class);
                TextView textViewCode = (TextView) view.findViewById(R.id.txt_item_code);
                TextView textViewText = (TextView) view.findViewById(R.id.txt_item_text);

                Intent intent = null;
                //利用反射生成class
                try {
                    // The tile's class text, e.g. "com.evlevia.hlystaff.ActivityTakeOver" for the
                    // third tile, is resolved by reflection, so it must name an existing activity
                    // class of this app.
                    intent = new Intent(ActivityPrintLabelHome.this, Class.forName(textViewClassName.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // getText returns a CharSequence, so the target screen receives CharSequence
                // extras, e.g. the third tile sends code "TakeOver" and text "交接数量".
                intent.putExtra("txt_item_code",textViewCode.getText());
                intent.putExtra("txt_item_text",textViewText.getText());
                startActivity(intent);
            }
        });
        initMenuItem();
    }

    private void initMenuItem() {
        //生成动态数组，并且封装HashMap
        List<Map<String,Object>> itemList = new ArrayList<Map<String, Object>>();
        Map<String,Object> itemBody;
        itemBody = new HashMap<>();
        itemBody.put(itemKeys[0], R.mipmap.ic_printer);
        itemBody.put(itemKeys[2], "现场标签");
        itemBody.put(itemKeys[1], "现场标签");
        itemBody.put(itemKeys[3], "com.evlevia.hlystaff.ActivityPrintLabelChangsha");
        itemList.add(itemBody);

        itemBody = new HashMap<>();
        itemBody.put(itemKeys[0], R.mipmap.ic_printer);
        itemBody.put(itemKeys[2], "资料查询");
        itemBody.put(itemKeys[1], "资料查询");
        itemBody.put(itemKeys[3], "com.evlevia.hlystaff.ActivityPrintLabelSearch");
        itemList.add(itemBody);

        itemBody = new HashMap<>();
        itemBody.put(itemKeys[0], R.mipmap.ic_printer);
        itemBody.put(itemKeys[2], "TakeOver");
        itemBody.put(itemKeys[1], "交接数量");
        itemBody.put(itemKeys[3], "com.evlevia.hlystaff.ActivityTakeOver");
        itemList.add(itemBody);

        // The adapter holds this list by reference, so later changes to it appear in the grid only
        // after the adapter is told of them.
        itemAdapter = new HomeItemAdapter(this,itemList, R.layout.item_home_menu ,itemKeys, itemViewIds );
        gridview.setAdapter(itemAdapter);
    }

    private void messageBox(String msg){
        // The application context keeps the toast independent of this activity's window.
        Toast toast = Toast.makeText(getApplicationContext(),
                msg,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Created during construction without an explicit Looper, so it binds to the constructing
     * thread's looper, here the main thread, and its dialogs run there; msg.what selects the
     * feedback.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //保存成功
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After a successful save, confirming closes this screen as
                                    // well as the dialog.
                                    finish();
                                }
                            }).create().show();
                    break;
                // A brief toast instead of a dialog, for messages that need no confirmation.
                case 990://提示错误信息
                    messageBox(errMsg);
                    break;
                // 991 and 992 differ only in the title, which carries the code so the two failures
                // can be told apart.
                case 991://连接服务器错误
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 and 994 give the same dialog; the user cannot tell them apart.
                case 993: //获取数据失败
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //获取数据失败
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg and uses a fixed message; confirming hands control to PopupUtil
                // to open the login screen.
                case 995: //登陆超时，跳转到登陆界面
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintLabelHome.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Binds each map in the list to one tile inflated from the item_home_menu layout.
     */
    private class HomeItemAdapter extends BaseAdapter {

        protected static final String TAG = "HomeItemAdapter";
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private int layoutID;// 每一行的布局
        private String[] itemKeys;
        private int[] itemViewIds;
        private Context context;

        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int layoutID, String[] itemKeys, int[] itemViewIds) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.itemKeys = itemKeys;
            this.itemViewIds = itemViewIds;
        }

        @Override
        public int getCount() {
            // Three for the list built in initMenuItem.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Gives the position, not the map, so code needing a tile's data must index list
            // itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new tile instead of recycling convertView; with a parent of
            // null, the root's layout parameters are not applied.
            convertView = LayoutInflater.from(ActivityPrintLabelHome.this).inflate(R.layout.item_home_menu, null);
            ImageView image = (ImageView) convertView.findViewById(R.id.img_item);
            // The cast requires the "img_item" value to be an Integer resource id; any other type
            // throws ClassCastException.
            image.setImageResource((Integer) list.get(position).get("img_item"));//通过findViewById()方法实例R.layout.item中的各个组件

            TextView textItemText = (TextView) convertView.findViewById(R.id.txt_item_text);
            // toString requires every tile map to hold this key, or a NullPointerException
            // follows; the same holds for the two keys below.
            textItemText.setText(list.get(position).get("txt_item_text").toString());

            TextView textItemCode = (TextView) convertView.findViewById(R.id.txt_item_code);
            textItemCode.setText(list.get(position).get("txt_item_code").toString());

            TextView textItemClass = (TextView) convertView.findViewById(R.id.txt_item_class);
            // The class name is written into the tile so the click listener can read it back when
            // the tile is tapped.
            textItemClass.setText(list.get(position).get("txt_item_class").toString());
            return convertView;
        }
    }
}
