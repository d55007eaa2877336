/*
 * Shows a panel of apps split into ViewPager pages of 8 cells in 4 columns, with a dot indicator
 * when there is more than one page and an empty view when there are no apps. refreshView is the
 * entry point: it detaches this view from the previous apps, copies the new list into appList and
 * builds one grid page per 8 apps, each with a grid adapter that reads appList, holderMap,
 * imageService and appIconSize back from this view. This view also observes apps that are not
 * available, and update hands their InstallStatus to the cached holder for that appId. Cell clicks
 * go through the shared click listener to the registered OnChateAppSelectedListener.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.commonui.widget.hgridview.CirclePageIndicator;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.InstallStatus;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 聊天功能扩展区
 */
public class ChatStageView extends APFrameLayout implements Animation.AnimationListener, OnItemClickListener, Observer {
    private static int animDuration = 250;// 动画时间
    private Animation showAnimation; // 显示聊天面板动画
    private Animation hideAnimation; // 隐藏聊天面板动画
    private ViewPager viewPager;
    private View contentView;
    ChatStageView$GridItemClickListener gridItemClickListener;
    /**
     * One inflated grid page per page of apps, read by the pager adapter; null when the list is
     * empty.
     */
    View[] gridViews;
    /**
     * Shared with the grid adapters, which index it as page * 8 + position; cleared, never
     * replaced, once created.
     */
    List appList;
    private ChatStageView$ChatStagePagerAdapter pagerAdapter;
    private View emptyView;
    private CirclePageIndicator pageIndicator;
    private View indicatorLayout;
    OnChateAppSelectedListener appSelectListener;
    private int totalHeight = 0;
    MultimediaImageService imageService;
    int appIconSize;
    /**
     * Maps appId to the holder of the cell that shows an observed app; created on demand by the
     * grid adapter and emptied by onViewDestroy.
     */
    Map holderMap;

    public ChatStageView(Context context) {
        super(context);
        initViews();
    }

    public ChatStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatStageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Resolves a drawable by name in the fixed package given here; getIdentifier returns 0 when
     * the name is not found, and -1 is returned if the lookup throws, so callers must test for a
     * value above 0.
     */
    final int getDrawableId(String drawableName) {
        int id = -1;
        try {
            id = getContext().getResources().getIdentifier(drawableName, "drawable", "com.alipay.mobile.chatapp");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("PP_ChatStageView", e);
        }
        return id;
    }

    /**
     * 功能扩展区的UI初始化
     */
    private void initViews() {
        // With attachToRoot true the layout is added to this frame layout and inflate returns this
        // view, so the lookups below search its children.
        contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.chat_stage_view, this, true);// 设置加载布局
        pageIndicator = (CirclePageIndicator) contentView.findViewById(ViewIds.chat_stage_indicator);
        viewPager = (ViewPager) contentView.findViewById(ViewIds.chat_stage_viewpager);
        emptyView = contentView.findViewById(ViewIds.chat_stage_empty);
        indicatorLayout = contentView.findViewById(ViewIds.chat_stage_indicator_layout);
        pagerAdapter = new ChatStageView$ChatStagePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setFillColor(Color.GRAY);// 设置小点的颜色

        gridItemClickListener = new ChatStageView$GridItemClickListener(this);
        totalHeight = getContext().getResources().getDimensionPixelSize(DimenResources.chat_stage_view_totle_height);
        // The image service comes from the framework's service registry; grid adapters use it to
        // load app icons.
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaImageService.class.getName());
        appIconSize = getContext().getResources().getDimensionPixelSize(DimenResources.chat_stage_appicon);
    }

    final String getCurrentStageCode() {
        return "SelectPanel";
    }

    final int getGridViewNums() {
        // With the 4 columns set in refreshView, 8 cells make two rows per page.
        return 8;// 每个GridView的item个数
    }

    /**
     * 获得GridView的总页数
     */
    private int getGridViewPage() {
        // Ceiling division: 17 apps give (17 + 7) / 8 = 3 pages, 16 give 2, and a null or empty
        // list gives 0.
        return appList != null ? (appList.size() + getGridViewNums() - 1) / getGridViewNums() : 0;
    }

    final int getTotleCount() {
        return appList != null ? appList.size() : 0;
    }

    /**
     * 隐藏功能扩展区(扩展面板)
     */
    public void hideAppStage() {
        // Casts the parent to ViewGroup, so the view must be attached to one; the parent's
        // animation is cleared before the panel is hidden at once.
        if (getVisibility() != View.GONE) {
            ((ViewGroup) getParent()).clearAnimation();
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The hide takes effect only when the hide animation ends, so the panel stays visible
        // while it runs; the show is applied at animation start.
        if (animation == hideAnimation) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == showAnimation) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Removes this view as observer of every listed app and empties the list and holder map;
     * refreshView calls it first so registrations from earlier lists do not pile up.
     */
    public void onViewDestroy() {
        if (appList != null) {
            Iterator i = appList.iterator();
            while (i.hasNext()) {
                App app = (App) i.next();
                app.deleteObserver(this);
            }
            appList.clear();
        }
        if (holderMap != null) {
            holderMap.clear();
        }
    }

    public void refreshView(List list) {
        // The whole refresh runs under this view's monitor, so two refreshes cannot interleave
        // their clearing and refilling of appList.
        synchronized (this) {
            if (appList == null) {
                appList = new ArrayList();
            }
            onViewDestroy();
            if (list != null && !list.isEmpty()) {
                // The caller's elements are copied into this view's own list, which the grid
                // adapters keep reading.
                appList.addAll(list);
                emptyView.setVisibility(View.GONE);
                indicatorLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                viewPager.removeAllViews();
                gridViews = new View[getGridViewPage()];
                // Example: 10 apps give 2 pages; the adapter for page 1 shows apps 8 and 9 and
                // hides its other six slots.
                for (int i = 0; i < getGridViewPage(); i++) {
                    gridViews[i] = LayoutInflater.from(getContext()).inflate(LayoutIds.chat_stage_gridlayout, null);
                    APGridView apGridView = (APGridView) gridViews[i].findViewById(ViewIds.home_apps_grid);
                    apGridView.setNumColumns(4);
                    apGridView.setAdapter(new ChatStageView$ChatStageGridAdapter(this, i));
                }
                // Notifying after gridViews is replaced makes the pager, through POSITION_NONE,
                // rebuild every page from the new array.
                pagerAdapter.notifyDataSetChanged();
                pageIndicator.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                // Overrides the VISIBLE set above: the indicator is shown only for two or more
                // pages.
                if (getGridViewPage() > 1) {
                    indicatorLayout.setVisibility(View.VISIBLE);
                } else {
                    indicatorLayout.setVisibility(View.GONE);
                }
            } else {
                // A null array makes the pager count 0 before it is notified.
                gridViews = null;
                pagerAdapter.notifyDataSetChanged();
                viewPager.removeAllViews();
                emptyView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                pageIndicator.notifyDataSetChanged();
                indicatorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Told which app was picked on the stage, with the holder of its grid item.
     */
    public interface OnChateAppSelectedListener {
        void onChatStageAppSelected(App app, ChatStageViewHolder vh);
    }

    public void setOnChatAppSelectListener(OnChateAppSelectedListener l) {
        this.appSelectListener = l;
    }

    /**
     * 显示功能扩展区(扩展面板)
     */
    public void showAppStage() {
        // Mirrors hideAppStage: the parent must be a ViewGroup, and nothing happens if the panel
        // is already visible.
        if (getVisibility() != View.VISIBLE) {
            ((ViewGroup) getParent()).clearAnimation();
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // app或者app对应的应用包安装状态更新时，通知更新
        if ((data != null) && (data instanceof InstallStatus)) {
            App app = ((InstallStatus) data).getApp();
            if ((app != null) && (app.getAppId() != null) && (!app.getAppId().equals(""))) {
                ChatStageViewHolder viewHolder = (ChatStageViewHolder) holderMap.get(app.getAppId());
                if (viewHolder != null) {
                    viewHolder.installStatusUpdate((InstallStatus) data, getContext());
                }
            }
        }
    }
}
