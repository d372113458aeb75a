package com.sollario.reader_sdk.component.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background work on one shared worker thread and posts UI work to the main
 * thread. The worker runs tasks one at a time in the order they were submitted, so a database
 * write submitted before a read is always seen by that read.
 */
public class PSThreadManager {

    private static final String TAG = "PS_" + PSThreadManager.class.getSimpleName();

    private static PSThreadManager sInstance;

    private final ExecutorService mBackgroundExecutor;
    private final Handler mMainHandler;

    private PSThreadManager() {
        mBackgroundExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, TAG);
            thread.setDaemon(true);
            return thread;
        });
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized PSThreadManager getInstance() {
        if (sInstance == null) {
            sInstance = new PSThreadManager();
        }
        return sInstance;
    }

    /**
     * @param runnable     work to run
     * @param inBackground true queues it on the worker thread, false posts it to the main thread
     */
    public void submit(Runnable runnable, boolean inBackground) {
        if (inBackground) {
            // An exception thrown by one task is printed, so it cannot stop the tasks behind it.
            mBackgroundExecutor.execute(() -> {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            submitOnUiThread(runnable);
        }
    }

    /**
     * Always posts, even from the main thread, so the runnable runs after the caller's current
     * work has finished.
     */
    public void submitOnUiThread(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
