/*
 * Lets an operator scan barcodes to add or remove stock-in entries for a chosen area, depot and
 * location, posting each scan to the depot URL from SPUtil and listing the Stock rows the server
 * returns. onCreate loads the sounds, builds the views and fetches the area list; picking an area
 * fetches its depot names, and each onResume refetches the location rules kept in partCodeRules.
 * The barcode key listener either takes a scan as a location, when it starts or ends with a rule,
 * or, once validate passes and no request is pending, calls save or delete depending on
 * chk_delete. Network failures, server errors and parse exceptions set the shared errMsg and send
 * a code to myHandler, which shows the matching dialog, toast, sound or counter update.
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

/**
 * The activity is its own click listener, which serves btn_reset. The fields uploading, errMsg,
 * partCodeRules and the list fields are shared between the UI listeners and the request callbacks,
 * so any change to one path must keep the others in step.
 */
public class ActivityWarehouseStockIn extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "ActivityWarehouseStockIn";

    /**
     * Each spinner is backed by a list field through its ArrayAdapter: spinner_area by list_area
     * and spinner_depotname by list_depotname. The loaders change those lists in place, so calling
     * notifyDataSetChanged is enough and the adapters are never rebuilt.
     */
    private Spinner spinner_area, spinner_depotname;
    private ArrayAdapter<String> adapter_area, adapter_depotname;
    private EditText field_barcode;
    private EditText field_partname;
    private CheckBox chk_delete;

    SoundPool soundPool;

    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private WarehouseStockInAdapter orderAdapter;
    /**
     * After a successful loadArea the first entry is the placeholder string, which validate and
     * the area selection listener both reject.
     */
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_depotname = new ArrayList<String>();
    /**
     * Shared with orderAdapter: save inserts returned rows at index 0, so the newest scan shows on
     * top, and delete removes the matching row.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();
    /**
     * A single reused instance whose only job here is to carry the scanned barcode from the key
     * listener to save or delete.
     */
    private Stock stock = new Stock();

    /**
     * Written just before each sendEmptyMessage and read when myHandler handles the message, so
     * the dialog shows whatever value errMsg holds at that moment.
     */
    public String errMsg;

    /**
     * Set true when save or delete starts and cleared by its callbacks; while true, the key
     * listener skips validate and the upload and only clears the field, so scans made during a
     * request are dropped.
     */
    boolean uploading = false;
    /**
     * Prefixes or suffixes that mark a scanned code as a location rather than a product barcode.
     * It stays empty until loadPartNameRules succeeds, and while empty validate accepts any
     * location text.
     */
    List<String> partCodeRules = new ArrayList<>();


    TextView field_currentpcs, field_totalpcs;
    /**
     * iTotalpcs counts successful saves for this activity instance only and starts at 0, while the
     * number shown in field_currentpcs is kept under "stockin_currentpcs" through SPUtil and
     * survives restarts until btn_reset zeroes it.
     */
    int iTotalpcs = 0;

    /**
     * Order matters: initSoundPool comes first because the key listener plays sounds, jsonUtil
     * must exist before any callback parses a reply, and initView must run before loadArea so
     * adapter_area exists when the area callback calls notifyDataSetChanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_stockin);

        initSoundPool();

        jsonUtil = new JsonUtil();
        initView();
        loadArea();

    }

    /**
     * reload the partname rules each time the page is shown
     */
    @Override
    public void onResume() {
        // Because the rules are fetched here and not in onCreate, they load on first display and
        // again each time the screen returns. partCodeRules is cleared only on a successful reply,
        // so after a failed refresh the previous rules stay in force.
        super.onResume();
        loadPartNameRules();
    }

    @Override
    protected void onDestroy() {
        // The SoundPool holds native resources, so it is released with the activity; it is not
        // rebuilt later, so no sound may be played after this point.
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /*Voice*/
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Builds a one-stream SoundPool on the music stream type and loads each raw sample, keeping
     * the returned sound IDs in the voiceId fields for the later play calls. Loading is
     * asynchronous and the completion listener is empty, so a play made before its sample has
     * loaded can be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder sp = new SoundPool.Builder();
        // 设置音频池的最大音频数
        sp.setMaxStreams(1);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        sp.setAudioAttributes(attrBuilder.build());
        // With setMaxStreams(1) only one sample can sound at a time, so the voiceIdBeep played on
        // a scan and the voiceIdChenggong played after a successful save cannot overlap.
        soundPool = sp.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        /*
        ChengGong
        ChongFuSaoMiao
        MeiYouJiLu
        SaoMiaoShiBai
        YiSaoMiao
         */

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int Id, int ais) {
            }
        });
    }

    RadioGroup group_tyremodel;
    RadioButton rdo_tyremodel_3, rdo_tyremodel_2, rdo_tyremodel_1, rdo_tyremodel_0;
    EditText field_qalityremark;

    /**
     * Binds the counters, the reset button, the location and remark fields, the radio group and
     * the barcode field, then sets up the list and both spinners. The persisted scan count is read
     * here so it shows at once, before any save.
     */
    public void initView() {
        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        int stockin_currentpcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(stockin_currentpcs));

        final Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_partname = (EditText) findViewById(R.id.field_partname);

        field_qalityremark = (EditText) findViewById(R.id.field_qalityremark);

        rdo_tyremodel_0 = (RadioButton) findViewById(R.id.rdo_tyremodel_0);
        rdo_tyremodel_1 = (RadioButton) findViewById(R.id.rdo_tyremodel_1);
        rdo_tyremodel_2 = (RadioButton) findViewById(R.id.rdo_tyremodel_2);
        rdo_tyremodel_3 = (RadioButton) findViewById(R.id.rdo_tyremodel_3);
        group_tyremodel = (RadioGroup) findViewById(R.id.group_tyremodel);

        // Keeps exactly one radio button highlighted in light blue. The remark field is hidden for
        // rdo_tyremodel_0 and shown for the other three; save sends the matching TyreModel value
        // and demands a remark only for rdo_tyremodel_1.
        group_tyremodel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {

                switch (arg1) {
                    case R.id.rdo_tyremodel_0: {
                        field_qalityremark.setVisibility(View.GONE);
                        rdo_tyremodel_0.setBackgroundResource(R.color.lightblue);
                        rdo_tyremodel_1.setBackgroundResource(R.color.white);
                        rdo_tyremodel_2.setBackgroundResource(R.color.white);
                        rdo_tyremodel_3.setBackgroundResource(R.color.white);
                        break;
                    }
                    case R.id.rdo_tyremodel_1: {
                        field_qalityremark.setVisibility(View.VISIBLE);
                        rdo_tyremodel_0.setBackgroundResource(R.color.white);
                        rdo_tyremodel_1.setBackgroundResource(R.color.lightblue);
                        rdo_tyremodel_2.setBackgroundResource(R.color.white);
                        rdo_tyremodel_3.setBackgroundResource(R.color.white);
                        break;
                    }
                    case R.id.rdo_tyremodel_2: {
                        field_qalityremark.setVisibility(View.VISIBLE);
                        rdo_tyremodel_0.setBackgroundResource(R.color.white);
                        rdo_tyremodel_1.setBackgroundResource(R.color.white);
                        rdo_tyremodel_2.setBackgroundResource(R.color.lightblue);
                        rdo_tyremodel_3.setBackgroundResource(R.color.white);
                        break;
                    }
                    case R.id.rdo_tyremodel_3: {
                        field_qalityremark.setVisibility(View.VISIBLE);
                        rdo_tyremodel_0.setBackgroundResource(R.color.white);
                        rdo_tyremodel_1.setBackgroundResource(R.color.white);
                        rdo_tyremodel_2.setBackgroundResource(R.color.white);
                        rdo_tyremodel_3.setBackgroundResource(R.color.lightblue);
                        break;
                    }

                }
            }
        });

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Each scan arrives as text followed by Enter. The listener decides whether the text is a
        // location or a barcode, starts the matching request, and then empties the field so the
        // next scan starts clean.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter is handled, so one key press triggers one
                // save rather than two; any other key returns false and is processed normally.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false so the Enter key is not consumed and nothing is
                    // sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    boolean isPartName = false;
                    // Newlines are stripped so that a scanner which puts a line break into the
                    // text still matches the rules and sends a clean barcode.
                    String barcode = field_barcode.getText().toString().replaceAll("\n", "");

                    // Example: with rules ["A1"], scanning "A1-07" starts with "A1", so it beeps,
                    // is copied into field_partname and is not uploaded; scanning "X123" matches
                    // no rule and goes on to validate and the upload.
                    for (String rule : partCodeRules) {
                        if (barcode.endsWith(rule) || barcode.startsWith(rule)) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                            field_partname.setText(barcode);
                        }
                    }
                    // Because && short-circuits, validate, which can show a dialog, runs only when
                    // the scan is not a location and no request is pending.
                    if (!isPartName && !uploading && validate()) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // The barcode goes into the shared stock object because save and delete
                        // read it from there rather than taking a parameter.
                        stock.setBarcode(barcode);
                        if (chk_delete.isChecked()) {
                            delete();
                        } else {
                            save();
                        }
                    }
                    // The field is cleared in every Enter case, including location scans, dropped
                    // scans and failed validation, and true is returned to consume the key.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * The pull-to-refresh list is used only as a display: its mode is DISABLED, so pulling does
     * not reload it, and orderAdapter draws the shared listOrder.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new WarehouseStockInAdapter(this, R.layout.item_warehouse_stock_in, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        // The adapter wraps list_area itself, so the rows loadArea adds later appear after
        // notifyDataSetChanged without a new adapter.
        adapter_area = new ArrayAdapter<String>(ActivityWarehouseStockIn.this,
                android.R.layout.simple_spinner_item, list_area);
        adapter_area
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Selecting the placeholder or an empty entry does not load depots; any other area
                // triggers loadDepotname, which reads the current selection again to build its
                // request.
                if (!spinner_area.getSelectedItem().toString().equals("") &&
                        !spinner_area.getSelectedItem().toString().equals("请选择")) {
                    loadDepotname();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
//下拉事件
        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        // The depot spinner gets no placeholder of its own; after loadDepotname fills it, the
        // first depot name is what a scan will use unless the user picks another.
        spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);
        adapter_depotname = new ArrayAdapter<String>(ActivityWarehouseStockIn.this,
                android.R.layout.simple_spinner_item, list_depotname);
        adapter_depotname
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_depotname.setAdapter(adapter_depotname);
        spinner_depotname.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
//下拉事件
        spinner_depotname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_depotname.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Returns the index of the first entry equal to str, or -1 when there is none; for
     * ["a","b","b"] and "b" it returns 1.
     */
    public int getArrayPostion(List<String> list, String str) {
        int v = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                v = i;
                break;
            }
        }
        return v;
    }

    /**
     * get Area of cargo that need match partname
     */
    public void loadPartNameRules() {
        // userid, coname, token, deviceid, app_version and client_os are read from SPUtil and
        // APPUtil and sent with every request in this activity; only action and the extra fields
        // differ between requests.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        // The connect timeout is in milliseconds, so 60000 allows 60 seconds to connect.
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        partCodeRules.clear();
                        String codes = jsonObject.getString("areacode");
                        if (codes != null && !codes.equals("")) {
                            // Full-width commas become ASCII commas before the split, and empty
                            // pieces are dropped: "A1，B2,,C3" becomes "A1,B2,,C3", then
                            // ["A1","B2","","C3"], and finally three rules.
                            codes=codes.replace("，",",");
                            String[] ss = codes.split(",");
                            for (int i = 0; i < ss.length; i++) {
                                if (!ss[i].equals("")) {
                                    partCodeRules.add(ss[i]);
                                }
                            }
                        }
                        // A successful reply with no usable codes leaves partCodeRules empty, and
                        // the alert shown here is the only warning; validate then accepts any
                        // location text.
                        if (partCodeRules.size() == 0) {
                            errMsg = "获取库位规则失败！";
                            myHandler.sendEmptyMessage(999);
                        }
                    } else {
                        // Error code "-502" goes to message 995, whose dialog sends the user to
                        // the login screen; any other server error shows errMsg through message
                        // 994.
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown while parsing the reply, for example a missing field, are
                    // caught here and reported through message 993 with the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors go to message 992 and cancellations to 991. Both dialogs show
                // the same title text followed by their own code, so the two can be told apart.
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
     * Fetches the areas for the logged-in user and refills the area spinner. It runs once, from
     * onCreate.
     */
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForProduct");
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
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        list_area.clear();
                        // The placeholder is put at index 0, so the spinner first selects an entry
                        // that does not trigger loadDepotname and that validate rejects.
                        list_area.add("请选择");
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            int size = jsonArray.size();
                            for (int i = 0; i < size; i++) {
                                jsonObject = jsonArray.getJSONObject(i);
                                list_area.add(jsonObject.getString("mergearea"));
                            }
                        }

                        // The list was changed in place, so this notify is needed for the spinner
                        // to show the new rows.
                        adapter_area.notifyDataSetChanged();
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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
     * Fetches the depot names for the area now selected in spinner_area and replaces the contents
     * of the depot spinner.
     */
    public void loadDepotname() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetDepotNameForArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // The area is read again at send time, so the request always uses the current selection.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // The old names are cleared only after a successful reply; if the request
                        // fails, the previous area's depots remain selectable.
                        list_depotname.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.size() > 0) {
                            int size = jsonArray.size();
                            for (int i = 0; i < size; i++) {
                                jsonObject = jsonArray.getJSONObject(i);
                                list_depotname.add(jsonObject.getString("depotname"));
                            }
                        }
                        adapter_depotname.notifyDataSetChanged();
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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
     * Checks, in order, that a real area is selected, that a depot is selected, and that the
     * location text fits the rules. At the first failure it sets errMsg, shows message 999 and
     * returns false.
     */
    public boolean validate() {
        if (spinner_area.getSelectedItem() == null || spinner_area.getSelectedItem().toString().equals("")
                || spinner_area.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_depotname.getSelectedItem() == null || spinner_depotname.getSelectedItem().toString().equals("")
                || spinner_depotname.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Example: with rules ["A1","B2"], the location "A1-07" passes by prefix and "07-B2" by
        // suffix, while "C3-01" fails and shows the rule alert.
        boolean isPartName = false;
        for (String rule : partCodeRules) {
            if (field_partname.getText().toString().endsWith(rule) || field_partname.getText().toString().startsWith(rule)) {
                isPartName = true;
            }
        }
        // An empty rule list lets every location pass, even an empty one, so scanning works before
        // the rules have loaded.
        if (isPartName || partCodeRules.size() <= 0) {
            return true;
        } else {
            errMsg = "库位不符合规则！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
    }

    /**
     * Posts one scanned barcode as one unit (incargonum "1") to the chosen area, depot and
     * location, sending the radio group's TyreModel value and the remark. On success the returned
     * rows are put at the top of the list and message 10 updates the counters.
     */
    public void save() {
        // The flag is set before any early return can happen, so that path has to clear it again,
        // as the rdo_tyremodel_1 branch does.
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveProductProcurement");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("depotname", spinner_depotname.getSelectedItem().toString());
        params.addQueryStringParameter("partname", field_partname.getText().toString());
        params.addQueryStringParameter("incargonum", "1");
        params.addQueryStringParameter("barcode", stock.getBarcode());
        // The checked button maps to TyreModel "3", "2" or "1"; any other state, including
        // rdo_tyremodel_0 or nothing checked, sends "0".
        if (group_tyremodel.getCheckedRadioButtonId() == R.id.rdo_tyremodel_3) {
            params.addQueryStringParameter("TyreModel", "3");
        } else if (group_tyremodel.getCheckedRadioButtonId() == R.id.rdo_tyremodel_2) {
            params.addQueryStringParameter("TyreModel", "2");
        } else if (group_tyremodel.getCheckedRadioButtonId() == R.id.rdo_tyremodel_1) {
            params.addQueryStringParameter("TyreModel", "1");
            // Only TyreModel "1" requires a remark; if it is empty, nothing is posted, the flag is
            // cleared and message 994 shows the prompt.
            if (field_qalityremark.getText().toString().equals("")) {
                uploading = false;
                errMsg = "请填写问题描述！";
                myHandler.sendEmptyMessage(994);
                return;
            }
        } else {
            params.addQueryStringParameter("TyreModel", "0");
        }
        // The remark is sent for every TyreModel value, so text typed while another button was
        // selected is sent too.
        params.addQueryStringParameter("QalityRemark", field_qalityremark.getText().toString());
        params.setMultipart(false);             //有上传文件时使用multipart表单,否则上传原始文件流.
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared at the start of onSuccess, and onFinished clears it as well,
                // so the early return for an empty reply still releases the key listener.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The reply's data array is parsed into Stock rows and inserted at index
                        // 0, keeping the newest scans at the top.
                        List<Stock> partCategoryItems = JSON.parseArray(jsonUtil.jsonReturnData(result), Stock.class);
                        listOrder.addAll(0, partCategoryItems);
                        orderAdapter.notifyDataSetChanged();
                        // Message 10 counts one piece per successful reply, whatever the number of
                        // rows returned.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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
                uploading = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Uses the same action as save, with isdel set, so that the server removes the entry for this
     * barcode in the chosen area, depot and location. No TyreModel, remark or quantity is sent.
     */
    public void delete() {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveProductProcurement");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("depotname", spinner_depotname.getSelectedItem().toString());
        params.addQueryStringParameter("partname", field_partname.getText().toString());
        params.addQueryStringParameter("barcode", stock.getBarcode());
        params.addQueryStringParameter("isdel", "是");
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Only the first returned row is used, and only the first list entry with
                        // the same barcode is removed; if the barcode is listed twice, one copy
                        // remains.
                        List<Stock> partCategoryItems = JSON.parseArray(jsonUtil.jsonReturnData(result), Stock.class);
                        if (partCategoryItems != null && partCategoryItems.size() > 0) {
                            Stock tempOrder = partCategoryItems.get(0);
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (tempOrder.getBarcode().equals(listOrder.get(i).getBarcode())) {
                                    listOrder.remove(i);
                                    break;
                                }
                            }
                        }
                        // The counters are not decreased on delete, so field_totalpcs and the
                        // persisted count still include the removed piece.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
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
                uploading = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Created on the UI thread, so every case below runs on the main thread and may touch views.
     * Codes 991 to 995 and 999 are alerts, 10 updates the counters, and 997 and 998 show errMsg as
     * a toast.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The same errMsg is used as both the title and the message of the alert.
                case 999: {
                    new AlertDialog.Builder(ActivityWarehouseStockIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                //建档成功后关闭窗体
                case 1: {
                    // Unlike the other alerts, pressing the button here also closes the activity.
                    new AlertDialog.Builder(ActivityWarehouseStockIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    return;
                                }
                            }).create().show();
                    break;
                }

                case 4: {
                    messageBox("保存成功");
                    break;
                }
                // Example: if "stockin_currentpcs" holds 5 and iTotalpcs is 0, field_totalpcs
                // shows 1, the stored value becomes 6 and field_currentpcs shows 6.
                case 10: {
                    field_totalpcs.setText(String.valueOf(++iTotalpcs));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int cpcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    cpcs = cpcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", cpcs, 1, true);
                    field_currentpcs.setText(String.valueOf(cpcs));
                    break;
                }
                case 990: {
                    new AlertDialog.Builder(ActivityWarehouseStockIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivityWarehouseStockIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityWarehouseStockIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityWarehouseStockIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityWarehouseStockIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                // The alert ignores errMsg and shows a fixed login prompt; pressing the button
                // opens the login screen through PopupUtil.
                case 995: {
                    new AlertDialog.Builder(ActivityWarehouseStockIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseStockIn.this);
                                        }
                                    }).create().show();
                    break;
                }
                // Case 998 shows errMsg as a long toast, while 997 goes through messageBox, which
                // uses the short duration.
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                }
                case 997: {
                    messageBox(errMsg);
                    break;
                }
            }
        }
    };

    /**
     * Shows a short toast on the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_reset is handled: it zeroes the stored count and its label, leaving iTotalpcs and
     * field_totalpcs as they are.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset://重置
                SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

}
