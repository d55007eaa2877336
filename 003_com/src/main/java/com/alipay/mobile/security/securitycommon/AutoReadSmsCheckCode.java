/*
 * Watches the SMS inbox on a background thread for a new message from a matching sender, extracts
 * a code with a caller-supplied regex and hands the first non-empty match to the callback. readsms
 * starts a SmsReadTask, which records the newest inbox id through getLatestSmsTime and then calls
 * pollSmsCode. Each poll first asks QihooGuardService for a message and queries the inbox only
 * when that returns null. Inbox rows count only if their id is above lastSmsId, so messages that
 * arrived before the task started are skipped. The running and stopped flags are shared with
 * SmsReadTask and dispose, and stopped also ends a scan partway through.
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
    private static final String TAG = AutoReadSmsCheckCode.class.getSimpleName();
    /**
     * While true, further readsms calls return without starting a second thread; it is cleared by
     * dispose or when the task ends.
     */
    boolean running = false;
    /**
     * Id of the newest inbox message seen when the task started; only rows with a larger id are
     * considered, and zero lets every row through.
     */
    long lastSmsId = 0;
    /**
     * Overwritten by SmsReadTask with the newest inbox time before polling begins.
     */
    long startTime = System.currentTimeMillis();
    /**
     * volatile so that a dispose call on another thread is seen by the polling thread; it starts
     * true so nothing polls until readsms runs.
     */
    volatile boolean stopped = true;
    /**
     * Set by every readsms call, even while a task is already running; matchSms only logs it.
     */
    private long baseTime;
    private AutoReadSmsCheckCodeCallBack callback;

    /**
     * The constructor only probes QihooGuardService and logs any Throwable; the result is not
     * kept, and the context argument is not stored.
     */
    public AutoReadSmsCheckCode(ActivityApplication context, AutoReadSmsCheckCodeCallBack callback) {
        this.callback = callback;
        lastSmsId = 0;
        try {
            //是否打开了360短信服务
            QihooGuardService.isQihooGuardOpened();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, "调用360短信服务异常");
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, e);
        }
    }

    /**
     * Queries the single newest inbox row, ordered by date descending with a limit of one, stores
     * its id in lastSmsId as a side effect and returns its date in milliseconds. If the inbox is
     * empty or the query throws SQLiteException, it returns the current time and leaves lastSmsId
     * unchanged; a stored date of zero is also replaced by the current time.
     */
    final long getLatestSmsTime(Context context) {
        long ts = System.currentTimeMillis();
        long smsId = 0;
        Cursor cur = null;
        try {
            Uri uri = Uri.parse("content://sms/inbox");
            cur = context.getContentResolver().query(uri, new String[]{"_id", "date"},
                    null, null, "date desc limit 1");
            if (cur.moveToFirst()) {
                int ti = cur.getColumnIndex("date");
                smsId = cur.getLong(cur.getColumnIndex("_id"));
                lastSmsId = smsId;
                ts = cur.getLong(ti);
                if (ts == 0) {
                    ts = System.currentTimeMillis();
                }
                return ts;
            }
        } catch (SQLiteException err) {
            LoggerFactory.getTraceLogger().debug(TAG, "can not read sms" + err.toString());
        } finally {
            // The finally block releases the cursor on every path, including the early return
            // inside the try.
            if (cur != null && !cur.isClosed())
                cur.close();
        }
        return ts;
    }

    /**
     * Returns a code string or null. A non-null QihooGuardService result is returned as it is,
     * without the regex, sender or lastSmsId checks. Otherwise it reads up to five of the newest
     * inbox rows and lets matchSms choose one.
     */
    private String readSmsCode(Context context, String[] senders, String regex, int group) {
        Cursor cur = null;
        String sms = null;
        // Compiled on every poll before any read, so an invalid regex throws
        // PatternSyntaxException out of this method and into SmsReadTask.
        Pattern p = Pattern.compile(regex);
        try {
            sms = QihooGuardService.readQihooSMS();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, "调用360短信服务异常");
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, e);
        }
        if (sms != null) {
            return sms;
        }
        try {
            Uri uri = Uri.parse("content://sms/inbox");
            // The selection limits the query to one fixed address, and the senders prefixes are
            // checked on top of that filter.
            cur = context.getContentResolver().query(uri, new String[]{"_id", "address", "person", "body", "date", "type", "protocol", "read"},
                    "address=95188", null, "date desc limit 5");
            if (cur.moveToFirst()) {
                int ai = cur.getColumnIndex("address");
                int idi = cur.getColumnIndex("_id");
                int bi = cur.getColumnIndex("body");
                int di = cur.getColumnIndex("date");
                int ti = cur.getColumnIndex("type");
                int pi = cur.getColumnIndex("protocol");
                sms = matchSms(senders, group, cur, p, ai, bi, di, ti, pi, idi);
            }
        } catch (SQLiteException err) {
            LoggerFactory.getTraceLogger().debug(TAG, "can not read sms" + err.toString());
        } finally {
            if (cur != null && !cur.isClosed())
                cur.close();
        }
        return sms;
    }

    /**
     * Walks the cursor from its current row, newest first, and returns the capture group from the
     * first row that passes every check and yields non-empty text. A row passes when its id is
     * above lastSmsId, its address starts with one of the senders, its type is 1 and its protocol
     * is 0. Example: with lastSmsId 40 and rows with ids 42, 41 and 40, only 42 and 41 are tested,
     * and 40 is only logged. A set stopped flag ends the scan early.
     */
    private String matchSms(String[] senders, int group, Cursor cur, Pattern p, int ai, int bi,
                            int di, int ti, int pi, int idi) {
        String sms = null;
        do {
            if (stopped) {
                break;
            }
            String address = cur.getString(ai);
            String body = cur.getString(bi);
            long date = cur.getLong(di);
            int type = cur.getInt(ti);
            int pid = cur.getInt(pi);
            LoggerFactory.getTraceLogger().debug(TAG, "address:" + address);
            LoggerFactory.getTraceLogger().debug(TAG, "body length:" + (body == null ? 0 : body.length()));
            // These locals only feed the debug logs; ts is the date minus baseTime and has no
            // effect on the match.
            long mBaseTime = baseTime;
            LoggerFactory.getTraceLogger().debug(TAG, "date:" + date);
            long mDelaySec = mBaseTime;//毫秒
            LoggerFactory.getTraceLogger().debug(TAG, "mBaseTime:" + mBaseTime);
            long ts = date - mDelaySec;
            LoggerFactory.getTraceLogger().debug(TAG, "ts=date - mBaseTime:" + ts);
            Long smsId = cur.getLong(idi);
            LoggerFactory.getTraceLogger().debug(TAG, "smsId:" + smsId);
            if (smsId > lastSmsId) {
                boolean sender = false;
                for (String key : senders) {
                    // A null or empty address never matches any key.
                    if (!TextUtils.isEmpty(address) && address.startsWith(key)) {
                        sender = true;
                        break;
                    }
                }
                if (sender && type == 1
                        && pid == 0) {
                    Matcher m = p.matcher(body);
                    if (m.find()) {
                        sms = m.group(group);
                        // An empty capture does not end the scan; later rows are still tried, and
                        // if none of them matches, that empty or null value is what gets returned.
                        if (!TextUtils.isEmpty(sms)) {
                            break;
                        }
                    }
                }
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "mLastSmsId:" + lastSmsId);
            }
        } while (cur.moveToNext());
        return sms;
    }

    /**
     * Polls about every 2.5 seconds until a code is found, stopped is set, or timeout milliseconds
     * have passed since startTime. The sleep subtracts the time spent since the previous read
     * began, so a read that takes 600 ms is followed by a 1900 ms sleep, and the first pass sleeps
     * nearly the full 2500 ms. On success it calls the callback once and returns; a timeout or a
     * stop returns without calling it.
     */
    final void pollSmsCode(String[] senders, String regex, int group, String title, Context context,
                           long startTime, long timeout) {
        long t = 0;
        String code = null;
        long start = System.currentTimeMillis();
        while (!stopped && System.currentTimeMillis() - startTime < timeout && TextUtils.isEmpty(code)) {
            try {
                t = 2500 - (System.currentTimeMillis() - start);
                if (t > 0) {
                    Thread.sleep(t);
                }
            } catch (InterruptedException ex) {
            }
            start = System.currentTimeMillis();
            code = readSmsCode(context, senders, regex, group);
            if (!TextUtils.isEmpty(code)) {
                callback.OnAutoReadSms(code);
                LoggerFactory.getTraceLogger().debug(TAG, "sms code read");
                return;
            }
            LoggerFactory.getTraceLogger().debug(TAG, "read sms value is empty");
        }
    }

    /**
     * Sets the flags so that the polling loop and matchSms exit at their next check; the thread is
     * not interrupted, so it may finish its current sleep of up to 2.5 seconds first.
     */
    public void dispose() {
        stopped = true;
        running = false;
        lastSmsId = 0;
    }

    /**
     * Stores baseTime, then starts one background SmsReadTask unless one is already running, in
     * which case the call only updates baseTime. delaySec becomes the polling timeout in seconds,
     * and title is passed on as the task's senderFilter. baseTime must not be null, because
     * unboxing null throws NullPointerException.
     */
    public void readsms(String regex, int group, Long baseTime, int delaySec,
                        String title, String... senders) {
        this.baseTime = baseTime;
        if (running)
            return;
        running = true;
        // Both flags are set before the thread starts so that the new task's loop does not exit at
        // once.
        stopped = false;
        lastSmsId = 0;
        new Thread(new SmsReadTask(this, delaySec, senders, regex, group, title)).start();
    }

}
