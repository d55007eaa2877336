/*
 * Appends prefixed lines to a single size-capped log file whose directory, name and prefix are set
 * through configure. log and logException each wrap one message and hand it to writeLog. Every
 * method locks on Logger.class, so writers within the process do not interleave lines. Until
 * configure supplies a non-blank file name and prefix, writes are dropped.
 */
package com.alipay.apmobilesecuritysdk.loggers;

import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志收集程序
 *
 */
public class Logger {
    private static String logDir = "";

    private static String logFileName = "";

    private static String logPrefix = "";


    /**
     * Log 信息，需要分别加上你的项目名字、类和方法名字，这样可以在没有堆栈信息的时候，很快定位到问题。
     */
    public static void log(String msg) {
        synchronized (Logger.class) {
                List<String> messages = new ArrayList<String>();
                messages.add(msg);
                writeLog(messages);
        }

    }

    /**
     * 配置日志目录、日志文件名和日志前缀
     */
    public static void configure(String logDir, String logFileName, String logPrefix) {
        synchronized (Logger.class) {
                Logger.logDir = logDir;
                Logger.logFileName = logFileName;
                Logger.logPrefix = logPrefix;
        }
    }

    public static void logException(Throwable throwable){
        synchronized (Logger.class) {
                List<String> messages = new ArrayList<String>();
                messages.add(CommonUtils.throwableToString(throwable));
                writeLog(messages);
        }
    }

    private static void writeLog(List<String> messages) {
        synchronized (Logger.class) {
                // Both file name and prefix must be non-blank; otherwise the messages are
                // discarded without error.
                boolean configured = !(CommonUtils.isBlank(logFileName) || CommonUtils.isBlank(logPrefix));
                if(configured){
                    StringBuffer sb = new StringBuffer();
                    // Line format is the prefix followed by ", message" for each entry; prefix P
                    // and message m give "P, m" plus a newline.
                    sb.append(logPrefix);
                    for(String msg:messages)
                    {
                        sb.append(", " + msg);
                    }
                    sb.append("\n");
                    // Any exception while creating or writing the file is caught and ignored, so
                    // logging never throws to its caller.
                    try {
                        File dir;
                        File f;
                        boolean bFileAppending = true;
                        dir = new File(logDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        f = new File(logDir, logFileName);
                        if (!f.exists()) {
                            f.createNewFile();
                        }
                        // Compares the file's byte length plus the line's character count with
                        // 51200; past it the file is rewritten holding only this line. Example: a
                        // 51190-byte file and a 20-character line total 51210, so the file
                        // restarts.
                        if (f.length() + sb.length() <= 51200L) {
                            bFileAppending = true;//直接append
                        } else {
                            bFileAppending = false;//超出范围，不追加
                        }
                        //todo:文件锁
                        FileWriter writer = new FileWriter(f, bFileAppending);
                        try {
                            writer.write(sb.toString());
                            writer.flush();
                        } finally {
                            // Closing in finally releases the file handle even if write or flush
                            // throws.
                            writer.close();
                        }
                    } catch (Exception e) {
                    }
                }
        }
    }


}
