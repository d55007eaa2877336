/*
 * Records a share click in the behaviour log under seed "share" and use case "UC-FX-1". The
 * channel label goes in param1 and the shared URL in param2.
 */
package com.alipay.android.shareassist.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class LoggerUtils {
    public static void logShareBehavior(int shareType, String shareURL) {
        String platform = "";
        // shareType is matched as a single power-of-two flag, so a combined value such as 8|32 =
        // 40 matches no case.
        switch (shareType) {
            case 2:
                platform = "message";
                break;
            case 4:
                platform = "weibo";
                break;
            case 8:
                platform = "wechat";
                break;
            case 16:
                platform = "wechatSpace";
                break;
            case 32:
                platform = "copyLink";
                break;
            case 64:
                platform = "selrovel";
                break;
            case 128:
                platform = "selrovelSpace";
                break;
            case 256:
                platform = "qqSpace";
                break;
            case 512:
                platform = "qqFriend";
                break;
            case 1024:
                platform = "alipayContact";
                break;
            case 2048:
                platform = "alipayTimeline";
                break;
            case 4096:
                platform = "dingTalk";
                break;
        }
        // An unlisted type leaves the label as the empty string, but the event is still logged.
        // For example, 32 logs "copyLink" while 3 logs no label.
        Behavor mBehavor = new Behavor();
        mBehavor.setSeedID("share");
        mBehavor.setUserCaseID("UC-FX-1");
        mBehavor.setParam1(platform);
        mBehavor.setParam2(shareURL);
        LoggerFactory.getBehavorLogger().click(mBehavor);
    }
}
