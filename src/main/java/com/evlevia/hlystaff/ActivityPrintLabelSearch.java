/*
 * Searches the locally stored customer records of the user's area and shows the matches in one of
 * two lists. search() runs on every Enter key, every search button press, every change of the
 * customer-type radio button, and once at start. It reads the checked type and queries that table
 * through xUtils' DbManager. It then refills both backing lists and shows only the list for the
 * checked type. The two adapters are built on listGuest and listGuestNet, so search() changes
 * those lists in place and then notifies the adapters.
 */
package com.evlevia.hlystaff;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.GuestInfoAdapter;
import com.evlevia.hlystaff.adapter.GuestInfoNetAdapter;
import com.evlevia.hlystaff.model.GuestInfo;
import com.evlevia.hlystaff.model.GuestInfoNet;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Customer lookup (资料查询, from ActivityPrintLabelHome) in the customer lists that
 * ActivityPrintLabelChangsha downloads: the contracted shops (GuestInfo, rdo_type_1) or the
 * e-commerce customers (GuestInfoNet, rdo_type_2) of the user's area whose code or name contains
 * the text searched.
 */
public class ActivityPrintLabelSearch extends AppCompatActivity {

    /**
     * Backing list handed to guestAdapter at creation; search() clears and refills it rather than
     * replacing it.
     */
    private final List<GuestInfo> listGuest = new ArrayList<>();
    private final List<GuestInfoNet> listGuestNet = new ArrayList<>();
    private GuestInfoAdapter guestAdapter;
    private GuestInfoNetAdapter guestNetAdapter;
    EditText field_search;
    RadioGroup group_type;
    TextView field_currentpcs;
    PullToRefreshListView pull_refresh_list, pull_refresh_list_net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_label_search);
        ((TextView) findViewById(R.id.title)).setText("资料查询");
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        pull_refresh_list = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pull_refresh_list.setMode(PullToRefreshBase.Mode.DISABLED);
        // The header is added before setAdapter, which older Android versions require for list
        // headers.
        pull_refresh_list.getRefreshableView().addHeaderView(View.inflate(this, R.layout.item_guestinfo_list_header, null));
        guestAdapter = new GuestInfoAdapter(this, R.layout.item_guestinfo_list, listGuest);
        pull_refresh_list.getRefreshableView().setAdapter(guestAdapter);
        pull_refresh_list_net = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_net);
        pull_refresh_list_net.setMode(PullToRefreshBase.Mode.DISABLED);
        pull_refresh_list_net.getRefreshableView().addHeaderView(View.inflate(this, R.layout.item_guestinfonet_list_header, null));
        guestNetAdapter = new GuestInfoNetAdapter(this, R.layout.item_guestinfonet_list, listGuestNet);
        pull_refresh_list_net.getRefreshableView().setAdapter(guestNetAdapter);

        field_search = (EditText) findViewById(R.id.field_search);
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter runs the search, so one press searches once;
                // returning true keeps Enter from reaching the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                search();
            }
        });
        search();
    }

    /** Fills the list of the checked customer type and shows it, with the count found. */
    public void search() {
        boolean net = group_type.getCheckedRadioButtonId() == R.id.rdo_type_2;
        // Spaces and line breaks are removed and the text is upper-cased, then wrapped in % for a
        // contains match; for example ' ab 1' becomes '%AB1%'. Empty input gives '%%', which
        // matches any non-null value, so the whole area is listed.
        String like = "%" + field_search.getText().toString().replaceAll("[\n\r ]", "").toUpperCase() + "%";
        WhereBuilder area = WhereBuilder.b("area", "=", SPUtil.getUserDeptArea(this));
        DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        List<?> found = null;
        try {
            if (net) {
                // The area must match and at least one of the code, name or phone columns must
                // contain the text; results are sorted by guestid.
                found = db.selector(GuestInfoNet.class).where(area).and(WhereBuilder.b("guestid", "like", like)
                        .or("toname", "like", like).or("tel", "like", like)).orderBy("guestid").findAll();
            } else {
                // The shop table is matched on two id columns, the name and the puser column.
                found = db.selector(GuestInfo.class).where(area).and(WhereBuilder.b("cguestid", "like", like)
                        .or("guestid", "like", like).or("coname", "like", like).or("puser", "like", like)).orderBy("guestid").findAll();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Both lists are cleared so the hidden one never keeps stale rows from a search of the
        // other type.
        listGuest.clear();
        listGuestNet.clear();
        // found stays null when the query throws DbException or returns null; both cases show the
        // hint to download the customer data first.
        if (found == null) {
            Toast.makeText(this, "没有客户资料，请先在现场标签中下载", Toast.LENGTH_SHORT).show();
        } else if (net) {
            listGuestNet.addAll((List<GuestInfoNet>) found);
        } else {
            listGuest.addAll((List<GuestInfo>) found);
        }
        guestAdapter.notifyDataSetChanged();
        guestNetAdapter.notifyDataSetChanged();
        // Only the list of the checked type is visible, and the count shown is that list's size.
        pull_refresh_list.setVisibility(net ? View.GONE : View.VISIBLE);
        pull_refresh_list_net.setVisibility(net ? View.VISIBLE : View.GONE);
        field_currentpcs.setText("共 " + (net ? listGuestNet.size() : listGuest.size()) + " 条");
    }
}
