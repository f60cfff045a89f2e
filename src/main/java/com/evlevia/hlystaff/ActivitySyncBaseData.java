/*
 * Fetches two lists from one server address and replaces the local copy of each: action GetFdest
 * is stored as Dest rows and action GetPassGet as PassGet rows. The save button runs saveData,
 * which resets four shared flags and posts both requests at once. Each callback records whether
 * its own table was saved, and its onFinished checks whether the other request has already ended.
 * The two callbacks also share the jsonUtil parser and the db field. Only the PassGet request
 * shows dialogs for server errors, login timeout and network failure; the Dest request ignores or
 * logs them, though a parse failure in either shows the raw response.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Downloads two reference tables, Dest and PassGet, with two requests sent in parallel, and closes
 * itself only after both have finished. When PassGet failed it stays open, so that its message can
 * be read and the sync tried again.
 */
public class ActivitySyncBaseData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_base_data);
        // jsonUtil must exist before the button can start a sync, because both response handlers
        // parse through it.
        jsonUtil = new JsonUtil();
        // Pressing the button again after a failed PassGet runs saveData afresh, and that is how a
        // sync is retried.
        LinearLayout btn_submit = findViewById(R.id.btn_save);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    /**
     * Both lifecycle overrides only call the superclass, so no sync state is saved or restored
     * across them.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * One flag per request. Each callback clears its own flag in onFinished and checks the other,
     * so only the second one to finish closes the activity, when PassGet was saved, and records the
     * sync date when both tables were saved.
     */
    boolean passget_syncing = false;
    boolean dest_syncing = false;
    boolean passget_ok = false;
    boolean dest_ok = false;
    JsonUtil jsonUtil;
    DbManager db;
    AppsHttpRequest request;
    /**
     * Resetting all four flags before posting means each run starts with both requests pending and
     * neither table counted as saved.
     */
    public void saveData() {
        passget_syncing = true;
        dest_syncing = true;
        passget_ok = false;
        dest_ok = false;
        // Both requests carry the same values read from SPUtil (user name, department area, token
        // and device id), plus the app version code and client OS; only the action value differs.
        RequestParams params_getFdest = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params_getFdest.addQueryStringParameter("action", "GetFdest");
        params_getFdest.addQueryStringParameter("userid", SPUtil.getUserName(ActivitySyncBaseData.this));
        params_getFdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivitySyncBaseData.this));
        params_getFdest.addQueryStringParameter("token", SPUtil.getUserToken(ActivitySyncBaseData.this));
        params_getFdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivitySyncBaseData.this));
        params_getFdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params_getFdest.addQueryStringParameter("client_os", "android");
        params_getFdest.setMultipart(false);
        // 60 * 1000 gives a connect timeout of 60000 ms.
        params_getFdest.setConnectTimeout(60 * 1000);

        // The post is asynchronous, so the PassGet request below is sent without waiting for this
        // one, and saveData returns at once.
        x.http().post(params_getFdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ( (result != null) && (!result.equals("")) ) {
                        // A null, empty or unsuccessful response leaves dest_ok false and shows no
                        // message, so no sync date is written for this run.
                        if ( jsonUtil.jsonReturnSuccess(result) ) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.e(("data"), "data=" + data);
                            List<Dest> destList = JSON.parseArray(data, Dest.class);
                            // dest_ok is set before the write, so a null or empty list counts as a
                            // successful sync and leaves the stored Dest rows untouched; only a
                            // DbException below turns it back to false.
                            dest_ok = true;
                            if (destList != null && destList.size() > 0) {
                                try {
                                    db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
                                    // Existing Dest rows are deleted and then the new ones are
                                    // saved one by one, so the table holds just this response's
                                    // list; a DbException at any step sets dest_ok false.
                                    db.delete(Dest.class);
                                    for (Dest dest : destList) {
                                        db.save(dest);
                                    }
                                } catch (DbException e) {
                                    dest_ok = false;
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any other exception, such as a parse failure, shows the raw response under a
                    // server-error title; dest_ok keeps whatever value it had reached.
                    new AlertDialog.Builder(ActivitySyncBaseData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败").setMessage("服务器错误\n" + result).create().show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Dest errors and cancels are only logged; dest_ok stays false, so no sync date is
                // written, and onFinished still runs afterwards.
                Log.e("onError", ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("onError", cex.getMessage());
            }

            @Override
            public void onFinished() {
                // This runs after success, error or cancel alike. So the sync date is written
                // only when both requests have ended and both tables were saved.
                dest_syncing = false;
                // Example: if Dest ends first, passget_syncing is still true, nothing happens here
                // and the PassGet callback decides; if Dest ends last with passget_ok true and
                // dest_ok false, the screen closes without recording a date.
                if ( !passget_syncing ) {
                    if (dest_ok && passget_ok)
                        SPUtil.setLastSyncDate(ActivitySyncBaseData.this, DateUtil.getNow());
                    if (passget_ok)
                        finish();
                }
            }
        });
        // Built the same way as the Dest request; the two run concurrently and may finish in
        // either order.
        RequestParams params_passget = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params_passget.addQueryStringParameter("action", "GetPassGet");
        params_passget.addQueryStringParameter("userid", SPUtil.getUserName(ActivitySyncBaseData.this));
        params_passget.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivitySyncBaseData.this));
        params_passget.addQueryStringParameter("token", SPUtil.getUserToken(ActivitySyncBaseData.this));
        params_passget.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivitySyncBaseData.this));
        params_passget.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params_passget.addQueryStringParameter("client_os", "android");
        params_passget.setMultipart(false);
        params_passget.setConnectTimeout(60 * 1000);
        x.http().post(params_passget, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result != null) && (!result.equals(""))) {
                        if ( jsonUtil.jsonReturnSuccess(result) ) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.e(("data"), "data=" + data);
                            List<PassGet> passgetlist = JSON.parseArray(data, PassGet.class);
                            passget_ok = true;
                            if (passgetlist != null && passgetlist.size() > 0) {
                                try {
                                    db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
                                    // Unlike the Dest path, which empties its table, the PassGet
                                    // table is dropped whole before each row is saved.
                                    db.dropTable(PassGet.class);
                                    for (PassGet passget : passgetlist) {
                                        db.save(passget);
                                    }
                                } catch (DbException e) {
                                    passget_ok = false;
                                    e.printStackTrace();
                                }
                            }
                        } else if (!isFinishing()) {  // after back there is no screen to show a message on
                            // The server's error code picks the dialog: -502 is treated as an
                            // expired login and sends the user to the login screen on confirm, and
                            // any other code shows the server's own message.
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            String errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                new AlertDialog.Builder(ActivitySyncBaseData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PopupUtil.jumpLoginActivity(ActivitySyncBaseData.this);
                                    }
                                }).create().show();
                            } else {
                                new AlertDialog.Builder(ActivitySyncBaseData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // For a parse failure passget_ok is still false here, so onFinished leaves the
                    // screen open behind this dialog.
                    new AlertDialog.Builder(ActivitySyncBaseData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败").setMessage("服务器错误\n" + result).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Both error and cancel show the same network dialog, and onFinished then leaves the
                // screen open under it. An error after back, with no screen left to show it on,
                // shows none.
                if (isFinishing())
                    return;
                new AlertDialog.Builder(ActivitySyncBaseData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("访问网络出错").setMessage("访问网络出错，请检查网络后再尝试").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                new AlertDialog.Builder(ActivitySyncBaseData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("访问网络出错").setMessage("访问网络出错，请检查网络后再尝试").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }

            @Override
            public void onFinished() {
                // Example: if PassGet ends last with passget_ok true and dest_ok false, the screen
                // closes but no sync date is recorded; if passget_ok is false it stays open
                // whatever dest_ok is.
                passget_syncing = false;
                if ( !dest_syncing ) {
                    if (dest_ok && passget_ok)
                        SPUtil.setLastSyncDate(ActivitySyncBaseData.this, DateUtil.getNow());
                    if (passget_ok)
                        finish();
                }
            }
        });

    }

    //捕获按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕获返回按键
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen at once, even while requests are still running, and returning
            // true consumes the key; some callbacks check isFinishing before they show a dialog.
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
