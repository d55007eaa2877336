/*
 * Container view that holds one pager, horizontal or vertical, plus an optional page-dot view and
 * an optional auto-scroll runner. createPager builds the pager, sizes it from the layout result
 * times density, hands it the page nodes, and flags a scroll-offset fix that runs once on the next
 * onDraw. The pager reports page changes to OnPageChanged, which records the page, moves the dot
 * selection and forwards to an external listener. setCurrentPage, setScrollEnabled and the onDraw
 * fix use mPager without a null check, so createPager must run first.
 */
package com.lorrezo.android.mist.flex.node.paging;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.LayoutResult;
import com.lorrezo.android.mist.flex.node.container.MistContainerView;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.List;

/**
 * android 上层支持两种 Pager: MistPager 与 MistVerticalPager
 *
 * PagingView 负责结构管理及数据绑定
 * android PagingView:
 * 1.contains iPager
 * 2.provide pageControl
 * 3.管理数据绑定,实现 iPagerListener
 */
public class PagingView extends MistContainerView implements IPager.OnPageChangedListener {

    IPager mPager;
    PagingControlView mPageControlView;
    /**
     * Set by createPager and cleared by the first onDraw after it, so initScrollOffset runs once
     * per created pager.
     */
    boolean scrollNeedAdjust = false;

    private int currentPage;
    private int pageCount = 0;
    PagingExternalChangeListener mExternalPageChangeListener;
    private AutoRunner autoRunner;

    public PagingView(Context context) {
        super(context);
    }

    public void createPager(boolean loopScrollEnable, int orientation, LayoutResult flexSize,
                            List<DisplayNode> pageNodes, float animationDuration) {
        // 0: horizontal, otherwise vertical
        if (orientation == 0) {
            mPager = new MistPager(getContext());
        } else {
            mPager = new MistVerticalPager(getContext());
        }
        mPager.setScrollAnimDuration(animationDuration);
        mPager.setLoopScrollEnable(loopScrollEnable);
        mPager.setOnPageChangedListener(this);

        float density = getResources().getDisplayMetrics().density;
        // Layout sizes are scaled by density and rounded. For example, 320 by 150 at density 2
        // becomes 640 by 300 px.
        int width = Math.round(flexSize.size[0] * density);
        int height = Math.round(flexSize.size[1] * density);

        LayoutParams layoutParams = new LayoutParams(width, height);
        this.addView((View) mPager, layoutParams);
        // The count is taken once from the list given here, so later changes to that list do not
        // update it.
        pageCount = pageNodes.size();
        mPager.setChildren(pageNodes);

        KbdLog.d("PagingView createPager");
        //将修正标志位设置为需要调整
        scrollNeedAdjust = true;
    }

    public void destroyLastPager() {
        if (mPager != null) {
            // The listener is cleared first so a detached pager no longer drives currentPage or
            // the dots. mPager itself still points at the old pager until createPager replaces it.
            mPager.setOnPageChangedListener(null);
            View pagerView = (View) mPager;
            if (pagerView.getParent() != null) {
                ((ViewGroup) pagerView.getParent()).removeView(pagerView);
            }
        }

        if (autoRunner != null) {
            autoRunner.destroy();
            autoRunner = null;
        }

    }

    public void setPagingControl(PagingControlView pageControlView) {
        // Passing null only hides an existing dot view and keeps the reference. OnPageChanged then
        // skips it while it stays hidden.
        if (pageControlView == null) {
            if(mPageControlView != null) {
                mPageControlView.setVisibility(GONE);
            }
        } else {
            mPageControlView = pageControlView;
            // A View can have only one parent, and addView throws if the view is still attached
            // elsewhere.
            if (pageControlView.getParent() != null) {
                ((ViewGroup) pageControlView.getParent()).removeView(pageControlView);
            }
            this.addView(pageControlView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scrollNeedAdjust) {
            scrollNeedAdjust = false;
            // Runs on the first draw after createPager, which comes after layout, instead of
            // inside createPager itself.
            mPager.initScrollOffset();
        }
    }

    @Override
    public void OnPageChanged(int oldIndex, int newIndex) {
        currentPage = newIndex;
        if (mPageControlView != null &&
                mPageControlView.getVisibility() == VISIBLE) {
            // Dots only follow the page while visible, so a dot view shown again later keeps its
            // old selection until the next page change.
            mPageControlView.setSelected(newIndex);
        }

        if (mExternalPageChangeListener != null) {
            mExternalPageChangeListener.OnPageChanged(this, newIndex);
        }

    }

    public void setOnPageChangeListener(PagingExternalChangeListener changeListener) {
        mExternalPageChangeListener = changeListener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int position) {
        mPager.setCurrentPage(position);
    }

    public void setScrollEnabled(boolean enable) {
        mPager.setScrollEnabled(enable);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void autoScroll(float auto) {
        autoRunner = new AutoRunner(mPager);
        // The value is multiplied by 1000 and rounded, so 2.5 becomes 2500.
        autoRunner.setInterval(Math.round(auto * 1000));
        autoRunner.start();
    }

    public void startAutoRunner() {
        // start and stop do nothing until autoScroll has created a runner, and again after
        // destroyLastPager has cleared it.
        if(autoRunner != null) {
            autoRunner.start();
        }
    }

    public void stopAutoRunner() {
        if(autoRunner != null) {
            autoRunner.stop();
        }
    }

    public IPager getPager() {
        return mPager;
    }

    public interface PagingExternalChangeListener {

        void OnPageChanged(PagingView pagingView, int newIndex);
    }
}
