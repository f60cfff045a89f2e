/*
 * Runs a warehouse oil-in scanning screen that talks to one depot endpoint read from SPUtil,
 * picking the server action through the action query parameter. At start it fetches the area list.
 * Picking an area fetches the uid list for that area, and picking a uid fetches the bill rows
 * shown in the list. Each scanned or typed barcode is posted with the selected area and uid, and a
 * success plays a sound and reloads the bill rows. Every request sends the same session fields,
 * and every failure stores its text in errMsg and posts a code to myHandler, which shows it on the
 * UI thread. Save and loadBill read both spinners' current items, so before a real area and uid
 * are picked they send the placeholder entry.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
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
import com.evlevia.hlystaff.adapter.warehouseoilinAdapter;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.model.WarehouseOilIn;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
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
 * Handles its own button clicks through onClick; Enter from the barcode field is handled by a
 * separate key listener set up in initView.
 */
public class ActivityWarehouseOilIn extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used only by the two permission log lines in initPermission; onPause logs under its own
     * tags.
     */
    private static final String TAG = "WarehousePrintLabel";

    WarehouseOilIn WarehouseOilIn;
    TextView lbl_scan;
    TextView btn_back;
    TextView lbl_order;
    EditText field_barcode;
    Button btn_save;

    private PullToRefreshListView mPullRefreshListView;
    private warehouseoilinAdapter listAdapter;

    private Spinner spinner_area;
    private Spinner spinner_uid;
    private ArrayAdapter<String> adapter_uid;
    private ArrayAdapter<String> adapter_area;

    /**
     * Shared hand-off between the network callbacks and myHandler: a callback writes the text
     * here, then posts a code, and handleMessage reads whatever value is here when the message
     * runs, so a later failure can overwrite an earlier one before it is shown.
     */
    public String errMsg;

    JsonUtil jsonUtil;
    SoundPool soundPool;

    Stock stock = new Stock();
    /**
     * Starts empty and is given to the adapter in initView. loadBill later replaces this reference
     * with the parsed rows and refills the adapter through clear and addAll.
     */
    private List<WarehouseOilIn> listOrder = new ArrayList<WarehouseOilIn>();
    /**
     * Last scanned text with newlines stripped. Both the click and Enter paths set it before
     * calling Save, which sends it as the barcode parameter.
     */
    String Barcode = "";
    /**
     * Set by the Enter handler so that Save shows the success toast once the server accepts the scan.
     */
    boolean saveToast = false;

    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that runs, so
     * onCreate loads sounds before any request can finish.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Backing lists for the two spinner adapters. Index 0 is always the placeholder "请选择":
     * initViewSpinner adds it, and loadArea and loadUid re-add it right after each clear, so
     * getSelectedItem always has an item to read.
     */
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_uid = new ArrayList<String>();

    /**
     * Call order matters: initView builds the list adapter that loadBill fills, and
     * initViewSpinner creates adapter_area before loadArea runs, because the loadArea callback
     * calls notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouseoilin);

        jsonUtil = new JsonUtil();

        //声音加载池
        initSoundPool();
        //initView
        initView();
        //initPermission
        initPermission();
        //initViewSpinner
        initViewSpinner();
        //load Area
        loadArea();
    }

    /**
     * The save-button path mirrors the Enter handler but leaves saveToast false, so a button save
     * plays the success sound and reloads the list without the toast.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back:
                //返回
                finish();
                break;
            case R.id.btn_save:
                // Strips newlines a scanner may append: "ABC123\n" becomes "ABC123", and a field
                // holding only "\n" becomes "", which skips Save.
                Barcode = field_barcode.getText().toString().replaceAll("\n", "");
                lbl_scan.setText(Barcode);
                // The field is cleared before the request starts, so the next scan can be typed
                // while the post is still pending; lbl_scan keeps showing the value that was sent.
                field_barcode.setText("");
                if (!Barcode.equals("")) {
                    Save();
                }
                field_barcode.requestFocus();
                break;
        }
    }

    /**
     * Posts one scan as action OilInScan. The flag is copied into a final local and reset at once,
     * so it applies only to this request: a button press made before the response arrives starts
     * with false. With a null or empty response nothing happens at all. On success the sound
     * plays, loadBill reloads the rows and the toast shows if the flag was set. A refusal with
     * error code "-502" shows the login-timeout dialog (995), and any other refusal shows the 994
     * dialog with the server's message.
     */
    public void Save() {
        final boolean showToast = saveToast;
        saveToast = false;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "OilInScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Both spinners always hold at least the placeholder, so these reads have an item; before
        // a choice is made the placeholder text itself is sent.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("uid", spinner_uid.getSelectedItem().toString());
        params.addQueryStringParameter("barcode", Barcode);

        params.setMultipart(false);
        // 60000 ms, so a connection attempt waits up to one minute before onError reports it.
        params.setConnectTimeout(60000);

        // Every value goes in the query string even though the call is a POST; setMultipart(false)
        // keeps the body from being sent as multipart.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            loadBill();
                            if (showToast) {
                                messageBox("保存成功");
                            }
                        } else {
                            String err = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures land here and show the 992 dialog.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request shows the 991 dialog with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the bill rows for the selected area and uid with action GetDataForBill, sending the
     * brand, specs, model, figure and goodscode filters as empty strings. It runs when a real uid
     * is picked and after each accepted scan, and each run replaces the shown rows instead of
     * appending to them.
     */
    public void loadBill() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetDataForBill");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("uid", spinner_uid.getSelectedItem().toString());
        params.addQueryStringParameter("brand", "");
        params.addQueryStringParameter("specs", "");
        params.addQueryStringParameter("model", "");
        params.addQueryStringParameter("figure", "");
        params.addQueryStringParameter("goodscode", "");

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Returning here also skips the refocus at the end of onSuccess, unlike the
                    // refusal and exception paths, which fall through to it.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String userString = jsonUtil.jsonReturnData(result);
                        // The data payload is parsed into WarehouseOilIn objects. The null check
                        // below lets an absent payload leave the list empty after the clear.
                        listOrder = JSON.parseArray(userString, WarehouseOilIn.class);
                        // Clearing first means the list shows exactly the latest server rows; a
                        // response with zero rows empties the list.
                        listAdapter.clear();
                        if (listOrder != null) {
                            listAdapter.addAll(listOrder);
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        String err = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(err)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

                // Focus goes back to the barcode field after success, refusal or a parse error, so
                // the next scan lands there; onError and onCancelled do not refocus.
                field_barcode.setFocusable(true);
                field_barcode.requestFocus();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    //view画面赋值
    public void initView() {
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        lbl_scan = (TextView) findViewById(R.id.lbl_scan);

        btn_back = (TextView) findViewById(R.id.btn_back);
        lbl_order = (TextView) findViewById(R.id.lbl_order);

        //条码
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Enter in the barcode field saves the scan and asks Save to show the success toast, since
        // it sets saveToast just before the call.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // An empty field at Enter returns false, so the key is passed on to the field and
                // no request is made.
                if ("".equals(field_barcode.getText().toString())) {
                    return false;
                }

                // The same stripping as the button path; text made only of newlines ends as "" and
                // Save is skipped.
                Barcode = field_barcode.getText().toString().replaceAll("\n", "");
                lbl_scan.setText(Barcode);
                field_barcode.setText("");
                if (!Barcode.equals("")) {
                    saveToast = true;
                    Save();
                }
                field_barcode.setFocusable(true);
                field_barcode.requestFocus();
                field_barcode.findFocus();

                // The success toast is shown by Save only once the server accepts the scan;
                // a refused scan shows its error dialog instead.
                // Returning true consumes the Enter key-down so the field does not also act on it;
                // key-up and other keys return false and pass through.
                return true;
            }
        });

        // Pulling is disabled, so the list only changes when loadBill refills the adapter.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The context menu is registered on the inner ListView returned by getRefreshableView, not
        // on the pull-to-refresh wrapper.
        this.registerForContextMenu(actualListView);
        this.listAdapter = new warehouseoilinAdapter(this, R.layout.item_warehouseoilin, listOrder);
        actualListView.setAdapter(this.listAdapter);

        //Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(ActivityWarehouseOilIn.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Refreshing goes through loadData, which posts message 3 to myHandler instead of
                // calling loadBill directly.
                loadData();//刷新
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseOilIn.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*
        设置下拉框数据
        */
    private void initViewSpinner() {
        //spinner_area
        list_area.add("请选择");
        list_uid.add("请选择");

        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(ActivityWarehouseOilIn.this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares against the same placeholder text that loadArea re-adds at index 0, so
                // re-selecting it never reloads the uid list.
                if (!spinner_area.getSelectedItem().toString().equals("请选择")) {
                    if (spinner_area.getSelectedItem().toString().contains("示例公司")) {

                    }
                    loadUid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner handle the touch normally and open its
                // dropdown.
                return false;
            }
        });

        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //spinner_uid
        spinner_uid = (Spinner) findViewById(R.id.spinner_uid);
        adapter_uid = new ArrayAdapter<String>(ActivityWarehouseOilIn.this, android.R.layout.simple_spinner_item, list_uid);
        adapter_uid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_uid.setAdapter(adapter_uid);
        spinner_uid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Besides the placeholder, an empty uid string from the server is also skipped, so
                // loadBill only runs for a non-empty uid.
                if (!spinner_uid.getSelectedItem().toString().equals("请选择") && !spinner_uid.getSelectedItem().toString().equals("")) {
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_uid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the spinner's own touch handling in place.
                return false;
            }
        });

        spinner_uid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    //请求启用权限
    public void initPermission() {
        //android6.0以上动态获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            //判断有沒有android.Manifest.permission.CAMERA这个权限
            if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                //请求android.Manifest.permission.CAMERA开启权限
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }

    //初始化声音加载器
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous and returns the sample id at once; the completion listener below
        // does nothing when loading finishes.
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

    @Override
    protected void onPause() {
        try {
            DeviceConnFactoryManager.closeAllPort();
        } catch (IllegalArgumentException e) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The sound pool is released here once per activity, matching its creation in onCreate.
        soundPool.release();
        super.onDestroy();
    }


    /**
     * Fills the area spinner with action GetAreaForMerge. On success the list is rebuilt as the
     * placeholder followed by each data entry's area value, e.g. data
     * [{"area":"A1"},{"area":"B2"}] gives ["请选择", "A1", "B2"], and adapter_area is then notified.
     * Refusals and failures use the same codes as Save.
     */
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));

        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject obj = JSON.parseObject(result);
                            list_area.clear();
                            list_area.add("请选择");
                            // array.size() is read with no null check, so a response without a
                            // data array ends in the catch below and shows the 993 dialog.
                            JSONArray array = obj.getJSONArray("data");
                            if (array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject temp = array.getJSONObject(i);
                                    list_area.add(temp.getString("area"));
                                }
                            }
                            adapter_area.notifyDataSetChanged();
                        } else {
                            String err = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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
     * Fills the uid spinner for the selected area with action GetUidForMergeArea, rebuilding
     * list_uid as the placeholder followed by each data entry's uid value, the same way loadArea
     * rebuilds list_area.
     */
    public void loadUid() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));

        params.addQueryStringParameter("action", "GetUidForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject obj = JSON.parseObject(result);

                            // Clearing and re-adding the placeholder keeps index 0 as the
                            // placeholder when the area changes, and drops uids from the previous
                            // area.
                            list_uid.clear();
                            list_uid.add("请选择");
                            JSONArray array = obj.getJSONArray("data");
                            if (array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject temp = array.getJSONObject(i);
                                    list_uid.add(temp.getString("uid"));
                                }
                            }
                            adapter_uid.notifyDataSetChanged();
                        } else {
                            String err = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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
     * Posts message code 3 to myHandler; it makes no request itself.
     */
    public void loadData() {
        myHandler.sendEmptyMessage(3);
    }

    /**
     * The toast uses the application context, so it does not depend on this activity's window.
     */
    private void messageBox(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    //用于接收返回消息
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 992:
                    //服务器连接错误
                    new AlertDialog.Builder(ActivityWarehouseOilIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    //请求被取消
                    new AlertDialog.Builder(ActivityWarehouseOilIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    //处理返回数据出错
                    new AlertDialog.Builder(ActivityWarehouseOilIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    //提交数据没有成功
                    new AlertDialog.Builder(ActivityWarehouseOilIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    //登陆超时，跳转登陆
                    new AlertDialog.Builder(ActivityWarehouseOilIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseOilIn.this);
                        }
                    }).create().show();
                    break;
                case 990:
                    //保存没有成功
                    new AlertDialog.Builder(ActivityWarehouseOilIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 4:
                    //保存成功
                    messageBox("保存成功");
                    break;
                case 1:
                    //保存成功提示
                    new AlertDialog.Builder(ActivityWarehouseOilIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 997:
                    //提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    //长时提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    //错误提示
                    new AlertDialog.Builder(ActivityWarehouseOilIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

            }
        }
    };
}
