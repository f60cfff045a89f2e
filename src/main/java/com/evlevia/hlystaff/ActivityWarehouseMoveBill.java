/*
 * Shows warehouse move bills for a chosen depot and date range and opens a bill's detail screen
 * when its row is tapped. onCreate prepares the sound pool and JSON helper, builds the views, then
 * loads the depot list over HTTP into the spinner. The search button posts the selected depot code
 * and both dates, and the reply refills the list in place. Both requests report failures by
 * writing the shared errMsg field and sending a numbered message to myHandler, which shows a
 * dialog or toast. The two date fields share one picker listener through the year, month, day and
 * textView_for_picker fields.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseMoveBillAdapter;
import com.evlevia.hlystaff.model.MoveBill;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseMoveBill extends AppCompatActivity implements View.OnClickListener {

    TextView txt_sdate,txt_edate;
    Button btn_search;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Backing list for orderAdapter. It is cleared and refilled but never reassigned, so the
     * adapter keeps seeing the same list after notifyDataSetChanged.
     */
    private List<MoveBill> listOrder = new ArrayList<MoveBill>();
    private WarehouseMoveBillAdapter orderAdapter;

    private Spinner spinner_depotname;
    private ArrayAdapter<String> adapter_depotname;
    /**
     * Parallel lists: the depot name at index i in list_depotname belongs with the HouseID at the
     * same index in list_depotnameCode, so both must always be cleared and appended together.
     */
    private List<String> list_depotname = new ArrayList<String>();
    private List<String> list_depotnameCode = new ArrayList<String>();

    /**
     * Created in onCreate before loadDepotname, because the depot callback calls jsonReturnSuccess
     * and the error helpers on it.
     */
    JsonUtil jsonUtil;
    /**
     * Each voiceId field holds the sample ID returned by SoundPool.load, and play needs that ID;
     * case 2 of myHandler plays voiceIdYikuChenggong.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Written by the HTTP callbacks and validate, then read by myHandler when the message is
     * handled, so the dialog shows whatever was stored last.
     */
    public String errMsg;

    private static final String DEBUG_TAG = "WarehouseMove";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_move_bill);
        // Order matters: jsonUtil and initView must run before loadDepotname, because its callback
        // uses jsonUtil and adapter_depotname.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadDepotname();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the loaded samples; the null check covers an activity destroyed before
        // initSoundPool assigned the pool.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    public void initSoundPool() {
        // SoundPool.Builder needs API 21 or later. With one stream, starting a sound can stop the
        // one that is already playing.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load runs asynchronously, so a sample is playable only after its load completes; the
        // listener below takes no action when that happens.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);


        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);



        // Start date defaults to one day before today. The pattern yy年MM月dd日 must match the one
        // search and listener_date_range use to parse the text back.
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    private void initListview() {

        // 初始化下拉上拉刷新控件
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off pull gestures, so the list only changes when a search reply arrives.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // 为listview设置数据源
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new WarehouseMoveBillAdapter(this, R.layout.item_warehouse_move_bill, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseMoveBill.this, ActivityWarehouseMoveBillDetail.class);
                Bundle bundle = new Bundle();
                // position - 1 treats position 1 as the first entry of listOrder, as in a list
                // with one header row; a tap at position 0 would index -1. The bundle keys are the
                // names the detail activity reads its extras by.
                bundle.putString("moveno", listOrder.get(position - 1).MoveNo);
                bundle.putInt("movestatus", listOrder.get(position - 1).getMoveStatus());
                bundle.putString("oldhousename", listOrder.get(position - 1).getOldHouseName());
                bundle.putString("newhousename", listOrder.get(position - 1).getNewHouseName());
                bundle.putInt("piece", listOrder.get(position - 1).getMoveNum());
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

    }

    private void initViewSpinner() {
        spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);

        // 建立Adapter并且绑定数据源
        adapter_depotname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_depotname);
        //绑定 Adapter到控件
        adapter_depotname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_depotname.setAdapter(adapter_depotname);

        // Selection changes trigger nothing; validate and search read the current selection when
        // they run.
        spinner_depotname.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long itemId) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_depotname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown normally.
                return false;
            }
        });

        spinner_depotname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * 验证数字
     *
     * @param str
     * @return true为数字，false为非数字
     */
    public static boolean isNumeric(String str) {
        // Checks each character with Character.isDigit, which also accepts non-ASCII digits. An
        // empty string returns true, a null string throws, and "12a" returns false when it reaches
        // 'a'.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public int getArrayPostion(List<String> _list, String _value) {

        // Linear search with equals, returning the first match, so a duplicated name always maps
        // to its first index. A null _value matches nothing and gives -1, while a null element
        // throws.
        for (int i = 0; i < _list.size(); i++) {
            if (_list.get(i).equals(_value)) {
                return i;
            }
        }
        return -1;
    }


    public void loadDepotname() {
        //开始异步调用
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoNameForArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseMoveBill.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseMoveBill.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseMoveBill.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseMoveBill.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseMoveBill.this)));
        params.addQueryStringParameter("client_os", "android");

        // Non-multipart, so the parameters go as a plain form request with a one-minute connect
        // timeout.
        params.setMultipart(false);
        //设置超时1分钟
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns without touching the spinner or reporting an error.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean returnSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (returnSuccess) {
                        JSONObject json = JSON.parseObject(result);
                        // 先清除仓库数据
                        list_depotname.clear();
                        list_depotnameCode.clear();
                        // fastjson returns null for a missing data key, so the size() call would
                        // throw and the catch below reports it as 993.
                        JSONArray jsonObjects = json.getJSONArray("data");
                        if (jsonObjects.size() > 0) {
                            for (int i = 0; i < jsonObjects.size(); i++) {
                                JSONObject jsonObject = jsonObjects.getJSONObject(i);
                                // area is the name the spinner shows and HouseID the code search
                                // sends; they are appended in the same step to keep the two lists
                                // aligned.
                                list_depotname.add(jsonObject.getString("area"));
                                list_depotnameCode.add(jsonObject.getString("HouseID"));
                            }
                        }
                        adapter_depotname.notifyDataSetChanged();


                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code -502 is routed to 995, whose dialog sends the user to
                        // the login screen; every other error code goes to 994.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch(Exception ex){
                    // Any parse or processing failure in the success branch becomes code 993.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to 992 and cancellations to 991, each carrying the
                // exception message.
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
     * The picker delivers a zero-based month and is shared by both date fields; it writes the
     * chosen date into textView_for_picker, the field tapped last.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int dayOfMonth) {
            /* 将选择的日期显示到TextView中,因为之前获取month直接显示,
             * 因此这里需要将month+1,而文本框显示的数字需要是字符串类型的
			 */
            ActivityWarehouseMoveBill.this.year = year;
            ActivityWarehouseMoveBill.this.month = month;
            // The day goes into the activity's day field; the listener declares none of its own.
            day = dayOfMonth;
            updateDate();
        }

        /* 更新日期显示 */
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    public boolean validate() {
        // Passes when a depot is selected, non-empty and not the 请选择 placeholder; otherwise it
        // stores a message and posts 999 for the error dialog.
        if (spinner_depotname.getSelectedItem() != null && !spinner_depotname.getSelectedItem().toString().equals("") && !spinner_depotname.getSelectedItem().toString().equals("请选择")) {
            return true;
        } else {
            errMsg = "请先选择仓库！！";
             myHandler.sendEmptyMessage(999);
            return false;
        }
    }

    public void search() {
        // Posts to HouseInterface.ashx under the configured WMS base URL.
        RequestParams params = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "/HouseInterface.ashx");
        params.addQueryStringParameter("cmd", "QueryMoveOrderData");
        // HouseID is sent only when a depot is selected. The shown name is mapped back to its code
        // through getArrayPostion, and a name missing from list_depotname would give index -1.
        if (spinner_depotname.getSelectedItem() != null && !spinner_depotname.getSelectedItem().toString().equals("")) {
            params.addQueryStringParameter("HouseID",  list_depotnameCode.get(getArrayPostion(list_depotname, spinner_depotname.getSelectedItem().toString())));
        }
        // Both dates are reparsed from the text fields and sent as the start of their day. With
        // the default range, StartDate is midnight yesterday and EndDate is midnight today.
        params.addQueryStringParameter("StartDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
        params.addQueryStringParameter("EndDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
        params.setMultipart(false);
        //设置超时1分钟
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null reply leaves the current list as it is.
                if (result == null) {
                    return;
                }
                try {

                    // Cleared before parsing, so a reply that fails to parse leaves an empty list,
                    // and the catch still notifies the adapter so the view matches it.
                    listOrder.clear();
                    List<MoveBill> orderDatas = JSON.parseArray(result, MoveBill.class);
                    if (orderDatas != null) {
                        for (int i = 0; i < orderDatas.size(); i++) {
                            // Inserting each bill at index 0 reverses the server order: a reply A,
                            // B, C is shown as C, B, A.
                            listOrder.add(0, orderDatas.get(i));
                        }
                    }
                    orderAdapter.notifyDataSetChanged();
                    // Code 10 is handled as a no-op in myHandler.
                    myHandler.sendEmptyMessage(10);
                }catch (Exception ex) {
                    orderAdapter.notifyDataSetChanged();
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

    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();


        // Only the search button is routed here; search runs without calling validate.
        if (view.getId() == R.id.btn_search) {
            search();
        }
    }

    /**
     * Shared by every error dialog; it only dismisses.
     */
    final DialogInterface.OnClickListener listener_ok = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * its dialogs and toasts run there. Codes with no case are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Clears the list, re-enables the depot spinner and plays the yikuchenggong
                // sample.
                case 2:
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    spinner_depotname.setEnabled(true);
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4: // 保存成功
                    messageBox("保存成功");
                    break;
                case 10: // 查询成功
                    break;
                // Uses errMsg for both title and message; validate sends this code.
                case 999:

                    new AlertDialog.Builder(ActivityWarehouseMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", listener_ok).create().show();

                    break;

                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", listener_ok).create().show();
                    break;

                case 991:

                    new AlertDialog.Builder(ActivityWarehouseMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", listener_ok).create().show();
                    break;

                case 992:

                    new AlertDialog.Builder(ActivityWarehouseMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", listener_ok).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", listener_ok).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", listener_ok).create().show();
                    break;
                // The only dialog whose button does more than dismiss: it closes and then opens
                // the login screen through PopupUtil.
                case 995: //登陆超时
                    new AlertDialog.Builder(ActivityWarehouseMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMoveBill.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 both show errMsg as a toast, short and long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
    /**
     * Picker state shared by listener_date_range, which fills it from the tapped field, and
     * Datelistener, which overwrites it with the chosen date.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which date field opened the picker, so one Datelistener can serve both fields.
     */
    TextView textView_for_picker;

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;

            // Parses the tapped field's text with the same pattern initView used, so the dialog
            // opens on the date currently shown.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityWarehouseMoveBill.this, Datelistener, year, month, day).show();

        }
    };


}
