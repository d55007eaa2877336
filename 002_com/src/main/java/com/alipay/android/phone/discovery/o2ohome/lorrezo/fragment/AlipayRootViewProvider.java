/*
 * Drives a home page built on a RecyclerView feed with three overlays: a pinned label bar, a
 * floating answer icon and a page style controller. refreshPageBlock reads the tabs block's mount
 * offset and single-label flag, then passes shop-area data to notifyWhenShopBlock, which records
 * whether labels and an answer entry exist and seeds the presenter's cache. Each onScrolled call
 * re-checks whether the pinned bar should appear, which happens once the in-list label row reaches
 * the title bar, and re-checks the answer icon. It also sets a pending headline tip after a long
 * downward scroll and delivers it on the next matching upward scroll. pageStyleController and
 * mAnswerView are created in initView and used later without null checks, so initView must run
 * before the other callbacks.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block.PageWithTabsBlock;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageWithTabsData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.HeadLineTipUtils;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.AnswerIconCanShow;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineLazyLoader;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleView;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.PageStyleController;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr.Location;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.titlebar.TabTitleBarView;
import com.alipay.android.phone.discovery.o2ohome.utils.LorrezoRedirector;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2ohome.view.AnswerView;

public class AlipayRootViewProvider extends RootViewProvider {

    /**
     * Copied from the tabs block in refreshPageBlock, and applied to the pinned bar both there and
     * when the bar is first inflated.
     */
    private boolean showSingleLabel = false;
    /**
     * Pixel offset taken from the tabs block, or 0 when no such block exists;
     * scrollToMerchantTitlePosition uses it negated for tab clicks.
     */
    int mountOffset = 0;
    private PageStyleController pageStyleController;
    /**
     * Set by scrolling more than 10 items past the title row. It is cleared by updateUI, by a
     * successful tab refresh, or once the tip has been shown.
     */
    private boolean headLineTipPending = false;
    AnswerView mAnswerView;
    /**
     * Stays null until showLabelTitleView(true) runs with title data available, so every other use
     * checks for null first.
     */
    LabelTitleView labelTitleView;
    /**
     * Holds the last value from shop data, because onScrolled has no data of its own to pass.
     */
    private boolean needShowAnswerEntry = false;
    /**
     * Starts true so the bar can appear before shop data arrives; once false,
     * showLabelTitleViewByPosition always hides the bar.
     */
    private boolean hasLabels = true;
    PageWithTabsBlock mPageTabsBlock;

    @Override
    protected View createView(Context context, ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.kb_fragment_main, root, false);
    }

    @Override
    public RelativeLayout.LayoutParams generateErrorViewParams() {
        RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Places the error view below the title bar, so the title bar stays visible while an error
        // is shown.
        errorParams.addRule(RelativeLayout.BELOW, R.id.titlebar);
        return errorParams;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both objects are built here from the inflated root; later callbacks dereference them
        // directly.
        pageStyleController = new PageStyleController(mRootView.findViewById(R.id.page_style_container), mRootView.getContext());
        mAnswerView = (AnswerView) mRootView.findViewById(R.id.answerView);
    }

    @Override
    public boolean isTravelVersion() {
        return pageStyleController.isTravelVersion();
    }

    /**
     * page:收到首屏店铺block
     *
     * @param pageWithTagsData
     */
    @Override
    public void notifyWhenShopBlock(ShopAreaData pageWithTagsData) {
        needShowAnswerEntry = pageWithTagsData.needShowAnswerEntry;
        // A null label list and an empty one are treated the same, as no labels.
        hasLabels = pageWithTagsData.labels != null && pageWithTagsData.labels.size() != 0;

        // Only updates a pinned bar that already exists; selection starts at index 0 and the bar
        // is hidden when there are no labels.
        if (labelTitleView != null) {
            labelTitleView.initTitleView(pageWithTagsData.labels, 0);
            if (pageWithTagsData.labels == null || pageWithTagsData.labels.size() == 0) {
                showLabelTitleView(false);
            }
        }

        // This is the only call that animates the travel button toggle.
        updateAnswerViewVisibility(pageWithTagsData.needShowAnswerEntry, true);
        mPageTabsPresenter.initCache(pageWithTagsData);

    }

    @Override
    public void onCityChanged(final CityVO city, final Location location) {
        super.onCityChanged(city, location);
        // The city id is taken from the location's adCode, not from the CityVO.
        pageStyleController.setCityId(location.adCode);
    }

    @Override
    public void onFailed(int step, String errorCode, String errorDesp, boolean isException) {
        super.onFailed(step, errorCode, errorDesp, isException);
        pageStyleController.onFailed();
    }

    /**
     * 模板框架数据注入完成通知
     */
    @Override
    public void onFrameworkInit() {
        super.onFrameworkInit();
        // Resets both overlays after framework init; the answer icon is hidden without animation.
        showLabelTitleView(false);
        updateAnswerViewVisibility(false, false);
    }

    /**
     * page:局部刷新标签页下面的店铺信息
     *
     * @param mainPageData
     * @param isSuccess
     */
    @Override
    public void onPageTabsSuccess(ShopAreaData mainPageData, boolean isSuccess) {
        // A failed refresh leaves a pending headline tip in place.
        if (isSuccess) {
            headLineTipPending = false;
        }

    }

    @Override
    public void onResume(ResumeStatus reason) {
        super.onResume(reason);

        if (ResumeStatus.SWITCH_BACK_TO_LORREZO_TAB == reason) {
            LorrezoRedirector.jumpToLorrezoApp(mRootView.getContext());
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle moves the style controller in and dragging moves it out. Settling does neither, so
        // a fling keeps the state set when dragging began.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滑动停止
            pageStyleController.moveInAnimation();
        } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
            //               滑动状态
            pageStyleController.moveOutAnimation();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int lastVisibleItem) {
        // Bar visibility is updated before the answer icon because canShow receives the pinned
        // bar.
        showLabelTitleViewByPosition();
        updateAnswerViewVisibility(needShowAnswerEntry, false);

        PageTabsTitleData titleData = mMainFragmentAdapter.getPageTabsTitleData();
        if (HeadLineTipUtils.canShowTip(titleData)) {
            // dy < 0 means scrolling toward the top. For example, with the title row at 3, the tip
            // is delivered when item 4 becomes the first completely visible item.
            if (dy < 0) {
                int firstCommpletelyVisiableItem = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (headLineTipPending && mMainFragmentAdapter.getPageTitlePosition() + 1 == firstCommpletelyVisiableItem) {
                    IDelegateData delegateData = mMainFragmentAdapter.getDataByPosition(firstCommpletelyVisiableItem);
                    // Only a PageWithTabsData row can carry the tip; it receives the current label
                    // id and is redrawn through notifyItemChanged.
                    if (delegateData instanceof PageWithTabsData) {
                        PageWithTabsData pageWithTabsData = (PageWithTabsData) delegateData;
                        pageWithTabsData.mLabelId = titleData.mLabelId;
                        pageWithTabsData.showHeadLineTip = true;
                        mMainFragmentAdapter.notifyItemChanged(firstCommpletelyVisiableItem);
                        headLineTipPending = false;
                    }
                }
            } else if (lastVisibleItem - mMainFragmentAdapter.getPageTitlePosition() > 10) {
                headLineTipPending = true;
            }

            // Lazy headline loading runs on every scroll that passes canShowTip, using the
            // currently selected label.
            if (titleData != null) {
                HeadLineLazyLoader.checkLoad(lastVisibleItem, mMainFragmentAdapter.getPageTitlePosition(),
                        mPageTabsPresenter, titleData.mLabelId, mPageTabsBlock);
            }
        }
    }

    /**
     * 点击label
     *
     * @param labelId
     * @param fromClick
     */
    @Override
    public void onTabClick(final String labelId, boolean fromClick) {

        //点击切换时，需要再次滑动到店铺列表的顶端
        if (fromClick) {
            // Records the current scroll anchor, meaning the first visible position and its top in
            // pixels, or 0 if that view is not laid out. The adapter then receives it together
            // with the new selection.
            int firstVisiblePosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            View view = mLinearLayoutManager.findViewByPosition(firstVisiblePosition);
            int firstTop = (view != null) ? view.getTop() : 0;
            mMainFragmentAdapter.setPageTabsSelectedTitle(labelId, firstVisiblePosition, firstTop);

        }

        // Posting defers the label switch until after the current message, so it runs after the
        // adapter's selection update.
        mMainRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mPageTabsPresenter.switchLabel(labelId);
            }
        });
    }

    @Override
    public void refreshPageBlock(final MainPageData pageData, boolean isCache) {
        // The block is looked up again on every refresh because the adapter's blocks may change
        // between loads.
        mPageTabsBlock = (PageWithTabsBlock) mMainFragmentAdapter.getBlockByBlockName(PageWithTabsBlock.class);

        if (mPageTabsBlock != null) {
            mountOffset = mPageTabsBlock.getMountOffset();
            showSingleLabel = mPageTabsBlock.getShowSingleLabel();
            if (labelTitleView != null) {
                labelTitleView.setSingleLabelShow(showSingleLabel);
                PageTabsTitleData pageTabsTitleData = mMainFragmentAdapter.getPageTabsTitleData();
                if (pageTabsTitleData != null) {
                    labelTitleView.setLabelItemGetter(pageTabsTitleData.mLabelGetter);
                }
            }
        } else {
            mPageTabsBlock = null;
            // With no tabs block, scrolling to the title row uses no extra offset.
            mountOffset = 0;
        }

        // Cached refreshes skip shop notification and bar positioning; only fresh data updates
        // them.
        if (!isCache) {
            // A negative position means there is no title row. An empty ShopAreaData has null
            // labels, so hasLabels becomes false and the bar is hidden.
            if (mMainFragmentAdapter.getPageTitlePosition() < 0) {
                ShopAreaData mainData = new ShopAreaData();
                notifyWhenShopBlock(mainData);
            } else {
                final ShopAreaData pageWithTabsData = mMainFragmentAdapter.getPageWithTabsData();
                if (pageWithTabsData != null) {

                    if (pageWithTabsData.labelShops != null) {
                        // Posted so the last visible position is read after the new data has been
                        // laid out.
                        mMainRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                                HeadLineLazyLoader.checkLoad(lastVisibleItem, mMainFragmentAdapter.getPageTitlePosition(),
                                        mPageTabsPresenter, pageWithTabsData.labelShops.labelId, mPageTabsBlock);
                            }
                        });
                    }
                    notifyWhenShopBlock(pageWithTabsData);
                }
            }

            showLabelTitleViewByPosition();
        }
    }

    @Override
    public void scrollToMerchantTitlePosition(boolean clickFromTab) {
        // For tab clicks the title row is placed mountOffset pixels above the top; otherwise it
        // aligns with the top.
        mLinearLayoutManager.scrollToPositionWithOffset(mMainFragmentAdapter.getPageTitlePosition(), clickFromTab ? -mountOffset : 0);
    }

    public void showLabelTitleView(boolean show) {
        // Only a bar that exists and is VISIBLE counts as shown. Repeated show or hide calls are
        // therefore no-ops.
        boolean shown = labelTitleView != null && labelTitleView.getVisibility() == View.VISIBLE;
        final PageTabsTitleData pageTabsTitleData = mMainFragmentAdapter.getPageTabsTitleData();

        if (show && !shown) {
            boolean isInflated = labelTitleView != null;
            // Without title data nothing is shown and the stub is not inflated.
            if (pageTabsTitleData != null) {
                if (labelTitleView == null) {
                    // The stub is looked up and inflated only while labelTitleView is null, so
                    // this happens once per provider.
                    labelTitleView = (LabelTitleView) ((ViewStub) mRootView.findViewById(R.id.pinned_label_title_bar)).inflate();
                    labelTitleView.setSingleLabelShow(showSingleLabel);
                    labelTitleView.setLabelItemGetter(pageTabsTitleData.mLabelGetter);

                    if (pageTabsTitleData != null) {
                        O2OLog.getInstance().debug("MIST-Home", "checkLabelTitleView init now.");

                        labelTitleView.initTitleView(pageTabsTitleData.mLabels, pageTabsTitleData.mLabelId);
                    }
                    labelTitleView.setItemClickListener(new LabelTitleBar.ItemOuterClickListener() {
                        @Override
                        public void itemClickEvent(LabelTitleBar.LabelItem item) {
                            // Clicks on the pinned bar go through onTabClick with fromClick true,
                            // so the scroll anchor is recorded.
                            onTabClick(item.labelId, true);
                        }
                    });

                    labelTitleView.addLabelScrollListener(new LabelTitleBar.LabelScrollListener() {
                        @Override
                        public void onScrollChanged(int scrollX) {
                            // Mirrors the bar's horizontal scroll into the adapter so that
                            // mScrollX can restore it the next time the bar is shown.
                            mMainFragmentAdapter.setPageTabsTitleScrollX(scrollX);
                        }
                    });
                }

                labelTitleView.setVisibility(View.VISIBLE);
                labelTitleView.setLabelSelect(pageTabsTitleData.mLabelId);
                // A freshly inflated bar has not been laid out yet, so its scroll is posted to run
                // after layout; an existing bar is scrolled immediately.
                if (isInflated) {
                    labelTitleView.scrollToX(pageTabsTitleData.mScrollX);
                } else {
                    labelTitleView.post(new Runnable() {
                        @Override
                        public void run() {
                            labelTitleView.scrollToX(pageTabsTitleData.mScrollX);
                        }
                    });
                }

            }
        } else if (!show && shown) {
            labelTitleView.setVisibility(View.GONE);
            // Hiding the bar also clears the adapter's label position.
            mMainFragmentAdapter.clearLabelPosition();
        }
    }

    @Override
    public void showLabelTitleViewByPosition() {
        if (!hasLabels) {
            showLabelTitleView(false);
            return;
        }
        // The in-list label row is found by its "labelView" tag; it is null when that row is not
        // attached.
        View labelTitle = mMainRecyclerView.findViewWithTag("labelView");
        if (labelTitle != null) {
            Rect rect = new Rect();
            ((TabTitleBarView) mTitleBarView).getGlobalVisibleRect(rect);

            // 获取 labelTitle 距离顶部的距离 入参 outLocation，是 view 在 window 上的左上角的坐标数组。
            int[] location = new int[2];
            labelTitle.getLocationInWindow(location);
            // Example: with the title bar's bottom at 200, a label row top of 180 shows the pinned
            // bar and a top of 250 hides it.
            boolean showHeadBar = location[1] <= rect.bottom;
            showLabelTitleView(showHeadBar);

            O2OLog.getInstance().debug("MIST-Home", "showLabelTitleViewByPosition " + location[1] + "," + rect);
        } else {
            // Fallback using adapter positions. When the two positions are equal the current state
            // is kept, and a negative position on either side changes nothing.
            int pageTitlePosition = mMainFragmentAdapter.getPageTitlePosition();
            int firstVisiblePosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            if (pageTitlePosition < 0 || firstVisiblePosition < 0) {
                return;
            }
            if (pageTitlePosition > firstVisiblePosition) { //符合条件的view不在可视范围
                showLabelTitleView(false);
            } else if (pageTitlePosition < firstVisiblePosition) {
                showLabelTitleView(true);
            }
        }
    }

    /**
     * 更新UI
     */
    @Override
    public void updateUI(MainPageData mainPageData, AbstractBlock delegateCell, boolean isCache) {
        super.updateUI(mainPageData, delegateCell, isCache);
        // New data discards any pending headline tip.
        headLineTipPending = false;
        // The floating action button is rendered only for the main request, both from cache and
        // live.
        if(mainPageData._Main_Request){
            pageStyleController.renderFloatingActionButton(isCache, mainPageData, mMainRecyclerView);
        }
    }

    private void updateAnswerViewVisibility(boolean needShowAnswerEntry, boolean withAnim) {
        // Only calls show when the visibility actually changes, which avoids re-running the show
        // animation on every scroll.
        int visibility = AnswerIconCanShow.canShow(needShowAnswerEntry, mMainRecyclerView, labelTitleView)
                ? View.VISIBLE : View.GONE;
        if (mAnswerView.getVisibility() != visibility) {
            mAnswerView.show(visibility, mTitleBarView);
        }
        // The travel button is toggled on every call, opposite to the answer icon.
        pageStyleController.toggleTravelButton(visibility != View.VISIBLE, withAnim);
    }

}
