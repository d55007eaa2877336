package com.alipay.mobile.security.otp.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.otp.rpc.InitDeviceRes2;
import com.alipay.mobile.otp.rpc.MobileDeviceFacade2;
import com.alipay.mobile.security.otp.service.utils.GenerateOtpHelper;
import com.alipay.mobile.security.otp.service.utils.HexUtil;
import com.alipay.mobile.security.otp.service.utils.OtpStringUtils;
import com.alipay.mobilesecurity.core.model.mobiletoken.MobileTokenReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * The first bar code OTP manager. The seed is kept per tid and the index per user and tid
 * (userId + "+" + tid) in the shared OTP store, with the code interval ("interval") and the server
 * time offset ("timedeff"). Codes are made from the seed, the interval and the server time.
 */
public class OtpManagerImpl extends OtpManagerCommon {

    /** Interval in seconds when none is stored. */
    private static final long DEFAULT_INTERVAL = 30;

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    public MobileDeviceFacade2 getMobileDeviceFacade2() {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        return rpcService.getRpcProxy(MobileDeviceFacade2.class);
    }

    /**
     * The seed of tid; the new store wins, the legacy store is read only when the new one has none.
     */
    private String getSeed(String tid) {
        if (TextUtils.isEmpty(tid)) {
            return null;
        }
        String seed = OtpShareStore.getString(mContext, tid, OtpShareStore.SETTING_INFOS_NEW);
        if (TextUtils.isEmpty(seed)) {
            seed = OtpShareStore.getString(mContext, tid, OtpShareStore.SETTING_INFOS);
        }
        return seed;
    }

    /**
     * The stored interval; a missing, unreadable or reset ("0") value gives 30 seconds.
     */
    private long getInterval() {
        String intervalStr = OtpShareStore.getString(mContext, "interval", OtpShareStore.SETTING_INFOS_NEW);
        long interval = DEFAULT_INTERVAL;
        if (!TextUtils.isEmpty(intervalStr)) {
            try {
                interval = Long.parseLong(intervalStr);
            } catch (NumberFormatException e) {
                logMessage("interval is not a number: " + intervalStr);
            }
        }
        return interval > 0 ? interval : DEFAULT_INTERVAL;
    }

    @Override
    public void initSeed() {
        // Returns at once; InitSeedTask asks the server only when a seed or the index is missing.
        BackgroundExecutor.execute(new InitSeedTask(this));
    }

    /** Fetches the index and the server time again, keeping the seed. */
    public void initIndex() {
        BackgroundExecutor.execute(new IndexAndServerTimeTask(this));
    }

    /**
     * Asks the server for a seed of tid and stores seed, index, interval and time offset. The
     * result must name the signed-in user, or nothing is stored. Every outcome is broadcast.
     */
    synchronized void requestSeed(String tid) {
        logMessage("requestSeed");
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            logMessage("requestSeed: user info is null");
            sendSeedInitMessage(false);
            return;
        }
        MobileTokenReq req = new MobileTokenReq();
        req.setLogonId(userInfo.getLogonId());
        req.setTid(tid);
        MspDeviceInfoBean di = getMspDeviceInfoBean();
        if (di != null) {
            req.setImei(di.getImei());
            req.setImsi(di.getImsi());
        }
        InitDeviceRes2 res = null;
        try {
            res = getMobileDeviceFacade2().initDevice2(req);
        } catch (RpcException e) {
            logMessage("initDevice2 failed: " + e);
            LoggerFactory.getTraceLogger().error("AppOtp", e);
        }
        if (res == null || !res.isSuccess() || TextUtils.isEmpty(res.getSeed()) || TextUtils.isEmpty(res.getIndex())) {
            logMessage("initDevice2 gave no seed: " + res);
            sendSeedInitMessage(false);
            return;
        }
        String userId = userInfo.getUserId();
        if (!TextUtils.equals(userId, res.getUserId())) {
            logMessage(String.format("initDevice2 check failed [%s]--[%s]", new Object[]{userId, res.getUserId()}));
            feedBackLog(userId, res.getUserId(), res.getIndex());
            sendSeedInitMessage(false);
            return;
        }
        OtpShareStore.putString(mContext, tid, res.getSeed(), OtpShareStore.SETTING_INFOS_NEW);
        OtpShareStore.putString(mContext, userId + "+" + tid, res.getIndex(), OtpShareStore.SETTING_INFOS_NEW);
        if (!TextUtils.isEmpty(res.getInterval())) {
            OtpShareStore.putString(mContext, "interval", res.getInterval(), OtpShareStore.SETTING_INFOS_NEW);
        }
        if (!TextUtils.isEmpty(res.getServerTime())) {
            try {
                // server time minus local time, in seconds, as IndexAndServerTimeTask stores it
                String timeDiff = String.valueOf(Long.parseLong(res.getServerTime()) - (System.currentTimeMillis() / 1000));
                OtpShareStore.putString(mContext, "timedeff", timeDiff, OtpShareStore.SETTING_INFOS_NEW);
                mContext.getSharedPreferences(TIME_SP_FILE, Context.MODE_PRIVATE).edit().putString(SERVER_TIME_DIFF, timeDiff).commit();
            } catch (NumberFormatException e) {
                logMessage("serverTime is not a number: " + res.getServerTime());
            }
        }
        // From now on a different tid counts as a change (see checkTidChanged).
        oldTid = tid;
        if (!skipInitToken()) {
            initToken();
        }
        sendSeedInitMessage(true);
    }

    /**
     * Hands the seed, index and time offset to the stand-alone store, from which codes are made
     * without this service.
     */
    public void initToken() {
        writeAllInfo(getUserId());
    }

    @Override
    public void writeAllInfo(String uid) {
        String tid = getTid();
        String seed = getSeed(tid);
        String index = getIndex(uid);
        // Nothing is written without a seed and an index.
        if (TextUtils.isEmpty(seed) || TextUtils.isEmpty(index)) {
            logMessage("writeAllInfo: no seed or index");
            return;
        }
        SSDataHelper.clearKeyValues();
        String seedBase64 = Base64.encodeToString(HexUtil.hexStrToByteArray(seed), 0);
        SSDataHelper.write(seedBase64, index, getServerTimeDiff(), String.valueOf(getInterval()));
        SSDataHelper.writeSingle(SSDataHelper.KEY_ALGORITEM, "0");
    }

    @Override
    public String getSimpleSeed() {
        // Masked, for logs only.
        return OtpStringUtils.stringToFormatStr8(getSeed(getTid()));
    }

    /**
     * Blanks the seed of the current tid in both stores; uid plays no part, the seed is per tid.
     */
    @Override
    public void deleteSeed(String uid) {
        String tid = getTid();
        if (tid != null) {
            logMessage("deleteSeed");
            OtpShareStore.putString(mContext, tid, "", OtpShareStore.SETTING_INFOS_NEW);
            OtpShareStore.putString(mContext, tid, "", OtpShareStore.SETTING_INFOS);
        }
    }

    /**
     * The index of uid on the current tid, or null when there is none.
     */
    @Override
    public String getIndex(String uid) {
        String tid = getTid();
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(tid)) {
            return null;
        }
        String index = OtpShareStore.getString(mContext, uid + "+" + tid, OtpShareStore.SETTING_INFOS_NEW);
        return TextUtils.isEmpty(index) ? null : index;
    }

    @Override
    public String getOtpNum() {
        return getOtpNum(null);
    }

    /**
     * The 6-digit code of this time step, or null without a tid or a seed. A non-empty extraInfo
     * is mixed into the seed.
     */
    public String getOtpNum(String extraInfo) {
        String tid = getTid();
        String seed = getSeed(tid);
        if (TextUtils.isEmpty(seed)) {
            logMessage("getOtpNum: no seed");
            return null;
        }
        return GenerateOtpHelper.getOtp(mContext, seed, getInterval(), false, extraInfo, "old");
    }

    /**
     * The code to show for otpType (bar code or sound): the index and the current code, or null
     * when either is missing.
     */
    @Override
    public String getDynamicOtp(String otpType, String extraInfo) {
        checkTidChanged();
        String otpNum = getOtpNum(extraInfo);
        if (TextUtils.isEmpty(otpNum)) {
            logMessage("getDynamicOtp: no otp");
            return null;
        }
        String userId = getUserId();
        String index = getIndex(userId);
        if (TextUtils.isEmpty(index)) {
            logMessage("getDynamicOtp: no index");
            return null;
        }
        String dynamicId = GenerateOtpHelper.genDynamicId(otpType, otpNum, index, "old");
        monitorDynamicId(getTid(), userId, dynamicId);
        return dynamicId;
    }

    void monitorDynamicId(String tid, String userId, String dynamicId) {
        BackgroundExecutor.execute(new MonitorDynamicIdTask(this, tid, userId, dynamicId));
    }

    @Override
    public Map getOtpSetting() {
        Map map = new HashMap();
        String seed = getSeed(getTid());
        if (!TextUtils.isEmpty(seed)) {
            // Only the MD5 of the seed leaves this class.
            map.put(OTP_SEEDMD5, MD5Util.encrypt(seed));
        }
        String index = getIndex(getUserId());
        if (!TextUtils.isEmpty(index)) {
            map.put(OTP_INDEX, index);
        }
        return map;
    }

    @Override
    public void onTidChanged() {
        checkTidChanged();
    }

    @Override
    public void sendTodoMessage() {
        BackgroundExecutor.execute(new SendTodoTask(this));
    }
}
