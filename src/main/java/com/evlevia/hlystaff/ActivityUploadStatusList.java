/*
 * Lists local pickup-scan and delivery-sign records whose state is not "2", and lets the user
 * start another upload attempt. loadData reads both xUtils tables and turns each row into an
 * UploadStatus with a module label and a slash-joined summary. It then feeds the result to the
 * pull-to-refresh list through the adapter. The continue-upload button sends a package-scoped
 * broadcast, disables itself and starts a one-second timer whose task posts message 1 to handler,
 * which reloads the list. onDestroy cancels the timer and drops queued messages, so no reload runs
 * once the activity is gone.
 */
package com.evlevia.hlystaff;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.UploadStatusAdapter;
import com.evlevia.hlystaff.model.DeliverySignOrder;
import com.evlevia.hlystaff.model.ScanHistory;
import com.evlevia.hlystaff.model.UploadStatus;
import com.evlevia.hlystaff.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 显示上传结果列表
 */
public class ActivityUploadStatusList extends AppCompatActivity {

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list shared with itemAdapter: loadData appends rows here and then notifies the
     * adapter, so the adapter must be built over this same instance.
     */
    private List<UploadStatus> listScanHistory = new ArrayList<UploadStatus>();

    private UploadStatusAdapter itemAdapter;

    public boolean isReload = true;

    Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread, so it touches no views; it only posts what=1 to handler,
     * which calls loadData on the thread that created the handler.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    protected final static String TAG = "UploadStatusList";

    static final int MENU_MANUAL_REFRESH = 0;
    static final int MENU_DISABLE_SCROLL = 1;
    static final int MENU_SET_MODE = 2;
    static final int MENU_DEMO = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_status_list);

        Button btnContinueUpload = (Button) findViewById(R.id.btn_continue_upload);
        btnContinueUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.evlevia.hlystaff.services.ScanReceiver");
                intent.setPackage(getPackageName()); // a manifest receiver gets no implicit broadcast
                getApplicationContext().sendBroadcast(intent);

                Log.e(TAG,"ActivityUploadStatusList:点击了继续上传");
                Toast.makeText(ActivityUploadStatusList.this, "上传中，稍后刷新列表查看。", Toast.LENGTH_LONG).show();
                // Nothing in this class re-enables the button, so it stays disabled for the rest
                // of this activity's life.
                v.setEnabled(false);

                //启动定时器，每隔1秒执行一次
                timer.schedule(task, 0, 1000);
            }
        });

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityUploadStatusList.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Same reload the timer path uses; loadData itself calls onRefreshComplete, which
                // ends the pull indicator.
                loadData();
            }

            // With the mode set to PULL_FROM_START above, this pull-up callback only formats a
            // label and does not reload anything.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityUploadStatusList.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // 滑动到底部时提示已到列表尾
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Toast.makeText(ActivityUploadStatusList.this, "已到列表尾!", Toast.LENGTH_SHORT).show();
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        itemAdapter = new UploadStatusAdapter(this, R.layout.item_upload_status, listScanHistory);
        actualListView.setAdapter(itemAdapter);

        MyApplication.addActivity(this);

        // setRefreshing shows the indicator, and the loadData call below hides it again through
        // onRefreshComplete.
        mPullRefreshListView.setRefreshing(); // 进入时自动刷新
        loadData();
    }

    /**
     * Rebuilds the whole list on each call: it clears the adapter, then queries ScanHistory and
     * then DeliverySignOrder rows with state other than "2", each ordered by id, so every pickup
     * entry comes before every sign entry.
     */
    public void loadData() {
        itemAdapter.clear();
        DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        try {
            List<ScanHistory> scanHistoryList = db.selector(ScanHistory.class).where("state", "<>", "2").orderBy("id").findAll();
            // The null check skips the loop when findAll returns null instead of a list.
            if (scanHistoryList!=null){
                for (ScanHistory scanHistory : scanHistoryList) {
                    UploadStatus CUploadStatus = new UploadStatus();
                    CUploadStatus.setModule("提货");
                    // Summary joins uid, pickno, duid and cbarcode with "/"; for example uid 5,
                    // pickno P1, duid 7 and barcode B9 give "5/P1/7/B9". The leading "" makes the
                    // whole expression string concatenation.
                    CUploadStatus.setRecordInfo( "" + scanHistory.getUid() + "/" + scanHistory.getPickno() + "/" + scanHistory.getDuid() + "/" + scanHistory.getCbarcode() );
                    listScanHistory.add(CUploadStatus);
                }
            }

            List<DeliverySignOrder> signOrderList = db.selector(DeliverySignOrder.class).where("state", "<>", "2").orderBy("id").findAll();
            if (signOrderList!=null){
                for (DeliverySignOrder signOrder : signOrderList) {

                    UploadStatus CUploadStatus = new UploadStatus();
                    CUploadStatus.setModule("签收");
                    // Sign rows carry only uid and awbno; for example uid 5 and awbno A100 give
                    // "5/A100".
                    CUploadStatus.setRecordInfo(signOrder.getUid() + "/" + signOrder.getAwbno());
                    listScanHistory.add(CUploadStatus);
                }
            }
        } catch (DbException e) {
            // A DbException only prints a stack trace; rows added before the failure stay in the
            // list and are still shown.
            e.printStackTrace();
        }
        itemAdapter.notifyDataSetChanged();
        try {
            // Sleeps 150 ms on the calling thread before completing the refresh; both the pull
            // path and the timer path reach here on the handler's thread.
            Thread.sleep(150);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mPullRefreshListView.onRefreshComplete();
    }

    /**
     * 处理定时器消息
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadData();
        }
    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly and consumes the key; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks, and removeMessages(1) discards a tick already
        // queued, so handler does not call loadData after destruction.
        timer.cancel();
        handler.removeMessages(1);
        super.onDestroy();
    }
}
