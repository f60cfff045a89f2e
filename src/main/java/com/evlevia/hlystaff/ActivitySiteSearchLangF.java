/*
 * Lets the user choose a date and time window, posts it with the stored session values to the
 * server URL held in SPUtil, and lists the returned SiteSearchLangF records. onCreate builds the
 * sound pool and views; tapping a date or time field opens a picker, and because all pickers share
 * this activity as their listener, datePickerIndex and timePickerIndex record which field the
 * result goes back into. The search button reads the four fields back, reformats them and sends
 * them through xUtils. On success the adapter is refilled; on failure the text is stored in errMsg
 * and a numeric code is posted to myHandler, which shows the matching dialog on the main thread.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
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
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.SiteSearchLangFAdapter;
import com.evlevia.hlystaff.model.SiteSearchLangF;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivitySiteSearchLangF extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private static final String TAG = "ActivitySiteSearchLangF";
    Button btn_search;
    DbManager db;
    /**
     * Created in initSoundPool and released in onDestroy; myHandler plays the loaded samples
     * through it.
     */
    SoundPool soundPool;
    /**
     * These fields hold display strings that onClick and SearchData parse back into dates, so the
     * text formats set here must match the patterns used there.
     */
    TextView txt_date_from, txt_date_to, txt_time_from, txt_time_to;
    /**
     * Any value other than 0 or 1 makes onDateSet change neither field.
     */
    int datePickerIndex = 0;//datepicker的标志,0:txt_date_from;1:txt_date_to
    int timePickerIndex = 0;//timepicker的标志,0:txt_time_from;1:txt_time_to
    private PullToRefreshListView mPullRefreshListView;
    private SiteSearchLangFAdapter listAdapter;
    private Spinner spinner_ctype;
    private ArrayAdapter<String> adapter_ctype;
    /**
     * Backs spinner_ctype; this class never adds to it, so the spinner starts empty.
     */
    private List<String> list_ctype = new ArrayList<String>();
    private Spinner spinner_ca;
    private ArrayAdapter<String> adapter_ca;
    private List<String> list_ca = new ArrayList<String>();

    /**
     * Shared between the HTTP callbacks, which write it just before posting a code, and myHandler,
     * which reads it when it builds the dialog.
     */
    public String errMsg;
    /**
     * Replaced by a new parsed list on each successful search rather than changed in place.
     */
    private List<SiteSearchLangF> listOrder = new ArrayList<>();
    /**
     * Sample ids returned by SoundPool.load; they stay 0 until initSoundPool has run.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    /**
     * One flag per row of the last result, reset to 0 for every row on each successful search.
     */
    List<Integer> listSelected = new ArrayList<Integer>();

    /**
     * Loads the four sound samples once. load returns at once and decoding finishes later, so a
     * play call made before loading completes may be silent.
     */
    public void initSoundPool() {
        //android 5.0以上做法
        SoundPool.Builder builder = new SoundPool.Builder();
        // With one stream, starting a new sound can stop the one already playing, so at most one
        // cue sounds at a time.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        // The listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
            }
        });
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        // The default window runs from the day given by offset -1 to the day given by offset +1
        // via DateUtil.addDay, both at 00:00:00, so a search with no edits covers that span.
        txt_date_from.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_date_from.setOnClickListener(this);
        txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_date_to.setOnClickListener(this);
        txt_time_from = (TextView) findViewById(R.id.txt_time_from);
        txt_time_from.setText("00:00:00");
        txt_time_from.setOnClickListener(this);
        txt_time_to = (TextView) findViewById(R.id.txt_time_to);
        txt_time_to.setText("00:00:00");
        txt_time_to.setOnClickListener(this);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With pulling disabled, the user cannot start a refresh by gesture; only the
        // setRefreshing call in onClick shows the indicator.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);//两个方向都不可以
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only updates the "last updated" text of the loading header; no data is fetched
                // here.
                String label = DateUtils.formatDateTime(ActivitySiteSearchLangF.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivitySiteSearchLangF.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        // The wrapper owns an inner ListView, and the adapter and context menu have to be attached
        // to that inner view.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        //添加适配器
        listAdapter = new SiteSearchLangFAdapter(ActivitySiteSearchLangF.this, R.layout.item_site_receivelangf, listOrder);
        // The adapter is built around the listOrder object that exists now; later searches change
        // the rows through the adapter's own clear and addAll calls.
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Called last, after the list is set up.
        initViewSpinner();
    }

    /**
     * Both spinners follow the same setup: an ArrayAdapter over an initially empty list, plus
     * selection, touch and focus listeners that take no action.
     */
    private void initViewSpinner() {
        spinner_ctype = (Spinner) findViewById(R.id.spinner_ctype);
        adapter_ctype = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_ctype);
        adapter_ctype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ctype.setAdapter(adapter_ctype);
        spinner_ctype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_ctype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
                return false;
            }
        });
        spinner_ctype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_ca = (Spinner) findViewById(R.id.spinner_ca);
        adapter_ca = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_ca);
        adapter_ca.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ca.setAdapter(adapter_ca);
        spinner_ca.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_ca.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_ca.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // jsonUtil is set before any search can run, because SearchData's callback depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_search_langf);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initSoundPool never ran; release frees the loaded
        // samples before the activity goes away.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        // Fields are not zero-padded: hour 9 and minute 5 give "9:5:00", while the defaults look
        // like "00:00:00".
        String time = String.format("%d:%d:00", hourOfDay, minute);
        switch (timePickerIndex) {
            case 0:
                txt_time_from.setText(time);
                break;
            case 1:
                txt_time_to.setText(time);
                break;
            default:
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month runs from 0 to 11, so index 2 is written as 3月.
        String date = String.format("%d年%d月%d日", year, month + 1, dayOfMonth);//month:0-11
        switch (datePickerIndex) {
            case 0:
                txt_date_from.setText(date);
                break;
            case 1:
                txt_date_to.setText(date);
                break;
            default:
        }
    }


    /**
     * Every click listener set in initView points here; the branches run on the view id.
     */
    @Override
    public void onClick(View v) {//所有的点击事件都在这里操作
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                // setRefreshing only shows the refresh indicator. SearchData issues the request
                // itself.
                mPullRefreshListView.setRefreshing();  //下拉刷新
                // Uses whatever the four text fields show at the moment of the click.
                SearchData();
                break;
            case R.id.txt_date_from:
            // Ids R.id.txt_date_from and R.id.btn_email both run this from-date branch.
            case R.id.btn_email:
                datePickerIndex = 0;
                Calendar calendar = Calendar.getInstance();
                // Parses the field's current text so the dialog opens on the date already shown.
                calendar.setTime(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"));
                // Calendar.MONTH is 0-based, which matches what DatePickerDialog expects, so no +1
                // is needed here, unlike in onDateSet.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ActivitySiteSearchLangF.this, this
                        , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.txt_date_to:
                // Must be set before show(), because onDateSet reads it to decide which field to
                // update.
                datePickerIndex = 1;
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"));
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(ActivitySiteSearchLangF.this, this
                        , calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                datePickerDialog2.show();
                break;
            case R.id.txt_time_from:
                //修改时间
                timePickerIndex = 0;
                Calendar calendar3 = Calendar.getInstance();
                // Seeds the dialog from the text already shown in the field.
                calendar3.setTime(DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00"));
                // The true argument opens the picker in 24-hour mode, which matches the hourOfDay
                // value written back in onTimeSet.
                TimePickerDialog timePickerDialog = new TimePickerDialog(ActivitySiteSearchLangF.this, this
                        , calendar3.get(Calendar.HOUR_OF_DAY), calendar3.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                break;
            case R.id.txt_time_to:
                //修改时间
                timePickerIndex = 1;
                Calendar calendar4 = Calendar.getInstance();
                calendar4.setTime(DateUtil.formatDate(txt_time_to.getText().toString(), "HH:mm:00"));
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(ActivitySiteSearchLangF.this, this
                        , calendar4.get(Calendar.HOUR_OF_DAY), calendar4.get(Calendar.MINUTE), true);
                timePickerDialog2.show();
                break;

            default:
                break;
        }

    }

    /**
     * A Handler created without a Looper uses the thread that builds the activity, so
     * handleMessage runs on the UI thread even when the message comes from a network callback.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The only case that closes the activity, and it waits until the user presses the
                // button.
                case 1://保存OK，finish()返回上一级
                    new AlertDialog.Builder(ActivitySiteSearchLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 55:
                    messageBox("发送邮件成功");
                    break;
                // Codes -300 and -301 both play the repeat-scan sample.
                case -300://result是-300的时候
                    // Arguments: left and right volume at full, priority 1, loop 0 (play once),
                    // normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case -301:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                //httpdispatch的错误
                case 993:
                    new AlertDialog.Builder(ActivitySiteSearchLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //后台还是处理失败
                case 994:
                    new AlertDialog.Builder(ActivitySiteSearchLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //跳入登陆界面
                case 995:
                    new AlertDialog.Builder(ActivitySiteSearchLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时995")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses first, then hands navigation to PopupUtil using
                                    // this activity as context.
                                    PopupUtil.jumpLoginActivity(ActivitySiteSearchLangF.this);
                                }
                            }).create().show();
                    break;
                //httpdispatch的错误
                case 991:
                    new AlertDialog.Builder(ActivitySiteSearchLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //httpdispatch的错误
                case 992:
                    new AlertDialog.Builder(ActivitySiteSearchLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivitySiteSearchLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Created in onCreate; SearchData's success callback depends on it to read the success flag,
     * data, code and message.
     */
    JsonUtil jsonUtil;

    /**
     * Builds a POST with the session values from SPUtil (user, area, token, device) and the app
     * version code, then updates the list or reports errors through myHandler.
     */
    public void SearchData() {
        // The endpoint URL comes from shared preferences, so changing it there changes where this
        // request goes.
        String path = SPUtil.getURL_SceneBarcode(getApplicationContext());
        RequestParams params = new RequestParams(path);
        params.addQueryStringParameter("action", "SearchScanBoxnoLF");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Cargo and MinCargo are always sent as this fixed placeholder text; neither spinner's
        // selection is read.
        params.addQueryStringParameter("Cargo", "请选择");
        params.addQueryStringParameter("MinCargo", "请选择");
        //开始日期
        //转为yyyy-MM-dd格式发给后台
        String sdate = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd")
                + " " + txt_time_from.getText();
        String edate = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd")
                + " " + txt_time_to.getText();
        // sdate and edate are each the stored date text parsed with "yy年MM月dd日", reformatted as
        // "yyyy-MM-dd", then joined to the time field's text with a single space.
        params.addQueryStringParameter("sdate", sdate);
        params.addQueryStringParameter("edate", edate);
        // Not multipart, so the parameters go out as a plain form or query rather than multipart
        // parts.
        params.setMultipart(false);
        // Waits up to 60 seconds to connect before the request fails through onError.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply leaves the list unchanged and shows no message;
                    // onFinished still runs and stops the indicator.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // Takes this branch only when the reply's success flag is set; otherwise the
                    // error code and message decide which dialog appears.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // If the data is absent, fastjson can return null, which the null check
                        // below handles by leaving the list empty.
                        listOrder = JSON.parseArray(data, SiteSearchLangF.class);
                        // listSelected and the adapter are both cleared before refilling, so rows
                        // from an earlier search never stay behind and the two stay the same
                        // length.
                        listSelected.clear();
                        // Cleared before addAll; in the reverse order the new rows would be added
                        // and then erased.
                        listAdapter.clear();
                        if (listOrder != null) {
                            for (int i = 0; i < listOrder.size(); i++) {
                                listSelected.add(0);
                            }
                            listAdapter.addAll(listOrder);
                        }
                        // Runs even when the parse returned null, so the emptied list is redrawn.
                        listAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The code is compared as a string, so only the exact text "-502" leads to
                        // the login dialog.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while parsing or updating the list ends up here, including one
                    // thrown by the adapter calls.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures arrive here and are reported as code 992.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // The message id here is 991, which shows the 991 dialog.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation, so the refresh indicator started in
                // onClick is always cleared.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }


    /**
     * Uses the application context, so the toast does not depend on this activity staying open.
     */
    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
