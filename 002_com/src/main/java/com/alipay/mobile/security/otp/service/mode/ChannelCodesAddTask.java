/*
 * Decides, as a background step, whether one payment channel's stock of dynamic codes for a user
 * and tid should be topped up. It checks a stored stop flag, then a stored end time for adding
 * codes, then the held code count against the threshold UpdateChannelCodesTask saves. Only if all
 * three allow it does it call CodeMode_2.requestChannelCodes.
 */
package com.alipay.mobile.security.otp.service.mode;

import android.text.TextUtils;

import com.alipay.mobile.security.otp.service.OtpShareStoreMode;
import com.alipay.mobile.security.otp.service.utils.GenerateOtpHelper;
import com.alipay.mobile.security.otp.service.utils.LogUtil;

final class ChannelCodesAddTask implements Runnable {
    final String userId;
    final String tid;
    final String channelCode;
    final String channelIndex;
    /**
     * Count of codes the channel held when the task was built; run does not recount them.
     */
    final int existCodeNum;
    final com.alipay.mobile.security.otp.service.mode.CodeMode_2 owner;

    ChannelCodesAddTask(com.alipay.mobile.security.otp.service.mode.CodeMode_2 owner, String userId, String tid, String channelCode, String channelIndex, int existCodeNum) {
        this.owner = owner;
        this.userId = userId;
        this.tid = tid;
        this.channelCode = channelCode;
        this.channelIndex = channelIndex;
        this.existCodeNum = existCodeNum;
    }

    public void run() {
        // A stored value of exactly "1" under this user-and-tid key blocks any request; any other
        // value, or none, lets the checks continue.
        String stopAddCode = OtpShareStoreMode.getString(this.owner.context, "MODE_2_SETTING_FILE", "STOP_ADD_CODE" + this.userId + this.tid);
        if(TextUtils.equals(stopAddCode, "1")) {
            LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX + "M2_STOP_ADD_CODE_FLAG exist, stopAddCode = " + stopAddCode);
        } else {
            String addCodesEndTime = OtpShareStoreMode.getString(this.owner.context, "MODE_2_SETTING_FILE", "ADDCODES_END_TIME" + this.userId + this.tid);
            // An absent end time means no limit. A present one must parse as a long, or
            // Long.valueOf throws NumberFormatException out of run.
            if(!TextUtils.isEmpty(addCodesEndTime) && GenerateOtpHelper.getServerTimeMayOffline() > Long.valueOf(addCodesEndTime).longValue()) {
                LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX + "currentTime bigger than addtimeEndtime,do not add codes ");
            } else {
                String suggestUpdateNum = OtpShareStoreMode.getString(this.owner.context, "M2_CHANNEL_CODES", "UPDATE_NUM_" + this.userId + this.tid + this.channelCode + this.channelIndex);
                LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX + "addChannelCodes , existCodeNum  = " + this.existCodeNum + ", suggestUpdateNum = " + suggestUpdateNum);
                // Requests more codes when no threshold is stored yet or the held count is below
                // it: with suggestUpdateNum "5", 3 held codes trigger a request and 5 do not.
                if(TextUtils.isEmpty(suggestUpdateNum) || this.existCodeNum < Integer.valueOf(suggestUpdateNum).intValue()) {
                    LogUtil.info("CodeMode_2", "suggestUpdateNum not exist or exitCode num small than suggestUpdateNum, suggestUpdateNum = " + suggestUpdateNum);
                    CodeMode_2.requestChannelCodes(this.owner, this.channelIndex, this.userId, this.tid, this.channelCode);
                }

                LogUtil.info("CodeMode_2", LogUtil.KEY_BIZ_PREFIX + "addChannelCodes do nothing, channelIndex = " + this.channelIndex);
            }
        }
    }
}
