/*
 * Builds an emoji keyboard panel from three views: a horizontal tab strip, a ViewPager of emoji
 * pages, and a row of guide dots. init fills the data lists from EmotionDataManager, builds the
 * tab adapter, and then attaches the pager. The pager step needs the tabs already built, because
 * refreshByIndex highlights a tab through the scroll controller. currentPosition and
 * currentPackageId hold the selected tab. A tab click selects a pager page through
 * changeSelectedState, and a page swipe moves the tab highlight through onPageSelected and
 * refreshByIndex. In ALL_MODE, a data-change listener is registered while the view is attached,
 * and it rebuilds both adapters on the main thread.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.os.Parcelable;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APHorizontalScrollView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.emotion.adapter.EmotionTabBarAdapter;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.model.EmoiPageModel;
import com.alipay.mobile.emotion.model.EmotionTabBarItemModel;
import com.alipay.mobile.emotion.model.PanelInfo;
import com.alipay.mobile.emotion.util.EmotionBoardHelper;
import com.alipay.mobile.emotion.util.EmotionConstants;
import com.alipay.mobile.emotion.util.EmotionMakerHelper;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.emotion.widget.APEmotionHorizontalScrollController;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Two modes: ALL_MODE adds store, optional search and manager tabs around the package tabs, and
 * follows data changes. ONLY_BASIC_MODE shows a single basic package with no extra tabs and no
 * listener.
 */
public class EmotionsLayout extends APLinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * 显示所有表情
     */
    public static final int ALL_MODE = 0;
    /**
     * 只显示基础表情
     */
    public static final int ONLY_BASIC_MODE = 1;

    /**
     * Sets each tab's width to the screen width divided by this count. For example, a 1080px-wide
     * screen gives 180px per tab.
     */
    private static final int SHOW_TAB_NUM = 6;// 一屏显示的tab数量

    /**
     * Builds one unselected guide dot in an 18x8 dp box, drawn centered without scaling.
     * refreshGuideRoundLayout adds 5 dp of horizontal padding after creating it.
     */
    private APImageView createGuideRound() {
        APImageView image = new APImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(R.drawable.round_dot);
        int width = DensityUtil.dip2px(getContext(), 18);
        int height = DensityUtil.dip2px(getContext(), 8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        image.setLayoutParams(params);
        return image;
    }

    private APLinearLayout guideRoundLayout;// 大圆点布局

    /**
     * Stays null unless initEmotionMakerBadge decides to show the badge, so the store-click
     * handler checks it for null before hiding it.
     */
    APTextView tvBadge;//表情商城入口提示小标

    private APEmotionHorizontalScrollController emotionHorizontalScrollController;

    EmotionViewPager viewPager;

    private EmotionTabBarAdapter emotionTabAdapter;

    EmotionPagerAdapter mAdapter;

    List<EmoiPageModel> emoiPageModelList;
    List<EmoiPackageModel> emoiPackageModelList;

    /**
     * Holds an index into the tab adapter, not a pager page index. Its old value is read by
     * changeTabSelectedState to clear the previous highlight.
     */
    int currentPosition;
    String currentPackageId = "basic";

    /**
     * Is only assigned in ALL_MODE, so it stays 0 in ONLY_BASIC_MODE, where the basic package is
     * the only tab.
     */
    private int basicEmotionPosition;// 基础表情所在位置

    private int mode = ALL_MODE;

	/**
	 * When non-null, this caller's Bundle is the one handed to the search tab, and initEmtionsTab
	 * writes isRedDot and sourceId into it.
	 */
	private Bundle params;

	public EmotionsLayout(Context context) {
		this(context, null);
	}

    public EmotionsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    public EmotionsLayout(Context context, AttributeSet attrs, OnClickEmotionListener listner) {
        this(context, attrs, listner, ALL_MODE, null);
    }

    public EmotionsLayout(Context context, AttributeSet attrs, OnClickEmotionListener listner, int mode) {
        this(context, attrs, listner, mode, null);
    }

    /**
     * 表情面板
     *
     * @param context
     * @param attrs
     * @param listner listener返回表情相对应的field
     * @param mode
     * @param params 点击表情仓库的参数
     */
    public EmotionsLayout(Context context, AttributeSet attrs, OnClickEmotionListener listner, int mode, Bundle params) {
        // Field initializers such as the panel infos, mHandler and dataChangeListner have already
        // run at this point. The listener and mode must be assigned before init, because init
        // branches on mode and createPagerItemView hands the listener to each panel.
        super(context, attrs);
        this.mOnClickEmotionListener = listner;
        this.mode = mode;
        this.params = params;
        init(context);
    }

    private void changePanelSelectedState(EmotionTabBarItemModel model) {
        // Jumps without animation to pageIndex, the package's first page in the pager. The pager's
        // onPageSelected then posts refreshByIndex to re-sync the dots and the tab.
        viewPager.setCurrentItem(model.pageIndex, false);
    }

    /**
     * 改变tab和面板的选中状态
     *
     * @param position
     * @param packageId
     */
    final void changeSelectedState(int position, String packageId) {
        // In ALL_MODE, tabs before basicEmotionPosition and the last tab (the manager entry) have
        // no pages. For example, with 8 tabs any position below basicEmotionPosition or above 6
        // falls back to the basic package.
        if (mode != ONLY_BASIC_MODE) {/*非基础表情模式，不能定位到空位置和添加按钮位置*/
            if (position < basicEmotionPosition
                    || position > (emotionTabAdapter.getCount() - 2)) {
                position = basicEmotionPosition;
                packageId = "basic";
            }
        }
        EmotionTabBarItemModel item = emotionTabAdapter.getItem(position);
        changeTabSelectedState(position, packageId);
        // Resets the dots to the package's page count with the first dot selected, matching the
        // jump to that package's first page.
        refreshGuideRoundLayout(item.internalModel.emotionPageNum, 0);
        changePanelSelectedState(item);
    }

    private void changeTabSelectedState(int position, String packageId) {
        // The old tab must be cleared before currentPosition is overwritten, since currentPosition
        // is the only record of which view holds the selected background.
        View imageview_old = emotionHorizontalScrollController
                .getView(this.currentPosition);
        imageview_old.setBackgroundResource(R.drawable.emotion_tab_normal);
        this.currentPosition = position;
        this.currentPackageId = packageId;
        View imageview_new = emotionHorizontalScrollController
                .getView(this.currentPosition);
        imageview_new.setBackgroundResource(R.drawable.emotion_tab_selected);
    }


    /**
     * Builds a viewType 2 tab. On click, gotoUrl is passed with params to JumpUtil.startApp rather
     * than opening a page.
     */
    private EmotionTabBarItemModel createAppTabModel(int resId, String gotoUrl, String pkgId, Bundle params, String pkgName) {
        EmotionTabBarItemModel itemModel = new EmotionTabBarItemModel();
        itemModel.internalModel = new EmoiPackageModel();
        itemModel.internalModel.iconResourceId = resId;
        itemModel.internalModel.id = pkgId;
        itemModel.internalModel.name = pkgName;
        // The click handler dispatches on viewType: 1 goes to startH5OrActivty, 2 goes to
        // startApp, and any other value selects a panel.
        itemModel.viewType = 2;
        itemModel.gotoUrl = gotoUrl;
        itemModel.params = params;
        return itemModel;
    }

    /**
     * 新增表情Tab模块
     */
    private EmotionTabBarItemModel createGotoTabModel(int resId, String gotoUrl, String pkgId, String pkgName) {
        EmotionTabBarItemModel itemModel = new EmotionTabBarItemModel();
        itemModel.internalModel = new EmoiPackageModel();
        itemModel.internalModel.iconResourceId = resId;
        itemModel.internalModel.id = pkgId;
        itemModel.internalModel.name = pkgName;
        // Builds a viewType 1 tab, which the click handler opens through JumpUtil.startH5OrActivty
        // with gotoUrl.
        itemModel.viewType = 1;
        itemModel.gotoUrl = gotoUrl;
        return itemModel;
    }

    /**
     * 创建表情面板
     *
     * @param position
     * @return
     */
    final View createPagerItemView(int position) {
        EmoiPageModel model = emoiPageModelList.get(position);
        View view = null;
        // Picks the panel class from faceType: 6 gives a basic grid, 5 gives a custom panel sized
        // by customPanelInfo, and every other value gives a chartlet panel sized by
        // chartletPanelInfo.
        if (6 == model.faceType) {
            BasicEmotionPanel basicEmotionPanel = new BasicEmotionPanel(getContext(), null,
                    model.basicEmotionsItems);
            basicEmotionPanel.setOnClickEmotionListener(mOnClickEmotionListener);
            view = basicEmotionPanel;
        } else if (5 == model.faceType) {
            CustomEmotionPanel customEmotionPanel = new CustomEmotionPanel(getContext());
            // Gives the panel the pager it sits in, before its items are set and the panel is
            // initialized.
            customEmotionPanel.setInterceptableView(viewPager);
            customEmotionPanel.setEmotionItems(model.chartletEmotionsItems);
            customEmotionPanel.setOnClickEmotionListener(mOnClickEmotionListener);
            customEmotionPanel.initEmotionPanel(customPanelInfo);
            view = customEmotionPanel;
        } else {
            ChartletEmotionPanel chartletEmotionPanel = new ChartletEmotionPanel(getContext());
            chartletEmotionPanel.setInterceptableView(viewPager);
            chartletEmotionPanel.setEmotionItems(model.chartletEmotionsItems);
            chartletEmotionPanel.setOnClickEmotionListener(mOnClickEmotionListener);
            chartletEmotionPanel.initEmotionPanel(chartletPanelInfo);
            view = chartletEmotionPanel;
        }
        return view;
    }

    /**
     * 通过position获得packageid
     *
     * @param position
     * @return
     */
    final String getPackageIdByPosition(int position) {
        EmotionTabBarItemModel item = emotionTabAdapter.getItem(position);
        // Returns null for a missing item or an item without a package model, so callers may store
        // a null currentPackageId.
        if (item == null || item.internalModel == null) {
            return null;
        } else {
            return item.internalModel.id;
        }
    }

    /**
     * packageId查找相应的模块坐标
     *
     * @param packageId
     * @return
     */
    final int getPositionByPackageId(String packageId) {
        // Falls back to the basic tab when the id is empty or matches no tab. Otherwise the first
        // tab whose package id equals it wins.
        int find = basicEmotionPosition;
        if (StringUtils.isEmpty(packageId)) {
            return find;
        }
        for (int i = 0; i < emotionTabAdapter.getCount(); i++) {
            EmotionTabBarItemModel item = emotionTabAdapter.getItem(i);
            if (item != null && item.internalModel != null) {
                if (packageId.equals(item.internalModel.id)) {
                    find = i;
                    break;
                }
            }
        }
        return find;
    }

    /**
     * Creates pager pages on demand through the owning layout, keeps them as children of the
     * ViewPager tagged "page#N", and reuses them by that tag.
     */
    public static class EmotionPagerAdapter extends PagerAdapter {

        final EmotionsLayout layout;

        protected EmotionPagerAdapter(EmotionsLayout layout) {
            this.layout = layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                View view = (View) object;
                // Removes a page only once the pager holds more than 30 children. With 25
                // children, for instance, nothing is removed and instantiateItem later finds the
                // same view again by its tag.
                if (container.getChildCount() > 30) {//缓存30个viewPager item
                    ((ViewPager) container).removeView(view);
                    // Cleanup errors are logged with the layout's class name and swallowed, so a
                    // failing page cannot break paging.
                    try {
                        view.destroyDrawingCache();
                        if (view instanceof ViewGroup) {
                            ((ViewGroup) view).removeAllViews();
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error(
                                EmotionsLayout.class.getSimpleName(), e);
                    }
                }
            }
        }

        @Override
        public void finishUpdate(View view) {
        }

        @Override
        public int getCount() {
            // Reads the layout's current list on every call, which is why the data-change path
            // builds a new adapter after replacing the list.
            return layout.emoiPageModelList.size();
        }

        private View mCurrentView;

        public View getmCurrentView() {
            return mCurrentView;
        }

        public void setmCurrentView(View mCurrentView) {
            this.mCurrentView = mCurrentView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final String name = "page#" + position;// 页面名称
            // Reuses a page still attached from an earlier instantiate, because destroyItem
            // usually leaves pages in place.
            View addView = container.findViewWithTag(name);// 将要添加的页面
            if (addView != null) {
                return addView;
            }

            addView = layout.createPagerItemView(position);
            addView.setTag(name);
            // Each new page fills the pager and is inserted at child index 0.
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            params.gravity = Gravity.CENTER;
            params.height = ViewPager.LayoutParams.MATCH_PARENT;
            params.width = ViewPager.LayoutParams.MATCH_PARENT;
            ((ViewPager) container).addView(addView, 0, params);
            return addView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (object instanceof View) {
                if (view == (View) object) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returns null, so no pager state is saved, and restoreState ignores whatever it
            // receives.
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records the page the pager treats as current, readable through getmCurrentView.
            if (object instanceof View) {
                View currentView = (View) object;
                setmCurrentView(currentView);
            }
        }

        @Override
        public void startUpdate(View view) {
        }

    }

    private void initEmotionMakerBadge(View view) {
        // Shows the store badge only when the maker is online and the mode is not basic-only. It
        // also stays hidden when the stored value is null or equals YES ignoring case. Because the
        // store click writes "yes", which matches ignoring case, the badge appears until the first
        // store click.
        if (EmotionMakerHelper.isMakerOnline() && mode != ONLY_BASIC_MODE) {
            String emotionStoreBadge = StorageHelper.getString("store_badge");/*表情商城入口提示，第一次显示，第二次不显示*/
            if (emotionStoreBadge == null||emotionStoreBadge.equalsIgnoreCase("YES")) {
                return;
            }
            tvBadge = (APTextView) view.findViewById(R.id.tv_badge);
            tvBadge.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化表情面板tab
     */
    final void initEmtionsTab() {
        // Builds the tab models from the package list before the extra tabs are inserted around
        // them.
        List<EmotionTabBarItemModel> emotionTabBarList = EmotionTabBarItemModel
                .makeEmotionTabModelList(emoiPackageModelList);
        // In ALL_MODE the manager tab goes last, then search and store are each inserted at index
        // 0. The final order is store, search (if enabled), the packages, then manager, which is
        // the layout changeSelectedState's bounds assume.
        if (mode != ONLY_BASIC_MODE) {
            EmotionTabBarItemModel item3 = createGotoTabModel(R.drawable.icon_setting_emotion,
                    "alipays://platformapi/startapp?appId=20000999&path=manager",
                    "manager",
                    getContext().getString(R.string.my_emotion));
            emotionTabBarList.add(item3);

            if (EmotionBoardHelper.gifSearchEnabled()) {
                // Reuses the constructor's Bundle when one was given, so the flags below land in
                // the caller's object. Otherwise a fresh Bundle is used.
                Bundle params = (this.params != null) ? this.params : new Bundle();
                int isRedDot;
                if (EmotionBoardHelper.needShowRedDot()) {
                    isRedDot = 1;
                } else {
                    isRedDot = 0;
                }
                //1为需要红点，0为不需要红点
                params.putInt("isRedDot", isRedDot);
                params.putString("sourceId", "emotionBoard");

                EmotionTabBarItemModel item5 = createAppTabModel(R.drawable.icon_search_emotion,
                        "60000065", "search", params, getContext().getString(R.string.search_emotion));
                emotionTabBarList.add(0, item5);
            }

            EmotionTabBarItemModel item2 = createGotoTabModel(R.drawable.icon_emotion_store,
                    "alipays://platformapi/startapp?appId=20000999&path=store",
                    "store",
                    getContext().getString(R.string.app_name));
            emotionTabBarList.add(0, item2);
        }
        emotionTabAdapter = new EmotionTabBarAdapter(getContext(), emotionTabBarList);
        emotionTabAdapter
                .setOnItemClickListener(new EmotionTabBarAdapter.OnItemClickListener() {

                    @Override
                    public void OnItemClick(View v, EmotionTabBarItemModel itemModel) {
                        // Each tab view carries its tab index as an Integer tag. A click on the
                        // already selected tab is ignored.
                        Integer position = (Integer) v.getTag();
                        if (position != null && position.equals(EmotionsLayout.this.currentPosition)) {
                            return;
                        }

                        if (1 == itemModel.viewType) {
                            JumpUtil.startH5OrActivty(itemModel.gotoUrl);
                        } else if (2 == itemModel.viewType) {
                            JumpUtil.startApp(itemModel.gotoUrl, itemModel.params);
                        } else {
                            changeSelectedState(position, getPackageIdByPosition(position));
                        }

                        // After any store-tab click, hides the New mark and the badge, and stores
                        // flags so that initEmotionMakerBadge will not show the badge again.
                        if (("store"
                                .equals(itemModel.internalModel.id))) {/*取消New提示*/
                            APImageView iv_new = (APImageView) v.findViewById(R.id.iv_new);
                            if (iv_new != null) {
                                iv_new.setVisibility(View.GONE);
                                StorageHelper.setString("store_new", "false");
                            }

                            if (EmotionsLayout.this.tvBadge != null) {/*取消小红点*/
                                EmotionsLayout.this.tvBadge.setVisibility(View.GONE);
                                StorageHelper.setString("store_badge", "yes");
                            }
                        }

                        // Hides the search tab's red dot and records search_new as "false".
                        if ("search".equals(itemModel.internalModel.id)) {/*取消小红点*/
                            APImageView iv_new = (APImageView) v.findViewById(R.id.iv_reddot);
                            if (iv_new != null) {
                                iv_new.setVisibility(View.GONE);
                                StorageHelper.setString("search_new", "false");
                            }
                        }

                        // Clicking a package of type 5 starts a custom-emotion sync. Any resulting
                        // data change reaches this layout through dataChangeListner.
                        if (itemModel != null
                                && (5 == itemModel.internalModel.type)) {
                            CustomEmotionDataManager.runSyncTask(false);
                        }
                    }
                });
        // Hands the adapter to the scroll controller, which creates the tab views that getView
        // later returns by index.
        emotionHorizontalScrollController.setAdapter(emotionTabAdapter);
    }

    private void initDataManager() {
        // Pushes the current custom-emotion list into EmotionDataManager first, so the package and
        // page lists read afterwards reflect it.
        EmotionDataManager.getInstence()
                .setCustomEmotionModelVOList(
                        CustomEmotionDataManager.getInstence()
                                .getShowCustomEmotionList(false), true);
        // Basic-only mode builds its own single basic package and that package's pages. ALL_MODE
        // takes the shared lists from the manager.
        if (mode == ONLY_BASIC_MODE) {
            emoiPackageModelList = new ArrayList<EmoiPackageModel>();
            emoiPackageModelList.add(EmotionDataManager.getInstence()
                    .createBasicEmotionPackage());
            emoiPageModelList = new ArrayList<EmoiPageModel>();
            emoiPageModelList.addAll(EmotionDataManager.getInstence()
                    .createBasicModelByPackage(emoiPackageModelList.get(0)));
        } else {

            emoiPackageModelList = EmotionDataManager.getInstence().getAllEmoiPackageModelList();

            emoiPageModelList = EmotionDataManager.getInstence().getEmoiPageModelList();
        }
    }

    private final PanelInfo chartletPanelInfo = new PanelInfo();
    private final PanelInfo customPanelInfo = new PanelInfo();

    /**
     * Chartlet cells are 86 dp square and custom cells 60 dp square, both in 4 columns.
     */
    private void initPanelInfo() {
        chartletPanelInfo.mGridViewColumnHeight = DensityUtil.dip2px(getContext(), 86);
        chartletPanelInfo.mGridViewColumnWidth = chartletPanelInfo.mGridViewColumnHeight;
        chartletPanelInfo.mGridViewNumColumns = 4;

        customPanelInfo.mGridViewColumnHeight = DensityUtil.dip2px(getContext(), 60);
        customPanelInfo.mGridViewColumnWidth = customPanelInfo.mGridViewColumnHeight;
        customPanelInfo.mGridViewNumColumns = 4;
    }

    private void initViewPager() {
        viewPager = (EmotionViewPager) findViewById(R.id.viewpager);
        mAdapter = new EmotionPagerAdapter(this);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(this);
        // Keeps one page on each side alive. Pages beyond that pass through destroyItem, which
        // keeps them until more than 30 pages are attached.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        // Syncs the dots and the tab for page 0 directly, instead of waiting on the page-change
        // listener for the initial page.
        refreshByIndex(0);
    }

    /**
     * 将面板与tab变成统一的状态
     *
     * @param position
     */
    final void refreshByIndex(int position) {
        if (emoiPageModelList != null) {
            // Each page model carries its package's page count (pageNum), its index within the
            // package (pageIndex) and its tab index (cIndex).
            EmoiPageModel model = emoiPageModelList.get(position);
            refreshGuideRoundLayout(model.pageNum, model.pageIndex);
            // Swiping between pages of one non-basic package skips the tab redraw and scroll. The
            // basic tab and basic-only mode always re-apply it.
            if (mode == ONLY_BASIC_MODE || model.cIndex == basicEmotionPosition || currentPosition != model.cIndex) {
                changeTabSelectedState(model.cIndex, getPackageIdByPosition(model.cIndex));
                emotionHorizontalScrollController.scrollTo(model.cIndex);
            }
        }
    }

    /**
     * 更新guide点
     *
     * @param num
     * @param position
     */
    private void refreshGuideRoundLayout(int num, int position) {
        // When the dot count is unchanged, the existing dots are re-marked. Otherwise they are
        // rebuilt. For example, with num 3 and position 1, only the middle dot shows
        // round_dot_selected.
        if (num == guideRoundLayout.getChildCount()) {
            for (int i = 0; i < num; i++) {
                View child = guideRoundLayout.getChildAt(i);
                if (child instanceof APImageView) {
                    APImageView image = (APImageView) child;
                    image.setImageResource(R.drawable.round_dot);
                    if (i == position) {
                        image.setImageResource(R.drawable.round_dot_selected);
                    }
                }
            }
        } else {
            guideRoundLayout.removeAllViews();
            for (int i = 0; i < num; i++) {
                APImageView image = createGuideRound();
                if (i == position) {
                    image.setImageResource(R.drawable.round_dot_selected);
                }
                image.setPadding(DensityUtil.dip2px(getContext(), 5), 0,
                        DensityUtil.dip2px(getContext(), 5), 0);
                guideRoundLayout.addView(image);
            }
        }
        // A single page hides the dots but keeps their space, using INVISIBLE rather than GONE.
        if (num == 1) {
            guideRoundLayout.setVisibility(View.INVISIBLE);
        } else {
            guideRoundLayout.setVisibility(View.VISIBLE);
        }
    }

    public String getCurrentPackageId() {
        return currentPackageId;
    }

    public void init(Context context) {
        // Starts on the basic tab, which is tab 0 in basic-only mode and the manager-reported
        // index otherwise.
        if (mode == ONLY_BASIC_MODE) {
            currentPosition = 0;
        } else {
            basicEmotionPosition = EmotionDataManager.getInstence().getBasicEmotionPosition();
            currentPosition = basicEmotionPosition;
        }

        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_emotion, this, true);

        int screenW = getResources().getDisplayMetrics().widthPixels;
        int itemW = screenW / SHOW_TAB_NUM;

        guideRoundLayout = (APLinearLayout) view.findViewById(R.id.ll_guide_round);
        emotionHorizontalScrollController = new APEmotionHorizontalScrollController(
                (APHorizontalScrollView) view.findViewById(R.id.emotion_tab_scrollview),
                (APLinearLayout) view.findViewById(R.id.emotion_tab),
                screenW, itemW);

        initEmotionMakerBadge(view);

        initPanelInfo();

        // Data must load before initEmtionsTab reads emoiPackageModelList. The tabs must exist
        // before initViewPager, because refreshByIndex highlights a tab.
        initDataManager();

        initEmtionsTab();

        initViewPager();
    }

    private OnClickEmotionListener mOnClickEmotionListener;
    /**
     * Bound to the main looper, so posted page refreshes and data reloads run on the UI thread
     * whichever thread called them.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only in ALL_MODE. onDetachedFromWindow unregisters under the same condition,
        // so registrations stay paired.
        if (mode != ONLY_BASIC_MODE) {
            EmotionDataManager.getInstence().registerListener(dataChangeListner);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mode != ONLY_BASIC_MODE) {
            EmotionDataManager.getInstence().unRegisterListener(dataChangeListner);
        }
    }

    private final EmotionDataManager.OnChangeEmoiPackageListListener dataChangeListner = new EmotionDataManager.OnChangeEmoiPackageListListener() {

        @Override
        public void OnChange(EmotionConstants.ChangeType ct, final int cid) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    emoiPackageModelList = EmotionDataManager.getInstence()
                            .getAllEmoiPackageModelList();
                    emoiPageModelList = EmotionDataManager.getInstence().getEmoiPageModelList();
                    mAdapter = new EmotionPagerAdapter(EmotionsLayout.this);
                    viewPager.setAdapter(mAdapter);

                    initEmtionsTab();

                    // Re-selects the previously selected package in the rebuilt tabs. If it is
                    // gone, selection falls back to the basic tab through getPositionByPackageId
                    // and changeSelectedState's bounds.
                    int position = getPositionByPackageId(currentPackageId);
                    changeSelectedState(position, getPackageIdByPosition(position));
                }
            });

        }
    };

    /**
     * Ignores an empty id. An unknown id selects the basic tab. Unlike changeSelectedState, this
     * also scrolls the tab strip to the target.
     */
    public void setSelectedPackage(String packageId) {
        if (StringUtils.isEmpty(packageId)) {
            return;
        }
        int position = getPositionByPackageId(packageId);
        changeSelectedState(position, getPackageIdByPosition(position));
        emotionHorizontalScrollController.scrollTo(position);
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(final int position) {
        // Defers the refresh to a later main-thread message instead of running it inside the pager
        // callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshByIndex(position);
            }
        });
    }

    /**
     * The layout never calls onClick itself. It only hands the listener to each panel built in
     * createPagerItemView, and the EMOTION_TYPE constants are the values defined for entraType.
     */
    public interface OnClickEmotionListener {

        public final static int EMOTION_TYPE_BASIC = 1;/*基础表情*/
        public final static int EMOTION_TYPE_OP = 2;/*运营表情*/
        public final static int EMOTION_TYPE_EMO = 3;/*表情助手相关表情*/
        public final static int EMOTION_TYPE_CO = 4;/*用户自定义表情*/

        void onClick(EmotionModelVO emotionModelVO, String field, int entraType, int emotionPosition, int totalEmotionsNum);
    }

}
