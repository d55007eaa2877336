/*
 * Base badge view that holds a widget id, an optional controller and the last WidgetInfo a
 * subclass accepted. Changing the id asks the controller for a fresh WidgetInfo. updateWidgetInfo
 * hands each info to the subclass's onWidgetInfoUpdate and stores it only when that returns true.
 * Style and count default to NONE and 0 for subclasses to override.
 */
package com.alipay.mobile.mpass.badge.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.IBadgeController;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

/**
 * @ingroup MPASS_BADGE_MANAGER
 * @brief 角标View的基类（可继承实现自定义角标样式）
 */
public abstract class AbsBadgeView extends FrameLayout {

    protected static String TAG = "BadgeView";

    /**
     * Null until set; the setter admits only null or a BadgeManager.
     */
    private IBadgeController badgeController;

    private String widgetId;
    /**
     * Last info accepted by onWidgetInfoUpdate; null before the first accepted update.
     */
    private WidgetInfo widgetInfo;

    public AbsBadgeView(Context context) {
        this(context, null);
    }

    public AbsBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取当前BadgeView绑定的IBadgeController
     * @return IBadgeController
     */
    public IBadgeController getBadgeController() {
        return badgeController;
    }


    /**
     * 获取当前角标显示的样式
     * @return BadgeStyle
     */
    public BadgeStyle getBadgeStyle() {
        return BadgeStyle.NONE;
    }

    /**
     * 获取当前角标显示的消息数
     * @return 消息数
     */
    public int getMsgCount() {
        return 0;
    }

    /**
     * 获取widgetId
     * @return String
     */
    public String getWidgetId() {
        return widgetId;
    }

    /**
     * 获取widgetInfo
     * @return WidgetInfo
     */
    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    /**
     * 当{@link #updateWidgetInfo}被调用时，会回调该方法
     * @param widgetInfo
     * @return 外层是否继续更新角标（true-更新，false-拒绝更新）
     */
    protected abstract boolean onWidgetInfoUpdate(WidgetInfo widgetInfo);

    public void setBadgeController(IBadgeController badgeController) {
        // Null is allowed and detaches the view; any other controller that is not a BadgeManager
        // throws before the field is changed.
        if (badgeController != null && !(badgeController instanceof BadgeManager)) {
            throw new IllegalArgumentException("badgeController must be the BadgeManager");
        }
        this.badgeController = badgeController;
    }

    /**
     * 设置Widget Id
     * @param widgetId
     */
    public void setWidgetId(String widgetId) {
        // An id equal to the current one requests nothing, so repeated calls with the same id have
        // no effect.
        if (!CommonUtil.compareString(this.widgetId, widgetId)) {
            this.widgetId = widgetId;

            if (badgeController != null) {
                badgeController.requestWidgetInfoUpdate(this);
            }
        }
    }

    @Override
    public String toString() {
        return widgetInfo + "@" + widgetId;
    }

    /**
     * 更新widgetInfo
     * @param widgetInfo
     */
    public void updateWidgetInfo(WidgetInfo widgetInfo) {
        // The callback runs before the field is assigned, so inside it getWidgetInfo() still
        // returns the previously accepted info, which subclasses can compare against.
        if (onWidgetInfoUpdate(widgetInfo)) {
            // 拒绝更新的时候，不能更新 widgetInfo 数据
            this.widgetInfo = widgetInfo;
        }
    }
}
