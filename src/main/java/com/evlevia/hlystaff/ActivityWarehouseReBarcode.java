/*
 * Screen for looking up a scanned barcode on the depot server and printing a label with a QR code
 * and a 1D barcode for it on a Bluetooth label printer. A scan, from the Enter key or the search
 * button, posts the code to the server. The reply fills the TextViews, and those TextViews are the
 * only source of label content for printLabel. Printer slot 0 of DeviceConnFactoryManager is built
 * from the stored address in onResume, toggled open one second later through mHandler, and closed
 * in onPause. Connection broadcasts set the text of btn_connect, and the print button checks that
 * text before printing. Server failures reach myHandler as numeric codes, with errMsg written
 * first.
 */
package com.evlevia.hlystaff;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.Vector;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseReBarcode extends AppCompatActivity implements View.OnClickListener{
    /**
     * Message codes for mHandler; CONN_PRINTER and PRINTER_COMMAND_ERROR each map to a toast case
     * there.
     */
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final String TAG = "WarehouseReBarcode";

    Button btn_back, btn_search, btn_print, btn_connect;
    TextView lbl_barcode, lbl_brand, lbl_model, lbl_Figure, lbl_Loadindex, lbl_Speedlevel, lbl_Specs, lbl_Batch, lbl_Tyreode, lbl_weight, lbl_volume, lbl_danwei, lbl_area;
    TextView lbl_Sbarcode;
    /**
     * Text printed in the bottom-left corner of every label; it starts empty.
     */
    public String getIndate = "";
    EditText field_barcode;
    private UsbManager usbManager;
    private PendingIntent mPermissionIntent;
    private ThreadPool threadPool;
    /**
     * Text shown by the myHandler dialogs and toasts; each callback writes it before sending its
     * code, so the handler reads the latest failure text.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Index into deviceConnFactoryManagers; it is only ever assigned 0, which matches the
     * hard-coded slot 0 used when building the slot and printing.
     */
    private int mPrinterId = 0;
    private String usbName;
    /**
     * Array fetched in onResume and indexed by mPrinterId in the handlers, so onResume must have
     * run before they touch it.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadFactoryBuilder threadFactoryBuilder;
    public static final int printer_lbl = 0;// 标签打印机
    /**
     * Created in onCreate and released in onDestroy; only voiceIdBeep is played in this class.
     */
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_warehouse_rebarcode);
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView queues message 10 three seconds ahead; that message reads
        // deviceConnFactoryManagers, which onResume fills before then.
        initView();
    }

    /**
     * On API 23 and above, checks the camera permission and requests it with request code 0 if
     * missing; older versions grant permissions at install, so nothing is done.
     */
    public void initPermission() {
        //版本大于23 做权限检查
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = checkSelfPermission(Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                // 没有相机权限，动态申请相机权限
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }


    @Override
    protected void onPause() {
        // Drops a pending delayed connect (message 1 from onResume) so it cannot reopen the port
        // after the screen is paused.
        mHandler.removeMessages(1);
        //断开所有连接
        try {
            // Each step has its own try, so a failure while closing ports still lets the receiver
            // be unregistered.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        //取消广播
        try {
            // unregisterReceiver throws if the receiver was never registered, which happens when
            // onResume found no stored address; the catch absorbs that.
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
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("WarehouseReBarcode");
        // Setup is redone on every resume because onPause closes every port and unregisters the
        // receiver.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        mPrinterId = 0;
        // Slot 0 of the stored addresses gives the printer address; an empty string means none is
        // configured, so no slot is built, no receiver is registered and no connect is scheduled.
        String connectMethodName = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (connectMethodName.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {

            // Builds printer slot 0 for a Bluetooth connection to the stored address; the handlers
            // and printLabel read slot 0 of the manager array afterwards.
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(connectMethodName)
                    .build();
            IntentFilter usbFilter = new IntentFilter();
            usbFilter.addAction("action_connect_state");//连接状态消息（已连接，未连接，正在连接）
            usbFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // The connection state broadcast drives the button label and the print gate; a
            // disconnect or detach closes the port.
            registerReceiver(receiver, usbFilter);
            // 延时连接打印机
            Message message = new Message();
            message.what = 1;
            message.arg1 = 0;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Empty input does nothing, not even the beep.
                if (!"".equals(field_barcode.getText().toString())) {
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    // Only codes longer than 3 characters after stripping newlines are looked up:
                    // "A123" (4) is sent, while "A12" (3) only beeps.
                    if (field_barcode.getText().toString().length() > 3) {
                        lbl_Sbarcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        // GetPrintBarcode reads field_barcode itself, so it must run before the
                        // field is cleared on the next line.
                        GetPrintBarcode();
                        field_barcode.setText("");
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                }
                break;
            case R.id.btn_print:
                // The button text serves as the connection flag: only the connected-state
                // broadcast and message 10 set it to "断开", so printing runs only then.
                if (btn_connect.getText().toString().startsWith("断开")) {
                    printLabel();
                } else

                {
                    // When not connected, this starts a connect attempt and tells the user;
                    // nothing is queued, so print must be pressed again once the button shows
                    // "断开".
                    connectOrDisConnectToDevice(true);
                    messageBox("打印机未连接！！！");
                }
                break;
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the current field_barcode text to the depot URL along with user, token, device and
     * version parameters. On success it copies the returned fields into the TextViews that
     * printLabel reads; failures go to myHandler as codes 991 to 995.
     */
    public void GetPrintBarcode() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "PrinBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));

        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("barcode", field_barcode.getText().toString().replaceAll("\n", ""));

        params.setMultipart(false);
        // Connect timeout of 60000 ms, i.e. one minute.
        params.setConnectTimeout(60000);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // A null or empty reply is ignored: the labels keep their previous values and
                    // no message is shown.
                    if (result != null && !result.equals("")) {
                        boolean sc = jsonUtil.jsonReturnSuccess(result);
                        if (sc) {
                            JSONObject jsonObj = JSON.parseObject(result);
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            int length = jsonArray.size();
                            if (length > 0) {
                                // Each row overwrites the same TextViews, so with several rows the
                                // last row wins; with zero rows the previous values stay.
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);

                                    // Key case differs between fields ("Area", "LoadIndex" against
                                    // "specs", "brand"); a key that is absent gives null, so the
                                    // spelling must match the server reply exactly.
                                    lbl_area.setText(job.getString("Area"));
                                    lbl_Specs.setText(job.getString("specs"));
                                    lbl_brand.setText(job.getString("brand"));
                                    lbl_barcode.setText(job.getString("barcode"));
                                    lbl_model.setText(job.getString("model"));
                                    lbl_Batch.setText(job.getString("batch"));
                                    lbl_Loadindex.setText(job.getString("LoadIndex"));
                                    lbl_Speedlevel.setText(job.getString("SpeedLevel"));
                                    lbl_Tyreode.setText(job.getString("TyreCode"));
                                    lbl_Figure.setText(job.getString("figure"));
                                }
                            }
                        } else {
                            String spath = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "-502" opens dialog 995, whose OK button jumps to the
                            // login screen; any other code shows the server message under 994.
                            if ("-502".equals(spath)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Parsing failures, such as a reply with no "data" array, land here and show
                    // dialog 993 with the exception message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport or server errors show dialog 992; onCancelled below uses 991.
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
     * Binds the views, routes the buttons to onClick, and gives the Enter key on field_barcode the
     * same lookup as btn_search; it then schedules message 10 to refresh the connect button label.
     */
    public void initView() {
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        lbl_area = (TextView) findViewById(R.id.lbl_area);
        lbl_Specs = (TextView) findViewById(R.id.lbl_Specs);
        lbl_Batch = (TextView) findViewById(R.id.lbl_Batch);
        lbl_Loadindex = (TextView) findViewById(R.id.lbl_Loadindex);
        lbl_Speedlevel = (TextView) findViewById(R.id.lbl_Speedlevel);
        lbl_brand = (TextView) findViewById(R.id.lbl_brand);
        lbl_barcode = (TextView) findViewById(R.id.lbl_barcode);
        lbl_model = (TextView) findViewById(R.id.lbl_model);
        lbl_Figure = (TextView) findViewById(R.id.lbl_Figure);
        lbl_Tyreode = (TextView) findViewById(R.id.lbl_Tyreode);
        lbl_Sbarcode = (TextView) findViewById(R.id.lbl_Sbarcode);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        ((TextView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press triggers one lookup
                // instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 判断如果是enter键则进入if
                    if ("".equals(field_barcode.getText().toString())) {
                        // Returning false on empty input lets the Enter key reach the EditText as
                        // usual.
                        return false;
                    } else {
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        // Mirrors the btn_search branch of onClick: the same length rule and the
                        // same order, lookup first and clear second.
                        if (field_barcode.getText().toString().length() > 3) {
                            lbl_Sbarcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                            GetPrintBarcode();
                            field_barcode.setText("");
                        }
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Consuming the key keeps a newline from being inserted into the field
                        // that was just cleared.
                        return true;

                    }
                }
                return false;
            }
        });
        // After 3 s, message 10 builds slot 0 if it is still empty and sets the button to "断开"
        // when the printer is already connected.
        mHandler.sendEmptyMessageDelayed(10, 3000);
    }

    /**
     * Toggles slot mPrinterId from its current state, closing the port if connected and opening it
     * otherwise. Both actions run as ThreadPool tasks so port work stays off the main thread; with
     * no stored address it only shows a toast.
     */
    void connectOrDisConnectToDevice(boolean dis) {

        String connectMethodName = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (connectMethodName.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            // Builds the slot when the array has none yet, so the state check below has an object
            // to query.
            if(deviceConnFactoryManagers[mPrinterId]==null){
                new DeviceConnFactoryManager.Build()
                        .setId(0)
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                        .setMacAddress(connectMethodName)
                        .build();
            }
            threadPool = ThreadPool.getInstantiation();
            if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
                threadPool.addTask(() -> {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(mPrinterId);
                });
            } else {
                threadPool.addTask(() -> {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                });
            }
        }
    }

    /**
     * Builds one label from the current TextView contents and sends it to slot 0 at once; onClick
     * calls it only while btn_connect reads "断开".
     */
    void printLabel() {
        LabelCommand command = new LabelCommand();
        command.addTear(EscCommand.ENABLE.ON);
        // Label of 75 by 50 with a gap of 2, printed in the BACKWARD direction with its reference
        // point at 0,0.
        command.addSize(75, 50);
        command.addGap(2);
        command.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        command.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        command.addReference(0, 0);
        command.addTear(EscCommand.ENABLE.ON);
        // Clears the image buffer before any field is drawn, so everything added after this lands
        // on a fresh label.
        command.addCls();
        // QR payload: the fields joined by ';', with a literal ‘’ entry in the 2nd and 8th
        // positions. E.g. barcode A1, brand B, model M, figure F, specs S, batch 1920, speed H and
        // load 91 give A1;‘’;B;M;F;S;1920;‘’;H;91.
        String cmdStr = lbl_barcode.getText() +";‘’;"+lbl_brand.getText()+";"+ lbl_model.getText()+";"+lbl_Figure.getText()+";"+lbl_Specs.getText()+";"+lbl_Batch.getText()+";‘’;"+lbl_Speedlevel.getText()+";"+lbl_Loadindex.getText();
        // Raw QRCODE command at x 0, y 40, with error-correction level L, cell width 6, mode A and
        // rotation 0; the payload sits in double quotes and the command ends with CRLF.
        String qrcmdstr = "QRCODE 0,40," + LabelCommand.EEC.LEVEL_L + ",6,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + cmdStr + "\"\r\n";

        // Appended as UTF-8 bytes so the ‘’ marks and any Chinese text in the payload keep their
        // encoding.
        command.addStrToCommand(qrcmdstr, "utf-8");
        // Right column at x 240, one line every 40 units from y 50 to y 210: model, specs, figure
        // and batch, then load and speed sharing one line.
        command.addText(240, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "型号:"+lbl_model.getText());
        command.addText(240, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"规格:"+ lbl_Specs.getText());
        command.addText(240, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "花纹:"+lbl_Figure.getText());
        command.addText(240, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "周期:"+lbl_Batch.getText());
        command.addText(240, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "载重:" + lbl_Loadindex.getText() + " 速度:" +lbl_Speedlevel.getText());
        command.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品牌："+ lbl_brand.getText());
        // EAN128 barcode of the code at 240,260, 70 high, with human-readable text disabled; the
        // same code is printed as text at 250,340 instead.
        command.add1DBarcode(240, 260, LabelCommand.BARCODETYPE.EAN128, 70, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, lbl_barcode.getText().toString());
        command.addText(250, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "入库编码：" +lbl_barcode.getText());
        command.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, getIndate);
        // Prints one set of one copy, then appends a beep and a drawer pulse on F5.
        command.addPrint(1, 1);
        command.addSound(2, 100);
        command.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = command.getCommand();
        // Sends through slot 0 directly rather than mPrinterId; both are 0 here.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }


    /**
     * Main-thread dispatcher for printer control; this class sends it codes 1 (toggle), 7 (close
     * after a disconnect broadcast) and 10 (refresh the button label). Returning false lets the
     * Handler's own handleMessage run afterwards, and that does nothing here.
     */
    public Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case PRINTER_COMMAND_ERROR:
                Utils.toast(this, getString(R.string.str_choice_printer_command));
                break;
            case CONN_PRINTER:
                Utils.toast(this, getString(R.string.str_cann_printer));
                break;
            case 1:    //连接或断开打印机
                // With no slot there is nothing to open or close, so it only tells the user and
                // consumes the message.
                if (deviceConnFactoryManagers[mPrinterId] == null) {

                    Toast.makeText(ActivityWarehouseReBarcode.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
                    // Closing runs here on the main thread, while opening goes to ThreadPool so a
                    // Bluetooth connect does not block the UI.
                    deviceConnFactoryManagers[mPrinterId].closePort(mPrinterId);
                } else {
                    ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceConnFactoryManagers[mPrinterId].openPort();
                        }
                    }));
                }
                break;
            case 10:
                // Repeats the build step from onResume in case the slot is still empty after 3 s.
                if ( deviceConnFactoryManagers[0] == null) {
                    String connectMethodName = SPUtil.readMacFromDB(getApplicationContext(), 0);
                    if (connectMethodName.equals("")) {
                        Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(connectMethodName)
                                .build();
                    }
                }
                // Only ever switches the label to "断开"; the broadcast receiver sets the other
                // states.
                if (deviceConnFactoryManagers[0].getConnState()) {
                    btn_connect.setText("断开");
                }
                break;
            case 7:
                // Closes and toasts only when slot 0 exists and reports connected, so a disconnect
                // broadcast for an idle printer does nothing.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                    Utils.toast(this, getString(R.string.str_disconnect_success));
                }
                break;
            default:
                break;
        }
        return false;
    });


    /**
     *监听连接状态
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Runs on the main thread for broadcasts matching the filter from onResume, so it can
        // change btn_connect directly.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Losing the Bluetooth ACL link and detaching USB both become message 7, which
                // closes slot 0 through mHandler.
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                // USB permission result: it only logs whether access was granted for the device.
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {   //允许权限申请
                            if (usbDevice != null) {
                                //用户已授权，可以进行通讯了
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {//拒绝权限申请
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case "action_connect_state":
                    // -1 is used when the broadcast carries no state extra; that value falls to
                    // default and changes nothing.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144:    //未连接
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseReBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:    //连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWarehouseReBarcode.this, getString(R.string.connecting));
                            break;
                        case 576:    //连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseReBarcode.this, getString(R.string.str_conn_fail));
                            break;
                        // Only this state writes "断开", which unlocks printing in onClick; states
                        // 144 and 576 restore "连接".
                        case 1152:    //已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehouseReBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Shows the outcome of server calls, and GetPrintBarcode sends codes 991 to 995. Every case
     * reads errMsg, so the sender must set it first; codes 1 and 995 also act on OK, with 1
     * finishing the screen and 995 opening the login screen.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:    //成功
                    Dialog dialogBase1 = new AlertDialog.Builder(ActivityWarehouseReBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    dialogBase1.show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    Dialog dialog = new AlertDialog.Builder(ActivityWarehouseReBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                    break;
                case 991:
                    Dialog dialog1 = new AlertDialog.Builder(ActivityWarehouseReBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog1.show();
                    break;
                case 992:
                    Dialog dialog2 = new AlertDialog.Builder(ActivityWarehouseReBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog2.show();
                    break;
                case 993:
                    Dialog dialog3 = new AlertDialog.Builder(ActivityWarehouseReBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog3.show();
                    break;
                case 994:
                    Dialog dialog4 = new AlertDialog.Builder(ActivityWarehouseReBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog4.show();
                    break;
                case 995:
                    Dialog dialog5 = new AlertDialog.Builder(ActivityWarehouseReBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReBarcode.this);
                                }
                            }).create();
                    dialog5.show();
                    break;
                case 997:
                    // Codes 997 and 998 differ only in how long the toast stays.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Code 999 uses errMsg as both the title and the message.
                    Dialog dialogBase = new AlertDialog.Builder(ActivityWarehouseReBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialogBase.show();
                    break;
            }

        }
    };

    /**
     * Builds a one-stream pool on the music stream, so at most one sound plays at a time, and
     * loads each sample at priority 1. load returns at once and decoding finishes later, so a play
     * right after startup can be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder spBuilder = new SoundPool.Builder();
        spBuilder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(attrBuilder.build());
        this.soundPool = spBuilder.build();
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
     * Shows the text as a short toast using the application context rather than a dialog.
     */
    private void messageBox(String strMessage) {
        Context context = getApplicationContext();
        CharSequence text = strMessage;
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }


}
