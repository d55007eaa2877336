/*
 * An emotion input board: a horizontal tab bar of emotion packages and shortcut tabs sits above a
 * ViewPager of emotion pages and a row of page indicator dots. The constructor fixes the mode and
 * params, then init builds the badge, panel sizes, data lists, tabs and pager in that order,
 * because the tabs and the pager read the lists. Page swipes go through refreshByIndex and tab
 * clicks through changeSelectedState, and both move the selection through changeTabSelectedState,
 * which owns currentPosition and currentPackageId. In ALL_MODE a data listener registered while
 * the view is attached rebuilds the pager and tabs on the main thread, then reselects the previous
 * package by id.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APHorizontalScrollView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.emotion.adapter.EmotionTabBarAdapter;
import com.alipay.mobile.emotion.adapter.EmotionTabBarAdapter.OnItemClickListener;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager.OnChangeEmoiPackageListListener;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.model.EmoiPageModel;
import com.alipay.mobile.emotion.model.EmotionTabBarItemModel;
import com.alipay.mobile.emotion.model.PanelInfo;
import com.alipay.mobile.emotion.util.EmotionBoardHelper;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.emotion.util.EmotionMakerHelper;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.emotion.widget.APEmotionHorizontalScrollController;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.util.ArrayList;
import java.util.List;

public class EmotionsLayout extends APLinearLayout implements OnPageChangeListener {

    /**
     * Shows every package plus the store, manager and optional search tabs, and follows
     * data-manager changes while attached.
     */
    public static final int ALL_MODE = 0;

    /**
     * Shows only a locally built basic package: no extra tabs, no badge and no data listener.
     */
    public static final int ONLY_BASIC_MODE = 1;

    /**
     * Read by init and its helpers, so it must be assigned before init runs, as the constructor
     * does.
     */
    private int mode;

    /** 底部导航栏Adapter */
    private EmotionTabBarAdapter emotionTabAdapter;

    /** 滑动Panel水平滚动 */
    private APEmotionHorizontalScrollController emotionHorizontalScrollController;

    /** ViewPager，用于放置表情页 */
    EmotionViewPager viewPager;

    /** 底部当前Tab指示小圆点 */
    private APLinearLayout guideRoundLayout;

    /**
     * Tab index of the basic package, taken from the data manager in ALL_MODE and left at 0 in
     * ONLY_BASIC_MODE; it is the fallback tab for unknown ids and the lowest tab
     * changeSelectedState accepts.
     */
    private int basicEmotionPosition;

    /** ViewPager的Adapter */
    EmotionPagerAdapter mAdapter;

    /**Position of current selected tab*/
    int currentPosition;

    /**PackageId of current selected tab*/
    String currentPackageId = "basic";

    /**
     * Bound to the main looper, so data-change callbacks and page-selection refreshes that are
     * posted here touch views on the UI thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    //背景表情包

    private final PanelInfo chartletPanelInfo = new PanelInfo();

    /**
     * Square 60dp cells in 4 columns for custom pages, against 86dp cells for the other panels;
     * set in initPanelInfo.
     */
    private final PanelInfo customPanelInfo = new PanelInfo();

    //表情包列表
    List emoiPackageModelList;

    //表情页列表
    List emoiPageModelList;

    /**
     * Assigned only when the store badge is shown, so it stays null otherwise and the click
     * handler checks it before hiding it.
     */
    APTextView tvBadge;

    /**
     * 表情包数据变化时重建面板和TabBar
     */
    private final OnChangeEmoiPackageListListener dataChangeListner = new OnChangeEmoiPackageListListener() {

        // Both arguments are ignored: any change reloads both lists, replaces the pager adapter,
        // rebuilds the tabs and reselects by package id, since tab positions may shift.
        @Override
        public void OnChange(final ChangeType paramType, final int paramInt) {
            mHandler.post(new Runnable() {
                              @Override
                              public void run() {
                                  emoiPackageModelList = EmotionDataManager.getInstence().getAllEmoiPackageModelList();
                                  emoiPageModelList = EmotionDataManager.getInstence().getEmoiPageModelList();
                                  // A fresh adapter is set so that the ViewPager picks up the new
                                  // page count from the replaced emoiPageModelList.
                                  mAdapter = new EmotionPagerAdapter();
                                  viewPager.setAdapter(mAdapter);
                                  initEmtionsTab();

                                  //设置相应的选中
                                  int position = getPositionByPackageId(currentPackageId);
                                  // If the old package is gone, getPositionByPackageId returns
                                  // basicEmotionPosition and the basic tab is selected.
                                  changeSelectedState(position, currentPackageId);
                              }
                          }
            );
        }
    };


    /**
     * The caller's bundle, reused as the search tab's params; initEmtionsTab writes isRedDot and
     * sourceId into it, so the caller's object is changed.
     */
    private Bundle params;

    private OnClickEmotionListener mOnClickEmotionListener;
    
    public EmotionsLayout(Context context) {
        this(context, null);
    }

    public EmotionsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    public EmotionsLayout(Context context, AttributeSet attrs, OnClickEmotionListener l) {
        this(context, attrs, l,0);
    }

    public EmotionsLayout(Context context, AttributeSet attrs, OnClickEmotionListener l, int mode) {
        this(context, attrs, l,mode,null);
    }

    /**
     * The shorter constructors chain here with a null listener, mode 0 (ALL_MODE) and null params.
     */
    public EmotionsLayout(Context context, AttributeSet attrs, OnClickEmotionListener l, int mode, Bundle params) {
        super(context, attrs);
        mOnClickEmotionListener = l;
        this.mode = mode;
        this.params = params;
        init(context);
    }

    public String getCurrentPackageId() {
        return currentPackageId;
    }

    /**
     * The starting tab depends on the mode: index 0 when only basic emotions exist, else the basic
     * package's tab.
     */
    public void init(Context context) {
        //初始化的位置不定
        if(mode == ONLY_BASIC_MODE) {
            currentPosition = 0;
        } else {
            basicEmotionPosition = EmotionDataManager.getInstence().getBasicEmotionPosition();
            currentPosition = basicEmotionPosition;
        }

        // Inflated with attachToRoot true, so the layout's views become children of this layout
        // and findViewById works below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_emotion, this, true);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The 47dp margin and the screen width are handed to the scroll controller, which uses
        // them to position the tab bar.
        int marginLeft = DensityUtil.dip2px(context, 47);
        
        guideRoundLayout = (APLinearLayout) findViewById(R.id.ll_guide_round);
        APHorizontalScrollView emotionTabScrollView = (APHorizontalScrollView) findViewById(R.id.emotion_tab_scrollview);
        APLinearLayout emotionTabLay = (APLinearLayout) findViewById(R.id.emotion_tab);

        /** HorizontalScrollView滚动控制Controller, 相当于Adapter */
        emotionHorizontalScrollController = new APEmotionHorizontalScrollController(emotionTabScrollView, emotionTabLay, screenWidth, marginLeft);

        // Order matters: initEmtionsTab needs the lists from initDataManager, and initViewPager
        // refreshes the tabs, so the tabs must exist first.
        initEmotionMakerBadge(view);
        initPanelInfo();
        initDataManager();
        initEmtionsTab();
        initViewPager();
    }
    
    /**
     * 初始化表情数据
     */
    private void initDataManager() {
        //同步自定义表情数据
        EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);

        // Builds a one-element package list and that package's pages locally instead of reading
        // the shared lists.
        if(mode == ONLY_BASIC_MODE) {
            emoiPackageModelList = new ArrayList<EmoiPackageModel>();
            emoiPackageModelList.add(EmotionDataManager.getInstence().createBasicEmotionPackage());
            emoiPageModelList = new ArrayList<EmoiPageModel>();
            emoiPageModelList.addAll(EmotionDataManager.getInstence().createBasicModelByPackage((EmoiPackageModel) emoiPackageModelList.get(0)));
        } else {
            emoiPackageModelList = EmotionDataManager.getInstence().getAllEmoiPackageModelList();
            emoiPageModelList = EmotionDataManager.getInstence().getEmoiPageModelList();
        }
    }
    
    /**
     * 初始化TabBar
     */
    final void initEmtionsTab() {
        //底部装饰，放入左侧与右侧
        List tabList = EmotionTabBarItemModel.makeEmotionTabModelList(emoiPackageModelList);

        // Shortcut tabs are added around the package tabs. With search enabled, search goes in at
        // index 0 and store then in front of it, giving store, search, packages..., manager;
        // changeSelectedState depends on manager being last.
        if(mode != ONLY_BASIC_MODE) {
            EmotionTabBarItemModel model = createGotoTabModel(R.drawable.icon_setting_emotion, "alipays://platformapi/startapp?appId=20000999&path=manager", "manager",
                    getContext().getString(R.string.my_emotion));
            tabList.add(model);

            if (EmotionBoardHelper.gifSearchEnabled()) {
                Bundle bundle = params;
                if (null == bundle) {
                    bundle = new Bundle();
                }
                // The red-dot flag is passed as 1 or 0 to the launched search app.
                bundle.putInt("isRedDot", EmotionBoardHelper.needShowRedDot() ? 1 : 0);
                bundle.putString("sourceId", "emotionBoard");
                EmotionTabBarItemModel openSearchItem = createAppTabModel(R.drawable.icon_search_emotion, "60000065", "search", bundle,
                    getContext().getString(R.string.search_emotion));
                tabList.add(0, openSearchItem);
            }

            EmotionTabBarItemModel storeItem = createGotoTabModel(R.drawable.icon_emotion_store, "alipays://platformapi/startapp?appId=20000999&path=store", "store",
                    getContext().getString(R.string.app_name));
            tabList.add(0, storeItem);
        }

        emotionTabAdapter = new EmotionTabBarAdapter(getContext(), tabList);
        emotionTabAdapter.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, EmotionTabBarItemModel tabModel) {
                // The tab view's tag carries its index, and clicking the already selected tab does
                // nothing.
                Integer clickPosition = (Integer) view.getTag();
                if (clickPosition == null || !clickPosition.equals(currentPosition)) {
                    // viewType 1 opens a URL, viewType 2 starts an app with the tab's params, and
                    // any other tab selects a package.
                    if(1 == tabModel.viewType) {
                        JumpUtil.startH5OrActivty(tabModel.gotoUrl);
                    } else if (2 == tabModel.viewType) {
                        JumpUtil.startApp(tabModel.gotoUrl, tabModel.params);
                    } else {
                        changeSelectedState(clickPosition, getPackageIdByPosition(clickPosition));
                    }

                    // Hides the store's new marker and badge and persists flags; writing yes makes
                    // initEmotionMakerBadge skip the badge next time, because its equalsIgnoreCase
                    // check then matches.
                    if ("store".equals(tabModel.internalModel.id)) {
                        APImageView ivNew = (APImageView) view.findViewById(R.id.iv_new);
                        if (ivNew != null) {
                            ivNew.setVisibility(View.GONE);
                            StorageHelper.setString("store_new", "false");
                        }

                        if (tvBadge != null) {
                            tvBadge.setVisibility(View.GONE);
                            StorageHelper.setString("store_badge", "yes");
                        }
                    }

                    // Clears the search red dot and persists search_new as false.
                    if ("search".equals(tabModel.internalModel.id)) {
                        APImageView ivNew = (APImageView) view.findViewById(R.id.iv_reddot);
                        if (ivNew != null) {
                            ivNew.setVisibility(View.GONE);
                            StorageHelper.setString("search_new", "false");
                        }
                    }

                    if (tabModel != null) {
                        // Type 5 packages trigger a custom-emotion sync and a click tracking
                        // event.
                        if (5 == (tabModel.internalModel.type)) {
                        //刷新下自定义表情资源
                            CustomEmotionDataManager.runSyncTask(false);
                            SpmTracker.click(this, "a21.b1637.c3028.d6074", "SocialChat", null);
                        }
                    }
                }
            }
        });
        emotionHorizontalScrollController.setAdapter(emotionTabAdapter);
    }

    /**
     * viewType 1 tabs store a URL opened through JumpUtil.startH5OrActivty.
     */
    private EmotionTabBarItemModel createGotoTabModel(int iconResourceId, String openUrl, String id, String name) {
        EmotionTabBarItemModel gotoModel = new EmotionTabBarItemModel();
        gotoModel.internalModel = new EmoiPackageModel();
        gotoModel.internalModel.iconResourceId = iconResourceId;
        gotoModel.internalModel.id = id;
        gotoModel.internalModel.name = name;
        gotoModel.viewType = 1;
        gotoModel.gotoUrl = openUrl;
        return gotoModel;
    }

    /**
     * viewType 2 tabs store an app id plus a bundle passed to JumpUtil.startApp.
     */
    private EmotionTabBarItemModel createAppTabModel(int iconResourceId, String openapp, String id, Bundle bundle, String name) {
        EmotionTabBarItemModel gotoModel = new EmotionTabBarItemModel();
        gotoModel.internalModel = new EmoiPackageModel();
        gotoModel.internalModel.iconResourceId = iconResourceId;
        gotoModel.internalModel.id = id;
        gotoModel.internalModel.name = name;
        gotoModel.viewType = 2;
        gotoModel.gotoUrl = openapp;
        gotoModel.params = bundle;
        return gotoModel;
    }

    /**
     * Both panels use square cells (width equals height) and 4 columns; chartlet cells are 86dp
     * and custom cells 60dp.
     */
    private void initPanelInfo() {
        //初始化表情展示信息
        chartletPanelInfo.mGridViewColumnHeight = DensityUtil.dip2px(getContext(), 86);
        chartletPanelInfo.mGridViewColumnWidth = chartletPanelInfo.mGridViewColumnHeight;
        chartletPanelInfo.mGridViewNumColumns = 4;
        customPanelInfo.mGridViewColumnHeight = DensityUtil.dip2px(getContext(), 60);
        customPanelInfo.mGridViewColumnWidth = customPanelInfo.mGridViewColumnHeight;
        customPanelInfo.mGridViewNumColumns = 4;
    }

    /**
     * 初始化表情商店是否有红点标记
     */
    private void initEmotionMakerBadge(View view) {
        // The badge shows only when the maker is online in ALL_MODE and a stored status exists
        // that is not yes in any case; a null status keeps it hidden.
        if (EmotionMakerHelper.isMakerOnline() && mode != ONLY_BASIC_MODE) {
            String status = StorageHelper.getString("store_badge");
            if (status != null && !status.equalsIgnoreCase("YES")) {
                tvBadge = (APTextView) view.findViewById(R.id.tv_badge);
                tvBadge.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Creates the pager with one offscreen page on each side and opens page 0.
     */
    private void initViewPager() {
        viewPager = (EmotionViewPager) findViewById(R.id.viewpager);
        mAdapter = new EmotionPagerAdapter();

        viewPager.setAdapter(mAdapter);

        viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        // Refreshed directly so the dots and tab match page 0 without waiting for a page-selection
        // callback.
        refreshByIndex(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(mode != ONLY_BASIC_MODE) {
            EmotionDataManager.getInstence().registerListener(dataChangeListner);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(mode != ONLY_BASIC_MODE) {
            EmotionDataManager.getInstence().unRegisterListener(dataChangeListner);
        }
    }

    /**
     * get PackageId in current selected tab position
     * return null if tab is not Package View
     */
    final String getPackageIdByPosition(int position) {

        // getItem may return null, and shortcut tabs still return their id (store, search,
        // manager).
        EmotionTabBarItemModel emoiPackageModel = emotionTabAdapter.getItem(position);

        if (emoiPackageModel == null || emoiPackageModel.internalModel == null) {
            return null;
        }

        return emoiPackageModel.internalModel.id;
    }

    /**
     * Linear scan for the first tab whose package id matches; a null or empty id, or no match,
     * yields basicEmotionPosition. For example, with tabs store, search, basic, X, manager, the id
     * X gives 3 and an unknown id gives the basic index.
     */
    final int getPositionByPackageId(String packageId) {
        int position = basicEmotionPosition;

        if (!StringUtils.isEmpty(packageId)) {
            for (int i = 0; i < emotionTabAdapter.getCount(); i++) {
                EmotionTabBarItemModel emoiPackageModel = emotionTabAdapter.getItem(i);

                if (emoiPackageModel == null || emoiPackageModel.internalModel == null) continue;

                if (packageId.equals(emoiPackageModel.internalModel.id)) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
    
    @Override
    public void onPageSelected(final int pagerIndex) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshByIndex(pagerIndex);
            }
        });
    }

    /**
     * Chooses the panel class by the page's faceType: 6 builds a basic panel from
     * basicEmotionsItems, 5 a custom panel sized by customPanelInfo, and anything else a chartlet
     * panel sized by chartletPanelInfo.
     */
    final View createPagerItemView(int index) {
        EmoiPageModel emoiPageModel = (EmoiPageModel) emoiPageModelList.get(index);

        AbsEmotionPanel absEmotionPanel;
        if (6 == emoiPageModel.faceType) {
            BasicEmotionPanel basicEmotionPanel = new BasicEmotionPanel(getContext(), null, emoiPageModel.basicEmotionsItems);
            basicEmotionPanel.setOnClickEmotionListener(mOnClickEmotionListener);
            absEmotionPanel = basicEmotionPanel;
        } else if (5 == emoiPageModel.faceType) {
            CustomEmotionPanel customEmotionPanel = new CustomEmotionPanel(getContext());
            // The pager is given to grid panels as their interceptable view, so the panel can
            // control touch interception with the pager.
            customEmotionPanel.setInterceptableView(viewPager);
            customEmotionPanel.setEmotionItems(emoiPageModel.chartletEmotionsItems);
            customEmotionPanel.setOnClickEmotionListener(mOnClickEmotionListener);
            //初始化单个Panel
            customEmotionPanel.initEmotionPanel(customPanelInfo);
            absEmotionPanel = customEmotionPanel;
        } else {
            ChartletEmotionPanel chartletEmotionPanel = new ChartletEmotionPanel(getContext());
            chartletEmotionPanel.setInterceptableView(viewPager);
            chartletEmotionPanel.setEmotionItems(emoiPageModel.chartletEmotionsItems);
            chartletEmotionPanel.setOnClickEmotionListener(mOnClickEmotionListener);
            //初始化单个Panel
            chartletEmotionPanel.initEmotionPanel(chartletPanelInfo);
            absEmotionPanel = chartletEmotionPanel;
        }

        return absEmotionPanel;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    private void changePanelSelectedState(EmotionTabBarItemModel emoiPackageModel) {
        // Jumps without animation to the tab's first page, using the tab model's pageIndex.
        viewPager.setCurrentItem(emoiPackageModel.pageIndex,false);

    }

    /**
     * Keeps one dot per page, reusing existing dots when the count already matches and rebuilding
     * them otherwise. For example, 3 pages with index 1 gives three dots with the middle one
     * selected.
     */
    private void refreshGuideRoundLayout(int totalPageCount, int currentPageItemIndex) {
        if (totalPageCount == guideRoundLayout.getChildCount()) {
            APImageView roundImg = null;
            for (int i = 0; i < totalPageCount; i++) {
                View obj = guideRoundLayout.getChildAt(i);
                if (obj instanceof APImageView) {
                    roundImg = (APImageView) obj;
                    roundImg.setImageResource(R.drawable.round_dot);
                    if (i == currentPageItemIndex) {
                        roundImg.setImageResource(R.drawable.round_dot_selected);
                    }
                }
            }
        } else {
            guideRoundLayout.removeAllViews();
            APImageView roundImg = null;
            for (int i = 0; i < totalPageCount; i++) {
                roundImg = createGuideRound();
                if (i == currentPageItemIndex) {
                    roundImg.setImageResource(R.drawable.round_dot_selected);
                }
                // 5dp horizontal padding on each side of every dot.
                roundImg.setPadding(DensityUtil.dip2px(getContext(), 5), 0, DensityUtil.dip2px(getContext(), 5), 0);
                guideRoundLayout.addView(roundImg);
            }
        }

        // A single page hides the dots but keeps their space; zero pages leaves the row visible
        // but empty.
        if (totalPageCount == 1) {
            guideRoundLayout.setVisibility(View.INVISIBLE);
        } else {
            guideRoundLayout.setVisibility(View.VISIBLE);
        }
    }

    private APImageView createGuideRound() {
        APImageView tempImg = new APImageView(getContext());
        tempImg.setScaleType(ScaleType.CENTER);
        tempImg.setImageResource(R.drawable.round_dot);
        // Each dot occupies an 18x8dp box, with the drawable centered inside it.
        LayoutParams layoutParams = new LayoutParams(DensityUtil.dip2px(getContext(), 18), DensityUtil.dip2px(getContext(), 8));
        tempImg.setLayoutParams(layoutParams);
        return tempImg;
    }

    /**
     * Uses pageNum and pageIndex, the page count and position within its package, to drive the
     * dots; cIndex is the page's tab.
     */
    final void refreshByIndex(int pagerIndex) {
        if (emoiPageModelList != null) {
            EmoiPageModel emoiPageModel = (EmoiPageModel) emoiPageModelList.get(pagerIndex);

            refreshGuideRoundLayout(emoiPageModel.pageNum, emoiPageModel.pageIndex);

            // 同步选中对应的Tab
            if( (mode == ONLY_BASIC_MODE) || (emoiPageModel.cIndex == basicEmotionPosition)|| (currentPosition != emoiPageModel.cIndex)) {
                changeTabSelectedState(emoiPageModel.cIndex, getPackageIdByPosition(emoiPageModel.cIndex));
                emotionHorizontalScrollController.scrollTo(emoiPageModel.cIndex);
            }
        }
    }

    /**
     * In ALL_MODE, shortcut positions are redirected to the basic tab: the leading tabs before
     * basic and the trailing manager tab. With 5 tabs and basic at 2, positions 0, 1 and 4 become
     * 2 with id basic.
     */
    final void changeSelectedState(int position, String packageId) {
        if (mode != ONLY_BASIC_MODE && (position < basicEmotionPosition || position > (emotionTabAdapter.getCount() - 2))) {
            position = basicEmotionPosition;
            packageId = "basic";
        }
        EmotionTabBarItemModel model = emotionTabAdapter.getItem(position);
        changeTabSelectedState(position, packageId);
        // Selecting a tab always restarts the dots at its first page, using the package's
        // emotionPageNum as the count.
        refreshGuideRoundLayout(model.internalModel.emotionPageNum, 0);
        changePanelSelectedState(model);
    }

    /**
     * The old tab view must be looked up before currentPosition is overwritten, otherwise the old
     * tab would keep its selected background.
     */
    private void changeTabSelectedState(int position, String packageId) {
        View currentTab = emotionHorizontalScrollController.getView(currentPosition);
        currentTab.setBackgroundResource(R.drawable.emotion_tab_normal);

        currentPosition = position;
        currentPackageId = packageId;

        currentTab = emotionHorizontalScrollController.getView(currentPosition);
        currentTab.setBackgroundResource(R.drawable.emotion_tab_selected);
    }

    /**
     * Public entry point for external selection; an empty id is ignored and an unknown id selects
     * the basic tab. It also scrolls the tab bar so the tab comes into view.
     */
    public void setSelectedPackage(String packageId) {
        if (!StringUtils.isEmpty(packageId)) {
            int position = getPositionByPackageId(packageId);
            changeSelectedState(position, packageId);
            emotionHorizontalScrollController.scrollTo(position);
        }
    }

    /**
     * Pages are tagged page#index and looked up in the pager first, so an existing view is reused
     * rather than created again.
     */
    public class EmotionPagerAdapter extends PagerAdapter {
        private View mCurrentView;

        protected EmotionPagerAdapter() {
            super();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (!(object instanceof View)) {
                return;
            }

            View childView = (View) object;

            final int childCount = container.getChildCount();
            // Page views are removed only once the pager holds more than 30 children; below that
            // they stay attached and instantiateItem finds them again by tag.
            if (childCount > 30) {
                ((ViewPager) container).removeView(childView);

                // 及时销毁
                try {
                    childView.destroyDrawingCache();
                    if (!(childView instanceof ViewGroup)) {
                        return;
                    }
                    ((ViewGroup) childView).removeAllViews();
                } catch (Throwable e) {
                    // Failures while tearing down a page are logged, not rethrown.
                    LoggerFactory.getTraceLogger().error(EmotionsLayout.class.getSimpleName(), e);
                }

            }
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return emoiPageModelList.size();
        }

        public View getmCurrentView() {
            return mCurrentView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final String key = "page#" + position;
            // The tag lookup is what makes retained pages reusable; a new panel is built only on a
            // miss.
            View childView = container.findViewWithTag(key);
            if (childView == null) {
                childView = createPagerItemView(position);
                childView.setTag(key);
                ViewPager parent = (ViewPager) container;

                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;

                // Added at child index 0, filling the pager and centered.
                parent.addView(childView, 0, layoutParams);
            }

            return childView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A page's object is its own view, so matching is by identity.
            return arg1 instanceof View && arg0 == (View) arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means no pager state is saved across recreation.
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof View) {
                // Remembers the view the pager currently treats as its primary page, exposed
                // through getmCurrentView.
                setmCurrentView((View) object);
            }
        }

        public void setmCurrentView(View mCurrentView) {
            this.mCurrentView = mCurrentView;
        }

        @Override
        public void startUpdate(View view) {
        }
    }

    /**
     * Panels call this when an emotion is tapped; the constants are emotionType codes passed with
     * the tapped item.
     */
    public interface OnClickEmotionListener {
        public static final int EMOTION_TYPE_BASIC = 1; //基础表情
        public static final int EMOTION_TYPE_OP = 2;  //运营表情
        public static final int EMOTION_TYPE_EMO = 3;
        public static final int EMOTION_TYPE_CO = 4;

        /**
         * 点击表情的回调接口
         * @param emotionModelVO 点击的表情详情
         * @param packageId  此次点击的表情所属的packageId
         * @param emotionType 表情的类型
         */
        public abstract void onClick(EmotionModelVO emotionModelVO, String packageId, int emotionType,int flashType, int subType);
    }
}
