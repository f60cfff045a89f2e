/*
 * Drives a recall scanning screen where an operator scans a cage number, then store codes and part
 * numbers, and each complete record is posted to a recall server. Input reaches scan() from the
 * Enter key in the scan box or from the post button. scan() checks the text by length and layout,
 * fills the display fields, and sets Ispost when a record is complete, which makes it call Save().
 * Save() and GetRecallYear() send xUtils POST requests whose callbacks store any text in errMsg
 * and then send a code to myHandler, which shows a toast or dialog, plays a sound and resets
 * fields. The recall date comes from year and month spinners that GetRecallYear() fills at
 * start-up and that the lock button copies into a field, and the cage number and recall date stay
 * across records while store code and part number are cleared after each save.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class ActivityRecallScanBaseII extends AppCompatActivity implements View.OnClickListener {
    /**
     * The display TextViews double as the scan state: scan() and Save() read the cage number,
     * store code, date and part number back from their text, so an empty text means the value is
     * not yet set.
     */
    TextView field_scan;
    TextView field_CageNum;
    TextView field_RecallDate;
    TextView field_Guestid;
    TextView field_barcode;
    TextView field_Status;
    TextView field_List;
    EditText field_scanbarcode;
    Button btn_post;
    Button btn_back;
    Button btn_lock;
    Button btn_clear;
    /**
     * Written by the network callbacks just before they send a message code, and read by myHandler
     * when it builds the dialog, so each dialog shows the text of the latest failure.
     */
    public  String errMsg;
    JsonUtil jsonUtil;
    int lock = 0;
    /**
     * Department area read from preferences in onCreate; scan() picks between its two store-code
     * modes by whether this text contains a fixed department name.
     */
    public String area = "";
    private Spinner spinner_Year,spinner_Mon;//回收年份、月份下拉列表
    private ArrayAdapter<String> adapter_Year, adapter_Mon;
    private List<String> list_Year = new ArrayList<String>();
    private List<String> list_Mon = new ArrayList<String>();
    /**
     * True when scan() has a complete record to send. It is set or cleared on each scan in the
     * two-scan mode, set after every accepted scan in the other mode, and reset by clearData() and
     * message 4.
     */
    boolean Ispost = false;
    public List<Barcode> listBarcode = new ArrayList<Barcode>();//已保存的零件号记录
    private static final String DEBUG_TAG = "RecallScanBaseII";
    /**
     * Each holds the sample id that SoundPool.load returned in initSoundPool(); they stay 0 until
     * then, and every play() call passes them with volume 1, no loop and normal rate.
     */
    int  voiceIdChenggong = 0;//成功
    int  voiceIdChongfusaomiao=0;//重复扫描
    int  voiceIdmeiyoujilu=0;//没有记录
    int  voiceIdsaomiaoshibai=0;//扫描失败
    int  voiceIdyisaomiao=0;//已扫描
    int  voiceIdBeep=0;
    int  voiceIdDing= 0;
    int  voiceIdDing2 =0  ;
    int  voiceIdshibai  = 0 ;//失败
    int  voiceIdDanhaobutong  = 0;//不是同一张运单号不能合并
    int  voiceIdMeiyouziliao  = 0;//没有维修记录或没有资料
    int  voicebaofeijian  = 0;//报废件

    int  voicezaibaojian  = 0;//在保件
    /**
     * Created by initSoundPool() in onCreate, released in onDestroy, and shared by scan(), the
     * network callbacks and myHandler.
     */
    SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any scan, because initView() also wires the listeners and
        // starts the GetRecallYear() request that fills the spinners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recall_scan_baseii);
        jsonUtil = new JsonUtil();
        initView();
        initSoundPool();
        // Read once here and used by every later scan(); it is not reloaded while the activity
        // stays open.
        area = SPUtil.readString(this, "SHARE_DEPT_AREA");
    }
    @Override
    protected void onDestroy() {
        // Releasing frees the loaded samples; the null check covers the case where onCreate did
        // not reach initSoundPool().
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }
    public void initSoundPool(){//加载提示音
        // SoundPool.Builder needs API level 21 or later.
        SoundPool.Builder  builder = new SoundPool.Builder();
        // At most one stream plays at a time.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes these prompts follow the device's media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load() returns at once and decodes in the background; a play() with an id that has not
        // finished loading plays nothing.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu =soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao   =soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep        =soundPool.load(this, R.raw.beep, 1);
        voiceIdDing        =soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2       =soundPool.load(this, R.raw.ding2, 1);
        voiceIdshibai      =  soundPool.load(this, R.raw.shibai, 1);
        voiceIdDanhaobutong=  soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao=  soundPool.load(this, R.raw.meiyouziliao, 1);
        voicebaofeijian=  soundPool.load(this, R.raw.baofeijian, 1);
        voicezaibaojian=  soundPool.load(this, R.raw.zaibaojian, 1);
        // The listener body is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()//等待加载完成
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the lock, clear and post buttons; the back button has its own listener set in
        // initView().
        switch (v.getId()) {
            case R.id.btn_lock:
                // Shows the raw spinner selection as a toast before the check below.
                messageBox("0" + "/" + spinner_Year.getSelectedItem().toString() + "/" + spinner_Mon.getSelectedItem().toString());
                // Either spinner on its placeholder first entry leaves the recall date empty, and
                // Save() then sends an empty RecallDate.
                if (spinner_Year.getSelectedItem() == null || spinner_Year.getSelectedItem().toString().equals("请选择") || spinner_Mon.getSelectedItem() == null || spinner_Mon.getSelectedItem().toString().equals("请选择") ){
                    field_RecallDate.setText("");
                }else{
                    // Year and month items are joined without a separator, for example year item A
                    // and month item B give AB. The status text only changes on this path.
                    String strYear=spinner_Year.getSelectedItem().toString()+spinner_Mon.getSelectedItem().toString();
                    field_RecallDate.setText(strYear);
                    field_Status.setText("回收日期正确");
                }
                break;
            case R.id.btn_clear :
                clearData();
                break;
            case R.id.btn_post :
                scan();
                break;
        }
    }

    public void scan() {
        // The beep confirms every scan attempt before any checking.
        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
        int k = 0;
        String strScantxt = "";
        // Writing the replaced text back keeps the box and strScantxt the same; for example a scan
        // holding AB, a newline, then CD becomes AB,CD.
        field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n",","));//换行符替换为逗号
        strScantxt = field_scanbarcode.getText().toString();//保存已替换换行符的条码
        field_scan.setText(strScantxt);
        // While no cage number is set, every scan is treated as a cage number and no other path
        // runs.
        if ("".equals(field_CageNum.getText().toString())){//如果是第一次扫描必须是笼号
            if (strScantxt.length() == 8){//笼号必须是8位
                // Characters at index 2 to 6 must parse as a number and the character at index 1
                // must not. For example XY12345Z passes with 12345 and Y, and its first and last
                // characters are not checked. isNumeric() follows BigDecimal rules, so a sign, a
                // decimal point or an exponent in those five characters is also accepted.
                if (isNumeric(strScantxt.substring(2, 7))
                        && !isNumeric(strScantxt.substring(1,2))){
                    field_scan.setText(strScantxt);
                    field_CageNum.setText(strScantxt);
                    field_Status.setText("笼号正确");
                    field_scanbarcode.setText("");//清空下次扫描
                    return;
                }
                // A wrong 8-character scan and a scan of any other length both clear the box and
                // play the failure sound, leaving the cage number empty.
                field_Status.setText("笼号条码识别错误");
                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                field_scanbarcode.setText("");//清空下次扫描
                return;
            }
            field_Status.setText("请先扫描箱号");
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
            field_scanbarcode.setText("");//清空下次扫描
            return;
        }
        // Position of the first space, or -1 when the scan has none; used only for part numbers in
        // the two-scan mode.
        int isAutoDataI = strScantxt.indexOf(" "); //判断是否有空格
        String strDeptName = "本田";
        int isAutoData = area.indexOf(strDeptName);//判断是否是本田
        String strStatus = "零件号条码正确";
        // In this mode store code and part number come from separate scans: a 6-character scan is
        // the store code, and a scan longer than 10 characters after it is the part number.
        if (isAutoData > -1){//如果是本田
            if (strScantxt.length() != 6){//当扫描的条码不是店代码时
                // A part scan before any store code is rejected with k = 0, so it plays the
                // failure sound and sends nothing.
                if ("".equals(field_Guestid.getText().toString())){
                    k = 0;
                    strStatus = "请先扫描店代码";
                }else{
                    k = 1;
                    // Lengths 7 to 10 are neither a store code nor a part number and are rejected.
                    if(strScantxt.length() > 10){
                        if (isAutoDataI > -1){ //有空格时取空格前的零件号
                            // Only the text before the first space is kept and dashes are removed,
                            // for example 12345-ABC-000 XYZ gives 12345ABC000. The length check
                            // above counted the whole scan, space and suffix included.
                            String a = strScantxt.substring(0,isAutoDataI) ;
                            a = a.replace("-", "");
                            a = a.replace(" ", "");
                            field_barcode.setText(a);
                        }else{
                            field_barcode.setText(strScantxt);
                        }
                    }else{
                        k = 0;
                        strStatus = "零件号条码错误";
                    }
                }
            }else{
                // A new store code replaces the old one; Ispost below turns true on this path only
                // if a part number is still shown from an earlier scan.
                field_Guestid.setText(strScantxt);
                k = 1;
                strStatus = "店代码编号正确";
            }
            field_Status.setText(strStatus);
            // Both store code and part number must be shown for a save. For example a store code
            // scan then a part scan give false then true, and since message 4 clears the store
            // code after a save, the next record starts with a store code again.
            if (k == 1 && !"".equals(field_Guestid.getText().toString()) && !"".equals(field_barcode.getText().toString())){
                Ispost = true;
            }else{
                Ispost = false;
            }

        }else{//其他单位
            // In the other mode one scan holds both values: the whole scan is the part number and
            // its first 7 characters are the store code, for example ABCDEFG123 gives store code
            // ABCDEFG.
            field_barcode.setText(strScantxt.toString());
            // Scans shorter than 7 characters stop here with the failure sound and without a save;
            // the part number field has already been set to them.
            if (strScantxt.length() < 7){
                field_Status.setText("店代码长度不足7位，请检查是否正确选择部门！");
                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                return;
            }
            field_Guestid.setText(strScantxt.substring(0, 7));
            k = 1;
            Ispost = true;
        }
        // k is 0 only after a rejection in the two-scan mode; the other mode either returned above
        // or set k to 1.
        if (k == 0){
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
        field_Status.setText(strStatus);
        // Save() reads the fields while it builds the request, so clearing the box below does not
        // change what is sent.
        if (Ispost){
            Save();//保存数据
        }
        field_scanbarcode.setText("");//清空下次扫描
    }

    /**
     * Keeps the cage number and recall date, so the operator can start over within the same cage;
     * the saved-part list and its display are emptied.
     */
    public void clearData(){
        field_scanbarcode.setText("");//清空码框
        field_scan.setText("");//清空扫描框
        field_Guestid.setText("");// 店代码
        field_barcode.setText("");// 零件号
        field_Status.setText("");//扫描信息
        field_List.setText("");//扫描记录
        listBarcode.clear();
        Ispost = false;
    }
    public void initView() {
        btn_post = (Button) findViewById(R.id.btn_post);
        btn_post.setOnClickListener(this);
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
        field_scan = (TextView) findViewById(R.id.field_scan);
        field_CageNum = (TextView) findViewById(R.id.field_CageNum);
        field_RecallDate = (TextView) findViewById(R.id.field_RecallDate);
        field_Guestid = (TextView) findViewById(R.id.field_Guestid);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_Status = (TextView) findViewById(R.id.field_Status);
        field_List = (TextView) findViewById(R.id.field_List);
        spinner_Year = (Spinner)findViewById(R.id.spinner_Year);
        spinner_Mon = (Spinner)findViewById(R.id.spinner_Mon);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {//绑定回车键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean ret = false;
                // Only the key-down half of Enter triggers a scan, so one press gives one scan.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {//由于事件有up和down,所以要过滤
                    // An empty box returns false so the key is handled normally; a non-empty box
                    // is scanned and the key is consumed.
                    if ("".equals(field_scanbarcode.getText().toString())){
                        ret = false;
                    }else{
                        scan();
                        ret = true;
                    }
                }
                return ret;
            }
        });

        // Starts the GetRecallYear() request, so the spinners fill asynchronously after the screen
        // appears.
        initViewSpinner();

    }
    public void Save() {
        // All values go as query-string parameters on the recall URL, with session details from
        // preferences first and the record taken from the display fields after them.
        RequestParams params = new RequestParams(SPUtil.getURL_Recall( this.getApplicationContext() ) );
        params.addQueryStringParameter("action", "RecallBaseScan");
        params.addQueryStringParameter("userid",
                SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        //扫描数据
        params.addQueryStringParameter("CageNum", field_CageNum.getText().toString().replaceAll("\n",""));//箱号
        params.addQueryStringParameter("Code",field_Guestid.getText().toString().replaceAll("\n",""));//店代码
        params.addQueryStringParameter("RecallDate",field_RecallDate.getText().toString().replaceAll("\n",""));//回收日期
        params.addQueryStringParameter("PartNum", field_barcode.getText().toString().replaceAll("\n", ""));//零件号


        params.setMultipart(false);
        // Connection timeout of 1 × 60000 ms, which is one minute.
        params.setConnectTimeout(1 * 60000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException ex) {
                // Cancel and error both keep the exception text for the dialog that messages 991
                // and 992 show.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply does nothing: no message, no sound and no status
                    // change.
                    if (result != null && !result.equals("")) {
                        Log.i(DEBUG_TAG, "result="+result);
                        boolean success = jsonUtil.jsonReturnSuccess(result);
                        String strErrMsg = jsonUtil.jsonReturnStr(result, "errmsg");//返回信息，如报废件、在保件

                        // Two markers in errmsg each pick their own sound, and all three cases
                        // queue message 4 to reset the fields.
                        if (success) {
                            //成功
                            if( strErrMsg.indexOf("报废件") > -1){
                                myHandler.sendEmptyMessage(4);
                                soundPool.play(voicebaofeijian, 1, 1, 1, 0, 1);
                            }
                            else if( strErrMsg.indexOf("在保件") > -1){
                                myHandler.sendEmptyMessage(4);
                                soundPool.play(voicezaibaojian, 1, 1, 1, 0, 1);
                            }else{
                                myHandler.sendEmptyMessage(4);
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            }
                            field_Status.setText(strErrMsg);

                            // Adds at the front, so the list shows the newest part number first,
                            // e.g. saving A then B shows "B" above "A". Message 4 is only queued
                            // above, so its clearing runs when the handler processes it, not at
                            // this point.
                            listBarcode.add(0, new Barcode( field_barcode.getText().toString().replace("\n","")));
                            // Rebuilds the whole display from the list each time, one part number
                            // per line; for example a list of B then A gives B, a newline, then A.
                            // The list keeps growing until clearData().
                            String s = "";
                            for(int k = 0 ;k < listBarcode.size();k++){
                                if (s.equals("")){
                                    s = listBarcode.get(k).getBarcode();
                                }else{
                                    s = s + "\n" + listBarcode.get(k).getBarcode();

                                }
                            }

                            field_List.setText(s);
                        } else {
                            //失败
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                //重新登录
                                myHandler.sendEmptyMessage(995);
                            }else if ("-300".equals(errCode)) {
                                //重复扫描
                                myHandler.sendEmptyMessage(15);
                            }else {
                                myHandler.sendEmptyMessage(990);
                            }
                            // On a failed save the store code and part number stay shown, and only
                            // the box is cleared.
                            field_scanbarcode.setText("");//清空码框
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, including one from the JSON helpers,
                    // leads to message 993 with the exception text.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

        });
    }
    private void initViewSpinner() {
        // The year and month spinners start with only the placeholder, which sits at position 0 in
        // each list.
        spinner_Year = (Spinner) findViewById(R.id.spinner_Year);
        list_Year.add("请选择");
        adapter_Year = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_Year);
        spinner_Year.setAdapter(adapter_Year);
        spinner_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {//第一项为无效数据
                    spinner_Year.setEnabled(false);//禁用组件
                    spinner_Year.setEnabled(true);//启用组件
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch to the spinner's own handling, so the dropdown still
        // opens.
        spinner_Year.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_Mon = (Spinner) findViewById(R.id.spinner_Mon);
        list_Mon.add("请选择");
        adapter_Mon = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_Mon);
        spinner_Mon.setAdapter(adapter_Mon);
        spinner_Mon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position != 0) {//第一项为无效数据
                    spinner_Mon.setEnabled(false);//禁用组件
                    spinner_Mon.setEnabled(true);//启用组件
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_Mon.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Called after both adapters exist, because its callback appends to the lists and notifies
        // those adapters.
        GetRecallYear();
    }

    /**
     * Fills the year and month lists from the open recall periods; each item carries a Year and a Mon.
     */
    public void GetRecallYear() {
        RequestParams params = new RequestParams(SPUtil.getURL_Recall(getApplicationContext()));
        params.addQueryStringParameter("action", "GetRecallYear");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // Any exception while reading data falls through to message 993.
                            JSONArray jsonArray = JSON.parseObject(result).getJSONArray("data");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                String year = jsonArray.getJSONObject(i).getString("Year");
                                String mon = jsonArray.getJSONObject(i).getString("Mon");
                                // Years and months are collected into two separate lists without
                                // duplicates, so entries A/1 and A/2 give years A and months 1 and
                                // 2, and any listed year can be paired with any listed month.
                                if (!list_Year.contains(year)) list_Year.add(year);
                                if (!list_Mon.contains(mon)) list_Mon.add(mon);
                            }
                            // The adapters hold these same list objects, so notifying them is what
                            // makes the spinners show the new items.
                            adapter_Year.notifyDataSetChanged();
                            adapter_Mon.notifyDataSetChanged();
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // -502 sends the login dialog; every other failure code shows 994 with
                            // the server message.
                            myHandler.sendEmptyMessage("-502".equals(jsonUtil.jsonReturnErrCode(result)) ? 995 : 994);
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
     * 判断是否是纯数字，防止发生异常
     */
    public static boolean isNumeric(String str) {
        // Any string BigDecimal can parse counts as numeric, including signs, decimal points and
        // exponents; an empty string or null makes the constructor throw and gives false.
        boolean flag = true;
        try {
            BigDecimal bigDecimal = new BigDecimal(str);
            bigDecimal.toString();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
    /**
     * Created with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread's looper. Callbacks send only a code and leave details in
     * errMsg.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功后返回
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // Sent after each successful save. It clears the store code and part number for
                // the next record; the saved list is kept.
                case 4:
                    messageBox("保存成功");
                    field_scanbarcode.setText("");
                    field_scan.setText("");
                    field_Guestid.setText("");
                    field_barcode.setText("");
                    field_Status.setText("");
                    // Clearing Ispost with the fields means a later scan in the two-scan mode must
                    // supply a fresh store code and part number before another save.
                    Ispost = false;
                    break;
                case 5:
                    messageBox("保存成功");
                    break;
                case 999://提示信息
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 9://数据无效
                    soundPool.play(voiceIdDanhaobutong, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("条码无效")
                            .setMessage("不是同一张运单号不能合并")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Both buttons close the dialog; only 否 also calls clearData(), emptying the store
                // code, part number and saved list while keeping the cage number and date.
                case 15://已经扫描过
                    soundPool.play(voiceIdyisaomiao, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("重复扫描，是否重新打印？")
                            .setMessage(errMsg)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    clearData();
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 990 covers any save failure code other than -502 and -300, and plays the failure
                // sound.
                case 990://弹出对话框显示故障代码
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 991 follows a cancelled request and 992 a request error, from either Save() or
                // GetRecallYear().
                case 991:
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    // 连接服务器错误
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 993 is sent when reading a reply throws; 994 is sent only by GetRecallYear() for
                // a failed reply.
                case 993:
                    // 获取数据失败
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    // 获取数据失败
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 995:
                    // 登陆超时，跳转登陆
                    new AlertDialog.Builder(ActivityRecallScanBaseII.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The button opens the login screen through PopupUtil after
                                    // closing the dialog.
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallScanBaseII.this);
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };
    /**
     * Uses the application context with a short duration, so the toast does not depend on this
     * activity's window.
     */
    private void messageBox(String s){
        Context context = getApplicationContext();
        CharSequence text = s;
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }
}
