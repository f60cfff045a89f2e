/*
 * Lets a scanner operator look up a delivery order by its delivery number, fill in order number,
 * route, sheet count and group members, and move the order on the server from status 0 to 1 (Save)
 * and from 1 to 2 (signBack). Enter-key listeners on the text fields trim each scan, beep and pass
 * focus down a fixed chain. Scanning the delivery number also calls loadDeliverNoData, which
 * replaces the shared order field with the server's copy. Network failures are reported by setting
 * errMsg and sending a code to myHandler, which shows dialogs or redraws the form through
 * showData. The single order object is the state every step reads and writes, and showData is the
 * only place the save button's label and enabled state are set from its status.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.DeliveryOrder;
import com.evlevia.hlystaff.model.GroupUser;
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

/**
 * Implements View.OnClickListener so btn_save, btn_new and btn_user_delete can be wired to onClick
 * with `this`. A view keeps only one click listener, so the anonymous listener given to
 * btn_user_delete later in initView replaces this one for that button.
 */
public class ActivityTaishiDeliveryOrderSign extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ActivityTaishiInScan";

    /**
     * Shared between network callbacks, validation and myHandler: each failure path writes its
     * text here and then sends a message code, and the handler reads the field only when the
     * message runs. A second failure arriving before the first message is handled overwrites the
     * text the first dialog will show.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    Button btn_save,btn_new;
    private Spinner spinner_area,spinner_supplier;
    /**
     * Backing list of adapter_area. loadArea clears and refills this same instance and then
     * notifies the adapter, so it has to be changed in place rather than reassigned, or the
     * spinner would keep showing the old list.
     */
    private List<String> list_area = new ArrayList<>();
    private ArrayAdapter<String> adapter_area;
    private List<String> list_supplier = new ArrayList<>();
    private ArrayAdapter<String> adapter_supplier;
    /**
     * Codes parallel to list_supplier but without the placeholder, so spinner position p matches
     * code index p-1; for example position 1 gives index 0, "24050".
     */
    private List<String> list_supplierCode = new ArrayList<>();

    TextView field_inuser,field_indate,field_paidate,field_reindate,field_status;
    EditText field_delivery_no,field_orderno,field_total,field_route,field_usercode,field_groupuser;


    /**
     * The one order the screen edits. clearData and loadDeliverNoData replace the instance, while
     * the member scan, onClick, Save and the callbacks change it in place, and showData renders
     * whatever it holds at that moment.
     */
    private DeliveryOrder order = new DeliveryOrder();

    //语音播放
    SoundPool soundPool;
    /**
     * Scratch value shared by every Enter-key listener; it holds the latest scanned text with
     * newlines removed and only means something inside the listener that just set it.
     */
    String tmpBarcode;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that runs. Every
     * play call uses left and right volume 1, priority 1, no loop and normal rate.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_deliveryorder_sign);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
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
        // Frees the pool and its loaded samples once the screen is gone; the null check covers a
        // pool that was never built.
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Builds a pool limited to one stream, so at most one clip sounds at a time, routes it as
     * music-type audio, and loads the eight clips from res/raw.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //第一个参数Context,
        //第二个参数资源Id
        //第三个参数优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // load returns each id at once while decoding goes on in the background; this completion
        // listener is empty, so nothing waits for loading to finish before a clip is played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Finds the views and wires the scan chain delivery number, order number, route, total, member
     * code; then resets the form with clearData and sets up both spinners. clearData writes to
     * every field and button, so it can only run after all of them have been found.
     */
    public void initView() {

        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The operator field first shows the logged-in user, but clearData at the end of initView
        // overwrites it with the inuser value of a fresh order.
        field_inuser = (TextView)this.findViewById(R.id.field_inuser);field_inuser.setText(SPUtil.getUserName(this));
        field_indate = (TextView)this.findViewById(R.id.field_indate);
        field_paidate = (TextView)this.findViewById(R.id.field_paidate);
        field_reindate = (TextView)this.findViewById(R.id.field_reindate);
        field_status = (TextView)this.findViewById(R.id.field_status);

        // Wired to the activity here, but the listener set further down replaces it, so the delete
        // action lives in that anonymous listener and onClick has no case for this button.
        Button btn_user_delete = (Button) findViewById(R.id.btn_user_delete);btn_user_delete.setOnClickListener(this);

        btn_save = (Button) this.findViewById(R.id.btn_save);btn_save.setOnClickListener(this);
        btn_new = (Button) this.findViewById(R.id.btn_new);btn_new.setOnClickListener(this);


        field_delivery_no = (EditText)this.findViewById(R.id.field_delivery_no);
        // Hides the soft keyboard whenever focus enters or leaves this field, since input comes
        // from the scanner; the member code field gets an identical listener.
        field_delivery_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View mView, boolean isFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
            }
        });
        // A scan ends with Enter: on key-down the text is stripped of newline characters, written
        // back, a beep plays and focus moves on. An empty field returns false, so the key is left
        // to default handling. Only this field also calls loadDeliverNoData, which reads
        // field_delivery_no itself, so the cleaned text has to be written back before that call.
        field_delivery_no.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if("".equals(field_delivery_no.getText().toString())) {
                    return false;
                }
                tmpBarcode = field_delivery_no.getText().toString().replaceAll("\n","");
                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                field_delivery_no.setText(tmpBarcode);
                field_orderno.requestFocus();
                loadDeliverNoData();
                return true;
            }
            return false;
        }
    });

        field_orderno = (EditText)this.findViewById(R.id.field_orderno);
        // Same scan step as the delivery number but without a server lookup; focus passes to
        // route, route passes to total, and total passes to the member code field.
        field_orderno.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_orderno.getText().toString())) {
                        return false;
                    }
                    tmpBarcode = field_orderno.getText().toString().replaceAll("\n","");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_orderno.setText(tmpBarcode);
                    field_route.requestFocus();
                    return true;
                }
                return false;
            }
        });

        field_route = (EditText)this.findViewById(R.id.field_route);
        field_route.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_route.getText().toString())) {
                        return false;
                    }
                    tmpBarcode = field_route.getText().toString().replaceAll("\n","");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_route.setText(tmpBarcode);
                    field_total.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // The total stays text here; volidate later parses it as an int and rejects anything below
        // 1, such as "0".
        field_total = (EditText)this.findViewById(R.id.field_total);
        field_total.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_total.getText().toString())) {
                        return false;
                    }
                    tmpBarcode = field_total.getText().toString().replaceAll("\n","");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_total.setText(tmpBarcode);
                    field_usercode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        field_usercode = (EditText)this.findViewById(R.id.field_usercode);
        field_usercode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View mView, boolean isFocus) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    });
        // Member badges are read as name/tel. The beep plays before the format check, so a code
        // without a slash still beeps, then shows the 999 dialog and stays in the field for
        // correction.
        field_usercode.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if("".equals(field_usercode.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    tmpBarcode = field_usercode.getText().toString().replaceAll("\n","");
                    field_usercode.setText(tmpBarcode);
                    if(!tmpBarcode.contains("/")) {
                        errMsg = "组员二维码不正确！！！";
                        myHandler.sendEmptyMessage(999);
                        return true;
                    }else {
                        // split with limit -1 keeps empty trailing parts: "Li/139" gives name "Li"
                        // and tel "139", "Li/" gives tel "", and "a/b/c" keeps only "a" and "b".
                        String name = tmpBarcode.split("/", -1)[0];
                        String tel = tmpBarcode.split("/", -1)[1];

                        // A member is added only if no existing entry has both the same name and
                        // the same tel, so rescanning a badge does not duplicate it, while the
                        // same name with another tel counts as a new member.
                        boolean isExist = false;
                        for(int i=0 ;i<order.getGroupUser().size();i++){
                            if(order.getGroupUser().get(i).name.equals(name) && order.getGroupUser().get(i).tel.equals(tel)) {
                                isExist = true;
                            }
                        }
                        if(!isExist) {
                            order.getGroupUser().add(new GroupUser(name, tel));
                        }


                        // Rebuilds the whole box from the list with a newline after every entry.
                        // showData builds the same text with CRLF and trims the last separator, so
                        // the two renderings differ only in line endings and the trailing break.
                        String groupUsers = "";
                        for(int i=0 ;i<order.getGroupUser().size();i++){
                            groupUsers += order.getGroupUser().get(i).name + "/" + order.getGroupUser().get(i).tel + "\n";
                        }

                        field_groupuser.setText(groupUsers);

                        // Clearing the input readies it for the next badge; the member now lives
                        // only in order and in the member box.
                        field_usercode.setText("");

                    }
                    return true;
                }
                return false;
            }
        });
        field_groupuser =(EditText)this.findViewById(R.id.field_groupuser);
        btn_user_delete = (Button) findViewById(R.id.btn_user_delete);
        // Clears the model's member list and the text box together, keeping volidate, which checks
        // the text, and Save, which sends the list, in step.
        btn_user_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order.groupUser.clear();
                field_groupuser.setText("");
            }
        });

        clearData();
        initViewSpinner();
    }

    /**
     * Starts a blank order and redraws it. This runs on first display, on New, and on every area
     * selection event, so any unsaved scans and members are dropped each time.
     */
    public void clearData() {
        order = new DeliveryOrder();
        showData();

    }

    /**
     * Copies every displayed field from order. Statuses 2 and 1 get their own labels, and any
     * other value shows the not-dispatched label.
     */
    public void showData() {
        field_delivery_no.setText(order.getDeliveryNo());
        field_orderno.setText(order.getOrderNo());
        field_total.setText(order.getTotal());
        field_route.setText(order.getRoute());

        field_inuser.setText(order.getInuser());
        field_indate.setText(order.getIndate());
        field_paidate.setText(order.getPddate());
        field_reindate.setText(order.getReIndate());

        if(order.getStatus() == 2){
            field_status.setText("已交单");
        }else  if (order.getStatus() == 1){
            field_status.setText("已派单");
        }else {
            field_status.setText("未派单");
        }
        // With two members A/1 and B/2 the loop yields "A/1\r\nB/2\r\n", and the substring drops
        // the last two characters, giving "A/1\r\nB/2". With no members the string stays empty and
        // the trim is skipped, so substring never gets a negative end.
        String groupUsers = "";
        for(int i=0; i< order.getGroupUser().size();i++) {
            groupUsers += order.getGroupUser().get(i).getName() + "/" + order.getGroupUser().get(i).getTel() + "\r\n";
        }
        if(!groupUsers.equals("")) {
            groupUsers = groupUsers.substring(0, groupUsers.length() - 2);
        }
        field_groupuser.setText(groupUsers);

        // The button follows the status: 0 saves through Save, 1 hands in through signBack, and 2
        // is final and disabled. Any other status leaves the button as it was.
        switch (order.getStatus()){
            case 0:
                btn_save.setText("确认派单");btn_save.setEnabled(true);
                break;
            case 1:
                btn_save.setText("交单");btn_save.setEnabled(true);
                break;
            case 2:
                btn_save.setText("已交单");btn_save.setEnabled(false);
                break;
        }

    }

    /**
     * Supplier items are added before their adapter is built, so that spinner starts filled. Area
     * items arrive later from loadArea into the list instance this adapter already holds.
     */
    private void initViewSpinner() {
        initSupplierData();
        this.spinner_area = (Spinner) this.findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_area.setAdapter(adapter_area);
        this.spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every area selection event discards the current order through clearData before
                // anything else runs.
                clearData();
                if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });

        // Returning false leaves the touch to the spinner, so it still opens its drop-down; the
        // same holds for the supplier spinner below.
        this.spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        this.spinner_supplier = (Spinner) this.findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_supplier.setAdapter(adapter_supplier);
        this.spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });

        this.spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Index 0 of list_supplier is the placeholder that volidate rejects. Each later name is paired
     * with the code added on the same line, which gives the off-by-one mapping noted at
     * list_supplierCode.
     */
    public void initSupplierData(){
        list_supplier.add("请选择");
        list_supplier.add("泽克梭");list_supplierCode.add("24050");
        list_supplier.add("哈曼");list_supplierCode.add("3332A");
        list_supplier.add("丰田合成");list_supplierCode.add("34010");
        list_supplier.add("那美刚");list_supplierCode.add("54070");
        list_supplier.add("津田");list_supplierCode.add("5418A");
        list_supplier.add("日柯斯");list_supplierCode.add("54160");
        list_supplier.add("宁波福尔达");list_supplierCode.add("23130");
        list_supplier.add("斯泰必鲁斯");list_supplierCode.add("33150");
        list_supplier.add("长华长盛");list_supplierCode.add("53030");
        list_supplier.add("思琵爱");list_supplierCode.add("83120");
        list_supplier.add("电装天电子");list_supplierCode.add("3404B");
        list_supplier.add("布施螺子");list_supplierCode.add("43050");
        list_supplier.add("斯凯孚");list_supplierCode.add("5180");
        list_supplier.add("宁波永佳");list_supplierCode.add("23070");
        list_supplier.add("苏州博世");list_supplierCode.add("53030");
    }

    /**
     * Asks the depot endpoint for the areas available to the user. Identity, token, device id and
     * app version travel as query parameters on a non-multipart POST, with a connect timeout of
     * 1000 * 60 = 60000 ms.
     */
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token",SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);//设置链接超时时间

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result){
                try {
                    if (result != null && !result.equals("")) {
                        boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                        if (isSuccess) {
                            JSONObject jsonObject=JSON.parseObject(result);
                            // The list is rebuilt from scratch with the placeholder first, so a
                            // response with an empty data array leaves only the placeholder.
                            list_area.clear();
                            list_area.add("请选择");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if(jsonArray.size()>0){
                                for (int i=0;i<jsonArray.size();i++){
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    list_area.add(jsonObject1.getString("area"));
                                }
                            }
                            adapter_area.notifyDataSetChanged();
                        } else {
                            // Error code -502 goes to 995, which offers the way back to login;
                            // every other server failure goes to the generic 994 dialog with the
                            // server's message. A null or empty response does nothing at all.
                            String ERRCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(ERRCode)) {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to 992 and cancellations to 991, each carrying the
                // exception's message; the later requests use the same mapping.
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
     * Looks up an existing order by the delivery number currently in the field. The number goes in
     * a JSON body {"DeliveryNo": ...}, while the credentials stay in the query string as in
     * loadArea.
     */
    public void loadDeliverNoData() {
        RequestParams params = new RequestParams(SPUtil.getURL_Taishi(getApplicationContext()));
        params.addQueryStringParameter("action", "SearchIncomingOrder");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token",SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        JSONObject body = new JSONObject();
        body.put("DeliveryNo", field_delivery_no.getText().toString());
        String str = body.toJSONString();

        params.setBodyContent(str);
        params.setMultipart(false);

        params.setConnectTimeout(1000 * 60);//设置链接超时时间
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        boolean isSuccess = jsonUtil.jsonReturnSuccess(result);

                        if (isSuccess) {
                            // A success with an empty DeliveryNote leaves the form untouched and
                            // sends no message, so the operator gets no feedback beyond the scan
                            // beep.
                            String DeliveryNote = jsonUtil.jsonReturnStr(result, "DeliveryNote");
                            if (DeliveryNote != null && !DeliveryNote.equals("")) {
                                String Users = jsonUtil.jsonReturnStr(result, "Users");
                                DeliveryOrder order = JSON.parseObject(DeliveryNote,DeliveryOrder.class);
                                List<GroupUser> users = JSON.parseArray(Users,GroupUser.class);
                                // The local variable shadows the field, hence the qualified name.
                                // The member list parsed from the note is replaced by the separate
                                // Users array, and message 12 then redraws the form through the
                                // handler.
                                ActivityTaishiDeliveryOrderSign.this.order = order;
                                ActivityTaishiDeliveryOrderSign.this.order.getGroupUser().clear();
                                ActivityTaishiDeliveryOrderSign.this.order.getGroupUser().addAll(users);
                                myHandler.sendEmptyMessage(12);
                            }
                        } else {
                            String ERRCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(ERRCode)) {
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

    public void loadSupplier(){

    }

    @Override
    public void onClick(View view) {
        new Intent();
        switch (view.getId()) {
            case R.id.btn_save:
                if(order.getStatus() == 1){
                    signBack();
                }
                if(order.getStatus() == 0 && volidate()){
                    // Status and operator are set just before Save so that its synchronous JSON
                    // snapshot of order carries them.
                    order.setStatus(1);
                    order.setInuser(SPUtil.getUserName(this));
                    Save();
                    // Status 1 is only sent in the request; it is kept locally once the server confirms.
                    order.setStatus(0);
                }
                break;
            case R.id.btn_new:
                clearData();
                break;
            // Stores 0 under the key taishi_inscan_currentpcs.
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(), "taishi_inscan_currentpcs", 0,1,true);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which sets errMsg and shows the
     * 999 dialog: supplier chosen, delivery number, order number, route, a total of at least 1,
     * and non-empty member text.
     */
    public boolean volidate(){
        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_delivery_no.getText().toString().equals("")) {
            errMsg = "出货单号不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_orderno.getText().toString().equals("")) {
            errMsg = "订单号不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_route.getText().toString().equals("")) {
            errMsg = "线路不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The empty test comes first, so parseInt never sees ""; values such as "0" or "-2" parse
        // and then fail the below-1 check.
        if (field_total.getText().toString().equals("") || Integer.parseInt(field_total.getText().toString())<1) {
            errMsg = "张数不能位0！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // This checks the text box, not order's member list. The scan listener and the delete
        // button keep both in step, but typing into the box does not change the list.
        if (field_groupuser.getText().toString().equals("")) {
            errMsg = "组员不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return  true;
    }

    /**
     * Copies the form into order, stamps indate, and posts the whole order as JSON to the
     * IncomingOrder action. The factory name sent is the supplier's display text, not its code.
     */
    public void Save() {
        RequestParams params = new RequestParams(SPUtil.getURL_Taishi(getApplicationContext()));
        params.addQueryStringParameter("action", "IncomingOrder");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token",SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        order.setFactoryName(spinner_supplier.getSelectedItem().toString());
        order.setDdeliveryNo(field_delivery_no.getText().toString());
        order.setOrderNo(field_orderno.getText().toString());
        order.setTotal(field_total.getText().toString());
        order.setRoute(field_route.getText().toString());

        order.setIndate(DateUtil.format(new Date()));

        // Serialization happens here, before the request leaves, so the status reset that onClick
        // makes right after Save returns does not reach the body.
        String str = JSONObject.toJSON(order).toString();
        params.setBodyContent(str);
        params.setMultipart(false);

        params.setConnectTimeout(1000 * 60);//设置链接超时时间
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        boolean isSuccess = jsonUtil.jsonReturnSuccess(result);

                        if (isSuccess) {
                            jsonUtil.jsonReturnData(result);

                            // On success the local copy is moved to dispatched: indate and pddate
                            // both become the current time and status becomes 1. Message 1 then
                            // shows the success dialog and redraws the form, which switches the
                            // button to hand-in.
                            order.setIndate(DateUtil.format(new Date()));
                            order.setPddate(DateUtil.format(new Date()));
                            order.setStatus(1);

                            myHandler.sendEmptyMessage(1);
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        } else {
                            String ERRCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(ERRCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if("-300".equals(ERRCode)){
                                myHandler.sendEmptyMessage(-300);
                            }else {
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
     * Sends only the delivery number in the field to the ReIncomingOrder action. On success it
     * stamps reIndate, sets status 2 and shows the success dialog, after which showData disables
     * the save button.
     */
    public void signBack() {
        RequestParams params = new RequestParams(SPUtil.getURL_Taishi(getApplicationContext()));
        params.addQueryStringParameter("action", "ReIncomingOrder");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token",SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        JSONObject body = new JSONObject();
        body.put("DeliveryNo", field_delivery_no.getText().toString());
        String str = body.toJSONString();
        params.setBodyContent(str);

        params.setMultipart(false);

        params.setConnectTimeout(1000 * 60);//设置链接超时时间
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        boolean isSuccess = jsonUtil.jsonReturnSuccess(result);

                        if (isSuccess) {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                            order.setReIndate(DateUtil.format(new Date()));
                            order.setStatus(2);

                            myHandler.sendEmptyMessage(1);
                        } else {
                            String ERRCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(ERRCode)) {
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
     * Runs only the supplier check from volidate and reports through the same 999 dialog.
     */
    public  boolean validate(){
        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return  true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created while the activity is constructed, so its messages run on that thread. Callbacks and
     * validation send codes here instead of touching views themselves: 1 shows the success dialog,
     * 12 redraws, -300 and 990 to 994 show error dialogs, 995 handles login timeout, 997 and 998
     * show toasts, and 999 shows validation alerts.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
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
                case 1:
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })

                            .create().show();

                    // show() does not block, so showData runs at once and the form updates behind
                    // the dialog; pressing OK then closes the screen with finish().
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    // Reads the stockin_currentpcs counter with default 0, adds one and stores it
                    // back; for example 4 becomes 5.
                    int currentpcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    currentpcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", currentpcs, 1, true);

                    break;
                case 12:
                    showData();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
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
                case 991:
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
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
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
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
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })

                            .create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // OK on the login-timeout dialog hands control to
                                    // PopupUtil.jumpLoginActivity after closing the dialog.
                                    PopupUtil.jumpLoginActivity(ActivityTaishiDeliveryOrderSign.this);
                                }
                            })

                            .create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityTaishiDeliveryOrderSign.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })

                            .create().show();
                    break;
            }
        }
    };
}
