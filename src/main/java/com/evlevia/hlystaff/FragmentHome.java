/*
 * Runs the staff home screen. A header shows the user name with a department area and city read
 * from SPUtil, and tapping it opens a shared popup whose radio selection rewrites both the stored
 * department and the header. A grid menu is filled from an integer role read from preferences, and
 * each cell stores the target activity's class name in a text view so that a click can start that
 * activity by reflection. A three-page banner ViewPager is advanced by a background scheduled task
 * that changes the shared currentItem index and posts to a Handler, so the page switch runs on the
 * Handler's looper. onDestroyView stops the task and clears pending messages.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FragmentHome  extends Fragment {
    /**
     * Shows "name-area-city" and is rebuilt in the same form by the department listener.
     */
    TextView txt_currentUser;
    GridView gridview;
    private HomeItemAdapter itemAdapter;
    /**
     * One popup instance is reused by every header tap, the outside-touch interceptor and the
     * radio listener, which dismisses it after a choice.
     */
    PopupWindow pop = new PopupWindow();
    /**
     * Parallel to itemViewIds: map key i belongs to the view id at the same index, so both arrays
     * must stay in the same order.
     */
    private  String[] flagNames = {"img_item","txt_item_text","txt_item_code","txt_item_class"};
    private   int[] itemViewIds = {R.id.img_item,R.id.txt_item_text,R.id.txt_item_code,R.id.txt_item_class};

    /**
     * imageIds, titles, images and dots are all indexed by page position, so they must hold the
     * same number of entries (three here).
     */
    private int[] imageIds;
    private String[] titles;
    private ArrayList<ImageView> images;
    private ArrayList<View> dots;

    private TextView title;
    /**
     * Written by the scheduler thread in ViewPagerTask and by the main thread in onPageSelected,
     * so both writes lock on the fragment instance.
     */
    private volatile int currentItem;
    /**
     * The last selected page, whose dot is reset to the normal drawable when another page is
     * selected.
     */
    private int oldPosition = 0;

    private ViewPager mViewPager;
    private ViewPagerAdapter adapter;

    private ScheduledExecutorService scheduledExecutorService;



    // 部门单选项改变时的监听器
    final RadioGroup.OnCheckedChangeListener listner_checked_changedept = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // 取得选中的单选按钮
            RadioButton rb = (RadioButton) group.findViewById(group
                    .getCheckedRadioButtonId());

            SPUtil.setUserDeptArea(getActivity(),rb.getText().toString().split("-")[0]);
            SPUtil.setUserDeptCity(getActivity(),rb.getText().toString().split("-")[1]);
            // The header is rebuilt as name plus "-" plus the button text, the same layout
            // onCreateView builds from the stored values.
            FragmentHome.this.txt_currentUser.setText(SPUtil.getUserName(getActivity())+"-"+rb.getText().toString());
            pop.dismiss();
        }
    };
    /**
     * The Handler is bound to the looper of the thread that builds the fragment, and its messages
     * carry no data. The page to show is read from currentItem when the message is handled.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // setCurrentItem fires onPageSelected, which writes the same index back to currentItem
            // and moves the title and dot highlight.
            mViewPager.setCurrentItem(currentItem); //切换当前显示的图像
        }
    };

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentHome.
     */
    public static FragmentHome newInstance(String param1, String param2) {
        // The two strings are stored in the arguments Bundle under ARG_PARAM1 and ARG_PARAM2.
        FragmentHome fragment = new FragmentHome();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fv_home = inflater.inflate(R.layout.fragment_home, container, false);
        txt_currentUser = (TextView) fv_home.findViewById(R.id.txt_currentUser);


        // Touches outside the popup arrive as ACTION_OUTSIDE. They close it and are consumed, and
        // all other events pass through unhandled.
        pop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == event.ACTION_OUTSIDE)
                {
                    pop.dismiss();
                    return  true;
                }
                return false;
            }
        });

        // The initial header comes from preferences, so the last department saved by the listener
        // is shown again on the next creation.
        txt_currentUser.setText(SPUtil.getUserName(getContext())+"-"+SPUtil.getUserDeptArea(getContext())+"-"+SPUtil.getUserDeptCity(getActivity()));
        txt_currentUser.setOnClickListener(new View.OnClickListener() {  //点击txt_currentUser弹出部门切换列表
            @Override
            public void onClick(View view) {
                // Passes the shared pop and the department listener, so a choice made in that
                // popup ends in listner_checked_changedept.
                PopupUtil.showPopupChangeDepts(getActivity(),view,pop,listner_checked_changedept,200,400);
            }
        });

        gridview = (GridView) fv_home.findViewById(R.id.gridView1);
        // Reads back the three strings getView wrote into the tapped cell. The class text picks
        // the activity, and the code and label are sent as extras.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                TextView txt_item_class = (TextView) itemView.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) itemView.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) itemView.findViewById(R.id.txt_item_text);
                Intent intent = null;  //定义intent变量

                try {
                    // For example, the text "com.evlevia.hlystaff.ActivityMyAccount" loads that
                    // class by its fully qualified name.
                    intent = new Intent (getActivity(),Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // getText returns a CharSequence, so the extras are stored as CharSequence, not
                // String.
                intent.putExtra("txt_item_code",txt_item_code.getText());
                intent.putExtra("txt_item_text",txt_item_text.getText());

                getActivity().startActivity(intent);
            }

        });
        // Must run after gridview is assigned, because initMenuItem sets the adapter on it.
        initMenuItem();

        imageIds = new int[]{R.drawable.banner1,R.drawable.banner2,R.drawable.banner3};
        // The titles array is sized from imageIds, so exactly three titles are assigned below, one
        // per banner.
        titles = new String[imageIds.length];
        titles[0] = "aaaaaa";
        titles[1] = "bbbbbb";
        titles[2] = "cccccc";

        images = new ArrayList<ImageView>();
        // One ImageView is made per drawable and kept for the fragment's life, and the pager
        // adapter adds and removes these same instances.
        for(int i=0;i<imageIds.length;i++){
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackgroundResource(imageIds[i]);
            images.add(imageView);
        }

        // Dots are fetched by three fixed ids, so a banner added to imageIds also needs a dot
        // here, or onPageSelected indexes past the list.
        dots = new ArrayList<View>();
        dots.add(fv_home.findViewById(R.id.dot_0));
        dots.add(fv_home.findViewById(R.id.dot_1));
        dots.add(fv_home.findViewById(R.id.dot_2));

        title = (TextView)fv_home.findViewById(R.id.title);
        // The pager starts on page 0, so the first title is set before any page event.
        title.setText(titles[0]);

        mViewPager = (ViewPager)fv_home.findViewById(R.id.vp);
        adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlight by resetting the previous dot and focusing the new one, then
                // remembers the new position for the next change.
                title.setText(titles[position]);
                dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
                dots.get(position).setBackgroundResource(R.drawable.dot_focused);
                oldPosition = position;
                synchronized (FragmentHome.this) {
                    currentItem = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A single background thread runs the task first after 2 seconds, then 5 seconds after
        // each run finishes. Because it is not the UI thread, the task only changes the index and
        // posts a message.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(),2,5, TimeUnit.SECONDS);


        return fv_home;
    }




    /**
     * Pages are the preallocated ImageViews. Each page view is its own key object, so
     * isViewFromObject is a plain identity check.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same instance instantiateItem added, so the view has no parent when the
            // pager asks for that position again.
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageView = images.get(position);
            // A click listener with an empty body is attached each time a page is created.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            container.addView(images.get(position));
            return images.get(position);
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Builds one map per grid cell from the role stored under "SHARE_ROLE", default 0. Role 0 gets
     * four entries, and any other value gets twenty-four. List order is grid order.
     */
    private void initMenuItem() {
        List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
        //按角色显示不同的功能列表
        int isDriverCode = SPUtil.readInt(getContext(), "SHARE_ROLE", 0);

        // Boxed resource ids, because the maps hold Object values and getView casts "img_item"
        // back to Integer.
        Integer int_img_printer = R.mipmap.ic_printer;
        Integer int_img_icon = R.drawable.ic_printer;


        // Each map needs all four keys. getView calls toString on three of them and casts the
        // fourth, so a missing key fails when the cell is drawn.
        if (isDriverCode == 0) {
            Map<String, Object> map = new HashMap<String, Object>();

            map.put("img_item", int_img_icon);//图像资源的ID
            map.put("txt_item_code", "printerLabel");//菜单代码
            map.put("txt_item_text", "揽收标签");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityPreReceive");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", int_img_printer);//图像资源的ID
            map.put("txt_item_code", "PrintCommon");//菜单代码
            map.put("txt_item_text", "单号打印");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintCommon");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", int_img_icon);//图像资源的ID
            map.put("txt_item_code", "printerSetting");//菜单代码
            map.put("txt_item_text", "打印设置");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.printer.ConnMoreDevicesActivity");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);//图像资源的ID
            map.put("txt_item_code", "myaccount");//菜单代码
            map.put("txt_item_text", "我的账户");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityMyAccount");//菜单类
            listData.add(map);
        }else{
            Map<String, Object> map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);//图像资源的ID
            map.put("txt_item_code", "ActivityReceiveList");//菜单代码
            map.put("txt_item_text", "收货查询");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityReceiveList");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);//图像资源的ID
            map.put("txt_item_code", "myaccount");//菜单代码
            map.put("txt_item_text", "我的账户");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityMyAccount");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);//图像资源的ID
            map.put("txt_item_code", "ActivityUploadStatusList");//菜单代码
            map.put("txt_item_text", "待上传");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityUploadStatusList");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);//图像资源的ID
            map.put("txt_item_code", "ActivityDownloadData");//菜单代码
            map.put("txt_item_text", "下载数据");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityDownloadData");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);//图像资源的ID
            map.put("txt_item_code", "FeedBack.aspx");//菜单代码
            map.put("txt_item_text", "意见反馈");//菜单文字
            // This entry starts WebActivity and passes "FeedBack.aspx" as its txt_item_code extra.
            map.put("txt_item_class", "com.evlevia.hlystaff.WebActivity");
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);//图像资源的ID
            map.put("txt_item_code", "ActivityAppLog");//菜单代码
            map.put("txt_item_text", "日志上传");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityAppLog");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);//图像资源的ID
            map.put("txt_item_code", "printerSetting");//菜单代码
            map.put("txt_item_text", "打印设置");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.printer.ConnMoreDevicesActivity");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);
            map.put("txt_item_code", "printerLabel");//菜单代码
            map.put("txt_item_text", "揽收标签");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityPreReceive");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);
            map.put("txt_item_code", "quickSign");//菜单代码
            map.put("txt_item_text", "快捷签收");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityDeliverySignQuick");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);
            map.put("txt_item_code", "pickPrint");//菜单代码
            map.put("txt_item_text", "提货打印");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityPickPrint");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);
            map.put("txt_item_code", "SettingScale");//菜单代码
            map.put("txt_item_text", "称设置");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivitySettingScale");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();

            map.put("img_item", R.drawable.ic_printer);
            map.put("txt_item_code", "LabelChangsha");//菜单代码
            map.put("txt_item_text", "现场标签");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintLabelHome");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", R.drawable.ic_printer);
            map.put("txt_item_code", "LabelMerge");//菜单代码
            map.put("txt_item_text", "合箱标签");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintMergeHome");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", R.drawable.ic_printer);
            map.put("txt_item_code", "SiteReceive");//菜单代码
            map.put("txt_item_text", "接货扫描");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivitySiteHome");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            // The in-port and out-port entries share the code "leaveScan", but the click handler
            // starts them by class, so each still opens its own activity.
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "leaveScan");//菜单代码
            map.put("txt_item_text", "进港操作");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityLeaveHomeIn");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "leaveScan");//菜单代码
            map.put("txt_item_text", "出港操作");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityLeaveHomeOut");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "warehouse");//菜单代码
            map.put("txt_item_text", "仓库管理");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityWarehouseHome");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "commonScan");//菜单代码
            map.put("txt_item_text", "通用扫描");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityCommonScan");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "outsource");//菜单代码
            map.put("txt_item_text", "外协接货");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityPeizaiOutsource");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "PrintCommon");//菜单代码
            map.put("txt_item_text", "通用标签");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityPrintCommonHome");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "AwbnoHome");//菜单代码
            map.put("txt_item_text", "运单修改");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityAwbnoHome");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "RecallHome");//菜单代码
            map.put("txt_item_text", "回收件");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityRecallHome");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            // "Special" is used as the code for two entries, and their class names tell them
            // apart.
            map.put("txt_item_code", "Special");//菜单代码
            map.put("txt_item_text", "异常提交");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivitySpecial");//菜单类
            listData.add(map);

            map = new HashMap<String, Object>();
            map.put("img_item", int_img_printer);
            map.put("txt_item_code", "Special");//菜单代码
            map.put("txt_item_text", "近地业务");//菜单文字
            map.put("txt_item_class", "com.evlevia.hlystaff.ActivityTaishiHome");//菜单类
            listData.add(map);

        }
        // The list and the key and id arrays are handed to the adapter, which reads list rows by
        // position.
        itemAdapter = new HomeItemAdapter(getActivity(),
                listData,  R.layout.item_home_menu,
                flagNames ,itemViewIds
        );
        gridview.setAdapter(itemAdapter);
    }


    /**
     * Adapter backed by the list of maps. getItem and getItemId both return the position itself,
     * not the map.
     */
    private class HomeItemAdapter extends BaseAdapter {

        protected static final String TAG = "HomeItemAdapter";

        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private  int layoutID;
        private  String[] flag;
        private  int[] Items;
        private Context context;  //运行上下文

        public HomeItemAdapter(Context context,
                                       List<Map<String, Object>> list,
                                       int layoutID, String[] flag, int[] Items) {
            // Only the inflater and the passed values are stored, and getView inflates through the
            // fragment's context.
            mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = Items;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated from R.layout.item_home_menu on every call, so convertView
            // is never reused.
            View myView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_menu, null);

            ImageView img_icon = myView.findViewById(R.id.img_item);
            // The "img_item" value must be an Integer resource id, or this cast throws
            // ClassCastException.
            img_icon.setImageResource((Integer) list.get(position).get("img_item"));

            TextView txt_item_text = myView.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = myView.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = myView.findViewById(R.id.txt_item_class);
            // The class name stored in this view is what the grid click handler passes to
            // Class.forName.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return myView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


    }

    @Override
    public void onDestroyView() {
        // The executor is stopped first so no new message can be posted after the queue is
        // cleared. It is then set to null so a repeated call skips the shutdown.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
        // A null token removes every pending message, so no queued page switch reaches the pager
        // after its view is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        // Logs each attach and detach under the tag "FramengHome".
        Log.i("FramengHome", "onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        Log.i("FramengHome", "onDetach");
        super.onDetach();
    }


    /**
     * Advances the banner in a ring, with three images going 0 to 1 to 2 and back to 0. It runs on
     * the scheduler thread and hands the view change to the Handler.
     */
    private class ViewPagerTask implements Runnable{

        @Override
        public void run() {
            synchronized (FragmentHome.this) {
                // For example, with currentItem 2 and length 3, (2+1)%3 gives 0, so the banner
                // wraps to the first page.
                currentItem = (currentItem+1)%imageIds.length;
            }
            // An empty message is enough because handleMessage reads currentItem itself.
            handler.obtainMessage().sendToTarget();
        }
    }


}
