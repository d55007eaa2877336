package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

import com.alipay.mobile.mpass.badge.model.BadgeStyle;

import java.util.Map;

/**
 * Lets the page query marketing and tab visibility, and set or check the tab badge.
 */
public interface ILorrezoCallback {

    public boolean isMarketingVisible();

    public boolean isLorrezoTabVisible();

    public void setTabBadgeStyle(BadgeStyle state, String text);

    public boolean isTabBadgeHasMessage();

    /**
     * The spm map that the tab badge was last given, or null when there is none.
     */
    public Map getTabBadgeSpm();
}
