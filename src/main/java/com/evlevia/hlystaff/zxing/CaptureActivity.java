/*
 * Shows the camera preview, decodes its frames and, by type, returns a code or collects codes.
 * openCamera needs the preview surface and the camera permission, so it is tried from onResume,
 * surfaceCreated and the permission result, and the camera is released in onPause. Each frame
 * passes from onPreviewFrame to the single decode thread and decodeFrame, and a decoded text comes
 * back on the main thread to handleDecode. The decoding flag, lastText and listScanned carry state
 * between frames.
 */
package com.evlevia.hlystaff.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.ScanHistory;
import com.evlevia.hlystaff.model.SerializableMap;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Camera scan screen. Extras: int "type", "uid", "duid", "pickno", "mapBarcode" (codes already
 * known), int "type_extra".
 * Types 1 and 3 keep scanning and queue each new code as a ScanHistory row (state 1) for
 * UploadService. Type 5 keeps scanning and returns the codes comma-separated as "barcodes" on
 * leaving. Any other type (4) returns the first code as "barcode" with "type_extra" echoed.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    protected static final String TAG = CaptureActivity.class.getSimpleName();

    private int type;
    private int typeExtra;
    private String uid;
    private String duid;
    private String pickno;
    /**
     * Codes the caller already has; only its keys are consulted. Empty when the extra is absent.
     */
    private Map<String, Object> mapBarcode = new HashMap<String, Object>();
    /**
     * Codes accepted on this screen, in order; shown one per line and joined for the type 5
     * result.
     */
    private List<String> listScanned = new ArrayList<String>();
    /**
     * Last decoded text, accepted or not; cleared after a failed save so the same code, still in
     * view, is tried again.
     */
    private String lastText;

    private TextView status_view;
    private TextView contents_text_view;
    private SurfaceHolder holder;
    /**
     * Set by the surface callbacks; the preview cannot start before the surface exists.
     */
    private boolean hasSurface;
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    /**
     * Set on the main thread in onPreviewFrame and cleared on the decode thread, hence volatile.
     */
    private volatile boolean decoding;
    /**
     * After a refusal openCamera stops asking, so later resumes do not raise the request again.
     */
    private boolean permissionDenied;
    /**
     * One thread, so frames decode one after another, off the main thread, through the single
     * reader.
     */
    private final ExecutorService decodeThread = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.capture);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        typeExtra = intent.getIntExtra("type_extra", 0);
        uid = intent.getStringExtra("uid");
        duid = intent.getStringExtra("duid");
        pickno = intent.getStringExtra("pickno");
        SerializableMap sMap = (SerializableMap) intent.getSerializableExtra("mapBarcode");
        if (sMap != null && sMap.getMap() != null) {
            mapBarcode = sMap.getMap();
        }

        // Hints are set once; decodeWithState reuses them for every frame, limiting the reader to
        // these linear formats and QR.
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.ITF, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.QR_CODE));
        reader.setHints(hints);

        status_view = (TextView) findViewById(R.id.status_view);
        contents_text_view = (TextView) findViewById(R.id.contents_text_view);
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // surfaceCreated can come before or after onResume, so openCamera is tried from both and
        // proceeds once the surface exists.
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        // Released before pausing so other apps can use the camera; onResume opens it again.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the decode thread taking new work; a decode already running still completes.
        decodeThread.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Type 5 hands back what was scanned; with nothing scanned the caller's field stays.
        if (type == 5 && listScanned.size() > 0) {
            Intent data = new Intent();
            data.putExtra("barcodes", TextUtils.join(",", listScanned));
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            permissionDenied = true;
            status_view.setText("没有相机权限");
        }
    }

    private void openCamera() {
        // Nothing to do when already open, when the surface does not exist yet, or when leaving.
        if (camera != null || !hasSurface || isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionDenied) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            }
            return;
        }
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Read back after setParameters; every preview frame has this size, which decodeFrame
            // needs.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "无法打开相机", e);
            status_view.setText("无法打开相机");
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed first so no frame arrives after release; camera is nulled so
            // openCamera can open it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // One frame at a time; frames arriving while one is decoded are dropped.
        if (decoding) {
            return;
        }
        decoding = true;
        // Size captured now, with the frame, for the decode that runs later.
        final int width = previewWidth, height = previewHeight;
        decodeThread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    decodeFrame(data, width, height);
                } finally {
                    // Cleared in finally so an exception in decoding cannot stop all later frames.
                    decoding = false;
                }
            }
        });
    }

    /**
     * Decodes one NV21 frame (Y plane first); a code found goes to handleDecode on the main thread.
     */
    public synchronized void decodeFrame(byte[] yuv, int width, int height) {
        // The whole frame is the crop, unrotated; only its first width*height bytes, the luminance
        // plane, are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        final String text;
        try {
            text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return;
        } finally {
            // Reset in finally, on success and failure alike, so no state carries to the next
            // frame.
            reader.reset();
        }
        // handleDecode touches views and the result, so it runs on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleDecode(text);
            }
        });
    }

    void handleDecode(String text) {
        // A frame decoded just before finishing can still arrive; it is ignored.
        if (isFinishing()) {
            return;
        }
        // Single-shot types finish on the first code, without the duplicate checks below.
        if (type != 1 && type != 3 && type != 5) {
            Intent data = new Intent();
            data.putExtra("barcode", text);
            data.putExtra("type_extra", typeExtra);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // The same code stays in view for many frames: only a new one is reported.
        if (text.equals(lastText)) {
            return;
        }
        lastText = text;
        // Known or already scanned codes are reported, not saved. With "A1" in mapBarcode, holding
        // A1 in view shows the message once, since lastText then suppresses it until another code
        // is seen.
        if (mapBarcode.containsKey(text) || listScanned.contains(text)) {
            status_view.setText(text + " 已扫描");
            return;
        }
        // Types 1 and 3 count a code only once its row is saved; type 5 only collects.
        if (type != 5 && !saveScan(text)) {
            return;
        }
        listScanned.add(text);
        contents_text_view.setText(TextUtils.join("\n", listScanned));
        status_view.setText(text + " 扫描成功，共" + listScanned.size() + "件");
    }

    /** Queues the scan for UploadService (state 1 = to upload). */
    private boolean saveScan(String barcode) {
        // The row takes the user's department area and name from the saved preferences, and the
        // time of the scan.
        ScanHistory sh = new ScanHistory();
        sh.setType(type);
        sh.setConme(SPUtil.getUserDeptArea(this));
        sh.setUserid(SPUtil.getUserName(this));
        sh.setPickno(pickno);
        sh.setUid(uid);
        sh.setDuid(duid);
        sh.setCbarcode(barcode);
        sh.setState(1);
        sh.setScandate(DateUtil.getNow(DateUtil.FORMAT_LONG));
        DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        try {
            db.save(sh);
            return true;
        } catch (DbException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            status_view.setText(barcode + " 保存失败");
            lastText = null;
            return false;
        }
    }
}
