/*
 * Loads one pre-received shipment order by the id passed in the intent. Staff can then assign or
 * return a waybill number, pick the destination, transport mode and cost type, get the chargeable
 * weight and fees from the server, save the order, and print a receipt and one label per piece.
 * Every server call posts to the receive URL and reports back by sending a code to myHandler,
 * which updates the screen on the main thread. errMsg carries text from those callbacks to the
 * dialogs. The loaded order object is the shared state: the validate methods copy screen values
 * into it before each request, and replies write back into it. A bound print service does the
 * printing, and an optional Bluetooth scale thread fills the actual-weight field.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.adapter.SearchDestAdapter;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.model.PreReceiveOrder;
import com.evlevia.hlystaff.services.PrintService;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.util.StringUtils;
import com.evlevia.hlystaff.widget.DecimalEditText;
import com.printer.command.LabelCommand;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own listener for button clicks, fee-field focus, fee-field text changes and
 * transport-mode radio changes, so each callback below branches on the view or group id.
 */
public class ActivityPreReceiveDetail extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Waybill number from the GetNoUseAwbno reply. showAwbno copies it into field_awbno and into
     * order.
     */
    public String awbno = "";
    /**
     * Piece barcodes. barcodeStr2List rebuilds this list from the order's comma list, and getAwbno
     * replaces it with the server's list. genMainLabel reads entry ii-1 for label ii, so it needs
     * at least one entry fewer than the piece count.
     */
    public List<Barcode> listBarcode = new ArrayList<>();
    public int printer_lbl = 0;
    private int mPrinterId = 0;
    EditText editText;
    List<Dest> mDictList;
    JsonUtil jsonUtil;
    /**
     * Text handed from the network callbacks to myHandler's dialogs and toasts. getAwbno also
     * stores the server's awbnocount value here, and code 3 shows that as a toast when it is not
     * empty.
     */
    public String errMsg;
    /**
     * Stays null until FindRecorded returns a row. afterTextChanged and the scale handler test for
     * null. The validate, save and calculation methods use it without a test.
     */
    public PreReceiveOrder order;
    Button btn_save;
    Button btn_print;
    RadioGroup group_passget;
    RadioGroup group_costtype;
    TextView field_id;
    TextView field_awbno;
    TextView field_barcode;
    TextView field_pc;
    TextView field_packing;
    TextView field_frmname;
    TextView field_frmtel;
    TextView field_idnumber;
    TextView field_corporatename;
    TextView field_frmaddress;
    TextView field_toname;
    TextView field_totel;
    TextView field_unitname;
    TextView field_toaddress;
    TextView field_insuranceval;
    TextView field_post;
    TextView field_dfee;
    TextView field_frmplace;
    TextView field_inuser;
    TextView field_idate;
    TextView field_hangtag;
    TextView field_state;
    CheckBox cbk_receipt;
    CheckBox cbk_label;
    EditText field_fdep;
    AutoCompleteTextView field_fdest;
    TextView field_fcost;
    TextView field_tcost;
    EditText field_fweight;
    EditText field_weight;
    DecimalEditText field_volume;
    DecimalEditText field_charge;
    DecimalEditText field_insurancefee;
    DecimalEditText field_packfee;
    DecimalEditText field_groundfee;
    DecimalEditText field_bookfee;
    DecimalEditText field_oilfee;
    DecimalEditText field_deliverfee;
    DecimalEditText field_otherfee;
    TextView field_grossfee;
    DbManager db;
    /**
     * Piece count parsed from field_pc when printing starts. It sets how many main labels are
     * printed and the total in each label's piece text.
     */
    public int page_pcs = 1;
    public int page_print_receipt = 0;
    public int page_print_label = 1;
    /**
     * True while code fills fields in bulk, so that afterTextChanged does not total the fees after
     * every setText. Each method that sets it resets it to false when its fills are done.
     */
    public boolean b_showtext_no_event = false;
    /**
     * Decimal places returned by CalculationCost. It stays 0 until calFee succeeds, so until then
     * calGrossfee shows whole numbers: fees of 12 and 3.4 give "15".
     */
    public int dPoint = 0;
    public int int_DECIMAL_COUNT = 2;

    Button btn_connect;
    Button btn_get_awbno;

    /**
     * RFCOMM socket to the scale. connect creates it; scaleRunnable connects, reads and closes it.
     */
    private BluetoothSocket bluetoothSocket;
    BluetoothDevice scaleDevice;
    private static final String DEBUG_TAG = "PreReceiveDetail";
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private BluetoothAdapter mBluetoothAdapter;
    private PendingIntent mPermissionIntent;
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;
    private String usbName;

    /**
     * Null until conn.onServiceConnected runs. onResume makes that binding only when a printer MAC
     * is stored.
     */
    private PrintService printService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_receive_detail);
        try {
            // Bluetooth address of the scale, saved by the scale settings screen. The default is
            // an empty string, which skips the connect below.
            scale_address = SPUtil.readString(this, "SHARE_SCALE_ADDRESS", "");
        } catch (Exception e) {
        }

        jsonUtil = new JsonUtil();
        // Must run before initView, because initView hands mDictList to the destination suggestion
        // adapter.
        buildDictData();

        initView();

        // Needs group_passget, so it comes after initView. It also checks 空运 by default and loads
        // that mode's cost types.
        initPassget();

        field_id = (TextView) findViewById(R.id.field_id);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // loadData reads the id back from this field and returns at once when it is empty, so the
        // extra must be in place before loadData runs.
        field_id.setText(id);

        // Resets only the header text fields. The destination, weight and fee fields are filled
        // later by showData.
        clearData();

        // Asynchronous. order stays null until the FindRecorded reply reaches myHandler as code 2,
        // which calls showData.
        loadData();
        // the scale chosen in ActivitySettingScale, when the scale is switched on there
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Connects only when the scale option is on and an address is stored. connect returns at
        // once; the socket connect and all reads run on scaleRunnable's thread.
        if (SPUtil.readBoolean(this, "SHARE_USE_BLTH_SCALE", false) && !"".equals(scale_address)) {
            connect(mBluetoothAdapter.getRemoteDevice(scale_address));
        }

    }

    /**
     * Bridges PrintService to the screen. Status values pushed by the service, and the result of
     * the first status query, are wrapped as message 100. This lets myHandler relabel btn_connect
     * on the main thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // A true result from queryStatus(0) is reported as 0x480, which myHandler shows as 断开.
            // The print button checks for that label before it saves. A false result is reported
            // as 0x90, shown as 连接.
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x480;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x90;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Losing the service resets the label to 连接. That also blocks the save-and-print path
            // until status 0x480 arrives again.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 0x90;
            myHandler.sendMessage(msg);
        }
    };


    /**
     * Unbinds under the same stored-MAC test that onResume uses to bind, so binding and unbinding
     * stay paired across each stop and resume.
     */
    protected void onStop() {
        if (!SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            if (conn != null) {
                this.unbindService(conn);
            }
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no printer MAC stored, this resume binds nothing and shows a toast instead. If no
        // earlier bind happened, printService stays null and the connect button only repeats the
        // toast.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }

    private void autoBindPrintService() {
        Intent it = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
        // conn.onServiceConnected.
        this.bindService(it, conn, BIND_AUTO_CREATE);
    }

    /**
     * Main-thread dispatcher. Message 100 carries a printer status in arg1 and only relabels
     * btn_connect. Other codes select an action: 2 order loaded, 3 waybill number fetched, 4
     * saved, 5 saved then print, 6 number returned, 7 weight converted, 8 fees calculated, 9 total
     * only. Codes 990 to 996 show error dialogs, and 995 and 996 lead on to the login screen.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                switch (msg.arg1) {
                    // Only 0x480 gives 断开. 0x90 and 0x240 give 连接, 0x120 gives 连接中, and any other
                    // status leaves the label as it was.
                    case 0x90:
                        btn_connect.setText("连接");
                        break;
                    case 0x120:
                        btn_connect.setText("连接中");
                        break;
                    case 0x240:
                        btn_connect.setText("连接");
                        break;
                    case 0x480:
                        btn_connect.setText("断开");
                        break;
                    default:
                        break;
                }
            } else {
                switch (msg.what) {
                    case 1:
                        // Save confirmation that closes the screen once the user presses 确定.
                        AlertDialog dialog = new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        finish();
                                    }
                                }).create();
                        dialog.show();
                        break;
                    case 2:
                        // Fills every field from order after loadData has stored the first
                        // returned row.
                        showData();
                        break;
                    case 3:
                        // Here errMsg holds the awbnocount value from getAwbno rather than an
                        // error, so a non-empty value is shown as an information toast after the
                        // number is displayed.
                        showAwbno();
                        if (errMsg != null && !"".equals(errMsg)) {
                            Toast.makeText(ActivityPreReceiveDetail.this, errMsg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        messageBox("保存成功");
                        break;
                    case 5:  //保存并打印
                        // Sent after a save from saveDataAndPrintScale or saveDataAndPrint
                        // succeeds. The print button calls the former only while btn_connect reads
                        // 断开, a label set only after the print service has been bound.
                        sendLabelWithResponse();
                        break;
                    case 6: //回收单号
                        // Puts the screen back in the 获取单号 state after CancelGuestAwbno succeeds.
                        // onClick chooses the next action from this label text.
                        btn_get_awbno.setText("获取单号");
                        field_awbno.setText("");
                        field_barcode.setText("");
                        break;
                    case 7: //计算体积重
                        fillCalWeight();
                        break;
                    case 8: //计算运费
                        // fillCalFee writes the returned fees with the event guard on, so
                        // calGrossfee runs once here to total them and refresh the collect amount.
                        fillCalFee();
                        calGrossfee();
                        break;
                    case 9: //金额处理
                        calGrossfee();
                        break;
                    case 990:
                        // 990 means the server refused a save, a weight conversion or a fee
                        // calculation. errMsg holds the server's own message.
                        AlertDialog dialog_990 = new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("保存失败990").setMessage(errMsg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create();
                        dialog_990.show();
                        break;
                    case 991:
                        // 991 comes from a cancelled request, and 992 from onError, where errMsg
                        // names the interface whose call failed.
                        AlertDialog dialog_991 = new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("连接服务器失败991").setMessage(errMsg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create();
                        dialog_991.show();
                        break;
                    case 992:
                        AlertDialog dialog_992 = new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("连接服务器失败992").setMessage(errMsg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create();
                        dialog_992.show();
                        break;
                    case 993:
                        // 993 comes from an exception while handling a reply, with errMsg set to
                        // the exception message. 994 means FindRecorded, GetNoUseAwbno or
                        // CancelGuestAwbno reported failure, or FindRecorded returned no rows.
                        new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("获取数据失败993").setMessage(errMsg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create().show();
                        break;
                    case 994:
                        new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("获取数据失败994").setMessage(errMsg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create().show();
                        break;
                    case 995:
                        // 995 answers error code -502 from any request. Confirming it opens the
                        // login screen.
                        new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("登陆超时995").setMessage("登陆超时,点击“确定”进行登陆")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        PopupUtil.jumpLoginActivity(ActivityPreReceiveDetail.this);
                                    }
                                }).create().show();
                        break;
                    case 996:
                        // 996 is sent when calWeight or calFee gets a successful reply with an
                        // empty data array. It also leads to the login screen.
                        new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("服务器错误996").setMessage("服务器返回数据有误，请联系管理员")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        PopupUtil.jumpLoginActivity(ActivityPreReceiveDetail.this);
                                    }
                                }).create().show();
                        break;
                }
            }
        }
    };

    public void initView() {

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);

        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);
        // The radio buttons are added later by initPassget and reloadCostype. Disabling a
        // RadioGroup does not pass down to its child buttons.
        group_passget.setEnabled(false);
        group_costtype.setEnabled(false);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        btn_get_awbno = (Button) findViewById(R.id.btn_get_awbno);
        btn_get_awbno.setOnClickListener(this);
        findViewById(R.id.btn_cal_fee).setOnClickListener(this);
        findViewById(R.id.btn_cal_weight).setOnClickListener(this);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_pc = (TextView) findViewById(R.id.field_pc);
        field_packing = (TextView) findViewById(R.id.field_packing);
        field_frmname = (TextView) findViewById(R.id.field_frmname);
        field_frmtel = (TextView) findViewById(R.id.field_frmtel);
        field_idnumber = (TextView) findViewById(R.id.field_idnumber);
        field_corporatename = (TextView) findViewById(R.id.field_corporatename);
        field_frmaddress = (TextView) findViewById(R.id.field_frmaddress);
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_unitname = (TextView) findViewById(R.id.field_unitname);
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_insuranceval = (TextView) findViewById(R.id.field_insuranceval);
        field_post = (TextView) findViewById(R.id.field_post);
        field_dfee = (TextView) findViewById(R.id.field_dfee);
        field_frmplace = (TextView) findViewById(R.id.field_frmplace);
        field_inuser = (TextView) findViewById(R.id.field_inuser);
        field_idate = (TextView) findViewById(R.id.field_idate);
        field_hangtag = (TextView) findViewById(R.id.field_hangtag);
        field_state = (TextView) findViewById(R.id.field_state);
        cbk_receipt = (CheckBox) findViewById(R.id.cbk_receipt);
        cbk_label = (CheckBox) findViewById(R.id.cbk_label);

        field_fdep = (EditText) findViewById(R.id.field_fdep);
        field_fdest = (AutoCompleteTextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        // Suggests from the destination list built by buildDictData. With a threshold of 1,
        // suggestions appear after one typed character.
        SearchDestAdapter aa = new SearchDestAdapter(mDictList, this);
        field_fdest.setAdapter(aa);
        field_fdest.setThreshold(1);
        field_fdest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row view carries its own field_fdest text view. Its text becomes both the
                // box text and the order's destination, so a picked suggestion is stored even
                // before validation.
                TextView edText = (TextView) view.findViewById(R.id.field_fdest);
                field_fdest.setText(edText.getText().toString());
                order.setFdest(edText.getText().toString());
            }
        });

        field_fcost = (TextView) findViewById(R.id.field_fcost);
        field_tcost = (TextView) findViewById(R.id.field_tcost);


        field_fweight = (EditText) findViewById(R.id.field_fweight);
        field_weight = (EditText) findViewById(R.id.field_weight);
        field_volume = (DecimalEditText) findViewById(R.id.field_volume);
        field_charge = (DecimalEditText) findViewById(R.id.field_charge);
        field_insurancefee = (DecimalEditText) findViewById(R.id.field_insurancefee);
        field_packfee = (DecimalEditText) findViewById(R.id.field_packfee);
        field_groundfee = (DecimalEditText) findViewById(R.id.field_groundfee);
        field_bookfee = (DecimalEditText) findViewById(R.id.field_bookfee);
        field_oilfee = (DecimalEditText) findViewById(R.id.field_oilfee);
        field_deliverfee = (DecimalEditText) findViewById(R.id.field_deliverfee);
        field_otherfee = (DecimalEditText) findViewById(R.id.field_otherfee);
        field_grossfee = (TextView) findViewById(R.id.field_grossfee);

        // Each edit of these eight fee fields runs afterTextChanged, which totals them into
        // field_grossfee. The weight and volume fields are not watched.
        field_charge.addTextChangedListener(this);
        field_insurancefee.addTextChangedListener(this);
        field_packfee.addTextChangedListener(this);
        field_groundfee.addTextChangedListener(this);
        field_bookfee.addTextChangedListener(this);
        field_oilfee.addTextChangedListener(this);
        field_deliverfee.addTextChangedListener(this);
        field_otherfee.addTextChangedListener(this);


        // 设置数字框焦点监听
        field_charge.setOnFocusChangeListener(this);
        field_insurancefee.setOnFocusChangeListener(this);
        field_packfee.setOnFocusChangeListener(this);
        field_groundfee.setOnFocusChangeListener(this);
        field_bookfee.setOnFocusChangeListener(this);
        field_oilfee.setOnFocusChangeListener(this);
        field_deliverfee.setOnFocusChangeListener(this);
        field_otherfee.setOnFocusChangeListener(this);


    }

    public void clearData() {
        // The header fields are reset under the event guard. Destination, weight and fee fields
        // are not touched here.
        b_showtext_no_event = true;
        field_awbno.setText("");
        field_barcode.setText("");
        field_pc.setText("");
        field_packing.setText("");
        field_frmname.setText("");
        field_frmtel.setText("");
        field_idnumber.setText("");
        field_corporatename.setText("");
        field_frmaddress.setText("");
        field_toname.setText("");
        field_unitname.setText("");
        field_toaddress.setText("");
        field_insuranceval.setText("");
        field_post.setText("");
        field_dfee.setText("");
        field_frmplace.setText("");
        field_inuser.setText("");
        field_idate.setText("");
        field_hangtag.setText("");
        field_state.setText("");
        b_showtext_no_event = false;
    }

    public void showData() {
        // The guard keeps the many fee setText calls below from each triggering calGrossfee.
        // field_grossfee is set directly from the loaded total instead.
        b_showtext_no_event = true;
        field_awbno.setText(order.getAwbno());
        // The order keeps its barcodes as one comma-separated string. The field shows one per
        // line, and listBarcode gets the parsed entries that the labels need.
        field_barcode.setText(order.getBarcode().replace(",", "\n"));
        barcodeStr2List(order.getBarcode());
        field_pc.setText(order.getPc());
        field_packing.setText(order.packing);
        field_frmname.setText(order.getFrmname());
        // Landline with spaces removed, then the mobile number on a second line.
        field_frmtel.setText(order.frmtel.replaceAll(" ", "") + "\n" + order.getMobile());
        field_idnumber.setText(order.getIdnumber());
        field_corporatename.setText(order.getCorporatename());
        field_frmaddress.setText(order.getFrmaddress());
        field_toname.setText(order.getToname());
        field_totel.setText(order.totel.replaceAll(" ", "") + "\n" + order.tomobile.replaceAll(" ", ""));
        field_unitname.setText(order.getUnitname());
        field_toaddress.setText(order.getToaddress());
        field_insuranceval.setText(order.getInsuranceval());
        field_post.setText(order.getPost());
        // For a 到付 order, the amount to collect is the gross fee; any other payment type shows 0.
        // When fees change later, calGrossfee keeps this amount in step.
        if (order.getPost().trim().equals("到付")) {
            field_dfee.setText(order.getGrossfee());
        } else {
            field_dfee.setText("0");
        }
        field_frmplace.setText(order.getFrmplace());
        field_inuser.setText(order.getInuser());
        field_idate.setText(order.getIdate());
        field_hangtag.setText(order.getHangtag());
        field_state.setText(order.getState());

        // The button label doubles as state. With no waybill number it offers 获取单号, otherwise
        // 回收单号, and onClick branches on this text.
        if ("".equals(order.getAwbno())) {
            btn_get_awbno.setText("获取单号");
        } else {
            btn_get_awbno.setText("回收单号");
        }

        field_fdest.setText(order.getFdest());


        field_fdep.setText(order.getFdep());
        field_fweight.setText(order.getFweight());
        // A weight already stored on the order stops the scale read loop, so later readings do not
        // overwrite it.
        if (StringUtils.toFloat(order.getFweight()) > 0) {
            mIsRunning = false;
        }
        field_weight.setText(order.getWeight());
        // A volume that parses to 0 is normalised to the text "0" before it is shown.
        if (StringUtils.toFloat(order.getVolume()) == 0) {
            order.setVolume("0");
        }
        field_volume.setText(order.getVolume());
        field_charge.setText(order.getCharge());
        field_insurancefee.setText(order.getInsurancefee());
        field_packfee.setText(order.getPackfee());
        field_groundfee.setText(order.getGroundfee());
        field_bookfee.setText(order.getBookfee());
        field_oilfee.setText(order.getOilfee());
        field_deliverfee.setText(order.getDeliverfee());
        field_otherfee.setText(order.getOtherfee());
        field_grossfee.setText(order.getGrossfee());
        field_fcost.setText(order.getFcost());
        field_tcost.setText(order.getTcost());


        // initPassget tags each mode button with its own text, so the order's mode finds its
        // button by tag. Checking it fires onCheckedChanged, which rebuilds the cost types. The
        // explicit reloadCostype then rebuilds them again before the order's cost type is checked
        // by tag. If no button matches, the default selection stays.
        RadioButton radioButton = (RadioButton) group_passget.findViewWithTag(order.getTransfe());
        if (radioButton != null) {
            radioButton.setChecked(true);
            reloadCostype(order.getTransfe());
            RadioButton radioButton_cost = (RadioButton) group_costtype.findViewWithTag(order.getTcategory());
            if (radioButton_cost != null) {
                radioButton_cost.setChecked(true);
            }

        }

        b_showtext_no_event = false;

    }

    /**
     * Splits the comma list into Barcode entries. An entry with a colon passes its first two colon
     * parts to the two-argument constructor, so "B1:x,B2" yields Barcode("B1","x") and
     * Barcode("B2"). An empty string still yields one Barcode(""), because split returns one empty
     * element.
     */
    public void barcodeStr2List(String barcodeStr) {
        listBarcode.clear();

        for (String bc : barcodeStr.split(",")) {
            if (bc.contains(":")) {
                listBarcode.add(new Barcode(bc.split(":")[0], bc.split(":")[1]));
            } else {
                listBarcode.add(new Barcode(bc));
            }
        }

    }

    public void initPassget() {

        // Reads the transport modes from the local database that ActivityDownloadData fills.
        DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        try {
            List<PassGet> list_passget = db.selector(PassGet.class).findAll();
            // A null result means the base data is missing. Confirming the dialog opens the
            // download screen and closes this one.
            if (list_passget == null) {
                AlertDialog dialog = new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent it = new Intent(ActivityPreReceiveDetail.this, ActivityDownloadData.class);
                                startActivity(it);
                                finish();
                            }
                        }).create();
                dialog.show();
            } else {
                Map<String, String> mapPassget = new HashMap<>();
                for (PassGet passGet : list_passget) {
                    // Several rows can share one mode, since reloadCostype lists one cost type per
                    // row. The map keeps the first row of each mode, and that row's id becomes the
                    // button id.
                    if (!mapPassget.containsKey(passGet.getPassget())) {
                        mapPassget.put(passGet.getPassget(), passGet.getPassget());
                        RadioButton rb = new RadioButton(this);
                        rb.setText(passGet.getPassget());
                        rb.setTag(passGet.getPassget());
                        rb.setId(passGet.getId());
                        // 空运 is checked by default and its cost types are loaded. This runs before
                        // the listener is attached at the end, so it fires no onCheckedChanged.
                        if ("空运".equals(passGet.getPassget())) {
                            reloadCostype("空运");
                            rb.setChecked(true);
                        }
                        group_passget.addView(rb);
                    }

                }
                group_passget.invalidate();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Attached only after all buttons exist, so the default check above does not call back.
        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the cost-type buttons for one transport mode from the rows whose passget matches,
     * and checks the first. Rows (空运, A) and (空运, B) give buttons A and B with A checked. Each
     * button's tag is its cost-type text, which showData and the validate methods rely on.
     */
    public void reloadCostype(String passget) {
        int k = 0;
        DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        group_costtype.removeAllViews();
        try {
            List<PassGet> list_passget = db.selector(PassGet.class).where("passget", "=", passget).findAll();
            if (list_passget == null) {
                AlertDialog dialog = new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent it = new Intent(ActivityPreReceiveDetail.this, ActivityDownloadData.class);
                                startActivity(it);
                                finish();
                            }
                        }).create();
                dialog.show();
            } else {
                Map<String, String> mapPassget = new HashMap<>();
                for (PassGet passGet : list_passget) {
                    RadioButton rb = new RadioButton(this);
                    rb.setText(passGet.getCosttype());
                    rb.setTag(passGet.getCosttype());
                    rb.setId(passGet.getId());
                    k++;
                    if (k == 1) {
                        rb.setChecked(true);
                    }
                    group_costtype.addView(rb);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        group_costtype.invalidate();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only transport-mode changes matter here; checkedId -1 arrives when the group is cleared.
        // The cost group has no listener during the rebuild. Afterwards this activity listens to
        // it, and the group-id check ignores its changes.
        if (group.getId() == R.id.group_passget) {
            if (checkedId != -1) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                group_costtype.setOnCheckedChangeListener(null);
                reloadCostype(rb.getText().toString());
                group_costtype.setOnCheckedChangeListener(this);
            }
        }
    }

    private void buildDictData() {
        //读取数据库中的目的站信息，存放到mDictList
        mDictList = new ArrayList<Dest>();
        // Keeps the DbManager in the db field. Destinations are sorted by the py column for the
        // suggestion list, and a null result prompts the base-data download.
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        try {
            List<Dest> list = db.selector(Dest.class).orderBy("py").findAll();
            if (list == null) {
                AlertDialog dialog = new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent it = new Intent(ActivityPreReceiveDetail.this, ActivityDownloadData.class);
                                startActivity(it);
                                finish();
                            }
                        }).create();
                dialog.show();
            } else {
                mDictList.addAll(list);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }


    }


    //加载数据
    public void loadData() {
        // Without an order id there is nothing to fetch, so order stays null and most actions
        // below are not usable.
        if ("".equalsIgnoreCase(field_id.getText().toString())) {
            return;
        }

        // Every request in this class sends the same session parameters, read from saved
        // preferences: user name, department area, token, device id, app version and client OS.
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "FindRecorded");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("edtran", "全部");
        // The order id taken from the intent is sent under the name awbno for this action.
        params.addQueryStringParameter("awbno", field_id.getText().toString());

        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    // A null or empty body sends no message, so the screen stays as it is without
                    // any notice.
                    if (data != null && !data.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(data)) { //成功
                            String data_child = jsonUtil.jsonReturnData(data);
                            Log.d("data", "data=" + data_child);
                            List<PreReceiveOrder> list_preReceiveOrder = JSON.parseArray(data_child, PreReceiveOrder.class);

                            // Only the first returned order is used. An empty or missing list is
                            // reported as 994.
                            if (list_preReceiveOrder != null && list_preReceiveOrder.size() > 0) {
                                order = list_preReceiveOrder.get(0);

                                myHandler.sendEmptyMessage(2);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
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
                errMsg = "FindRecorded 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }


            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }


            @Override
            public void onFinished() {
            }
        });

    }


    //获取单号
    public void getAwbno() {
        // Asks the server for unused waybill numbers for the piece count in field_pc. Nothing is
        // sent when the order id is empty.
        if ("".equalsIgnoreCase(field_id.getText().toString())) {
            return;
        }

        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "GetNoUseAwbno");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("pcs", field_pc.getText().toString());
        params.addQueryStringParameter("AwbnoType", "好来运");
        params.addQueryStringParameter("id", field_id.getText().toString());

        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(data)) { //成功
                            String data_child = jsonUtil.jsonReturnData(data);
                            Log.i(DEBUG_TAG, "result=" + data);
                            // The whole reply is parsed a second time to read awbno, Spc and
                            // awbnocount, which sit beside the data array at the top level.
                            JSONObject jsonObjectResult = JSON.parseObject(data);
                            errMsg = jsonObjectResult.getString("awbnocount");
                            if (errMsg == null) {
                                errMsg = "";
                            }

                            awbno = jsonObjectResult.getString("awbno");
                            // Spc is printed in brackets on the first label, where genMainLabel
                            // reads it from order.
                            order.setSpc(jsonObjectResult.getString("Spc"));

                            // Replaces the list object, so entries built by barcodeStr2List are
                            // dropped. Each element of the data array becomes a Barcode.
                            listBarcode = JSON.parseArray(data_child, Barcode.class);
                            // showAwbno then writes awbno into the field and into order and
                            // switches the button to 回收单号.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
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
                errMsg = "GetNoUseAwbno 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }


            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }


            @Override
            public void onFinished() {
            }
        });

    }

    //回收单号
    public void CancelAwbno() {
        if ("".equalsIgnoreCase(field_id.getText().toString())) {
            return;
        }

        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "CancelGuestAwbno");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Only the order id is needed for the server to take the number back.
        params.addQueryStringParameter("id", field_id.getText().toString());

        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(data)) { //成功
                            // On success, code 6 clears the waybill and barcode fields and resets
                            // the button label.
                            myHandler.sendEmptyMessage(6);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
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
                errMsg = "CancelGuestAwbno 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }


            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }


            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * Joins the barcodes one per line. Each entry is prefixed with a newline and the first
     * character is then dropped, so barcodes X and Y give "X\nY". An empty list leaves the field
     * empty.
     */
    public void showAwbno() {
        field_awbno.setText(awbno);
        String strBarcode = "";
        for (Barcode barcode : listBarcode) {
            strBarcode += "\n" + barcode.getBarcode();
        }
        if (!strBarcode.isEmpty()) {
            strBarcode = strBarcode.substring(1);
        }
        field_barcode.setText(strBarcode);
        order.setAwbno(awbno);
        btn_get_awbno.setText("回收单号");
    }

    //保存数据前的数据验证，成功返回true,否则返回false
    public boolean validateData() {
        // Checks only that the waybill number and destination are not empty. On success it copies
        // number, origin, destination, transport mode and cost type into order for the save
        // request. Both radio groups need a checked button, which the defaults from initPassget
        // and reloadCostype provide when their rows exist.
        if ("".equals(field_awbno.getText().toString())) {
            Toast.makeText(this, "单号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(field_fdest.getText().toString())) {
            Toast.makeText(this, "目的站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        order.setAwbno(field_awbno.getText().toString());
        order.setFdep(field_fdep.getText().toString());
        order.setFdest(field_fdest.getText().toString());
        RadioButton rb = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        order.setTransfe(rb.getText().toString());
        RadioButton rb_cost = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        order.setTcategory(rb_cost.getText().toString());

        return true;
    }

    //保存并打印前的数据验证
    public boolean validateDataScale() {
        // Same checks and copies as validateData, for the save-and-print path.
        if ("".equals(field_awbno.getText().toString())) {
            Toast.makeText(this, "单号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(field_fdest.getText().toString())) {
            Toast.makeText(this, "目的站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        order.setAwbno(field_awbno.getText().toString());
        order.setFdep(field_fdep.getText().toString());
        order.setFdest(field_fdest.getText().toString());
        RadioButton rb = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        order.setTransfe(rb.getText().toString());
        RadioButton rb_cost = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        order.setTcategory(rb_cost.getText().toString());

        return true;
    }


    //体积重换算数据处理
    public boolean validateDataCalWeight() {
        // Copies the mode, the cost type and the weight typed in or read from the scale into order
        // for WeightConversion. Always returns true.
        RadioButton rb = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        order.setTransfe(rb.getText().toString());
        RadioButton rb_cost = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        order.setTcategory(rb_cost.getText().toString());

        order.setFweight(field_fweight.getText().toString());

        return true;
    }

    //计算运费前数据处理
    public boolean validateDataCalFee() {
        // Copies what CalculationCost needs into order. order's weight and volume change only on
        // load, after calWeight's reply and here. A save therefore sends the values from those
        // moments, not whatever the fields show now.
        order.setAwbno(field_awbno.getText().toString());
        order.setFdest(field_fdest.getText().toString());
        RadioButton rb = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        order.setTransfe(rb.getText().toString());
        RadioButton rb_cost = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        order.setTcategory(rb_cost.getText().toString());

        order.setWeight(field_weight.getText().toString());
        order.setVolume(field_volume.getText().toString());
        order.setInsurancefee(field_insurancefee.getText().toString());

        return true;
    }


    //保存
    public boolean saveData() {
        // Posts SaveGuestAwbno with destination, mode, cost type, piece count and id. The true
        // result only means the request was sent. Success arrives later as code 4, after order's
        // state is set to 已交运.
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveGuestAwbno");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("fdest", order.getFdest());
        params.addQueryStringParameter("transfe", order.getTransfe());
        params.addQueryStringParameter("tcategory", order.getTcategory());
        params.addQueryStringParameter("pcs", field_pc.getText().toString());
        params.addQueryStringParameter("id", field_id.getText().toString());

        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + data);
                        if (jsonUtil.jsonReturnSuccess(data)) {
                            order.setState("已交运");
                            myHandler.sendEmptyMessage(4);
                        } else { //错误
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean b) {
                errMsg = "SaveGuestAwbno 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

        return true;

    }

    //保存并且打印
    public void saveDataAndPrint() {
        // Same request as saveData, plus the origin typed in field_fdep. Success sends code 5,
        // which starts printing.
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveGuestAwbno");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("fdep", field_fdep.getText().toString());
        params.addQueryStringParameter("fdest", order.getFdest());
        params.addQueryStringParameter("transfe", order.getTransfe());
        params.addQueryStringParameter("tcategory", order.getTcategory());
        params.addQueryStringParameter("pcs", field_pc.getText().toString());
        params.addQueryStringParameter("id", field_id.getText().toString());

        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + data);
                        if (jsonUtil.jsonReturnSuccess(data)) {
                            order.setState("已交运");
                            myHandler.sendEmptyMessage(5);  //保存并打印
                        } else { //错误
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                errMsg = "SaveGuestAwbno 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });


    }

    //保存--电子秤
    public boolean saveDataScale() {
        // Used by the save button. Sends SaveGuestAwbnoForCost with the order's origin,
        // destination, mode, cost type, weights, volume, every fee, the total, both costs and the
        // insured value. The fees come from order as last written by calGrossfee or calFee.
        // Returns true before any reply; a successful reply marks the order 已交运 and sends code 4.
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveGuestAwbnoForCost");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("fdep", order.getFdep());
        params.addQueryStringParameter("fdest", order.getFdest());
        params.addQueryStringParameter("transfe", order.getTransfe());
        params.addQueryStringParameter("tcategory", order.getTcategory());
        params.addQueryStringParameter("fweight", order.getFweight());
        params.addQueryStringParameter("weight", order.getWeight());
        params.addQueryStringParameter("volume", order.getVolume());
        params.addQueryStringParameter("charge", order.getCharge());
        params.addQueryStringParameter("insurancefee", order.getInsurancefee());
        params.addQueryStringParameter("packfee", order.getPackfee());
        params.addQueryStringParameter("groundfee", order.getGroundfee());
        params.addQueryStringParameter("bookfee", order.getBookfee());
        params.addQueryStringParameter("oilfee", order.getOilfee());
        params.addQueryStringParameter("deliverfee", order.getDeliverfee());
        params.addQueryStringParameter("othercharge", order.getOtherfee());
        params.addQueryStringParameter("grossfee", order.getGrossfee());
        params.addQueryStringParameter("fcost", order.getFcost());
        params.addQueryStringParameter("tcost", order.getTcost());
        params.addQueryStringParameter("insurance", order.getInsuranceval());

        params.addQueryStringParameter("pcs", field_pc.getText().toString());
        params.addQueryStringParameter("id", field_id.getText().toString());


        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + data);
                        if (jsonUtil.jsonReturnSuccess(data)) {
                            order.setState("已交运");
                            myHandler.sendEmptyMessage(4);
                        } else { //错误
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean b) {
                errMsg = "SaveGuestAwbnoForCost 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

        return true;

    }

    //保存并且打印--电子秤
    public void saveDataAndPrintScale() {
        // Same request as saveDataScale, used by the print button. Success sends code 5, so
        // sendLabelWithResponse prints from the updated order.
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveGuestAwbnoForCost");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("fdep", order.getFdep());
        params.addQueryStringParameter("fdest", order.getFdest());
        params.addQueryStringParameter("transfe", order.getTransfe());
        params.addQueryStringParameter("tcategory", order.getTcategory());
        params.addQueryStringParameter("fweight", order.getFweight());
        params.addQueryStringParameter("weight", order.getWeight());
        params.addQueryStringParameter("volume", order.getVolume());
        params.addQueryStringParameter("charge", order.getCharge());
        params.addQueryStringParameter("insurancefee", order.getInsurancefee());
        params.addQueryStringParameter("packfee", order.getPackfee());
        params.addQueryStringParameter("groundfee", order.getGroundfee());
        params.addQueryStringParameter("bookfee", order.getBookfee());
        params.addQueryStringParameter("oilfee", order.getOilfee());
        params.addQueryStringParameter("deliverfee", order.getDeliverfee());
        params.addQueryStringParameter("othercharge", order.getOtherfee());
        params.addQueryStringParameter("grossfee", order.getGrossfee());
        params.addQueryStringParameter("fcost", order.getFcost());
        params.addQueryStringParameter("tcost", order.getTcost());
        params.addQueryStringParameter("insurance", order.getInsuranceval());

        params.addQueryStringParameter("pcs", field_pc.getText().toString());
        params.addQueryStringParameter("id", field_id.getText().toString());

        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + data);
                        if (jsonUtil.jsonReturnSuccess(data)) {
                            order.setState("已交运");
                            myHandler.sendEmptyMessage(5);  //保存并打印
                        } else { //错误
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean b) {
                errMsg = "SaveGuestAwbnoForCost 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });


    }

    //体积重换算
    public void calWeight() {
        // Sends the actual weight and transport mode to WeightConversion. The first data element's
        // Weight goes into order, and code 7 shows it in field_weight. An empty data array is
        // treated as a server error (996).
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "WeightConversion");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // validateDataCalWeight copied order's fweight from the field just before this call.
        params.addQueryStringParameter("fweight", order.getFweight());
        params.addQueryStringParameter("transfe", order.getTransfe());
        Log.i(DEBUG_TAG, "test...");
        Log.i(DEBUG_TAG, "url=" + params.getUri());


        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + data);
                        if (jsonUtil.jsonReturnSuccess(data)) { //成功
                            String data_child = jsonUtil.jsonReturnData(data);
                            JSONArray jsonArray = JSON.parseArray(data_child);
                            if (jsonArray != null && jsonArray.size() > 0) {
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                order.setWeight(jsonObject.getString("Weight"));

                                myHandler.sendEmptyMessage(7);
                            } else {
                                myHandler.sendEmptyMessage(996);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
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
                errMsg = "WeightConversion 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }


            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }


            @Override
            public void onFinished() {
            }
        });

    }

    public void fillCalWeight() {
        field_weight.setText(order.getWeight());
    }


    //计算运费
    public void calFee() {
        // Asks CalculationCost for both costs, every fee and the decimal count, for the order's
        // destination, mode, cost type, weights, volume and insured value.
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "CalculationCost");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("fdest", order.getFdest());
        params.addQueryStringParameter("transfe", order.getTransfe());
        params.addQueryStringParameter("tcategory", order.getTcategory());
        params.addQueryStringParameter("fweight", order.getFweight());
        params.addQueryStringParameter("weight", order.getWeight());
        params.addQueryStringParameter("volume", order.getVolume());
        params.addQueryStringParameter("insurance", order.getInsuranceval());
        // Unlike the other requests, the id here comes from order rather than from field_id.
        params.addQueryStringParameter("id", order.getId());


        params.setMultipart(false);  //设置是否使用multipart表单传输
        params.setConnectTimeout(60 * 1000);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + data);
                        if (jsonUtil.jsonReturnSuccess(data)) { //成功
                            String data_child = jsonUtil.jsonReturnData(data);
                            JSONArray jsonArray = JSON.parseArray(data_child);

                            if (jsonArray != null && jsonArray.size() > 0) {
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                order.setFcost(jsonObject.getString("fcost"));
                                order.setTcost(jsonObject.getString("tcost"));
                                order.setCharge(jsonObject.getString("charge"));
                                order.setInsurancefee(jsonObject.getString("insurancefee"));
                                order.setPackfee(jsonObject.getString("packfee"));
                                order.setGroundfee(jsonObject.getString("groundfee"));
                                order.setBookfee(jsonObject.getString("bookfee"));
                                order.setOilfee(jsonObject.getString("oilfee"));
                                order.setDeliverfee(jsonObject.getString("deliverfee"));
                                order.setOtherfee(jsonObject.getString("otherfee"));

                                // getInteger returns an Integer. A reply without dPoint fails the
                                // unboxing into the int field and ends up as code 993 in the catch
                                // below.
                                dPoint = jsonObject.getInteger("dPoint");
                                myHandler.sendEmptyMessage(8);  // 填充数据
                            } else {
                                myHandler.sendEmptyMessage(996);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(data);
                            errMsg = jsonUtil.jsonReturnMsg(data);
                            //数据检测
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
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
                errMsg = "CalculationCost接口调用出错";
                myHandler.sendEmptyMessage(992);
            }


            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }


            @Override
            public void onFinished() {
            }
        });

    }

    public void fillCalFee() {
        // Applies the server's decimal count to the volume and fee fields before filling them.
        // field_fcost and field_tcost are plain text views and get no limit.
        field_volume.setDecimalNumber(dPoint);
        field_otherfee.setDecimalNumber(dPoint);
        field_charge.setDecimalNumber(dPoint);
        field_insurancefee.setDecimalNumber(dPoint);
        field_packfee.setDecimalNumber(dPoint);
        field_groundfee.setDecimalNumber(dPoint);
        field_bookfee.setDecimalNumber(dPoint);
        field_oilfee.setDecimalNumber(dPoint);
        field_deliverfee.setDecimalNumber(dPoint);

        // The guard stops each fee setText from totalling. Code 8 calls calGrossfee once
        // afterwards.
        b_showtext_no_event = true;
        field_fcost.setText(order.getFcost());
        field_tcost.setText(order.getTcost());
        field_charge.setText(order.getCharge());
        field_insurancefee.setText(order.getInsurancefee());
        field_packfee.setText(order.getPackfee());
        field_groundfee.setText(order.getGroundfee());
        field_bookfee.setText(order.getBookfee());
        field_oilfee.setText(order.getOilfee());
        field_deliverfee.setText(order.getDeliverfee());
        field_otherfee.setText(order.getOtherfee());

        b_showtext_no_event = false;
    }


    //计算总费用
    public void calGrossfee() {
        //避免E情况。
        NumberFormat nf = NumberFormat.getInstance();
        // Formatting through NumberFormat keeps large or small floats out of exponent notation and
        // rounds to dPoint places. For example, 12.5 + 3 + 0.456 = 15.956 gives "15.96" with
        // dPoint 2 and "16" with dPoint 0. Grouping is off, so 1234.5 stays "1234.5", the plain
        // number that grossfee is stored and sent as.
        nf.setMaximumFractionDigits(dPoint);
        nf.setGroupingUsed(false);

        // Reads all eight fee fields back into order first, so user edits reach the save requests
        // and the total matches what is on screen.
        order.setCharge(field_charge.getText().toString());
        order.setInsurancefee(field_insurancefee.getText().toString());
        order.setPackfee(field_packfee.getText().toString());
        order.setGroundfee(field_groundfee.getText().toString());
        order.setBookfee(field_bookfee.getText().toString());
        order.setOilfee(field_oilfee.getText().toString());
        order.setDeliverfee(field_deliverfee.getText().toString());
        order.setOtherfee(field_otherfee.getText().toString());

        float grossfee = 0;
        // Sum of the eight fees as a float, each parsed by StringUtils.toFloat. A charge of 10 and
        // an oil fee of 2.5, with the rest at 0, give 12.5, shown as "12.5" when dPoint is 2.
        grossfee = StringUtils.toFloat(order.getCharge()) + StringUtils.toFloat(order.getInsurancefee())
                + StringUtils.toFloat(order.getPackfee()) + StringUtils.toFloat(order.getGroundfee())
                + StringUtils.toFloat(order.getBookfee()) + StringUtils.toFloat(order.getOilfee())
                + StringUtils.toFloat(order.getDeliverfee()) + StringUtils.toFloat(order.getOtherfee());
        String grossfeeStr = nf.format(grossfee);
        order.setGrossfee(grossfeeStr);
        field_grossfee.setText(grossfeeStr);

        // For 到付 orders, the amount to collect follows the new total, both in order's dfee and on
        // screen.
        if ("到付".equals(order.getPost().trim())) {
            order.setDfee(grossfeeStr);
            field_dfee.setText(grossfeeStr);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cal_fee: //按钮-计算运费
                // validateDataCalFee always returns true, so the request goes out at once with
                // whatever the fields hold.
                if (validateDataCalFee()) {
                    calFee();
                }
                break;
            case R.id.btn_cal_weight:  //按钮-体积重
                if (validateDataCalWeight()) {
                    // Stops the scale read loop, so the weight being converted is not overwritten
                    // by new readings.
                    mIsRunning = false;
                    calWeight();
                }
                break;

            case R.id.btn_connect: //按钮-连接
                // Without a stored printer MAC onResume binds no service, so there is nothing to
                // reconnect.
                if (printService == null) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    break;
                }
                printService.reconnect();
                break;

            case R.id.btn_get_awbno: //按钮-获取单号
                // The label set by showData, showAwbno and code 6 decides whether this press
                // returns the current number or requests a new one.
                if (btn_get_awbno.getText().toString().equals("回收单号")) {  // 将单号回收
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("回收单号").setMessage("是否确定回收该单号？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Returns the number to the server. The screen resets only
                                    // when the reply succeeds.
                                    CancelAwbno();
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    dialogInterface.dismiss();
                                }
                            }).create();
                    dialog.show();

                } else {  //获取单号
                    getAwbno();

                }
                break;

            case R.id.btn_save:  //按钮-保存
                // The save button uses the full SaveGuestAwbnoForCost request, not saveData.
                if (validateData()) {  //数据验证通过了
                    saveDataScale();
                }
                break;

            case R.id.btn_print:  //按钮-保存并打印
                // The connect button's label stands in for the printer state. "断开" is shown only
                // after status 0x480. In any other state a reconnect is started, when a print
                // service is bound, and nothing is saved.
                CharSequence btnText = btn_connect.getText();
                if (!btnText.equals("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }

                // Saves first. Printing starts only from code 5, after the server accepts the
                // save.
                if (validateDataScale()) {  //数据验证通过了
                    saveDataAndPrintScale();
                }
                break;
        }

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit of the eight fee fields. Programmatic fills wrapped in
        // b_showtext_no_event are skipped, and so are edits made before the order has loaded.
        if (!b_showtext_no_event && order != null) {
            calGrossfee();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Records the fee field that last gained or lost focus. Every view registered for this
        // listener in initView is one of the fee fields.
        editText = (EditText) view;
    }


    private void messageBox(String s) {
        Toast.makeText(this.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds and sends one TSC job per label: a receipt when its box is checked, then one label
     * per piece when the label box is checked. field_pc must hold an integer. With 3 pieces,
     * labels ii = 0, 1 and 2 carry the waybill number and then the first two listBarcode entries.
     */
    public void sendLabelWithResponse() { //发送标签指令
        page_print_receipt = 0;
        page_print_label = 0;
        page_pcs = Integer.valueOf(field_pc.getText().toString());

        if (cbk_receipt.isChecked()) { //打印收据
            LabelCommand tsc = new LabelCommand();
            genReceipt(tsc);
            // Each job is its own command object, sent to printer 0 of the print service.
            printService.printTSC(0, tsc);

        }

        if (cbk_label.isChecked()) { // 主单--标签

            for (int ii = 0; ii < page_pcs; ii++) {
                LabelCommand tsc = new LabelCommand();
                genMainLabel(tsc, ii);
                printService.printTSC(0, tsc);
            }
        }

    }

    //生成主单标签指令，ii为件序号（0为主单号）
    public void genMainLabel(LabelCommand tsc,int ii) {
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();

        // 绘制一维条形码
        String barcode_temp;
        String spc;
        // Label 0 carries the waybill number with the order's Spc. Label ii ≥ 1 carries
        // listBarcode entry ii-1 with that barcode's Spc. The piece text below reads
        // page_pcs-(ii+1), for example 3-1 on the first of three labels.
        if (ii==0){
            barcode_temp = order.getAwbno();
            spc="("+order.getSpc()+")";
        }else{
            barcode_temp = listBarcode.get(ii-1).getBarcode();
            spc="("+listBarcode.get(ii-1).getSpc()+")";
        }
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, barcode_temp);
        tsc.addText(370, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, order.getGuestCode());
        tsc.addText(500, 30, LabelCommand.FONTTYPE.FONT_10, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, spc);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getTransfe() + "/" + order.getTcategory());
        tsc.addBar(20, 160, 540, 3);

        // With no transit step, the destination is printed alone. Otherwise it is printed as
        // destination(step), and a destination longer than two characters starts further left.
        if ("".equals(order.getTranstep())) {
            tsc.addText(200, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, order.getFdest());
        } else {
            if (order.getFdest().length()>2) {
                tsc.addText(40, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, order.getFdest() + "(" + order.getTranstep() + ")");
            }else{
                tsc.addText(100, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, order.getFdest() + "(" + order.getTranstep() + ")");
            }
        }
        tsc.addBar(20, 245, 540, 3);
        tsc.addText(40, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：");
        // The number line shows order.getAwbno on every label, even when the barcode above is a
        // piece barcode.
        tsc.addText(150, 265, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getAwbno());
        tsc.addText(340, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "件数：");
        tsc.addText(450, 265, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, page_pcs+"-"+(ii+1));

        tsc.addText(40, 305, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：");
        tsc.addText(150, 305, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getToname()+"("+ StringUtils.hidePhonehidePhoneNoNo(order.getTomobile())+","+ StringUtils.hidePhonehidePhoneNoNo(order.getTotel()) +")");
        tsc.addText(40, 345, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：");
        tsc.addText(100, 345, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, order.getToaddress());
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

    }

    //生成收据标签指令
    public void genReceipt(LabelCommand tsc) {
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();

        // Draws a frame: a top rule and two side rules 300 units tall from y 30. The horizontal
        // rules below separate the title, shipment details, sender, recipient and footer rows.
        tsc.addBar(20, 30, 540, 3);  //bar-顶-横线
        tsc.addBar(20, 30, 3, 300);  //bar-竖线
        tsc.addBar(560, 30, 3, 300); //bar-竖线

        // The title line depends on whether the saved department area contains a given text.
        if (SPUtil.readString(this,"SHARE_DEPT_AREA").contains("新陆城配")) {
            tsc.addText(100, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "示例公司甲");
        }else{
            tsc.addText(100, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, "示例公司乙");
        }
        tsc.addBar(20, 105, 540, 3);   //bar-横线

        tsc.addText(40, 115, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号:" + order.getAwbno());
        tsc.addText(260, 115, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "编号:" + order.getId());
        tsc.addText(400, 115, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运输:" + order.getTransfe());
        tsc.addText(40, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "始发站:" + order.getFdep());
        tsc.addText(260, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "保险:" + order.getInsuranceval());
        tsc.addText(400, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "类型:" + order.getTcategory());
        tsc.addText(40, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "目的站:" + order.getFdest());
        tsc.addText(260, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "付款:" + order.getPost());
        tsc.addText(400, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "件数:" + order.getPc());
        tsc.addBar(20, 215, 540, 3);  //bar-横线

        tsc.addText(40, 225, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "发件人:" + order.getFrmname());
        // Sender phone: the landline alone if only it is set, the mobile alone if only it is set,
        // otherwise "mobile/landline". Spaces are removed, so mobile "13 9" and landline "02 1"
        // give "139/021".
        String frmPhone = order.getFrmtel().replace(" ", "");
        if (frmPhone.equals("")) {
            frmPhone = order.getMobile().replace(" ", "");
        } else {
            if (order.getMobile().replace(" ", "").equals("")) {
                frmPhone = order.getFrmtel().replace(" ", "");
            } else {
                frmPhone = order.getMobile().replace(" ", "") + "/" + order.getFrmtel().replace(" ", "") ;
            }
        }
        tsc.addText(220, 225, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "电话:" + frmPhone);
        tsc.addBar(20, 260, 540, 3);  //bar-横线

        tsc.addText(40, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收件人:" + order.getToname());
        // Recipient phone follows the same rule as the sender's.
        String toPhone = order.getTotel().replace(" ", "");
        if (toPhone.equals("")) {
            toPhone = order.getTomobile().replace(" ", "");
        } else {
            if (order.getTomobile().replace(" ", "").equals("")) {
                toPhone = order.getTotel().replace(" ", "");
            } else {
                toPhone = order.getTomobile().replace(" ", "") + "/" + order.getTotel().replace(" ", "") ;
            }
        }
        tsc.addText(220, 270, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "电话:" + toPhone);
        tsc.addText(40, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址:" + order.getToaddress());
        tsc.addBar(20, 330, 540, 3);  //bar-横线


        // The salesperson is the signed-in user, and the time is when the receipt prints, not the
        // order's entry time.
        tsc.addText(40, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "业务员:" + SPUtil.getUserName(this));
        tsc.addText(220, 335, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收件时间:" + DateUtil.getNow());

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

    }


    public void sendLabel() {

    }


    /**
     * Creates an insecure RFCOMM socket with the standard Serial Port Profile UUID and starts
     * scaleRunnable on a new thread, where the blocking connect happens. Errors while creating the
     * socket are only logged.
     */
    private void connect(BluetoothDevice device) {
        try {
            bluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            new Thread(scaleRunnable).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scale input stream, set by scaleRunnable after the socket connects.
     */
    public InputStream inputStream = null;
    /**
     * Keeps the scale read loop going. It is cleared by showData or the scale handler when the
     * order already has a weight, by the volume-weight button and by onDestroy. The loop checks it
     * between bytes, so it ends only after the next byte arrives.
     */
    public boolean mIsRunning = false;
    /**
     * Set after a successful scale connect and cleared on any exception in the reader.
     * scaleHandler shows the failure dialog only while it is false.
     */
    public boolean isConnected = false;
    public StringBuffer sBuffer = new StringBuffer();


    private Runnable scaleRunnable = new Runnable() {
        @SuppressWarnings({"ResultOfMethodCallIgnored"})
        @Override
        public void run() {
            try {
                if (bluetoothSocket != null) {
                    // A socket that already reports connected is not read here; the handler only
                    // shows a toast (code 3).
                    if (!bluetoothSocket.isConnected()) {
                        // Blocks until the scale connects or throws. A throw sends code 2.
                        bluetoothSocket.connect();
                        isConnected = true;

                        if (bluetoothSocket != null) {
                            inputStream = bluetoothSocket.getInputStream();
                            mIsRunning = true;
                        }

                        // 逐字节读取秤数据，字符逆序拼接，遇到"="时发送一次读数
                        String s_before = "";
                        // Each byte is put in front of the text so far, so a reading sent as
                        // "5.21=" becomes "12.5". Each "=" sends the text gathered so far as code
                        // 4 and starts a new reading.
                        while (mIsRunning) {
                            byte[] byteBuf = new byte[1];

                            int bytes = inputStream.read(byteBuf);
                            String s_inp = new String(byteBuf);

                            if (inputStream != null && bytes > 0 && mIsRunning) {
                                if ("=".equals(s_inp)) {
                                    Message message = scaleHandler.obtainMessage();
                                    message.what = 4;
                                    message.obj = s_before;

                                    scaleHandler.sendMessage(message);
                                    s_before = "";
                                } else {
                                    s_before = s_inp + s_before;
                                }
                            }

                        }
                        // Closed only after mIsRunning is cleared and the loop exits.
                        bluetoothSocket.close();

                    } else {
                        Message message = scaleHandler.obtainMessage();
                        message.what = 3;
                        scaleHandler.sendMessage(message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, whether in connecting or in reading, marks the scale disconnected
                // and asks the handler for the failure dialog.
                isConnected = false;

                Message message = scaleHandler.obtainMessage();
                message.what = 2;
                scaleHandler.sendMessage(message);
            }

        }

    };


    Handler scaleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles scale events on the main thread: 2 shows the failure dialog, 3 the
            // already-connected toast, and 4 delivers a new reading.
            switch (msg.what) {
                case 2:
                    if (!isConnected) {
                        AlertDialog dialog = new AlertDialog.Builder(ActivityPreReceiveDetail.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("蓝牙秤连接失败").setMessage("请退出当前界面再重新进入")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create();
                        dialog.show();
                    }
                    break;
                case 3:
                    Toast.makeText(ActivityPreReceiveDetail.this, "蓝牙已连接.", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // Before an order is loaded, every reading is shown. Once loaded, an order
                    // that already has a weight above 0 keeps it and stops the loop; otherwise the
                    // reading is shown.
                    if (order == null) {
                        // The reading is trimmed, its inner newlines are removed, and it is parsed
                        // as a float, so " 0012.50" shows as "12.5". The text must be a valid
                        // number.
                        String testStr = String.valueOf(msg.obj).trim();
                        testStr = testStr.replace("\n", "");
                        Float fWeight = Float.valueOf(testStr);
                        field_fweight.setText(String.valueOf(fWeight));
                    } else {
                        if (StringUtils.toFloat(order.getFweight()) > 0) {
                            mIsRunning = false;
                            field_fweight.setText(order.getFweight());
                        } else {
                            String testStr = String.valueOf(msg.obj).trim();
                            testStr = testStr.replace("\n", "");
                            Float fWeight = Float.valueOf(testStr);
                            field_fweight.setText(String.valueOf(fWeight));
                        }

                    }

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Bluetooth address of the scale, read once in onCreate.
     */
    private String scale_address;

    @Override
    protected void onDestroy() {
        // Lets the reader thread leave its loop and close the socket after its next byte.
        mIsRunning = false;
        super.onDestroy();
    }
}
