/*
 * Edits the two server addresses and the choice between them, stored through SPUtil. onCreate
 * fills the fields from the stored values, falling back to defaults when none are stored. Save
 * writes all three values back in one setServer call and returns RESULT_OK.
 */
package com.evlevia.hlystaff;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlevia.hlystaff.util.SPUtil;

/**
 * The server the app talks to: the production and test addresses, and which of them is used.
 * Reached by tapping the login logo four times.
 */
public class ActivityServerSetting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_setting);
        ((TextView) findViewById(R.id.activity_title)).setText("服务器设置");

        final EditText field_prod = (EditText) findViewById(R.id.field_prod);
        final EditText field_test = (EditText) findViewById(R.id.field_test);
        final RadioGroup group_server = (RadioGroup) findViewById(R.id.group_server);
        // the same defaults as SPUtil.getServer
        field_prod.setText(SPUtil.readString(this, "server_prod_url", "http://apphome.company.example:9891"));
        field_test.setText(SPUtil.readString(this, "server_test_url", "http://apphome.company.example:9892"));
        // A server_type of true means production, so production is checked when nothing is stored.
        group_server.check(SPUtil.readBoolean(this, "server_type", true) ? R.id.rdo_prod : R.id.rdo_test);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The addresses are saved trimmed but otherwise as typed, together with whether
                // the production button is checked.
                SPUtil.setServer(ActivityServerSetting.this, group_server.getCheckedRadioButtonId() == R.id.rdo_prod,
                        field_prod.getText().toString().trim(), field_test.getText().toString().trim());
                // RESULT_OK tells the caller the settings were saved; leaving by back returns
                // without it.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
