package com.alipay.android.launcher.core;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.List;

/**
 * Contract for one launcher business: its content view, tab indicator, badge, managed views and
 * lifecycle callbacks.
 */
public interface IWidgetGroup {

    /** The activate type used when the group's tab has become the launcher's current tab. */
    int ACTIVATE_TYPE_CURRENT_TAB = 1;

    /**
     * The factory sets this from the loaded definition right after creating the instance.
     */
    void setId(String id);

    String getId();

    /**
     * 获取业务的主持续展示的content view。
     */
	View getView();

	/**
	 * 获取业务的tab的indicator显示view。
	 */
    View getIndicator();

    /**
     * 获取业务的角标view。
     */
    View getBadgeView();
    
    /**
     * 返回此业务中管理的所有View。
     */
    List getAllWidgets();
    
    /**
     * 当按tab切换到业务时，会调用此方法。
     */
    void onResume();

    void onReturn();
    
    /**
     * 当业务view移除展示时，会调用此方法。
     */
    void destroy();
    
    /**
     * 手机按键事件回调。
     */
    boolean onKeyDown(final int keyCode, final KeyEvent event);
    
    /**
     * 执行refresh操作。
     */
    void onRefresh();

    /**
     * Two overloads, so a group can be given either context type.
     */
    void setContext(Activity activity);

    void setContext(MicroApplicationContext context);

    /**
     * Called a moment after the launcher has shown this group's tab: the tab switch for which
     * onResume is called.
     */
    default void activate(Object launcher, int activateType, int currentTab) {
        if (activateType == ACTIVATE_TYPE_CURRENT_TAB) {
            onResume();
        }
    }
}
