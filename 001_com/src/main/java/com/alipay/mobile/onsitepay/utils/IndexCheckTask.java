/*
 * Detects face-pay indexes shared by different accounts on the device and, when it finds one,
 * reports all indexes and deletes the index of every account. It reads the current login user from
 * AccountService, honours the SKIP_CHECK_INDEX config switch, and marks that user as checked in
 * PrefCache before scanning, so the check runs at most once per user. For each account it fetches
 * the stored index through IndexPatch.getFacePayIndex and records index to uid in a map; the first
 * index found for two different uids triggers cleanup. IndexPatch.startIndexCheck runs it on
 * BackgroundExecutor, and exceptions are caught and logged inside run.
 */
package com.alipay.mobile.onsitepay.utils;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.security.otp.OtpManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The index patch task.
 *
 */
final class IndexCheckTask implements Runnable {
    /**
     * The context of parent.
     */
    final MicroApplicationContext context;

    /**
     * Constructor.
     *
     * @param context The context of parent.
     */
    IndexCheckTask(MicroApplicationContext context) {
        // The context supplies the AccountService lookup and the application context for
        // preference reads and writes.
        this.context = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Maps each index to the first uid seen with it, so a later uid with the same index can be
        // detected.
        Map<String, String> hashStore = new HashMap<String, String>();
        String currentUserId = null;
        try {
            // check if has login user.
            AccountService accountService = (AccountService) this.context
                    .getExtServiceByInterface(AccountService.class.getName());
            // A null accountService throws here, and the outer catch logs it.
            currentUserId = accountService.getCurrentLoginUserId();
            // With no login user nothing is done and no checked flag is written, so a later run
            // can still check.
            if (TextUtils.isEmpty(currentUserId)) {
                return;
            }

            // only invoke once for each login user
            String skipCheck = ConfigUtilBiz.getConfigFromConfigServer("SKIP_CHECK_INDEX");
            // The switch is tested before the flag is written, so users skipped while it is on are
            // still checked once it is turned off.
            if ("true".equals(skipCheck)) {
                LoggerFactory.getTraceLogger().debug("IndexPatch", "SKIP_CHECK_INDEX is true, skip");
                return;
            }
            // The per-user flag lives under currentUserId + "newFacePayOtpSharedDataStore" in a
            // preference file of the same name; the value "true" means already checked.
            String needcheck = PrefCache.getString4(this.context.getApplicationContext(), currentUserId
                    + "newFacePayOtpSharedDataStore", "newFacePayOtpSharedDataStore");
            if ("true".equals(needcheck)) {
                LoggerFactory.getTraceLogger().debug("IndexPatch", "already checked, skip");
                return;
            }
            // The flag is written before scanning, so a failure later in this run does not cause
            // the check to repeat for this user.
            PrefCache.putString2(this.context.getApplicationContext(), currentUserId + "newFacePayOtpSharedDataStore",
                    "true", "newFacePayOtpSharedDataStore");
            LoggerFactory.getTraceLogger().debug("IndexPatch", "set checked");

            // begin to check the index
            final List<UserInfo> allAccount = accountService.queryAccountList();
            // A null list ends the run, but the user stays marked as checked.
            if (null == allAccount) {
                LoggerFactory.getTraceLogger().debug("IndexPatch", "get all account, return null");
                return;
            }
            LoggerFactory.getTraceLogger().debug("IndexPatch", "get all account (" + allAccount.size() + ")");
            boolean needCleanIndex = false;
            for (UserInfo userInfo : allAccount) {
                final String uid = userInfo.getUserId();
                // Accounts without a uid cannot have an index looked up, so they are skipped.
                if (TextUtils.isEmpty(uid)) {
                    LoggerFactory.getTraceLogger().debug("IndexPatch", "get uid null");
                    continue;
                }

                // check index get
                final String index = IndexPatch.getFacePayIndex(uid, this.context.getApplicationContext());
                if (TextUtils.isEmpty(index)) {
                    LoggerFactory.getTraceLogger().debug("IndexPatch", "get index null");
                    continue;
                }

                // Same index mapping to different uid, blur index occurs, need to clean index.
                LoggerFactory.getTraceLogger().debug("IndexPatch",
                        String.format("get uid %s, index %s", uid, index));
                // For example, if accounts A and B both map to index "x", A is stored first; at B
                // the map holds x to A, which is not B, so cleanup is needed. The same uid listed
                // twice with the same index does not trigger cleanup.
                if (hashStore.containsKey(index) && !uid.equals(hashStore.get(index))) {
                    needCleanIndex = true;
                    LoggerFactory.getTraceLogger().debug("IndexPatch",
                            String.format("index %s, both for %s and %s", index, uid, hashStore.get(index)));
                    // The scan stops at the first conflict, since one conflict is enough to clean
                    // every index.
                    break;
                }
                LoggerFactory.getTraceLogger().debug("IndexPatch", "add into map for later check");
                hashStore.put(index, uid);
            }

            // Without a conflict, no report is sent and nothing is deleted.
            if (!needCleanIndex) {
                LoggerFactory.getTraceLogger().debug("IndexPatch", "NOT need clean up.");
                return;
            }

            // join the index info into one big string.
            LoggerFactory.getTraceLogger().debug("IndexPatch", "need clean up, remove all index");
            // Reporting and deletion sit in separate try blocks, so a failure while building the
            // report does not stop the deletion.
            try {
                String indexInfos = "";
                for (UserInfo userInfo : allAccount) {
                    // Every account is included, even one with a null uid, for which
                    // getFacePayIndex returns null and the text shows "null"; two accounts give
                    // "##uid=A,index=x####uid=B,index=x##".
                    String str = String.format("##uid=%s,index=%s##", userInfo.getUserId(),
                            IndexPatch.getFacePayIndex(userInfo.getUserId(), this.context.getApplicationContext()));
                    indexInfos = indexInfos + str;
                }

                // log the app report
                BehaviorTracker.logClickWithLevel("UC-FFC-160304-07", "indexPatched", "-", currentUserId,
                        indexInfos, 1);
            } catch (Exception iie) {
                LoggerFactory.getTraceLogger().debug("IndexPatch", iie.toString());
            }

            // delete the index
            try {
                // OtpManager is looked up from the global AlipayApplication context, not from this
                // task's context.
                OtpManager otpManager = (OtpManager) AlipayApplication.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(OtpManager.class.getName());
                for (UserInfo userInfo : allAccount) {
                    String uid = userInfo.getUserId();
                    if (TextUtils.isEmpty(uid)) {
                        continue;
                    }

                    LoggerFactory.getTraceLogger().debug("IndexPatch", "delete index for " + uid);
                    // Deletion covers every account with a uid, not only the ones whose indexes
                    // collided.
                    otpManager.deleteIndex(uid);
                }
            } catch (Exception oie) {
                // A deletion failure stops the remaining deletions but is only logged as a
                // warning.
                LoggerFactory.getTraceLogger().warn("IndexPatch", oie);
            }
        } catch (Exception e) {
            // Catches any failure from the account lookup onward, so exceptions do not leave run
            // on the background thread.
            LoggerFactory.getTraceLogger().warn("IndexPatch", e);
        }
    }
}
