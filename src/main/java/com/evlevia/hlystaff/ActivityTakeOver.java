/*
 * Screen where the user picks an entry from a server-supplied list, types a count and posts it,
 * while a list and a total field show what the server reports back. onCreate builds the sound pool
 * and views, asks for camera permission, and 500 ms later posts message 2 so loadData fills the
 * list and the total. Every network method sends the same identity query parameters read from
 * SPUtil, and its callbacks pass results to myHandler as message codes, with errMsg and totalpcs
 * as the fields those messages read. Saving runs validate and then save, whose success posts
 * message 3, which plays a sound, clears the count and reloads the list.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.TakeOverAdapter;
import com.evlevia.hlystaff.model.TakeOver;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener itself so that taps on the save button are routed to onClick at the
 * end of the class.
 */
public class ActivityTakeOver extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TakeOver";
    private Spinner spinner_cargo;
    private ArrayAdapter<String> adapter_cargo;
    /**
     * Backing list of the spinner adapter. Index 0 is the blank entry added in initViewSpinner and
     * added again each time loadCargo rebuilds the list, so by default no real entry is selected.
     */
    private List<String> list_cargo = new ArrayList<String>();

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Rows shown in the list view. The same list instance is given to TakeOverAdapter, so loadData
     * clears and refills it in place and then notifies the adapter rather than replacing the
     * reference.
     */
    private List<TakeOver> listOrder = new ArrayList<TakeOver>();
    private TakeOverAdapter orderAdapter;


    TakeOver stock = new TakeOver();
    /**
     * Set true when loadPcs or save sends its request, and set back to false in each of their
     * callbacks, onFinished included.
     */
    boolean uploading = false;
    Button btn_save;
    EditText field_pcs;
    TextView field_totalpcs;
    /**
     * Total count as text, from the pcs field of the last successful loadData or loadPcs reply.
     * Messages 3 and 4 copy it into field_totalpcs.
     */
    String totalpcs = "";

    /**
     * Each stays 0 until initSoundPool stores the sample id returned by soundPool.load. Case 3 of
     * myHandler plays voiceIdChenggong.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * Text shared between the failure paths and myHandler. Each failure sets it just before
     * posting a dialog code (991 to 994, or 999 from validate), and the dialog for that code shows
     * it.
     */
    public String errMsg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeover);


        // Created before initView because initView starts loadCargo, and the callback of that
        // request parses the reply with jsonUtil.
        jsonUtil = new JsonUtil();
        // The sound pool is built first so the sample ids are in place before any save can
        // complete and play one.
        initSoundPool();
        initView();
        initPermission();
        // Message 2 runs loadData after a 500 ms delay, filling the list and the total once all
        // views have been set up.
        myHandler.sendEmptyMessageDelayed(2, 500);//调用获取总数

    }

    /**
     * Asks for the camera permission at runtime only on Android 6.0 and later. Older versions
     * grant it from the manifest, so nothing is requested there. The request is made with request
     * code 0.
     */
    public void initPermission() {
        //判断版本是否大于动态权限版本：6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        //判断是否有权限
        int check = checkSelfPermission("android.permission.CAMERA");
        if (check != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "READ permission IS NOT granted...");
            //申请相机权限
            requestPermissions(new String[]{"android.permission.CAMERA"},0);
        } else {
            Log.d(TAG, "READ permission is granted...");
        }
        }
    }

    /**
     * Builds a pool capped at one stream, so at most one of the loaded sounds plays at a time.
     */
    public void initSoundPool() {
        SoundPool.Builder build = new SoundPool.Builder();
        build.setMaxStreams(1);
        AudioAttributes.Builder attr = new AudioAttributes.Builder();
        // The legacy music stream type makes playback follow the media volume rather than the
        // ringer volume.
        attr.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        build.setAudioAttributes(attr.build());
        soundPool = build.build();
        // load works asynchronously: the returned id is valid at once, but playing it before
        // decoding has finished gives no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool sounds, int sampleId, int status) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the decoded samples held by the pool when the screen is destroyed. The null
        // check skips the release if the pool was never built.
        if (soundPool != null) {
            soundPool.release();
        }
    }


    /**
     * Order matters: field_totalpcs, btn_save and field_pcs must be found before anything posts
     * messages 3, 4, 12 or 13, and the spinner adapter must exist before the loadCargo reply calls
     * notifyDataSetChanged on it.
     */
    public void initView() {

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        // Starts at 0 so the field shows a number before the first reply replaces it with
        // totalpcs.
        field_totalpcs.setText("0");
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        // The count input is the view with id field_barcode, and it is held in field_pcs.
        field_pcs = (EditText) findViewById(R.id.field_barcode);
        initViewSpinner();
        initListview();
        loadCargo();
    }

    /**
     * Seeds the blank first entry and binds the list to the standard spinner layouts. The
     * selection and focus listeners take no action, and onTouch returns false so the spinner still
     * opens its dropdown on touch.
     */
    private void initViewSpinner() {
        list_cargo.add("");
        spinner_cargo = (Spinner) findViewById(R.id.spinner_cargo);
        adapter_cargo = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list_cargo);
        adapter_cargo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_cargo.setAdapter(adapter_cargo);
        spinner_cargo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinner_cargo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_cargo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }


    /**
     * Mode.DISABLED turns off the pull gestures, so the list is reloaded by explicit loadData
     * calls. The refresh listener below calls loadData on a pull down.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // 设置PullRefreshListView下拉加载时的加载提示
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time as an abbreviated date plus time for the label shown
                // under the pull indicator.
                String label = DateUtils.formatDateTime(
                        ActivityTakeOver.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // A pull-down reload makes the same request as message 2 and replaces the rows and
                // the total.
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityTakeOver.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        // The header goes onto the inner ListView before setAdapter, which older Android versions
        // require. It also shifts item positions by one in click callbacks.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        View headView = View.inflate(getApplicationContext(),
                R.layout.item_takeover_header, null);
        actualListView.addHeaderView(headView);

        registerForContextMenu(actualListView);
        // Adapter and activity share listOrder, so edits to it appear after notifyDataSetChanged.
        orderAdapter = new TakeOverAdapter(this, R.layout.item_takeover, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Fetches only the total count (action SearchPDAScanCount). On success it stores the reply's
     * pcs field in totalpcs and posts message 4 to show it.
     */
    public void loadPcs() {
        uploading = true;
        // The base URL and the user, area, token and device values come from SPUtil, so a stale
        // token is caught by the server and reported as error code -502.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));//URL_BaseData为申明的基准路由
        params.addQueryStringParameter("action", "SearchPDAScanCount");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // Plain form body, since no file is uploaded.
        params.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流
        // 60 000 ms connect timeout. Failures arrive in onError and show dialog 992.
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                // A null or empty reply is ignored: no message is posted, so no dialog appears and
                // the total is left as it was.
                if (null != result && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            totalpcs = jsonUtil.jsonReturnString(result, "pcs");
                            myHandler.sendEmptyMessage(4);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code -502 opens the login-timeout dialog (995), which sends
                            // the user to the login screen. Any other failure code shows errMsg in
                            // dialog 994.
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });

    }

    /**
     * Replaces the spinner entries with the name field of each element of the reply's data array,
     * keeping the blank entry first. Example: data [{"name":"A"},{"name":"B"}] gives the entries
     * "", "A", "B".
     */
    public void loadCargo() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));//URL_BaseData为申明的基准路由
        params.addQueryStringParameter("action", "getCargo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null != result && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject json =  JSON.parseObject(result);
                            list_cargo.clear();
                            list_cargo.add("");

                            // If data is missing, getJSONArray returns null and size() throws. The
                            // catch below then shows dialog 993, and list_cargo is left holding
                            // only the blank entry.
                            JSONArray jsonArray =  json.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                                    list_cargo.add(jsonObjectData.getString("name"));

                                }
                            }
                            // The spinner is refreshed directly here, while the other view updates
                            // in this class go through myHandler.
                            adapter_cargo.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
            }
        });

    }

    /**
     * Reloads the rows and the total in one request (action SearchIntputPcs), then posts message 4
     * to show the total.
     */
    public void loadData() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));//URL_BaseData为申明的基准路由
        params.addQueryStringParameter("action", "SearchIntputPcs");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null != result && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = "";
                            // Cleared before parsing, so if parsing throws, listOrder stays empty
                            // and the adapter is not notified on this path.
                            listOrder.clear();
                            data = jsonUtil.jsonReturnData(result);
                            totalpcs = jsonUtil.jsonReturnString(result, "pcs");
                            Log.d("data", "data=" + data);

                            // parseArray maps each element of the data text onto TakeOver. A null
                            // result, as for empty data, skips the copy and leaves the list empty.
                            List<TakeOver> dataList = JSON.parseArray(data, TakeOver.class);
                            if (null != dataList) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    listOrder.add(dataList.get(i));
                                }
                            }
                            // Notifies after the copy is complete so the list redraws once with
                            // all rows.
                            orderAdapter.notifyDataSetChanged();
                            myHandler.sendEmptyMessage(4);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
            }
        });

    }

    /**
     * Posts the selected entry and the typed count (action IntputPcs). onClick runs validate
     * first, so by then the spinner has a non-blank selection and the count is not empty.
     */
    public void save() {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));//URL_BaseData为申明的基准路由
        params.addQueryStringParameter("action", "IntputPcs");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // getSelectedItem is known to be non-null here only because validate has already checked
        // it.
        params.addQueryStringParameter("cargo", spinner_cargo.getSelectedItem().toString());
        // Sent as the raw text of the input. validate only checks that it is not empty.
        params.addQueryStringParameter("pcs", field_pcs.getText().toString());

        // Message 12 disables the save button until a callback posts 13, which blocks repeated
        // submits while the request is open.
        myHandler.sendEmptyMessage(12);

        params.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Re-enables the button before the reply is examined, so success and failure
                // replies both restore it.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (null != result && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject json =  JSON.parseObject(result);
                            // Message 3 clears the count, plays the success sound and reloads the
                            // list and the total.
                            myHandler.sendEmptyMessage(3);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                myHandler.sendEmptyMessage(13);
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // onFinished runs after whichever of the other callbacks fired, so the button is
                // enabled again even when onSuccess got an empty reply.
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }
        });
    }


    /**
     * Network callbacks post message codes here so that dialogs and most view changes happen in
     * one place. Created without a Looper during construction on the main thread, it handles its
     * messages on the main thread.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose button also closes the activity with finish.
                case 1:
                    new AlertDialog.Builder(ActivityTakeOver.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击" + "\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();


                    break;
                // Delayed start-up load posted from onCreate.
                case 2:
                    loadData();
                    break;
                // Shows the current totalpcs, clears the count input, plays voiceIdChenggong once
                // at full volume (loop 0, rate 1), then calls loadData so the list and the total
                // pick up the saved entry.
                case 3:
                    field_totalpcs.setText(totalpcs);
                    orderAdapter.notifyDataSetChanged();
                    field_pcs.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    loadData();//主要为更新最新记录
                    break;
                // Only copies totalpcs into the view, so it must be posted after totalpcs is set.
                case 4:
                    field_totalpcs.setText(totalpcs);
                    break;

                // Starts a save without running validate first.
                case 5:
                    save();
                    break;
                // Messages 12 and 13 pair up around save to disable and then re-enable the button.
                case 12:
                    btn_save.setEnabled(false);
                    break;

                case 13:
                    btn_save.setEnabled(true);
                    break;

                // Posted by validate. The same errMsg is used as both the title and the body.
                case 999:
                    new AlertDialog.Builder(ActivityTakeOver.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Dialog titled as a save failure, showing errMsg.
                case 990:
                    new AlertDialog.Builder(ActivityTakeOver.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Dialogs 991 to 994 differ only in their titles. 991 comes from a cancelled
                // request, 992 from onError, 993 from an exception while parsing, and 994 from a
                // failure code in the reply other than -502.
                case 991:
                    new AlertDialog.Builder(ActivityTakeOver.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityTakeOver.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityTakeOver.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityTakeOver.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg and shows a fixed login-timeout text. Closing the dialog also
                // calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityTakeOver.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityTakeOver.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Checks in order and stops at the first failure, setting errMsg and posting 999. The spinner
     * must have a selection that is neither blank nor the placeholder text, and the count field
     * must not be empty. A count made only of spaces passes.
     */
    public boolean validate() {
        if (spinner_cargo.getSelectedItem() == null
                || spinner_cargo.getSelectedItem().toString().equals("")
                || spinner_cargo.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_pcs.getText().toString().equals("")) {
            errMsg = "数量不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if (validate())
                    save();
                break;
        }
    }

}
