package com.alipay.mobile.mpass.badge.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.IBadgeController;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

/**
 * @ClassName: AbsBadgeView
 */
public abstract class AbsBadgeView extends FrameLayout {

    /**
     * 标记日志
     */
    protected static String TAG = "BadgeView";


    /**
     * 角标控制器
     */
    private IBadgeController badgeController;
    /**
     * widget信息
     */
    private WidgetInfo widgetInfo;

    /**
     * widgetId
     */
    private String widgetId;





    /**
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public AbsBadgeView(Context context) {
        this(context,null);
    }

    /**
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public AbsBadgeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a
     *                 reference to a style resource that supplies default values for
     *                 the view. Can be 0 to not look for defaults.
     */
    public AbsBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Boolean.FALSE unboxes to false, so this block never runs; it only keeps a compile-time
        // reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }





    /**
     * 当WidgetInfo发生变化时调用
     *
     * @param widgetInfo
     * @return
     */
    protected abstract boolean onWidgetInfoUpdate(WidgetInfo widgetInfo);




    //////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * 获取BadgeController
     *
     * @return
     */
    public IBadgeController getBadgeController() {
        return badgeController;
    }


    /**
     * 获取当前角标显示样式
     *
     * @return
     */
    public BadgeStyle getBadgeStyle() {
        // Base value meaning no badge is shown; subclasses that display a badge must override it.
        return BadgeStyle.NONE;
    }

    /**
     * 获取当前角标显示的消息数
     *
     * @return
     */
    public int getMsgCount() {
        return 0;
    }

    /**
     * 获取WidgetID
     *
     * @return
     */
    public String getWidgetId() {
        return widgetId;
    }

    /**
     * 获取当前kabao的WidgetInfo信息, 有可能为空
     *
     * @return
     */
    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    /**
     * 由外部设置好BadgeController
     * 必须为BadgeManager(或为空), 否则抛异常
     *
     * @param badgeController
     */
    public void setBadgeController(IBadgeController badgeController) {
        // Only null or a BadgeManager is accepted. Null detaches the controller, so later id
        // changes request no update. Any other type throws and leaves the current controller in
        // place.
        if (null == badgeController || badgeController instanceof BadgeManager) {
            this.badgeController = badgeController;
        } else {
            throw new IllegalArgumentException("badgeController must be the BadgeManager");
        }
    }

    /**
     * 设置WidgetID, 发生变化时请求更新WidgetInfo
     *
     * @param widgetId
     */
    public void setWidgetId(String widgetId) {

        // An unchanged id returns early, so setting the same id again never sends another update
        // request.
        if (CommonUtil.compareString(this.widgetId, widgetId)) {
            return;
        }
        // The id is stored before the request, so getWidgetId already returns the new value when
        // the controller receives this view.
        this.widgetId = widgetId;

        // With no controller the new id is still kept, but no update is requested.
        if (null != badgeController) {
            //请求更新操作
            badgeController.requestWidgetInfoUpdate(this);
        }
    }

    /**
     * 更新WidgetInfo
     */
    public void updateWidgetInfo(WidgetInfo widgetInfo) {

        // The subclass decides whether to accept the info. Only a true result replaces the stored
        // value; a rejected update keeps the previous one, which may still be null.
        boolean rst = onWidgetInfoUpdate(widgetInfo);

        if (rst) {
            this.widgetInfo = widgetInfo;
        }
    }

    @Override
    public String toString() {
        // Either part prints as "null" until it has been set.
        return widgetInfo + "@" + widgetId;
    }

}
