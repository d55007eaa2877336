/*
 * A widget group that also takes its owning ActivityApplication; onKeyDown repeats the inherited
 * signature.
 */
package com.alipay.android.launcher.core;

import android.view.KeyEvent;

import com.alipay.mobile.framework.app.ActivityApplication;

public interface IFragmentWidgetGroup extends IWidgetGroup {
    void setActApplication(ActivityApplication actApplication);
    boolean onKeyDown(final int keyCode, final KeyEvent event);
}
