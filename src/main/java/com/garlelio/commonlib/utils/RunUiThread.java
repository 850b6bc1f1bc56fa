/*
 * Posts runnables to the main thread's Looper, immediately or after a delay, and returns a Message
 * handle that can cancel what was posted.
 */
package com.garlelio.commonlib.utils;

import android.os.Handler;
import android.os.Looper;

public class RunUiThread {

    /**
     * 在主线程当中运行
     */
    public static Message run(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
        return new Message(handler);
    }

    /**
     * 延迟delay毫秒后在主线程当中运行
     */
    public static Message run(Runnable runnable, long delay) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delay);
        return new Message(handler);
    }
    public static class Message {
        private Handler mHandler;

        public Message(Handler handler) {
            mHandler = handler;
        }

        /**
         * 取消
         */
        public void cancel() {
            if (mHandler != null) {
                // Each run call creates its own Handler, so the null token clears only that call's
                // pending runnable; once it has run this does nothing.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
