/*
 * Shows a pull-to-refresh list of bill numbers from the server for one uid and fdest taken from
 * the Intent, with piece and bill totals in fields above the list. onCreate reads the extras,
 * builds the views, then calls loadData, which posts the session and query parameters and, on a
 * successful reply, refills listOrder, the list the adapter was built over. The callback does not
 * set the header fields or show errors itself: it stores text in pcs, awbnocount or errMsg and
 * sends a code to myHandler, which updates the fields or shows a dialog. Tapping a row opens
 * ActivityPeizaiCommitDetail for that row's bill number.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.PeizaiAwbnoAdapter;
import com.evlevia.hlystaff.model.PeizaiAwbno;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPeizaiCommitAwbno extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "PeiZaiCommitDetail";
    /**
     * Header fields. initView blanks them, and myHandler case 2 fills them after each successful
     * load.
     */
    TextView field_uid,field_fdest,field_pcs,field_awbnocount;

    JsonUtil jsonUtil;

    private PullToRefreshListView mPullRefreshListView; //声明下拉刷新控件
    /**
     * Shared with listAdapter. loadData clears and refills this same instance rather than
     * assigning a new list, so the adapter built over it sees the new rows when notified.
     */
    private List<PeizaiAwbno> listOrder = new ArrayList<PeizaiAwbno>();
    private PeizaiAwbnoAdapter listAdapter;

    /**
     * These default to empty strings, so a missing extra is sent to the server and shown as an
     * empty value rather than null.
     */
    String uid="",fdest="";
    /**
     * Totals from the last successful reply. loadData's callback writes them and myHandler reads
     * them.
     */
    String pcs="",awbnocount="";
    /**
     * Text for the most recent failure. Each failure path sets it just before sending its code,
     * and the dialogs in myHandler read it then.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peizai_commit_awbno);
        jsonUtil = new JsonUtil();

        if (getIntent().hasExtra("uid")){
            uid=getIntent().getStringExtra("uid");
        }
        if (getIntent().hasExtra("fdest")){
            fdest=getIntent().getStringExtra("fdest");
        }

        // initListview has to run before the next two calls, because it creates
        // mPullRefreshListView and listAdapter, which they use.
        initView();
        initListview();
        // The first load runs what the refresh listener set in initListview runs.
        mPullRefreshListView.setRefreshing();
        loadData();
    }

    /**
     * Blanks the four header fields until the first reply fills them, and makes the back label
     * close the screen.
     */
    public void initView() {
        field_uid=(TextView)this.findViewById(R.id.field_uid);
        field_uid.setText("");

        field_pcs=(TextView)this.findViewById(R.id.field_pcs);
        field_pcs.setText("");
        field_awbnocount=(TextView)this.findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");
        field_fdest=(TextView)this.findViewById(R.id.field_fdest);
        field_fdest.setText("");

        TextView btnBack=(TextView)this.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Wires the list: a header row, the adapter over listOrder, pull-down to reload, and row taps
     * that open the detail screen.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView list = mPullRefreshListView.getRefreshableView();
        // Added before setAdapter, which older Android versions require for header views. The
        // header takes position 0, so rows from listOrder start at position 1.
        View mHeader=View.inflate(this.getApplicationContext(), R.layout.item_peizai_awbno_header ,null);
        list.addHeaderView(mHeader);
        //注册上下文菜单
        registerForContextMenu(list);

        //设置一个适配器
        listAdapter = new PeizaiAwbnoAdapter(this, R.layout.item_peizai_awbno,listOrder );
        // 绑定我们要显示的View
        list.setAdapter(listAdapter);
        //setOnRefreshListener 下拉以刷新数据
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Only the pull-down callback does work, matching PULL_FROM_START mode. Each pull calls
        // loadData, whose onFinished ends the refresh animation.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

        });

        // 为listview设置item点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Passes on the same uid and fdest plus the bill number read from the tapped row's
                // own text view. Because position, which counts the header, is never used to index
                // listOrder, the header offset needs no correction.
                Intent intent=new Intent();
                intent.setClass(ActivityPeizaiCommitAwbno.this, ActivityPeizaiCommitDetail.class);
                intent.putExtra("uid",uid);
                intent.putExtra("fdest",fdest);

                TextView awbno=(TextView)view.findViewById(R.id.field_awbno);
                intent.putExtra("awbno",awbno.getText().toString());
                startActivityForResult(intent,1);
            }
        });
        initSpinner();
    }

    public void initSpinner() {

    }

    /**
     * Asks the server for the bill rows and totals of uid and fdest. Every outcome ends in
     * onFinished, which stops the refresh indicator whether the call succeeded, failed or was
     * cancelled.
     */
    public void loadData()
    {
        // The base URL and the user, department area, token and device id come from stored
        // settings through SPUtil. The action parameter names the operation requested.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action","GetPeiZCollectForAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityPeizaiCommitAwbno.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityPeizaiCommitAwbno.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityPeizaiCommitAwbno.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os","android");

        //请求相关数据
        params.addQueryStringParameter("uid",uid);
        params.addQueryStringParameter("fdest",fdest);

        params.setMultipart(false);
        // One minute, in milliseconds (1000 × 60 = 60000).
        params.setConnectTimeout(1000*60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body sends no message, so the screen keeps its old rows and
                    // totals and shows no error. Only onFinished runs.
                    if (result == null || result.equals("")) {
                    } else {
                        boolean boSuccess=jsonUtil.jsonReturnSuccess(result);
                        if (boSuccess){
                            String data=jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The totals are read from the whole reply, beside data, not counted
                            // from the parsed rows. The value under awbnopcs goes into awbnocount.
                            pcs=jsonUtil.jsonReturnString(result,"pcs");
                            awbnocount=jsonUtil.jsonReturnString(result,"awbnopcs");
                            List<PeizaiAwbno> list= JSON.parseArray(data, PeizaiAwbno.class) ;
                            // The list is cleared only after parsing succeeds, so if parseArray
                            // throws, the catch below reports it and the previous rows stay. A
                            // null parse result leaves the list empty.
                            listOrder.clear();
                            if (list != null) {
                                listOrder.addAll(list);
                            }
                            listAdapter.notifyDataSetChanged();

                            // The list is already refreshed at this point. The header fields are
                            // then set through myHandler case 2 from the pcs and awbnocount just
                            // stored.
                            myHandler.sendEmptyMessage(2);
                            return;
                        }else{
                            //请求失败
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg= jsonUtil.jsonReturnMsg(result);
                            // -502 is handled as an expired login (code 995), which leads to the
                            // login screen. Any other error code shows errMsg under 994.
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);//登陆超时处理
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, including a parse failure, becomes
                    // code 993 with the exception's message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failures go to 992 and cancellations to 991. Both share one
                // dialog whose title ends with the code.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                mPullRefreshListView.onRefreshComplete();
            }
        });

    }
    /**
     * Turns the codes sent by loadData's callback into screen updates: 2 fills the header from
     * uid, fdest, pcs and awbnocount, and 991 to 995 show dialogs. It is created as a field during
     * construction on the main thread, so handleMessage runs there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the user has left the screen shows nothing.
            if (isFinishing()) return;
            switch (msg.what) {
                // Confirming this dialog also closes the screen.
                case 1:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    field_uid.setText(uid);
                    field_fdest.setText(fdest);
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 falls through to 992 so both share this dialog. msg.what in the title tells
                // them apart.
                case 991:
                case 992:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Unlike the other error dialogs, confirming this one goes to login through
                // PopupUtil instead of staying on this screen.
                case 995:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiCommitAwbno.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Updates only the totals and leaves uid and fdest as they are.
                case 16:
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
            }
        }
    };

    /**
     * Shows a short toast on the application context. Case 4 uses it.
     */
    private void messageBox(String message) {
        Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {

        }

    }

}
