/*
 * Decides whether the headline refresh tip may be shown and supplies its text.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;

public class HeadLineTipUtils {
    private static boolean tipEnabled = true;
    private static String tipText;

    public static boolean canShowTip(PageTabsTitleData pageTabsTitleData) {
        // The tip needs the page data, its showRefreshTip flag and the first label selected.
        return tipEnabled && pageTabsTitleData != null && pageTabsTitleData.showRefreshTip && pageTabsTitleData.isFirstLabelSelected();
    }

    public static String getTipText(Context context) {
        // Loads the text from resources on first use and keeps it for later calls, so the context
        // only matters the first time.
        if (TextUtils.isEmpty(tipText)) {
            tipText = context.getString(R.string.kb_headline_tip_text);
        }
        return tipText;
    }
}
