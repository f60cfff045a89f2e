/*
 * Shows the stock records that match one item chosen on an earlier screen. The item's attributes
 * arrive as Intent extras, fill a block of header text fields, and go back to the server as query
 * parameters for the record fetch. onCreate reads the extras, builds the sound pool and views,
 * then posts message 2 to myHandler after 500 ms. The handler calls loadData, whose callback
 * refills the shared listOrder and posts message 3 so the adapter redraws. Each failure stores its
 * text in errMsg and then posts a code from 991 to 995, which the handler turns into a dialog.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseCheckDetailAdapter;
import com.evlevia.hlystaff.model.StockCheckDetail;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityTaishiStockCheckDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "StockCheckDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * This is the same list object handed to the adapter. loadData clears and refills it in place,
     * so the adapter sees new rows without being rebuilt. Assigning a new list to this field would
     * cut the adapter off from later results.
     */
    private List<StockCheckDetail> listOrder = new ArrayList<StockCheckDetail>();
    /**
     * The callback writes this before it posts an error code, so the handler's dialog shows the
     * text for that failure. It can be null when the exception carries no message.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    private WarehouseCheckDetailAdapter orderAdapter;

    /**
     * Each id below holds the sample id returned by load and stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;        //单纯的叮的一声
    int voiceIdDing2 = 0;       //叮叮叮不停重复

    TextView field_type;
    TextView field_partname;
    TextView field_brand;
    TextView field_model;
    TextView field_specs;
    TextView field_figure;
    TextView field_batch;
    TextView field_speedlevel;
    TextView field_loadindex;

    /**
     * onCreate overwrites every one of these with getStringExtra, which returns null for a missing
     * extra. So after onCreate any of them may be null rather than empty.
     */
    String houseid = "", containercode="", typename="", model="", specs="", figure ="", batch="", loadindex="",speedlevel="", brand="";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initView calls findViewById, or every lookup returns null.
        setContentView(R.layout.activity_taishi_check_detail);

        Intent intent = getIntent();
        houseid = intent.getStringExtra("houseid");
        containercode = intent.getStringExtra("containercode");
        typename = intent.getStringExtra("typename");
        model = intent.getStringExtra("model");
        specs = intent.getStringExtra("specs");
        figure = intent.getStringExtra("figure");
        batch = intent.getStringExtra("batch");
        loadindex = intent.getStringExtra("loadindex");
        speedlevel = intent.getStringExtra("speedlevel");
        brand = intent.getStringExtra("brand");

        // The loadData callback uses jsonUtil, so it must exist before message 2 fires.
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();

        // Loading goes through the handler, so it starts only after onCreate has returned and the
        // list and adapter exist. The 500 ms delay holds the request back until then.
        myHandler.sendEmptyMessageDelayed(2, 500);
    }

    public void initSoundPool() {
        // setMaxStreams(1) lets only one sound play at a time.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);

        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes these sounds follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        //设置音频流的合适的属性
        builder.setAudioAttributes(attrBuilder.build());

        //加载一个SoundPool对象
        soundPool = builder.build();
        //获得声音ID
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // load returns its id at once, but the sample is decoded in the background and is only
        // ready when onLoadComplete fires.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        //设置音频池加载监听事件
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // The completion callback is empty, so nothing waits for the samples to finish
            // loading.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Binds each header field to its extra. containercode is shown in field_partname, not in a
     * field of its own name.
     */
    public void initView() {
        field_type = (TextView)findViewById(R.id.field_type);
        field_type.setText(typename);
        field_partname = (TextView)findViewById(R.id.field_partname);
        field_partname.setText(containercode);
        field_brand = (TextView)findViewById(R.id.field_brand);
        field_brand.setText(brand);
        field_model = (TextView)findViewById(R.id.field_model);
        field_model.setText(model);
        field_specs = (TextView)findViewById(R.id.field_specs);
        field_specs.setText(specs);
        field_figure = (TextView)findViewById(R.id.field_figure);
        field_figure.setText(figure);
        field_batch = (TextView)findViewById(R.id.field_batch);
        field_batch.setText(batch);
        field_speedlevel = (TextView)findViewById(R.id.field_speedlevel);
        field_speedlevel.setText(speedlevel);
        field_loadindex = (TextView)findViewById(R.id.field_loadindex);
        field_loadindex.setText(loadindex);

        //返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        //PullToRefreshListView 代替ListView来增加下拉刷新效果
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With the mode DISABLED, pulls never trigger the refresh listener below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);  //禁止下拉刷新
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds an abbreviated date-and-time label from the current clock and sets it as
                // the "last updated" text.
                String label = DateUtils.formatDateTime(ActivityTaishiStockCheckDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示下拉刷新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityTaishiStockCheckDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // The header is added before setAdapter, so it is row 0 of the ListView. Any
        // position-based click handling must subtract one to index listOrder.
        actualListView.addHeaderView(View.inflate(getApplicationContext(),
                R.layout.item_warehouse_check_detail_header, null));

        // Long-pressing a row opens the activity's context menu for this list.
        registerForContextMenu(actualListView);

        // The adapter takes listOrder by reference, which is why notifyDataSetChanged alone is
        // enough after a reload.
        orderAdapter = new WarehouseCheckDetailAdapter(ActivityTaishiStockCheckDetail.this, R.layout.item_warehouse_check_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Row clicks are received but do nothing.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The pool is released before the superclass teardown. After this, its sample ids no
        // longer play.
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Sends one POST that pairs the stored session fields (user, area, token, device, app version)
     * with the item filters from the extras. A null filter is passed through as it is.
     */
    public void loadData() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetProductListForModel");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiStockCheckDetail.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiStockCheckDetail.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiStockCheckDetail.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiStockCheckDetail.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiStockCheckDetail.this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("houseid", houseid);
        params.addQueryStringParameter("containercode", containercode);
        params.addQueryStringParameter("typename", typename);
        params.addQueryStringParameter("model", model);
        params.addQueryStringParameter("specs", specs);
        params.addQueryStringParameter("figure", figure);
        params.addQueryStringParameter("batch", batch);
        params.addQueryStringParameter("loadindex", loadindex);
        params.addQueryStringParameter("speedlevel", speedlevel);
        params.addQueryStringParameter("brand", brand);

        // With multipart off, the parameters go as a plain form rather than multipart parts.
        params.setMultipart(false);  // 有上传文件时使用multipart表单,否则上传原始文件流.
        // 1000 * 60 = 60,000 ms, one minute to connect.
        params.setConnectTimeout(1000 * 60);  // 设置连接超时
        x.http().post(params, new Callback.CommonCallback<String>() {  // 使用CommonCallback

            @Override
            public void onSuccess(String result) {
                // A null or empty body posts nothing, so the list and screen stay as they were.
                try {
                    if (result != null && !result.equals("")) {
                        // Only a success reply replaces the list. An error reply keeps the old
                        // rows on screen and shows a dialog instead.
                        boolean b = jsonUtil.jsonReturnSuccess(result);
                        if (b) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // For example, data "[]" gives an empty list, so the list is cleared
                            // and message 3 redraws it with no rows. A null result also just
                            // clears the list.
                            List<StockCheckDetail> details = JSON.parseArray(data, StockCheckDetail.class);
                            // Clearing happens here, after parsing, so a parse exception leaves
                            // the previous rows in place.
                            listOrder.clear();
                            if (details != null) {
                                for (int i = 0; i < details.size(); i++) {
                                    listOrder.add(details.get(i));
                                }
                            }
                            // The redraw is sent even when details is null, so the screen matches
                            // the now empty list.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // The constant comes first so a null errCode falls through to 994
                            // instead of throwing.
                            if ("-502".equals(errCode)) {  //登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing, including a malformed data array, is reported
                    // as 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures surface as 992, with the library's exception message.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is reported as 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * The toast uses the application context, so it does not depend on this activity's window.
     */
    private void messageBox(String content) {
        Toast.makeText(getApplicationContext(), content , Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * these cases run on the UI thread. Codes 2 and 3 drive loading and redraw, and the rest show
     * dialogs built from errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //盘库记录保存成功
                    // Confirming this dialog both dismisses it and closes the activity.
                    new AlertDialog.Builder(ActivityTaishiStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    // This must follow every change to listOrder. Without it the ListView keeps
                    // drawing the old row count.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:  //保存失败990
                    // Codes 990 to 994 all share the same dialog shape: the code goes in the title
                    // and errMsg in the body.
                    new AlertDialog.Builder(ActivityTaishiStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:  //连接服务器错误991
                    new AlertDialog.Builder(ActivityTaishiStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:  //连接服务器错误992
                    new AlertDialog.Builder(ActivityTaishiStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:  //获取数据失败993
                    new AlertDialog.Builder(ActivityTaishiStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:  //获取数据失败994
                    new AlertDialog.Builder(ActivityTaishiStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:  //登陆超时
                    // Confirming this dialog sends the user to the login screen through PopupUtil.
                    // This activity stays open behind it.
                    new AlertDialog.Builder(ActivityTaishiStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityTaishiStockCheckDetail.this);
                        }
                    }).create().show();
                    break;
                case 999:  //自定义错误
                    // errMsg fills both the title and the body, so the caller must set it before
                    // posting 999.
                    new AlertDialog.Builder(ActivityTaishiStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

            }
        }
    };

    /**
     * Every view id falls to default, so a click routed here does nothing.
     */
    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        switch (arg0.getId()) {

            default:
                break;
        }
    }

    /**
     * The TextToSpeech init status is ignored.
     */
    @Override
    public void onInit(int i) {

    }
}
