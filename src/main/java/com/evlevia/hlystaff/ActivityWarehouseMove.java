/*
 * Runs a stock-move screen: the user picks a depot, scans item barcodes, and each one is checked
 * with the server and added to a list. The user then scans a location code and saves the whole
 * batch in one request. Depot names load once on create, and location-code rules reload on every
 * resume. A scanned value that starts or ends with any rule counts as a location; anything else
 * counts as an item barcode. Every request is an xUtils post to the depot URL from SPUtil, and its
 * callbacks report back by setting errMsg and sending a what-code to myHandler, which shows
 * dialogs, plays sounds and enables or disables controls.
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
import com.evlevia.hlystaff.adapter.WarehouseMoveAdapter;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener so that the save and reset buttons both go through the single onClick
 * switch at the end of the class.
 */
public class ActivityWarehouseMove extends AppCompatActivity implements View.OnClickListener{
    private static final String DEBUG_TAG = "WarehouseMove";
    private EditText field_barcode;
    private TextView field_partname;
    private Spinner spinner_depotname;
    private ArrayAdapter<String> adapter_depotname;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Holds the scanned item records shown in the list. The adapter is built on this same list
     * object, so any change must be followed by orderAdapter.notifyDataSetChanged() for the list
     * to redraw. save() joins the barcodes of these records.
     */
    private List<Stock> listOrder = new ArrayList<>();
    private WarehouseMoveAdapter orderAdapter;
    /**
     * Shared slot for the text of the next dialog or toast. A caller writes it, then sends a
     * what-code to myHandler, and the handler reads it only when it processes that message. If two
     * errors arrive before the handler runs, both dialogs show the later text.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    Button btn_save;
    private List<String> list_depotname = new ArrayList<> ();
    private Stock stock = new Stock();
    /**
     * True while a search() or save() request is open. While it is set, the scan listener silently
     * drops item barcodes, although location codes are still accepted. It is cleared again in each
     * callback of those requests.
     */
    boolean uploading = false;
    /**
     * Location-code fragments from the server. A barcode that starts or ends with any entry is
     * treated as a location rather than an item. The list is refilled on every successful
     * loadPartNameRules call.
     */
    List<String> partCodeRules = new ArrayList<> ();
    String scanBarcode="";
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. They are passed to play() for beeps
     * and for spoken success or error prompts. They stay 0 until initSoundPool runs.
     */
    int voiceIdChenggong=0,voiceIdBaocunChenggong=0,voiceIdYikuChenggong=0
            ,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu = 0
            ,voiceIdsaomiaoshibai = 0,voiceIdyisaomiao=0,voiceIdBeep=0
            ,voiceIdDing=0,voiceIdDing2=0;
    /**
     * Sets up sounds before the views, because the scan listener set up in initView plays them.
     * The depot list is fetched here only once, while the location rules are fetched in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_move);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadDepotname();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the location rules on every return to the screen, so rule changes made on the
        // server take effect without restarting the activity.
        loadPartNameRules();
    }

    @Override
    protected void onDestroy() {
        // Frees the sound pool's native resources. It is null-checked because the field is only
        // assigned once initSoundPool has run.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // With max streams set to 1, a new play() call can stop a sound that is still playing. For
        // example, the scan beep may be cut off by the success prompt that follows it.
        soundPool = builder.build();

        //音频进行加载
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // Loading is asynchronous. Each call returns an ID at once, and a play() call made before
        // that sample finishes loading produces no sound.
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The completion callback does nothing, so nothing waits for the samples to finish loading
        // before the screen accepts scans.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public  void initView() {
        field_partname=(TextView)findViewById(R.id.field_partname);
        field_barcode=(EditText) findViewById(R.id.field_barcode);
        // Scanned input arrives as text followed by an Enter key. This listener handles each scan
        // on Enter key-down, so the matching key-up does not process the same scan twice.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && ( event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, so the Enter key falls through to default
                    // handling and no beep or request happens.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }else {
                        // Strips newlines that the Enter key may have added, so rule and duplicate
                        // checks compare the bare code.
                        String barcode = field_barcode.getText().toString().replaceAll("\n", "");
                        boolean ruleMatch = false;
                        for (String rule: partCodeRules
                             ) {
                            // The check is by prefix or suffix. For example, with rule "A1", both
                            // "A1-03" and "03-A1" count as locations, while "0A1-3" does not. The
                            // loop does not break, so a barcode that matches several rules runs
                            // this block once per matching rule.
                            if(barcode.endsWith(rule)||barcode.startsWith(rule)) {
                                // A location is only accepted after at least one item has been
                                // scanned. It replaces any earlier location shown in
                                // field_partname, and that text is what save() sends as partname.
                                if(listOrder.size()>0) {
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    field_partname.setText(barcode);
                                }else {
                                    errMsg = "请先扫描入库编码(标签)";
                                    myHandler.sendEmptyMessage(999);
                                }
                                // Marks the barcode as a location even when it was rejected for an
                                // empty list, so it is never looked up as an item.
                                ruleMatch = true;
                            }
                        }
                        // Item barcodes are processed only when no request is open. Otherwise the
                        // scan is discarded, and the field is still cleared below.
                        if(!ruleMatch&&!uploading) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                            stock.setBarcode(barcode);
                            String condition = barcode;
                            scanBarcode = barcode;
                            // Case-insensitive duplicate check against items already in the list.
                            // For example, "ab12" counts as a repeat of "AB12": it plays the
                            // repeat-scan prompt and sends no request.
                            boolean mark = false;
                            for (Stock m : listOrder
                                    ) {
                                if (m.getBarcode().equalsIgnoreCase(barcode)) {
                                    mark = true;
                                }
                            }
                            if (mark == true) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else {
                                search(condition);
                            }
                        }
                        // Clears the input after every non-empty scan, including rejected or
                        // ignored ones, so the next scan starts from an empty field.
                        field_barcode.setText("");
                    }

                    // Returning true consumes the Enter event, so it is not passed on to default
                    // key handling.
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
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off; the widget is used only as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView lvOrder = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(lvOrder);
        // The adapter wraps listOrder itself, so search(), save success and reset refresh the view
        // by changing that list and calling notifyDataSetChanged.
        orderAdapter = new WarehouseMoveAdapter(ActivityWarehouseMove.this, R.layout.item_warehouse_move, listOrder);
        lvOrder.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    private void initViewSpinner(){
        spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);
        // The spinner is backed by list_depotname, which loadDepotname clears and refills before
        // notifying this adapter.
        adapter_depotname = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_depotname);
        adapter_depotname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_depotname.setAdapter(adapter_depotname);

        // 监听选择事件
        spinner_depotname.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_depotname.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_depotname.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Asks the server for the location-code rules with action GetCargoAreaCode. Every request in
     * this class sends the same user, area, token, device, version and OS query parameters.
     */
    public void loadPartNameRules()  {
        String url;
        url = SPUtil.getURL_depot(getApplicationContext());

        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("action", "GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);  //默认超时60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            // Old rules are dropped only after the server reports success. A
                            // failed or empty response keeps the previous rules in place.
                            partCodeRules.clear();

                            String data = jsonObject.getString("areacode");
                            if (data != null && !data.equals("")) {
                                // Full-width commas are turned into ASCII commas before splitting,
                                // and empty pieces are skipped. For example, "A1，B2,,C3" becomes
                                // the rules A1, B2 and C3.
                                String[] stringArray = data.replace("，", ",").split(",");
                                for (int i = 0; i <stringArray.length ; i++) {
                                    if (!stringArray[i].equals("")) {
                                        partCodeRules.add(stringArray[i]);
                                    }
                                }
                            }

                            // If no rules are usable, no scan can be read as a location and
                            // validate() can never pass, so the user is told at once.
                            if(partCodeRules.size()==0){
                                errMsg = "获取库位规则失败！";
                                myHandler.sendEmptyMessage(999);
                            }
                        } else {
                            // Shared failure branch: server code -502 leads to the login-timeout
                            // dialog (995), and any other code shows the server's message under a
                            // data-failure title (994).
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }else {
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
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Fetches depot names with action GetCargoNameForArea. Each entry of the "data" array supplies
     * its "area" string as one spinner item.
     */
    public void loadDepotname()  {
        String url;
        url = SPUtil.getURL_depot(getApplicationContext());

        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("action", "GetCargoNameForArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);  //默认超时60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            list_depotname.clear();
                            // If "data" is missing, the size() call throws, and the catch block
                            // below reports it as 993.
                            JSONArray data = jsonObject.getJSONArray("data");
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    JSONObject dataEntry = data.getJSONObject(i);

                                    list_depotname.add(dataEntry.getString("area"));
                                }
                            }
                            // Notifies the adapter even when the array was empty, so the spinner
                            // is emptied after a successful reply that has no depots.
                            adapter_depotname.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }else {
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
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Checks run in this order, and the first failure stops the rest: a real depot must be
     * selected (not empty and not the "请选择" placeholder), then a location must be scanned, then at
     * least one item. Each failure shows a 999 dialog and returns false.
     */
    public boolean validate() {
        if(spinner_depotname.getSelectedItem()==null||spinner_depotname.getSelectedItem().toString().equals("")||
                spinner_depotname.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if(field_partname.getText().toString().equalsIgnoreCase("")){
            errMsg = "请扫描库位条码！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if(listOrder.size()==0){
            errMsg = "请扫描入库条码！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }else
            return true;
    }
    /**
     * Checks one item barcode with action MoveCargoScan. uploading is set before the post so that
     * further item scans are ignored until a callback clears it.
     */
    public void search(String condition)  {
        uploading = true;
        String url;
        url = SPUtil.getURL_depot(getApplicationContext());

        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("action", "MoveCargoScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("barcode", condition);

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);  //默认超时60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                // Cleared first so that item scans work again even if parsing below throws.
                uploading = false;
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String jsondata = jsonUtil.jsonReturnData(result);
                            // The reply's data is parsed as a list of Stock records. One scan may
                            // add several records, and a null list adds nothing but still plays
                            // the success prompt.
                            List<Stock> temp = JSON.parseArray(jsondata, Stock.class);
                            if (temp!=null){
                                for (int i = 0; i <temp.size() ; i++) {
                                    // Each record is inserted at index 0, so the newest scans show
                                    // at the top and records from one reply end up reversed. For
                                    // example, a reply of [A, B] onto [C] gives [B, A, C].
                                    listOrder.add(0,temp.get(i));
                                }
                            }
                            orderAdapter.notifyDataSetChanged();
                            // Message 10 plays the success prompt and locks the depot spinner, so
                            // the depot cannot change while the list holds items.
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }else {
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
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            // xUtils calls onFinished after the other callbacks, so this is the final point where
            // uploading is cleared.
            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }
    /**
     * Sends the batch with action SaveMoveCargoScan. It relies on validate() having passed,
     * because the spinner selection and a non-empty listOrder are both used without checks.
     */
    public void save() {
        uploading = true;
        String url;
        url = SPUtil.getURL_depot(getApplicationContext());

        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("action", "SaveMoveCargoScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // The depot name and location go as query parameters, while the barcode list, which can be
        // long, goes in the request body.
        params.addQueryStringParameter("depotname", spinner_depotname.getSelectedItem().toString());
        params.addQueryStringParameter("partname", field_partname.getText().toString());
        String barcodes = "";
        for (Stock s:listOrder
             ) {
            // Builds a comma-led string. For example, items X and Y give ",X,Y", and substring(1)
            // below removes the leading comma to give "X,Y". With an empty list, substring(1) on
            // "" would throw, which is why validate() must run first.
            barcodes += "," + s.getBarcode();
        }
        params.addBodyParameter("barcode", barcodes.substring(1));

        // Disables the save button before posting, so repeated taps cannot send the same batch
        // twice. Message 13 re-enables it in every callback path.
        myHandler.sendEmptyMessage(12);

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);  //默认超时60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                // Re-enables save before the reply is parsed, so the button comes back even when
                // parsing throws.
                myHandler.sendEmptyMessage(13);

                uploading = false;
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }else {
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Repeats the cleanup done in the other callbacks, so whichever path ran,
                // uploading ends false and the save button ends enabled.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created as a field while the activity is built, so it is tied to the thread that creates the
     * activity and its handling runs there. It is the single place where callbacks change dialogs,
     * sounds and widgets. Every case reads errMsg at handling time.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMove.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Save succeeded: empties the batch and the location, unlocks the depot spinner
                // and plays the move-success prompt, leaving the screen ready for the next batch.
                case 2:
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_partname.setText("");
                    spinner_depotname.setEnabled(true);
                    soundPool.play(voiceIdYikuChenggong,1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Sent after each successful item lookup. Disabling the spinner keeps every item
                // in one batch under the same depot.
                case 10:
                    soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1);
                    spinner_depotname.setEnabled(false);
                    break;
                // Messages 12 and 13 form a pair around save(), first disabling and then
                // re-enabling the save button.
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                // 991 is for cancelled requests and 992 for transport errors. Both show the
                // request's exception message under a server-connection title.
                case 991:  {
                    new AlertDialog.Builder(ActivityWarehouseMove.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseMove.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_LONG).show();
                    break;
                // Validation and rule errors use errMsg as both the dialog title and its body.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseMove.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMove.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseMove.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Server code -502 ends here. The fixed text ignores errMsg, and confirming opens
                // the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseMove.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMove.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    private void messageBox(String msg){
        Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_SHORT).show();
    }
    /**
     * Save runs only when validate() passes. Reset clears the same state as a successful save,
     * except that it plays no sound.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if(validate()) {
                    save();
                }
                break;
            // Reset does not touch uploading, so a lookup that is still open can add its records
            // to the list after the reset.
            case R.id.btn_reset:
                listOrder.clear();
                field_partname.setText("");
                orderAdapter.notifyDataSetChanged();
                spinner_depotname.setEnabled(true);
                break;
        }
    }
}
