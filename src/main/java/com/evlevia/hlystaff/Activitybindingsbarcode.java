/*
 * Runs a two-step scan screen that links a first scanned code to a second one on a depot server.
 * When Enter is pressed in the scan field with text in it, the text is cleaned and copied to
 * field_scantxt. If field_barcode is still empty, searchBarcode looks the code up; otherwise
 * postBindingBarcode posts the pair. Both requests set the uploading flag, which makes the key
 * listener drop scans until a reply arrives, and both report back by storing errMsg and sending a
 * what code to myHandler. myHandler plays sounds, clears the form after a successful binding, and
 * shows dialogs or toasts, including a login prompt for server error code -502.
 */
package com.evlevia.hlystaff;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Activitybindingsbarcode extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "bindingsbarcode";

    /**
     * The read-only fields show the server's details for the first code, and field_barcode doubles
     * as the step marker: empty means the next scan is looked up, filled means the next scan is
     * bound to it.
     */
    TextView field_figure;
    TextView field_specs;
    EditText field_scanbarcode;
    TextView field_brand;
    TextView field_model;
    TextView field_scantxt;
    TextView field_barcode;
    TextView field_batch;
    JsonUtil jsonUtil;
    /**
     * Written by the request callbacks just before a message is sent, and read later when
     * myHandler handles it, so a message shows whatever text was stored last.
     */
    public String errMsg;
    /**
     * Set to true when a request starts and back to false in every callback, so scans that arrive
     * during a request are thrown away by the key listener.
     */
    boolean uploading;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays 0 until initSoundPool
     * runs, and only some of them are played in this class.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;

    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent after a successful lookup, including one that returned no rows, so the same
                // sound plays even when no details were filled in.
                case 1:
                    soundPool.play(voiceIdDing, 1, 1, 1, 0, 1);
                    break;
                // Sent only after a successful binding; clearData empties field_barcode, so the
                // next scan starts a new lookup.
                case 2:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    clearData();
                    break;
                // Uses the shared errMsg as both title and message of the dialog.
                case 999:
                    new AlertDialog.Builder(Activitybindingsbarcode.this)
                            // 设置图标
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置对话框标题
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            // 添加按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss(); // 关闭Dialog
                                }
                            }).create().show();
                    break;
                // Toasts 998 and 997 differ only in how long the stored errMsg stays on screen.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Sent when the server answers with error code -502; the dialog ignores errMsg and
                // sends the user to the login screen once they confirm.
                case 995:
                    new AlertDialog.Builder(Activitybindingsbarcode.this)
                            // 设置图标
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置对话框标题
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            // 添加按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss(); // 关闭Dialog
                                    PopupUtil.jumpLoginActivity(Activitybindingsbarcode.this);
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(Activitybindingsbarcode.this)
                            // 设置图标
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置对话框标题
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            // 添加按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss(); // 关闭Dialog
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(Activitybindingsbarcode.this)
                            // 设置图标
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置对话框标题
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            // 添加按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss(); // 关闭Dialog
                                }
                            }).create().show();
                    break;
                // Sent from onError of either request, with the exception message as errMsg.
                case 992:
                    new AlertDialog.Builder(Activitybindingsbarcode.this)
                            // 设置图标
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置对话框标题
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            // 添加按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss(); // 关闭Dialog
                                }
                            }).create().show();
                    break;
                // Sent from onCancelled of either request.
                case 991:
                    new AlertDialog.Builder(Activitybindingsbarcode.this)
                            // 设置图标
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置对话框标题
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            // 添加按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss(); // 关闭Dialog
                                }
                            }).create().show();
                    break;
                // Sent for a server failure reply whose code is not -502, after the failure sound
                // has already been started by the callback.
                case 990:
                    new AlertDialog.Builder(Activitybindingsbarcode.this)
                            // 设置图标
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            // 设置对话框标题
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            // 添加按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss(); // 关闭Dialog
                                }
                            }).create().show();
                    break;
                // Codes without a case, such as 13 sent from onFinished, are ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Builds one SoundPool and loads every clip into it; called from onCreate before any scan can
     * play a sound.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        // With a single stream, only one clip plays at a time, so a new sound such as the beep at
        // scan time can cut short the one before it.
        spb.setMaxStreams(1);
        AudioAttributes.Builder aab = new AudioAttributes.Builder();
        // Maps the clips onto the music stream, so the media volume controls how loud they are.
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(aab.build());
        soundPool = spb.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
        // The listener does nothing, so play calls made before a clip has finished loading are not
        // held back until it is ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sound pool is built before initView, so the key listener's soundPool.play never runs
        // on a null pool.
        setContentView(R.layout.activity_bindingsbarcode);
        initSoundPool();
        initView();
        jsonUtil = new JsonUtil();
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    public void initView() {
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_scantxt = (TextView) findViewById(R.id.field_scantxt);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_brand = (TextView) findViewById(R.id.field_brand);
        field_specs = (TextView) findViewById(R.id.field_specs);
        field_model = (TextView) findViewById(R.id.field_model);
        field_figure = (TextView) findViewById(R.id.field_figure);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Scanners that type the code and then send Enter trigger this listener, which runs one
        // step of the two-step flow per scan.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter counts; the key-up and all other keys return false
                // and are handled as normal input.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false for an empty field leaves the Enter key to the default
                    // handling.
                    if ("".equals(field_scanbarcode.getText().toString()))   //扫码文本框的值为空就退出
                        return false;
                    // Clears the field and consumes the key, so a code scanned during a request is
                    // lost rather than queued.
                    if (uploading) {
                        field_scanbarcode.setText("");
                        return true;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                    // Strips newline, space and carriage-return characters one after another; for
                    // example " AB 12\r\n" becomes "AB12".
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll(" ", ""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\r", ""));

                    // field_scantxt holds the latest scan and is the value both requests read, so
                    // it must be set before either one is called.
                    field_scantxt.setText(field_scanbarcode.getText().toString());
                    field_scanbarcode.setText("");
                    // The choice depends only on field_barcode: it is filled by a successful
                    // lookup and emptied by clearData after binding or on reset.
                    if ("".equalsIgnoreCase(field_barcode.getText().toString())) {
                        searchBarcode();   //扫描胎码，取回详细资料
                    } else {
                        postBindingBarcode();  //绑定barcode和tyrecode的关系
                    }

                    return true;
                }
                return false;
            }
        });
    }

    public void clearData() {
        field_scanbarcode.setText("");
        field_scantxt.setText("");
        field_barcode.setText("");
        field_model.setText("");
        field_specs.setText("");
        field_brand.setText("");
        field_figure.setText("");
        field_batch.setText("");
    }

    @Override
    public void onClick(View v) {
        // Only the reset button is routed here; the back button has its own listener that finishes
        // the activity.
        switch (v.getId()) {
            case R.id.btn_reset:
                clearData();  //清空扫描的barcode和tyrecode
                break;
        }
    }

    /**
     * Looks up the scanned code on the depot server and, on success, copies it into field_barcode
     * together with the returned details, which moves the screen to the binding step.
     */
    public void searchBarcode() {
        uploading = true;
        // The server address, user, area and token all come from stored preferences through
        // SPUtil, so these must be set, normally by logging in, before a request can succeed.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "BindingsbarcodeGetData");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("barcode", field_scantxt.getText().toString());
        // Gives the connection up to 60000 ms, which is 60 seconds, before it fails into onError.
        params.setConnectTimeout(60000);
        // All parameters go in the URL query string and the body is not multipart.
        params.setMultipart(false);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // The flag is cleared first so that later returns and exceptions in this
                    // method still allow new scans.
                    uploading = false;
                    // An empty or null reply returns without any sound or message, and the screen
                    // stays at the lookup step.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONArray ja = jsonUtil.jsonReturnArray(result, "data");
                        // Only the first row of the data array is used; with no rows,
                        // field_barcode stays empty and the next scan is looked up again.
                        if (ja != null && ja.size() > 0) {
                            JSONObject jo = ja.getJSONObject(0);
                            // Copies the scanned text rather than a server value, so the code sent
                            // later as barcode is exactly what was scanned.
                            field_barcode.setText(field_scantxt.getText());
                            field_brand.setText(jo.getString("brand"));
                            field_specs.setText(jo.getString("specs"));
                            field_model.setText(jo.getString("model"));
                            field_figure.setText(jo.getString("figure"));
                            field_batch.setText(jo.getString("batch"));
                        }
                        myHandler.sendEmptyMessage(1);
                    } else {
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errcode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // The failure sound is played directly in the callback, before the
                            // dialog message is queued.
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                    return;
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Sends the stored first code as barcode and the latest scan as tyrecode; a success reply
     * leads to message 2, which clears the form for the next pair.
     */
    public void postBindingBarcode() {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "Bindingsbarcode");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Read from field_barcode, which only a successful searchBarcode sets, so this call
        // depends on a lookup having succeeded first.
        params.addQueryStringParameter("barcode", field_barcode.getText().toString());
        params.addQueryStringParameter("tyrecode", field_scantxt.getText().toString());
        params.setConnectTimeout(60000);
        params.setMultipart(false);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // Logs the raw reply of the binding request; the lookup request does not log
                    // its reply.
                    Log.i(TAG, "result=" + result);
                    // Failure handling mirrors searchBarcode: error code -502 leads to the login
                    // dialog, any other failure to the failure sound and dialog 990, and the
                    // filled fields are kept so the second code can be scanned again.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errcode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(990);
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
                uploading = false;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Clears the flag even when onSuccess returned early on an empty reply.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

}
