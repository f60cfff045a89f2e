/*
 * An Android screen for warehouse stock-out scanning. It shows a scan counter kept in shared
 * preferences under "stockout_currentpcs", a barcode field fed by Enter-terminated input, a
 * start/end date pair set through one shared date dialog, two linked spinners, and a list whose
 * rows open a detail screen. onCreate loads the sounds before building views, because the barcode
 * key handler plays the beep. myHandler turns integer message codes into toasts and dialogs on the
 * main thread. Its code 10 adds one to the stored counter, and the reset button sets that counter
 * back to zero.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseStockOutAdapter;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityWarehouseMoveStockOut extends AppCompatActivity implements View.OnClickListener {
    private static final int CONN_MOST_DEVICES = 17;
    private static final int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR = 8;
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private PendingIntent mPermissionIntent;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private UsbManager usbManager;
    private String usbName;
    public int printer_lbl = 0;
    /**
     * Built in initSoundPool and released in onDestroy. The voiceId fields below hold the sample
     * ids returned by load, and they stay 0 until initSoundPool assigns them.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Only its barcode is written in this class, by the barcode key handler, and each accepted
     * scan overwrites the previous value.
     */
    private Stock stock = new Stock();
    String awbno = "";
    String barcode = "";
    String fdep = "";
    String fdest = "";
    String zfdest = "";
    String toname = "";
    String totel = "";
    String pass = "";
    String costtype = "";
    String guestid = "";
    String todang = "";
    String toaddress = "";
    String pcs = "";
    String vpc = "";
    String CLine = "";
    /**
     * Each ArrayAdapter wraps the list field of the same name, so changing that list and then
     * calling notifyDataSetChanged is how spinner contents are updated.
     */
    private ArrayAdapter<String> adapter_area;
    private ArrayAdapter<String> adapter_awbno;
    private Spinner spinner_area;
    private Spinner spinner_awbno;
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_awbno = new ArrayList<String>();
    private EditText  field_barcode;
    TextView field_currentpcs;
    Button btn_search;
    Button btn_connect;
    private int mPrinterId = 0;

    TextView txt_sdate;
    TextView txt_edate;
    private PullToRefreshListView mPullRefreshListView;
    private WarehouseStockOutAdapter orderAdapter;
    /**
     * The backing list handed to WarehouseStockOutAdapter in initListview.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();

    /**
     * Shared by both date fields. The clicked TextView is saved in textView_for_picker so the
     * single Datelistener knows which field to write back to. The current text is parsed with the
     * pattern "yy年MM月dd日" to preselect the dialog's date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // 创建一个DatePickerDialog对话框实例，并将它显示出来
            new DatePickerDialog(ActivityWarehouseMoveStockOut.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Target of the next date-dialog result. It is set on every click before the dialog opens,
     * which is the only path that shows Datelistener's dialog.
     */
    TextView textView_for_picker;
    private int year, month, day;
    /**
     * DatePicker months are zero-based, so updateDate adds one for display. For example, y=2024,
     * m=2, d=5 is written as 2024年3月5日, with a four-digit year and no zero padding.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int y, int m, int d) {
            // The chosen values are kept in the fields so that updateDate, which takes no
            // arguments, can read them.
            year = y;
            month = m;
            day = d;
            updateDate();
        }

        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Text shown by message codes 997, 998, 990 to 994 and 999. It is read when the message is
     * handled, not when it is sent, so it must hold the right text by then.
     */
    public String errMsg;
    /**
     * A Handler built without a Looper argument binds to the thread that creates it, which is the
     * main thread for this field initializer. Work on other threads can therefore send message
     * codes here to update the UI. Codes not listed in the switch are ignored.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog: its button dismisses the dialog and then calls finish(), so the
                // screen closes only after the user confirms.
                case 1:
                    AlertDialog localAlertDialog6 = new AlertDialog.Builder(
                            ActivityWarehouseMoveStockOut.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface paramAnonymousDialogInterface,
                                                int paramAnonymousInt) {
                                            paramAnonymousDialogInterface
                                                    .dismiss();
                                            finish();
                                        }
                                    }).create();
                    localAlertDialog6.show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    // Read, add one, save, display. For example, a stored 4 becomes 5 in both
                    // preferences and the TextView. Handling this on the main thread processes
                    // messages one at a time, so each code-10 message adds exactly one.
                    int currentpcs2 = SPUtil.readInt(getApplicationContext(),"stockout_currentpcs",0);
                    int currentpcs = currentpcs2 + 1;
                    SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs",  currentpcs, 1, true);
                    field_currentpcs.setText(String.valueOf(currentpcs));
                    break;
                // Both toast codes show errMsg; 997 shows it briefly and 998 shows it for longer.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                // Codes 990 to 994 each show errMsg in a dialog whose only button just dismisses
                // it; they differ only in title.
                case 990:
                    AlertDialog localAlertDialog4 = new AlertDialog.Builder(
                            ActivityWarehouseMoveStockOut.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface paramAnonymousDialogInterface,
                                                int paramAnonymousInt) {
                                            paramAnonymousDialogInterface
                                                    .dismiss();
                                        }
                                    }).create();
                    localAlertDialog4.show();
                    break;
                case 991:
                    AlertDialog localAlertDialog3 = new AlertDialog.Builder(
                            ActivityWarehouseMoveStockOut.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface paramAnonymousDialogInterface,
                                                int paramAnonymousInt) {
                                            paramAnonymousDialogInterface
                                                    .dismiss();
                                        }
                                    }).create();
                    localAlertDialog3.show();
                    break;
                case 992:
                    AlertDialog localAlertDialog2 = new AlertDialog.Builder(
                            ActivityWarehouseMoveStockOut.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface paramAnonymousDialogInterface,
                                                int paramAnonymousInt) {
                                            paramAnonymousDialogInterface
                                                    .dismiss();
                                        }
                                    }).create();
                    localAlertDialog2.show();
                    break;
                case 993:
                    AlertDialog localAlertDialog5 = new AlertDialog.Builder(
                            ActivityWarehouseMoveStockOut.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface paramAnonymousDialogInterface,
                                                int paramAnonymousInt) {
                                            paramAnonymousDialogInterface
                                                    .dismiss();
                                        }
                                    }).create();
                    localAlertDialog5.show();
                    break;
                case 994:
                    AlertDialog locals = new AlertDialog.Builder(
                            ActivityWarehouseMoveStockOut.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface paramAnonymousDialogInterface,
                                                int paramAnonymousInt) {
                                            paramAnonymousDialogInterface
                                                    .dismiss();
                                        }
                                    }).create();
                    locals.show();
                    break;
                // errMsg is used as both the title and the message of this dialog.
                case 999:
                    AlertDialog locali1 = new AlertDialog.Builder(
                            ActivityWarehouseMoveStockOut.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface paramAnonymousDialogInterface,
                                                int paramAnonymousInt) {
                                            paramAnonymousDialogInterface
                                                    .dismiss();
                                        }
                                    }).create();
                    locali1.show();
                    break;
                // Login timeout: the message is fixed text, and after dismissing,
                // PopupUtil.jumpLoginActivity is called with this activity.
                case 995:
                    AlertDialog locali3 = new AlertDialog.Builder(
                            ActivityWarehouseMoveStockOut.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface paramAnonymousDialogInterface,
                                                int paramAnonymousInt) {
                                            paramAnonymousDialogInterface
                                                    .dismiss();
                                            PopupUtil
                                                    .jumpLoginActivity(ActivityWarehouseMoveStockOut.this);
                                        }
                                    }).create();
                    locali3.show();
                    break;
            }
        }
    };

    /**
     * initSoundPool must run before initView, because the barcode key listener set up there calls
     * soundPool.play.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_move_stock_out);
        initSoundPool();
        initView();
    }

    /**
     * Releases the SoundPool's native resources, so no sound may be played after this point.
     */
    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    /**
     * The counter is restored from preferences with a default of 0, which lets the count survive
     * restarts. Code 10 and btn_reset use the same key.
     */
    public void initView() {
        field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
        int currentpcs = SPUtil.readInt(getApplicationContext(),"stockout_currentpcs",0);
        field_currentpcs.setText(String.valueOf(currentpcs));

        Button btnInput =  (Button) this.findViewById(R.id.btn_reset);
        btnInput.setOnClickListener(this);

        this.btn_search = (Button) this.findViewById(R.id.btn_search);
        this.btn_search.setOnClickListener(this);
        this.btn_connect = (Button) this.findViewById(R.id.btn_connect);
        this.btn_connect.setOnClickListener(this);

        this.chk_print = (CheckBox) this.findViewById(R.id.chk_print);
        this.chk_print = (CheckBox) this.findViewById(R.id.chk_print);

        this.txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        this.txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        // The start date defaults to the day before today and the end date to the day after, both
        // formatted as "yy年MM月dd日". That is the same pattern listener_date_range parses when a
        // field is clicked.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) this.findViewById(R.id.field_barcode);
        // Only Enter key-down is handled. An empty field returns false so the key goes on to
        // default handling, and Enter key-up also returns false.
        field_barcode.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果是回车键去掉系统默认处理
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() ==KeyEvent.ACTION_DOWN) {
                    //使用自定义的处理方法
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Each non-empty Enter gives audible feedback before the barcode is stored.
                    soundPool.play(voiceIdBeep, 1.0F, 1.0F, 1, 0, 1.0F);
                    //取到条码去掉回车
                    stock.setBarcode(field_barcode.getText().toString().replaceAll("\n", ""));
                    //清空条码输入框
                    field_barcode.setText("");
                    // Returning true consumes the Enter so the EditText does not insert a newline.
                    return true;
                }
                return false;
            }//end onKey
        });
        // The list is set up before the spinners, and the two do not depend on each other.
        initListview();
        initViewSpinner();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list behaves as a plain scrolling list and no
        // refresh callback is triggered.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        {
            ListView actualListView = mPullRefreshListView.getRefreshableView();
            // Need to use the Actual ListView when registering for Context Menu
            registerForContextMenu(actualListView);

            // The adapter keeps listOrder, so later changes to that list show after notifying
            // orderAdapter.
            orderAdapter = new WarehouseStockOutAdapter(ActivityWarehouseMoveStockOut.this,
                    R.layout.item_warehouse_stock_out, listOrder);
            actualListView.setAdapter(orderAdapter);

            // The clicked row's own views supply the extras. field_productid is sent as
            // "productid" and field_partname as "containercode", so the detail screen receives
            // what the row currently displays.
            mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextView tv_productid = (TextView) view.findViewById(R.id.field_productid);
                    TextView tv_partname = (TextView) view.findViewById(R.id.field_partname);
                    Intent intent = new Intent();
                    intent.setClass(ActivityWarehouseMoveStockOut.this, ActivityWarehouseStockOutDetail.class);
                    // putExtra(key,value) key 参数名称 value 参数值
                    intent.putExtra("productid", tv_productid.getText().toString());
                    intent.putExtra("containercode", tv_partname.getText().toString());
                    // 启动Activity
                    startActivityForResult(intent, 1);// 1这个请求码，任何数字都是可以的，为了区分请求

                }
            });

        }
    }

    //产线
    private void initViewSpinner() {
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);

        // When the area selection is missing, empty or the placeholder "请选择", the dependent awbno
        // list is cleared and its spinner refreshed. adapter_awbno is assigned later in this
        // method, before the user can change the selection.
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int id, long arg3) {

                if(spinner_area.getSelectedItem() == null || spinner_area.getSelectedItem().toString().equals("") || spinner_area.getSelectedItem().toString().equals("请选择") ){
                    list_awbno.clear();
                    adapter_awbno.notifyDataSetChanged();
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // Returning false leaves the event unconsumed, so the spinner's own touch handling still
        // opens its dropdown.
        spinner_area.setOnTouchListener(new Spinner.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_area.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean state) {
            }
        });

        //面单号
        spinner_awbno = (Spinner) findViewById(R.id.spinner_awbno);
        // Same adapter setup as the area spinner, backed by list_awbno, which the area listener
        // clears.
        adapter_awbno = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list_awbno);
        adapter_awbno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_awbno.setAdapter(adapter_awbno);

        spinner_awbno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int id, long arg3) {
                // The nested checks skip empty and placeholder entries, and the inner branch takes
                // no action.
                if( !spinner_awbno.getSelectedItem().toString().equals("")){
                    if(!spinner_awbno.getSelectedItem().toString().equals("请选择") ){
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        spinner_awbno.setOnTouchListener(new Spinner.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_awbno.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean state) {

            }
        });


    }

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    private void messageBox(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        return;
    }

    /**
     * Dispatches by view id for buttons registered in initView. The reset case writes 0 under the
     * same key that code 10 increments, so the next scan shows 1.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                // The stored counter and the shown count are set to 0; the scan count starts from
                // zero on the next increment.
                SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs",  0, 1, true);
                field_currentpcs.setText(String.valueOf(0));
                break;
        }
    }//end OnClick

    private CheckBox chk_print;

    /**
     * Builds a SoundPool that plays on the legacy music stream and loads every prompt sound once.
     * Loading is asynchronous, so play calls made before a sample finishes loading produce no
     * sound.
     */
    public void initSoundPool() {
        // 获取soundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns a sample id, which is stored in its field and later passed to
        // soundPool.play.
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
    }//end initSoundPool

}
