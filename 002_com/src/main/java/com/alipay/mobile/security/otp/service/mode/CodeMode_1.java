/*
 * Keeps one user and terminal's mode-1 OTP material in the shared store file MODE_1_SETTING_FILE,
 * under keys built as a name plus userId plus tId. initMode saves the seed and index twice: once
 * under a freshly generated key (the GM copies) and once through SG encryption. On read, the
 * stored ALGORITHM value decides which copy decryptByGMSG is given. The expiry check guards reads
 * of the index and of OTP codes, and it wipes the account's data once the time has passed. A
 * dynamic code is built from an OTP number and the index, and the expiry time is renewed by an RPC
 * run on a background thread.
 */
package com.alipay.mobile.security.otp.service.mode;

import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.security.otp.service.LogAgentUtil;
import com.alipay.mobile.security.otp.service.OtpShareStoreMode;
import com.alipay.mobile.security.otp.service.SSDataHelper;
import com.alipay.mobile.security.otp.service.utils.EncryptDecryptHelper;
import com.alipay.mobile.security.otp.service.utils.GenerateOtpHelper;
import com.alipay.mobile.security.otp.service.utils.HexUtil;
import com.alipay.mobile.security.otp.service.utils.LogUtil;
import com.alipay.mobile.security.otp.service.utils.OtpRpcHelper;
import com.alipay.mobile.security.otp.service.utils.OtpServiceHelper;
import com.alipay.mobile.security.otp.service.utils.OtpStringUtils;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoResult;
import com.alipay.mobilecodec.service.facepay.model.pb.UpdateOtpExpiryResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

public class CodeMode_1 extends CodeMode {

    /**
     * Every entry in this file ends in userId + tId, so one file can hold several accounts side by
     * side.
     */
    public static final String MODE_1_SETTING_FILE = "MODE_1_SETTING_FILE";

    /**
     * A read here can have a side effect: when the check fails it also deletes the stored data.
     */
    private boolean isExpiryValid(String userId, String tId) {
        String expiryTimeStr = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "EXPIRY_TIME" + userId + tId);
        // The expiry counts as invalid when it is missing, is the literal string "null", or lies
        // before the current server time, e.g. stored 1000 with server time 1500 gives 1500 >
        // 1000, so cleanAllData runs; a non-numeric value makes Long.valueOf throw.
        if (TextUtils.isEmpty(expiryTimeStr) || TextUtils.equals("null", expiryTimeStr) || GenerateOtpHelper.getServerTimeMayOffline() > Long.valueOf(expiryTimeStr)) {
            cleanAllData(userId, tId);
            return false;
        }
        return true;
    }

    /**
     * The GM copy and its key are read only when ALGORITHM selects GM storage; otherwise nulls are
     * passed, and decryptByGMSG works from the SG copy and the flag. Unlike getIndex, this does no
     * expiry check.
     */
    final String getSeed(String userId, String tId) {
        boolean isUseGMStore = isUseGMStore(userId, tId);
        LogUtil.info("CodeMode_1", "getSeed, useGM = " + isUseGMStore);
        String key = null, seedByGM = null;
        if (isUseGMStore) {
            key = getKey(userId, tId);
            seedByGM = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "SEEDGM" + userId + tId);
        }
        String seedBySG = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "SEEDSG" + userId + tId);
        return EncryptDecryptHelper.decryptByGMSG(seedByGM, isUseGMStore, key, seedBySG);
    }

    /**
     * Reads the same ALGORITHM entry as isUseGMStore, but decides the OTP generation algorithm
     * rather than which stored copy to decrypt.
     */
    private boolean isUseGMOtp(String userId, String tId) {
        String algorithm = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "ALGORITHM" + userId + tId);
        LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "M1 algorithm = " + algorithm);
        return useGMOtp(algorithm);
    }

    private boolean isUseGMStore(String userId, String tId) {
        String algorithm = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "ALGORITHM" + userId + tId);
        return useGMStore(algorithm);
    }

    /**
     * The GM key is itself stored SG-encrypted; an empty entry gives null without calling
     * decryptBySG.
     */
    private String getKey(String userId, String tId) {
        String keyBySG = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "KEY" + userId + tId);
        return TextUtils.isEmpty(keyBySG) ? null : EncryptDecryptHelper.decryptBySG(keyBySG);
    }

    @Override
    public String getIndex(final String userId, final String tId) {
        String iIndex = null;
        // An expired or missing expiry gives null, and by then isExpiryValid has already cleared
        // the account's data.
        if (isExpiryValid(userId, tId)) {
            String key = null, indexByGM = null;
            boolean isUseGMStore = isUseGMStore(userId, tId);
            if (isUseGMStore) {
                key = getKey(userId, tId);
                indexByGM = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "INDEXGM" + userId + tId);
            }
            String indexBySG = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "INDEXSG" + userId + tId);
            iIndex = EncryptDecryptHelper.decryptByGMSG(indexByGM, isUseGMStore, key, indexBySG);
        }
        return iIndex;
    }

    @Override
    public String getDynamicOtp(String userId, String tId, String type, String extraInfo) {
        LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "开始获取dynamicId, userId = " + userId + ", type = " + type + ", extraInfo = " + extraInfo);
        // The OTP number is fetched first and runs its own expiry check, so an expired account
        // returns null here before the index is read.
        String otpNum = getOtpNum(userId, tId, extraInfo);
        if (TextUtils.isEmpty(otpNum)) {
            LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "获取otp动态数据otpNum失败,otpNum = " + otpNum);
            return null;
        }
        LogUtil.info("CodeMode_1", "获取otp动态数据 otpNum=" + OtpStringUtils.stringToFormatStr4(otpNum));

        String myIndex = getIndex(userId, tId);
        if (TextUtils.isEmpty(myIndex)) {
            LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "获取myIndex失败,myIndex = " + myIndex);
            return null;
        }
        LogUtil.info("CodeMode_1", "获取otp动态数据 myIndex=" + OtpStringUtils.stringToFormatStr8(myIndex));

        // The "m1" tag tells the helper which mode produced the code.
        String dynamicId = GenerateOtpHelper.genDynamicId(type, otpNum, myIndex, "m1");

        LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "获取dynamicId dynamicId=" + OtpStringUtils.stringToFormatStr8(dynamicId));

        return dynamicId;
    }

    @Override
    public Map getModeSetting(String userId, String tId) {
        Map map = new HashMap();
        String algorithm = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "ALGORITHM" + userId + tId);
        if (!TextUtils.isEmpty(algorithm)) {
            map.put(OtpManager.OTP_ALGORITHM, algorithm);
        }

        // The seed is never exposed, only its MD5 digest. It is read before getIndex, whose expiry
        // check may clear data, and the expiry entry is read after that check.
        String seed = getSeed(userId, tId);
        if (!TextUtils.isEmpty(seed)) {
            map.put(OtpManager.OTP_SEEDMD5, MD5Util.encrypt(seed));
        }

        String index = getIndex(userId, tId);
        if (!TextUtils.isEmpty(index)) {
            map.put(OtpManager.OTP_INDEX, index);
        }

        String expiryTime = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "EXPIRY_TIME" + userId + tId);
        if (!TextUtils.isEmpty(expiryTime)) {
            map.put(OtpManager.OTP_EXPIRYTIME, expiryTime);
        }
        return map;
    }

    @Override
    public void cleanAllData(String userId, String tId) {
        LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "CodeMode_1, cleanAllData");
        try {
            // The seed is read before the data is cleared so that the deletion log can include it.
            // A logging failure is caught so the clearing below still runs.
            String seed = getSeed(userId, tId);
            LogAgentUtil.logCannotUseBizDEL("m1", "", seed, tId, GenerateOtpHelper.getServerTimeDiff());
        } catch (Exception e) {
            LogUtil.error("CodeMode_1", "m1, logCannotUseError", e);
        }
        // Only userId and an empty value are passed, so tId plays no part in choosing what gets
        // cleared.
        OtpShareStoreMode.putStringContainKey(context, MODE_1_SETTING_FILE, userId, "");
    }

    @Override
    public boolean checkData(String userId, String tId) {
        // An expired account clears itself inside getIndex, and an empty index or seed leads to a
        // second cleanAllData before returning false.
        String index = getIndex(userId, tId);
        String seed = getSeed(userId, tId);
        if (TextUtils.isEmpty(index) || TextUtils.isEmpty(seed)) {
            cleanAllData(userId, tId);
            return false;
        }
        return true;
    }

    @Override
    public boolean initMode(final ModelInfoResult initModelResult) {

        // Seed, index and expiryTime must all be present, or nothing is written.
        if (StringUtils.isEmpty(initModelResult.seed) || StringUtils.isEmpty(initModelResult.index) || initModelResult.expiryTime == null) {
            LogUtil.error("CodeMode_1", "seed或index为null, seed = " + initModelResult.seed + ", index = " + initModelResult.index + " , expiryTime  = " + initModelResult.expiryTime);
            return false;
        }

        // The entries are collected into one map so they are stored in one batch; both times are
        // stored as epoch milliseconds from getTime().
        Map map = new HashMap();

        //过期时间
        map.put("EXPIRY_TIME" + initModelResult.userId + initModelResult.tid, String.valueOf(initModelResult.expiryTime.getTime()));

        //服务端建议更新时间
        map.put("SUGGEST_UPDATETIME" + initModelResult.userId + initModelResult.tid, String.valueOf(initModelResult.suggestUpdateTime.getTime()));

        //获取密钥
        String key = EncryptDecryptHelper.getKey();
        // A new key is generated on each initialisation and stored only in SG-encrypted form; it
        // is the key that later decrypts the GM copies.
        map.put("KEY" + initModelResult.userId + initModelResult.tid, EncryptDecryptHelper.encryptBySG(key));
        //保存到gm中
        map.put("SEEDGM" + initModelResult.userId + initModelResult.tid, EncryptDecryptHelper.encryptByGM(initModelResult.seed, key));
        // The seed and index are written as GM copies whatever the algorithm is; on read,
        // ALGORITHM decides whether these copies are used.
        map.put("INDEXGM" + initModelResult.userId + initModelResult.tid, EncryptDecryptHelper.encryptByGM(initModelResult.index, key));


        map.put("ALGORITHM" + initModelResult.userId + initModelResult.tid, initModelResult.algorithm);

        // The SG copies are always written as well, so a read that does not use GM storage still
        // finds data.
        map.put("SEEDSG" + initModelResult.userId + initModelResult.tid, EncryptDecryptHelper.encryptBySG(initModelResult.seed));
        map.put("INDEXSG" + initModelResult.userId + initModelResult.tid, EncryptDecryptHelper.encryptBySG(initModelResult.index));
        // One batch write stores all entries for this account at once.
        OtpShareStoreMode.putStringBatch(context, MODE_1_SETTING_FILE, map);
        LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "M1  algorithm = " + initModelResult.algorithm);
        LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "M1 initMode end ");
        return true;
    }

    @Override
    public String getOtpNum(String userId, String tId, String extraInfo) {
        LogUtil.info("CodeMode_1", "开始生成6位OTP码, userId = " + userId + ", extraInfo = " + extraInfo);
        // Both ids are part of every stored key, so a missing one is logged and null is returned.
        if (StringUtils.isEmpty(tId) || StringUtils.isEmpty(userId)) {
            LogAgentUtil.logGetOtp("m1", "N", "noTidUid getOtpNum", "tid", tId, "uid", userId, "extraInfo", extraInfo);
            return null;
        }

        // An expired account has already been cleared by this check.
        if (!isExpiryValid(userId, tId)) {
            return null;
        }

        String decryptSeed = getSeed(userId, tId);
        if (decryptSeed == null) {
            LogAgentUtil.logGetOtp("m1", "N", "no decryptSeed seed getOtpNum", "tid", tId, "uid", userId, "extraInfo", extraInfo);
            LogUtil.info("CodeMode_1", "seed获取失败,为null");
            return null;
        }
        // The interval comes from getInterval and the GM flag from the stored algorithm; both go
        // to GenerateOtpHelper together with the decrypted seed.
        boolean isGM = isUseGMOtp(userId, tId);
        String otpNum = GenerateOtpHelper.getOtp(context, decryptSeed, getInterval(userId, tId), isGM, extraInfo, "m1");
        LogUtil.info("CodeMode_1", "getOtpNum ,otpNum = " + (TextUtils.isEmpty(otpNum) ? otpNum : OtpStringUtils.stringToFormatStr4(otpNum)));
        LogAgentUtil.logGetOtp("m1", "Y", isGM + " getOtpNum", "otpNum", TextUtils.isEmpty(otpNum) ? otpNum : OtpStringUtils.stringToFormatStr4(otpNum), "decryptSeed", OtpStringUtils.stringToFormatStr8(decryptSeed), "extraInfo", extraInfo);
        return otpNum;
    }

    @Override
    public void writeStandaloneDate(String userId, String tId) {
        LogUtil.info("CodeMode_1", "m1, writeStandaloneDate begin");
        // Values already written are cleared first, so only this account's values remain
        // afterwards.
        SSDataHelper.clearKeyValues();
        String iIndex = getIndex(userId, tId);
        String iSeed = getSeed(userId, tId);
        // The seed is a hex string, turned into bytes and then into Base64, e.g. "0a0b" → bytes
        // 0x0A 0x0B → "Cgs=" followed by a newline, since Base64.DEFAULT adds a line break.
        String iXid = Base64.encodeToString(HexUtil.hexStrToByteArray(iSeed), Base64.DEFAULT);
        String intervalStr = String.valueOf(getInterval(userId, tId));
        String serverTimeDiff = GenerateOtpHelper.getServerTimeDiff();
        SSDataHelper.write(iXid, iIndex, serverTimeDiff, intervalStr);

        LogUtil.info("CodeMode_1", "m1, writeStandaloneDate, " + "index = " + OtpStringUtils.stringToFormatStr8(iIndex) + ", seed = " + OtpStringUtils.stringToFormatStr8(iSeed)
                +", interval = " + intervalStr + ", timeDiff = " + serverTimeDiff);

        boolean isUseGMOtp = isUseGMOtp(userId, tId);
        // "m_a" stores "1" when GM OTP generation is used and "0" otherwise.
        SSDataHelper.writeSingle("m_a", isUseGMOtp ? "1" : "0");
        LogUtil.info("CodeMode_1", "m1, writeStandaloneDate, useGMOtp = " + isUseGMOtp);

        String expiryTime = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "EXPIRY_TIME" + userId + tId);
        // "m_b" gets the raw stored expiry string, exactly as it was saved.
        SSDataHelper.writeSingle("m_b", expiryTime);
        LogUtil.info("CodeMode_1", "m1, writeStandaloneDate end, expiryTime = " + expiryTime);
    }

    /**
     * Asks the server to extend the expiry time and handles the result codes.
     */
    void doUpdateOtpExpiryTime(String userId, String tId) {
        // getIndex runs its expiry check, which can clear the data before the request is made;
        // only the MD5 digest of the seed is sent.
        String seed = getSeed(userId, tId);
        String index = getIndex(userId, tId);
        String algorithm = OtpShareStoreMode.getString(context, MODE_1_SETTING_FILE, "ALGORITHM" + userId + tId);
        UpdateOtpExpiryResult result = OtpRpcHelper.updateOtpExpiryTime(tId, MD5Util.encrypt(seed), index, algorithm);
        // New times are saved only when the server reports success for the same userId, and again
        // as epoch milliseconds.
        if (result != null && result.success && userId.equals(result.userId)) {
            OtpShareStoreMode.putString(context, MODE_1_SETTING_FILE, "EXPIRY_TIME" + userId + tId,
                    String.valueOf(result.expiryTime.getTime()));
            OtpShareStoreMode.putString(context, MODE_1_SETTING_FILE, "SUGGEST_UPDATETIME" + userId + tId,
                    String.valueOf(result.suggestUpdateTime.getTime()));
            LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "updateOtpExpiryTime success");
        } else if (result != null && !result.success) {
            // When the server returns a different index, the mismatch is only logged; this takes
            // priority over every result code, so nothing is cleared in that case.
            if (index != null && !index.equals(result.index)) {
                LogAgentUtil.logBehavorEvent("osp_data_is_not_my", "updateOtpExpiryTime", result.index, index, userId);
            } else if (result.resultCode == 80004 || result.resultCode == 80005) {
                // seed or index invalid
                cleanAllData(userId, tId);
                LogAgentUtil.logBehavorEvent("osp_cm_model_info_clear", "osp_cm_modelinfo_inconsistent");
                LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX
                        + "updateOtpExpiryTime result : SEED_INVALID、INDEX_INVALID,result.resultCode = " + result.resultCode);
            } else if (result.resultCode == 80003) {
                // renewal forbidden
                OtpShareStoreMode.putString(context, MODE_1_SETTING_FILE, "STOP_ADD_EXPPIRY_TIME" + userId + tId, "1");
                LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX
                        + "updateOtpExpiryTime result : RENEWAL_FORBIDDEN,result.resultCode = " + result.resultCode);
            } else if (result.resultCode == 80006) {
                // seed has to be initialised again
                cleanAllData(userId, tId);
                LogAgentUtil.logBehavorEvent("osp_cm_model_info_clear", "osp_cm_m1_report_reinit");
                LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX
                        + "updateOtpExpiryTime result : ,result.resultCode = INIT_SEED" + result.resultCode);
                // After the data is cleared for code 80006, the OTP manager is asked to send its
                // to-do message.
                OtpServiceHelper.getOtpManager().sendTodoMessage();
                LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "called sendTodoMessage");
            }
        } else {
            // A null result, or a success for a different userId, only logs and leaves the stored
            // data unchanged.
            LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "updateOtpExpiryTime fail,result = " + result);
        }
    }

    public void updateOtpExpiryTime(final String userId, final String tId) {
        // The RPC runs on a background thread, so this method returns at once and gives the caller
        // no result.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                doUpdateOtpExpiryTime(userId, tId);
            }
        });
    }
}
