/*
 * Signs a staff user in and then hands over to the data download screen. The form is pre-filled
 * from stored values; a click on the login button checks the user field and sends an HTTP request
 * through AppsHttpRequest. That request object was created with this activity as its listener, and
 * the outcome is handled in httpRequestDidFinish or httpRequestDidFail. On success, the token,
 * user, role, password choice and department data are written through SPUtil, then
 * ActivityDownloadData starts and this screen finishes. Tapping the logo four times within three
 * seconds opens server settings instead.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.model.UserInfo;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class ActivityLogin extends Activity implements AppsHttpRequest.AppsHttpRequestListener{
    private EditText edit_username;
    private EditText edit_pwd;
    private CheckBox cb_savepwd;
    private Button btn_login;
    private Context context;
    ImageView img_logo;

    JsonUtil jsonUtil;
    Button loginBtn;
    AppsHttpRequest request;

    /**
     * Tap counter and time window for the hidden logo gesture; a firstClickTime of 0 means no tap
     * sequence is in progress.
     */
    int counts = 0;
    long DURATION = 3 * 1000;
    long firstClickTime = 0;


    //提交按钮监听
    private View.OnClickListener submitListener = new View.OnClickListener() {

        public void onClick(View view) {
            //检查
            if("".equals(edit_username.getText().toString())){
                new AlertDialog.Builder(ActivityLogin.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("登录错误").setMessage("微信帐号或者密码不能为空，\n请输入后再登录！")
                        .create().show();
            }else {
                Map<String, String> params = new HashMap<String, String>();

                params.put("action", "userlogin");
                params.put("userid", edit_username.getText().toString());
                params.put("pwd", edit_pwd.getText().toString());
                params.put("client_os", "android");
                params.put("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogin.this)));
                params.put("deviceid", SPUtil.getDeviceId(ActivityLogin.this));

                // The login URL is read from stored settings on every click rather than kept in a
                // field; the reply is not handled here but in the listener methods below.
                request.request(ActivityLogin.this, SPUtil.getURL_LOGIN(getApplicationContext()),
                        params);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
        setListener();
        jsonUtil = new JsonUtil();
        // No click can reach submitListener before onCreate returns, so request is set before its
        // first use even though it is created after setListener.
        request = new AppsHttpRequest(this);

        MyApplication.addActivity(this);
    }


    /** 初始化组件 **/
    private void initView() {

        edit_username = ((EditText) findViewById(R.id.edit_username));
        // Both fields are pre-filled from stored values, so a saved password lets the user log in
        // with a single tap.
        edit_username.setText(SPUtil.getUserId(this));
        edit_pwd = ((EditText) findViewById(R.id.edit_pwd));
        edit_pwd.setText(SPUtil
                .readString(this, "SHARE_LOGIN_PASSWORD"));
        cb_savepwd = ((CheckBox) findViewById(R.id.cbk_savepwd));
        btn_login = (Button) findViewById(R.id.btn_login);

        //watch logo
        img_logo = (ImageView) findViewById(R.id.img_logo);
        img_logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The first tap sets counts to 1 and records the time. Each later tap within
                // DURATION (3000 ms) of that first tap adds one, so a fourth tap, say at 2.5 s,
                // opens server settings with request code 1 and resets. A tap after the window
                // only resets both values, so that tap does not start a new sequence.
                if(firstClickTime > 0) {

                    if (System.currentTimeMillis() - firstClickTime < DURATION) {
                        counts++;
                        if (counts == 4) {
                            Intent intent = new Intent();
                            intent.setClass(ActivityLogin.this, ActivityServerSetting.class);
                            startActivityForResult(intent, 1);//自定义requestcode

                            counts = 0;
                            firstClickTime = 0;
                        }
                    } else {
                        counts = 0;
                        firstClickTime = 0;
                    }
                }else{
                        counts++;
                        firstClickTime = System.currentTimeMillis();
                }
            }

        });


    }


    private boolean isRememberMe() {
        Boolean isRemember = false;
        if (cb_savepwd.isChecked()) {
            isRemember = true;
        } else {
            isRemember = false;
        }
        return isRemember;
    }

    private void setListener() {
        btn_login.setOnClickListener(submitListener);
    }

    // 清除已经保存的密码
    private void clearSharePassword() {
        SharedPreferences settings = getSharedPreferences(
                "SP_HLY", MODE_PRIVATE);
        settings.edit().putString("SHARE_LOGIN_PASSWORD", "").commit();
    }



    public void httpRequestDidFinish(String response){

        try{

            // A null or empty reply is ignored: no dialog appears and the screen stays as it is.
            if (response != null && !response.equals("")) {
                if (jsonUtil.jsonReturnSuccess(response)) {// 登录成功

                    String dataToString = jsonUtil.jsonReturnData(response);

                    // The role is read from the top level of the reply, while the user object is
                    // parsed from the data part.
                    int role = jsonUtil.jsonReturnInt(response,"role");

                    UserInfo user=JSON.parseObject(dataToString,UserInfo.class);

                    String token = user.getToken();
                    // 把Token、UserId、用户名和角色保存到 SharedPreferences
                    SPUtil.saveConfig(this, "SHARE_TOKEN", token, 5, true);
                    SPUtil.saveConfig(this, "SHARE_USER_ID", user.getUserid(), 5,
                            true);

                    SPUtil.saveConfig(this, "SHARE_USER_NAME", user.getName(), 5,
                            true);

                    SPUtil.saveConfig(this, "SHARE_ROLE", role, 1,
                            true);
                    // With the box unchecked, the stored password is overwritten with an empty
                    // string under the key initView reads, so the next start shows an empty
                    // password field.
                    if (isRememberMe()) {
                        SPUtil.saveConfig(this, "SHARE_LOGIN_PASSWORD",
                                edit_pwd.getText().toString(), 5, true);
                    } else {
                        SPUtil.saveConfig(this, "SHARE_LOGIN_PASSWORD", "", 5,
                                true);
                    }
                    // Only the first department supplies the default id, area and city. A user
                    // with an empty department list leaves those keys untouched, while a null list
                    // throws here and ends in the catch dialog below.
                    if (user.getDepts().size() > 0) {

                        SPUtil.saveConfig(this, "SHARE_DEPT_ID", user
                                .getDepts().get(0).getId(), 5, true);

                        SPUtil.saveConfig(this, "SHARE_DEPT_AREA", user
                                .getDepts().get(0).getArea(), 5, true);

                        SPUtil.saveConfig(this, "SHARE_DEPT_FCITY", user
                                .getDepts().get(0).getFcity(), 5, true);

                    }
                    Log.d("token ", "SHARE_DEPTS=========================");
                    // 把用户部门保存到 SharedPreferences
                    SPUtil.saveDepts(this, user.getDepts());

                    Log.d("token ", "ActivityMain=========================");

                    // 页面跳转

                    Intent intent = new Intent();
                    intent.setClass(ActivityLogin.this, ActivityDownloadData.class);
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack, so Back from the
                    // download screen does not return here.
                    ActivityLogin.this.finish();

                } else { // 登录错误
                    String msg = jsonUtil.jsonReturnMsg(response);
                    new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登录失败").setMessage("账号或者密码不正确，\n请检查后重新输入！\n"+ msg)
                            .create().show();
                }
            }

        }
        catch(Exception e){
            // Any exception while parsing or saving, including a reply that is not the expected
            // JSON, shows the raw reply under a save-failure title. Values saved before the
            // exception stay stored.
            new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("保存失败").setMessage("服务器错误\n" +response)
                    .create().show();
        }


    }

    public void httpRequestDidFail(String error){

        // Every transport failure gets the same generic message; the error text passed in is not
        // shown.
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("登录失败").setMessage("请检查网络后重试。。")
                .create().show();

    }

}
