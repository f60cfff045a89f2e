/*
 * Loads one stored integer into the text field when the screen is built and writes it back from
 * onPause, so every way of leaving the screen goes through the same save path. The Enter key calls
 * finish(), which leads to onPause and the save. Text that is not all digits is skipped, so the
 * last good value stays stored.
 */
package com.evlevia.hlystaff;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevia.hlystaff.util.Constants;
import com.evlevia.hlystaff.util.SPUtil;

/**
 * Setting of the pick-up print (from ActivityPickPrint's setting button): the feed before the
 * last ticket line, which ActivityPickPrint reads as "printer_label_space" (default 47). Saved
 * when the screen is left; Enter leaves it.
 */
public class ActivitySetting extends AppCompatActivity {

    /**
     * Filled in onCreate and read again in onPause, so it holds the only copy of the value being
     * edited.
     */
    EditText txt_printer_label_space;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.title)).setText("提货打印设置");
        txt_printer_label_space = (EditText) findViewById(R.id.txt_printer_label_space);
        // Shows the stored value, or 47 when nothing has been saved under this key yet.
        txt_printer_label_space.setText(String.valueOf(SPUtil.readInt(this, Constants.printer_label_space, 47)));
        txt_printer_label_space.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN event finishes the screen, so the matching key-up does not
                // act a second time. Returning true consumes Enter, so the field never receives
                // it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        String space = txt_printer_label_space.getText().toString().trim();
        // After trim, only a run of digits is saved: "  60 " is stored as 60, while empty text,
        // "-5" or "4.5" leave the old value in place.
        if (space.matches("\\d+")) {
            SPUtil.saveConfig(this, Constants.printer_label_space, Integer.parseInt(space), SPUtil.INTEGER_TYPE, true);
        }
        super.onPause();
    }
}
