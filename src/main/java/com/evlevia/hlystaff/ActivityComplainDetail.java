/*
 * Shows one complaint's details and its chat thread, and lets the referee and participants post
 * text or images, record a ruling and edit the participant list. onCreate reads the Complain from
 * the "model" extra. It fills the header and the participant grid through showData and loads the
 * thread through loadMsgData. Each server call is an xUtils POST to SPUtil.getURL_TALK that
 * differs only by its "action" value, and each callback reports back by sending a numeric code to
 * myHandler, which redraws or opens dialogs. Images picked in onActivityResult are re-encoded
 * under /sdcard/hlystaff/ and sent by postMsgImg, while DetailMsgReceiver adds pushed messages
 * only while the screen is resumed.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.ChatMsgAdapter;
import com.evlevia.hlystaff.model.ChatMsg;
import com.evlevia.hlystaff.model.Complain;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.FileUtils;
import com.evlevia.hlystaff.util.ImageUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.util.ServiceUtil;
import com.evlevia.hlystaff.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.SqlInfo;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Every network callback writes shared fields (errMsg, complain, the adapter) and then signals
 * myHandler, so UI work stays in handleMessage rather than in the callbacks.
 */
public class ActivityComplainDetail extends Activity implements
		View.OnClickListener {
	private final static String TAG = ActivityComplainDetail.class.getSimpleName();

	/**
	 * Local xUtils database; here it is used only to bump the chat_msg_count row for this
	 * complaint in showData.
	 */
	public DbManager db;
	/**
	 * Filled by a failed callback just before it sends 993 or 994, which show this text in their
	 * dialogs.
	 */
	public String errMsg;
	/**
	 * Set in initView from SPUtil; showData compares it with the code part of each "code-name"
	 * entry to decide referee and member rights.
	 */
	public String loginUserCode = "";
	public String loginUserName = "";

	// UI
	public Complain complain;
	public TextView field_uid;
	public TextView field_type;
	public TextView field_awbno;
	public TextView field_coname;

	public TextView field_referee;
	public TextView field_title;
	public TextView field_content;
	public TextView field_result;

	ImageButton btn_moredetail;
	LinearLayout btn_rule;
	TextView line_rule;
	EditText field_send;
	Button btn_send;
	CheckBox chk_lock;
	RelativeLayout rl_bottom;
	public GridView grid_participants;
	ImageButton btn_send_more;
	TextView btn_rcd;

	// Control
	JsonUtil jsonUtil;
	AppsHttpRequest request;

	/**
	 * The list handed to the ChatMsgAdapter constructor; the handler scans it for type-1 (image)
	 * messages when rebuilding ImageUtil.imgUrls.
	 */
	private List<ChatMsg> listData = new ArrayList<ChatMsg>();
	private ChatMsgAdapter adapter;
	private SimpleAdapter adapterParticipant;
	/**
	 * Backing rows of the participant grid; each map holds a drawable id, a label and a hidden
	 * "type" of "0" (person), "1" (add tile) or "2" (remove tile).
	 */
	private List<Map<String, Object>> listParticipants;

	/**
	 * When true, a successful loadMsgData clears the adapter before adding the fetched list; when
	 * false, the fetched rows are appended.
	 */
	public boolean isReload = true;
	/**
	 * Path of the re-encoded image that postMsgImg uploads; each picture path in onActivityResult
	 * overwrites it before the upload starts.
	 */
	public String imgSendUri = "";
	/**
	 * File the camera is told to write through EXTRA_OUTPUT; TAKE_PICTURE reads the full-size
	 * photo back from this path.
	 */
	public String imgSendUri_big = "";
	/**
	 * Maps an adapter position holding an upload placeholder to its local file path, so the server
	 * reply can point that row at the local file.
	 */
	Map<Integer, String> mapUploading = new HashMap<Integer, String>();

	private PullToRefreshListView mPullRefreshListView;

	public static final int CLOSE_INPUT = 0x01;
	/**
	 * Request codes for startActivityForResult; PARTICIPANTS_ADD (3) and PARTICIPANTS_REMOVE (4)
	 * are also reused as myHandler message codes.
	 */
	private static final int TAKE_PICTURE = 0x000000;
	private static final int SHOW_CAMERA = 0x000001;
	private static final int SHOW_CAMERA_RESULT = 0x000002;
	private static final int PARTICIPANTS_ADD = 0x000003;
	private static final int PARTICIPANTS_REMOVE = 0x000004;
	public static final int SHOW_ALL_PICTURE = 20;
	public static final int SHOW_PICTURE_RESULT = 21;
	private final int SHOW_SYSTEM_PICTURE = 22;
	private ImageView imgShow = null;
	private TextView imgPath = null;
	Uri bitmapUri = null;
	private final String IMAGE_TYPE = "image/*"; 
	private String path = "";

	public static Handler handlerInput;
    String selectedParticipants;
	/**
	 * Complaint id copied from the Complain; the receiver matches broadcasts against it and
	 * showData uses it in the unread-count update.
	 */
	public String uid;

	// *********************************************
	// Basic method
	// *********************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain_detail);
		// Opens the database before showData runs, because showData runs the noRead update through
		// db.
		db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
		Intent intent = getIntent();
        complain = (Complain) intent.getSerializableExtra("model");
        // Throws if the "model" extra is missing, since complain is dereferenced right away.
        uid=complain.getUid();
        
		// initView must run before showData, which fills adapterParticipant and toggles line_rule,
		// btn_rule and rl_bottom; initListView must run before loadMsgData, whose callback uses
		// adapter and mPullRefreshListView.
		initView();
		initListView();
		showData();
		mPullRefreshListView.setRefreshing();
		isReload = true;
		loadMsgData();
		
		// 设置广播
        detailMsgReceiver=new DetailMsgReceiver();
        // Clears the shared image-URL list so the gallery list is rebuilt from this thread's
        // messages only when the handler next scans listData.
        ImageUtil.imgUrls.clear();

        // 注册广播
        intentDetailMsgFilter=new IntentFilter(
                "hlystaff.new.chatmsg");
        // Priority 10 decides this receiver's place in an ordered broadcast; onReceive aborts the
        // broadcast after handling a matching message.
        intentDetailMsgFilter.setPriority(10);
        ServiceUtil.startMsgService(getApplicationContext(),"restart");
	}

	public void initView() {
		// Read once here, so a login change while this screen is open is not seen by showData's
		// permission checks.
		loginUserCode = SPUtil.getUserId(getApplicationContext());
		loginUserName = SPUtil.getUserName(getApplicationContext());

        line_rule=(TextView)findViewById(R.id.line_rule);
        rl_bottom=(RelativeLayout)findViewById(R.id.rl_bottom);
        btn_rule=(LinearLayout) findViewById(R.id.btn_rule);
        btn_rule.setOnClickListener(this);

        jsonUtil = new JsonUtil();
        request = new AppsHttpRequest(this);

        btn_moredetail=(ImageButton)findViewById(R.id.btn_moredetail);
        btn_moredetail.setOnClickListener(this);

        field_send=(EditText)findViewById(R.id.field_send);
        btn_send=(Button)findViewById(R.id.btn_send);
        btn_send.setOnClickListener(this);
        
        chk_lock=(CheckBox)findViewById(R.id.chk_lock);
        btn_send_more=(ImageButton)findViewById(R.id.btn_send_more);
        btn_send_more.setOnClickListener(this);
        grid_participants=(GridView)findViewById(R.id.grid_participants);
        listParticipants=new ArrayList<Map<String, Object>>();
        // Keys in "from" map by position to R.id.image, R.id.text and R.id.type in
        // item_participant, so the hidden type text is bound into each cell.
        String [] from={"image","text","type"};
        adapterParticipant = new SimpleAdapter(this,listParticipants,R.layout.item_participant, from, new int[] {R.id.image, R.id.text,R.id.type});
        grid_participants.setAdapter(adapterParticipant);
        grid_participants.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2,
                                    long arg3) {
            	// The tile kind is read back from the bound "type" text, because the click gives
            	// only the view and not the row map.
            	TextView tv=(TextView) view.findViewById(R.id.type);
            	if("1".equalsIgnoreCase(tv.getText().toString()))
            	{
            		//add
            		Intent intent=new Intent(ActivityComplainDetail.this, ActivityMemberAdd.class);
            		intent.putExtra("strSelected", "");
               	 	startActivityForResult(intent, PARTICIPANTS_ADD);
            	}else if("2".equalsIgnoreCase(tv.getText().toString()))
            	{
            		//remove
            		Intent intent=new Intent(ActivityComplainDetail.this, ActivityMemberDel.class);
            		// The remove screen gets the current comma-separated participant string; the
            		// add screen gets an empty one, and its result is merged in onActivityResult.
            		intent.putExtra("strSelected", complain.getParticipants());
               	 	startActivityForResult(intent, PARTICIPANTS_REMOVE);
            	}
            }
        });
	}
	
	public void initListView()
    {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Mode is PULL_FROM_START, so the pull-down callback is the one that reloads; both
		// callbacks call loadMsgData, and only pull-down sets isReload first.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(ActivityComplainDetail.this,System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
						// Update the LastUpdatedLabel
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
						// Do work to refresh the list here.
						{
                            // Forces a full replace so a pull-down does not add a second copy of
                            // the rows already shown.
                            isReload=true;
							loadMsgData();
						}
					}
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(ActivityComplainDetail.this, System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
                        loadMsgData();
					}
				});
		// Add an end-of-list listener
		mPullRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						 Toast.makeText(ActivityComplainDetail.this, "已到列表尾!",Toast.LENGTH_SHORT).show();
					}
				});
		final ListView actualListView = mPullRefreshListView.getRefreshableView();
		// Registers the inner ListView, not the pull-to-refresh wrapper, because context menus
		// attach to the ListView itself.
		registerForContextMenu(actualListView);
		adapter = new ChatMsgAdapter(this, R.layout.item_chatting_msg_text_left,listData);
		actualListView.setAdapter(adapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View view,
                                            int arg2, long arg3) {
                        Intent intent=new Intent();
                    }
                });
		mPullRefreshListView.setRefreshing();
		isReload = true;
		loadMsgData();
    }

    public void showData() {
        field_uid=(TextView)findViewById(R.id.field_uid);
        field_type=(TextView)findViewById(R.id.field_type);
        field_coname=(TextView)findViewById(R.id.field_coname);
        field_awbno=(TextView)findViewById(R.id.field_awbno);

        field_referee=(TextView)findViewById(R.id.field_referee);
        field_title=(TextView)findViewById(R.id.field_title);
        field_content=(TextView)findViewById(R.id.field_content);
        field_result=(TextView)findViewById(R.id.field_result);
        field_uid.setText(complain.getUid()+"-详情");
        field_type.setText(complain.getType());
		field_coname.setText(complain.getConame());
		field_awbno.setText(complain.getAwbno());

        field_referee.setText(complain.getReferee());
        field_title.setText(complain.getTitle());
        field_content.setText(complain.getContent());
        field_result.setText(complain.getSummary());

		boolean isReferee = false;
		boolean isMember = false;

		// The referee string is "code-name"; only the part before the first "-" is compared,
		// ignoring case, so "A01-aa" matches login code "a01".
		if (complain.getReferee().split("-")[0]
				.equalsIgnoreCase(loginUserCode)) {
			isReferee = true;
		}

		String participants = complain.getParticipants();
		listParticipants.clear();
		// With an empty participant string the grid stays empty, so the add and remove tiles never
		// appear.
		if (!"".equalsIgnoreCase(participants)) {
			// Example: "A01-aa,B02-bb" gives two person tiles, and with login code "b02" the
			// second sets isMember.
			String[] arr = participants.split(",");
			for (int i = 0; i < arr.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("image", R.drawable.boy);
				map.put("text", arr[i]);
				map.put("type", "0");

				if (arr[i].split("-")[0].equalsIgnoreCase(loginUserCode)) {
					isMember = true;
				}
				listParticipants.add(map);
			}
			//在参与者列表不为空的情况下才可以加人
			if(complain.getState()==0 && isMember)
			{
				// The add tile appears only while the complaint is open (state 0) and the user is
				// a participant.
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("image", R.drawable.btn_addperson);
				map1.put("text", "");
				map1.put("type", "1");
				listParticipants.add(map1);
			}

			if(complain.getState()==0 && (isMember || isReferee))
			{
				// The remove tile also appears for the referee, who can remove but not add while
				// state is 0.
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("image", R.drawable.btn_deleteperson);
				map1.put("text", "");
				map1.put("type", "2");
				listParticipants.add(map1);
			}
		}
		// The grid reads listParticipants directly, so it must be told it changed after the
		// in-place clear and re-fill.
		adapterParticipant.notifyDataSetChanged();

		//已经分配完成，不显示“分配”
		if(complain.getState()==0 && isReferee)
		{
			// The ruling button shows only to the referee of an open complaint; after postRule
			// succeeds, state becomes 1 and the next showData hides it.
			line_rule.setVisibility(View.VISIBLE);
			btn_rule.setVisibility(View.VISIBLE);
		}else
		{
			line_rule.setVisibility(View.GONE);
			btn_rule.setVisibility(View.GONE);
		}
		//如果已经有裁定结果，所有人都不能输入了
		if(complain.getState()==1)
        {
            // State 1 means a ruling exists, so the input bar is hidden for everyone, referee
            // included.
            rl_bottom.setVisibility(View.GONE);
        }else if(!(isReferee || isMember)) {
			//如果既不是裁定人，也不是参与人，则不能输入
			rl_bottom.setVisibility(View.GONE);
		}else
		{
            // Open complaint and the user is referee or participant, so the input bar is shown.
            rl_bottom.setVisibility(View.VISIBLE);
		}

        try {
            // Bound argument "uid" increments noRead for this complaint's row on each showData
            // call; a DbException is only printed.
            SqlInfo sqlInfo = new SqlInfo("update chat_msg_count set noRead=noRead+1 where uid=?");
            sqlInfo.addBindArg(new KeyValue("uid", uid));
            db.execNonQuery(sqlInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
	}

    IntentFilter intentDetailMsgFilter;
    DetailMsgReceiver detailMsgReceiver;

    @Override
    protected void onResume() {
        // Registered here and removed in onPause, so pushed messages reach this screen only while
        // it is in the foreground.
        super.onResume();
        //注册广播
        registerReceiver(detailMsgReceiver,intentDetailMsgFilter);
    }

    @Override
    protected void onPause() {
        // Must pair with the onResume registration; unregistering a receiver that is not
        // registered throws.
        super.onPause();
        //注销广播
        unregisterReceiver(detailMsgReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
            // Back finishes this activity directly and consumes the key; other keys go to the
            // default handling.
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public class DetailMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取广播数据
            Bundle bundle=intent.getExtras();
            // Broadcasts for other complaints are ignored and not aborted, so other receivers
            // still get them.
            if (!uid.equalsIgnoreCase(bundle.getString("uid"))) return;
            // "msgObj" carries one message as JSON; each field is copied into a new ChatMsg by
            // name.
            JSONObject jobj = JSON.parseObject(bundle.getString("msgObj"));

            ChatMsg msg = new ChatMsg();
            msg.setUid(jobj.getString("uid"));
            msg.setXuid(jobj.getString("xuid"));
            msg.setType(jobj.getInteger("type"));
            msg.setInuser(jobj.getString("inuser"));
            msg.setUsercode(jobj.getString("usercode"));
            msg.setIndate(jobj.getString("indate"));
            msg.setContent(jobj.getString("content"));
            // Encode is forced to 0 whatever the pushed object holds.
            msg.setEncode(0);
            msg.setPicurl(jobj.getString("picurl"));

            adapter.add(msg);
            // Code 4 makes the handler rebuild the image-URL list and redraw, so a pushed picture
            // joins the gallery list.
            myHandler.sendEmptyMessage(PARTICIPANTS_REMOVE);
            // Stops lower-priority receivers from also handling a message this screen has already
            // shown.
            abortBroadcast();
        }
    }

	public class PopupWindows extends PopupWindow {

		public PopupWindows(Context context, View parent) {

			super(context);
			View view = View.inflate(context, R.layout.item_popubwindows, null);
			view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(context,R.anim.push_bottom_in_2));

			// Fills the screen so the fade and slide animations of the inner panel cover the whole
			// window.
			setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			// PopupWindow needs a background drawable for outside touches and back presses to
			// dismiss it.
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// The constructor shows the popup itself, so creating the object in onClick is enough
			// to open it.
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					/* 调用拍照功能 */
					if (getPackageManager().getLaunchIntentForPackage("com.android.camera") != null)
					{
						// Targets the stock camera package only when that package has a launch
						// intent; otherwise any capture app may answer.
						intent.setPackage("com.android.camera");
					}

					// Saved before launch because the camera returns no path; TAKE_PICTURE in
					// onActivityResult reads the photo from this field.
					imgSendUri_big ="/sdcard/hlystaff/" + DateUtil.getNow()+".jpg";
					intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
					// 指定拍摄的照片保存位置，不指定保存位置不能获得照片
					intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(imgSendUri_big)));
					// The popup closes right after launching; the result arrives in
					// onActivityResult under TAKE_PICTURE.
					startActivityForResult(intent, TAKE_PICTURE);
					dismiss();
				}
			});
			bt2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The gallery result comes back as a content URI, which SHOW_SYSTEM_PICTURE
					// turns into a file path.
					Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,IMAGE_TYPE);
					startActivityForResult(intent, SHOW_SYSTEM_PICTURE);
					dismiss();
				}
			});
			bt3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		}

	}

	@Override
	public void onClick(View view) {
		// One listener serves the detail toggle, the ruling dialog, text send and the image popup,
		// dispatched by view id.
		switch (view.getId()) {
		case R.id.btn_moredetail: {
            // Toggles the extra detail block and swaps the arrow image to match its new
            // visibility.
            LinearLayout ll=(LinearLayout)findViewById(R.id.layout_moredetail);
            if(ll.getVisibility()==View.GONE)
            {
                ll.setVisibility(View.VISIBLE);
                btn_moredetail.setImageDrawable(getResources().getDrawable(R.drawable.button2_up));
            }else {
                ll.setVisibility(View.GONE);
                btn_moredetail.setImageDrawable(getResources().getDrawable(R.drawable.button2_down));
            }
			break;
		}
		case R.id.btn_rule: {
            // The dialog's text field is final so the positive-button callback can read it after
            // the dialog closes.
            final EditText inputSummary=new EditText(this);
            inputSummary.setMinLines(5);
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("请输入裁定结果")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setView(inputSummary)
                    .setNegativeButton("取消", null);
            builder.setPositiveButton("裁定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The summary is stored on complain first because postRule
                                    // reads it from there, not from the dialog.
                                    complain.setSummary(inputSummary.getText().toString());
                                    postRule();
                                }
                            });
            builder.show();
			break;
		}
		case R.id.btn_send:
        {
            postMsg();
            break;
        }
		case R.id.btn_send_more: {
			// Passing btn_send_more only gives the popup a window to attach to; placement is
			// always the bottom of the screen.
			new PopupWindows(this, btn_send_more);
			break;
		}
		}
	}

	// *********************************************
	// Business method
	// *********************************************
	public void postMsg() {
        // An empty box sends nothing and adds no local row.
        if("".equalsIgnoreCase(field_send.getText().toString())) { return; }
		RequestParams params = new RequestParams(SPUtil.getURL_TALK(getApplicationContext()));
		params.addQueryStringParameter("action", "AddTopic");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version","" + APPUtil.getVersionCode(getApplicationContext()));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("uid", complain.getUid());
        params.addQueryStringParameter("content", field_send.getText().toString());
		// The lock checkbox decides the encode flag sent to the server; the local echo row below
		// always uses 0.
		params.addQueryStringParameter("encode", chk_lock.isChecked()? "1" : "0");
		params.addQueryStringParameter("type", "0");
		// inuser is sent as "code-name", the same form that showData splits on "-".
		params.addQueryStringParameter("inuser", loginUserCode + "-" + loginUserName);
        params.addQueryStringParameter("usercode", SPUtil.getUserId(getApplicationContext()));
        params.setMultipart(false);
        params.setConnectTimeout(60000);

		// Sent without waiting: the message is added to the list right after this call, before any
		// reply.
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					if (s != null) {
						if (s != null && !s.equals("")) {
							// Success only logs; the row was already added locally, and failures
							// surface through handler codes 991–995.
							if (jsonUtil.jsonReturnSuccess(s)) {
								Log.e("result", "result=" + s);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(s);
								errMsg = jsonUtil.jsonReturnMsg(s);
								// Server error code -502 leads to code 995, whose dialog sends the
								// user to login; other errors go to 994 with errMsg.
								if ("-502".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else {
									myHandler.sendEmptyMessage(994);
								}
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
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
        // Local echo of the sent text, so it shows at once without reloading the thread.
        ChatMsg msg=new ChatMsg();
        msg.setType(0);
        msg.setInuser(SPUtil.getUserName(getApplicationContext()));
        msg.setUsercode(SPUtil.getUserId(getApplicationContext()));
        msg.setEncode(0);
        msg.setContent(field_send.getText().toString());
        msg.setIndate(DateUtil.getNow());
        msg.setUid(complain.getUid());
		adapter.add(msg);
		adapter.notifyDataSetChanged();
        // Clearing must stay last: the request and the echo row both read field_send before this
        // line.
        field_send.setText("");
	}

	public void postMsgImg() {
		// The key is the count before the placeholder is added, which is the placeholder's
		// position; e.g. with 7 rows the key is 7 and the placeholder lands at index 7.
		mapUploading.put(adapter.getCount(), imgSendUri);
		// 空置位
		ChatMsg msgEmpty = new ChatMsg();
		// Placeholder image row shown while the upload runs; its picurl is replaced once the
		// server echoes the index back.
		msgEmpty.setIndate(DateUtil.getNow());
		msgEmpty.setInuser(loginUserName);
		msgEmpty.setType(1);
		msgEmpty.setContent("");
		msgEmpty.setPicurl("drawable://" + R.drawable.ic_empty);
		msgEmpty.setUsercode(loginUserCode);
		adapter.add(msgEmpty);
		adapter.notifyDataSetChanged();
        field_send.setText("");

		RequestParams params = new RequestParams(SPUtil.getURL_TALK(getApplicationContext()));
		params.addQueryStringParameter("action", "AddTopic");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version","" + APPUtil.getVersionCode(getApplicationContext()));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("uid", complain.getUid());
        // The content of an image message is the local path wrapped in square brackets; the
        // picture itself goes in the multipart body as File1.
        params.addQueryStringParameter("content", "[" + imgSendUri + "]");
		params.addQueryStringParameter("encode", chk_lock.isChecked() ? "1" : "0");
		params.addQueryStringParameter("type", "1");
        params.addQueryStringParameter("usercode", SPUtil.getUserId(getApplicationContext()));
        // Sends the placeholder's index (count minus one after the add, 7 in the earlier example)
        // so the reply can name which row to update.
        params.addQueryStringParameter("localfile",(adapter.getCount() - 1) + "");
        params.setMultipart(true);

        if (!FileUtils.isFileExist_fullpath(imgSendUri)) {
            new AlertDialog.Builder(this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("失败")
                    .setMessage("图片不存在")
                    .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int whichButton) {
                            dialog.dismiss();

                        }
                    })
                    .create().show();
            return;
        }
		// 添加上传文件
		params.addBodyParameter("File1", new File(imgSendUri), null);
        // A 60-second connect timeout, the same as every other request here.
        params.setConnectTimeout(60000);

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					if (s != null) {
						if (s != null && !s.equals("")) {
							if (jsonUtil.jsonReturnSuccess(s)) {
								String data = jsonUtil.jsonReturnData(s);
								Log.d(TAG, "data=" + data);
								JSONArray arr=JSON.parseArray(data);
								// The server echoes "localfile" in the first array element; that
								// index selects both the adapter row and the mapUploading entry.
								int index=Integer.valueOf(arr.getJSONObject(0).getString("localfile"));
								adapter.getItem(index).setPicurl("file://" + mapUploading.get(index));
								mapUploading.remove(index);
								myHandler.sendEmptyMessage(5);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(s);
								errMsg = jsonUtil.jsonReturnMsg(s);
								if ("-502".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else {
									myHandler.sendEmptyMessage(994);
								}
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
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void postRule() {
		RequestParams params = new RequestParams(SPUtil.getURL_TALK(getApplicationContext()));
		params.addQueryStringParameter("action", "Rule");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version",""+APPUtil.getVersionCode(getApplicationContext()));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));

        params.addQueryStringParameter("uid", complain.getUid());
		// The summary set from the ruling dialog in onClick is sent as is; an empty dialog sends
		// an empty string.
		params.addQueryStringParameter("summary", complain.getSummary());
        params.addQueryStringParameter("usercode", SPUtil.getUserId(getApplicationContext()));
        params.setMultipart(false);
        params.setConnectTimeout(60000);

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					if (s != null) {
						if (s != null && !s.equals("")) {
							if (jsonUtil.jsonReturnSuccess(s)) {
								Log.e("result", "result=" + s);
                                // Marking the complaint ruled before code 2 makes showData hide
                                // the ruling button and the input bar.
                                complain.setState(1);
								myHandler.sendEmptyMessage(2);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(s);
								errMsg = jsonUtil.jsonReturnMsg(s);
								if ("-502".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else {
									myHandler.sendEmptyMessage(994);
								}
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
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void postParticipants() {
		RequestParams params = new RequestParams(SPUtil.getURL_TALK(getApplicationContext()));
		params.addQueryStringParameter("action", "AddTalkUser");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version","" + APPUtil.getVersionCode(getApplicationContext()));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));

        params.addQueryStringParameter("uid", complain.getUid());
		// The full participant string is sent as addUser for both add and remove, since
		// onActivityResult has already set the final list on complain.
		params.addQueryStringParameter("addUser", complain.getParticipants());
        params.addQueryStringParameter("usercode", SPUtil.getUserId(getApplicationContext()));
        params.setMultipart(false);
        params.setConnectTimeout(60000);

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				try {
					if (s != null) {
						if (s != null && !s.equals("")) {
							if (jsonUtil.jsonReturnSuccess(s)) {
								Log.e("result", "result=" + s);
								// complain already holds the new list, so code 6 only needs to
								// rerun showData to rebuild the grid and permissions.
								complain.setParticipants(complain.getParticipants());
								myHandler.sendEmptyMessage(6);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(s);
								errMsg = jsonUtil.jsonReturnMsg(s);
								if ("-502".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else {
									myHandler.sendEmptyMessage(994);
								}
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
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Fetches the whole thread for this uid; whether it replaces or appends depends on isReload at
	 * the time the reply arrives.
	 */
	public void loadMsgData() {
		RequestParams params = new RequestParams(SPUtil.getURL_TALK(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAddTopicList");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version", "" + APPUtil.getVersionCode(getApplicationContext()));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("uid", complain.getUid());
        params.addQueryStringParameter("usercode", SPUtil.getUserId(getApplicationContext()));
        params.setMultipart(false);
        params.setConnectTimeout(60000);

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String s) {
				try {
					if (s != null && !s.equals("")) {
						if (jsonUtil.jsonReturnSuccess(s)) {
							String data = jsonUtil.jsonReturnData(s);
							Log.d(TAG, "data=" + data);
							// The data array maps straight onto ChatMsg by field name through
							// fastjson.
							List<ChatMsg> list = JSON.parseArray(data,ChatMsg.class);
							if (isReload) {
								adapter.clear();
							}
							adapter.addAll(list);
							// Code 3 ends the refresh spinner, rebuilds the image-URL list and
							// redraws the list.
							myHandler.sendEmptyMessage(PARTICIPANTS_ADD);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(s);
							errMsg = jsonUtil.jsonReturnMsg(s);
							if ("-502".equals(errCode)) {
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
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
				Log.i(TAG, "onFinished");
			}
		});
	}

	// *******************
	// Handler
	// *******************
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message stops the pull-to-refresh spinner first, so an error dialog also ends
			// a pending refresh.
			mPullRefreshListView.onRefreshComplete();

			switch (msg.what) {
			// Code 1 shows a saved dialog whose button also closes this screen.
			case 1:
				new AlertDialog.Builder(ActivityComplainDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",	new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int whichButton) {
								dialog.dismiss();
								finish();
							}
						}).create().show();
				break;
			// Code 2 follows a ruling; showData runs before the dialog so the hidden controls are
			// already gone behind it.
			case 2:
				showData();
				new AlertDialog.Builder(ActivityComplainDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("裁定成功")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Rebuilds ImageUtil.imgUrls from type-1 messages in list order, skipping repeated
			// URLs, so the gallery list matches the thread.
			case PARTICIPANTS_ADD:
                ImageUtil.imgUrls.clear();
                for(ChatMsg chatMsg:listData) {
                    if (chatMsg.getType() == 1) {
                        if(!ImageUtil.imgUrls.contains(chatMsg.getPicurl()))
                            ImageUtil.imgUrls.add(chatMsg.getPicurl());
                    }
                }
				mPullRefreshListView.onRefreshComplete();
				adapter.notifyDataSetChanged();
				break;
			// Sent by DetailMsgReceiver after a pushed message; same rebuild as code 3 without the
			// extra refresh-complete call.
			case PARTICIPANTS_REMOVE:
			{
                ImageUtil.imgUrls.clear();
                for(ChatMsg chatMsg:listData) {
                    if (chatMsg.getType() == 1) {
                        if(!ImageUtil.imgUrls.contains(chatMsg.getPicurl()))
                            ImageUtil.imgUrls.add(chatMsg.getPicurl());
                    }
                }
                adapter.notifyDataSetChanged();
				break;
			}
			// Sent after an image upload succeeds and its row's picurl has changed.
			case 5:
			{
                ImageUtil.imgUrls.clear();
                for(ChatMsg chatMsg:listData) {
                    if (chatMsg.getType() == 1) {
                        if(!ImageUtil.imgUrls.contains(chatMsg.getPicurl()))
                            ImageUtil.imgUrls.add(chatMsg.getPicurl());
                    }
                }
                adapter.notifyDataSetChanged();
				break;
			}
			// Sent after postParticipants succeeds, to redraw the grid and the rights that depend
			// on it.
			case 6:
				showData();
				break;
			// 991 is a cancelled request and 992 a request error; both show the same
			// connection-failure dialog.
			case 991:// 连接服务器失败
				new AlertDialog.Builder(ActivityComplainDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器失败")
						.setMessage("请检查网络后重试。。")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:// 连接服务器失败
				new AlertDialog.Builder(ActivityComplainDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器失败")
						.setMessage("请检查网络后重试。。")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// 993 follows an exception while parsing a reply and shows its message; 994 shows the
			// server's own error text.
			case 993:// 获取数据失败
				new AlertDialog.Builder(ActivityComplainDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:// 获取数据失败
				new AlertDialog.Builder(ActivityComplainDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// 995 follows server code -502; confirming hands off to the login screen through
			// PopupUtil.
			case 995:// session 失效
				new AlertDialog.Builder(ActivityComplainDetail.this).setIcon(
						getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityComplainDetail.this);
							}
						})
						.create().show();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

        // One stream variable is reused by every branch; each write closes it in its own finally
        // before the next write reopens it.
        FileOutputStream fos = null;
        switch (requestCode) {
			case TAKE_PICTURE:
				// A cancelled capture returns another result code and nothing is sent.
				if (resultCode == RESULT_OK) {
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
                        // Decodes the full photo the camera wrote to imgSendUri_big through
                        // ImageUtil.getSmallBitmap.
                        Bitmap bitmap = ImageUtil.getSmallBitmap(imgSendUri_big);

						// 压缩照片，代码待修改，容易出错
						try {
							Log.i(TAG,"相机原图 size is :"+ String.valueOf(FileUtils.getFileSize(new File(imgSendUri_big))));
						} catch (Exception ex) {
							ex.printStackTrace();
						}

						File dir = new File("/sdcard/hlystaff/");
						if (!dir.exists()) {
							dir.mkdirs();
						}
						// A fresh timestamped name under /sdcard/hlystaff, so the re-encoded copy
						// lives beside the camera original.
						imgSendUri = dir.getPath() + "/" + DateUtil.getNow() + ".jpg";
						try {
							fos = new FileOutputStream(imgSendUri);

                            // Written as JPEG at quality 100, so the size change comes from the
                            // decode step, not the encoding.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} finally {
							try {
								if (fos != null) {
									fos.flush();
									fos.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						try {
							Log.i(TAG, "100 size is :"+ String.valueOf(FileUtils.getFileSize(new File(imgSendUri))));
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// 交给拍照预览界面处理，结果通过 SHOW_CAMERA 返回
						Intent intent = new Intent(this, ActivityCamera.class);
						// The preview screen gets the re-encoded path; its reply comes back under
						// SHOW_CAMERA with the path to send.
						intent.putExtra("camera", imgSendUri);
						startActivityForResult(intent, SHOW_CAMERA);
					} else {
						Toast.makeText(ActivityComplainDetail.this, "未找到SDK",Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case SHOW_CAMERA:
				//先保存到本地，然后发送到服务器
				if (resultCode == SHOW_CAMERA_RESULT) {
					// Only the SHOW_CAMERA_RESULT code triggers an upload; the returned "imgUrl"
					// replaces imgSendUri first because postMsgImg reads that field.
					imgSendUri = data.getExtras().get("imgUrl").toString();
					Log.d("TAG", "需要发送照相的图片到服务器"	+ imgSendUri);
					postMsgImg();
				}
				break;
			case SHOW_ALL_PICTURE: {
				if (resultCode == SHOW_PICTURE_RESULT) {
					// The picker returns an array of ids; only the first is used, as a key into
					// ScaleImageFromSdcardActivity.map for its path.
					Object[] pid = (Object[]) data.getExtras().get("selectPicture");
					Log.i(TAG, pid.toString());
					Bitmap map1 = ImageUtil.getSmallBitmap(ScaleImageFromSdcardActivity.map.get(Integer.parseInt(pid[0].toString())));
                    try {
                        Log.i(TAG, "相机原图 size is :"+ String.valueOf(FileUtils.getFileSize(new File(imgSendUri_big))));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
					//文件命名规则，这里使用系统时间作为文件名
					File dir=new File("/sdcard/hlystaff/");
					if (!dir.exists()){dir.mkdirs();}
					// First copy at quality 100 is written and its size logged.
					imgSendUri =dir.getPath() + "/" + DateUtil.getNow() + ".jpg";
					try {
						fos = new FileOutputStream(imgSendUri);
						map1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						try {
							if (fos != null) {
								fos.flush();
								fos.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					try {
						Log.i(TAG, "100 size is :"+ String.valueOf(FileUtils.getFileSize(new File(imgSendUri))));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// A second file at quality 50 is written last, so imgSendUri ends on the
					// quality-50 copy and that is the one uploaded.
					imgSendUri =dir.getPath() + "/" + DateUtil.getNow() + ".jpg";
					try {
						fos = new FileOutputStream(imgSendUri);
						map1.compress(Bitmap.CompressFormat.JPEG, 50, fos);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						try {
							if (fos != null) {
								fos.flush();
								fos.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					postMsgImg();
				}
				break;
			}
			case SHOW_SYSTEM_PICTURE:
				// -1 is RESULT_OK; any other result leaves the method without doing anything.
				if(resultCode != -1) return;
				// 获得图片的uri
				Uri originalUri = data.getData();
				//图片可能是本机的也可能是另一个应用程序的图，如果是别的位置的图，这里是不支持的
				if (originalUri != null) {
					String s=originalUri.toString();
					// URIs from that gallery provider are only logged and no image is sent for
					// them.
					if(s.substring(10,s.length()).startsWith("com.sec.android.gallery3d")) {
						Log.e(TAG, "It's auto backup pic path:" + originalUri.toString());
					}else
					{
						// Asks the content resolver for the DATA column, the file path of the
						// picked image; the cursor is closed in finally.
						String []proj = {MediaStore.Images.Media.DATA};
						Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
						String picturePath = null;
						try {
							int columnIndex = cursor.getColumnIndex(proj[0]);
							if (cursor.moveToFirst() && columnIndex >= 0) {
								picturePath = cursor.getString(columnIndex);
							}
						} finally {
							cursor.close();
						}

						Log.i(TAG, "picturepath="+picturePath);

					    // A null, empty or missing path stops here with a toast, because the
					    // upload needs a real file.
					    if(picturePath==null||"".equalsIgnoreCase(picturePath)||!FileUtils.isFileExist_fullpath(picturePath))
					    {
					    	Toast.makeText(ActivityComplainDetail.this, "系统不兼容，不能获取到图片路径，请与管理员联系", Toast.LENGTH_SHORT).show();
					    	return;
					    }
					    try {
							Log.i(TAG, "相机原图 size is :"+ String.valueOf(FileUtils.getFileSize(new File(picturePath))));
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					     // Same two-pass encoding as the picker branch: a quality-100 copy for the
					     // size log, then a quality-50 copy that is uploaded.
					     Bitmap bitmap2 =ImageUtil.getSmallBitmap(picturePath);
					    //压缩图片，并做处理
						 File dir=new File("/sdcard/hlystaff/");
						 if (!dir.exists()){dir.mkdirs();}
						 imgSendUri = dir.getPath() + "/" + DateUtil.getNow() + ".jpg";
						try {
							fos = new FileOutputStream(imgSendUri);									
							bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fos);
							
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} finally {
							try {
								if (fos != null) {
									fos.flush();
									fos.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						try {
							Log.i(TAG, "100 size is :"+ String.valueOf(FileUtils.getFileSize(new File(imgSendUri))));
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						imgSendUri = dir.getPath() + "/" + DateUtil.getNow() + ".jpg";
						try {
							fos = new FileOutputStream(imgSendUri);									
							bitmap2.compress(Bitmap.CompressFormat.JPEG, 50, fos);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} finally {
							try {
								if (fos != null) {
									fos.flush();
									fos.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						// imgSendUri now holds the quality-50 file, which postMsgImg reads.
						postMsgImg();
					}
				}
				break;
			case PARTICIPANTS_ADD:
				if(resultCode==RESULT_OK) {
                    // New picks are appended to the current list with a comma, then repeats are
                    // removed by StringUtils.removeDuplicateItem using "," as separator.
                    selectedParticipants = complain.getParticipants()+ "," + data.getStringExtra("strSelected");
                    complain.setParticipants(StringUtils.removeDuplicateItem(selectedParticipants, ","));
					// complain is updated before the request, so the grid shows the new list even
					// before the server answers, once code 6 reruns showData.
					postParticipants();
                }
				break;
			case PARTICIPANTS_REMOVE:
                if(resultCode == RESULT_OK)
                {
                    // The remove screen returns the remaining participants, which replace the list
                    // outright before being sent.
                    selectedParticipants= data.getStringExtra("strSelected");
                    complain.setParticipants(selectedParticipants);
                    postParticipants();
                }
				break;
		}
	}
}
