package com.evlevia.hlystaff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.Dept;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.apache.commons.codec.binary.Base64;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;

import backend.Backend;
import backend.Server;
import backend.Store;

/**
 * Shared test helper. {@link #start()} starts the backend stand-in once (it stays up for the
 * rest of the test JVM) and points the app's settings at it; Robolectric clears the preferences
 * before every test, so call start() (and login) in each test or in a @Before method.
 */
public final class TestSupport {
    /**
     * Robolectric loads test classes in a sandbox class loader that it reuses for every test
     * class with the same configuration, so this field keeps one server for all of them; a class
     * with other shadows or looper mode gets its own sandbox and so its own server and store.
     */
    private static Server server;

    private TestSupport() {
    }

    /** Starts the stand-in if needed, saves its address as SPUtil.setServer does, with its WMS, AMQP and SMTP settings; returns it. */
    public static synchronized String start() {
        try {
            if (server == null) {
                server = Backend.start();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String url = server.url();
        prefs("SP_HLY").edit().putBoolean("server_type", true).putString("server_prod_url", url)
                .putString("server_test_url", url).putString("server_wms_url", url + "/Interface/")
                .putString("amqp_host", "127.0.0.1")
                .putString("send_email_port", server.store().table("smtp").get(0).getString("port")).commit();
        return url;
    }

    /** Logs in at the stand-in and saves what ActivityLogin saves on success. */
    public static void login(String userid, String pwd) throws IOException {
        String reply = post(start() + "/Order.ashx?", "action=userlogin&client_os=android&app_version=1&deviceid="
                + "&userid=" + URLEncoder.encode(userid, "UTF-8") + "&pwd=" + URLEncoder.encode(pwd, "UTF-8"));
        JSONObject o = JSON.parseObject(reply);
        if (!o.getBooleanValue("state")) {
            throw new AssertionError("login failed: " + reply);
        }
        JSONObject data = o.getJSONObject("data");
        List<Dept> depts = new ArrayList<>(data.getJSONArray("depts").toJavaList(Dept.class));
        SharedPreferences.Editor e = prefs("SP_HLY").edit().putString("SHARE_TOKEN", data.getString("token"))
                .putString("SHARE_USER_ID", data.getString("userid")).putString("SHARE_USER_NAME", data.getString("name"))
                .putInt("SHARE_ROLE", o.getIntValue("role")).putString("SHARE_LOGIN_PASSWORD", "");
        if (!depts.isEmpty()) {
            e.putString("SHARE_DEPT_ID", depts.get(0).getId()).putString("SHARE_DEPT_AREA", depts.get(0).getArea())
                    .putString("SHARE_DEPT_FCITY", depts.get(0).getFcity());
        }
        e.commit();
        // SPUtil.saveDepts: the Java-serialized list, Base64-encoded
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(depts);
        }
        prefs("SP_DEPTS").edit().putString("SHARE_DEPTS", new String(Base64.encodeBase64(bytes.toByteArray()))).commit();
    }

    /** Runs the app's base-data download (下载数据, ActivityDownloadData) until it has kept all and moves on. */
    public static void downloadBaseData() {
        Activity download = Robolectric.buildActivity(ActivityDownloadData.class).setup().get();
        idle(download::isFinishing);
    }

    /** Runs the main looper until the condition holds; fails after about 10 s. */
    public static void idle(BooleanSupplier until) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (until.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition still false after 10 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException ex) {
                throw new AssertionError(ex);
            }
        }
    }

    /** Runs the main looper until the screens' requests (xUtils' HTTP pool) have all answered. */
    public static void settle() {
        ThreadPoolExecutor pool = ((PriorityExecutor) ReflectionHelpers.getStaticField(HttpTask.class, "HTTP_EXECUTOR"))
                .getThreadPoolExecutor();
        int[] quiet = {0};
        idle(() -> (quiet[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && ShadowLooper.shadowMainLooper().isIdle() ? quiet[0] + 1 : 0) > 3);
    }

    /** The handheld scanner: it types the code and Enter into the field. */
    public static void scan(TextView field, String code) {
        field.requestFocus();
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps the menu tile labelled text, as the user does; returns the screen it starts. */
    public static Intent tapTile(Activity from, GridView menu, String text) {
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, menu);
            if (text.equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                menu.performItemClick(cell, i, i);
                return Shadows.shadowOf(from).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + text);
    }

    /** Starts the screen that the intent names. */
    public static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in's data, to check what it stored. */
    public static Store store() {
        start();
        return server.store();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Posts a urlencoded form to the stand-in, as a page's browser does; returns the answer's body. */
    public static String post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return body.toString("UTF-8");
    }
}
