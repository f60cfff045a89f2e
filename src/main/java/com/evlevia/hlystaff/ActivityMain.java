package com.evlevia.hlystaff;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * The home after login: a bottom tab bar that swaps the home menu, the delivery list and the
 * receiving form into contentLayout.
 */
public class ActivityMain extends AppCompatActivity implements View.OnClickListener {

    private final int[] tabIds = {R.id.tab1, R.id.tab3, R.id.tab4};
    private final int[] textIds = {R.id.tab1_text, R.id.tab3_text, R.id.tab4_text};
    private final Fragment[] fragments = new Fragment[tabIds.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    // a fragment is made on its tab's first tap and kept
    private void showTab(int index) {
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? FragmentHome.newInstance("", "")
                    : index == 1 ? FragmentDelivery.newInstance("", "") : FragmentReceive.newInstance("", "");
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, fragments[index]).commit();
        for (int i = 0; i < textIds.length; i++) {
            ((TextView) findViewById(textIds[i])).setTextColor(i == index ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
        }
    }
}
