/*
 * Receives push intents on an IntentService worker thread and routes each by its action:
 * registration ids are only logged, sync messages go to SyncPushMessageHandler, and received
 * messages are dispatched by their show style. For a received message the path is a possible
 * hand-off to the foreground micro app, then a notification (PushNotifier), a PushDialogActivity
 * or a LorreZoDaiBoWorker step, chosen by bit flags. The worker step keeps play counters in the
 * worker's preferences, and each play updates the counters that the next message's limit check
 * reads. Any other message goes through a JSON action handler that reports through
 * AliPushInterface or sends broadcasts scoped to this package.
 */
package com.alipay.mobile.rome.pushservice.integration;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.rome.pushservice.adapter.PushDrillReporter;
import com.alipay.mobile.rome.pushservice.integration.setting.PushTimeRange;
import com.alipay.mobile.rome.pushservice.merchant.LorrezoBehavorTracker;
import com.alipay.mobile.rome.pushservice.merchant.LorreZoDaiBoWorker;
import com.alipay.mobile.rome.pushservice.storage.PushServiceUtil;
import com.alipay.mobile.rome.pushservice.tts.PushMsgModel;
import com.alipay.mobile.rome.pushservice.tts.VoicePlayer;
import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.replays.performance.MsgRecorder;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each delivered intent is processed in turn on one background thread by onHandleIntent, so the
 * checks and playback below block only that worker and not the main thread.
 */
public class RecvMsgIntentService extends IntentService {
    public static final String LOG_TAG = "AlipayPush_" + RecvMsgIntentService.class.getSimpleName();

    /**
     * The name given to super is used by IntentService for its worker thread.
     */
    public RecvMsgIntentService() {
        super("RecvMsgIntentService");
        LogUtil.LogOut(Log.INFO, LOG_TAG, "see start recv construct");
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Whether the top activity of the running task belongs to this app's package.
     */
    private boolean isTopApplication() {
        // Stays false unless every step succeeds, so a missing task permission, no
        // ActivityManager, an empty task list, a null top activity or a SecurityException all
        // report "not on top".
        boolean isTopApplicaiton = false;
        try {
            if (!PushServiceUtil.checkTaskPermission(getApplicationContext())) {
                LogUtil.w("isTopApplication no run task perm");
                return false;
            }
            String packageName = this.getPackageName();
            ActivityManager am = (ActivityManager) this
                    .getSystemService(Context.ACTIVITY_SERVICE);

            // Only the single most recent task is requested; its top activity decides the answer.
            List<RunningTaskInfo> runningTaskInfos = am != null ? am.getRunningTasks(1) : null;
            if (runningTaskInfos == null) {
                return false;
            }
            if (runningTaskInfos.isEmpty()) {
                return false;
            }
            RunningTaskInfo taskInfo = runningTaskInfos.get(0);
            ComponentName componentName = taskInfo.topActivity;
            if (componentName == null) {
                return false;
            }
            if (componentName.getPackageName().equals(packageName)) {
                isTopApplicaiton = true;
            }
        } catch (SecurityException e) {
            LogUtil.printErr(e);
        }
        return isTopApplicaiton;
    }

    /**
     * Decides whether a hand-off to the foreground app may be tried: true unless bit 4 is set in
     * the parsed style. Null, empty or non-numeric input parses as 0 and counts as true, so "",
     * "abc" and "3" give true while "4" and "6" give false.
     */
    private static boolean isShowStyle(String msgShowStyle) {
        int showStyle = 0;
        if (msgShowStyle != null && msgShowStyle.length() > 0) {
            try {
                showStyle = Integer.valueOf(msgShowStyle);
            } catch (NumberFormatException e) {
                LogUtil.d(Log.getStackTraceString(e));
            }
        }

        if (LogUtil.canLog(Log.DEBUG)) {
            LogUtil.LogOut(Log.DEBUG, LOG_TAG, "isShow style:" + showStyle);
        }

        boolean isShow = true;
        if (showStyle != 0) {
            isShow = (showStyle & 4) != 4;
        }

        return isShow;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.LogOut(Log.INFO, LOG_TAG, "see start recv onCreate");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogUtil.LogOut(Log.INFO, LOG_TAG, "see start recv onStart");
    }

    /**
     * Passes through the IntentService return value unchanged and only adds a log line with it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int rt = super.onStartCommand(intent, flags, startId);
        LogUtil.LogOut(Log.INFO, LOG_TAG, "see start recv onStartCommand rtn:" + rt);
        return rt;
    }

    /**
     * Rejects the intent before any work when the package lookup fails, when the calling uid
     * differs from this package's uid, or when the intent or its action is null; after that,
     * exactly one action branch runs, and every Exception inside is caught and logged so the
     * worker thread never sees it.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Context ctx = getApplicationContext();
            LogUtil.d("RecvMsgIntentService onHandleIntent: called");

            // Stays -1 only until the lookup succeeds; a failed lookup returns right away, so the
            // uid comparison below always uses a real uid.
            int appUid = -1;
            try {
                ApplicationInfo ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
                appUid = ai.uid;
            } catch (NameNotFoundException e) {
                LogUtil.w("onHandleIntent NameNotFoundException for pkgname" + this.getPackageName());
                return;
            }

            // Any intent whose reported calling uid differs from this package's uid is dropped
            // here with only a warning.
            final int self = android.os.Binder.getCallingUid();
            if (self != appUid) {
                LogUtil.w("onHandleIntent invalid calling uid=" + self);
                return;
            }

            if (intent == null) {
                LogUtil.w("onHandleIntent intent is null");
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                LogUtil.w("onHandleIntent action is null");
                return;
            }

            LogUtil.d("onHandleIntent: calling=" + self +
                    ",appUid=" + appUid +
                    ",action = " + action);

            // Action names are built from the running package name, so the same code matches
            // whichever package it is installed under.
            if (action.equals(this.getPackageName() + ".push.action.REGISTRATION_ID")) {
                String registrationId = intent.getStringExtra("push_gerister_token");
                if (LogUtil.canLog(Log.DEBUG)) {
                    LogUtil.LogOut(Log.DEBUG, LOG_TAG, "onRegister: registrationId = "
                            + registrationId);
                }
            } else if (action.equals(this.getPackageName() + ".push.action.MESSAGE_RECEIVED")) {
                // Every exit in this branch before dispatch is a logged early return; no
                // notification or dialog is shown for a message without extras.
                if (ctx == null) {
                    LoggerFactory.getTraceLogger().warn(LOG_TAG, "onMessage context is null");
                    return;
                }
                if (intent == null) {
                    LoggerFactory.getTraceLogger().warn(LOG_TAG, "onMessage intent is null");
                    return;
                }

                Bundle msgBun = intent.getExtras();
                if (msgBun == null) {
                    LoggerFactory.getTraceLogger().warn(LOG_TAG, "onMessage msgBun is null");
                    return;
                }
                // The style is a decimal string of bit flags, read at 246 onward: 2 posts a
                // notification, 1 opens PushDialogActivity, 4 goes to the LorreZoDaiBoWorker or
                // transfer path.
                String msgShowStyle = msgBun.getString("push_show_style");
                String msgInfoKey = msgBun.getString("push_msg_key");

                LogUtil.LogOut(Log.DEBUG, LOG_TAG, "onMessage msgShowStyle:" + msgShowStyle);

                // Marks the message as received under its msg key before any display decision, so
                // later stages recorded for the same key can follow it.
                MsgRecorder.record(msgInfoKey, "msg_st_rcvd_main", null);

                // The current login user id is only logged next to the msg key; it does not affect
                // routing.
                MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
                AccountService accountService = microContext.getExtServiceByInterface(AccountService.class.getName());
                if (accountService != null) {
                    String uId = accountService.getCurrentLoginUserId();
                    LoggerFactory.getTraceLogger().debug(LOG_TAG, uId + " " + msgInfoKey);
                }

                // Bit 4 in the style skips this block, so a worker-path message is never handed to
                // the foreground app.
                if (isShowStyle(msgShowStyle)) {
                    boolean bRet = false;
                    String curAppId = "";
                    String targetAppId = "";
                    // bRet stays false unless the foreground micro app's id matches the message's
                    // target app id, ignoring case, and that app's handle call accepts the params.
                    boolean isTop = isTopApplication();
                    // a failed check skips the result log and falls through to the normal display
                    directToTopApp:
                    {
                        // When the app is not on top, the labelled block still runs its log line
                        // with empty ids and bRet false.
                        if (isTop) {
                            ActivityApplication alipayApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication();

                            if (alipayApplicationContext == null) {
                                LogUtil.e("acpp is null");
                                break directToTopApp;
                            }

                            curAppId = alipayApplicationContext.getAppId();
                            // The handler is built from the message bundle and supplies both the
                            // target app id compared below and the params passed to handle.
                            PushDirectHandler handler = new PushDirectHandler(this, msgBun);
                            targetAppId = handler.appId;
                            if (TextUtils.isEmpty(curAppId)) {
                                LogUtil.e("curAppId is null");
                                break directToTopApp;
                            }
                            if (TextUtils.isEmpty(targetAppId)) {
                                LogUtil.e("targetAppId is null");
                                break directToTopApp;
                            }

                            // Example: current id "ABC" and target "abc" match and the params go
                            // to the app; any other pair leaves bRet false and the message falls
                            // through to the style dispatch.
                            if (targetAppId.equalsIgnoreCase(curAppId)) {
                                bRet = alipayApplicationContext.handle(handler.params);
                            }
                        }

                        LogUtil.d("ret=" + bRet
                                + ",direct2TopApp curAppId=" + curAppId
                                + ", targetAppId=" + targetAppId
                                + ",isTopApp=" + isTop);
                    }

                    // A message accepted by the foreground app ends here, with no notification,
                    // dialog or worker step.
                    if (bRet) {
                        if (LogUtil.canLog(Log.DEBUG)) {
                            LogUtil.LogOut(Log.DEBUG, LOG_TAG, "onMessage: appData has been sent to app.");
                        }
                        return;
                    }
                }

                // Parsed a second time because the hand-off above may be skipped or may fail; a
                // non-numeric string again yields 0.
                int showStyle = 0;
                if (msgShowStyle != null && msgShowStyle.length() > 0) {
                    try {
                        showStyle = Integer.valueOf(msgShowStyle);
                    } catch (Exception e) {
                        LogUtil.printErr(e);
                    }
                }

                // Style 0 covers a missing, empty, non-numeric or literal "0" style; each gets a
                // single default notification and skips the bit checks below.
                if (0 == showStyle) { // invalid show style, set it as default.
                    PushNotifier notifier = new PushNotifier(ctx, msgBun);
                    notifier.showMsg(null);
                    return;
                }

                // The bits are tested independently, so one message may trigger several outputs:
                // style 3 shows a notification and opens the dialog, and style 6 shows a
                // notification and then enters the worker step.
                if ((showStyle & 2) == 2) {
                    PushNotifier notifier = new PushNotifier(ctx, msgBun);
                    notifier.showMsg(null);
                }

                // The dialog activity receives all of the message extras.
                if ((showStyle & 1) == 1) {
                    Intent toShow = new Intent("alipayclient.action.SHOW_MESSAGE");
                    toShow.setClass(ctx, PushDialogActivity.class);
                    toShow.putExtras(msgBun);

                    // NEW_TASK is required to start an activity from a service context; SINGLE_TOP
                    // reuses an activity already on top instead of stacking another one.
                    toShow.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    toShow.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    ctx.startActivity(toShow);
                }

                // The worker step runs last, after any notification or dialog for the same message
                // has been started.
                if ((showStyle & 4) == 4) {
                    LorreZoDaiBoWorker laworker = new LorreZoDaiBoWorker(this, msgBun);
                    // the worker takes the message only when it parsed a notice info from it
                    boolean isCareIt = laworker.message != null;
                    if (isCareIt) {
                        LoggerFactory.getTraceLogger().info(LOG_TAG, "transtoMsg, MerchantWorkerForLorreZoDaiBo care it");
                        LoggerFactory.getTraceLogger().info("MerchantWorkerForLorreZoDaiBo", "startWork");
                        try {
                            // Every return inside this try only skips the voice playback and its
                            // counters; a Throwable from any step is logged rather than ending the
                            // service call.
                            PushInfo noticeInfo = laworker.message;
                            LorrezoBehavorTracker.create("koubeidaibo_enter").addParam("msgId", noticeInfo.msgId)
                                    .addParam("kbUId", LorreZoDaiBoWorker.getKbUId(noticeInfo)).send();
                            if (noticeInfo == null) {
                                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                        "playSound, pushNoticeInfo is null");
                                return;
                            }

                            // Sound plays only if soundType is "lorrezo" (ignoring case), the
                            // long-time ratio is within limit, the server operationId matches the
                            // stored one, and checkAppExist passes. Each failure is tracked
                            // and logged separately.
                            boolean shouldPlay;
                            // The chain below sets shouldPlay false at the first failing check,
                            // and each check records its own tracker event, so the order decides
                            // which event a message reports.
                            if (laworker.message != null && laworker.message.noticeConfig != null
                                    && laworker.contextRef.get() != null) {
                                String soundType = laworker.message.noticeConfig.soundType;
                                if (!"lorrezo".equalsIgnoreCase(soundType)) {
                                    TraceLogger traceLogger = LoggerFactory.getTraceLogger();
                                    traceLogger.error("MerchantWorkerForLorreZoDaiBo",
                                            "shouldPlay, unsupported soundType: " + (soundType == null ? "null" : soundType));
                                    LorrezoBehavorTracker.create("koubeidaibo_unsupported_sound_type")
                                            .addParam("msgId", noticeInfo.msgId)
                                            .addParam("kbUId", LorreZoDaiBoWorker.getKbUId(noticeInfo))
                                            .addParam("soundType", soundType == null ? "null" : soundType).send();
                                    shouldPlay = false;
                                } else {
                                    // Both counters come from the worker's preferences; they are
                                    // read here and raised after each successful play at the end
                                    // of this block.
                                    long totalCount = laworker.preferences.getLong("sp_kb_daibo_count");
                                    long longTimeCount = laworker.preferences.getLong("sp_kb_daibo_longtime_count");
                                    // The limit applies only after more than 5 plays, and the
                                    // float cast prevents integer division from giving 0. Example:
                                    // totalCount 10 and longTimeCount 6 give 0.6 > 0.5, so play is
                                    // blocked; totalCount 5 with longTimeCount 5 still plays
                                    // because 5 is not more than 5.
                                    if (totalCount > 5 && (float) longTimeCount / totalCount > 0.5F) {
                                        LorrezoBehavorTracker.create("koubeidaibo_beyond_limit")
                                                .addParam("msgId", noticeInfo.msgId)
                                                .addParam("kbUId", LorreZoDaiBoWorker.getKbUId(noticeInfo))
                                                .addParam("totalCount", String.valueOf(totalCount))
                                                .addParam("longTimeCount", String.valueOf(longTimeCount))
                                                .addParam("ratioLimit", "0.5")
                                                .addParam("offsetLimit", "5").send();
                                        LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                                "shouldPlay, long check count beyond limit");
                                        shouldPlay = false;
                                    } else {
                                        // The server-side id is the message's
                                        // noticeConfig.lorrezoUserId, compared below with the id
                                        // stored under sp_kb_operation_id.
                                        String operationId = laworker.message.noticeConfig.lorrezoUserId;
                                        if (TextUtils.isEmpty(operationId)) {
                                            LorrezoBehavorTracker.create("koubeidaibo_invalid_operation_id")
                                                    .addParam("msgId", noticeInfo.msgId)
                                                    .addParam("kbUId", LorreZoDaiBoWorker.getKbUId(noticeInfo))
                                                    .addParam("serverOperationId", "null").send();
                                            LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                                    "shouldPlay, pushKBUid is empty");
                                            shouldPlay = false;
                                        } else {
                                            // equals on the non-empty server id returns false for
                                            // a null stored id, so a missing local id counts as a
                                            // mismatch.
                                            String localOperationId = laworker.preferences.getString("sp_kb_operation_id");
                                            if (!operationId.equals(localOperationId)) {
                                                LorrezoBehavorTracker.create("koubeidaibo_invalid_operation_id")
                                                        .addParam("msgId", noticeInfo.msgId)
                                                        .addParam("kbUId", LorreZoDaiBoWorker.getKbUId(noticeInfo))
                                                        .addParam("serverOperationId", operationId)
                                                        .addParam("localOperationId",
                                                                localOperationId == null ? "null" : localOperationId)
                                                        .send();
                                                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                                        "shouldPlay, kbUId isn't equals, pushKBUid: " + operationId
                                                                + ", appKBUid: " + localOperationId);
                                                shouldPlay = false;
                                            } else if (!laworker.checkAppExist(noticeInfo)) {
                                                LorrezoBehavorTracker.create("koubeidaibo_absent_kbapp")
                                                        .addParam("msgId", noticeInfo.msgId)
                                                        .addParam("kbUId", LorreZoDaiBoWorker.getKbUId(noticeInfo)).send();
                                                // Clearing the stored id means every later message,
                                                // whose server id is non-empty, fails the id match
                                                // above until a different id is stored.
                                                laworker.preferences.putString("sp_kb_operation_id", "");
                                                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                                        "shouldPlay, checkAppLorreZoExist=false");
                                                shouldPlay = false;
                                            } else {
                                                shouldPlay = true;
                                            }
                                        }
                                    }
                                }
                            } else {
                                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                        "shouldPlay, context is absent");
                                shouldPlay = false;
                            }

                            // Reached with shouldPlay true only when every check above passed.
                            if (!shouldPlay) {
                                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                        "playSound, shouldPlay=false");
                                return;
                            }

                            // The config is checked again, and playback then also needs soundFlag
                            // 1 and a non-empty soundValue; each failure returns without touching
                            // the counters.
                            NoticeConfig extInfo = noticeInfo.noticeConfig;
                            if (extInfo == null) {
                                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                        "playSound, extInfo is null");
                                return;
                            }
                            if (extInfo.soundFlag != 1) {
                                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                        "playSound, !FLAG_PLAY_VOICE");
                                return;
                            }
                            String soundValue = extInfo.soundValue;
                            if (TextUtils.isEmpty(soundValue)) {
                                LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo",
                                        "playSound, soundValue is empty");
                                return;
                            }

                            LoggerFactory.getTraceLogger().info("MerchantWorkerForLorreZoDaiBo", "playSound, Spokesman.speak");
                            // The model carries the text to speak, the message id, and business
                            // flag and source both set to 1.
                            PushMsgModel model = new PushMsgModel();
                            model.setContent(soundValue);
                            model.setMsgID(noticeInfo.msgId);
                            model.setBizFlag(1);
                            // The model's type is taken from bizData.endTime and its datas from
                            // bizData.startTime; without bizData neither is set.
                            PushTimeRange voiceData = extInfo.bizData;
                            if (voiceData != null) {
                                model.setType(voiceData.endTime);
                                model.setDatas(voiceData.startTime);
                            }
                            model.setBizSource(1);
                            // Returns only after the play call, and the counter updates below run
                            // after it.
                            VoicePlayer.getInstance().syncPlayTransfer(model);
                            LorrezoBehavorTracker.create("koubeidaibo_play").addParam("msgId", noticeInfo.msgId)
                                    .addParam("kbUId", LorreZoDaiBoWorker.getKbUId(noticeInfo)).send();
                            // The long-time counter goes up only when the worker flagged its
                            // permission check as slow; this ratio is what the limit at the top of
                            // the check chain measures.
                            if (laworker.permissionCheckSlow) {
                                laworker.preferences.putLong("sp_kb_daibo_longtime_count",
                                        laworker.preferences.getLong("sp_kb_daibo_longtime_count") + 1L);
                            }
                            // The total counter goes up after every play that got this far,
                            // whether or not the check was slow.
                            laworker.preferences.putLong("sp_kb_daibo_count",
                                    laworker.preferences.getLong("sp_kb_daibo_count") + 1L);
                        } catch (Throwable t) {
                            // Also catches errors from the tracker and from preference writes, so
                            // a failure here skips the counter updates without ending the whole
                            // message.
                            LoggerFactory.getTraceLogger().error("MerchantWorkerForLorreZoDaiBo", "startWork", t);
                        }
                    } else {
                        // A message the worker does not take is handled by the action type in its
                        // push_msg_data JSON, which holds "type", "params" and "ext".
                        String msgID = msgBun.getString("push_msg_key");
                        String msgData = msgBun.getString("push_msg_data");
                        if (LogUtil.canLog(Log.DEBUG)) {
                            LogUtil.LogOut(Log.DEBUG, LOG_TAG, "transtoMsg push_msg_data:" + msgData.toString());
                        }
                        // Used both as the source of the context for the reports and broadcasts
                        // below and for the drill report.
                        PushDrillReporter pushDrillReporter = new PushDrillReporter(this);
                        try {

                            // A JSONException from bad data is caught at the end of this block and
                            // only logged; an unknown type does nothing.
                            JSONObject JSONObject = new JSONObject(msgData);
                            String actionType = JSONObject.optString("type");
                            JSONObject params = JSONObject
                                    .optJSONObject("params");
                            JSONObject ext = JSONObject.optJSONObject("ext");

                            LogUtil.i("handleExtData: actionType=" + actionType);

                            // The type is matched ignoring case, so "StartApp" and "startapp" take
                            // the same branch.
                            if ("startapp".equalsIgnoreCase(actionType)) {

                                // startapp needs a non-empty params object and an ext object; if
                                // either is missing, nothing is sent.
                                if (params == null || params.length() <= 0
                                        || ext == null) {
                                    LogUtil.w("handleExtData: params or ext is null.");
                                    return;
                                }

                                LogUtil.i("onLaunchService: appParams="
                                        + params.toString() + ", appExt="
                                        + ext.toString());

                                // The target app id comes from params.saId; if it is empty,
                                // nothing is broadcast.
                                String appId = params.optString("saId");
                                LogUtil.i("getAppId: appId=" + appId);
                                if (appId != null && appId.length() > 0) {
                                    // A LocalBroadcastManager broadcast reaches only receivers
                                    // registered in this process, and it carries the app id and
                                    // the ext JSON text.
                                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
                                            pushDrillReporter.context);
                                    Intent intent1 = new Intent(
                                            "com.alipay.mobile.push.CMD_TRANSFERD");
                                    intent1.putExtra("push_appId",
                                            appId);
                                    intent1.putExtra("push_ext",
                                            ext.toString());
                                    intent1.setPackage(pushDrillReporter.context.getPackageName());
                                    broadcastManager.sendBroadcast(intent1);

                                    LogUtil.i("onLaunchService: sendBroadcast with action:" + "com.alipay.mobile.push.CMD_TRANSFERD");
                                }

                            } else if ("pushTest".equalsIgnoreCase(actionType)) {
                                // pushTest and resUpdate both need the msg key, because
                                // activeReport is sent under that key.
                                if (msgID == null || msgID.length() <= 0) {
                                    LogUtil.w("handleExtData: pushTest msgKey is null.");
                                    return;
                                }

                                String pushData = "";
                                if (params != null) {
                                    pushData = params.toString();
                                }

                                // The params JSON text is reported when present; otherwise an
                                // empty string.
                                AliPushInterface.activeReport(
                                        pushDrillReporter.context, msgID, pushData);

                                LogUtil.i("handleExtData: pushTest activeReport done.");

                            } else if ("resUpdate"
                                    .equalsIgnoreCase(actionType)) {
                                // resUpdate first reports the msg key with empty data, then
                                // forwards the params.
                                if (msgID == null || msgID.length() <= 0) {
                                    LogUtil.w("handleExtData: resUpdate msgKey is null.");
                                    return;
                                }

                                AliPushInterface.activeReport(
                                        pushDrillReporter.context, msgID, "");

                                LogUtil.i("handleExtData: resUpdate activeReport done.");

                                // Any non-null params becomes at least "{}", so the broadcast
                                // below is skipped only when params is absent.
                                String appData = params != null ? params.toString() : "";
                                LogUtil.i("onResUpdate: appParams=" + appData);
                                if (appData != null && appData.length() > 0) {
                                    Intent intent1 = new Intent(
                                            "com.alipay.mobile.push.CMD_RESUPDATE");
                                    // setPackage restricts this system broadcast to receivers in
                                    // this same package.
                                    intent1.setPackage(pushDrillReporter.context.getPackageName());
                                    intent1.putExtra("push_ext",
                                            appData);
                                    intent1.setPackage(pushDrillReporter.context.getPackageName());
                                    pushDrillReporter.context.sendBroadcast(intent1);

                                    LogUtil.i("onResUpdate: 1 sendBroadcast with action:" + "com.alipay.mobile.push.CMD_RESUPDATE");
                                }
                            } else if ("drill"
                                    .equalsIgnoreCase(actionType)) {
                                // A drill message is passed to the reporter with only its msg key.
                                pushDrillReporter.reportDrill(msgID);
                            }

                        } catch (JSONException e) {
                            LogUtil.printErr(e);
                        }
                    }
                }

            } else if (action.equals(this.getPackageName() + ".push.action.SYNC_PUSH_MESSAGE")) {
                // The sync action needs none of the style routing; the handler gets the raw
                // extras.
                new SyncPushMessageHandler(ctx, intent.getExtras()).handle();
            } else {
                // Actions that match none of the three names are only logged at debug level.
                if (LogUtil.canLog(Log.DEBUG)) {
                    LogUtil.LogOut(Log.DEBUG, LOG_TAG, "onHandleIntent nothing to do!");
                }
            }
        } catch (Exception e) {
            // Catches Exception but not Error; the worker step above has its own Throwable catch.
            LogUtil.printErr(e);
        }
    }
}
