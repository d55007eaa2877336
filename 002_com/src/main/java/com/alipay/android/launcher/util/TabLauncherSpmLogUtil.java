/*
 * Sends tab-click events to the behaviour logger. Each click method builds a new Behavor tagged
 * with BEHAVIOUR and its own fixed seed id, then passes it to the behaviour logger's click call.
 * Two handleTabClick overloads pick the click method, one from a tab index and one from a tab id
 * string. Values they don't recognise send no click but may still write a logcat debug line.
 */
package com.alipay.android.launcher.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;

public class TabLauncherSpmLogUtil {
    public static final String BEHAVIOUR = "WalletFrame";
    public static final String TAG = "TabLauncherSpmLogUtil";

    /**
     * Indexes 0 to 3 each map to one click method; any other index, including a negative one,
     * sends no click, yet the debug line below is written on every call.
     */
    public static void handleTabClick(int i) {
        switch (i) {
            case 0:
                alipayHomeClick();
                break;
            case 1:
                o2oTabClick();
                break;
            case 2:
                friendTabClick();
                break;
            case 3:
                mineTabClick();
                break;
            default:
                break;
        }
        LogCatUtil.debug(TAG, "TabLauncher handleTabClick, tabIndex is : " + i);
    }

    /**
     * A null or empty id returns before any logging. Two distinct ids both lead to o2oTabClick,
     * and an unmatched non-empty id only produces the debug line.
     */
    public static void handleTabClick(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equals("20000002")) {
                alipayHomeClick();
            } else if (str.equals("20000238") || str.equals("20000870")) {
                o2oTabClick();
            } else if (str.equals("20000217")) {
                friendTabClick();
            } else if (str.equals("20000004")) {
                mineTabClick();
            }
            LogCatUtil.debug(TAG, "TabLauncher _onTabChanged, tabId is : " + str);
        }
    }

    public static void alipayHomeClick() {
        // A fresh Behavor is built on every call; the five click methods differ only in seed id.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(BEHAVIOUR);
        behavor.setSeedID("a248.b2601.c5897.d9372");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void fortuneTabClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(BEHAVIOUR);
        behavor.setSeedID("a248.b2601.c5897.d16796");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void o2oTabClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(BEHAVIOUR);
        behavor.setSeedID("a248.b2601.c5897.d9373");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void friendTabClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(BEHAVIOUR);
        behavor.setSeedID("a248.b2601.c5897.d9374");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void mineTabClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(BEHAVIOUR);
        behavor.setSeedID("a248.b2601.c5897.d9375");
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
