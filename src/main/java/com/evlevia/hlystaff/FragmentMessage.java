/*
 * Lists complaint topics fetched from the talk server and refreshes them from several triggers. A
 * status segment change, a pull-down, the search button and every onResume all call loadData.
 * loadData sends the user identity from SPUtil, the checked segment's tag and the keyword text.
 * The reply arrives through the AppsHttpRequestListener callbacks, which replace the adapter's
 * contents, send the user to login on error code -502, or show an error dialog. The request object
 * is created in onCreateView, so loadData needs that method to have run first.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.adapter.ComplainAdapter;
import com.evlevia.hlystaff.model.Complain;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The complaint topics the user takes part in, by status (the checked segment's tag) and keyword;
 * a row opens the topic (ActivityComplainDetail), the add button a new one (ActivityComplainAdd).
 */
public class FragmentMessage extends Fragment implements AppsHttpRequest.AppsHttpRequestListener {

    /**
     * Starts empty; each successful reply clears it and refills it with the parsed topics.
     */
    private ComplainAdapter complainAdapter;
    private PullToRefreshListView mPullRefreshListView;
    RadioGroup segment_status;
    EditText txt_keywords;
    JsonUtil jsonUtil = new JsonUtil();
    /**
     * Created once per view in onCreateView and reused for every load.
     */
    AppsHttpRequest request;

    public static FragmentMessage newInstance(String param1, String param2) {
        FragmentMessage fragment = new FragmentMessage();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        request = new AppsHttpRequest(getContext());
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        txt_keywords = (EditText) view.findViewById(R.id.txt_keywords);
        segment_status = (RadioGroup) view.findViewById(R.id.segment_status);
        // A change of segment reloads at once, using the newly checked button's tag as the status.
        segment_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // setRefreshing shows the refresh header while the request runs; both callbacks
                // end it with onRefreshComplete.
                mPullRefreshListView.setRefreshing();
                loadData();
            }
        });

        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        // Only a pull down from the top of the list refreshes it; no pull from the end is set up.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
        complainAdapter = new ComplainAdapter(getActivity(), R.layout.item_complain, new ArrayList<Complain>());
        mPullRefreshListView.getRefreshableView().setAdapter(complainAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // named, as the home menu starts screens
                Intent intent = new Intent(getActivity(), ActivityComplainDetail.class);
                // The row's Complain object itself is the extra, so Complain must be Serializable
                // or Parcelable for this putExtra call to compile.
                intent.putExtra("model", (Complain) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is read when loadData runs, so a search uses whatever text is in the
                // field at that moment.
                mPullRefreshListView.setRefreshing();
                loadData();
            }
        });
        view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ActivityComplainAdd.class));
            }
        });
        return view;
    }

    // also on the way back from a topic or a new one
    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first display, right after onCreateView, so the first load of the list
        // comes from here.
        mPullRefreshListView.setRefreshing();
        loadData();
    }

    public void loadData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "SearchTopicList");
        params.put("userid", SPUtil.getUserName(getActivity()));
        params.put("coname", SPUtil.getUserDeptArea(getActivity()));
        params.put("usercode", SPUtil.getUserId(getActivity()));
        // The checked RadioButton's tag is sent as the status, so each segment's tag in the layout
        // must be a value the server accepts.
        params.put("status", String.valueOf(segment_status.findViewById(segment_status.getCheckedRadioButtonId()).getTag()));
        params.put("keywords", txt_keywords.getText().toString().trim());
        params.put("token", SPUtil.getUserToken(getActivity()));
        params.put("client_os", "android");
        params.put("app_version", String.valueOf(APPUtil.getVersionCode(getActivity())));
        params.put("deviceid", SPUtil.getDeviceId(getActivity()));
        // Sent to the talk URL; the pick-order list uses the login URL instead.
        request.request(this, SPUtil.getURL_TALK(getActivity().getApplicationContext()), params);
    }

    @Override
    public void httpRequestDidFinish(String data) {
        // The reply can arrive after the fragment has left its activity. Views and dialogs would
        // fail then, so the reply is dropped.
        if (getActivity() == null) {
            return;
        }
        // The indicator is stopped before parsing, so it also ends when parsing throws.
        mPullRefreshListView.onRefreshComplete();
        try {
            if (jsonUtil.jsonReturnSuccess(data)) {
                // clear then addAll makes the list show exactly the latest reply; an empty data
                // array leaves it empty.
                complainAdapter.clear();
                complainAdapter.addAll(JSON.parseArray(jsonUtil.jsonReturnData(data), Complain.class));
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
     * Shared by both callbacks; the single button has no listener and only closes the dialog.
     */
    private void showError(String msg) {
        new AlertDialog.Builder(getActivity()).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("获取数据失败").setMessage(msg).setNegativeButton("确定", null).create().show();
    }
}
