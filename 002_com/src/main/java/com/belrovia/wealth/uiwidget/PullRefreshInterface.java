/*
 * Lets callers attach a PullListener to a pull-refresh container.
 */
package com.belrovia.wealth.uiwidget;

import com.belrovia.wealth.uiwidget.wealthui.PullListener;

public interface PullRefreshInterface {

    void setPullListener(PullListener pullListener);

}
