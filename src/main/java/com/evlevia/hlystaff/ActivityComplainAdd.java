/*
 * Collects a complaint topic from a form and posts it to the server's talk URL. initData reads
 * RuleUser rows from the local database to fill the type choices and a type-to-RuleUser map.
 * Choosing a type through the drop-down window fills the referee from that map, and participants
 * come back from ActivityMemberAdd under request code 20. On save, validateData checks the fields
 * in order and copies them into the shared Complain object. postData then sends that object as
 * query parameters, and the HTTP callbacks report through message codes to myHandler, which shows
 * the matching dialog and closes the screen on success.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.hlystaff.adapter.DictChoseAdapter;
import com.evlevia.hlystaff.model.Complain;
import com.evlevia.hlystaff.model.Dict;
import com.evlevia.hlystaff.model.RuleUser;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.util.StringUtils;
import com.evlevia.hlystaff.widget.DictChosePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityComplainAdd extends AppCompatActivity implements View.OnClickListener, DictChoseAdapter.IOnItemSelectListener {
    private static final String TAG = "ComplainAdd";
    /**
     * Filled in stages: inuser in initData, participants on return from the member picker, and the
     * rest in validateData just before postData reads it.
     */
    public Complain complain;
    LinearLayout btn_save;
    ImageButton btn_add_users;
    ImageButton btn_type;

    TextView field_type;
    TextView field_coname;
    EditText field_awbno;
    TextView field_referee;
    TextView field_participants;
    EditText field_title;
    EditText field_content;

    /**
     * Each entry uses the rule type as its id, name and value, so the itemId the picker reports
     * back is a key of mapRuleUsers.
     */
    public List<Dict> listType=new ArrayList<Dict>();
    private DictChosePopWindow dictChosePopWindow;

    List<RuleUser> listRuleUsers;
    /**
     * Keyed by rule type; if two rows share a type, the later one in username order wins, while
     * listType lists that type twice.
     */
    public Map<String,RuleUser> mapRuleUsers=new HashMap<String, RuleUser>();

    DbManager db;
    JsonUtil jsonUtil;
    /**
     * Written by the HTTP callback and read by the 993 and 994 dialogs, so it is set before those
     * messages are sent.
     */
    String errMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complain_add);
        initView();
        initData();
    }

    public void initView() {
        // Created first because the save callback parses server responses with it.
        jsonUtil = new JsonUtil();

        btn_add_users = (ImageButton) findViewById(R.id.btn_add_users);
        btn_add_users.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityComplainAdd.this, ActivityMemberAdd.class);
                intent.putExtra("strSelected", "");
                // 20 is the request code that onActivityResult checks before reading the picked
                // members.
                startActivityForResult(intent, 20);
            }
        });

        field_type = (TextView) findViewById(R.id.field_type);
        field_type.setText("");

        btn_type = (ImageButton) findViewById(R.id.btn_type);
        btn_type.setOnClickListener(this);

        field_coname = (TextView) findViewById(R.id.field_coname);
        // The department comes from saved user settings and is not edited here, but validateData
        // still rejects it when empty.
        field_coname.setText(SPUtil.getUserDeptArea(getApplicationContext()));

        field_awbno = (EditText) findViewById(R.id.field_awbno);
        field_awbno.setText("");

        field_referee = (TextView) findViewById(R.id.field_referee);
        field_referee.setText("");

        field_participants = (TextView) findViewById(R.id.field_participants);
        field_participants.setText("");

        field_title = (EditText) findViewById(R.id.field_title);
        field_title.setText("");

        field_content = (EditText) findViewById(R.id.field_content);
        field_content.setText("");

        btn_save = (LinearLayout) findViewById(R.id.btn_save);
        // postData runs only when validateData passes, because validation is also the step that
        // copies the form into complain.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateData())
                    postData();
            }
        });
    }

    public void initData()
    {
        complain = new Complain();
        // inuser is the user id and name joined by a dash; for example, id 7 and name N give
        // "7-N".
        complain.setInuser(SPUtil.getUserId(getApplicationContext())+"-"+ SPUtil.getUserName(getApplicationContext()));

        try {
            // Sorted by username, so the type choices appear in that order; a database error
            // leaves both collections empty and is only logged.
            listRuleUsers = x.getDb(DBUtil.getDbConfig(getApplicationContext())).selector(RuleUser.class).orderBy("username").findAll();
            if (listRuleUsers != null) {
                for (RuleUser ruleUser : listRuleUsers) {
                    mapRuleUsers.put(ruleUser.getType(), ruleUser);
                    listType.add(new Dict(ruleUser.getType(),ruleUser.getType(),ruleUser.getType()));
                }
            }
        } catch (DbException e) {
            Log.e(TAG, "数据库错误：");
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are ignored, so data is read only on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 20) {
            String strSelected = data.getStringExtra("strSelected");
            // Replaced in validateData by the merged participant list that also holds the referee
            // and the current user.
            complain.setParticipants(strSelected);
            field_participants.setText(strSelected);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(int viewId, String itemId, String itemName) {
        switch (viewId)
        {
            case R.id.field_type:
                field_type.setText(itemName);
                // itemId is the rule type, so this looks up its RuleUser and shows it as
                // usercode-username; the same text later goes out as the referee.
                field_referee.setText(mapRuleUsers.get(itemId).getUsercode() + "-" + mapRuleUsers.get(itemId).getUsername());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_type:
                showSpinWindow(field_type, listType);
                break;
        }

    }
    /**
     * Each call builds a new window as wide as its anchor; viewId carries the anchor's id back
     * through onItemClick so the right field is filled.
     */
    private void showSpinWindow(View res, List<Dict> listDict) {
        dictChosePopWindow = new DictChosePopWindow(this, listDict);
        dictChosePopWindow.setItemListener(this);
        dictChosePopWindow.viewId=res.getId();
        dictChosePopWindow.setWidth(res.getWidth());
        dictChosePopWindow.showAsDropDown(res);
    }

    public boolean validateData() {
        String msg = "";

        // Fields are checked in order, and only the first empty one is reported.
        if ("".equalsIgnoreCase(field_type.getText().toString()))
            msg = "类型为空，请检查！";
        else if ("".equalsIgnoreCase(field_coname.getText().toString()))
            msg = "部门为空，请检查！";
        else if ("".equalsIgnoreCase(field_awbno.getText().toString()))
            msg = "运单为空，请检查！";
        else if ("".equalsIgnoreCase(field_referee.getText().toString()))
            msg = "裁定人为空，请检查！";
        else if ("".equalsIgnoreCase(field_participants.getText().toString()))
            msg = "参与人为空，请检查！";
        else if ("".equalsIgnoreCase(field_title.getText().toString()))
            msg = "标题为空，请检查！";
        else if ("".equalsIgnoreCase(field_content.getText().toString()))
            msg = "内容为空，请检查！";

        if (!"".equalsIgnoreCase(msg)) {
            Toast.makeText(ActivityComplainAdd.this, msg, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Reached only when every field is non-empty, so complain never receives blank values from
        // here.
        complain.setType(field_type.getText().toString());

        complain.setReferee(field_referee.getText().toString());
        complain.setAwbno(field_awbno.getText().toString());
        complain.setConame(field_coname.getText().toString());

        // Participants become the referee, the current user and the picked members joined by
        // commas, then pass through removeDuplicateItem with "," as separator; for example,
        // referee "R1-A", user "U2-B" and picked "U2-B,C3-D" give "R1-A,U2-B,U2-B,C3-D" before
        // that call.
        String aa = field_referee.getText().toString() + "," + SPUtil.getUserId(getApplicationContext()) + "-" + SPUtil.getUserName(getApplicationContext());
        aa = aa + "," + field_participants.getText().toString();
        aa = StringUtils.removeDuplicateItem(aa, ",");
        complain.setParticipants(aa);
        complain.setTitle(field_title.getText().toString());
        complain.setContent(field_content.getText().toString());

        // Returns true only after complain is fully populated, which postData depends on.
        return true;
    }

    public void postData() {
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        // Every field is sent as a query-string parameter of a non-multipart POST; userid, token
        // and deviceid come from saved settings, and userid carries the user name while inuser
        // carries id-name.
        RequestParams params = new RequestParams(SPUtil.getURL_TALK(getApplicationContext()));
        params.addQueryStringParameter("action", "NewTopic");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(getApplicationContext())));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("coname", complain.getConame());
        params.addQueryStringParameter("title", complain.getTitle());
        params.addQueryStringParameter("type", complain.getType());
        params.addQueryStringParameter("awbno", complain.getAwbno());
        params.addQueryStringParameter("referee", complain.getReferee());
        params.addQueryStringParameter("participants", complain.getParticipants());
        params.addQueryStringParameter("content", complain.getContent());
        params.addQueryStringParameter("inuser", complain.getInuser());
        params.setMultipart(false);
        // 60 seconds, given in milliseconds.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body sends no message, so no dialog appears.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            Log.e("result", "result=" + result);
                            myHandler.sendEmptyMessage(1);
                        } else {
                            String errorCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "-502" is routed to 995, whose dialog sends the user to
                            // the login screen; any other failure shows the server's message
                            // through 994.
                            if ("-502".equals(errorCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Parsing failures reuse the error dialog and show the exception's message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors (992) and cancellation (991) show the same connection-failure
                // dialog.
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Created with the activity, so it runs on the main thread, and every dialog is built there
     * from the codes the HTTP callbacks send.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 991:
                    new AlertDialog.Builder(ActivityComplainAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器失败").setMessage("请检查网络后重试。。").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityComplainAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器失败").setMessage("请检查网络后重试。。").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityComplainAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityComplainAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityComplainAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    // Dismisses the dialog before opening the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityComplainAdd.this);
                                }
                            }).create().show();
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityComplainAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",

                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    // Only the success dialog closes the form, and only after the
                                    // user confirms it.
                                    finish();
                                }
                            }).create().show();
                    break;
            }
        }

    };

}
