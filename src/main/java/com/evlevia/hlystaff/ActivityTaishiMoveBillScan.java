/*
 * Drives a screen for scanning labels against one warehouse move bill. onCreate reads the bill
 * number from the launching Intent, loads sound cues and binds the views. It then starts two
 * asynchronous POST requests: one fills the detail list and the other fills the supplier spinner.
 * Pressing Enter in the scan field normalizes the text, diverts part codes, checks that a supplier
 * is chosen, and reshapes the code by rules picked from the supplier name. Request callbacks and
 * the scan handler report results by storing text in errMsg and sending a numeric code to
 * myHandler, which plays cues, shows dialogs or toasts, refreshes the list or updates a stored
 * counter.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.TaishiMoveOrderDetailAdapter;
import com.evlevia.hlystaff.model.TaishiMoveOrderDetail;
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
 * 功   能：仓库移库管理，扫描标签
 */
public class ActivityTaishiMoveBillScan extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TaishiMoveBill";

    private Spinner spinner_supplier;
    /**
     * Backing list for the supplier spinner. Index 0 is always the placeholder 请选择: initView adds
     * it, loadSupplier re-adds it after each clear, and validate() refuses it as a choice.
     */
    private List<String> list_supplier = new ArrayList<String>();
    private ArrayAdapter<String> adapter_supplier;

    private TextView field_scanresult;
    private TextView field_goodscode;

    /**
     * Shows the scanned text when it matches one of partCodeRules; clearData empties it.
     */
    public TextView field_partname;

    private PullToRefreshListView mPullRefreshListView;
    private TaishiMoveOrderDetailAdapter orderAdapter;
    /**
     * Detail rows of the move bill. The adapter holds this same list instance, so loadOrderDetail
     * refills it in place and then asks myHandler to call notifyDataSetChanged, instead of
     * assigning a new list.
     */
    private List<TaishiMoveOrderDetail> listOrder = new ArrayList<TaishiMoveOrderDetail>();
    /**
     * onCreate overwrites this with the Intent extra "moveBillNo", which is sent unchanged to the
     * server; getStringExtra yields null when the launching Intent lacks that extra.
     */
    String moveBillNo = "";
    /**
     * Working copy of the current scan, rewritten step by step by the Enter handler in initView.
     */
    String tmpBarcode = "";
    /**
     * A scan that starts or ends with any entry here counts as a part code: it beeps, is shown in
     * field_partname, and skips the supplier checks.
     */
    List<String> partCodeRules = new ArrayList<>();

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. Each stays 0 until that method runs;
     * myHandler and the scan handler pass them to soundPool.play.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    String label_barcode = "";
    String label_seq = "";
    JsonUtil jsonUtil;
    /**
     * Carries the text for the next dialog or toast. Writers set it before calling
     * myHandler.sendEmptyMessage, and the handler reads it when it processes the message.
     */
    public String errMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_move_bill_scan);
        moveBillNo = getIntent().getStringExtra("moveBillNo");

        // Sounds and views are prepared before the requests start. The scan handler plays samples,
        // and the request callbacks use jsonUtil, orderAdapter and adapter_supplier.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        field_goodscode.requestFocus();

        // Both requests run asynchronously and independently, so either list may be filled first.
        loadOrderDetail();
        loadSupplier();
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
    protected void onDestroy() {
        // Releasing the pool frees the loaded samples; no cue can play after this.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * With a single stream, at most one cue sounds at a time.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);
        AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
        // The legacy music stream type makes the cues follow the device's media volume.
        audioAttributes.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(audioAttributes.build());
        // 生成实例
        soundPool = builder.build();
        // Each load returns its sample ID at once but decodes in the background, so a play call
        // made before decoding finishes produces no sound. The listener below neither waits for
        // nor reports completion.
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



    public void clearData() {
        // Empties the scan and part-name fields; initView calls it once the views are bound.
        field_goodscode.setText("");
        field_partname.setText("");
    }

    public void initView() {
        ((TextView) findViewById(R.id.btn_back))
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });

        field_partname = (TextView) findViewById(R.id.field_partname);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // The placeholder goes in before the adapter is attached, so the spinner shows it until
        // loadSupplier rebuilds the list.
        list_supplier.add("请选择");
        adapter_supplier = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        field_goodscode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isParts = false;
                // Only the Enter key-down is handled; key-up and all other keys return false and
                // keep their default behavior.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field leaves the Enter event unconsumed.
                    if ("".equals(field_goodscode.getText().toString()))
                        return false;

                    // A trailing newline from the scanner is removed, and hyphens are dropped too;
                    // for example "AB-12-34\n" becomes "AB1234".
                    tmpBarcode = field_goodscode.getText().toString().replaceAll("\n", "");
                    tmpBarcode = tmpBarcode.toString().replace("-", "");
                    field_goodscode.setText(tmpBarcode);

                    // The loop does not stop at the first match, so every matching rule repeats
                    // the beep and sets the same text.
                    for (String part : partCodeRules) {
                        if (tmpBarcode.endsWith(part) || tmpBarcode.startsWith(part)) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_partname.setText(tmpBarcode);
                            isParts = true;
                        }
                    }

                    if (isParts == false) {//非内部码才能去验证码规则。
                        // When no supplier is chosen, validate() shows a dialog and returns false,
                        // so the scan is discarded.
                        if (validate()) {
                            tmpBarcode = tmpBarcode.toString().replace("-", "");
                            field_scanresult.setText(tmpBarcode.toString());
                            // validate() has already ensured a non-null, non-placeholder
                            // selection. The supplier is matched by a substring of its name.
                            if (spinner_supplier.getSelectedItem().toString().contains("福尔达")) {
                                // For this supplier only a 12-character code counts: it clears the
                                // field and beeps. Any other length is dropped without a message.
                                if (tmpBarcode.length() == 12) {//成功
                                    field_goodscode.setText("");
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                }
                            } else if (spinner_supplier.getSelectedItem().toString().contains("电装天")) {
                                // For this supplier a label shorter than 60 characters is rejected
                                // with a 999 dialog carrying the message set here.
                                if (tmpBarcode.length() < 60) {
                                    errMsg = "该标签不是电装天的，如有问题请联系管理员";
                                    myHandler.sendEmptyMessage(999);
                                } else {
                                    // Runs of spaces collapse to single spaces before splitting.
                                    // For example "HDR   P123  S45" becomes "HDR P123 S45", which
                                    // splits into three parts.
                                    tmpBarcode = tmpBarcode.replace("   ", " ");
                                    tmpBarcode = tmpBarcode.replace("  ", " ");
                                    tmpBarcode = tmpBarcode.replace("  ", " ");
                                    String[] tmpSplit = tmpBarcode.split(" ");
                                    // Only a three-part label yields a code, the middle part. With
                                    // any other count, tmpBarcode keeps the collapsed text and
                                    // nothing is shown.
                                    if (tmpSplit.length == 3) {
                                        tmpBarcode = tmpSplit[1];
                                        field_goodscode.setText(tmpSplit[1]);
                                        field_scanresult.setText(tmpSplit[1]);
                                    }
                                }
                            }
                        } else {
                            field_goodscode.setText("");
                        }
                    }
                    // Every handled Enter ends with an empty scan field, so the earlier
                    // assignments to field_goodscode do not stay visible. Returning true consumes
                    // the key.
                    field_goodscode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
        clearData();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is off; the list changes only when message 9 reaches myHandler.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, which is why loadOrderDetail must change that
        // list rather than replace it.
        orderAdapter = new TaishiMoveOrderDetailAdapter(ActivityTaishiMoveBillScan.this, R.layout.item_taishi_stock, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }


    /**
     * Linear, case-sensitive search that returns the index of the first element equal to val, or
     * -1. For ["请选择", "A", "B"] and "B" it returns 2. A null element throws NullPointerException
     * at toString.
     */
    public int getArrayPostion(List<String> arrays, String val) {
        for (int i = 0; i < arrays.size(); i++) {
            String row = arrays.get(i).toString();
            if (row.equals(val)) {
                return i;
            }
        }
        return -1;
    }

    public void loadOrderDetail() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));//server_addr
        params.addQueryStringParameter("action", "GetDataForBill");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiMoveBillScan.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiMoveBillScan.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiMoveBillScan.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiMoveBillScan.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiMoveBillScan.this)));
        params.addQueryStringParameter("client_os", "android");
        // Selects the bill whose detail rows are returned.
        params.addQueryStringParameter("moveBillNo", moveBillNo);
        params.setMultipart(false);
        // Connection timeout of 60000 ms, i.e. 60 seconds.
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    // A null or empty body changes nothing and sends no message, so any previously
                    // loaded rows stay as they were.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result) == false) {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // The server code "-502" means the login timed out and maps to 995;
                            // any other failure maps to 994.
                            if ("-502".equals(code)) {
                                myHandler.sendEmptyMessage(995);
                            } else
                                myHandler.sendEmptyMessage(994);

                            return;
                        }
                        // The list is cleared before parsing. If parsing throws, the list is left
                        // empty and 993 is sent, not message 9.
                        listOrder.clear();
                        listOrder.addAll(JSON.parseArray(jsonUtil.jsonReturnData(result), TaishiMoveOrderDetail.class));
                        myHandler.sendEmptyMessage(9);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, including a malformed JSON body, ends
                    // here as message 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures map to 992 and cancellations to 991; onFinished does nothing.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });
    }

    public void loadSupplier() {
        // This screen has no area, so no mergearea is sent and every supplier is listed.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "getSourceNameForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiMoveBillScan.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiMoveBillScan.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiMoveBillScan.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiMoveBillScan.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiMoveBillScan.this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result) == false) {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(code)) {
                                myHandler.sendEmptyMessage(995);
                            } else
                                myHandler.sendEmptyMessage(994);

                            return;
                        }
                        // Rebuilt from scratch with the placeholder first, so index 0 stays the
                        // placeholder and server names start at index 1.
                        list_supplier.clear();
                        list_supplier.add("请选择");
                        JSONArray data = JSON.parseArray(jsonUtil.jsonReturnData(result));
                        for (int i = 0; i < data.size(); i++) {
                            // Each element's SourceName value becomes one spinner entry, in server
                            // order.
                            list_supplier.add(data.getJSONObject(i).getString("SourceName"));
                        }
                        // Unlike the bill rows, the spinner is refreshed directly here rather than
                        // through myHandler.
                        adapter_supplier.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }
        });
    }

    public boolean validate() {
        // The supplier counts as missing when nothing is selected, the item is blank, or the
        // placeholder is still chosen.
        if (spinner_supplier.getSelectedItem() == null ||
                spinner_supplier.getSelectedItem().toString().equals("") ||
                spinner_supplier.getSelectedItem().toString().equals("请选择")) {

            errMsg = "请先选择供应商！！";
            // Message 999 shows errMsg as both the title and the text of a dialog.
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built with the no-argument Handler constructor during field initialization, so it binds to
     * the looper of the thread that creates the activity, the main thread, and every branch runs
     * there. Each message code selects one reaction: 9 refreshes the list, the 99x codes and -300
     * show a dialog or toast, 1 and 4 report a save, 10 counts a success and 11 warns.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.what == 4) {
                // Code 4 shows a short toast instead of a dialog.
                messageBox("保存成功");
            } else if (msg.what == 9) {
                orderAdapter.notifyDataSetChanged();
            } else if (msg.what == 10) {
                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                // Persistent count under "stockin_currentpcs", default 0, raised by one for each
                // success; a first success turns 0 into 1.
                int count = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                count = count + 1;
                SPUtil.saveConfig(getApplicationContext(),
                        "stockin_currentpcs", count, 1, true);
            } else if (msg.what == 11) {
                // Code 11 only warns; it changes no data.
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("超数警告")
                        .setMessage("当前品番扫描数量已经超出来货单数量，请核实是否扫描错误！！！")
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else if (msg.what == 999) {
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle(errMsg)
                        .setMessage(errMsg)
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else if (msg.what == 997) {
                // Code 997 shows errMsg as a short toast and 998 as a long one.
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
            } else if (msg.what == 998) {
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
            } else if (msg.what == 995) {
                // Code 995 comes from server code -502. Once the dialog closes, confirming hands
                // over to PopupUtil.jumpLoginActivity.
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("登陆超时")
                        .setMessage("登陆超时,点击“确定”进行登陆")
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PopupUtil.jumpLoginActivity(ActivityTaishiMoveBillScan.this);
                                    }
                                }).create().show();
            } else if (msg.what == 993) {
                // Code 993 covers exceptions while handling a reply, and 994 covers failures
                // reported by the server. Both show errMsg in the same kind of dialog.
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败")
                        .setMessage(errMsg)
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else if (msg.what == 994) {
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败")
                        .setMessage(errMsg)
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else if (msg.what == 992) {
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误992")
                        .setMessage(errMsg)
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else if (msg.what == 991) {
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误991")
                        .setMessage(errMsg)
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else if (msg.what == 990) {
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("保存失败990")
                        .setMessage(errMsg)
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else if (msg.what == -300) {
                // Code -300 plays the repeated-scan sample before showing the same dialog as 990.
                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("保存失败990")
                        .setMessage(errMsg)
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else if (msg.what == 1) {
                // Code 1 closes the activity once the user confirms the dialog.
                new AlertDialog.Builder(ActivityTaishiMoveBillScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("成功")
                        .setMessage("保存成功，请点击\"确定\"返回")
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).create().show();
            }
        }
    };

    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Only btn_reset has a case; any other view ID does nothing.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_reset:
                // Resets the persisted counter under "taishi_inscan_currentpcs" to 0. Message 10
                // increments a different key, "stockin_currentpcs".
                SPUtil.saveConfig(getApplicationContext(),
                        "taishi_inscan_currentpcs", 0, 1, true);
                break;
            default:
                break;
        }
    }
}
