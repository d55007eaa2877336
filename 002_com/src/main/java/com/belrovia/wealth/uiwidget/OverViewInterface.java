/*
 * Contract for a pull-refresh header: last-update time text, hiding it, theme colour and a
 * done-animation callback.
 */
package com.belrovia.wealth.uiwidget;

import com.belrovia.wealth.uiwidget.wealthui.AFLogoLoadingView.AnimDoneListener;

public interface OverViewInterface {
    void setTime(String time);

    void setTimeSuffix(String timeSuffix);

    void dismissTime();

    void changeThemeColor();

    void notifyDone(AnimDoneListener listener);

}
