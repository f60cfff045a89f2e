/*
 * Shows a delivery's details taken from intent extras, lets the user draw a signature on a
 * SignView, and returns a saved JPEG of it together with a typed note. Saving captures the whole
 * window below the status bar through screenShot, writes it to the public Pictures folder with
 * save, and puts the file path and note on the launching intent as the RESULT_OK result. Reset
 * clears the drawing, while the close button and the back key finish without setting a result,
 * which leaves the caller with the default canceled code. The static helpers take only what they
 * are passed and keep no shared state.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.widget.SignView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ActivityDeliverySignature extends AppCompatActivity implements
		View.OnClickListener {

	public static Bitmap bimap;

	Button btn_save, btn_close, btn_reset;
	SignView signview;
	LinearLayout lcontainer;

	TextView txt_awbno, txt_fdep, txt_fdest, txt_toname, txt_sign_date,
			txt_pcs ;
	EditText txt_notes;
	String currentPicFileName = "";

	protected static final String TAG = "ActivityDeliverySignature";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery_signature);

		Intent intent = getIntent();
		// Extras are read before initView because initView copies them straight into the text
		// views; getStringExtra returns null for a missing key, replacing the empty-string
		// defaults.
		awbno = intent.getStringExtra("awbno");
		fdep = intent.getStringExtra("fdep");
		fdest = intent.getStringExtra("fdest");
		toname = intent.getStringExtra("toname");
		pcs = intent.getStringExtra("pcs");

		initView();

		showData();

	}

	public void initView() {
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		btn_close = (Button) findViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);

		signview = (SignView) findViewById(R.id.signview);

		lcontainer = (LinearLayout) findViewById(R.id.lcontainer);

		txt_notes = (EditText) findViewById(R.id.txt_notes);
		txt_notes.setText("");

		txt_awbno = (TextView) findViewById(R.id.txt_awbno);
		txt_awbno.setText(awbno);

		txt_fdep = (TextView) findViewById(R.id.txt_fdep);
		txt_fdep.setText(fdep);

		txt_fdest = (TextView) findViewById(R.id.txt_fdest);
		txt_fdest.setText(fdest);

		txt_toname = (TextView) findViewById(R.id.txt_toname);
		txt_toname.setText(toname);

		txt_sign_date = (TextView) findViewById(R.id.txt_sign_date);
		txt_sign_date.setText(DateUtil.getNow());

		txt_pcs = (TextView) findViewById(R.id.txt_pcs);
		txt_pcs.setText(pcs);
	}

	public void showData() {

	}

	public boolean validateData() {
		return true;
	}

	String awbno = "", fdep = "", fdest = "", toname = "", pcs = "";

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_reset:
			signview.clear();
			break;

		case R.id.btn_save:
			if (validateData()) {
				// 保存图片
				String currDateTime = System.currentTimeMillis() + ".jpg";
				File file = new File(Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
						currDateTime);

				// 截屏
				Bitmap bmp = ActivityDeliverySignature.screenShot(this);

				try {
					if (!file.exists()) {
						file.createNewFile();
					}

					// The last argument recycles the bitmap once it has been compressed, so bmp
					// must not be used after this call.
					if (!ActivityDeliverySignature.save(bmp, file,
							Bitmap.CompressFormat.JPEG, true)) {
						// A failed write is turned into an exception so it reaches the same catch
						// that shows the failure toast and keeps the activity open.
						throw new IOException("Signature image could not be written");
					}
					currentPicFileName = file.getAbsolutePath();

					// 形成返回值
					Intent intent = getIntent();
					Bundle bundle = new Bundle();

					bundle.putString("currentPicFileName", currentPicFileName);
					bundle.putString("note", txt_notes.getText().toString());
					intent.putExtras(bundle);

					this.setResult(RESULT_OK, intent);
					this.finish();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, "签名保存失败",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case R.id.btn_close:
			this.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 写入位图到文件
	 * 
	 * @param src
	 *            源图片
	 * @param file
	 *            要写入的文件
	 * @param format
	 *            格式
	 * @param recycle
	 *            是否回收
	 * @return true 成功 false 失败
	 */
	public static boolean save(final Bitmap src, final File file,
			final Bitmap.CompressFormat format, final boolean recycle) {
		// An empty bitmap returns false before any stream is opened, so nothing is written to the
		// file.
		if (isEmptyBitmap(src))
			return false;
		OutputStream os = null;
		boolean ret = false;
		try {
			os = new BufferedOutputStream(new FileOutputStream(file));
			// The result of compress becomes the return value; if opening the stream throws, ret
			// stays false and the bitmap is not recycled.
			ret = src.compress(format, 100, os);
			if (recycle && !src.isRecycled())
				src.recycle();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally so the file handle is released on both success and
			// failure.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * 获取屏幕的截图
	 */
	public static Bitmap screenShot(final Activity activity) {
		View decorView = activity.getWindow().getDecorView();
		// The decor view's drawing cache provides a bitmap of the full window, status bar
		// included, which is then cropped.
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		final Bitmap ret_bmp = decorView.getDrawingCache();
		int statusBarHeight = getStatusBarHeight(activity);
		// The crop starts below the status bar and takes the display size minus that bar; e.g. a
		// 1080x1920 display with a 63 px bar yields a 1080x1857 image starting at row 63.
		Bitmap bmp = Bitmap.createBitmap(ret_bmp, 0, statusBarHeight,
				(int) getDeviceDisplaySize(activity)[0],
				(int) getDeviceDisplaySize(activity)[1] - statusBarHeight);
		// The cache is released once the cropped bitmap has been made from it.
		decorView.destroyDrawingCache();
		return bmp;
	}

	public static float[] getDeviceDisplaySize(final Context context) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		// Index 0 holds the width and index 1 the height, both in pixels, as floats that callers
		// cast back to int.
		float size[] = new float[]{displayMetrics.widthPixels,
				displayMetrics.heightPixels};
		return size;
	}

	/**
	 * 判断Bitmap是否为null或宽高为0
	 * 
	 * @param src
	 *            源图片
	 * @return {@code true}: 不可用<br>
	 *         {@code false}: 可用
	 */
	public static boolean isEmptyBitmap(final Bitmap src) {
		return src == null || src.getWidth() == 0 || src.getHeight() == 0;
	}

	/**
	 * 获取状态栏高度
	 * 
	 * @param context
	 *            上下文
	 * @return 状态栏高度
	 */
	public static int getStatusBarHeight(final Context context) {
		int result = 0;
		// The height comes from the system dimension resource status_bar_height; getIdentifier
		// returns 0 when no such resource exists, and the result then stays 0.
		int resourceId = context.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so only this finish runs and no result is set.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			ActivityDeliverySignature.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
