/*
 * Drives a scan-to-stock screen: the user narrows area, supplier, order number and depot through
 * four cascading spinners whose lists come from server requests, then scans codes into a text
 * field that reacts to Enter. A scan matching one of the location rules fetched on each resume
 * becomes the part name; any other scan is checked by validate(), parsed according to the selected
 * supplier, and posted by SaveScan together with all four selections and the current part name.
 * The cascade runs loadArea, then an area selection calls loadSupplier and loadDepotname, a
 * supplier selection calls loadOrder, and an order selection calls loadOrderDetail, which fills
 * the list shown by TaishiInScanAdapter. Server callbacks share the errMsg field and report
 * through numbered messages to myHandler, which plays sounds, shows dialogs or toasts, refreshes
 * adapters and keeps a stored count of successful saves.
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
import com.evlevia.hlystaff.adapter.TaishiInScanAdapter;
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

public class ActivityTaishiInScanDirect extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ActivityTaishiInScan";
    public List<Barcode> listBarcode = new ArrayList<>();
    boolean CheckSave = false;
    private PullToRefreshListView mPullRefreshListView;
    private TaishiInScanAdapter orderAdapter;
    /**
     * These four lists back the area, supplier, order-number and depot spinners. Each ArrayAdapter
     * built in initViewSpinner wraps the list object itself, so loaders change these lists in
     * place (clear, then add) and call notifyDataSetChanged; the fields are never reassigned. The
     * loaders for area, supplier and order put the placeholder "请选择" at index 0 on every reload,
     * while loadDepotname refills the depot list without it.
     */
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_supplier = new ArrayList<String>();
    private List<String> list_orderno = new ArrayList<String>();
    private List<String> list_depotname = new ArrayList<String>();
    private ArrayAdapter<String> adapter_area;
    private ArrayAdapter<String> adapter_supplier;
    private ArrayAdapter<String> adapter_orderno;
    private ArrayAdapter<String> adapter_depotname;
    private Spinner spinner_area,spinner_supplier,spinner_orderno,spinner_depotname;

    /**
     * Rows shown by TaishiInScanAdapter. The adapter receives this same list object, so
     * loadOrderDetail replaces its contents in place and message 9 redraws it. SaveScan edits a
     * matching row's Number from the server reply.
     */
    private List<Stock> listOrder = new ArrayList<>();

    /**
     * Scanner input arrives here as typed text ended by Enter; the key listener in initView reads
     * it, and every scan it handles leaves this field empty afterwards.
     */
    private EditText field_barcode;
    /**
     * The three display fields below carry what SaveScan posts: field_scanresult becomes
     * "barcode", field_goodscode becomes "goodscode" and field_partname becomes "partname". The
     * part name stays set across goods scans until another location code replaces it.
     */
    private TextView field_scanresult;
    private TextView field_goodscode;
    public TextView field_partname,field_currentpcs;

    /**
     * Latest scan with newlines and hyphens removed, e.g. "12-34\n" becomes "1234". The
     * location-rule test and the supplier parsing both work on this value.
     */
    public String tmpBarcode = "";
    /**
     * Display copy of the saved-piece count kept through SPUtil under "taishi_inscan_currentpcs".
     * Messages 10 and 11 re-read the stored value before adding one, so the stored value, not this
     * field, is what is counted.
     */
    int tmpCurrentPcs = 0;
    private Stock stock = new Stock();

    /**
     * Message text shared between the code that detects a problem and myHandler, which reads it
     * only when the message is handled. Senders assign it right before sending a code whose case
     * displays it.
     */
    public String errMsg;
    /**
     * Checked in the Enter handler: while true, a scan that is not a location code is neither
     * validated nor saved. loadOrder's callbacks set it back to false on success, error, cancel
     * and finish.
     */
    boolean uploading = false;
    /**
     * Built with at most one stream, so a new sound never plays on top of the previous one;
     * released in onDestroy.
     */
    SoundPool soundPool;


    /**
     * Location-code fragments from loadPartNameRules. A scan that starts or ends with any of them
     * is taken as a part name instead of a goods code. The list is empty until the first reply
     * arrives, so scans made before that all take the goods path. Only a successful reply clears
     * it, so a failed reload leaves the earlier rules in place.
     */
    List<String> partCodeRules = new ArrayList<>();

    /**
     * Sample ids returned by SoundPool.load in initSoundPool and passed to play; they stay 0 until
     * initSoundPool runs. Loading is asynchronous, so a play issued before its sample has loaded
     * makes no sound.
     */
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,
            voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0,voiceIdShibai=0,
            voiceIdshuliangchaole=0,voiceIdmeiyouzhaodao=0;

    String label_barcode = "",label_seq = "";
    JsonUtil jsonUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_inscan);
        // Sounds are set up first so sample ids exist, and loading has started, before any scan
        // can play them.
        initSoundPool();
        // jsonUtil has to exist before loadArea sends its request, since every callback in this
        // class checks replies through it.
        jsonUtil = new JsonUtil();
        // initView must run before loadArea: the area reply is applied through message 15, which
        // uses adapter_area and spinner_area created in initViewSpinner.
        initView();
        loadArea();
        // Focus goes to the input so a scanner that types into the focused view fills
        // field_barcode without a tap.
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
    protected void onDestroy() {
        super.onDestroy();
        // release frees the loaded samples; the null test covers the case where initSoundPool
        // never ran.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rules are fetched again on every resume, so rule changes on the server apply once the
        // screen comes back to the front; on first start this request follows loadArea from
        // onCreate.
        loadPartNameRules();
    }

    /**
     * Builds a one-stream pool on the music stream type and queues every sample load.
     * SoundPool.Builder and AudioAttributes need API level 21 or later.
     */
    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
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
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        // The listener does nothing, so no code waits for loading to finish before playing.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Only the input field is emptied; part name, goods code, scan result and the order rows keep
     * their values.
     */
    public void clearData(){
        field_barcode.setText("");
    }

    public void initView(){
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The reset button is handled by the activity's own onClick, which zeroes the stored
        // count.
        Button btn_resetpcs = (Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_partname = (TextView)findViewById(R.id.field_partname);
        field_goodscode = (TextView)findViewById(R.id.field_goodscode);

        field_barcode = (EditText)findViewById(R.id.field_barcode);
        // Handles Enter on key-down only; the matching key-up returns false. Returning true after
        // a handled scan consumes the key, so the EditText does not also react to Enter. An empty
        // field returns false and leaves the key to default handling.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are stripped, then hyphens; e.g. a scan "A-01-22\n" becomes
                    // "A0122", which is what is shown and matched against the rules.
                    tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    tmpBarcode = tmpBarcode.toString().replace("-", "");
                    field_scanresult.setText(tmpBarcode);

                    // A code matching a location rule is taken as the part name, not a goods scan
                    boolean beginName = false;
                    // Every rule is tried with no early exit, and a rule may match at either end
                    // of the code. Empty rules are skipped when the rules load.
                    for (String rule : partCodeRules) {
                        // E.g. with rules ["K1", "99"], a scan "K1A003" starts with "K1" and a
                        // scan "Z0099" ends with "99". Either way the whole scan, not the matched
                        // fragment, becomes the part name, and when several rules match, the same
                        // name is set once per match.
                        if (tmpBarcode.endsWith(rule) || tmpBarcode.startsWith(rule)) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_partname.setText(tmpBarcode);
                            beginName = true;
                        }
                    }


                    // The conditions run left to right: a location scan skips the rest, and while
                    // uploading is true validate() is not called, so from this handler its dialog
                    // appears only for a goods scan. Passing validate() also means the supplier
                    // selection read below is non-null.
                    if (!beginName &&  !uploading && validate()) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpBarcode.toString());
                        field_goodscode.setText("");

                        // For a supplier whose name contains the first tested marker, a cleaned
                        // scan of exactly 12 characters becomes both goods code and barcode; e.g.
                        // "1234-5678-ABCD" becomes "12345678ABCD" and is saved, while any other
                        // length leaves the goods code empty, so nothing is posted. For a supplier
                        // matching neither marker, no branch sets the goods code, so no save
                        // follows.
                        if (spinner_supplier.getSelectedItem().toString().contains("福尔达")) {
                            tmpBarcode = tmpBarcode.toString().replace("-","");
                            if (tmpBarcode.length() == 12) {
                                field_goodscode.setText(tmpBarcode);
                            } else {
                                field_scanresult.setText(tmpBarcode);
                            }
                        }
                        else if(spinner_supplier.getSelectedItem().toString().contains("电装天")){
                            // QR codes for the second marker are checked for length first: under
                            // 60 characters fails with the error sound and dialog 999. Returning
                            // true here skips the common clearing at the end, which is why this
                            // path empties the input itself.
                            if(tmpBarcode.length()<60){
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                errMsg = "不是正确的电装天二维码，请检查，如果问题请联系管理员";
                                field_scanresult.setText("");
                                myHandler.sendEmptyMessage(999);
                                field_barcode.setText("");
                                return true;
                            }
                            // Collapse space runs; the QR must split into three fields: second is goods code, third is barcode
                            tmpBarcode = tmpBarcode.replace("   "," ");
                            // Each pass replaces non-overlapping runs from left to right, so
                            // together the three passes bring any run of up to ten spaces down to
                            // one; e.g. five spaces become three after the first pass, then two,
                            // then one. An eleven-space run still leaves two.
                            tmpBarcode = tmpBarcode.replace("  "," ");
                            tmpBarcode = tmpBarcode.replace("  "," ");
                            // split drops trailing empty strings, so spaces after the last field
                            // are harmless, but a leading space adds an empty first field and
                            // fails the count. E.g. "P01 G9 B77" gives ["P01", "G9", "B77"], saved
                            // with goods code "G9" and barcode "B77".
                            String[] qrarr = tmpBarcode.split(" ");
                            if(qrarr.length!=3){
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                errMsg = "不是正确的电装天二维码，请检查，如果问题请联系管理员";
                                field_scanresult.setText("");
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                            // tmpBarcode now holds the goods code; the barcode that is posted is
                            // the third field, kept in field_scanresult.
                            tmpBarcode = qrarr[1];
                            field_goodscode.setText(qrarr[1]);
                            field_scanresult.setText(qrarr[2]);
                        }
                        // A save is sent only when the goods-code and scan-result fields are
                        // both non-empty. The goods code is cleared above, so only a code set by
                        // this scan is booked.
                        if(!field_goodscode.getText().toString().equals("") && !field_scanresult.getText().toString().equals("")){
                            SaveScan();
                        }
                    } else {
                        field_barcode.setText("");
                    }
                    // Every branch that reaches here empties the input for the next scan. SaveScan
                    // has already copied the display fields into its request, so clearing now does
                    // not change what is posted.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
        clearData();
        initViewSpinner();

    }

    /**
     * Pull-to-refresh is switched off, so the widget acts as a plain list, and its item-click
     * handler does nothing. The adapter gets listOrder itself, so later changes to that list need
     * only notifyDataSetChanged.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        actualListView.setAdapter(orderAdapter = new TaishiInScanAdapter(this,R.layout.item_taishi_inscan, listOrder));

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(
                                                    AdapterView<?> parent,
                                                    View view, int position,
                                                    long id) {
                                            }
                                        }
                );

    }

    /**
     * Placeholders go into the lists before the adapters are built, so each spinner starts on
     * "请选择". Selecting an area loads suppliers and depots, selecting a supplier loads order
     * numbers, and selecting an order loads its rows. Choosing the placeholder at the area or
     * supplier level empties the order list instead, which removes its placeholder too until
     * loadOrder refills it.
     */
    private void initViewSpinner(){
        list_area.add("请选择");
        list_supplier.add("请选择");
        list_orderno.add("请选择");
        list_depotname.add("请选择");

        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_area);
        adapter_area
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_area.setAdapter(adapter_area);

        spinner_area.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                clearData();

                // The null test comes first so toString is never called on a missing selection.
                if (spinner_area.getSelectedItem() == null
                        || spinner_area.getSelectedItem().toString().equals("")
                        || spinner_area.getSelectedItem().toString().equals("请选择")) {
                    list_orderno.clear();
                    adapter_orderno.notifyDataSetChanged();
                } else {
                    // The two requests run independently and may finish in either order; each
                    // fills only its own list.
                    loadSupplier();
                    loadDepotname();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // The empty touch and focus listeners here and on the other spinners return false or do
        // nothing, so the spinner's normal handling goes on.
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
        adapter_supplier = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                // Only a real supplier triggers loadOrder, which sends both the supplier and the
                // area selections.
                if (spinner_supplier.getSelectedItem() == null
                        || spinner_supplier.getSelectedItem().toString().equals("")
                        || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    list_orderno.clear();
                    adapter_orderno.notifyDataSetChanged();
                } else {
                    clearData();
                    loadOrder();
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

        spinner_orderno = (Spinner) findViewById(R.id.spinner_orderno);
        adapter_orderno = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_orderno);
        adapter_orderno
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_orderno.setAdapter(adapter_orderno);

        spinner_orderno.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                // A real order number replaces the list rows through loadOrderDetail; the
                // placeholder is ignored, so the rows from the last order stay shown.
                if (!spinner_orderno.getSelectedItem().toString().equals("")
                        && !spinner_orderno.getSelectedItem().toString().equals("请选择")) {
                    clearData();
                    loadOrderDetail();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        spinner_orderno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_orderno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);
        adapter_depotname = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_depotname);
        adapter_depotname
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_depotname.setAdapter(adapter_depotname);

        // Depot selection has no side effects here; validate() and SaveScan read it when a scan is
        // handled.
        spinner_depotname.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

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
     * Linear search that returns the first index whose element equals str, or -1 when none does;
     * e.g. ["请选择", "A", "B"] with "B" gives 2. A null str yields -1, but a null element in the
     * list throws.
     */
    public int getArrayPostion(List<String> strList,String str){
        for(int i=0;i<strList.size();i++){
            if(strList.get(i).equals(str)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Fetches the areas for the signed-in user. Every request in this class posts an action name
     * plus the same identity parameters read through SPUtil and APPUtil, with a 60-second connect
     * timeout. Failures are handled alike: an unsuccessful reply shows the login-timeout dialog
     * for code "-502" and the server's message otherwise, a parse exception shows 993, a transport
     * error 992 and a cancel 991; SaveScan adds a "-300" case.
     */
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiInScanDirect.this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored: no list changes and no message.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject responses = JSON.parseObject(result);

                            list_area.clear();
                            list_area.add("请选择");

                            JSONArray cdvalue = responses.getJSONArray("data");

                            // A reply without a "data" array makes cdvalue null; the size call
                            // then throws and the catch reports it as 993.
                            if (cdvalue.size() > 0) {
                                for (int i = 0; i < cdvalue.size(); i++) {
                                    JSONObject itexp = cdvalue.getJSONObject(i);
                                    list_area.add(itexp.getString("area"));
                                }
                            }

                            // Message 15 refreshes the spinner and selects the first real area,
                            // which fires the area listener and starts the cascade; e.g. areas
                            // ["East"] give ["请选择", "East"] and selection index 1.
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errorCode = jsonUtil.jsonReturnErrCode(
                                    result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errorCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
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
     * Fetches depot names for the selected area. The list is refilled without a placeholder, so a
     * real depot name sits at position 0, and an empty reply leaves no selection, which validate()
     * rejects.
     */
    public void loadDepotname() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetDepotNameForArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiInScanDirect.this)));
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
                            JSONObject responses = JSON.parseObject(result);
                            list_depotname.clear();


                            JSONArray cdvalue = responses.getJSONArray("data");

                            if (cdvalue.size() > 0) {
                                for (int i = 0; i < cdvalue.size(); i++) {
                                    JSONObject itexp = cdvalue.getJSONObject(i);
                                    list_depotname.add(itexp.getString("depotname"));
                                }
                            }

                            adapter_depotname.notifyDataSetChanged();
                        } else {
                            String errorCode = jsonUtil.jsonReturnErrCode(
                                    result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errorCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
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
     * Fetches the location-code rules from the "areacode" string. Full-width commas are turned
     * into ASCII commas before splitting and empty pieces are dropped; e.g. "K1，K2,,K3" gives
     * rules ["K1", "K2", "K3"].
     */
    public void loadPartNameRules(){
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiInScanDirect.this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject responses = JSON.parseObject(result);
                            partCodeRules.clear();
                            String areaCode = responses.getString("areacode");
                            if(areaCode != null && !areaCode.equals("")){
                                areaCode = areaCode.replace("，",",");
                                String[] areaCodeArr = areaCode.split(",");
                                for (int i = 0; i < areaCodeArr.length; i++) {
                                    if (!areaCodeArr[i].equals("")) {
                                        partCodeRules.add(areaCodeArr[i]);
                                    }
                                }
                            }

                            // An absent, empty or all-comma "areacode" leaves no rules and is
                            // reported through dialog 999; scans then never count as location
                            // codes.
                            if(partCodeRules.size() ==0){
                                errMsg = "获取库位规则失败！";
                                myHandler.sendEmptyMessage(999);
                            }
                        } else {
                            String errorCode = jsonUtil.jsonReturnErrCode(
                                    result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errorCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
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
     * Fetches suppliers for the selected area. Unlike loadArea, the data is taken as a string
     * through jsonReturnData and parsed as an array, and a null or empty array still leaves the
     * placeholder as the only entry.
     */
    public void loadSupplier() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetSourceForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiInScanDirect.this)));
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
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            list_supplier.add("请选择");

                            JSONArray responses = JSON.parseArray(data);

                            if(responses!=null && responses.size()>0){
                                for (int i = 0; i < responses.size(); i++) {
                                    JSONObject orderObj = responses.getJSONObject(i);
                                    list_supplier.add(orderObj.getString("SourceName"));
                                }
                            }

                            adapter_supplier.notifyDataSetChanged();
                        } else {
                            String errorCode = jsonUtil.jsonReturnErrCode(
                                    result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errorCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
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
     * Fetches order numbers for the selected supplier and area into the order spinner, placeholder
     * first. A null reply is skipped without touching the list.
     */
    public void loadOrder() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetUidForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiInScanDirect.this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("source", spinner_supplier.getSelectedItem().toString());
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading = false;
                if (result != null) {
                    try {

                        if (!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                JSONObject responses = JSON.parseObject(result);
                                list_orderno.clear();
                                list_orderno.add("请选择");

                                JSONArray cdvalue = responses.getJSONArray("data");

                                if (cdvalue.size() > 0) {
                                    for (int i = 0; i < cdvalue.size(); i++) {
                                        JSONObject itexp = cdvalue.getJSONObject(i);
                                        list_orderno.add(itexp.getString("uid"));
                                    }
                                }
                                uploading = false;
                                adapter_orderno.notifyDataSetChanged();
                            } else {
                                String errorCode = jsonUtil.jsonReturnErrCode(
                                        result);
                                errMsg = jsonUtil.jsonReturnMsg(result);

                                if ("-502".equals(errorCode))
                                    myHandler.sendEmptyMessage(995);
                                else
                                    myHandler.sendEmptyMessage(994);
                            }
                        }

                    } catch (Exception ex) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // onFinished follows the outcome callback, so uploading ends false whatever the
                // outcome.
                uploading = false;
            }
        });
    }

    /**
     * Fetches the rows for the selected area and order number and replaces listOrder with Stock
     * objects parsed from the reply data; message 9 then empties the input and redraws the list.
     */
    public void loadOrderDetail() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetDataForBill");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiInScanDirect.this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("uid", spinner_orderno.getSelectedItem().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            listOrder.clear();
                            List<Stock> lsstock = JSON.parseArray(data,Stock.class);
                            listOrder.addAll(lsstock);
                            myHandler.sendEmptyMessage(9);
                        } else {
                            String errorCode = jsonUtil.jsonReturnErrCode(
                                    result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errorCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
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
     * Books one piece: every request posts incargonum "1" with the four selections and the part
     * name, goods code and barcode currently shown. A successful reply counts up through message
     * 10 even when no row is matched. Reply code "-300" only plays voiceIdChongfusaomiao through
     * message -300, with no dialog and no count change; other failures play voiceIdShibai and show
     * dialog 994.
     */
    public void SaveScan() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "TaishiInCargo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiInScanDirect.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiInScanDirect.this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("supplier", spinner_supplier.getSelectedItem().toString());
        params.addQueryStringParameter("orderno", spinner_orderno.getSelectedItem().toString());
        params.addQueryStringParameter("depotname", spinner_depotname.getSelectedItem().toString());
        params.addQueryStringParameter("partname", field_partname.getText().toString());
        params.addQueryStringParameter("goodscode", field_goodscode.getText().toString());
        params.addQueryStringParameter("barcode", field_scanresult.getText().toString());
        params.addQueryStringParameter("incargonum", "1");


        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            String data = jsonUtil.jsonReturnData(result);
                            JSONArray responses = JSON.parseArray(data);
                            // When the reply holds exactly one object, its "pid" is matched
                            // against the rows and the first match takes its "Number"; e.g. a
                            // reply [{"pid":"7","Number":"3"}] sets the row with pid "7" to "3".
                            // Any other count leaves the rows unchanged.
                            if(responses !=null && responses.size() ==1){
                                String pid = responses.getJSONObject(0).getString("pid");
                                String number = responses.getJSONObject(0).getString("Number");
                                for (int i = 0; i < listOrder.size(); i++) {
                                    if(listOrder.get(i).pid.equals(pid)){
                                        listOrder.get(i).setNumber(number);
                                        break;
                                    }
                                }
                            }

                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errorCode = jsonUtil.jsonReturnErrCode(
                                    result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("-502".equals(errorCode))
                                myHandler.sendEmptyMessage(995);
                            else if ("-300".equals((errorCode)))
                                myHandler.sendEmptyMessage(-300);
                            else {
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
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
     * Supplier, order number and depot are required. A null, empty or placeholder selection shows
     * dialog 999 and returns false.
     */
    public boolean validate() {

        // Checks run in this order and the first failure returns, so one scan shows at most one of
        // these dialogs.
        if (spinner_supplier.getSelectedItem() == null
                || spinner_supplier.getSelectedItem().toString().equals("")
                || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_orderno.getSelectedItem() == null
                || spinner_orderno.getSelectedItem().toString().equals("")
                || spinner_orderno.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择订单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Depot is tested only for null or empty, not the placeholder, since loadDepotname builds
        // that list without one; an empty depot list leaves no selection and fails here.
        if (spinner_depotname.getSelectedItem() == null
                || spinner_depotname.getSelectedItem().toString().equals("")) {
            errMsg = "请先选择仓库！！";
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
     * Short toast on the application context; used by message 4.
     */
    private void messageBox(String message) {
        Toast msg = Toast.makeText(getApplicationContext(), message,
                Toast.LENGTH_SHORT);
        msg.show();
    }

    /**
     * Created as a field while the activity is constructed, so it handles messages on the main
     * thread. Codes 9, 10, 11, 15 and -300 update the screen or play sounds, 990 to 995 and 999
     * show dialogs, 997 and 998 show toasts, and 1 and 4 report a save.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Confirming this dialog also closes the screen.
                case 1:
                    new AlertDialog.Builder(ActivityTaishiInScanDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityTaishiInScanDirect.this.finish();
                                        }
                                    }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                // Sent by loadOrderDetail once listOrder holds the new rows.
                case 9:
                    clearData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Sent after a successful save: plays voiceIdChenggong, then reads the stored
                // count, adds one and stores it back before showing it; e.g. a stored 4 is saved
                // and shown as 5.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "taishi_inscan_currentpcs", 0);
                    tmpCurrentPcs = tmpCurrentPcs +1;
                    SPUtil.saveConfig(getApplicationContext(), "taishi_inscan_currentpcs", tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                // Same count step as message 10 but with voiceIdshuliangchaole, followed by a
                // warning dialog whose button only dismisses it.
                case 11:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "taishi_inscan_currentpcs", 0);
                    tmpCurrentPcs = tmpCurrentPcs +1;
                    SPUtil.saveConfig(getApplicationContext(), "taishi_inscan_currentpcs", tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    new AlertDialog.Builder(ActivityTaishiInScanDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("超数警告")
                            .setMessage("当前品番扫描数量已经超出来货单数量，请核实是否扫描错误！！！")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // setSelection(1) is skipped when only the placeholder is present, so the supplier
                // and depot requests start only once real areas exist.
                case 15:
                    adapter_area.notifyDataSetChanged();
                    if (list_area.size() > 1) {
                        spinner_area.setSelection(1);
                    }
                    break;

                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // The error dialogs from 990 to 994 show errMsg under a fixed title; 993 and 994
                // share the same title.
                case 990:
                    new AlertDialog.Builder(ActivityTaishiInScanDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityTaishiInScanDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityTaishiInScanDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 993:
                    new AlertDialog.Builder(ActivityTaishiInScanDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityTaishiInScanDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // Ignores errMsg and uses fixed text; confirming hands over to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityTaishiInScanDirect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityTaishiInScanDirect.this);
                                        }
                                    }).create().show();
                    break;

                // 997 and 998 differ only in toast length.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;

                // Uses errMsg as both title and message; this is the dialog used by validate(),
                // the QR checks and the empty-rule case.
                case 999:
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityTaishiInScanDirect.this);
                    AlertDialog errdialog = builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    errdialog.show();
                    break;
            }
        }
    };

    /**
     * Only the reset button is routed here: it sets the stored count and the display to 0, so the
     * next save shows 1.
     */
    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(),"taishi_inscan_currentpcs",0,1,true);
                field_currentpcs.setText("0");
                break;

        }

    }

}
