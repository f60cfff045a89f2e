/*
 * Lets a user record an exception against a waybill. The number typed or scanned into the barcode
 * field is checked with the server, and the reply fills in origin, destination, consignee and
 * goods name. Two linked spinners are then loaded: one with exception categories and the other
 * with the options for the chosen category. CheckAwbno must succeed before Save is allowed,
 * because it sets CheckSC and stores the waybill values that Save later sends. All three requests
 * post to the same base URL with an action parameter, and their callbacks report failures by
 * setting errMsg and sending a numbered message to myHandler, which shows a dialog or toast.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseStockInAdapter;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the click listener for the Read and Save buttons; the back button, the Enter key
 * handler and the spinners use their own anonymous listeners.
 */
public class ActivitySpecial extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "Special";
    TextView field_scantxt;// 扫描条码
    TextView field_fdep;// 始发站
    TextView field_fdest;// 目的站
    TextView field_toname;// 收货人
    TextView field_nc;// 品名
    EditText field_scanbarcode;// 点扫
    EditText field_other;// 其它异常
    EditText field_nsay;// 备注
    Button btn_Read;// 查询按钮
    Button btn_save;// 保存按钮
    TextView btn_back;// 返回按钮

    /**
     * Sent as "type" by GetSpecialinfo: empty asks for the category list, and any other value asks
     * for that category's options. It is read again when the reply arrives, so it also decides how
     * the reply is parsed.
     */
    String Stype = "";// 异常分类

    TextView TextView_special;
    TextView TextView_other;
    LinearLayout Layout_special;
    LinearLayout Layout_other;

    JsonUtil jsonUtil;
    /**
     * Set by request callbacks just before they send a code to myHandler, then read by the handler
     * and by the Save button's 700 dialog, so it holds whatever failure was recorded last (null
     * until then).
     */
    public String errMsg;

    // 异常分类下拉框数据
    private List<String> list_specialType = new ArrayList<>();
    // 异常选项下拉框数据
    private List<String> list_special = new ArrayList<>();

    /**
     * These three list view fields are used only in initListview, which binds listOrder to the
     * adapter.
     */
    private WarehouseStockInAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    private List<Stock> listOrder = new ArrayList<>();
    // 定义下拉框适配器
    private ArrayAdapter<String> adapter_specialType;
    // 定义下拉框
    private Spinner spinner_specialType;
    // 定义下拉框适配器
    private ArrayAdapter<String> adapter_special;
    // 定义下拉框
    private Spinner spinner_special;
    private Spinner spinner_toarea;
    private ArrayAdapter<String> adapter_area;
    private List<String> list_area = new ArrayList<>();

    /**
     * Value returned by the waybill check and passed back as "pass" when categories and options
     * are loaded.
     */
    String pass = "";
    String fdest = ""; // 目的站
    String awbnotype = "";// 运单状态
    String Awbno = "";// 运单号
    String fdep = "";// 始发站
    String toname = "";// 收货人
    String nc = "";// 品名
    /**
     * CheckSaveErr and ChecSave hold the result of CheckSave: the flag is false when any rule
     * failed, and the string holds the message of the last rule that failed.
     */
    String CheckSaveErr = "";// 保存检查错误提示
    boolean ChecSave = true;
    /**
     * Set false at the start of every CheckAwbno and set true only when the server accepts the
     * waybill; the Save button refuses to save while it is false.
     */
    boolean CheckSC = false;// 是否能保存

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and later passed to play; they stay 0
     * until initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;
    boolean uploading;
    SoundPool soundPool;

    /**
     * Handler() without a looper argument binds to the thread that constructs the activity, so the
     * dialogs and toasts below are built there, whichever thread sent the message. Codes 990 to
     * 994 and 999 show an alert with errMsg. Code 995 leads to login, 997 and 998 show errMsg as a
     * short or long toast, 996 does nothing, and 2 confirms a save.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 990:
                    AlertDialog.Builder builder_990 = new AlertDialog.Builder(ActivitySpecial.this);
                    builder_990.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    AlertDialog.Builder builder_991 = new AlertDialog.Builder(ActivitySpecial.this);
                    builder_991.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误" + "991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    AlertDialog.Builder builder_992 = new AlertDialog.Builder(ActivitySpecial.this);
                    builder_992.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误" + "992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:// 获取数据失败
                    AlertDialog.Builder builder_993 = new AlertDialog.Builder(ActivitySpecial.this);
                    builder_993.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + "993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:// 获取数据失败
                    AlertDialog.Builder builder_994 = new AlertDialog.Builder(ActivitySpecial.this);
                    builder_994.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + "994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 995://登陆超时
                    // Shows fixed text here instead of errMsg; closing the dialog opens the login
                    // screen through PopupUtil.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySpecial.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySpecial.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                case 996:
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both the title and the body.
                    AlertDialog.Builder builder_999 = new AlertDialog.Builder(ActivitySpecial.this);
                    builder_999.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 2:
                    // Shown after the server accepts a save; the button only closes the dialog,
                    // and the activity stays open for the next waybill.
                    AlertDialog.Builder builder_2 = new AlertDialog.Builder(ActivitySpecial.this);
                    builder_2.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_special);
        // The sound pool and views are set up first, because the prefilled waybill below needs
        // field_scanbarcode from initView.
        initSoundPool();
        initView();
        jsonUtil = new JsonUtil();

        Intent mIntent = getIntent();
        if (mIntent != null) {
            // A waybill passed in by the caller is only placed in the field; it is not checked
            // until the user presses Enter or the Read button.
            String postawbno = mIntent.getStringExtra("PostAwbno");
            field_scanbarcode.setText(postawbno);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Read:// 验证运单号码
                CheckAwbno();
                break;
            case R.id.btn_save:// 保存
                // A successful waybill check is required first. CheckSave then sets ChecSave and
                // CheckSaveErr, which are read as soon as it returns.
                if (CheckSC) {
                    CheckSave();
                    if (!ChecSave) {
                        messageBox(CheckSaveErr);
                    } else {
                        Save();
                    }
                } else {
                    // Without a checked waybill, this dialog shows whatever errMsg last held,
                    // which may come from an earlier request or be null.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误" + "700")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
            default:
                break;
        }
    }

    // 保存前检查
    public void CheckSave() {

        // Reset first so that a failure from an earlier attempt does not block this one.
        ChecSave = true;
        CheckSaveErr = "";
        // Null when the category spinner has no items yet, as before the category list arrives;
        // returning here keeps the toString calls below from running on null.
        if (spinner_specialType.getSelectedItem() == null) {
            ChecSave = false;
            CheckSaveErr = "请选择异常分类";
            return;
        }

        // The free-text box is required only for a category containing "其它异常". Every other
        // category needs a real option picked, so the options spinner must not be on its
        // placeholder.
        if (spinner_specialType.getSelectedItem().toString().indexOf("其它异常") > -1) {
            if (field_other.getText().toString().equals("")) {
                ChecSave = false;
                CheckSaveErr = "请填入其他异常";
            }
        } else {
            if (spinner_special.getSelectedItem().toString().indexOf("请选择异常选项") > -1) {
                ChecSave = false;
                CheckSaveErr = "请选择异常选项";
            }
        }
        // Checked last so its message replaces the one above. With the category placeholder
        // selected, the options spinner is also on its placeholder, so both rules fail and the
        // user sees the category message.
        if (spinner_specialType.getSelectedItem().toString().indexOf("请选择异常分类") > -1) {
            ChecSave = false;
            CheckSaveErr = "请选择异常分类";
        }
    }

    /**
     * Posts the SpecialinfoSave action. It sends the user's session values, the chosen category
     * and content, and the remark. The waybill number, destination and status come from the last
     * successful CheckAwbno, not from the current field contents.
     */
    public void Save() {

        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "SpecialinfoSave");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Content comes from the free-text field for the "其它异常" category and from the selected
        // option otherwise, matching the rule CheckSave enforced.
        if (spinner_specialType.getSelectedItem().toString().indexOf("其它异常") > -1) {
            params.addQueryStringParameter("Content", field_other.getText().toString().replaceAll("\n", ""));
        } else {
            params.addQueryStringParameter("Content", spinner_special.getSelectedItem().toString().replaceAll("\n", ""));
        }
        // Newlines are removed from each user-entered text before it goes into the query string.
        params.addQueryStringParameter("type", spinner_specialType.getSelectedItem().toString().replaceAll("\n", ""));
        params.addQueryStringParameter("ny", field_nsay.getText().toString().replaceAll("\n", ""));
        params.addQueryStringParameter("awbno", Awbno);
        params.addQueryStringParameter("fdest", fdest);
        params.addQueryStringParameter("awbnotype", awbnotype);
        params.setMultipart(false);
        // The timeout is in milliseconds: 1000 * 60 = 60000 ms.
        params.setConnectTimeout(1000 * 60);// 设置超时时间60秒;
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
                // 取消
                errMsg = arg0.getMessage();
                // Cancellation and transport errors are reported as 991 and 992, each carrying the
                // exception message.
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is dropped without any message to the user.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        Log.i(DEBUG_TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {// 成功
                            myHandler.sendEmptyMessage(2);
                            // play(id, left 1, right 1, priority 1, loop 0, rate 1) plays the
                            // success sound once, at full volume and normal speed.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // Clears only the input fields and the status line. The stored waybill
                            // values and CheckSC stay set, so another save for the same waybill
                            // can follow without a new check.
                            clearData();//保存成功后 清除上次扫描的数据
                        } else {// 失败
                            String err_no = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // -502 goes to the re-login dialog, and -300 is handled as noted
                            // below; any other code shows the server message in the 990 alert.
                            if ("-502".equals(err_no)) {// 登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(err_no)) {
                                // already reported: the server's message as a toast
                                myHandler.sendEmptyMessage(997);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception thrown while the reply is handled is reported as 993 with its
                    // message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Loads exception categories with mode 0, or with mode 1 loads the options of the category
     * selected in the category spinner. Mode 1 copies that selection into Stype. Mode 0 sends
     * whatever Stype holds, and CheckAwbno clears Stype just before calling it this way.
     */
    public void GetSpecialinfo(final int mode) {

        // 参数准备
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "GetSpecialinfo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("pass", pass.toString());
        if (mode == 1) {
            Stype = spinner_specialType.getSelectedItem().toString().replaceAll("\n", "");
        }
        params.addQueryStringParameter("type", Stype);// 若Stype为空字符串查询全部,其他的则按分类查选项
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);// 设置超时时间60秒;
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
                // 取消
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {// 成功
                            // Parsed with fastjson to reach the "data" array. If that key is
                            // absent, getJSONArray gives null, the size call below throws, and the
                            // catch reports 993.
                            final com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);

                            // 未指定分类时返回异常分类,否则返回该分类的异常选项
                            if (Stype == null || "".equals(Stype)) {

                                // 先清空已存在集合的数据;避免重复添加
                                list_specialType.clear();
                                // Index 0 is always the placeholder, which the category listener
                                // ignores and CheckSave rejects. For example, data
                                // [{"Type":"A"},{"Type":"B"}] gives [placeholder, A, B].
                                list_specialType.add("请选择异常分类");
                                // 清空异常选项
                                list_special.clear();
                                // Resets the options list as well, so options for a category from
                                // an earlier waybill are not left selectable.
                                list_special.add("请选择异常选项");
                                adapter_special.notifyDataSetChanged();
                                JSONArray userdata = jsonObject.getJSONArray("data");
                                if (userdata.size() > 0) {
                                    for (int i = 0; i < userdata.size(); i++) {
                                        JSONObject temp = userdata.getJSONObject(i);
                                        list_specialType.add(temp.getString("Type"));
                                    }

                                }
                                adapter_specialType.notifyDataSetChanged();
                                // Selecting index 0 puts the placeholder back; the listener skips
                                // position 0, so this does not start an options request.
                                spinner_specialType.setSelection(0);
                            } else {
                                // Each entry's "Content" is added after the options placeholder,
                                // so CheckSave's placeholder test still applies.
                                list_special.clear();
                                list_special.add("请选择异常选项");
                                JSONArray userdata = jsonObject.getJSONArray("data");
                                if (userdata.size() > 0) {
                                    for (int i = 0; i < userdata.size(); i++) {
                                        com.alibaba.fastjson.JSONObject temp = userdata.getJSONObject(i);
                                        list_special.add(temp.getString("Content"));
                                    }
                                }
                                adapter_special.notifyDataSetChanged();
                            }
                        } else {
                            // -502 leads to re-login; any other failure shows the server message
                            // under 994.
                            String err_no = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_no)) {// 登陆超时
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
        });
    }

    // 验证运单信息
    public void CheckAwbno() {
        // Cleared before the request, so Save stays blocked while the check runs and after a
        // failed check.
        CheckSC = false;
        // 参数准备
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "CheckAwbnoForSpecail");
        params.addQueryStringParameter("userid",  SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Captured when the request is built, so the callback uses the number actually sent even
        // if the field changes in the meantime.
        final String sentAwbno = field_scanbarcode.getText().toString().replaceAll("\n", "");
        params.addQueryStringParameter("awbno", sentAwbno);
        // 设置连接参数
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);// 设置超时时间60秒;
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {

                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // These values stay stored until the next successful check, and they
                            // are what Save sends.
                            fdest = jsonUtil.jsonReturnString(result, "fdest");
                            fdep = jsonUtil.jsonReturnString(result, "fdep");
                            toname = jsonUtil.jsonReturnString(result, "toname");
                            nc = jsonUtil.jsonReturnString(result, "nc");
                            pass = jsonUtil.jsonReturnString(result, "pass");
                            awbnotype = jsonUtil.jsonReturnString(result, "awbnotype");

                            CheckSC = true;
                            // Awbno is the number sent with this request, so later edits to the
                            // field do not change it. The carriage-return stripping here adds to
                            // the "\n" stripping of the awbno sent in the request.
                            Awbno = sentAwbno.replaceAll("\r", "");
                            // Joins status and number with a colon; status "X" and number "123"
                            // show as "X:123". This replaces the raw entry the Enter handler put
                            // there.
                            field_scantxt.setText(awbnotype + ":" + Awbno.toString());
                            field_fdep.setText(fdep.toString());
                            field_fdest.setText(fdest.toString());
                            field_toname.setText(toname.toString());
                            // replaceAll takes regular expressions, so "/n" and "/r" match a slash
                            // followed by n or r, not a line break.
                            field_nc.setText(nc.toString().replaceAll("/n", "").replaceAll("/r", ""));
                            // An empty Stype makes GetSpecialinfo request and parse the category
                            // list rather than options.
                            Stype = "";
                            GetSpecialinfo(0);

                        } else {

                            // On failure, the previous waybill's display fields and stored values
                            // are left as they were.
                            CheckSC = false;
                            String err_no = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_no)) {// 登陆超时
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
                // Runs after success, after failure and after a caught exception. It does not run
                // after the early return for an empty reply, which leaves the entered text in
                // place.
                field_scanbarcode.setText("");
            }
        });
    }

    /**
     * 初始化声音池
     */
    public void initSoundPool() {
        // SoundPool.Builder needs API level 21 or higher. With the stream limit of 1 set below, at
        // most one sound plays at a time.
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

        // load returns a sample ID at once while decoding continues in the background; a play call
        // made before decoding finishes gives no sound.
        voiceIdChenggong = soundPool.load(ActivitySpecial.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivitySpecial.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivitySpecial.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivitySpecial.this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(ActivitySpecial.this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivitySpecial.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivitySpecial.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivitySpecial.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivitySpecial.this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(ActivitySpecial.this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(ActivitySpecial.this, R.raw.qingxuanze, 1);

        // The listener is empty, so nothing waits for loading to finish before a sound is played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //声音加载完成时的监听器
            }
        });
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Empties the scan box, remark, status line and free-text exception box. The spinners and
        // the origin, destination, consignee and goods name lines keep their values.
        field_scanbarcode.setText("");
        field_nsay.setText("");
        field_scantxt.setText("");
        field_other.setText("");
    }

    /**
     * Finds the views, wires the buttons and the Enter handler, then builds both spinners.
     * onCreate calls it before reading the launch intent.
     */
    public void initView() {
        // 保存按钮
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        // 查询按钮
        btn_Read = (Button) findViewById(R.id.btn_Read);
        btn_Read.setOnClickListener(this);

        // 返回按钮
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 异常
        TextView_special = (TextView) findViewById(R.id.TextView_special);
        // 其他异常
        TextView_other = (TextView) findViewById(R.id.TextView_other);
        // 异常所有控件
        Layout_special = (LinearLayout) findViewById(R.id.Layout_special);
        // 其他异常所有控件
        Layout_other = (LinearLayout) findViewById(R.id.Layout_other);


        field_fdep = (TextView) findViewById(R.id.field_fdep);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_nc = (TextView) findViewById(R.id.field_nc);
        field_scantxt = (TextView) findViewById(R.id.field_scantxt);
        field_nsay = (EditText) findViewById(R.id.field_nsay);
        field_other = (EditText) findViewById(R.id.field_other);

        // 点扫
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {// 输入完后按键盘上的enter键

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the ACTION_DOWN of Enter, so one key press starts one check rather
                // than one on down and another on up.
                if (keyCode == event.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field is left alone and no request is sent.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }

                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Turns line breaks into commas, so a multi-line entry such as "A\nB" becomes
                    // "A,B"; CheckAwbno's own newline stripping then has nothing left to remove.
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ","));
                    CheckAwbno();
                    // Runs right after the request is posted, so the status line shows the raw
                    // entry until a successful reply replaces it with status and number.
                    field_scantxt.setText(field_scanbarcode.getText().toString());
                }
                // Returning false lets the EditText go on handling the key as well.
                return false;
            }
        });

        initViewSpinner();

    }

    /**
     * Binds each spinner to its backing list through an ArrayAdapter, so GetSpecialinfo changes
     * the lists in place and calls notifyDataSetChanged rather than building new adapters.
     */
    private void initViewSpinner() {

        spinner_specialType = (Spinner) findViewById(R.id.spinner_specialType);
        // 建立Adapter并且绑定数据源
        adapter_specialType = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_specialType);
        // 设置下拉列表的风格
        adapter_specialType
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_specialType.setAdapter(adapter_specialType);
        // 添加事件Spinner事件监听
        spinner_specialType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // 当第一个选项时，不算点击事件，否者会出现两次点击事件
                if (position != 0) { // 设置显隐
                    // Position 0 is the placeholder and is skipped, so resetting the spinner in
                    // GetSpecialinfo does not start another request. The spinner is disabled while
                    // the visible section is switched and enabled again afterwards.
                    spinner_specialType.setEnabled(false);
                    // The "其它异常" category shows the free-text section and hides the options
                    // section. Any other category does the reverse and loads its options through
                    // GetSpecialinfo(1).
                    if (spinner_specialType.getSelectedItem().toString().indexOf("其它异常") > -1) {
                        TextView_special.setVisibility(View.GONE);
                        Layout_special.setVisibility(View.GONE);

                        TextView_other.setVisibility(View.VISIBLE);
                        Layout_other.setVisibility(View.VISIBLE);

                    } else {
                        TextView_other.setVisibility(View.GONE);
                        Layout_other.setVisibility(View.GONE);

                        TextView_special.setVisibility(View.VISIBLE);
                        Layout_special.setVisibility(View.VISIBLE);
                        GetSpecialinfo(1);
                    }

                    spinner_specialType.setEnabled(true);
                }
            }

            // 没有选中时的处理
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Returning false leaves touch handling to the spinner itself.
        spinner_specialType.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_special = (Spinner) findViewById(R.id.spinner_special);
        adapter_special = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_special);
        adapter_special
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_special.setAdapter(adapter_special);
        // Choosing an option does nothing here; the selection is read only by CheckSave and Save.
        spinner_special.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_special.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_special.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Sets up the pull-to-refresh list with pulling disabled, so it acts as a plain list bound to
     * listOrder through WarehouseStockInAdapter. The inner list view is also registered for a
     * context menu.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new WarehouseStockInAdapter(this, R.layout.item_warehouse_stock_in, listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Short toast used for CheckSave messages, shown from the Save click handler.
     */
    private void messageBox(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the loaded samples; no sound can be played through soundPool after this.
        soundPool.release();
        super.onDestroy();
    }

}
