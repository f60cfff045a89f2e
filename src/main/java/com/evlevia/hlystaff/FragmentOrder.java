/*
 * Fetches pick orders for a date range from the login URL and shows them in a pull-to-refresh
 * list. The range exists only as text in two labels in DATE_LABEL form. loadData parses that text
 * back and sends it as yyyy-MM-dd, and the date picker writes new text into the labels. The first
 * load runs in onCreateView and not in onResume, so coming back from a pick order's pieces does
 * not reload the list. Replies go through the same callback pattern as the complaint list: replace
 * on success, login prompt on -502, error dialog otherwise.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.adapter.PickOrderAdapter;
import com.evlevia.hlystaff.model.PickOrder;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The driver's pick orders (提货单) in a date range; a row opens its pieces (ActivityOrderPcsList).
 */
public class FragmentOrder extends Fragment implements AppsHttpRequest.AppsHttpRequestListener {

    /**
     * Used both to display and to parse the labels. onDateSet writes the same shape by hand, so a
     * change here must be matched there.
     */
    private static final String DATE_LABEL = "yyyy年MM月dd日";
    private PickOrderAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * These two labels are the only store of the range; nothing else remembers the chosen dates.
     */
    TextView txt_date_from;
    TextView txt_date_to;
    JsonUtil jsonUtil = new JsonUtil();
    AppsHttpRequest request;

    public static FragmentOrder newInstance(String param1, String param2) {
        FragmentOrder fragment = new FragmentOrder();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        request = new AppsHttpRequest(getContext());
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // from yesterday to tomorrow, as the delivery tab
        txt_date_from = (TextView) view.findViewById(R.id.txt_date_from);
        // The range starts one day before today and ends one day after, both formatted with
        // DATE_LABEL.
        txt_date_from.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), DATE_LABEL));
        txt_date_from.setOnClickListener(listener_date_range);
        txt_date_to = (TextView) view.findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), DATE_LABEL));
        txt_date_to.setOnClickListener(listener_date_range);

        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
        // Starts empty; each successful reply clears it and refills it.
        orderAdapter = new PickOrderAdapter(getActivity(), R.layout.order_item_pick, new ArrayList<PickOrder>());
        mPullRefreshListView.getRefreshableView().setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // named, as the home menu starts screens
                Intent intent = new Intent(getActivity(), ActivityOrderPcsList.class);
                // uid and pickno are read from the row's TextViews and not from the PickOrder
                // item, so item layout order_item_pick must fill field_uid and field_pickno.
                intent.putExtra("uid", ((TextView) view.findViewById(R.id.field_uid)).getText().toString());
                intent.putExtra("pickno", ((TextView) view.findViewById(R.id.field_pickno)).getText().toString());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPullRefreshListView.setRefreshing();
                loadData();
            }
        });

        // The first load happens here, once per view creation.
        mPullRefreshListView.setRefreshing();
        loadData();
        return view;
    }

    public void loadData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "SearchPickList");
        params.put("userid", SPUtil.getUserName(getActivity()));
        params.put("coname", SPUtil.getUserDeptArea(getActivity()));
        // The label text is parsed with DATE_LABEL and then reformatted, turning the 年/月/日 form
        // into yyyy-MM-dd for the server.
        params.put("sdate", DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), DATE_LABEL), "yyyy-MM-dd"));
        params.put("edate", DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), DATE_LABEL), "yyyy-MM-dd"));
        params.put("token", SPUtil.getUserToken(getActivity()));
        params.put("client_os", "android");
        params.put("app_version", String.valueOf(APPUtil.getVersionCode(getActivity())));
        params.put("deviceid", SPUtil.getDeviceId(getActivity()));
        // Posts to the login URL, unlike the complaint list, which uses the talk URL.
        request.request(this, SPUtil.getURL_LOGIN(getActivity().getApplicationContext()), params);
    }

    @Override
    public void httpRequestDidFinish(String data) {
        // A reply that arrives after the fragment has left its activity is dropped, because views
        // and dialogs would fail.
        if (getActivity() == null) {
            return;
        }
        // Stopped before parsing, so the indicator also ends when parsing throws.
        mPullRefreshListView.onRefreshComplete();
        try {
            if (jsonUtil.jsonReturnSuccess(data)) {
                // clear then addAll makes the list show exactly the latest reply; an empty data
                // array leaves it empty.
                orderAdapter.clear();
                orderAdapter.addAll(JSON.parseArray(jsonUtil.jsonReturnData(data), PickOrder.class));
            } else if ("-502".equals(jsonUtil.jsonReturnErrCode(data))) {
                new AlertDialog.Builder(getActivity()).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                        .setMessage("登陆超时,点击“确定”进行登陆")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PopupUtil.jumpLoginActivity(getActivity());
                            }
                        }).create().show();
            } else {
                showError("获取数据失败！\n" + jsonUtil.jsonReturnMsg(data));
            }
        } catch (Exception e) {
            showError("服务器错误\n" + data);
        }
    }

    @Override
    public void httpRequestDidFail(String data) {
        if (getActivity() != null) {
            mPullRefreshListView.onRefreshComplete();
            showError("请检查网络后重试。。");
        }
    }

    /**
     * Shared by both callbacks; the button has no listener and only closes the dialog.
     */
    private void showError(String msg) {
        new AlertDialog.Builder(getActivity()).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("获取数据失败").setMessage(msg).setNegativeButton("确定", null).create().show();
    }

    /**
     * A single listener serves both labels; the clicked view tells which end of the range is being
     * changed.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final TextView label = (TextView) v;
            // The label's current text is parsed so the picker opens at the date already shown.
            Date date = DateUtil.formatDate(label.getText().toString(), DATE_LABEL);
            new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // DatePicker months are 0-based, hence month + 1; %02d pads to the DATE_LABEL
                    // width, so month 0 and day 5 become "01月05日", which loadData can parse back.
                    label.setText(String.format("%d年%02d月%02d日", year, month + 1, day));
                    // Changing either end reloads the list immediately.
                    mPullRefreshListView.setRefreshing();
                    loadData();
                }
            }, DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDay(date)).show();
        }
    };
}
