/*
 * Gives each instance its own started HandlerThread, named with a process-wide counter, whose
 * looper receives work such as drawable handling through postDrawable. The instance also keeps the
 * window manager, a placeholder view built on the application context and a global-layout
 * listener. Helpers such as DetachAndPostRunnable use these to detach the listener before passing
 * work on.
 */
package com.alipay.android.phone.home.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 每个实例在自己的HandlerThread上处理点击相关任务。
 */
public class AsyncClick {

    /**
     * Shared across instances, so each thread gets a distinct suffix: AsyncClick-0, AsyncClick-1,
     * and so on.
     */
    private static AtomicInteger threadCounter = new AtomicInteger(0);

    public final View view;//主体view
    public final Looper looper;//子线程的looper。
    public HandlerThread thread;

    private AsyncClick(View view, byte b){
        this.view = view;
        thread = new AsyncClickThread(this, "AsyncClick-" + threadCounter.getAndIncrement());
        thread.start();
        // getLooper waits until the just-started thread has prepared its looper, so looper is set
        // by the time the constructor returns.
        this.looper = thread.getLooper();
        this.windowManager =  (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        this.placeholderView = new View(view.getContext().getApplicationContext());
        this.layoutListener = new PopupLayoutListener(this);
    }

    /**
     * volatile so that a write on one thread is seen by reads on the other.
     */
    volatile boolean running = false;
    /** Read by PendingClickCleaner. */
    boolean attached;
    ViewGroup container;
    final WindowManager windowManager;
    public final View placeholderView;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    static public void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener layoutListener){
        // removeOnGlobalLayoutListener exists from API 16; older releases only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }else{
            view.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    // 在子线程上处理传入的drawable
    public final void postDrawable(final Drawable drawable) {
        // Bound to this instance's looper, so the task runs on the instance thread in post order.
        Handler handler = new Handler(looper);
        handler.post(new BackgroundSetTask(this, drawable));
    }

    public AsyncClick(View v){
        this(v, (byte) 0);
    }
}
