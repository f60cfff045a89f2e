/*
 * Sets up process-wide state when the app starts and offers static helpers to the rest of the
 * code. onCreate stores the application context and instance, installs a StrictMode VM policy, and
 * creates the activity list with a lifecycle callback that drops destroyed activities from it. It
 * then initialises xUtils, Universal Image Loader with a disk cache on external storage, the alarm
 * receiver through ServiceUtil and the Baidu map SDK in BD09LL coordinates. addActivity and exit
 * share the static activitys list, which exists only after onCreate has run.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.evlevia.hlystaff.util.ServiceUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.xutils.x;

public class MyApplication extends Application {
    //当前应用的上下文
    private static Context mContext;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext(){
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getContext() and getInstance() work for anything initialised below.
        mContext=getApplicationContext();
        instance = this;

		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		// Installs the VM policy built from a fresh builder, which has no detections selected.
		StrictMode.setVmPolicy(builder.build());
		builder.detectFileUriExposure();

        // Created before the callbacks are registered, because onActivityDestroyed removes entries
        // from it.
        activitys = new LinkedList<Activity>();
        // A destroyed activity leaves the list, so the list holds only live activities.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { activitys.remove(activity); }
        });

        x.Ext.init(this);
        x.Ext.setDebug(true); // 输出debug日志

        // 初始化UIL
		File cacheDir = new File(Environment.getExternalStorageDirectory() + "/hlystaff/Cache");
		ImageLoaderConfiguration.Builder builder1 = new ImageLoaderConfiguration.Builder(this);
		// Loader threads run at priority 3, two below normal, so image work competes less with the
		// UI thread.
		builder1.threadPriority(Thread.NORM_PRIORITY - 2);
		builder1.denyCacheImageMultipleSizesInMemory();
		// Cached files are named by the MD5 hash of the image URI.
		builder1.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		builder1.diskCacheSize(50 * 1024 * 1024);
		// LIFO loads the most recently requested images first.
		builder1.tasksProcessingOrder(QueueProcessingType.LIFO);
		builder1.writeDebugLogs(); // Remove for release app
		// Images are cached under hlystaff/Cache on external storage without a size limit.
		builder1.diskCache(new UnlimitedDiskCache(cacheDir));
		ImageLoader.getInstance().init(builder1.build());

        ServiceUtil.startAlarmReceiver(this);

        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        // 设置使用BD09LL坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    public static MyApplication instance;

    /**
     * Returns the instance stored by onCreate; if called before that, it constructs a plain
     * MyApplication object that the system never initialised.
     */
    public static MyApplication getInstance() {
        if (instance == null) instance = new MyApplication();

        return instance;
    }

    public static List<Activity> activitys;

    // 添加activity到集合中去
    public static void addActivity(Activity activity) {
        // Adds an activity once: duplicates are skipped while the list has entries, and an empty
        // list takes the activity directly. The list must already exist, so this works only after
        // onCreate.
        if (activitys != null && activitys.size() > 0) {
            if (!activitys.contains(activity)) {
                activitys.add(activity);
            }
        } else {
            activitys.add(activity);
        }
    }

    // 遍历所有Activity并finish
    public static void exit() {
        // Finishes every registered activity, then ends the process with status 0 without waiting
        // for their destroy callbacks.
        if (activitys != null && activitys.size() > 0) {
            for (Activity activity : activitys) {
                activity.finish();
            }
        }

        System.exit(0);
    }
}
