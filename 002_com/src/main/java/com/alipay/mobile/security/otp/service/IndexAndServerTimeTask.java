/*
 * Fetches the server time and a per-user index over the device RPC facade, then stores the
 * server-minus-local clock offset and the index once the response's user id matches the signed-in
 * user. The task reads the tid and user info from the shared manager. If either is missing, or the
 * RPC throws, it logs and returns. On a match it writes the offset to three stores, stores the
 * index, may initialise the token, and sends monitor logs and a positive seed-init message. On a
 * user mismatch it stores nothing and sends a feedback log instead.
 */
package com.alipay.mobile.security.otp.service;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.otp.rpc.GetIndexAndServerTimeRes2;
import com.alipay.mobilesecurity.core.model.authcenter.GetIndexAndServerTimeReq;

final class IndexAndServerTimeTask implements Runnable {
    final OtpManagerImpl manager;

    IndexAndServerTimeTask(OtpManagerImpl otpManagerImpl) {
        this.manager = otpManagerImpl;
    }

    public final void run() {
        String tid = this.manager.getTid();
        // A null or empty tid ends the task before any request is built, because the tid goes into
        // both the request and the stored index key.
        if (tid == null || tid.length() == 0) {
            this.manager.logMessage("tid is null");
            return;
        }
        GetIndexAndServerTimeReq getIndexAndServerTimeReq = new GetIndexAndServerTimeReq();
        // The logon id for the request comes from the user info, so without it no request is sent.
        if (this.manager.getUserInfo() == null) {
            this.manager.logMessage("\u8bf7\u6c42\u670d\u52a1\u5668Index\u548c\u65f6\u95f4\u5f02\u5e38 logonId is  null ");
            return;
        }
        getIndexAndServerTimeReq.setLogonId(this.manager.getUserInfo().getLogonId());
        getIndexAndServerTimeReq.setTid(tid);
        GetIndexAndServerTimeRes2 getIndexAndServerTime2;
        try {
            getIndexAndServerTime2 = this.manager.getMobileDeviceFacade2().getIndexAndServerTime2(getIndexAndServerTimeReq);
        } catch (RpcException e) {
            this.manager.logMessage("\u8bf7\u6c42\u670d\u52a1\u5668Index\u548c\u65f6\u95f4\u5f02\u5e38:" + e.toString());
            LoggerFactory.getTraceLogger().error("AppOtp", e);
            return;
        }
        // The server time must be present because it is parsed into a number below.
        if (getIndexAndServerTime2 != null && getIndexAndServerTime2.isSuccess() && getIndexAndServerTime2.getServerTime() != null) {
            GetIndexAndServerTimeRes2 res = getIndexAndServerTime2;
            String userId = this.manager.getUserInfo().getUserId();
            // TextUtils.equals counts two nulls as equal, so a null local user id passes against a
            // null response user id.
            if (TextUtils.equals(userId, res.getUserId())) {
                this.manager.logMessage("getIndexAndServerTime2 new interface check ok");
                try {
                    // server time minus local time, in seconds
                    long parseLong = Long.parseLong(res.getServerTime()) - (System.currentTimeMillis() / 1000);
                    // Example: a server time of "1700000100" with a local clock of 1700000000123
                    // ms gives 1700000100 - 1700000000 = 100, stored as "100". The same offset
                    // goes under "timedeff" in two share stores and as "serverTimeDiff" in the
                    // deviceLock preferences, where commit() writes synchronously.
                    OtpShareStore.putString(this.manager.mContext, "timedeff", String.valueOf(parseLong), "newFacePayOtpSharedDataStore");
                    OtpShareStore.putString(this.manager.mContext, "timedeff", String.valueOf(parseLong), OtpManager.OTP_FREEWIFI + "_" + "new");
                    this.manager.mContext.getSharedPreferences("deviceLock", Context.MODE_PRIVATE).edit().putString("serverTimeDiff", String.valueOf(parseLong)).commit();
                    // The index key joins the user id and the tid with "+", so each user and tid
                    // pair gets its own slot.
                    OtpShareStore.putString(this.manager.mContext, userId + "+" + tid, res.getIndex(), "newFacePayOtpSharedDataStore");
                    // The token is initialised only when skipInitToken returns false.
                    if (!OtpManagerCommon.skipInitToken()) {
                        this.manager.initToken();
                    }
                    LogAgentUtil.monitor("OTP_MONITOR_INIT_INDEX", "UC-FFC-161107-03", "", "", OtpManagerCommon.getTidFormattedStr(this.manager.oldTid), OtpManagerCommon.getTidFormattedStr(tid), this.manager.getSimpleSeed(), this.manager.getIndex(userId));
                    this.manager.logMessage("\u5df2\u7ecf\u66f4\u65b0 index:" + res.getIndex() + " serviceTime:" + res.getServerTime());
                    // The positive seed-init message is sent only after every write above has
                    // finished without an exception; on an exception it is skipped and the error
                    // is logged.
                    this.manager.sendSeedInitMessage(true);
                } catch (Exception e2) {
                    this.manager.logMessage("initDeviceRes\u5f02\u5e38");
                    LoggerFactory.getTraceLogger().error("AppOtp", e2);
                }
                // The offset is recomputed from a fresh clock read, so it can differ from the
                // stored value by a second. The local time is logged in milliseconds while the
                // offset is in seconds.
                LogAgentUtil.monitor("SE", "INIT_INDEX", "kf", "\u767b\u5f55\u66f4\u65b0\uff1atimeDiff=" + (Long.parseLong(res.getServerTime()) - (System.currentTimeMillis() / 1000)) + " serverTime=" + res.getServerTime() + " localTime=" + System.currentTimeMillis(), "kf", "SEEncryptEnd", "", "y");
                return;
            }
            // On a mismatch nothing is stored, and feedBackLog receives both user ids and the
            // index read straight from the response field.
            this.manager.logMessage(String.format("getIndexAndServerTime2 new interface check failed [%s]--[%s]", new Object[]{userId, res.getUserId()}));
            this.manager.feedBackLog(userId, res.getUserId(), res.index);
            return;
        }
        // Reached when the response is null, not successful, or has no server time.
        this.manager.logMessage("getIndexAndServerTimeRes is null");
    }
}
