/*
 * Runs an arrival barcode-check screen: the user picks a list in ActivityLeaveInScanRead,
 * loadPeizai appends that list's rows to listOrder, and each barcode entered in field_barcode is
 * matched against those rows. A new match queues save() through myHandler, which posts the scan
 * and, on success, removes the rows the server names in its response and counts them as scanned; a
 * repeat scan only drops matching rows. The key listener, the network callbacks and the handler
 * all share listOrder, mapLoaded, mapScaned, pcs_total, currentBarcode, leaveScan and the
 * uploading flag. Message 3 redraws the list and the scanned/total count after each change, and
 * error codes from the callbacks become dialogs through the same handler.
 */
package com.evlevia.hlystaff;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.LeaveScanInAdapter;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.model.LeaveScan;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityLeaveInScan extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
	
    private final static String DEBUG_TAG = "ActivityLeaveInScan";
    /**
     * Rows still shown on screen. The adapter is built on this same list object, so any add or
     * remove here appears only once message 3 calls notifyDataSetChanged; rows leave it when
     * scanned or scanned again.
     */
    private List<LeaveScan> listOrder = new ArrayList<>();
    JsonUtil jsonUtil;
    /**
     * Number of distinct rows loaded so far, keyed by cbarcode. It is the denominator of the count
     * shown on screen.
     */
    int pcs_total=0;
    int pcs_scaned=0;
    
    /**
     * The last accepted scan with newlines removed. save() sends it as the barcode, and both
     * success paths add it to mapScaned, so it must not change between queuing message 5 and the
     * response.
     */
    String currentBarcode="";
  
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they are only meaningful for this
     * pool and stay 0 until it runs.
     */
    int voiceIdChenggong =0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    SoundPool soundPool;
    EditText field_barcode;
    Button btn_read;
    /**
     * True from a queued scan until the request finishes. Scans made in between are thrown
     * away.
     */
    boolean uploading=false;
    /**
     * Used as a set (key equals value) of barcodes counted as scanned. Its size is the numerator
     * of the count, and membership sends a new scan down the repeat branch. It is filled from rows
     * flagged "1" on load and from save responses.
     */
    HashMap<String,String>mapScaned=new HashMap<String,String>();
    /**
     * Used as a set of every cbarcode ever loaded, so rows already appended by an earlier load of
     * any list are skipped.
     */
    HashMap<String,String>mapLoaded=new HashMap<String,String>();
    /**
     * List id returned by the picker screen; it is passed to loadPeizai and not read again.
     */
    String uid;
    /**
     * Row matched by the latest new scan. save() reads its uid, so it has to be set before message
     * 5 fires; success handling sets it back to null once a returned barcode removes a row.
     */
    public LeaveScan leaveScan;

    /**
     * Shows mapScaned.size() and pcs_total as "scanned/total", written only by message 3.
     */
    TextView field_totalpcs;
    
    private PullToRefreshListView mPullRefreshListView;
    private LeaveScanInAdapter orderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_scan);

        jsonUtil = new JsonUtil();
        
        initSoundPool() ;

        initView();
    }


    /**
     * Builds a pool limited to one stream on the music stream type and loads eight clips. load
     * returns its ID at once while decoding goes on in the background, so a play made before that
     * ends may give no sound.
     */
    @SuppressLint("NewApi") 
	public void initSoundPool() {
        // 5.0以后要使用下面的方法构造
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        // With one stream, each play takes over the only stream, so the cue that follows the beep
        // on the same key press cuts the beep short.
        soundPool = builder.build();
        
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
        // The load-complete listener does nothing, so no play waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }



    /**
     * Wires the title, the count label, the scan field's Enter handling, the list with its
     * adapter, and the button that opens the list picker.
     */
    public void initView() {
    	   btn_read=((Button) this.findViewById(R.id.btn_read));
           btn_read.setOnClickListener(this);
           ((TextView) findViewById(R.id.activity_title)).setText("进港扫描");
           field_totalpcs = ((TextView) findViewById(R.id.field_totalpcs));
           field_totalpcs.setText("");

           field_barcode=(EditText)findViewById(R.id.field_barcode);
           // Scanners that type a code and press Enter land here; the handling below is the only
           // entry point for a scan.
           field_barcode.setOnKeyListener(new View.OnKeyListener() {
   			//字模框监听回车事件
   			@Override
   			public boolean onKey(View v, int keyCode, KeyEvent event) {
   				
   			// Only Enter key-down is handled; key-up and every other key fall through to return
   			// false, so the EditText keeps its normal behaviour for them.
   			if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
   				
   				// An empty field leaves Enter unconsumed and changes no state.
   				if("".equals(field_barcode.getText().toString())){
   					return false;
   				}
   				// While a save is queued or in flight the scan is ignored: no sound plays, and the
   				// field is still cleared below.
   				if(!uploading){
   					// Arguments are left and right volume 1, priority 1, no loop and normal rate;
   					// every cue in this class uses the same values.
   					soundPool.play(voiceIdBeep, 1,1,1,0, 1);
   	             
   						currentBarcode=field_barcode.getText().toString().replaceAll("\n", "");
   						field_barcode.setText("");
   						// Repeat scan: every row whose cbarcode or barcode equals the scan is
   						// removed, walking from the end so removals don't shift unvisited indexes.
   						// pcs_total and mapScaned stay the same, so the count does not change.
   						if(mapScaned.containsKey(currentBarcode)){
   							//重复扫描
   							for(int i=listOrder.size()-1;i>-1;i--){
   								if(listOrder.get(i).getCbarcode().equals(currentBarcode)||listOrder.get(i).getBarcode().equals(currentBarcode)){
   									listOrder.remove(i);
   								}
   							}
   							myHandler.sendEmptyMessage(3);
   							soundPool.play(voiceIdChongfusaomiao, 1,1,1,0, 1);

   						}else{
   							//新单号
   							boolean exists=false;
   							// The loop has no break, so if several rows match, the last one
   							// becomes leaveScan and its uid is sent.
   							for(int i=0;i<listOrder.size();i++){
   								if(listOrder.get(i).getCbarcode().equals(currentBarcode)||listOrder.get(i).getBarcode().equals(currentBarcode)){
   									
   									leaveScan=listOrder.get(i);
   									exists=true;
   								}
   							}
   							if(exists==true){
   								// The save runs through the handler after 500 ms. uploading is set
   								// here, so no scan replaces currentBarcode meanwhile.
   								uploading=true;
   								myHandler.sendEmptyMessageDelayed(5, 500);
   								
   							}else{
	   							// No loaded row matches the scan, so nothing is saved and a dialog
	   							// names the barcode.
	   							new AlertDialog.Builder(ActivityLeaveInScan.this)
	 				    	    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
	 				    	    .setTitle("条码不存在")
	 				    	    .setMessage("条码: "+currentBarcode+"不在列表里面！请检查")
	 				    	    .setNegativeButton("确定",new DialogInterface.OnClickListener() {
	 				    	    @Override
	 				    	    public void onClick(DialogInterface dialog, int which) {
	 				    	    	dialog.dismiss();
	 				    	     }
	 				    	    }).create().show();
	   							soundPool.play(voiceIdmeiyoujilu, 1,1,1,0, 1);
   							}
   					
   				}
   				}
   				// Runs on every handled Enter, including scans dropped while uploading.
   				field_barcode.setText("");
   				// Consuming Enter keeps the key from reaching the EditText's default handling.
   				return true;
   				}
   			return false;
   			}
   			});
           
           
           mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
           // The list uses Mode.DISABLED, so the refresh listener below is not triggered by pull
           // gestures.
           mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

           mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
           @Override
           public void onPullDownToRefresh(
                   PullToRefreshBase<ListView> refreshView) {
               String label = DateUtils.formatDateTime(
                       ActivityLeaveInScan.this, System.currentTimeMillis(),
                       DateUtils.FORMAT_SHOW_TIME
                               | DateUtils.FORMAT_SHOW_DATE
                               | DateUtils.FORMAT_ABBREV_ALL);

               // Update the LastUpdatedLabel
               refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
               // loadData only redraws from memory; it does not fetch from the server again.
               loadData();

           }

           @Override
           public void onPullUpToRefresh(
                   PullToRefreshBase<ListView> refreshView) {
               String label = DateUtils.formatDateTime(
                       ActivityLeaveInScan.this, System.currentTimeMillis(),
                       DateUtils.FORMAT_SHOW_TIME
                               | DateUtils.FORMAT_SHOW_DATE
                               | DateUtils.FORMAT_ABBREV_ALL);
           }

           });

           ListView actualListView = mPullRefreshListView.getRefreshableView();

           this.registerForContextMenu(actualListView);

           // The adapter holds listOrder itself rather than a copy, which is why later changes
           // need only notifyDataSetChanged.
           orderAdapter = new LeaveScanInAdapter(this,R.layout.item_leave_scan_in,  listOrder);
           actualListView.setAdapter(orderAdapter);

           mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id){

               }

           });
           
    }

    /**
     * Posts message 3 to redraw the count and list from the current in-memory state.
     */
    public void loadData() {
    	myHandler.sendEmptyMessage(3);
    }
    

    
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; any later play call would target a released pool.
        soundPool.release();
        super.onDestroy();
    }

   
   
    
    /**
     * Reacts to any request code whose result code is 1; the picker started from onClick uses
     * request code 1.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode==1){
        	
        	// If the extra is absent, uid is null and loadPeizai returns at once.
        	uid=intent.getStringExtra("uid");
        	loadPeizai( uid);
        }
		
	}
    
    /**
     * Shared between the network callbacks and the handler: each callback writes it before sending
     * its message, and the dialog reads it when the message is handled.
     */
    public String errMsg;
    /**
     * Fetches the arrival list for one uid and appends it to the current list. Rows already loaded
     * are skipped, keyed by cbarcode, so loading the same list again adds nothing.
     */
    public void loadPeizai(String uid){
    	// A null uid sends no request.
    	if(uid==null)return;
        // Query string values come from stored settings and session data, plus the list uid and
        // the arrival type.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(this.getApplicationContext()));
        params.addQueryStringParameter("action","GetPeizList");
        
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityLeaveInScan.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityLeaveInScan.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLeaveInScan.this)));
        params.addQueryStringParameter("client_os","android");
        params.addQueryStringParameter("uid",uid);
        params.addQueryStringParameter("ctype","到达");
        		

        // 有上传文件时使用multipart表单, 否则上传原始文件流.

        params.setMultipart(false);

        
        // Connect timeout of 60000 ms, that is 60 seconds.
        params.setConnectTimeout(60000);
        x.http().post(params,
                new Callback.CommonCallback<String>() {


                    @Override
                    public void onSuccess(final String result) {
                        try {
                            // A null or empty body shows nothing and leaves the list unchanged.
                            if(result!=null && !result.equals("")){
                                if (jsonUtil.jsonReturnSuccess(result)){
                                    String data=jsonUtil.jsonReturnData(result);
                                    Log.d("data","data="+data);
                                    List<LeaveScan> listResultBarcode = JSON.parseArray(data, LeaveScan.class);
                                    if (listResultBarcode!=null) {
                                        for (int i = 0; i < listResultBarcode.size(); i++)
                                        {
                                        	// Dedupe by cbarcode across loads: loading rows A, B,
                                        	// C gives pcs_total 3; a later load returning B, C, D
                                        	// appends only D, so pcs_total becomes 4.
                                        	if(mapLoaded.containsKey(listResultBarcode.get(i).getCbarcode())){
                                        		continue;
                                        	}
                                        	mapLoaded.put(listResultBarcode.get(i).getCbarcode(),listResultBarcode.get(i).getCbarcode());
                                        	pcs_total++;
                                        	listOrder.add(listResultBarcode.get(i));
                                        	// Rows flagged "1" are still listed but counted as
                                        	// already scanned, so one flagged row out of three
                                        	// shows "1/3".
                                        	if("1".equals(listResultBarcode.get(i).getFlag())){
                                        		mapScaned.put(listResultBarcode.get(i).getCbarcode(),listResultBarcode.get(i).getCbarcode());
                                        	}
                                        }
                                    }
                            
                                    myHandler.sendEmptyMessage(3);
                                }else{
                                    String errCode= jsonUtil.jsonReturnErrCode(result);
                                    errMsg= jsonUtil.jsonReturnMsg(result);
                                    // Error code -502 leads to the login-timeout dialog (995);
                                    // every other error code shows the server message in dialog
                                    // 994.
                                    if("-502".equals(errCode)){
                                        myHandler.sendEmptyMessage(995);
                                    }else{
                                        myHandler.sendEmptyMessage(994);
                                    }
                                }
                            }

                        }catch (Exception ex) {
                            // Any exception during parsing or appending is shown in dialog 993
                            // with its message; rows appended before the failure stay.
                            errMsg = ex.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = ex.getMessage();
                        // Transport failures are shown in dialog 992.
                        myHandler.sendEmptyMessage(992);

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        errMsg = cex.getMessage();
                        // Cancellation is shown in dialog 991.
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }
    
    /**
     * Posts the current scan for leaveScan's list. The key listener has already set uploading;
     * setting it here again covers any other caller of message 5. Every callback clears it, so the
     * next scan is accepted once the request ends.
     */
    public void save(){
    	uploading=true;
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(this.getApplicationContext()));
        params.addQueryStringParameter("action","BarcodeScanUpdate");
        
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityLeaveInScan.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityLeaveInScan.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLeaveInScan.this)));
        params.addQueryStringParameter("client_os","android");
        
        // leaveScan must be non-null here; it is set by the key listener just before message 5 is
        // queued.
        params.addQueryStringParameter("uid",leaveScan.getUid());
        params.addQueryStringParameter("barcode",currentBarcode);
        params.addQueryStringParameter("ctype","到达");
        params.addQueryStringParameter("scanuser", SPUtil.getUserName(this));
        // The scan date is today's date formatted by DateUtil.getNow with this pattern.
        params.addQueryStringParameter("scanindate", DateUtil.getNow("yyyy-MM-dd "));
        		

        // 有上传文件时使用multipart表单, 否则上传原始文件流.

        params.setMultipart(false);

        
        params.setConnectTimeout(60000);
        x.http().post(params,
                new Callback.CommonCallback<String>() {


                    @Override
                    public void onSuccess(final String result) {
                    	// Cleared before parsing, so a failure in the code below still lets the
                    	// next scan through.
                    	uploading=false;
                    	 if(result!=null && !result.equals("")){
                    	try {
                           
                                if (jsonUtil.jsonReturnSuccess(result)){
                                    String data=jsonUtil.jsonReturnData(result);
                                    Log.d("data","data="+data);
                                    List<Barcode> listResultBarcode = JSON.parseArray(data, Barcode.class);
                                    // The scanned text counts as scanned even when no row in
                                    // listOrder has a cbarcode equal to a returned barcode.
                                    mapScaned.put(currentBarcode,currentBarcode);
                                    // Each barcode in the response removes every row whose
                                    // cbarcode equals it and marks it scanned. For example, a
                                    // response with Y and Z removes the rows with cbarcode Y and
                                    // Z.
                                    for (Barcode p:listResultBarcode){
                                    	for(int i=listOrder.size()-1;i>-1;i--){
                                			if(listOrder.get(i).getCbarcode().equals(p.getBarcode())){
                                				leaveScan=null;
                                				mapScaned.put(p.getBarcode(),p.getBarcode());
                                				field_barcode.setText("");
                                				listOrder.remove(i);
                                			}
                                		}
                                    }
                                    
                                    // Success cue, then message 3 redraws the count and list.
                                    soundPool.play(voiceIdChenggong, 1,1,1,0, 1);
                                    myHandler.sendEmptyMessage(3);
                                }else{
                                	String errCode= jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    if("-502".equals(errCode)){
                                        myHandler.sendEmptyMessage(995);
                                    }else if("-200".equalsIgnoreCase(errCode)){
                                    	 String data=jsonUtil.jsonReturnData(result);
                                         Log.d("data","data="+data);
                                         List<Barcode> listResultBarcode = JSON.parseArray(data, Barcode.class);
                                         mapScaned.put(currentBarcode,currentBarcode);
                                         for (Barcode p:listResultBarcode){
                                         	for(int i=listOrder.size()-1;i>-1;i--){
                                     			if(listOrder.get(i).getCbarcode().equals(p.getBarcode())){
                                     				leaveScan=null;
                                     				mapScaned.put(p.getBarcode(),p.getBarcode());
                                     				field_barcode.setText("");
                                     				listOrder.remove(i);
                                     			}
                                     		}
                                         }
                                    	
                                        myHandler.sendEmptyMessage(3);
                                        soundPool.play(voiceIdChongfusaomiao, 1,1,1,0, 1);
                                    	myHandler.sendEmptyMessage(994);
                                    }else{
                                    	// Any other error code shows dialog 994 and leaves the
                                    	// list unchanged.
                                    	myHandler.sendEmptyMessage(994);
                                    }
                                }
                            
                        }catch (Exception ex) {
                            // Parsing or removal exceptions are shown in dialog 993; rows removed
                            // before the failure stay removed.
                            errMsg = ex.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                        // Cleared here and again in onFinished, so the flag is reset on every
                        // outcome.
                        uploading=false;
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    	uploading=false;
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    	// Runs after every other callback.
                    	uploading=false;
                    }
                });
    
    }
  
    
    /**
     * Short toast using the application context, so it does not depend on this activity's window.
     */
    private void messageBox(String tips) {
    	Toast.makeText(getApplicationContext(), tips, Toast.LENGTH_SHORT).show();
    }

	/**
	 * Only btn_read is handled: it opens the list picker with request code 1, and the chosen uid
	 * comes back through onActivityResult.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		if(view.getId()==R.id.btn_read)
	    {
			intent.setClass(this, ActivityLeaveInScanRead.class);
            startActivityForResult(intent, 1);
	    }
	}
	
	 /**
	  * Created while the activity is constructed on the main thread, so handleMessage runs there
	  * and can touch views and dialogs. Callbacks send codes instead of updating the screen
	  * themselves, and message 5 is delayed 500 ms by the key listener.
	  */
	 public final Handler myHandler = new Handler() {
         @Override
         public void handleMessage(Message msg) {
             switch (msg.what) {
             	// Confirming this dialog closes the screen with finish().
             	case 1:{
             		  new AlertDialog.Builder(ActivityLeaveInScan.this)
	                  .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
	                  .setTitle("成功")
	                  .setMessage("保存成功，请点击\"确定\"返回")
	                  .setNegativeButton("确定",new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                           dialog.dismiss();
	                           finish();
	                        }
	                   }).create().show();
             		break;
             	}
                case 2:
                   loadData();
                break;
                case 3://刷新后set
                	 // The numerator is the number of distinct keys in mapScaned and the
                	 // denominator is pcs_total; for example, 2 scanned out of 5 loaded shows
                	 // "2/5".
                	 field_totalpcs.setText(String.valueOf(mapScaned.size())+"/"+String.valueOf(pcs_total));
                    orderAdapter.notifyDataSetChanged();
                break;
                case 4://保存成功
                	messageBox("保存成功");
                break;
                // Starts save() on the main thread; the request itself is handed to x.http().
                case 5://保存
                	save();
                break;
                // Exception while handling a response.
                case 993:
                new AlertDialog.Builder(ActivityLeaveInScan.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("获取数据失败993")
                .setMessage(errMsg)
                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        }
                }).create().show();
                break;
                
                // Server rejection, including the -200 case from save().
                case 994:
                    new AlertDialog.Builder(ActivityLeaveInScan.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("获取数据失败994")
                .setMessage(errMsg)
                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        }
                }).create().show();
                break;
                case 990:
                    new AlertDialog.Builder(ActivityLeaveInScan.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("保存失败990")
                .setMessage(errMsg)
                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        }
                }).create().show();
                break;
                // Sent from onError of either request.
                case 992:
                    new AlertDialog.Builder(ActivityLeaveInScan.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("连接服务器错误992")
                .setMessage(errMsg)
                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        }
                }).create().show();
                break;
                // Sent from onCancelled of either request.
                case 991:
                new AlertDialog.Builder(ActivityLeaveInScan.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("连接服务器错误991")
                .setMessage(errMsg)
                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        }
                }).create().show();
                break;
               
                // Shows errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityLeaveInScan.this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle(errMsg)
                    .setMessage(errMsg)
                    .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    }
                    }).create().show();
                break;
                
                // Short toast of errMsg; 998 below shows it as a long toast.
                case 997:
                	messageBox(errMsg);
                break;
                case 998:
                	Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                break;
                // Login timeout (server code -502): after the dialog is dismissed,
                // PopupUtil.jumpLoginActivity is called.
                case 995:
                    new AlertDialog.Builder(ActivityLeaveInScan.this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("登陆超时")
                    .setMessage("登陆超时,点击“确定”进行登陆")
                    .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PopupUtil.jumpLoginActivity(ActivityLeaveInScan.this);

                    }
                    }).create().show();
                    break;
             }
         }
     };

	@Override
	public void onInit(int status) {
		
	}

}
