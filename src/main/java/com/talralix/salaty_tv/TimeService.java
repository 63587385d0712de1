/*
 * Produces a local wall-clock string once per second and delivers it on the main thread. The
 * constructor starts a dedicated background thread and queues the first tick at once. Each tick
 * formats the current time, saves it in the shared static currentTime, posts it to the listener
 * through a main-looper handler and then schedules itself again. stop ends the cycle by shutting
 * down the background looper.
 */
package com.talralix.salaty_tv;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class TimeService {
    private static final String TIME_FORMAT = "HH:mm:ss";
    public static String currentTime;
    private final HandlerThread handlerThread;
    private final Handler backgroundHandler;
    private final Handler mainHandler;
    private TimeListener listener;

    /**
     * Nanoseconds are zeroed before formatting, so every string is whole seconds, for example
     * 14:05:09.
     */
    final Runnable updateTimeTask = new Runnable() {
        public void run() {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(TIME_FORMAT);
            currentTime = LocalTime.now().withNano(0).format(formatter);

            // Post to main thread to avoid updating views off the main thread
            mainHandler.post(() -> listener.onTimeUpdated(currentTime));
            Log.d("TimeService", "current local time in TimeService == " + TimeService.currentTime);
            // Each delay is measured from the end of the previous tick, so small drift builds up
            // over time.
            backgroundHandler.postDelayed(this, 1000);
        }
    };

    public TimeService() {
        handlerThread = new HandlerThread("TimeThread");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundHandler.post(updateTimeTask);
    }

    public void setTimeListener(TimeListener listener) {
        this.listener = listener;
    }

    /**
     * Quitting the looper drops the pending repost. The object cannot be restarted after this,
     * because the thread is only started in the constructor.
     */
    public void stop() {
        handlerThread.quit();
    }

    public interface TimeListener {
        void onTimeUpdated(String time);
    }
}
