/*
 * Drives a handheld scanning screen that pairs a cage barcode with part and customer barcodes and
 * posts each completed pairing to the recall endpoint. Scans arrive as text ending in Enter in one
 * input box. The key listener classifies them by length into the cage, customer or part display
 * fields, and then calls Save once the required fields are filled. Save and the two spinner
 * loaders run asynchronously. Their callbacks write errMsg and post message codes to myHandler,
 * which shows dialogs and plays sounds on the main thread. clearData resets the shared field state
 * after every submission.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Abstract base activity that handles clicks for the lock and clear buttons itself; the back
 * control gets its own anonymous listener in initView.
 */
public abstract class ActivityRecallScanBase extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "RecallScanBase";
    int lock = 0;
    Button btn_clear, btn_lock,btn_back;
    EditText field_scanbarcode;
    TextView field_Guestid,field_RecallDate,field_barcode,field_scan,field_CageNum,field_Status,field_List;
    /**
     * Matched by substring in the key listener to choose the customer-plus-part rule; it starts
     * empty here, so that branch runs only once something assigns it.
     */
    public String area = "";
    private Spinner spinner_Year,spinner_Mon;
    private ArrayAdapter<String> adapter_Year,adapter_Mon;
    private List<String> list_Year = new ArrayList<>();
    private List<String> list_Mon  = new ArrayList<>();
    /**
     * Set by the key listener when the fields needed for a submission are present; clearData
     * resets it to false.
     */
    boolean Ispost=false;
    public List<Barcode> listBarcode = new ArrayList<>();
    JsonUtil jsonUtil;
    /**
     * Shared between the network callbacks and myHandler: each callback stores its message here
     * before sending the message code, and the dialog cases read it back.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load; myHandler and the scan handlers pass them to play,
     * and an ID stays 0 only if its load call was never made.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,voiceIdyisaomiao = 0,voiceIdBeep = 0,voiceIdDing = 0,voiceIdDing2 = 0, voiceIdshibai = 0,voiceIdDanhaobutong = 0,voiceIdMeiyouziliao=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recall_scan_base);
        jsonUtil = new JsonUtil();
        // initView must run before clearData, because clearData writes to the views that initView
        // looks up; calling it first would dereference null fields.
        initView();
        clearData();
        initPermission();
        // The sound pool is built last, but the views only use it inside event callbacks, which
        // cannot fire before onCreate returns.
        initSoundPool();
    }
    @Override
    protected void onDestroy() {
        // Frees the decoded samples; any play call made after this point has no effect.
        soundPool.release();
        super.onDestroy();
    }
    public void initPermission(){

    }
    /**
     * Builds a pool with room for one stream, so a new sound can stop one that is still playing,
     * and then loads every sample at equal priority.
     */
    public void initSoundPool()
    {
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        poolBuilder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        poolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = poolBuilder.build();

        // load returns at once and decodes in the background, so playing an ID before its load
        // completes produces no sound; the listener below does nothing with the completion event.
        voiceIdChenggong = soundPool.load(ActivityRecallScanBase.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityRecallScanBase.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityRecallScanBase.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityRecallScanBase.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityRecallScanBase.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityRecallScanBase.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityRecallScanBase.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityRecallScanBase.this, R.raw.ding2, 1);
        voiceIdshibai = soundPool.load(ActivityRecallScanBase.this, R.raw.shibai, 1);
        voiceIdDanhaobutong = soundPool.load(ActivityRecallScanBase.this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(ActivityRecallScanBase.this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Shared handler for the clear and lock buttons, dispatched on view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_clear) {
            clearData();
        } else if (id == R.id.btn_lock) {
            // If either spinner has no selection or still shows the placeholder entry that
            // initViewSpinner adds at index 0, the recall date is blanked rather than set.
            if(spinner_Year.getSelectedItem()==null||spinner_Year.getSelectedItem().toString().equals("请选择")
                    ||spinner_Mon.getSelectedItem() == null||spinner_Mon.getSelectedItem().toString().equals("请选择")){
                field_RecallDate.setText("");
            }
            else {
                // Joins the year and month texts with no separator, so entries "A" and "B" give
                // "AB". Save later sends this string as RecallDate.
                String Day = spinner_Year.getSelectedItem().toString()+spinner_Mon.getSelectedItem().toString();
                field_RecallDate.setText(Day);
                field_Status.setText("回收日期正确");
            }
        }
    }
    /**
     * Wires the buttons and looks up every display field. It then attaches the scan listener and
     * finally calls initViewSpinner, which looks up both spinners again and gives them adapters.
     */
    public void initView() {
        ((TextView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_lock = (Button) findViewById(R.id.btn_lock);
        btn_lock.setOnClickListener(this);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        btn_lock.setTextColor(Color.parseColor("#008080"));
        btn_lock.setText("锁定");
        spinner_Year = (Spinner)findViewById(R.id.spinner_Year);
        spinner_Mon = (Spinner)findViewById(R.id.spinner_Mon);
        field_scan = (TextView)findViewById(R.id.field_scan);
        field_Guestid = (TextView)findViewById(R.id.field_Guestid);
        field_CageNum = (TextView)findViewById(R.id.field_CageNum);
        field_barcode  = (TextView)findViewById(R.id.field_barcode);
        field_Status  = (TextView)findViewById(R.id.field_Status);
        field_RecallDate = (TextView)findViewById(R.id.field_RecallDate);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // A scanner that types a barcode followed by Enter drives the whole scan flow through this
        // listener.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the Enter key-down event is handled, so the key-up of the same press does
                // not process the scan a second time.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false for an empty box lets the Enter key go through its normal
                    // handling and plays no beep.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Newlines inside a multi-line scan become commas before the text is read. The
                    // result also changes the length checks below, since each newline is replaced
                    // by one comma.
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ","));
                    String barcode = field_scanbarcode.getText().toString();
                    field_scan.setText(barcode);
                    // A 4-character scan is treated as a cage number when its second character is
                    // not numeric and its third is. For example, "AB12": 'B' fails isNumeric and
                    // '1' passes, so it is accepted.
                    if(barcode.length() == 4){
                        String codefirst = barcode.substring(1,2);
                        if(isNumeric(barcode.substring(2,3))&&!isNumeric(codefirst)) {
                            field_scan.setText(barcode);
                            field_CageNum.setText(barcode);
                            field_Status.setText("笼号正确");
                        } else {
                            field_Status.setText("笼号条码识别错误");
                        }
                    } else if (barcode.length() > 4) {
                        // Part or customer scans are accepted only after a cage number has been
                        // captured; otherwise the status asks for the cage first.
                        if(!"".equals(field_CageNum.getText().toString())){
                            // 本田：6位或7位条码为客户号，其余为零件号，两者齐全才提交
                            if(area.indexOf("本田")>-1){
                                if(barcode.length()==7||barcode.length()==6){
                                    field_Guestid.setText(barcode.toString());
                                    field_Status.setText("客户号条码正确");
                                }
                                else {
                                    field_barcode.setText(barcode.toString());
                                    field_Status.setText("零件号条码正确");
                                }
                                // Ispost is recomputed on every scan in this branch, so the
                                // submission fires on whichever scan fills the second of the two
                                // fields.
                                if(!"".equals(field_Guestid.getText().toString())&&!"".equals(field_barcode.getText().toString())){
                                    Ispost = true;
                                }else {
                                    Ispost =false;
                                }
                            }else{
                                // Outside the area matched above, any scan longer than 4
                                // characters counts as a part number and triggers a submission
                                // straight away.
                                field_barcode.setText(barcode.toString());
                                Ispost=true;
                                field_Status.setText("零件号条码正确");
                            }
                            if(Ispost){
                                // Save reads the field texts while it builds its request, before
                                // returning. That is why clearData can wipe them on the very next
                                // line without losing the values being sent.
                                Save();
                                // clearData also blanks the cage number and the recall date, so
                                // each submission needs the cage to be scanned again and the date
                                // to be locked again.
                                clearData();
                            }
                        } else {
                            field_Status.setText("请先扫描笼号");
                        }

                    } else {
                        // A scan of 1 to 3 characters fits neither rule and only updates the
                        // status text.
                        field_Status.setText("条码识别错误");
                    }
                    // The input is emptied after every handled Enter so the next scan starts in a
                    // blank box, and returning true consumes the key.
                    field_scanbarcode.setText("");
                    return true;
                } else
                    return false;
            }
        });
        initViewSpinner();
    }
    /**
     * Each list gets the placeholder entry at index 0, which the lock button and the selection
     * listeners treat as no choice.
     */
    private void initViewSpinner(){
        spinner_Year = (Spinner)findViewById(R.id.spinner_Year);
        list_Year.add("请选择");
        adapter_Year = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_Year);
        spinner_Year.setAdapter(adapter_Year);
        spinner_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the placeholder, so only a real entry triggers the request.
                // GetRecallYear only queues the request, so the spinner is enabled again right
                // away, before the response arrives.
                if(i!=0){
                    spinner_Year.setEnabled(false);
                    GetRecallYear();
                    spinner_Year.setEnabled(true);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_Year.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown normally.
                return false;
            }
        });

        spinner_Mon = (Spinner)findViewById(R.id.spinner_Mon);
        list_Mon.add("请选择");
        adapter_Mon = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_Mon);
        spinner_Mon.setAdapter(adapter_Mon);
        spinner_Mon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i!=0){
                    spinner_Mon.setEnabled(false);
                    GetRecallMon();
                    spinner_Mon.setEnabled(true);

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_Mon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    /**
     * Posts the current cage number, customer id, recall date and part number, along with the
     * session values stored in SPUtil, to the recall endpoint. The reply is handled asynchronously
     * through myHandler.
     */
    public void Save(){
        RequestParams params = new RequestParams(SPUtil.getURL_Recall(getApplicationContext()));
        params.addQueryStringParameter("action", "RecallBaseScan");
        params.addQueryStringParameter("userid", SPUtil.readString(ActivityRecallScanBase.this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(ActivityRecallScanBase.this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(ActivityRecallScanBase.this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityRecallScanBase.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallScanBase.this)));
        params.addQueryStringParameter("client_os", "android");
        // Each field has its newlines stripped before sending; empty fields are still sent as
        // empty parameters.
        params.addQueryStringParameter("CageNum", field_CageNum.getText().toString().replaceAll("\n",""));
        params.addQueryStringParameter("Code", field_Guestid.getText().toString().replaceAll("\n",""));
        params.addQueryStringParameter("RecallDate", field_RecallDate.getText().toString().replaceAll("\n",""));
        params.addQueryStringParameter("PartNum", field_barcode.getText().toString().replaceAll("\n",""));
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        // xUtils delivers these callbacks on the main thread, which is why they can update the
        // TextViews directly.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply falls through silently: the status text does not
                    // change and no message is sent.
                    if (result != null && !result.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + result);
                        // On success only the customer and part fields are cleared here; the key
                        // listener has usually already cleared everything through clearData.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            field_Status.setText("提交成功");
                            myHandler.sendEmptyMessage(2);
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            field_Guestid.setText("");
                            field_barcode.setText("");
                        } else {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Server code -502 leads to the login-timeout dialog, -300 to the
                            // repeat-scan dialog, and any other failure code to the generic 990
                            // failure dialog.
                            if ("-502".equals(code)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(code)) {
                                myHandler.sendEmptyMessage(15);
                            }else {
                                myHandler.sendEmptyMessage(990);
                            }
                            field_scanbarcode.setText("");
                        }
                    }
                } catch (Exception e) {
                    // Parsing failures inside the success path, such as a reply that is not valid
                    // JSON, end up here and are shown as the 993 dialog.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures, for example a connection timeout after the 60-second limit
                // set above, are reported as 992.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }
    public void GetkData(){

    }
    /**
     * Requests the list of recall years and appends each returned Year value to list_Year under
     * the placeholder. Entries are added on every call without clearing the list first.
     */
    public void GetRecallYear(){
        RequestParams params = new RequestParams(SPUtil.getURL_Recall(getApplicationContext()));
        params.addQueryStringParameter("action", "GetRecallYear");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityRecallScanBase.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityRecallScanBase.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityRecallScanBase.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityRecallScanBase.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallScanBase.this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // A missing "data" array makes getJSONArray return null, and the size
                            // call then throws into the catch block, giving the 993 dialog.
                            if(jsonArray.size()>0){
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    // The pattern strips runs of ASCII or full-width spaces only
                                    // when they appear on both sides and the core has at least two
                                    // non-space characters. For example, "  ab  " becomes "ab",
                                    // while "ab " and " a " are left unchanged.
                                    list_Year.add(jsonObject.getString("Year").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                }
                            }
                            // The adapter is backed by list_Year itself, so notifying it is enough
                            // to show the appended entries.
                            adapter_Year.notifyDataSetChanged();
                        } else {
                            // Unlike Save, this method maps every failure other than -502 to the
                            // 994 dialog.
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(code)) {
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
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Follows the same request and reply handling as GetRecallYear, but reads each item's Mon
     * value into list_Mon and refreshes the month adapter.
     */
    public void GetRecallMon(){
        RequestParams params = new RequestParams(SPUtil.getURL_Recall(getApplicationContext()));
        params.addQueryStringParameter("action", "GetRecallYear");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityRecallScanBase.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityRecallScanBase.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityRecallScanBase.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityRecallScanBase.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallScanBase.this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if(jsonArray.size()>0){
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    // The same both-sides trim as in the year loader is applied to
                                    // each month value.
                                    list_Mon.add(jsonObject.getString("Mon").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                }
                            }
                            adapter_Mon.notifyDataSetChanged();
                        } else {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(code)) {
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
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Built while the activity is being constructed on the main thread, so it is bound to the main
     * looper. Messages sent by the network callbacks therefore show their dialogs on the UI
     * thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case shows its own feedback; the error cases display whatever errMsg held when
            // the message was sent.
            switch (msg.what) {
                // Uses errMsg as both the dialog title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // This dialog's button closes the activity after dismissing it.
                case 1:

                     new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Shows a toast and then resets all scan fields; case 5 shows the same toast but
                // keeps the fields.
                case 4:
                    messageBox("保存成功");
                    clearData();
                    break;
                case 5:
                    messageBox("保存成功");
                    break;
                case 9:
                    soundPool.play(voiceIdDanhaobutong, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("条码无效").setMessage("不是同一张运单号不能合并").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Repeat-scan prompt for server code -300: the positive button only closes the
                // dialog, while the negative button also clears the scan fields.
                case 15:
                    soundPool.play(voiceIdyisaomiao, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("重复扫描，是否重新打印？").setMessage(errMsg)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearData();
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Only this error case and the repeat-scan case play a sound; the connection and
                // data cases show a silent dialog.
                case 990:
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Used for cancelled requests; 992 covers transport errors and 993 covers
                // exceptions thrown inside a success callback.
                case 991:
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Session timeout for server code -502. Confirming hands control to PopupUtil to
                // open the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityRecallScanBase.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallScanBase.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };
    /**
     * Short toast on the application context, so the toast is not tied to this activity's window.
     */
    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Empties the input box and every display field, including the cage number and the recall
     * date, and drops the pending-submit flag.
     */
    public void clearData() {
        field_scanbarcode.setText("");
        field_scan.setText("");
        field_CageNum.setText("");
        field_Guestid.setText("");
        field_RecallDate.setText("");
        field_barcode.setText("");
        Ispost = false;
    }
    /**
     * Accepts any text BigDecimal can parse, so "7", "-1" and "1E3" return true, while letters
     * such as "B" throw and return false. The key listener calls it on single characters.
     */
    public static boolean isNumeric(String str) {
        try {
            BigDecimal bigDec = new BigDecimal(str);
            // Parsing the text is the only check; the string produced here is discarded.
            bigDec.toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
