/*
 * Shows the list of bills, lets the user pick an area and then a supplier, opens a bill's scan
 * screen on tap, and starts the add screen from a button. onCreate prepares the sounds and views,
 * then sends two independent server requests: loadArea fills the area spinner and loadOrder fills
 * the bill list. When message 15 selects or the user picks a real area, loadSupplier fills the
 * supplier spinner and a parallel list of supplier codes. The callbacks report the area and bill
 * results and all failures to myHandler as integer message codes, writing any text into the shared
 * errMsg field first. The handler turns each code into a list refresh, a sound, a toast or a
 * dialog.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.TaishiMoveOrderAdapter;
import com.evlevia.hlystaff.model.TaishiMoveOrder;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityTaishiMoveBill extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "TaishiMoveBill";
    /**
     * Entries shown by the area spinner, with the placeholder at index 0, added by initViewSpinner
     * and re-added by loadArea after each clear. The ArrayAdapter holds this same list, so it is
     * changed in place and then followed by notifyDataSetChanged rather than replaced.
     */
    private List<String> list_area=new ArrayList();
    private List<String> list_supplier=new ArrayList();
    /**
     * Supplier codes kept index-aligned with list_supplier: loadSupplier puts an empty code at
     * index 0 beside the placeholder, then each SourceCode at the same index as its SourceName, so
     * a supplier spinner position can index this list directly.
     */
    private List<String> list_supplierCode=new ArrayList();
    private ArrayAdapter<String> adapter_area,adapter_supplier;
    private Spinner spinner_area,spinner_supplier;

    private PullToRefreshListView mPullRefreshListView;
    private TaishiMoveOrderAdapter orderAdapter;
    /**
     * Bills handed to orderAdapter; loadOrder clears and refills this same list object, and
     * message 9 refreshes the adapter afterwards.
     */
    private List<TaishiMoveOrder> listOrder=new ArrayList();

    /**
     * Text for the next dialog or toast. Callbacks assign it just before sending a message, and
     * the handler reads it when it handles that message, not when the message was sent.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each is 0 until then, and the
     * handler passes them to soundPool.play.
     */
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0;

    String label_barcode = "";              //扫描条码
    String label_seq = "";               //扫描条码序号

    /**
     * Created with the no-argument Handler constructor while the activity is being constructed, so
     * it is bound to the main thread's looper and its dialogs and adapter refreshes run there.
     * Each message code selects one reaction; a code with no case does nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message myMsg) {
            AlertDialog ad;
            switch (myMsg.what) {
                case 1:
                    // Of all the dialog cases, only this one also calls finish() from its button,
                    // closing the screen once the user confirms the save.
                    new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 10:
                    // Arguments are sample ID, left volume 1, right volume 1, priority 1, loop 0
                    // and rate 1: full volume on both sides, played once, at normal speed.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // A running piece count kept in preferences: it is read with default 0 and
                    // written back plus one, so a missing value becomes 1 and a stored 4 becomes
                    // 5.
                    int currentNum = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    currentNum ++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", currentNum, 1, true);
                    break;
                case 9:
                    // Sent by loadOrder after listOrder has been cleared and refilled.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990://保存失败
                    // The title appends the message code to its text, so the user sees 990 in the
                    // heading and errMsg in the body.
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败"+myMsg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    ad.show();
                    break;
                case 999://错误提示
                    // Used by validate; errMsg fills both the title and the message.
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg )
                            .setMessage(errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    ad.show();
                    break;
                case 11:
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("超数警告")
                            .setMessage("当前品番扫描数量已经超出来货单数量，请核实是否扫描错误！！！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    ad.show();
                    break;
                case 995://错误代码-502，重新登陆
                    // The load callbacks send 995 when the server answers with error code -502;
                    // this is the only case whose button leads on to the login screen.
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityTaishiMoveBill.this);
                                }
                            })
                            .create();
                    ad.show();
                    break;
                case 994://获取数据失败
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    ad.show();
                    break;
                case 997://提示消息
                    // 997 and 998 differ only in toast length, short here and long below.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://提示消息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 991://服务器错误
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    ad.show();
                    break;
                case 992://服务器错误
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    ad.show();
                    break;
                case 993://json解析错误
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    ad.show();
                    break;
                case 15:
                    // Sent by loadArea once list_area is rebuilt. With at least one real area,
                    // size is above 1 and index 1 is selected, which fires the area listener and
                    // so loads suppliers; for example data A, B gives [placeholder, A, B] and
                    // selects A. With no areas the placeholder stays selected and no supplier
                    // request follows.
                    adapter_area.notifyDataSetChanged();
                    if(list_area.size()>1) {
                        spinner_area.setSelection(1);
                    }
                    break;
                case -300://重复扫描
                    // Plays the repeat-scan sound first, then shows errMsg in a dialog.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    ad = new AlertDialog.Builder(ActivityTaishiMoveBill.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990" )
                            .setMessage(errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    ad.show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: sounds and jsonUtil must exist before any callback uses them, and
        // initView must create the spinners and adapters before loadArea and loadOrder, whose
        // callbacks refresh them. The two requests are not chained, so their replies can arrive in
        // either order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_move_bill);

        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();
        loadArea();
        loadOrder();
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
        // soundPool is null only if initSoundPool never ran; release frees the loaded samples when
        // the screen is destroyed.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public void initSoundPool() {

        // One pool holds all eight sounds and allows a single stream, so at most one of them plays
        // at a time.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1); //maxStreams--允许同时播放的音频流的最大数量
        //AudioAttributes是一个封装音频各种属性的方法  
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性  
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes  
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //载入音频流，返回在池中的id  
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); //上下文、资源音频id（就是音频文件）、优先级  
        // Each load returns an ID that play later needs; all use priority 1.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        // The back control simply closes this screen.
        TextView tv_back=(TextView)findViewById(R.id.btn_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button btn_add=(Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(ActivityTaishiMoveBill.this,ActivityTaishiMoveBillAdd.class);
                // Request code 1; onActivityResult does nothing beyond the superclass, so
                // returning from the add screen leaves listOrder as last loaded.
                startActivityForResult(intent,1);
            }
        });

        // Both helpers run before onCreate calls loadArea and loadOrder, because the callbacks use
        // orderAdapter, adapter_area and adapter_supplier.
        initListview();
        clearData();
        initViewSpinner();
    }

    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off; the list changes only when loadOrder refills it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registered on the inner ListView, which is the view that actually holds the rows.
        registerForContextMenu(actualListView);  //注册context服务;
        orderAdapter = new TaishiMoveOrderAdapter(ActivityTaishiMoveBill.this,R.layout.item_taishi_inscan,listOrder);  //适配器
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(ActivityTaishiMoveBill.this,ActivityTaishiMoveBillScan.class);
                // The list's header row comes first, so the first bill is position 1.
                intent.putExtra("moveBillNo",String.valueOf(listOrder.get(position-1).getMoveNo()));
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    private void initViewSpinner(){
        // Seeds both lists with the placeholder, so at startup each spinner shows just that entry
        // and the first area selection does not load suppliers.
        list_area.add("请选择");
        list_supplier.add("请选择");

        spinner_area=(Spinner)findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                // Runs for every area selection, the placeholder included; only a non-null,
                // non-empty, non-placeholder entry triggers loadSupplier, which sends that entry
                // as mergearea.
                clearData();
                if(null!= spinner_area.getSelectedItem() && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")){
                    loadSupplier();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Returning false leaves the touch to the spinner, so it still opens normally.
        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Filled by loadSupplier; until an area is chosen it holds only the placeholder.
        spinner_supplier=(Spinner)findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                if(null!= spinner_supplier.getSelectedItem() && !spinner_supplier.getSelectedItem().toString().equals("")){
                    spinner_supplier.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Linear scan that returns the index of the first entry equal to group_code, or -1 when none
     * matches; for example ["请选择", "A", "B"] with "B" gives 2. An empty list or a null group_code
     * also gives -1, since equals(null) is false for every entry.
     */
    public int getArrayPostion(List<String> list_group,String group_code){
        int position=-1;
        for(int i=0;i<list_group.size();i++){
            if(list_group.get(i).equals(group_code)){
                position=i;
                break;
            }
        }
        return position;
    }

    public void clearData(){

    }
    public void loadArea() {
        // Every request carries the same identity parameters read through SPUtil and APPUtil:
        // user, dept area, token, device ID, app version code and OS; the action value picks the
        // server operation, and loadSupplier and loadOrder send the same set.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(ActivityTaishiMoveBill.this)));
        params.addQueryStringParameter("client_os","android");

        params.setMultipart(false);
        // 60000 ms, a one-minute connect timeout.
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends here without any message, so the area spinner
                    // keeps whatever it held before.
                    if(null!=result&&!result.equals("")){
                        // jsonReturnSuccess decides between the data path and the error path; on
                        // the error path the server's code and message are read from the same
                        // reply.
                        if(jsonUtil.jsonReturnSuccess(result)){
                            JSONObject jsonAll=JSON.parseObject(result);
                            list_area.clear();
                            // The placeholder goes back in first, so index 0 keeps its meaning and
                            // message 15 can rely on index 1 being the first real area.
                            list_area.add("请选择");
                            JSONArray dataJson=jsonAll.getJSONArray("data");
                            if(dataJson.size()>0){
                                for(int i=0;i<dataJson.size();i++){
                                    JSONObject jsonObject=dataJson.getJSONObject(i);
                                    // Each element's area field becomes one spinner entry, in
                                    // server order.
                                    list_area.add(jsonObject.getString("area"));
                                }
                            }

                            myHandler.sendEmptyMessage(15);
                        }else{
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // -502 is mapped to the login-timeout dialog 995; any other error code
                            // shows the server message under 994.
                            if("-502".equals(err_code)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing, such as a reply without a data array, is
                    // reported as 993 with the exception text.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to 992 and cancellations to 991, each with the exception
                // text.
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
    public void loadSupplier() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "getSourceNameForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(ActivityTaishiMoveBill.this)));
        params.addQueryStringParameter("client_os","android");
        // Sends the area text shown by the spinner; its only caller, the area listener, first
        // checks that this entry is a real area.
        params.addQueryStringParameter("mergearea",spinner_area.getSelectedItem().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(null!=result&&!result.equals("")){
                        if(jsonUtil.jsonReturnSuccess(result)){
                            // Unlike loadArea, this parses the data part returned by
                            // jsonReturnData rather than reading data from the whole reply.
                            String json_data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            list_supplier.add("请选择");
                            list_supplierCode.clear();
                            list_supplierCode.add("");
                            // The null check lets a missing array leave just the placeholder in
                            // both lists instead of throwing.
                            JSONArray dataJson= JSON.parseArray(json_data);
                            if(null!=dataJson&&dataJson.size()>0){
                                for(int i=0;i<dataJson.size();i++){
                                    list_supplier.add(dataJson.getJSONObject(i).getString("SourceName"));
                                    list_supplierCode.add(dataJson.getJSONObject(i).getString("SourceCode"));
                                }
                            }

                            // Refreshes the supplier spinner directly from the callback instead of
                            // through myHandler; the current selection index is not reset here.
                            adapter_supplier.notifyDataSetChanged();
                        }else{
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if("-502".equals(err_code)){
                                myHandler.sendEmptyMessage(995);
                            }else{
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }
    public void loadOrder() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Unlike the other two requests, this one sends no area or supplier, only the shared
        // identity parameters.
        params.addQueryStringParameter("action", "GetDataForBill");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(ActivityTaishiMoveBill.this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(ActivityTaishiMoveBill.this)));
        params.addQueryStringParameter("client_os","android");

        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(null!=result&&!result.equals("")){
                        if(jsonUtil.jsonReturnSuccess(result)){
                            String json_data = jsonUtil.jsonReturnData(result);
                            // listOrder is emptied before parsing. If parsing throws, the list
                            // stays empty, and the catch notifies the adapter and sends 993.
                            listOrder.clear();
                            // Each element of the data array is mapped onto a TaishiMoveOrder; an
                            // empty array leaves the list empty, and message 9 then shows no rows.
                            List<TaishiMoveOrder> stockInOrders = JSON.parseArray(json_data, TaishiMoveOrder.class);
                            listOrder.addAll(stockInOrders);

                            myHandler.sendEmptyMessage(9);
                        }else{
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if("-502".equals(err_code)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Refreshing here lets the adapter reflect the list after clear even though
                    // message 9 is never sent on this path.
                    orderAdapter.notifyDataSetChanged();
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
     * Checks only the supplier spinner: null, empty or the placeholder set errMsg, show the 999
     * dialog and return false; any real supplier returns true.
     */
    public boolean validate(){
        //检查supplier
        if(null==spinner_supplier.getSelectedItem()||spinner_supplier.getSelectedItem().toString().equals("")||spinner_supplier.getSelectedItem().toString().equals("请选择")){
            errMsg ="请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Nothing is read from the result here, whatever the request code.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void messageBox(String msg) {
        // Short toast, used by message 4.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_reset has a branch; any other view falls through to default and nothing
        // happens.
        switch (v.getId()) {
            case R.id.btn_reset:
                // Resets the stored count under taishi_inscan_currentpcs to 0.
                SPUtil.saveConfig(getApplicationContext(), "taishi_inscan_currentpcs", 0, 1, true);
                break;
            default:
                break;
        }

    }

}
