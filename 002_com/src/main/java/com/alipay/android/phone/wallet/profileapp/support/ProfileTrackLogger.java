/*
 * Produces the codes used in behaviour logs and reports the click event for the "be found" switch.
 * The Y/N helper feeds the switch event's second parameter.
 */
package com.alipay.android.phone.wallet.profileapp.support;

import com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 日志上报工具类
 *
 */
public final class ProfileTrackLogger {

    /**
     * 通过布尔值获取对应的“Y”与“N”
     *
     * @param pRes
     * @return
     */
    public static String getYesNoCode(boolean pRes) {
        return pRes ? "Y" : "N";
    }

    /**
     * 获取对方与自己关系的code
     *
     * @param pTemp
     * @return
     */
    public static String getFriendStatusCode(ProfileActivity pTemp) {
        String friendStatus;
        // Self gives "1", a friend "2" and anyone else "3". The non-self branch reads
        // pTemp.account, so it must be non-null.
        if (pTemp.isSelf) {
            friendStatus = "1";
        } else {
            if (pTemp.account.isMyFriend()) {
                friendStatus = "2";
            } else {
                friendStatus = "3";
            }
        }

        return friendStatus;
    }

    /**
     * 日志上报：开启或者关闭“被发现”开关
     *
     * @param pFriendId
     * @param pIsOpen
     */
    public static void logBeFoundSwitch(String pFriendId, boolean pIsOpen) {
        // A click event is built with fixed product, level, case and seed ids. The friend id goes
        // into param1 and the switch state, as "Y" or "N", into param2.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("SocialChat");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-SJJR-150908-29");
        behavor.setSeedID("beFoundSwitch");
        behavor.setParam1(pFriendId);
        behavor.setParam2(ProfileTrackLogger.getYesNoCode(pIsOpen));
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
