/*
 * Lets the user fetch arrival records from a server and pick some of them to return to the calling
 * screen as a comma-joined uid string. The user sets the filters: a scanned or typed uid, a pass
 * value from a spinner filled from the local database, and a start and end date. Pressing Enter in
 * the uid field or btn_search calls loadData, which posts these filters with xUtils. The response
 * callbacks either refill the list or store a message in errMsg and send a code to myHandler,
 * which shows the matching dialog or toast on the UI thread. Tapping rows toggles their selected
 * flag, and btn_ok collects the flagged rows from listOrder.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.LeaveScanPeizaiInAdapter;
import com.evlevia.hlystaff.model.LeaveScanPeizai;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles button clicks itself through onClick, while the date fields, the list and the uid field
 * use their own listeners.
 */
public class ActivityLeaveInScanRead extends AppCompatActivity implements
		View.OnClickListener{

	private static final String DEBUG_TAG = "ActivityLeaveInScanRead";
	/**
	 * The list is shown inside this pull-to-refresh wrapper, but pulling is turned off below, so
	 * the list only reloads through btn_search or Enter.
	 */
	private PullToRefreshListView mPullRefreshListView;
	Button btn_ok,btn_search;
	EditText field_uid;
	TextView txt_sindate,txt_eindate;
	private Spinner spinner_passget;
	private ArrayAdapter<String> adapter_passget;
	DbManager db;
	public String errMsg;
	JsonUtil jsonUtil;
	private LeaveScanPeizaiInAdapter listAdapter;
	/**
	 * Holds the rows from the last successful loadData, replaced as a whole on each response;
	 * btn_ok reads selection flags from here.
	 */
	private List<LeaveScanPeizai> listOrder=new ArrayList<LeaveScanPeizai>();
	private List<String> list_passget = new ArrayList<String>();
	/**
	 * Remembers which date field opened the picker, so the shared Datelistener writes the picked
	 * date back to that same field.
	 */
	TextView textView_for_picker;
	/**
	 * These three fields carry the picker's year, month and day between listener_date_range and
	 * Datelistener.
	 */
	private int year;
    private int month;
    private int day;
    /**
     * Refilled with one 0 per row on each successful load, so its size matches the row count.
     */
    List<Integer> listSelected=new ArrayList<Integer>();



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_scan_read);

		// jsonUtil must exist before any response arrives, because onSuccess uses it to read the
		// status, data, error code and message.
		jsonUtil = new JsonUtil();

		initView();
	}

	/**
	 * Binds the views and wires every listener, then calls initSpinner last, which also loads the
	 * spinner values from the database.
	 */
	public void initView(){
		TextView v_title = (TextView) findViewById(R.id.activity_title);
		v_title.setText("进港扫描-读取清单");

		btn_ok = (Button) this.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);

		btn_search = (Button) this.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		field_uid = (EditText) this.findViewById(R.id.field_uid);
		field_uid.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter triggers a search, so one press does not search
				// twice on down and up.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field returns false, so Enter is not consumed and no search starts.
					if("".equals(field_uid.getText().toString())){
						return false;
					}
					// Strips newlines, spaces and carriage returns, one setText per character, so
					// the uid sent to the server carries none of them; for example " AB12\n"
					// becomes "AB12".
					field_uid.setText(field_uid.getText().toString().replaceAll("\n",""));
					field_uid.setText(field_uid.getText().toString().replaceAll(" ",""));
					field_uid.setText(field_uid.getText().toString().replaceAll("\r",""));
					// Runs the same path as tapping btn_search, which calls loadData.
					btn_search.performClick();

					return true;
				}
				return false;
			}

		});
		txt_sindate=(TextView)this.findViewById(R.id.txt_sindate);
        txt_eindate=(TextView)this.findViewById(R.id.txt_eindate);
		txt_sindate=(TextView)findViewById(R.id.txt_sindate);
		// The default range runs from yesterday to tomorrow, written in the "yy年MM月dd日" pattern
		// that loadData and the date picker parse back.
		txt_sindate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
		txt_sindate.setOnClickListener(listener_date_range);
		txt_eindate=(TextView)findViewById(R.id.txt_eindate);
		txt_eindate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
		txt_eindate.setOnClickListener(listener_date_range);


		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// With Mode.DISABLED neither pull gesture fires, so the refresh listener below is not
		// reached by pulling.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		// The adapter starts on the empty listOrder; onSuccess later refills it with clear and
		// addAll rather than making a new adapter.
		listAdapter = new LeaveScanPeizaiInAdapter(this,R.layout.item_leave_scan_peizai_in,listOrder);
		actualListView.setAdapter(listAdapter);

		//Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityLeaveInScanRead.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// A pull-down would start the same server query as btn_search.
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityLeaveInScanRead.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		// Tapping a row flips its selected flag between 0 and 1 and redraws the list; nothing is
		// sent to the server.
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// The click position counts one leading row before the data, so position-1 is the
				// matching adapter index; for example the first data row arrives as position 1 and
				// maps to item 0.
				if(listAdapter.getItem(position-1).getSelected() == 1){
					listAdapter.getItem(position-1).setSelected(0);
				}else{
					listAdapter.getItem(position-1).setSelected(1);
				}
				listAdapter.notifyDataSetChanged();

			}
		});
   	   
		initSpinner();

	}

	/**
	 * Sets up the pass spinner over list_passget and then fills it. Its selection, focus and touch
	 * listeners take no action.
	 */
	public void initSpinner(){

		spinner_passget = (Spinner) findViewById(R.id.spinner_passget);

		adapter_passget = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				list_passget);
        adapter_passget.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_passget.setAdapter(adapter_passget);
        spinner_passget.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner_passget.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
                return false;
            }
        });

        spinner_passget.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

	    loadSpinnerData();
	}

	/**
	 * Rebuilds the spinner choices from the PassGet table, sorted by passget, with "全部" always
	 * first.
	 */
	public void loadSpinnerData() {
   	    db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        list_passget.clear();
        // "全部" is the no-filter entry: when it is selected, loadData leaves out the pass
        // parameter.
        list_passget.add("全部");
        try {
    	    List<PassGet> list=db.selector(PassGet.class).orderBy("passget").findAll();
    	    // A null result from findAll means the base data is missing. The dialog sends the user
    	    // to ActivityDownloadData and closes this screen, and the method returns early.
    	    if(list==null){
    	    	new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
    	    	.setTitle("基础数据缺失").setMessage("请点击“确定”下载").setNegativeButton("确定", new DialogInterface.OnClickListener(){
			        @Override
			        public void onClick(DialogInterface dialog, int which) {	        	
			        	dialog.dismiss();
				    	Intent intent=new Intent(ActivityLeaveInScanRead.this,ActivityDownloadData.class);	
				    	startActivity(intent);
				    	ActivityLeaveInScanRead.this.finish();
			        }
			       }).create().show();
    	    	return;
    	    }
       	    for(PassGet arr:list){
        		// Skips duplicate and empty passget values, so each spinner entry appears once.
        		if(!list_passget.contains(arr.passget) && !"".equals(arr.passget)){
        			list_passget.add(arr.passget);
        		}
        	}
            adapter_passget.notifyDataSetChanged();
        } catch (DbException e) {
		    e.printStackTrace();
	    }
	}
	
	/**
	 * Shared by both date fields. It reads the tapped field's current text back into year, month
	 * and day to seed the picker, then opens it.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		  public void onClick(View v) {
			  TextView tv=(TextView)v;
			  // Must be stored before the dialog opens, because onDateSet only knows the field
			  // through textView_for_picker.
			  textView_for_picker=tv;
			  year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			  month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			  day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			  // Datelistener is declared below this field but is only read when a click happens,
			  // by which time both fields are set.
			  new DatePickerDialog(ActivityLeaveInScanRead.this, Datelistener, year, month, day).show();
		  }
	};
		 
	 /**
	  * Saves the picked values into the shared year, month and day fields, then writes them to the
	  * field that opened the picker.
	  */
	 private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {	  
		 public void onDateSet(DatePicker view, int myear, int monthOfYear,
				 int dayOfMonth) {
			 // 修改日期为选择的日期
			 year = myear;
			 // monthOfYear from DatePicker counts from 0, so updateDate adds 1 for display; for
			 // example a value of 0 is shown as 1月.
			 month = monthOfYear;
			 day = dayOfMonth;
			 updateDate();
		 }
		 
		 // Writes year + "年" + (month + 1) + "月" + day + "日", built from the raw picker values
		 // without any formatter.
		 private void updateDate() {
		   // 在TextView上显示日期
		   textView_for_picker.setText(
			 year + "年" + (month + 1) + "月" +day+"日");
		 }
	 };

/**
 * Builds a form-style POST from the filters plus the session values kept in SPUtil, and sends it
 * to the base-data URL with action GetPeizID. The work runs asynchronously, and the results or
 * errors come back through the callback below.
 */
public void loadData(){
	RequestParams params=new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
	params.addQueryStringParameter("action", "GetPeizID");
	params.addQueryStringParameter("userid", SPUtil.getUserName(this));
	params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
	params.addQueryStringParameter("token", SPUtil.getUserToken(this));
	params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
	params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
	params.addQueryStringParameter("client_os","android");
	// The uid is sent as typed and may be empty; ctype is always "到达".
	params.addQueryStringParameter("uid", field_uid.getText().toString());
	params.addQueryStringParameter("ctype", "到达");
	// pass is only added when a real value is selected; a null selection or "全部" sends no pass
	// filter.
	if(spinner_passget.getSelectedItem()!=null && !spinner_passget.getSelectedItem().toString().equals("全部")){
		params.addQueryStringParameter("pass", spinner_passget.getSelectedItem().toString());
	}

	// Both dates are parsed from the "yy年MM月dd日" text in the field and sent in "yy-MM-dd" form.
	params.addQueryStringParameter("sindate", DateUtil.format(DateUtil.formatDate(txt_sindate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));
	params.addQueryStringParameter("eindate", DateUtil.format(DateUtil.formatDate(txt_eindate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));

	params.setMultipart(false);
	// The connect timeout is 60000 ms, so a dead server takes up to 60 s to reach onError.
	params.setConnectTimeout(60000);
	x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
		@Override
		public void onSuccess(String result) {
			try{
				// A null or empty response body does nothing: no list change and no message.
				if(result!=null && !result.equals("")){
					if(jsonUtil.jsonReturnSuccess(result)){
						String data=jsonUtil.jsonReturnData(result);

						Log.d("data","data="+data);
						// listOrder is pointed at the newly parsed list, and a null parse result
						// becomes an empty list, so btn_ok never sees null.
						listOrder= JSON.parseArray(data,LeaveScanPeizai.class);
						if(listOrder==null){
							listOrder=new ArrayList<LeaveScanPeizai>();
						}
						// Clears the old rows before adding the new ones, so each search replaces
						// the list instead of appending to it.
						listAdapter.clear();
						listSelected.clear();
						if(listOrder!=null){
							for(int i=0;i<listOrder.size();i++){
								listSelected.add(0);
							}
							listAdapter.addAll(listOrder);
						}					
						listAdapter.notifyDataSetChanged();
					}else{
						String code=jsonUtil.jsonReturnErrCode(result);
						errMsg=jsonUtil.jsonReturnMsg(result);
						// Error code "-502" leads to the login-timeout dialog (995), and every
						// other server error leads to the generic failure dialog (994) showing
						// errMsg.
						if("-502".equals(code)){
	       	     			myHandler.sendEmptyMessage(995);
	       	     			return;
	       	     		}else{
	       	     			myHandler.sendEmptyMessage(994);
	       	     			return;
	       	     		}
					}
				}
			}catch(Exception e){
				// Any exception while parsing or filling the list is reported as 993 with its
				// message.
				errMsg=e.getMessage();
				myHandler.sendEmptyMessage(993);
			}
		}
		@Override
		public void onError(Throwable ex, boolean isOnCallback) {
			// onError reports 992 and onCancelled reports 991. Each stores the message in errMsg
			// before sending, because the handler reads errMsg when it shows the dialog.
			errMsg=ex.getMessage();
			myHandler.sendEmptyMessage(992);
		}

		@Override
		public void onCancelled(org.xutils.common.Callback.CancelledException e) {
			errMsg=e.getMessage();
			myHandler.sendEmptyMessage(991);
		}
		@Override
		public void onFinished() {
			
		}
	});
	
}


/**
 * Created during construction of the activity, so its messages are handled on the main thread and
 * can show dialogs and toasts. It switches on the message code and shows one dialog or toast for
 * each code.
 */
public final Handler myHandler = new Handler() {   	
	public void handleMessage(Message msg) {  		

       	     switch (msg.what) {
       	     case 1:
       	     	{
       	    	 	// Code 1 shows a success dialog and closes the screen once the user confirms.
       	    	 	new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
       	     	     .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener(){
       	    	     @Override
       	    	     public void onClick(DialogInterface dialog, int which) {	        	
       	    		     dialog.dismiss();
       	    		     finish();
       	    	     	}
       	     	     }).create().show();  
       	     		return;
       	     	}
       	     case 4:
       	     	{
       	     		messageBox("保存成功");
       	     	 	return;
       	     	}
       	     case 9:
       	     	{
       	     		// Code 9 is sent by btn_ok when no row is selected, and shows whatever text
       	     		// errMsg currently holds.
       	     		new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
   	     			    .setTitle("请选择记录").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
				     @Override
				     public void onClick(DialogInterface dialog, int which) {	        	
					     dialog.dismiss();
				    	}
		     	     }).create().show(); 	    
		     		return;    	
       	     	}
       	     case 990:
       	     	{
       	     		new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
   	     			    .setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
			         @Override
			         public void onClick(DialogInterface dialog, int which) {	        	
			    	     dialog.dismiss();
			    	    }
			       }).create().show();

       	     		return;
       	     	}
       	     case 991:
       	     	{
       	     		new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
   	     			    .setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
			         @Override
			         public void onClick(DialogInterface dialog, int which) {	        	
			    	     dialog.dismiss();
			    	    }
			       }).create().show();
						    	
       	     		return;
       	     	}
       	     case 992:
       	     	{
       	     		new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
   	     			    .setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
			         @Override
			         public void onClick(DialogInterface dialog, int which) {	        	
			    	     dialog.dismiss();
			    	 	}
			        }).create().show();
						    	
       	     		return;
       	     	}
       	     case 993:
       	     	{
       	     		new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
       	     		    .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
		     	     @Override
		     	     public void onClick(DialogInterface dialog, int which) {
		     	    	 dialog.dismiss();
		     	    }
       	     	}).create().show();
       	     		return;
       	     	}
       	     case 994:
       	     	{
       	     		new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
       	     		    .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
		     	     @Override
		     	     public void onClick(DialogInterface dialog, int which) {
		     	    	 dialog.dismiss();
		     	    }
       	     	}).create().show();
       	     		return;
       	     	}

      	     case 995:
      	     	{
      	     		// Code 995 does not use errMsg. It shows a fixed login-timeout text, and on
      	     		// confirm PopupUtil sends the user to the login screen.
      	     		new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
      	     		    .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener(){
			     	     @Override
			     	     public void onClick(DialogInterface dialog, int which) {
			     	    	 dialog.dismiss();
			     	    	 PopupUtil.jumpLoginActivity(ActivityLeaveInScanRead.this);
			     	    	 return;
			     	    }
      	     	}).create().show();
      	     		return;
      	     	}
       	     case 997:
       	     	{      	     	
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
       	     		return;
       	     	}
       	     case 998:
       	     	{       	     		
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
       	     		return;
       	     	}
       	     case 999:
       	     	{       	     		
       	     		new AlertDialog.Builder(ActivityLeaveInScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
       	     		    .setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener(){
			     	     @Override
			     	     public void onClick(DialogInterface dialog, int which) {
			     	    	 dialog.dismiss();
			     	    }
       	     	}).create().show();
       	     		return;
       	     	}
          	}
     	}
  	};
  	/**
  	 * Shows a short toast built from the application context, so the message is not tied to this
  	 * activity's window.
  	 */
  	private void messageBox(String messageInfo) {
  		Toast toast;
   	    toast=Toast.makeText(getApplicationContext(), messageInfo,Toast.LENGTH_SHORT);
   	    toast.show(); 
       }


	/**
	 * btn_ok returns the selected uids to the caller, and btn_search starts a new query.
	 */
	@Override
	public void onClick(View v) {
      	Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_ok:
  	    {
  	    	intent.setClass(this,ActivityLeaveInScan.class);
  	    	// Each selected row adds "," plus its uid, and substring(1) then drops the leading
  	    	// comma; for example rows A1 and B2 build ",A1,B2", which is sent as "A1,B2".
  	    	String uids="";
			for(int i=0;i<listOrder.size();i++){
				if(listOrder.get(i).getSelected()==1){
					uids+=","+listOrder.get(i).getUid();
				}
			}
			if(!uids.equals("")){
				intent.putExtra("uid", uids.substring(1));
				// The result code here is 1, unlike the RESULT_OK that the back key sets, so the
				// caller can tell a confirmed selection from backing out.
				this.setResult(1, intent);
				finish();
			}else{
				// With nothing selected the screen stays open and handler code 9 shows the prompt.
				myHandler.sendEmptyMessage(9);
			}
			break;
  	    }
		case R.id.btn_search:
		{
			 loadData();
			break;
		}

		}
	}

	/**
	 * Back sets RESULT_OK with an intent that has no extras and closes the screen, so the caller
	 * gets no uid string.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
    		intent.setClass(ActivityLeaveInScanRead.this,ActivityLeaveInScan.class);
			setResult(RESULT_OK, intent);
    		finish();
    	}		
		// The method returns false for every key, including back after finish, and super.onKeyDown
		// is never called.
		return false;
	}
}
