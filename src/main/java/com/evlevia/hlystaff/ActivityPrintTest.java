/*
 * Runs a scan-and-merge screen. Each new barcode typed into the search field is checked with the
 * server, and it joins listBarcode only while the server reports the same main waybill number. The
 * collected list is then either saved as one merge request or printed as a label on a Bluetooth
 * printer. The network callbacks mostly set errMsg or awbno and post a numeric code to myHandler,
 * whose switch plays a sound, shows a dialog, updates the list or clears the form. Printer slot 0
 * of DeviceConnFactoryManager is built from the stored MAC in onResume, and connection broadcasts
 * reach receiver, which rewrites btn_connect's text; onClick and the reprint dialog read that text
 * as the connected flag. onResume registers receiver and posts the delayed message that toggles
 * the port through mHandler, and onPause removes that message, closes the ports and unregisters
 * receiver.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener so the three buttons registered in initView all share one onClick
 * switch keyed on view id.
 */
public class ActivityPrintTest extends AppCompatActivity implements View.OnClickListener {

    /**
     * Cached in onResume from DeviceConnFactoryManager.getDeviceConnFactoryManagers(). Only index
     * 0 is read anywhere here, and a null entry there means no printer connection has been built
     * yet.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private PendingIntent mPermissionIntent;
    /**
     * The label doubles as the connection flag: receiver sets it to 断开 on the connected state, and
     * the print paths test startsWith("断开") instead of asking the printer.
     */
    Button btn_connect;//连接
    Button btn_print;//打印
    Button btn_save;//保存
    /**
     * When checked, the next Enter in field_search removes a matching barcode instead of checking
     * a new one.
     */
    CheckBox chk_delete;

    EditText field_search;
    TextView
            field_guestid,//店铺代码
            field_toname,//指定收货人
            field_ctype,//收货人类型
            field_fdest,//城市代码
            field_zfdest,//转发城市代码
            field_awbno,//主单号
            field_barcode,//单号列表
            field_count_barcodes,//条码数量
            field_barcode_new,//新单号
            field_passget,
            field_costtype,
            field_totel,//收货人电话
            field_guestname,//店铺名称
            field_toaddress;//收货人地址

    SoundPool soundPool;

    /**
     * Holds the text for the next myHandler dialog. It is written just before sendEmptyMessage, so
     * the handler shows whatever value is current when it runs.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Main waybill number shared by every barcode accepted into listBarcode. It is empty after
     * clearData, and the first successful check then fixes it.
     */
    String awbno = "";
    /**
     * Filled from the server's Other field and drawn on the label by genMainLabel1. clearData
     * resets it, so it must be printed before the form is cleared.
     */
    String other = "";

    private static final String DEBUG_TAG = "ActivityPrintMerge";

    private static final int CONN_MOST_DEVICES = 0x11;

    /**
     * Message codes for mHandler; PRINTER_COMMAND_ERROR and CONN_PRINTER only show toasts there.
     */
    private static final int CONN_PRINTER = 0x12;

    private static final int PRINTER_COMMAND_ERROR = 0x008;

    /**
     * 模式一
     */
    public static final int printer_lbl = 0;
    private int mPrinterId = 0;
    private UsbManager usbManager;
    private String usbName;
    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * Newest scans are inserted at index 0 by myHandler case 8, so field_barcode lists them newest
     * first. Matching against it is by exact barcode string.
     */
    public List<Barcode> listBarcode = new ArrayList<Barcode>();
    /**
     * Each ID is the sample ID returned by SoundPool.load in initSoundPool and stays 0 until then.
     */
    int voiceIdChenggong = 0;//声音 成功
    int voiceIdChongfusaomiao = 0;//声音 重复扫描
    int voiceIdmeiyoujilu = 0;//声音 没有记录
    int voiceIdsaomiaoshibai = 0;//声音 扫描失败
    int voiceIdyisaomiao = 0;//声音 已扫描
    int voiceIdBeep = 0;//声音 Beep
    int voiceIdDing = 0;//声音 Ding
    int voiceIdDing2 = 0;//声音 Ding2
    int voiceIdshibai = 0;//声音 shibai
    int voiceIdDanhaobutong = 0;//声音 单号不能合并
    int voiceIdMeiyouziliao = 0;//声音 没有资料


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_test);
        jsonUtil = new JsonUtil();
        initView();
        initPermission();
        // The key listener set in initView plays sounds, but only on a key event, which cannot
        // arrive before onCreate returns; loading the pool after initView is therefore enough.
        initSoundPool();
    }

    @Override
    protected void onPause() {
        // Drops the pending connect toggle posted by onResume, so it cannot fire after the ports
        // are closed below.
        mHandler.removeMessages(1);
        try {
            // Each cleanup has its own try block, so a failure while closing ports still lets the
            // receiver be unregistered.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        try {
            // onResume returns before registerReceiver when no MAC is stored. Unregistering a
            // receiver that was never registered throws IllegalArgumentException, and this catch
            // absorbs it.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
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
        if (soundPool != null) {
            // Frees the samples loaded in initSoundPool; any play call after this point would no
            // longer work.
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * 开启端口
     */
    @Override
    public void onResume() {
        super.onResume();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("ActivityPrintMerge");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = 0;
        //初始化DeviceConnFactoryManager
        //蓝牙连接，直连模式
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // Returning here skips building slot 0, registering receiver and posting the connect
        // message, so onPause will find no registered receiver.
        if (mac.equals("")) {
            Toast.makeText(ActivityPrintTest.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds the Bluetooth connection for slot 0 unconditionally on every resume, unlike
        // connectOrDisConnectToDevice, which builds only when slot 0 is null. Opening the port is
        // left to mHandler.
        new DeviceConnFactoryManager.Build()
                .setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .build();
        IntentFilter filter = new IntentFilter();
        // The USB permission case in receiver is not part of this filter.
        filter.addAction("action_connect_state");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        // Registered on every resume and unregistered in onPause, so connection broadcasts are
        // handled only while the screen is in the foreground.
        registerReceiver(receiver, filter);
        // what=1 is handled by mHandler's case 1, not myHandler's. That case opens the port if
        // slot 0 is disconnected and closes it if connected. It runs one second later unless
        // onPause removes it first, and arg1 is not read there.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * 初始化声音
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(1);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
// 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
// 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous and returns a sample ID at once. A play call made before that
        // sample finishes loading produces no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 初始化控件
     */

    public void initView() {
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_save.setEnabled(true);
        field_costtype = (TextView) findViewById(R.id.field_costtype);
        field_passget = (TextView) findViewById(R.id.field_passget);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_guestid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_ctype = (TextView) findViewById(R.id.field_ctype);
        field_ctype.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        field_zfdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_count_barcodes = (TextView) findViewById(R.id.field_count_barcodes);
        // Same "(n)" format that myHandler case 8 and the delete path write after changing
        // listBarcode.
        field_count_barcodes.setText("(0)");
        field_barcode_new = (TextView) findViewById(R.id.field_barcode_new);
        field_barcode_new.setText("");
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_search = (EditText) findViewById(R.id.field_search);
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter key-down is acted on. Every other key, including the Enter key-up,
                // falls through to return false and is not consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field is ignored and the event passed on, so a stray Enter neither
                    // plays a sound nor reaches the server.
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    // Arguments are left and right volume 1, priority 1, loop 0 (play once) and
                    // rate 1. Every prompt in this class uses the same pattern.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Line breaks inside the entry become commas. Both the matching below and
                    // checkBarcode use this rewritten text, so an entry of A, line break, B is
                    // treated as the single code "A,B".
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ","));
                    if (chk_delete.isChecked()) {//勾选了是否删除，
                        boolean blStatus = false;
                        // Removes only the first entry equal to the scanned text. The loop breaks
                        // right after remove, so the shifted indices are never visited.
                        for (int i = 0; i < listBarcode.size(); i++) {
                            if (listBarcode.get(i).getBarcode().equals(field_search.getText().toString())) {
                                listBarcode.remove(i);
                                blStatus = true;//删除单号
                                chk_delete.setChecked(false);//重置
                                break;//若存在，则删除此单号
                            }
                        }
                        // Not found: the error sound plays and myHandler case 999 shows errMsg as
                        // both title and message. The box stays checked, so the next scan is
                        // another delete attempt.
                        if (!blStatus) {
                            errMsg = "列表没有该单号";
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            field_search.setText("");
                            myHandler.sendEmptyMessage(999);
                            return true;
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // Rebuilds the display from listBarcode joined by newlines. For
                            // example, removing B from [C, B, A] gives "C\nA" and "(2)". awbno is
                            // kept even when the list becomes empty.
                            String strBarcode = "";
                            for (int i = 0; i < listBarcode.size(); i++) {
                                if (strBarcode.equals("")) {
                                    strBarcode = listBarcode.get(i).getBarcode();
                                } else {
                                    strBarcode = strBarcode + "\n" + listBarcode.get(i).getBarcode();
                                }
                            }
                            field_barcode.setText(strBarcode);
                            field_count_barcodes.setText("(" + listBarcode.size() + ")");
                            field_search.setText("");
                            return true;
                        }
                    } else {
                        //判断改单号是否已经扫描
                        for (Barcode item : listBarcode) {
                            //若扫描到重复单号，播放语音、清空输入框
                            if (item.getBarcode().equals(field_search.getText().toString())) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                field_search.setText("");
                                return true;
                            }
                        }
                        //调用查询方法
                        checkBarcode();
                        return true;
                    }
                }
                return false;
            }
        });
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_totel.setText("");
        field_guestname = (TextView) findViewById(R.id.field_guestname);
        field_guestname.setText("");
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_toaddress.setText("");
    }

    //清除数据
    public void clearData() {
        // Resets every displayed field plus awbno, other, the saved -300 reply and listBarcode, so
        // the next scan starts a new merge with no main number fixed.
        field_search.setText("");
        field_awbno.setText("");
        field_barcode_new.setText("");
        field_passget.setText("");
        field_costtype.setText("");
        field_fdest.setText("");
        field_zfdest.setText("");
        field_guestid.setText("");
        field_ctype.setText("");
        field_guestname.setText("");
        field_toname.setText("");
        field_totel.setText("");
        field_toaddress.setText("");
        field_barcode.setText("");
        field_count_barcodes.setText("(0)");
        other = "";
        awbno = "";
        str_Checkbarcode_result_for_chonfu = "";
        listBarcode.clear();
    }

    //把单号拆分成list
    public void barcodeStr2List(String barcode_03) {
        // Replaces the list rather than appending to it. Blank pieces from leading or doubled
        // newlines are skipped, so "\nA\n\nB" yields [A, B].
        listBarcode.clear();
        String[] strBarcodes = barcode_03.split("\n");
        for (String item : strBarcodes) {
            if (!"".equals(item)) {
                Barcode aRegionItem = new com.evlevia.hlystaff.model.Barcode(item);
                listBarcode.add(aRegionItem);
            }
        }
    }

    /**
     * Raw reply saved from a -300 check so that the 是 button of the case 15 dialog can read its
     * data array later. It is null until the first such reply, and clearData sets it to "".
     */
    String str_Checkbarcode_result_for_chonfu;

    /**
     * 检查单号
     *
     */
    public void checkBarcode() {
        // The endpoint comes from stored settings. The session fields below (user, area, token,
        // device, version, OS) are the same set that saveData and saveDataAndPrint send.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "CheckMergerBarcode");//action类型
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));//用户名
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));//公司名称
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));//token
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));//设备id
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));//版本号
        params.addQueryStringParameter("client_os", "android");//操作系统
        // The awbno parameter carries the scanned barcode, not the main number; the main number
        // comes back in the reply's awbno field.
        params.addQueryStringParameter("awbno", field_search.getText().toString().replaceAll("\n", ""));//条码
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body is dropped silently: no message is posted, so no
                    // sound, dialog or list change follows.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {//对单号进行校验
                        String resultAwbno = jsonUtil.jsonReturnString(result, "awbno");//调用合并接口返回的awbno
                        // Accepts when the reply's main number matches the one already fixed, or
                        // when none is fixed yet. With awbno "M1", a reply of "M1" posts 8, while
                        // "M2" posts 9 and leaves awbno unchanged.
                        if (resultAwbno.equals(awbno) || awbno.equals("")) {//两次主单号相同或者第一次录入才可以录入到单号列表
                            // Set here, before case 8 adds the barcode, so a later reply is
                            // already compared against this number.
                            awbno = resultAwbno;//赋值主单号
                            myHandler.sendEmptyMessage(8);
                        } else {
                            myHandler.sendEmptyMessage(9);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 opens the login-timeout dialog, and -300 keeps the whole reply for
                        // the reprint dialog of case 15. Any other code shows errMsg under 失败990.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            str_Checkbarcode_result_for_chonfu = result;
                            myHandler.sendEmptyMessage(15);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while parsing or comparing the reply is reported through case
                    // 993 with its message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error posts 992 and a cancellation posts 991. Neither changes awbno
                // or the list, so the same barcode can be scanned again.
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
     * 保存
     *
     */
    public void saveData() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "MergerAndSplit");//action类型
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));//用户名
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));//公司名称
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));//token
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));//设备id
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));//版本号
        params.addQueryStringParameter("client_os", "android");//操作系统
        params.addQueryStringParameter("guestid", field_guestid.getText().toString());//店铺代码
        // The list display is sent comma-joined, so "C\nA" goes out as "C,A", in newest-first
        // order.
        params.addQueryStringParameter("barcode", field_barcode.getText().toString().replaceAll("\n", ","));//单号，不是数量
        params.setMultipart(false);
        // Disables save and print until a callback posts 13, so the same merge cannot be submitted
        // twice while the request is pending.
        myHandler.sendEmptyMessage(12);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // 13 is posted first so the buttons come back even if parsing throws. The
                    // error paths and onFinished post it again, which is harmless because 13 only
                    // re-enables.
                    myHandler.sendEmptyMessage(13);
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {//对单号进行校验
                        // Case 4 toasts success and clears the form, ending this merge.
                        myHandler.sendEmptyMessage(4);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 保存并打印
     *
     */
    public void saveDataAndPrint() {
        // Sends the same request as saveData. A successful reply instead fills the form from the
        // first element of its barcode array and then posts 5, which prints and clears.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "MergerAndSplit");//action类型
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));//用户名
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));//公司名称
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));//token
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));//设备id
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));//版本号
        params.addQueryStringParameter("client_os", "android");//操作系统
        params.addQueryStringParameter("guestid", field_guestid.getText().toString());//店铺代码
        params.addQueryStringParameter("barcode", field_barcode.getText().toString().replaceAll("\n", ","));//单号，不是数量
        params.setMultipart(false);
        myHandler.sendEmptyMessage(12);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    myHandler.sendEmptyMessage(13);
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {//对单号进行校验
                        // Only element 0 is used. An empty array makes getJSONObject throw, which
                        // the catch below reports as 993.
                        JSONObject jsonObjectItem = jsonUtil.jsonReturnArray(result, "barcode").getJSONObject(0);
                        field_awbno.setText(jsonObjectItem.getString("Awbno"));
                        field_barcode_new.setText(jsonObjectItem.getString("Barcode"));
                        field_passget.setText(jsonObjectItem.getString("Pass"));
                        field_costtype.setText(jsonObjectItem.getString("CostType"));
                        field_fdest.setText(jsonObjectItem.getString("Fdest"));
                        field_zfdest.setText(jsonObjectItem.getString("ZFdest"));
                        field_guestid.setText(jsonObjectItem.getString("Guestid"));
                        field_ctype.setText(jsonObjectItem.getString("CType"));
                        field_guestname.setText(jsonObjectItem.getString("GuestName"));
                        field_toname.setText(jsonObjectItem.getString("ToName"));
                        field_totel.setText(jsonObjectItem.getString("ToTel"));
                        field_toaddress.setText(jsonObjectItem.getString("ToAddress"));
                        // Must be set before message 5, because printMerge draws other and
                        // clearData empties it right after.
                        other = jsonObjectItem.getString("Other");
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    public boolean validateData() {
      return true;
    }

    private void messageBox(String message) {
        //提示
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按钮点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save://保存
                if (validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_print://打印
                // Not connected: starts a connect attempt and tells the user; nothing is printed
                // on this press, so the user must press again once the button reads 断开.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    connectOrDisConnectToDevice(true);
                    messageBox("打印机未连接！！！");
                    return;
                }
                if (validateData()) {
                    // Prints the label directly from current state, with no server request.
                    printMerge();
                }
                break;
            case R.id.btn_connect:
                // Toggles the connection: closes the port if slot 0 reports connected, otherwise
                // opens it.
                connectOrDisConnectToDevice(true);
                break;
        }
    }

    /**
     * Created on the main thread with the default looper, so every dialog, sound and widget change
     * posted from the network callbacks runs there. Its codes are request results, not printer
     * states.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AlertDialog alert;
            switch (msg.what) {
                // The server reported the barcode as already handled (-300). 是 rebuilds the form
                // from the saved reply and prints through case 5, and 否 clears everything.
                case 15:
                    soundPool.play(voiceIdyisaomiao, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("重复扫描，是否重新打印？")
                            .setMessage(errMsg)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Checked before reading the saved reply, so an unconnected
                                    // printer leaves the saved reply and the form untouched while
                                    // a connect attempt starts.
                                    if (!btn_connect.getText().toString().startsWith("断开")) {
                                        connectOrDisConnectToDevice(true);
                                        messageBox("打印机未连接！！！");
                                        return;
                                    }
                                    String str_checkbarcode_result = str_Checkbarcode_result_for_chonfu;
                                    // Reads data[0] of the saved reply, whereas saveDataAndPrint
                                    // reads barcode[0] of its own reply. The keys read afterwards
                                    // are the same in both.
                                    JSONObject jsonObjectItem = jsonUtil.jsonReturnArray(str_checkbarcode_result, "data").getJSONObject(0);
                                    field_awbno.setText(jsonObjectItem.getString("Awbno"));
                                    field_barcode_new.setText(jsonObjectItem.getString("Barcode"));
                                    field_passget.setText(jsonObjectItem.getString("Pass"));
                                    field_costtype.setText(jsonObjectItem.getString("CostType"));
                                    field_fdest.setText(jsonObjectItem.getString("Fdest"));
                                    field_zfdest.setText(jsonObjectItem.getString("ZFdest"));
                                    field_guestid.setText(jsonObjectItem.getString("Guestid"));
                                    field_ctype.setText(jsonObjectItem.getString("CType"));
                                    field_guestname.setText(jsonObjectItem.getString("GuestName"));
                                    field_toname.setText(jsonObjectItem.getString("ToName"));
                                    field_totel.setText(jsonObjectItem.getString("ToTel"));
                                    field_toaddress.setText(jsonObjectItem.getString("ToAddress"));
                                    other = jsonObjectItem.getString("Other");
                                    if (!btn_connect.getText().toString().startsWith("断开")) {
                                        connectOrDisConnectToDevice(true);
                                        messageBox("打印机未连接！！！");
                                        return;
                                    }
                                    // Case 5 prints, toasts the new barcode and clears the form,
                                    // including the saved reply.
                                    myHandler.sendEmptyMessage(5);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    clearData();//清空所有数据
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    // 990 is the generic server rejection. Only this case, 9 and 15 play a sound;
                    // the other error dialogs are silent.
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alert.show();
                    break;
                case 991:
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alert.show();
                    break;
                case 992:
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alert.show();
                    break;
                case 993:
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alert.show();
                    break;
                case 994:
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alert.show();
                    break;
                case 995://登陆超时
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Leads to the login screen through PopupUtil without clearing
                                    // the current form first.
                                    PopupUtil.jumpLoginActivity(ActivityPrintTest.this);//跳转到登陆页
                                }
                            })
                            .create();
                    alert.show();
                    break;
                case 999://不存在
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alert.show();
                    break;
                case 9:
                    // The reply's main number differs from awbno. The barcode is rejected,
                    // listBarcode and awbno stay as they were, and the search field is cleared for
                    // the next scan.
                    soundPool.play(voiceIdDanhaobutong, 1, 1, 1, 0, 1);
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("条码无效")
                            .setMessage("不是同一张运单号不能合并")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    alert.show();
                    field_search.setText("");
                    break;
                case 8:
                    // Adds the text still in field_search, not a value from the reply, at the
                    // front. Scanning A and then B shows "B\nA" with count "(2)".
                    listBarcode.add(0, new com.evlevia.hlystaff.model.Barcode(field_search.getText().toString().replace("\n", "")));//封装成实体类存入集合

                    String strBarcode = "";
                    for (int i = 0; i < listBarcode.size(); i++) {
                        if (strBarcode.equals("")) {
                            strBarcode = listBarcode.get(i).getBarcode();
                        } else {
                            strBarcode = strBarcode + "\n" + listBarcode.get(i).getBarcode();
                        }
                    }
                    field_barcode.setText(strBarcode);
                    field_count_barcodes.setText("(" + listBarcode.size() + ")");
                    field_search.setText("");
                    break;
                case 12://保存请求期间禁用按钮
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13://恢复按钮
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                case 5://print
                    // printMerge must run before clearData because genMainLabel1 reads other; the
                    // toast also reads field_barcode_new before it is cleared.
                    printMerge();
                    Toast.makeText(ActivityPrintTest.this, field_barcode_new.getText().toString(), Toast.LENGTH_LONG).show();
                    clearData();//清空所有数据
                    break;
                case 4:
                    messageBox("保存成功");
                    clearData();//清空所有数据
                    break;
                case 1:
                    //成功
                    alert = new AlertDialog.Builder(ActivityPrintTest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    alert.show();
                    break;
            }
        }
    };


    /**
     * 蓝牙连接
     */
    void connectOrDisConnectToDevice(boolean showInfo) {
        mPrinterId = 0;
        final int id = 0;
        //初始化DeviceConnFactoryManager
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(ActivityPrintTest.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds slot 0 only when it is missing, unlike onResume, which builds it on every resume.
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        }

        // Open and close run as thread-pool tasks, off the main thread. The button text changes
        // only later, when receiver gets an action_connect_state broadcast.
        threadPool = ThreadPool.getInstantiation();
        // The state is read once here, so the queued task acts on whatever was true at this
        // moment.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(id);
                }
            });
        } else {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }
    }

    /**
     * 打印
     */
    public void printMerge() {
        // Builds one label and sends its bytes to slot 0 at once. No connection check happens
        // here; the click and reprint paths test btn_connect before reaching it.
        LabelCommand tsc = new LabelCommand();
        genMainLabel1(tsc, LabelCommand.RESPONSE_MODE.OFF, false);

        // getCommand returns the accumulated command bytes in the order they were added, so the
        // setup commands precede the drawing ones.
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }

    /**
     * 打印机标签内容
     *
     * @param tsc
     * @param rm
     * @param cut
     */
    public void genMainLabel1(LabelCommand tsc, LabelCommand.RESPONSE_MODE rm, Boolean cut) {
        //Size：75 mm,50 mm
        tsc.addSize(75, 50);
        // 设置打印间隙
        //Gap：2 mm
        tsc.addGap(2);
        //方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置是否带Response的打印
        tsc.addQueryPrinterStatus(rm);
        // 设置原点坐标
        //Reference：0,0
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        //Cls
        tsc.addCls();
        // 绘制条形码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, "12345678");
        // These texts are literals. The only activity state drawn on this label is other, at the
        // lower left.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合箱号：987");
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "AB868");
        tsc.addBar(360, 90, 200, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "PASSGET");
        //大长方形框
        tsc.addBar(20, 155, 540, 3);
        //到达区
        tsc.addText(150, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "SH");

        //other 左下角
        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, other);
        //小长方形框
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：123,456,789");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：张三");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：广州");
        // 打印标签
        // 参数1：打印的份数
        // 参数2：同一标签的打印数量
        tsc.addPrint(1, 1);

        // The sound and cash-drawer commands are appended after the print command in the same byte
        // stream.
        tsc.addSound(2, 100);
        //打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    // A missing state extra defaults to -1, which matches no branch and leaves the
                    // button unchanged.
                    int type = intent.getIntExtra("state", -1);
                    if (type == 1152) {//已连接
                        // This text is the flag read by onClick and case 15. 连接中 and 连接 both count
                        // as not connected there.
                        btn_connect.setText("断开");
                        Utils.toast(ActivityPrintTest.this, getString(R.string.str_conn_state_connected));
                    } else if (type == 288) {//连接中
                        btn_connect.setText("连接中");
                        Utils.toast(ActivityPrintTest.this, getString(R.string.connecting));
                    } else if (type == 576) {//连接失败
                        btn_connect.setText("连接");
                        Utils.toast(ActivityPrintTest.this, getString(R.string.str_conn_fail));
                    } else if (type == 144) {//已断开
                        btn_connect.setText("连接");
                        Utils.toast(ActivityPrintTest.this, getString(R.string.str_conn_state_disconnect));
                    }
                    break;
                case "com.android.example.USB_PERMISSION":
                    // Synchronized on the receiver itself. The branch only logs whether USB
                    // permission was granted.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {

                                System.out.println("permission ok for device "
                                        + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device "
                                    + usbDevice);
                        }
                    }
                    break;
                // 设备拔出或蓝牙断开时
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                // Both a USB detach and any Bluetooth ACL disconnect go to mHandler case 7, which
                // closes slot 0 only if it still reports connected.
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
            }
        }
    };

    /**
     * Handles printer-connection messages, separate from myHandler. Returning false from this
     * Callback lets Handler's own handleMessage run, and the base Handler's version does nothing.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPrintTest.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityPrintTest.this, getString(R.string.str_cann_printer));
                    break;
                case 7://断开连接
                    // Checks for null and a live connection first, so a disconnect broadcast with
                    // no open port produces no toast.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityPrintTest.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case 10:
                    // Makes sure slot 0 exists and sets the button to 断开 when already connected.
                    // It never opens a port.
                    if (deviceConnFactoryManagers[0] == null) {
                        String mac0 = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (mac0.equals("")) {
                            Toast.makeText(ActivityPrintTest.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(mac0)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                        return false;
                    }
                    return false;
                // Target of the delayed message posted by onResume.
                case 1://连接或断开打印机
                    if (deviceConnFactoryManagers[0] == null) {
                        // Shows the 111 toast and consumes the message without touching the port.
                        Toast.makeText(ActivityPrintTest.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        // The open task is wrapped by threadFactoryBuilder.newThread before it is
                        // queued, while closePort above runs directly on the main thread.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    return false;
                default:
                    return false;
            }
            return false;
        }
    });

    public void initPermission() {
    }

}
