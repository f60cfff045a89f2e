/*
 * Shows a delivery sign list screen: the user picks a supplier from a spinner, scans or types a
 * delivery number into the barcode field, and presses search to fetch matching delivery orders
 * from a server into a list. The Enter key on the barcode field only checks that a supplier other
 * than the placeholder is chosen and plays a beep; the search button is what sends the request.
 * Network callbacks and validation write text into the shared errMsg field and post a code to
 * myHandler, which turns each code into a dialog, toast, sound or counter update. The order list
 * and the supplier list are the same instances that back their adapters, so they are changed in
 * place and the adapter is then notified.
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
import android.widget.CheckBox;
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
import com.evlevia.hlystaff.adapter.TaishiDeliverySignAdapter;
import com.evlevia.hlystaff.model.DeliveryOrder;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that is also the click listener for the search button; onClick dispatches on the view
 * id.
 */
public class ActivityTaishiDeliveryOrderSignList extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "DeliveryOrderSignList";

    /**
     * Built in initSoundPool with room for one stream and released in onDestroy, so play calls are
     * only valid between those two points.
     */
    SoundPool soundPool;

    EditText field_barcode;
    Button btn_connect, btn_search;
    CheckBox chk_onlycurrentuser;

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Wraps listOrder itself, so searchData refills that list in place and then calls
     * notifyDataSetChanged; assigning a new list to listOrder would leave the adapter showing the
     * old one.
     */
    private TaishiDeliverySignAdapter orderAdapter;
    private Spinner spinner_supplier;
    private ArrayAdapter<String> adapter_supplier;
    /**
     * Display names for the spinner; index 0 is the placeholder entry that validate rejects.
     */
    private List<String> list_supplier = new ArrayList<String>();
    /**
     * Codes kept in step with list_supplier minus its placeholder, so the code for spinner
     * position p sits at index p - 1; for example position 1 maps to index 0.
     */
    private List<String> list_supplierCode = new ArrayList<String>();
    private List<DeliveryOrder> listOrder = new ArrayList<DeliveryOrder>();
    /**
     * errMsg is written just before a message code is posted and read when myHandler handles it,
     * so a second failure before that point replaces the text shown for the first. tmpBarcode
     * holds the last Enter-submitted field text with newlines removed.
     */
    public String errMsg, tmpBarcode = "";
    /**
     * Sample IDs returned by SoundPool.load; they stay 0 until initSoundPool runs.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0,
            voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    JsonUtil jsonUtil;


    /**
     * Sounds load before initView so the beep sample is already requested when the key listener
     * can fire, and jsonUtil is created before any request can be sent because loadSupplier and
     * searchData both use it in their callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_deliveryorder_sign_list);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        // Focus goes to the barcode field so a scanner's keystrokes land there without a tap.
        field_barcode.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded samples; nothing can be played after this.
        soundPool.release();
    }

    /**
     * Builds a pool on the music stream type and loads eight samples at priority 1. Loading is
     * asynchronous, so a play call made before a sample has finished loading produces no sound;
     * the completion listener set below does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // With a single stream, a new play call stops the sound already playing, since every sound
        // is started at the same priority.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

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
                //SoundPool加载完成回调
            }
        });
    }

    /**
     * Wires the back button, the search button, the barcode key listener, the order list and the
     * supplier spinner; spinner_supplier is assigned here, and validate reads it on every Enter.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        chk_onlycurrentuser = (CheckBox) findViewById(R.id.chk_onlycurrentuser);

        field_barcode = (EditText) findViewById(R.id.field_barcode);

        // Handles scanners that end a code with Enter. Only the key-down half is acted on, so each
        // Enter is handled once rather than on both down and up.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {

                    // Returning false for an empty field lets the Enter event go on to the default
                    // handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // A scanner may put newlines into the field; they are stripped so the field
                    // holds just the code, for example AB12 followed by a newline becomes AB12.
                    tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");

                    // With a supplier chosen, the stripped text is written back and a beep plays;
                    // without one, validate has already posted its dialog and the field is cleared
                    // so the next scan starts empty. Either way the event is consumed, so no
                    // newline is inserted.
                    if (validate()) {
                        // Arguments are left and right volume 1, priority 1, loop 0 meaning play
                        // once, and rate 1 meaning normal speed.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_barcode.setText(tmpBarcode.toString());
                    } else {
                        field_barcode.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list only changes when searchData refills it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView listview = mPullRefreshListView.getRefreshableView();
        // The inner ListView, not the pull-to-refresh wrapper, is registered for context menus and
        // given the adapter.
        registerForContextMenu(listview);
        orderAdapter = new TaishiDeliverySignAdapter(ActivityTaishiDeliveryOrderSignList.this, R.layout.item_taishi_deliverysign, listOrder);
        listview.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * initSupplierData must fill list_supplier before the ArrayAdapter is built on it; the spinner
     * then starts on position 0, the placeholder, so validate fails until another supplier is
     * picked.
     */
    private void initViewSpinner() {
        initSupplierData();

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if ((spinner_supplier.getSelectedItem() != null) && !spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Linear search returning the index of the first element equal to str_in, or -1 when there is
     * none; for a, b, a and the input a it returns 0. A null element in the list throws, since
     * equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String str_in) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str_in)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Posts to the depot URL with the user's session values as query parameters and, on a success
     * response, rebuilds list_supplier from the SourceName field of each object in the returned
     * data array, keeping the placeholder first.
     */
    public void loadSupplier() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetSourceForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiDeliveryOrderSignList.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiDeliveryOrderSignList.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiDeliveryOrderSignList.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiDeliveryOrderSignList.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiDeliveryOrderSignList.this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        // Connect timeout in milliseconds, that is 60 seconds.
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored: no list change and no message.
                    if ((result != null) && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String itemReturnStr = jsonUtil.jsonReturnData(result);
                            // Cleared and refilled in place because adapter_supplier holds this
                            // same list instance.
                            list_supplier.clear();
                            list_supplier.add("请选择");
                            JSONArray myJsonArray = JSON.parseArray(itemReturnStr);
                            // A null or empty array leaves only the placeholder in the spinner.
                            if (myJsonArray != null && myJsonArray.size() > 0) {
                                for (int i = 0; i < myJsonArray.size(); i++) {
                                    list_supplier.add(myJsonArray.getJSONObject(i).getString("SourceName"));
                                }
                            }
                            adapter_supplier.notifyDataSetChanged();
                        } else {
                            String errcodeStr = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code -502 leads to the login-timeout dialog (995); any other
                            // error code shows the data failure dialog (994).
                            if ("-502".equals(errcodeStr)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or lookup failure lands here and is shown through code 993 with
                    // the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures map to 992 and cancellations to 991, each carrying the
                // exception's message.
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
     * Fills the spinner names and their codes in parallel; each name after the placeholder is
     * followed by its code, which keeps the p to p - 1 index pairing. It appends without clearing,
     * so a second call would duplicate every entry.
     */
    public void initSupplierData() {
        list_supplier.add("请选择");
        list_supplier.add("泽克梭");
        list_supplierCode.add("24050");
        list_supplier.add("哈曼");
        list_supplierCode.add("3332A");
        list_supplier.add("丰田合成");
        list_supplierCode.add("34010");
        list_supplier.add("那美刚");
        list_supplierCode.add("54070");
        list_supplier.add("津田");
        list_supplierCode.add("5418A");
        list_supplier.add("日柯斯");
        list_supplierCode.add("54160");
        list_supplier.add("宁波福尔达");
        list_supplierCode.add("23130");
        list_supplier.add("斯泰必鲁斯");
        list_supplierCode.add("33150");
        list_supplier.add("长华长盛");
        list_supplierCode.add("53030");
        list_supplier.add("思琼爱");
        list_supplierCode.add("83120");
        list_supplier.add("电装天电子");
        list_supplierCode.add("3404B");
        list_supplier.add("布施螺子");
        list_supplierCode.add("43050");
        list_supplier.add("斯凯孚");
        list_supplierCode.add("5180");
        list_supplier.add("宁波永佳");
        list_supplierCode.add("23070");
        list_supplier.add("苏州博世");
        list_supplierCode.add("53030");
    }

    /**
     * Posts the current barcode field text as DeliveryNo to the Taishi URL and replaces listOrder
     * with the returned orders. In this class only the search button calls it.
     */
    public void searchData() {
        RequestParams params = new RequestParams(SPUtil.getURL_Taishi(getApplicationContext()));
        params.addQueryStringParameter("action", "SearchIncomingOrderList");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiDeliveryOrderSignList.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiDeliveryOrderSignList.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiDeliveryOrderSignList.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiDeliveryOrderSignList.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiDeliveryOrderSignList.this)));
        params.addQueryStringParameter("client_os", "android");
        // JSON body is built with a serializer so the scanned text is escaped
        JSONObject body = new JSONObject();
        // Reads the field at call time; after a validated Enter it holds the newline-stripped code
        // written back by the key listener.
        body.put("DeliveryNo", field_barcode.getText().toString());
        params.setBodyContent(body.toJSONString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                try {
                    if ((result != null) && !result.equals("")) {
                        boolean isSuccess = true;
                        // The server may answer with a bare JSON array or a wrapper object; a body
                        // starting with [ is taken as the array itself, anything else goes through
                        // jsonReturnSuccess and jsonReturnData.
                        if (result.startsWith("[")) {
                            isSuccess = true;
                        } else {
                            isSuccess = jsonUtil.jsonReturnSuccess(result);
                        }
                        if (isSuccess) {
                            // Cleared before parsing, so if parsing throws the list is left empty
                            // and the catch block refreshes the adapter to match.
                            listOrder.clear();
                            // fastjson maps each array element onto DeliveryOrder; a null result
                            // adds nothing and the list stays empty.
                            List<DeliveryOrder> list = JSON.parseArray(result.startsWith("[") ? result : jsonUtil.jsonReturnData(result), DeliveryOrder.class);
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Inserting each item at index 0 reverses the server order: A,
                                    // B, C are shown as C, B, A.
                                    listOrder.add(0, list.get(i));
                                }
                            }
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String errcodeStr = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errcodeStr)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // listOrder may already be cleared at this point, so the adapter is told to
                    // redraw before the error dialog is posted.
                    orderAdapter.notifyDataSetChanged();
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
     * Passes only when the spinner selection is non-null, non-empty and not the placeholder;
     * otherwise it sets errMsg and posts 999 so the message appears in a dialog.
     */
    public boolean validate() {
        if ((spinner_supplier.getSelectedItem() == null) || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Maps message codes to UI actions on the thread that created the activity, so network
     * callbacks and validation share one set of dialogs. Every case that shows errMsg reads it
     * when the message is handled, not when it was posted.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AlertDialog.Builder dialog;
            switch (msg.what) {
                case 1:
                    // Success dialog whose button also closes the activity.
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("成功");
                    dialog.setMessage("保存成功，请点击\"确定\"返回");
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityTaishiDeliveryOrderSignList.this.finish();
                        }
                    });
                    dialog.create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    // Clears the barcode field and redraws the list.
                    field_barcode.setText("");
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 10:
                    // Plays the success sound and adds one to the persisted stockin_currentpcs
                    // counter, read with default 0, so the first increment stores 1.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int stockin_currentpcs = SPUtil.readInt(ActivityTaishiDeliveryOrderSignList.this.getApplicationContext(), "stockin_currentpcs", 0);
                    int stockin_currentpcs_new = stockin_currentpcs + 1;
                    SPUtil.saveConfig(ActivityTaishiDeliveryOrderSignList.this.getApplicationContext(), "stockin_currentpcs", stockin_currentpcs_new, 1, true);
                    break;
                case 11:
                    // Over-count warning with fixed text; its button only dismisses.
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("超数警告");
                    dialog.setMessage("当前品番扫描数量已经超出来货单数量，请核实是否扫描错误！！！");
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case 990:
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("保存失败990");
                    dialog.setMessage(errMsg);
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case 991:
                    // Codes 991 to 994 differ only in title; each shows errMsg and its button only
                    // dismisses.
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("连接服务器错误991");
                    dialog.setMessage(errMsg);
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case 992:
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("连接服务器错误992");
                    dialog.setMessage(errMsg);
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case 993:
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("获取数据失败");
                    dialog.setMessage(errMsg);
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case 994:
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("获取数据失败");
                    dialog.setMessage(errMsg);
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case 995:
                    // Login-timeout dialog; its button dismisses and then opens the login screen
                    // through PopupUtil.
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("登陆超时");
                    dialog.setMessage("登陆超时,点击“确定”进行登陆");
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityTaishiDeliveryOrderSignList.this);
                        }
                    });
                    dialog.create().show();
                    break;
                case 998:
                    // Toast durations: 1 is Toast.LENGTH_LONG and 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(getApplicationContext(), errMsg, 1).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, 0).show();
                    break;
                case 999:
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    // errMsg serves as both title and message; validate posts this code.
                    dialog.setTitle(errMsg);
                    dialog.setMessage(errMsg);
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                case -300://重复扫描
                    // Plays the repeat-scan sound before showing errMsg in a dialog.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    dialog = new AlertDialog.Builder(ActivityTaishiDeliveryOrderSignList.this);
                    dialog.setIcon(ActivityTaishiDeliveryOrderSignList.this.getResources().getDrawable(R.drawable.login_error_icon));
                    dialog.setTitle("保存失败990");
                    dialog.setMessage(errMsg);
                    dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                    break;
                default:
                    break;
            }
        }
    };

    private void messageBox(String msg) {
        // Short toast built on the application context, so it does not hold the activity.
        Toast.makeText(ActivityTaishiDeliveryOrderSignList.this.getApplicationContext(), msg, 0).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Only the search button is registered with this listener, and it starts searchData; any
        // other id falls through.
        switch (view.getId()) {
            case R.id.btn_search:
                searchData();
                break;
            default:
                break;
        }
    }
}
