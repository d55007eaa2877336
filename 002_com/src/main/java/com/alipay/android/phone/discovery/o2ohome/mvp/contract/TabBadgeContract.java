/*
 * Declares the view side of a tab badge: it reports whether there is a message and how many,
 * exposes its BadgeView, and takes a badge style, a sync-success flag and a cdpSpm map.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.Map;

public class TabBadgeContract {

    public interface View {

        boolean hasMessage();

        int getMsgCount();

        BadgeView getBadgeView();

        void setBadgeView(BadgeStyle badgeStyle, boolean msgSyncSuccess, Map cdpSpm);

        void onDestroy();

        Map getCdpSpm();

    }

}
