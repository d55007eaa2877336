package com.alipay.mobile.nebula.networksupervisor;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the addresses of finished pages and, when the main thread goes idle (exec, from the web
 * view client's idle handler), hands them to the registered H5NetworkSupervisor on the IO thread,
 * so the supervision never delays a page. Without a supervisor the collected pages are dropped.
 */
public class H5NetworkSuScheduler {
    private static final String TAG = "H5NetworkSuScheduler";

    private static final H5NetworkSuScheduler sInstance = new H5NetworkSuScheduler();

    private final List<String> pending = new ArrayList<String>();

    private H5NetworkSuScheduler() {
    }

    public static H5NetworkSuScheduler getInstance() {
        return sInstance;
    }

    /** A page finished loading url: it is supervised on the next exec. */
    public void add(String url) {
        if (url == null) {
            return;
        }
        synchronized (pending) {
            pending.add(url);
        }
    }

    /** Hands every collected page to the supervisor, if one is registered. */
    public void exec() {
        final List<String> urls;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            urls = new ArrayList<String>(pending);
            pending.clear();
        }
        final H5NetworkSupervisor supervisor = (H5NetworkSupervisor) H5Utils.getProvider(H5NetworkSupervisor.class.getName());
        if (supervisor == null) {
            H5Log.d(TAG, "no supervisor, drop " + urls.size());
            return;
        }
        H5Utils.getExecutor("IO").execute(new Runnable() {
            @Override
            public void run() {
                for (String url : urls) {
                    try {
                        supervisor.supervise(url);
                    } catch (Throwable t) {
                        H5Log.e(TAG, "supervise failed " + url, t);
                    }
                }
            }
        });
    }
}
