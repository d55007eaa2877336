/*
 * This is the main page layout: a pull-to-refresh list whose header holds the asset summary, the
 * asset cards and an optional new-user picture, with business cards supplied through
 * FortuneWidgetAdapter. The constructor wires the title bar, header, listeners and adapter, then
 * renders the given cards and asset model using the cached hidden flag. updateFortuneHead
 * re-applies theme colors on every call and switches the header between the new-user picture and
 * the normal asset views. updateFortuneAdapter fills the list or falls back to an empty
 * placeholder card. Scrolling pauses exposure tracking, and updateListViewRect publishes the
 * list's screen bounds into the shared ViewUtils.screenRect.
 */
package com.alipay.android.widget.fortune.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.render.engine.log.exposure.Exposure;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.model.AssetsCardModel;
import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.model.NetErrorModel;
import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.render.engine.utils.ViewUtils;
import com.alipay.android.render.engine.viewbiz.AssetsCardView;
import com.alipay.android.render.engine.viewbiz.AssetsHeaderView;
import com.alipay.android.widget.fortune.FortuneWidgetAdapter;
import com.alipay.android.widget.fh.service.FortuneCacheService;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fh.utils.FortuneLogRemote;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 承接页
 *
 */
public class FortuneHomeView extends AURelativeLayout implements AbsListView.OnScrollListener {
    private AUTitleBar titleBar;
    private AURelativeLayout headerContainer;
    AssetsHeaderView headerView;
    AUImageView newUserPic;
    private View divider;
    private AssetsCardView assetCardView;
    /**
     * The last non-null asset model rendered; toggleHiddenState re-renders from it.
     */
    private AssetsCardModel assetModel;
    RefreshListViewPreHandleTouchEvent listView;
    private FortuneWidgetAdapter adapter;
    private APAdvertisementView adBannerView;
    private int gradientStartColor;
    /**
     * A reused buffer for getLocationOnScreen, so no array is allocated on each call.
     */
    private int[] location = new int[2];

    public FortuneHomeView(Context context, AssetsCardModel asset, List<BaseCardModel> cards, BosomPullRefreshListView.RefreshListener refreshListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fortune_home_view, this, true);
        titleBar = (AUTitleBar) findViewById(R.id.fortune_title_bar);
        listView = (RefreshListViewPreHandleTouchEvent) findViewById(R.id.home_list_view);

        // The fallback color for every theme lookup in applyTheme, and the initial color of the
        // title bar and loading view.
        gradientStartColor = getResources().getColor(R.color.fh_head_gradient_start);
        //标记为裁剪根视图
        setTag(R.id.id_clip_root, new Object());
        titleBar.setBackButtonGone();
        titleBar.getRightButton().setOnClickListener(new HomeJumpClickListener(this, titleBar.getRightButton(), "a315.b3675.c8590.d15270", null));
        titleBar.getRightButton().setContentDescription(context.getResources().getString(R.string.description_search));
        titleBar.setColorWhiteStyle();
        titleBar.setBackgroundColor(gradientStartColor);
        // Inflated without a parent so it can be added as a list header below.
        headerContainer = (AURelativeLayout)LayoutInflater.from(context).inflate(R.layout.fortune_header_view, null);
        headerView = (AssetsHeaderView)headerContainer.findViewById(R.id.head_asset_head_view);
        assetCardView = (AssetsCardView)headerContainer.findViewById(R.id.head_asset_card_view);
        newUserPic = (AUImageView) headerContainer.findViewById(R.id.head_asset_new_user_pic);
        divider = headerContainer.findViewById(R.id.fh_divider);
        headerView.setShowAmountClickListener(new HomeViewRefreshListener(this));

        listView.addHeaderView(headerContainer);
        listView.setRefreshListener(refreshListener);
        listView.setOnScrollListener(this);
        listView.setLoadingView(gradientStartColor, "_WHITE");
        adapter = new FortuneWidgetAdapter(this);
        // The adapter must be set before updateFortuneAdapter, which hands the cards to it.
        listView.setAdapter(adapter);
        updateFortuneAdapter(cards);
        // updateFortuneHead calls applyTheme, which relies on titleBar, listView and headerView
        // having already been found above.
        updateFortuneHead(asset, FortuneCacheService.getInstance().isAssetHidden());
        //添加拦截事件监听
        setupPreHandleTouch();
        // Found last, which is why updateSpaceCode checks it for null.
        adBannerView = (APAdvertisementView)findViewById(R.id.adbannerview);
    }

    private void setupPreHandleTouch() {
        listView.setOnPreHandleTouchEventListener(new HomeTouchListener(this));
    }


    private void exposeUserPic(AssetsCardModel asset) {
        HomeCardExposureListener homeCardExposureListener = new HomeCardExposureListener(this, asset);
        ExposureTools.unbindExposure(newUserPic);
        Exposure exposure = ExposureManager.getInstance().obtainExposure(homeCardExposureListener, "a315.b3675.c12893");
        ExposureTools.bindExposure(newUserPic, exposure);
    }

    /**
     * Reads the measured size, so the bounds are meaningful only after layout. Example: a list at
     * (0, 200) measuring 1080 by 1600 gives left 0, top 200, right 1080, bottom 1800.
     */
    final void updateListViewRect() {
        //获取view在屏幕中的位置
        listView.getLocationOnScreen(location);
        int w = listView.getMeasuredWidth();
        int h = listView.getMeasuredHeight();
        ViewUtils.screenRect.left = location[0];
        ViewUtils.screenRect.top = location[1];
        ViewUtils.screenRect.right = w + location[0];
        ViewUtils.screenRect.bottom = h + location[1];
        LoggerUtils.logDebug("PopupLink", String.format("listViewRect :l = %s, t = %s, r = %s, b = %s",
                ViewUtils.screenRect.left, ViewUtils.screenRect.top, ViewUtils.screenRect.right, ViewUtils.screenRect.bottom));
    }

    final void toggleHiddenState() {
        // Flips the cached flag, stores it and redraws the head; if no asset model was ever
        // rendered, the null branch of updateFortuneHead runs.
        boolean targetHiddenState = !FortuneCacheService.getInstance().isAssetHidden();
        FortuneCacheService.getInstance().setAssetHidden2(targetHiddenState);
        updateFortuneHead(assetModel, targetHiddenState);
    }

    private void applyTheme() {
        int themeColor;
        //title bar
        if (titleBar != null) {
            // The title bar and loading view share one theme key; the header and new-user picture
            // use a separate gradient key.
            themeColor = ColorUtils.getThemeColor("FH_TAB_B", gradientStartColor);
            titleBar.setBackgroundColor(themeColor);
        }
        //list view refresh
        if (listView != null) {
            themeColor = ColorUtils.getThemeColor("FH_TAB_B", gradientStartColor);
            // Passes an empty style string here, unlike the "_WHITE" used in the constructor.
            listView.setLoadingView(themeColor, "");
        }
        //asset head
        if (headerView != null) {
            themeColor = ColorUtils.getThemeColor("FH_ASSET_GRADIENT_B_B", gradientStartColor);
            headerView.setBackgroundColor(themeColor);
            newUserPic.setBackgroundColor(themeColor);
        }
    }

    public void finishRefresh() {
        if (listView != null) {
            FortuneDebugLogger.debug6("FortuneHomeView", "homeListView finishRefresh");
            listView.finishRefresh();
        } else {
            FortuneDebugLogger.error10("FortuneHomeView", "finishRefresh homeListView is null");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Exposure is paused while the list flings or is dragged, and resumed and flushed once
        // scrolling goes idle.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {  //滚动停止
            ExposureManager.getInstance().setPaused(false);
            ExposureManager.getInstance().flush();
        } else if (AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState
                || AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) { //滚动中
            ExposureManager.getInstance().setPaused(true);
        }
    }

    /**
     * 设置空view，用于后面无数据的情况
     */
    public void setEmptyView() {
        // A placeholder card identified only by its alert resource, which the adapter renders as
        // the empty state.
        BaseCardModel cardModel = new BaseCardModel();
        cardModel.alert = "alert://native?resourceId=fh_empty";
        List list = new ArrayList();
        list.add(cardModel);
        adapter.setCards(list);
    }

    /**
     * 滚动至列表头
     */
    public void smoothScrollToStart() {
        if (listView != null) {
            FortuneDebugLogger.debug6("FortuneHomeView", "homeListView smoothScrollToStart");
            listView.smoothScrollToPosition(0);
        } else {
            FortuneDebugLogger.error10("FortuneHomeView", "smoothScrollToStart homeListView is null");
        }
    }

    /**
     * 更新首页业务内容区
     */
    public void updateFortuneAdapter(List<BaseCardModel> bizCards) {
        long t0 = System.currentTimeMillis();
        // Null or empty input shows the empty placeholder instead.
        if (!ToolsUtils.isEmptyList(bizCards)) {
            FortuneDebugLogger.debug6("FortuneHomeView", "updateFortuneAdapter");
            // Example: a list of exactly one NetErrorModel gets the default background, while two
            // cards, or one card of another type, get the normal background.
            if (bizCards.size() == 1 && bizCards.get(0) instanceof NetErrorModel) {
                listView.setBackgroundColor(getResources().getColor(R.color.fh_default_background));
            } else {
                listView.setBackgroundColor(getResources().getColor(R.color.fh_background));
            }
            adapter.setCards(bizCards);
        } else {
            setEmptyView();
        }
        // Timed under the "Header" label, the same label that updateFortuneHead uses.
        FortuneLogRemote.logPerformance("Header", String.valueOf(System.currentTimeMillis() - t0));
    }

    /**
     * 更新首页资产区
     */
    public void updateFortuneHead(AssetsCardModel assetCard, boolean isHidden) {
        long t0 = System.currentTimeMillis();
        // The theme is re-applied on every head update, including the null-asset case.
        applyTheme();
        if (assetCard != null) {
            FortuneDebugLogger.debug6("FortuneHomeView", "updateFortuneHead, isHidden = " + isHidden);
            assetModel = assetCard;
            boolean shouldShowNewUser = false;
            // A non-empty userPic switches to new-user mode: the picture becomes visible and its
            // exposure is rebound, while the divider, header and asset card are hidden.
            if (!TextUtils.isEmpty(assetCard.userPic)) {
                exposeUserPic(assetCard);
                shouldShowNewUser = true;
                divider.setVisibility(View.GONE);
                newUserPic.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageWithSize(newUserPic, assetCard.userPic, R.drawable.asset_new_user, R.dimen.new_user_pic_w_h);
            } else {
                newUserPic.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            }
            if (null != headerView) {
                if (shouldShowNewUser) {
                    headerView.setVisibility(View.GONE);
                } else {
                    headerView.setVisibility(View.VISIBLE);
                    headerView.setData(assetCard, isHidden);
                }
            }
            if (assetCardView != null) {
                if (shouldShowNewUser) {
                    assetCardView.setVisibility(View.GONE);
                } else {
                    assetCardView.setVisibility(View.VISIBLE);
                    assetCardView.setData(assetCard.latestAssetProfiles, isHidden);
                }
            }
        } else {
            // With a null asset, the views keep their current visibility and assetModel keeps the
            // previous model; only the displayed data is cleared.
            if (headerView != null) {
                FortuneDebugLogger.debug6("FortuneHomeView", "updateFortuneHead assetResult = null, isHidden = " + isHidden);
                headerView.setData(null, isHidden);
            }
            if (assetCardView != null) {
                // The null case uses the three-argument setData, unlike the two-argument call
                // above.
                assetCardView.setData(null, isHidden, null);
            }
        }
        FortuneLogRemote.logPerformance("Header", String.valueOf(System.currentTimeMillis() - t0));

    }

    public void updateRefreshTime(long millisecond) {
        String dateString;
        Date date = new Date(millisecond);
        // Formatted in the device's default time zone; the result is the refresh label, a space,
        // then the date in this pattern.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String pullTimeContent = getResources().getString(R.string.pull_refresh_time);
        dateString = pullTimeContent + " " + df.format(date);

        if (listView != null) {
            listView.setLoadingText(dateString);
            FortuneDebugLogger.debug6("FortuneHomeView", "updateRefreshTime dateString : " + dateString);
        }
    }

    public void updateSpaceCode() {
        if (adBannerView != null) {
            // Refreshes the ad banner for its fixed space code and gives the list the current user
            // id.
            adBannerView.updateSpaceCode("FORTUNEHOME_NOTICE");
        }
        if (listView != null) {
            listView.setUserId(UserInfoCacher.getInstance().getCurrentUserId());
        }
    }
}
