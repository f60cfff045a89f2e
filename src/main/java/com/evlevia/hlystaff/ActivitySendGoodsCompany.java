/*
 * Collects an outside carrier name and a destination and returns them to the caller as result code
 * 1001. Save checks both trimmed fields, puts them in the result and finishes. Reset clears the
 * fields. Back finishes without setting a result, so the caller gets the default cancelled code.
 */
package com.evlevia.hlystaff;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The outside carrier of a send-out shipment: the carrier and destination typed here go back to
 * ActivitySendGoods as result 1001 with "outComany" and "fdest".
 */
public class ActivitySendGoodsCompany extends AppCompatActivity implements View.OnClickListener {
    EditText field_company, field_fdest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendgoods_company);
        field_company = (EditText) findViewById(R.id.field_company);
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                String company = field_company.getText().toString().trim();
                String fdest = field_fdest.getText().toString().trim();
                // Both values are required; if either is blank after trimming, only a toast is
                // shown and the screen stays open.
                if ("".equals(company) || "".equals(fdest)) {
                    Toast.makeText(getApplicationContext(), "发运公司和目的站不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("fdest", fdest);
                // The key is spelled outComany, and the caller must read it under that exact name.
                intent.putExtra("outComany", company);
                setResult(1001, intent);
                // Finishing right after setResult delivers both values to the caller.
                finish();
                break;
            case R.id.btn_reset:
                field_company.setText("");
                field_fdest.setText("");
                break;
        }
    }
}
