/*
 * Shows the stored account details, the app version name and which server environment is active,
 * and offers a logout. Logout is confirmed in a dialog; on confirmation the stored login data is
 * cleared through SPUtil, MyApplication.exit is called and this screen finishes. Back closes the
 * screen directly.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.SPUtil;

public class ActivityMyAccount extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        initView();
    }

    /**
     * 加载账号信息和退出按钮
     */
    public void initView()
    {
        ((TextView)findViewById(R.id.txt_user_name)).setText(SPUtil.getUserId(this));
        ((TextView)findViewById(R.id.txt_user_id)).setText(SPUtil.getUserName(this));
        ((TextView)findViewById(R.id.txt_coname)).setText(SPUtil.getUserDeptArea(this));

        String ver = APPUtil.getVersionName(this);
        ((TextView)findViewById(R.id.txt_version)).setText(ver);


        TextView txtView_server_env = (TextView)findViewById(R.id.txt_server_env);

        // server_type defaults to true when it was never stored, so a fresh install shows the
        // production label ("正式环境"). False shows the test environment label.
        if( true == SPUtil.readBoolean(getApplicationContext(),
                "server_type", true) ) {//正式环境

            txtView_server_env.setText("正式环境");
        }else{
            txtView_server_env.setText("测试环境");
        }


        LinearLayout btn_quit = (LinearLayout)findViewById(R.id.btn_quit);

        btn_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ActivityMyAccount.this).setTitle("确认退出吗？")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing runs before MyApplication.exit and finish, while this
                                // activity is still alive to serve as SPUtil's context.
                                SPUtil.del_for_logout(ActivityMyAccount.this);

                                MyApplication.exit();

                                finish();

                            }
                        })
                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {

                            // The negative button only dismisses the dialog, so nothing is
                            // cleared.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the screen finishes without any confirmation; other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
