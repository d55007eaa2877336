/*
 * Polls the SMS inbox on a background thread for a verification code and hands it to a callback.
 * readsms resets the shared state and starts the thread. The thread first calls readLastSmsDate to
 * record the newest inbox id as a baseline. It then repeatedly calls readSmsValue, which scans the
 * five most recent messages above that baseline for a sender prefix and regex match. The volatile
 * flags stopped, running and generation coordinate the caller, dispose and the thread, so a stale
 * thread neither delivers a code nor resets a newer run's state.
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

/**
 * 短信自动读取验证码
 */
public class AutoReadSmsCheckCode {

    final Context context;

    /**
     * Invoked on the polling thread, not the thread that called readsms.
     */
    final AutoReadSmsCheckCodeCallBack callBack;

    /**
     * Baseline inbox id; readSmsValue only considers messages with a larger id, so 0 admits every
     * message.
     */
    long lastSmsId = 0;

    static final String TAG = AutoReadSmsCheckCode.class.getSimpleName();

    volatile boolean stopped = true;

    /**
     * Blocks readsms from starting a second thread until the current one finishes or dispose
     * clears it.
     */
    volatile boolean running = false;

    /**
     * Each readsms start increments this and the thread captures it. For example, dispose then
     * readsms moves it from 1 to 2, so the old thread exits without touching flags the new run
     * owns.
     */
    private volatile int generation;

    /**
     * Only logged; it does not filter messages.
     */
    private long baseTime;

    public AutoReadSmsCheckCode(Context context, AutoReadSmsCheckCodeCallBack callBack) {
        this.callBack = callBack;
        this.lastSmsId = 0;
        this.context = context;
    }

    /**
     * 读取最新的短信的日期，并记录其短信 id
     *
     * @return 短信日期
     */
    final long readLastSmsDate(Context context) {
        Cursor cursor = null;
        try {
            Uri inboxUri = Uri.parse("content://sms/inbox");
            // The limit is appended to the sort order, so at most the single newest row by id is
            // returned.
            cursor = context.getContentResolver()
                    .query(inboxUri, new String[]{"_id", "date"}, null, null, "_id desc limit 1");
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("date");
                // This side effect sets the baseline, so codes already in the inbox before polling
                // started are ignored.
                this.lastSmsId = cursor
                        .getLong((cursor.getColumnIndex("_id")));
                long smsDate = cursor.getLong(index);
                if (smsDate == 0) {
                    smsDate = System.currentTimeMillis();
                }
                return smsDate;
            }
            // With an empty inbox or a null cursor, lastSmsId keeps its value, which is 0 after
            // readsms, so every later message qualifies.
            return System.currentTimeMillis();
        } catch (SQLiteException ex) {
            AliUserLog.d(TAG, "can not read sms" + ex.toString());
            LogUtils.eventLog("UC-ZC-170307-03","exception","readLastSmsDate",null);
            return System.currentTimeMillis();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 从收件箱中较新的短信里按发送号码和模板提取验证码
     *
     * @param templateRegex 验证码模板正则
     * @return 验证码，未找到时为空
     */
    final String readSmsValue(Context context, String[] PhoneNums, String templateRegex, int group) {
        Cursor cursor = null;
        try {
            String codestr = null;
            // An invalid regex throws PatternSyntaxException, which is not caught here and ends
            // the polling thread through its outer catch.
            Pattern pattern = Pattern.compile(templateRegex);
            Uri inboxUri = Uri.parse("content://sms/inbox");
            cursor = context.getContentResolver().query(
                    inboxUri,
                    new String[]{"_id", "address", "person", "body", "date", "type",
                            "protocol", "read"}, null, null, "date desc limit 5");
            // A null cursor yields null, which the polling loop treats as no code yet.
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                int addressindex = cursor.getColumnIndex("address");
                int idindex = cursor.getColumnIndex("_id");
                int bodyindex = cursor.getColumnIndex("body");
                int dateindex = cursor.getColumnIndex("date");
                int typeindex = cursor.getColumnIndex("type");
                int protocolindex = cursor.getColumnIndex("protocol");
                do {
                    // Checked per row so dispose can end a scan early.
                    if (stopped) {
                        return codestr;
                    }
                    String address = cursor.getString(addressindex);
                    String body = cursor.getString(bodyindex);
                    long ts = cursor.getLong(dateindex);
                    int type = cursor.getInt(typeindex);
                    int protocol = cursor.getInt(protocolindex);
                    AliUserLog.d(TAG, "address:" + address);
                    AliUserLog.d(TAG, "date:" + ts);
                    AliUserLog.d(TAG, "mBaseTime:" + this.baseTime);
                    AliUserLog.d(TAG, "ts=date - mBaseTime:" + (ts - this.baseTime));
                    Long id = cursor.getLong(idindex);
                    AliUserLog.d(TAG, "smsId:" + id);
                    if (id > this.lastSmsId) {
                        boolean phoneNumberValid = false;
                        // Prefix match on the sender address: rule "106" accepts "1065502". An
                        // empty rule array never matches.
                        for (String phoneNumber : PhoneNums) {
                            if (!TextUtils.isEmpty(address) && address.startsWith(phoneNumber)) {
                                phoneNumberValid = true;
                                break;
                            }
                        }
                        // Type 1 is a received inbox message and protocol 0 is plain SMS.
                        if (phoneNumberValid && type == 1 && protocol == 0) {
                            Matcher matcher = pattern.matcher(body);
                            if (matcher.find()) {
                                // A group index above the pattern's group count throws
                                // IndexOutOfBoundsException, which propagates to the polling
                                // thread.
                                codestr = matcher.group(group);
                            }
                        }
                    } else {
                        AliUserLog.d(TAG, "mLastSmsId:" + this.lastSmsId);
                    }
                    // Stops at the first row giving a non-empty code; a match with an empty group
                    // keeps scanning.
                    if (!TextUtils.isEmpty(codestr)) {
                        break;
                    }
                } while (cursor.moveToNext());
            }
            return codestr;
        } catch (SQLiteException ex) {
            AliUserLog.e(TAG, "can not read sms" + ex.toString(), ex);
            LogUtils.eventLog("UC-ZC-170307-03","exception","readSmsSql",null);
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * The thread notices stopped at its next check; clearing running lets readsms start again
     * immediately.
     */
    public void dispose() {
        this.stopped = true;
        this.running = false;
        this.lastSmsId = 0L;
    }

    /**
     * 读取短信
     *
     * @param template   验证码模板字符串
     * @param temGroup   验证码位置
     * @param time       时间参照
     * @param readTime   读取时间（秒）
     * @param callback   回调标识，仅用于日志
     * @param senderRule 来源电话号码前缀
     */

    public void readsms(String template, int temGroup, Long time,
                        int readTime, String callback,String... senderRule) {
        // Updated even when the call is ignored because a run is active.
        this.baseTime = time;
        if (this.running){
            return;
        }
        this.running = true;
        this.stopped = false;
        this.lastSmsId = 0L;
        // The new value makes any older thread still alive stop delivering and leave the shared
        // flags alone.
        final int myGeneration = ++this.generation;
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    long lastTime = System.currentTimeMillis();
                    // Seconds to milliseconds, for example 60 becomes 60000. The deadline is
                    // measured from lastTime.
                    long longtimes = readTime * 1000;
                    // Called only to set lastSmsId; its returned date is discarded.
                    readLastSmsDate(context);
                    AliUserLog.d(TAG, "callback:" + callback);
                    long startTime = System.currentTimeMillis();
                    String smsValue=null;
                    while (!stopped && myGeneration == generation
                            && System.currentTimeMillis() - lastTime < longtimes
                            && TextUtils.isEmpty(smsValue)) {
                        try {
                            // Keeps reads about 2500 ms apart: if a read took 400 ms, the next
                            // sleep is 2100 ms. The first read waits about 2.5 s.
                            long seep = 2500L
                                    - (System.currentTimeMillis() - startTime);
                            if (seep > 0) {
                                Thread.sleep(seep);
                            }

                        } catch (InterruptedException ex) {
                            AliUserLog.e(TAG,ex);
                            LogUtils.eventLog("UC-ZC-170307-03","exception","circleRead",null);

                        }
                        startTime = System.currentTimeMillis();
                        smsValue = readSmsValue(context, senderRule, template,
                                temGroup);
                        // The generation check keeps a thread that was superseded mid-read from
                        // delivering its code.
                        if (!TextUtils.isEmpty(smsValue) && myGeneration == generation) {
                            callBack.OnAutoReadSms(smsValue);
                            AliUserLog.d(TAG,"sms is read");
                            return;
                        }else {
                            AliUserLog.d(TAG,"read sms value is empty");
                        }
                    }
                } catch (Exception e) {
                    AliUserLog.w(TAG,e);
                    LogUtils.eventLog("UC-ZC-170307-03","exception","readsms",null);
                } finally {
                    // Only the current generation resets the flags, so an old thread finishing
                    // late cannot mark a newer run as stopped.
                    if (myGeneration == generation) {
                        running = false;
                        stopped = true;
                        lastSmsId = 0L;
                    }
                }
            }
        }).start();
    }
}
