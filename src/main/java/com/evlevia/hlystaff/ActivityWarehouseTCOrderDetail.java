/*
 * Shows one order passed in as JSON under the intent extra "data" and lets the user send a save
 * request for it. The screen fills header text views and a list of detail rows that cannot be
 * pulled to refresh. onCreate has to build the sound pool, then the views (which also create the
 * adapter on listOrder), then parse the order into listOrder before showData refreshes the
 * adapter. save posts the displayed header values with session details from SPUtil. Its callbacks
 * store any error text in errMsg and send numeric codes to myHandler, which shows toasts and
 * dialogs, plays sounds and updates stored counters.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.TCOrderDetailAdapter;
import com.evlevia.hlystaff.model.TCOrder;
import com.evlevia.hlystaff.model.TCOrderDetail;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseTCOrderDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by the request callbacks just before they send a code, and read by myHandler when it
     * shows that code; a second failure before the first is handled overwrites the text.
     */
    public String errMsg;
    public TextView field_fpno, field_num, field_awbno, field_cost, field_guestid, field_state,
            field_pname,field_area,field_guestname;
    JsonUtil jsonUtil;
    public Button btn_save;

    private static final String TAG = "TaishiMoveBill";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The adapter holds this same list instance, so it is refilled in place rather than replaced;
     * a new list object would leave the adapter showing the old rows.
     */
    private List<TCOrderDetail> listOrder = new ArrayList<>();
    private TCOrder order;
    private TCOrderDetailAdapter orderAdapter;

    /**
     * Built with a single stream, so at most one sound plays at a time.
     */
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; they stay 0 until initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_tcorder_detail);

        // The pool is created before anything can post a sound code to myHandler.
        initSoundPool();

        jsonUtil = new JsonUtil();

        // Must run before showData, because it assigns every field_* view and creates
        // orderAdapter, and showData uses both.
        initView();

        // Precondition: the caller passes the order serialised as JSON under "data", and its list
        // supplies the detail rows.
        String sAWB = getIntent().getStringExtra("data");
        order = JSON.parseObject(sAWB, TCOrder.class);
        // Clearing first keeps the rows from being added twice if this code runs again.
        listOrder.clear();
        listOrder.addAll(order.getList());
        showData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The pool cannot play after release; myHandler returns early once isFinishing is true, so
        // late reply codes do not reach the released pool.
        soundPool.release();
        super.onDestroy();
    }

    public void initSoundPool() {
        // SoundPool.Builder and AudioAttributes need API level 21 or newer.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Mapping to STREAM_MUSIC makes these sounds follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load works in the background and the id comes back at once; play on an id whose sample
        // is not yet loaded produces no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The listener does nothing, so no code waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
            }
        });
    }

    /**
     * Copies the header fields from order into the text views and redraws the list from listOrder,
     * which onCreate has already filled.
     */
    public void showData() {
        field_fpno.setText(order.getFpno());
        field_num.setText(order.getNum());
        field_awbno.setText(order.getAwbno());
        field_cost.setText(order.getCost());
        field_guestid.setText(order.getGuestid());
        field_state.setText(order.getState());
        field_pname.setText(order.getPname());
        orderAdapter.notifyDataSetChanged();
        field_area.setText(order.getArea());
        field_guestname.setText(order.getGuestName());

        //状态[已开单]功能键不可用
        if (order.getState().equals("已开单"))
            btn_save.setVisibility(View.GONE);
    }

    public void initView() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityWarehouseTCOrderDetail.this.finish();
            }
        });
        btn_save = (Button) findViewById(R.id.btn_save);
        // The activity is the click listener; onClick picks the action by view id.
        btn_save.setOnClickListener(this);

        field_fpno = (TextView) findViewById(R.id.field_fpno);
        field_num = (TextView) findViewById(R.id.field_num);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_cost = (TextView) findViewById(R.id.field_cost);
        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_state = (TextView) findViewById(R.id.field_state);
        field_pname = (TextView) findViewById(R.id.field_pname);
        field_guestname = (TextView) findViewById(R.id.field_guestname);
        field_area = (TextView) findViewById(R.id.field_area);

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off pull gestures, so the list shows only the rows taken from the order.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, which is why onCreate refills that list instead
        // of assigning a new one.
        orderAdapter = new TCOrderDetailAdapter(this,
                R.layout.item_warehouse_tcorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Tapping a row does nothing.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });
    }

    public boolean validate() {
        boolean valid = true;
        return valid;
    }

    /**
     * Created in a field initializer on the main thread, so it binds to the main looper and
     * handleMessage runs on the UI thread. In this file save sends only 991, 992, 993, 994 and
     * 995; the other codes come from senders elsewhere.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the user has left the screen shows nothing.
            if (isFinishing()) return;
            switch (msg.what) {
                // 998 and 997 show errMsg as a toast, long and short.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // The success dialog closes the activity when the user presses its button.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // errMsg is used as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when the server replies with error code "-502"; the button opens the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseTCOrderDetail.this);
                                }
                            }).create().show();
                    break;
                // 994 is a failure the server reported, with its message in errMsg.
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 is an exception thrown while reading a non-empty reply in onSuccess.
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 comes from onCancelled and 992 from onError, each carrying the exception
                // message.
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Plays a sound and adds one to the stored "stockin_currentpcs" count; the read
                // defaults to 0, so with nothing stored the first call saves 1, and a stored 4
                // becomes 5.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int pcs2 = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    pcs2++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", pcs2, 1, true);
                    break;
                case 11:
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("超数警告")
                            .setMessage("当前品番扫描数量已经超出来货单数量，请核实是否扫描错误！！！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Redraws the rows after listOrder has been changed.
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    // falls through to the save-failed dialog
                case 990:
                    // The dialog shows errMsg, so the sender must set errMsg before sending 990 or
                    // -300.
                    new AlertDialog.Builder(ActivityWarehouseTCOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the save request. Values come from the session in SPUtil and from the text views that
     * showData filled, not from the order object.
     */
    public void save() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "DLSaveAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Reading the views means the request carries exactly what the screen shows.
        params.addQueryStringParameter("mergeArea", field_area.getText().toString());
        params.addQueryStringParameter("fpno", field_fpno.getText().toString());
        params.addQueryStringParameter("guestid", field_guestid.getText().toString());
        params.addQueryStringParameter("guestname", field_guestname.getText().toString());
        params.addQueryStringParameter("pname", field_pname.getText().toString());
        // With multipart off the request is not sent as multipart, and the added parameters go in
        // the URL query string.
        params.setMultipart(false);
        // Connect timeout in milliseconds: 60000 ms is 60 seconds.
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request reports code 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request reports code 992 with the exception message.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply sends no code, so nothing is shown or played.
                    if (result != null && !result.equals("")) {
                        // On success only a sound plays; no handler code is sent and the screen
                        // stays open.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        } else {
                            String errNo = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Putting the constant first means a null error code is not matched
                            // and leads to 994.
                            if ("-502".equals(errNo))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from JsonUtil while reading the reply is shown through code
                    // 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void messageBox(String error) {
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_reset:
                // Before saving, the reset button stores 0 as the "taishi_inscan_currentpcs"
                // count.
                SPUtil.saveConfig(getApplicationContext(), "taishi_inscan_currentpcs", 0, 1, true);
                save();
                break;
        }
    }
}
