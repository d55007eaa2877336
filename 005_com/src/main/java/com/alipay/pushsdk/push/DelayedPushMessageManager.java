/*
 * Keeps delayed push notifications in memory and mirrors them to a file under the app's files
 * directory, one JSON record per line. Each notification is shown once its delivery window
 * arrives. getInstance creates the single shared instance and loads the file through initManager.
 * addDelayedMessage appends entries and rewrites the file; tryTriggerNotify scans every entry,
 * while tryTriggerDelayedMsg handles one message key. Both show entries that are due, drop expired
 * ones and save after a show, and alarms for PushDelayMsgIntentService are set through
 * startCheckAlarmTimer2. The list is touched under the instance lock, and release resets the
 * initialized flag so the next getInstance reloads the file.
 */
package com.alipay.pushsdk.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.deliver.PushDelayMsgIntentService;
import com.alipay.pushsdk.util.NotificationSender;
import com.alipay.pushsdk.util.TimeFormatter;
import com.alipay.pushsdk.util.log.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class DelayedPushMessageManager {

    /**
     * Created and read only inside getInstance under the class lock.
     */
    private static DelayedPushMessageManager instance;
    private static final String logTag = LogUtil.makeLogTag(DelayedPushMessageManager.class);

    /**
     * Holds the application context, so the long-lived singleton never keeps a caller's Activity
     * alive.
     */
    private Context context;
    /**
     * Null until initManager runs and again after release; startCheckAlarmTimer2 schedules nothing
     * while it is null.
     */
    private AlarmManager alarmManager;
    /**
     * Plain ArrayList, so every read or change happens inside a method synchronized on this
     * instance, including saveToFile, which is only called from such methods.
     */
    private ArrayList<NotifierInfo> messages;
    /**
     * Set true at the end of initManager and false by release; it decides whether getInstance
     * reloads the file.
     */
    private AtomicBoolean initialized;

    private DelayedPushMessageManager(Context context) {
        messages = new ArrayList<NotifierInfo>();
        initialized = new AtomicBoolean(false);
        alarmManager = null;
        this.context = context.getApplicationContext();
    }

    /**
     * The context argument is used only when the instance is first built; later calls reuse the
     * stored application context. Calling this after release runs initManager again, which
     * rebuilds the list from the file.
     */
    public static DelayedPushMessageManager getInstance(Context paramContext) {
        synchronized (DelayedPushMessageManager.class) {
            if (instance == null) {
                instance = new DelayedPushMessageManager(paramContext);
            }

            if (instance.isInitialized() == false) {
                instance.initManager();
            }
            return instance;
        }
    }

    /**
     * Looks up setExact by reflection and returns true only when the call succeeds. Any exception,
     * such as the method being absent, is logged and yields false, so the caller falls back to
     * AlarmManager.set.
     */
    private static boolean setExactAlarm(AlarmManager am, int type, long triggerAtMillis, PendingIntent operation) {
        try {
            Method setExact = am.getClass().getMethod("setExact", int.class, long.class, PendingIntent.class);
            setExact.invoke(am, type, triggerAtMillis, operation);
            if (LogUtil.canLog(5)) {
                LogUtil.LogOut(
                    5,
                    logTag,
                    "setReflectTimer() invoke setExact api done.");
            }
            return true;
        } catch (Exception e) {
            if (LogUtil.canLog(2)) {
                LogUtil.LogOut(
                    2,
                    logTag,
                    "setReflectTimer Exception=" + e.getMessage());
            }
        }
        return false;
    }

    private boolean isInitialized() {
        synchronized (this) {
            return initialized.get();
        }
    }

    /**
     * Runs with the instance lock already held by its callers. It first drops entries whose
     * display timeout passed more than 30 seconds ago. For example, a timeout of 10:00:00 is
     * removed at 10:00:31 and kept at 10:00:29. It then rewrites the whole file from the remaining
     * list.
     */
    private void saveToFile() {
        long now = new Date().getTime();
        int count = messages.size();
        // Walks backwards so removing index i never shifts an entry that is still to be visited;
        // count follows the list size and bounds the write loop below.
        for (int i = count - 1; i >= 0; --i) {
            if (messages.get(i).getDisplayTimeout() + 30 * 1000 < now) {
                NotifierInfo expired = messages.remove(i);
                count--;
                if (LogUtil.canLog(2)) {
                    LogUtil.LogOut(
                        2,
                        logTag,
                        "saveToFile count=" + count
                            + ", curMsgId=" + expired.getMsgInfo().getPerMsgId()
                            + ", delayTime=" + expired.getDelayToTime());
                }
            }
        }

        File dir = null;
        File file = null;
        String content = null;
        BufferedWriter writer = null;
        try {
            dir = new File(context.getFilesDir() + "/push/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(context.getFilesDir() + "/push/push_delayed_message_info");
            // FileOutputStream without append truncates the file, so the file always matches the
            // current list rather than growing.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            for (int i = 0; i < count; i++) {
                content = messages.get(i).toJsonString();
                // Entries whose JSON is null are left out of the file. Newlines are stripped
                // because initManager reads one record per readLine.
                if (content != null) {
                    writer.write(content.replace("\n", ""));
                    writer.write("\n");
                }
            }

            if (LogUtil.canLog(5)) {
                LogUtil.LogOut(
                    5,
                    logTag,
                    "saveToFile count=" + count);
            }
        } catch (FileNotFoundException e) {
            if (LogUtil.canLog(2)) {
                LogUtil.LogOut(
                    2,
                    logTag,
                    "saveToFile FileNotFoundException=" + e.getMessage());
            }
        } catch (IOException e) {
            if (LogUtil.canLog(2)) {
                LogUtil.LogOut(
                    2,
                    logTag,
                    "saveToFile FileNotFoundException=" + e.getMessage());
            }
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e2) {
                    if (LogUtil.canLog(2)) {
                        LogUtil.LogOut(
                            2,
                            logTag,
                            "saveToFile finally IOException=" + e2.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Does nothing once initialized, so repeated calls are cheap. The list is cleared first so
     * that a reload after release does not duplicate entries. Each line is parsed separately. A
     * failed read is only logged, and whatever was parsed before the error is kept.
     */
    public final void initManager() {
        synchronized (this) {
            if (initialized.get() == false) {
                alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
                long now = (new Date()).getTime();
                messages.clear();

                if (LogUtil.canLog(4)) {
                    LogUtil.LogOut(
                        4,
                        logTag,
                        "readFromFile now=" + TimeFormatter.format(now));
                }
                File file = new File(context.getFilesDir() + "/push/push_delayed_message_info");
                BufferedReader reader = null;
                if (file.exists()) {
                    try {
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                        String perMsgInfo = reader.readLine();
                        while (perMsgInfo != null) {
                            NotifierInfo perNotifierInfo = NotifierInfo.fromJsonString(perMsgInfo);

                            if (perNotifierInfo != null && LogUtil.canLog(4)) {
                                LogUtil.LogOut(
                                    4,
                                    logTag,
                                    "readFromFile curMsgId=" + perNotifierInfo.getMsgInfo().getMsgKey()
                                        + ", delayTime=" + TimeFormatter.format(perNotifierInfo.getDelayToTime())
                                        + ", delayTimeout=" + TimeFormatter.format(perNotifierInfo.getDisplayTimeout()));
                            }

                            // Keeps only entries whose timeout is strictly in the future. This is
                            // stricter than the 30 second grace used elsewhere, so an entry 10
                            // seconds past its timeout survives saveToFile but is dropped here on
                            // reload. Unparseable lines come back null and are dropped too.
                            if (perNotifierInfo != null && perNotifierInfo.getDisplayTimeout() > now) {
                                messages.add(perNotifierInfo);
                            } else {
                                if (LogUtil.canLog(2)) {
                                    LogUtil.LogOut(
                                        2,
                                        logTag,
                                        "readFromFile out of time with msgId=" + (perNotifierInfo == null ? null : perNotifierInfo.getMsgInfo().getMsgKey()));
                                }
                            }
                            perMsgInfo = reader.readLine();
                        }
                    } catch (FileNotFoundException e) {
                        if (LogUtil.canLog(2)) {
                            LogUtil.LogOut(
                                2,
                                logTag,
                                "readFromFile FileNotFoundException=" + e.getMessage());
                        }
                    } catch (IOException e) {
                        if (LogUtil.canLog(2)) {
                            LogUtil.LogOut(
                                2,
                                logTag,
                                "readFromFile IOException=" + e.getMessage());
                        }
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e1) {
                                if (LogUtil.canLog(2)) {
                                    LogUtil.LogOut(
                                        2,
                                        logTag,
                                        "readFromFile finally IOException=" + e1.getMessage());
                                }
                            }
                        }
                    }
                }

                // Set even when the file is missing or reading failed, so a bad file is not
                // retried until release.
                initialized.set(true);
                if (LogUtil.canLog(3)) {
                    LogUtil.LogOut(
                        3,
                        logTag,
                        "initManager, messageInfos count=" + messages.size());
                }
            }
        }
    }

    /**
     * time is a delay in milliseconds from now. With type 1 the message key is appended to the
     * action and the elapsed-realtime clock is used. Because PendingIntent matching compares the
     * action but not extras, each key then gets its own alarm. Any other type uses the wall clock
     * with one shared action, so FLAG_UPDATE_CURRENT replaces the earlier shared alarm. For
     * example, type 0 with time 5000 fires at currentTimeMillis + 5000 as RTC_WAKEUP.
     */
    public final void startCheckAlarmTimer2(int type, long time, NotifierInfo notifierInfo) {
        String action = ".push.action.DELAYMSG";
        if (type == 1) {
            action = action + "_" + notifierInfo.getMsgInfo().getMsgKey();
        }

        Intent intent = new Intent();
        intent.setAction(action);
        intent.setClass(context, PushDelayMsgIntentService.class);
        // The service receives the message key under perMsgId.
        intent.putExtra("perMsgId", notifierInfo.getMsgInfo().getMsgKey());
        PendingIntent operation = PendingIntent.getService(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        int sdkInt = Build.VERSION.SDK_INT;
        if (alarmManager != null) {
            long expectedTime = System.currentTimeMillis() + time;
            if (type == 1) {
                int _type = AlarmManager.ELAPSED_REALTIME_WAKEUP;
                long realtime = SystemClock.elapsedRealtime() + time;
                expectedTime = realtime;
                // The caller's type code is replaced by the AlarmManager constant before it is
                // passed to setExact or set.
                type = _type;
                if (LogUtil.canLog(4)) {
                    LogUtil.LogOut(
                        4,
                        logTag,
                        "startCheckAlarmTimer with expectedTime=" + realtime / 1000 + ", msgKey=" + notifierInfo.getMsgInfo().getMsgKey());
                }
            } else {
                type = AlarmManager.RTC_WAKEUP;
                if (LogUtil.canLog(4)) {
                    LogUtil.LogOut(
                        4,
                        logTag,
                        "startCheckAlarmTimer with expectedTime=" + TimeFormatter.format(expectedTime) + ", msgKey=" + notifierInfo.getMsgInfo().getMsgKey());
                }
            }
            // From KitKat on, plain set may be delivered late because alarms are batched, so
            // setExact is tried first. Before KitKat, or when reflection fails, set is used.
            if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                // 4.4及以上，通过反射使用setExact方法
                boolean ret = setExactAlarm(
                    alarmManager,
                    type,
                    expectedTime,
                    operation);
                if (LogUtil.canLog(4)) {
                    LogUtil.LogOut(
                        4,
                        logTag,
                        "startCheckAlarmTimer() setReflectTimer with time=" + time / 1000 + ", ret=" + ret);
                }
                if (ret) {
                    return;
                }
            }
            alarmManager.set(
                type,
                expectedTime,
                operation);
        } else {
            if (LogUtil.canLog(2)) {
                LogUtil.LogOut(
                    2,
                    logTag,
                    "startCheckAlarmTimer am is null.");
            }
        }
    }

    /**
     * Handles at most one entry: the last stored entry whose key equals msgId. A null or empty id
     * does nothing. Once the matching entry is handled, the loop breaks whatever the outcome.
     */
    public final void tryTriggerDelayedMsg(String msgId) {
        synchronized (this) {
            if (LogUtil.canLog(4)) {
                LogUtil.LogOut(
                    4,
                    logTag,
                    "tryTriggerDelayedMsg size=" + messages.size() + ", msgKey=" + msgId);
            }

            if (msgId == null || msgId.length() == 0) {
                return;
            }

            int size = messages.size();
            // Current user id, compared against each entry's userId; a null or blank entry userId
            // matches any user.
            String curUserId = (new UserIdProvider(context)).getUserId();
            boolean modified = false;
            long now = (new Date()).getTime();
            for (int i = size - 1; i >= 0; --i) {
                NotifierInfo notifierInfo = messages.get(i);
                String userId = notifierInfo.getUserId();
                String notifierId = notifierInfo.getMsgInfo().getMsgKey();
                if (notifierId != null && notifierId.equals(msgId)) {
                    // An entry for a different user stops the search with no change, even if an
                    // earlier index holds the same key.
                    if (userId != null && !userId.trim().equals("") && !userId.equals(curUserId)) {
                        if (LogUtil.canLog(2)) {
                            LogUtil.LogOut(
                                2,
                                logTag,
                                "tryTriggerDelayedMsg ignore userId = " + userId + " curUserId = " + curUserId);
                        }
                        break;
                    }

                    // deltaTimeB is how far the delivery time lies ahead; deltaTimeA is how far
                    // past the display timeout now is. Both are in milliseconds.
                    long deltaTimeB = notifierInfo.getDelayToTime() - now;
                    long deltaTimeA = now - notifierInfo.getDisplayTimeout();
                    if (LogUtil.canLog(3)) {
                        LogUtil.LogOut(
                            3,
                            logTag,
                            "tryTriggerDelayedMsg curMsgId=" + notifierInfo.getMsgInfo().getMsgKey()
                                + ", getDelayToTime=" + TimeFormatter.format(notifierInfo.getDelayToTime())
                                + ", getDisplayTimeout=" + TimeFormatter.format(notifierInfo.getDisplayTimeout())
                                + ", deltaTimeB=" + deltaTimeB + "ms"
                                + ", deltaTimeA= " + deltaTimeA + "ms.");
                    }

                    // Shown when delivery is at most 30 seconds ahead and the timeout is at most
                    // 30 seconds behind. For example, delay now+20s and timeout now+10min give
                    // B=20000 and A=-600000, so the entry is shown, removed and saved.
                    if (deltaTimeB <= 30 * 1000 && deltaTimeA <= 30 * 1000) {
                        if (LogUtil.canLog(3)) {
                            LogUtil.LogOut(
                                3,
                                logTag,
                                "tryTriggerDelayedMsg show msgid=" + notifierInfo.getMsgInfo().getMsgKey() + ", content=" + notifierInfo.getContent());
                        }

                        NotificationSender sender = new NotificationSender(context);
                        sender.sendNotification(notifierInfo, context.getPackageName() + ".push.action.SHOW_NOTIFICATION");
                        modified = true;

                        messages.remove(i);
                        break;
                    } else if (deltaTimeA <= 0 || deltaTimeA <= 30 * 1000) {
                        break;
                    } else {
                        if (LogUtil.canLog(2)) {
                            LogUtil.LogOut(
                                2,
                                logTag,
                                "tryTriggerDelayedMsg timeout for delayed msgId=" + notifierInfo.getMsgInfo().getMsgKey());
                        }
                        // The entry is more than 30 seconds past its timeout. It is removed from
                        // memory, but modified stays false, so the file keeps it until the next
                        // saveToFile prunes it by the same 30 second rule.
                        messages.remove(i);
                        break;
                    }
                }
            }

            if (modified) {
                saveToFile();
            }
        }
    }

    /**
     * Returns false for an entry already more than 30 seconds past its timeout, or for one
     * matching a stored entry by key and userId. Two null userIds count as equal. Every stored
     * entry is expected to have a non-null key. Otherwise it appends, rewrites the file and
     * returns true.
     */
    public final boolean addDelayedMessage(NotifierInfo msgInfo) {
        synchronized (this) {
            long now = (new Date()).getTime();
            if (msgInfo.getDisplayTimeout() + 30 * 1000 < now) {
                return false;
            }

            int size = messages.size();

            if (LogUtil.canLog(4)) {
                LogUtil.LogOut(
                    4,
                    logTag,
                    "addDeleyedMessage before size=" + messages.size());
            }

            for (int i = size - 1; i >= 0; --i) {
                NotifierInfo curMsg = messages.get(i);
                if (curMsg.getMsgInfo().getMsgKey().equals(msgInfo.getMsgInfo().getMsgKey())
                    && (curMsg.getUserId() == null ? msgInfo.getUserId() == null : curMsg.getUserId().equals(msgInfo.getUserId()))) {

                    if (LogUtil.canLog(2)) {
                        LogUtil.LogOut(
                            2,
                            logTag,
                            "addDeleyedMessage same msgId=" + curMsg.getMsgInfo().getMsgKey());
                    }
                    return false;
                }
            }

            messages.add(msgInfo);
            saveToFile();
            return true;
        }
    }

    /**
     * Only drops the alarm manager and the flag. The list stays in memory until the next
     * getInstance runs initManager, which clears it and reads the file again.
     */
    public final void release() {
        synchronized (this) {
            alarmManager = null;
            initialized.set(false);
        }
    }

    public final boolean isEmpty() {
        synchronized (this) {
            if (messages.size() > 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Unlike tryTriggerDelayedMsg, this visits every entry without stopping. It shows all due
     * entries and drops entries more than 30 seconds past their timeout. It also finds the
     * not-yet-due entry with the nearest delivery time within one check interval and sets a single
     * alarm for it.
     */
    public final void tryTriggerNotify() {
        synchronized (this) {
            LogUtil.d("tryTriggerNotify size=" + messages.size());

            int size = messages.size();
            boolean modified = false;
            String curUserId = (new UserIdProvider(context)).getUserId();
            long now = (new Date()).getTime();

            // checkInterval is multiplied by 1000 to compare with millisecond deltas. Starting one
            // below that bound means only entries due strictly sooner than one interval can win.
            // For example, with checkInterval 60 the start is 59999. Entries due in 45000 and
            // 40000 ms each replace it in turn, and the alarm is set for 40000.
            long deltaMin = ClientActionReceiver.checkInterval * 1000 - 1;
            NotifierInfo notifiToShow = null;
            for (int i = size - 1; i >= 0; --i) {
                NotifierInfo notifierInfo = messages.get(i);
                String userId = notifierInfo.getUserId();

                // Entries owned by another user are skipped but kept, so they can fire when that
                // user is current.
                if (userId != null && !userId.trim().equals("") && !userId.equals(curUserId)) {
                    LogUtil.d("tryTriggerNotify ignore userId = " + userId + " curUserId = " + curUserId);
                    continue;
                }

                long deltaTimeB = notifierInfo.getDelayToTime() - now;
                long deltaTimeA = now - notifierInfo.getDisplayTimeout();

                LogUtil.d("tryTriggerNotify curMsgId=" + notifierInfo.getMsgInfo().getMsgKey()
                    + ", getDelayToTime=" + TimeFormatter.format(notifierInfo.getDelayToTime())
                    + ", getDisplayTimeout=" + TimeFormatter.format(notifierInfo.getDisplayTimeout())
                    + ", deltaTimeB=" + deltaTimeB + "ms"
                    + ", deltaTimeA= " + deltaTimeA + "ms.");

                // Same 30 second window as tryTriggerDelayedMsg; removal at index i is safe
                // because the loop runs backwards.
                if (deltaTimeB <= 30 * 1000 && deltaTimeA <= 30 * 1000) {
                    LogUtil.d("tryTriggerNotify show msgid=" + notifierInfo.getMsgInfo().getMsgKey() + ", content=" + notifierInfo.getContent());

                    NotificationSender sender = new NotificationSender(context);
                    sender.sendNotification(notifierInfo, context.getPackageName() + ".push.action.SHOW_NOTIFICATION");
                    modified = true;

                    messages.remove(i);
                } else if (deltaTimeB < deltaMin && deltaTimeB > 0) {
                    LogUtil.d("tryTriggerNotify checkUnit for msgId=" + notifierInfo.getMsgInfo().getMsgKey()
                        + ", deltaMin=" + deltaMin + ", deltaTimeB=" + deltaTimeB);
                    deltaMin = deltaTimeB;
                    notifiToShow = notifierInfo;
                } else if (deltaTimeA > 0 && deltaTimeA > 30 * 1000) {
                    LogUtil.d("tryTriggerNotify timeout for delayed msgId=" + notifierInfo.getMsgInfo().getMsgKey());
                    messages.remove(i);
                }
            }
            // deltaMin only drops below its start when a candidate was found. Type 0 sets a
            // wall-clock alarm on the shared action, which replaces any earlier shared alarm.
            if (deltaMin < (ClientActionReceiver.checkInterval * 1000) && deltaMin > 0 && notifiToShow != null) {
                LogUtil.d("tryTriggerNotify startCheckAlarmTimer with deltaMin=" + deltaMin);
                startCheckAlarmTimer2(0, deltaMin, notifiToShow);
            }

            // The file is rewritten only after a show. Entries dropped for timeout alone remain in
            // the file until a later saveToFile prunes them.
            if (modified) {
                saveToFile();
            }
        }
    }
}
