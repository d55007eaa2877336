package com.alipay.android.phone.mobilesdk.apm.smoothness;

import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import com.alipay.android.phone.mobilesdk.apm.base.MainLooperLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches the messages the main looper dispatches, through the printers that MainLooperLogger shares
 * out, and logs each one that holds the looper longer than the block threshold. Monitoring stops when the screen turns off and
 * must be started again.
 */
public class LooperMonitor {
    private static final String TAG = "LooperMonitor";
    private static final long BLOCK_THRESHOLD_MS = 500;
    private static volatile LooperMonitor instance;

    /** Cleared when the screen-off receiver cannot be registered; start() then does nothing. */
    public boolean enabled = true;

    private final Map<Looper, BlockPrinter> printers = new HashMap<Looper, BlockPrinter>();

    private LooperMonitor() {
    }

    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    public void start(Looper looper) {
        if (!this.enabled || looper == null) {
            return;
        }
        synchronized (this.printers) {
            if (this.printers.containsKey(looper)) {
                return;
            }
            BlockPrinter printer = new BlockPrinter(looper);
            this.printers.put(looper, printer);
            MainLooperLogger.getInstance().addMessageLogging(printer);
        }
        LoggerFactory.getTraceLogger().info(TAG, "start: " + looper.getThread().getName());
    }

    public void stop(Looper looper) {
        if (looper == null) {
            return;
        }
        synchronized (this.printers) {
            BlockPrinter printer = this.printers.remove(looper);
            if (printer == null) {
                return;
            }
            MainLooperLogger.getInstance().removeMessageLogging(printer);
        }
        LoggerFactory.getTraceLogger().info(TAG, "stop: " + looper.getThread().getName());
    }

    /** Looper logging marks the start of a dispatch with ">" and its end with "<". */
    static final class BlockPrinter implements Printer {
        private final Looper looper;
        private long dispatchStart = 0;

        BlockPrinter(Looper looper) {
            this.looper = looper;
        }

        @Override
        public void println(String x) {
            if (TextUtils.isEmpty(x)) {
                return;
            }
            if (x.startsWith(">")) {
                this.dispatchStart = SystemClock.elapsedRealtime();
            } else if (x.startsWith("<") && this.dispatchStart > 0) {
                long cost = SystemClock.elapsedRealtime() - this.dispatchStart;
                this.dispatchStart = 0;
                if (cost >= BLOCK_THRESHOLD_MS) {
                    LoggerFactory.getTraceLogger().warn(TAG, this.looper.getThread().getName() + " blocked " + cost + "ms: " + x);
                }
            }
        }
    }
}
