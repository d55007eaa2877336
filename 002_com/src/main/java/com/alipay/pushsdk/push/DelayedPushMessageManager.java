/*
 * Keeps push notifications that must be shown later in an in-memory list and mirrors them to a
 * file named push/push_delayed_message_info under the app's files directory, one JSON record per
 * line. getInstance creates the single instance and calls init, which loads the file once and
 * drops records whose display timeout has passed. addMessage appends new records and rewrites the
 * file. tryTriggerNotify and tryTriggerDelayedMsg show records whose delay time falls inside a
 * 30-second window and remove stale ones, and startCheckAlarmTimer2 sets an alarm that starts
 * PushDelayMsgIntentService for the nearest future record. Most methods lock on the class object;
 * tryTriggerDelayedMsg and saveToFile do not take the lock themselves.
 */
package com.alipay.pushsdk.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.deliver.PushDelayMsgIntentService;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages delayed push messages.
 */
public class DelayedPushMessageManager {
    private static final String logTag = LogUtil.makeLogTag(DelayedPushMessageManager.class);
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DelayedPushMessageManager instance = null;
    /**
     * Records in insertion and file order; the scans below walk it backwards so that removing
     * index i leaves the indices still to be visited unchanged.
     */
    public ArrayList<NotifierInfo> pendingMessages = new ArrayList<>();
    public Context context;
    /**
     * Becomes true once init has run, even if reading the file failed, so the file is loaded at
     * most once per process.
     */
    AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until init runs; startCheckAlarmTimer2 only logs and skips scheduling while it is null.
     */
    AlarmManager alarmManager = null;
    private static final String DELAYED_FILE = "push_delayed_message_info";

    private DelayedPushMessageManager(Context context) {
        // The singleton keeps the application context rather than the caller's context, because it
        // outlives any single component; only the first caller's context is ever stored.
        this.context = context.getApplicationContext();
    }

    /**
     * Every call re-checks the initialized flag, so a caller always gets an instance whose list
     * has already been loaded from disk.
     */
    public static DelayedPushMessageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DelayedPushMessageManager.class) {
                if (instance == null) {
                    instance = new DelayedPushMessageManager(context);
                }
            }
        }

        if (!instance.isInitialized()) {
            instance.init();
        }

        return instance;
    }

    /**
     * Calls AlarmManager.setExact(int, long, PendingIntent) through reflection and returns true
     * only if the call completed; any exception, such as the method being absent, yields false,
     * and the caller then falls back to set.
     */
    private static boolean setExactTimer(AlarmManager alarmManager, int type, long time, PendingIntent operation) {
        boolean ret = false;
        try {
            Class<? extends AlarmManager> classAlarmManager = alarmManager.getClass();
            Class[] paramClass = {int.class, long.class, PendingIntent.class};
            Method setExactMethod = classAlarmManager.getMethod("setExact", paramClass);
            Object[] paramParams = {type, time, operation};
            setExactMethod.invoke(alarmManager, paramParams);
            ret = true;
            if (LogUtil.canLog(5)) {
                LogUtil.LogOut(5, logTag, "setReflectTimer() invoke setExact api done.");
            }
        } catch (Exception e) {
            if (LogUtil.canLog(2)) {
                LogUtil.LogOut(2, logTag, "setReflectTimer Exception=" + e.getMessage());
            }
        }
        return ret;
    }

    private boolean isInitialized() {
        synchronized (DelayedPushMessageManager.class) {
            return initialized.get();
        }
    }

    /**
     * Before writing, drops records whose display timeout ended more than 30 s ago. For example, a
     * timeout of 10:00:00 at a current time of 10:00:31 gives 31000 > 30000, so the record is
     * removed; at 10:00:29 it is kept.
     */
    private void saveToFile() {
        int count = pendingMessages.size();
        long curTime = new Date().getTime();
        for (int i = count - 1; i >= 0; i--) {
            if (curTime - pendingMessages.get(i).getDisplayTimeout() > 30 * DateUtils.SECOND_IN_MILLIS) {
                LogUtil.d("saveToFile count=" + count + ", curMsgId=" +
                        pendingMessages.get(i).getMsgInfo().getPerMsgId() + ", delayTime=" +
                        pendingMessages.get(i).getDelayToTime());
                pendingMessages.remove(i);
                // count must follow the list size because the write loop below uses it as its
                // bound.
                count--;
            }
        }
        File filesDir = new File(context.getFilesDir() + "/push/");
        if (!filesDir.exists()) {
            // The result of mkdirs is not checked; if the directory cannot be created, opening the
            // file throws and the exception is only logged.
            filesDir.mkdirs();
        }

        File file = new File(context.getFilesDir() + "/push/" + DELAYED_FILE);

        BufferedWriter writer = null;
        try {
            // FileOutputStream truncates the file, so afterwards the file holds exactly the
            // records now in the list.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            String jsonStr = null;
            for (int i = 0; i < count; i++) {
                jsonStr = pendingMessages.get(i).toJsonString();
                if (jsonStr != null) {
                    // Newlines are removed so that each record stays on a single line, because
                    // init reads the file line by line.
                    jsonStr = jsonStr.replace("\n", "");
                    writer.write(jsonStr);
                    writer.write("\n");
                }
            }
            LogUtil.d("saveToFile count=" + count);
        } catch (FileNotFoundException e) {
            LogUtil.printErr(e);
        } catch (Exception e) {
            LogUtil.printErr(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    LogUtil.printErr(e);
                }
            }
        }
    }

    /**
     * Repeats the flag check under the class lock, so concurrent first callers load the file only
     * once. A line that parses to null, or whose display timeout is not later than now, is
     * skipped. An exception partway through keeps the records already read.
     */
    public final void init() {
        synchronized (DelayedPushMessageManager.class) {
            if (!instance.initialized.get()) {
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                long curTime = new Date().getTime();
                // Clearing the list first makes it reflect only the file contents.
                pendingMessages.clear();
                File file = new File(context.getFilesDir() + "/push/" + DELAYED_FILE);
                if (file.exists()) {
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));

                        String str = null;
                        NotifierInfo notiInfo = null;
                        while ((str = reader.readLine()) != null) {
                            notiInfo = NotifierInfo.fromJsonString(str);
                            if (notiInfo != null && notiInfo.getMsgInfo() != null) {
                                LogUtil.d("readFromFile curMsgId=" + notiInfo.getMsgInfo().getMsgKey() + ", delayTime=" + TimeUtils.formatTimestamp(notiInfo.getDelayToTime()) + ", delayTimeout=" + TimeUtils.formatTimestamp(notiInfo.getDisplayTimeout()));
                            }
                            // The keep rule here is strict, with no 30-second grace, unlike
                            // addMessage; a record read at exactly its timeout is therefore
                            // dropped.
                            if (notiInfo != null && notiInfo.getDisplayTimeout() > curTime) {
                                pendingMessages.add(notiInfo);
                            } else {
                                LogUtil.e("readFromFile out of time with  str:" + str);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.printErr(e);
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Exception e) {
                                LogUtil.printErr(e);
                            }
                        }
                    }
                }
                // Set even when the file is missing or unreadable, so a failed load is not
                // retried.
                instance.initialized.set(true);
                if (LogUtil.canLog(3)) {
                    LogUtil.LogOut(3, logTag, "initManager, messageInfos count=" + pendingMessages.size());
                }
            }
        }
    }

    /**
     * When from is 1, the action carries the message key and the alarm uses the elapsed-realtime
     * clock, so each key gets its own PendingIntent. Any other from uses one shared action and
     * wall-clock time. With request code 0 and FLAG_UPDATE_CURRENT, a new shared alarm replaces
     * the earlier one and updates its extras.
     */
    public final void startCheckAlarmTimer2(int from, long delay, NotifierInfo info) {
        final String DELAYED_ACTION = ".push.action.DELAYMSG";
        String action = "";
        if (from == 1) {
            action = DELAYED_ACTION + "_" + info.getMsgInfo().getMsgKey();
        } else {
            action = DELAYED_ACTION;
        }

        Intent intent = new Intent();
        intent.setAction(action);
        intent.setClass(context, PushDelayMsgIntentService.class);
        // The service learns which message to handle from this extra, not from the action.
        intent.putExtra("perMsgId", info.getMsgInfo().getMsgKey());

        PendingIntent operation = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        if (alarmManager != null) {
            // Wall-clock default; the from == 1 branch replaces it with a time based on the boot
            // clock.
            long expectedTime = System.currentTimeMillis() + delay;
            int type = AlarmManager.RTC_WAKEUP;
            if (from == 1) {
                expectedTime = SystemClock.elapsedRealtime() + delay;
                type = AlarmManager.ELAPSED_REALTIME_WAKEUP;
                LogUtil.d("startCheckAlarmTimer with expectedTime=" + expectedTime / 1000 + ", msgKey=" + info.getMsgInfo().getMsgKey());
            } else {
                LogUtil.d("startCheckAlarmTimer with expectedTime=" + TimeUtils.formatTimestamp(expectedTime) + ", msgKey=" + info.getMsgInfo().getMsgKey());
            }
            // From API 19 on, set is inexact, so the exact variant is tried first and set is kept
            // only as the fallback.
            if (apiVersion >= 19) {
                boolean result = setExactTimer(alarmManager, type, expectedTime, operation);
                LogUtil.d("startCheckAlarmTimer() setReflectTimer with time=" + delay / 1000 + ", ret=" + result);
                if (!result) {
                    alarmManager.set(type, expectedTime, operation);
                }
            } else {
                alarmManager.set(type, expectedTime, operation);
            }
        } else {
            LogUtil.d("startCheckAlarmTimer am is null.");
        }
    }

    /**
     * tryTriggerNotify passes whether any record was shown, so the file is rewritten only after a
     * record has been shown.
     */
    public final void saveIfRequired(boolean require) {
        if (require) {
            saveToFile();
        }
    }

    /**
     * Accepts a record only while its display timeout plus 30 s has not passed; for example, a
     * timeout of 12:00:00 is accepted at 12:00:20 and rejected at 12:00:31. A record with the same
     * message key and an equal user id is refused; TextUtils.equals treats two null ids as equal.
     * On success the record is appended and the whole file is rewritten.
     */
    public final boolean addMessage(NotifierInfo info) {
        synchronized (DelayedPushMessageManager.class) {
            long curTime = new Date().getTime();
            if (info.getDisplayTimeout() + 30 * DateUtils.SECOND_IN_MILLIS >= curTime) {
                int count = pendingMessages.size();
                if (LogUtil.canLog(4)) {
                    LogUtil.LogOut(4, logTag, "addDeleyedMessage before size=" + pendingMessages.size());
                }

                NotifierInfo curInfo = null;
                for (int i = count - 1; i >= 0; i--) {
                    curInfo = pendingMessages.get(i);
                    if (curInfo.getMsgInfo().getMsgKey().equals(info.getMsgInfo().getMsgKey()) && TextUtils.equals(curInfo.getUserId(), info.getUserId())) {
                        if (LogUtil.canLog(2)) {
                            LogUtil.LogOut(2, logTag, "addDeleyedMessage same msgId=" + curInfo.getMsgInfo().getMsgKey());
                        }
                        return false;
                    }
                }
                pendingMessages.add(info);
                saveToFile();
                return true;
            }
            return false;
        }
    }

    /**
     * Checks only the first size entries, scanning down from index size-1; the caller must pass a
     * size no larger than the list. The scan stops at the first record with msgId. notify comes
     * back unchanged when nothing matches or the user differs, false when the record stays
     * pending, and true when it was shown. Removals here are not written to the file.
     */
    public final boolean tryTriggerDelayedMsg(String msgId, boolean notify, int size, String curUserId, long curTime) {
        int count = size;
        for (int i = count - 1; i >= 0; i--) {
            NotifierInfo curInfo = pendingMessages.get(i);
            String userId = curInfo.getUserId();
            String curMsgId = curInfo.getMsgInfo().getMsgKey();
            if (curMsgId != null && curMsgId.equals(msgId)) {
                // A record with a null or blank user id matches any current user.
                if (userId == null || userId.trim().equals("") || userId.equals(curUserId)) {
                    notify = false;
                    long deltaTimeB = curInfo.getDelayToTime() - curTime;
                    long deltaTimeA = curTime - curInfo.getDisplayTimeout();
                    LogUtil.LogOut(3, logTag, "tryTriggerDelayedMsg curMsgId=" + curInfo.getMsgInfo().getMsgKey() + ", getDelayToTime=" + TimeUtils.formatTimestamp(curInfo.getDelayToTime()) + ", getDisplayTimeout=" + TimeUtils.formatTimestamp(curInfo.getDisplayTimeout()) +
                            ", deltaTimeB=" + deltaTimeB + "ms, deltaTimeA= " + deltaTimeA + "ms.");
                    // Shown when the delay time is at most 30 s ahead and the timeout ended at
                    // most 30 s ago. Example: a delay time of now+20 s and a timeout of now+60 s
                    // give B=20000 and A=-60000, so the record is shown; a delay time of now+45 s
                    // keeps it pending.
                    if (deltaTimeB <= 30 * DateUtils.SECOND_IN_MILLIS && deltaTimeA <= 30 * DateUtils.SECOND_IN_MILLIS) {
                        LogUtil.LogOut(3, logTag, "tryTriggerDelayedMsg show msgid=" + curInfo.getMsgInfo().getMsgKey() + ", content=" + curInfo.getContent());
                        String action = context.getPackageName() + ".push.action.SHOW_NOTIFICATION";
                        DataHelper dataHelper = new DataHelper(context);
                        dataHelper.dispatchNotification(curInfo, action);

                        pendingMessages.remove(i);
                        notify = true;

                    } else {
                        // Only records whose timeout ended more than 30 s ago are dropped; records
                        // that are still in the future stay pending.
                        if (deltaTimeA > 0 && deltaTimeA > 30 * DateUtils.SECOND_IN_MILLIS) {
                            LogUtil.LogOut(2, logTag, "tryTriggerDelayedMsg timeout for delayed msgId=" + curInfo.getMsgInfo().getMsgKey());

                            pendingMessages.remove(i);
                        }
                    }
                } else {
                    LogUtil.LogOut(2, logTag, "tryTriggerDelayedMsg ignore userId = " + userId + " curUserId = " + curUserId);
                }
                break;
            }
        }
        return notify;
    }

    public final boolean isEmpty() {
        synchronized (DelayedPushMessageManager.class) {
            if (pendingMessages.size() > 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Under the class lock, walks every record that belongs to the current user or has a blank
     * user id. Records due soon become alarm candidates, records inside the window are shown and
     * removed, and stale records are removed. It then sets one alarm for the nearest candidate and
     * rewrites the file only if something was shown.
     */
    public final void tryTriggerNotify() {
        synchronized (DelayedPushMessageManager.class) {
            LogUtil.d("tryTriggerNotify size=" + pendingMessages.size());
            boolean notify = false;

            int count = pendingMessages.size();

            PushAppInfo appInfo = new PushAppInfo(context);
            String curUserId = appInfo.getUserId();

            long curTime = new Date().getTime();
            // Upper bound for alarm candidates: checkInterval times 1000, minus 1 ms. If
            // checkInterval were 300, it would start at 299999 ms; records at B=120000 and then
            // B=60000 would leave deltaMin=60000, with minInfo pointing to the second record.
            long deltaMin = ClientActionReceiver.checkInterval * 1000 - 1;
            NotifierInfo minInfo = null;
            for (int i = count - 1; i >= 0; i--) {
                NotifierInfo curInfo = pendingMessages.get(i);

                String userId = curInfo.getUserId();
                boolean isIgnored = ((userId != null && !userId.trim().equals("")) && !userId.equals(curUserId));
                if (isIgnored) {
                    LogUtil.d("tryTriggerNotify ignore userId = " + userId + " curUserId = " + curUserId);
                    continue;
                } else {
                    long deltaTimeB = curInfo.getDelayToTime() - curTime;
                    long deltaTimeA = curTime - curInfo.getDisplayTimeout();
                    LogUtil.d("tryTriggerNotify curMsgId=" + curInfo.getMsgInfo().getMsgKey() + ", getDelayToTime=" + TimeUtils.formatTimestamp(curInfo.getDelayToTime()) + ", getDisplayTimeout=" + TimeUtils.formatTimestamp(curInfo.getDisplayTimeout())
                            + ", deltaTimeB=" + deltaTimeB + "ms, deltaTimeA= " + deltaTimeA + "ms.");
                    // 距离显示时间最近的待显示消息
                    boolean isDue = deltaTimeB < deltaMin && deltaTimeB > 0;
                    // A candidate skips the show check, so a record 10 s ahead gets an alarm
                    // instead of being shown now. A later record with positive B that is not below
                    // the current deltaMin falls through and may be shown if B is at most 30 s.
                    if (isDue) {
                        LogUtil.d("tryTriggerNotify checkUnit for msgId=" + curInfo.getMsgInfo().getMsgKey() + ", deltaMin=" + deltaMin + ", deltaTimeB=" + deltaTimeB);
                        deltaMin = deltaTimeB;
                        minInfo = curInfo;
                        continue;
                    }
                    // Records whose delay time has already been reached (B <= 0) always reach this
                    // test.
                    if (deltaTimeB <= 30 * DateUtils.SECOND_IN_MILLIS && deltaTimeA <= 30 * DateUtils.SECOND_IN_MILLIS) {
                        LogUtil.d("tryTriggerNotify show msgid=" + curInfo.getMsgInfo().getMsgKey() + ", content=" + curInfo.getContent());
                        String action = context.getPackageName() + ".push.action.SHOW_NOTIFICATION";
                        DataHelper dataHelper = new DataHelper(context);
                        dataHelper.dispatchNotification(curInfo, action);

                        pendingMessages.remove(i);

                        notify = true;

                    } else {
                        if (deltaTimeA > 0 && deltaTimeA > 30 * DateUtils.SECOND_IN_MILLIS) {
                            LogUtil.d("tryTriggerNotify timeout for delayed msgId=" + curInfo.getMsgInfo().getMsgKey());
                            pendingMessages.remove(i);
                        }
                        // Removing a stale record does not set notify, so the file keeps it until
                        // the next save prunes it.
                        continue;
                    }
                }
            }

            // A non-null minInfo means deltaMin was lowered to a positive value, so the alarm uses
            // the shared wall-clock action and replaces any earlier shared alarm.
            if (deltaMin < ClientActionReceiver.checkInterval * 1000 && deltaMin > 0 && minInfo != null) {
                LogUtil.d("tryTriggerNotify startCheckAlarmTimer with deltaMin=" + deltaMin);
                startCheckAlarmTimer2(0, deltaMin, minInfo);
            }
            saveIfRequired(notify);
        }
    }
}
