package com.evlevia.hlystaff.printer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one background thread that opens, closes and uses the printer ports, in the order asked. */
public class ThreadPool {

    private static ThreadPool threadPool;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactoryBuilder("ThreadPool"));

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
