/*
 * Runs a warehouse stock-check screen. The operator picks a warehouse, scans a location barcode,
 * then scans goods barcodes; each goods barcode is posted to the depot service as one counted
 * unit. onCreate loads the sounds, wires the views and fetches the warehouse list, and every
 * onResume fetches the location code rules that decide whether a scan is a location or goods. A
 * location scan calls search() to list the products at that location, and a goods scan calls
 * save(), whose success posts message 2 to reload that list. Network results and errors reach the
 * screen only through integer codes posted to myHandler, with the shared errMsg field holding the
 * text. The save button asks for confirmation and then calls chongpan(), which posts
 * DelInventoryReset for the location and reloads the list.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseCheckAdapter;
import com.evlevia.hlystaff.model.SpinnerItem;
import com.evlevia.hlystaff.model.StockCheck;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//仓库--仓库普查
public class ActivityWarehouseStockCheck extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "WarehouseCheck";
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Backing list of the result adapter. search() refills it in place and the item click handler
     * indexes into it, so it must be changed in place and never replaced by a new list.
     */
    private List<StockCheck> listOrder = new ArrayList<StockCheck>();
    /**
     * Backing list of the warehouse spinner, filled by loadHouse(). Its index equals the spinner
     * position, which is how search(), save(), chongpan() and the item click turn the current
     * selection into a houseid.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private StockCheck stock = new StockCheck();
    private WarehouseCheckAdapter orderAdapter;

    /**
     * Holds the text for the next dialog or toast. Callers assign it and then post a code to
     * myHandler, which reads it only when the message is handled, so a later assignment made
     * before then replaces the text shown.
     */
    public String errMsg;
    JsonUtil jsonUtil;


    /**
     * field_partname holds the current location barcode: validate() requires it to be non-empty,
     * and search(), save() and chongpan() send it as containercode. field_scanbarcode shows the
     * last goods barcode sent.
     */
    private TextView field_scanbarcode,field_partname;
    private EditText field_barcode;//输入框

    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;

    /**
     * Set to true while search(), save() or chongpan() has a request out. The scan listener drops
     * goods scans while it is true, but location scans do not check it.
     */
    boolean uploading = false;
    Button btn_save;

    SoundPool soundPool;
    /**
     * Filled by loadPartNameRules(). While it is empty, every scan is treated as a goods barcode.
     */
    List<String> partCodeRules = new ArrayList<>();//库位前缀规则
    String scanBarcode = "";//每次上传的条码
    /**
     * Sample IDs returned by soundPool.load() in initSoundPool(). They stay 0 until that method
     * has run.
     */
    int voiceIdChenggong=0,voiceIdBaocunChenggong=0,voiceIdYikuChenggong=0,
            voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,
            voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0;

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity. Codes 991 to 999 report problems using errMsg, 995 leads to the login screen, and
     * 2, 4, 10, 12 and 13 drive the success flow and the save button.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Posted when a response's error code is "-502". This dialog ignores errMsg,
                    // and its button opens the login screen.
                    new AlertDialog.Builder(ActivityWarehouseStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseStockCheck.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Used by validate() and the rules loader for local messages. errMsg is shown
                    // as both the title and the body.
                    new AlertDialog.Builder(ActivityWarehouseStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Posted after a successful save() to reload the list for the current
                    // location. That reload posts 10 when it succeeds, so a save followed by a
                    // good reload plays voiceIdChenggong twice.
                    search();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Locks the warehouse choice once a location's list has loaded, so later scans
                    // keep the same houseid. Only the reset button unlocks it.
                    spinner_house.setEnabled(false);
                    break;
                case 12:
                    // 12 and 13 disable and re-enable the save button around save() and
                    // chongpan(). 13 is posted from several ending callbacks of one request, and a
                    // repeated 13 only sets the same enabled state again.
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSoundPool() runs before initView() because the scan listener plays samples.
        // loadHouse() comes last because its callback notifies adapter_house, which is created
        // inside initView().
        this.setContentView(R.layout.activity_warehouse_check);
        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();
        loadHouse();
    }

    //当界面重新展现在屏幕上时执行，初次加载完，也至少会执行一次
    @Override
    public void onResume() {
        super.onResume();
        // Rules are fetched again on every resume, including the first one right after onCreate.
        // Until the first reply arrives, the rule list is empty and every scan counts as goods; on
        // later resumes the previous rules stay in use until the reply replaces them.
        loadPartNameRules();//获取库位规则
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded samples and the audio stream held by the pool.
        soundPool.release();
    }

    //初始化
    public void initSoundPool() {
        //最多可容纳1个音频流
        SoundPool.Builder builder = new SoundPool.Builder();
        // With one stream and every play() call using priority 1, a new sound stops the one still
        // playing instead of mixing with it.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //把需要的声音文件载入SoundPool
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        //设置声音加载完成后的回调函数
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    //初始化数据
    public void initView() {
        field_scanbarcode = (TextView) findViewById(R.id.field_scanbarcode);
        field_partname = (TextView) findViewById(R.id.field_partname);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // A scanner in keyboard mode types the barcode and then Enter. Only the key-down Enter is
        // handled, so the matching key-up does not process the same barcode a second time.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//是否回车键
                    // An empty field returns false, so Enter keeps its default behaviour and no
                    // request is sent.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Line feeds are removed for matching and display. save() later reads the
                    // field text directly, not this cleaned copy.
                    String barcode=field_barcode.getText().toString().replaceAll("\n","");
                    boolean isLocation=false;
                    // A barcode counts as a location when it starts or ends with any rule. For
                    // example, with rules A and KW, both "A0103" and "0103KW" match, while "B0103"
                    // is sent as goods.
                    for (String rule:partCodeRules) {
                        if (barcode.endsWith(rule) || barcode.startsWith(rule)){
                            soundPool.play( voiceIdBeep,1, 1, 1, 0, 1 );
                            // The location is written before validate() runs, so the
                            // empty-location check passes and only a missing warehouse can stop
                            // the search.
                            field_partname.setText(barcode);
                            if (validate()) {
                                search();
                            }
                            isLocation=true;
                        }
                    }
                    if(!isLocation){//不是库位才扫描上传
                        // A goods scan is dropped, not queued, while a save or search is still in
                        // flight, and refused until a warehouse and a location are set. The field
                        // is still cleared, so the operator must scan that item again.
                        if(!uploading && validate()){
                            soundPool.play( voiceIdBeep,1, 1, 1, 0, 1 );
                            stock.setBarcode(barcode);
                            field_scanbarcode.setText(barcode);
                            scanBarcode=barcode;
                            // save() takes the barcode from field_barcode itself, so the field
                            // must not be cleared until save() has built its request.
                            save();
                        }
                    }
                    // The field is cleared after every Enter that had text, whether or not
                    // anything was sent, ready for the next scan. Returning true consumes the key.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        initListview();
        initViewSpinner();

    }
    //初始化列表
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the widget acts as a plain list that changes only
        // through listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new WarehouseCheckAdapter(this,R.layout.item_warehouse_check,listOrder);
        actualListView.setAdapter(orderAdapter);
        // Positions reported by this list run one ahead of listOrder indexes, which is why every
        // lookup below uses position - 1: tapping position 1 reads listOrder[0].
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                TextView field_id = (TextView) view.findViewById(R.id.field_id);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseStockCheck.this, ActivityWarehouseStockCheckDetail.class);
                Bundle bundle = new Bundle();
                //传值
                bundle.putString("houseid", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
                bundle.putString("containercode",field_partname.getText().toString());
                bundle.putString("typename",listOrder.get(position-1).getTypename());
                bundle.putString("model",listOrder.get(position-1).getModel());
                bundle.putString("specs",listOrder.get(position-1).getSpecs());
                bundle.putString("figure",listOrder.get(position-1).getFigure());
                bundle.putString("batch",listOrder.get(position-1).getBatch());
                bundle.putString("loadindex",listOrder.get(position-1).getLoadindex());
                bundle.putString("speedlevel",listOrder.get(position-1).getSpeedlevel());
                bundle.putString("brand",listOrder.get(position-1).getBrand());
                intent.putExtras(bundle);
                // Opens the detail screen with request code 1.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }
    //初始化下拉单
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        // ArrayAdapter shows each SpinnerItem by its toString(), the same text validate() checks.
        // The adapter holds list_house itself, so notifyDataSetChanged() in loadHouse() is enough
        // to show new entries.
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityWarehouseStockCheck.this, android.R.layout.simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // These listeners do nothing. Choosing a warehouse has no effect until a location is
        // scanned.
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
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    //获取库位规则
    public void loadPartNameRules() {
        // Every request in this screen goes to the depot URL with the same identity parameters
        // (user, area, token, device, app version and OS); the action parameter selects the
        // operation.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        // The connection timeout is in milliseconds, so 60000 allows 60 seconds.
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored without any message.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject JSON_return = com.alibaba.fastjson.JSON.parseObject(result);
                            // Old rules are cleared only when a successful reply arrives. Failed
                            // calls leave the previous rules in place.
                            partCodeRules.clear();
                            String str= JSON_return.getString("areacode");
                            if (str != null && !str.equals("")) {
                                // Full-width commas are turned into ASCII commas before splitting,
                                // and empty pieces are dropped. For example, "A，KW,,C" becomes
                                // "A,KW,,C" and yields the three rules A, KW and C.
                                String[] codeArr=str.replace("，",",").split(",");
                                for(int i=0;i<codeArr.length;i++) {
                                    if(!codeArr[i].equals("")){
                                        partCodeRules.add(codeArr[i]);
                                    }
                                }
                            }
                            // A reply with no usable code is reported, because with no rules every
                            // scan would be sent as goods.
                            if(partCodeRules.size()==0){
                                errMsg="获取库位规则失败！";
                                myHandler.sendEmptyMessage(999);
                            }
                        } else {
                            String returnCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // The server code "-502" leads to the login dialog (995). Any other
                            // failure shows the server's message under 994.
                            if ("-502".equals(returnCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception e){
                    // Parse errors and any other exception while handling the reply are shown
                    // under 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are reported as 992 and cancellations as 991.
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

    //加载仓库列表
    public void loadHouse() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaCargo");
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
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject JSON_return = com.alibaba.fastjson.JSON.parseObject(result);
                            // The list is cleared before parsing. If "data" is absent,
                            // getJSONArray returns null, size() throws, and the catch shows 993
                            // with the spinner left empty.
                            list_house.clear();
                            JSONArray jsonArray = JSON_return.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // Each element needs houseid and house. The list order becomes
                                    // the spinner order, which the houseid lookups elsewhere rely
                                    // on.
                                    list_house.add(new SpinnerItem(jsonObject.getInteger("houseid"), jsonObject.getString("house")));
                                }
                            }
                            adapter_house.notifyDataSetChanged();
                        } else {
                            String returnCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(returnCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception e){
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

    //检验输入内容
    public boolean validate() {
        // Checks run in order: warehouse first, then location. Each failure shows its own 999
        // dialog and returns false. A warehouse counts as unset when nothing is selected, or when
        // its display text is empty or equals the 请选择 placeholder.
        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        } else if (field_partname.getText().toString().equalsIgnoreCase("")) {
            errMsg = "请扫描库位条码！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }else {
            return true;
        }
    }

    //查询列表
    public void search() {
        // Callers must have a selected warehouse, because the houseid lookup uses the spinner
        // position as an index into list_house. The scan listener checks validate() before calling
        // this method.
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetProductListForContainer");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("houseid", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.addQueryStringParameter("containercode", field_partname.getText().toString());
        // From this screen istwocheck is always sent as "0".
        params.addQueryStringParameter("istwocheck", "0");

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                if (result != null) {
                    try {
                        if (!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                // The listing is rebuilt from scratch on each successful reply.
                                listOrder.clear();
                                List<StockCheck> arrayObject = com.alibaba.fastjson.JSON.parseArray(jsonUtil.jsonReturnData(result), StockCheck.class);
                                if (arrayObject != null) {
                                    for (int i = 0; i < arrayObject.size(); i++) {
                                        // Inserting each item at index 0 reverses the server
                                        // order: a reply of [a, b, c] is shown as c, b, a.
                                        listOrder.add(0, arrayObject.get(i));
                                    }
                                }
                                orderAdapter.notifyDataSetChanged();
                                // Message 10 locks the warehouse spinner and plays the success
                                // sound.
                                myHandler.sendEmptyMessage(10);
                            } else {
                                String returnCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("-502".equals(returnCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    }catch (Exception e){
                        // The adapter is still notified because listOrder may already be cleared
                        // or partly filled when the exception is thrown.
                        orderAdapter.notifyDataSetChanged();
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }
            @Override
            public void onFinished() {
                // The ending callbacks above also set the flag, and it is set once more here.
                uploading = false;
            }
        });
    }

    //保存
    public void save() {
        // Each goods scan posts one unit, with stocknum and scannum fixed at 1, so scanning the
        // same item twice sends two requests.
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "ScanInventory");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("houseid", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.addQueryStringParameter("containercode", field_partname.getText().toString());
        // The barcode is read from the input field at the moment the request is built, before the
        // scan listener clears it.
        params.addQueryStringParameter("barcode", field_barcode.getText().toString());
        params.addQueryStringParameter("stocknum", "1");
        params.addQueryStringParameter("scannum", "1");
        // The save button is disabled before the request goes out and is re-enabled by message 13
        // from the ending callbacks.
        myHandler.sendEmptyMessage(12);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {
                        if (!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                // A successful save hands off to message 2, which reloads the list
                                // and plays the success sound.
                                myHandler.sendEmptyMessage(2);
                            } else {
                                String returnCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("-502".equals(returnCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    }catch (Exception e){
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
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

    //重盘
    public void chongpan() {
        // Reached only from the confirmation dialog of the save button. Like search(), it reads
        // the spinner position as an index into list_house and sends the current location as
        // containercode.
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "DelInventoryReset");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("houseid", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.addQueryStringParameter("containercode", field_partname.getText().toString());

        myHandler.sendEmptyMessage(12);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {
                        if (!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                // After a successful reset the list is reloaded, and search() sets
                                // the uploading flag again for its own request.
                                search();//提交成功刷新列表
                            } else {
                                String returnCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("-502".equals(returnCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    }catch (Exception e){
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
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

    //提示框
    private void messageBox(String title) {
        // Used by message 4 to show a short toast.
        Toast.makeText(getApplicationContext(), title, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Reset clears the listed products and the location, and unlocks the warehouse spinner
            // that message 10 locked. The last goods barcode shown in field_scanbarcode stays.
            case R.id.btn_reset:
                listOrder.clear();
                field_partname.setText("");
                orderAdapter.notifyDataSetChanged();
                spinner_house.setEnabled(true);
                break;
            case R.id.btn_save:
                // The reset request is sent only after the user taps the positive button; the
                // negative button just closes the dialog.
                new AlertDialog.Builder(ActivityWarehouseStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("是否重盘？").setMessage("选择重盘后，该仓位前面判断数量将清零")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                chongpan();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
        }
    }

}
