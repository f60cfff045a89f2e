/*
 * Activity for scanning a part barcode and submitting it to a recall-sorting server, then
 * reporting the server's reply by sound and on screen. Pressing Enter in the search box, or
 * tapping the post button, runs scan(). scan() cleans the typed text and calls save(). save()
 * posts the text with the user's stored credentials, and its callback fills the guest, name and
 * status fields, plays voice cues and increments the success counter. Failures store their text in
 * errMsg and either toast it or send a numeric code to myHandler, which opens a matching dialog.
 */
package com.evlevia.hlystaff;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallSpecial extends AppCompatActivity implements OnClickListener {
    private static final String TAG = "RecallSpecial";
    Button btn_post;
    Button btn_back;
    // UI对象定义
    TextView field_barcode;
    TextView field_total;
    TextView field_name;
    TextView field_guestid;
    TextView field_guestname;
    TextView field_status;
    EditText field_search;
    //JSON
    JsonUtil jsonUtil;
    /**
     * Built with a single stream in initSoundPool and released in onDestroy, so play calls are
     * only valid between those two points.
     */
    SoundPool soundPool;
    /**
     * Number of successful server replies in this activity instance. It starts at zero on each
     * creation and is only incremented inside the save() callback.
     */
    int total = 0;
    //声音
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceguobao = 0;
    int voicelichengguobao = 0;
    int voicenianxianguobao = 0;
    int voicezaibao = 0;
    int voicezaibaoyinian = 0;
    int voiceweikejian = 0;
    int voicescanerr = 0;
    /**
     * Shared between the network callback and myHandler: each failure path writes it before
     * sending its message code, so the dialog shows the text from the latest failure.
     */
    public String errMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //界面初始化
        setContentView(R.layout.activity_recall_special);
        jsonUtil =new JsonUtil();
        // 声音初始化
        initSoundPool();

        //UI界面初始化
        initView();
    }

    @Override
    protected void onDestroy() {
        // The null check covers onDestroy running before initSoundPool assigned the pool.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        new Intent();
        // Only the post button routes through this listener; the back button has its own anonymous
        // listener in initView.
        switch (v.getId()) {
            case R.id.btn_post:
                scan();
                break;
            default:
                break;
        }
    }

    /**
     * Binds views and listeners; it must run after setContentView, otherwise the lookups find no
     * views.
     */
    public void initView() {
        // 绑定“提交”按钮的单击事件
        btn_post = (Button) findViewById(R.id.btn_post);
        btn_post.setOnClickListener(this);

        // 绑定“返回”按钮的单击事件
        ((TextView) findViewById(R.id.btn_back)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //绑定显示控件
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_total = (TextView) findViewById(R.id.field_total);
        field_name = (TextView) findViewById(R.id.field_name);
        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_guestname = (TextView) findViewById(R.id.field_guestname);
        field_status = (TextView) findViewById(R.id.field_status);

        // 扫描框初始化
        field_search = (EditText) findViewById(R.id.field_search);
        field_search.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean retb = false;
                // Only the key-down half of Enter is handled, so a scanner that sends Enter
                // triggers one scan rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Non-empty text starts a scan and returns false, so the key event is not
                    // consumed; empty text returns true, consuming the Enter and sending nothing.
                    if (!"".equals(field_search.getText().toString())) {
                        scan();
                    } else {
                        retb = true;
                    }
                }
                return retb;
            }
        });
    }

    /**
     * Runs a submit for the current search text. The ordering matters: save() reads the search box
     * while building its request, so the box is only cleared after save() returns.
     */
    public void scan() {
        //扫描提示音
        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
        //清除回车换行符
        field_search.setText(field_search.getText().toString().replaceAll("\n", ""));
        // Newlines, spaces and carriage returns are stripped, so input such as "AB 12\r\n" is sent
        // as "AB12".
        field_search.setText(field_search.getText().toString().replaceAll(" ", ""));
        field_search.setText(field_search.getText().toString().replaceAll("\r", ""));

        //JSON获取网络数据
        save();

        // save() is asynchronous, so this shows the count from replies already received. After the
        // first scan it still reads 0 until that reply arrives and a later scan refreshes it.
        field_total.setText(String.valueOf(total).toString());
        // Echoes the cleaned barcode that was just sent, before the input box is cleared for the
        // next scan.
        field_barcode.setText(field_search.getText().toString());
        field_search.setText("");
    }

    /**
     * 提交条码
     */
    public void save() {
        //设置参数和地址
        RequestParams params = new RequestParams(SPUtil.getURL_Recall(getApplicationContext()));
        // 分拣：RecallSorting
        params.addQueryStringParameter("action", "RecallSorting");
        // User, area, token and device ID are re-read from SPUtil on every call, so changes to the
        // stored login apply to the next scan.
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("barcode", field_search.getText().toString());

        params.setMultipart(false);
        // Sixty seconds in milliseconds; a connection that is not made in time ends up in onError.
        params.setConnectTimeout(60000);
        //访问服务器
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply does nothing at all: no sound, no field updates and no
                    // message.
                    if (result != null && !result.equals("")) {
                        //如果有返回
                        boolean isSuccess = false;
                        isSuccess = jsonUtil.jsonReturnSuccess(result);
                        if (isSuccess) {
                            String GuestID = jsonUtil.jsonReturnGuestID(result);
                            String GuestName = jsonUtil.jsonReturnGuestName(result);
                            String Name = jsonUtil.jsonReturnName(result);
                            String Status = jsonUtil.jsonReturnStatusMsg(result);
                            // The checks are independent substring tests, not else-if branches. A
                            // status containing 在保件一年内 also contains 在保件, so both cues are
                            // requested. With one stream and equal priority, the later play stops
                            // the earlier one.
                            if (Status.indexOf("过保件") != -1) {
                                soundPool.play(voiceguobao, 1, 1, 1, 0, 1);
                            }
                            if (Status.indexOf("在保件") != -1) {
                                soundPool.play(voicezaibao, 1, 1, 1, 0, 1);
                            }
                            if (Status.indexOf("在保件一年内") != -1) {
                                soundPool.play(voicezaibaoyinian, 1, 1, 1, 0, 1);
                            }
                            if (Status.indexOf("年限过保") != -1) {
                                soundPool.play(voicenianxianguobao, 1, 1, 1, 0, 1);
                            }
                            if (Status.indexOf("里程过保") != -1) {
                                soundPool.play(voicelichengguobao, 1, 1, 1, 0, 1);
                            }
                            if (Status.indexOf("非杭维柯件") != -1) {
                                soundPool.play(voiceweikejian, 1, 1, 1, 0, 1);
                            }
                            if (Status.indexOf("没有记录") != -1) {
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            }
                            // Counted here only on a success reply, whatever the status text says.
                            total++;
                            field_name.setText(Name.toString());
                            field_guestid.setText(GuestID.toString());
                            field_guestname.setText(GuestName.toString());
                            field_status.setText(Status.toString());
                            // Code 3 matches no case in myHandler and falls to default.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            // Unsuccessful replies are reported with the server's message as a
                            // short toast rather than through myHandler.
                            jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voicescanerr, 1, 1, 1, 0, 1);
                            messageBox(errMsg);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing the reply or updating views lands here and is
                    // shown as the 993 dialog.
                    errMsg = e.getMessage();
                    soundPool.play(voicescanerr, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport or server errors store the exception message and show the 992 dialog.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation shows the 991 dialog with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
        });
    }

    //初始化权限
    @TargetApi(Build.VERSION_CODES.M)
    public void initPermission() {
        // Runtime permission checks exist only from API 23. Below that, the permission is granted
        // at install time and nothing happens here.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = checkSelfPermission("android.permission.CAMERA");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                // Request code 0. The result arrives in onRequestPermissionsResult, which this
                // class does not override.
                requestPermissions(new String[]{"android.permission.CAMERA"},0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }

    /**
     * Short toast on the application context, so it does not depend on this activity's window
     * being shown.
     */
    private void messageBox(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    // 消息处理
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:     //存储成功
                    new AlertDialog.Builder(ActivityRecallSpecial.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    //关闭当前界面
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallSpecial.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallSpecial.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallSpecial.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallSpecial.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallSpecial.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // The session-expired dialog ignores errMsg and, once confirmed, sends the
                    // user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityRecallSpecial.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            //登陆超时跳转登录界面
                            PopupUtil.jumpLoginActivity(ActivityRecallSpecial.this);
                        }
                    }).create().show();
                default:
                    break;
            }
        }
    };

    //初始化声音
    public void initSoundPool() {
        // SoundPool.Builder requires API 21, and one stream means any new play at the same
        // priority stops whichever cue is sounding.
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(1);
        AudioAttributes.Builder aab = new AudioAttributes.Builder();
        // Mapping to the music stream means the cues follow the device's media volume rather than
        // the ringer volume.
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(aab.build());
        soundPool = spb.build();
        //获取声音文件
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceguobao = soundPool.load(this, R.raw.guobao, 1);
        voicelichengguobao = soundPool.load(this, R.raw.lichengguobao, 1);
        voicenianxianguobao = soundPool.load(this, R.raw.nianxianguobao, 1);
        voicezaibao = soundPool.load(this, R.raw.zaibao, 1);
        voicezaibaoyinian = soundPool.load(this, R.raw.zaibaoyinian, 1);
        voiceweikejian = soundPool.load(this, R.raw.weikejian, 1);
        voicescanerr = soundPool.load(this, R.raw.scanerr, 1);
        //加载监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
}
