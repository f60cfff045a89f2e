/*
 * Runs a scan-driven stock check for one warehouse location: each scanned code is either a
 * container code or an item code. A code that starts or ends with any rule fetched from the server
 * is a container code, which fills field_partname and fetches that container's product list. Any
 * other code is posted as one scanned item against the selected house and that container. Start-up
 * builds sounds and views and fetches areas and houses, and each resume refetches the rules. Every
 * request is an xUtils POST to the depot URL carrying the same identity parameters. Failures set
 * errMsg and send a numbered message to myHandler, which shows dialogs, plays sounds and toggles
 * controls.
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
import com.evlevia.hlystaff.adapter.TaishiCheckAdapter;
import com.evlevia.hlystaff.model.SpinnerItem;
import com.evlevia.hlystaff.model.StockCheck;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener for the reset-count and reset buttons. The mutable fields below
 * are shared between the key listener, the request callbacks and myHandler.
 */
public class ActivityTaishiStockCheck extends AppCompatActivity implements View.OnClickListener  {
    private static final String DEBUG_TAG = "TaishiStockCheck";
    private EditText field_barcode;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The text that myHandler shows for the error codes it handles. Callers always assign it just
     * before sending 999 or any code from 991 to 995.
     */
    public String errMsg;
    /**
     * Parses the common response envelope (success flag, error code, message, data) for every
     * request callback.
     */
    JsonUtil jsonUtil;

    /**
     * spinner_area drives loadSupplier. spinner_supplier is read only when an item code is
     * scanned, to choose how that code is cleaned. spinner_house supplies the houseid sent with
     * every container request.
     */
    private Spinner spinner_area,spinner_supplier,spinner_house;
    private ArrayAdapter<String> adapter_area,adapter_supplier;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Both string lists always keep one fixed entry at index 0. initViewSpinner adds it, and each
     * reload clears the list and adds it back before appending server rows. Selection listeners
     * ignore that entry.
     */
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_supplier = new ArrayList<String>();

    private TaishiCheckAdapter orderAdapter;
    /**
     * Backs orderAdapter, so any change to it must be followed by
     * orderAdapter.notifyDataSetChanged() for the list to redraw.
     */
    private List<StockCheck> listOrder = new ArrayList<StockCheck>();
    /**
     * Has no fixed first entry, so a spinner_house position indexes this list directly when
     * houseid is built. This holds only while the list and the spinner stay in step.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * Only its barcode is ever set, on each accepted item scan. The request sends field_barcode's
     * text instead.
     */
    private StockCheck stock = new StockCheck();
    /**
     * Set true when search, save or chongpan starts and cleared in each of their callbacks. While
     * true, scanned item codes are ignored, but container codes still trigger search.
     */
    boolean uploading = false;

    private TextView field_scanbarcode;
    /**
     * Holds the current container code. validate rejects an empty value, and search, save,
     * chongpan and the detail screen all send it as containercode.
     */
    private TextView field_partname;
    Button btn_save;

    /**
     * Prefix-or-suffix patterns that mark a scanned code as a container code. The list stays empty
     * until loadPartNameRules succeeds, and while it is empty every scan takes the item path.
     */
    List<String> partCodeRules = new ArrayList<String>();
    String scanBarcode = "";

    //sound
    SoundPool soundPool;
    /**
     * Sample ids that SoundPool.load returns in initSoundPool and that play calls later use. They
     * stay 0 until initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdShibai = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_check);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadArea();
        loadHouse();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPartNameRules();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @SuppressWarnings("deprecation")
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns the sample id at once, even though decoding goes on in the background. Each
        // sample has priority 1.
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this,R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this,R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,R.raw.beep, 1);
        voiceIdDing = soundPool.load(this,R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        // field_scanbarcode shows the cleaned item code. field_partname shows the container code.
        // field_barcode is the input that scans type into.
        field_scanbarcode = (TextView) findViewById(R.id.field_scanbarcode);
        field_partname = (TextView) findViewById(R.id.field_partname);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the ENTER key-down event. Other keys and the key-up event return
                // false, so the EditText handles them as usual.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 如果条码为空，就不进行任何操作
                    if("".equals(field_barcode.getText().toString())) return false;
                    // 符合库位规则的条码作为库位查询，否则作为商品条码保存
                    String currentBarcode = "";
                    // Strips embedded newlines before the code is matched against the rules.
                    currentBarcode = field_barcode.getText().toString().replaceAll("\n","");
                    boolean matchrules = false;
                    // Checks each rule as both prefix and suffix and stops at the first match. For
                    // example, with rules [A, ZZ], "A0103" and "0103ZZ" are container codes and
                    // "B0103" is an item code.
                    for (String s : partCodeRules) {
                        if(currentBarcode.endsWith(s) || currentBarcode.startsWith(s)) {
                            matchrules = true;
                            break;
                        }
                    }
                    if(!matchrules) {
                        // An item scan that arrives while a request is in flight is dropped
                        // without a sound. The field is still cleared at the end of the handler.
                        if(!uploading) {

                            // For a supplier whose name contains this fixed text, hyphens are
                            // removed. "1234-5678-9012" becomes "123456789012", which has length
                            // 12, so it is written back into field_barcode. Any other length only
                            // shows the cleaned code. save reads field_barcode, so only the
                            // length-12 case changes what the server receives.
                            if (spinner_supplier.getSelectedItem().toString().contains("\u798f\u5c14\u8fbe")) {
                                String tradecode = field_barcode.getText().toString();
                                tradecode = tradecode.replace("-","");
                                currentBarcode = tradecode;
                                if(tradecode.length() == 12) {
                                    field_barcode.setText(currentBarcode);
                                }else {
                                    field_scanbarcode.setText(tradecode);
                                }
                            }else if(spinner_supplier.getSelectedItem().toString().contains("\u7535\u88c5\u5929")) {
                                // A code that is too short plays the failure sound, clears both
                                // fields, shows errMsg through 999 and consumes the key.
                                if(currentBarcode.length() <60){
                                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                    errMsg = "\u4e0d\u662f\u6b63\u786e\u7684\u7535\u88c5\u5929\u4e8c\u7ef4\u7801\uff0c\u8bf7\u68c0\u67e5\uff0c\u5982\u679c\u95ee\u9898\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458";
                                    field_scanbarcode.setText("");
                                    myHandler.sendEmptyMessage(999);

                                    field_barcode.setText("");
                                    return true;
                                }
                                // Collapses runs of spaces so that split(" ") yields no empty
                                // parts between fields. For example, "P  Q   R" becomes "P Q R"
                                // and then [P, Q, R]. A leading space still leaves an empty first
                                // part, which makes the count 4.
                                String currentbarcode = currentBarcode.replace("   "," ").replace("  "," ").replace("  "," ");
                                String[] dzt_barcode = currentbarcode.split(" ");
                                if(dzt_barcode.length == 3) currentBarcode = dzt_barcode[2];
                                else {
                                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                    errMsg = "\u4e0d\u662f\u6b63\u786e\u7684\u7535\u88c5\u5929\u4e8c\u7ef4\u7801\uff0c\u8bf7\u68c0\u67e5\uff0c\u5982\u679c\u95ee\u9898\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458";
                                    field_scanbarcode.setText("");
                                    field_barcode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                                // Puts the extracted part into field_barcode, because save sends
                                // that field's text.
                                field_barcode.setText(dzt_barcode[2]);
                                field_scanbarcode.setText(dzt_barcode[2]);

                            }

                            // The beep confirms the scan was read. validate can still reject it
                            // afterwards.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                            // Needs a house and a container code. Without them the scan is
                            // dropped, and validate has already shown the reason.
                            if(!validate()) {
                                field_barcode.setText("");
                                return true;
                            }
                            stock.setBarcode(currentBarcode);
                            field_scanbarcode.setText(currentBarcode);
                            scanBarcode = currentBarcode;
                            // save reads field_barcode while it builds its parameters. It must
                            // therefore run before the field is cleared at the end of this
                            // handler.
                            save();
                        }
                    }else {

                        // Container path. The beep confirms the read. The code becomes the new
                        // container, so validate here effectively checks only the house, and
                        // search runs even while uploading is true.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        field_partname.setText(currentBarcode);
                        if(validate()) search();
                    }
                    // Clears the input for the next scan. Returning true consumes ENTER, so no
                    // newline is inserted.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        // Despite its name, this button opens the reset-count confirmation in onClick. Messages 12
        // and 13 disable and re-enable it while save or chongpan is in flight.
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        initListview();
        initViewSpinner();
    }

    private void initListview() {
        // Pull-to-refresh is disabled, so the widget acts as a plain list backed by listOrder.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        orderAdapter = new TaishiCheckAdapter(this, R.layout.item_taishi_check, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Opens the detail screen for the tapped row. It passes the current house id and container
        // code plus that row's descriptive fields. The tap position is reduced by one before it
        // indexes listOrder, so position 1 maps to listOrder[0].
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView fieldId = (TextView) view.findViewById(R.id.field_id);
                Intent intent = new Intent();
                intent.setClass(ActivityTaishiStockCheck.this, ActivityTaishiStockCheckDetail.class);
                Bundle bundle = new Bundle();
                // Reads the house by spinner position. This relies on list_house having no fixed
                // first entry.
                bundle.putString("houseid", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
                bundle.putString("containercode", field_partname.getText().toString());
                bundle.putString("typename", listOrder.get(position-1).getTypename());
                bundle.putString("model",listOrder.get(position-1).getModel());
                bundle.putString("specs",listOrder.get(position-1).getSpecs());
                bundle.putString("figure",listOrder.get(position-1).getFigure());
                bundle.putString("batch",listOrder.get(position-1).getBatch());
                bundle.putString("loadindex",listOrder.get(position-1).getLoadindex());
                bundle.putString("speedlevel",listOrder.get(position-1).getSpeedlevel());
                bundle.putString("brand",listOrder.get(position-1).getBrand());
                intent.putExtras(bundle);
                // Started with request code 1, and a slide-in transition is applied right after.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    private void initViewSpinner() {
        // Seeds both lists with the fixed first entry before their adapters are built, so each
        // spinner starts with that entry selected.
        list_area.add("\u8bf7\u9009\u62e9");
        list_supplier.add("\u8bf7\u9009\u62e9");
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                // Fetches suppliers only for a real area. A null selection, an empty string or the
                // fixed first entry does nothing. Message 15 selects index 1 after areas load, and
                // that selection triggers this call.
                if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("\u8bf7\u9009\u62e9")) {
                    loadSupplier();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Returning false leaves normal touch handling, and so the dropdown, in place.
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

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        // Selecting a supplier does nothing by itself. The key listener reads the selected
        // supplier text at scan time.
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("\u8bf7\u9009\u62e9")) {
                } else {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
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

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // Selecting a house does nothing here. search, save, chongpan and the detail screen read
        // the selected position when they run.
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Fills the area spinner from the server. On success the list is rebuilt as the fixed first
     * entry followed by each row's "area" value. Message 15 then redraws the spinner and selects
     * the first real area. Error code "-502" leads to the login dialog (995), other server
     * failures to 994, exceptions to 993, network errors to 992 and cancellation to 991. An empty
     * response changes nothing.
     */
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if(s != null && !s.equals("")){
                        if(jsonUtil.jsonReturnSuccess(s)) {
                            // 成功获取返回值
                            JSONObject jSONObject = JSON.parseObject(s);
                            list_area.clear();
                            list_area.add("\u8bf7\u9009\u62e9");
                            JSONArray ja = jSONObject.getJSONArray("data");
                            // A response without a "data" array makes ja null and throws here. The
                            // catch block reports that through 993.
                            if (ja.size() > 0) {
                                for (int i = 0; i < ja.size(); i++) {
                                    JSONObject e = ja.getJSONObject(i);
                                    list_area.add(e.getString("area"));
                                }
                            }
                            // The adapter is redrawn through the handler, and the first real area
                            // is then auto-selected there.
                            myHandler.sendEmptyMessage(15);
                        }else {
                            String jsonErrCode = jsonUtil.jsonReturnErrCode(s);
                            errMsg = jsonUtil.jsonReturnMsg(s);
                            if("-502".equals(jsonErrCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception ex){
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches the sources for the selected area, sent as mergearea, and rebuilds list_supplier
     * behind its fixed first entry. Unlike the other loaders, a null or empty data array is
     * tolerated and leaves only that entry.
     */
    public void loadSupplier() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "getSourceNameForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Callers must make sure a real area is selected. The area listener checks this before it
        // calls here.
        params.addQueryStringParameter("mergearea",spinner_area.getSelectedItem().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if(s != null && !s.equals("")){
                        if(jsonUtil.jsonReturnSuccess(s)) {
                            // 成功获取返回值
                            String jsonData = jsonUtil.jsonReturnData(s);
                            list_supplier.clear();
                            list_supplier.add("\u8bf7\u9009\u62e9");
                            JSONArray ja = JSON.parseArray(jsonData);
                            if (ja != null && ja.size() > 0) {
                                for (int i = 0; i < ja.size(); i++) {
                                    JSONObject jo = ja.getJSONObject(i);
                                    list_supplier.add(jo.getString("SourceName"));
                                }
                            }
                            adapter_supplier.notifyDataSetChanged();
                        }else {
                            String jsonErrCode = jsonUtil.jsonReturnErrCode(s);
                            errMsg = jsonUtil.jsonReturnMsg(s);
                            if("-502".equals(jsonErrCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception ex){
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches the container-code rules as a single "areacode" string. The string is split on
     * commas, and empty pieces are dropped. For example, "A,,B" gives [A, B]. The list is cleared
     * first, so the old rules are gone even if the new string yields none.
     */
    public void loadPartNameRules() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if(s != null && !s.equals("")){
                        if(jsonUtil.jsonReturnSuccess(s)) {
                            // 成功获取返回值
                            JSONObject jSONObject = JSON.parseObject(s);
                            partCodeRules.clear();
                            String areacode = jSONObject.getString("areacode");
                            if(areacode != null && !areacode.equals("")){
                                // Rewrites one other separator character to an ASCII comma, so
                                // both separators split the same way.
                                areacode = areacode.replace("\uff0c", ",");
                                String[] rules = areacode.split(",");
                                for(int i=0;i<rules.length;i++) {
                                    if(!rules[i].equals("")) partCodeRules.add(rules[i]);
                                }
                            }
                            // No usable rule means every scan will be treated as an item code, so
                            // the user gets a 999 dialog.
                            if (partCodeRules.size() == 0) {
                                errMsg = "\u83b7\u53d6\u5e93\u4f4d\u89c4\u5219\u5931\u8d25\uff01";
                                myHandler.sendEmptyMessage(999);
                            }
                        }else {
                            String jsonErrCode = jsonUtil.jsonReturnErrCode(s);
                            errMsg = jsonUtil.jsonReturnMsg(s);
                            if("-502".equals(jsonErrCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception ex){
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fills the house spinner with SpinnerItem(houseid, house) from the "data" array. Unlike the
     * string lists, no fixed entry is added first, so the spinner selects the first real house
     * after loading.
     */
    public void loadHouse() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaCargo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if(s != null && !s.equals("")){
                        if(jsonUtil.jsonReturnSuccess(s)) {
                            // 成功获取返回值
                            JSONObject jSONObject = JSON.parseObject(s);
                            list_house.clear();
                            JSONArray ja = jSONObject.getJSONArray("data");
                            // A missing "data" array throws at this size call and is reported
                            // through 993.
                            if (ja.size() > 0) {
                                for (int i = 0; i < ja.size(); i++) {
                                    JSONObject e = ja.getJSONObject(i);
                                    list_house.add(new SpinnerItem(e.getInteger("houseid"), e.getString("house")));
                                }
                            }
                            adapter_house.notifyDataSetChanged();
                        }else {
                            String jsonErrCode = jsonUtil.jsonReturnErrCode(s);
                            errMsg = jsonUtil.jsonReturnMsg(s);
                            if("-502".equals(jsonErrCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception ex){
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Returns true only when a house is selected and field_partname is not empty. The first
     * failing check sets errMsg, shows it through 999 and returns false. Because list_house has no
     * fixed entry, the house check fails only when there is no selection or a house's text is
     * empty or equals that fixed text.
     */
    public boolean validate(){
        if(spinner_house.getSelectedItem() == null
                || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("\u8bf7\u9009\u62e9")){
            errMsg = "\u8bf7\u5148\u9009\u62e9\u4ed3\u5e93\uff01\uff01";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_partname.getText().toString().equalsIgnoreCase("")){
            errMsg = "\u8bf7\u626b\u63cf\u5e93\u4f4d\u6761\u7801\uff01\uff01";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    /**
     * Loads the products recorded for the current house and container, with istwocheck set to 0,
     * and replaces listOrder with them. Callers other than chongpan's success path run validate
     * first, because an empty list_house would make the get below throw.
     */
    public void search(){
        // Blocks item scans until this request's callbacks clear the flag.
        uploading = true;

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetProductListForContainer");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("houseid", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.addQueryStringParameter("containercode",field_partname.getText().toString());
        params.addQueryStringParameter("istwocheck","0");

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                uploading = false;
                // uploading is cleared before this early return, so an empty reply leaves the list
                // as it was without blocking further scans.
                if(s == null || s.equals("")) return;
                try {
                    if(jsonUtil.jsonReturnSuccess(s)) {
                        // The list is cleared only after the server reports success, so a failed
                        // refresh keeps the previous rows on screen.
                        listOrder.clear();
                        List<StockCheck> listTmp = JSON.parseArray(jsonUtil.jsonReturnData(s),StockCheck.class);
                        if(listTmp != null ){
                            // Inserting each row at index 0 reverses the server order. For
                            // example, rows [a, b, c] end up in listOrder as [c, b, a].
                            for (int i = 0; i <listTmp.size() ; i++) {
                                listOrder.add(0,listTmp.get(i));
                            }
                        }
                        orderAdapter.notifyDataSetChanged();
                        // Message 10 plays the success sound and locks the house spinner. Later
                        // requests then keep the same house until reset re-enables it.
                        myHandler.sendEmptyMessage(10);
                    }else {
                        String jsonErrCode = jsonUtil.jsonReturnErrCode(s);
                        errMsg = jsonUtil.jsonReturnMsg(s);
                        if("-502".equals(jsonErrCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            // A plain server failure also plays the scan-failure prompt. A login
                            // timeout goes straight to the login dialog.
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception ex){
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                errMsg = e.getMessage();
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
     * Posts a single scan of the code in field_barcode into the current house and container, with
     * stocknum and scannum both 1. Message 12 disables btn_save while the post is in flight, and
     * the callbacks send 13 to enable it again. On success, message 2 refreshes the list through
     * search, so every accepted item scan is followed by a refetch.
     */
    public void save(){
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "ScanInventory");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("houseid",String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.addQueryStringParameter("containercode", field_partname.getText().toString());
        // Reads the input field at call time. The key listener calls save before it clears that
        // field.
        params.addQueryStringParameter("barcode", field_barcode.getText().toString());
        params.addQueryStringParameter("stocknum", "1");
        params.addQueryStringParameter("scannum", "1");

        myHandler.sendEmptyMessage(12);

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The button is re-enabled and the flag cleared first, so an empty or failed reply
                // cannot leave them stuck.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if(s == null || s.equals("")) return;
                try {
                    if(jsonUtil.jsonReturnSuccess(s)) {
                        myHandler.sendEmptyMessage(2);
                    }else {
                        String jsonErrCode = jsonUtil.jsonReturnErrCode(s);
                        errMsg = jsonUtil.jsonReturnMsg(s);
                        if("-502".equals(jsonErrCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception ex){
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    /**
     * Asks the server to reset the count for the current house and container. It runs only from
     * the confirmation dialog after validate passes, and on success it calls search directly to
     * reload the list. Like save, it disables btn_save with message 12 until a callback sends 13.
     */
    public void chongpan(){
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "DelInventoryReset");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("houseid",String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.addQueryStringParameter("containercode", field_partname.getText().toString());

        myHandler.sendEmptyMessage(12);

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if(s == null || s.equals("")) return;
                try {
                    if(jsonUtil.jsonReturnSuccess(s)) {
                        // Calls search here instead of through the handler. search sets uploading
                        // again, so item scans stay blocked until that refresh returns.
                        search();
                    }else {
                        String jsonErrCode = jsonUtil.jsonReturnErrCode(s);
                        errMsg = jsonUtil.jsonReturnMsg(s);
                        if("-502".equals(jsonErrCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception ex){
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created on the main thread, so its messages run there, where dialogs, toasts, the spinners
     * and the button can be updated. Codes 991 to 999 report errors using errMsg. The small codes
     * report progress: 10 means search succeeded, 2 means save succeeded, 12 and 13 toggle
     * btn_save, and 15 means areas were loaded.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:	//自行定义错误提示
                    // Uses errMsg as both the title and the message. Dismissing the dialog is the
                    // only action.
                    new AlertDialog.Builder(ActivityTaishiStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 995:	//登陆超时
                    // Sent when a reply carries error code "-502". Confirming dismisses the dialog
                    // and hands off to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityTaishiStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u767b\u9646\u8d85\u65f6")
                            .setMessage("\u767b\u9646\u8d85\u65f6,\u70b9\u51fb\u201c\u786e\u5b9a\u201d\u8fdb\u884c\u767b\u9646")
                            .setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityTaishiStockCheck.this);
                                }
                            }).create().show();
                    break;
                case 994:
                    //失败
                    new AlertDialog.Builder(ActivityTaishiStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    //失败
                    new AlertDialog.Builder(ActivityTaishiStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    //失败
                    new AlertDialog.Builder(ActivityTaishiStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u9519\u8bef992")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    //失败
                    new AlertDialog.Builder(ActivityTaishiStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u9519\u8bef991")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    //失败
                    new AlertDialog.Builder(ActivityTaishiStockCheck.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u4fdd\u5b58\u5931\u8d25990")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("\u4fdd\u5b58\u6210\u529f");
                    break;
                case 10:	//状态查询
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Locks the house after a successful search. A scan from then on cannot move
                    // the container's data to another house unless reset is pressed.
                    spinner_house.setEnabled(false);
                    break;
                case 2:	//保存成功
                    // Starts the refresh before the success sound. search only posts a request, so
                    // the sound plays without waiting for the reply.
                    search();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 12:	//请求中，禁用按钮
                    btn_save.setEnabled(false);
                    break;
                case 13:	//请求结束，启用按钮
                    btn_save.setEnabled(true);
                    break;
                case 15:
                    adapter_area.notifyDataSetChanged();
                    // Index 0 is the fixed entry, so index 1 is the first real area. Selecting it
                    // fires the area listener, which calls loadSupplier.
                    if(list_area.size() > 1) spinner_area.setSelection(1);
                    break;
            }
        }
    };


    private void messageBox(String s) {
        // A short toast on the application context, so it does not depend on this activity's
        // window.
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_save:
                // Nothing is sent unless the user confirms. Confirming runs validate, then
                // chongpan, and the dialog is dismissed either way.
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("\u662f\u5426\u91cd\u76d8\uff1f").setMessage("\u9009\u62e9\u91cd\u76d8\u540e\uff0c\u8be5\u4ed3\u4f4d\u524d\u9762\u5224\u65ad\u6570\u91cf\u5c06\u6e05\u96f6")
                        .setPositiveButton("\u662f", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(validate()) chongpan();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("\u5426", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.btn_reset:
                // Clears the shown rows and the container code and unlocks the house spinner,
                // undoing message 10. The rules, the supplier choice and the uploading flag are
                // left as they are.
                listOrder.clear();
                field_partname.setText("");
                orderAdapter.notifyDataSetChanged();
                spinner_house.setEnabled(true);
                break;
        }
    }
}
