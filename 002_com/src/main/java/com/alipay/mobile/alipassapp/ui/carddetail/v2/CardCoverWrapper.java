/*
 * Lays out a card cover as a vertical layout with a resizable blank gap above a custom scroll
 * panel, and moves that panel between a middle and a bottom position by animating its scrollY.
 * After inflation a global layout listener is registered. onCoverLayoutMeasured then derives the
 * gap heights and scroll targets from the measured sizes, so the scroll and mode methods depend on
 * it having run. Both scroll methods cancel any running animation, build and start a new animator,
 * restyle the content, and report the action to SpmTracker2.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

/**
 * 卡详内容布局 (封装了ScrollView)
 * 布局的整体高度是 "ScrollView高度 + 空白gap高度"。空白gap作为整个scrollView的头部显示，gap布局可移出屏幕，用于显示背景色。
 * 滚动位置在bottomScrollY(为0)与middleScrollY(bottomHeight与middleHeight之差)之间切换
 * scrollToMiddle(): 移动到middleScrollY，展示整个控件正常范围
 * scrollToBottom(): 移动到bottomScrollY，展示可显示的最大范围。（最大范围是作为封面展示时, 能看见的全部面积）
 */
public class CardCoverWrapper extends LinearLayout {
    TagLogger logger = TagLogger.forClass(CardCoverWrapper.class);

    private View topGapView;// 上方空白gap
    int decorHeight; // 下方 decor装饰 高度
    CardCoverScrollView scrollPanel;// 封面布局，含ScrollView的容器
    CardCoverContent content;// 封面内容区域（scrollview的第一个child）
    LinearLayout realContent;// 封面真实内容区域 (content的包裹层)
    private Animator scrollAnimator;// 滑动的动画，底部/中部滑动时均使用

    boolean enableScrollBottom;// 是否可展示底部
    int bottomScrollY = 0;   //底部模式时，ScrollView的ScrollY
    int middleScrollY;     //正常模式时，ScrollView的ScrollY
    int bottomHeight;     //底部模式时，上方空白gap的高度
    int middleHeight;     //正常模式时，上方空白gap的高度

    private int topGapHeight;//当前上方空白gap的高度
    View contentView;//滚动内容区域
    View panelView;//封面布局

    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public CardCoverWrapper(Context context) {
        this(context, null);
    }

    public CardCoverWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardCoverWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Read once from the dimension resource and truncated to int; both the middle gap and the
        // real content's minimum height subtract it.
        decorHeight = (int) getResources().getDimension(R.dimen.di_decor_height);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topGapView = findViewById(R.id.v_top_gap);//上方空白gap
        scrollPanel = (CardCoverScrollView) findViewById(R.id.card_cover_scroll_panel);
        content = (CardCoverContent) findViewById(R.id.cv_card_cover_content);
        realContent = (LinearLayout) findViewById(R.id.ll_real_content);

        //滚动区域整体必须完整展示才认为高度布局确定
        layoutListener = new CardLayoutListener(this);
        // The listener stays attached until onCoverLayoutMeasured removes it.
        this.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 布局完成后根据测量结果计算各模式下的gap高度和滚动位置
     */
    void onCoverLayoutMeasured() {
        // Removed first, so the gap change below does not run this calculation again on the next
        // layout pass.
        getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        // Requires contentView to be set by now. Example: content measured 600 and decor 40 give
        // middleHeight 560. With a wrapper height of 1000 and a minimum bottom margin of 100,
        // bottomHeight is 900, middleScrollY is 340, and the real content's minimum height is
        // 1000-560-40 = 400.
        middleHeight = contentView.getMeasuredHeight() - decorHeight;
        setTopGapHeight(middleHeight);
        int minBottomMargin = (int) getResources().getDimension(R.dimen.di_cover_panel_min_bottom_margin);
        int measuredHeight = getMeasuredHeight();
        bottomHeight = measuredHeight - minBottomMargin;
        middleScrollY = bottomHeight - middleHeight;
        realContent.setMinimumHeight(measuredHeight - middleHeight - decorHeight);
        logger.debug("After measure: " + String.format("BottomScrollY=%d,MiddleScrollY=%d,BottomHeight=%d,MiddleHeight=%d",
                bottomScrollY, middleScrollY, bottomHeight, middleHeight));
    }

    // ## ScrollView滚动相关 ##

    private void cancelAnimation() {
        // Cancel leaves scrollY wherever the animation stopped, and animateScroll reads that value
        // as its start, so a new scroll continues from the current position without a jump.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
    }

    private void animateScroll(int toY, int duration) {
        // ScrollView 会对scrollY做边界判断，所以可以设置任意目标值
        scrollAnimator = ObjectAnimator.ofInt(scrollPanel, "scrollY", scrollPanel.getScrollY(), toY);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * 显示封面
     * 显示封面的时候，需要恢复具体的背景颜色、背景图
     */
    final void showPanel() {
        panelView.setVisibility(VISIBLE);
        // Backgrounds are restored only when the host context is CardDetailActivity; in any other
        // context only the panel's visibility changes.
        if (this.getContext() instanceof CardDetailActivity) {
            CardDetailActivity activity = (CardDetailActivity) this.getContext();
            activity.contentRoot.setBackgroundColor(CardDetailActivity.defaultBgColor);
            activity.titleBar.setBackgroundDrawable(activity.placeholderDrawable);
        }
    }

    /**
     * 设置ScrollView 上方空白高度
     */
    final void setTopGapHeight(int height) {
        logger.debug("setTopGapHeight:### h=" + height);

        // Equal heights are skipped to avoid a needless layout request. topGapHeight starts at 0,
        // so a first call with 0 changes nothing.
        if (topGapHeight != height) {
            ViewGroup.LayoutParams lp = topGapView.getLayoutParams();
            lp.height = height;
            topGapView.setLayoutParams(lp);
            topGapHeight = height;
        }
    }

    //**** ScrollView滚动中部 ******/
    final void scrollToMiddle(boolean animate) {
        cancelAnimation();

        if (animate) {
            animateScroll(middleScrollY, 500);
        } else {
            // A non-animated scroll still runs a very short animator, so both cases end on the
            // same start-animator path.
            animateScroll(middleScrollY, 10);
        }
        scrollAnimator.start();

        content.restoreDefaultStyle();

        SpmTracker2.trackCardDetailAction(scrollPanel, false);
    }

    //*****  滚动到底部展现 (作为 封面展示的时候) ****/

    /**
     * 在gap显示的情况下，使用下拉控制。实现假Header的效果
     */
    public final void scrollToBottom(boolean animate) {
        cancelAnimation();
        if (animate) {
            animateScroll(bottomScrollY, 500);
        } else {
            animateScroll(bottomScrollY, 5);
        }
        scrollAnimator.start();
        content.showBottomDecor();

        SpmTracker2.trackCardDetailAction(scrollPanel, true);
    }

    // ## 初始化展现动画控制 ##
    public void setEnableScrollBottom(boolean enableScrollBottom) {
        logger.debug("setEnableScrollBottom:###" + enableScrollBottom);
        if (enableScrollBottom) {
            // The gap grows to bottomHeight and the panel is then scrolled to middleScrollY
            // (bottomHeight minus middleHeight). This offsets the extra gap exactly, so in the
            // example a 900 gap scrolled by 340 shows the same layout as a 560 gap at scroll 0.
            if (topGapHeight != bottomHeight) {
                setTopGapHeight(bottomHeight);
                scrollToMiddle(false);
            }
        } else {
            if (topGapHeight != middleHeight) {
                setTopGapHeight(middleHeight);
            }
        }

        // Stored only after the gap has been adjusted for the new mode.
        this.enableScrollBottom = enableScrollBottom;
        if (enableScrollBottom) {
            // 延迟执行刷新任务
            postDelayed(new CardCoverRefreshTask(this), 20);
        } else {
            // With bottom mode disabled, the panel and its backgrounds are shown at once instead
            // of through the delayed task.
            showPanel();
        }
    }
}
