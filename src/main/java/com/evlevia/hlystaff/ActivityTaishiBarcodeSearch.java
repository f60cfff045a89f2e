/*
 * Runs a barcode lookup screen. On start it loads the sound clips, binds the views and asks the
 * depot service for the area list. Choosing a real area fetches that area's suppliers. Pressing
 * Enter in the scan field reshapes the barcode according to the selected supplier and posts it for
 * a stock search. The three requests use xUtils asynchronous callbacks, which fill the shared
 * fields list_area, list_supplier, stock and errMsg and then post numbered messages to myHandler.
 * myHandler refreshes the area spinner, shows the found stock or opens an error dialog. onCreate
 * calls initView before loadArea because the area reply refreshes adapters that initView creates.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the reset button can be routed through the activity's own
 * onClick.
 */
public class ActivityTaishiBarcodeSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";

    /**
     * Backs spinner_area. Index 0 is always the placeholder entry, added in initViewSpinner and
     * re-added on every reload in loadArea, so real areas start at index 1.
     */
    private Spinner spinner_area;
    private ArrayAdapter<String> adapter_area;
    private List<String> list_area = new ArrayList<String>();

    /**
     * Backs spinner_supplier under the same rule: index 0 holds the placeholder and server names
     * follow it.
     */
    private Spinner spinner_supplier;
    private ArrayAdapter<String> adapter_supplier;
    private List<String> list_supplier = new ArrayList<String>();

    //扫描条码
    private TextView field_scanresult;
    /**
     * Receives the scanner's text. Its key listener starts each lookup when Enter is pressed.
     */
    private EditText field_scanbarcode;
    /**
     * These views show the current stock record. showData fills them and clearData empties them.
     */
    TextView field_barcode;
    TextView field_district;
    TextView field_partname;
    TextView field_brand;
    TextView field_specs;
    TextView field_batch;
    TextView field_goodscode;
    TextView field_goodscode_factory;
    TextView field_specs_factory;

    /**
     * Holds the record being shown. The key handler sets its barcode before each search, and the
     * search success callback then replaces the whole object, so showData reads whatever the
     * latest search left here.
     */
    private Stock stock = new Stock();

    /**
     * Reads the success flag, error code, message and data part of each server response.
     */
    JsonUtil jsonUtil;
    String scanBarcode = "";
    /**
     * Carries failure text from the network callbacks to myHandler, whose dialogs and toasts read
     * it when they are shown.
     */
    public String errMsg;

    /**
     * Plays the clips loaded in initSoundPool. The int fields below hold the sample IDs returned
     * by load and stay 0 until initSoundPool has run.
     */
    SoundPool soundPool;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_barcode_search);

        // Sounds are set up first so the beep ID exists before any scan can be handled.
        initSoundPool();

        jsonUtil = new JsonUtil();

        // initView binds the views and creates both spinner adapters. loadArea must follow it
        // because its reply, through message 15, calls adapter_area and spinner_area.
        initView();

        loadArea();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Frees the pool's native audio resources. The null check covers a destroy that happens
        // before the pool was built.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows one stream to play at a time.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The music stream type makes these clips follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load returns a sample ID at once while decoding goes on in the background, so an early
        // play call may not sound yet.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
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

    public void initView() {
        // The back control simply closes this screen.
        TextView btnBack = (TextView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Binds the display views that showData and clearData write to.
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_district = (TextView) findViewById(R.id.field_district);
        field_partname = (TextView) findViewById(R.id.field_partname);
        field_brand = (TextView) findViewById(R.id.field_brand);
        field_specs = (TextView) findViewById(R.id.field_specs);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_goodscode_factory = (TextView) findViewById(R.id.field_goodscode_factory);
        field_specs_factory = (TextView) findViewById(R.id.field_specs_factory);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Scanners that act as keyboards end each code with Enter. Acting only on ACTION_DOWN
        // means one press is handled once and not again on key-up.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Empty input returns false, so Enter falls through to the EditText's default
                    // handling and no search starts.
                    if ("".equals(field_scanbarcode.getText().toString())) { return false; }
                    // Strips line breaks that may come with the scanned text.
                    String scanBarcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // The record keeps the raw scan, while the text sent to search may be
                    // shortened below. The display therefore shows this raw value unless a single
                    // search match replaces stock.
                    stock.setBarcode(scanBarcode);

                    // The selected supplier name decides how the scan is reshaped. A name that
                    // matches neither check sends the scan unchanged.
                    if (spinner_supplier.getSelectedItem().toString().contains("电装天")) {
                        // 去掉连字符并合并空格，分成三段时取最后一段
                        if (scanBarcode.length() > 60) {
                            // Hyphens are removed and space runs shrunk before splitting. For
                            // example, "AB-12   CD  EF" becomes "AB12   CD  EF", then "AB12 CD
                            // EF", then "AB12 CD EF", which splits into three parts.
                            String tmpBarcode = scanBarcode.toString().replace("-", "").replace("   ", " ").replace("  ", " ").replace("  ", " ");
                            String[] barcodes = tmpBarcode.split(" ");
                            // With exactly three parts the third one is searched ("EF" in the
                            // example). With any other count the whole cleaned string is searched.
                            if (barcodes.length == 3) {
                                scanBarcode = barcodes[2];
                            } else {
                                scanBarcode = tmpBarcode;
                            }
                        } else {
                            field_scanbarcode.setText("");
                            Toast.makeText(getApplicationContext(), "条码不正确", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else if (spinner_supplier.getSelectedItem().toString().contains("福尔达")) {
                        // For this supplier the scan is searched unchanged, and a copy is kept in
                        // the activity field.
                        ActivityTaishiBarcodeSearch.this.scanBarcode = scanBarcode;
                    }
                    // Shows the value that is actually sent to search, which may differ from the
                    // raw scan.
                    field_scanresult.setText(scanBarcode);
                    search(scanBarcode);

                    // Clears the input for the next scan. Returning true consumes the Enter so the
                    // EditText does not also insert a line.
                    field_scanbarcode.setText("");
                    return true;
                }
                // Other keys return false so normal typing still reaches the EditText.
                return false;
            }
        });

        // The reset button is handled by the activity's onClick, which calls clearData.
        Button btnReset = (Button) findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(this);

        initViewSpinner();
    }

    private void initViewSpinner() {
        // Each spinner starts with only the placeholder until its list is loaded.
        list_area.add("请选择");
        list_supplier.add("请选择");
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        // The adapter wraps list_area itself, so the list changes made in loadArea appear once
        // notifyDataSetChanged runs.
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Only a real area loads suppliers. The placeholder, including the spinner's first
                // automatic selection at index 0, is skipped.
                if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")) {
                    loadSupplier();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Returning false lets the spinner handle touches as usual.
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
        // Like the area adapter, this one wraps list_supplier, which loadSupplier edits in place.
        adapter_supplier = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Choosing a supplier starts nothing. The key handler reads the current selection
                // at scan time instead.
                if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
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
    }

    /**
     * Requests the area list with the stored session values. On success it rebuilds list_area and
     * posts message 15. Failures post 995, 994, 993, 992 or 991 depending on where they happen.
     */
    public void loadArea(){
        // The service URL, user, department, token and device ID all come from SPUtil storage, and
        // the app version code is sent with them.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os","android");
        // The parameters are sent without multipart encoding. The connect timeout is 60000 ms,
        // which is 60 seconds.
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params,
            new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // An empty or null reply is dropped silently, with no dialog and no list
                        // change.
                        if (result == null || result.equals("")) {
                            return;
                        }
                        boolean jsonSuccess = jsonUtil.jsonReturnSuccess(result);
                        if (jsonSuccess) {
                            JSONObject object = JSON.parseObject(result);
                            //httpsuccess
                            list_area.clear();
                            list_area.add("请选择");
                            // The "area" string of each element in "data" becomes a spinner entry.
                            // A missing array throws inside the try block and becomes message 993.
                            JSONArray jsonArr = object.getJSONArray("data");
                            if (jsonArr.size() > 0) {
                                for (int i = 0; i < jsonArr.size(); i++) {
                                    JSONObject jb = jsonArr.getJSONObject(i);
                                    list_area.add(jb.getString("area"));
                                }
                            }
                            // The adapter refresh and the automatic selection run in myHandler
                            // under message 15.
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "-502" leads to the login-timeout dialog (995). Every
                            // other server error is shown as a data failure (994).
                            if( "-502".equals(code) ) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the reply, such as a parse failure, is
                        // reported as message 993 with its message text.
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    //访问失败
                    errMsg = ex.getMessage();
                    // A failure of the request itself, such as a connection error or timeout,
                    // becomes message 992.
                    myHandler.sendEmptyMessage(992);
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    //请求被取消时回调
                    errMsg = cex.getMessage();
                    // A cancelled request becomes message 991.
                    myHandler.sendEmptyMessage(991);
                }

                @Override
                public void onFinished() {

                }
            });
    }

    /**
     * Fetches the supplier names for the area selected in spinner_area and rebuilds list_supplier
     * from the "SourceName" of each element. Errors are mapped to handler messages just as in
     * loadArea.
     */
    public void loadSupplier(){
    /* 加载供应商列表 */
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "getSourceNameForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os","android");
        // The chosen area's text is the filter. The only shown caller is the area listener, which
        // has already skipped the placeholder.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params,
            new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result == null || result.equals("")) {
                            return;
                        }
                        boolean jsonSuccess = jsonUtil.jsonReturnSuccess(result);
                        if (jsonSuccess) {
                            // The data part is taken as a string and parsed as an array. A null or
                            // empty array leaves only the placeholder in the list.
                            String resultData = jsonUtil.jsonReturnData(result);
                            //httpsuccess
                            list_supplier.clear();
                            list_supplier.add("请选择");
                            JSONArray array = JSON.parseArray(resultData);
                            if (array != null && array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject tmpJsonObj = array.getJSONObject(i);
                                    list_supplier.add(tmpJsonObj.getString("SourceName"));
                                }
                            }
                            // The supplier adapter is refreshed here directly, not through
                            // myHandler. No entry is selected automatically, so the user has to
                            // pick a supplier before scans are reshaped for it.
                            adapter_supplier.notifyDataSetChanged();
                        } else {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if( "-502".equals(code) ) {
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
                    //访问失败
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(992);
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    //请求被取消时回调
                    errMsg = cex.getMessage();
                    myHandler.sendEmptyMessage(991);
                }

                @Override
                public void onFinished() {

                }
            });
    }

    /**
     * Copies the current stock record's fields into the display views. Message 10, which only
     * search posts, is what runs it.
     */
    public void showData() {
        field_district = (TextView) findViewById(R.id.field_district);
        field_partname = (TextView) findViewById(R.id.field_partname);
        field_brand = (TextView) findViewById(R.id.field_brand);
        field_specs = (TextView) findViewById(R.id.field_specs);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);

        field_barcode.setText(stock.getBarcode());
        field_district.setText(stock.getDistrict());
        field_partname.setText(stock.getPartname());
        field_brand.setText(stock.getBrand());
        field_specs.setText(stock.getSpecs());
        field_batch.setText(stock.getBatch());
        field_goodscode.setText(stock.getGoodscode());
    }

    /**
     * Empties the display and both scan views. stock is left as it is, and the next scan
     * overwrites its barcode.
     */
    public void clearData(){
        field_barcode.setText("");
        field_district.setText("");
        field_partname.setText("");
        field_brand.setText("");
        field_specs.setText("");
        field_batch.setText("");
        field_goodscode.setText("");
        field_scanbarcode.setText("");
        field_scanresult.setText("");
    }

    /**
     * Posts MoveCargoScan with the reshaped barcode. Success stores a record in stock and posts
     * message 10, and errors post the same codes as the list loads.
     */
    public void search(final String tmpBarcode){
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "MoveCargoScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os","android");
        // tmpBarcode is the value after the supplier-specific trimming in the key handler, not
        // always the raw scan.
        params.addQueryStringParameter("barcode",tmpBarcode);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params,
            new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result == null || result.equals("")) {
                            return;
                        }
                        boolean jsonSuccess = jsonUtil.jsonReturnSuccess(result);
                        if (jsonSuccess) {
                            final String indata = jsonUtil.jsonReturnData(result);
                            // fastjson maps each array element onto a Stock by property name. A
                            // null data string gives a null list, which the check below treats as
                            // no match.
                            List<Stock> stockList = JSON.parseArray(indata, Stock.class);
                            // The record is replaced with the match when exactly one comes back. With
                            // zero or several matches, stock becomes an empty record that keeps only
                            // the barcode set at scan time. Message 10 is sent in every successful
                            // case, so showData still runs.
                            if ( stockList != null && stockList.size() == 1 ) {
                                stock = stockList.get(0);
                            } else {
                                Stock emptyStock = new Stock();
                                emptyStock.setBarcode(stock.getBarcode());
                                stock = emptyStock;
                            }
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if( "-502".equals(code) ) {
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
                    //访问失败
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(992);
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    //请求被取消时回调
                    errMsg = cex.getMessage();
                    myHandler.sendEmptyMessage(991);
                }

                @Override
                public void onFinished() {

                }
            });
    }
    /**
     * Turns callback results into UI work, keyed on msg.what. The no-argument Handler binds to the
     * looper of the thread that builds the activity object, so these cases run on that thread.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                }
                break;
                case 4:
                messageBox("保存成功");
                break;
                case 10:
                    showData();
                    break;
                case 15:
                    adapter_area.notifyDataSetChanged();
                    // A size above 1 means at least one real area arrived. Selecting index 1 fires
                    // the area listener, which calls loadSupplier, so for ["placeholder", "A",
                    // "B"] the suppliers of "A" load without a tap.
                    if (list_area.size() > 1) {
                        spinner_area.setSelection(1);
                    }
                    break;
                // Session expiry: the dialog's only button closes it and opens the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityTaishiBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityTaishiBarcodeSearch.this);
                                        }
                                    }).create().show();
                    break;
                case 997:
                    // Message 997 shows errMsg in a short toast, and 998 below shows it in a long
                    // one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Message 999 puts errMsg in both the title and the body.
                    new AlertDialog.Builder(ActivityTaishiBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    // The number in each title tells which path failed: 990 for saving, 991 for a
                    // cancelled request, 992 for a failed request.
                    new AlertDialog.Builder(ActivityTaishiBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityTaishiBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityTaishiBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    // Message 993 comes from an exception while handling a reply, and 994 from a
                    // failure reported by the server. Both use this title, so only errMsg tells
                    // them apart.
                    new AlertDialog.Builder(ActivityTaishiBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityTaishiBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                default:

                    break;
            }
        };
    };

    /**
     * Shows a short toast on the application context.
     */
    private void messageBox(String s)
    {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_reset:
                clearData();
                return;
            default: {}
        }
    }

    //检查
    public boolean validate() {
        boolean valid = true;
        return valid;
    }
}
