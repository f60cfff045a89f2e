/*
 * Looks up a product record through a chain of server queries, saves it, and prints a label for it
 * on a Bluetooth label printer. The user sets a date range and taps search to load areas. Picking
 * an area loads order numbers, picking an order number loads models, and picking a model fills the
 * read-only product fields. Each step posts to the depot URL and refills a spinner's backing list.
 * Save posts the filled fields and, on a successful reply, stores the returned barcode, plays a
 * sound and sends the label. Request failures reach myHandler as numeric codes with the text in
 * errMsg; printer link changes arrive through a receiver registered in onResume and are acted on
 * through mHandler, which opens the port on a pool thread.
 */
package com.evlevia.hlystaff;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.printer.command.EscCommand.ENABLE;
import com.printer.command.LabelCommand;
import com.printer.command.LabelCommand.DIRECTION;
import com.printer.command.LabelCommand.FONTTYPE;
import com.printer.command.LabelCommand.MIRROR;
import com.printer.command.LabelCommand.ROTATION;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 仓库
 */
public class ActivityWarehouseMBarcode extends AppCompatActivity implements View.OnClickListener
{

    public static final int printer_lbl = 0;
    private UsbManager usbManager;
    private PendingIntent mPermissionIntent;
    private static final String DEBUG_TAG = "WarehouseMBarcode";
    /**
     * Message codes for mHandler, whose switch also handles CONNECT_STATE (1), CONN_STATE_DISCONN
     * (7) and the literal 10. Any new code must differ from all of them; here 0x008 is 8, 0x12 is
     * 18 and 0x11 is 17.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES = 0x11;
    private String usbName;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    /**
     * Connection managers obtained from DeviceConnFactoryManager and re-read on every onResume.
     * The code here reads this array, and the one returned by getDeviceConnFactoryManagers() in
     * several handlers, only at index mPrinterId.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    /**
     * Reads the success flag, error code, message and barcode out of each server reply. It is
     * created at the end of onCreate and every response callback below uses it, so no request may
     * start before onCreate finishes.
     */
    JsonUtil jsonUtil;
    Button btn_save, btn_print, btn_connect, btn_back, btn_search;
    TextView txt_sdate, txt_edate, field_area, field_indate, field_brand, field_name, field_volume, field_weight, field_danwei,
            field_Specs;
    EditText field_batch;
    /**
     * Result of the last CheckData run. CheckData sets it true, then false when any check fails,
     * and the print branch of onClick reads it right after that call to decide whether Save runs.
     */
    boolean CheckSave = false;

    /**
     * Barcode from the last successful Save reply. printLabel puts it in both a text line and the
     * EAN128 barcode, so it must be set before printLabel is called.
     */
    String Barcode = "";

    /**
     * Index into the connection-manager array. onResume resets it to 0, and every connect,
     * disconnect, state check and print uses this same index.
     */
    private int mPrinterId = 0;// 设置需要操作的打印机

    /**
     * Text for the error dialogs. Each failing callback writes it and then posts a code to
     * myHandler, which reads it only when the message is handled. If two requests fail close
     * together, the dialog for the first code can show the second message.
     */
    public String errMsg;

    /**
     * Backing list for spinner_area. Each successful loadArea reply clears it and puts the
     * placeholder 请选择 at index 0 before the areas. The selection listener returns early on index
     * 0, so picking the placeholder never starts a request.
     */
    private List<String> list_area = new ArrayList<String>();
    private ArrayAdapter<String> adapter_area;
    private Spinner spinner_area;

    /**
     * Order numbers for the chosen area. GetUID refills this list with the same placeholder at
     * index 0, and a selection here drives Getmodel.
     */
    private List<String> list_inorderno = new ArrayList<String>();
    private ArrayAdapter<String> adapter_inorderno;
    private Spinner spinner_inorderno;
    String stype = "";

    /**
     * Models for the chosen order number. Getmodel refills this list with the placeholder at index
     * 0, and picking a new area empties it; a selection here drives GetInfoDataForMaintain.
     */
    private List<String> list_model = new ArrayList<String>();
    private ArrayAdapter<String> adapter_model;
    private Spinner spinner_model;

    @Override
    public void onClick(View v)
    {
        // Routes the buttons that initView registers with this listener. The back button and the
        // two date fields use their own listeners, set in initView.
        switch (v.getId())
        {
            // This branch only runs the field checks and shows their error dialog. No request is
            // sent and nothing is printed from here.
            case R.id.btn_save:
                CheckSave = true;
                CheckData();
                break;
            case R.id.btn_connect:
                // Toggles the printer link: the port is opened when closed and closed when open.
                connectOrDisConnectToDevice(true);//连接蓝牙设备
                break;
            case R.id.btn_print:
                // The button text serves as the connection flag. The receiver and mHandler set it
                // to 断开 only after a connected state is seen, so any other text means not
                // connected. In that case a connect attempt is started and the toast is shown
                // while it runs.
                if (!(btn_connect.getText().toString().startsWith("断开")))
                {
                    connectOrDisConnectToDevice(true);
                    messageBox("打印机未连接！！！");
                    return;
                }
                // The print button runs the field checks in CheckData before Save, and the label
                // prints only after a successful reply.
                CheckData();
                // CheckData has just reset the flag and cleared it on any failed check, so a false
                // value here means its error dialog is already showing.
                if (!CheckSave)
                {
                    return;
                }
                Save();
                break;
            case R.id.btn_search:
                // Search loads the area list for the dates in txt_sdate and txt_edate; the rest of
                // the chain follows from spinner selections.
                loadArea();
                break;
            default:
                break;
        }
    }

    /**
     * On API 23 and above, asks at run time for the camera permission with request code 0. Below
     * that level no request is made here.
     */
    public void initPermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED)
            {
                Log.d(DEBUG_TAG, "READ permission IS NOT granted...");
                //进行权限请求
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            }
            else
                {
                Log.d(DEBUG_TAG, "READ permission is granted...");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order matters. The sound pool must exist before Save can play from it, initView needs
        // the layout set next, and jsonUtil is created last but before any user action can start a
        // request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_mbarcode);
        initSoundPool();//加载声音
        initView();
        initPermission();//相机权限
        jsonUtil = new JsonUtil();
    }

    private void messageBox(String message)
    {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The date field that opened the picker. Both date fields share one click listener and one
     * picker callback, so this records which field the chosen date is written back to.
     */
    TextView textView_for_picker;

    final View.OnClickListener listener_date_range = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // 记下被点击的日期控件，选择日期后回填
            textView_for_picker = (TextView) view;
            // Seeds the picker from the field's current text, parsed with the same yy年MM月dd日
            // pattern that initView writes. The three DateUtil getters read year, month and day
            // from that parsed date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            // A new picker is built on every tap with the shared Datelistener, so its callback
            // writes into textView_for_picker as set just above.
            DatePickerDialog dialog = new DatePickerDialog(ActivityWarehouseMBarcode.this, Datelistener, year, month, day);
            dialog.show();
        }
    };

    /**
     * Date parts shared by the click listener and the picker callback. The picker reports the
     * month zero-based, and updateDate corrects for that when it writes the text.
     */
    private int year;
    private int month;
    private int day;

    private DatePickerDialog.OnDateSetListener Datelistener
            = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // The outer class name is needed for year only, because that parameter shadows the
            // field. Month and day come from parameters with different names.
            ActivityWarehouseMBarcode.this.year = year;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }


        //给TextView控件赋值显示
        private void updateDate()
        {
            // Adds 1 because DatePicker months run from 0 to 11, so a picked month index of 2 is
            // written as 3月. The year is written in full and no part is padded, unlike the
            // two-digit yy年MM月dd日 text that initView puts in the field.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };


    /**
     * Binds the views and their listeners. clearData runs before initViewSpinner because it
     * touches only the text fields; the spinners and their adapters are created afterwards.
     */
    public void initView()
    {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        field_indate = (TextView) findViewById(R.id.field_indate);
        field_area = (TextView) findViewById(R.id.field_area);
        field_brand = (TextView) findViewById(R.id.field_brand);
        field_batch = (EditText) findViewById(R.id.field_batch);
        field_name = (TextView) findViewById(R.id.field_name);
        field_danwei = (TextView) findViewById(R.id.field_danwei);
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_volume = (TextView) findViewById(R.id.field_volume);
        field_Specs = (TextView) findViewById(R.id.field_Specs);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from one day before now to one day after, so the first search
        // covers yesterday through tomorrow.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        clearData();

        initViewSpinner();

    }

    /**
     * Checks the four required inputs in a fixed order and keeps only the last failing message.
     * For example, with both the order number and the product name empty, the dialog names the
     * product name. The area spinner is not checked here.
     */
    public void CheckData()
    {
        // Starts from success so that an earlier failure does not carry over. The block at the end
        // clears the flag again when any check failed.
        CheckSave = true;

        String strmessage = "";

        // A spinner with no items returns null here, and one left on index 0 returns the
        // placeholder; both count as empty.
        if (spinner_inorderno.getSelectedItem() == null ||
                spinner_inorderno.getSelectedItem().toString().equals("请选择"))
        {
            strmessage = "来货单号不能为空!";
        }

        if (spinner_model.getSelectedItem() == null ||
                spinner_model.getSelectedItem().toString().equals("请选择"))
        {
            strmessage = "产品型号不能为空!";
        }

        //批次
        if ("".equals(field_batch.getText().toString()))
        {
            strmessage = "产品周期不能为空！";
        }

        if ("".equals(field_name.getText().toString()))
        {
            strmessage = "产品名称不能为空!";
        }

        // Any message set above marks the data invalid and opens a modal dialog. The caller sees
        // the result through CheckSave.
        if (strmessage != "")
        {

            CheckSave = false;
            new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误")
                    .setMessage(strmessage + ", 请点击\"确定\"返回")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    /**
     * Creates the three cascading spinners. Each listener ignores the placeholder at index 0 and
     * otherwise starts the next lookup: area leads to GetUID, order number to Getmodel, and model
     * to GetInfoDataForMaintain.
     */
    private void initViewSpinner()
    {

        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(ActivityWarehouseMBarcode.this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position == 0)
                {
                    return;
                }

                // A new area invalidates the loaded models and product fields, so the model list
                // is emptied and the form cleared before the order numbers are requested.
                list_model.clear();
                adapter_model.notifyDataSetChanged();
                clearData();
                spinner_area.setEnabled(false);
                GetUID();
                spinner_area.setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down as
        // usual.
        spinner_area.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });

        spinner_inorderno = (Spinner) findViewById(R.id.spinner_inorderno);
        adapter_inorderno = new ArrayAdapter<String>(ActivityWarehouseMBarcode.this, android.R.layout.simple_spinner_item, list_inorderno);
        adapter_inorderno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_inorderno.setAdapter(adapter_inorderno);
        spinner_inorderno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position == 0)
                {
                    return;
                }

                spinner_inorderno.setEnabled(false);
                // Getmodel sends both the chosen order number and the current area selection.
                Getmodel();
                spinner_inorderno.setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        spinner_inorderno.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });

        spinner_model = (Spinner) findViewById(R.id.spinner_model);
        adapter_model = new ArrayAdapter<String>(ActivityWarehouseMBarcode.this, android.R.layout.simple_spinner_item, list_model);
        adapter_model.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_model.setAdapter(adapter_model);
        spinner_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (position == 0)
                {
                    return;
                }

                spinner_model.setEnabled(false);
                // GetInfoDataForMaintain sends the current order number, model and area
                // selections, so all three spinners must hold items when this runs.
                GetInfoDataForMaintain();
                spinner_model.setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        spinner_model.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
    }

    /**
     * Resets the form to empty and disables the display fields; field_batch is not disabled here.
     * field_brand and the spinner lists are left as they are.
     */
    public void clearData()
    {
        field_batch.setText("");
        field_name.setText("");
        field_danwei.setText("");
        field_weight.setText("");
        field_volume.setText("");
        field_Specs.setText("");

        field_indate.setText("");
        field_area.setText("");

        field_name.setEnabled(false);
        field_danwei.setEnabled(false);
        field_weight.setEnabled(false);
        field_volume.setEnabled(false);
        field_Specs.setEnabled(false);

        field_indate.setEnabled(false);
        field_area.setEnabled(false);
    }

    /**
     * Requests the area list for the chosen date range and rebuilds list_area from the data array
     * of the reply. The common parameters (user, department, token, device id, app version and
     * client OS) come from SPUtil and APPUtil, and every request in this class repeats them.
     */
    public void loadArea()
    {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetMaintainArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        //日期
        params.addQueryStringParameter("sdate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));
        params.addQueryStringParameter("edate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));

        params.setMultipart(false);
        // 60000 ms is a one-minute connect timeout; every request here uses the same value.
        params.setConnectTimeout(60000); // 设置超时时间
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try
                {
                    // A null or empty reply is dropped without any message, and the spinner keeps
                    // its old items.
                    if ((result != null) && !result.equals(""))
                    {
                        // The data array is read only after jsonUtil reports success. On failure
                        // the error code picks the dialog: -502 posts 995, which leads to the
                        // login screen, and any other code posts 994.
                        boolean retSuccess = jsonUtil.jsonReturnSuccess(result);

                        if (retSuccess)
                        {
                            JSONObject jsonObject = JSON.parseObject(result);
                            list_area.clear();
                            list_area.add("请选择");
                            //返回的json对象   data key的值
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // With fastjson, a reply without a data key gives null here; the size
                            // check then throws into the catch, which reports 993. An empty array
                            // leaves only the placeholder.
                            if (!(jsonArray.size() <= 0))
                            {
                                for (int i = 0; i < jsonArray.size(); i++)
                                {
                                    JSONObject listobj = jsonArray.getJSONObject(i);
                                    // The pattern trims surrounding whitespace, including the
                                    // full-width space U+3000, only when both ends have some and
                                    // the core is at least two characters. For example, " A01 "
                                    // becomes "A01", but " A01" (nothing trailing) and " A "
                                    // (one-character core) stay as they are.
                                    list_area.add(listobj.getString("mergearea").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                }
                            }
                            adapter_area.notifyDataSetChanged();
                        }
                        else
                            {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errCode))
                            {
                                //登陆超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else
                                {
                                //获取数据失败994
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Exceptions thrown while reading a successful reply, such as a missing key,
                    // land here and show as 993, apart from transport errors (992) and
                    // cancellation (991).
                    errMsg = e.getMessage();

                    //获取数据失败993
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                errMsg = ex.getMessage();

                //获取数据失败992
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex)
            {
                errMsg = cex.getMessage();

                //获取数据失败991
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {
            }
        });
    }

    /**
     * Posts the validated form with the three spinner selections. A successful reply carries the
     * new barcode, and the label is printed straight from the callback. Each spinner must hold a
     * selected item, because each selection's text is read directly.
     */
    public void Save()
    {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveDataForMaintain");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("Mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));

        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // Specs is sent from field_Specs, which GetInfoDataForMaintain fills from the model key of
        // the reply; unit comes from field_danwei.
        params.addQueryStringParameter("Specs", field_Specs.getText().toString());

        params.addQueryStringParameter("weight", field_weight.getText().toString());

        //批次
        params.addQueryStringParameter("Batch", field_batch.getText().toString());

        params.addQueryStringParameter("volume", field_volume.getText().toString());

        params.addQueryStringParameter("name", field_name.getText().toString());
        params.addQueryStringParameter("unit", field_danwei.getText().toString());

        // Fixed record type sent with every save from this screen.
        params.addQueryStringParameter("types", "养护品");

        // uid carries the chosen order number.
        params.addQueryStringParameter("uid", spinner_inorderno.getSelectedItem().toString());

        params.addQueryStringParameter("model", spinner_model.getSelectedItem().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60000); // 设置超时时间
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try
                {
                    if ((result != null) && !result.equals(""))
                    {
                        boolean retSuccess = jsonUtil.jsonReturnSuccess(result);

                        if (retSuccess)
                        {
                            JSONObject jsonObject = JSON.parseObject(result);
                            // Stored before printLabel is called, because the label reads this
                            // field for its barcode and its barcode text line.
                            Barcode = jsonUtil.jsonReturnBarCode(result);
                            // Success sound at full volume on both channels, priority 1, no loop
                            // and normal rate.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // The print button checked the connection before CheckData and Save
                            // ran, and this call sends the label to that printer.
                            printLabel();
                        }
                        else
                            {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errCode))
                            {
                                //登陆超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else
                                {
                                //获取数据失败994
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    errMsg = e.getMessage();

                    //获取数据失败993
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                errMsg = ex.getMessage();

                //获取数据失败992
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex)
            {
                errMsg = cex.getMessage();

                //获取数据失败991
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    /**
     * Loads the order numbers for the chosen area, sent as marea, into list_inorderno.
     */
    public void GetUID()
    {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetInordernoDataForMaintain");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("marea", spinner_area.getSelectedItem().toString());


        params.setMultipart(false);
        params.setConnectTimeout(60000); // 设置超时时间
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try
                {
                    if ((result != null) && !result.equals(""))
                    {
                        boolean retSuccess = jsonUtil.jsonReturnSuccess(result);

                        if (retSuccess)
                        {
                            JSONObject jsonObject = JSON.parseObject(result);
                            // 请选择 goes back at index 0, which the listener skips, as in list_area.
                            list_inorderno.clear();
                            list_inorderno.add("请选择");
                            //返回的json对象   data key的值
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (!(jsonArray.size() <= 0))
                            {
                                for (int i = 0; i < jsonArray.size(); i++)
                                {
                                    JSONObject listobj = jsonArray.getJSONObject(i);
                                    // Same trimming as for the area names in loadArea.
                                    list_inorderno.add(listobj.getString("inorderno").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                }
                            }
                            adapter_inorderno.notifyDataSetChanged();
                        }
                        else
                            {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errCode))
                            {
                                //登陆超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else
                                {
                                //获取数据失败994
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    errMsg = e.getMessage();

                    //获取数据失败993
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                errMsg = ex.getMessage();

                //获取数据失败992
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex)
            {
                errMsg = cex.getMessage();

                //获取数据失败991
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {
            }
        });
    }

    /**
     * Loads the models for the chosen order number and area into list_model, and fills the area
     * and in-date display fields from the same rows.
     */
    public void Getmodel()
    {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetModelDataForMaintain");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("inorderno", spinner_inorderno.getSelectedItem().toString());
        params.addQueryStringParameter("marea", spinner_area.getSelectedItem().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60000); // 设置超时时间
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try
                {
                    if ((result != null) && !result.equals(""))
                    {
                        boolean retSuccess = jsonUtil.jsonReturnSuccess(result);

                        if (retSuccess)
                        {
                            JSONObject jsonObject = JSON.parseObject(result);
                            list_model.clear();
                            list_model.add("请选择");
                            //返回的json对象   data key的值
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (!(jsonArray.size() <= 0))
                            {
                                for (int i = 0; i < jsonArray.size(); i++)
                                {
                                    JSONObject listobj = jsonArray.getJSONObject(i);
                                    // These two fields are overwritten on each row. With three
                                    // rows they show the third row's area and date, while
                                    // list_model gains three models after the placeholder.
                                    field_area.setText(listobj.getString("area").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                    field_indate.setText(listobj.getString("indate").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                    list_model.add(listobj.getString("model").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                }
                            }
                            adapter_model.notifyDataSetChanged();
                        }
                        else
                            {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errCode))
                            {
                                //登陆超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else
                                {
                                //获取数据失败994
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    errMsg = e.getMessage();

                    //获取数据失败993
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                errMsg = ex.getMessage();

                //获取数据失败992
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex)
            {
                errMsg = cex.getMessage();

                //获取数据失败991
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {
            }
        });
    }

    /**
     * Fills the product fields for the chosen order number, model and area; no spinner list is
     * changed.
     */
    public void GetInfoDataForMaintain()
    {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetInfoDataForMaintain");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("inorderno", spinner_inorderno.getSelectedItem().toString());
        params.addQueryStringParameter("model", spinner_model.getSelectedItem().toString());
        params.addQueryStringParameter("marea", spinner_area.getSelectedItem().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60000); // 设置超时时间
        x.http().post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                try
                {
                    if ((result != null) && !result.equals(""))
                    {
                        boolean retSuccess = jsonUtil.jsonReturnSuccess(result);

                        if (retSuccess)
                        {
                            JSONObject jsonObject = JSON.parseObject(result);
                            //返回的json对象   data key的值
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (!(jsonArray.size() <= 0))
                            {
                                for (int i = 0; i < jsonArray.size(); i++)
                                {
                                    JSONObject listobj = jsonArray.getJSONObject(i);
                                    // Each row overwrites all seven fields, so with several rows
                                    // the last row's values are what Save sends and printLabel
                                    // prints. An empty array leaves the fields as they were.
                                    field_batch.setText(listobj.getString("batch").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                    field_name.setText(listobj.getString("name").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                    field_danwei.setText(listobj.getString("unit").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                    field_weight.setText(listobj.getString("weight").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                    field_volume.setText(listobj.getString("volume").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                    // field_Specs takes the model key of the row.
                                    field_Specs.setText(listobj.getString("model").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                    field_brand.setText(listobj.getString("brand").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$", "$1"));
                                }
                            }
                        }
                        else
                            {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errCode))
                            {
                                //登陆超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else
                                {
                                //获取数据失败994
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    errMsg = e.getMessage();

                    //获取数据失败993
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                errMsg = ex.getMessage();

                //获取数据失败992
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex)
            {
                errMsg = cex.getMessage();

                //获取数据失败991
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished()
            {
            }
        });
    }

    /**
     * Shows the dialogs and toasts for the numeric codes posted by the request callbacks, with
     * errMsg as the text. It is created with the activity, so it handles messages on the thread
     * that built the activity.
     */
    public final Handler myHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            // Codes 990 to 995 are error dialogs: 991 for cancellation, 992 for a transport error,
            // 993 for an exception while reading a reply, 994 for a server-reported failure and
            // 995 for an expired login. The requests in this class post only 991 to 995.
            switch (msg.what)
            {
                //保存成功
                case 2:
                    new AlertDialog.Builder(ActivityWarehouseMBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                //清除数据
                case 3:
                    clearData();
                    break;

                // 997 and 998 differ only in how long the toast stays.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                // 999 uses errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseMBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                //错误990
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //请求取消991
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseMBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //请求出错992
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseMBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //获取数据失败993
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseMBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //获取数据失败994
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //登陆超时
                case 995:
                    // Expired login: dismissing the dialog also leaves for the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityWarehouseMBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMBarcode.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    @Override
    protected void onPause()
    {
        // Undoes what onResume set up. The pending delayed toggle is dropped first so that it
        // cannot run after the ports are closed; then all ports are closed and the receiver
        // unregistered.
        mHandler.removeMessages(CONNECT_STATE);
        try
        {
            DeviceConnFactoryManager.closeAllPort();
        }
        catch (Exception e)
        {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        try
        {
            // onResume returns before registering when no printer address is saved. Unregistering
            // a receiver that was never registered throws IllegalArgumentException, and the catch
            // absorbs it.
            if (receiver != null)
            {
                unregisterReceiver(receiver);
            }
        }
        catch (Exception e)
        {
            Log.e("unregisterReceiver", "unregisterReceiver 出错");
        }
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Frees the loaded sounds; nothing may be played from the pool after this.
        if (soundPool != null)
        {
            soundPool.release();
        }
        super.onDestroy();
    }


    // 恢复时重建打印机连接
    @Override
    public void onResume()
    {
        // Rebuilds printer state on every resume. It reads the saved address for printer 0, builds
        // a Bluetooth manager for it, listens for connection broadcasts and, one second later,
        // asks mHandler to toggle the port.
        super.onResume();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // Recreated on each resume with DEBUG_TAG as its name; mHandler uses it to make the thread
        // that opens the port.
        threadFactoryBuilder = new ThreadFactoryBuilder(DEBUG_TAG);
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = 0;
        String mac = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        // With no saved address the screen still works for lookups and saving, but no receiver is
        // registered and no connect is scheduled.
        if (mac.equals(""))
        {
            Toast.makeText(ActivityWarehouseMBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        DeviceConnFactoryManager deviceConnFactoryManager = new DeviceConnFactoryManager.Build()
                .setId(mPrinterId).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac).build();
        // The USB permission case in the receiver runs only if its action is added here too.
        IntentFilter filter = new IntentFilter();
        // 监听连接状态的广播
        filter.addAction(conn_state);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Registered here and unregistered in onPause, so broadcasts are handled only between
        // those two calls.
        registerReceiver(receiver, filter);

        Message message = new Message();
        message.what = CONNECT_STATE;
        message.arg1 = mPrinterId;
        // After 1000 ms the handler gets CONNECT_STATE, which opens the port if it is closed and
        // closes it if it is open. onPause removes the message if the user leaves first.
        mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Turns printer broadcasts into UI changes. Link-loss broadcasts become a CONN_STATE_DISCONN
     * message, and connection-state broadcasts update the connect button text, which the print
     * button reads as its connection flag.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            switch (action)
            {
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                // Any Bluetooth ACL disconnect or USB detach is treated as loss of this printer,
                // without checking which device it was.
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    break;
                case conn_state:
                    // A missing state extra gives -1, which falls to default and changes nothing.
                    int state = intent.getIntExtra(STATE, -1);
                    switch (state)
                    {
                        // 已断开
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseMBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        // 连接中
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWarehouseMBarcode.this, getString(R.string.connecting));
                            break;
                        // 已连接
                        case 1152:
                            // This is the text the print branch of onClick tests for.
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehouseMBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                        // 连接失败
                        case 576:
                            Utils.toast(ActivityWarehouseMBarcode.this, getString(R.string.str_conn_fail));
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;
                // USB permission results are only logged.
                case "com.android.example.USB_PERMISSION":
                    synchronized (this)
                    {
                        UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
                        {
                            if (device != null)
                            {
                                System.out.println("permission ok for device " + device);
                            }
                        }
                        else
                            {
                            System.out.println("permission denied for device " + device);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Handles printer connection work on the looper of the thread that built the activity:
     * toggling the port, refreshing the button and closing the port on link loss. Opening the port
     * is handed to a pool thread rather than run here.
     */
    public Handler mHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWarehouseMBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWarehouseMBarcode.this, getString(R.string.str_cann_printer));
                    break;
                // 切换打印机连接
                case CONNECT_STATE:
                    // The slot is empty when no manager is registered for this index. The message
                    // is then marked handled and nothing else runs.
                    if (deviceConnFactoryManagers[mPrinterId] == null)
                    {
                        Toast.makeText(ActivityWarehouseMBarcode.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    // The same message both connects and disconnects, depending on the current
                    // state.
                    if (deviceConnFactoryManagers[mPrinterId].getConnState())
                    {
                        deviceConnFactoryManagers[mPrinterId].closePort(mPrinterId);
                    }
                    else
                        {
                        // openPort is queued on the shared ThreadPool in a thread made by
                        // threadFactoryBuilder, so it does not run on this handler's thread.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                deviceConnFactoryManagers[mPrinterId].openPort();
                            }
                        }));
                    }
                    break;
                // 检查连接状态
                case 10:
                    // Case 10 sets the button to 断开 when connected and never sets the disconnected
                    // text.
                    if (deviceConnFactoryManagers[mPrinterId] == null)
                    {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
                        if (mac.equals(""))
                        {
                            Toast.makeText(ActivityWarehouseMBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        DeviceConnFactoryManager deviceConnFactoryManager = new DeviceConnFactoryManager.Build()
                                .setId(mPrinterId).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(mac).build();
                    }

                    if (deviceConnFactoryManagers[mPrinterId].getConnState())
                    {
                        btn_connect.setText("断开");
                    }
                    break;
                case CONN_STATE_DISCONN:
                    // Closes the port only when the slot exists and reports a connection, then
                    // confirms with a toast.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId] != null
                            && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].getConnState())
                    {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].closePort(mPrinterId);
                        Utils.toast(ActivityWarehouseMBarcode.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; the empty-slot
            // path above returns true instead.
            return false;
        }
    });


    /**
     * Toggles the printer port on a pool thread: it closes the port when connected and opens it
     * otherwise.
     */
    void connectOrDisConnectToDevice(boolean b)
    {
        String mac = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);

        // With no saved address there is nothing to connect to, so the user is asked to configure
        // the port first.
        if (mac.equals(""))
        {
            Toast.makeText(ActivityWarehouseMBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        if (deviceConnFactoryManagers[mPrinterId] == null)
        {
            DeviceConnFactoryManager deviceConnFactoryManager = new DeviceConnFactoryManager.Build()
                    .setId(mPrinterId).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(mac).build();
        }

        //连接打印机
        threadPool = ThreadPool.getInstantiation();
        // The state is read here on the calling thread, while the close or open runs later on the
        // pool.
        if (deviceConnFactoryManagers[mPrinterId].getConnState())
        {
            threadPool.addTask(new Runnable()
            {
                @Override
                public void run()
                {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].closePort(mPrinterId);
                }
            });
        }
        else
            {
            threadPool.addTask(new Runnable()
            {
                @Override
                public void run()
                {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].openPort();
                }
            });
        }
    }

    //打印标签
    void printLabel()
    {
        // Builds one label command from the current form values and Barcode and sends it at once
        // to printer mPrinterId. Callers must have a connected printer and a filled form.
        String productionBatch = field_batch.getText().toString();
        String productName = field_name.getText().toString();  // 产品名称
        // This local holds the unit text from field_danwei, and batch below holds the area text
        // from field_area.
        String Specs = field_danwei.getText().toString();  // 单位
        String weight = field_weight.getText().toString();  // 重量
        String volume = field_volume.getText().toString();  // 体积
        // The model comes from the spinner selection, not from field_Specs.
        String model = spinner_model.getSelectedItem().toString();  // 型号
        String indate = field_indate.getText().toString();  // 入库日期
        String batch = field_area.getText().toString();  // 区域
        String brand = field_brand.getText().toString();  // 品牌


        LabelCommand tsc = new LabelCommand();

        tsc.addTear(ENABLE.ON);  // 使能复位
        // A 75 by 50 label with a gap of 2 between labels, printed in the backward direction
        // without mirroring.
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(DIRECTION.BACKWARD, MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(ENABLE.ON);
        // Clears the image buffer so each label starts blank before the QR code and text are
        // drawn.
        tsc.addCls();

        // 打印二维码
        // 二维码内容 产品名称; 单位; 重量; 体积; 型号; 入库日期; 周期
        String qrCodeContent = productName + ";" + Specs + ";" + weight + ";" + volume + ";" + model +
                ";" + indate + ";" + productionBatch;
        // Raw QRCODE command at x 0, y 40, error level L, cell size 6, auto mode, no rotation,
        // encoded as UTF-8. The content joins seven fields with semicolons in the order name,
        // unit, weight, volume, model, in-date, batch; with values 油, 瓶, 1, 2, M1, D and P it
        // becomes 油;瓶;1;2;M1;D;P.
        tsc.addStrToCommand(
                "QRCODE 0,40,"
                        + LabelCommand.EEC.LEVEL_L + ","
                        + "6,"
                        + "A,"
                        + ROTATION.ROTATION_0.getValue()
                        + ",\"" + qrCodeContent + "\""
                        + "\r\n", "utf-8");

        // 型号
        tsc.addText(240, 50, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "型号:" + model);

        // 体积  重量
        tsc.addText(240, 90, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "体积:" + volume + " 重量:" + weight);

        // 周期 单位
        tsc.addText(240, 130, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "周期:" + productionBatch + " 单位:" + Specs);

        // 名称
        tsc.addText(240, 170, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "名称:" + productName);

        // 日期
        tsc.addText(240, 210, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + indate);

        // 品牌
        tsc.addText(20, 260, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品牌：" + brand);

        // Text lines form a column at x 240, 40 dots apart from y 50 to 210, right of the QR code;
        // brand, barcode text and area run down the left from y 260 in steps of 40. This line
        // repeats Barcode in plain text because the barcode below is drawn with its readable line
        // disabled.
        tsc.addText(20, 300, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "条码：" + Barcode);

        // 条形码
        tsc.add1DBarcode(240, 260, LabelCommand.BARCODETYPE.EAN128, 70, LabelCommand.READABEL.DISABLE,
                ROTATION.ROTATION_0, 3, 6, Barcode);

        // 区域
        tsc.addText(20, 340, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, batch);

        // Prints one set of one copy and then beeps. The command vector is collected only after
        // every element has been added.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand();

        // Sent straight to the manager in slot mPrinterId; the print button's connection check
        // runs before this point is reached.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].sendDataImmediately(datas);
    }


    /**
     * Message code for the delayed port toggle that onResume posts.
     */
    public final static int CONNECT_STATE = 0x0001;

    /**
     * Broadcast action for connection-state changes, with the state in the STATE extra. onResume
     * registers it and the receiver matches on it.
     */
    public final static String conn_state = "action_connect_state";
    public final static String STATE = "state";
    /**
     * Posted by the receiver on link loss; mHandler then closes the port if it is open.
     */
    public final static int CONN_STATE_DISCONN = 0x007;// 连接状态断开


    /**
     * Sound pool and the sample IDs returned by load; soundPool.play takes these IDs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;

    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;

    /**
     * Builds a one-stream pool on the music stream and loads the eleven raw sounds at priority 1.
     * SoundPool.load returns before decoding ends, and the completion listener does nothing.
     */
    public void initSoundPool()
    {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        soundPoolBuilder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();


        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);


        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
            }
        });
    }


}
