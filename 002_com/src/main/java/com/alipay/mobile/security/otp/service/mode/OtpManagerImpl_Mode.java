/*
 * Chooses and drives a one-time-password code mode for each user and device tid. A concurrent map
 * caches one CodeMode per mode name, and getCurrentMode reads the mode name stored in
 * MODE_SETTING_FILE under "CURRENT_MODE_KEY" + userId + tid and returns the matching instance, so
 * most public calls delegate to whichever mode is stored. initSeed hands work to a background
 * task. initCurrentMode either validates the stored mode data or clears it and runs
 * rpcAndInitMode, which fetches the model over RPC (requestSeed) and persists it (initMode).
 * clearModeData wipes the data of every cached mode, and a tid change triggers it through
 * deleteSeed.
 */
package com.alipay.mobile.security.otp.service.mode;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.security.otp.service.LogAgentUtil;
import com.alipay.mobile.security.otp.service.OtpManagerCommon;
import com.alipay.mobile.security.otp.service.OtpShareStoreMode;
import com.alipay.mobile.security.otp.service.SSDataHelper;
import com.alipay.mobile.security.otp.service.utils.LogUtil;
import com.alipay.mobile.security.otp.service.utils.OtpRpcHelper;
import com.alipay.mobile.security.otp.service.utils.OtpStringUtils;
import com.alipay.mobile.security.otp.service.utils.TidHelper;
import com.alipay.mobilecodec.service.facepay.Face2FacePayRpcService;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class OtpManagerImpl_Mode extends OtpManagerCommon {

    private static final String LOG_TAG = "OtpManagerImpl_Mode";

    /**
     * Keys are mode names ("m0", "m1", "m2", "old", or any unknown name found in storage), and
     * values are CodeMode instances. getCurrentMode adds entries lazily, and the concurrent map
     * lets those inserts happen without extra locking.
     */
    ConcurrentHashMap modes = new ConcurrentHashMap();


    public OtpManagerImpl_Mode() {
        modes.clear();
        LogUtil.info(LOG_TAG, "onCreate");
        // Three modes are created eagerly. The legacy "old" mode is built only on demand by
        // getCurrentMode, because it needs the micro application context.
        modes.put("m0", new CodeMode_0());
        modes.put("m1", new CodeMode_1());
        modes.put("m2", new CodeMode_2());
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public void onTidChanged() {
        checkTidChanged();
    }

    @Override
    public void deleteIndex(String userId, String todoId) {
        CodeMode currentMode = getCurrentMode();
        // While the legacy mode is active, deleting an index does nothing. Otherwise all mode data
        // for the user is wiped.
        if (!(currentMode instanceof CodeMode_0_Old)) {
            clearModeData(userId, todoId);
        }
    }

    @Override
    public void deleteSeed(String todoId) {
        // Unlike deleteIndex, this always clears the data, and it uses the current user id rather
        // than a caller-supplied one.
        clearModeData(getUserId(), todoId);
    }

    @Override
    public String getDynamicOtp(String from, String extraInfo) {
        LogUtil.info(LOG_TAG, "开始生成dynamicId, type = " + from + ", extraInfo = " + extraInfo);
        CodeMode currentMode = getCurrentMode();
        // When a mode exists, it builds the dynamic id from the current user id and tid. The from
        // and extraInfo values are passed through unchanged.
        if (currentMode == null) {
            return null;
        } else {
            return currentMode.getDynamicOtp(getUserId(), getTid(), from, extraInfo);
        }
    }

    @Override
    public String getIndex(String from) {
        String index = null;
        CodeMode currentMode = getCurrentMode();
        String tid = TidHelper.getTid4Location();
        // Here, from is passed to the mode as the user identifier. A missing mode, an empty
        // location tid or an empty from leaves the result null.
        if (currentMode == null || TextUtils.isEmpty(tid) || TextUtils.isEmpty(from)) {
            LogUtil.info(LOG_TAG, "currentCodeMode or tid not exist, codeMode =  " + currentMode + ", tid = " + tid + ", userId = " + from);
        } else {
            index = currentMode.getIndex(from, tid);
            LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "getIndex, index = " + index);
        }
        return index;
    }

    @Override
    public String getOtpNum() {
        String otpNum = null;
        CodeMode currentMode = getCurrentMode();
        if (currentMode != null) {
            // The third argument is passed as null. The result stays null when there is no mode.
            otpNum = currentMode.getOtpNum(getUserId(), getTid(), null);
        }
        LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "getOtpNum, otp = " + otpNum);
        return otpNum;
    }

    @Override
    public Map getOtpSetting() {
        Map result = new HashMap();
        // The stored name is read directly, so an empty setting yields an empty immutable map
        // instead of falling back to the legacy mode as getCurrentMode does.
        String currentMode = OtpShareStoreMode.getString(mContext, "MODE_SETTING_FILE", "CURRENT_MODE_KEY" + getUserId() + TidHelper.getTid4Location());
        if (!TextUtils.isEmpty(currentMode)) {
            result.put(OTP_CURRENT_MODE, currentMode);
            String tid = TidHelper.getTid4Location();
            CodeMode initedMode = getCurrentMode();
            // The mode's own settings are merged after OTP_CURRENT_MODE, so a mode setting under
            // the same key would replace it.
            result.putAll(initedMode.getModeSetting(getUserId(), tid));
        } else {
            result = Collections.emptyMap();
        }
        return result;
    }

    @Override
    public String getSimpleSeed() {
        return "";
    }

    @Override
    public void initSeed() {
        LogUtil.info(LOG_TAG, "initSeed(), method start");
        // The work runs off the calling thread, so this method returns before seeding has
        // finished.
        BackgroundExecutor.execute(new InitSeedTask(this));
        LogUtil.info(LOG_TAG, "initSeed method end");
    }

    final void clearModeData(String userId, String todoId) {
        CodeMode currentMode = getCurrentMode();
        OtpShareStoreMode.putStringContainKey(mContext, "MODE_SETTING_FILE", userId, "");
        Set<Map.Entry> set = modes.entrySet();
        Iterator iterator = set.iterator();
        // Every cached mode is cleaned, not only the active one, so data left by an earlier mode
        // does not outlive a mode switch.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((CodeMode) entry.getValue()).cleanAllData(userId, getTid());
            LogUtil.info(LOG_TAG, "");
        }
        SSDataHelper.clearKeyValues();
        SSDataHelper.clearMode();
        LogAgentUtil.monitor("SE", "DELETE_SEED_AND_INDEX", "kf", "", "kf", "SEDeleteEnd", "", "y");
        LogAgentUtil.logBehavorEvent("osp_cm_model_info_clear", todoId);
    }

    final CodeMode getCurrentMode() {
        // Example: userId "u1" with location tid "t1" reads the key "CURRENT_MODE_KEYu1t1". An
        // empty result falls back to "old".
        String currentMode = OtpShareStoreMode.getString(mContext, "MODE_SETTING_FILE", "CURRENT_MODE_KEY" + getUserId() + TidHelper.getTid4Location());
        if (TextUtils.isEmpty(currentMode)) {
            currentMode = "old";
        }

        CodeMode mode_0;
        CodeMode codeMode = (CodeMode) modes.get(currentMode);
        // Cache-miss path. Example: a stored name "m9" matches no case, so the default branch
        // builds the legacy mode and stores it under "old". The put below also stores it under
        // "m9", so the next call with "m9" hits the cache. Every branch assigns mode_0, so a
        // non-null instance is always returned.
        if (codeMode == null) {
            switch (currentMode) {
                case "m0":
                    mode_0 = new CodeMode_0();
                    modes.put("m0", mode_0);
                    LogUtil.info(LOG_TAG, "CODE_MODE_0 init");
                    break;
                case "m1":
                    mode_0 = new CodeMode_1();
                    modes.put("m1", mode_0);
                    LogUtil.info(LOG_TAG, "CODE_MODE_1 init");
                    break;
                case "m2":
                    mode_0 = new CodeMode_2();
                    modes.put("m2", mode_0);
                    LogUtil.info(LOG_TAG, "CODE_MODE_2 init");
                    break;
                default:
                    mode_0 = new CodeMode_0_Old(getMicroApplicationContext());
                    modes.put("old", mode_0);
                    LogUtil.info(LOG_TAG, "OLD_MODE_0 init");
                    LogUtil.info(LOG_TAG, "unavilable currentMode, currentMode = " + currentMode);
                    break;
            }

            // For known names, this repeats the put from the switch. For unknown names, it adds
            // the alias key that makes the next lookup succeed.
            modes.put(currentMode, mode_0);
            codeMode = mode_0;
        }

        return codeMode;
    }

    final void rpcAndInitMode(String userId, String tid) {
        boolean checkSwitch = true;
        // This is a one-shot bypass. The static flag is cleared on use, so only this call skips
        // the onsitepay check.
        if (OtpManager.SKIP_ONSITEPAY_SWITCH) {
            OtpManager.SKIP_ONSITEPAY_SWITCH = false;
            LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "SKIP_ONSITEPAY_SWITCH == true, pass onsitepaySwitch check ");
        } else {

            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

            // The onsitepay switch is consulted only when the config value is "true", ignoring
            // case. A missing ConfigService or any other value leaves checkSwitch true, so the RPC
            // goes ahead.
            if (configService != null && "true".equalsIgnoreCase(configService.getConfig("OTP_GET_MODE_CHECK_SWITCH"))) {
                LogUtil.info(LOG_TAG, "OTP_GET_MODE_CHECK_SWITCH == true, begin check onsitepay switch");
                checkSwitch = ConfigUtilBiz.getOnsitepaySwitch();
                LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "OTP_GET_MODE_CHECK_SWITCH == true, onsitepay switch = " + checkSwitch);
            } else {
                LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "OTP_GET_MODE_CHECK_SWITCH false or not exist");
            }
        }
        if (checkSwitch) {
            LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "check switch on, begin getModelInfo userId = " + userId + ", tid = " + tid);
            // requestSeed returns null on failure or on a user mismatch, and it has already sent
            // the failure message in those cases. So initMode runs only with a verified result.
            ModelInfoResult result = requestSeed(userId, tid);
            if (result != null) {
                initMode(result);
            }
        } else {
            // With the switch off, seeding is reported as failed and no RPC is made.
            sendSeedInitMessage(false);
            LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "rpcAndInitmode not process , userId = " + userId + ", tid = " + tid);
        }
    }

    /* Re-fetches the model when flagged or when the stored mode data is missing or invalid */
    static void initCurrentMode(OtpManagerImpl_Mode manager, String userId, String tid) {
        // The flag key combines the manager's user id with the location tid, while the RPC below
        // uses the userId and tid parameters.
        String initDeviceFlag = OtpShareStoreMode.getString(manager.mContext, "MODE_SETTING_FILE", "INIT_DEVICE_FLAG" + manager.getUserId() + TidHelper.getTid4Location());
        LogUtil.info(LOG_TAG, "initCurrentMode, initDeviceFlag = " + initDeviceFlag);
        // A "GET_MODEL_NEXT_TIME" flag forces a full refresh. The flag is cleared before the RPC,
        // so it causes at most one forced refresh even if the RPC fails.
        if (StringUtils.equals(initDeviceFlag, "GET_MODEL_NEXT_TIME")) {
            LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "initCurrentMode, GET_MODEL_NEXT_TIME ");
            manager.clearModeData(manager.getUserId(), "osp_cm_update_next_time");
            OtpShareStoreMode.putString(manager.mContext, "MODE_SETTING_FILE", "INIT_DEVICE_FLAG" + manager.getUserId() + TidHelper.getTid4Location(), "");
            manager.rpcAndInitMode(userId, tid);
        } else {
            LogUtil.info(LOG_TAG, "initCurrentMode, no flag, default process check ");
            CodeMode currentMode = manager.getCurrentMode();
            if (currentMode != null) {
                LogUtil.info(LOG_TAG, "initCurrentMode, currentMode = " + currentMode);
                // When the stored data checks out, success is reported without an RPC. A
                // CodeMode_1 is also asked to update its OTP expiry time.
                if (!currentMode.checkData(userId, tid)) {
                    LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "initCurrentMode, checkData fail, begin cleandata and  getModelInfo");
                    manager.clearModeData(manager.getUserId(), "osp_cm_normal");
                    manager.rpcAndInitMode(userId, tid);
                } else {
                    manager.sendSeedInitMessage(true);
                    LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "initCurrentMode, checkData OK");
                    if (currentMode instanceof CodeMode_1) {
                        ((CodeMode_1) currentMode).updateOtpExpiryTime(userId, tid);
                    }
                }
            } else {
                LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "initCurrentMode, no currentMode,begin cleandata and rpcAndInitmode");
                manager.clearModeData(manager.getUserId(), "osp_cm_normal");
                manager.rpcAndInitMode(userId, tid);
            }
        }
    }

    protected Face2FacePayRpcService getFace2FacePayRpcService() {
        try {
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
            // Any failure, including a missing RpcService, is logged and turned into a null
            // return.
            return rpcService.getPBRpcProxy(Face2FacePayRpcService.class);
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, e);
            return null;
        }
    }

    protected ModelInfoResult requestSeed(String userId, String tid) {
        ModelInfoResult modelInfoResultPb = null;
        // Locking on the manager keeps concurrent seed requests from overlapping.
        synchronized (this) {
            LogUtil.debug(LOG_TAG, "requestSeed: ");
            LogUtil.info(LOG_TAG, "请求服务端获取seed");
            modelInfoResultPb = OtpRpcHelper.getModelInfo(this.mContext, userId, tid);
            if (modelInfoResultPb != null && modelInfoResultPb.success) {
                // The response must belong to the requesting user. A mismatch is logged, reported
                // through feedBackLog and a behavior event, and then discarded, so no model for
                // another user is stored.
                if (!TextUtils.equals(modelInfoResultPb.userId, userId)) {
                    LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "getModelInfo new interface check failed uid = " + userId + "rpd-uid = " + modelInfoResultPb.userId);
                    feedBackLog(userId, modelInfoResultPb.userId, modelInfoResultPb.index);
                    sendSeedInitMessage(false);
                    LogAgentUtil.logBehavorEvent("osp_data_is_not_my", "getModelInfo", modelInfoResultPb.userId, userId);
                    modelInfoResultPb = null;
                } else {
                    LogUtil.info(LOG_TAG, "modelInfoResultPb check ok!");
                }
            } else {
                // A null or unsuccessful response also gives a null result and a failure message.
                LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "getModelInfo fail,modelInfoResultPb = " + modelInfoResultPb);
                modelInfoResultPb = null;
                sendSeedInitMessage(false);
            }
        }
        return modelInfoResultPb;
    }

    private boolean initMode(ModelInfoResult result) {
        boolean success = true;
        String userMode = result.model;
        LogUtil.info(LOG_TAG, LogUtil.KEY_BIZ_PREFIX + "initMode, userMode = " + userMode);
        // Only the three known mode names are accepted. Anything else, including null, fails
        // without writing anything.
        if (StringUtils.equals(userMode, "m0") || StringUtils.equals(userMode,
                "m1") || StringUtils.equals(userMode, "m2")) {
            // The mode is written under the returned userId and tid. getCurrentMode reads it back
            // with getUserId() and the location tid, so the new mode is found only when these
            // agree.
            OtpShareStoreMode.putString(mContext, "MODE_SETTING_FILE", "CURRENT_MODE_KEY" + result.userId + result.tid, userMode);
            OtpShareStoreMode.putString(mContext, "MODE_SETTING_FILE", "INTERVAL" + result.userId + result.tid, result.interval);
            CodeMode currentMode = getCurrentMode();
            if (currentMode != null) {
                currentMode.initMode(result);
                if (!skipInitToken()) {
                    Map params = new HashMap();
                    params.put("tid", getTid());
                    params.put("userId", getUserInfo() != null ? getUserInfo().getUserId() : "");
                    APSecuritySdk.getInstance(getMicroApplicationContext().getApplicationContext()).initToken(0, params, null);
                }
                sendSeedInitMessage(success);
                // The monitor log is wrapped so that a logging error cannot change the success
                // already sent. For m2 the batch id is logged; other modes log a formatted seed
                // plus the index.
                try {
                    if (StringUtils.equals(userMode, "m2")) {
                        LogAgentUtil.logBehavorEvent("OTP_MONITOR_INIT_SEED", "UC-FFC-161107-02", result.model, result.algorithm, getTidFormattedStr(oldTid) + "+" + getTidFormattedStr(TidHelper.getTid4Location()), result.batchId);
                    } else {
                        LogAgentUtil.logBehavorEvent("OTP_MONITOR_INIT_SEED", "UC-FFC-161107-02", result.model, result.algorithm, getTidFormattedStr(oldTid) + "+" + getTidFormattedStr(TidHelper.getTid4Location()), OtpStringUtils.stringToFormatStr8(result.seed) + "+" + result.index);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                success = false;
                sendSeedInitMessage(false);
                LogUtil.info(LOG_TAG, "currentCodeMode 为 null");
            }
        } else {
            success = false;
            sendSeedInitMessage(false);
            LogUtil.info(LOG_TAG, "userMode返回不正确" + userMode);
        }
        return success;
    }

    @Override
    public boolean checkTidChanged() {
        // With no logged-in user, or when the skip setting applies, no check is made and false is
        // returned.
        if (getUserInfo() == null) {
            LogUtil.info(LOG_TAG, "checkTidChanged: tid changed! skip because uid==null.");
            return false;
        } else if (skipCheckTid()) {
            return false;
        }
        boolean tidChanged = false;
        String tid = this.getTid();
        // A null oldTid is not counted as a change, and oldTid is updated here only when a change
        // is found.
        if (!TextUtils.equals(this.oldTid, tid) && this.oldTid != null) {
            LogUtil.info(LOG_TAG, "checkTidChanged: tid changed! delete seed and index.");
            tidChanged = true;
            oldTid = tid;

            // Clearing goes through deleteSeed, so every cached mode drops the current user's
            // data, and seeding is then reported as failed.
            deleteSeed("osp_cm_tid_change");
            LogAgentUtil.monitor("OSPTidChanged", "mode", "", "", OtpStringUtils.getTidFormattedStr(oldTid), OtpStringUtils.getTidFormattedStr(tid), getSimpleSeed(), this.getIndex(getUserId()));
            sendSeedInitMessage(false);
        }
        return tidChanged;
    }


    @Override
    public void sendTodoMessage() {
        LogUtil.info(LOG_TAG, "sendTodoMessage() , call initSeed()");
        this.initSeed();
        LogUtil.info(LOG_TAG, "sendTodoMessage() , call initSeed() end");
    }


    @Override
    public void writeAllInfo(String userId) {
        LogUtil.info(LOG_TAG, "writeAllInfo, begin ");
        // This name is read for the userId argument, while initedMode comes from getCurrentMode,
        // which uses getUserId(). Both reads use the location tid.
        String currentMode = OtpShareStoreMode.getString(mContext, "MODE_SETTING_FILE", "CURRENT_MODE_KEY" + userId + TidHelper.getTid4Location());
        CodeMode initedMode = getCurrentMode();
        String tid = TidHelper.getTid4Location();
        LogUtil.info(LOG_TAG, "writeAllInfo, currentMode = " + currentMode + ",userId = " + userId + ", tid = " + tid);
        // A missing mode, an empty userId or an empty tid stops the method before anything is
        // written.
        if (initedMode == null || TextUtils.isEmpty(userId) || TextUtils.isEmpty(tid)) {
            LogUtil.info(LOG_TAG, "writeAllInfo fail , params not correct ");
            return;
        } else {
            // The stored mode name goes under "m_cm" first, and then the mode writes its own data
            // for this user and tid.
            SSDataHelper.writeSingle("m_cm", currentMode);
            initedMode.writeStandaloneDate(userId, tid);
        }

    }


}
