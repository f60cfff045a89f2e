/*
 * Takes barcodes typed or scanned into a field and asks the server to delete them, reporting the
 * outcome as text and sound. Pressing Enter copies the field's text to a label, clears the field
 * and calls saveData, which posts that label's text with the stored user, area, token and device
 * details. The shared uploading flag blocks a new submit until a request callback clears it.
 * Network failures and a login-timeout reply go through myHandler, which shows a dialog chosen by
 * message code; the login-timeout dialog leads to the login screen.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPeizaiDelete extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "ActivityPeizaiDelete";
    JsonUtil jsonUtil;
    TextView txt_barcode;
    TextView txt_result;
    EditText field_barcode;
    /**
     * Set at the start of each request and cleared by the callbacks; while it is true, Enter in
     * the barcode field is consumed but ignored, so only one delete request runs at a time.
     */
    boolean uploading = false;
    /**
     * Text for the error dialogs: the request callbacks write it before posting to myHandler,
     * which reads it when it builds the dialog.
     */
    public String errMsg;

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool, passed to play when a scan or a
     * result needs a sound; each is zero until initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdShibai = 0;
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
        setContentView(R.layout.activity_peizai_delete);
        jsonUtil = new JsonUtil();

        // Sounds are set up before the view is wired, so soundPool exists before any Enter press
        // can call play.
        initSoundPool();

        initView();
    }

    public void initSoundPool()
    {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // With one stream, only one clip plays at a time.
        soundPoolBuilder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu= soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai= soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep= soundPool.load(this, R.raw.beep,1);
        voiceIdDing= soundPool.load(this, R.raw.ding,1);
        voiceIdDing2= soundPool.load(this, R.raw.ding2,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Built during construction on the main thread, so the dialogs are created on that thread.
     * Codes 991 to 994 show errMsg under a coded title, 995 shows a fixed login-timeout text, and
     * any other code, such as the 13 sent by onFinished, does nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 991:
                {
                    new AlertDialog.Builder(ActivityPeizaiDelete.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 992:
                {
                    new AlertDialog.Builder(ActivityPeizaiDelete.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 993:
                {
                    new AlertDialog.Builder(ActivityPeizaiDelete.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 994:
                {
                    new AlertDialog.Builder(ActivityPeizaiDelete.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 995: //登陆超时
                {
                    new AlertDialog.Builder(ActivityPeizaiDelete.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    // Only this dialog leads elsewhere; the others just close.
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiDelete.this);
                                }
                            }).create().show();
                }
                break;
                default:
                    break;
            }
        }
    };

    public void initView() {
        txt_result = (TextView) findViewById(R.id.txt_result);
        txt_result.setText("");

        txt_barcode = (TextView) findViewById(R.id.txt_barcode);
        txt_barcode.setText("");

        field_barcode = (EditText) findViewById(R.id.field_barcode) ;
        field_barcode.setText("");

        // The listener is the only path into saveData, so any submit starts with an Enter press in
        // this field.
        field_barcode.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View keyView, int keyCode, KeyEvent keyEvent) {
                boolean result = false;

                // Only the key-down of Enter acts, so the matching key-up does not submit a second
                // time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, leaving Enter unconsumed and sending nothing.
                    if ("".equals(field_barcode.getText().toString())) {
                        return result;
                    }

                    // From here Enter is consumed even when the request is dropped below because
                    // one is in flight; in that case the field keeps its text.
                    result = true;

                    if (uploading) {
                        return result;
                    }

                    soundPool.play(voiceIdBeep,1,1,1,0,1);

                    // Line breaks become commas, e.g. "A1\nB2" is shown and sent as "A1,B2";
                    // saveData reads the barcode from this label, not from the field, which is
                    // cleared next.
                    txt_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ","));
                    field_barcode.setText("");

                    saveData();
                }
                return result;
            }
        });
    }

    /**
     * Empties the input and the result text but leaves txt_barcode showing the last barcode sent.
     */
    public void clearData()
    {
        field_barcode.setText("");
        txt_result.setText("");

    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the samples loaded in initSoundPool.
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Expects txt_barcode to hold the barcode to delete. Sends action DelPeiz with the login
     * values read through SPUtil; the callbacks clear uploading and report through txt_result, the
     * sounds and myHandler.
     */
    public void saveData() {
        uploading = true;
        RequestParams requestParams = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        requestParams.addQueryStringParameter("action", "DelPeiz");
        requestParams.addQueryStringParameter("userid", SPUtil.readString(ActivityPeizaiDelete.this, "SHARE_USER_NAME"));
        requestParams.addQueryStringParameter("coname", SPUtil.readString(ActivityPeizaiDelete.this, "SHARE_DEPT_AREA"));
        requestParams.addQueryStringParameter("token", SPUtil.readString(ActivityPeizaiDelete.this, "SHARE_TOKEN"));

        requestParams.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        requestParams.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("client_os", "android");

        requestParams.addQueryStringParameter("barcode", txt_barcode.getText().toString());

        requestParams.setMultipart(false);
        // 60000 ms, one minute to connect.
        requestParams.setConnectTimeout(60000);

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;

                // A null or empty reply shows no text and plays no sound; only uploading is
                // cleared.
                if (null != result && !result.equals("")) {
                    try {
                        Log.i(DEBUG_TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            txt_result.setText("删除成功");
                            soundPool.play(voiceIdChenggong,1,1,1,0,1);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // This case plays no sound and leaves txt_result unchanged; the
                            // login-timeout dialog appears instead.
                            if ("-502".equals(errCode)) { //-502：登陆超时，需重新登陆
                                myHandler.sendEmptyMessage(995);
                            } else {
                                soundPool.play(voiceIdShibai,1,1,1,0,1);
                                txt_result.setText("删除失败，服务器返回为：\n" + errMsg);
                            }
                        }

                    }
                    catch (Exception ew)
                    {
                        // Any exception thrown while JsonUtil reads the reply lands here, and the
                        // raw reply is shown in place of a server message.
                        soundPool.play(voiceIdShibai,1,1,1,0,1);
                        errMsg = ew.getMessage();
                        txt_result.setText("删除失败，服务器返回解析错误：\n" + result);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failure: the failure sound plays and dialog 992 shows the
                // exception message.
                uploading = false;
                soundPool.play(voiceIdShibai,1,1,1,0,1);
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request plays the same failure sound but shows dialog 991.
                uploading = false;
                soundPool.play(voiceIdShibai,1,1,1,0,1);
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after the other callbacks, so uploading ends false on every path.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
    }
}
