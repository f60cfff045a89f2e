/*
 * Background service that listens on one per-user RabbitMQ queue and acts on the JSON messages it
 * receives. onCreate opens the xUtils database and builds the queue name from the stored user id.
 * Each onStartCommand calls startReceive, which starts a worker thread running run() unless one is
 * still alive. run connects, declares the queue and registers an auto-acknowledging consumer, then
 * sleeps in 500 ms steps while keep_running holds. onDestroy clears that flag and interrupts the
 * thread, so the loop ends and the finally block closes the connection.
 */
package com.evlevia.hlystaff.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.MsgNotify;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.x;

public class MsgService extends Service implements Runnable {

    /**
     * Read by the sleep loop in run() after consuming has started; only onDestroy sets it false.
     */
    public boolean keep_running = true;//是否保持线程，防止线程自杀
    public DbManager db;
    private final static String TAG = "MsgService";
    private Thread thread;
    private Channel channel;
    private Channel reChannel;
    private Connection connection;
    private Connection reConnection;
    /**
     * Filled in onCreate as "chat_" plus the stored user id, so user id 42 gives chat_42.
     */
    private String QUEUE_NAME = "";//消息队列名称，每个用户1个

    ConnectionFactory factory;


    JsonUtil jsonUtil;

    public MsgService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        jsonUtil = new JsonUtil();
        QUEUE_NAME = "chat_" + SPUtil.getUserId(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

            // A null intent, as delivered when the system restarts a sticky service, is tolerated;
            // startReceive does not use the action it is given.
            startReceive(intent != null ? intent.getAction() : null);

        // The base implementation returns START_STICKY, so the system may recreate the service
        // after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The flag is cleared before the interrupt, so the loop ends either from the
        // InterruptedException or at its next 500 ms check.
        keep_running = false;
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }


    public void startReceive(String gateid)
    {
        //开启线程接收数据
        if (thread == null || !thread.isAlive()) {
            Log.i(TAG, "new receive parent thread");
            thread = new Thread(this);
            thread.start();
        }
    }



    //子线程执行方法
    @Override
    public void run() {
        try {

            // This local factory shadows the field of the same name; the field itself is left
            // unset.
            ConnectionFactory factory = new ConnectionFactory();
            factory.setHost(SPUtil.readString(getApplicationContext(), "amqp_host", "mq.hlystaff.example"));
            factory.setPort(5672);
            factory.setUsername("hlystaff");
            factory.setPassword("YOUR_MQ_PASSWORD");
            factory.setVirtualHost("hlystaff");

            // A failure here raises IOException or TimeoutException, which is logged; the thread
            // then ends, and the next start command (such as the alarm's) creates a new one.
            connection = factory.newConnection();
            channel = connection.createChannel();
            // Durable, not exclusive and not auto-deleted, so the queue survives broker restarts
            // and holds messages published while no consumer is attached.
            channel.queueDeclare(QUEUE_NAME, true, false, false, null);
            Log.i(TAG, " [*] Waiting for messages. ");
            // The RabbitMQ client calls handleDelivery on its own consumer threads, not on the
            // worker thread that is sleeping below.
            DefaultConsumer consumer = new DefaultConsumer(channel) {
                @Override
                public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException {
                    String message = new String(body, "UTF-8");
                    Log.i(TAG, " [x] Received '" + message + "'");

                    JSONObject jsonObject = JSON.parseObject(message);

                    if(jsonObject!=null)
                    {
                        int type = jsonObject.getInteger("type");
                        switch (type)
                        {
                            case 1://聊天消息
                                // The data field is read twice: as raw text to forward unchanged
                                // and as an object to take the sender uid from.
                                String senderobj= jsonObject.getString("data");
                                JSONObject sender = jsonObject.getJSONObject("data");
                                // When the app is not in the foreground the chat message is not
                                // forwarded, and nothing is stored for it.
                                boolean isrun= APPUtil.isForeground(MsgService.this.getApplicationContext());
                                //判断在前台后台
                                if (isrun) {

                                    // 将信息发到界面
                                    Intent intent = new Intent("hlystaff.new.chatmsg");
                                    intent.putExtra("uid", sender.getString("uid"));
                                    intent.putExtra("msgObj",senderobj);
                                    // Sent as an ordered broadcast, so receivers run one at a time
                                    // by priority and one may stop it from going further.
                                    sendOrderedBroadcast(intent, null);

                                }
                                break;
                            case 2:
                                // Type 2 removes the MsgNotify rows whose age column equals the
                                // message's uid.
                                db.delete(MsgNotify.class,WhereBuilder.b("age","=",jsonObject.getString("uid")));
                                break;
                        }
                    }
                }
            };


            // With autoAck true the broker counts each message as acknowledged on delivery, so a
            // message whose handling throws is not delivered again.
            channel.basicConsume(QUEUE_NAME, true, consumer);
            try {
                // Keeps the worker alive and with it the connection; deliveries keep arriving on
                // the client's threads in the meantime.
                while (keep_running) {
                    Thread.sleep(500);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its channel; both fields are cleared so the next
            // worker starts from nothing.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                connection = null;
                channel = null;
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound: returning null refuses binding.
        return null;
    }
}
