/*
 * Decides whether the pull-to-refresh tip is shown and supplies its text. Both come from global
 * config that is read once, when the class loads.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;

/**
 * 热点头条下拉刷新提示
 */
public class HeadLineTipUtils {
    private static boolean tipOpen;
    private static String tipText;

    static {
        // Any value other than "0", including a missing one, leaves the tip enabled. Because this
        // runs once, later config changes are not seen.
        tipOpen = !"0".equals(GlobalConfigHelper.getConfigValue("O2O_HEADLINE_REFRESH"));
        tipText = GlobalConfigHelper.getConfigValue("O2O_HEADLINE_REFRESH_TITLE");
    }

    public static boolean canShowTip(PageTabsTitleData pageTabsTitleData) {
        // The tip needs the switch on, the data flagged to show it, and the first label selected.
        if (tipOpen && pageTabsTitleData != null && pageTabsTitleData.showRefreshTip && pageTabsTitleData.isFirstLabelSelected()) {
            return true;
        }
        return false;
    }

    public static String getTipText(Context context) {
        // An empty configured text falls back to the string resource, which is then kept in the
        // static field for later calls.
        if (TextUtils.isEmpty(tipText)) {
            tipText = context.getString(R.string.kb_headline_tip_text);
        }
        return tipText;
    }
}
