package com.evlevia.hlystaff;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evlevia.hlystaff.services.SyncBaseDataService;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.SPUtil;

/**
 * The home after login: a bottom tab bar that swaps the home menu, the pick orders, the delivery
 * list, the receiving form and the complaint topics into contentLayout.
 */
public class ActivityMain extends AppCompatActivity implements View.OnClickListener {

    private final int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
    private final int[] imgIds = {R.id.tab1_img, R.id.tab2_img, R.id.tab3_img, R.id.tab4_img, R.id.tab5_img};
    private final int[] textIds = {R.id.tab1_text, R.id.tab2_text, R.id.tab3_text, R.id.tab4_text, R.id.tab5_text};
    private final Fragment[] fragments = new Fragment[tabIds.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
        // base data older than the sync interval is refreshed in the background
        String last = SPUtil.getLastSyncDate(this);
        if ("".equals(last) || DateUtil.countDays(last) >= SPUtil.getSyncDays(this)) {
            startService(new Intent(this, SyncBaseDataService.class));
        }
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
            switch (index) {
                case 0: fragments[0] = FragmentHome.newInstance("", ""); break;
                case 1: fragments[1] = FragmentOrder.newInstance("", ""); break;
                case 2: fragments[2] = FragmentDelivery.newInstance("", ""); break;
                case 3: fragments[3] = FragmentReceive.newInstance("", ""); break;
                default: fragments[4] = FragmentMessage.newInstance("", "");
            }
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, fragments[index]).commit();
        for (int i = 0; i < textIds.length; i++) {
            findViewById(imgIds[i]).setSelected(i == index);
            ((TextView) findViewById(textIds[i])).setTextColor(i == index ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
        }
    }
}
