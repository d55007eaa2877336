/*
 * Serves OTP data for the old code mode by forwarding each call to its own OtpManagerImpl, which
 * the constructor creates and binds to the application context. Most calls ignore tId, and several
 * ignore userId too, so the manager's own state decides the result. Results are logged only after
 * being passed through OtpStringUtils formatters. Server model initialisation is not supported
 * here, and writing standalone data does nothing.
 */
package com.alipay.mobile.security.otp.service.mode;

import android.text.TextUtils;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.security.otp.service.OtpManagerImpl;
import com.alipay.mobile.security.otp.service.utils.LogUtil;
import com.alipay.mobile.security.otp.service.utils.OtpStringUtils;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoResult;

import java.util.Map;

public class CodeMode_0_Old extends CodeMode {

    private OtpManagerImpl otpManager;

    /**
     * Each instance owns a separate manager, and the manager must get the context before any other
     * call reaches it.
     */
    public CodeMode_0_Old(MicroApplicationContext microApplicationContext) {
        otpManager = new OtpManagerImpl();
        otpManager.attachContext(microApplicationContext);
    }

    @Override
    public String getIndex(String userId, String tId) {
        LogUtil.info("CodeMode_0_Old", "getIndex invoke");
        // Only userId picks the index; tId is not used.
        String index = otpManager.getIndex(userId);
        LogUtil.info("CodeMode_0_Old", "getIndex end, index = " + OtpStringUtils.stringToFormatStr8(index));
        return  index;
    }

    @Override
    public String getDynamicOtp(String userId, String tId, String type, String extraInfo) {
        LogUtil.info("CodeMode_0_Old", LogUtil.KEY_BIZ_PREFIX + "getDynamicOtp invoke");
        // Neither userId nor tId is passed on, so the dynamic code depends only on the manager's
        // current state.
        String dynamicId = otpManager.getDynamicOtp(type,extraInfo);
        LogUtil.info("CodeMode_0_Old", LogUtil.KEY_BIZ_PREFIX + "getDynamicOtp end, dynamicId = " + OtpStringUtils.stringToFormatStr8(dynamicId));
        return  dynamicId;
    }

    @Override
    public Map getModeSetting(String userId, String tId) {
        return otpManager.getOtpSetting();
    }

    @Override
    public void cleanAllData(String userId, String tId) {
        // Only the index entry for this user is deleted, with an empty second argument; the other
        // calls here leave anything else alone.
        otpManager.deleteIndex(userId, "");
        LogUtil.info("CodeMode_0_Old", LogUtil.KEY_BIZ_PREFIX + "CodeMode_0_Old , cleanAllData, deleteIndex");
    }

    @Override
    public boolean checkData(String userId, String tId) {
        // Returns true only when both the no-argument getOtpNum() and getIndex(userId) are
        // non-null, so this check also computes a code.
        return otpManager.getOtpNum() == null || otpManager.getIndex(userId) == null ? false : true;
    }

    @Override
    public boolean initMode(ModelInfoResult initModelResult) {
        // Always returns false, so callers cannot switch this mode on with a server model.
        LogUtil.info("CodeMode_0_Old", "initMode method, wrong invoke!");
        return false;
    }

    @Override
    public String getOtpNum(String userId, String tId, String extraInfo) {
        LogUtil.info("CodeMode_0_Old", "getOtpNum invoke");
        String otpNum = otpManager.getOtpNum(extraInfo);
        // Null or empty codes are logged as they are, because only non-empty ones go through the
        // formatter.
        LogUtil.info("CodeMode_0_Old", "getOtpNum end, otpNum = " + (TextUtils.isEmpty(otpNum) ? otpNum : OtpStringUtils.stringToFormatStr4(otpNum)));
        return otpNum;
    }

    @Override
    public void writeStandaloneDate(String userId, String tId) {
    }
}
