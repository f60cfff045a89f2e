/*
 * Shows a grid menu of entries and opens the screen for whichever entry is tapped. initMenuItem
 * builds one map per entry holding an icon resource, a short code, a label and a fully qualified
 * activity class name, and HomeItemAdapter copies these into each grid cell's views. The click
 * listener reads the class name, code and label back out of the tapped cell's text views, so what
 * gets launched is taken from the cell's views, not from the list. myHandler turns message codes
 * into toasts or dialogs, and the shared errMsg field supplies their text.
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

public class ActivityTaishiHome extends AppCompatActivity {


    GridView gridview;
    private HomeItemAdapter homeAdapter;
    /**
     * flagKeys and itemIds are parallel arrays: the map key at each index belongs in the view
     * whose id is at the same index, for example index 2 pairs txt_item_code with
     * R.id.txt_item_code.
     */
    private String[] flagKeys = new String[]{
        "img_item",
        "txt_item_text",
        "txt_item_code",
        "txt_item_class",
    };
    private int[] itemIds = new int[]{
        R.id.img_item,
        R.id.txt_item_text,
        R.id.txt_item_code,
        R.id.txt_item_class,
    };
    JsonUtil jsonUtil;
    private static final String DEBUG_TAG = "ActivityTaishiHome";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_home);
        jsonUtil = new JsonUtil();
        initView();
    }

    public void initView() {

        gridview = (GridView)findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The three text views are looked up inside the tapped cell v, so the
                // item_home_menu layout must keep these ids for a click to work.
                TextView txt_item_class = (TextView) v.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) v.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) v.findViewById(R.id.txt_item_text);
                Intent intent;
                try {
                    // Class.forName resolves the target from the class-name text, so each entry's
                    // txt_item_class must be the exact fully qualified name of an activity
                    // declared in the manifest.
                    intent = new Intent(ActivityTaishiHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    intent = null;
                    e.printStackTrace();
                }
                // getText returns a CharSequence, so the code and label reach the started activity
                // as CharSequence extras under these same keys.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                ActivityTaishiHome.this.startActivity(intent);
            }
        });

        initMenuItem();

    }

    /**
     * Grid order is the order in which entries are added here. Each new screen needs a map with
     * all four keys, because getView reads every key and fails on a missing one.
     */
    private void initMenuItem(){
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

        //直接入库
        Map<String, Object> item = new HashMap<String, Object>();
        // Every entry uses the same printer icon, and the value must be an Integer resource id
        // because getView casts it.
        item.put("img_item", R.mipmap.ic_printer);
        item.put("txt_item_code", "TaishiInScanDirect");
        item.put("txt_item_text", "直接入库");
        item.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiInScanDirect");
        items.add(item);

        //出库扫描
        Map<String, Object> StockOut = new HashMap<String, Object>();
        StockOut.put("img_item", R.mipmap.ic_printer);
        StockOut.put("txt_item_code", "TaishiStockOut");
        StockOut.put("txt_item_text", "出库扫描");
        StockOut.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiStockOut");
        items.add(StockOut);

        //出库开单
        Map<String, Object> OrderAdd = new HashMap<String, Object>();
        OrderAdd.put("img_item", R.mipmap.ic_printer);
        OrderAdd.put("txt_item_code", "TaishiOrderAdd");
        OrderAdd.put("txt_item_text", "出库开单");
        OrderAdd.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiOrderAdd");
        items.add(OrderAdd);

        //直接移库
        Map<String, Object> Move = new HashMap<String, Object>();
        Move.put("img_item", R.mipmap.ic_printer);
        Move.put("txt_item_code", "TaishiMove");
        Move.put("txt_item_text", "直接移库");
        Move.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiMove");
        items.add(Move);

        //打印标签
        Map<String, Object> PrintLabel = new HashMap<String, Object>();
        PrintLabel.put("img_item", R.mipmap.ic_printer);
        PrintLabel.put("txt_item_code", "TaishiPrintLabel");
        PrintLabel.put("txt_item_text", "打印标签");
        PrintLabel.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiPrintLabel");
        items.add(PrintLabel);



        //派单登记
        Map<String, Object> sendpic = new HashMap<String, Object>();
        sendpic.put("img_item", R.mipmap.ic_printer);
        sendpic.put("txt_item_code", "DeliveryOrderSign");
        sendpic.put("txt_item_text", "派单登记");
        sendpic.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiDeliveryOrderSign");
        items.add(sendpic);

        //派单历史
        Map<String, Object> pod = new HashMap<String, Object>();
        pod.put("img_item", R.mipmap.ic_printer);
        pod.put("txt_item_code", "DeliveryOrderSignList");
        pod.put("txt_item_text", "派单历史");
        pod.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiDeliveryOrderSignList");
        items.add(pod);

        //库存查询
        Map<String, Object> stocksearch = new HashMap<String, Object>();
        stocksearch.put("img_item", R.mipmap.ic_printer);
        stocksearch.put("txt_item_code", "TaishiStockSearch");
        stocksearch.put("txt_item_text", "库存查询");
        stocksearch.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiStockSearch");
        items.add(stocksearch);

        //入库码查询
        Map<String, Object> barcodesearch = new HashMap<String, Object>();
        barcodesearch.put("img_item", R.mipmap.ic_printer);
        barcodesearch.put("txt_item_code", "BarcodeSearch");
        barcodesearch.put("txt_item_text", "入库码查询");
        barcodesearch.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiBarcodeSearch");
        items.add(barcodesearch);

        //盘点扫描
        Map<String, Object> stockcheck = new HashMap<String, Object>();
        stockcheck.put("img_item", R.mipmap.ic_printer);
        stockcheck.put("txt_item_code", "stockcheck");
        stockcheck.put("txt_item_text", "盘点扫描");
        stockcheck.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiStockCheck");
        items.add(stockcheck);

        // Changing flagKeys, itemIds or the layout argument here does not change how cells are
        // bound; getView names item_home_menu and the four view ids itself.
        homeAdapter = new HomeItemAdapter(this, items,
            R.layout.item_home_menu, flagKeys, itemIds);
        gridview.setAdapter(homeAdapter);
    }
    /**
     * Adapter over the list of entry maps, where the map at each position fills one grid cell.
     */
    private class HomeItemAdapter extends BaseAdapter {

        protected static final String TAG="HomeItemAdapter";
        private Context context;
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private int layoutID;
        private String[] flag;
        private int[] Items;

        public HomeItemAdapter(Context context, List<Map<String, Object>> items,
                               int layoutID, String[] flag, int[] Items) {
            mInflater = LayoutInflater.from(context);
            list = items;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = Items;
        }

        @Override
        public int getCount() {
            // The grid shows as many cells as there are maps in the list.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position itself, boxed, rather than the entry map, and getItemId
            // returns the same number; code that needs the map must index the list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh cell is inflated on every call and convertView is not reused, so each cell
            // always shows the map at its own position.
            LayoutInflater inflater=LayoutInflater.from(ActivityTaishiHome.this);
            View view = inflater.inflate(R.layout.item_home_menu, null);

            ImageView img_item = (ImageView)view.findViewById(R.id.img_item);
            img_item.setImageResource((Integer) list.get(position).get("img_item"));

            TextView txt_item = (TextView)view.findViewById(R.id.txt_item_text);
            txt_item.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView)view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView)view.findViewById(R.id.txt_item_class);
            // Writing the class name into the cell is what lets the click listener launch it, so
            // this line and the lookup in onItemClick must use the same view id.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());
            return view;
        }

    }

    /**
     * Shows a short toast on the application context; the 990 message code uses it.
     */
    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * errMsg must be set before sending codes 990 through 994, because those cases show it as the
     * message text.
     */
    public String errMsg;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * activity, so messages sent from other threads are handled on that thread and may touch the
     * UI.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 reports a successful save and closes this screen when the user confirms.
                case 1:
                    new AlertDialog.Builder(ActivityTaishiHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                // 990 shows errMsg as a short toast instead of a dialog.
                case 990:
                    messageBox(errMsg);
                    break;
                // 991 and 992 show errMsg in dialogs whose titles carry the code number;
                // confirming only dismisses them.
                case 991:
                    new AlertDialog.Builder(ActivityTaishiHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityTaishiHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 993 and 994 show errMsg under the same data-fetch-failure title and behave the
                // same way.
                case 993:
                    new AlertDialog.Builder(ActivityTaishiHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityTaishiHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 995 treats the login as expired and opens the login screen once the dialog is
                // confirmed, the same handling ActivitySyncBaseData gives the -502 error code.
                case 995:
                    new AlertDialog.Builder(ActivityTaishiHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityTaishiHome.this);
                        }
                    }).create().show();
                    break;
            }
        }
    };
}
