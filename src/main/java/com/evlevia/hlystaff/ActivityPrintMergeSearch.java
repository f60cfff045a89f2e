/*
 * Queries the base-data server with the action SearchMergerAndSplitForDate, filtering either by a
 * typed or scanned mbarcode or by a start and end date-time, and lists the returned
 * MergeAwbnoSearch rows. onCreate builds the sound pool and then the views. The search button, the
 * Enter key in the barcode field and a pull-down refresh all call loadData, whose success callback
 * refills the list that the adapter was built on. Each failure stores its text in errMsg and posts
 * a code to myHandler, which shows the matching dialog. The date and time text views share
 * onDateSet and onTimeSet, so onClick first records in datePickerIndex or timePickerIndex which
 * field the picker result should go to.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.MergeAwbnoSearchAdapter;
import com.evlevia.hlystaff.model.MergeAwbnoSearch;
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

/**
 * The activity is its own click, date-set and time-set listener, so each of those callbacks has to
 * use the view id or a saved index to tell its sources apart.
 */
public class ActivityPrintMergeSearch extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private static final String TAG = "ActivitySiteReceive";

    //定义控件
    //这里定义模块所包含的控件
    Button btn_search;
    /**
     * Holds the range start date; loadData and onClick parse it back with the pattern "yy年MM月dd日",
     * so any text written here must still parse with that pattern.
     */
    TextView txt_date_from;
    TextView txt_date_to;
    /**
     * Holds the range start time; loadData appends this text unchanged after the formatted date,
     * and onClick parses it with "HH:mm:00".
     */
    TextView txt_time_from;
    TextView txt_time_to;
    /**
     * When this field has text, loadData sends only the barcode and ignores all four date and time
     * fields.
     */
    EditText field_mbarcode;

    /**
     * Created in initSoundPool before the views are wired, so the Enter-key listener always finds
     * it non-null; it is released in onDestroy.
     */
    SoundPool soundPool;

    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Written by the request callbacks just before they post a message code, and read by myHandler
     * when it builds the dialog, so it must be set before the message is sent.
     */
    public String errMsg;
    private MergeAwbnoSearchAdapter orderAdapter; // 中部数据
    /**
     * The adapter is built on this exact list object, so updates must clear and refill it in
     * place; assigning a new list would leave the adapter showing the old rows.
     */
    private List<MergeAwbnoSearch> listOrder = new ArrayList<>(); // 中部数据

    /**
     * 0 sends the next onDateSet result to txt_date_from and 1 sends it to txt_date_to; onClick
     * sets the value before it opens the picker.
     */
    int datePickerIndex = 0;
    /**
     * Same scheme as datePickerIndex: 0 sends the next onTimeSet result to txt_time_from and 1
     * sends it to txt_time_to.
     */
    int timePickerIndex = 0;

    /**
     * Sample ids returned by SoundPool.load; of all these, only voiceIdBeep is played in this
     * class.
     */
    int voiceIdChenggong = 0;           // 成功
    int voiceIdChongfusaomiao = 0;      // 重复扫描
    int voiceIdmeiyoujilu = 0;          // 没有记录
    int voiceIdsaomiaoshibai = 0;       // 扫描失败
    int voiceIdyisaomiao = 0;           // 已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;


    // 数据库句柄
    DbManager db ;
    MergeAwbnoSearch order;

    /**
     * 类的转入函数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sound pool is set up before initView, so the barcode key listener can play a sound
        // as soon as it is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_merge_search);

        jsonUtil = new JsonUtil();


        initSoundPool();

        // 初始化控件
        initView();
    }

    @Override
    protected void onDestroy() {
        // Frees the loaded samples; the null check covers a destroy before initSoundPool has run.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * 初始化声音池
     */
    public void initSoundPool() {
        //5.0及以上的加载方式
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // With one max stream, only one of these samples can sound at a time.
        soundPool = builder.build();

        // SoundPool.load works asynchronously and returns an id at once, so a play call made
        // before loading finishes produces no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The listener is empty, so nothing waits for the samples to finish loading before a play
        // call.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // 抬头
        btn_search = (Button) findViewById(R.id.btn_search); // 查找
        btn_search.setOnClickListener(this);

        field_mbarcode = (EditText)findViewById(R.id.field_mbarcode);
        // Acts only on the key-down of Enter. An empty field returns false so normal key handling
        // goes on. Otherwise it beeps, searches and returns true to consume the key.
        field_mbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_mbarcode.getText().toString())) {
                        return false;
                    } else {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // Removes every newline from the barcode so the value that loadData sends
                        // contains none.
                        field_mbarcode.setText(field_mbarcode.getText().toString().replaceAll("\n", ""));

                        loadData();
                        return true;
                    }
                }
                return false;
            }
        });

        //日期时间的初始化
        Date d = DateUtil.getpreHourDate(DateUtil.getNow(), -5);
        // The start fields are filled from DateUtil.getpreHourDate(now, -5) and the end fields
        // from the current time, so by default the range ends at the moment the screen opened.
        txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        txt_date_from.setText(DateUtil.format(d, "yy年MM月dd日"));
        txt_date_from.setOnClickListener(this);

        txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_date_to.setOnClickListener(this);

        txt_time_from = (TextView) findViewById(R.id.txt_time_from);
        txt_time_from.setText(DateUtil.format(d, DateUtil.FORMAT_TIME));
        txt_time_from.setOnClickListener(this);

        txt_time_to = (TextView) findViewById(R.id.txt_time_to);
        txt_time_to.setText(DateUtil.format(new Date(), DateUtil.FORMAT_TIME));
        txt_time_to.setOnClickListener(this);

        // 中部
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 设置PullToRefresh基本参数
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // A pull-down stamps the last-updated label and reloads through loadData; a pull-up only
        // builds a label string and discards it.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //刷新状态显示
                String label = DateUtils.formatDateTime(ActivityPrintMergeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 刷新状态显示
                String label = DateUtils.formatDateTime(ActivityPrintMergeSearch.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });


        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // 单击的反映
        registerForContextMenu(actualListView);
        // Binds the adapter to listOrder, the list that loadData later refills, with one
        // item_print_merge_search row per record.
        orderAdapter = new MergeAwbnoSearchAdapter(this, R.layout.item_print_merge_search, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Reads the barcode from the tapped row's own field_mbarcode text view, not from the
        // activity's search field, and passes it as the "mbarcode" extra to the detail screen with
        // request code 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView field_mbarcode = (TextView) view.findViewById(R.id.field_mbarcode);
                Intent intent = new Intent();
                intent.setClass(ActivityPrintMergeSearch.this,ActivityPrintMergeSearchDetail.class);
                Bundle bunde = new Bundle();
                bunde.putString("mbarcode", field_mbarcode.getText().toString());
                intent.putExtras(bunde);
                startActivityForResult(intent , 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Returning true marks the long press as handled, so no context menu opens for the list
        // registered above.
        mPullRefreshListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


                return true;
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Each request carries the user, department area, token, device id, app version code and
        // OS from SPUtil and APPUtil, plus either a date range or a barcode.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));

        params.addQueryStringParameter("action", "SearchMergerAndSplitForDate");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // An empty barcode field means a range search. Each date is parsed with "yy年MM月dd日",
        // re-emitted as yyyy-MM-dd, and joined with a space to the raw time text, giving a form
        // such as "yyyy-MM-dd 08:30:00".
        if (field_mbarcode.getText().toString().equals("")) {
            Date d = DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日");
            String sdate = DateUtil.format(d, "yyyy-MM-dd");
            sdate += " " + txt_time_from.getText();

            d = DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日");
            String edate = DateUtil.format(d, "yyyy-MM-dd");
            edate += " " + txt_time_to.getText();

            params.addQueryStringParameter("sdate", sdate);
            params.addQueryStringParameter("edate", edate);
        } else {
            params.addQueryStringParameter("mbarcode", field_mbarcode.getText().toString());
        }

        // Sends the parameters as a plain form post rather than multipart, and gives the
        // connection up to 60 seconds (1000 × 60 ms).
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response is dropped without any message, and the list keeps
                    // its current rows.
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data;
                            // The list is cleared only after the server reports success, so a
                            // failed search leaves the previous results on screen.
                            listOrder.clear();
                            data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data="+data);
                            List<MergeAwbnoSearch> list = JSON.parseArray(data, MergeAwbnoSearch.class);
                            // A null parse result leaves the list empty, but the adapter is still
                            // notified, so the screen shows no rows.
                            if (null != list) {
                                for (int i = 0; i < list.size(); i++) {
                                    listOrder.add(list.get(i));
                                }
                            }
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "-502" leads to the login-timeout dialog (995); any other
                            // server error shows errMsg under code 994.
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while reading or parsing the response, including one from
                    // JsonUtil or JSON.parseArray, is reported as code 993 with the exception
                    // message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are reported as code 992 and cancellation as code 991, each
                // with the exception's message in errMsg.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);// 连接服务器错误992
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);// 连接服务器错误991
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Hours and minutes are not zero-padded, so 9:05 becomes "9:5:00"; onClick parses this
        // back with "HH:mm:00".
        String s = String.format("%d:%d:00", hourOfDay, minute);

        switch (timePickerIndex) {
            case 0:
                txt_time_from.setText(s);
                break;
            case 1:
                txt_time_to.setText(s);
                break;
        }

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months count from 0, hence the +1: year 2024, monthOfYear 2, day 5 gives
        // "2024年3月5日".
        String s = String.format("%d年%d月%d日", year, monthOfYear + 1, dayOfMonth);

        switch (datePickerIndex) {
            case 0:
                txt_date_from.setText(s);
                break;
            case 1:
                txt_date_to.setText(s);
                break;
        }

    }

    /**
     * 单击的消息响应函数
     *
     * @param v the view
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Each picker case sets its index first, because onDateSet and onTimeSet are shared
        // between the from and to fields. The dialog then opens on the value parsed from the
        // field's current text.
        switch (v.getId()) {
            case R.id.btn_search:
                loadData();
                break;
            case R.id.txt_date_from:
                datePickerIndex = 0;
                Calendar c = Calendar.getInstance();
                c.setTime(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"));
                // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so it is
                // passed through without adjustment.
                new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.txt_date_to:
                datePickerIndex = 1;
                c = Calendar.getInstance();
                c.setTime(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"));
                new DatePickerDialog(this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.txt_time_from:
                timePickerIndex = 0;
                c = Calendar.getInstance();
                c.setTime(DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00"));
                // The final true opens the time picker in 24-hour mode, matching the HH hours that
                // onClick parses.
                new TimePickerDialog(this, this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                break;
            case R.id.txt_time_to:
                timePickerIndex = 1;
                c = Calendar.getInstance();
                c.setTime(DateUtil.formatDate(txt_time_to.getText().toString(), "HH:mm:00"));
                new TimePickerDialog(this, this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                break;
        }
    }

    /**
     * The Handler is created with no looper argument while the activity is being built, so it
     * binds to the thread that builds the activity and shows its dialogs there, whichever thread
     * posted the message.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Codes 995 to 990 each show an error dialog; every one except 995 uses errMsg as its
            // message. Code 1 shows a success dialog and closes the screen. Code 2 reloads the
            // data.
            switch (msg.what) {
                case 995:
                    AlertDialog.Builder myBuilder995 = new AlertDialog.Builder(ActivityPrintMergeSearch.this);
                    myBuilder995
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时" + msg.what)
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After the dialog closes, PopupUtil sends the user to the
                                    // login screen because the session is no longer valid.
                                    PopupUtil.jumpLoginActivity(ActivityPrintMergeSearch.this);
                                }
                            }).create().show();
                    break;
                case 994:// 获取数据失败
                    // 错误信息输出
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:// 程序错误
                    AlertDialog.Builder myBuilder993 = new AlertDialog.Builder(ActivityPrintMergeSearch.this);
                    myBuilder993
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992: // 连接服务器错误
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991: // 连接服务器错误
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 990:// 保存失败
                    // 错误信息输出
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPrintMergeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the success dialog finishes this activity,
                                    // returning to the previous screen.
                                    finish();
                                }
                            }).create().show();
                    break;

                case 2:
                    // Message code 2 triggers the same reload as the search button, using whatever
                    // barcode or range the fields hold at that moment.
                    loadData();
                    break;
            }
        }
    };

}
