/*
 * Builds click behaviour events for the sound, shake and feed push switches and sends them through
 * the behaviour logger. Every event uses the same behaviour pro and logger level and differs only
 * in user case ID, seed ID and parameters.
 */
package com.alipay.android.phone.businesscommon.settings;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 打点Utils
 */
public class LogAgentUtil {
    /**
     * 铃声按钮点击埋点，SEED_ID "soundSwitch"
     * @param ifOpen 是否开启
     */
    public static void logSoundSwitch(String type, boolean ifOpen) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("SocialChat");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-SJJR-150908-25");
        behavor.setSeedID("soundSwitch");
        behavor.setParam1(type);
        behavor.setParam2(toYesNo(ifOpen));

        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * feedpush按钮点击埋点
     * @param ifOpen 是否开启
     */
    public static void logFeedPushSwitch(boolean ifOpen) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("SocialChat");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-PM-161019-01");
        behavor.setSeedID("feedpush");
        // Unlike the sound and shake events, this one records the state as "true" or "false" in
        // param1, not as Y/N in param2.
        behavor.setParam1(String.valueOf(ifOpen));

        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Encodes a switch state as "Y" for on and "N" for off; for example, logSoundSwitch(type,
     * false) sends param2 "N".
     */
    private static String toYesNo(boolean flag) {
        return flag ? "Y" : "N";
    }

    /**
     * shakeSwitch按钮点击埋点，SEED_ID "shakeSwitch"
     * @param ifOpen 是否开启
     */
    public static void logShakeSwitch(String type, boolean ifOpen) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("SocialChat");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-SJJR-150908-26");
        behavor.setSeedID("shakeSwitch");
        behavor.setParam1(type);
        behavor.setParam2(toYesNo(ifOpen));

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
