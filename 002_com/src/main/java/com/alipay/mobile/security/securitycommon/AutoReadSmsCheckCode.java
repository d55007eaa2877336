/*
 * Polls the device SMS inbox in the background for a verification code and hands the first match
 * to a callback. readsms records a base time, bumps a generation counter and starts a thread
 * running an AutoReadSmsCheckTask. pollSmsCode reads roughly every 2.5 seconds until a code is
 * found, its timeout passes, dispose stops it, or the generation moves on. Each read first asks
 * the guard service and then falls back to the newest inbox rows, which are filtered by sender
 * prefix, type, protocol and message id before a regex group is extracted. The volatile flags and
 * the generation counter are shared between the calling thread and the polling thread.
 */
package com.alipay.mobile.security.securitycommon;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.AutoReadSmsCheckCodeCallBack;
import com.alipay.mobile.framework.service.ext.security.QihooGuardService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoReadSmsCheckCode {

    private final static String TAG = AutoReadSmsCheckCode.class.getSimpleName();
    private AutoReadSmsCheckCodeCallBack callback;
    /**
     * Id of the newest message recorded by readLastSmsTime. Only rows with a larger id are
     * examined, and a value of 0 lets every row through.
     */
    long mLastSmsId = 0;
    long createTime = System.currentTimeMillis();
    /**
     * running stops a second readsms from starting another thread and is cleared only by dispose;
     * stopped ends both the poll loop and the row scan.
     */
    volatile boolean running = false;
    volatile boolean stopped = true;
    /**
     * Incremented by each readsms call that starts a thread. A poll whose captured value no longer
     * matches exits without firing the callback.
     */
    volatile int generation;
    /**
     * Set on every readsms call, even when no new thread starts; findCodeInCursor logs each
     * message date's difference from it.
     */
    private long mBaseTime;//读取短信的基准时间

    public AutoReadSmsCheckCode(ActivityApplication app, AutoReadSmsCheckCodeCallBack cb) {
        callback = cb;

        mLastSmsId = 0L;
        try {
            // The result is discarded, and any Throwable is logged to the trace and monitor
            // loggers so construction does not fail because of it.
            QihooGuardService.isQihooGuardOpened();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, "调用360短信服务异常");
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, e);
        }
    }

    /**
     * Returns the date of the newest inbox message and stores its id in mLastSmsId. Falls back to
     * the current time when there is no row, the date is 0, or the query throws SQLiteException.
     */
    final long readLastSmsTime(Context context) {
        long lastTime;
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://sms/inbox");

            final String[] columns = new String[]{"_id", "date"};

            cursor = context.getContentResolver().query(uri, columns, null, null,
                    "date desc limit 1");
            if (cursor != null && cursor.moveToFirst()) {
                final int dateIndex = cursor.getColumnIndex("date");
                final int idIndex = cursor.getColumnIndex("_id");
                mLastSmsId = cursor.getLong(idIndex);
                lastTime = cursor.getLong(dateIndex);
                if (lastTime == 0)
                    lastTime = System.currentTimeMillis();
            } else {
                lastTime = System.currentTimeMillis();
            }
        } catch (SQLiteException ex) {
            LoggerFactory.getTraceLogger().debug(TAG, ("can not read sms" + ex.toString()));
            lastTime = System.currentTimeMillis();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return lastTime;
    }

    private String readSmsCode(Context context, String[] addressPrefixs, String filterRegex, int value) {
        String code = null;
        Cursor cursor = null;

        // Compiled on every call, so an invalid filterRegex throws PatternSyntaxException before
        // anything is read.
        Pattern p = Pattern.compile(filterRegex);

        try {
            code = QihooGuardService.readQihooSMS();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, "调用360短信服务异常");
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, e);
        }
        // Any non-null result from the guard service, even an empty string, skips the inbox query;
        // pollSmsCode treats an empty string as no code and keeps polling.
        if (code != null) {
            return code;
        }

        try {
            String smsUri = "content://sms/inbox";
            Uri uri = Uri.parse(smsUri);

            final String[] columns = new String[]{"_id", "address", "person", "body", "date",
                    "type", "protocol", "read"};//Cursor 字段

            cursor = context.getContentResolver().query(uri, columns, null, null,
                    "date desc limit 5");

            if (cursor != null && cursor.moveToFirst()) {
                final int addressIndex = cursor.getColumnIndex("address");
                final int idIndex = cursor.getColumnIndex("_id");
                final int bodyIndex = cursor.getColumnIndex("body");
                final int dateIndex = cursor.getColumnIndex("date");
                final int typeIndex = cursor.getColumnIndex("type");
                final int protocolIndex = cursor.getColumnIndex("protocol");
                code = findCodeInCursor(addressPrefixs, value, cursor, p, addressIndex, bodyIndex,
                        dateIndex, typeIndex, protocolIndex, idIndex);
            }

        } catch (SQLiteException ex) {
            LoggerFactory.getTraceLogger().debug(TAG, ("can not read sms" + ex.toString()));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return code;
    }

    /**
     * Walks the rows newest first and stops at the first non-empty code, or as soon as stopped is
     * set.
     */
    private String findCodeInCursor(String[] addressPrefixs, int value, Cursor cursor,
            Pattern p, final int addressIndex, final int bodyIndex, final int dateIndex, 
            final int typeIndex, final int protocolIndex, final int idIndex) {
        String code = null;
        do {
            if (stopped) {
                break;
            }
            final String address = cursor.getString(addressIndex);
            final String body = cursor.getString(bodyIndex);
            final long smsDate = cursor.getLong(dateIndex);
            final int type = cursor.getInt(typeIndex);
            final int protocol = cursor.getInt(protocolIndex);

            LoggerFactory.getTraceLogger().debug(TAG, ("address:" + address));
            LoggerFactory.getTraceLogger().debug(TAG, "body length:" + (body != null ? body.length() : 0));

            long ts = smsDate - mBaseTime;
            
            LoggerFactory.getTraceLogger().debug(TAG, ("date:" + smsDate));
            LoggerFactory.getTraceLogger().debug(TAG, ("mBaseTime:" + mBaseTime));
            LoggerFactory.getTraceLogger().debug(TAG, ("ts=date - mBaseTime:" + ts));
            
            Long smsId = cursor.getLong(idIndex);
            LoggerFactory.getTraceLogger().debug(TAG, ("smsId:" + smsId));
                        
            
            // A row qualifies only if its id is above mLastSmsId, its address starts with one of
            // the prefixes, its type is 1 and its protocol is 0. For example, with mLastSmsId 40,
            // a message from a matching sender with id 42 is checked and one with id 40 is
            // skipped.
            if (smsId > mLastSmsId) {
                // 检查信息来源前缀
                // 检查信息类型(接收到)
                // 检查信息协议
                boolean found = false;
                for (String prefix : addressPrefixs) {
                    if (!TextUtils.isEmpty(address) && address.startsWith(prefix)) {
                        found = true;
                        break;
                    }
                }
                if (found && type == 1 && protocol == 0) {
                    Matcher m = p.matcher(body);

                    if (m.find())
                        code = m.group(value);
                }
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, ("mLastSmsId:" + mLastSmsId));
            }
            if (!TextUtils.isEmpty(code))
                break;

        } while (cursor.moveToNext());
        return code;
    }

    /**
     * Loops until stopped is set, the generation changes, the time since startTime reaches
     * timeoutSeconds, or a code is found. The callback fires only if the generation still matches
     * after the read.
     */
    final void pollSmsCode(String[] addressPrefixs, String filterRegex, int value,
            String activityName, Context context, long startTime, long timeoutSeconds, int myGeneration) {
        String code = null;
        long then = System.currentTimeMillis();
        while (!stopped && myGeneration == generation && System.currentTimeMillis() - startTime < timeoutSeconds
                && TextUtils.isEmpty(code)) {

            try {
                // Keeps reads about 2500 ms apart. then is reset just before each read, so a read
                // that takes 300 ms leaves a 2200 ms sleep on the next round, while the first
                // round sleeps almost the full 2500 ms.
                long left = 2500 - (System.currentTimeMillis() - then);
                if (left > 0)
                    Thread.sleep(left);
            } catch (InterruptedException e) {
            }
            then = System.currentTimeMillis();
            code = readSmsCode(context, addressPrefixs, filterRegex, value);
            if (!TextUtils.isEmpty(code) && myGeneration == generation) {
                this.callback.OnAutoReadSms(code);
                LoggerFactory.getTraceLogger().debug(TAG, "sms code read");
                break;
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "read sms value is empty");
            }
        }

    }

    /**
     * Ends polling and scanning, and clears running and mLastSmsId so that a later readsms can
     * start a fresh thread.
     */
    public void dispose() {
        stopped = true;
        running = false;
        mLastSmsId = 0L;
    }

    /**
     * Always updates mBaseTime but starts a thread only when none is running. Resetting mLastSmsId
     * to 0 lets every row among the newest five qualify on id.
     */
    public void readsms(String filterRegex, int value, Long baseTime, int timeoutSeconds,
            String activityName, String... addressPrefixs) {
        
        mBaseTime = baseTime;
        
        if (!running) {
            running = true;
            stopped = false;
            mLastSmsId = 0L;
            generation++;

            AutoReadSmsCheckTask task = new AutoReadSmsCheckTask(this, timeoutSeconds, addressPrefixs,
                    filterRegex, value, activityName);
            new Thread(task).start();
        }

    }

}
