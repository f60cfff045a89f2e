/*
 * Shows one detail screen: it takes uid, fdest and awbno from the starting intent, posts them with
 * the stored user session values to the server, and lists the returned records in a
 * pull-to-refresh list. Four header fields show uid, fdest and two totals from the same reply.
 * onCreate builds the views and the list before the first load, and each later load starts from a
 * pull-down. The network callback and the handler share state through fields: the callback writes
 * pcs, awbnocount and errMsg and then sends a message code, and myHandler reads those fields to
 * fill the header or choose a dialog. loadData sends code 2 on success and 991 to 995 on failure.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.PeiZaiCommitDetailAdapter;
import com.evlevia.hlystaff.model.PeiZaiCommitDetail;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPeizaiCommitDetail extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "PeiZaiCommitDetail";
    /**
     * The adapter is built on this list, and loadData clears and refills this one instance rather
     * than assigning a new list, then calls notifyDataSetChanged on the adapter.
     */
    private List<PeiZaiCommitDetail> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private PeiZaiCommitDetailAdapter listAdapter;

    JsonUtil jsonUtil;

    /**
     * Request filters taken from the intent extras. Each stays an empty string when its extra is
     * absent, and that empty value is still sent as a query parameter.
     */
    String uid="";
    String fdest="";
    String awbno="";
    /**
     * Totals read from the last successful reply and shown in the header by handler message 2 or
     * 16.
     */
    String pcs="";
    String awbnocount="";

    TextView field_uid;
    TextView field_fdest;
    TextView field_pcs;
    TextView field_awbnocount;
    Button btn_save;

    /**
     * Last error text, written by a failing callback just before it sends its message code, so the
     * dialog built in myHandler can show it. It can be null when the exception carries no message.
     */
    public String errMsg;

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_peizai_commit_detail);
        jsonUtil = new JsonUtil();

        // Extras are read before the first load because loadData sends these three fields as query
        // parameters.
        if (getIntent().hasExtra("uid"))
            uid = getIntent().getStringExtra("uid");

        if (getIntent().hasExtra("fdest"))
            fdest = getIntent().getStringExtra("fdest");

        if (getIntent().hasExtra("awbno"))
            awbno = getIntent().getStringExtra("awbno");

        // mPullRefreshListView is only assigned in initListview, so the first load must come after
        // both init calls.
        this.initView();
        this.initListview();
        // Shows the list's refreshing indicator for the first load; the onFinished callback in
        // loadData hides it again.
        this.mPullRefreshListView.setRefreshing();
        this.loadData();
    }

    /**
     * Blanks the four header fields until a reply fills them, and makes the back label close the
     * activity.
     */
    public void initView() {
        field_uid = (TextView)this.findViewById(R.id.field_uid);
        field_uid.setText("");

        field_pcs = (TextView)this.findViewById(R.id.field_pcs);
        field_pcs.setText("");

        field_awbnocount = (TextView)this.findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");

        field_fdest = (TextView)this.findViewById(R.id.field_fdest);
        field_fdest.setText("");

        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityPeizaiCommitDetail.this.finish();
            }
        });
    }

    /**
     * Attaches the adapter to the ListView inside the pull-to-refresh wrapper while the mode is
     * DISABLED, and only then switches to PULL_FROM_START, so a pull-down calls loadData. The
     * pull-up and item-click listeners do nothing.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The context menu is registered on the inner ListView returned by getRefreshableView, not
        // on the wrapper.
        registerForContextMenu(actualListView);
        listAdapter = new PeiZaiCommitDetailAdapter(this, R.layout.item_peizai_commit_detail, listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        initSpinner();
    }
    public void initSpinner() {

    }

    /**
     * Builds a POST to the URL that SPUtil returns from getURL_LOGIN. The action name, the user's
     * session values from SPUtil, the app version code and the three filters all go as
     * query-string parameters, and setMultipart(false) keeps the request from using a multipart
     * body. The reply is handled asynchronously by the callback below, which reports back only
     * through fields and myHandler messages.
     */
    public void loadData() {
        RequestParams localRequestParams = new RequestParams(SPUtil.getURL_LOGIN(getApplicationContext()));
        localRequestParams.addQueryStringParameter("action", "SearchAwbnoFromUid");
        localRequestParams.addQueryStringParameter("userid", SPUtil.getUserName(this));
        localRequestParams.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        localRequestParams.addQueryStringParameter("token", SPUtil.getUserToken(this));
        localRequestParams.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        localRequestParams.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        localRequestParams.addQueryStringParameter("client_os", "android");
        localRequestParams.addQueryStringParameter("uid", uid);
        localRequestParams.addQueryStringParameter("fdest", fdest);
        localRequestParams.addQueryStringParameter("awbno", awbno);
        localRequestParams.setMultipart(false);

        // 60 * 1000 = 60000 milliseconds, a one-minute connect timeout.
        localRequestParams.setConnectTimeout(60*1000);
        x.http().post(localRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                try {
                    // A null or empty reply is dropped without notice. The list and header keep
                    // their previous content, and only onFinished still runs to stop the refresh
                    // indicator.
                    if (resultStr == null || resultStr.equals("")) {
                        return;
                    }
                    // On success the rows come from the reply's data part. pcs and allcount are
                    // looked up in the full reply string resultStr, not in jsonData.
                    if (jsonUtil.jsonReturnSuccess(resultStr)) {
                        String jsonData = jsonUtil.jsonReturnData(resultStr);
                        Log.d("data", "data="+jsonData);

                        pcs = jsonUtil.jsonReturnString(resultStr, "pcs");
                        awbnocount = jsonUtil.jsonReturnString(resultStr, "allcount");

                        // If parsing returns null the list is still cleared, so no rows are shown.
                        // If parsing throws, the catch below runs before the clear, so the old
                        // rows stay.
                        List<PeiZaiCommitDetail> data = JSON.parseArray(jsonData, PeiZaiCommitDetail.class);
                        listOrder.clear();
                        if(data!=null) listOrder.addAll(data);
                        listAdapter.notifyDataSetChanged();
                        // The header is filled through message 2 after the list has been
                        // refreshed. uid and fdest come from the intent, not from the reply.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        // Server-reported failure: errMsg is taken from the reply first. The error
                        // code then picks the message, 995 for the session case and 994 for any
                        // other code.
                        String errCode = jsonUtil.jsonReturnErrCode(resultStr);
                        errMsg = jsonUtil.jsonReturnMsg(resultStr);
                        // -502: login session expired
                        if("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply becomes message 993, which shares its
                    // dialog with 994.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error goes to 992 and a cancelled request goes to 991, so the dialog
                // title tells the two apart.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after each of the outcomes above, so the pull-down indicator is cleared
                // whether the load succeeded or not.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity, which for an Activity is the main thread. Each case maps one message code to
     * one UI action, such as setting view text or showing a toast or dialog.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success: copies the filters and the two totals into the header.
                case 2:
                    field_uid.setText(uid);
                    field_fdest.setText(fdest);
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
                case 9:
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("请选择记录").
                            setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                            create().show();
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Unlike the other dialogs, confirming this one also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("成功").
                            setMessage("保存成功，请点击\"确定\"返回").
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).
                            create().show();
                    break;
                // Refreshes only the two totals and leaves uid and fdest as they are.
                case 16:
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
                // 997 and 998 differ only in toast length, short versus long.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle(errMsg).
                            setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                            create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("保存失败990").
                            setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                            create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("连接服务器错误991").
                            setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                            create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("连接服务器错误992").
                            setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                            create().show();
                    break;
                // A local read failure (993) and a server-reported failure (994) end in this same
                // dialog.
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("获取数据失败").
                            setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).
                            create().show();
                    break;
                // This dialog ignores errMsg. On confirm it dismisses itself and passes this
                // activity to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).
                            setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("登陆超时").
                            setMessage("登陆超时,点击“确定”进行登陆").
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiCommitDetail.this);
                                }
                            }).
                            create().show();
                    break;
            }
        }
    };
    /**
     * Short toast on the application context; message 4 shows its text through this method.
     */
    private void messageBox(String caption) {
        Toast.makeText(this.getApplicationContext(), caption, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();

        switch (v.getId()) {
        }
    }

}
