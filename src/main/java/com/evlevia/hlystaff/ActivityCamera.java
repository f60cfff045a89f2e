package com.evlevia.hlystaff;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evlevia.hlystaff.util.ImageUtil;

/**
 * Preview of a taken photo (extra "camera": its file path). Confirm returns resultCode 2 with
 * "imgUrl" = that path, which the chat then uploads; cancel or back returns nothing.
 */
public class ActivityCamera extends Activity implements View.OnClickListener {
    // ActivityComplainDetail's SHOW_CAMERA_RESULT
    public static final int RESULT_SEND = 2;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        path = getIntent().getStringExtra("camera");
        ((ImageView) findViewById(R.id.camera)).setImageBitmap(ImageUtil.getSmallBitmap(path));
        findViewById(R.id.confirm_camera).setOnClickListener(this);
        findViewById(R.id.cancel_camera).setOnClickListener(this);
        findViewById(R.id.btn_back_chat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_camera) {
            setResult(RESULT_SEND, new Intent().putExtra("imgUrl", path));
        }
        finish();
    }
}
