package com.alipay.android.phone.mobilesdk.apm.base;

import android.os.Looper;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The main looper takes one message Printer only. This one stands in that place and hands every
 * line on to each Printer added here, so several watchers can see the dispatches at once.
 */
public class MainLooperLogger implements Printer {
    private static MainLooperLogger sInstance;
    private final CopyOnWriteArrayList<Printer> printers = new CopyOnWriteArrayList<Printer>();

    public static synchronized MainLooperLogger getInstance() {
        if (sInstance == null) {
            sInstance = new MainLooperLogger();
        }
        return sInstance;
    }

    /**
     * The first Printer added sets this logger on the main looper.
     */
    public synchronized void addMessageLogging(Printer printer) {
        if (printer == null || printers.contains(printer)) {
            return;
        }
        printers.add(printer);
        if (printers.size() == 1) {
            Looper.getMainLooper().setMessageLogging(this);
        }
    }

    /**
     * When the last Printer goes, the main looper logs nothing any more.
     */
    public synchronized void removeMessageLogging(Printer printer) {
        if (printers.remove(printer) && printers.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(null);
        }
    }

    @Override
    public void println(String x) {
        for (Printer printer : printers) {
            printer.println(x);
        }
    }
}
