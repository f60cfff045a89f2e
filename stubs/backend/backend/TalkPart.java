/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): complaints and
 * their chat (Talk.ashx), with the chat pushes that go through an AMQP 0-9-1 broker on this
 * machine (Apache Qpid Broker-J, started here when none answers on 127.0.0.1:5672).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.qpid.server.SystemLauncher;


/**
 * Talk.ashx over table {@code topics} (the model.Complain fields: uid, coname, title, type, awbno,
 * sponsor, referee, participants, participants_name, readuser, content, indate, inuser, state,
 * summary; people as "usercode-name", comma-joined) and table {@code chat_msgs} (the model.ChatMsg
 * fields: uid = the topic, type 0 text / 1 picture, inuser, usercode, indate, content, encode,
 * localefile, picurl).
 * <ul>
 * <li>{@code NewTopic}: opens a topic (state 0) with the next uid;</li>
 * <li>{@code Rule}: the topic's referee records the ruling ({@code summary}) and closes it (state 1);</li>
 * <li>{@code AddTalkUser}: a participant or the referee sets the participants ({@code addUser});</li>
 * <li>{@code AddTopic}: a text or a picture (multipart {@code File1}, kept in a temporary folder,
 *     {@code picurl} its file URL) is added to an open topic, and published as
 *     {"type":1,"data":{message}} to the queue {@code chat_<usercode>} of every other participant;
 *     a picture's reply echoes {@code localfile};</li>
 * <li>{@code GetAddTopicList}: the messages of topic {@code uid}, oldest first.</li>
 * </ul>
 * The broker has the host, port, virtual host and login that services.MsgService uses.
 */
public class TalkPart implements Part {
    private static final int PORT = 5672;
    private static final String VHOST = "hlystaff";
    private static final String USER = "hlystaff";
    private static final String PASSWORD = "YOUR_MQ_PASSWORD";

    private Connection mq;
    private File pics;

    @Override
    public void register(Server s) {
        startBroker();
        s.onAuth("Talk", "NewTopic", this::newTopic);
        s.onAuth("Talk", "Rule", this::rule);
        s.onAuth("Talk", "AddTalkUser", this::addTalkUser);
        s.onAuth("Talk", "AddTopic", this::addTopic);
        s.onAuth("Talk", "GetAddTopicList", r -> Reply.ok(r.store().where("chat_msgs", "uid", r.p("uid"))));
    }

    private Object newTopic(Req r) {
        for (String key : new String[]{"title", "type", "awbno", "referee", "participants", "content"}) {
            if (r.p(key, "").isEmpty()) {
                return Reply.fail("-1", "缺少 " + key);
            }
        }
        int last = 0;
        for (JSONObject t : r.store().table("topics")) {
            last = t.getString("uid").matches("\\d{1,9}") ? Math.max(last, Integer.parseInt(t.getString("uid"))) : last;
        }
        JSONObject t = new JSONObject(true);
        t.put("uid", String.valueOf(last + 1));
        for (String key : new String[]{"coname", "title", "type", "awbno", "referee", "participants", "content", "inuser"}) {
            t.put(key, r.p(key, ""));
        }
        t.put("sponsor", r.p("inuser", ""));
        t.put("participants_name", names(r.p("participants")));
        t.put("readuser", "");
        t.put("indate", now());
        t.put("state", 0);
        t.put("summary", "");
        r.store().table("topics").add(t);
        return Reply.ok();
    }

    private Object rule(Req r) {
        JSONObject t = r.store().find("topics", "uid", r.p("uid"));
        String err = t == null ? "单号不存在" : t.getIntValue("state") != 0 ? "已经裁定"
                : !code(t.getString("referee")).equals(r.p("usercode")) ? "只有裁定人可以裁定" : null;
        if (err != null) {
            return Reply.fail("-1", err);
        }
        t.put("summary", r.p("summary", ""));
        t.put("state", 1);
        return Reply.ok();
    }

    private Object addTalkUser(Req r) {
        JSONObject t = r.store().find("topics", "uid", r.p("uid"));
        String err = openTopicError(t, r.p("usercode"));
        if (err == null && r.p("addUser", "").isEmpty()) {
            err = "参与人为空";
        }
        if (err != null) {
            return Reply.fail("-1", err);
        }
        t.put("participants", r.p("addUser"));
        t.put("participants_name", names(r.p("addUser")));
        return Reply.ok();
    }

    private Object addTopic(Req r) throws IOException {
        JSONObject t = r.store().find("topics", "uid", r.p("uid"));
        String code = r.p("usercode", "");
        String err = openTopicError(t, code);
        boolean picture = "1".equals(r.p("type"));
        if (err == null && picture && r.file("File1") == null) {
            err = "没有图片";
        }
        if (err != null) {
            return Reply.fail("-1", err);
        }
        JSONObject m = new JSONObject(true);
        m.put("uid", t.getString("uid"));
        m.put("xuid", "");
        m.put("type", picture ? 1 : 0);
        JSONObject user = r.store().find("users", "userid", code);
        m.put("inuser", r.p("inuser", user == null ? code : code + "-" + user.getString("name")));
        m.put("usercode", code);
        m.put("indate", now());
        m.put("content", r.p("content", ""));
        m.put("encode", Integer.parseInt(r.p("encode", "0")));
        m.put("localefile", "");
        m.put("picurl", picture ? savePicture(r) : "");
        r.store().table("chat_msgs").add(m);
        Set<String> to = new LinkedHashSet<>(codes(t.getString("participants")));
        to.add(code(t.getString("referee")));
        to.remove(code);
        JSONObject push = new JSONObject(true);
        push.put("type", 1);
        push.put("data", m);
        for (String c : to) {
            publish("chat_" + c, push.toJSONString());
        }
        if (!picture) {
            return Reply.ok();
        }
        JSONObject echo = new JSONObject();
        echo.put("localfile", r.p("localfile", ""));
        JSONArray data = new JSONArray();
        data.add(echo);
        return Reply.ok(data);
    }

    /** Why the user may not change topic t, or null: it must exist, be open and have the user in it. */
    private static String openTopicError(JSONObject t, String usercode) {
        if (t == null) {
            return "单号不存在";
        }
        if (t.getIntValue("state") != 0) {
            return "已经裁定，不能再修改";
        }
        boolean member = codes(t.getString("participants")).contains(usercode) || code(t.getString("referee")).equals(usercode);
        return member ? null : "您不是参与人";
    }

    private String savePicture(Req r) throws IOException {
        if (pics == null) {
            pics = Files.createTempDirectory("talk-pics").toFile();
            pics.deleteOnExit();
        }
        String name = r.fileName("File1");
        File f = new File(pics, r.p("uid") + "_" + r.store().table("chat_msgs").size()
                + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg"));
        Files.write(f.toPath(), r.file("File1"));
        f.deleteOnExit();
        return "file://" + f.getAbsolutePath();
    }

    private static String code(String person) {
        return person == null ? "" : person.split("-")[0];
    }

    private static List<String> codes(String people) {
        List<String> out = new ArrayList<>();
        for (String p : people == null ? new String[0] : people.split(",")) {
            out.add(code(p));
        }
        return out;
    }

    private static String names(String people) {
        StringBuilder out = new StringBuilder();
        for (String p : people.split(",")) {
            out.append(out.length() > 0 ? "," : "").append(p.substring(p.indexOf('-') + 1));
        }
        return out.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Puts a message in a durable queue (declared as MsgService declares it, so it waits for the user). */
    private void publish(String queue, String message) {
        try {
            if (mq == null || !mq.isOpen()) {
                ConnectionFactory f = new ConnectionFactory();
                f.setHost("127.0.0.1");
                f.setPort(PORT);
                f.setUsername(USER);
                f.setPassword(PASSWORD);
                f.setVirtualHost(VHOST);
                mq = f.newConnection();
            }
            try (Channel ch = mq.createChannel()) {
                ch.queueDeclare(queue, true, false, false, null);
                ch.basicPublish("", queue, null, message.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            System.err.println("chat push to " + queue + " failed: " + e);
        }
    }

    /** Starts an in-memory Qpid broker on 127.0.0.1:5672 unless one answers there already. */
    private static void startBroker() {
        try (Socket probe = new Socket()) {
            probe.connect(new InetSocketAddress("127.0.0.1", PORT), 500);
            return;
        } catch (IOException free) {
            // nothing listens: start one
        }
        String config = "{\"name\": \"hlystaff\", \"modelVersion\": \"9.0\","
                + " \"authenticationproviders\": [{\"name\": \"plain\", \"type\": \"Plain\", \"secureOnlyMechanisms\": [],"
                + " \"users\": [{\"name\": \"" + USER + "\", \"type\": \"managed\", \"password\": \"" + PASSWORD + "\"}]}],"
                + " \"ports\": [{\"name\": \"AMQP\", \"port\": \"" + PORT + "\", \"bindingAddress\": \"127.0.0.1\","
                + " \"authenticationProvider\": \"plain\", \"protocols\": [\"AMQP_0_9_1\"],"
                + " \"virtualhostaliases\": [{\"name\": \"nameAlias\", \"type\": \"nameAlias\"}]}],"
                + " \"virtualhostnodes\": [{\"name\": \"" + VHOST + "\", \"type\": \"Memory\", \"defaultVirtualHostNode\": \"true\","
                + " \"virtualHostInitialConfiguration\": \"{\\\"type\\\": \\\"Memory\\\"}\"}]}";
        try {
            File file = File.createTempFile("broker", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("type", "Memory");
            attributes.put("initialConfigurationLocation", file.toURI().toString());
            attributes.put("startupLoggedToSystemOut", false);
            new SystemLauncher().startup(attributes);
        } catch (Exception e) {
            System.err.println("AMQP broker not started: " + e);
        }
    }
}
