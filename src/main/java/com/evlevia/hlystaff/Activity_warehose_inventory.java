/*
 * Drives a warehouse stock-count screen: the operator picks a warehouse, scans a location code and
 * a product tag, reviews the details the server returns, types the counted quantity and posts it.
 * Scans arrive as Enter key presses on field_barcode and go through Post. Post sorts each code
 * into location or tag by comparing it with the location rules loaded from the server, then
 * triggers GetProductListForContainer and GetProductInfo to fill the text fields. Every request
 * goes to the same depot URL with the session parameters from SPUtil. Transport errors and
 * exceptions are reported by storing text in errMsg and posting a code to myHandler, which shows
 * the matching dialog or toast. Saving needs the warehouse list from loadHouse, the rules from
 * loadPartNameRules and the stock figure from GetProductInfo to be in place first.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseStockInAdapter;
import com.evlevia.hlystaff.model.SpinnerItem;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Activity_warehose_inventory extends  AppCompatActivity  implements View.OnClickListener {

    /**
     * Reads the success flag, error code and message from each server reply; it is created in
     * onCreate before the first request goes out.
     */
    JsonUtil jsonUtil;
    /**
     * Built by initSoundPool with room for a single stream, and released in onDestroy.
     */
    SoundPool soundPool; // 声音池类
    // 以下这些初始化为0的变量其实就是声音资源的读取id，声音的播放就是根据这个id播放对应声音
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * The order matters: the sound pool and jsonUtil must exist before any scan or reply is
     * handled, and initView creates adapter_house, which the loadHouse callback notifies when the
     * warehouse list arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehose_inventory);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
    }


    /**
     * Shared between the request callbacks and myHandler: each failure path writes the text here
     * and then posts a code. The handler reads the field only when it processes the message, so a
     * later write before that point replaces the text that is shown.
     */
    public String errMsg;
    /**
     * Turns message codes into user feedback: 990 to 994 and 999 show a dialog with errMsg, and
     * 995 shows a login-timeout dialog that opens the login screen on confirm. Code 1 shows a
     * success dialog that closes this activity, 4 shows a short toast, and 997 and 998 show errMsg
     * as a short or long toast. Any other code is ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 990:
                    new AlertDialog.Builder(Activity_warehose_inventory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })//
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(Activity_warehose_inventory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })//
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(Activity_warehose_inventory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })//
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(Activity_warehose_inventory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })//
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(Activity_warehose_inventory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })//
                            .create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(Activity_warehose_inventory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(Activity_warehose_inventory.this);
                                }
                            })//
                            .create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 1:
                    new AlertDialog.Builder(Activity_warehose_inventory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The screen closes only after the operator confirms the
                                    // success dialog.
                                    Activity_warehose_inventory.this.finish();
                                }
                            })//
                            .create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(Activity_warehose_inventory.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })//
                            .create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;

            }
        }

    };


    /**
     * field_Pnumber holds the quantity the operator counted; the TextViews on the next line show
     * the product details filled by GetProductInfo.
     */
    Button btn_save ,btn_Clear,btn_ScanOver,btn_back,btn_connect;
    EditText field_Pnumber;
    /**
     * field_number shows the server's stock figure (the Piece value), which save sends as stocknum
     * and validate requires to be non-empty.
     */
    TextView  field_number,field_model,field_type,field_batch,field_name,field_danwei,field_weight,field_volume;
    /**
     * field_partname holds the confirmed location code, field_Tag the scanned product tag and
     * field_SCbarcode the last raw scan.
     */
    TextView field_Tag,field_partname,field_SCbarcode;
    /**
     * Save first asks for confirmation, showing the typed quantity, and runs validate and then
     * save only when the operator picks 是. The Clear button shares its scan handling with
     * ScanOver.
     */
    @Override
    public void onClick(View v) {

        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                String partName=field_Pnumber.getText().toString();
                String Message = "盘点数量为："+partName;
                new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("是否确定？").setMessage(Message)
                .setPositiveButton("是",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A failed validate has already reported its reason through the handler or
                        // a toast, so nothing more is done here.
                        if(validate()) {
                            save();
                        }
                    }
                })
                .setNegativeButton("否",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;

            // clearData leaves field_barcode alone, so any code still waiting in the input is
            // handled by Post right after the fields are emptied.
            case R.id.btn_Clear:
                clearData();
                // 清空后继续执行提交
            case R.id.btn_ScanOver:
            case R.id.btn_reset:
                Post();
                break;
            default:
                break;
        }
    }
    /**
     * Classifies the last scan held in tmpboxno: a code that starts or ends with any location rule
     * is treated as a location and checked with the server, and anything else is taken as a
     * product tag. tmpboxno is set only by the Enter-key listener, so when Post runs from a button
     * it reuses the last scanned code; the early return only checks that field_barcode still has
     * text. Example: with rules [A, B], scanning A-01-03 calls GetProductListForContainer, while
     * 6901234 goes into field_Tag.
     */
    public void Post(){
        if("".equals(field_barcode.getText().toString())){
            return;
        }
        field_SCbarcode.setText(tmpboxno);
        boolean boxflag=false;
        // Every rule is checked without stopping at the first hit. A code that matches several
        // rules, such as A-01-B under rules A and B, plays the beep and starts the container
        // request once per match.
        Iterator<String> it = partCodeRules.iterator();
        while(it.hasNext()){
            String eachvalue=it.next();
            if(tmpboxno.endsWith(eachvalue)||tmpboxno.startsWith(eachvalue)){
                boxflag=true;
                soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
                this.GetProductListForContainer();
            }
        }
        // Not a location: the code is shown as the product tag and replaces any earlier tag.
        if(!boxflag){
            soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
            field_Tag.setText(tmpboxno);
        }

        // Clears the input so the scanner's next code starts in an empty field.
        field_barcode.setText("");

       // When both a location and a tag are known, a tag scan fetches the product details
       // directly. A location scan reaches GetProductInfo from the container request's callback
       // instead.
       if(!boxflag&&!field_partname.getText().equals("")&&!field_Tag.getText().equals("")){
            this.GetProductInfo();
        }
    }
    public void messg(String s){
        new AlertDialog.Builder(Activity_warehose_inventory.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("盘点数是否是？").setMessage(s)
                .setPositiveButton("是",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        validate();
                    }
                })
                .setNegativeButton("否",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

    }
    /**
     * Binds the widgets and wires the buttons to onClick and the scanner input to Post. It then
     * empties the fields and sets up the warehouse spinner.
     */
    public void initView(){
        ((TextView)findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_SCbarcode=(TextView)findViewById(R.id.field_SCbarcode);
        field_number=(TextView)findViewById(R.id.field_number);
        field_model=(TextView)findViewById(R.id.field_model);
        field_type=(TextView)findViewById(R.id.field_type);
        field_batch=(TextView)findViewById(R.id.field_batch);
        field_name=(TextView)findViewById(R.id.field_name);
        field_danwei=(TextView)findViewById(R.id.field_danwei);
        field_weight=(TextView)findViewById(R.id.field_weight);
        field_volume=(TextView)findViewById(R.id.field_volume);
        field_Pnumber=(EditText)findViewById(R.id.field_Pnumber);
        field_partname=(TextView)findViewById(R.id.field_partname);
        field_Tag=(TextView)findViewById(R.id.field_Tag);
        btn_Clear=(Button)findViewById(R.id.btn_Clear);
        btn_Clear.setOnClickListener(this);
        btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_ScanOver=(Button)findViewById(R.id.btn_ScanOver);
        btn_ScanOver.setOnClickListener(this);
        field_SCbarcode=(TextView)findViewById(R.id.field_SCbarcode);
        field_barcode=(EditText)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                // Only the key-down of Enter is handled; other keys and the matching key-up return
                // false and reach the EditText as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                        // Newlines are removed so that a code ending in a line break still matches
                        // the location rules by prefix and suffix.
                        tmpboxno=field_barcode.getText().toString().replaceAll("\n","");

                        Post();

                    // 返回true表示拦截该按键事件
                    return  true;
                }
                return false;
            }
        });
        // Runs after every view is bound, since clearData writes to all of them.
        clearData();
        initViewSpinner();
    }

    /**
     * Empties every display field and the typed quantity, but not field_barcode or the spinner
     * selection. save relies on this: it clears the fields and then writes the location back.
     */
    public void clearData(){
        field_name.setText("");
        field_danwei.setText("");
        field_weight.setText("");
        field_volume.setText("");
        field_number.setText("");
        field_type.setText("");
        field_model.setText("");
        field_batch.setText("");
        field_SCbarcode.setText("");
        field_Pnumber.setText("");
        field_partname.setText("");
        field_Tag.setText("");
    }

    private PullToRefreshListView mPullRefreshListView;
    private WarehouseStockInAdapter orderAdapter;

    private void initListview() {
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new WarehouseStockInAdapter(this, R.layout.item_warehouse_stock_in, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    private Spinner spinner_house;//选择库位点的Spinner
    private ArrayAdapter<SpinnerItem> adapter_house;
    private List<SpinnerItem> list_house =new ArrayList<>();

    /**
     * The spinner shows list_house through adapter_house; the list starts empty and is refilled in
     * place by loadHouse. The listeners keep no state, because the selected position is read when
     * a request is built.
     */
    private void initViewSpinner() {
        spinner_house=(Spinner)findViewById(R.id.spinner_house);
        // The adapter works on list_house itself, so loadHouse must change that list in place and
        // call notifyDataSetChanged rather than assign a new list.
        adapter_house =  new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {}
        });
    }


    private List<Stock> listOrder= new ArrayList<>();
    String Sbarcode = "";
    private Stock stock = new Stock();
    private static final String DEBUG_TAG = "warehose_inventory";
    /**
     * The scanner input. Post reads it only to check that it is not empty, and clears it after
     * each scan.
     */
    private EditText field_barcode;
    private CheckBox chk_delete;

    /**
     * Linear search that returns the index of the first element equal to key, or -1 when none
     * match or the list is empty; for [A, B, A] and key A it returns 0.
     */
    public int getArrayPostion(List<String> arr,String key){
        for (int i=0;i<arr.size();i++){
            if (arr.get(i).equals(key)) return i;
        }
        return -1;
    }
    //加载所有仓位
    public void loadHouse(){

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action","GetAreaCargo");
        // These session parameters are sent with every request in this class, and a reply with
        // error code -502 is handled as an expired login.
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        // 60000 ms is a one-minute connection timeout, the same as in every request here.
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is ignored without any message.
                    if(result == null || result.equals("")){return; }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        JSONObject jsonobj = JSON.parseObject(result);
                        // The list is cleared only after the reply reports success, so a failed
                        // reload keeps the earlier warehouses.
                        list_house.clear();
                        JSONArray tmpArr = jsonobj.getJSONArray("data");//JSONArray的对象
                        if(tmpArr.size()>0){
                            for(int i=0;i<tmpArr.size();i++){
                                JSONObject obj=tmpArr.getJSONObject(i);
                                // Each item pairs the numeric houseid, later sent by
                                // GetProductListForContainer and save, with the house name.
                                list_house.add(new SpinnerItem(
                                        obj.getInteger("houseid"),obj.getString("house")
                                ));
                            }
                        }
                        adapter_house.notifyDataSetChanged();  // 提示适配器发生变更
                    }else{
                        // 返回的字符串保存到全局变量用于错误显示
                        String tmpStr = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 leads to the login-timeout dialog and then the login screen; any
                        // other error code shows the server's message.
                        if("-502".equals(tmpStr)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Parsing failures end here and show the exception text.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            // Transport failures are shown with code 992 and cancellation with 991; onFinished has
            // nothing to add.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {}
        });
    }
    /**
     * Last code from the scanner, with newlines removed. It is written by the Enter listener and
     * read by Post and by the container request and its callback.
     */
    String tmpboxno = "";
    /**
     * Asks the server whether the scanned location holds products in the chosen warehouse. On
     * success the code becomes the confirmed location in field_partname. If a tag was scanned
     * earlier, the product details are fetched at once, so both tag-then-location and
     * location-then-tag end in GetProductInfo.
     */
    public void GetProductListForContainer(){
        int housePos=spinner_house.getSelectedItemPosition();
        // The position is -1 when nothing is selected, for example before the warehouse list has
        // loaded; the request is then refused with a prompt to pick a warehouse.
        if(housePos<0||housePos>=list_house.size()){
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action","GetProductListForContainer");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("houseid",String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.addQueryStringParameter("containercode",tmpboxno.toString());
        params.addQueryStringParameter("istwocheck","0");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){return; }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        // tmpboxno is read when the reply arrives, so a scan made while the
                        // request is pending changes the value stored here.
                        field_partname.setText(tmpboxno);
                        if(!field_Tag.getText().toString().equals("")){
                            GetProductInfo();
                        }
                    }else{
                        // A rejected location only gets a short toast; field_partname keeps its
                        // previous value.
                        messageBox("该条码下没有产品明细");
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {}
        });
    }

    boolean CheckSave = false;
    String  Barcode="";
    /**
     * Posts one count for the selected warehouse: the location, the tag, the server's stock figure
     * and the typed quantity. The caller runs validate first, which makes sure a warehouse item is
     * selected before list_house is indexed here.
     */
    public void save() {
        // Stays true from here until a callback clears it; onFinished clears it again after every
        // outcome.
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action","ScanInventory");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("houseid",String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.addQueryStringParameter("containercode", field_partname.getText().toString());
        params.addQueryStringParameter("barcode", field_Tag.getText().toString());
        // stocknum is the Piece value shown by GetProductInfo, and scannum is the quantity the
        // operator typed.
        params.addQueryStringParameter("stocknum", field_number.getText().toString());
        params.addQueryStringParameter("scannum", field_Pnumber.getText().toString());

        myHandler.sendEmptyMessage(12);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Reset before the reply is parsed, so an empty reply or a parse failure still
                // leaves it false.
                uploading = false;
                try {
                    if (result != null) {
                        if (result.equals("")) {return;}
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // On success the success sound plays and every field except the
                            // location is cleared. Focus returns to the scanner input so the next
                            // tag at the same location can be scanned straight away.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            field_Pnumber.setText("");
                            field_barcode.requestFocus();
                            String tmp=field_partname.getText().toString();
                            clearData();
                            field_partname.setText(tmp);
                            myHandler.sendEmptyMessage(2);
                        } else {
                            // 返回的字符串保存到全局变量用于错误显示
                            String tmpStr = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(tmpStr)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);

                uploading = false;
                myHandler.sendEmptyMessage(13);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }



    /**
     * Loads the details of the scanned tag at the confirmed location and fills the display fields.
     * Every row of data is written to the same fields, so with several rows the last one stays on
     * screen, and with none the fields keep their earlier values. field_number gets the Piece
     * value, which validate requires and save sends as stocknum.
     */
    public void GetProductInfo(){
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetMaintaiInfo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // The warehouse is sent by the selected item's text here, not by houseid as in the other
        // requests.
        params.addQueryStringParameter("depotname",spinner_house.getSelectedItem().toString());
        params.addQueryStringParameter("partname", field_partname.getText().toString());
        params.addQueryStringParameter("barcode", field_Tag.getText().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("") ) {return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject jsonobj = JSON.parseObject(result);
                        JSONArray tmpArr = jsonobj.getJSONArray("data");
                        if (tmpArr.size() > 0) {
                            for (int i = 0; i < tmpArr.size(); i++) {
                                JSONObject objectt = tmpArr.getJSONObject(i);
                                field_batch.setText(objectt.getString("batch"));
                                field_name.setText(objectt.getString("pName"));
                                field_danwei.setText(objectt.getString("unit"));
                                field_weight.setText(objectt.getString("weight"));
                                field_volume.setText(objectt.getString("Volume"));
                                field_number.setText(objectt.getString("Piece"));
                                field_type.setText(objectt.getString("types"));
                                field_model.setText(objectt.getString("Model"));
                            }

                        }

                    } else {
                        // 返回的字符串保存到全局变量用于错误显示
                        String tmpStr = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(tmpStr)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Checks, in this order, that a real warehouse is chosen, that the location matches a rule and
     * that the product details have been loaded. The first check that fails reports its message
     * and returns false.
     */
    public boolean validate(){
        // The selected item is checked for null, empty text and the 请选择 placeholder.
        if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
            boolean boxflag=false;
            Iterator<String> it = partCodeRules.iterator();
            while(it.hasNext()){
                String eachvalue=it.next();
                if(field_partname.getText().toString().endsWith(eachvalue)||field_partname.getText().toString().startsWith(eachvalue)){
                    boxflag=true;
                }
            }
             // With no rules loaded, the location check is skipped. Example: rules [A, B] accept
             // A-01-02 and 03-B but reject C-01.
             if(!boxflag){
                 if(partCodeRules.size()>0) {
                     errMsg = "库位不符合规则！！";
                     myHandler.sendEmptyMessage(999);
                     return false;
                 }
            }



        // field_number is filled only by GetProductInfo, so this blocks saving until the product
        // details have arrived.
        if("".equals(field_number.getText().toString().trim())){
            Toast.makeText(Activity_warehose_inventory.this, "入库件数不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    /**
     * True while a save request is pending.
     */
    boolean uploading = false;
    // 库位编号规则
    List<String> partCodeRules=new ArrayList<>();


    /**
     * Reloads the location rules every time the screen returns to the foreground, for example
     * after the login screen, so rule changes on the server take effect.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPartNameRules();
    }

    /**
     * Frees the loaded sounds before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if(soundPool!=null){
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Fetches the location rules as one areacode string at the top level of the reply. It splits
     * the string on ASCII or full-width commas and drops empty parts; for example, A，B,,C gives
     * [A, B, C]. An empty result is reported as an error, and validate then skips the location
     * check.
     */
    public void loadPartNameRules(){
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action","GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){return; }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        JSONObject jsonobj = JSON.parseObject(result);

                        // Cleared only inside the success branch, so old rules never mix with new
                        // ones, while a failed reply leaves the previous rules in place.
                        partCodeRules.clear();
                        String areacode=jsonobj.getString("areacode");
                        if(areacode!=null&&!areacode.equals("")) {
                            areacode=areacode.replace("，",",");
                            String[] areacodes=areacode.split(",");
                            for(int i=0;i<areacodes.length;i++){
                                if(!areacodes[i].equals("")){
                                    partCodeRules.add(areacodes[i]);
                                }
                            }
                        }
                        if(partCodeRules.size()==0){
                            errMsg="获取库位规则失败！";
                            myHandler.sendEmptyMessage(999);
                        }
                    }else{
                        // 返回的字符串保存到全局变量用于错误显示
                        String tmpStr = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(tmpStr)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {}
        });
    }


    /**
     * Creates a pool that plays one stream at a time on the music stream, so the sounds follow the
     * media volume. It loads the eight clips and keeps the ids that load returns for later play
     * calls; the load-complete listener does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(1);
        AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
        audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(audioAttributesBuilder.build());
        soundPool = spb.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Shows a short toast through the application context; used for the rejected-location notice
     * and for handler code 4.
     */
    private void messageBox(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
        toast.show();
    }

}
