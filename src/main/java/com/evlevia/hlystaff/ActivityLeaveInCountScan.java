/*
 * Turns barcode scans into server count-scan requests and shows the results as a growing list.
 * Each Enter in the scan field, or each press of Save, posts the barcode together with the pass
 * picked in the spinner and three 0/1 flags set by checkboxes. A success appends the first
 * returned row to the list, shows the server's total and increments a scan counter kept in SPUtil,
 * so the counter survives restarts. The pass choices are loaded from the server once at start.
 * Every failure path stores its text in errMsg and posts a numeric code to myHandler, which shows
 * the matching dialog.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.LeaveInCountScanAdapter;
import com.evlevia.hlystaff.model.LeaveInCountScan;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener itself so the Save and Reset buttons share one onClick that
 * dispatches on the view id.
 */
public class ActivityLeaveInCountScan extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ActivityLeaveInCountScan";
    private ArrayAdapter<String> adapter_pass;
    EditText field_scanbarcode;
    Button btn_Save;
    Button btn_reset;
    CheckBox chk_del;
    CheckBox chk_onlysave;
    CheckBox chk_checktoarea;
    JsonUtil jsonUtil;
    /**
     * Text of the most recent failure. Each error path writes it just before posting a code to
     * myHandler, and the dialog reads it only when that message is handled.
     */
    public String errMsg;
    TextView field_totalpcs;
    TextView field_currentpcs;
    /**
     * Server-reported total from the last successful CountScan response. Save's callback stores it
     * here, and handler case 3 (and case 4) copies it into field_totalpcs.
     */
    String totalpcs="";
    /**
     * The del, onlysave and checktoarea flags are sent verbatim as query parameters. Each is "0"
     * or "1" and changes only through its checkbox listener, so these defaults apply until the
     * user toggles the box.
     */
    String del="0";
    String onlysave="1";
    String checktoarea="1";
    private LeaveInCountScanAdapter orderAdapter;
    private Spinner spinner_pass;
    /**
     * Backing list shared with orderAdapter. Save's callback appends rows to it, but the list only
     * redraws once handler case 3 calls notifyDataSetChanged.
     */
    private List<LeaveInCountScan> listOrder = new ArrayList<LeaveInCountScan>();
    private PullToRefreshListView mPullRefreshListView;
    LeaveInCountScan stock = new LeaveInCountScan();
    SoundPool soundPool;//声音播放池
    int voiceIdChenggong=0;//成功
    int voiceIdChongfusaomiao=0;//重复扫描
    int voiceIdmeiyoujilu=0;//没有记录
    int voiceIdsaomiaoshibai=0;//扫描失败
    int voiceIdyisaomiao=0;//已扫描
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int YnPrint=0;
    private UsbManager usbManager;
    private PendingIntent mPermissionIntent;
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private String usbName;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * Backing list of adapter_pass. Index 0 always holds the 全部 entry, added by initViewSpinner
     * and again by loadPass right after it clears the list.
     */
    private List<String> list_pass=new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaveincountscan);
        // jsonUtil and the sound pool are created before initView because the requests and the
        // scan listener set up there use them.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
    }

    /**
     * Wires the checkboxes, counters, buttons and scan field. It builds the spinner before calling
     * loadPass so that its callback has adapter_pass to notify, and binds the list last.
     */
    public void initView()
    {
        // Each checkbox listener maps checked to "1" and unchecked to "0" in its flag field. Save
        // reads the fields at send time, so a toggle affects only later requests.
        CheckBox chk = (CheckBox) this.findViewById(R.id.chk_del);
        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked)
                {
                    del="1";
                }
                else
                {
                    del="0";
                }
            }
        });

        CheckBox chk1 = (CheckBox) this.findViewById(R.id.chk_checktoarea);
        chk1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked)
                {
                    checktoarea="1";
                }
                else
                {
                    checktoarea="0";
                }
            }
        });

        CheckBox chk2 = (CheckBox) this.findViewById(R.id.chk_onlysave);
        chk2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked)
                {
                    onlysave="1";
                }
                else
                {
                    onlysave="0";
                }
            }
        });

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // The server total starts at 0 here and is replaced only after a successful scan response.
        field_totalpcs.setText("0");
        // The scan counter is read back from SPUtil with 0 as the default, so it carries across
        // activity restarts until Reset clears it. For example, a stored 12 shows as 12 when the
        // screen opens.
        int currentpcs=SPUtil.readInt(getApplicationContext(),"LeaveInCountScan_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(currentpcs));

        btn_reset = (Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        btn_Save = (Button)findViewById(R.id.btn_Save);
        btn_Save.setOnClickListener(this);

        field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new android.view.View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is acted on, so the matching key-up does not send a
                // second request.
                if (keyCode == event.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The emptiness test runs before stripping, so a field holding only spaces
                    // passes it and is then sent as an empty barcode.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    } else {
                        // Beeps at once to confirm the read, before the request result is known.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Removes the newlines, spaces and carriage returns that the input may
                        // carry, so save sends the bare code; for example "AB 12\r\n" becomes
                        // "AB12".
                        field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ""));
                        field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll(" ",""));
                        field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\r", ""));
                        save();
                        // Returning true consumes the Enter so the EditText does not insert it.
                        // Any other key is left to default handling.
                        return true;
                    }
                }
                return false;
            }
        });

        initViewSpinner();

        //先获取列表说明
        loadPass();
        initListview();
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {
            // Save sends whatever is in the scan field, the same request that the Enter key
            // triggers.
            case R.id.btn_Save:
                save();
                break;

            case R.id.btn_reset:
                // Reset zeroes only the persisted scan counter and its label. The list and the
                // shown server total stay unchanged.
                SPUtil.saveConfig(getApplicationContext(),"LeaveInCountScan_currentpcs", 0,1,true);
                field_currentpcs.setText(String.valueOf(0));
                break;
        }


    }

    /**
     * Asks the server for the pass values and rebuilds list_pass as 全部 followed by each item's
     * pass field. For example, data [{pass:P1},{pass:P2}] gives 全部, P1, P2. Failures go through
     * the same handler codes that save uses.
     */
    public void loadPass() {
        // All parameters go in the query string of a POST to the SPUtil base URL. The user, area,
        // token, device id and app version identify the caller, and the connect timeout is 60000
        // ms, that is 60 seconds.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "getpass");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // A null or empty body is ignored: no dialog is shown and the spinner keeps
                    // its previous entries.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject json = JSON.parseObject(result);
                            // Clearing before re-adding keeps repeated loads from duplicating
                            // entries, and 全部 goes back in first so it stays at index 0.
                            list_pass.clear();
                            list_pass.add("全部");
                            JSONArray jsonlogin = json.getJSONArray("data");
                            if (jsonlogin.size() > 0) {
                                for (int i = 0; i < jsonlogin.size(); i++) {
                                    JSONObject item = jsonlogin.getJSONObject(i);
                                    list_pass.add(item.getString("pass"));
                                }
                            }
                            // The spinner's adapter wraps list_pass itself, so notifying it is
                            // enough to show the new entries.
                            adapter_pass.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code -502 is routed to 995, the login-timeout dialog that
                            // sends the user to the login screen. Every other server error goes to
                            // 994.
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A parse failure, such as the data array being absent, lands here and shows
                    // the 993 dialog with the exception message.
                    errMsg=ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures show dialog 992 and cancellations show 991, each with the
                // exception's message.
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sends the scan field as one CountScan request with the selected pass and the three flags,
     * all read at call time. On success the first data row is added to listOrder, totalpcs is
     * updated and handler case 3 refreshes the screen.
     */
    public void save() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "CountScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // list_pass has 全部 at index 0 before the adapter is attached, so the spinner has a
        // selected item to send even before loadPass answers.
        params.addQueryStringParameter("pass",spinner_pass.getSelectedItem().toString());
        params.addQueryStringParameter("barcode", field_scanbarcode.getText().toString());
        params.addQueryStringParameter("del", del);
        params.addQueryStringParameter("onlysave", onlysave);
        params.addQueryStringParameter("checktoarea", checktoarea);
        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // As in loadPass, an empty body does nothing, and the barcode stays in the
                    // field.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // totalpcs is taken from the top level of the response, separately
                            // from the data array.
                            totalpcs = jsonUtil.jsonReturnString(result, "totalpcs");
                            JSONObject json = JSON.parseObject(result);
                            // data is read as a string and parsed again as an array. Only its
                            // first element becomes a row; any further elements are ignored.
                            JSONArray resultContent = JSON.parseArray(json.getString("data"));
                            if (resultContent.size() > 0) {
                                JSONObject item = resultContent.getJSONObject(0);
                                // The row copies barcode, awbno, passget (stored as pass), pcs,
                                // fdep, fdest and area from that first item; a missing key comes
                                // through as null.
                                LeaveInCountScan itemData = new LeaveInCountScan();
                                itemData.setbarcode(item.getString("barcode"));
                                itemData.setawbno(item.getString("awbno"));
                                itemData.setpass(item.getString("passget"));
                                itemData.setpcs(item.getString("pcs"));
                                itemData.setfdep(item.getString("fdep"));
                                itemData.setfdest(item.getString("fdest"));
                                itemData.setarea(item.getString("area"));
                                listOrder.add(itemData);
                            }
                            // Case 3 is posted even when data is empty, so the scan counter rises
                            // on every successful response, whether or not a row was added.
                            myHandler.sendEmptyMessage(3);

                            //成功则清空扫描框等待下个条码扫描
                            field_scanbarcode.setText("");

                        } else {
                            // A failed scan leaves the barcode in the field, so pressing Save
                            // resends it unchanged.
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
                    errMsg=ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Binds spinner_pass to list_pass through adapter_pass. Save reads the current selection
     * directly when it sends, so no listener needs to track the choice.
     */
    private void initViewSpinner() {
        // Seeds the list before the adapter is created, so the spinner has a selectable entry
        // while the loadPass request is still pending.
        list_pass.add("全部");
        spinner_pass = (Spinner) findViewById(R.id.spinner_pass);
        //通过ArrayAdapter建立适配器
        adapter_pass = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list_pass);
        //设置弹出列表样式为系统默认的
        adapter_pass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //把适配器放入Spinner
        spinner_pass.setAdapter(adapter_pass);

        //设置Spinner选择事件,类似按钮的鼠标单击事件
        spinner_pass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_pass.getSelectedItem().toString().equals("全部");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_pass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // opens its drop-down as usual.
                return false;
            }
        });

        //焦点改变事件
        spinner_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }


    /**
     * Attaches orderAdapter over listOrder to the inner ListView, so rows that save appends appear
     * after notifyDataSetChanged.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off the pull gestures, so the list scrolls as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLeaveInCountScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityLeaveInCountScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }

        });

        // getRefreshableView returns the wrapped ListView, which is what the adapter and the
        // context-menu registration need.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new LeaveInCountScanAdapter(ActivityLeaveInCountScan.this, R.layout.item_leaveincountscan, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void messageBox(String text){
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so the dialogs and view
     * updates below run there. Callers pass only a code; any text must already be in errMsg or
     * totalpcs.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 shows a success dialog whose OK button also finishes the activity.
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                case 3:
                    //累计扫描数
                    int pcs=0;
                    // Reads, increments and writes back the stored counter. For example, a stored
                    // 7 becomes 8, and 8 is both saved and shown.
                    pcs=SPUtil.readInt(getApplicationContext(),"LeaveInCountScan_currentpcs", 0) + 1;
                    SPUtil.saveConfig(getApplicationContext(),"LeaveInCountScan_currentpcs", pcs,1,true);
                    field_currentpcs.setText(String.valueOf(pcs));

                    // totalpcs holds the value that save's callback just stored, so the label
                    // matches that response.
                    field_totalpcs.setText(totalpcs);

                    orderAdapter.notifyDataSetChanged();
                    // Plays the success clip once at full volume on both channels, priority 1, no
                    // loop and normal rate.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;

                // Case 4 refreshes only the total label from totalpcs.
                case 4:
                    field_totalpcs.setText(totalpcs);
                    break;
                // Case 999 uses errMsg as both title and message. Cases 990 to 994 instead use a
                // fixed title that carries the code number.
                case 999:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Case 995 ignores errMsg and shows fixed text. Dismissing it hands off to
                    // PopupUtil to open the login screen.
                    new AlertDialog.Builder(ActivityLeaveInCountScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLeaveInCountScan.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Builds a SoundPool on the music stream and loads eight raw clips, keeping each returned
     * sample id for later play calls.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // With setMaxStreams(1) above, at most one clip sounds at a time.
        soundPool = builder.build();

        //将音频文件加入该SoundPool播放池
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            // Frees the pool's resources when the activity ends, before super.onDestroy runs.
            soundPool.release();
        }
        super.onDestroy();
    }



}
