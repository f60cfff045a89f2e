package com.evlevia.hlystaff.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Downloads two reference tables, Dest and PassGet, from the server and replaces the local copies.
 * onStartCommand starts a worker thread unless isUploading shows a sync in progress. The thread
 * fires two asynchronous xUtils POSTs, GetFdest and GetPassGet, with the same user, token and
 * device parameters. Each onSuccess stores its rows and sets its own _ok flag; each onFinished
 * clears its own _syncing flag. Whichever request finishes second clears isUploading, and records
 * the last sync time if both succeeded.
 */
public class SyncBaseDataService extends Service {

    protected static final String TAG = "SyncBaseDataService";
    /**
     * Guard against overlapping syncs; set when a sync starts and cleared only by the second of
     * the two onFinished callbacks.
     */
    public boolean isUploading = false;
    DbManager db;
    JsonUtil jsonUtil;
    /**
     * True while the GetPassGet request is in flight; the Dest callback reads it to tell whether
     * it finished last.
     */
    boolean passget_syncing = false;
    boolean dest_syncing = false;
    /**
     * Set only when a response parsed and its rows were saved without a DbException; both must be
     * true before the sync date is written.
     */
    boolean passget_ok = false;
    boolean dest_ok = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A start command that arrives while a sync runs is ignored rather than queued.
        if (!isUploading) {


            isUploading = true;
            new Thread(runnable_updload).start();

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    Runnable runnable_updload = new Runnable() {
        @Override
        public void run() {

            jsonUtil = new JsonUtil();
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

            // All four flags are reset before either request is sent, so results from an earlier
            // run cannot count toward this one.
            passget_syncing = true;
            dest_syncing = true;
            passget_ok = false;
            dest_ok = false;

            //同步dest
            RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
            params.addQueryStringParameter("action", "GetFdest");
            params.addQueryStringParameter("userid", SPUtil.getUserName(SyncBaseDataService.this));
            params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(SyncBaseDataService.this));
            params.addQueryStringParameter("token", SPUtil.getUserToken(SyncBaseDataService.this));
            params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(SyncBaseDataService.this));
            params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(getApplicationContext())));
            params.addQueryStringParameter("client_os", "android");

            // Sends a plain form-encoded body rather than multipart.
            params.setMultipart(false);

            params.setConnectTimeout(1000 * 60); // 60s
            x.http().post(params, new Callback.CommonCallback<String>() {


                @Override
                public void onSuccess(String result) {

                    try {
                        // A null, empty or unsuccessful response leaves dest_ok false, so the sync
                        // date is not updated for this run.
                        if (result != null && !result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.e("data", "data=" + data);
                                List<Dest> _list = JSON.parseArray(data, Dest.class);
                                // Success is set before the write: an empty list such as [] counts
                                // as success and leaves the existing Dest rows untouched.
                                dest_ok = true;
                                if (_list != null) {
                                    if (_list.size() > 0) {
                                        try {
                                            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
                                            // Deletes every Dest row and then saves each new one;
                                            // a DbException partway through leaves only the rows
                                            // saved so far and sets dest_ok back to false.
                                            db.delete(Dest.class);

                                            for (Dest m : _list) {
                                                db.save(m);
                                            }
                                        } catch (DbException e) {
                                            dest_ok = false;
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (
                            Exception e

                            )

                    {
                        Log.e("", e.getMessage());
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("onError", ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    Log.e("onError", cex.getMessage());
                }

                @Override
                public void onFinished() {

                    // The flag is cleared before it is tested below, so whichever callback runs
                    // second sees both flags false.
                    dest_syncing = false;
                    // If GetPassGet finished first, this second callback ends the sync so the next
                    // start command can begin a new one.
                    if (!passget_syncing)
                        isUploading = false;
                    if (!passget_syncing && dest_ok && passget_ok)//把lastsync放在passget&dest的请求完整保存执行
                        SPUtil.setLastSyncDate(SyncBaseDataService.this, DateUtil.getNow());//同步完成时间至今
                }
            });

            //同步passget
            RequestParams __params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
            __params.addQueryStringParameter("action", "GetPassGet");
            __params.addQueryStringParameter("userid", SPUtil.getUserName(SyncBaseDataService.this));
            __params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(SyncBaseDataService.this));
            __params.addQueryStringParameter("token", SPUtil.getUserToken(SyncBaseDataService.this));
            __params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(SyncBaseDataService.this));
            __params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(getApplicationContext())));
            __params.addQueryStringParameter("client_os", "android");

            __params.setMultipart(false);

            __params.setConnectTimeout(1000 * 60); // 60s
            x.http().post(__params, new Callback.CommonCallback<String>() {


                @Override
                public void onSuccess(String result) {

                    try {
                        if (result != null && !result.equals("")) {
                            // Same checks as the Dest branch: an empty or unsuccessful response
                            // leaves passget_ok false.
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.e("data", "data=" + data);
                                List<PassGet> _list = JSON.parseArray(data, PassGet.class);
                                // As with Dest, an empty list counts as success and leaves the
                                // stored PassGet rows as they are.
                                passget_ok = true;
                                if (_list != null) {
                                    if (_list.size() > 0) {
                                        try {
                                            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
                                            // Unlike Dest, the whole PassGet table is dropped;
                                            // saving the first row relies on the database manager
                                            // to create the table again.
                                            db.dropTable(PassGet.class);

                                            for (PassGet m : _list) {
                                                db.save(m);
                                            }
                                        } catch (DbException e) {
                                            passget_ok = false;
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (
                            Exception e

                            )

                    {
                        Log.e("", e.getMessage());
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("onError", ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    Log.e("onError", cex.getMessage());
                }

                @Override
                public void onFinished() {
                    // Mirrors the Dest onFinished; the two orderings are symmetric, so only the
                    // callback that runs last clears isUploading.
                    passget_syncing = false;

                    if (!dest_syncing)
                        isUploading = false;
                    // Example: if Dest saved but PassGet failed, dest_ok is true and passget_ok
                    // false, so the previous sync date stays.
                    if (!dest_syncing && dest_ok && passget_ok)//把lastsync放在passget&dest的请求完整保存执行
                        SPUtil.setLastSyncDate(SyncBaseDataService.this, DateUtil.getNow());//同步完成时间至今
                }
            });

        }
    };
}
