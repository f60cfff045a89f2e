/*
 * Records recall scans by pairing a cage-number barcode with a part-number barcode, posting the
 * pair to a server and printing a label from the reply on a Bluetooth label printer. Scans arrive
 * through the hardware Enter key or the post button and go to scan(), which classifies the code
 * and, once both a cage and a part are held, calls Save(). The HTTP reply fills the result fields
 * and the AwbNo, DTR_NO and DenyReason strings that genMainLabel1 later draws, and failures become
 * what-codes for myHandler to show as dialogs. Printer connection runs through mHandler, the
 * broadcast receiver and the connect button's label, which other code reads as the connected flag.
 * onResume must set up the connection manager and the receiver before the one-second delayed
 * connect, and onPause cancels that message and closes all ports.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.printer.command.LabelCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity for one scanning station; it is its own click listener for the post, test, connect and
 * reset buttons.
 */
public class ActivityRecallScan  extends AppCompatActivity implements View.OnClickListener{

    Button btn_back,btn_reset,btn_save,btn_post,btn_test,btn_connect;
    CheckBox chk_IsPrint;
    EditText field_scanbarcode;
    TextView field_scan,field_BarCode,field_CageNum,field_Status,field_AwbNo,field_DTR_NO,field_DReason;
    /**
     * Values for the last printed or reprinted label: a successful Save or the duplicate-scan
     * dialog sets them, genMainLabel1 reads them, and the test button overwrites the first two.
     */
    public String AwbNo="",DTR_NO="",DenyReason="";
    /**
     * Raw server reply kept from a -300 (duplicate) response so the reprint dialog can parse its
     * data array after the callback has returned.
     */
    String str_Checkbarcode_result_for_chonfu;
    /**
     * Set when a valid cage number is scanned and cleared only by clearData, so several parts can
     * be saved against one cage in turn.
     */
    boolean BoxnoCheck=false;
    /**
     * Set when a part number is accepted; scan() clears it right after Save so the next part must
     * be scanned again.
     */
    boolean BarcodeCheck=false;
    RadioGroup group_action_State;
    JsonUtil jsonUtil;
    /**
     * Written by the HTTP callback just before it posts an error what-code, and read by myHandler
     * as the dialog message.
     */
    public String errMsg;
    private static final String DEBUG_TAG = "RecallScan";
    /**
     * Action type sent as toyotatype; the success callback reads it again to decide whether to
     * print, so it must keep its value until the reply arrives.
     */
    public String post="";
    /**
     * Printer slot index; every assignment shown sets it to 0, and several lambdas hard-code index
     * 0 to match.
     */
    private int mPrinterId = 0;
    private UsbManager usbManager;
    private PendingIntent mPermissionIntent;
    private String usbName;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;

    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    public static final int printer_lbl = 0;

    /**
     * Filled only by barcodeStr2List from newline-separated text.
     */
    public List<Barcode> listBarcode=new ArrayList<Barcode>();
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; 0 until loading has been requested.
     */
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0,voiceIdshibai=0,voiceIdDanhaobutong=0,voiceIdMeiyouziliao=0;
    SoundPool soundPool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initView looks up its widgets, and initView must run
        // before any scan can reach the fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recall_scan);

        jsonUtil=new JsonUtil();

        initView();
        initPermission();
        initSoundPool();
    }

    @Override
    protected void onPause() {
        // Cancels the delayed connect message queued by onResume, so a pause within the first
        // second does not open a port afterwards.
        mHandler.removeMessages(1);
        try{
            DeviceConnFactoryManager.closeAllPort();
        }catch (Exception ex){
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which happens when onResume returned early because no MAC address was
        // stored.
        try{
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        }catch (Exception ex){
            Log.e("unregisterReceiver", "unregisterReceiver 出错");
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the native sound resources; soundPool must not be played after this.
        soundPool.release();
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();

        // Connection setup is redone on every resume because onPause closed all ports.
        usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("RecallScan");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId=0;
        String mac=SPUtil.readMacFromDB(getApplicationContext(),mPrinterId);
        // With no stored MAC address the method stops here, so neither the receiver nor the
        // delayed connect is set up.
        if (mac.equals("")){
            Toast.makeText(ActivityRecallScan.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        new DeviceConnFactoryManager.Build()
                .setId(mPrinterId)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .build();

        // These broadcasts drive the connect button's text, and the rest of the activity treats
        // that text as the connection state.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        registerReceiver(receiver, filter);

        // 延时一秒后再连接打印机
        Message message = new Message();
        // what=1 makes mHandler toggle the port; since onPause closed it, the toggle normally
        // opens it.
        message.what = 1;
        message.arg1 = mPrinterId;
        mHandler.sendMessageDelayed(message, 1000);
    }

    public void initSoundPool(){

        // A single stream means only one prompt sound plays at a time.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();

        // Each load returns the sample ID later passed to play; the file's play calls use volume 1
        // on both channels, priority 1, no loop and normal rate.
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this, R.raw.beep,1);
        voiceIdDing=soundPool.load(this, R.raw.ding,1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2,1);
        voiceIdshibai=soundPool.load(this, R.raw.shibai,1);
        voiceIdDanhaobutong=soundPool.load(this, R.raw.danhaobutong,1);
        voiceIdMeiyouziliao=soundPool.load(this, R.raw.meiyouziliao,1);

        // The listener does nothing; sounds are played by ID without waiting for this callback.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        // The back control is looked up as a TextView and closes the screen directly, bypassing
        // onClick.
        TextView btn = (TextView) findViewById(R.id.btn_back);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(); //退出当前页面
            }
        });
        btn_post=(Button)findViewById(R.id.btn_post);
        btn_post.setOnClickListener(ActivityRecallScan.this);
        btn_test=(Button)findViewById(R.id.btn_test);
        btn_test.setOnClickListener(ActivityRecallScan.this);
        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(ActivityRecallScan.this);
        btn_reset=(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(ActivityRecallScan.this);


        field_scan = (TextView) findViewById(R.id.field_scan);
        field_BarCode = (TextView) findViewById(R.id.field_BarCode);
        field_CageNum = (TextView) findViewById(R.id.field_CageNum);
        field_Status = (TextView)findViewById(R.id.field_Status);
        field_AwbNo=(TextView)findViewById(R.id.field_AwbNo);
        field_DTR_NO = (TextView) findViewById(R.id.field_DTR_NO);
        field_DReason = (TextView) findViewById(R.id.field_DReason);
        group_action_State = (RadioGroup) findViewById(R.id.group_action_State);
        chk_IsPrint = (CheckBox) findViewById(R.id.chk_IsPrint);
        field_scanbarcode=(EditText)findViewById(R.id.field_scanbarcode);
        // Handles scanners that send the code followed by Enter: key code 66 is
        // KeyEvent.KEYCODE_ENTER, and only its ACTION_DOWN triggers a scan, so one key press is
        // not handled twice.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result=false;
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN){
                    // An empty field returns false, leaving the Enter key to default handling and
                    // calling no scan.
                    if("".equals(field_scanbarcode.getText().toString()))return result;;
                    scan();
                    result=true;
                }
                return result;
            }
        });

    }

    /**
     * True when the whole string parses as a BigDecimal, so a sign, a decimal point or an exponent
     * also pass: "123456" and "12E345" are numeric, "12A345" is not. Empty or null input throws
     * inside the try and gives false.
     */
    public static boolean isNumeric(String str){
        try{
            BigDecimal bigDecimal = new BigDecimal(str);
            bigDecimal.toString();
            return true;
        }catch(Exception ex){
            return false;
        }
    }

    public void initPermission(){

    }

    public boolean validateData(){
        boolean result=true;

        return result;
    }

    /**
     * Resetting both flags means the next part number is refused until a cage number is scanned
     * again.
     */
    public void clearData(){
        field_scanbarcode.setText("");
        field_scan.setText("");
        field_BarCode.setText("");
        field_CageNum.setText("");
        field_Status.setText("");
        field_AwbNo.setText("");
        field_DTR_NO.setText("");
        field_DReason.setText("");
        BarcodeCheck=false;
        BoxnoCheck=false;
    }


    public void scan(){
        // The beep plays on every scan, before the code is classified.
        soundPool.play(voiceIdBeep,1, 1,1, 0, 1);
        // Line breaks in scanner input are shown as commas; the code below classifies this whole
        // joined text.
        field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n",","));
        String strScanbarcode=field_scanbarcode.getText().toString();
        field_scan.setText(strScanbarcode);

        //根据条码长度，自动区分是笼号，还是零件号。
        if(strScanbarcode.length()==8){
            //分析的是否是笼号
            String indexcharstr1=strScanbarcode.substring(1,2);
            // A cage number has exactly 8 characters, a non-digit at index 1 and six numeric
            // characters after it; index 0 is not checked. Example: "CA123456" gives "A" (not
            // numeric) and "123456" (numeric), so it is a cage; "C1234567" has "1" at index 1 and
            // is rejected.
            boolean yesNo1= isNumeric(strScanbarcode.substring(2,8));
            boolean yesNo2=isNumeric(indexcharstr1);
            // A valid cage wipes the previous cage, part and server results before it is shown; an
            // 8-character code that fails this test is reported as an error and is never treated
            // as a part number.
            if(yesNo1&&!yesNo2){
                //后六位为数字
                clearData();
                field_scan.setText(strScanbarcode);
                field_CageNum.setText(strScanbarcode);
                field_Status.setText("笼号");
                BoxnoCheck=true;
            }else{
                field_Status.setText("条码识别错误");
            }
        }else if(strScanbarcode.length()>4){
            // Any code longer than 4 characters that is not 8 characters long is a part number,
            // kept only if a cage number is already held.
            if(BoxnoCheck){//先扫描笼号才记录零件号
                field_BarCode.setText(strScanbarcode.toString());
                field_Status.setText("零件号");
                BarcodeCheck=true;
            }else{
                field_Status.setText("请先扫描笼号");
            }

        }else{
            // Codes of 4 characters or fewer fall here.
            field_Status.setText("条码识别错误");
        }

        // The input box is emptied after every scan so the next scanner read starts clean.
        field_scanbarcode.setText("");
        // Save runs as soon as a cage and a part are both held; only the part flag is reset, so
        // the same cage stays active for the next part.
        if(BarcodeCheck&&BoxnoCheck){
                Save();
                BarcodeCheck=false;
        }
    }

    //将当前条码字符串拆分为列表
    public void barcodeStr2List(String strbarcode){
        // Each call replaces the list's contents; blank lines, such as a trailing newline, are
        // skipped.
        listBarcode.clear();
        for (String str: strbarcode.split("\n")) {
            if (!"".equals(str))listBarcode.add(new Barcode(str));
        }
    }

    public void Save(){
        // Session values come from shared preferences; a stale token is reported by the server as
        // error -502, handled below.
        RequestParams params = new RequestParams(SPUtil.getURL_Recall(getApplicationContext()));
        params.addQueryStringParameter("action","RecallToyotaScan");
        params.addQueryStringParameter("userid", SPUtil.readString(ActivityRecallScan.this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(ActivityRecallScan.this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(ActivityRecallScan.this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityRecallScan.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallScan.this)));
        params.addQueryStringParameter("client_os", "android");

        // Cage and part are read back from the display fields, with any newlines removed.
        params.addQueryStringParameter("partnum", field_BarCode.getText().toString().replaceAll("\n",""));
        params.addQueryStringParameter("cagenum", field_CageNum.getText().toString().replaceAll("\n",""));
        // The selected radio button sets the action: rdo_00 sends "2", any other choice sends "1".
        // The callback prints a label only for "2".
        if(group_action_State.getCheckedRadioButtonId()==R.id.rdo_00){
            post="2";
        }else{
            post="1";
        }
        params.addQueryStringParameter("toyotatype", post);
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000); //超时60秒
        // The reply is handled in the callbacks below; errors are passed as what-codes to
        // myHandler, which shows the dialogs.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply is ignored: nothing is shown and the fields keep
                    // their values.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    // On success the returned AwbNo, DTR_NO and DenyReason are shown and copied
                    // into the fields that genMainLabel1 prints.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        field_AwbNo.setText(jsonUtil.jsonReturnString(result,"AwbNo"));
                        field_DTR_NO.setText(jsonUtil.jsonReturnString(result,"DTR_NO"));
                        field_DReason.setText(jsonUtil.jsonReturnString(result,"DenyReason"));
                        AwbNo=field_AwbNo.getText().toString();
                        DTR_NO=field_DTR_NO.getText().toString();
                        DenyReason=field_DReason.getText().toString();
                        field_Status.setText("成功");
                        myHandler.sendEmptyMessage(2);
                        soundPool.play(voiceIdChenggong,1, 1,1, 0, 1);

                        // The connect button shows "断开" only after the receiver has reported a
                        // connected state, so its text serves as the printer-connected test.
                        if(btn_connect.getText().toString().startsWith("断开")){
                            if("2".equals(post))printMerge();
                        }else{
                            // With no connection, mHandler's message 1 starts opening the port and
                            // the method returns before clearing the part field, so the result
                            // stays on screen and no label is printed for this save.
                            mHandler.sendEmptyMessage(1);
                            messageBox("打印机未连接！！！");
                            return;
                        }
                        // Clearing the part, but not the cage, prepares for the next part in the
                        // same cage.
                        field_scanbarcode.setText("");
                        field_BarCode.setText("");
                        field_Status.setText("");
                    }else{
                        // Server error codes choose the dialog: -502 leads to the login screen,
                        // -300 offers a reprint, and any other code shows a generic failure.
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errcode)){//登陆已超时
                            myHandler.sendEmptyMessage(995);
                        }else if ("-300".equals(errcode)){//-300重复扫描
                            // The raw reply is stored first because the dialog for what=15 reads
                            // it when the user confirms the reprint.
                            str_Checkbarcode_result_for_chonfu = result;
                            myHandler.sendEmptyMessage(15);
                        }else {
                            myHandler.sendEmptyMessage(990);
                        }
                        field_scanbarcode.setText("");
                    }

                } catch (Exception e) {
                    // Any exception while handling the reply, including a malformed reply, is
                    // reported as 993 with the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failure is reported as 992, cancellation as 991.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() { }
        });
    }


    private void messageBox(String msg){
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // The Intent is created but not used by any branch.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.btn_connect://连接打印机
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_post:
                scan();
                break;
            case R.id.btn_reset:
                clearData();
                break;
            case R.id.btn_test:
                // Prints a sample label with fixed values; DenyReason keeps whatever the last scan
                // left in it.
                AwbNo="7899023411";
                DTR_NO="43A40_241181";
                printMerge();
                break;
            case R.id.btn_print:
                // Checks the connection through the button text, as the success callback does;
                // when not connected it starts a connect attempt and reports it.
                if(!btn_connect.getText().toString().startsWith("断开")){
                    connectOrDisConnectToDevice(true);
                    messageBox("打印机未连接！！！");
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开或关闭打印机
     */
    void connectOrDisConnectToDevice(boolean isOpen) {
        // The isOpen argument is not read: the call opens the port when closed and closes it when
        // open.
        mPrinterId=0;
        String mac=SPUtil.readMacFromDB(getApplicationContext(),mPrinterId);
        if (mac.equals("")){
            Toast.makeText(ActivityRecallScan.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds the slot-0 manager from the stored MAC only when the array slot is empty.
        if (deviceConnFactoryManagers[mPrinterId]==null) {
            new DeviceConnFactoryManager.Build()
                    .setId(mPrinterId)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                    .setMacAddress(mac)//设置连接的蓝牙mac地址
                    .build();
        }
        // Opening and closing the port are queued on the shared thread pool so Bluetooth I/O does
        // not run on the UI thread; the result arrives later through the action_connect_state
        // broadcast.
        threadPool = ThreadPool.getInstantiation();
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].getConnState()) {//关闭端口
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                }
            });
        } else {//打开端口
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }
    }

    /**
     * 连接状态断开
     */
    private static final int CONN_STATE_DISCONNECT = 0x007;

    /**
     * Handles printer connection messages on the thread that created the activity; its what-codes
     * are separate from myHandler's, so what=1 here means toggle the port, not the success dialog.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                // Code 10 makes sure the slot-0 manager exists and, if it is already connected,
                // sets the button label to the connected text.
                case 10:
                    if (deviceConnFactoryManagers[0] == null) {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (mac.equals("")) {
                            Toast.makeText(ActivityRecallScan.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                                .setMacAddress(mac)//设置连接的蓝牙mac地址
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                // Code 1 is sent by onResume after a one-second delay and by a successful save
                // when not connected; it toggles the port.
                case 1:
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityRecallScan.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Closing runs directly on this thread, while opening is queued on the thread
                    // pool through a named thread from threadFactoryBuilder.
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;

                case CONN_STATE_DISCONNECT://拔掉打印机或断开连接
                    // Closes the port only when a manager exists and reports being connected, so a
                    // second disconnect broadcast does nothing.
                    if (!(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState())) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityRecallScan.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityRecallScan.this, getString(R.string.str_choice_printer_command));
                    break;
                case 18:
                    Utils.toast(ActivityRecallScan.this, getString(R.string.str_cann_printer));
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Builds one label from the current AwbNo, DTR_NO and DenyReason and sends it at once; a
     * missing slot-0 manager gives only a toast.
     */
    public void printMerge(){
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            messageBox("打印机未连接！！！");
            return;
        }
        LabelCommand tsc = new LabelCommand();
        genMainLabel1(tsc, LabelCommand.RESPONSE_MODE.OFF,false);
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }
    public void genMainLabel1(LabelCommand tsc, LabelCommand.RESPONSE_MODE mode, Boolean isMerge){
        // Label of 75 by 50 with a gap of 2; positions below are in printer dots, measured from
        // the reference origin 0,0 set further down.
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(mode);
        tsc.addReference(0,0);
        tsc.addCls();
        // DTR_NO is printed as a Code 128 barcode of height 80 with its human-readable line
        // disabled, so the number is printed again as text just below it.
        tsc.add1DBarcode(50,40, LabelCommand.BARCODETYPE.CODE128,80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,3,8,
                DTR_NO);
        //分别是文本的位置 字体 旋转角度 x的放大 y的放大 还有文本内容
        tsc.addText(70,125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, "DTR_NO：" + DTR_NO);
        //分别是线条的位置   宽度 高度
        tsc.addBar(20,155,540,3);

        //运单号
        tsc.addText(100,185, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_2, AwbNo);
        //分别是线条的位置   宽度 高度
        tsc.addBar(20,270,540,3);

        //描述
        tsc.addText(50,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_1, DenyReason);

        // Prints one set and one copy after the buffer clear and layout above; the sound and
        // cash-drawer commands follow in the same command stream.
        tsc.addPrint(1,1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * The filter registered in onResume adds action_connect_state, USB detach and ACL disconnect.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Runs on the main thread, so it can update the connect button directly.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "android.hardware.usb.action.USB_DEVICE_DETACHED"://USB拔出
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    // A detached USB device or a dropped Bluetooth link both become what=7 on
                    // mHandler, which closes the port if it is still marked connected.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // A missing state extra gives -1, which matches no case and changes nothing.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 576:
                            // These state values set the button label that the save and reprint
                            // paths read as the connection flag: 1152 sets the connected text, 576
                            // and 144 set the connect text, and 288 sets the connecting text.
                            btn_connect.setText("连接");
                            Utils.toast(ActivityRecallScan.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityRecallScan.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityRecallScan.this, getString(R.string.connecting));
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityRecallScan.this, getString(R.string.str_conn_state_disconnect));
                        default:
                            break;
                    }
                    break;
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        // Logs whether the user granted or refused USB permission for the device
                        // in the intent.
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Shows the results of network and save operations on the main thread; each what-code maps to
     * one dialog, toast or sound.
     */
    public final Handler myHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Codes 990 to 994 show errMsg in an error dialog whose title carries the code; only
            // 990 also plays the failure sound.
            if (msg.what==990){
                soundPool.play(voiceIdshibai,1, 1,1, 0, 1);
                new AlertDialog.Builder(ActivityRecallScan.this)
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
            }else if (msg.what==991){
                new AlertDialog.Builder(ActivityRecallScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误991")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); //关闭alertDialog

                            }
                        })
                        .create().show();
            }else if (msg.what==992){
                new AlertDialog.Builder(ActivityRecallScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误992")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); //关闭alertDialog

                            }
                        })
                        .create().show();
            }else if (msg.what==993){
                new AlertDialog.Builder(ActivityRecallScan.this)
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
            }else if (msg.what==994){
                new AlertDialog.Builder(ActivityRecallScan.this)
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
            }else if (msg.what==995){
                //登陆超时，跳转到登陆页
                new AlertDialog.Builder(ActivityRecallScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("登陆超时")
                        .setMessage("登陆超时,点击“确定”进行登陆")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PopupUtil.jumpLoginActivity(ActivityRecallScan.this);
                            }
                        })
                        .create().show();
            }else if (msg.what==999) {
                new AlertDialog.Builder(ActivityRecallScan.this)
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
            }else if (msg.what==15){
                //重複扫描警告提示
                soundPool.play(voiceIdyisaomiao,1, 1,1, 0, 1);
                // Duplicate-scan dialog: "yes" reprints the stored label, "no" clears all scan
                // state.
                new AlertDialog.Builder(ActivityRecallScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("重复扫描，是否重新打印？")
                        .setMessage(errMsg)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //判断打印机是否连接
                                if(!btn_connect.getText().toString().startsWith("断开")){
                                    connectOrDisConnectToDevice(true);
                                    messageBox("打印机未连接！！！");
                                    return;
                                }
                                // Label values come from the first element of the data array in
                                // the stored -300 reply; an empty or missing array throws here,
                                // before anything is printed.
                                JSONObject claim = jsonUtil.jsonReturnArray(str_Checkbarcode_result_for_chonfu, "data").getJSONObject(0);
                                AwbNo=claim.getString("AwbNo");
                                DTR_NO=claim.getString("DTR_NO");
                                DenyReason=claim.getString("DenyReason");
                                //判断打印机是否连接
                                if(!btn_connect.getText().toString().startsWith("断开")){
                                    connectOrDisConnectToDevice(true);
                                    messageBox("打印机未连接！！！");
                                    return;
                                }
                                // Printing is followed by what=5, which shows only the saved toast
                                // and keeps the fields, unlike what=4, which also clears them.
                                printMerge();
                                myHandler.sendEmptyMessage(5);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing also drops the active cage, so a new cage number must
                                // be scanned next.
                                clearData();
                                dialog.dismiss(); //关闭alertDialog
                            }
                        })
                        .create().show();

            }else if (msg.what==4){
                // Clears everything, including the active cage, after the toast.
                messageBox("保存成功");
                clearData();
            }else if (msg.what==5){
                // Keeps all scan state, so the current cage stays active.
                messageBox("保存成功");
            }else if (msg.what==9){
                // Code 9 plays its prompt and shows a dialog saying barcodes from different
                // waybills cannot be merged.
                soundPool.play(voiceIdDanhaobutong,1, 1,1, 0, 1);
                new AlertDialog.Builder(ActivityRecallScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("条码无效")
                        .setMessage("不是同一张运单号不能合并")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); //关闭alertDialog
                            }
                        })
                        .create().show();

            }else if (msg.what==1){
                //消息通知
                new AlertDialog.Builder(ActivityRecallScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("成功")
                        .setMessage("保存成功，请点击\"确定\"返回")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); //关闭alertDialog
                                // Confirming this success dialog closes the whole screen, not just
                                // the dialog.
                                finish(); //退出当前页面
                            }
                        })
                        .create().show();
            }
        }
    };

}
