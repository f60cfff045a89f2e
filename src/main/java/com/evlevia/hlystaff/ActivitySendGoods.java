/*
 * Runs a dispatch screen where staff scan waybill codes, pick a shipping company and receiving
 * area, and post one dispatch record to the server. Scans typed or scanned into field_search are
 * checked one by one by checkBarcode and collected in listBarcode, which is mirrored as
 * newline-joined text in field_awbno. The first checked code latches the shipment type into stype,
 * and every later code must match it. Dropdown contents come from loadArea at start and from
 * OutComany whenever a line type or a picked company changes. Network callbacks report back only
 * through errMsg plus a message code sent to myHandler, which shows the matching dialog or toast.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseStockInAdapter;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivitySendGoods extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag used for the raw server responses logged by Save and checkBarcode.
     */
    private static final String DEBUG_TAG = "SendGoods";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Entries of spinner_outarea, rebuilt by OutComany: either outComany or a placeholder comes
     * first, then the company rows from the server.
     */
    private List<String> list_outarea = new ArrayList<>();
    /**
     * Shipment type latched from the first successful checkBarcode response and sent with every
     * later check and with Save; clearData resets it so a new batch can latch a different type.
     */
    String stype = "";
    private ArrayAdapter<String> adapter_outarea;
    private List<String> list_linetype = new ArrayList<>();
    private ArrayAdapter<String> adapter_linetype;

    /**
     * Entries of spinner_toarea, filled once by loadArea: a placeholder first, then each area name
     * from the server.
     */
    private List<String> list_area = new ArrayList<>();
    private ArrayAdapter<String> adapter_area;
    private WarehouseStockInAdapter orderAdapter;
    private List<Stock> listOrder = new ArrayList<>();

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays zero until that method
     * runs.
     */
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
     * Remote waybill number from the first accepted scan; later scans compare their remote value
     * against it in checkBarcode.
     */
    String awbno = "";

    private Spinner spinner_outarea;
    private Spinner spinner_linetype;
    private Spinner spinner_toarea;

    RadioButton rdo_money, rdo_attmoney, rdo_mon;
    RadioGroup group_action_money;

    RadioGroup group_action_awbno, group_action_scan;
    RadioButton rdo_awbno, rdo_pickno, rdo_delete;
    EditText field_carno, field_pcs, field_weight, field_volume, field_fdest, field_search, field_allmoney;
    TextView field_scantxt, field_awbno, field_pickno;
    CheckBox chk_delete;

    Button btn_back, btn_save;
    SoundPool soundPool;

    /**
     * Message text shared between the network callbacks and myHandler: each callback assigns it
     * just before sending a message code, and the handler reads it when the message is handled, so
     * a later failure can replace the text shown for an earlier one.
     */
    public String errMsg;
    String post = "";
    /**
     * Company name returned by the company picker; when non-empty OutComany puts it at index 0 of
     * the company list, so it is the default selection.
     */
    public String outComany;
    boolean uploading;

    JsonUtil jsonUtil;
    /**
     * Outcome flag written by CheckData; onClick resets it to true before each check so one failed
     * attempt does not block the next.
     */
    boolean CheckSave = true;
    /**
     * Accepted waybill codes, newest first as checkBarcode inserts at index 0; the text in
     * field_awbno is always rebuilt from this list after each change, never edited on its own.
     */
    public List<Barcode> listBarcode = new ArrayList<>();

    /**
     * Builds the screen in a fixed order: initSoundPool first because the key listener plays
     * sounds, then initView, which creates adapter_area, before loadArea, whose callback fills
     * that adapter's list. The callbacks of loadArea use jsonUtil, so it must be set before a
     * response is delivered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods);
        initSoundPool();
        initView();
        loadArea();
        jsonUtil = new JsonUtil();
    }

    /**
     * Frees the loaded sound samples; after release the pool cannot play again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Handles the reply of the company picker started by Add with request code 1000; only result
     * code 1001 is accepted. The picker's destination fills field_fdest, its company goes into
     * outComany, and OutComany reloads the company list so that name sits at the top.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            field_fdest.setText(data.getStringExtra("fdest"));
            outComany = data.getStringExtra("outComany");
            OutComany();
        }
    }

    /**
     * Routes the two buttons: add opens the company picker, save runs CheckData and posts only if
     * no check failed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add: {
                Add();
                break;
            }
            case R.id.btn_save: {
                CheckSave = true;
                CheckData();
                if (CheckSave) {
                    Save();
                }
                break;
            }
        }
    }

    /**
     * Validates the form before saving. Every failing check overwrites CheckStr, so only the last
     * failure in this order is shown; for example with both pcs and awbno empty the dialog reports
     * the waybill message. Besides validating, it writes "0" into whichever of volume and weight
     * is empty when the other has a value, so Save always sends both.
     */
    public void CheckData() {
        String CheckStr = "";
        if ("".equals(field_fdest.getText().toString())) {
            CheckStr = "目的站不能为空！";
        }
        if ("".equals(field_pcs.getText().toString())) {
            CheckStr = "件数不能为空!";
        }

        // CheckWeight ends true when at least one of volume and weight is filled: empty volume
        // with weight "12" passes, both empty fails.
        Boolean CheckWeight = true;
        if ("".equals(field_volume.getText().toString())) {
            CheckWeight = false;
        }
        if (CheckWeight == false && !"".equals(field_weight.getText().toString())) {
            CheckWeight = true;
        }
        if (CheckWeight == false) {
            CheckStr = "体积和重量至少有一个不能为空!";
        } else {
            // Runs even if a later check fails, so the zeros stay in the fields after an error
            // dialog.
            if ("".equals(field_volume.getText().toString())) {
                field_volume.setText("0");
            }
            if ("".equals(field_weight.getText().toString())) {
                field_weight.setText("0");
            }
        }


        // A null selection or the placeholder at index 0 counts as nothing chosen.
        if (spinner_linetype.getSelectedItem() == null || spinner_linetype.getSelectedItem().toString().equals("请选择")) {
            CheckStr = "发货类型不能为空!";
        }
        if (spinner_outarea.getSelectedItem() == null || spinner_outarea.getSelectedItem().toString().equals("请选择")) {
            CheckStr = "发运公司不能为空!";
        }
        // A car plate is required only when this one line type is selected; other types accept an
        // empty plate.
        if (spinner_linetype.getSelectedItem() != null && "专线物流".equals(spinner_linetype.getSelectedItem().toString())) {
            if ("".equals(field_carno.getText().toString())) {
                CheckStr = "请输入车牌号";
            }
        }

        if (spinner_toarea.getSelectedItem() == null || spinner_toarea.getSelectedItem().toString().equals("请选择")) {
            CheckStr = "接收公司不能为空!";
        }

        if ("".equals(field_pickno.getText().toString())) {
            CheckStr = "外协单号不能为空!";
        }

        if ("".equals(field_awbno.getText().toString())) {
            CheckStr = "运单号不能为空";
        }

        // CheckStr still refers to the initial empty literal only when no check failed, so any
        // assigned message counts as a failure and blocks Save.
        if (CheckStr != "") {
            CheckSave = false;
            new AlertDialog.Builder(this).setIcon(
                    getResources().getDrawable(
                            R.drawable.login_error_icon))
                    .setTitle("错误")
                    .setMessage(CheckStr + ", 请点击\"确定\"返回")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    public void GetIntentData() {
        Intent intent = new Intent();
        setResult(1001, intent);
    }

    public void Add() {
        Intent intent = new Intent(this, ActivitySendGoodsCompany.class);
        startActivityForResult(intent, 1000);
    }

    public void barcodeStr2List(String barcodeStr) {
        listBarcode.clear();
        String[] barcodeAry = barcodeStr.split("\n");
        for (String code : barcodeAry) {
            if (!"".equals(code)) {
                listBarcode.add(new Barcode(code));
            }
        }
    }

    /**
     * Turns message codes from the network callbacks into UI: 990 to 994 and 999 show an error
     * dialog with errMsg, 997 and 998 a short or long toast, 2 the success dialog, and 3 clears
     * the form. Created as a field, it is bound to the looper of the thread that constructs the
     * activity.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 990: {
                    new AlertDialog.Builder(ActivitySendGoods.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivitySendGoods.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivitySendGoods.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivitySendGoods.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivitySendGoods.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                // Sent when the server returns error code -502; confirming the dialog goes
                // straight to the login screen via PopupUtil.
                case 995: {
                    new AlertDialog.Builder(ActivitySendGoods.this).setIcon(
                            getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivitySendGoods.this);
                                        }
                                    }).create().show();
                    break;
                }
                // Clears the form through the handler, doing the same as the direct clearData call
                // Save makes on success.
                case 3:
                    clearData();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    new AlertDialog.Builder(ActivitySendGoods.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Uses errMsg as both title and message; the key listener sends this when a code
                // to delete is not in the list.
                case 999:
                    new AlertDialog.Builder(ActivitySendGoods.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    /**
     * Finds the views, wires the buttons and the scan field, and then sets up the spinners. The
     * waybill radio is checked by default, so scans go to the waybill list unless the pickno radio
     * is chosen.
     */
    public void initView() {

        Button aqButton = (Button) findViewById(R.id.btn_save);
        aqButton.setOnClickListener(this);
        Button ccButton = (Button) findViewById(R.id.btn_add);
        ccButton.setOnClickListener(this);

        this.group_action_awbno = (RadioGroup) findViewById(R.id.group_action_awbno);
        this.group_action_awbno.check(R.id.rdo_awbno);
        this.group_action_money = (RadioGroup) findViewById(R.id.group_action_money);

        // The back control is a TextView here, not the Button field of the same name, and it only
        // closes the screen.
        TextView btn_back_view = (TextView) findViewById(R.id.btn_back);
        btn_back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.field_scantxt = (TextView) findViewById(R.id.field_scantxt);
        this.field_allmoney = (EditText) findViewById(R.id.field_allmoney);
        this.field_awbno = (TextView) findViewById(R.id.field_awbno);
        this.field_pickno = (TextView) findViewById(R.id.field_pickno);
        this.spinner_linetype = (Spinner) findViewById(R.id.spinner_linetype);
        this.spinner_toarea = (Spinner) findViewById(R.id.spinner_toarea);
        this.spinner_outarea = (Spinner) findViewById(R.id.spinner_outarea);
        this.field_fdest = (EditText) findViewById(R.id.field_fdest);
        this.field_pcs = (EditText) findViewById(R.id.field_pcs);
        this.field_weight = (EditText) findViewById(R.id.field_weight);
        this.field_volume = (EditText) findViewById(R.id.field_volume);
        this.chk_delete = (CheckBox) findViewById(R.id.chk_delete);

        this.field_search = (EditText) findViewById(R.id.field_search);
        // Processes one scan when Enter is pressed in field_search. An empty field returns false
        // so the key is handled normally. Otherwise the code is echoed to field_scantxt and,
        // depending on the radio group and the delete checkbox, sets or clears the pickno, removes
        // a waybill from the list, or sends a new waybill to checkBarcode.
        this.field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down half of Enter is acted on; the matching key-up falls through
                // to return false.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Newlines in scanned text become commas, so a multi-line scan is treated as
                    // one code: "A1\nB2" is looked up as "A1,B2".
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ","));
                    field_scantxt.setText(field_search.getText().toString());

                    // Pickno mode keeps a single value: a scan replaces it, or clears it when the
                    // delete box is checked. The delete box stays checked in this mode.
                    if (group_action_awbno.getCheckedRadioButtonId() == R.id.rdo_pickno) {
                        if (chk_delete.isChecked()) {
                            field_pickno.setText("");
                        } else {
                            field_pickno.setText(field_search.getText().toString());
                        }
                        field_search.setText("");
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    } else {
                        // Delete mode removes the first list entry equal to the scanned code and
                        // then unchecks the box, so each check of the box deletes exactly one
                        // code.
                        if (chk_delete.isChecked()) {
                            boolean finded = false;
                            for (int m = 0; m < listBarcode.size(); m++) {
                                if (listBarcode.get(m).getBarcode().equals(field_search.getText().toString())) {
                                    listBarcode.remove(m);
                                    chk_delete.setChecked(false);
                                    finded = true;
                                    break;
                                }
                            }

                            // Not found: plays the no-record sound, shows the 999 dialog and
                            // clears the input, leaving the list and the checkbox as they were.
                            if (finded == false) {
                                errMsg = "列表没有该单号";
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);

                                field_search.setText("");
                                return true;
                            }

                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                            // Rebuilds field_awbno from the remaining codes joined by newlines; an
                            // emptied list gives an empty field.
                            String temp = "";

                            for (int k = 0; k < listBarcode.size(); k++) {

                                if (temp.equals("")) {
                                    temp = listBarcode.get(k).getBarcode();
                                } else {
                                    temp = temp + "\n" + listBarcode.get(k).getBarcode();
                                }
                            }

                            field_awbno.setText(temp);
                            field_search.setText("");
                            return true;
                        }

                        // A code already in the list is dropped silently: the input is cleared
                        // with no sound and no server call.
                        boolean isRepeatBarcode = false;
                        for (Barcode barcode : listBarcode) {
                            if (barcode.getBarcode().equals(field_search.getText().toString())) {
                                isRepeatBarcode = true;
                                break;
                            }
                        }

                        if (isRepeatBarcode == true) {
                            field_search.setText("");
                            return true;
                        } else {
                            // The scanned code stays in field_search while the request runs,
                            // because checkBarcode reads it again when the response arrives.
                            checkBarcode();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Must run after the fields above are found, since it replaces the spinner references and
        // sets their adapters and listeners.
        initViewSpinner();
    }

    /**
     * Posts the whole form as one dispatch record. It reads both spinners' selected items
     * directly, so it relies on CheckData having run and passed. On success the form is cleared,
     * the success dialog is shown and the success sound played; on failure the form is kept so the
     * user can retry.
     */
    public void Save() {
        // Uses the receive URL, unlike the other requests here, which use the base-data URL.
        String URL = SPUtil.getURL_RECEIVE(this.getApplicationContext());

        RequestParams params = new RequestParams(URL);
        params.addQueryStringParameter("action", "SaveSendOutGoods");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));   //添加版本信息
        params.addQueryStringParameter("client_os", "android");

        // Newlines are stripped from single-value fields but turned into commas for awbno, so the
        // newline-joined list "A1\nB2" is sent as "A1,B2".
        params.addQueryStringParameter("fdest", field_fdest.getText().toString().replaceAll("\n", ""));
        params.addQueryStringParameter("pcs", field_pcs.getText().toString().replaceAll("\n", ""));
        params.addQueryStringParameter("allmoney", field_allmoney.getText().toString().replaceAll("\n", ""));
        params.addQueryStringParameter("pickno", field_pickno.getText().toString().replaceAll("\n", ""));
        params.addQueryStringParameter("awbno", field_awbno.getText().toString().replaceAll("\n", ","));
        params.addQueryStringParameter("stype", stype);

        // Maps the checked payment radio to one of three labels; any other checked id, including
        // none, takes the third label.
        if (group_action_money.getCheckedRadioButtonId() == R.id.rdo_money) {
            post = "现金";
        } else if (group_action_money.getCheckedRadioButtonId() == R.id.rdo_mon) {
            post = "月结";
        } else {
            post = "到付";
        }

        params.addQueryStringParameter("post", post);
        params.addQueryStringParameter("outcompany", spinner_outarea.getSelectedItem().toString());
        params.addQueryStringParameter("toarea", spinner_toarea.getSelectedItem().toString());
        params.addQueryStringParameter("weight", field_weight.getText().toString().replaceAll("\n", ""));
        params.addQueryStringParameter("volume", field_volume.getText().toString().replaceAll("\n", ""));
        params.setMultipart(false);
        // Connect timeout of 60000 ms, the same 60 seconds the other requests set as 60 * 1000.
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored: no message is sent and the form stays as it
                    // is.
                    if (result != null && !result.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + result);
                        // Clears before sending message 2, so the success dialog appears over an
                        // empty form.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            clearData();
                            myHandler.sendEmptyMessage(2);
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        } else {
                            //失败
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // Error code -502 goes to the login dialog, -300 to a short toast, and
                            // every other code to the 990 error dialog.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(997);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                            field_search.setText("");
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            // Transport errors and cancellation each have their own code, 992 and 991, so the
            // dialog title tells them apart.
            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Asks the server to verify the code now in field_search. An accepted code whose shipment type
     * matches the latched stype is added to the front of listBarcode and shown in field_awbno;
     * otherwise the server's error code chooses the message. In every outcome of a non-empty
     * response the input field is cleared.
     */
    public void checkBarcode() {
        String URL = SPUtil.getURL_BaseData(this.getApplicationContext());

        RequestParams params = new RequestParams(URL);
        params.addQueryStringParameter("action", "CheckAwbno");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));   //添加版本信息
        params.addQueryStringParameter("client_os", "android");
        // Reads field_search again at request time; the key listener has already turned newlines
        // into commas, so this removal normally finds nothing.
        params.addQueryStringParameter("awbno", field_search.getText().toString().replaceAll("\n", ""));
        params.addQueryStringParameter("stype", stype);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // 成功时返回 awbno 与 stype
                            String tmpRemoteAwbno = jsonUtil.jsonReturnString(result, "awbno");
                            String tmpRemoteStype = jsonUtil.jsonReturnString(result, "stype");
                            // Type rule: the first accepted response sets stype, every later one
                            // must equal it. For example after a first scan returns type A, a scan
                            // returning B is refused through the error branch below and is not
                            // added.
                            boolean stypeMatched = true;
                            // stype still holds the empty literal from its declaration or
                            // clearData until the first successful response sets it.
                            if (stype == "") {
                                stype = tmpRemoteStype;
                            } else {
                                if (!TextUtils.equals(stype, tmpRemoteStype)) {
                                    stypeMatched = false;
                                }
                            }
                            if (stypeMatched == true) {
                                // Sends 9 when this code's remote waybill number differs from the
                                // remembered one, else remembers it and sends 8; the code is added
                                // to the list in both cases.
                                if (!tmpRemoteAwbno.equals(awbno) && !awbno.equals("")) {
                                    myHandler.sendEmptyMessage(9);
                                } else {
                                    awbno = tmpRemoteAwbno;
                                    myHandler.sendEmptyMessage(8);
                                }
                                // The code is read from field_search a second time here, after the
                                // response, so whatever the field holds at that moment is what
                                // gets listed.
                                listBarcode.add(0, new Barcode(field_search.getText().toString().replace("\n", "")));
                                // Rebuilds field_awbno with the newest code first: after scanning
                                // A1 then B2 the field reads "B2\nA1".
                                String temp = "";
                                for (int i = 0; i < listBarcode.size(); i++) {
                                    if (temp.equals("")) {
                                        temp = listBarcode.get(i).getBarcode();
                                    } else {
                                        temp = temp + "\n" + listBarcode.get(i).getBarcode();
                                    }
                                }
                                field_awbno.setText(temp);
                                field_search.setText("");
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            } else {
                                //失败
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("-502".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else if ("-300".equals(errCode)) {
                                    myHandler.sendEmptyMessage(15);
                                } else {
                                    myHandler.sendEmptyMessage(990);
                                }
                                field_search.setText("");
                            }
                        } else {
                            //失败
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(997);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                            field_search.setText("");
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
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

    /**
     * Binds the three spinners. Only the line-type spinner reacts to a selection; the receiving
     * and shipping spinners are backed by list_area and list_outarea, which are filled later by
     * the network callbacks.
     */
    private void initViewSpinner() {
        //物流类型

        spinner_linetype = (Spinner) findViewById(R.id.spinner_linetype);
        spinner_linetype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so choosing the first entry never triggers a request. The
                // spinner is disabled only while OutComany builds and posts its request, not until
                // the response arrives.
                if (position != 0) {
                    spinner_linetype.setEnabled(false);
                    OutComany();
                    spinner_linetype.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_linetype.setOnTouchListener(new AdapterView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        //接收公司

        spinner_toarea = (Spinner) findViewById(R.id.spinner_toarea);
        // The adapter wraps list_area itself, which is why loadArea can refill that list and call
        // notifyDataSetChanged without setting a new adapter.
        adapter_area = new ArrayAdapter<String>(ActivitySendGoods.this,
                android.R.layout.simple_spinner_item, list_area);
        adapter_area
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_toarea.setAdapter(adapter_area);
        spinner_toarea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_toarea.setOnTouchListener(new AdapterView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_toarea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //发运公司

        spinner_outarea = (Spinner) findViewById(R.id.spinner_outarea);
        // Backed by list_outarea, which OutComany clears and refills on each response.
        adapter_outarea = new ArrayAdapter<String>(ActivitySendGoods.this,
                android.R.layout.simple_spinner_item, list_outarea);
        adapter_outarea
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_outarea.setAdapter(adapter_outarea);
        spinner_outarea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_outarea.setOnTouchListener(new AdapterView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_outarea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    public int getArrayPostion(List<String> lists, String str) {
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Resets the form after a save: all text fields, the latched stype and the scanned list.
     * Spinner selections, the payment radio and outComany are left as they are.
     */
    public void clearData() {
        this.field_search.setText("");
        this.field_allmoney.setText("");
        this.field_scantxt.setText("");
        this.field_awbno.setText("");
        this.field_pickno.setText("");
        this.field_fdest.setText("");
        this.stype = "";
        this.listBarcode.clear();
        this.field_pcs.setText("");
        this.field_weight.setText("");
        this.field_volume.setText("");
        this.field_scantxt.setText("");

    }

    /**
     * Loads the shipping companies for the selected line type into list_outarea. Called on a
     * line-type selection and after the company picker returns; the list is replaced only when the
     * server reports success, and a failed reply keeps the previous entries.
     */
    public void OutComany() {
        String URL = SPUtil.getURL_BaseData(this.getApplicationContext());

        RequestParams params = new RequestParams(URL);
        params.addQueryStringParameter("action", "GetOutArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));   //添加版本信息
        params.addQueryStringParameter("client_os", "android");

        // Reads the current line-type selection, so the spinner must have a selected item before
        // this runs.
        params.addQueryStringParameter("linetype", spinner_linetype.getSelectedItem().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jsonObjectS = JSON.parseObject(result);
                            // Clears and refills the same list the adapter holds, then notifies
                            // it, so the spinner keeps its adapter.
                            list_outarea.clear();
                            //外协点
                            if(outComany!=null&&outComany.length()>0){
                                list_outarea.add(outComany);
                            }else {
                                list_outarea.add("请选择");
                            }
                            JSONArray arrS = jsonObjectS.getJSONArray("data");
                            if (arrS.size() > 0) {
                                for (int i = 0; i < arrS.size(); i++) {
                                    JSONObject arr_objS = arrS.getJSONObject(i);
                                    list_outarea.add(arr_objS.getString("outcompany").replaceAll("^[\\s\\u3000]{1,}([^\\s\\u3000].*[^\\s\\u3000])[\\s\\u3000]{1,}$","$1"));
                                }
                            }
                            // Without this notify the spinner would keep showing the old entries.
                            adapter_outarea.notifyDataSetChanged();
                        } else {
                            //失败
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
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
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the receiving areas once at start-up and fills list_area with a placeholder followed
     * by each area name. Error codes other than -502 show the 994 dialog.
     */
    public void loadArea() {
        String URL = SPUtil.getURL_BaseData(this.getApplicationContext());

        RequestParams params = new RequestParams(URL);
        params.addQueryStringParameter("action", "GetareaToAttArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));   //添加版本信息
        params.addQueryStringParameter("client_os", "android");

        // The destination filter is sent empty, so this request does not depend on the form's
        // fdest.
        params.addQueryStringParameter("fdest", "");
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jsonObjectS = JSON.parseObject(result);
                            // The list is rebuilt only on success, so a failed reply keeps the
                            // current entries.
                            list_area.clear();
                            list_area.add("请选择");

                            JSONArray arrS = jsonObjectS.getJSONArray("data");
                            if (arrS.size() > 0) {
                                for (int i = 0; i < arrS.size(); i++) {
                                    JSONObject arr_objS = arrS.getJSONObject(i);
                                    list_area.add(arr_objS.getString("area"));
                                }
                            }
                            // Refreshes spinner_toarea through the adapter built in
                            // initViewSpinner, which is why onCreate runs initView before this
                            // request is sent.
                            adapter_area.notifyDataSetChanged();
                        } else {
                            //失败
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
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
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds the sound pool and loads every clip, keeping the returned sample ids in the voiceId
     * fields that later play calls use.
     */
    public void initSoundPool() {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // With at most one stream, only one sound plays at a time; back-to-back plays, like the
        // beep and success sound after a pickno scan, compete for that one stream.
        soundPoolBuilder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();
        // Each load is asynchronous, so a play call made before its sample has loaded may produce
        // no sound.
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }


}
