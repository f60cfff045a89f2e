/*
 * Lists warehouse move bills for a depot and date range, and opens a bill's detail screen when it
 * is tapped. onCreate loads sounds and builds the views, then loadDepotname fills the depot
 * spinner from the server. Pressing search runs validate, then search, which maps the chosen depot
 * name to its code and loads the bills into listOrder. Network callbacks never touch dialogs
 * directly: they store text in errMsg and post a numeric code to myHandler, which shows the
 * matching toast or dialog. The start and end date fields share one picker listener, which tracks
 * the field being edited in textView_for_picker.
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

public class ActivityWarehouseMoveBillIn extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "MoveBillIn";

    /**
     * Pull-to-refresh wrapper whose inner ListView shows listOrder; pulling is disabled in
     * initListview.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list shared by reference with orderAdapter; search refills it and message 2 clears
     * it, each followed by notifyDataSetChanged.
     */
    private List<MoveBill> listOrder = new ArrayList<>();
    private WarehouseMoveBillAdapter orderAdapter;
    TextView txt_sdate,txt_edate;
    TextView textView_for_picker; //日期选择框TextView别名
    Button btn_search;
    /**
     * Last date taken from or set by the picker; month is zero-based, as DatePickerDialog uses it.
     */
    private int month, year, day;//时间截取参数
    private Spinner spinner_depotname;
    /**
     * Display names for the spinner, kept index-parallel with list_depotnameCode so position i in
     * one matches position i in the other.
     */
    private List<String> list_depotname = new ArrayList<String>();//目标仓库
    private List<String> list_depotnameCode = new ArrayList<String>();
    private ArrayAdapter<String> adapter_depotname;
    JsonUtil jsonUtil;
    /**
     * Text written by callbacks just before they post a code to myHandler, which reads it when the
     * message is handled.
     */
    public String errMsg;

    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load; zero until initSoundPool runs.
     */
    int voiceIdChenggong = 0,voiceIdBaocunChenggong = 0,voiceIdYikuChenggong = 0,voiceIdChongfusaomiao = 0,
            voiceIdmeiyoujilu = 0,voiceIdsaomiaoshibai = 0,voiceIdyisaomiao = 0,voiceIdBeep = 0,
            voiceIdDing = 0,voiceIdDing2 = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_move_bill_in);
        // Sounds and JsonUtil are set up before loadDepotname, whose callback uses jsonUtil.
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView must run before loadDepotname so that adapter_depotname exists when the request
        // callback calls notifyDataSetChanged.
        initView();
        loadDepotname();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pool holds loaded samples, so it is released with the activity.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        // One stream means a new play takes over from any sound still playing.
        spb.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Legacy music stream, so playback follows the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());
        soundPool = spb.build();
        // load works asynchronously; a play call made before a sample finishes loading may produce
        // no sound.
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
    public void initView(){
        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start date defaults to ten days before today and end date to today, both in the same
        // display pattern that search and the picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-10), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off pull gestures, so the list only changes through search or message 2.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets listOrder itself, not a copy, so later changes to listOrder show once
        // notifyDataSetChanged is called.
        orderAdapter = new WarehouseMoveBillAdapter(ActivityWarehouseMoveBillIn.this,
                R.layout.item_warehouse_move_bill, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseMoveBillIn.this, ActivityWarehouseMoveBillDetailIn.class);
                Bundle bundle = new Bundle();
                // The click position is one ahead of the list index, so position 1 opens
                // listOrder[0]; the six extras tell the detail screen which bill, its status,
                // houses and piece count.
                bundle.putString("moveno",listOrder.get(position-1).MoveNo);
                bundle.putInt("movestatus",listOrder.get(position-1).getMoveStatus());
                bundle.putString("oldhousename",listOrder.get(position-1).getOldHouseName());
                bundle.putString("newhousename",listOrder.get(position-1).getNewHouseName());
                bundle.putString("newhouseid",listOrder.get(position-1).getNewHouseID());
                bundle.putInt("piece",listOrder.get(position-1).getMoveNum());
                intent.putExtras(bundle);
                startActivity(intent);
                // Slide-in animation, applied right after startActivity.
                ActivityWarehouseMoveBillIn.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }
    /**
     * 关联控件
     */
    private void initViewSpinner() {
        spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);
        // The adapter wraps list_depotname, which is empty until the loadDepotname callback fills
        // it.
        adapter_depotname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_depotname);
        adapter_depotname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_depotname.setAdapter(adapter_depotname);
        spinner_depotname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_depotname.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
     * Checks each character with Character.isDigit and stops at the first non-digit: "12a" returns
     * false at index 2. An empty string returns true, and a null argument throws when length is
     * called.
     */
    public static boolean isNumeric(String str) {//判断是否为数字
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear search returning the first index whose element equals item, or -1 if none does; with
     * duplicate names the first one wins.
     */
    public int getArrayPostion(List<String> arr, String item) {
        for (int str = 0; str < arr.size(); ++str) {
            if (arr.get(str).equals(item)) {
                return str;
            }
        }
        return -1;
    }

    public void loadDepotname(){
        //通过userid获取仓库
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Asks the depot service for the depots of the user's area, sending the stored user, area,
        // token, device id and app version for identification.
        params.addQueryStringParameter("action","GetCargoNameForArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseMoveBillIn.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);  //有上传文件时使用multipart表单board
        // Sixty-second connect timeout, in milliseconds.
        params.setConnectTimeout(60000);
        x.http().post(params,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored, leaving the spinner as it was and showing
                    // no message.
                    if (result != null&&!result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jsonObj = JSON.parseObject(result);
                            // Both lists are cleared and refilled in one pass so their indexes
                            // stay paired: entry i adds its area to names and its HouseID to
                            // codes.
                            list_depotname.clear();
                            list_depotnameCode.clear();
                            JSONArray jsonArr = jsonObj.getJSONArray("data");
                            if(jsonArr.size()>0){
                                for(int i=0;i<jsonArr.size();i++){
                                    JSONObject js = jsonArr.getJSONObject(i);
                                    list_depotname.add(js.getString("area"));
                                    list_depotnameCode.add(js.getString("HouseID"));
                                }
                            }
                            // Refreshes the spinner even when the data array is empty, which
                            // leaves it with no choices.
                            adapter_depotname.notifyDataSetChanged();
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Code -502 means the token is no longer valid and leads to the login
                            // dialog (995); any other failure code shows the generic failure
                            // dialog (994).
                            if ("-502".equals(errcode)) {//自定义返回码-502，token失效，被挤下线
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, including a reply with no data array, end here and show the
                    // data-failure dialog.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures show the 992 dialog, cancellation the 991 dialog; both put
                // the exception text in errMsg first.
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public boolean validate() {
        // Rejects a missing selection, an empty name, or the placeholder entry, and shows a dialog
        // whose title and message are both errMsg.
        if (spinner_depotname.getSelectedItem() == null || spinner_depotname.getSelectedItem().toString().equals("") || spinner_depotname.getSelectedItem().toString().equals("请选择")) {
            errMsg="请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    public void search(){
        // Bill query on the warehouse service; the path is appended to the stored base URL.
        RequestParams params = new RequestParams(SPUtil.getURL_wms(getApplicationContext())+ "/HouseInterface.ashx");
        params.addQueryStringParameter("cmd","QueryMoveOrderData");
        // Turns the shown depot name into its code through the parallel lists: names [A, B] and
        // codes [H1, H2] with B selected give index 1 and send H2.
        params.addQueryStringParameter("HouseID",list_depotnameCode.get(getArrayPostion(list_depotname,spinner_depotname.getSelectedItem().toString())));
        // Display dates are parsed with the yy年MM月dd日 pattern and sent as yyyy-MM-dd at midnight;
        // the end date is also sent at midnight.
        params.addQueryStringParameter("StartDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd 00:00:00"));
        params.addQueryStringParameter("EndDate",DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd 00:00:00"));
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null reply leaves the previous list on screen.
                if(result==null){
                    return;
                }
                try {
                    // The list is cleared before parsing, so if parsing throws, the notify in the
                    // catch shows an empty list alongside the error dialog.
                    listOrder.clear();
                    List<MoveBill> listBill=JSON.parseArray(result,MoveBill.class);
                    if(listBill!=null){
                        for(int i=0;i<listBill.size();i++){
                            // Each bill is inserted at the front, which reverses the server order:
                            // a reply of [a, b, c] is shown as c, b, a.
                            listOrder.add(0,listBill.get(i));
                        }
                    }
                    orderAdapter.notifyDataSetChanged();
                    // Posted after the adapter update, so the list is already refreshed when the
                    // message is handled.
                    myHandler.sendEmptyMessage(10);
                } catch (Exception e) {
                    orderAdapter.notifyDataSetChanged();
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void messageBox(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // Records which date field was tapped, so the shared Datelistener writes the chosen
            // date back into that field.
            textView_for_picker = (TextView) v;
            // The current text is parsed three times with the same pattern to seed the picker with
            // the field's year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWarehouseMoveBillIn.this, Datelistener, year, month, day).show();
        }
    };
    //    date选择
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // The activity fields take the chosen values; the zero-based month gets one added when
            // the text is built, so March (2) is shown as 3.
            ActivityWarehouseMoveBillIn.this.year = year;
            ActivityWarehouseMoveBillIn.this.month = month;
            ActivityWarehouseMoveBillIn.this.day = day;
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            //在textView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created on the main thread when the activity is built, so messages from network callbacks
     * are handled on the UI thread. Each case reads errMsg at handling time, so a later callback
     * can replace the text before an earlier message is shown.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Validation dialog, raised by validate when no depot is chosen.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // Short and long toasts of errMsg, for codes 997 and 998.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://toast长时显示消息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Save-failure dialog, titled with its code.
                case 990://保存时错误消息
                    new AlertDialog.Builder(ActivityWarehouseMoveBillIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // Request cancelled, posted from either onCancelled callback.
                case 991://请求时onCancelled
                    new AlertDialog.Builder(ActivityWarehouseMoveBillIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // Request failed in transport, posted from either onError callback.
                case 992://请求时onError
                    new AlertDialog.Builder(ActivityWarehouseMoveBillIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // An exception while handling a reply; search and loadDepotname both post it from
                // their catch blocks.
                case 993://获取数据时异常
                    new AlertDialog.Builder(ActivityWarehouseMoveBillIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // The server answered but reported failure with a code other than -502.
                case 994://请求时返回失败
                    new AlertDialog.Builder(ActivityWarehouseMoveBillIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // Token expired: confirming closes the dialog and then opens the login screen
                // through PopupUtil.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWarehouseMoveBillIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {//登陆超时
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseMoveBillIn.this);
                                        }
                                    }).create().show();
                    break;
                // Save confirmation shown as a short toast.
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                // After a move the list is emptied, the depot spinner enabled again and the move
                // sound played.
                case 2://移库成功
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    spinner_depotname.setEnabled(true);
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_search:
                // 未选择仓库时不查询
                if (validate()) {
                    search();
                }
                break;
        }
    }
}
