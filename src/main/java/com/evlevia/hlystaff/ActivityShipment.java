/*
 * Screen that loads a fixed set of voice prompts and beeps into a SoundPool when it is created,
 * and releases the pool when it is destroyed. onCreate calls initSoundPool and then makes a
 * JsonUtil instance. Each voiceId field holds the sample ID that load returned, so the fields are
 * usable only after initSoundPool has run. onDestroy frees the pool before the activity is torn
 * down.
 */
package com.evlevia.hlystaff;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evlevia.hlystaff.util.JsonUtil;

public class ActivityShipment extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "Shipment";
    public String errMsg;

    JsonUtil jsonUtil;


    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load; each stays 0 until initSoundPool assigns it.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;

    public void initSoundPool() {
        // With a single stream, starting a sound while another is playing makes the pool stop one
        // of them to stay within the limit.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load works asynchronously: the returned ID is valid at once, but the sound cannot be
        // heard until loading finishes, and the listener set below does nothing when that happens.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipment);
        initSoundPool();
        jsonUtil = new JsonUtil();
    }

    @Override
    protected void onDestroy() {
        // Frees the pool's native audio resources before the superclass teardown; setting the
        // field to null makes any later use fail at once instead of touching a released pool.
        soundPool.release();
        soundPool = null;
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {

    }
}
