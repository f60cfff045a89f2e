/*
 * Collects the device's current logcat output into a dated text file on external storage and
 * uploads it to the server when the upload button is pressed. The click starts a background thread
 * running runnable_updload and shows a modal progress dialog. The runnable writes the file, builds
 * a multipart request with session values from SPUtil, posts it synchronously with xUtils and then
 * deletes the file. Its outcome is reported as a message code to handler, which runs on the main
 * thread, dismisses the dialog and shows a toast.
 */
package com.evlevia.hlystaff;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.FileUtils;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityAppLog extends AppCompatActivity {

    /**
     * Holds the last server response. It is written on the worker thread and read by the handler
     * to show the failure text for code 1.
     */
    String strResult = "";
    ProgressDialog dialog_upload;
    Button btn_upload;
    JsonUtil jsonUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_log);
        initView();
        jsonUtil = new JsonUtil();
    }

    public void initView() {
        btn_upload = (Button) findViewById(R.id.btn_upload);
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开启后台上传线程
                Thread thread = new Thread(runnable_updload);
                thread.start();
                dialog_upload = ProgressDialog.show(ActivityAppLog.this, "日志上传", "日志上传中，请稍后...",true);
            }
        });
    }

    Runnable runnable_updload = new Runnable() {
        @Override
        public void run() {
            //  将内存中的日志保存到固定文件中
            String filelogname ="log_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))+".txt";
            File file= new File(Environment.getExternalStorageDirectory()+"/"+filelogname);
            FileOutputStream fos = null;
            Process process = null;
            BufferedReader bufferedReader = null;
            try {
                fos = new FileOutputStream(file);
                // logcat -d dumps the current buffer and exits, so readLine eventually returns
                // null and the loop ends.
                process = Runtime.getRuntime().exec("logcat -d");
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                ArrayList<String> commandLine = new ArrayList<String>();
                commandLine.add("logcat");
                commandLine.add("-c");
                String line=null;
                while ((line = bufferedReader.readLine()) != null) {
                    Process clear = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
                    clear.getOutputStream().close();
                    clear.getInputStream().close();
                    clear.getErrorStream().close();
                    fos.write(line.getBytes());
                    // Each line is written with a CRLF ending.
                    fos.write("\r\n".getBytes());
                }
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Cleanup runs on both the normal and the failing path. An IOException above is
                // only printed, and execution continues to the existence check.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (process != null) {
                    process.destroy();
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // 开始上传
            RequestParams params = new RequestParams(SPUtil.getURL_SIGN(getApplicationContext()));
            params.addQueryStringParameter("action", "UploadLog");
            params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityAppLog.this));
            params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityAppLog.this));
            params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityAppLog.this));
            params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(getApplicationContext())));
            params.addQueryStringParameter("client_os", "android");
            params.setMultipart(true);
            // 判断日志是否存在
            String path = Environment.getExternalStorageDirectory()+"/"+filelogname;
            // If writing failed before the file was created, code 2 reports a missing log and no
            // request is sent.
            boolean isExist = FileUtils.isFileExist_fullpath(path);
            if(isExist)
            {
                // The log goes in the multipart body under the field name File1 with a null
                // content type. The connect timeout is set to 60000 ms, which is 60 s.
                params.addBodyParameter("File1", new File(path), null);
                params.setConnectTimeout(60000);
            }
            else
            {
                handler.sendEmptyMessage(2);
                return;
            }
            try {
                // postSync blocks until the server answers. The file is deleted only after it
                // returns, so an upload that throws leaves the file in place.
                strResult = x.http().postSync(params, String.class);
                file.delete();
                // A null or empty reply maps to code -1, which is kept separate from a reply whose
                // success check fails; that case maps to code 1.
                if(strResult==null || strResult.equals(""))
                {
                    // 上传失败
                    handler.sendEmptyMessage(-1);
                    return;
                }
                if(jsonUtil.jsonReturnSuccess(strResult))
                {
                    // 上传成功
                    handler.sendEmptyMessage(0);
                }
                else
                {
                    // 上传失败
                    handler.sendEmptyMessage(1);
                }
            } catch (Throwable t) {
                // 上传失败
                handler.sendEmptyMessage(1);
                t.printStackTrace();
            }
        }
    };

    /**
     * Built as a field while the activity is constructed on the main thread, so handleMessage runs
     * there and may touch the dialog and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {// 创建Handler对象，用来接收线程传递过来的信息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes are -1 for an empty reply, 0 for success, 1 for a rejected reply or an
            // exception (with strResult appended), and 2 for a missing log file. Each of these
            // cases dismisses dialog_upload.
            switch(msg.what)
            {
                case -1:
                    dialog_upload.dismiss();
                    Toast.makeText(ActivityAppLog.this,"上传失败，服务器返回错误",Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    dialog_upload.dismiss();
                    Toast.makeText(ActivityAppLog.this,"上传成功",Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    dialog_upload.dismiss();
                    Toast.makeText(ActivityAppLog.this,"上传失败:"+strResult,Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    dialog_upload.dismiss();
                    Toast.makeText(ActivityAppLog.this,"日志不存在",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and consumes the event; other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
