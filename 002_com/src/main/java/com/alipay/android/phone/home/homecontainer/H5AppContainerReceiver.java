/*
 * Handles a broadcast naming an app id and a local path by pushing the work onto an IO executor,
 * where H5DeleteRunnable hashes and deletes files. onReceive does no work itself: it builds a join
 * point and a closure and hands both to AliAspectCenter, and the closure calls onReceiveBody,
 * which queues the runnable. getFileMD5 is a static helper the runnable uses to log each file's
 * hash.
 */
package com.alipay.android.phone.home.homecontainer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.ThreadPoolExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class H5AppContainerReceiver extends BroadcastReceiver {
    // onReceive 的织入切点
    private static final JoinPoint.StaticPart onReceiveStaticPart;

    /**
     * Looked up in each receiver's constructor; the IO executor it hands out runs the deletion
     * instead of the thread that calls onReceive.
     */
    protected final TaskScheduleService taskScheduleService;
    protected final ThreadPoolExecutor ioExecutor;

    static {
        // Describes onReceive's signature once per class, so each call only needs Factory.makeJP
        // to create its join point.
        Factory factory = new Factory("H5AppContainerReceiver.java", H5AppContainerReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.android.phone.home.homecontainer.H5AppContainerReceiver",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 35);
    }

    public H5AppContainerReceiver() {
        taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        ioExecutor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
    }

    /**
     * 获得文件的MD5码
     */
    public static String getFileMD5(File f) {
        // Returns null for a missing path or a directory, since only regular files are hashed.
        if (!f.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        // Reads the file in 1024-byte chunks until read returns -1, feeding each chunk to the
        // digest.
        byte buffer[] = new byte[1024];
        int len;
        try {
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(f);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                // Sign value 1 keeps the number non-negative, and %032x left-pads with zeros, so a
                // digest starting with zero bytes still gives 32 lowercase hex characters.
                BigInteger bigInt = new BigInteger(1, digest.digest());
                return String.format("%032x", bigInt);
            } catch (Exception e) {
                // Any failure while opening, reading or hashing is logged and turns into a null
                // result.
                LoggerFactory.getTraceLogger().error("H5AppContainerReceiver", "getFileMD5 error, " + e.toString());
                return null;
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (IOException e) {
            // 关闭流失败时原样抛出
            throw sneakyThrow(e);
        }
    }

    /**
     * Only queues H5DeleteRunnable on the IO executor, so it returns before any file work happens.
     */
    static final void onReceiveBody(H5AppContainerReceiver receiver, Intent intent) {
        receiver.ioExecutor.execute(new H5DeleteRunnable(receiver, intent));
    }

    @Override
    @SuppressWarnings("all")
    public void onReceive(final Context context, final Intent intent) {
        // The array layout matters: the closure reads the receiver from index 0 and the intent
        // from index 2, and index 3 carries the join point.
        JoinPoint point = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = context;
        args[2] = intent;
        args[3] = point;
        center.doAspect(new H5AppContainerReceiver$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Rethrows any throwable without declaring it, because T is inferred as an unchecked type at
     * the call site, so a checked IOException from close passes through unchanged. It never
     * returns; its return type only lets callers write throw in front of it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
