/*
 * A barcode-scanning screen that looks up a merged shipment by its master barcode, lists its child
 * records, and lets the user remove or add single children or dissolve the whole merge. Scans
 * arrive through the Enter key on one input field, and the checked radio button decides whether a
 * scan becomes the master barcode or a child barcode. Each action posts the session values from
 * SPUtil plus an action name to the same base URL. The callbacks update the shared listOrder list,
 * play a sound, and report outcomes by sending numbered messages to myHandler, with error text
 * passed through the errMsg field. A master barcode must be scanned in query mode before any child
 * add or delete is accepted.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.MergeAwbnoAdapter;
import com.evlevia.hlystaff.model.MergeAwbno;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPrintMergeDelete extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = ActivityPrintMergeDelete.class.getSimpleName();
    /**
     * Pull-to-refresh wrapper whose mode initView sets to DISABLED, so it serves as a plain list
     * of the child records.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list shared with orderAdapter; callbacks clear, refill or shrink it in place, and
     * the screen only shows changes after notifyDataSetChanged, called directly or through message
     * 3.
     */
    private List<MergeAwbno> listOrder = new ArrayList<MergeAwbno>();
    private MergeAwbnoAdapter orderAdapter;
    /**
     * Carries the text for the error dialogs: callers set it before sending a 99x message and
     * handleMessage reads it when the message is processed, so a second error set before the first
     * dialog is built replaces the first text.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Read on each scan: rdo_deleteitem and rdo_additem treat the scan as a child barcode, while
     * any other checked button, or none, treats it as the master barcode.
     */
    RadioGroup group_type;
    /**
     * Shows the master barcode from the last query-mode scan; message 6 clears it after a
     * successful unmerge.
     */
    TextView field_result;
    /**
     * Master barcode sent as mbarcode by all four requests; empty means no master yet, which
     * blocks add and delete. It is set as soon as the scan is read, before the query answers, so
     * it stays set even when the lookup fails.
     */
    String currentBarcode = "";
    EditText field_mbarcode;
    /**
     * Child barcode from the latest add or delete scan; the delete callback reads this field
     * itself, not a copy, when the answer arrives.
     */
    String currentBarcodeItem = "";

    //加载声音资源的声音池
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool, 0 until then; each is later passed
     * as the first argument of soundPool.play.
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
     * 功能：Handle事件
     */
    public final Handler myHandler = new Handler() {
        // The Handler is created with the activity on the main thread, so these messages are
        // handled there. Codes 1 to 6 drive the normal flow (5 starts the unmerge, 6 clears input
        // and result, 1 shows a success dialog that closes the screen, 2 and 3 redraw the list, 4
        // shows a toast); 991 to 995 and 999 show error dialogs.
        public void handleMessage(Message paramMessage) {
            switch (paramMessage.what) {
                case 5:
                    // save only starts the request; its outcome comes back later as further
                    // messages.
                    save();
                    break;
                case 6:
                    // Sent by save's success path so the next scan starts from empty fields.
                    field_mbarcode.setText("");
                    field_result.setText("");
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    paramDialogInterface.dismiss();
                                    // Dismissing this dialog also finishes the activity.
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // loadData fetches nothing; it only sends message 3 to redraw from listOrder.
                    loadData();
                    break;
                case 3:
                    // Redraws the list from listOrder as it stands; used after every query, delete
                    // and unmerge.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // The server answered but reported a failure other than login timeout; errMsg
                // holds its message.
                case 994:
                    new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            paramDialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                // The request was cancelled; errMsg comes from the CancelledException.
                case 991:
                    new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            paramDialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                // An exception was thrown while handling a response body, such as a parse failure.
                case 993:
                    new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface,
                                            int paramInt) {
                            paramDialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                // xUtils reported onError, a failure below the level of a server reply; errMsg
                // comes from the throwable.
                case 992:
                    new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            paramDialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                // The server returned errcode -502; after the dialog closes, PopupUtil sends the
                // user to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface paramDialogInterface,
                                        int paramInt) {
                                    paramDialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintMergeDelete.this);
                                }
                            }).create().show();
                    break;
                // Local validation message; errMsg is used as both title and body.
                case 999:
                    new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    paramDialogInterface.dismiss();
                                }
                            }).create().show();
                default:
                    break;
            }
        }
    };

    /**
     * jsonUtil must exist before any request callback parses a response; nothing is fetched here,
     * the first request waits for a scan.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_delete);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
    }

    /**
     * 功能：初始化声音库
     */
    public void initSoundPool() {
        // At most one stream, so only one of these sounds plays at a time.
        SoundPool.Builder soundpoolBuilder = new SoundPool.Builder();
        soundpoolBuilder.setMaxStreams(1);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy stream type STREAM_MUSIC makes the sounds follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundpoolBuilder.setAudioAttributes(attrBuilder.build());

        soundPool = soundpoolBuilder.build();
        // load returns the sample id at once and decodes in the background; the final argument is
        // the load priority.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The listener does nothing, so later play calls do not wait for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });

    }

    /**
     * Wires the save button, the barcode field's Enter handling, and the list with its header and
     * adapter. It must run after setContentView because every findViewById looks in
     * activity_print_delete.
     */
    public void initView() {
        Button btndone = (Button) findViewById(R.id.btn_save);
        btndone.setOnClickListener(this);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        field_result = (TextView) findViewById(R.id.field_result);
        field_mbarcode = (EditText) findViewById(R.id.field_mbarcode);
        field_mbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Filtering on ACTION_DOWN makes each Enter press act once, since the key also
                // sends ACTION_UP; returning false for other keys leaves normal typing to the
                // EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A bare Enter on an empty field is left unhandled, so no sound plays and no
                    // request is sent.
                    if ("".equals(field_mbarcode.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Strips newline characters from the scan, so for example "ABC\n" is sent as
                    // "ABC".
                    field_mbarcode.setText(field_mbarcode.getText().toString().replaceAll("\n", ""));
                    // Child actions need a master barcode; without one a 999 dialog asks the user
                    // to query first and no request is made.
                    if (group_type.getCheckedRadioButtonId() == R.id.rdo_deleteitem) {
                        if (currentBarcode.equals("")) {
                            errMsg = "请先查询合并单号记录";
                            myHandler.sendEmptyMessage(999);
                        } else {
                            currentBarcodeItem = field_mbarcode.getText().toString();
                            deleteItem();
                        }
                    } else if (group_type.getCheckedRadioButtonId() == R.id.rdo_additem) {
                        if (currentBarcode.equals("")) {
                            errMsg = "请先查询合并单号记录";
                            myHandler.sendEmptyMessage(999);
                        } else {
                            currentBarcodeItem = field_mbarcode.getText().toString();
                            addItem();
                        }
                    } else {
                        // Query mode: the scan becomes the master barcode and the child list is
                        // fetched for it.
                        currentBarcode = field_mbarcode.getText().toString();
                        field_result.setText(currentBarcode);
                        loadMergeAwbno();
                    }
                    // Cleared after every handled scan; the value was already copied into
                    // currentBarcode or currentBarcodeItem, so the next scan replaces rather than
                    // appends.
                    field_mbarcode.setText("");
                    // Consuming the Enter keeps the EditText from inserting its own newline.
                    return true;
                }
                return false;
            }
        });

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull gestures; the listener below only formats time labels and
        // fetches nothing.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Builds an abbreviated date-and-time label for the current moment.
                String label = DateUtils.formatDateTime(
                        ActivityPrintMergeDelete.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPrintMergeDelete.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // Header and adapter go on the inner ListView from getRefreshableView. The header is added
        // before setAdapter, which older Android versions require, and it shifts row positions by
        // one against listOrder indices.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        View detailheadView = View.inflate(getApplicationContext(),
                R.layout.item_print_delete_header, null);
        actualListView.addHeaderView(detailheadView);
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so in-place edits to that list appear after
        // notifyDataSetChanged.
        orderAdapter = new MergeAwbnoAdapter(this, R.layout.item_print_delete, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Row taps are received but do nothing.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }


    /**
     * No network work: it only asks the handler to redraw the list from listOrder.
     */
    public void loadData() {

        myHandler.sendEmptyMessage(3);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Frees the pool's loaded samples once the screen is destroyed.
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }


    /**
     * 功能：取单
     */
    public void loadMergeAwbno() {
        // Queries the merge for currentBarcode with action SearchMergerAndSplit and replaces
        // listOrder with the returned rows. The reply goes through JsonUtil, and on success its
        // data part is parsed by fastjson into MergeAwbno objects. A null or empty body is
        // ignored: the list stays as it was and no dialog appears.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "SearchMergerAndSplit");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mbarcode", currentBarcode);
        params.setMultipart(false);
        // 1000 * 60 = 60000 ms, a one-minute connect timeout, the same in all four requests.
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (s != null && !s.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(s)) {
                            String data = jsonUtil.jsonReturnData(s);
                            Log.d("data", "data=" + data);
                            // A parse failure throws into the catch below and ends in message 993.
                            List<MergeAwbno> orderModels = JSON.parseArray(data,
                                    MergeAwbno.class);
                            // The list is cleared only after a successful reply, so a failing
                            // query leaves the previous rows on screen.
                            listOrder.clear();
                            // A null parse result leaves listOrder empty, and the redraw shows no
                            // rows.
                            if (orderModels != null) {
                                for (int i = 0; i < orderModels.size(); i++) {
                                    listOrder.add(orderModels.get(i));
                                }
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(s);//获取响应码
                            errMsg = jsonUtil.jsonReturnMsg(s);//错误消息
                            // Code -502 leads to message 995 and the re-login dialog; any other
                            // code shows the server message through 994.
                            if ("-502".equals(errcode)) {//登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);//提示错误消息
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
                // Transport failure, reported apart from a server error reply.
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
     * 功能：删除子单
     */
    public void deleteItem() {
        // Removes one child from the merge with action AloneDelMergerAndSplit, sending both
        // mbarcode and barcode. On success the list is trimmed locally instead of being queried
        // again.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "AloneDelMergerAndSplit");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mbarcode", currentBarcode);
        params.addQueryStringParameter("barcode", currentBarcodeItem);
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (s != null && !s.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(s)) {
                            // Drops rows whose barcode equals currentBarcodeItem as read when the
                            // answer arrives; for example rows A, B, C with B deleted leave A, C.
                            // A row whose getBarcode returns null throws here and ends in message
                            // 993.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getBarcode().equals(currentBarcodeItem)) {
                                    listOrder.remove(i);
                                }
                            }
                            // The adapter is told right away and again through message 3, then the
                            // success sound plays.
                            orderAdapter.notifyDataSetChanged();
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(s);//获取响应码
                            errMsg = jsonUtil.jsonReturnMsg(s);//错误消息
                            if ("-502".equals(errcode)) {//登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);//提示错误消息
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
     * 功能：添加子单
     */
    public void addItem() {
        // Adds the scanned child with action AddMergerAndSplit. On success it plays the success
        // sound and calls loadMergeAwbno, so the list shows the server's rows rather than a
        // locally inserted one; errors from that follow-up query are reported by its own
        // callbacks.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "AddMergerAndSplit");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mbarcode", currentBarcode);
        params.addQueryStringParameter("barcode", currentBarcodeItem);
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (s != null && !s.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(s)) {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            loadMergeAwbno();
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(s);//获取响应码
                            errMsg = jsonUtil.jsonReturnMsg(s);//错误消息
                            if ("-502".equals(errcode)) {//登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);//提示错误消息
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
     * 功能：解除合并
     */
    public void save() {
        // Dissolves the whole merge for currentBarcode with action DelMergerAndSplit, sending no
        // child barcode. It is started by the save button or message 5 and does not check whether
        // currentBarcode is empty.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "DelMergerAndSplit");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mbarcode", currentBarcode);
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (s != null && !s.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(s)) {
                            // Resetting both barcodes returns the screen to its start: a
                            // child-mode scan now gets the query-first dialog until a new master
                            // is scanned.
                            currentBarcode = "";
                            currentBarcodeItem = "";
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // Message 3 redraws the emptied list and message 6 clears the input
                            // field and the result label.
                            myHandler.sendEmptyMessage(3);
                            myHandler.sendEmptyMessage(6);
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(s);//获取响应码
                            errMsg = jsonUtil.jsonReturnMsg(s);//错误消息
                            if ("-502".equals(errcode)) {//登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);//提示错误消息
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
     * Required by TextToSpeech.OnInitListener; does nothing here.
     */
    @Override
    public void onInit(int i) {

    }


    /**
     * Short toast on the application context, shown for message 4.
     */
    private void messageBox(String paramMessage) {
        Toast.makeText(getApplicationContext(), paramMessage, Toast.LENGTH_SHORT).show();

    }

    /**
     * Only btn_save is handled, and it starts the unmerge request at once with no confirmation
     * step.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                save();
                break;
        }
    }
}
