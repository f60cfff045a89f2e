/*
 * Looks up an order by a scanned or typed number on the warehouse server, shows its header and
 * detail lines, and lets the user post a save for it. Scanning a barcode (Enter key) or pressing
 * search posts the number to the server. A successful reply is parsed into the order field and
 * handed to the UI through myHandler, which fills the header views and the detail list. Saving
 * posts the displayed take number with the stored user name and, on success, searches again so the
 * screen shows the new status. The network callbacks reach the UI only through the shared errMsg
 * and order fields plus a message code sent to myHandler, so errMsg must be written before the
 * code is sent.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.TaishiOrderDetailAdapter;
import com.evlevia.hlystaff.model.TaishiOrder;
import com.evlevia.hlystaff.model.TaishiOrderDetail;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener itself, so the search and save buttons share one onClick that
 * dispatches on the view id.
 */
public class ActivityTaishiOrderAdd extends AppCompatActivity implements View.OnClickListener {
    TextView field_takeno, field_gtmcno, field_orderstatus, field_piece,
            field_sourcecode, field_sourcename;
    Button btn_save,btn_search;
    private EditText field_scanbarcode;// 扫描条码
    private TextView field_scanresult;
    private TaishiOrderDetailAdapter orderAdapter; //自定义数据适配器
    private PullToRefreshListView mPullRefreshListView; //支持下拉刷新的列表控件
    /**
     * This is the list handed to the adapter, so showData and clearData change it in place instead
     * of assigning a new list.
     */
    private List<TaishiOrderDetail> listOrder = new ArrayList<TaishiOrderDetail>(); //数据源

    JsonUtil jsonUtil;
    /**
     * Each successful search reply replaces this object. It starts as an empty TaishiOrder, so
     * showData always has an object before the first reply.
     */
    private TaishiOrder order = new TaishiOrder();//要拣货的订单

    private static final String DEBUG_TAG = "TaishiMove";
    String scanBarcode = "";// 扫描出来得条码

    /**
     * Each voiceId field holds the sample id that SoundPool.load returns in initSoundPool, and
     * stays 0 until then; the play calls pass these ids.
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

    //弹出框提示信息
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_order_add);
        // Sounds and jsonUtil are set up before initView attaches listeners, because the key
        // listener plays a beep and the search callbacks parse with jsonUtil.
        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();
        // Focus starts in the barcode field so a scanner's keystrokes land there right away.
        field_scanbarcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SoundPool holds native audio resources; releasing it here frees every loaded sample when
        // the screen is destroyed.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public void initSoundPool(){
        // With one stream allowed, a new play call can take over the stream of a sound that is
        // still playing instead of mixing with it.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        // load is asynchronous. The returned id is usable at once, but playing a sample that has
        // not finished loading gives no sound.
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
        //返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        // Back simply finishes the activity; no data is saved or passed back.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_takeno= (TextView) findViewById(R.id.field_takeno);
        field_gtmcno= (TextView) findViewById(R.id.field_gtmcno);
        field_orderstatus= (TextView) findViewById(R.id.field_orderstatus);
        field_piece= (TextView) findViewById(R.id.field_piece);
        field_sourcecode= (TextView) findViewById(R.id.field_sourcecode);
        field_sourcename= (TextView) findViewById(R.id.field_sourcename);
        field_scanresult= (TextView) findViewById(R.id.field_scanresult);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so a scanner that sends Enter as a
                // down/up pair triggers one search, not two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)&& (event.getAction() == KeyEvent.ACTION_DOWN)) { //修改回车键功能
                    // Returning false on an empty field leaves Enter to the default handling, so
                    // no beep is played and no request is sent.
                    if("".equals(field_scanbarcode.getText().toString())){
                        return false;
                    }
                    //去掉扫描条码后的换行符
                    String barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    // Arguments are left and right volume 1, priority 1, loop 0 (play once) and
                    // rate 1 (normal speed).
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanresult.setText(barcode);
                    // search only starts an asynchronous request and already holds its own copy of
                    // the barcode, so clearing the field right after it is safe.
                    search(barcode);
                    field_scanbarcode.setText("");//清空
                    // Consuming the event stops the EditText from also inserting a newline.
                    return true;
                }
                // Every other key, and the key-up of Enter, falls through to normal handling.
                return false;
            }
        });

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);//注册监听
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);//注册监听

        initListview();
    }
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the widget acts only as a plain list container.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView listview = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(listview);//注册上下文菜单
        // The adapter is built on listOrder itself, which is why later updates fill that same
        // list.
        orderAdapter = new TaishiOrderDetailAdapter(this,R.layout.item_taishi_order_detail, listOrder);
        listview.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    //显示成功查询的数据
    public void showData(){
        field_takeno.setText(order.getTakeNo());
        field_gtmcno.setText(order.getGtmcNo());
        // Save starts out disabled and is turned on only for status null or "0", both labelled as
        // not yet opened. Statuses "1" and "2" leave it off, and any other value blanks the status
        // label.
        btn_save.setEnabled(false);
        if(order.getOrderStatus()==null){
            field_orderstatus.setText("未开单");
            btn_save.setEnabled(true);
        }else if(order.getOrderStatus().equals("0")){
            field_orderstatus.setText("未开单");
            btn_save.setEnabled(true);
        }else if(order.getOrderStatus().equals("1")){
            field_orderstatus.setText("已开单");
        }else if(order.getOrderStatus().equals("2")){
            field_orderstatus.setText("缺货单");
        }else{
            field_orderstatus.setText("");
        }
        // Piece is converted with String.valueOf because setText with a bare int would be read as
        // a string resource id.
        field_piece.setText(String.valueOf(order.getPiece()));
        field_sourcecode.setText(order.getSourceCode());
        field_sourcename.setText(order.getSourceName());
        // Clearing and refilling keeps the adapter's list reference. For example, an order with 3
        // detail lines leaves listOrder holding exactly those 3.
        listOrder.clear();
        listOrder.addAll(order.getOrderDetail());
        //设置订单状态，无状态时按未开单处理
        orderAdapter.orderStatus=order.getOrderStatus()==null ? 0 : Integer.valueOf(order.getOrderStatus());
        // The status is set before notifyDataSetChanged so the rows redraw with it. For example,
        // "1" becomes orderStatus 1 and null becomes 0.
        orderAdapter.notifyDataSetChanged();
    }
    //清空界面数据
    public void clearData(){
        // Resets the header views to a blank order whose status label reads not opened, and
        // empties the detail list.
        field_takeno.setText("");
        field_gtmcno.setText("");
        field_orderstatus.setText("未开单");
        field_piece.setText("");
        field_sourcecode.setText("");
        field_sourcename.setText("");
        listOrder.clear();
    }
    //查询订单数据
    public void search(String takeNo) {
        // 使用post方式传输
        RequestParams entity = new RequestParams(SPUtil.getURL_wms(getApplicationContext())
                + "/HouseInterface.ashx");
        // The take number travels in the query string even though the request is a POST; cmd
        // selects the server operation.
        entity.addQueryStringParameter("cmd", "QueryGTMCOrderByNo");
        entity.addQueryStringParameter("TakeNo", takeNo);
        entity.setMultipart(false);
        // 设置超时时间1分钟
        entity.setConnectTimeout(60 * 1000);

        // The connect timeout is 60 * 1000 = 60000 ms. Outcomes map to handler codes: 10 for a
        // parsed order, 994 for a failure the server reports, 993 for an exception while parsing,
        // 992 for a transport error and 991 for a cancellation.
        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply sends no message, so the screen keeps whatever it
                    // showed before.
                    if (result != null && !result.equals("")) {
                        //抽取得到Result内容
                        boolean flag = jsonUtil.jsonReturnBoolean(result,"Result");
                        if(flag){//成功返回
                            String data = jsonUtil.jsonReturnString(result,"CargoGtmcProOrderEntity");
                            //解析为订单对象
                            order = JSON.parseObject(data, TaishiOrder.class);
                            // If parsing yields null, the order field is left null and no message
                            // is sent, so showData does not run.
                            if (order != null) {
                                myHandler.sendEmptyMessage(10);
                            }
                        }else{//失败返回
                            // errMsg is written before the message is sent because the handler
                            // reads the field when the message is handled, not when it is sent.
                            errMsg=jsonUtil.jsonReturnString(result,"Message");
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Catches failures from JsonUtil or from fastjson's parse of the order data,
                    // including a reply that is not valid JSON.
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                // onError covers transport failures, including running past the 60 s connect
                // timeout.
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            //任务完成后执行
            @Override
            public void onFinished() {

            }
        });
    }
    //进行保存操作
    public void save(String takeNo) {
        // Save is disabled at once to block a second tap while the request is in flight;
        // onFinished turns it back on at the end.
        btn_save.setEnabled(false);
        // 使用post方式传输
        RequestParams entity = new RequestParams(SPUtil.getURL_wms(getApplicationContext())
                + "/HouseInterface.ashx");
        entity.addQueryStringParameter("cmd", "SaveGTMCImportData");
        entity.addQueryStringParameter("TakeNo", takeNo);
        // The user id sent to the server is the user name stored through SPUtil.
        entity.addQueryStringParameter("UserID", SPUtil.getUserName(ActivityTaishiOrderAdd.this));
        entity.setMultipart(false);
        // 设置超时时间
        entity.setConnectTimeout(60 * 1000);

        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                btn_save.setEnabled(true);
                try {
                    if (result != null && !result.equals("")) {
                        //抽取得到Result内容
                        boolean flag = jsonUtil.jsonReturnBoolean(result,"Result");
                        // On success no save message is shown; the follow-up search is what
                        // refreshes the screen.
                        if(flag){//成功返回后重新查询
                            // The search reloads the order by the take number now on screen, so
                            // the header, the list and the save button's state all follow the
                            // status the server returns.
                            search(field_takeno.getText().toString());
                        }else{//失败返回
                            // A refusal from the server goes through the same code 994 dialog as a
                            // failed search, with the server's Message text.
                            errMsg=jsonUtil.jsonReturnString(result,"Message");
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                btn_save.setEnabled(true);
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            //任务完成后执行
            @Override
            public void onFinished() {
                // onFinished runs after any outcome, so the button is enabled again even after a
                // cancellation.
                btn_save.setEnabled(true);
            }
        });
    }
    //合法性校验
    public boolean validate() {
        return true;
    }
    //弹框通知
    private void messageBox(String info) {
        Toast toast = Toast.makeText(getApplicationContext(), info,
                Toast.LENGTH_SHORT);
        toast.show();
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                // Empty input is ignored. Otherwise the typed text is searched as it stands,
                // without the newline stripping done for scans.
                if(field_scanbarcode.getText().toString().equals("")){
                    return;
                }
                search(field_scanbarcode.getText().toString());
                break;
            case R.id.btn_save:
                // Save needs a take number already shown by a successful search; with none on
                // screen the tap does nothing.
                if(field_takeno.getText().toString().equals("")){
                    return;
                }
                save(field_takeno.getText().toString());
                break;
            default:
                break;
        }
    }
    /**
     * The handler is created on the main thread while the activity is built, so it binds to the
     * main looper and handleMessage always runs on the UI thread, where views and dialogs may be
     * touched.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 10 and 99x are sent by the search and save callbacks. Codes 991 to 994 and 997
            // to 999 read errMsg only now, when the message is handled.
            switch (msg.what) {
                case 2:
                    // Code 2 plays a sound only and changes no view.
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    showData();
                    break;
                case 990:
                    // Code 990 shows errMsg in a dialog titled as a save failure; the OK button
                    // only dismisses it.
                    AlertDialog.Builder builder990 = new AlertDialog.Builder(
                            ActivityTaishiOrderAdd.this);
                    Dialog noticeDialog990 = builder990
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    noticeDialog990.show();
                    break;
                case 991:
                    // Code 991 comes from a cancelled request and shows the cancellation's
                    // message.
                    AlertDialog.Builder builder991 = new AlertDialog.Builder(
                            ActivityTaishiOrderAdd.this);
                    Dialog noticeDialog991 = builder991
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    noticeDialog991.show();
                    break;
                case 992:
                    // Code 992 comes from onError, so its text is the transport exception's
                    // message.
                    AlertDialog.Builder builder992 = new AlertDialog.Builder(
                            ActivityTaishiOrderAdd.this);
                    Dialog noticeDialog992 = builder992
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    noticeDialog992.show();
                    break;
                case 993:
                    // Codes 993 and 994 share a title. 993 carries an exception message from
                    // parsing, and 994 carries the Message text the server sent back.
                    AlertDialog.Builder builder993 = new AlertDialog.Builder(
                            ActivityTaishiOrderAdd.this);
                    Dialog noticeDialog993 = builder993
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    noticeDialog993.show();
                    break;
                case 994:
                    AlertDialog.Builder builder994 = new AlertDialog.Builder(
                            ActivityTaishiOrderAdd.this);
                    Dialog noticeDialog994 = builder994
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    noticeDialog994.show();
                    break;
                case 995:
                    // Code 995 ignores errMsg, and its OK button sends the user to the login
                    // screen after dismissing the dialog.
                    AlertDialog.Builder builder995 = new AlertDialog.Builder(
                            ActivityTaishiOrderAdd.this);
                    Dialog noticeDialog995 = builder995
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityTaishiOrderAdd.this);
                                        }
                                    }).create();
                    noticeDialog995.show();
                    break;
                case 997:
                    // Codes 997 and 998 both toast errMsg; only the toast length differs, short
                    // for 997 and long for 998.
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Code 999 uses errMsg as both the dialog's title and its message.
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            ActivityTaishiOrderAdd.this);
                    Dialog noticeDialog = builder
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    noticeDialog.show();
                    break;
            }
        }
    };
}
