/*
 * A stock lookup screen. The user picks a merge area, which loads that area's suppliers, and can
 * pick an optional parent area. They then scan or type a goods code or a location code and press
 * search, which posts a query and lists the returned stock with a quantity total. Requests run
 * through xUtils: area names and location-code rules on start and resume, suppliers on area
 * selection, stock on search. Callbacks fill shared lists and report through the errMsg field and
 * numbered messages to myHandler, which shows dialogs and toasts, plays sounds and refreshes
 * adapters. Until the location-code rules arrive, every scan takes the goods-code path.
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
import com.evlevia.hlystaff.adapter.TaishiStockAdapter;
import com.evlevia.hlystaff.model.TaishiStock;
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
 * Implements View.OnClickListener for the search button only; the back and reset buttons, the scan
 * field and the spinners get their own anonymous listeners in initView and initViewSpinner.
 */
public class ActivityTaishiStockSearch extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "StockSearch";

    /**
     * Pull gestures are turned off in initListview, so this list view only displays search
     * results.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Built over listOrder itself, so changes to listOrder followed by notifyDataSetChanged are
     * what the list shows.
     */
    private TaishiStockAdapter orderAdapter;

    private Spinner spinner_area;
    /**
     * Index 0 is the "请选择" placeholder; loadArea rebuilds the list from the server with the
     * placeholder first again.
     */
    private List<String> list_area = new ArrayList<>();
    private ArrayAdapter<String> adapter_area;

    private Spinner spinner_ParentArea;
    /**
     * list_ParentArea and list_ParentAreaID are parallel: the name at index i belongs to the ID at
     * index i, and loadStocks maps the selected name back to its ID by position.
     */
    private List<String> list_ParentArea = new ArrayList<>();
    private List<String> list_ParentAreaID = new ArrayList<>();
    private ArrayAdapter<String> adapter_ParentArea;


    private Spinner spinner_supplier;
    /**
     * list_supplier and list_supplierCode are parallel in the same way, with the placeholder at
     * index 0 paired to an empty code.
     */
    private List<String> list_supplier = new ArrayList<>();
    private List<String> list_supplierCode = new ArrayList<>();
    private ArrayAdapter<String> adapter_supplier;

    /**
     * Rows from the last successful search, shared by the adapter and by handler message 9, which
     * totals them.
     */
    private List<TaishiStock> listOrder = new ArrayList<>();
    private TextView field_goodscode;
    private TextView field_containercode;
    private TextView field_sumqty;

    /**
     * Recomputed from scratch by handler message 9 on every refresh, so it never carries over
     * between searches.
     */
    int sumQty = 0;
    /**
     * Last scanned value after newlines and dashes are stripped; the supplier checks may then
     * narrow it to one label field.
     */
    String tmpBarcode = "";

    /**
     * Fragments that mark a scan as a location code when the scan starts or ends with one of them;
     * replaced on each successful rules load.
     */
    List<String> partCodeRules = new ArrayList<>();

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that method has
     * run.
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
     * Created in initSoundPool and released in onDestroy.
     */
    SoundPool soundPool;
    /**
     * Created in onCreate before any request is sent; the callbacks use it to read the status,
     * error code, message and data from responses.
     */
    JsonUtil jsonUtil;

    /**
     * Sets up in a fixed order: the sound pool, then the parent-area lists, which must exist
     * before initView wraps them in an adapter, then the views, then the area request, whose
     * result reaches adapter_area and spinner_area only after initView has created them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_stock_search);

        //启动SoundPool播放器
        initSoundPool();

        jsonUtil = new JsonUtil();
        // The blank first entry, paired with a blank ID, means no parent-area filter: loadStocks
        // skips ParentAreaID when the selected text is empty.
        list_ParentArea.add("");
        list_ParentAreaID.add("");
        // Each display name is added together with its ID so the two lists stay index-aligned.
        list_ParentArea.add("A仓");
        list_ParentAreaID.add("3250");
        list_ParentArea.add("B仓");
        list_ParentAreaID.add("3255");
        list_ParentArea.add("C仓");
        list_ParentAreaID.add("3256");

        initView();

        loadArea();

        // Puts focus on the goods field so a scan lands there as soon as the screen opens.
        field_goodscode.requestFocus();

    }


    /**
     * Called when the system is about to start resuming a previous activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Called when the activity is no longer visible to the user
     * Activity不再对用户可见时
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Releases the sound pool's native resources once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }


    /**
     * Called when the activity will start interacting with the user
     * //Activity将开始与用户交互阶段 onResume()
     */
    @Override
    public void onResume() {
        // Reloads the location-code rules each time the screen returns to the foreground, so a
        // rule change on the server is picked up without restarting the screen.
        super.onResume();

        loadPartNameRules();
    }

    //启动SoundPool播放器
    public void initSoundPool() {
        // Caps playback at one stream, and the legacy music stream type set below ties the volume
        // to the media volume setting.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // SoundPool.load is asynchronous; a play call made before a sample finishes loading
        // produces no sound, and the listener below does nothing to wait for it.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,    1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,    1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,    1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,    1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,    1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,    1);
        voiceIdDing = soundPool.load(this, R.raw.ding,    1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,    1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Clears only the goods code. It runs once during initView and again whenever an area is
     * selected, so a goods code scanned for one area is not carried into another.
     */
    public void clearData() {
        field_goodscode.setText("");
    }

    /**
     * Binds the buttons, text fields and scan handling, then builds the list and the three
     * spinners; onCreate fills the parent-area lists before calling it.
     */
    public void initView() {
        // Back only finishes the screen; nothing is saved or returned.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //后退
                ActivityTaishiStockSearch.this.finish();
            }
        });

        // Reset empties the location, goods and total fields and the result list, but keeps the
        // spinner selections.
        TextView btn_reset = (TextView) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置
                field_containercode.setText("");
                field_goodscode.setText("");
                field_sumqty.setText("");

                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
            }
        });

        // The search button is routed to this activity's onClick, which validates the input and
        // then calls loadStocks.
        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_sumqty = (TextView) findViewById(R.id.field_sumqty);
        field_containercode = (TextView) findViewById(R.id.field_containercode);

        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        // Handles the Enter key-down that ends a scan or typed entry. Other keys and key-up events
        // return false, so the field processes them normally.
        field_goodscode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Set when the scan matches a location-code rule; it decides between the location
                // path and the goods path below.
                boolean isIn = false;
                //监听物品码
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // With an empty field, false lets the system handle Enter as usual.
                    if ("".equals(field_goodscode.getText().toString())) {
                        return false;
                    }
                    // For example, "AB-12\n" becomes "AB12" after both replacements.
                    tmpBarcode = field_goodscode.getText().toString().replaceAll("\n", "");
                    tmpBarcode = tmpBarcode.toString().replace("-", "");

                    // Writes the cleaned value back so that the search later sends the cleaned
                    // code.
                    field_goodscode.setText(tmpBarcode);

                    // 条码匹配库位规则时作为库位码
                    for (String ch : partCodeRules) {
                        // There is no break, so a barcode matching several rules beeps once per
                        // match. Empty rules are skipped when the rules load.
                        if (tmpBarcode.endsWith(ch) || tmpBarcode.startsWith(ch)) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_containercode.setText(tmpBarcode);
                            isIn = true;
                        }
                    }

                    // A location-code match skips validate through short-circuit evaluation.
                    // Otherwise validate runs and can show its own dialog. In both cases the goods
                    // field is emptied, so a location code never stays in the goods field.
                    if (isIn ||  !validate()) {
                        field_goodscode.setText("");
                    } else {

                        tmpBarcode = tmpBarcode.toString().replace("-", "");
                        // The label format is checked against the selected supplier's name by
                        // substring match; only the two names tested here can keep a goods code in
                        // the field.
                        if (spinner_supplier.getSelectedItem().toString().contains("福尔达")) {
                            // A 12-character goods code stays in the field for the search; any
                            // other length reaches the clear below.
                            if (tmpBarcode.length() == 12) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                return true;
                            }
                        } else if (spinner_supplier.getSelectedItem().toString().contains("电装天")) {
                            // A value shorter than 60 characters gets an error dialog and then
                            // falls through to the clear below.
                            if (tmpBarcode.length()<60){
                                errMsg = "该标签不是电装天的，如有问题请联系管理员";
                                myHandler.sendEmptyMessage(999);
                            } else {
                                // Collapses runs of spaces so the label splits into fields. For
                                // example, "AAA   BBB  CCC" becomes "AAA BBB  CCC", then "AAA BBB
                                // CCC", which splits into three parts.
                                tmpBarcode = tmpBarcode.replace("   " , " ");
                                tmpBarcode = tmpBarcode.replace("  " , " ");
                                tmpBarcode = tmpBarcode.replace("  " , " ");
                                String[] sdt = tmpBarcode.split(" ");
                                // Exactly three parts are required, and the middle one becomes the
                                // goods code, "BBB" in the example above. Any other count reaches
                                // the clear below.
                                if (sdt.length == 3) {
                                    tmpBarcode = sdt[1];
                                    field_goodscode.setText(sdt[1]);
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    return true;
                                }

                            }
                        }
                        // Reached for a label that fails its supplier's check and for any supplier
                        // that matches neither name test, so in those cases the goods field ends
                        // up empty.
                        field_goodscode.setText("");
                    }
                    // Consuming Enter keeps the key from changing the field or moving focus. The
                    // scan itself does not start a search; the search button does.
                    return true;
                }

                return false;
            }
        });

        initListview();

        clearData();

        initViewSpinner();
    }

    /**
     * Binds the pull-to-refresh list and connects it to the shared result list.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Mode.DISABLED turns off both pull directions, so results change only through a search or
        // a reset.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        // The adapter gets listOrder itself, so later clear and addAll calls on listOrder change
        // what it shows.
        orderAdapter = new TaishiStockAdapter(this, R.layout.item_taishi_stock, listOrder);

        actualListView.setAdapter(orderAdapter);

        // Item clicks are accepted and ignored.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Adds the placeholders before the adapters are created, so the area and supplier spinners
     * open on "请选择" until data arrives.
     */
    private void initViewSpinner() {
        list_supplier.add("请选择");
        list_area.add("请选择");

        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);

        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //为Spinner添加适配器
        spinner_area.setAdapter(adapter_area);

        //添加Spinner事件监听
        spinner_area.setOnItemSelectedListener(
                new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        clearData();

                        // Suppliers are requested only for a real area, not the blank or
                        // placeholder entry. When handler message 15 auto-selects the first area,
                        // this listener fires and loads that area's suppliers.
                        if (spinner_area.getSelectedItem() != null) {
                            if (!spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")) {
                                loadSupplier();
                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Returning false lets the spinner handle touches normally.
        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean value) {
            }
        });

        // -------------------------- 上级库区 -----------------

        spinner_ParentArea = (Spinner) findViewById(R.id.spinner_parent_area);
        // Backed by the fixed lists from onCreate. Its selection listener does nothing, and
        // loadStocks reads the selected value when the search is sent.
        adapter_ParentArea = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_ParentArea);

        adapter_ParentArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //为Spinner添加适配器
        spinner_ParentArea.setAdapter(adapter_ParentArea);

        //添加Spinner事件监听
        spinner_ParentArea.setOnItemSelectedListener(
                new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        spinner_ParentArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_ParentArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean value) {
            }
        });


        // -------------------------- 供应商 -----------------

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // Starts with only the placeholder; loadSupplier refills list_supplier and refreshes this
        // adapter after an area is chosen.
        adapter_supplier = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_supplier);

        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //为Spinner添加适配器
        spinner_supplier.setAdapter(adapter_supplier);

        //添加Spinner事件监听
        spinner_supplier.setOnItemSelectedListener(
                new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        if (spinner_supplier.getSelectedItem() != null) {
                            if (!spinner_supplier.getSelectedItem().toString().equals("")) {

                                if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                                } else {
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean value) {
            }
        });
    }

    //获取arraylist 元素下标
    public int getArrayPostion(List<String> list, String target) {
        // Linear search that returns the index of the first entry equal to target, or -1 if none
        // matches. With duplicate names the first index wins, so the code paired with the earlier
        // entry is used.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each sender sets errMsg just before sending a message, and the handler reads whatever value
     * it holds when that message is handled.
     */
    public String errMsg;
    /**
     * Created on the thread that builds the activity, so handleMessage runs there. The codes used
     * here: 99x show errors, 995 sends the user to the login screen, 15 refreshes the areas and 9
     * refreshes the stock rows.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 997 and 998 show errMsg as a short and a long toast respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                // Used for validation and rule errors, with errMsg as both the title and the
                // message.
                case 999:
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;

                // 991 is sent from the request callbacks' onCancelled and 992 from onError, each
                // carrying the exception's message.
                case 991:
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;

                // Plays the success sound and adds one to a count stored through SPUtil under
                // "stockin_currentpcs"; for example, a stored 4 becomes 5.
                case 10: {
                    //播放一次
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    int currSum = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0) + 1;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", currSum, 1, true);
                }
                break;

                case 11: {
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("超数警告")
                            .setMessage("当前品番扫描数量已经超出来货单数量，请核实是否扫描错误！！！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                }

                // Sent when a depot response carries error code "-502". The dialog's only button
                // dismisses it and opens the login screen through PopupUtil.
                case 995: {
                    final AlertDialog alertDialog = new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityTaishiStockSearch.this);
                                }
                            }).create();
                    alertDialog.show();
                }
                break;

                // Sent when the server reports failure; errMsg then holds the server's message.
                case 994: {
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                }
                // Sent when parsing a response throws; errMsg holds the exception message.
                case 993:
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;

                case 990: {
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                }

                // Plays the repeat-scan sound before showing errMsg.
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                }
                // Sent by loadArea after list_area is rebuilt. With ["请选择","X","Y"] the size is 3,
                // so index 1 ("X") is selected, which fires the area listener and loads X's
                // suppliers.
                case 15:
                    adapter_area.notifyDataSetChanged();
                    if (list_area.size() > 1) {
                        spinner_area.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_area.setSelection(1);
                    }
                    break;
                // Sums StockNum over the rows; for example, rows with 10, 5 and 0 give 15, and an
                // empty result shows "0".
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    sumQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        sumQty += listOrder.get(i).StockNum;
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    break;

                // Shows a success dialog whose button also closes the screen.
                case 1:
                    new AlertDialog.Builder(ActivityTaishiStockSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    //返回活动窗口
                                    ActivityTaishiStockSearch.this.finish();
                                }
                            }).create()
                            .show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;
            }
        }
    };


    /**
     * Catch the operating result of page
     * 捕捉新页面操作的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Shows val as a short toast; handler message 4 uses it.
     */
    private void messageBox(String val) {
        Toast toast = Toast.makeText(getApplicationContext(),
                val,
                Toast.LENGTH_SHORT);
        toast.show();

    }

    /**
     * Only the search button is registered here. It searches only when validate passes, and
     * validate shows its own dialog when it fails.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_search:

                if (validate()) {
                    loadStocks();
                }
                break;
        }
    }


    /**
     * Posts GetCargoAreaCode with the session fields from SPUtil. On success it rebuilds
     * partCodeRules from the comma-separated "areacode" value. An empty or null response body does
     * nothing at all.
     */
    public void loadPartNameRules() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        // Allows up to 60 seconds to connect, as do the other three requests.
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            JSONObject jsonObj = JSON.parseObject(result);
                            // The old rules are cleared only after the server reports success, so
                            // a failed load keeps the previous rules in use.
                            partCodeRules.clear();

                            String areacode = jsonObj.getString("areacode");
                            if (areacode != null && !areacode.equals("")){
                                // Full-width commas are normalised first, so "A，B,C" yields the
                                // three rules A, B and C. Empty entries, such as two commas in
                                // a row, are skipped.
                                areacode = areacode.replace("，" , ",");
                                // Full-width commas were normalised just above, so "A，B,C" splits
                                // into A, B and C.
                                String[] partCode = areacode.split(",");
                                for (int i=0; i<partCode.length; i++){
                                    if (!partCode[i].equals("")){
                                        partCodeRules.add(partCode[i].toString());
                                    }
                                }
                            }

                            // A missing or blank areacode, or one made only of commas, leaves no
                            // rules, and that raises an error dialog.
                            if (partCodeRules.size() == 0) {
                                errMsg = "获取库位规则失败！";
                                myHandler.sendEmptyMessage(999);
                            }
                        } else {
                            // Error code "-502" goes to the login-timeout dialog; any other
                            // failure shows the server's message.
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown while parsing are shown through message 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to message 992 with the exception's message.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });

    }

    /**
     * Posts GetAreaForMerge with the same session fields. On success it rebuilds list_area as the
     * placeholder followed by each entry's "area" value, then posts message 15.
     */
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            JSONObject jsonObj = JSON.parseObject(result);
                            // The list is rebuilt only after a reported success; on failure the
                            // previous entries stay.
                            list_area.clear();

                            list_area.add("请选择");
                            // If "data" is absent, jsonArray is null and the size call throws,
                            // which the catch below turns into message 993.
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject pC = jsonArray.getJSONObject(i);
                                    list_area.add(pC.getString("area"));
                                }
                            }
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });

    }

    /**
     * Posts getSourceNameForMergeArea for the selected area and rebuilds the parallel name and
     * code lists, with the placeholder first paired to an empty code.
     */
    public void loadSupplier() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "getSourceNameForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // Sends the area's display text, as shown in the spinner, as the mergearea value.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            // Reads the data through jsonUtil and parses it as an array below,
                            // rather than reading it from the parsed object as loadArea does.
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            list_supplierCode.clear();
                            list_supplier.add("请选择");
                            list_supplierCode.add("");

                            // A null or empty array leaves only the placeholder, so validate keeps
                            // asking for a supplier.
                            JSONArray jsonArray = JSON.parseArray(data);
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    list_supplier.add(jsonArray.getJSONObject(i).getString("SourceName"));
                                    list_supplierCode.add(jsonArray.getJSONObject(i).getString("SourceCode"));
                                }
                            }

                            // Refreshes the spinner directly instead of posting a message to
                            // myHandler.
                            adapter_supplier.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });

    }

    /**
     * Posts queryGtmcStock to the WMS endpoint with fixed FirstAreaID and HouseID values and the
     * optional filters below. On success it replaces listOrder and posts message 9.
     */
    public void loadStocks() {
        orderAdapter.notifyDataSetChanged();


        RequestParams params = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "/HouseInterface.ashx");

        params.addQueryStringParameter("cmd", "queryGtmcStock");
        // Fixed values are sent with every stock query.
        params.addQueryStringParameter("FirstAreaID", "3249");
        params.addQueryStringParameter("HouseID", "62");

        // The selected parent name is mapped to its ID through the parallel lists; the blank entry
        // sends no parameter.
        if (!spinner_ParentArea.getSelectedItem().toString().equals("")) {
            params.addQueryStringParameter("ParentAreaID", list_ParentAreaID.get(getArrayPostion(list_ParentArea, spinner_ParentArea.getSelectedItem().toString())));
        }

        // GoodsCode is sent only when the goods field is non-empty.
        if (!field_goodscode.getText().toString().equals("")) {
            params.addQueryStringParameter("GoodsCode", field_goodscode.getText().toString());
        }
        // A location code takes precedence over the supplier: SourceCode is sent only when the
        // location field is empty.
        if (!field_containercode.getText().toString().equals("")) {
            params.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        }
        else {
            // The selected name is mapped back to its code by position. The placeholder maps to
            // index 0 and its empty code, but validate blocks a search that has neither a supplier
            // nor a location code.
            if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                params.addQueryStringParameter("SourceCode", list_supplierCode.get(getArrayPostion(list_supplier, spinner_supplier.getSelectedItem().toString())));
            }
        }

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        // This endpoint answers in a different shape: a boolean "Result", rows in
                        // "cargoList" and error text in "Message". No "-502" login check is made
                        // here.
                        if (jsonUtil.jsonReturnBoolean(result, "Result")) {

                            String cargoList = jsonUtil.jsonReturnString(result, "cargoList");
                            // Rows are replaced only on success, so a failed search leaves the
                            // previous rows on screen.
                            listOrder.clear();

                            // fastjson maps each element's fields onto TaishiStock by name;
                            // StockNum feeds the total computed in message 9.
                            List<TaishiStock> list_lists = JSON.parseArray(cargoList, TaishiStock.class);
                            listOrder.addAll(list_lists);

                            myHandler.sendEmptyMessage(9);
                        } else {
                            // A reported failure shows the server's "Message" text through dialog
                            // 994.
                            errMsg = jsonUtil.jsonReturnString(result, "Message");
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });

    }

    /**
     * Returns false after showing a dialog when the input cannot form a query. For example, an
     * empty location code with "请选择" selected fails the first check; the location "L1" with an
     * empty goods code passes without checking the supplier; a chosen supplier with both fields
     * empty fails the second check.
     */
    public boolean validate() {
        // A supplier is required only when no location code is given, because loadStocks then
        // filters by supplier.
        if (field_containercode.getText().toString().equals("")) {
            if (spinner_supplier.getSelectedItem() == null ||
                    spinner_supplier.getSelectedItem().toString().equals("") ||
                    spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                errMsg = "请先选择供应商！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }
        // At least one of the two codes must be present.
        if (field_goodscode.getText().toString().equals("") && field_containercode.getText().toString().equals("")) {
            errMsg = "库位或者品番号必须有一个不为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
}
