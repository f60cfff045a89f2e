/*
 * Runs a screen for filtering and listing 出港 配载 records and for starting ActivityPeizaiAdd, either
 * for a new list or to add to an existing one. onCreate builds the views, and the four spinners
 * are filled from the local xUtils database. Choosing a destination then fetches receiving
 * departments from the server into spinner_toarea. The search button posts the filters and date
 * range to the server and fills the list from the JSON reply. Network callbacks, button checks and
 * row clicks all report through myHandler by message code, with errMsg set first as the shared
 * text for the dialog or toast.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
 * Is the click listener for the buttons and the four date and time labels, and is also the
 * callback for both picker dialogs, so datePickerIndex and timePickerIndex decide which label a
 * picked value goes to.
 */
public class ActivityPeizai extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    final static private String DEBUG_TAG = "ActivityPeizai";

    /**
     * Is assigned in loadSpinnerData from DBUtil's config and then used for the three lookup
     * queries.
     */
    DbManager db;

    JsonUtil jsonUtil;

    /**
     * Holds the message text for the handler cases that read it. Callers set it before sending the
     * message code, and a later failure overwrites it.
     */
    public String errMsg;

    /**
     * Its checked button's text is sent as "types" by loadToarea, so a button in this group must
     * be checked before a destination is chosen.
     */
    RadioGroup group_types;

    Button btn_search;
    Button btn_add;
    TextView txt_date_from;
    TextView txt_date_to;
    TextView txt_time_from;
    TextView txt_time_to;

    /**
     * Each of these lists backs the adapter of the same name. The three filled from the database
     * get "全部" at index 0, which means no filter, but list_toarea is filled from the server
     * without it.
     */
    private List<String> list_fdest = new ArrayList<String>();
    private List<String> list_passget = new ArrayList<String>();
    private List<String> list_toarea = new ArrayList<String>();
    private List<String> list_costtype = new ArrayList<String>();

    private ArrayAdapter<String> adapter_fdest;
    private Spinner spinner_fdest;
    private ArrayAdapter<String> adapter_passget;
    private Spinner spinner_passget;
    private ArrayAdapter<String> adapter_toarea;
    private Spinner spinner_toarea;
    private ArrayAdapter<String> adapter_costtype;
    private Spinner spinner_costtype;
    /**
     * The pull-to-refresh wrapper around the result ListView. Its mode is DISABLED in initView, so
     * results load only through the search button.
     */
    private PullToRefreshListView mPullRefreshListView;

    private PeizaiAdapter listAdapter;

    /**
     * Is handed to listAdapter at construction, and loadData later points it at each freshly
     * parsed reply list, so row clicks read records from the latest search.
     */
    private List<Peizai> listOrder = new ArrayList<Peizai>();

    /**
     * The record chosen by a row click, read by handler case 97 when it opens ActivityPeizaiAdd
     * for that record.
     */
    Peizai peizai;

    /**
     * Set by the label that opened the picker so that onDateSet and onTimeSet write into the
     * matching from or to label.
     */
    int datePickerIndex = 0; //0：开始时间，1：结束时间
    int timePickerIndex = 0; //0：开始时间，1：结束时间

    /**
     * Is created in a field initializer, so it is bound to the looper of the thread that builds
     * the activity. Callbacks and dialog buttons post codes here instead of touching views
     * themselves. Most error cases show errMsg in a one-button dialog.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Code 1 reports a successful save and finishes the activity once the user
                // confirms.
                case 1: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPeizai.this.finish();
                                }
                            })
                            .create()
                            .show();
                }
                break;

                // Code 4 shows a short "保存成功" toast through messageBox.
                case 4: {
                    messageBox("保存成功");
                }
                break;

                case 9: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;

                //新建清单
                case 98: {
                    // Code 98 follows the confirmed 新建清单 prompt from btn_add. onClick has already
                    // checked that all four spinners hold a real choice, so the getSelectedItem
                    // calls here are not null. The new list gets the current time as indate and an
                    // empty uid.
                    Intent intent = new Intent();
                    intent.setClass(ActivityPeizai.this, ActivityPeizaiAdd.class);
                    intent.putExtra("fdest", spinner_fdest.getSelectedItem().toString());
                    intent.putExtra("passget", spinner_passget.getSelectedItem().toString());
                    intent.putExtra("toarea", spinner_toarea.getSelectedItem().toString());
                    intent.putExtra("costtype", spinner_costtype.getSelectedItem().toString());
                    intent.putExtra("indate", DateUtil.getNow());
                    intent.putExtra("uid","");
                    intent.putExtra("area", SPUtil.getUserDeptArea(ActivityPeizai.this));

                    startActivityForResult(intent, 1);
                }
                break;

                //在选中的清单下继续增加
                case 97: {
                    // Code 97 reopens ActivityPeizaiAdd with every field copied from the peizai
                    // record chosen by a row click, so the new entries go under that record's uid.
                    Intent intent = new Intent();
                    intent.setClass(ActivityPeizai.this, ActivityPeizaiAdd.class);
                    intent.putExtra("fdest", peizai.getFdest());
                    intent.putExtra("passget", peizai.getPass());
                    intent.putExtra("toarea", peizai.getToarea());
                    intent.putExtra("costtype", peizai.getCostType());
                    intent.putExtra("indate", peizai.getIndate());
                    intent.putExtra("uid", peizai.getUid());
                    intent.putExtra("area", peizai.getArea());

                    startActivityForResult(intent, 1);
                }
                break;

                // Codes 990 to 994 differ only in title. In this class, 991 comes from cancelled
                // requests, 992 from transport errors, 993 from exceptions while handling a reply
                // and 994 from server error codes other than -502.
                case 990: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;

                case 991: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;

                case 992: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;

                case 994: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;

                case 993: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;

                //登陆超时，系统直接跳出到登陆界面
                case 995: {
                    // Code 995 follows server error code -502. After confirmation it hands the
                    // activity to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizai.this);
                                }
                            })
                            .create()
                            .show();
                }
                break;

                // Code 999 uses errMsg as both the dialog title and the message.
                case 999: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;

                // Codes 997 and 998 show errMsg as a toast that is short for 997 and long for 998.
                case 997: {
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_SHORT).show();
                }
                break;

                case 998: {
                    Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_LONG).show();

                }
                break;

                // Code 99 is sent by btn_add when one of the four spinners still shows "全部" or has
                // no selection. errMsg names the missing field.
                case 99: {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
                // Unknown codes are ignored.
                default:
                break;
            }

        }

    };

    /**
     * Creates jsonUtil before initView, because the network callbacks started later through the
     * spinners and the search button parse their replies with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peizai);

        jsonUtil = new JsonUtil();


        initView();

    }

    /**
     * Wires the buttons, sets the default query range, sets up the list and its click handling,
     * and then calls initViewSpinner. Spinner setup runs last, and it reads the database and can
     * show a missing-data dialog.
     */
    public void initView() {


        this.btn_add = (Button) findViewById(R.id.btn_add);
        this.btn_add.setOnClickListener(this);
        this.btn_search = (Button) findViewById(R.id.btn_search);
        this.btn_search.setOnClickListener(this);

        this.group_types = (RadioGroup) findViewById(R.id.group_types);

        this.txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        // The default range runs from yesterday at 08:00:00 to now, and the time labels use
        // HH:mm:ss. The date labels are written with a four-digit yyyy year but read back with a
        // yy pattern in loadData and onClick.
        this.txt_date_from.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),"yyyy年MM月dd日"));
        this.txt_date_from.setOnClickListener(this);
        this.txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        this.txt_date_to.setText(DateUtil.format(new Date(), "yyyy年MM月dd日"));
        this.txt_date_to.setOnClickListener(this);
        this.txt_time_from = (TextView) findViewById(R.id.txt_time_from);
        this.txt_time_from.setText("08:00:00");
        this.txt_time_from.setOnClickListener(this);
        this.txt_time_to = (TextView) findViewById(R.id.txt_time_to);
        this.txt_time_to.setText(DateUtil.format(new Date(), "HH:mm:ss"));
        this.txt_time_to.setOnClickListener(this);


        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView listView = mPullRefreshListView.getRefreshableView();

        this.registerForContextMenu(listView);

        // listAdapter shares the listOrder list object that exists at this moment, and loadData
        // refills the adapter through clear and addAll when new results come in.
        listAdapter = new PeizaiAdapter(this, R.layout.item_peizai, listOrder);
        listView.setAdapter(listAdapter);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The mode is DISABLED, so the library does not trigger these pull callbacks.
        // onPullDownToRefresh would stamp the label and call loadData, and onPullUpToRefresh
        // builds a label string and discards it.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPeizai.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityPeizai.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);


            }

        });
        // Subtracts one from position to get the adapter index, treating position 0 as the list's
        // header row. A record whose state is "是" counts as finished and only shows a notice. Any
        // other record is stored in peizai, and a confirm dialog leads to handler code 97.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //如果配载结束了，就不能编辑了
                if("是".equals(listAdapter.getItem(position-1).getState()))  {
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("配载已结束")
                            .setMessage("清单不能继续增加！！！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                } else {
                    // Reads listOrder and not the adapter. After a search, listOrder is the parsed
                    // reply and the adapter was filled from it, so both give the same row order.
                    peizai = listOrder.get(position-1);
                    new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("将在本清单下继续增加？")
                            .setMessage(null)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Sends code 97 through the handler, which reads peizai, so
                                    // peizai must be assigned before this button can be pressed,
                                    // as it is just above.
                                    myHandler.sendEmptyMessage(97);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            }
        });

        // Spinner setup is last because loadSpinnerData, called at its end, fills lists whose
        // adapters must already be attached to the spinners.
        initViewSpinner();

    }

    /**
     * Attaches an ArrayAdapter to each of the four spinners over its backing list, then fills the
     * lists from the database. Only spinner_fdest has a selection action. The touch and focus
     * listeners are no-ops that leave default handling in place.
     */
    private void initViewSpinner() {
        this.spinner_fdest = (Spinner) findViewById(R.id.spinner_fdest);

        this.adapter_fdest = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_fdest);

        adapter_fdest.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_fdest.setAdapter(adapter_fdest);
        spinner_fdest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is "全部", so only a real destination fetches receiving departments. Going
                // back to "全部" leaves the old department list in place.
                if(position != 0)
                    loadToarea();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_fdest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown.
                return false;
            }
        });
        spinner_fdest.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        adapter_fdest.notifyDataSetChanged();

        this.spinner_passget = (Spinner) findViewById(R.id.spinner_passget);

        this.adapter_passget = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_passget);

        adapter_passget.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_passget.setAdapter(adapter_passget);
        spinner_passget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_passget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_passget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // spinner_toarea starts with an empty list and no selection until loadToarea gets a reply,
        // so btn_add refuses it until a destination has been chosen and the server has answered.
        this.spinner_toarea = (Spinner) findViewById(R.id.spinner_toarea);

        this.adapter_toarea = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_toarea);

        adapter_toarea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_toarea.setAdapter(adapter_toarea);
        spinner_toarea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_toarea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_toarea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        this.spinner_costtype = (Spinner) findViewById(R.id.spinner_costtype);

        this.adapter_costtype = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_costtype);

        adapter_costtype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_costtype.setAdapter(adapter_costtype);
        spinner_costtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_costtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_costtype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // The lists are filled after their adapters exist, and each fill ends with
        // notifyDataSetChanged so the spinners redraw.
        loadSpinnerData();

    }

    //加载各种下拉列表的数据
    public void loadSpinnerData() {
        //目的站的数据
        list_fdest.clear();
        // Index 0 is always "全部", which loadData reads as no filter and btn_add rejects as no
        // choice.
        list_fdest.add("全部");
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        try {
            // Destinations are ordered by the py column. A null result is treated as missing base
            // data, and the dialog opens ActivityDownloadData and finishes this screen.
            List<Dest> destList = db.selector(Dest.class).orderBy("py").findAll();
            if (destList == null) {
                new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(ActivityPeizai.this, ActivityDownloadData.class);
                                ActivityPeizai.this.startActivity(intent);
                                ActivityPeizai.this.finish();
                            }
                        })
                        .create()
                        .show();
            } else {
                for (Dest dest : destList) {
                    // Skips repeats and empty strings, keeping the first appearance in py order.
                    // For example, rows A, A, "", B give 全部, A, B.
                    if (!list_fdest.contains(dest.fdest) && !"".equals(dest.fdest))
                        list_fdest.add(dest.fdest);
                }
                adapter_fdest.notifyDataSetChanged();
            }
        } catch (DbException e) {
            // A database error is only printed, which leaves the spinner with just "全部".
            e.printStackTrace();
        }

        //运输方式的数据
        list_passget.clear();
        list_passget.add("全部");
        try {
            // Shipping methods come from the PassGet table ordered by passget, and each of the
            // three queries can show its own missing-data dialog, so up to three can stack.
            List<PassGet> destList = db.selector(PassGet.class).orderBy("passget").findAll();
            if (destList == null) {
                new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(ActivityPeizai.this, ActivityDownloadData.class);
                                ActivityPeizai.this.startActivity(intent);
                                ActivityPeizai.this.finish();
                            }
                        })
                        .create()
                        .show();
            } else {
                for (PassGet dest : destList) {
                    if (!list_passget.contains(dest.passget) && !"".equals(dest.passget))
                        list_passget.add(dest.passget);
                }
                adapter_passget.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        //运价类型的数据
        list_costtype.clear();
        list_costtype.add("全部");
        try {
            // Cost types are read from the same PassGet table, ordered by passget, and its
            // costtype column is collected with the same repeat and empty filter.
            List<PassGet> destList = db.selector(PassGet.class).orderBy("passget").findAll();
            if (destList == null) {
                new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(ActivityPeizai.this, ActivityDownloadData.class);
                                ActivityPeizai.this.startActivity(intent);
                                ActivityPeizai.this.finish();
                            }
                        })
                        .create()
                        .show();
            } else {
                for (PassGet dest : destList) {
                    if (!list_costtype.contains(dest.costtype) && !"".equals(dest.costtype))
                        list_costtype.add(dest.costtype);
                }
                adapter_costtype.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the picked time into the label chosen by timePickerIndex. Any other index value
     * writes nothing.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The %d fields are not zero-padded, so 9 hours 5 minutes becomes "9:5:00", and this text
        // goes straight into the sindate or eindate query value.
        String strTime = String.format("%d:%d:00", hourOfDay, minute);
        if(timePickerIndex == 0)
            this.txt_time_from.setText(strTime);
        else if(timePickerIndex == 1) {
            this.txt_time_to.setText(strTime);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so a March pick arrives as 2 and is written as 3. The day
        // and month are not padded, for example "3月7日".
        String strDate = String.format("%d年%d月%d日", year, month + 1, dayOfMonth);
        if(this.datePickerIndex == 0)
            this.txt_date_from.setText(strDate);
        else if(this.datePickerIndex == 1)
            this.txt_date_to.setText(strDate);
    }

    /**
     * Builds a POST to the base-data URL with action GetPeizID, the session fields from SPUtil,
     * the fixed ctype 出港, optional spinner filters and the from/to timestamps. A successful reply
     * replaces the list contents, and failures become handler codes. An empty or null reply does
     * nothing.
     */
    public void loadData() {
        {
            RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
            params.addQueryStringParameter("action", "GetPeizID");
            params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityPeizai.this));
            params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(ActivityPeizai.this));
            params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityPeizai.this));
            params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityPeizai.this));
            params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPeizai.this)));
            params.addQueryStringParameter("client_os", "android");

            params.addQueryStringParameter("ctype","出港");

            // Filters are added only for a real choice, so a null selection or "全部" leaves the
            // parameter out and the server gets no filter for it. The same rule holds for the
            // three spinners below.
            if(spinner_fdest.getSelectedItem() == null || spinner_fdest.getSelectedItem().toString().equals("全部")) {

            } else {
                params.addQueryStringParameter("fdest", spinner_fdest.getSelectedItem().toString());
            }

            if(spinner_passget.getSelectedItem() == null || spinner_passget.getSelectedItem().toString().equals("全部")) {

            } else {
                params.addQueryStringParameter("pass", spinner_passget.getSelectedItem().toString());
            }

            if(spinner_toarea.getSelectedItem() == null || spinner_toarea.getSelectedItem().toString().equals("全部")) {

            } else {
                params.addQueryStringParameter("toarea", spinner_toarea.getSelectedItem().toString());
            }

            if(spinner_costtype.getSelectedItem() == null || spinner_costtype.getSelectedItem().toString().equals("全部")) {

            } else {
                params.addQueryStringParameter("costtype", spinner_costtype.getSelectedItem().toString());
            }


            // Each bound is built from its date label and its time label into a "yyyy-MM-dd time"
            // string, such as a date plus " 08:00:00" for the default start.
            String sindate = DateUtil.format(DateUtil.formatDate(this.txt_date_from.getText().toString(), "yy年MM月dd日"),"yyyy-MM-dd") + " " + this.txt_time_from.getText();
            String eindate = DateUtil.format(DateUtil.formatDate(this.txt_date_to.getText().toString(), "yy年MM月dd日"),"yyyy-MM-dd") + " " + this.txt_time_to.getText();

            params.addQueryStringParameter("sindate", sindate);
            params.addQueryStringParameter("eindate", eindate);
            params.setMultipart(false);
            // The timeout is set in milliseconds, 1000 × 60 = 60000, which is one minute.
            params.setConnectTimeout(1000 * 60);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // A null or empty body is skipped without any message, and the list keeps
                        // its earlier rows.
                        if (result != null && !result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String jsonData = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + jsonData);
                                // listOrder now points to the parsed list, and the adapter is
                                // cleared and refilled from it. A null parse leaves the adapter
                                // empty, so the list shows no rows.
                                listOrder = JSON.parseArray(jsonData, Peizai.class);
                                listAdapter.clear();
                                if (listOrder != null)
                                    listAdapter.addAll(listOrder);
                                listAdapter.notifyDataSetChanged();
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // -502 is the only server error code given its own path, the
                                // login-timeout dialog 995. Every other failure shows errMsg under
                                // 994.
                                if ("-502".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception while reading the JSON, including a malformed reply, ends
                        // up in dialog 993 with the exception message.
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean arg1) {
                    // Transport failures show the 992 dialog. Cancellation below shows 991.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(992);
                }

                @Override
                public void onCancelled(Callback.CancelledException arg0) {
                    errMsg = arg0.getMessage();
                    myHandler.sendEmptyMessage(991);
                }

                // 完成后调用，无论成功或失败都调用
                @Override
                public void onFinished() {
                }

            });
        }
    }

    /**
     * Posts action GetPeiZReceivingDepartment with the session fields, the checked type from
     * group_types and the chosen destination, then replaces list_toarea with the "area" value of
     * each returned object. Errors are routed to the same handler codes as loadData.
     */
    public void loadToarea() {
        {
            RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
            params.addQueryStringParameter("action", "GetPeiZReceivingDepartment");
            params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityPeizai.this));
            params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityPeizai.this));
            params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityPeizai.this));
            params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityPeizai.this));
            params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPeizai.this)));
            params.addQueryStringParameter("client_os", "android");
            // Needs a checked radio button in group_types, because the id from
            // getCheckedRadioButtonId is looked up and its text is read directly.
            String types = ((RadioButton) this.findViewById(this.group_types.getCheckedRadioButtonId())).getText().toString();
            params.addQueryStringParameter("types", types);

            if(spinner_fdest.getSelectedItem() == null || spinner_fdest.getSelectedItem().toString().equals("全部")) {

            } else {
                params.addQueryStringParameter("fdest", spinner_fdest.getSelectedItem().toString());
            }

            params.setMultipart(false);
            params.setConnectTimeout(1000 * 60);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result != null && !result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String jsonData = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + jsonData);
                                JSONArray jsonOrder = JSON.parseArray(jsonData);
                                // The list is cleared before filling, so a null array leaves
                                // spinner_toarea empty. No "全部" entry is added, which means
                                // loadData always filters by the department the user picks.
                                list_toarea.clear();
                                if (jsonOrder != null) {

                                    for(int i = 0 ; i < jsonOrder.size() ; i++) {
                                        JSONObject jsonObject = jsonOrder.getJSONObject(i);
                                        // Takes only the "area" field of each element, in server
                                        // order, with no removal of repeats.
                                        list_toarea.add(jsonObject.getString("area"));
                                    }
                                }
                                adapter_toarea.notifyDataSetChanged();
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
                    } catch (Exception ex) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean arg1) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(992);
                }

                @Override
                public void onCancelled(Callback.CancelledException arg0) {
                    errMsg = arg0.getMessage();
                    myHandler.sendEmptyMessage(991);
                }

                // 完成后调用，无论成功或失败都调用
                @Override
                public void onFinished() {
                }

            });
        }
    }



    /**
     * Shows a short toast with the given text and is used by handler code 4.
     */
    private void messageBox(String mess) {
        Toast.makeText(getApplicationContext(), mess, Toast.LENGTH_SHORT).show();
    }

    /**
     * Routes clicks from the two buttons and the four range labels. The labels open a picker
     * seeded from their current text and record which label to update.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_add: {

                // Checks the four spinners in order and stops at the first one with no selection
                // or "全部", setting errMsg to its prompt for handler code 99. Only when all four
                // pass is the 新建清单 confirm shown.
                if(spinner_fdest.getSelectedItem() == null || spinner_fdest.getSelectedItem().toString().equals("全部")) {
                    errMsg = "请选择目的站！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }

                if(spinner_passget.getSelectedItem() == null || spinner_passget.getSelectedItem().toString().equals("全部")) {
                    errMsg = "请选择运输方式！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }

                if(spinner_toarea.getSelectedItem() == null || spinner_toarea.getSelectedItem().toString().equals("全部")) {
                    errMsg = "请选择接收部门！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }

                if(spinner_costtype.getSelectedItem() == null || spinner_costtype.getSelectedItem().toString().equals("全部")) {
                    errMsg = "请选择运价类型！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }



                new AlertDialog.Builder(ActivityPeizai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("系统将新建清单，是否继续？")
                        .setMessage(null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Code 98 reads all four spinner selections again when it is
                                // handled, so it uses whatever is selected at that moment.
                                myHandler.sendEmptyMessage(98);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();

                break;
            }
            case R.id.btn_search: {
                // Search is the only path that runs loadData, because pull-to-refresh is disabled.
                loadData();
            }
            break;
            case R.id.txt_date_from: {
                // Index 0 sends the picked date to txt_date_from. The picker starts at the date
                // parsed from the label's current text.
                datePickerIndex = 0;
                Calendar c = Calendar.getInstance();
                c.setTime(DateUtil.formatDate(this.txt_date_from.getText().toString(),"yy年MM月dd日"));
                DatePickerDialog pick = new DatePickerDialog(this,
                        //设置对话框点击事件监听器
                        this,
                        //设置初始化年份
                        c.get(Calendar.YEAR),
                        //设置初始化月份
                        c.get(Calendar.MONTH),
                        //设置初始化日份
                        c.get(Calendar.DAY_OF_MONTH));
                pick.show(); //显示日历对话框
            }break;

            case R.id.txt_date_to: {
                datePickerIndex = 1;
                Calendar c = Calendar.getInstance();
                c.setTime(DateUtil.formatDate(this.txt_date_to.getText().toString(),"yy年MM月dd日"));
                DatePickerDialog pick = new DatePickerDialog(this,
                        //设置对话框点击事件监听器
                        this,
                        //设置初始化年份
                        c.get(Calendar.YEAR),
                        //设置初始化月份
                        c.get(Calendar.MONTH),
                        //设置初始化日份
                        c.get(Calendar.DAY_OF_MONTH));
                pick.show(); //显示日历对话框
            }break;
            case R.id.txt_time_from: {
                timePickerIndex = 0;
                Calendar c = Calendar.getInstance();
                // The label text is parsed with the pattern "HH:mm:00", and only the hour and
                // minute of the parsed value seed the 24-hour picker.
                c.setTime(DateUtil.formatDate(this.txt_time_from.getText().toString(),"HH:mm:00"));
                TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                        //设置对话框点击事件监听器
                        this,
                        c.get(Calendar.HOUR_OF_DAY),
                        c.get(Calendar.MINUTE),
                        true);
                timePickerDialog.show();
            }break;
            case R.id.txt_time_to: {
                // Index 1 sends the picked time to txt_time_to in onTimeSet.
                timePickerIndex = 1;
                Calendar c = Calendar.getInstance();
                c.setTime(DateUtil.formatDate(this.txt_time_to.getText().toString(),"HH:mm:00"));
                TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                        //设置对话框点击事件监听器
                        this,
                        c.get(Calendar.HOUR_OF_DAY),
                        c.get(Calendar.MINUTE),
                        true);
                timePickerDialog.show();
            }break;
            default:break;
        }
    }

}
