/*
 * Shows one waybill's delivery details, captures a photo as proof, and posts a sign record with
 * that photo to a server. onCreate reads awbno and uid from the intent and calls loadData. The
 * reply arrives in httpRequestDidFinish, which stores the first returned PeiZaiDetailInfoOrder in
 * order, fills the views through showData and opens the camera. onActivityResult compresses the
 * shot to currentPicFileName_small, and the save button runs validateData and then postData, which
 * uploads that file as multipart. The order field, the two picture paths and the radio groups are
 * state shared by these steps; saveData instead writes a local DeliverySignOrder row and starts
 * UploadDeliveryService.
 */
package com.evlevia.hlystaff;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.model.DeliverySignOrder;
import com.evlevia.hlystaff.model.PeiZaiDetailInfoOrder;
import com.evlevia.hlystaff.services.UploadDeliveryService;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.FileUtils;
import com.evlevia.hlystaff.util.ImageUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.zxing.CaptureActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements both listeners itself. The sign-type and type radio groups report to
 * onCheckedChanged, and the AppsHttpRequest built in onCreate reports loadData's reply to
 * httpRequestDidFinish or httpRequestDidFail.
 */
public class ActivityDeliverySign extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, AppsHttpRequest.AppsHttpRequestListener {
    /**
     * Null until loadData's reply holds at least one row; the photo tap handler and
     * onCheckedChanged check for null before reading it.
     */
    public PeiZaiDetailInfoOrder order;
    protected static final String TAG = ActivityDeliverySign.class.getSimpleName();
    AppsHttpRequest request;
    JsonUtil jsonUtil;
    /**
     * Both come from the launching intent's extras "awbno" and "uid"; they key the server calls,
     * the local record and the photo file names.
     */
    public String awbno, uid;
    TextView txt_awbno, field_payment1, txt_fee, txt_toname, txt_pcs, txt_totel, txt_tomobile, txt_toaddress, txt_fdest, txt_zfdest;
    TextView lbl_sawbno;
    EditText txt_company;
    Button btn_scan_zx;
    EditText txt_signname, txt_sawbno, txt_cost, txt_zzfdest;
    LinearLayout btn_save;
    /**
     * Obtained in onCreate from DBUtil's config; saveData fetches its own instance the same way.
     */
    DbManager db;

    //相机拍照
    public String currentPicFileName_big = "";  //当前显示到界面上的图片
    /**
     * The path that validateData, postData and saveData use; it stays "" until showCamera or a
     * gallery pick sets it.
     */
    public String currentPicFileName_small = ""; //当前选择添加到界面的图片。
    public boolean isHttpSave = false; //是否已经调用了http接口保存过了图片
    /**
     * Request codes 1 (camera), 100 (gallery) and 4 (scan in initView) must stay distinct, because
     * onActivityResult switches on them.
     */
    private static final int TAKE_PICTURE = 0x000001;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 100;

    public ImageView img_capture;

    RadioGroup group_sign_type;
    RadioGroup group_type;     //签收
    RadioGroup group_payment;  //付款方式
    /**
     * Static, so one bitmap is shared by every instance of this activity and is decoded again on
     * each initView.
     */
    public static Bitmap bimap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delivery_sign);

        awbno = getIntent().getStringExtra("awbno");
        uid = getIntent().getStringExtra("uid");

        // jsonUtil reads success flags, data, error codes and messages in both
        // httpRequestDidFinish and postData's callback.
        jsonUtil = new JsonUtil();
        request = new AppsHttpRequest(this);
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

        // initView must run before loadData so the views exist and the radio defaults are set when
        // the reply fills them.
        initView();

        loadData();
    }

    /**
     * 获取详情
     */
    public void loadData() {
        // The request goes through AppsHttpRequest with this activity as listener, so the result
        // comes back later in httpRequestDidFinish or httpRequestDidFail; nothing here waits for
        // it. The user name, token, dept area and device id come from SPUtil.
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "GetTonameFromAwbno");
        params.put("userid", SPUtil.getUserName(this));
        params.put("token", SPUtil.getUserToken(this));
        params.put("awbno", awbno);
        params.put("coname", SPUtil.getUserDeptArea(this));
        params.put("client_os", "android");
        params.put("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.put("deviceid", SPUtil.getDeviceId(this));

        request.request(this, SPUtil.getURL_LOGIN(getApplicationContext()), params);
    }

    /**
     * Needs order to be non-null; httpRequestDidFinish calls it right after setting order.
     */
    public void showData() {

        txt_awbno.setText(order.getAwbno());
        txt_fee.setText(order.getFee());
        txt_toname.setText(order.getToname());
        txt_pcs.setText(order.getPcs());
        txt_totel.setText(order.getTotel());
        txt_tomobile.setText(order.getTomobile());
        txt_toaddress.setText(order.getToaddress());

        // The sign name starts as this fixed text rather than the recipient name, because the
        // default sign-type check in initView happened before the listener was attached; choosing
        // a sign type replaces it.
        txt_signname.setText("拍照签收");
        txt_company.setText(order.getCompany());
        txt_sawbno.setText(order.getSawbno());
        // Re-runs the type-1 visibility rules now that order exists, so the payment row
        // layout_sign_1_1 appears for 到付 orders; the initial check in initView ran before the
        // listener was attached and before the order loaded.
        onCheckedChanged(null, R.id.rdo_type_1);
        txt_cost.setText(order.getCost());
        txt_fdest.setText(order.getFdest());
        txt_zfdest.setText(order.getZfdest());
        // The editable txt_zzfdest starts with the loaded zfdest and is what postData and saveData
        // send as zfdest; txt_zfdest only displays it.
        txt_zzfdest.setText(order.getZfdest());

        group_payment = (RadioGroup) findViewById(R.id.group_payment);
        // Example: paytype "到付" with fee "20" gives the label "到付(20元)"; any other pay type clears
        // it. A null paytype or payment throws here, and httpRequestDidFinish's catch then shows
        // its error dialog.
        if (order.getPaytype().contains("到付") || order.getPayment().contains("到付")) {
            field_payment1.setText(order.getPaytype() + "(" + order.getFee() + "元)");
        } else {
            field_payment1.setText("");
        }
    }

    /**
     * Stores the sign as a local DeliverySignOrder row with state 1 and starts
     * UploadDeliveryService. Returns false only when the database save fails, and in that case the
     * service is not started.
     */
    public boolean saveData() {

        DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        DeliverySignOrder signOrder = new DeliverySignOrder();
        signOrder.setConame(SPUtil.getUserDeptArea(this));
        signOrder.setUserid(SPUtil.getUserName(this));
        signOrder.setUid(uid);
        signOrder.setAwbno(awbno);
        signOrder.setSignName(txt_signname.getText().toString());

        // Any checked id other than rdo_type_1 or rdo_type_3, including rdo_type_2, maps to 中转;
        // postData uses the same mapping, so the two must be kept in step.
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_1) {
            signOrder.setType("签收");
        } else if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_3) {
            signOrder.setType("发货");
        } else {
            signOrder.setType("中转");
        }

        signOrder.setCompany(txt_company.getText().toString());
        signOrder.setSawbno(txt_sawbno.getText().toString());
        // Likewise rdo_payment_1 gives 现金, rdo_payment_3 gives 月结, and every other id gives 到付.
        if (group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_1) {
            signOrder.setPayment("现金");
        } else if (group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_3) {
            signOrder.setPayment("月结");
        } else {
            signOrder.setPayment("到付");
        }

        signOrder.setCost(txt_cost.getText().toString());
        signOrder.setFdest(txt_fdest.getText().toString());
        signOrder.setZfdest(txt_zzfdest.getText().toString());
        //保存图片的本地路径
        signOrder.setPic_local(currentPicFileName_small);
        Log.d(TAG, "save -->本地图片路径=" + currentPicFileName_small);

        signOrder.setState(1);

        // The row is saved before the service starts, so the service is launched only once the
        // record exists.
        try {
            db.save(signOrder);
        } catch (DbException dbException) {
            Log.e(TAG, "数据库错误：");
            Log.e(TAG, Log.getStackTraceString(dbException));
            return false;
        }

        //启动数据上载服务
        Intent serviceIntent = new Intent(this, UploadDeliveryService.class);
        startService(serviceIntent);

        return true;
    }

    /**
     * Handles loadData's reply. A null or empty response is ignored and leaves the form blank. Any
     * exception thrown while parsing, or while showData or showCamera run, lands in the catch,
     * which shows the raw response.
     */
    @Override
    public void httpRequestDidFinish(String response) {
        try {
            if (response == null || response.equals("")) {

            } else {
                if (jsonUtil.jsonReturnSuccess(response)) {
                    String jsonData = jsonUtil.jsonReturnData(response);
                    Log.d("data", "data=" + jsonData);
                    // The data part is parsed as a JSON array and only its first element is used.
                    // An empty array leaves order null, so the form stays blank and the camera
                    // does not open.
                    List<PeiZaiDetailInfoOrder> details = JSON
                            .parseArray(
                                    jsonData,
                                    PeiZaiDetailInfoOrder.class);

                    if (details != null && details.size() > 0) {
                        //加载数据显示
                        order = details.get(0);
                        showData();

                        //显示相机
                        showCamera();
                    }

                } else {
                    String code = jsonUtil.jsonReturnErrCode(response);
                    String msg = jsonUtil.jsonReturnMsg(response);
                    // The code "-502" is treated as an expired session: confirming the dialog
                    // sends the user to login through PopupUtil. Other error codes show the
                    // server's message instead.
                    if ("-502".equals(code)) {
                        new android.app.AlertDialog.Builder(this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("登陆超时")
                                .setMessage("登陆超时,点击“确定”进行登陆")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PopupUtil.jumpLoginActivity(ActivityDeliverySign.this);
                                    }
                                }).create().show();
                    } else {
                        new android.app.AlertDialog.Builder(this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("获取数据失败")
                                .setMessage("获取数据失败,请检查网络稍后再试！" + msg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "保存失败：");
            Log.e(TAG, Log.getStackTraceString(e));
            new android.app.AlertDialog.Builder(this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("保存失败")
                    .setMessage("服务器错误\n" + response)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    /**
     * Returns true only when the compressed photo file exists on disk. The save button calls this
     * before postData, so nothing is posted without a photo.
     */
    public boolean validateData() {
        File file = new File(currentPicFileName_small);
        if (!file.exists()) {
            Toast.makeText(this, "图片文件不存在，不能保存", Toast.LENGTH_SHORT).show();
            return false;

        } else if ("".equals(currentPicFileName_small)) {

            Toast.makeText(this, "没有图片，不能保存", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    /**
     * Sends the sign to SPUtil.getURL_SIGN as a multipart POST. Form values travel as query
     * parameters and the compressed photo as body part "File1". The xUtils callback below handles
     * the reply: on success the photo is deleted and the activity finishes once the dialog is
     * confirmed.
     */
    public void postData() {

        RequestParams params = new RequestParams(SPUtil.getURL_SIGN(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveSign");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("awbno", awbno);
        params.addQueryStringParameter("signname", txt_signname.getText().toString());

        if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_1) {
            params.addQueryStringParameter("type", "签收");
        } else if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_3) {
            params.addQueryStringParameter("type", "发货");
        } else {
            params.addQueryStringParameter("type", "中转");
        }

        params.addQueryStringParameter("company", txt_company.getText().toString());
        params.addQueryStringParameter("sawbno", txt_sawbno.getText().toString());
        if (group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_1) {
            params.addQueryStringParameter("payment", "现金");
        } else if (group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_3) {
            params.addQueryStringParameter("payment", "月结");
        } else {
            params.addQueryStringParameter("payment", "到付");
        }
        params.addQueryStringParameter("cost", txt_cost.getText().toString());
        params.addQueryStringParameter("fdest", txt_fdest.getText().toString());
        params.addQueryStringParameter("zfdest", txt_zzfdest.getText().toString());
        // "pic" is sent empty because the image travels in the multipart body.
        params.addQueryStringParameter("pic", "");
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(getApplicationContext())));
        params.addQueryStringParameter("client_os", "android");

        // Must be set so the File body part added below goes out as multipart form data.
        params.setMultipart(true);

        //判断图片是否存在
        boolean isExist = FileUtils.isFileExist_fullpath(currentPicFileName_small);

        if (!isExist) {
            new android.app.AlertDialog.Builder(this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("失败")
                    .setMessage("图片不存在")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return;
        }
        params.addBodyParameter("File1", new File(currentPicFileName_small), null);
        // 60 * 1000 = 60000 ms, a one-minute connect timeout.
        params.setConnectTimeout(60 * 1000);

        // Each outcome (success reply, error reply, network error, cancel) ends in a dialog. Only
        // a success reply deletes the photo and, after confirmation, finishes the activity.
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    //返回结果
                    if (response == null || response.equals("")) {

                    } else {
                        if (jsonUtil.jsonReturnSuccess(response)) {

                            //成功的情况下，要删除掉该图片文件。
                            FileUtils.delFile_fullpath(currentPicFileName_small);

                            new android.app.AlertDialog.Builder(ActivityDeliverySign.this)
                                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                    .setTitle("成功")
                                    .setMessage("保存成功，请点击\"确定\"返回")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // finish is tied to the dialog's button, so the user
                                            // sees the result before the screen closes.
                                            finish();
                                        }
                                    }).create().show();

                        } else {
                            String code = jsonUtil.jsonReturnErrCode(response);
                            String msg = jsonUtil.jsonReturnMsg(response);
                            // Same "-502" expired-session handling as in httpRequestDidFinish.
                            if ("-502".equals(code)) {
                                new android.app.AlertDialog.Builder(ActivityDeliverySign.this)
                                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                        .setTitle("登陆超时")
                                        .setMessage("登陆超时,点击“确定”进行登陆")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                PopupUtil.jumpLoginActivity(ActivityDeliverySign.this);
                                            }
                                        }).create().show();
                            } else {
                                new android.app.AlertDialog.Builder(ActivityDeliverySign.this)
                                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                        .setTitle("失败")
                                        .setMessage("保存失败：" + jsonUtil.jsonReturnMsg(response))
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Reached when reading the reply throws. A failure before the delete leaves
                    // the photo in place, so saving can be retried.
                    new android.app.AlertDialog.Builder(ActivityDeliverySign.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("失败")
                            .setMessage("未知错误")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failure. The photo is not deleted on this path, so the user can
                // tap save again.
                new android.app.AlertDialog.Builder(ActivityDeliverySign.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("失败")
                        .setMessage("保存失败，请检查网络后重试。。")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).create().show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                new android.app.AlertDialog.Builder(ActivityDeliverySign.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("失败")
                        .setMessage("已取消提交")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).create().show();
            }

            /**
             * post调用之后（无论onSuccess/onError/onCancelled），都会执行
             */
            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Called when loadData's request fails. The form stays blank and order stays null, so tapping
     * the photo does nothing.
     */
    @Override
    public void httpRequestDidFail(String response) {
        Log.e(TAG, "请求失败，httpRequestDidFail：response=" + response);
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("获取数据失败")
                .setMessage("获取数据失败,请检查网络稍后再试！")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Binds views, clears the fields and sets defaults. The default checks on the sign-type and
     * type groups run before setOnCheckedChangeListener, so they do not reach onCheckedChanged;
     * showData makes that call itself once the order is loaded.
     */
    public void initView() {
        bimap = BitmapFactory.decodeResource(
                getResources(), R.drawable.icon_addpic_unfocused);

        btn_save = (LinearLayout) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证图片是否存在，再提交到服务器
                if (validateData()) {
                    postData();
                }
            }
        });

        //扫中转单号
        btn_scan_zx = (Button) findViewById(R.id.btn_scan_zx);
        btn_scan_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(ActivityDeliverySign.this, CaptureActivity.class);
                //给Intent添加一条额外信息
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);//type=4代表扫中转
                bundle.putInt("type_extra", 1);
                intent.putExtras(bundle);

                // Request code 4 comes back in onActivityResult, which puts the "barcode" extra
                // into txt_sawbno.
                startActivityForResult(intent, 4);
                ActivityDeliverySign.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        });

        getLayoutInflater().inflate(R.layout.popup_selectphoto, null);

        lbl_sawbno = (TextView) findViewById(R.id.lbl_sawbno);

        img_capture = (ImageView) findViewById(R.id.img_capture);
        img_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //状态为"0"时才可以点击拍照，否则点击没反应
                if (order != null && "0".equals(order.getState())) {
                    // Lets the user retake the photo. showCamera reuses the same file names for
                    // this waybill, so a new shot replaces the previous files.
                    showCamera();
                }
            }
        });

        txt_awbno = (TextView) findViewById(R.id.txt_awbno);
        // Each view is cleared right after lookup, so the form is blank until showData fills it.
        txt_awbno.setText("");
        txt_fee = (TextView) findViewById(R.id.txt_fee);
        txt_fee.setText("");
        field_payment1 = (TextView) findViewById(R.id.field_payment1);
        field_payment1.setText("");
        txt_toname = (TextView) findViewById(R.id.txt_toname);
        txt_toname.setText("");
        txt_pcs = (TextView) findViewById(R.id.txt_pcs);
        txt_pcs.setText("");
        txt_totel = (TextView) findViewById(R.id.txt_totel);
        txt_totel.setText("");
        txt_tomobile = (TextView) findViewById(R.id.txt_tomobile);
        txt_tomobile.setText("");
        txt_toaddress = (TextView) findViewById(R.id.txt_toaddress);
        txt_toaddress.setText("");
        txt_signname = (EditText) findViewById(R.id.txt_signname);
        txt_signname.setText("");
        txt_company = (EditText) findViewById(R.id.txt_company);
        txt_company.setText("");
        txt_sawbno = (EditText) findViewById(R.id.txt_sawbno);
        txt_sawbno.setText("");
        txt_cost = (EditText) findViewById(R.id.txt_cost);
        txt_cost.setText("");
        txt_fdest = (TextView) findViewById(R.id.txt_fdest);
        txt_fdest.setText("");
        txt_zfdest = (TextView) findViewById(R.id.txt_zfdest);
        txt_zfdest.setText("");

        txt_zzfdest = (EditText) findViewById(R.id.txt_zzfdest);
        txt_zzfdest.setText("");

        group_payment = (RadioGroup) findViewById(R.id.group_payment);
        // group_payment has no listener; postData and saveData only read its checked id.
        group_payment.check(R.id.rdo_payment_1);

        //签收人类型：
        group_sign_type = (RadioGroup) findViewById(R.id.group_sign_type);
        group_sign_type.check(R.id.rdo_sign_type_1);
        // Both groups share this activity as listener; their button ids are distinct, so
        // onCheckedChanged tells them apart by id alone.
        group_sign_type.setOnCheckedChangeListener(this);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.check(R.id.rdo_type_1);
        group_type.setOnCheckedChangeListener(this);
    }

    /**
     * Requires mounted external storage; without it the method only shows a toast and returns.
     * Without storage permission it asks for it and returns; once granted, tapping the photo opens
     * the camera.
     */
    public void showCamera() {
        // Returns without opening the camera when external storage is not mounted.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {  //检测sd是否可用
            Log.e(TAG, "找不到SD卡");
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
            return;
        }

        // 动态申请权限，from M
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 先判断有没有权限
            String permission_write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String permission_read = Manifest.permission.READ_EXTERNAL_STORAGE;
            // Requests both permissions when both are missing, otherwise only the missing one,
            // always with request code 0. In each of these cases it returns without opening the
            // camera.
            if ((checkSelfPermission(permission_write)) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(permission_read) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
                requestPermissions(new String[]{permission_write , permission_read}, 0);
                return;
            } else if (checkSelfPermission(permission_write) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "WRITE permission IS NOT granted...");
                requestPermissions(new String[]{permission_write}, 0);
                return;
            } else if (checkSelfPermission(permission_read) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                requestPermissions(new String[]{permission_read}, 0);
                return;
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }

        // Photos go under the SD path in hlystaff/deliverySign, and the folder is created if it is
        // missing.
        String filepath = ImageUtil.getSDPath() + "/hlystaff/deliverySign";
        //创建Intent，用于启动手机的照相机拍照程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //创建用来保存照片的目录
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        //照片的文件名，即路径
        String filename = uid + "_" + awbno;
        currentPicFileName_big = filepath + "/" + filename + ".jpg";
        currentPicFileName_small = filepath + "/" + filename + "_small.jpg";

        //把照片保存到指定的文件中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(currentPicFileName_big)));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //启动照相机程序
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /*
         * 获取拍照回调后的结果，更新imageview的显示
         */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled camera, scan or gallery pick changes
        // nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4://扫描
                    // The scan screen returns the code in the "barcode" extra.
                    String txm = data.getStringExtra("barcode");
                    txt_sawbno.setText(txm);
                    break;
                case TAKE_PICTURE:
                    // Loads a reduced bitmap from the full-size shot. If it cannot be read,
                    // nothing is written or shown here.
                    Bitmap bitmap = ImageUtil.getSmallBitmap(currentPicFileName_big);

                    if (bitmap == null) {
                        Log.e(TAG, "拍照返回出错，获取不到拍照文件：" + currentPicFileName_big);
                        break;
                    }
                    //压缩并另存一份
                    try {
                        FileOutputStream out = new FileOutputStream(new File(currentPicFileName_small));
                        // Quality 40 on the 0–100 JPEG scale; this compressed copy is the file
                        // that is later uploaded or stored.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);//40是0-100之间的数，越大压缩率越小。
                        out.flush();
                        out.close();
                        Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
                    } catch (FileNotFoundException e) {
                        Log.e(TAG, "TAKE_PICTURE--文件不存在" + currentPicFileName_small);
                        Log.e(TAG, Log.getStackTraceString(e));
                    } catch (IOException e) {
                        Log.e(TAG, "TAKE_PICTURE--IO 错误");
                        Log.e(TAG, Log.getStackTraceString(e));
                    }

                    //将缩略图显示到界面上
                    img_capture.setImageBitmap(bitmap);

                    //删除掉大的图片
                    FileUtils.delFile_fullpath(currentPicFileName_big);
                    break;

                // Gallery path: the picked image is reduced and saved as a new small file named by
                // the current time in milliseconds, so each pick gets its own name.
                case SELECT_PIC_BY_PICK_PHOTO:
                    //在相册中选取照片
                    getContentResolver();
                    //照片的原始资源地址
                    Uri originalUri = data.getData();

                    String filepath_ = ImageUtil.getSDPath() + "/hlystaff/deliverySign";

                    //照片的文件名，即路径
                    String filename2 = String.valueOf(System.currentTimeMillis());
                    currentPicFileName_big = filepath_ + "/" + filename2 + ".jpg";
                    currentPicFileName_small = filepath_ + "/" + filename2 + "_small.jpg";

                    // ImageUtil resolves the content Uri to a file path before the image is
                    // reduced.
                    Bitmap bitmap_small = ImageUtil.getSmallBitmap(ImageUtil.getImageAbsolutePath(this, originalUri));

                    //将压缩图保存
                    try {
                        FileOutputStream stream_small = new FileOutputStream(new File(currentPicFileName_small));
                        bitmap_small.compress(Bitmap.CompressFormat.JPEG, 40, stream_small);
                        stream_small.flush();
                        stream_small.close();

                        Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
                    } catch (FileNotFoundException e) {
                        Log.e(TAG, "SELECT_PIC_BY_PICK_PHOTO--文件不存在" + currentPicFileName_small);
                        Log.e(TAG, Log.getStackTraceString(e));
                    } catch (IOException e) {
                        Log.e(TAG, "SELECT_PIC_BY_PICK_PHOTO--IO 错误");
                        Log.e(TAG, Log.getStackTraceString(e));
                    }

                    //将压缩后的图片显示到界面上
                    img_capture.setImageBitmap(bitmap_small);

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * One handler serves both radio groups and showData's direct call. Sign-type ids set the sign
     * name, and type ids switch which form sections are visible.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rdo_sign_type_1:
                // The first sign type uses the recipient name from the loaded order, so this branch
                // does nothing until order is set.
                if (order != null) {
                    txt_signname.setText(order.getToname());
                }
                break;
            case R.id.rdo_sign_type_2:
                // Sign types 2 to 4 copy the chosen button's label into the sign name field.
                txt_signname.setText(((RadioButton) findViewById(checkedId)).getText());
                break;
            case R.id.rdo_sign_type_3:
                txt_signname.setText(((RadioButton) findViewById(checkedId)).getText());
                break;
            case R.id.rdo_sign_type_4:
                txt_signname.setText(((RadioButton) findViewById(checkedId)).getText());
                break;
            case R.id.rdo_type_1://签收
                // Type 1 shows the sign section and hides line1 to line4 and layout_1 to layout_5;
                // types 2 and 3 do the reverse.
                findViewById(R.id.line_sign_1).setVisibility(View.VISIBLE);
                findViewById(R.id.line_sign_2).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_sign_1).setVisibility(View.VISIBLE);

                //到付时显示付款信息
                if (order != null && (order.getPaytype().contains("到付") || order.getPayment().contains("到付"))) {
                    findViewById(R.id.layout_sign_1_1).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.layout_sign_1_1).setVisibility(View.GONE);
                }


                findViewById(R.id.layout_sign_2).setVisibility(View.VISIBLE);

                findViewById(R.id.line1).setVisibility(View.GONE);
                findViewById(R.id.line2).setVisibility(View.GONE);
                findViewById(R.id.line3).setVisibility(View.GONE);
                findViewById(R.id.line4).setVisibility(View.GONE);
                findViewById(R.id.layout_1).setVisibility(View.GONE);
                findViewById(R.id.layout_2).setVisibility(View.GONE);
                findViewById(R.id.layout_3).setVisibility(View.GONE);
                findViewById(R.id.layout_4).setVisibility(View.GONE);
                findViewById(R.id.layout_5).setVisibility(View.GONE);
                break;
            case R.id.rdo_type_2://中转
                // Types 2 and 3 differ only in this label above txt_sawbno; the rdo_type_1 branch
                // leaves the label as it was.
                lbl_sawbno.setText("中转单号：");
                findViewById(R.id.line_sign_1).setVisibility(View.GONE);
                findViewById(R.id.line_sign_2).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_1).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_1_1).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_2).setVisibility(View.GONE);

                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_1).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_2).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_3).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_4).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_5).setVisibility(View.VISIBLE);
                break;
            case R.id.rdo_type_3://发货
                lbl_sawbno.setText("发货单号：");
                findViewById(R.id.line_sign_1).setVisibility(View.GONE);
                findViewById(R.id.line_sign_2).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_1).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_1_1).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_2).setVisibility(View.GONE);

                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_1).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_2).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_3).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_4).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_5).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Back finishes the activity at once and consumes the key; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
