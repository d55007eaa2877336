/*
 * Concrete badge that inflates a point image and a text view and reads its widget id from XML.
 * Each WidgetInfo is reduced to a style string and a message count, through a ResolveDelegate when
 * one is set or built-in rules otherwise. The result is compared with the previously accepted
 * info. A change goes to setStyleAndMsgCount, which stores the values, notifies the
 * OnBadgeChangeListener and renders through applyStyle on the main thread. A StyleDelegate can
 * replace the text size and backgrounds, and swapping either delegate asks the controller to
 * refresh.
 */
package com.alipay.mobile.mpass.badge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.badge.R;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

public class BadgeView extends AbsBadgeView {
    /**
     * Style keys, used both as WidgetInfo map keys in resolveStyle and as the first argument
     * passed to StyleDelegate.getBgDrawable.
     */
    public static String  STYLE_NEW   = "new";
    public static String  STYLE_NUM   = "num";
    public static String  STYLE_POINT = "point";
    public static String  STYLE_HUI   = "hui";
    public static String  STYLE_XIN   = "xin";
    /**
     * Null if the inflated layout lacks these ids; applyStyle then does nothing.
     */
    public ImageView pointImageView;
    public TextView  txtTextView;
    /**
     * 角标样式
     */
    private BadgeStyle style    = BadgeStyle.NONE;
    /**
     * 消息数
     */
    private int        msgCount = 0;
    /**
     * style和msgCount 改变之后回调
     */
    private OnBadgeChangeListener changeListener;
    /**
     * StyleDelegate
     */
    private StyleDelegate styleDelegate;
    /**
     * ResolveDelegate
     */
    private ResolveDelegate resolveDelegate;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaching to this makes the layout's views children of this FrameLayout, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.badge_view, this, true);

        pointImageView = (ImageView) findViewById(R.id.badge_point);
        txtTextView = (TextView) findViewById(R.id.badge_text);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        // The first attribute of the BadgeView styleable is read as the widget id; it is null when
        // the XML omits it.
        String widgetId = a.getString(0);
        a.recycle();

        // No controller is set yet during construction, so this only stores the id.
        setWidgetId(widgetId);
    }

    @SuppressWarnings("deprecation")
    private void applyStyle(BadgeStyle style, int msgCount) {
        if (txtTextView == null || pointImageView == null) {
            return;
        }
        // Text size is set on every call, so removing the delegate restores the default. A
        // delegate size of zero or less also falls back to the dimen, which getDimension returns
        // in pixels, hence COMPLEX_UNIT_PX.
        float textSize = styleDelegate != null ? styleDelegate.getTextDpSize() : -1;
        if (textSize > 0) {
            txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }else{
            Resources resources = getResources();
            if (resources != null) {
                float size = resources.getDimension(R.dimen.badge_text_size);
                txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

        // A count of zero or less hides both views whatever the style, so even NEW, HUI and XIN
        // badges need a positive count to show.
        if (msgCount <= 0) {
            pointImageView.setVisibility(View.GONE);
            txtTextView.setVisibility(View.GONE);

        } else if (BadgeStyle.POINT == style) {
            pointImageView.setVisibility(View.VISIBLE);

            // A delegate drawable wins and a null one falls back to the bundled resource; each
            // branch below follows the same pattern.
            Drawable drawable = styleDelegate != null ? styleDelegate.getRedPointDrawable() : null;
            if (drawable != null) {
                pointImageView.setImageDrawable(drawable);
            } else {
                pointImageView.setImageResource(R.drawable.badge_point_bg);
            }

            txtTextView.setVisibility(View.GONE);
        } else if (BadgeStyle.NUM == style) {

            // Counts 1 to 99 show their digits; anything from 100 up shows empty text over the
            // num-more background, so a count of 150 renders no number.
            if (msgCount > 0 && msgCount < 100) {
                pointImageView.setVisibility(View.GONE);
                txtTextView.setVisibility(View.VISIBLE);

                txtTextView.setText(Integer.toString(msgCount));
                Drawable drawable = styleDelegate != null ? styleDelegate.getBgDrawable(STYLE_NUM, msgCount) : null;
                if (drawable != null) {
                    txtTextView.setBackgroundDrawable(drawable);
                } else {
                    txtTextView.setBackgroundResource(R.drawable.badge_text_bg);
                }
            } else {
                pointImageView.setVisibility(View.GONE);
                txtTextView.setVisibility(View.VISIBLE);
                // Clears digits left from an earlier count.
                txtTextView.setText(null);

                Drawable drawable = styleDelegate != null ? styleDelegate.getBgDrawable(STYLE_NUM, msgCount) : null;
                if (drawable != null) {
                    txtTextView.setBackgroundDrawable(drawable);
                } else {
                    txtTextView.setBackgroundResource(R.drawable.badge_num_more_bg);
                }
            }

        } else if (BadgeStyle.NEW == style) {
            pointImageView.setVisibility(View.GONE);
            txtTextView.setVisibility(View.VISIBLE);
            // NEW shows only its background, no text.
            txtTextView.setText(null);

            Drawable drawable = styleDelegate != null ? styleDelegate.getBgDrawable(STYLE_NEW, msgCount) : null;
            if (drawable != null) {
                txtTextView.setBackgroundDrawable(drawable);
            } else {
                txtTextView.setBackgroundResource(R.drawable.badge_new_bg);
            }
        } else if (BadgeStyle.HUI == style) {
            pointImageView.setVisibility(View.GONE);
            txtTextView.setVisibility(View.VISIBLE);
            // HUI and XIN show a fixed character instead of the count.
            txtTextView.setText("惠");

            Drawable drawable = styleDelegate != null ? styleDelegate.getBgDrawable(STYLE_HUI, msgCount) : null;
            if (drawable != null) {
                txtTextView.setBackgroundDrawable(drawable);
            } else {
                txtTextView.setBackgroundResource(R.drawable.badge_text_bg);
            }
        } else if (BadgeStyle.XIN == style) {
            pointImageView.setVisibility(View.GONE);
            txtTextView.setVisibility(View.VISIBLE);
            txtTextView.setText("新");

            Drawable drawable = styleDelegate != null ? styleDelegate.getBgDrawable(STYLE_XIN, msgCount) : null;
            if (drawable != null) {
                txtTextView.setBackgroundDrawable(drawable);
            } else {
                txtTextView.setBackgroundResource(R.drawable.badge_text_bg);
            }
        } else {
            // NONE, or any style not handled above, hides both views.
            pointImageView.setVisibility(View.GONE);
            txtTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public BadgeStyle getBadgeStyle() {
        return style;
    }

    @Override
    public int getMsgCount() {
        return msgCount;
    }

    /**
     * get ResolveDelegate
     * @return ResolveDelegate
     */
    public ResolveDelegate getResolveDelegate() {
        return resolveDelegate;
    }

    /**
     * get StyleDelegate
     * @return StyleDelegate
     */
    public StyleDelegate getStyleDelegate() {
        return styleDelegate;
    }

    @Override
    protected boolean onWidgetInfoUpdate(WidgetInfo widgetInfo) {
        // The new and the old info are reduced the same way, so the comparison below is like for
        // like.
        int newMsgCount = resolveMsgCount(widgetInfo);
        String newStyleStr = resolveStyle(widgetInfo);
        //先跟旧的数据比对   如果相同，就不需要更新了
        int oldMsgCount = resolveMsgCount(getWidgetInfo());
        // The update is rejected only when count and style both match and no StyleDelegate is set;
        // with a delegate, every update is re-applied and accepted. Rejection keeps the old info
        // stored, so later comparisons still use it.
        if (oldMsgCount == newMsgCount && CommonUtil.compareString(resolveStyle(getWidgetInfo()), newStyleStr) && styleDelegate == null) {
            return false;
        } else {
            setStyleAndMsgCount(newStyleStr, newMsgCount);
            return true;
        }
    }

    /**
     * parse widget info to get msgCount
     * @param widgetInfo
     * @return msgCount
     */
    protected int resolveMsgCount(WidgetInfo widgetInfo) {
        // A ResolveDelegate replaces the built-in rules entirely, including the null check, so it
        // receives null infos too.
        if (resolveDelegate != null) {
            return resolveDelegate.resolveMsgCount(widgetInfo);
        }

        if (widgetInfo != null) {
            // Sums counts over all styles, e.g. {num=2, point=1} gives 3.
            return widgetInfo.getMsgCount();
        }

        return 0;
    }

    /**
     * parse widget info to get style string
     * @param widgetInfo
     * @return style string
     */
    protected String resolveStyle(WidgetInfo widgetInfo) {
        if (resolveDelegate != null) {
            return resolveDelegate.resolveStyle(widgetInfo);
        }

        if (widgetInfo != null) {
            // Priority is new, num, point, hui, xin, and the first style with a positive count
            // wins. For example, {num=2, point=1} resolves to num, shown with the total count of
            // 3. Returns null when no style has a positive count.
            if (widgetInfo.getMsgCountByStyle(STYLE_NEW) > 0) {
                return STYLE_NEW;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_NUM) > 0) {
                return STYLE_NUM;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_POINT) > 0) {
                return STYLE_POINT;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_HUI) > 0) {
                return STYLE_HUI;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_XIN) > 0) {
                return STYLE_XIN;
            }
        }

        return null;
    }

    /**
     * 设置OnBadgeChangeListener
     * @param changeListener OnBadgeChangeListener
     */
    public void setOnBadgeChangeListener(OnBadgeChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 设置ResolveDelegate
     * @param resolveDelegate ResolveDelegate
     */
    public void setResolveDelegate(ResolveDelegate resolveDelegate) {
        // Compared by reference, so setting the same delegate again requests nothing.
        boolean changed = (this.resolveDelegate != resolveDelegate);

        this.resolveDelegate = resolveDelegate;

        // Without a controller, the new delegate only takes effect on the next update.
        if (changed && getBadgeController() != null) {
            getBadgeController().requestWidgetInfoUpdate(this);
        }
    }

    /**
     * 设置角标的样式和消息数
     * @param style
     * @param msgCount
     */
    public void setStyleAndMsgCount(BadgeStyle style, int msgCount) {
        // Computed before the fields are overwritten; it gates the log and the listener, not the
        // rendering.
        boolean changed = (this.style != style || this.msgCount != msgCount);

        if (changed) {
            CommonUtil.v(TAG, "setStyleAndMsgCount:style=" + style + ",msgCount=" + msgCount + "@" + getWidgetId());
        }

        this.style = style;
        this.msgCount = msgCount;

        // The listener runs synchronously on the calling thread, before rendering, and only for a
        // real change. The views are redrawn below even when nothing changed, which lets a new
        // StyleDelegate take effect.
        if (changed && changeListener != null) {
            changeListener.onBadgeChange(BadgeView.this, style, msgCount);
        }

        // Snapshot for the posted Runnable, so it renders the values of this call even if later
        // calls change the fields before it runs.
        final BadgeStyle finalStyle = this.style;
        final int finalMsgCount = this.msgCount;
        // Views are touched only on the main thread; from other threads the render is queued with
        // View.post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyStyle(finalStyle, finalMsgCount);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    applyStyle(finalStyle, finalMsgCount);
                }
            });
        }
    }

    /**
     * 设置角标的样式和消息数
     * @param style string
     * @param msgCount
     */
    @Deprecated
    public void setStyleAndMsgCount(final String style, int msgCount) {
        // The string goes through BadgeStyle.fromString; onWidgetInfoUpdate calls this overload
        // with the resolved style string, which may be null.
        setStyleAndMsgCount(BadgeStyle.fromString(style), msgCount);
    }

    /**
     * 设置StyleDelegate
     * @param styleDelegate StyleDelegate
     */
    public void setStyleDelegate(StyleDelegate styleDelegate) {
        // Same rule as setResolveDelegate: a different reference asks the controller to refresh.
        // Any StyleDelegate also disables the unchanged-info shortcut in onWidgetInfoUpdate.
        boolean changed = (this.styleDelegate != styleDelegate);

        this.styleDelegate = styleDelegate;

        if (changed && getBadgeController() != null) {
            getBadgeController().requestWidgetInfoUpdate(this);
        }
    }

    /**
     * @ingroup MPASS_BADGE_MANAGER
     * @brief BadgeView 角标效果变化回调(通知)
     */
    public interface OnBadgeChangeListener {
        /**
         * BadgeView 角标效果变化
         * @param badgeView
         * @param badgeStyle
         * @param msgCount
         */
        void onBadgeChange(BadgeView badgeView, BadgeStyle badgeStyle, int msgCount);
    }

    /**
     * @ingroup MPASS_BADGE_MANAGER
     * @brief 从widgetInfo中解析角标样式和消息数
     */
    public interface ResolveDelegate {
        /**
         * 从widgetInfo中解析出角标样式
         * @param widgetInfo
         * @return style
         */
        String resolveStyle(WidgetInfo widgetInfo);

        /**
         * 从widgetInfo中解析出角标消息数
         * @param widgetInfo
         * @return msgCount
         */
        int resolveMsgCount(WidgetInfo widgetInfo);
    }

    /**
     * @ingroup MPASS_BADGE_MANAGER
     * @brief 各种角标样式代理
     */
    public interface StyleDelegate {

        /**
         * 角标文字大小 单位dp(density-independent pixel)
         * @return 角标文字大小
         */
        int getTextDpSize();

        /**
         * 红点样式背景
         * @return 红点样式背景
         */
        Drawable getRedPointDrawable();

        /**
         * 角标文字背景
         * @param style 角标样式
         * @param msgCount 消息数目
         * @return 消息数目的背景
         */
        Drawable getBgDrawable(String style, int msgCount);
    }
}
