/*
 * A tab bar whose item views are created and bound through IntlMultipleViewReuse, which receives
 * this class as both creator and binder. refreshTab takes a new TabInfo list, binds one item per
 * tab, sizes the items for the current style and logs an exposure. setSelectedTab and item taps
 * both go through selectTab, which tracks selectedTab, swaps the selected look and icon, and
 * notifies the TabChangeListener. Clicks are logged only for taps. setTabSpmInfo must be called
 * before refreshTab for the items to get spm ids.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;

import java.util.List;

/**
 * Tab栏
 */
public class CommonTabLayout extends FrameLayout implements IntlMultipleViewReuse.SubViewCreatorAndBinder {
    /** Plain tabs, or tabs with a line under the selected one. */
    public enum TabUIStyle {
        Normal,
        WithBottomLine
    }

    /**
     * Key for the per-item spm id tag that bindItemView writes and selectTab reads.
     */
    private static final int SPM_ID_KEY = "spmId".hashCode();
    private TabUIStyle uiStyle = TabUIStyle.Normal;
    private IntlMultipleViewReuse viewReuse;
    private List tabs;
    private TabInfo selectedTab;
    private TabChangeListener tabChangeListener;
    private String spmSeedId;
    private IntlSpmHandler spmHandler;
    /**
     * Taps pass programmatically = false, so selectTab logs them as clicks.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        public void onClick(View v) {
            CommonTabLayout.this.selectTab(v, false);
        }
    };

    /**
     * index serves as the item's position when the previous selection is reset, and as the basis
     * of the 1-based spm position.
     */
    public static class TabInfo {
        public String name;
        public String tabId;
        public String iconUrl;
        public int index;
    }

    public interface TabChangeListener {
        void onTabChanged(TabInfo tabInfo);
    }

    public CommonTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_common_tab_container, this);
        this.viewReuse = new IntlMultipleViewReuse((LinearLayout) findViewById(R.id.tab_container));
        setBackgroundColor(-1);
        setClickable(true);
    }

    /**
     * Does nothing when given the same list instance, even if its contents changed. A new list
     * clears selectedTab, so the next selection counts as a change.
     */
    public void refreshTab(List tabInfoList) {
        int visibility;
        int height = -2;
        int itemWidth = -2;
        int sideMarginPx = 0;
        int maxEmsCount = 4;
        if (this.tabs != tabInfoList) {
            this.selectedTab = null;
            this.tabs = tabInfoList;
            this.viewReuse.ensureAndBind(this.tabs.size(), this);
            // A single tab or none hides the bar with visibility GONE (8) and height 0. Otherwise
            // the bar is VISIBLE (0) with height WRAP_CONTENT (-2).
            if (this.tabs.size() > 1) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            setVisibility(visibility);
            if (this.tabs.size() > 1) {
                height = -2;
            } else {
                height = 0;
            }
            final int height2 = height;
            // The height is applied in a task posted to the main looper, and only if layout params
            // exist by then.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    ViewGroup.LayoutParams lp = CommonTabLayout.this.getLayoutParams();
                    if (lp != null) {
                        lp.height = height2;
                        CommonTabLayout.this.setLayoutParams(lp);
                    }
                }
            });
            if (!this.tabs.isEmpty()) {
                // WithBottomLine gives fixed widths and 20 ems. Up to 5 tabs share the screen
                // equally: 1080 px and 4 tabs gives 270 each. More tabs get (screen - screen/10)/5
                // - 2dp: at 1080 px and density 3 that is 972/5 - 6 = 188. Normal style keeps
                // WRAP_CONTENT widths with 15.5dp side margins and 4 ems.
                if (this.uiStyle == TabUIStyle.WithBottomLine) {
                    int screenWidth = DynamicUtils.getScreenWidth();
                    if (this.tabs.size() > 5) {
                        itemWidth = ((screenWidth - (screenWidth / 10)) / 5) - CommonUtils.dp2Px(2.0f);
                        maxEmsCount = 20;
                    } else {
                        itemWidth = screenWidth / this.tabs.size();
                        maxEmsCount = 20;
                    }
                } else {
                    sideMarginPx = CommonUtils.dp2Px(15.5f);
                }
                int count = this.viewReuse.getCurrentUsedCount();
                for (int i = 0; i < count; i++) {
                    View tabItemView = this.viewReuse.getViewByIndex(i);
                    ((TextView) tabItemView.findViewById(R.id.tab_name)).setMaxEms(maxEmsCount);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabItemView.getLayoutParams();
                    layoutParams.width = itemWidth;
                    layoutParams.leftMargin = sideMarginPx;
                    layoutParams.rightMargin = sideMarginPx;
                    tabItemView.setLayoutParams(layoutParams);
                    // Every item starts unselected; a tab becomes selected only through
                    // setSelectedTab or a tap.
                    tabItemView.setSelected(false);
                }
                IntlSpmTracker.newInstance(this.spmHandler, this.spmSeedId).exposure(getContext());
            }
        }
    }

    /**
     * An out-of-range index falls back to the first tab, and nothing happens when there are no
     * items. Selections made here are not logged as clicks.
     */
    public void setSelectedTab(int index) {
        int count = this.viewReuse.getCurrentUsedCount();
        if (count > 0) {
            if (index < 0 || index >= count) {
                index = 0;
            }
            selectTab(this.viewReuse.getViewByIndex(index), true);
        }
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * Updates every created view, including ones not currently used. Widths and margins set in
     * refreshTab are not recomputed.
     */
    public void setTabUIStyle(TabUIStyle uiStyle) {
        if (this.uiStyle != uiStyle) {
            this.uiStyle = uiStyle;
            int totalCount = this.viewReuse.getTotalCount();
            for (int i = 0; i < totalCount; i++) {
                updateBottomLine(this.viewReuse.getTotalViewByIndex(i));
            }
        }
    }

    public void setTabSpmInfo(IntlSpmHandler spmHandler, String spmSeedId) {
        this.spmHandler = spmHandler;
        this.spmSeedId = spmSeedId;
    }

    /**
     * The line background is set at creation because setTabUIStyle only updates views that already
     * exist.
     */
    public View createItemView(Context context, ViewGroup parent, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_tab_item, parent, false);
        view.setOnClickListener(this.itemClickListener);
        updateBottomLine(view);
        return view;
    }

    private void updateBottomLine(View itemView) {
        View line = itemView.findViewById(R.id.tab_bottom_line);
        // Normal style sets the fixed resource id shown instead of the bottom-line drawable.
        int i = this.uiStyle == TabUIStyle.Normal ? 1 : 0;
        int i2;
        if (i != 0) {
            i2 = 17170445;
        } else {
            i2 = R.drawable.common_tab_bottom_line;
        }
        line.setBackgroundResource(i2);
    }

    /**
     * selectTab reads back the TabInfo stored here as the view's tag. The icon stays hidden until
     * the tab is selected. The spm id is set only when a seed id exists, and it uses tabInfo.index
     * + 1.
     */
    public void bindItemView(View itemView, int index) {
        TabInfo tabInfo = (TabInfo) this.tabs.get(index);
        itemView.setTag(tabInfo);
        CommonTabIconImageView iconImageView = (CommonTabIconImageView) itemView.findViewById(R.id.tab_icon);
        ((TextView) itemView.findViewById(R.id.tab_name)).setText(tabInfo.name);
        iconImageView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(this.spmSeedId)) {
            String spmId = IntlSpmTracker.buildSeedID__X$N(this.spmSeedId, tabInfo.index + 1);
            IntlSpmTracker.newInstance(this.spmHandler, spmId).setViewSpmTag(itemView);
            itemView.setTag(SPM_ID_KEY, spmId);
        }
    }

    /**
     * Re-selecting the current tab (same index) only re-applies the selected look and icon.
     * Resetting the old tab, calling the listener and logging the click happen only on a change.
     * The old view is found by taking selectedTab.index as its position, and it is skipped when
     * that position is outside the used range.
     */
    final void selectTab(View itemView, boolean programmatically) {
        boolean z = true;
        if (itemView != null) {
            boolean z2;
            TabInfo tabInfo = (TabInfo) itemView.getTag();
            itemView.setSelected(true);
            if (!TextUtils.isEmpty(tabInfo.iconUrl)) {
                z2 = true;
            } else {
                z2 = false;
            }
            bindTabIcon(itemView, z2, tabInfo.iconUrl);
            if (this.selectedTab == null || this.selectedTab.index != tabInfo.index) {
                z = false;
            }
            if (!z) {
                int previousIndex;
                if (!(this.selectedTab == null || this.selectedTab.index < 0)) {
                    previousIndex = this.selectedTab.index;
                    if (previousIndex >= 0 && previousIndex < this.viewReuse.getCurrentUsedCount()) {
                        View reset = this.viewReuse.getViewByIndex(previousIndex);
                        reset.setSelected(false);
                        bindTabIcon(reset, false, null);
                    }
                }
                if (this.tabChangeListener != null) {
                    this.tabChangeListener.onTabChanged(tabInfo);
                }
                // A click is logged only for a tap, and only when bindItemView stored an spm id.
                String spmId = (String) itemView.getTag(SPM_ID_KEY);
                if (!programmatically && !TextUtils.isEmpty(spmId)) {
                    IntlSpmTracker.newInstance(this.spmHandler, spmId).addExtParam("name", tabInfo.name).addExtParam("tabid", tabInfo.tabId).click(itemView.getContext());
                }
            }
            this.selectedTab = tabInfo;
        }
    }

    /**
     * With an icon, the view is marked as having one, made visible and loaded from iconUrl at the
     * view's size, using the fixed resource id shown as the default image. Without an icon, the
     * view is hidden and marked iconless, so later setSelected calls keep it hidden.
     */
    private static void bindTabIcon(View itemView, boolean withIcon, String iconUrl) {
        CommonTabIconImageView iconImageView = (CommonTabIconImageView) itemView.findViewById(R.id.tab_icon);
        if (withIcon) {
            iconImageView.setHasIcon(true);
            iconImageView.setVisibility(View.VISIBLE);
            IntlImageUrlBinder.newBinder().url(iconUrl).useViewSize().defaultImage(17170445).bind(iconImageView);
            return;
        }
        iconImageView.setHasIcon(false);
        iconImageView.setVisibility(View.GONE);
    }
}
