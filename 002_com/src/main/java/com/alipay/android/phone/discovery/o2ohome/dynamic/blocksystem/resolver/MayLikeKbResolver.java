/*
 * Binds a page-title block from the JSON in PageTitleData.bizData: it fills the title and
 * subtitle, builds one tab per entry in "labels" plus an optional "more" label, and can show an
 * atmosphere banner whose height follows the image ratio and the screen width. Each tab and the
 * more label open GuessULikeActivity with location, city and label extras, and the block, tabs and
 * more label also get SPM tags and exposure or click events. prepare must run before resolve,
 * because bindAtmosphere uses the screenWidth that prepare records. When the block's view is
 * attached, the resolver looks for a RecyclerView two levels up and registers one shared
 * MayLikeOnScrollCallback there. That callback dismisses the lift container once the title row is
 * the last completely visible item, and when scrolling stops it auto-advances the paging view
 * nearest the list's vertical center.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTitleData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.ILabelItemGetter;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.flex.node.paging.IPager;
import com.lorrezo.android.mist.flex.node.paging.PagingView;
import com.lorrezo.android.mist.util.ImageLoader;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2ohome.util.MayLikeLiftManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getItemView, setSelectStatus, onViewDetachedFromWindow and setData have empty bodies; the real
 * work starts from prepare, resolve and the attach callback.
 */
public class MayLikeKbResolver implements IResolver, OnAttachStateChangeListener, ILabelItemGetter {
    /**
     * Static, so every resolver instance and every RecyclerView it is added to shares this one
     * callback and its cached center, point, runnable and animator.
     */
    static OnScrollListener sScrollListener = new MayLikeOnScrollCallback();
    /**
     * Looked up lazily and cached by removeOnScrollListener; it stays null if the reflective
     * lookup fails, and then no old listeners are removed.
     */
    static Field sFieldScrollListeners;
    private TemplateContext templateContext;
    /**
     * Rebuilt only when refreshTabs finds a non-empty label array; with no labels it keeps the
     * list from an earlier call.
     */
    private List tabHolderList;
    /**
     * Template name used to inflate each tab; it is read from templateConfig only while null, so
     * the first value is kept for the life of this instance.
     */
    private String tabItem;
    /**
     * Stays 0 until prepare runs, which would make the atmosphere image height 0.
     */
    private int screenWidth;

    @Override
    public ResolverHolder prepare(View parentBlock, Object holder) {
        // Returns no holder; the only side effect is recording the screen width in pixels.
        final DisplayMetrics displayMetrics = parentBlock.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        return null;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        // Added on each resolve; onViewAttachedToWindow removes it on the first attach, so
        // scroll-listener registration happens once per resolve that is later attached.
        templateContext.rootView.addOnAttachStateChangeListener(this);
        // The template data must be a PageTitleData, or the cast throws.
        PageTitleData pageTitleData = (PageTitleData) templateContext.data;
        final JSONObject model = pageTitleData.bizData;
        // Stored before refreshTabs, because each tab is bound with templateContext.env and
        // templateContext.model.
        this.templateContext = templateContext;
        O2OLog.getInstance().debug("MayLikeKbResolver", "###MayLikeKbResolver title = " + model.getString("title") + ",subTitle = " + model.getString("subTitle"));
        //tag填充
        if (tabItem == null) {
            JSONObject templateConfig = pageTitleData.templateConfig;
            tabItem = templateConfig.getString("tab");
        }
        // The calls below run in a fixed order: bindAtmosphere must follow bindTitle, since it
        // overrides the title colors and may replace the subtitle text that bindTitle set.
        refreshTabs(templateContext.rootView, model);

        // titleBar填充
        bindTitle(templateContext.rootView, model);

        setSpmTagForNextBlock(templateContext.rootView);

        bindAtmosphere(templateContext, templateContext.rootView, model);
        return true;
    }

    private void setSpmTagForNextBlock(View rootView) {
        // The view tagged "split_view" gets this SPM tag; refreshTabs hides the same view when
        // there are no labels.
        SpmMonitorWrap.setViewSpmTag("a13.b42.c8933", rootView.findViewWithTag("split_view"));
    }

    @Override
    public View getItemView(ViewGroup labelWrap, LabelItem labelItem, boolean selected) {
        // Returns no view; the tab views are inflated in refreshTabs instead.
        return null;
    }

    @Override
    public void setSelectStatus(View child, boolean isSelected) {

    }

    private static class MayLikeOnScrollCallback extends RecyclerView.OnScrollListener {
        /**
         * Scratch rectangle reused for every getGlobalVisibleRect call, so no Rect is allocated
         * per item.
         */
        Rect rect = new Rect();
        /**
         * 中间值
         */
        int verticalCenter = 0;

        /**
         * Created on the first idle state and then passed to getGlobalVisibleRect, which writes
         * the view's global offset into it.
         */
        Point point = null;

        /**
         * 猜你喜欢标题的位置
         */
        int mayLikeHeadPos = MayLikeLiftManager.getInstance().getMayLikeTitlePosition();

        /**
         * 滚动任务
         */
        Runnable scrollRunnable = null;

        /**
         * Kept so that a dismiss animation already running is not started a second time.
         */
        AnimatorSet dismissAnimator = null;


        MayLikeOnScrollCallback() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Both callbacks depend on LinearLayoutManager's visible-position queries; other
            // layout managers are ignored here.
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }


            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Each scroll event in which the title position is the last completely visible item
            // starts a slide-out animation, unless one is already running.
            if (visibleItemIndex != mayLikeHeadPos) { //显示了猜你喜欢标题
                return;
            }
            if (dismissAnimator != null && dismissAnimator.isRunning()) {
                return;
            }

            // The dismiss needs a container with at least one child, and only its first child is
            // animated.
            final ViewGroup container = MayLikeLiftManager.getInstance().getContainer();
            if (container == null || container.getChildCount() == 0) {
                return;
            }
            View child = container.getChildAt(0);

            AnimatorSet animatorSet = new AnimatorSet();
            dismissAnimator = animatorSet;
            // The child slides from its current translationY down by the container's height over
            // 1000 ms while fading from 1 to 0 over 800 ms. Because the two play together, the
            // fade ends 200 ms before the slide.
            ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, child.getTranslationY(), container.getHeight()).setDuration(1000);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(child, View.ALPHA, 1.0f, 0.f).setDuration(800);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The manager is dismissed only when the set ends; a cancel leaves the
                    // container as it is.
                    MayLikeLiftManager.getInstance().dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSet.playTogether(translateAnimation, alphaAnimator);
            animatorSet.start();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (scrollRunnable != null) {
                // Any pending auto-advance is removed on every state change, so a new drag within
                // 500 ms of stopping keeps the page from advancing.
                recyclerView.removeCallbacks(scrollRunnable);
            }
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            // Half the list height, measured on the first idle state and then kept; a height of 0
            // at that time leaves it at 0, so it is measured again next time.
            if (verticalCenter <= 0) {
                verticalCenter = recyclerView.getHeight() / 2;
            }
            if (point == null) {
                recyclerView.getGlobalVisibleRect(rect);
                point = new Point(rect.left, rect.top);
            }

            KbdLog.d("==========================" + "\nmaylike scroll:" + System.identityHashCode(this) +
                    " state:" + newState);
            final LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
            int start = layout.findFirstCompletelyVisibleItemPosition();
            int end = layout.findLastCompletelyVisibleItemPosition();
            // -1 >>> 1 shifts a zero into the sign bit, giving Integer.MAX_VALUE (2147483647), so
            // any real offset beats this starting "no candidate" value.
            int lowOffset = -1 >>> 1;
            PagingView bestPaging = null;
            KbdLog.d("maylike scroll: scope=(" + start + ", " + end + ")");
            View child;
            PagingView paging;
            int offset;
            int[] listLocation = new int[2];
            // The list's top in window coordinates; it is subtracted from each item's center so
            // that distances are measured from the list's own top.
            recyclerView.getLocationInWindow(listLocation);
            // pick the paging view closest to the vertical center that still has a next page
            for (int i = start; i <= end; i++) {
                // Positions in the completely visible range can still lack a bound holder; those
                // are skipped.
                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                if (vh == null || vh.itemView == null) {
                    continue;
                }
                child = vh.itemView;
                View pagingChild = child.findViewWithTag("paging");
                if (!(pagingChild instanceof PagingView)) {
                    continue;
                }
                paging = (PagingView) pagingChild;
                child.getGlobalVisibleRect(rect, point);
                // Example: list top at 200 and height 1000 give verticalCenter 500. An item whose
                // visible center is at 650 gets offset |650 - 200 - 500| = 50.
                offset = Math.abs(rect.centerY() - listLocation[1] - verticalCenter);
                KbdLog.d("maylike scroll: " + "item=" + i + " offset=" + offset + " top=" + child.getTop() + " height=" + child.getHeight());
                KbdLog.d("maylike scroll: " + "cur=" + paging.getCurrentPage() + " totalCount=" + paging.getPageCount());
                // Only pagers that still have a next page count; example: current page 2 of 3
                // passes (2 + 1 < 3), page 3 of 3 does not. The strict less-than keeps the
                // earlier, upper item when offsets tie.
                if (paging.getCurrentPage() + 1 < paging.getPageCount() && offset < lowOffset) {
                    lowOffset = offset;
                    bestPaging = paging;
                }
            }
            KbdLog.d("maylike scroll: paging=" + bestPaging);

            final PagingView targetView = bestPaging;
            if (targetView != null) {
                final IPager pager = targetView.getPager();

                // The pager is captured now, and the advance runs 500 ms later unless another
                // state change removes the runnable first.
                scrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        pager.autoScrollToNext();
                    }
                };
                recyclerView.postDelayed(scrollRunnable, 500);
            }
        }
    }

    private void bindTitle(View view, JSONObject data) {
        // Both views are found by tag in the root view; bindAtmosphere looks up the same tags
        // again to recolor them.
        TextView titleTextView = (TextView) view.findViewWithTag("title");
        TextView subTitleTextView = (TextView) view.findViewWithTag("subTitle");
        titleTextView.setText(data.getString("title"));
        subTitleTextView.setText(data.getString("subTitle"));

    }

    private void bindAtmosphere(TemplateContext templateContext, View pageTitle, JSONObject pageTitleData) {
        // Without an "atmosphere" object, the banner is hidden, the title and subtitle get fixed
        // colors and the block is fixed at 72 dp high. Otherwise the block wraps its content.
        JSONObject atmosphereData = pageTitleData.getJSONObject("atmosphere");
        ViewGroup atmosphereContainer = (ViewGroup) pageTitle.findViewWithTag("atmosphere_wrap");
        TextView title = (TextView) pageTitle.findViewWithTag("title");
        TextView subTitle = (TextView) pageTitle.findViewWithTag("subTitle");
        if (atmosphereData == null) {
            atmosphereContainer.setVisibility(View.GONE);
            title.setTextColor(0xFFFF3B4F);
            subTitle.setTextColor(Color.GRAY);
            pageTitle.getLayoutParams().height = CommonUtils.dp2Px(72);
        } else {
            pageTitle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            float picWidth = atmosphereData.getFloatValue("picWidth");
            float picHeight = atmosphereData.getFloatValue("picHeight");
            atmosphereContainer.setVisibility(View.VISIBLE);
            ImageView atmosphereView = (ImageView) atmosphereContainer.findViewWithTag("atmosphere_view");
            // Height keeps the picture's aspect ratio at full screen width; example: 750 x 300 at
            // a screen width of 1080 gives round(300 / 750 * 1080) = 432 px. A missing or zero
            // picWidth makes the float division NaN or infinite, and Math.round turns these into 0
            // or Integer.MAX_VALUE.
            atmosphereView.getLayoutParams().height = Math.round(picHeight / picWidth * screenWidth);
            atmosphereView.requestLayout();
            KbdLog.d(String.format("ratio compute>> pic=(%d, %d) actual=(%d, %d)",
                    (int) picWidth, (int) picHeight, screenWidth, atmosphereView.getLayoutParams().height));

            // Loads the "background" URL into the image, with the named drawable as the fallback
            // resource.
            ImageLoader.loadImage(templateContext.env, ViewDelegate.from(atmosphereView),
                    atmosphereData.getString("background"),
                    "@drawable/defaut_ad_theme", 480, 0, false, null, templateContext.env.bizCode);

            // Each color or text is applied only when its key is present; without the key, the
            // view keeps whatever it already shows.
            if (atmosphereData.containsKey("color")) {
                String textColor = atmosphereData.getString("color");
                setTextViewColor(title, textColor);
            }
            if (atmosphereData.containsKey("subColor")) {
                String subTitleColor = atmosphereData.getString("subColor");
                setTextViewColor(subTitle, subTitleColor);
            }
            if (atmosphereData.containsKey("subTitle")) {
                // Replaces the subtitle text that bindTitle set from the model.
                subTitle.setText(atmosphereData.getString("subTitle"));
            }
        }
    }

    /**
     * Color.parseColor throws on an unknown or malformed string; the error is logged and the view
     * keeps its current color.
     */
    void setTextViewColor(TextView view, String color) {
        try {
            view.setTextColor(Color.parseColor(color));
        } catch (Throwable ex) {
            KbdLog.e("error occur while parse Atmosphere title color:" + color, ex);
        }
    }

    /**
     * Holds one tab's child views, found by tag, and the drawables that setSelected swaps between.
     */
    public static class TabHolder {

        public View tabView;
        private Drawable selectedTabBackground;
        /**
         * 选中tab竖线
         */
        public View selectedBar;
        private Drawable barGradient;
        public TextView tabName;
        public View selectedTriangle;
        private Drawable tabBackground;

        public TabHolder(View holderView) {
            tabView = holderView;
            tabName = (TextView) tabView.findViewWithTag("tab_name");
            selectedBar = tabView.findViewWithTag("selected_bar");
            selectedTriangle = tabView.findViewWithTag("selected_triangle");
            CommonShape shape = CommonShape.build();
            // A top-to-bottom gradient from fully transparent to partly opaque black, set as the
            // background of the selected bar.
            barGradient = shape.setColors(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0, 0xAC000000}).show();
            // Selected and unselected backgrounds differ only in fill color; both set two of their
            // four radii to 3 dp.
            tabBackground = CommonShape.build().setColor(0xFFF5F5F5).setRadii(0, 0, CommonUtils.dp2Px(3), CommonUtils.dp2Px(3)).show();
            selectedTabBackground = CommonShape.build().setColor(0xFFC9A770).setRadii(0, 0, CommonUtils.dp2Px(3), CommonUtils.dp2Px(3)).show();

            selectedBar.setBackgroundDrawable(barGradient);
            tabName.setBackgroundDrawable(tabBackground);

        }

        /**
         * Changes the tab name's background and text color and shows the triangle only while
         * selected; the selected bar is not changed.
         */
        public void setSelected(boolean selected) {
            if (selected) {
                tabName.setBackgroundDrawable(selectedTabBackground);
                tabName.setTextColor(0xFFFFFFFF);
                selectedTriangle.setVisibility(View.VISIBLE);
            } else {
                tabName.setBackgroundDrawable(tabBackground);
                tabName.setTextColor(0xFF333333);
                selectedTriangle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新tabs
     */
    private void refreshTabs(final View pageTitleBar, final JSONObject data) {
        // The whole title bar gets the tab-group SPM tag and one exposure event before the
        // individual tabs are built.
        SpmMonitorWrap.setViewSpmTag("a13.b42.c8932", pageTitleBar);
        String tab_spm_id = "a13.b42.c8932";
        Map tab_spm_params = new HashMap();
        SpmMonitorWrap.behaviorExpose(pageTitleBar.getContext(), tab_spm_id, tab_spm_params);
        // An empty or missing "moreLabelId" becomes null, which removes the last tab's margin and
        // hides the more label and the "labelContainer" view.
        final String moreLabelId = StringUtils.isNotEmpty(data.getString("moreLabelId")) ? data.getString("moreLabelId") : null;
        View magnifier = pageTitleBar.findViewWithTag("labelContainer");
        View labelWrapView = pageTitleBar.findViewWithTag("labelWrap");
        ViewGroup labelWrap = (ViewGroup) labelWrapView;
        JSONArray labels = data.getJSONArray("labels");

        // Old tabs are removed first, so repeated resolves do not pile up tab views.
        labelWrap.removeAllViews();
        // With no labels, both the split view and the tab row are hidden, and no tabs are
        // inflated.
        if (labels == null || labels.size() <= 0)  {
            pageTitleBar.findViewWithTag("split_view").setVisibility(View.GONE);
            labelWrap.setVisibility(View.GONE);
        } else {
            labelWrap.setVisibility(View.VISIBLE);
            int size = labels.size();
            tabHolderList = new ArrayList();
            for (int i = 0; i < size; i++) {
                final View item = MistLayoutInflater.from(labelWrap.getContext())
                        .inflate(tabItem, labelWrap, false, "LORREZO@GuessListResolver.item");
                // Width 0 with weight 1 gives every tab an equal share of the row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Example: three labels and no more label give tabs 0 and 1 a 3 dp right margin
                // and tab 2 none. With a more label, all three keep the margin as a gap before it.
                if (i == size - 1 && moreLabelId == null){
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, CommonUtils.dp2Px(3), 0);
                }
                labelWrap.addView(item, layoutParams);

                final TabHolder holder = new TabHolder(item);
                item.setTag(holder);
                tabHolderList.add(holder);
                final JSONObject label = labels.getJSONObject(i);
                // The label JSON is bound into the inflated template using the current template
                // context.
                MistViewBinder.from().bind(templateContext.env, templateContext.model, label, item, null);

                // The suffix is the 1-based tab index, for example "_1" for the first tab.
                final String tabSpmId = "a13.b42.c8932.d15858_" + (i + 1);
                final Map tabSpmParams = new HashMap();
                tabSpmParams.put("title", label.getString("name"));
                SpmMonitorWrap.setViewSpmTag(tabSpmId, item);
                SpmMonitorWrap.behaviorExpose(item.getContext(), tabSpmId, tabSpmParams);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpmMonitorWrap.behaviorClick(pageTitleBar.getContext(), tabSpmId, tabSpmParams);
                        Intent intent = new Intent(pageTitleBar.getContext(), GuessULikeActivity.class);
                        // If any extra throws, for example when "cityInfo" is missing or not a
                        // CityInfo, the error is logged and the activity still starts with the
                        // extras put so far.
                        try {
                            intent.putExtra("ab", "a");
                            intent.putExtra("longitude", data.getString("longitude"));
                            intent.putExtra("latitude", data.getString("latitude"));
                            CityInfo cityInfo = (CityInfo) data.get("cityInfo");
                            intent.putExtra("adCode", cityInfo.cityId);
                            intent.putExtra("label", label.getString("labelId"));
                            intent.putExtra("bizAreaId", cityInfo.businessAreaId);
                        } catch (Exception e) {
                            O2OLog.getInstance().error("StackTrace", e);
                        }
                        AlipayUtils.startActivity(intent);
                    }
                });
            }
        }
        View moreLabel = pageTitleBar.findViewWithTag("moreLabel");
        // The more label appears only when there is at least one tab and a non-empty moreLabelId;
        // otherwise it is hidden.
        if (labels != null && labels.size() > 0 && moreLabelId != null) {
            final String moreLabelSpmId = "a13.b42.c8932.d15859";
            moreLabel.setBackgroundDrawable(CommonShape.build().setColor(0xFFF5F5F5).setRadius(CommonUtils.dp2Px(3)).show());
            SpmMonitorWrap.setViewSpmTag(moreLabelSpmId, moreLabel);
            moreLabel.setVisibility(View.VISIBLE);
            SpmMonitorWrap.behaviorExpose(pageTitleBar.getContext(), moreLabelSpmId, null);
            moreLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(pageTitleBar.getContext(), moreLabelSpmId, new HashMap());
                    Intent intent = new Intent(pageTitleBar.getContext(), GuessULikeActivity.class);
                    try {
                        intent.putExtra("ab", "a");
                        intent.putExtra("longitude", data.getString("longitude"));
                        intent.putExtra("latitude", data.getString("latitude"));
                        CityInfo cityInfo = (CityInfo) data.get("cityInfo");
                        intent.putExtra("adCode", cityInfo.cityId);
                        // The extra comes from data's "moreLabelId" read at click time, not from
                        // the value captured above.
                        intent.putExtra("label", data.getString("moreLabelId"));
                        intent.putExtra("bizAreaId", cityInfo.businessAreaId);
                    } catch (Exception e) {
                        O2OLog.getInstance().error("StackTrace", e);
                    }
                    AlipayUtils.startActivity(intent);
                }
            });
        } else {
            moreLabel.setVisibility(View.GONE);
        }


        // The "labelContainer" view follows the same condition as the more label, so the two are
        // shown or hidden together.
        if (labels != null && labels.size() > 0 && moreLabelId != null) {
            magnifier.setVisibility(View.VISIBLE);
        } else {
            magnifier.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Unregisters first, so later attaches of the same view do not register the scroll
        // listener again.
        v.removeOnAttachStateChangeListener(this);
        // Only a RecyclerView exactly two levels up is used; any other ancestry leaves scrolling
        // unobserved.
        if (v.getParent() != null && v.getParent().getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) v.getParent().getParent();
            // Clearing earlier callbacks first keeps the shared listener from stacking up when
            // several blocks attach to the same list.
            removeOnScrollListener(recyclerView);
            recyclerView.addOnScrollListener(sScrollListener);
        }
    }

    static void removeOnScrollListener(RecyclerView view) {
        try {
            if (sFieldScrollListeners == null) {
                // Reads RecyclerView's private listener list by reflection; a failure is logged,
                // and the field stays null so removal is skipped.
                sFieldScrollListeners = RecyclerView.class.getDeclaredField("mScrollListeners");
                sFieldScrollListeners.setAccessible(true);
            }
        } catch (Throwable e) {
            KbdLog.e("error occur while find field:", e);
        }
        if (sFieldScrollListeners != null) {
            try {
                List listeners = (List) sFieldScrollListeners.get(view);
                if (listeners == null || listeners.isEmpty()) {
                    return;
                }

                // Listeners are removed from a copy, so the list inside RecyclerView is not
                // changed while it is being iterated.
                List tmp = new ArrayList(listeners);
                for (Object l : tmp) {
                    // Matches by class-name suffix rather than by identity, so every instance of
                    // this callback class goes, including sScrollListener itself, which is then
                    // added back.
                    if (l.getClass().getName().endsWith("MayLikeOnScrollCallback")) {
                        view.removeOnScrollListener((OnScrollListener) l);
                    }
                }
            } catch (Throwable e) {
                KbdLog.e("error occur while get field:", e);
            }
        }
    }

    /**
     * Nothing happens on detach; the shared scroll listener stays on the RecyclerView until the
     * next attach replaces it.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    @Override
    public void setData(PageTitleData data) {

    }

}
