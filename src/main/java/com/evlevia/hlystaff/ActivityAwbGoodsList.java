/*
 * Shows the goods recorded against one waybill number, which arrives as the "Awbno" intent extra.
 * onCreate reads that number, builds the sound pool and views, then loadData posts a
 * getProductList request carrying the user's stored session values. The network callback either
 * refills listOrder, the list the adapter was built on, or stores text in errMsg. In both cases it
 * hands control to myHandler with a message code, and the handler refreshes the list (3) or shows
 * a dialog, with 995 leading to the login screen. The sound pool is released in onDestroy.
 */
package com.evlevia.hlystaff;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.AwbGoodsAdapter;
import com.evlevia.hlystaff.model.AwbGoods;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// 订单列表
public class ActivityAwbGoodsList extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "ActivityLeaveScan";

    private PullToRefreshListView mPullRefreshListView;

    private AwbGoodsAdapter orderAdapter;
    /**
     * Created once and handed to the adapter in initView; loadData's callback clears and refills
     * this same instance, so assigning a new list to the field would leave the adapter holding the
     * old one.
     */
    private List<AwbGoods> listOrder = new ArrayList<AwbGoods>();
    TextView btn_back, field_awbno, field_qty;

    JsonUtil jsonUtil;

    SoundPool soundPool;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until then, and a
     * nonzero id only means loading was started, since SoundPool loads samples asynchronously.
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
     * The waybill number from the launching Intent; it is shown in field_awbno and sent as the
     * Awbno query parameter on every load.
     */
    String Awbno = "";
    
    /**
     * Written by the request callback just before it sends an error code, and read by myHandler as
     * the dialog text for codes 990 to 994; each later failure overwrites it.
     */
    public String errMsg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awbgoodlist);

        // Read before initView and loadData because both the title field and the request use it;
        // getStringExtra gives null when the extra is absent.
        Awbno = getIntent().getStringExtra("Awbno"); 
        
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();         

        // Set only after initView, since that is where field_awbno is looked up.
        field_awbno.setText(Awbno);

        loadData();  
    }

    @Override
    protected void onDestroy() {
        // soundPool is built during onCreate through initSoundPool, so it is already set when the
        // activity is destroyed; release frees every loaded sample.
        soundPool.release();
        super.onDestroy();
    }

    /*
    * 初始化声音
    * */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each sample loads with priority 1; the returned ids are what a later play call would
        // take.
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
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
            }
        });
    }

    public void initView() {

        btn_back = (TextView) findViewById(R.id.btn_back);
        ((TextView) this.findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_qty = (TextView) findViewById(R.id.field_qty);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Current date and time in abbreviated form, shown as the last-updated
                        // label before the reload starts.
                        String label = DateUtils.formatDateTime(
                                ActivityAwbGoodsList.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                        // 下拉刷新
                        loadData();

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        DateUtils.formatDateTime(
                                ActivityAwbGoodsList.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                    }
                });

        // The context menu and adapter are attached to the inner ListView, not to the
        // pull-to-refresh wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // Bound to listOrder, which starts empty; rows appear only after loadData's callback fills
        // it and sends message 3.
        orderAdapter = new AwbGoodsAdapter(this, R.layout.item_awbgoods, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /*
     * 从服务器获取运单货物列表
     * */
    public void loadData() {

        // The endpoint comes from stored settings, and the user, area, token and device id
        // identify the session; a reply with code -502 is handled below as an expired login.
        RequestParams requestParams = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));

        requestParams.addQueryStringParameter("action", "getProductList");
        requestParams.addQueryStringParameter("userid", SPUtil.getUserName(this));
        requestParams.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        requestParams.addQueryStringParameter("token", SPUtil.getUserToken(this));
        requestParams.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        requestParams.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("client_os", "android");
        requestParams.addQueryStringParameter("Awbno", Awbno);

        // Parameters travel as query-string values and the body is not multipart.
        requestParams.setMultipart(false);
        //连接超时60s
        requestParams.setConnectTimeout(1000 * 60);


        // The callback never touches views itself: it records data or errMsg, then posts a message
        // code to myHandler, which does all the UI work.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //返回数据
                try {
                    // A null or empty body sends no message at all, so the list and screen stay
                    // exactly as they were.
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);

                            // If parsing yields null, the clear below still empties the list, so
                            // the screen shows no rows once message 3 is handled.
                            List<AwbGoods> dataList = JSON.parseArray(data, AwbGoods.class);

                            // Example: a data array holding 4 goods replaces whatever was shown
                            // with exactly those 4 rows after message 3.
                            listOrder.clear();
                            if (dataList != null)
                                listOrder.addAll(dataList);

                            myHandler.sendEmptyMessage(3);
                        } else {
                            String retCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Only the code -502 routes to 995, the re-login dialog; every other
                            // failure code shows errMsg under the 994 title.
                            if ("-502".equals(retCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, including a malformed data array,
                    // ends here as code 993 with the exception's text.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport and HTTP failures become 992.
                errMsg = ex.getMessage();// 网络错误
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request reports 991, which uses the same dialog title as 992 but a
                // different number.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        // Runs on the looper of the thread that built the activity, the main thread, so dialogs
        // and adapter updates happen there.
        public void handleMessage(Message msg) {
            // A reply that arrives after the user has left the screen shows nothing.
            if (isFinishing()) return;
            switch (msg.what) {
                // Success dialog whose OK button closes this screen as well as the dialog.
                case 1:
                    /*空出主界面*/
                    new AlertDialog.Builder(ActivityAwbGoodsList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // Reloads through loadData, whose reply comes back later as a separate message.
                case 2:
                    /*载入列表*/
                    loadData();
                    break;
                case 3:
                    /*通知数据改变*/
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Codes 990 to 994 each show errMsg in a dialog whose title ends with the code,
                // e.g. "获取数据失败994", so the number on screen tells which branch failed.
                case 990:

                    new AlertDialog.Builder(ActivityAwbGoodsList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + 990)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;
                case 991:

                    new AlertDialog.Builder(ActivityAwbGoodsList.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误" + 991)
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .create().show();
                    break;
                case 992:

                    new AlertDialog.Builder(ActivityAwbGoodsList.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误" + 992)
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .create().show();
                    break;
                case 993:

                    new AlertDialog.Builder(ActivityAwbGoodsList.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败" + 993)
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .create().show();
                    break;
                case 994:

                    new AlertDialog.Builder(ActivityAwbGoodsList.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败" + 994)
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .create().show();
                    break;
                // Expired login: this dialog ignores errMsg and, on OK, hands over to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityAwbGoodsList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityAwbGoodsList.this);
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }

    };



    /**
     * Short toast on the application context, so it does not depend on this activity's window.
     */
    private void messageBox(String word) {
        Toast.makeText(
                getApplicationContext(),
                word,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void onInit(int i) {
    }
}
