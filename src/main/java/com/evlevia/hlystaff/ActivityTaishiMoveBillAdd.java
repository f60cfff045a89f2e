/*
 * Drives a scanner screen that looks up stock for one supplier's part numbers and sends the result
 * as a bill. On create it asks the depot server for merge areas. Selecting an area, including the
 * automatic pick of the first one, loads that area's suppliers into two parallel lists of names
 * and codes. Each Enter in the input field runs the scan path: the code is cleaned, location codes
 * that match server rules are only beeped, and other codes must pass validate() and a
 * supplier-specific format check before loadStocks() queries a second server. That query refills
 * listOrder, which backs the list view and is also the body save() posts. Network callbacks report
 * problems by writing errMsg and posting a code to myHandler, which turns each code into a dialog,
 * toast or sound.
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.TaishiMoveAddAdapter;
import com.evlevia.hlystaff.model.TaishiStock;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen activity that also acts as the click listener for the save and search buttons, which
 * onClick() tells apart by view id.
 */
public class ActivityTaishiMoveBillAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "MoveBillAdd";
    private TextView field_goodscode;
    private Spinner spinner_area;
    private Spinner spinner_supplier;
    private ArrayAdapter<String> adapter_area;
    private ArrayAdapter<String> adapter_supplier;
    /**
     * Rows of the area spinner; index 0 holds the placeholder added in initViewSpinner() and
     * loadArea(), so real areas start at index 1.
     */
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_supplier = new ArrayList<String>();
    /**
     * Supplier codes kept index-aligned with list_supplier: entry i is the code for the name at i,
     * and the placeholder at index 0 pairs with an empty string. loadSupplier() clears and refills
     * both lists together, and loadStocks() maps a selected name to its code through this
     * alignment.
     */
    private List<String> list_supplierCode = new ArrayList<String>();

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Rows of the stock list. The adapter holds this same list object, so it is cleared and
     * refilled in place and never reassigned; a new object would not be seen by the list view.
     */
    private List<TaishiStock> listOrder = new ArrayList<TaishiStock>();
    private TaishiMoveAddAdapter orderAdapter;
    private TextView field_scanresult;

    /**
     * Working copy of the current scan, rewritten step by step in the Enter handler as separators
     * are stripped and, for one supplier format, the middle field is cut out.
     */
    String tmpBarcode = "";
    List<String> partCodeRules = new ArrayList<String>(); //库位编码规则，匹配的条码不做查询
    JsonUtil jsonUtil;
    /**
     * Message text shared by the network callbacks, the validators and myHandler. Writers set it
     * just before posting a message code, and the handler reads it only when it processes the
     * message, so the text shown is whatever the latest writer left.
     */
    public String errMsg;
    /**
     * Built in initSoundPool() and released in onDestroy(); each voiceId field below holds a
     * sample ID returned by this pool and stays 0 until initSoundPool() has run.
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
    int voiceIdShibai = 0;


    /**
     * The sound pool and jsonUtil are in place before initView() wires the Enter handler that uses
     * them. initView() also builds the area spinner and its adapter before loadArea() sends the
     * request whose result refreshes them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_move_bill_add);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadArea();
        // Focus goes to the input field so that scanner keystrokes and the closing Enter land in
        // the field watched by the key listener.
        field_goodscode.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Releasing the pool frees its loaded samples; the null check covers a destroy that happens
     * before initSoundPool() assigned it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Location-code rules are fetched on every resume, not only once, so returning to the screen
     * picks up rule changes made on the server. Until the first response arrives the rule list is
     * empty, and no scan is treated as a location code.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPartNameRules();
    }

    /**
     * Builds a single-stream SoundPool on the music stream and loads every feedback sample. With
     * only one stream, starting a new sound may stop one that is still playing, so during fast
     * scanning only the latest cue is heard.
     */
    public void initSoundPool() {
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
        /**
         * Sample ID的加载是异步的。在调用{@link SoundPool#play}之前检查此调用是否完成。
         * 这是通过在调用{@link SoundPool#play}之前将{@link SoundPool.OnLoadCompleteListener}分配给SoundPool来完成的。
         * 应用程序还应注意成功和失败的情况。
         */
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        // load() returns a sample ID at once while decoding finishes in the background. A play()
        // call made before decoding is done may produce no sound, and the empty listener below
        // does not track completion.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai,1);
        //设置音频流加载完成时的监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Clears only the scan input. The last value in field_scanresult and the rows in listOrder are
     * kept, so search and save still use the previous scan. It runs during setup and on every area
     * change.
     */
    public void clearData() {
        field_goodscode.setText("");

    }

    /**
     * Wires the buttons and the scanner input. The Enter listener installed here is the main scan
     * path of the screen. initListview() and initViewSpinner() run at the end, so the list and
     * both spinners exist before loadArea() is called.
     */
    public void initView() {
        TextView back = (TextView) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_goodscode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers processing; the matching key-up and every
                // other key return false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field means Enter was pressed without a scan, and returning false
                    // lets the key through unprocessed.
                    if ("".equals(field_goodscode.getText().toString())) {
                        return false;
                    }
                    // Cleaning example: a scan of "AB-12-3" followed by a newline becomes "AB123".
                    // Hyphens are removed before the location-rule test, so rules are matched
                    // against the hyphen-free code.
                    tmpBarcode = field_goodscode.getText().toString().replaceAll("\n", ""); //过滤换行符
                    tmpBarcode = tmpBarcode.toString().replace("-", "");
                    // The cleaned code is written back so the field shows what is being processed;
                    // the handler clears the field again at its end.
                    field_goodscode.setText(tmpBarcode);

                    // Set by any rule match; when it is true the scan skips validation and the
                    // stock query entirely.
                    boolean ispartname = false;
                    for (String s : partCodeRules) {
                        // A barcode is taken as a location code when it starts or ends with any
                        // rule. Such scans only beep and never reach validate() or loadStocks().
                        // The loop keeps going after a match, so a barcode that matches several
                        // rules beeps once per match. Empty rules, as from two adjacent commas in
                        // the server string, are skipped when the rules load.
                        if (tmpBarcode.endsWith(s) || tmpBarcode.startsWith(s)) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            ispartname = true;
                        }
                    }
                    if (ispartname == false) {
                        field_scanresult.setText(tmpBarcode); // validate() checks the scanned part number
                        // validate() reads field_scanresult, which is why that field is set first.
                        // A code that cleaning reduced to nothing, such as a scan of only "-",
                        // fails the part-number check, and the prompt appears through message 999.
                        if (validate()) {
                            tmpBarcode = tmpBarcode.toString().replace("-", "");
                            field_scanresult.setText(tmpBarcode.toString());
                            //"福尔达"
                            if (spinner_supplier.getSelectedItem().toString().contains("福尔达")) {
                                // When the selected supplier name contains the first marker text,
                                // the code must be exactly 12 characters long. Any other length
                                // plays the failure sample, shows errMsg through message 999 and
                                // clears both fields.
                                if(tmpBarcode.length() != 12) {
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    errMsg = "不是正确的福尔达，请检查，如果问题请联系管理员";
                                    myHandler.sendEmptyMessage(999);
                                    field_scanresult.setText("");
                                    field_goodscode.setText("");
                                    // Returning true consumes the Enter, so no later step runs for
                                    // this scan, including the stock query.
                                    return true;
                                }
                            } else if (spinner_supplier.getSelectedItem().toString().contains("电装天")) {
                                // When the supplier name contains the second marker text, the scan
                                // must be a long code of at least 60 characters made of three
                                // space-separated fields. Shorter input is rejected the same way
                                // as in the first branch.
                                if (tmpBarcode.length() < 60) {
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    errMsg = "不是正确的电装天二维码，请检查，如果问题请联系管理员";
                                    field_scanresult.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    field_goodscode.setText("");
                                    return true;
                                }
                                // These three replacements collapse any run of up to ten spaces
                                // into one. A run of five, for example, becomes three after the
                                // first line, two after the second and one after the third. Longer
                                // runs can leave double spaces, which make split() yield an empty
                                // field.
                                tmpBarcode = tmpBarcode.replace("   ", " ");
                                tmpBarcode = tmpBarcode.replace("  ", " ");
                                tmpBarcode = tmpBarcode.replace("  ", " ");
                                // Exactly three fields must result, and the middle one, codes[1],
                                // is the part number used for the stock query. For input shaped
                                // like "ABC PART01 XYZ..." that field is "PART01".
                                String[] codes = tmpBarcode.split(" ");
                                if (codes.length != 3) {
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    errMsg = "不是正确的电装天二维码，请检查，如果问题请联系管理员";
                                    field_scanresult.setText("");
                                    field_goodscode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                                tmpBarcode = codes[1];
                                // field_scanresult carries codes[1] into loadStocks(), which reads
                                // that field rather than tmpBarcode. The value put in the input
                                // field here is cleared at the end of the handler.
                                field_goodscode.setText(codes[1]);
                                field_scanresult.setText(codes[1]);
                            }
                            // The beep marks an accepted scan before the asynchronous stock query
                            // starts; the results arrive later through message 9.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            loadStocks();
                        } else {
                            // validate() has already posted its dialog, so only the input is reset
                            // here.
                            field_goodscode.setText("");
                        }
                    }
                    // Every path that reaches this point leaves the input empty for the next scan,
                    // including location-code scans and failed validation. Returning true keeps
                    // the Enter from reaching the field's default handling.
                    field_goodscode.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();
        clearData();
        initViewSpinner();
    }

    private void initListview() {
        // Pull gestures are turned off, so the list changes only when loadStocks() refills
        // listOrder.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself. That is why the code refreshes the view with
        // notifyDataSetChanged() after changing the list, instead of setting a new adapter.
        orderAdapter = new TaishiMoveAddAdapter(this, R.layout.item_taishi_move_add, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Row taps are accepted but have no effect.
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
    }

    /**
     * Both spinners are bound to their list fields. Later network results change those same lists
     * and call notifyDataSetChanged(), so the lists must not be replaced with new objects.
     */
    private void initViewSpinner() {
        // Placeholder rows come first, so each spinner has a non-null selection before any server
        // data arrives. validate() and the area listener treat this text as nothing chosen.
        list_supplier.add("请选择");
        list_area.add("请选择");
        //区域
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any area change clears the input, including the first automatic selection.
                // Suppliers are requested only for a real area, so choosing the placeholder leaves
                // the previous supplier list in place.
                clearData();
                if (spinner_area.getSelectedItem() != null
                        && !spinner_area.getSelectedItem().toString().equals("")
                        && !spinner_area.getSelectedItem().toString().equals("请选择")) {
                    // loadSupplier() reads the selected area name when it builds its request, so
                    // it has to run after the selection has changed, as it does inside this
                    // listener.
                    loadSupplier();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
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

        //供应商
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        // Selecting a supplier sends no request. The choice is read later by validate(), by the
        // format checks in the Enter handler and by loadStocks().
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_supplier.getSelectedItem() != null
                        && !spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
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
     * Linear search for the first element equal to findkey; it returns that index, or -1 when
     * nothing matches. For ["placeholder", "S1", "S2"] and "S2" it returns 2. With duplicate names
     * the first index wins, so loadStocks() would use the code paired with the first duplicate.
     */
    public int getArrayPostion(List<String> list, String findkey) {
        int findposition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(findkey)) {
                findposition = i;
                break;
            }
        }
        return findposition;
    }

    /**
     * Fetches the location-code rule string for the user's area from the depot server and rebuilds
     * partCodeRules from it. Every depot request in this class sends the same user, area, token,
     * device and version parameters.
     */
    public void loadPartNameRules() {
        RequestParams requestParams = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        requestParams.addQueryStringParameter("action", "GetCargoAreaCode");
        requestParams.addQueryStringParameter("userid", SPUtil.getUserName(this));
        requestParams.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        requestParams.addQueryStringParameter("token", SPUtil.getUserToken(this));
        requestParams.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        requestParams.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("client_os", "android");
        requestParams.setMultipart(false);
        requestParams.setConnectTimeout(60000); // 超时60s
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response is ignored: no message is posted and no state
                    // changes.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject parseObject = JSON.parseObject(result);

                            // Rules are cleared only after the server reports success. A failed
                            // request keeps the previous rules, while a successful response
                            // replaces them completely.
                            partCodeRules.clear();
                            String areacode = parseObject.getString("areacode");
                            if (areacode != null && !areacode.equals("")) {
                                // Full-width commas are turned into ASCII commas before splitting.
                                // Example: "A1，B2,,C3" becomes "A1,B2,,C3" and splits into "A1",
                                // "B2", "" and "C3". The empty piece is skipped, which leaves
                                // three rules.
                                areacode = areacode.replace("，", ",");
                                String[] areacodes = areacode.split(",");
                                for (int i = 0; i < areacodes.length; i++) {
                                    if (!areacodes[i].equals("")) {
                                        partCodeRules.add(areacodes[i]);
                                    }
                                }
                            }
                            // A successful response that yields no rules is still reported to the
                            // user, through message 999.
                            if (partCodeRules.size() == 0) {
                                errMsg = "获取库位规则失败！";
                                myHandler.sendEmptyMessage(999);
                            }
                        } else {
                            // Every request here routes server errors this way. Error code "-502"
                            // posts 995, a login-timeout dialog that leads to the login screen.
                            // Any other server error posts 994 with the server message.
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errcode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }

                    }
                } catch (Exception e) {
                    // Parsing errors and other exceptions inside the callback appear as message
                    // 993 with the exception text.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures map to 992 and cancellations to 991, each carrying the
                // exception message.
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

    //加载待合并区域
    public void loadArea() {
        // Requests the areas for the merge screen. On success the area list is rebuilt, and
        // message 15 refreshes the spinner and selects the first real area.
        RequestParams requestParams = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        requestParams.addQueryStringParameter("action", "GetAreaForMerge");
        requestParams.addQueryStringParameter("userid", SPUtil.getUserName(this));
        requestParams.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        requestParams.addQueryStringParameter("token", SPUtil.getUserToken(this));
        requestParams.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        requestParams.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("client_os", "android");
        requestParams.setMultipart(false);
        requestParams.setConnectTimeout(60000); // 超时60s
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject parseObject = JSON.parseObject(result);

                            // The list is rebuilt in place with the placeholder first, keeping
                            // index 0 as the row the area listener ignores.
                            list_area.clear();
                            list_area.add("请选择");

                            JSONArray data = parseObject.getJSONArray("data");
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    JSONObject jsonObject = data.getJSONObject(i);
                                    list_area.add(jsonObject.getString("area"));
                                }
                            }

                            // The spinner refresh and the automatic selection happen in myHandler
                            // under message 15, not in this callback.
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errcode)) {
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

    //加载供应商列表
    public void loadSupplier() {
        // Loads the suppliers of the selected area as pairs of names and codes. Both lists are
        // refilled in the same loop, so their indexes stay aligned.
        RequestParams requestParams = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        requestParams.addQueryStringParameter("action", "getSourceNameForMergeArea");
        requestParams.addQueryStringParameter("userid", SPUtil.getUserName(this));
        requestParams.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        requestParams.addQueryStringParameter("token", SPUtil.getUserToken(this));
        requestParams.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        requestParams.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("client_os", "android");
        // The display text of the selected area is the filter sent to the server.
        requestParams.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        requestParams.setMultipart(false);
        requestParams.setConnectTimeout(60000); // 超时60s
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            list_supplierCode.clear();
                            list_supplier.add("请选择");
                            // The empty code pairs with the placeholder name, so entry i of both
                            // lists always describes the same supplier.
                            list_supplierCode.add("");
                            // A null or empty array leaves only the placeholder pair to choose
                            // from.
                            JSONArray jsonArrayData = JSON.parseArray(data);
                            if (jsonArrayData != null && jsonArrayData.size() > 0) {
                                for (int i = 0; i < jsonArrayData.size(); i++) {
                                    JSONObject jsonObject = jsonArrayData.getJSONObject(i);
                                    list_supplier.add(jsonObject.getString("SourceName"));
                                    list_supplierCode.add(jsonObject.getString("SourceCode"));
                                }
                            }
                            // Unlike the area list, the supplier adapter is refreshed directly
                            // here rather than through myHandler.
                            adapter_supplier.notifyDataSetChanged();
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errcode)) {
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

    //查询库存明细
    public void loadStocks() {
        // This redraw runs before the request and shows the current rows; rows for the new query
        // replace them only when message 9 arrives.
        orderAdapter.notifyDataSetChanged();

        // Stock queries go to the second server returned by SPUtil.getURL_wms(). They carry fixed
        // area and house IDs instead of the user parameters sent to the depot server.
        RequestParams requestParams = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "/HouseInterface.ashx");
        requestParams.addQueryStringParameter("cmd", "queryGtmcStock");
        requestParams.addQueryStringParameter("FirstAreaID", "3249");
        requestParams.addQueryStringParameter("HouseID", "62");
        // The part number comes from field_scanresult, which holds the value left by the scan
        // path. The input field is not used because it is cleared after every scan.
        if (!field_scanresult.getText().toString().equals("")) {
            requestParams.addQueryStringParameter("GoodsCode", field_scanresult.getText().toString());
        }
        // The selected name is mapped to its code by position: getArrayPostion() finds the name in
        // list_supplier, and the same index is read from list_supplierCode. Example: names
        // ["placeholder", "S1", "S2"] and codes ["", "C1", "C2"] with "S2" selected send
        // SourceCode "C2". Both callers run a validator first, so the placeholder is not looked up
        // here.
        if (!spinner_supplier.getSelectedItem().toString().equals("")) {
            String sourcecode = list_supplierCode.get(getArrayPostion(list_supplier, spinner_supplier.getSelectedItem().toString()));
            requestParams.addQueryStringParameter("SourceCode", sourcecode);
        }
        requestParams.setMultipart(false);
        requestParams.setConnectTimeout(60000); // 超时60s

        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        // Success on this server is read with jsonReturnBoolean() on the "Result"
                        // field rather than with jsonReturnSuccess(), which the depot responses
                        // use. A false value follows the same error routing as the other requests.
                        if (!jsonUtil.jsonReturnBoolean(result, "Result")) {
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errcode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                            return;
                        }
                        // The cargoList field holds a JSON array that is parsed into TaishiStock
                        // rows. listOrder is cleared first, so each successful query replaces the
                        // rows rather than adding to them.
                        String cargoList = jsonUtil.jsonReturnString(result, "cargoList");
                        listOrder.clear();
                        List<TaishiStock> cargoLists = JSON.parseArray(cargoList, TaishiStock.class);
                        listOrder.addAll(cargoLists);
                        // Message 9 only calls notifyDataSetChanged(), which makes the new
                        // contents of listOrder visible.
                        myHandler.sendEmptyMessage(9);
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
     * Posts the current listOrder rows as the body of a GetDataForBill request to the depot
     * server; putContentData() serializes them. Failures follow the same error routing as the
     * other requests.
     */
    public void save() {
        RequestParams requestParams = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        requestParams.addQueryStringParameter("action", "GetDataForBill");
        requestParams.addQueryStringParameter("userid", SPUtil.getUserName(this));
        requestParams.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        requestParams.addQueryStringParameter("token", SPUtil.getUserToken(this));
        requestParams.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        requestParams.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("client_os", "android");
        requestParams.setBodyContent(putContentData());
        requestParams.setMultipart(false);
        requestParams.setConnectTimeout(60000); // 超时60s
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (!jsonUtil.jsonReturnSuccess(result)) {
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errcode)) {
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
     * Serializes all of listOrder as one JSON array, using fastjson's mapping of the TaishiStock
     * properties; an empty list yields "[]".
     */
    public String putContentData() {
        return JSON.toJSONString(listOrder);
    }

    /**
     * Gatekeeper for both the scan path and the save button. The selected supplier must be
     * something other than the placeholder, and field_scanresult must hold non-blank text. The
     * first check that fails sets errMsg, posts message 999 and returns false, so each call shows
     * at most one dialog.
     */
    public boolean validate() {
        if (spinner_supplier.getSelectedItem() == null
                || spinner_supplier.getSelectedItem().toString().equals("") ||
                spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_scanresult.getText().toString().trim().equals("")) {
            errMsg = "请录入品番号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Applies the same two checks as validate() before a manual search started from the search
     * button.
     */
    public boolean validateSearch() {
        if (spinner_supplier.getSelectedItem() == null
                || spinner_supplier.getSelectedItem().toString().equals("") ||
                spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_scanresult.getText().toString().trim().equals("")) {
            errMsg = "请录入品番号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void messageBox(String message) {
        Toast.makeText(getApplicationContext(),
                message,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the save and search buttons registered in initView(); each one runs its validator
     * first and starts its request only if validation passes.
     */
    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // Saving requires a selected supplier and a remembered part number in
                // field_scanresult, even though the body sent is listOrder.
                if (validate()) {
                    save();
                }
                break;
            case R.id.btn_search:
                if (validateSearch()) {
                    loadStocks();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Created on the thread that constructs the activity, so handleMessage() runs there and can
     * update views and show dialogs.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Codes 991 to 994 and 999 show errMsg in a dialog, and 995 leads to the login screen.
            // Codes 997 and 998 show errMsg as short and long toasts, and 9 and 15 refresh the
            // lists. The remaining codes give fixed success, warning or sound feedback.
            switch (msg.what) {
                case 1:
                    // Code 1 shows a success dialog whose button also closes this screen with
                    // finish().
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 4:
                    // Code 4 shows a fixed save message as a short toast through messageBox().
                    messageBox("保存成功");
                    break;
                // Code -300 plays the voiceIdChongfusaomiao sample and then shows errMsg in a
                // dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Code 10 plays the voiceIdChenggong sample and increments a persisted counter
                // stored under the key "stockin_currentpcs". A missing value counts as 0, so the
                // first increment stores 1.
                case 10:

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int currentCount = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0) + 1;//扫描次数加1
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", currentCount, 1, true);
                    break;
                // Code 11 shows a fixed warning that the scanned quantity of the current part
                // exceeds the quantity on the delivery bill.
                case 11:
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("超数警告")
                            .setMessage("当前品番扫描数量已经超出来货单数量，请核实是否扫描错误！！！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Code 15 follows loadArea(). After the redraw, selecting index 1 picks the first
                // real area, which runs the area listener and so loadSupplier(). When only the
                // placeholder is present the selection is left alone and no suppliers load.
                case 15:
                    adapter_area.notifyDataSetChanged();
                    if (list_area.size() > 1) {
                        spinner_area.setSelection(1);
                    }

                    break;
                case 990:
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Code 995 ignores errMsg and shows a fixed login-timeout text; confirming the
                // dialog opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityTaishiMoveBillAdd.this);
                                }
                            }).create().show();
                    break;
                // Code 999 uses errMsg as both title and message. Validation failures, scan format
                // errors and an empty rule list all arrive here.
                case 999:
                    new AlertDialog.Builder(ActivityTaishiMoveBillAdd.this)
                            .setIcon(ActivityTaishiMoveBillAdd.this
                                    .getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(
                            getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                // Code 997 works like 998 except for its shorter toast duration.
                case 997:
                    Toast.makeText(
                            getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

}
