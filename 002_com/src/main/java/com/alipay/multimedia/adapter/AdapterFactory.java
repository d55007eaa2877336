package com.alipay.multimedia.adapter;

import java.util.concurrent.Executor;

/**
 * The adapters the multimedia code runs on: an executor for its background work and a log. A
 * subclass hands them over in initAdapter, which the constructor calls.
 */
public abstract class AdapterFactory {
    private Executor executor;
    private L l;

    protected AdapterFactory() {
        initAdapter();
    }

    protected abstract void initAdapter();

    protected void setExecutor(Executor executor) {
        this.executor = executor;
    }

    protected void setL(L l) {
        this.l = l;
    }

    /**
     * The log levels the multimedia code writes at.
     */
    public interface L {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable tr);

        void i(String tag, String msg);

        void v(String tag, String msg);

        void w(String tag, String msg);
    }
}
