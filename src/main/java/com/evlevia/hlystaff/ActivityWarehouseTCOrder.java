/*
 * Shows a list of orders fetched from a depot server and filtered by a merge-area spinner, a
 * checkbox and a start/end date range. onCreate loads the sounds and builds the views, then
 * requests the area list. The server callbacks fill the shared lists and store any error text in
 * errMsg, then post a numeric code to myHandler. The handler refreshes the adapters, the spinner
 * or the count label, or shows a dialog. The search button and every date pick call loadOrder.
 * Tapping a row opens the detail screen with that order as JSON.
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
import android.widget.CheckBox;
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
import com.evlevia.hlystaff.adapter.TCOrderAdapter;
import com.evlevia.hlystaff.model.TCOrder;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the search button can route through onClick below; most other
 * controls get their own anonymous listeners.
 */
public class ActivityWarehouseTCOrder extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "TaishiMoveBill";
    private Spinner spinner_area;
    private ArrayAdapter<String> adapter_area;
    /**
     * Backs adapter_area by reference. Once initViewSpinner has run, index 0 holds the "请选择"
     * placeholder and real areas start at index 1.
     */
    private List<String> list_area = new ArrayList<String>();
    /**
     * The same list instance is handed to orderAdapter, so loadOrder clears and refills it in
     * place and then asks the handler (message 9) to notify the adapter.
     */
    private List<TCOrder> listOrder = new ArrayList<TCOrder>();

    /**
     * Shows the number of rows in listOrder; it is updated only by handler message 9.
     */
    TextView field_currentpcs;
    CheckBox chk_state;
    /**
     * The visible text is the only place the date range is kept: loadOrder and the date picker
     * both parse it back with the pattern "yy年MM月dd日".
     */
    TextView  txt_sdate,  txt_edate;

    SoundPool soundPool;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private TCOrderAdapter orderAdapter;

    /**
     * These hold the sample IDs returned by SoundPool.load. Only voiceIdChenggong and
     * voiceIdChongfusaomiao are played, by the handler.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;


    /**
     * Written by the network callbacks just before they post an error code, and read by the
     * handler's dialogs as their message or title.
     */
    public String errMsg;

     /**
      * The date TextView that opened the picker, so Datelistener knows which field to rewrite;
      * year, month and day hold the picker's current values.
      */
     TextView textView_for_picker;
     private int year;
     private int month;
     private int day;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_tcorder);

        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();
        loadArea();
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
        // Releasing the pool frees every loaded sample; the null check covers a pool that was
        // never built.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Builds a pool that plays at most one stream at a time on the music stream, then queues all
     * eight sound resources for loading at priority 1.
     */
    public void initSoundPool(){
        //创建SoundPool对象
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // SoundPool.load is asynchronous and the completion listener below is empty, so nothing
        // waits for loading to finish before play is called.
        soundPool = builder.build();
        //load(Context context, int resId, int priority)
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2  = soundPool.load(this, R.raw.ding2, 1);

        //使用setOnLoadCompleteListener方法，设置完成时监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete (SoundPool soundPool,int sampleId, int status){
            }
        });
    }




    /**
     * Wires the back button to finish(), the search button to onClick, and both date fields to the
     * shared range listener; each date field starts at today's date.
     */
    public void initView(){

        TextView at = (TextView) findViewById(R.id.btn_back);
        at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        chk_state = (CheckBox) findViewById(R.id.chk_state);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // This pattern must match the one loadOrder and listener_date_range use to parse the text
        // back into a Date.
        txt_sdate.setText( DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText( DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        initListview();
        initViewSpinner();
    }

    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the list changes only through loadOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The adapter is set on the inner ListView that the pull-to-refresh wrapper holds, not on
        // the wrapper itself.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new TCOrderAdapter(this,R.layout.item_warehouse_tcorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseTCOrder.this, ActivityWarehouseTCOrderDetail.class);
                // position is offset by one because of the pull-to-refresh header
                String msg = JSON.toJSONString(listOrder.get(i-1));
                // The whole order is passed to the detail screen as a fastjson string under the
                // "data" extra.
                intent.putExtra("data", msg);
                // Uses request code 1, but onActivityResult only defers to super, so the list is
                // not reloaded when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * Seeds the spinner with the placeholder and binds it to list_area. The selection, touch and
     * focus listeners do nothing, so choosing an area does not start a search.
     */
    private void initViewSpinner(){

        // loadArea later clears the list and re-adds this entry, which keeps the placeholder at
        // index 0.
        list_area.add("请选择");

        spinner_area  = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);

        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
                return false;
            }
        });

        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * Linear search returning the first index whose element equals Str, or -1 if there is none.
     * For example, ["请选择","A","B"] with "B" gives 2. A null element throws, because equals is
     * called on the element.
     */
    public int getArrayPostion(List<String> array, String Str){
        for(int i=0; i<array.size(); i++) {
            if( array.get(i).equals(Str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Posts the getDLAreaForMerger action with the session fields read through SPUtil. On success
     * it rebuilds list_area and sends 15. Error code "-502" sends 995 (login timeout), any other
     * failure 994, an exception while parsing 993, a network error 992 and a cancel 991.
     */
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "getDLAreaForMerger");
        params.addQueryStringParameter("userid",SPUtil.getUserName(ActivityWarehouseTCOrder.this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(ActivityWarehouseTCOrder.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseTCOrder.this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(ActivityWarehouseTCOrder.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseTCOrder.this)));
        params.addQueryStringParameter("client_os","android");

        params.setMultipart(false);
        // Connect timeout is 60000 ms, i.e. 60 seconds.
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body posts no message at all, so the screen gives no
                    // feedback in that case.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jsonobj = JSON.parseObject(result);
                            // Clearing and re-adding the placeholder keeps index 0 fixed and stops
                            // repeated loads from duplicating areas.
                            list_area.clear();
                            list_area.add("请选择");
                            // If "data" is absent, fastjson returns null here and data.size()
                            // throws; the catch block then reports it as 993.
                            JSONArray data = jsonobj.getJSONArray("data");
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    JSONObject jo = data.getJSONObject(i);
                                    list_area.add(jo.getString("Mergearea"));
                                }
                            }

                            // list_area is changed above, but the spinner learns of it only when
                            // the handler runs case 15.
                            myHandler.sendEmptyMessage(15);
                        }else {
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errcode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception ex) {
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {  }
        });
    }

    /**
     * Posts the GetproductOrder action with the session fields and the current filters. A success
     * replaces listOrder and sends 9; failures map to the same codes as in loadArea.
     */
    public void loadOrder() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetproductOrder");
        params.addQueryStringParameter("userid",SPUtil.getUserName(ActivityWarehouseTCOrder.this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(ActivityWarehouseTCOrder.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseTCOrder.this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(ActivityWarehouseTCOrder.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseTCOrder.this)));
        params.addQueryStringParameter("client_os","android");

        // A checked box sends isawbno=0 and an unchecked box sends 1.
        if(chk_state.isChecked()){
            params.addQueryStringParameter("isawbno","0");
        }else{
            params.addQueryStringParameter("isawbno","1");
        }
        // Sends the selected item's text, which is the placeholder "请选择" itself when no real area
        // is selected.
        params.addQueryStringParameter("mergeArea",spinner_area.getSelectedItem().toString());
        // Parses the field text with "yy年MM月dd日" and reformats it as "yy-MM-dd", so the two-digit
        // year, month and day carry over unchanged.
        params.addQueryStringParameter("sdate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd"));
        params.addQueryStringParameter("edate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd"));

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The orders sit under "Data" with a capital D, unlike the lowercase
                            // "data" key read in loadArea.
                            String data = jsonUtil.jsonReturnString(result, "Data");
                            // The list is cleared before parsing, so a parse failure leaves it
                            // empty rather than holding the old rows.
                            listOrder.clear();
                            List<TCOrder> list = JSON.parseArray(data, TCOrder.class);
                            // If parseArray returns null, addAll throws and the catch block
                            // handles it.
                            listOrder.addAll(list);
                            myHandler.sendEmptyMessage(9);
                        }else{
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if("-502".equals(errcode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    // Sending 9 before 993 redraws the now-empty list and resets the count, so the
                    // rows on screen match listOrder while the error dialog shows.
                    myHandler.sendEmptyMessage(9);
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity.
     * Every UI update from the network callbacks arrives here as a message code, and all dialogs
     * read the shared errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message paramAnonymousMessage)  {
            switch (paramAnonymousMessage.what)  {

                case 4:
                    messageBox("保存成功");
                    break;


                case 9:
                    // Redraws the rows from the refilled listOrder and shows its size, for example
                    // "12" after twelve orders load.
                    orderAdapter.notifyDataSetChanged();
                    field_currentpcs.setText(String.valueOf(listOrder.size()));
                    break;


                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    // Increments a persisted counter stored under "stockin_currentpcs", which
                    // defaults to 0; a stored value of 4 becomes 5 and is saved back.
                    Integer currentpcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0) + 1; //扫描数量
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", currentpcs, 1, true);
                    break;

                case 15:
                    adapter_area.notifyDataSetChanged();
                    // A size above 1 means at least one real area loaded; selecting index 1 picks
                    // the first one so the next search does not send the placeholder.
                    if (list_area.size() > 1) {
                        spinner_area.setSelection(1);
                    }
                    break;


                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;


                case 999:
                    new AlertDialog.Builder(ActivityWarehouseTCOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create()
                            .show();

                    break;

                case 11:
                    new AlertDialog.Builder(ActivityWarehouseTCOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("超数警告")
                            .setMessage("当前品番扫描数量已经超出来货单数量，请核实是否扫描错误！！！")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create()
                            .show();
                    break;

                // There is no break here, so -300 plays its sound and then falls through to show
                // the 990 dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseTCOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create()
                            .show();
                    break;


                case 991:
                    new AlertDialog.Builder(ActivityWarehouseTCOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create()
                            .show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseTCOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create()
                            .show();
                    break;

                // A parse exception (993) and a server-reported failure (994) share one dialog;
                // errMsg tells them apart.
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseTCOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create()
                            .show();
                    break;



                // Sent when the server returns "-502"; dismissing the dialog sends the user to the
                // login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseTCOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseTCOrder.this);
                                        }})
                            .create()
                            .show();
                    break;



                // Closes this screen once the user dismisses the success dialog.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseTCOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            finish();
                                        }})
                            .create()
                            .show();

                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void messageBox(String string){
        Toast.makeText(getApplicationContext(),string, Toast.LENGTH_SHORT).show();
    }


    /**
     * Only the search button is routed here; it reloads orders with the current filters.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()){
            case R.id.btn_search:
                loadOrder();
                break;
        }
    }

    /**
     * Always returns true; nothing in this class calls it.
     */
    public boolean validate(){

        return true;
    }


    /**
     * Remembers which date field was tapped, parses its text into year, month and day, and opens a
     * DatePickerDialog set to those values with Datelistener as its callback.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker =(TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));

            DatePickerDialog dateDialog = new DatePickerDialog( ActivityWarehouseTCOrder.this, Datelistener, year, month, day);
            dateDialog.show();
        }
    };
    /**
     * Copies the picked values into the fields, rewrites the tapped date field and calls loadOrder
     * at once, so each date change re-runs the search.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            ActivityWarehouseTCOrder.this.year = year;
            ActivityWarehouseTCOrder.this.month = monthOfYear;
            ActivityWarehouseTCOrder.this.day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // DatePicker months start at 0, so a picked month index of 2 is shown as 3.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
            loadOrder();
        }

    };
}
