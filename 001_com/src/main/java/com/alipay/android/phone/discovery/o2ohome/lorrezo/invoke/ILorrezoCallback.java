package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

import com.alipay.mobile.mpass.badge.model.BadgeStyle;

/**
 * Lets the page query marketing and tab visibility, and set or check the tab badge.
 */
public interface ILorrezoCallback {

    public boolean isMarketingVisible();

    public boolean isLorrezoTabVisible();

    public void setTabBadgeStyle(BadgeStyle state, String text);

    public boolean isTabBadgeHasMessage();
}
