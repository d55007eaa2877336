/*
 * Mode 0 keeps a user's seed, index, algorithm type and key in MODE_0_SETTING_FILE, under keys
 * made of a prefix plus userId plus tid. initMode writes the seed and the index twice: once
 * encrypted by SG, and once encrypted by GM with a fresh key that is itself stored SG-encrypted.
 * Reads use the GM copy only when the stored algorithm type enables the GM store, and otherwise
 * use the SG copy. The decrypted seed and interval feed GenerateOtpHelper for the OTP number;
 * getDynamicOtp combines that number with the index, and writeStandaloneDate copies the same data
 * into SSDataHelper.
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
import com.alipay.mobile.security.otp.service.utils.OtpStringUtils;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoResult;

import java.util.HashMap;
import java.util.Map;

public class CodeMode_0 extends CodeMode {
    public static final String MODE_0_SETTING_FILE = "MODE_0_SETTING_FILE";
    private static final String TAG = "CodeMode_0";

    /**
     * The algorithm type is read from the store on every call, so data written by initMode takes
     * effect at once. The same stored value drives isGmStore, but there the config flag can still
     * turn the GM store off.
     */
    private boolean isGmOtp(String userId, String tid) {
        return useGMOtp(OtpShareStoreMode.getString(this.context, MODE_0_SETTING_FILE, "ALGORITHM" + userId + tid));
    }

    private boolean isGmStore(String userId, String tid) {
        return useGMStore(OtpShareStoreMode.getString(this.context, MODE_0_SETTING_FILE, "ALGORITHM" + userId + tid));
    }

    @Override
    public boolean checkData(String userId, String tid) {
        String myIndex = getIndex(userId, tid);
        String seed = getSeed(userId, tid);
        if (TextUtils.isEmpty(myIndex) || TextUtils.isEmpty(seed)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when no key is stored; otherwise it returns the SG-decrypted GM key.
     */
    private String getKey(String userId, String tid) {
        String key = OtpShareStoreMode.getString(this.context, MODE_0_SETTING_FILE, "KEY" + userId + tid);
        return TextUtils.isEmpty(key) ? null : EncryptDecryptHelper.decryptBySG(key);
    }

    @Override
    public void cleanAllData(String userId, String tid) {
        LogUtil.info(TAG, LogUtil.KEY_BIZ_PREFIX + "CodeMode_0, cleanAllData");
        try {
            // The logging of the current seed and index sits in its own try block, so a failure
            // there still lets the store call below run.
            LogAgentUtil.logCannotUseBizDEL("m0", "", getSeed(userId, tid), getIndex(userId, tid), GenerateOtpHelper.getServerTimeDiff());
        } catch (Exception e) {
            LogUtil.error(TAG, "m0, logCannotUseError", e);
        }
        OtpShareStoreMode.putStringContainKey(this.context, MODE_0_SETTING_FILE, userId, "");
    }

    @Override
    public String getDynamicOtp(String userId, String tid, String type, String salt) {
        String myDynamicId = null;
        LogUtil.info(TAG, LogUtil.KEY_BIZ_PREFIX + "getDynamicOtp start, userId = " + userId + ", type = " + type + ", extraInfo = " + salt);
        // The OTP number is computed first and the index second. If either is empty the method
        // returns null; otherwise both go to genDynamicId with the type and the "m0" tag.
        String otpNum = getOtpNum(userId, tid, salt);
        if (TextUtils.isEmpty(otpNum)) {
            LogUtil.info(TAG, LogUtil.KEY_BIZ_PREFIX + "\u83b7\u53d6otp\u52a8\u6001\u6570\u636eotpNum\u5931\u8d25,otpNum = " + otpNum);
            return null;
        }
        LogUtil.info(TAG, "getDynamicOtp, otpNum=" + OtpStringUtils.stringToFormatStr4(otpNum));
        String myIndex = getIndex(userId, tid);
        if (TextUtils.isEmpty(myIndex)) {
            LogUtil.info(TAG, LogUtil.KEY_BIZ_PREFIX + "getDynamicOtp, \u83b7\u53d6myIndex\u5931\u8d25,myIndex = " + myIndex);
            return null;
        }
        LogUtil.info(TAG, "getDynamicOtp, myIndex=" + OtpStringUtils.stringToFormatStr8(myIndex));
        myDynamicId = GenerateOtpHelper.genDynamicId(type, otpNum, myIndex, "m0");
        LogUtil.info(TAG, LogUtil.KEY_BIZ_PREFIX + "getDynamicOtp, dynamicId=" + OtpStringUtils.stringToFormatStr8(myDynamicId));
        return myDynamicId;
    }

    @Override
    public String getIndex(String userId, String tid) {
        String key = null;
        String gmIndex = null;
        // When the GM store is off, the key and the GM index stay null, and decryptByGMSG receives
        // only the SG copy.
        boolean useGM = isGmStore(userId, tid);
        LogUtil.info(TAG, "getIndex, useGM = " + useGM);
        if (useGM) {
            key = getKey(userId, tid);
            gmIndex = OtpShareStoreMode.getString(this.context, MODE_0_SETTING_FILE, "INDEXGM" + userId + tid);
        }
        return EncryptDecryptHelper.decryptByGMSG(gmIndex, useGM, key, OtpShareStoreMode.getString(this.context, MODE_0_SETTING_FILE, "INDEXSG" + userId + tid));
    }

    @Override
    public Map getModeSetting(String userId, String tid) {
        // Entries are added only for non-empty values, and the seed is exposed only as its MD5
        // digest.
        Map map = new HashMap();
        String algorithm = OtpShareStoreMode.getString(this.context, MODE_0_SETTING_FILE, "ALGORITHM" + userId + tid);
        if (!TextUtils.isEmpty(algorithm)) {
            map.put(OtpManager.OTP_ALGORITHM, algorithm);
        }
        String seed = getSeed(userId, tid);
        if (!TextUtils.isEmpty(seed)) {
            map.put(OtpManager.OTP_SEEDMD5, MD5Util.encrypt(seed));
        }
        String index = getIndex(userId, tid);
        if (!TextUtils.isEmpty(index)) {
            map.put(OtpManager.OTP_INDEX, index);
        }
        return map;
    }

    @Override
    public String getOtpNum(String userId, String tid, String salt) {
        String otpNum = null;
        LogUtil.info(TAG, "\u5f00\u59cb\u751f\u62106\u4f4dOTP\u7801, userId = " + userId + ", extraInfo = " + salt);
        // An empty tid or user id is logged as a failed attempt and returns null before any seed
        // is read.
        if (StringUtils.isEmpty(tid) || StringUtils.isEmpty(userId)) {
            LogAgentUtil.logGetOtp("m0", "N", "noTidUid getOtpNum", "tid", tid, "uid", userId, "extraInfo", salt);
            return null;
        }
        String decryptSeed = getSeed(userId, tid);
        if (TextUtils.isEmpty(decryptSeed)) {
            LogUtil.info(TAG, "seed\u83b7\u53d6\u5931\u8d25,\u4e3anull");
            LogAgentUtil.logGetOtp("m0", "N", "no decryptSeed seedgetOtpNum", "tid", tid, "uid", userId, "extraInfo", salt);
            return null;
        }
        // The algorithm choice is separate from the storage choice. The interval comes from
        // getInterval and defaults to 30 when it is not stored.
        boolean useGM = isGmOtp(userId, tid);
        otpNum = GenerateOtpHelper.getOtp(this.context, decryptSeed, getInterval(userId, tid), useGM, salt, "m0");
        LogUtil.info(TAG, "getOtpNum ,otpNum = " + otpNum);
        LogAgentUtil.logGetOtp("m0", "Y", String.valueOf(useGM) + " getOtpNum", "otpNum", otpNum, "decryptSeed", OtpStringUtils.stringToFormatStr8(decryptSeed), "extraInfo", salt);
        return otpNum;
    }

    private String getSeed(String userId, String tid) {
        String key = null;
        String gmSeed = null;
        boolean useGM = isGmStore(userId, tid);
        LogUtil.info(TAG, "getSeed, useGM = " + useGM);
        if (useGM) {
            key = getKey(userId, tid);
            gmSeed = OtpShareStoreMode.getString(this.context, MODE_0_SETTING_FILE, "SEEDGM" + userId + tid);
        }
        return EncryptDecryptHelper.decryptByGMSG(gmSeed, useGM, key, OtpShareStoreMode.getString(this.context, MODE_0_SETTING_FILE, "SEEDSG" + userId + tid));
    }

    @Override
    public boolean initMode(ModelInfoResult result) {
        // Only the seed and the index are checked; the user id, tid and algorithm are written as
        // given.
        if (StringUtils.isEmpty(result.seed) || StringUtils.isEmpty(result.index)) {
            LogUtil.error(TAG, "seed\u6216index\u4e3anull, seed = " + result.seed + ", index = " + result.index);
            return false;
        }
        Map dataMap = new HashMap();
        // Each call creates one new key, and all six entries are written together through
        // putStringBatch.
        String key = EncryptDecryptHelper.getKey();
        dataMap.put("KEY" + result.userId + result.tid, EncryptDecryptHelper.encryptBySG(key));
        dataMap.put("SEEDGM" + result.userId + result.tid, EncryptDecryptHelper.encryptByGM(result.seed, key));
        dataMap.put("INDEXGM" + result.userId + result.tid, EncryptDecryptHelper.encryptByGM(result.index, key));
        dataMap.put("ALGORITHM" + result.userId + result.tid, result.algorithm);
        dataMap.put("SEEDSG" + result.userId + result.tid, EncryptDecryptHelper.encryptBySG(result.seed));
        dataMap.put("INDEXSG" + result.userId + result.tid, EncryptDecryptHelper.encryptBySG(result.index));
        OtpShareStoreMode.putStringBatch(this.context, MODE_0_SETTING_FILE, dataMap);
        LogUtil.info(TAG, LogUtil.KEY_BIZ_PREFIX + "M0 initMode end ");
        return true;
    }

    @Override
    public void writeStandaloneDate(String userId, String tid) {
        LogUtil.info(TAG, "m0, writeStandaloneDate begin");
        // Earlier standalone values are cleared before the new ones are written.
        SSDataHelper.clearKeyValues();
        String myIndex = getIndex(userId, tid);
        String seed = getSeed(userId, tid);
        // The seed is held as a hex string and converted to bytes before Base64 encoding with flag
        // 0, the default, which ends with a newline. Example: "0a0b" becomes bytes 0x0A 0x0B and
        // then "Cgs=" followed by a newline.
        String seedBase64 = Base64.encodeToString(HexUtil.hexStrToByteArray(seed), 0);
        String interval = String.valueOf(getInterval(userId, tid));
        String timeDiff = GenerateOtpHelper.getServerTimeDiff();
        SSDataHelper.write(seedBase64, myIndex, timeDiff, interval);
        LogUtil.info(TAG, "m0, writeStandaloneDate, index = " + OtpStringUtils.stringToFormatStr8(myIndex) + ", seed = " + OtpStringUtils.stringToFormatStr8(seed) + ", interval = " + interval + ", timeDiff = " + timeDiff);
        boolean useGMOtp = isGmOtp(userId, tid);
        // "m_a" records the OTP algorithm choice as "1" for GM or "0" otherwise.
        SSDataHelper.writeSingle("m_a", useGMOtp ? "1" : "0");
        LogUtil.info(TAG, "m0, writeStandaloneDate end, useGMOtp = " + useGMOtp);
    }
}
