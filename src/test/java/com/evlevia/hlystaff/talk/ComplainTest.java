/*
 * Drives the complaint screens under Robolectric against the backend that TestSupport starts,
 * checking both what the screens show and what the backend's tables topics and chat_msgs keep.
 * setUp logs in as employee 1002 and reseeds the local xUtils database with the directory and the
 * referee rules. The topic and picture helpers write rows straight into the backend store, open
 * builds the detail screen from a stored topic, and pick runs whichever picker activity a screen
 * launched and hands its result back. The row and texts helpers find rows by their visible text,
 * gathered recursively from freshly built item views.
 */
package com.evlevia.hlystaff.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.ActivityCamera;
import com.evlevia.hlystaff.ActivityChoseEmployee;
import com.evlevia.hlystaff.ActivityComplainAdd;
import com.evlevia.hlystaff.ActivityComplainDetail;
import com.evlevia.hlystaff.ActivityMain;
import com.evlevia.hlystaff.ActivityMemberAdd;
import com.evlevia.hlystaff.ActivityMemberDel;
import com.evlevia.hlystaff.ActivityPhoto;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.MediaScanner;
import com.evlevia.hlystaff.TestSupport;
import com.evlevia.hlystaff.model.ChatMsg;
import com.evlevia.hlystaff.model.Complain;
import com.evlevia.hlystaff.model.Employee;
import com.evlevia.hlystaff.model.RuleUser;
import com.evlevia.hlystaff.services.MsgService;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.widget.HackyViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.xutils.DbManager;
import org.xutils.x;

/** Complaints: a new topic, the thread's posts and photos, its participants, the ruling and chat pushes. */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    @Before
    public void setUp() throws Exception {
        // TestSupport.start() is called before login; it also returns the base URL that
        // pushedMessageShown posts to.
        TestSupport.start();
        // Employee 1002 is the logged-in user for every test except refereeRules, which logs in
        // again as the referee 1001.
        TestSupport.login("1002", "123456");
        // the directory and the referees, stored as ActivityDownloadData stores GetUserList and RuleUser
        DbManager db = x.getDb(DBUtil.getDbConfig(RuntimeEnvironment.getApplication()));
        // Dropping the table before saving means each test sees exactly these five rows, whatever
        // earlier tests stored. The rows with no code and a true flag head each city's group;
        // employeePickerTicksADepartmentAndReturnsItsMembers counts all five.
        db.dropTable(Employee.class);
        db.save(new Employee(null, null, null, "长沙", true));
        db.save(new Employee("1001", "张三", "1", "长沙", false));
        db.save(new Employee("1002", "李四", "2", "长沙", false));
        db.save(new Employee(null, null, null, "广州", true));
        db.save(new Employee("1003", "王五", "3", "广州", false));
        db.dropTable(RuleUser.class);
        // Each rule maps a complaint type to a referee code and name. In addTopic, choosing type
        // 破损 fills the referee field with 1001 and the name joined by a dash.
        for (String[] rule : new String[][]{{"1001", "破损", "张三"}, {"1003", "丢失", "王五"}}) {
            RuleUser r = new RuleUser();
            r.setUsercode(rule[0]);
            r.setType(rule[1]);
            r.setUsername(rule[2]);
            db.save(r);
        }
    }

    @Test
    public void addTopic() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // they are clicked.
        Activity add = Robolectric.buildActivity(ActivityComplainAdd.class).setup().get();
        add.findViewById(R.id.btn_type).performClick();
        // The type chooser opens as a popup window rather than an activity, so its list is reached
        // through the application shadow's latest popup.
        click((AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview), "破损");
        assertEquals("1001-张三", text(add, R.id.field_referee));

        add.findViewById(R.id.btn_add_users).performClick();
        // The city row is clicked before the person's row. click() fails the test if a text is not
        // among the list's rows.
        pick(add, ActivityMemberAdd.class, "广州", "1003-王五");
        assertEquals("1003-王五", text(add, R.id.field_participants));

        ((EditText) add.findViewById(R.id.field_awbno)).setText("HLY20240401101");
        ((EditText) add.findViewById(R.id.field_title)).setText("外包装受潮");
        ((EditText) add.findViewById(R.id.field_content)).setText("纸箱底部受潮变形。");
        // Saving completes asynchronously, so the test waits for the confirmation dialog before
        // reading its message.
        add.findViewById(R.id.btn_save).performClick();
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("保存成功，请点击\"确定\"返回", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The topic is looked up by its waybill number, the one value this test chose itself.
        JSONObject topic = TestSupport.store().find("topics", "awbno", "HLY20240401101");
        assertEquals("1001-张三", topic.getString("referee"));
        // The stored participants hold the referee from the rule, the logged-in user 1002 and the
        // picked 1003, comma-joined, although the field only showed 1003.
        assertEquals("1001-张三,1002-李四,1003-王五", topic.getString("participants"));
        assertEquals("外包装受潮", topic.getString("title"));
        // A new topic is stored with state 0; refereeRules shows a ruling turns it into 1.
        assertEquals(0, topic.getIntValue("state"));

        // listed on the Message tab, among the topics still open
        SPUtil.setLastSyncDate(RuntimeEnvironment.getApplication(), DateUtil.getNow());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // tab5 is the Message tab. Its pull-to-refresh list only exists once the tab's content is
        // built, so the test waits for it before reaching the inner ListView.
        main.findViewById(R.id.tab5).performClick();
        TestSupport.idle(() -> main.findViewById(R.id.pull_refresh_list) != null);
        ListView topics = ((PullToRefreshListView) main.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        TestSupport.idle(() -> texts(topics).contains("外包装受潮"));
    }

    @Test
    public void postTextAndPhoto() throws Exception {
        // The thread starts with two participants and one earlier photo from 1001. That photo puts
        // the new one second, which is why ActivityPhoto opens at item 1.
        topic("9101", "1001-张三,1002-李四");
        picture("9101", "file:///data/pics/9101_0.jpg");
        ActivityComplainDetail detail = open("9101");
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The seeded picture's author label shows that the thread's first load has been rendered.
        TestSupport.idle(() -> texts(list).contains("1001-张三"));

        ((EditText) detail.findViewById(R.id.field_send)).setText("箱子已拍照");
        detail.findViewById(R.id.btn_send).performClick();
        // The test waits on the backend store first, then checks that the sent text also reached
        // the list.
        TestSupport.idle(() -> !TestSupport.store().where("chat_msgs", "content", "箱子已拍照").isEmpty());
        assertTrue(texts(list).contains("箱子已拍照"));

        // the photo: the camera writes it where the screen asked, the preview confirms it
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        detail.findViewById(R.id.btn_send_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_camera).performClick();
        ShadowActivity screen = shadowOf(detail);
        // The camera intent is only recorded, never run. Its EXTRA_OUTPUT Uri names where the test
        // must write the photo itself: a 64x48 bitmap compressed to JPEG at quality 90.
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File taken = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output directory may not exist yet in Robolectric's file system.
        taken.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // External storage is reported as mounted before the camera result arrives.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The result carries no data intent, so the screen has to rely on the output path it chose
        // itself.
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        // The screen then starts ActivityCamera for a result. The test builds it from that intent,
        // confirms, and passes its result code and intent back.
        Intent preview = screen.getNextStartedActivityForResult().intent;
        ActivityCamera cam = Robolectric.buildActivity(ActivityCamera.class, preview).setup().get();
        cam.findViewById(R.id.confirm_camera).performClick();
        screen.receiveResult(preview, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        String sent = detail.imgSendUri;
        // Only a picture (type 1) from 1002 in thread 9101 satisfies this wait; the seeded picture
        // is from 1001, so only the new upload does.
        TestSupport.idle(() -> TestSupport.store().where("chat_msgs", "uid", "9101").stream()
                .anyMatch(m -> m.getIntValue("type") == 1 && "1002".equals(m.getString("usercode"))));
        List<JSONObject> stored = TestSupport.store().where("chat_msgs", "uid", "9101");
        // The last chat_msgs row for the thread is taken as the new upload. Its picurl is a Uri
        // whose path is read back and compared byte for byte with the file the screen sent.
        String picurl = stored.get(stored.size() - 1).getString("picurl");
        assertTrue(Arrays.equals(Files.readAllBytes(new File(sent).toPath()),
                Files.readAllBytes(new File(Uri.parse(picurl).getPath()).toPath())));

        // the thread shows the uploaded photo; tapping it opens the full-screen view on that picture
        TestSupport.idle(() -> row(list, "file://" + sent) >= 0);
        View photoRow = list.getAdapter().getView(row(list, "file://" + sent), null, list);
        assertEquals(View.VISIBLE, photoRow.findViewById(R.id.iv_chatcontent).getVisibility());
        photoRow.findViewById(R.id.iv_chatcontent).performClick();
        ActivityController<ActivityPhoto> photo = Robolectric.buildActivity(ActivityPhoto.class, screen.getNextStartedActivity()).setup();
        assertEquals(1, ((HackyViewPager) photo.get().findViewById(R.id.view_pager)).getCurrentItem());
        photo.pause().stop().destroy(); // its pictures are the shared list that the next thread refills
        // Both the camera's output file and the file the screen sent are removed after the checks.
        taken.delete();
        new File(sent).delete();
    }

    @Test
    public void addAndRemoveParticipant() {
        // The thread starts with only 1001 and 1002, so the add and remove steps can be read from
        // the stored string.
        topic("9102", "1001-张三,1002-李四");
        ActivityComplainDetail detail = open("9102");
        AdapterView<?> grid = detail.findViewById(R.id.grid_participants);
        // The grid's cell of type 1 opens ActivityMemberAdd. pick asserts that this is the
        // activity started.
        clickType(grid, "1");
        pick(detail, ActivityMemberAdd.class, "广州", "1003-王五");
        TestSupport.idle(() -> texts(grid).contains("1003-王五"));
        // Adding appends 1003 to the topic's participants on the backend, not only in the grid.
        assertEquals("1001-张三,1002-李四,1003-王五", TestSupport.store().find("topics", "uid", "9102").getString("participants"));

        // The type 2 cell opens ActivityMemberDel, whose rows pick finds in listView rather than
        // elv_member.
        clickType(grid, "2");
        pick(detail, ActivityMemberDel.class, "1003-王五");
        TestSupport.idle(() -> !texts(grid).contains("1003-王五"));
        assertEquals("1001-张三,1002-李四", TestSupport.store().find("topics", "uid", "9102").getString("participants"));
    }

    @Test
    public void memberPickerLeavesOutAPersonTickedAndUnticked() {
        Activity add = Robolectric.buildActivity(ActivityComplainAdd.class).setup().get();
        add.findViewById(R.id.btn_add_users).performClick();
        // Trace: open 广州, tick 1003, tick 1003 again so it is unticked, open 长沙, tick 1001. Only
        // 1001 remains ticked.
        pick(add, ActivityMemberAdd.class, "广州", "1003-王五", "1003-王五", "长沙", "1001-张三");
        assertEquals("1001-张三", text(add, R.id.field_participants));
    }

    @Test
    public void employeePickerTicksADepartmentAndReturnsItsMembers() {
        ActivityChoseEmployee p = Robolectric.buildActivity(ActivityChoseEmployee.class).setup().get();
        AdapterView<?> list = p.findViewById(R.id.lv_employee);
        // Five is every Employee row saved in setUp, the two city header rows included. The list
        // fills asynchronously, so the test waits for the count.
        TestSupport.idle(() -> list.getAdapter().getCount() == 5);
        // Ticking the 广州 header row ticks its members, so confirming returns only employee 1003.
        click(list, "广州");
        p.findViewById(R.id.btn_ok).performClick();
        // Codes and names come back as two parallel string lists in the result intent.
        assertEquals(Arrays.asList("1003"), shadowOf(p).getResultIntent().getStringArrayListExtra("codes"));
        assertEquals(Arrays.asList("王五"), shadowOf(p).getResultIntent().getStringArrayListExtra("names"));
    }

    @Test
    public void refereeRules() throws Exception {
        // 1001 is the referee named by topic(), so the ruling controls are offered to this user.
        TestSupport.login("1001", "123456");
        topic("9103", "1001-张三,1002-李四");
        ActivityComplainDetail detail = open("9103");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());
        detail.findViewById(R.id.btn_rule).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("运输途中挤压，责任在承运方。");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The ruling finishes asynchronously; a newer dialog replacing ask signals the reply.
        TestSupport.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        assertEquals("裁定成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        JSONObject topic = TestSupport.store().find("topics", "uid", "9103");
        // A ruling sets state to 1 and stores the summary. The screen shows the summary and hides
        // both the bottom bar and the rule button.
        assertEquals(1, topic.getIntValue("state"));
        assertEquals("运输途中挤压，责任在承运方。", topic.getString("summary"));
        assertEquals("运输途中挤压，责任在承运方。", text(detail, R.id.field_result));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_rule).getVisibility());
    }

    @Test
    public void pushedMessageShown() throws Exception {
        topic("9104", "1001-张三,1002-李四");
        ActivityComplainDetail detail = open("9104");
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // the screen (re)starts the chat service; Android would run it
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MsgService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MsgService.class, service).create().startCommand(0, 1);

        // 张三 posts from his own phone
        String token = TestSupport.store().newToken("张三");
        // Every parameter goes in the query string; the name and the text are URL-encoded as
        // UTF-8. type=0 posts text into thread 9104.
        String reply = post(TestSupport.start() + "/Talk.ashx?action=AddTopic&type=0&encode=0&uid=9104&usercode=1001"
                + "&inuser=" + URLEncoder.encode("1001-张三", "UTF-8") + "&token=" + token
                + "&content=" + URLEncoder.encode("请把签收单也拍一下", "UTF-8"));
        // The raw reply is the failure message if the backend's state flag is false.
        assertTrue(reply, JSON.parseObject(reply).getBooleanValue("state"));
        // The posted text reaches the open list only through the running service.
        TestSupport.idle(() -> texts(list).contains("请把签收单也拍一下"));
    }

    @Test
    public void alarmKeepsChatServiceRunning() {
        // the application schedules the alarm at start; when it goes off, the chat service is started
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The alarm scheduled at application start is fired directly instead of waiting for its
        // trigger time.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        shadowOf(alarms).fireAlarm(alarm);
        // TestSupport.idle gets a condition that is already true; the started service is read only
        // after this call.
        TestSupport.idle(() -> true);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MsgService.class.getName(), service.getComponent().getClassName());
    }

    // --- helpers

    private static void topic(String uid, String participants) {
        // Builds an open topic row (state 0, empty summary) sponsored by 1002 with referee 1001.
        // The waybill is HLY2024 followed by the uid, so uid 9101 gives HLY20249101.
        JSONObject t = new JSONObject();
        t.put("uid", uid);
        t.put("coname", "长沙");
        t.put("title", "外箱破损");
        t.put("type", "破损");
        t.put("awbno", "HLY2024" + uid);
        t.put("sponsor", "1002-李四");
        t.put("referee", "1001-张三");
        t.put("participants", participants);
        t.put("content", "外箱压坏");
        t.put("inuser", "1002-李四");
        t.put("state", 0);
        t.put("summary", "");
        TestSupport.store().table("topics").add(t);
    }

    /** A picture 张三 posted earlier. */
    private static void picture(String uid, String picurl) {
        // Type 1 marks a picture message; its content is empty and the image is named by picurl.
        JSONObject m = new JSONObject();
        m.put("uid", uid);
        m.put("type", 1);
        m.put("inuser", "1001-张三");
        m.put("usercode", "1001");
        m.put("indate", "2024-04-01 09:00:00");
        m.put("content", "");
        m.put("picurl", picurl);
        TestSupport.store().table("chat_msgs").add(m);
    }

    /** Opens the thread as the Message tab does: the topic's row as a Complain in extra "model". */
    private static ActivityComplainDetail open(String uid) {
        // fastjson maps the stored row's keys onto Complain's fields, giving the same extra
        // "model" the Message tab passes.
        Complain c = JSON.toJavaObject(TestSupport.store().find("topics", "uid", uid), Complain.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityComplainDetail.class).putExtra("model", c);
        ActivityComplainDetail detail = Robolectric.buildActivity(ActivityComplainDetail.class, i).setup().get();
        TestSupport.settle(); // the thread's first loads answer
        return detail;
    }

    /** Runs the picker the screen started, ticks the rows with these texts, confirms, and hands the result back. */
    private static void pick(Activity caller, Class<? extends Activity> picker, String... rows) {
        // The screen's next for-result start must be the expected picker, otherwise the test fails
        // here.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(picker, started.intent).setup().get();
        // ActivityMemberAdd shows its rows in elv_member; the other picker used,
        // ActivityMemberDel, shows them in listView.
        AdapterView<?> list = p.findViewById(picker == ActivityMemberAdd.class ? R.id.elv_member : R.id.listView);
        for (String row : rows) {
            click(list, row);
        }
        p.findViewById(R.id.btn_ok).performClick();
        // The caller receives the result with the same intent it started, so its result handling
        // sees the matching request.
        shadowOf(caller).receiveResult(started.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private static void click(AdapterView<?> list, String text) {
        int i = row(list, text);
        assertFalse(text + " not in the list", i < 0);
        // A fresh row view is built for the click, and the adapter's own item id is passed with
        // the position.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
    }

    /** Clicks the participant grid's cell of type "1" (add) or "2" (remove). */
    private static void clickType(AdapterView<?> grid, String type) {
        // Each cell is built fresh and picked by the text of its type view. The position doubles
        // as the id, and a missing cell fails the test.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, (ViewGroup) grid);
            if (type.equals(((TextView) cell.findViewById(R.id.type)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                return;
            }
        }
        throw new AssertionError("no cell of type " + type);
    }

    /** The position of the first row that shows this text (or has a picture of this URL), or -1. */
    private static int row(AdapterView<?> list, String text) {
        // The text match is a substring test, so "1003" would also match a row showing 1003-王五.
        // The picurl match, in contrast, needs the whole URL.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            View v = list.getAdapter().getView(i, null, (ViewGroup) list);
            if (texts(v).contains(text) || item instanceof ChatMsg && text.equals(((ChatMsg) item).getPicurl())) {
                return i;
            }
        }
        return -1;
    }

    /** The texts of every row the list shows, one per line. */
    private static String texts(AdapterView<?> list) {
        // A newline ends each row, so a searched text cannot match across two rows.
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            all.append(texts(list.getAdapter().getView(i, null, (ViewGroup) list))).append('\n');
        }
        return all.toString();
    }

    private static String texts(View v) {
        // Any TextView subclass, such as EditText or Button, counts as text. An invisible or gone
        // one adds nothing, and each visible text is followed by a space.
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + " " : "";
        }
        StringBuilder out = new StringBuilder();
        // Views that are neither TextView nor ViewGroup, such as images, contribute an empty
        // string.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String post(String url) throws Exception {
        // The request is a POST with an empty body, since every parameter is in the URL. The reply
        // body is decoded as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
}
