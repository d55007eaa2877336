/*
 * Shows a badge over another view, either as an image (POINT, HONGBAO and WUFU styles) or as a
 * text view with a background (NUM, NEW, HUI, XIN and RE styles), picked from a BadgeStyle and a
 * message count. A WidgetInfo arriving in onWidgetInfoUpdate is reduced to a style string and a
 * count, through the ResolveDelegate when one is set, and handed to setStyleAndMsgCount. That
 * method stores the pair, notifies the listener on change and runs updateBadge on the main thread.
 * updateBadge inflates the child views lazily, takes drawables from the StyleDelegate or from
 * built-in resources, and records the badge size. When center locating is on, it then calls
 * locate, which positions the badge with margins inside a RelativeLayout or FrameLayout parent.
 */
package com.alipay.mobile.mpass.badge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.badge.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class BadgeView extends AbsBadgeView {
    //默认样式
    public static String STYLE_POINT   = "point";
    /**
     * Style keys serve both as WidgetInfo count keys in resolveStyle and as styleSizeMap keys;
     * STYLE_MORE is used only as a size key, for NUM counts of 100 or more.
     */
    public static String STYLE_NEW     = "new";
    public static String STYLE_NUM     = "num";
    public static String STYLE_HUI     = "hui";
    public static String STYLE_XIN     = "xin";
    public static String STYLE_RE      = "re";
    public static String STYLE_WUFU    = "wufu";
    public static String STYLE_HONGBAO = "hongbao";
    public static String STYLE_MORE    = "more";

    /** 小红点 */
    protected ImageView   pointImageView;
    /** 文字 数字标记 */
    protected TextView    txtTextView;

    /**
     * Last style and count given to setStyleAndMsgCount; comparing against them decides whether
     * the change listener fires.
     */
    private BadgeStyle    badgeStyle    = BadgeStyle.NONE;
    private int           msgCount      = 0;
    /**
     * When set, supplies the drawables and text size, and its presence alone makes
     * onWidgetInfoUpdate report a change.
     */
    private StyleDelegate styleDelegate;

    /**
     * When set, replaces the built-in resolveStyle and resolveMsgCount logic completely.
     */
    private ResolveDelegate resolveDelegate;

    private OnBadgeChangeListener badgeChangeListener;

    //　******* 对应mLocate******/
    private int centerX = -1;
    /**
     * -1 means unset; locate does nothing and updateBadge leaves the views untouched until
     * setCenterMargin has given both values.
     */
    private int centerY = -1;

    //样式对应的尺寸
    private int                   redWidth   = 0;
    /**
     * Badge size in pixels; these are written only while centerLocate is on, and locate subtracts
     * half of each from the center point.
     */
    private int                   redHeight  = 0;

    /**
     * Volatile so the unlocked first check in inflateViews sees a write made by another thread.
     */
    private volatile boolean      viewsInflated = false;
    private boolean               centerLocate  = false;

    /**
     * Maps a style key to its BadgeStyleSize in pixels; it is filled once in inflateViews, and
     * HUI, XIN and RE share one size instance.
     */
    private Map                   styleSizeMap  = new HashMap();
    private Context context;

    public BadgeView(Context context) {
        this(context, null);
        this.context = context;
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        this.context = context;
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The first attribute of the badgeView styleable is taken as the widget id.
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.badgeView);
        super.setWidgetId(a.getString(0));
        a.recycle();
        this.context = context;
    }

    /**
     * Inflates default_badge_layout into this view at most once. A double check around a lock on
     * this keeps getTextView and updateBadge from inflating it twice. The flag is set only after
     * the child views are found and the size map is filled. Sizes are converted from dp at the
     * current density, so 10 dp at density 2.0 becomes 20 px.
     */
    private void inflateViews() {
        if(!viewsInflated) {
            synchronized (this) {
                if(!viewsInflated) {
                    LayoutInflater.from(getContext()).inflate(R.layout.default_badge_layout, this, true);
                    pointImageView = (ImageView) findViewById(R.id.redPoint);
                    txtTextView = (TextView) findViewById(R.id.msgText);

                    try{
                        BadgeStyleSize pointSize = new BadgeStyleSize();
                        pointSize.setHeight(BadgeView.dp2px(context,10));
                        pointSize.setWidth(BadgeView.dp2px(context,10));
                        styleSizeMap.put(STYLE_POINT,pointSize);

                        BadgeStyleSize newSize = new BadgeStyleSize();
                        newSize.setHeight(BadgeView.dp2px(context,16));
                        newSize.setWidth(BadgeView.dp2px(context,24));
                        styleSizeMap.put(STYLE_NEW,newSize);

                        BadgeStyleSize numSize = new BadgeStyleSize();
                        numSize.setHeight(BadgeView.dp2px(context,16));
                        numSize.setWidth(BadgeView.dp2px(context,16));
                        styleSizeMap.put(STYLE_NUM,numSize);

                        BadgeStyleSize huiSize = new BadgeStyleSize();
                        huiSize.setHeight(BadgeView.dp2px(context,16));
                        huiSize.setWidth(BadgeView.dp2px(context,16));
                        styleSizeMap.put(STYLE_HUI,huiSize);
                        styleSizeMap.put(STYLE_XIN,huiSize);
                        styleSizeMap.put(STYLE_RE,huiSize);

                        BadgeStyleSize wufuSize = new BadgeStyleSize();
                        wufuSize.setHeight(BadgeView.dp2px(context,16));
                        wufuSize.setWidth(BadgeView.dp2px(context,27));
                        styleSizeMap.put(STYLE_WUFU,wufuSize);

                        BadgeStyleSize hongbaoSize = new BadgeStyleSize();
                        hongbaoSize.setHeight(BadgeView.dp2px(context,16));
                        hongbaoSize.setWidth(BadgeView.dp2px(context,27));
                        styleSizeMap.put(STYLE_HONGBAO,hongbaoSize);

                        BadgeStyleSize moreSize = new BadgeStyleSize();
                        moreSize.setHeight(BadgeView.dp2px(context,16));
                        moreSize.setWidth(BadgeView.dp2px(context,24));

                        styleSizeMap.put(STYLE_MORE,moreSize);
                    }catch (Throwable th){
                        LoggerFactory.getTraceLogger().error(TAG,th);
                    }

                    viewsInflated = true;
                }
            }
        }
    }


    /**
     * Takes the size from the drawable's intrinsic dimensions, or 35 px when it is null. A
     * drawable with no intrinsic size reports -1, which halves to 0 in locate's integer division.
     */
    private void measureRedPoint(Drawable bgDrawable){
        if(centerLocate){
            if(bgDrawable == null){
                redWidth = 35;
                redHeight = 35;
            }else{
                redWidth = bgDrawable.getIntrinsicWidth();
                redHeight = bgDrawable.getIntrinsicHeight();
                LoggerFactory.getTraceLogger().info(TAG,"measureRedPoint redWidth = " + redWidth+ " redHeight"+redHeight + " x = " + getX());
            }
        }
    }

    /**
     * A style with no entry in styleSizeMap, such as one looked up before inflation, gets 35 by 35
     * px.
     */
    private void measureRedPointByStyle(String style){
        if(centerLocate){
           BadgeStyleSize size = (BadgeStyleSize)styleSizeMap.get(style);
            if(size == null){
                redWidth = 35;
                redHeight = 35;
            }else{
                redWidth = size.getWidth();
                redHeight = size.getHeight();
                LoggerFactory.getTraceLogger().info(TAG,"measureRedPoint redWidth = " + redWidth+ " redHeight"+redHeight + " x = " + getX());
            }
        }
    }

    /**
     * The cast truncates; 27 dp at density 1.5 is 40.5 px and becomes 40.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public BadgeStyle getBadgeStyle() {
        return badgeStyle;
    }

    @Override
    public int getMsgCount() {
        return msgCount;
    }

    public ResolveDelegate getResolveDelegate() {
        return resolveDelegate;
    }

    public StyleDelegate getStyleDelegate() {
        return styleDelegate;
    }

    /**
     * 获取提示数字TextView控件
     */
    public TextView getTextView() {
        // Inflating first means the returned view is the one found in the inflated layout, even
        // before any badge update.
        inflateViews();
        return txtTextView;
    }

    public boolean isCenterLocate() {
        return centerLocate;
    }

    /**
     * Pins the badge to the parent's top-right corner, so centerX counts from the parent's right
     * edge and centerY from its top. Example: centerX 100, centerY 50 and a 32 by 32 badge give a
     * top margin of 34 and a right margin of 84. Margins that come out negative are clamped to 0.
     * Any other parent type leaves the layout params untouched.
     */
    public void locate(){
        if (!centerLocate || centerX==-1||centerY==-1){
            return;
        }

        ViewParent parent = getParent();

        if(parent == null){
            return;
        }

        int top = centerY - redHeight/2;
        int right = centerX - redWidth/2;
        LoggerFactory.getTraceLogger().info(TAG,"locate right = " + right+ " top = " + top+ " redWidth = " + redWidth);
        if(top < 0){
            top = 0;
        }

        if(right < 0){
            right = 0;
        }

        if(parent instanceof RelativeLayout){
            // The cast expects layout params of the parent's own type, as a child added to that
            // parent normally has.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.setMargins(0, top, right, 0);
            setLayoutParams(params);

        }else if(parent instanceof FrameLayout){

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            params.setMargins(0, top, right, 0);
            setLayoutParams(params);

        }
    }

    /**
     * Compares the new info with the one getWidgetInfo returns and applies it only when the count
     * or style differs, or whenever a StyleDelegate is set. The boolean result reports whether the
     * badge was reapplied.
     */
    @Override protected boolean onWidgetInfoUpdate(WidgetInfo widgetInfo) {

        int msgCount = resolveMsgCount(widgetInfo);

        String style = resolveStyle(widgetInfo);
        boolean isWidgetInfoChanged = true;
        if (resolveMsgCount(getWidgetInfo()) != msgCount
                || !CommonUtil.compareString(resolveStyle(getWidgetInfo()), style)
                || styleDelegate != null) {
            isWidgetInfoChanged = true;
        } else {
            isWidgetInfoChanged = false;
        }

        if (isWidgetInfoChanged) {
            setStyleAndMsgCount(style, msgCount);
        }

        return isWidgetInfoChanged;
    }

    /**
     * Without a delegate, the count is the total over all styles in the info, and 0 for null info.
     */
    protected int resolveMsgCount(WidgetInfo widgetInfo) {
        if (resolveDelegate != null) {
            return resolveDelegate.resolveMsgCount(widgetInfo);
        }

        int msgCount = 0;
        if (widgetInfo != null) {
            msgCount = widgetInfo.getMsgCount();
        }

        return msgCount;
    }

    /**
     * Without a delegate, the first style with a positive count wins, in the order NEW, NUM,
     * POINT, HUI, XIN, RE, WUFU, HONGBAO. Example: counts {num: 3, point: 1} give "num" while
     * resolveMsgCount gives 4. The result is null when nothing is positive or the info is null.
     */
    protected String resolveStyle(WidgetInfo widgetInfo) {
        if (resolveDelegate != null) {
            return resolveDelegate.resolveStyle(widgetInfo);
        }

        String style = null;
        if (widgetInfo != null) {
            if (widgetInfo.getMsgCountByStyle(STYLE_NEW) > 0) {
                style = STYLE_NEW;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_NUM) > 0) {
                style = STYLE_NUM;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_POINT) > 0) {
                style = STYLE_POINT;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_HUI) > 0) {
                style = STYLE_HUI;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_XIN) > 0) {
                style = STYLE_XIN;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_RE) > 0) {
                style = STYLE_RE;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_WUFU) > 0) {
                style = STYLE_WUFU;
            } else if (widgetInfo.getMsgCountByStyle(STYLE_HONGBAO) > 0) {
                style = STYLE_HONGBAO;
            }
        }


        return style;
    }

    /**
     * 设置是否居中
     */
    public void setCenterLocate(boolean isLocate) {
        // Takes effect at the next updateBadge, which measures sizes and calls locate only while
        // this is on.
        centerLocate = isLocate;

    }

    /**
     * 设置居中位置
     */
    public void setCenterMargin(int mLocateY, int mLocateX){
        centerX = mLocateX;
        centerY = mLocateY;
        LoggerFactory.getTraceLogger().warn(TAG,"setCenterMargin set top,right top = "+mLocateY + "  right ="+mLocateX);
        // 需要重新布局
        locate();
    }

    public void setOnBadgeChangeListener(OnBadgeChangeListener listener) {
        this.badgeChangeListener = listener;
    }

    /**
     * Change is judged by reference identity; a new update is requested only when the delegate
     * really changed and a badge controller is attached.
     */
    public void setResolveDelegate(ResolveDelegate delegate) {
        boolean changed = resolveDelegate != delegate;
        this.resolveDelegate = delegate;

        if (changed) {
            if (getBadgeController() != null) {
                getBadgeController().requestWidgetInfoUpdate(this);
            }
        }
    }

    /**
     * 徽标样式 和消息数
     *
     * @param style
     *            样式
     * @param count
     *            数
     */
    public void setStyleAndMsgCount(BadgeStyle style, int count) {
        boolean isChanged = false;
        if (this.badgeStyle != style || this.msgCount != count) {
            isChanged = true;
            CommonUtil.v(TAG, "setStyleAndMsgCount:style=" + style + ",msgCount=" + count + "@" + getWidgetId());
        }

        this.badgeStyle = style;
        this.msgCount = count;

        if (isChanged) {
            if (this.badgeChangeListener != null) {
                this.badgeChangeListener.onBadgeChange(this, style, count);
            }
        }

        // 避免可能不在主线程中调用本方法
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateBadge(style, count);
        } else {
            final BadgeStyle style1 = style;
            final int count2 = count;
            post(new Runnable() {
                @Override
                public void run() {
                    updateBadge(style1, count2);
                }
            });
        }
    }

    /**
     * 根据style ，count 显示红点
     */
    public void setStyleAndMsgCount(String style, int count) {
        // The string, which may be null from resolveStyle, is mapped through
        // BadgeStyle.fromString.
        setStyleAndMsgCount(BadgeStyle.fromString(style), count);

    }

    public void setStyleDelegate(StyleDelegate delegate) {
        // Same rule as setResolveDelegate: an update is requested only for a different instance
        // and only when a controller is attached.
        boolean changed = styleDelegate != delegate;
        this.styleDelegate = delegate;

        if (changed) {
            if (getBadgeController() != null) {
                getBadgeController().requestWidgetInfoUpdate(this);
            }
        }
    }

    /**
     * 根据不同的Style。更改红点样式
     */
    final void updateBadge(BadgeStyle bgStyle, int msgCount) {
        inflateViews();

        if (txtTextView == null || pointImageView == null) {
            return;
        }
        if (centerLocate && (centerX == -1  ||
                centerY == -1)) {
            LoggerFactory.getTraceLogger().warn(TAG,"isCenterLocate and not set x,y"+"mLocateX = " + centerX + "  mLocateY =" + centerY);
        } else{
            float dpSize = -1f;
            if (styleDelegate != null) {
                dpSize = styleDelegate.getTextDpSize();
            }
            Drawable bgDrawable = null;
            if (dpSize > 0) {
                txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpSize);
            } else {
                Resources r = getResources();
                if (r != null) {
                    float px = r.getDimension(R.dimen.badgeTextSize);
                    txtTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                }
            }

            if (msgCount <= 0) {
                pointImageView.setVisibility(GONE);
                txtTextView.setVisibility(GONE);
            } else {
                //have message
                if (BadgeStyle.POINT == bgStyle) {
                    pointImageView.setVisibility(VISIBLE);

                    if (styleDelegate != null) {
                        bgDrawable = styleDelegate.getRedPointDrawable();
                    }

                    if (bgDrawable != null) {
                        pointImageView.setImageDrawable(bgDrawable);
                        measureRedPoint(bgDrawable);
                    } else {
                        pointImageView.setImageResource(R.drawable.msg_redpoint);
                        measureRedPointByStyle(STYLE_POINT);
                    }
                    txtTextView.setVisibility(GONE);

                } else if (BadgeStyle.NUM == bgStyle) {

                    // One to 99 shows the digits; 100 or more shows empty text on the "more"
                    // background, sized by STYLE_MORE. Example: 120 gives msg_more_bg at 24 by 16
                    // dp.
                    if (msgCount > 0 && msgCount < 100) {

                        pointImageView.setVisibility(View.GONE);
                        txtTextView.setVisibility(View.VISIBLE);
                        txtTextView.setText(Integer.toString(msgCount));

                        if (styleDelegate != null) {
                            bgDrawable = styleDelegate.getBgDrawable(STYLE_NUM, msgCount);
                        }
                        if (bgDrawable != null) {
                            txtTextView.setBackgroundDrawable(bgDrawable);
                            measureRedPoint(bgDrawable);
                        } else {
                            txtTextView.setBackgroundResource(R.drawable.msg_txt_bg);
                            measureRedPointByStyle(STYLE_NUM);
                        }

                    } else {
                        pointImageView.setVisibility(View.GONE);
                        txtTextView.setVisibility(View.VISIBLE);
                        txtTextView.setText(null);

                        if (styleDelegate != null) {
                            bgDrawable = styleDelegate.getBgDrawable(STYLE_NUM, msgCount);
                        }
                        if (bgDrawable != null) {
                            txtTextView.setBackgroundDrawable(bgDrawable);
                            measureRedPoint(bgDrawable);
                        } else {
                            txtTextView.setBackgroundResource(R.drawable.msg_more_bg);
                            measureRedPointByStyle(STYLE_MORE);
                        }
                    }

                } else if (BadgeStyle.NEW == bgStyle) {

                    pointImageView.setVisibility(View.GONE);
                    txtTextView.setVisibility(View.VISIBLE);
                    txtTextView.setText(null);

                    if (styleDelegate != null) {
                        bgDrawable = styleDelegate.getBgDrawable(STYLE_NEW, msgCount);
                    }

                    if (bgDrawable != null) {
                        txtTextView.setBackgroundDrawable(bgDrawable);
                        measureRedPoint(bgDrawable);
                    } else {
                        txtTextView.setBackgroundResource(R.drawable.msg_new_bg);
                        measureRedPointByStyle(STYLE_NEW);
                    }

                } else if (BadgeStyle.HUI == bgStyle) {

                    pointImageView.setVisibility(View.GONE);
                    txtTextView.setVisibility(View.VISIBLE);
                    // HUI, XIN and RE each set a fixed one-character label on the same msg_txt_bg
                    // background, differing only in text and size key.
                    txtTextView.setText("\u60e0");

                    if (styleDelegate != null) {
                        bgDrawable = styleDelegate.getBgDrawable(STYLE_HUI, msgCount);
                    }

                    if (bgDrawable != null) {
                        txtTextView.setBackgroundDrawable(bgDrawable);
                        measureRedPoint(bgDrawable);
                    } else {
                        txtTextView.setBackgroundResource(R.drawable.msg_txt_bg);
                        measureRedPointByStyle(STYLE_HUI);
                    }

                } else if (BadgeStyle.XIN == bgStyle) {

                    pointImageView.setVisibility(View.GONE);
                    txtTextView.setVisibility(View.VISIBLE);
                    txtTextView.setText("\u65b0");

                    if (styleDelegate != null) {
                        bgDrawable = styleDelegate.getBgDrawable(STYLE_XIN, msgCount);
                    }

                    if (bgDrawable != null) {
                        txtTextView.setBackgroundDrawable(bgDrawable);
                        measureRedPoint(bgDrawable);
                    } else {
                        txtTextView.setBackgroundResource(R.drawable.msg_txt_bg);
                        measureRedPointByStyle(STYLE_XIN);
                    }

                } else if (BadgeStyle.RE == bgStyle) {

                    pointImageView.setVisibility(View.GONE);
                    txtTextView.setVisibility(View.VISIBLE);
                    txtTextView.setText("\u70ed");

                    if (styleDelegate != null) {
                        bgDrawable = styleDelegate.getBgDrawable(STYLE_RE, msgCount);
                    }

                    if (bgDrawable != null) {
                        txtTextView.setBackgroundDrawable(bgDrawable);
                        measureRedPoint(bgDrawable);
                    } else {
                        txtTextView.setBackgroundResource(R.drawable.msg_txt_bg);
                        measureRedPointByStyle(STYLE_RE);
                    }

                } else if (BadgeStyle.HONGBAO == bgStyle) {
                    // HONGBAO and WUFU use the image view and ask the delegate for its red point
                    // drawable, as POINT does, not for getBgDrawable.
                    pointImageView.setVisibility(View.VISIBLE);

                    if (styleDelegate != null) {
                        bgDrawable = styleDelegate.getRedPointDrawable();
                    }
                    if (bgDrawable != null) {
                        pointImageView.setImageDrawable(bgDrawable);
                        measureRedPoint(bgDrawable);
                    } else {
                        pointImageView.setImageResource(R.drawable.msg_hongbao_bg);
                        measureRedPointByStyle(STYLE_HONGBAO);
                    }
                    txtTextView.setVisibility(GONE);
                } else if (BadgeStyle.WUFU == bgStyle) {

                    pointImageView.setVisibility(View.VISIBLE);

                    if (styleDelegate != null) {
                        bgDrawable = styleDelegate.getRedPointDrawable();
                    }

                    if (bgDrawable != null) {
                        pointImageView.setImageDrawable(bgDrawable);
                        measureRedPoint(bgDrawable);
                    } else {
                        pointImageView.setImageResource(R.drawable.msg_wufu_bg);
                        measureRedPointByStyle(STYLE_WUFU);
                    }

                    txtTextView.setVisibility(GONE);
                } else {
                    // NONE or any style without a branch hides both views.
                    pointImageView.setVisibility(GONE);
                    txtTextView.setVisibility(GONE);
                }

                // Runs for every style with a positive count, including NONE or unmatched styles,
                // which hide both views.
                locate();
            }
        }
    }

    /**
     * Called from setStyleAndMsgCount only when the style or count changed, with the new values.
     */
    public interface OnBadgeChangeListener {
        void onBadgeChange(BadgeView badgeView, BadgeStyle badgeStyle, int newMsgCount);
    }

    /**
     * Implementations replace both resolveStyle and resolveMsgCount, and the style string they
     * return is passed to BadgeStyle.fromString.
     */
    public interface ResolveDelegate {
        String resolveStyle(WidgetInfo widgetInfo);

        int resolveMsgCount(WidgetInfo widgetInfo);
    }

    /**
     * A text size of 0 or less keeps the default badgeTextSize dimension, and a null drawable
     * falls back to the built-in resource for that style.
     */
    public interface StyleDelegate {
        Drawable getRedPointDrawable();

        Drawable getBgDrawable(String style, int msgCount);

        int getTextDpSize();
    }
}
