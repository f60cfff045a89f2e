/*
 * Shows a grid of warehouse functions and opens the matching screen when a cell is tapped.
 * initMenuItem builds one map per entry holding an icon resource, a code, a display label and a
 * fully qualified activity class name. HomeItemAdapter writes those four values into each cell's
 * views through the index-aligned itemKeys and itemViewIds arrays. The click listener reads the
 * class name, code and label back out of the tapped cell's text views, resolves the class by
 * reflection and starts it with the code and label as extras. myHandler turns message codes into a
 * toast or dialogs that show the shared errMsg field.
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

public class ActivityWarehouseHome extends AppCompatActivity {

    GridView gridview;

    private HomeItemAdapter homeItemAdapter;
    /**
     * itemKeys and itemViewIds are index-aligned: entry i of one names the map key whose value
     * fills the view with entry i of the other, so key "txt_item_class" fills R.id.txt_item_class.
     * getView relies on this order: index 0 is the image, 1 the label, 2 the code and 3 the class
     * name.
     */
    private String[] itemKeys = new String[] {"img_item","txt_item_text","txt_item_code","txt_item_class"};
    private int[] itemViewIds = new int[] {R.id.img_item,R.id.txt_item_text,R.id.txt_item_code,R.id.txt_item_class};

    private static final String DEBUG_TAG = "PrintLabelChangsha";
    /**
     * Whoever posts 990 to 994 to myHandler sets this first; the handler reads the field when the
     * message is handled, not when it was sent.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_home);
        jsonUtil = new JsonUtil();
        initView();
    }

    public  void initView() {

        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                TextView classView = (TextView) v.findViewById(R.id.txt_item_class);
                TextView codeView = (TextView) v.findViewById(R.id.txt_item_code);
                TextView textView = (TextView) v.findViewById(R.id.txt_item_text);

                Class cls = null;
                try {
                    // If no class has that name, the stack trace is printed and cls stays null
                    // when the Intent is built.
                    cls = Class.forName(classView.getText().toString());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(ActivityWarehouseHome.this, cls);

                // The code and label extras are the CharSequence values the cell displays, so the
                // target screen receives exactly the text shown in the grid.
                intent.putExtra("txt_item_code",codeView.getText());
                intent.putExtra("txt_item_text",textView.getText());
                ActivityWarehouseHome.this.startActivity(intent);
            }
        });

        // Runs after gridview is assigned, because initMenuItem sets its adapter on that field.
        initMenuItem();
    }

    /**
     * Builds the nineteen entries in display order, since the grid shows them in list order, and
     * every entry uses the same ic_printer icon. Codes repeat across entries, for example mp6 and
     * mp7 both use "stockreturn", while every class name differs. Because navigation goes by class
     * name, two entries sharing a code still open different screens, though both send the same
     * txt_item_code extra.
     */
    private void initMenuItem() {
        List<Map<String, Object>> itemList = new ArrayList<Map<String, Object>>();

        Map<String, Object> mp1 = new HashMap<String, Object>();
        // The value under itemKeys[0] must be an Integer resource id, because getView casts it
        // before calling setImageResource; the other three values are read with toString.
        mp1.put(itemKeys[0], R.mipmap.ic_printer);
        mp1.put(itemKeys[2], "printlabel");
        mp1.put(itemKeys[1], "标签打印");
        // This class-name string is what the click handler later passes to Class.forName, so
        // renaming or moving an activity means editing the matching string here.
        mp1.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehousePrintLabel");
        itemList.add(mp1);

        Map<String, Object> mp2 = new HashMap<String, Object>();
        mp2.put(itemKeys[0], R.mipmap.ic_printer);
        mp2.put(itemKeys[2], "stockin");
        mp2.put(itemKeys[1], "入库扫描");
        mp2.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseStockIn");
        itemList.add(mp2);

        Map<String, Object> mp3 = new HashMap<String, Object>();
        mp3.put(itemKeys[0], R.mipmap.ic_printer);
        mp3.put(itemKeys[2], "stockout");
        mp3.put(itemKeys[1], "出库扫描");
        mp3.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseStockOut");
        itemList.add(mp3);

        Map<String, Object> mp4 = new HashMap<String, Object>();
        mp4.put(itemKeys[0], R.mipmap.ic_printer);
        mp4.put(itemKeys[2], "stockcheck");
        mp4.put(itemKeys[1], "盘点扫描");
        mp4.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseStockCheck");
        itemList.add(mp4);

        Map<String, Object> mp5 = new HashMap<String, Object>();
        mp5.put(itemKeys[0], R.mipmap.ic_printer);
        mp5.put(itemKeys[2], "stockmove");
        mp5.put(itemKeys[1], "移库操作");
        mp5.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseMove");
        itemList.add(mp5);

        Map<String, Object> mp6 = new HashMap<String, Object>();
        mp6.put(itemKeys[0], R.mipmap.ic_printer);
        mp6.put(itemKeys[2], "stockreturn");
        mp6.put(itemKeys[1], "货件退仓");
        mp6.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseReturn");
        itemList.add(mp6);

        Map<String, Object> mp7 = new HashMap<String, Object>();
        mp7.put(itemKeys[0], R.mipmap.ic_printer);
        mp7.put(itemKeys[2], "stockreturn");
        mp7.put(itemKeys[1], "库位打印");
        mp7.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehousePrintLoc");
        itemList.add(mp7);

        Map<String, Object> mp8 = new HashMap<String, Object>();
        mp8.put(itemKeys[0], R.mipmap.ic_printer);
        mp8.put(itemKeys[2], "bindingsbarcode");
        mp8.put(itemKeys[1], "轮胎绑定");
        mp8.put(itemKeys[3], "com.evlevia.hlystaff.Activitybindingsbarcode");
        itemList.add(mp8);

        Map<String, Object> mp9 = new HashMap<String, Object>();
        mp9.put(itemKeys[0], R.mipmap.ic_printer);
        mp9.put(itemKeys[2], "MoveCargo");
        mp9.put(itemKeys[1], "调拨出仓");
        mp9.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseMoveStockOut");
        itemList.add(mp9);

        Map<String, Object> mp10 = new HashMap<String, Object>();
        mp10.put(itemKeys[0], R.mipmap.ic_printer);
        mp10.put(itemKeys[2], "MaintainBarcode");
        mp10.put(itemKeys[1], "养护品标签");
        mp10.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseMBarcode");
        itemList.add(mp10);

        Map<String, Object> mp11 = new HashMap<String, Object>();
        mp11.put(itemKeys[0], R.mipmap.ic_printer);
        mp11.put(itemKeys[2], "WarehouseMStockIn");
        mp11.put(itemKeys[1], "养护品入库");
        mp11.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseMStockIn");
        itemList.add(mp11);

        Map<String, Object> mp12 = new HashMap<String, Object>();
        mp12.put(itemKeys[0], R.mipmap.ic_printer);
        mp12.put(itemKeys[2], "WarehouseMStockIn");
        mp12.put(itemKeys[1], "养护品盘点");
        mp12.put(itemKeys[3], "com.evlevia.hlystaff.Activity_warehose_inventory");
        itemList.add(mp12);

        Map<String, Object> mp13 = new HashMap<String, Object>();
        mp13.put(itemKeys[0], R.mipmap.ic_printer);
        mp13.put(itemKeys[2], "WarehouseOilIn");
        mp13.put(itemKeys[1], "油品来货");
        mp13.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseOilIn");
        itemList.add(mp13);

        Map<String, Object> mp14 = new HashMap<String, Object>();
        mp14.put(itemKeys[0], R.mipmap.ic_printer);
        mp14.put(itemKeys[2], "WarehouseReBarcode");
        mp14.put(itemKeys[1], "重打标签");
        mp14.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseReBarcode");
        itemList.add(mp14);

        Map<String, Object> mp15 = new HashMap<String, Object>();
        mp15.put(itemKeys[0], R.mipmap.ic_printer);
        mp15.put(itemKeys[2], "MoveBill");
        mp15.put(itemKeys[1], "移库单出库");
        mp15.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseMoveBill");
        itemList.add(mp15);

        Map<String, Object> mp16 = new HashMap<String, Object>();
        mp16.put(itemKeys[0], R.mipmap.ic_printer);
        mp16.put(itemKeys[2], "MoveBillIn");
        mp16.put(itemKeys[1], "移库单入库");
        mp16.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseMoveBillIn");
        itemList.add(mp16);

        Map<String, Object> mp17 = new HashMap<String, Object>();
        mp17.put(itemKeys[0], R.mipmap.ic_printer);
        mp17.put(itemKeys[2], "stockinmp");
        mp17.put(itemKeys[1], "马牌入库");
        mp17.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseStockInMapai");
        itemList.add(mp17);

        Map<String, Object> mp18 = new HashMap<String, Object>();
        mp18.put(itemKeys[0], R.mipmap.ic_printer);
        mp18.put(itemKeys[2], "takegoodsconfirm");
        mp18.put(itemKeys[1], "提货确认");
        mp18.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseTakeGoodsConfirm");
        itemList.add(mp18);

        Map<String, Object> mp19 = new HashMap<String, Object>();
        mp19.put(itemKeys[0], R.mipmap.ic_printer);
        mp19.put(itemKeys[2], "takegoodsconfirm");
        mp19.put(itemKeys[1], "统采开单");
        mp19.put(itemKeys[3], "com.evlevia.hlystaff.ActivityWarehouseTCOrder");
        itemList.add(mp19);

        // The adapter keeps a reference to itemList and the two arrays, so it reads them at draw
        // time rather than copying them.
        homeItemAdapter = new HomeItemAdapter(this, itemList, R.layout.item_home_menu, itemKeys, itemViewIds);
        gridview.setAdapter(homeItemAdapter);
    }


    // 内部类，用于本Activity的gridview的适配器
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";

        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private Context context;
        private int layoutID;
        private String[] keys;
        private int[] itemIds;

        /**
         * Stores the caller's list reference, so the cell count and contents follow whatever that
         * list holds when the grid asks for views.
         */
        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int layoutID, String[] keys, int[] ItemIDs) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.keys = keys;
            this.itemIds = ItemIDs;
        }

        @Override
        public int getCount() {
            // One cell per map in the list, nineteen with the entries built in initMenuItem.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, rather than the map; code that needs the entry
            // has to index list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View item, ViewGroup parent) {
            // Inflates a new cell from R.layout.item_home_menu on every call and ignores the
            // recycled view passed in. A null parent means the layout's root parameters are not
            // resolved against the grid.
            item = LayoutInflater.from(ActivityWarehouseHome.this).inflate(
                    R.layout.item_home_menu, null);

            ((ImageView) item.findViewById(itemIds[0])).setImageResource((Integer) list.get(position).get(keys[0]));

            ((TextView) item.findViewById(itemIds[1])).setText(list.get(position).get(keys[1]).toString());
            ((TextView) item.findViewById(itemIds[2])).setText(list.get(position).get(keys[2]).toString());
            ((TextView) item.findViewById(itemIds[3])).setText(list.get(position).get(keys[3]).toString());

            return item;        // 返回每个条目对应的view
        }
    }

    private void messageBox(String msg) {
        // Shows msg as a short toast through the application context.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on msg.what. 990 shows errMsg as a toast; 991 and 992 show it in a dialog titled
     * with that code; 993 and 994 show it in a "data fetch failed" dialog. 995 shows a fixed
     * login-timeout dialog whose button opens the login screen, and 1 shows a save-success dialog
     * whose button finishes this activity. Any other code shows nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 990:
                    messageBox(errMsg);
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed first, then PopupUtil opens the
                                    // login screen with this activity as the source.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseHome.this);
                                }
                            }).create().show();
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the success dialog also closes this activity, not
                                    // just the dialog.
                                    finish();
                                }
                            }).create().show();
                    break;

            }
            // Runs after every case, unknown codes included; the base Handler.handleMessage does
            // nothing, so it adds no behaviour here.
            super.handleMessage(msg);
        }

    };
}
