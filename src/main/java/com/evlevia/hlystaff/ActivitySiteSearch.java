/*
 * An Android screen that lists box-receive records kept in the local xUtils database and lets the
 * user filter, upload, delete and email them. onCreate builds the views and, one second later
 * through myHandler, loads the list and fetches the mail account. The project and warehouse
 * spinners are filled from the server. listOrder is the one list shared by the adapter, the upload
 * chain, deletion and the Excel export. Network callbacks record errMsg and post a numeric message
 * whose handler shows the matching dialog or toast.
 */
package com.evlevia.hlystaff;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.SiteReceiveAdapter;
import com.evlevia.hlystaff.email.EmailUtil;
import com.evlevia.hlystaff.model.SiteReceive;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.ExcelUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the click, date and time listener interfaces itself, so the date labels share one
 * onDateSet and the time labels share one onTimeSet. Each label's click handler records which
 * label is being edited before it opens the picker.
 */
public class ActivitySiteSearch extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    private static final String TAG = "ActivitySiteReceive";
    private PullToRefreshListView mPullRefreshListView;
    private Spinner spinner_ctype;
    private ArrayAdapter<String> adapter_ctype;
    /**
     * Backing list of the project spinner, whose values filter the ctype column. Index 0 is "全部",
     * the no-filter entry: it is added in initViewSpinner and again after each clear in
     * loadCtypeAndCa.
     */
    private List<String> list_ctype = new ArrayList<String>();

    private Spinner spinner_ca;
    private ArrayAdapter<String> adapter_ca;
    /**
     * Backing list of the warehouse spinner, which filters the ca column, with the same "全部" first
     * entry as list_ctype.
     */
    private List<String> list_ca = new ArrayList<String>();

    /**
     * Chooses which rows loadData shows: checked shows upload "0" rows and unchecked shows upload
     * "1" rows. upload also refuses to start unless it is checked.
     */
    private CheckBox chk_upload;

    Button btn_search;
    Button btn_upload;
    Button btn_email;

    TextView txt_date_from;
    TextView txt_date_to;
    TextView txt_time_from;
    TextView txt_time_to;

    /**
     * 0 means the from-date label is being edited and 1 the to-date label. onClick sets it just
     * before the dialog opens, so onDateSet knows which label to write; timePickerIndex works the
     * same way for the time labels.
     */
    int datePickerIndex = 0; //现在更改的是否从日期
    int timePickerIndex = 0; //现在更改的是否从时间

    JsonUtil jsonUtil;
    /**
     * Rows shown in the list. loadData clears and refills it, the upload chain and deleteItem
     * remove from it, and exportEmail writes it to the spreadsheet. The adapter holds this same
     * list, so each change must be followed by notifyDataSetChanged.
     */
    private List<SiteReceive> listOrder = new ArrayList<SiteReceive>();
    /**
     * Set by upload before each request, because the upload callback saves the sent row through
     * this field rather than through a local.
     */
    DbManager db;
    private SiteReceiveAdapter orderAdapter;
    /**
     * The row being sent, always taken from listOrder index 0 when a request is built.
     */
    SiteReceive sitereceive;
    /**
     * True from just before an upload request is posted until any of its callbacks runs. It keeps
     * a second button press from sending the same head row twice.
     */
    boolean uploading = false;
    /**
     * Records whether the last loadData queried upload "0" rows. It stops upload from sending rows
     * that were loaded while the checkbox was off and then ticked without searching again.
     */
    boolean listPending = false;
    /**
     * Last error text, written by every request callback and read by the dialogs in myHandler and
     * the email dialog. It can be null when an exception carries no message.
     */
    public String errMsg;
    //邮箱发送
    String email_user = "";
    String email_pwd = "";
    String email_host = "";
    /**
     * One-element array holding the path of the spreadsheet just written, handed to the mail
     * sender as its attachment list.
     */
    String[] email_atts;
    /**
     * Recipient address, read from preferences when the email dialog opens and replaced by what
     * the user types and confirms.
     */
    String strToAddress;

    /**
     * Holds the four clips loaded in initSoundPool. onDestroy releases it and sets it to null.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_search);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // The first list load and the mail account request run one second after creation, through
        // message 2, rather than inside onCreate.
        myHandler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    protected void onDestroy() {
        // Releases the loaded clips. The null check keeps a second call from touching a released
        // pool.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0, the code exportEmail uses, is handled. The export is retried only
        // if every requested permission was granted; an empty result or any denial ends here with
        // no message.
        if (requestCode != 0 || grantResults.length == 0)
            return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return;
        }
        exportEmail();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // A single stream, so at most one clip sounds at a time.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //这里加载指定声音对应的音频资源ID，赋值给voiceId
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
//调用setOnLoadCompleteListener回调接口，来监听音频是否装载完毕
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {

            }
        });
    }

    public void initView() {

        chk_upload = (CheckBox) findViewById(R.id.chk_upload);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_upload = (Button) findViewById(R.id.btn_upload);
        btn_upload.setOnClickListener(this);
        btn_email = (Button) findViewById(R.id.btn_email);
        btn_email.setOnClickListener(this);

        txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        // The default range starts one day before today and ends one day after, using addDay
        // offsets of -1 and +1. The labels use the same "yy年MM月dd日" pattern that loadData and
        // onClick parse back.
        txt_date_from.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_date_from.setOnClickListener(this);
        txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_date_to.setOnClickListener(this);
        txt_time_from = (TextView) findViewById(R.id.txt_time_from);
        // Both times start at midnight, so the default window runs from midnight of the first day
        // to midnight of the last.
        txt_time_from.setText("00:00:00");
        txt_time_from.setOnClickListener(this);
        txt_time_to = (TextView) findViewById(R.id.txt_time_to);
        txt_time_to.setText("00:00:00");
        txt_time_to.setOnClickListener(this);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED mode is set on the list. Besides the pull listener below, loadData is reached
        // from the search button and message 2.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(ActivitySiteSearch.this,
                                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                        // A pull-down stamps the refresh time on the header and reloads with the
                        // current filters.
                        loadData();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(ActivitySiteSearch.this,
                                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                    }

                });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built on listOrder itself rather than a copy, which is why the other
        // methods only need notifyDataSetChanged after changing the list.
        orderAdapter = new SiteReceiveAdapter(this, R.layout.item_site_receive, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Long-press deletion is offered only for rows that are not yet uploaded.
        mPullRefreshListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The clicked position is one higher than the listOrder index, so position 1 maps
                // to element 0. Rows whose upload value is not "0" get no dialog.
                if (listOrder.get(position - 1).getUpload().equals("0"))
                    new AlertDialog.Builder(ActivitySiteSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("是否删除？")
                            .setMessage("是否删除本地未上传记录：" + listOrder.get(position - 1).getBoxno())
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The deletion is posted as message 6 with the listOrder index
                                    // in arg1, so deleteItem runs from the handler after the
                                    // dialog closes.
                                    Message message = new Message();
                                    message.what = 6;
                                    message.arg1 = position - 1;
                                    myHandler.sendMessage(message);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                // The long press is reported as consumed even when no dialog was shown for an
                // uploaded row.
                return true;
            }
        });
        initViewSpinner();
    }

    private void initViewSpinner() {
        spinner_ctype = (Spinner) findViewById(R.id.spinner_ctype);
        adapter_ctype = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_ctype);
        adapter_ctype
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ctype.setAdapter(adapter_ctype);
        spinner_ctype
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // Picking an entry does not reload the list; the choice is read only when
                    // loadData runs.
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
        spinner_ctype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_ctype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_ca = (Spinner) findViewById(R.id.spinner_ca);
        adapter_ca = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_ca);
        adapter_ca
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ca.setAdapter(adapter_ca);
        spinner_ca
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
        spinner_ca.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_ca.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Seeds the no-filter entry so each spinner has something to show before the server reply
        // arrives. If the request fails, this is the only entry.
        list_ctype.add("全部");
        list_ca.add("全部");
        // Starts the network request that replaces both lists with the "全部" entry plus the
        // server's project and warehouse names.
        loadCtypeAndCa();
    }

    /**
     * Rebuilds listOrder from the database using the spinners, the checkbox and the two date and
     * time labels as filters, sorted by boxno.
     */
    public void loadData() {
        // Opens the database from the shared config for this call only; upload keeps its own
        // handle in the db field.
        DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        // The list is cleared before the query, so a DbException leaves it empty and the view then
        // shows no rows.
        listOrder.clear();
        try {
            WhereBuilder wb = WhereBuilder.b();
            // A spinner filter is added only when something is selected and it is not "全部". With
            // both spinners on "全部", only the upload and date filters apply.
            if (spinner_ctype.getSelectedItem() != null && !spinner_ctype.getSelectedItem().toString().equals("全部")) {
                wb.and("ctype", "=", spinner_ctype.getSelectedItem().toString());
            }
            if (spinner_ca.getSelectedItem() != null && !spinner_ca.getSelectedItem().toString().equals("全部")) {
                wb.and("ca", "=", spinner_ca.getSelectedItem().toString());
            }
            // The checkbox picks exactly one upload value, so the list never mixes uploaded and
            // pending rows.
            if (chk_upload.isChecked()) {
                wb.and("upload", "=", "0");
            } else {
                wb.and("upload", "=", "1");
            }
            // Recorded together with the query so upload can tell whether the rows now in
            // listOrder are pending ones.
            listPending = chk_upload.isChecked();


            String[] strings = new String[2];
            // Each bound is the label's date reparsed and rewritten as yyyy-MM-dd, then a space
            // and the time label. A date label with time 08:05:00 becomes a string shaped
            // "yyyy-MM-dd 08:05:00", compared against the indate column.
            strings[0] = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_from.getText();
            strings[1] = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_to.getText();
            // The between filter takes the two strings as lower and upper bound, so a to-bound
            // earlier than the from-bound matches no row.
            wb.and("indate", "between", strings);
            // findAll may return null when nothing matches, which the check below treats as an
            // empty result.
            List<SiteReceive> list = db.selector(SiteReceive.class).where(wb).orderBy("boxno").findAll();
            //如果数据不为空，则填充集合
            if (list != null) {
                listOrder.addAll(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Runs even after a failed query, so the view always matches the cleared or refilled list.
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server for project and warehouse names and rebuilds both spinner lists from the
     * reply.
     */
    public void loadCtypeAndCa() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        //JeepGetProjectWarehouse
        params.addQueryStringParameter("action", "JeepGetProjectWarehouse");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivitySiteSearch.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivitySiteSearch.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivitySiteSearch.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivitySiteSearch.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivitySiteSearch.this)));
        params.addQueryStringParameter("client_os", "android");
        // Sent as a plain form post with a 60-second connect timeout, as are the other two
        // requests here.
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply is ignored without a dialog, and both spinners keep
                    // their current entries.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // Each list is cleared and reseeded with "全部" before the names are added,
                        // so a second reply does not duplicate entries. Names come from the pname
                        // field of each element of the Project and Warehouse arrays.
                        list_ctype.clear();
                        list_ctype.add("全部");
                        JSONArray jsonArray_project = jsonObject.getJSONArray("Project");
                        // An empty array leaves only "全部". A missing array is null, and calling
                        // size on it throws into the catch below, which shows dialog 993.
                        if (jsonArray_project.size() > 0) {
                            for (int j = 0; j < jsonArray_project.size(); j++) {
                                JSONObject jsonObject_SS = jsonArray_project.getJSONObject(j);
                                list_ctype.add(jsonObject_SS.getString("pname"));
                            }
                        }
                        adapter_ctype.notifyDataSetChanged();
                        list_ca.clear();
                        list_ca.add("全部");
                        JSONArray jsonArray_warehouse = jsonObject.getJSONArray("Warehouse");
                        if (jsonArray_warehouse.size() > 0) {
                            for (int j = 0; j < jsonArray_warehouse.size(); j++) {
                                JSONObject jsonObject_SS = jsonArray_warehouse.getJSONObject(j);
                                list_ca.add(jsonObject_SS.getString("pname"));
                            }
                        }
                        adapter_ca.notifyDataSetChanged();
                    } else {
                        // A failure reply with error code -502 becomes message 995, which sends
                        // the user to log in. Any other code becomes 994, which shows the server's
                        // message.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
            }
        });
    }

    /**
     * Fetches the sending account for exportEmail. The host, user and password are read from the
     * first element of the data array, kept in the email fields and saved to preferences.
     */
    public void getEmail() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "GetSendEmail");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivitySiteSearch.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivitySiteSearch.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivitySiteSearch.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivitySiteSearch.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivitySiteSearch.this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONArray jsonArray = jsonUtil.jsonReturnArray(result, "data");
                        // Only element 0 is used. An empty data array throws here, and the catch
                        // shows dialog 993 while the fields stay empty.
                        email_user = jsonArray.getJSONObject(0).getString("email");
                        email_pwd = jsonArray.getJSONObject(0).getString("pwd");
                        email_host = jsonArray.getJSONObject(0).getString("emailhost");
                        // Saves the three values under the keys send_email_user, send_email_pwd
                        // and send_email_host. The fields used for sending are the ones set just
                        // above.
                        SPUtil.saveConfig(getApplicationContext(), "send_email_user", email_user, 5, true);
                        SPUtil.saveConfig(getApplicationContext(), "send_email_pwd", email_pwd, 5, true);
                        SPUtil.saveConfig(getApplicationContext(), "send_email_host", email_host, 5, true);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
            }
        });
    }

    public void upload() {
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        // Runs only while the checkbox is on, the last loadData filled listOrder with upload "0"
        // rows and no request is in flight; an empty list is also what ends the chain started in
        // onSuccess. The db field is set first because the callback saves through it.
        if (uploading || !chk_upload.isChecked() || !listPending || listOrder.size() <= 0)
            return;
        // Always sends the head of the list. The callback also works on index 0, because the rows
        // are removed from the front one at a time.
        sitereceive = listOrder.get(0);
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "JeepUpdateDate");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivitySiteSearch.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivitySiteSearch.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivitySiteSearch.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivitySiteSearch.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivitySiteSearch.this)));
        params.addQueryStringParameter("client_os", "android");
        // The row's box number, scan date, tno, ctype and ca are sent together with the signed-in
        // user name as inuser.
        params.addQueryStringParameter("boxno", sitereceive.getBoxno());
        params.addQueryStringParameter("inuser", SPUtil.getUserName(ActivitySiteSearch.this));
        params.addQueryStringParameter("indate", sitereceive.getIndate());
        params.addQueryStringParameter("tno", sitereceive.getTno());
        params.addQueryStringParameter("ctype", sitereceive.getCtype());
        params.addQueryStringParameter("ca", sitereceive.getCa());
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        // The flag is raised only after all parameters are built, just before the post, so an
        // exception while building them leaves upload callable again.
        uploading = true;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared before the reply is handled, so the recursive upload call below passes
                // the guard. An exception in handling the reply leaves the flag already cleared.
                uploading = false;
                try {
                    // An empty reply stops the chain with the head row still pending in the list
                    // and the database.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // On success the head row is marked "1", written back, removed and the
                        // view refreshed. The next upload then sends the new head, so a list of
                        // three pending rows makes three requests one after another and stops at
                        // the empty-list guard.
                        listOrder.get(0).setUpload("1");
                        db.saveOrUpdate(listOrder.get(0));
                        listOrder.remove(0);
                        orderAdapter.notifyDataSetChanged();
                        upload();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-100".equals(errCode)) {
                            listOrder.get(0).setUpload("1");
                            db.saveOrUpdate(listOrder.get(0));
                            listOrder.remove(0);
                            orderAdapter.notifyDataSetChanged();
                            upload();
                        } else {
                            // Any other error shows dialog 994 and ends the chain. The head row
                            // stays in the list and in the database as upload "0", so the next
                            // press of the upload button resends it first.
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Deletes the record at the given listOrder index from the database and then from the list.
     * The caller passes the index already shifted by one from the list position.
     */
    public void deleteItem(int position) {
        DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        try {
            // The database delete matches on boxno alone, so every stored row with that box number
            // is removed, not only the displayed one. If the delete throws, the list is left as it
            // was.
            db.delete(SiteReceive.class, WhereBuilder.b("boxno", "=", listOrder.get(position).getBoxno()));
            listOrder.remove(position);
        } catch (DbException e) {
            e.printStackTrace();
        }
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Short toast on the application context, used for the mail results and message 4.
     */
    private void messageBox(String msg) {
        Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // The 24-hour picker gives the hour and minute, and seconds are always 00. Hour 8 and
        // minute 5 give "08:05:00", zero padded.
        String time = String.format("%02d:%02d:00", hourOfDay, minute);
        switch (timePickerIndex) {
            case 0:
                txt_time_from.setText(time);
                break;
            case 1:
                txt_time_to.setText(time);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, hence month + 1, and year is the full year. Month
        // index 2 and day 9 are written as 3月9日 after the year.
        String date = String.format("%d年%d月%d日", year, month + 1, dayOfMonth);
        switch (datePickerIndex) {
            case 0:
                txt_date_from.setText(date);
                break;
            case 1:
                txt_date_to.setText(date);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                loadData();
                break;
            case R.id.btn_upload:
                upload();
                break;
            case R.id.btn_email:
                // The email button asks for a recipient in a text field prefilled with the stored
                // address. Only the confirm button moves on to the export.
                final EditText inputServer = new EditText(this);
                strToAddress = SPUtil.readString(getApplicationContext(), "user_to_address", "");
                inputServer.setText(strToAddress);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this).setTitle("请输入接收邮箱").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer);
                builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setMessage(errMsg);
        /*添加按钮*/
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The typed address is saved for next time before message 5 starts
                                // exportEmail. An empty entry is saved and used as is.
                                strToAddress = inputServer.getText().toString();
                                SPUtil.saveConfig(getApplicationContext(), "user_to_address", strToAddress, 5, true);
                                myHandler.sendEmptyMessage(5);
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
            // Each picker opens on the date or time currently shown in its label, read back with
            // the same pattern used to write it.
            case R.id.txt_date_from:
                datePickerIndex = 0;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"));
                // Calendar months are zero-based like the picker's month argument, so the value
                // passes straight through.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                datePickerDialog.show();
                break;
            case R.id.txt_date_to:
                datePickerIndex = 1;
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"));
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, this, calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DATE));
                datePickerDialog1.show();
                break;
            case R.id.txt_time_from:
                timePickerIndex = 0;
                Calendar timeCalendar = Calendar.getInstance();
                timeCalendar.setTime(DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00"));
                // The final argument selects the 24-hour picker, matching the HH format of the
                // labels.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, this, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                break;
            case R.id.txt_time_to:
                timePickerIndex = 1;
                Calendar timeCalendar_to = Calendar.getInstance();
                timeCalendar_to.setTime(DateUtil.formatDate(txt_time_to.getText().toString(), "HH:mm:00"));
                TimePickerDialog timePickerDialog_to = new TimePickerDialog(this, this, timeCalendar_to.get(Calendar.HOUR_OF_DAY), timeCalendar_to.get(Calendar.MINUTE), true);
                timePickerDialog_to.show();
                break;
        }
    }

    /**
     * Writes listOrder to a new spreadsheet under external storage and mails it as an attachment,
     * after making sure the storage permissions are held on Android M and later.
     */
    public void exportEmail() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestPermissions only asks, so the export stops here and runs again from
            // onRequestPermissionsResult once the permissions are granted.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                return;
            } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "WRITE permission IS NOT granted...");
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                return;
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                return;
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
        // Files go in a fixed folder under the external storage root, created with any missing
        // parent folders on first use.
        String subDir = "/hlystaff/sitereceive";
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + subDir;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name carries a yyMMddHHmmss timestamp, so each export within a different second gets
        // its own file, giving siteReceive, twelve digits, then .xls.
        String sheetname = "/siteReceive" + DateUtil.getNow("yyMMddHHmmss") + ".xls";
        String[] title = {"箱号", "项目", "仓库", "扫描日期"};
        String file_out = path + sheetname;
        // The sheet is first created with the four column titles, and then the rows are written.
        // The export holds whatever listOrder shows at that moment, including an empty list.
        ExcelUtil.initExcel(file_out, title);
        ExcelUtil.ExportSiteReceive(listOrder, file_out, getApplicationContext());
        email_atts = new String[1];
        email_atts[0] = file_out;
        // Sending runs off the main thread. Message 55 (sent) or 56 (not sent) is posted through
        // myHandler once autoSendFileMail returns, so the toast is shown on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String subject = "接货扫描";
                String content = "接货扫描";

                // Uses the host, user and password from getEmail. If that request has not
                // succeeded, the empty defaults are passed.
                boolean sent = EmailUtil.autoSendFileMail(subject, content, strToAddress, email_atts, email_host, email_user, email_pwd);
                myHandler.sendEmptyMessage(sent ? 55 : 56);
            }
        }).start();
    }

    /**
     * Created on the main thread, so every message, including 55 and 56 from the mail thread, is
     * handled on the UI thread. Codes used by the request callbacks are 991 for a cancelled
     * request, 992 for a request error, 993 for an exception while handling a reply, 994 for a
     * server error reply and 995 for error code -502.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message numbers come from three sources: the UI code (2, 5 and 6), the request
            // callbacks (991 to 995) and the mail thread (55 and 56).
            switch (msg.what) {
                case 1://保存成功
                    new AlertDialog.Builder(ActivitySiteSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivitySiteSearch.this.finish();
                                }
                            })
                            .create().show();
                    break;
                // The startup load: reads the local list with the default filters, then asks the
                // server for the mail account.
                case 2://load site
                    loadData();
                    getEmail();
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                // Sent after the user confirms a recipient; the export then runs on the UI thread
                // until it hands the sending to its own thread.
                case 5://发送邮箱
                    exportEmail();
                    break;
                // arg1 carries the listOrder index chosen in the long-press dialog.
                case 6://删除
                    deleteItem(msg.arg1);
                    break;
                case 55://邮箱发送成功
                    messageBox("发送邮件成功");
                    break;
                case 56://邮箱发送失败
                    messageBox("发送邮件失败");
                    break;
                case 993:
                    new AlertDialog.Builder(ActivitySiteSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivitySiteSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // After the dialog is dismissed, the user is sent to the login screen through
                // PopupUtil.
                case 995: //错误的访问令牌信息
                    new AlertDialog.Builder(ActivitySiteSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时995")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySiteSearch.this);
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivitySiteSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivitySiteSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivitySiteSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Both codes play the same clip with full volume on both channels, no loop and
                // normal rate.
                case -300: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    public void clearData() {
    }
}
