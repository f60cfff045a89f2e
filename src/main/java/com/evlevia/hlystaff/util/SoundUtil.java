/*
 * Plays a raw sound resource through one SoundPool held in a static field. Each call releases the
 * previous pool, which also ends anything it was still playing, then builds a new pool, loads the
 * resource and starts playback from the load-complete listener. Volume follows the music stream's
 * current level.
 */
package com.evlevia.hlystaff.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundUtil {
    public static       int        voiceIdsaomiaoshibai;
    public static       int        voiceIdChongfusaomiao;
    public static       int        voiceIdDanhaobutong;
    public static       int        voiceIdyisaomiao;
    public static       int        voiceIdChenggong;
    public static       int        voiceIdDing;
    public static       int        voiceIdDing2;
    public static       int        voiceIdmeiyoujilu;
    public static       int        voiceIdMeiyouziliao;
    public static       int        voiceIdBeep;
    public static       SoundPool  soundPool;

    /**
     * Creates a new SoundPool on every call and releases the one before. The volume is the music
     * stream's current level over its maximum, e.g. 7 / 15 ≈ 0.47 for both channels.
     */
    public static void playWarringSound(Context mContext, int soundId, int loopTimes) {
        SoundPool         soundPool;
        final HashMap     soundPoolMap;
        AudioManager      am;
        float             audioMaxVolumn;
        float             volumnCurrent;
        float             volumnRatio;

        if (SoundUtil.soundPool != null) {
            SoundUtil.soundPool.release();
        }
        // Allows up to 3 simultaneous streams on the music stream; the last argument is the
        // sample-rate conversion quality.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        SoundUtil.soundPool = soundPool;
        soundPoolMap = new HashMap();

        am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioMaxVolumn = (float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumnCurrent = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumnRatio = volumnCurrent / audioMaxVolumn;

        //参数一，将生产HashMap返回给id,
        //参数二，传递第一个音乐的音量比例值,
        //参数三，传递第二个音乐的音量比例值,
        //这两个参数值在0-1之间
        //参数四，优先级
        //参数五，循环次数
        //参数六，速率（0.5-2.0）

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Playback waits for this callback because a sample that has not finished loading
                // cannot be played. Status 0 means the load succeeded, so a failed load plays
                // nothing. loopTimes 0 plays once and -1 loops until the pool is released.
                if (status == 0) {
                    pool.play(sampleId, volumnRatio, volumnRatio, 1, loopTimes, 1f);
                }
            }
        });
        // The sample id goes into a map local to this call, so the id is not kept after the method
        // returns.
        soundPoolMap.put(1, soundPool.load(mContext, soundId, 1));
    }
}
