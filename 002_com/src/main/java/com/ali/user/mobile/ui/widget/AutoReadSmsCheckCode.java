/*
 * Polls the device SMS inbox on a background thread to pull a verification code out of a recent
 * message from one of the given sender prefixes, then hands it to the callback. readsms starts the
 * worker. The worker first calls readLastSmsDate to record the newest inbox id, so only messages
 * that arrive later count. It then calls readMatchedSms about every 2.5 seconds until a code is
 * found, the timeout passes, dispose is called or a newer readsms takes over. The caller thread
 * and the worker share the flags running, stopped, lastSmsId and generation.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.register.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoReadSmsCheckCode {

    static final String logTag = AutoReadSmsCheckCode.class.getSimpleName();
    final AutoReadSmsCheckCodeCallBack callback;
    final Context context;
    private long baseTime;
    /**
     * Inbox _id recorded when polling starts; readMatchedSms only considers rows with a greater
     * id. It is reset to 0 by dispose and when the worker ends.
     */
    long lastSmsId = 0l;
    /**
     * stopped ends both the polling loop and the row scan in readMatchedSms; running makes a
     * second readsms return while a poll is active.
     */
    volatile boolean stopped = true;
    volatile boolean running = false;
    /**
     * Bumped by each readsms that starts a worker. A worker whose captured value no longer matches
     * stops polling and skips both the callback and the flag reset.
     */
    private volatile int generation;

    /**
     * Sets the flags so the worker quits at its next loop check, and so a later readsms can start
     * a fresh poll.
     */
    public void dispose() {
        stopped = true;
        running = false;
        lastSmsId = 0l;
    }

    /**
     * @param context: Application or Activity 的 Context
     * @param callback: 监听回调
     */
    public AutoReadSmsCheckCode(Context context, AutoReadSmsCheckCodeCallBack callback) {
        this.callback = callback;
        lastSmsId = 0l;
        this.context = context;
    }

    /**
     * @param regexBody: 从短信中读取验证码的正则，必须包含括号分组
     * @param regexArg: 正则中要取出的分组序号
     * @param baseTime: 对比时间基准
     * @param readTime: 读取超时时间（秒）
     * @param callbackName: 仅用于日志
     * @param from: 短信发送方（号码前缀）
     */
    public void readsms(String regexBody, int regexArg, Long baseTime, int readTime, String callbackName, String... from) {
        // Stored before the running check, so a repeated call updates baseTime even though it does
        // not change the regex, senders or timeout of the active poll.
        this.baseTime = baseTime;
        if (running) {
            return;
        }
        running = true;
        stopped = false;
        lastSmsId = 0l;
        // Captured so this worker can tell whether a later readsms has superseded it.
        final int myGeneration = ++generation;
        /** 总耗时 */
        final int mWholeReadTime = readTime;
        final String mRegexBodyValue = regexBody;
        final int mRegexPosition = regexArg;
        Runnable worker = new Runnable() {
            @Override
            public void run() {
                try {
                    long mStartTime = System.currentTimeMillis();
                    // Converts the timeout from seconds to milliseconds; e.g. readTime 60 gives
                    // 60000 ms.
                    long mTotalCircleReadTime = mWholeReadTime * 1000;

                    // Called for its side effect of setting lastSmsId to the newest inbox id.
                    // lastReadTime is then reset to now, so the first read comes about 2.5 s after
                    // start.
                    long lastReadTime = readLastSmsDate(context);

                    String localNumber = null;

                    AliUserLog.d(logTag, "callback:" + callbackName);

                    lastReadTime = System.currentTimeMillis();
                    while (!stopped && myGeneration == generation && (System.currentTimeMillis() - mStartTime < mTotalCircleReadTime && TextUtils.isEmpty(localNumber))) {
                        long mIntervalTime = (long) (1000 * 2.5);
                        try {
                            // Sleeps only for what is left of the 2.5 s since the previous read.
                            // If the last read took 400 ms, it sleeps 2100 ms; if the read took
                            // over 2.5 s, it does not sleep.
                            mIntervalTime = mIntervalTime - (System.currentTimeMillis() - lastReadTime);
                            if (mIntervalTime > 0) {
                                Thread.sleep(mIntervalTime);
                            }
                        } catch (InterruptedException e) {
                            AliUserLog.e(logTag, e);
                            LogUtils.eventLog("UC-ZC-170307-03", "exception", "circleRead", null);
                        }
                        lastReadTime = System.currentTimeMillis();
                        localNumber = readMatchedSms(context, from, mRegexBodyValue, mRegexPosition);
                        // Checks the generation again so a superseded worker never delivers a
                        // code; the callback runs on this worker thread.
                        if (!TextUtils.isEmpty(localNumber) && myGeneration == generation) {
                            callback.OnAutoReadSms(localNumber);
                            AliUserLog.d(logTag, "sms is read");
                            return;
                        }
                        AliUserLog.d(logTag, "read sms value is empty");
                    }
                } catch (Exception ex) {
                    AliUserLog.w(logTag, ex);
                    LogUtils.eventLog("UC-ZC-170307-03", "exception", "readsms", null);
                } finally {
                    // Resets the flags unless a newer readsms has taken over, so a later readsms can start a new poll.
                    if (myGeneration == generation) {
                        running = false;
                        stopped = true;
                        lastSmsId = 0l;
                    }
                }

            }
        };
        new Thread(worker).start();

    }

    /**
     * 获取收件箱最新短信的时间，并记录其短信 id
     */
    final long readLastSmsDate(Context context) {
        Cursor cr = null;
        long localSmsId = 0;
        try {
            String uri = "content://sms/inbox";
            String columns[] = new String[]{"_id", "date"};
            // The LIMIT clause rides on the sort-order string, giving one row ordered by _id.
            cr = context.getContentResolver().query(Uri.parse(uri), columns, null, null, "_id desc limit 1");
            if (cr != null && cr.moveToFirst()) {
                int Date_Inbox = cr.getColumnIndex("date");
                lastSmsId = cr.getLong(cr.getColumnIndex("_id"));
                localSmsId = cr.getLong(Date_Inbox);
                if (0 == localSmsId) {
                    localSmsId = System.currentTimeMillis();
                }
                return localSmsId;
            } else {
                localSmsId = System.currentTimeMillis();
            }
        } catch (SQLiteException e) {
            AliUserLog.d(logTag, "can not read sms" + e.toString());
            LogUtils.eventLog("UC-ZC-170307-03", "exception", "readLastSmsDate", null);
            localSmsId = System.currentTimeMillis();
        } finally {
            if (cr != null && !cr.isClosed()) {
                cr.close();
            }
        }
        return localSmsId;
    }

    /**
     * 匹配短信
     */
    final String readMatchedSms(Context context, String[] messageFrom, String regexBody, int regexPosition) {
        Cursor cr = null;
        try {
            // Compiled on every poll; an invalid pattern throws out to the worker's catch.
            Pattern pattern = Pattern.compile(regexBody);
            String uri = "content://sms/inbox";
            String columns[] = new String[]{"_id", "address", "person", "body", "date", "type",
                        "protocol", "read"};
            String selection = null;
            String limit = "date desc limit 5";

            cr = context.getContentResolver().query(Uri.parse(uri), columns, selection, null, limit);
            if (cr == null) {
                return null;
            }

            String numberMatched = null;
            if (cr.moveToFirst()) {

                int Index_Address = cr.getColumnIndex("address");
                int Index_id = cr.getColumnIndex("_id");
                int Index_Body = cr.getColumnIndex("body");
                int Index_Date = cr.getColumnIndex("date");
                int Index_Type = cr.getColumnIndex("type");
                int Index_Protocol = cr.getColumnIndex("protocol");
                do {
                    // Checked per row, so dispose aborts a scan midway.
                    if (stopped) {
                        break;
                    }

                    String strAddress = cr.getString(Index_Address);
                    String strbody = cr.getString(Index_Body);
                    long longDate = cr.getLong(Index_Date);
                    int intType = cr.getInt(Index_Type);
                    int protocol = cr.getInt(Index_Protocol);
                    AliUserLog.d(logTag, "address:" + strAddress);
                    AliUserLog.d(logTag, "body length:" + (strbody == null ? 0 : strbody.length()));
                    long ts = longDate - baseTime;
                    AliUserLog.d(logTag, "date:" + longDate);
                    AliUserLog.d(logTag, "mBaseTime:" + baseTime);
                    AliUserLog.d(logTag, "ts=date - mBaseTime:" + ts);
                    long smsId = cr.getLong(Index_id);
                    AliUserLog.d(logTag, "smsId:" + smsId);
                    // Only messages newer than the start snapshot qualify. With lastSmsId 120, id
                    // 121 is checked, while 120 and below are skipped.
                    if (smsId > lastSmsId) {
                        boolean isFromAddress = false;
                        // Prefix match on the sender address; an empty prefix array matches
                        // nothing, and a null address never matches.
                        for (String fromAdress : messageFrom) {
                            if (!TextUtils.isEmpty(strAddress) && strAddress.startsWith(fromAdress)) {
                                isFromAddress = true;
                                break;
                            }
                        }

                        // 只处理收到的（type 1）普通短信（protocol 0）
                        if (isFromAddress && intType == 1 && protocol == 0) {
                            Matcher m = pattern.matcher(strbody);
                            if (m.find()) {
                                // If the chosen group did not take part in the match, this yields
                                // null and the scan moves on. An index beyond the group count
                                // throws out to the worker.
                                String number = m.group(regexPosition);
                                numberMatched = number;
                            }
                        }
                    } else {
                        AliUserLog.d(logTag, "mLastSmsId:" + lastSmsId);
                    }

                    // Stops at the first message that yields a non-empty code.
                    if (!TextUtils.isEmpty(numberMatched)) {
                        break;
                    }

                } while (cr.moveToNext());
            }

            return numberMatched;
        } catch (SQLiteException e) {
            AliUserLog.e(logTag, "can not read sms" + e.toString(), e);
            LogUtils.eventLog("UC-ZC-170307-03", "exception", "readSmsSql", null);
        } finally {
            if (cr != null && !cr.isClosed()) {
                cr.close();
            }
        }
        return null;
    }

}
