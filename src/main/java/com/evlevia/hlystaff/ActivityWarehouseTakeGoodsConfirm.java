/*
 * Screen for confirming a warehouse take-goods order: the operator scans or types an order number,
 * the activity fetches that order from the take-goods URL and shows its header fields and detail
 * lines, and a save button asks the server to mark it confirmed. Scans come in through the Enter
 * key on the barcode field or through the search button, and both copy the code into
 * field_scanresult, which search() then reads as OrderNo. Network callbacks store any error text
 * in errMsg and post a numeric code to myHandler, which plays a sound, refreshes the views or
 * shows a dialog. The uploading flag is set while a save is in flight, and the Enter path ignores
 * new scans while it is set.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseTakeGoodsListAdapter;
import com.evlevia.hlystaff.model.TakeGoods;
import com.evlevia.hlystaff.model.TakeGoodsList;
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
 * Acts as its own click listener, so onClick dispatches on the view id for both the save and the
 * search button.
 */
public class ActivityWarehouseTakeGoodsConfirm extends AppCompatActivity implements View.OnClickListener {
    Button btn_search;
    EditText field_barcode;
    TextView field_orderno, field_purchaserstatus,
            field_checkouttype, field_piece, field_createdate,
            field_purchaserunit, field_purchaseraddress, field_purchasertelephone, field_purchasercellphone, field_remark,
            field_scanresult;
    Button btn_save;

    /**
     * The order currently shown. It starts as an empty TakeGoods so showData and save have an
     * object before any search, and it is replaced only when a search reply reports success.
     */
    TakeGoods takeGoods = new TakeGoods();
    /**
     * Shared between the network callbacks and myHandler: each failure path writes it before
     * posting its code, and the dialog or toast reads it when the message is handled.
     */
    public String errMsg;
    private static final String DEBUG_TAG = "TakeGoodsConfirm";

    private PullToRefreshListView mPullRefreshListView;
    private WarehouseTakeGoodsListAdapter orderAdapter;
    /**
     * The same list instance is handed to the adapter in initListview, so it must be changed in
     * place (clear/addAll), never reassigned, or the list view would stop reflecting it.
     */
    private List<TakeGoodsList> listOrder = new ArrayList<TakeGoodsList>();

    /**
     * True from the start of save() until one of its callbacks resets it. While true, Enter
     * presses on the barcode field are consumed without searching.
     */
    boolean uploading = false;

    JsonUtil jsonUtil;

    SoundPool soundPool; // 声音池
    /**
     * Each holds the sample id returned by soundPool.load in initSoundPool; play() is later called
     * with these ids.
     */
    int voiceIdChenggong = 0, voiceIdBaocunChenggong = 0, voiceIdYikuChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0,
            voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep, voiceIdDing, voiceIdDing2, voiceIdShiBai;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_warehouse_takegoods_confirm);
        // The sound pool must exist before initView wires the key listener that plays the beep,
        // and jsonUtil must exist before any reply is parsed.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pool holds the loaded samples; releasing it here frees them when the screen goes
        // away.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // With a single stream, only one sound plays at a time, so a new cue such as the failure
        // sound takes the place of the beep instead of overlapping it.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // 第一个参数Context
        // 第二个参数資源Id
        // 第三个参数優先级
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
        voiceIdShiBai = soundPool.load(this, R.raw.shibai, 1);

        /*
        播放音频涉及到的完整的参数列表
        第一个参数soundID
        第二个参数leftVolume为左侧音量值（范围= 0.0 到 1.0）
        第三个参数rightVolume为右侧的音量值（范围= 0.0到1.0）
        第四个参数priority 为流的优先级，值越大优先级高，影响当前声音停止。
        第五个参数loop 为音频重复播放次数，0为值播放一次，-1为无限循环，其他值为播放loop+1次
        第六个参数 rate为播放的速率，范围0.5-2.0(0.5为一半速率，1.0为正常速率，2.0为两倍速率)
        */

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool sp, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_purchaserstatus = (TextView) findViewById(R.id.field_purchaserstatus);
        field_checkouttype = (TextView) findViewById(R.id.field_checkouttype);
        field_piece = (TextView) findViewById(R.id.field_piece);
        field_createdate = (TextView) findViewById(R.id.field_createdate);
        field_purchaserunit = (TextView) findViewById(R.id.field_purchaserunit);
        field_purchaseraddress = (TextView) findViewById(R.id.field_purchaseraddress);
        field_purchasertelephone = (TextView) findViewById(R.id.field_purchasertelephone);
        field_purchasercellphone = (TextView) findViewById(R.id.field_purchasercellphone);
        field_remark = (TextView) findViewById(R.id.field_remark);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Handles hardware Enter from a keyboard or a scanner that ends each code with Enter. Only
        // ACTION_DOWN does the work, so one press triggers one search.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View gv, int keyCode, KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 判断按键是按下还是弹起
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        //按键逻辑处理
                        if ("".equals(field_barcode.getText().toString())) {
                            // An empty field leaves the key unconsumed, so nothing is searched and
                            // the field is not cleared.
                            return false;
                        }
                        // Strips embedded newlines, e.g. a field holding "SO123\n" becomes "SO123"
                        // before it is shown and sent.
                        String code = field_barcode.getText().toString().replaceAll("\n", "");
                        // While a save is uploading the scan is dropped, but the field is still
                        // cleared below and the key still counts as consumed.
                        if (!uploading) {
                            field_scanresult.setText(code);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // validate() returns true, so every accepted scan goes on to search().
                            if (validate()) {
                                search();
                            }
                        }
                        // Clearing after every non-empty Enter leaves the field ready for the next
                        // scan.
                        field_barcode.setText("");
                        result = true;
                    }
                }
                return result;
            }
        });
        initListview();
    }

    private void initListview() {
        // 初始化 PullToRefreshListView 控件
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off the pull-to-refresh gestures, so the widget acts as a plain list that
        // is filled only by search results.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // 注册上下文菜单
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, which is why search updates that list in place
        // and showData only needs notifyDataSetChanged.
        orderAdapter = new WarehouseTakeGoodsListAdapter(this, R.layout.item_warehouse_takegoods, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Loads one order by number and replaces the shown order and its lines. The caller must first
     * put the order number in field_scanresult, since that view, not the barcode field, is what
     * gets sent.
     */
    public void search() {
        RequestParams params = new RequestParams(SPUtil.getURL_takegoods(getApplicationContext()));
        params.addQueryStringParameter("action", "getByOrderNo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Read from field_scanresult, which both the Enter handler and the search button set just
        // before calling search().
        params.addQueryStringParameter("OrderNo", field_scanresult.getText().toString());
        params.setMultipart(false);
        //基本设置
        params.setConnectTimeout(60000);
        // Results are reported only through myHandler: 2 on success, 991 on cancel, 992 on a
        // transport error, 993 if handling the reply throws, 994 for a server-side failure and 995
        // for error code -502.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
                // errMsg is set before the message is posted so that the dialog shown for 991
                // carries this text.
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable e, boolean arg1) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
                //请求结束会触发此方法
            }

            @Override
            public void onSuccess(String content) {
                //content:返回的内容
                try {
                    if (content != null && !content.equals("")) {
                        Boolean isOk = jsonUtil.jsonReturnSuccess(content);
                        // The previous order and its lines are replaced only after a successful
                        // reply has been read. Null or empty content sends no message at all.
                        if (isOk) {
                            TakeGoods returnObj = JSON.parseObject(
                                    jsonUtil.jsonReturnString(content, "data"),
                                    TakeGoods.class);
                            List<TakeGoodsList> packlist = new ArrayList<TakeGoodsList>();
                            if (returnObj != null) {
                                // A null data object leaves packlist empty. If getDetails()
                                // returns null, addAll throws, the catch reports 993, and the
                                // previous list and order stay as they were.
                                packlist.addAll(returnObj.getDetails());
                            }
                            // The list is cleared only after parsing has finished, so a reply that
                            // fails to parse leaves the previous lines on screen.
                            listOrder.clear();
                            listOrder.addAll(packlist);
                            // A missing data object falls back to a fresh TakeGoods, so showData
                            // still has an object to read.
                            takeGoods = returnObj != null ? returnObj : new TakeGoods();
                            myHandler.sendEmptyMessage(2);
                        } else {
                            // A server failure splits two ways: -502 leads to the login-timeout
                            // dialog, and any other code shows errMsg in the 994 dialog.
                            String errorCode = jsonUtil.jsonReturnErrCode(content);
                            errMsg = jsonUtil.jsonReturnMsg(content);
                            if ("-502".equals(errorCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while reading the reply, including bad JSON, is reported with
                    // its message as code 993.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Copies the current takeGoods into the header views and tells the adapter that listOrder has
     * changed. It runs only from myHandler, after a successful search (2) or a successful save
     * (10).
     */
    public void showData() {
        field_orderno.setText(takeGoods.getOrderNO());

        // Status 0 means unconfirmed and leaves save enabled. Any other value shows confirmed and
        // disables save, so an order cannot be confirmed twice from this screen.
        if (takeGoods.getPurchaserStatus() == 0) {
            field_purchaserstatus.setText("未确认");
            btn_save.setEnabled(true);
        } else {
            field_purchaserstatus.setText("已确认");
            btn_save.setEnabled(false);
        }
        field_checkouttype.setText(takeGoods.getCheckOutType());
        // The piece count is turned into text with String.valueOf, e.g. 3 becomes "3".
        field_piece.setText(String.valueOf(takeGoods.getPiece()));
        field_createdate.setText(takeGoods.getCreateDate());
        field_purchaserunit.setText(takeGoods.getPurchaserUnit());
        field_purchaseraddress.setText(takeGoods.getPurchaserAddress());
        field_purchasertelephone.setText(takeGoods.getPurchaserTelephone());
        field_purchasercellphone.setText(takeGoods.getPurchaserCellphone());
        field_remark.setText(takeGoods.getRemark());

        // Needed because listOrder was changed in place by search(). The adapter only redraws its
        // rows after this call.
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to mark the loaded order as confirmed.
     */
    public void save() {
        // Setting uploading first stops the Enter handler from loading another order while this
        // request is in flight.
        uploading = true;
        myHandler.sendEmptyMessage(12);
        RequestParams params = new RequestParams(SPUtil.getURL_takegoods(getApplicationContext()));
        params.addQueryStringParameter("action", "updateStatus");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // The order number sent is that of the order currently loaded and shown.
        params.addQueryStringParameter("OrderNo", takeGoods.getOrderNO());
        params.setMultipart(false);
        //基本设置
        params.setConnectTimeout(60000);
        // On success myHandler gets 10. A cancel or error posts 991 or 992 and plays the failure
        // sound. A server failure posts 995 for -502 and otherwise plays the failure sound and
        // posts 994.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                uploading = false;
                // uploading is reset here as well as in onFinished, so scanning is re-enabled as
                // soon as a failure is reported.
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
                soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            }

            @Override
            public void onError(Throwable e, boolean arg1) {
                errMsg = e.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
                soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            }

            // This runs after success or failure alike, so uploading never stays true once a save
            // has ended.
            @Override
            public void onFinished() {
                //请求结束会触发此方法
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String content) {
                //content:返回的内容
                try {
                    if (content != null && !content.equals("")) {

                        Boolean isOk = jsonUtil.jsonReturnSuccess(content);
                        if (isOk) {
                            // The parsed result is discarded. If this parse throws, the catch
                            // reports 993 and message 10 is not sent.
                            JSON.parseObject(content);
                            // Code 10 marks the order confirmed locally and refreshes the screen
                            // without fetching it again.
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errorCode = jsonUtil.jsonReturnErrCode(content);
                            errMsg = jsonUtil.jsonReturnMsg(content);
                            // The -502 branch plays no failure sound, unlike the other server
                            // failure, and only shows the login-timeout dialog.
                            if ("-502".equals(errorCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {

                                soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * 弹出 Toast消息
     */
    private void messageBox(String msg) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(this.getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns the codes posted by the network callbacks into sounds, view updates and dialogs. Error
     * dialogs read errMsg as it stands when the message is handled.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A sound-only cue with no change to the views.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Message 2 follows a successful search, once takeGoods and listOrder have been
                // replaced.
                case 2:
                    // search successful
                    showData();
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Only the local copy is set to 1. showData then shows it as confirmed and
                    // disables save.
                    takeGoods.setPurchaserStatus(1);
                    showData();
                    break;
                // Plays the failure sound and shows errMsg under a save-failure title.
                case 20:
                    soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityWarehouseTakeGoodsConfirm.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "保存失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create()

                            .show();
                    break;
                case 997:
                    messageBox(errMsg);
                    break;
                case 998:
                    // A duration of 1 equals Toast.LENGTH_LONG, so this toast stays longer than
                    // the short one from 997.
                    Toast.makeText(getApplicationContext(), errMsg, 1).show();
                    break;
                case 999:
                    // errMsg is used as both title and message of this dialog.
                    new AlertDialog.Builder(ActivityWarehouseTakeGoodsConfirm.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create()

                            .show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseTakeGoodsConfirm.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create()

                            .show();
                    break;

                case 991:
                    // Code 991 comes from a cancelled request in search() or save().
                    new AlertDialog.Builder(ActivityWarehouseTakeGoodsConfirm.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create()

                            .show();
                    break;
                case 992:
                    // Code 992 comes from onError, so errMsg holds the exception message of the
                    // failed request.
                    new AlertDialog.Builder(ActivityWarehouseTakeGoodsConfirm.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create()

                            .show();
                    break;
                case 993:
                    // Code 993 means reading the reply threw. Code 994 below uses the same title,
                    // but its text is the message returned by the server.
                    new AlertDialog.Builder(ActivityWarehouseTakeGoodsConfirm.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create()

                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseTakeGoodsConfirm.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create()

                            .show();
                    break;
                case 995:
                    // Code 995 comes from server error code -502. Its text is fixed and does not
                    // use errMsg.
                    new AlertDialog.Builder(ActivityWarehouseTakeGoodsConfirm.this)
                            .setIcon(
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
                                            // The dialog is dismissed first, then
                                            // PopupUtil.jumpLoginActivity is called with this
                                            // activity.
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseTakeGoodsConfirm.this);
                                        }
                                    }).create()

                            .show();
                    break;
            }
        }
    };

    /*
    * 点击事件
    * */
    @Override
    public void onClick(View v) {

        final Intent intent = new Intent();

        // Only the save and search buttons are handled, and any other view id falls through.
        switch (v.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_search:
                // An empty barcode field makes the search button do nothing.
                if (field_barcode.getText().toString().equals("")) {
                } else {
                    // Unlike the Enter path, this copies the text as typed, without stripping
                    // newlines, checking uploading, beeping or clearing the field.
                    field_scanresult.setText(field_barcode
                            .getText().toString());
                    search();
                }
                break;
        }
    }

    /**
     * Returns true in every case, so it never blocks a search.
     */
    public boolean validate() {
        boolean isOk = true;

        return isOk;
    }
}
