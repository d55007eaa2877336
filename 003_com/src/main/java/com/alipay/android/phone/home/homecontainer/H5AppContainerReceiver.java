/*
 * Receives a broadcast about an H5 app and moves the work onto an IO thread pool, where
 * H5FileDeleteTask checks the path, logs file hashes and deletes the files. It also holds a helper
 * that gives a file's MD5 as a hex string and returns null instead of throwing when the file is
 * missing or unreadable.
 */
package com.alipay.android.phone.home.homecontainer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ThreadPoolExecutor;

public class H5AppContainerReceiver extends BroadcastReceiver {
    /**
     * Both services are looked up when the receiver is created, and the executor comes from the
     * scheduler's IO pool.
     */
    protected final TaskScheduleService taskScheduleService = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
    protected final ThreadPoolExecutor executor = this.taskScheduleService.acquireExecutor(ScheduleType.IO);

    public H5AppContainerReceiver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Reads the file in 1024-byte chunks into the digest. The result is always 32 lowercase hex
     * digits: BigInteger with signum 1 treats the digest as positive, and %032x puts back leading
     * zeros, so a digest whose first byte is 0x0f gives "0f..." and not "f...". Non-files,
     * directories included, and any exception (which is logged) give null.
     */
    public static String computeFileMd5(File file) {
        if (!file.isFile()) {
            return null;
        }
        byte[] bArr = new byte[1024];
        FileInputStream inputStream = null;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            while (true) {
                int read = inputStream.read(bArr, 0, 1024);
                if (read == -1) {
                    break;
                }
                instance.update(bArr, 0, read);
            }
            return String.format("%032x", new BigInteger(1, instance.digest()));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5AppContainerReceiver", "getFileMD5 error, " + e.toString());
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failing close propagates unchanged although the method declares no checked exception.
                    throw H5AppContainerReceiver.<RuntimeException>sneakyThrow(e);
                }
            }
        }
    }

    /**
     * onReceive runs on the main thread, so the hashing and deletion are queued on the executor
     * instead of being done here.
     */
    public void onReceive(Context context, Intent intent) {
        this.executor.execute(new H5FileDeleteTask(this, intent));
    }

    /**
     * Rethrows any throwable without wrapping it. The generic cast is erased, so a checked
     * exception can escape, and the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
