/*
 * Activity that searches records of ctype "出港" within a date and time window, filtered by four
 * spinners, lists the results and opens a detail screen for the tapped record. At startup,
 * initViewSpinner fills the fdest, passget and costtype spinners from the local xUtils database.
 * The toarea spinner is refilled from the server each time an fdest entry other than the first is
 * picked. Both server calls are xUtils HTTP POSTs. On success their callbacks update the adapters'
 * lists directly; on failure they put text into errMsg and post a code to myHandler, which shows
 * the matching dialog or toast. Because the date and time pickers share one callback each,
 * datePickerIndex and timePickerIndex tell those callbacks which label to update.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.PeizaiAdapter;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.model.Peizai;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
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
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for the search button and the four date and time labels.
 * It is also the callback target of every DatePickerDialog and TimePickerDialog it opens, so those
 * callbacks read datePickerIndex or timePickerIndex to decide which label receives the picked
 * value.
 */
public class ActivityPeizaiCommit extends AppCompatActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private static final String DEBUG_TAG = "ActivityPeizai";
    /**
     * Each spinner's selected text is sent as a request parameter, except when nothing is selected
     * or the selection is the "全部" entry.
     */
    private Spinner spinner_fdest;
    private Spinner spinner_passget;
    private Spinner spinner_toarea;
    private Spinner spinner_costtype;
    /**
     * Each adapter is built over the matching list_* field below and keeps that list as its
     * backing store. For that reason the lists are cleared and refilled in place, followed by
     * notifyDataSetChanged, rather than being replaced with new list objects.
     */
    private ArrayAdapter<String> adapter_fdest;
    private ArrayAdapter<String> adapter_passget;
    private ArrayAdapter<String> adapter_toarea;
    private ArrayAdapter<String> adapter_costtype;
    /**
     * Pull-to-refresh wrapper around the result ListView; item click listeners are attached
     * through this wrapper.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Shows the Peizai records; loadData clears it and adds each newly parsed record after a
     * successful search.
     */
    private PeizaiAdapter listAdapter;
    Button btn_search;
    /**
     * The four labels are both display and query state. loadData, loadToarea and onClick read
     * their text back, so the date text must stay parseable with the yy年MM月dd日 pattern and the
     * time text is sent as written.
     */
    TextView txt_date_from;
    TextView txt_date_to;
    TextView txt_time_from;
    TextView txt_time_to;

    /**
     * Filled by loadSpinnerData with "全部" first, followed by distinct non-empty values from the
     * local tables.
     */
    private List<String> list_fdest = new ArrayList<>();
    private List<String> list_passget = new ArrayList<>();
    private List<String> list_toarea = new ArrayList<>();
    private List<String> list_costtype = new ArrayList<>();
    /**
     * Records from the last successful search. The item click handler indexes into this list, so
     * it has to hold the same records, in the same order, as the adapter.
     */
    private List<Peizai> listOrder = new ArrayList<>();
    JsonUtil jsonUtil;
    /**
     * Record picked by the most recent list tap; its fields are copied into the Intent extras.
     */
    Peizai peizai;

    /**
     * 0 selects the "from" label and 1 the "to" label. onClick sets the index just before showing
     * a picker, and the picker callback reads it; any other value makes the callback ignore the
     * picked value.
     */
    int datePickerIndex = 0;
    int timePickerIndex = 0;
    /**
     * Opened in loadSpinnerData from DBUtil's configuration and used for the three base-data
     * queries there.
     */
    DbManager db;
    /**
     * Text handed to myHandler. Callers assign it before sending a message code, because
     * handleMessage reads the field only when the message runs; most cases show it as dialog or
     * toast text.
     */
    public String errMsg;
    /**
     * Built with the no-argument constructor while the activity object is created, so it is bound
     * to the main thread's Looper and its dialogs and toasts are created on the UI thread. The
     * HTTP callbacks below use these codes: 991 cancelled, 992 transport error, 993 exception
     * while handling a reply, 994 failure reported by the server, and 995 for server error code
     * "-502".
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog; its button both dismisses the dialog and finishes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    ActivityPeizaiCommit.this.finish();
                                }
                            }).create().show();
                    break;
                // Fixed success text shown as a short toast through messageBox instead of a
                // dialog.
                case 4:
                    messageBox("保存成功");
                    break;
                // Dialog showing errMsg whose only button dismisses it, leaving the screen as it
                // was.
                case 9:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Same as case 9 apart from the title: errMsg is shown and the button only
                // dismisses.
                case 99:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Save-failure dialog with the code in its title; the button only dismisses.
                case 990:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when an HTTP request is cancelled; errMsg then holds the
                // CancelledException message.
                case 991:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted from onError; errMsg holds the Throwable's message, which can be null, in
                // which case the dialog has no message text.
                case 992:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when reading or applying a successful reply throws, for example because
                // the reply JSON cannot be parsed.
                case 993:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when the reply says the call failed with any error code other than
                // "-502"; errMsg then holds the server's message text.
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted for server error code "-502". Unlike the other error dialogs, this one
                // ignores errMsg, and its button hands control to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiCommit.this);
                                }
                            }).create().show();
                    break;
                // Shows errMsg as a short toast; case 998 below is the same with a long duration.
                case 997:
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                // errMsg is used as both the dialog title and its message.
                case 999:
                    new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * jsonUtil is created before the views because both HTTP callbacks use it. initlistview must
     * run after initView: it ends with initViewSpinner, which reads the database, and later
     * searches rely on the labels set up in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peizai_commit);
        jsonUtil = new JsonUtil();
        initView();
        initlistview();

    }


    /**
     * Wires the back and search buttons and seeds the query window. The window runs from yesterday
     * at 08:00:00 to today at the current time. Each label registers this activity as its click
     * listener so that onClick can open the matching picker.
     */
    public void initView() {

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityPeizaiCommit.this.finish();
            }
        });

        String sqltxt;
        txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        // DateUtil.addDay with -1 moves back one day from now, so the default window starts on the
        // previous day.
        sqltxt = DateUtil.format(DateUtil.addDay(new Date(), -1), "yyyy年MM月dd日");
        txt_date_from.setText(sqltxt);
        txt_date_from.setOnClickListener(this);

        txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        sqltxt = DateUtil.format(new Date(), "yyyy年MM月dd日");
        txt_date_to.setText(sqltxt);
        txt_date_to.setOnClickListener(this);

        txt_time_from = (TextView) findViewById(R.id.txt_time_from);
        txt_time_from.setText("08:00:00");
        txt_time_from.setOnClickListener(this);

        txt_time_to = (TextView) findViewById(R.id.txt_time_to);
        // The initial end time includes real seconds, whereas the time picker later always writes
        // ":00" for the seconds.
        txt_time_to.setText(DateUtil.format(new Date(), "HH:mm:ss"));
        txt_time_to.setOnClickListener(this);

    }

    /**
     * Builds the result list and its click handling, then hands over to initViewSpinner. The
     * adapter receives listOrder when it is constructed.
     */
    public void initlistview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView listView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView, rather than the pull-to-refresh wrapper, for long-press
        // context menus.
        registerForContextMenu(listView);

        // PeizaiAdapter renders each record with the item_peizai layout.
        listAdapter = new PeizaiAdapter(this, R.layout.item_peizai, listOrder);
        listView.setAdapter(listAdapter);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 加载监听器
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // On a pull-down, sets the header's last-updated label to the current date and time in
            // abbreviated form, then reruns the same query as the search button.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                String label = DateUtils.formatDateTime(ActivityPeizaiCommit.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                loadData();
            }

            // Only formats a timestamp label; no data is loaded on pull-up.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉刷新
                String label = DateUtils.formatDateTime(ActivityPeizaiCommit.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // 点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The click position is reduced by one before indexing listOrder, so position 1
            // selects the first record. The chosen record's fields are then put into the Intent
            // under fixed keys; the extra named "passget" carries getPass().
            public void onItemClick(AdapterView<?> adapterView,
                                    View v, int position, long id) {
                peizai = listOrder
                        .get(position - 1);

                Intent it = new Intent();
                it.setClass(ActivityPeizaiCommit.this, ActivityPeizaiCommitFdest.class);
                it.putExtra("uid", peizai.getUid());
                it.putExtra("fdest", peizai.getFdest());
                it.putExtra("passget", peizai.getPass());
                it.putExtra("toarea", peizai.getToarea());
                it.putExtra("costtype", peizai.getCostType());
                it.putExtra("indate", peizai.getIndate());
                it.putExtra("area", peizai.getArea());

                // Request code 1 identifies this launch if a result is delivered back to the
                // activity.
                startActivityForResult(it, 1);
            }
        });

        initViewSpinner();
    }

    /**
     * Attaches an adapter to each spinner over its list_* field, then fills the lists from the
     * database. The adapters must exist before loadSpinnerData runs, because it calls
     * notifyDataSetChanged on them after filling.
     */
    private void initViewSpinner() {
        spinner_fdest = (Spinner) findViewById(R.id.spinner_fdest);
        adapter_fdest = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_fdest);
        adapter_fdest.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_fdest.setAdapter(adapter_fdest);
        // Position 0 is the "全部" entry, so neither the selection Android reports when the spinner
        // first lays out nor a return to 全部 triggers a server request. Any other choice reloads
        // the area list for the selected fdest.
        spinner_fdest.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    loadToarea();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch event unconsumed, so the spinner's own handling still
        // opens the drop-down.
        spinner_fdest.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_fdest.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        adapter_fdest.notifyDataSetChanged();

        spinner_passget = (Spinner) findViewById(R.id.spinner_passget);
        adapter_passget = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_passget);
        adapter_passget.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_passget.setAdapter(adapter_passget);
        // Selections here have no immediate effect; they are picked up only when loadData or
        // loadToarea reads getSelectedItem.
        spinner_passget.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_passget.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_passget.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


        // Starts empty, so getSelectedItem returns null and no toarea filter is sent until
        // loadToarea has filled the list.
        spinner_toarea = (Spinner) findViewById(R.id.spinner_toarea);
        adapter_toarea = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_toarea);
        adapter_toarea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_toarea.setAdapter(adapter_toarea);
        spinner_toarea.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_toarea.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_toarea.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        // Its list is filled from the costtype column of the PassGet table, not from a table of
        // its own.
        spinner_costtype = (Spinner) findViewById(R.id.spinner_costtype);
        adapter_costtype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_costtype);
        adapter_costtype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_costtype.setAdapter(adapter_costtype);
        spinner_costtype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_costtype.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_costtype.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


        // The database reads run on the calling thread, which here is the UI thread during
        // onCreate.
        loadSpinnerData();
    }

    /**
     * Rebuilds the fdest, passget and costtype lists from local tables. Each list starts with "全部"
     * and then takes each distinct, non-empty value in query order, because contains() drops
     * repeats; for example, rows with fdest A, A, "", B give 全部, A, B. A DbException is only
     * printed, leaving that list with just 全部.
     */
    public void loadSpinnerData() {
        list_fdest.clear();
        list_fdest.add("全部");
        Dest entity = null;
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        try {
            // Sorted by the py column, so fdest entries follow that column's order rather than the
            // fdest text itself.
            List<Dest> list = db.selector(Dest.class)
                    .orderBy("py")
                    .findAll();
            // A null result shows a dialog whose button opens ActivityDownloadData and finishes
            // this screen. Each of the three sections can show its own such dialog.
            if (list == null) {
                new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                Intent it = new Intent(ActivityPeizaiCommit.this, ActivityDownloadData.class);
                                startActivity(it);
                                ActivityPeizaiCommit.this.finish();
                            }
                        }).create().show();
            } else {
                for (int j = 0; j < list.size(); j++) {
                    entity = list.get(j);
                    if (!list_fdest.contains(entity.fdest) && !"".equals(entity.fdest)) {
                        list_fdest.add(entity.fdest);
                    }
                }
                adapter_fdest.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Same rebuild for passget, reusing the db handle opened above; this section runs even
        // when the fdest query failed.
        list_passget.clear();
        list_passget.add("全部");
        PassGet entityPassGet = null;
        try {
            List<PassGet> list = db.selector(PassGet.class)
                    .orderBy("passget")
                    .findAll();
            if (list == null) {
                new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                Intent it = new Intent(ActivityPeizaiCommit.this, ActivityDownloadData.class);
                                startActivity(it);
                                ActivityPeizaiCommit.this.finish();
                            }
                        }).create().show();
            } else {
                for (int j = 0; j < list.size(); j++) {
                    entityPassGet = list.get(j);
                    if (!list_passget.contains(entityPassGet.passget) && !"".equals(entityPassGet.passget)) {
                        list_passget.add(entityPassGet.passget);
                    }
                }
                adapter_passget.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }


        // The costtype values come from a second query on PassGet, reading its costtype column.
        // Because rows are ordered by passget, each costtype appears at the position of the first
        // row that carries it.
        list_costtype.clear();
        list_costtype.add("全部");
        try {
            List<PassGet> list = db.selector(PassGet.class)
                    .orderBy("passget")
                    .findAll();
            if (list == null) {
                new AlertDialog.Builder(ActivityPeizaiCommit.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                Intent it = new Intent(ActivityPeizaiCommit.this, ActivityDownloadData.class);
                                startActivity(it);
                                ActivityPeizaiCommit.this.finish();
                            }
                        }).create().show();
            } else {
                for (int j = 0; j < list.size(); j++) {
                    entityPassGet = list.get(j);
                    if (!list_costtype.contains(entityPassGet.costtype) && !"".equals(entityPassGet.costtype)) {
                        list_costtype.add(entityPassGet.costtype);
                    }
                }
                adapter_costtype.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the picked time as hour:minute:00 into the label chosen by timePickerIndex. %d does
     * not pad, so hour 9 and minute 5 become "9:5:00", while 14 and 30 become "14:30:00". This
     * text goes unchanged into the sindate or eindate parameter.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String sqltxt;
        sqltxt = String.format("%d:%d:00", hourOfDay, minute);
        switch (timePickerIndex) {
            case 0:
                txt_time_from.setText(sqltxt);
                break;
            case 1:
                txt_time_to.setText(sqltxt);
                break;
            default:
                break;
        }
    }

    /**
     * DatePicker months count from 0, hence the +1: monthOfYear 0 is written as 1. %d does not
     * zero-pad the month or day, and the resulting label text is later parsed back by loadData,
     * loadToarea and onClick.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String sqltxt;
        sqltxt = String.format("%d年%d月%d日",
                year,
                monthOfYear + 1,
                dayOfMonth);

        switch (datePickerIndex) {
            case 0:
                txt_date_from.setText(sqltxt);
                break;
            case 1:
                txt_date_to.setText(sqltxt);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the search POST from several parts: session and device fields from SPUtil, ctype
     * fixed to "出港", each spinner filter, and the start and end of the window. On success the
     * reply data is parsed into Peizai objects that replace both listOrder and the adapter
     * contents. Every failure path stores a message in errMsg and posts a code to myHandler.
     */
    public void loadData() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetPeizID");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("ctype", "出港");

        // A null selection means the spinner's list is empty. Both null and "全部" leave the
        // parameter out entirely; the same rule applies to the three filters below.
        if (spinner_fdest.getSelectedItem() != null) {
            if (!spinner_fdest.getSelectedItem().toString().equals("全部")) {
                params.addQueryStringParameter("fdest", spinner_fdest.getSelectedItem().toString());
            }
        }
        if (spinner_passget.getSelectedItem() != null) {
            if (!spinner_passget.getSelectedItem().toString().equals("全部")) {
                params.addQueryStringParameter("pass", spinner_passget.getSelectedItem().toString());
            }
        }
        if (spinner_toarea.getSelectedItem() != null) {
            if (!spinner_toarea.getSelectedItem().toString().equals("全部")) {
                params.addQueryStringParameter("toarea", spinner_toarea.getSelectedItem().toString());
            }
        }
        if (spinner_costtype.getSelectedItem() != null) {
            if (!spinner_costtype.getSelectedItem().toString().equals("全部")) {
                params.addQueryStringParameter("costtype", spinner_costtype.getSelectedItem().toString());
            }
        }

        // Parses each date label with yy年MM月dd日, formats it as yyyy-MM-dd, and appends the time
        // label's text unchanged after a space. The result has the shape yyyy-MM-dd 08:00:00.
        String indate_from = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_from.getText();
        String indate_to = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_to.getText();

        params.addQueryStringParameter("sindate", indate_from);
        params.addQueryStringParameter("eindate", indate_to);

        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        // 1 * 60 * 1000 milliseconds gives a 60-second connect timeout.
        params.setConnectTimeout(1 * 60 * 1000);
        // post returns immediately; the list is updated only later, in the callbacks below.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without touching the list or posting any
                    // message, so the previous results stay on screen.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // listOrder is reassigned to the parsed list. The adapter is cleared
                        // regardless, and it is refilled only when the parse produced a list.
                        listOrder = JSON.parseArray(data, Peizai.class);
                        listAdapter.clear();
                        if (listOrder != null) {
                            listAdapter.addAll(listOrder);
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only the error code string "-502" leads to the login prompt; every other
                        // failure code is shown as a data-load failure with the server's message.
                        if ("-502".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch (Exception ex) {
                    // Any exception while handling the reply is reported through code 993,
                    // together with its message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures reach this callback rather than onSuccess, and are
                // shown through code 992.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is reported separately, as code 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Asks the server for the areas matching the current date window and the passget, costtype and
     * fdest filters. It then replaces list_toarea with the area field of each returned object, in
     * reply order. Unlike loadSpinnerData, it adds no "全部" entry, so once the list is filled,
     * whatever area is selected is sent as a toarea filter by the next loadData.
     */
    public void loadToarea() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetFdestAndAreaForPeiZ");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // Uses the same window conversion as loadData, so the areas match the dates shown at the
        // moment fdest changed; later edits to the dates do not refresh this list.
        String indate_from = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_from.getText();
        String indate_to = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_to.getText();

        params.addQueryStringParameter("sindate", indate_from);
        params.addQueryStringParameter("eindate", indate_to);

        if (spinner_passget.getSelectedItem() != null) {
            if (!spinner_passget.getSelectedItem().toString().equals("全部")) {
                params.addQueryStringParameter("pass", spinner_passget.getSelectedItem().toString());
            }
        }
        if (spinner_costtype.getSelectedItem() != null) {
            if (!spinner_costtype.getSelectedItem().toString().equals("全部")) {
                params.addQueryStringParameter("costtype", spinner_costtype.getSelectedItem().toString());
            }
        }
        if (spinner_fdest.getSelectedItem() != null) {
            if (!spinner_fdest.getSelectedItem().toString().equals("全部")) {
                params.addQueryStringParameter("fdest", spinner_fdest.getSelectedItem().toString());
            }
        }

        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(1 * 60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        JSONArray listData = JSON.parseArray(data);
                        // The list is cleared before the null check, so a reply without a data
                        // array empties the spinner and removes the toarea filter from later
                        // searches.
                        list_toarea.clear();
                        if (listData != null) {
                            for (int i = 0; i < listData.size(); i++) {
                                // Each array element is read as an object, and only its area field
                                // is kept; repeated areas are not removed here.
                                list_toarea.add(listData.getJSONObject(i).getString("area"));
                            }
                        }
                        adapter_toarea.notifyDataSetChanged();
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Failure handling matches loadData: "-502" leads to the login prompt, and
                        // any other code leads to the data-load failure dialog.
                        if ("-502".equals(err_code)) {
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
     * Shows a short toast using the application context.
     */
    private void messageBox(String msgString) {
        Toast.makeText(getApplicationContext(), msgString, Toast.LENGTH_SHORT).show();

    }

    /**
     * A label tap records which end of the window is being edited, seeds the picker from the
     * label's current text, and shows the picker with this activity as its listener. The search
     * button runs loadData with the current filters and window.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_date_from:
                datePickerIndex = 0;
                Calendar calendar = Calendar.getInstance();
                // The label text is parsed back with the pattern yy年MM月dd日 so the picker opens on
                // the date shown in the label.
                calendar.setTime(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"));
                new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.txt_date_to:
                datePickerIndex = 1;
                calendar = Calendar.getInstance();
                calendar.setTime(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"));
                new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.txt_time_from:
                timePickerIndex = 0;
                calendar = Calendar.getInstance();
                // Time labels are parsed with the pattern HH:mm:00, and the final true opens the
                // picker in 24-hour mode.
                calendar.setTime(DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00"));
                new TimePickerDialog(this, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                break;
            case R.id.txt_time_to:
                timePickerIndex = 1;
                calendar = Calendar.getInstance();
                calendar.setTime(DateUtil.formatDate(txt_time_to.getText().toString(), "HH:mm:00"));
                new TimePickerDialog(this, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                break;
            // Search runs only on this tap; changing spinners or dates does not reload the list by
            // itself.
            case R.id.btn_search:
                loadData();
                break;
        }
    }


}
