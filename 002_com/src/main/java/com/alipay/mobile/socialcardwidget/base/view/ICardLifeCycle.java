package com.alipay.mobile.socialcardwidget.base.view;

/**
 * Lifecycle callbacks that card views and controllers forward to their children.
 */
public interface ICardLifeCycle {
    /**
     * To destroy a view.
     */
    void destroy();

    void onBackgroundDrawable();

    /**
     * When the view is hidden.
     */
    void onViewHide();

    /**
     * When the view is shown.
     */
    void onViewShow();

    /**
     * Refresh data in the view.
     */
    void refreshView();
}
