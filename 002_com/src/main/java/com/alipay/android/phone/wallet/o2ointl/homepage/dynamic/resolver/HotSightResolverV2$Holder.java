/*
 * Holder for the hot sight block: a tab strip above a horizontal pager of shop cards whose
 * auto-scroll task is posted 5 seconds out. refresh reads itemList and the _config layout ids from
 * mBizData, builds one tab per JSON object entry, and installs a HotSightCardAdapter that calls
 * back into bindShopImage, bindFlowTags and findShopWithTags. tabViews and currentIndex are shared
 * with the pager, page and touch listeners. Auto scroll is stopped and restarted around refresh,
 * on attach and detach, and on the pause and resume broadcasts handled by actionReceiver.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.LanternRecyclerViewPager;
import com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget.ScrollSpeedLinearLayoutManger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.core.MistLayoutInflater;

import java.util.ArrayList;

class HotSightResolverV2$Holder extends IntlResolverHolder implements View.OnAttachStateChangeListener {

    /**
     * Indexed by shop slot 0 to 2 in bindFlowTags: the card background and its tag backgrounds for
     * that slot.
     */
    static final int[] cardBgColors = new int[]{0xFFFF9800, 0xFFFFC21F, 0xFFFF6262};
    static final int[] tagBgColors = new int[]{0xFFFF7E00, 0xFFFFB400, 0xFFFF3232};

    /**
     * Stays null when the common bundle's resources are not found; the adapter then keeps the
     * default font and size.
     */
    Typeface typeface;

    LanternRecyclerViewPager viewPager;
    private String tabLayoutId;
    String cardLayoutId;
    /**
     * Slot 0 is the image card and slot 1 the text card; these and the other layout ids are filled
     * from _config in refresh and keep their old values when it is absent.
     */
    String[] cardLayoutIds = new String[2];
    String flowLayoutId;
    /**
     * One view per JSON object in itemList; its size sets the adapter's page count and decides
     * whether auto scroll runs and whether dragging is blocked.
     */
    ArrayList<View> tabViews = new ArrayList<>(3);

    /**
     * Selected tab, reset to 0 by refresh and set to the pre-scroll position modulo the tab count.
     */
    int currentIndex;
    /**
     * Main-looper handler, so the task runs on the UI thread; removeCallbacks matches this exact
     * runnable instance.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable autoScrollTask = new HotSightAutoScrollRunnable(this);

    private BroadcastReceiver actionReceiver = new HotSightResolverV2$Holder$7(this);

    public HotSightResolverV2$Holder(View view) {
        super(view);

        Resources rs = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon");
        if (rs != null) {
            typeface = Typeface.createFromAsset(rs.getAssets(), "fonts/FjallaOneRegular.ttf");
        }

        viewPager = (LanternRecyclerViewPager) findViewWithTag("view_pager");
        ScrollSpeedLinearLayoutManger manager = new ScrollSpeedLinearLayoutManger(mContext, LinearLayoutManager.HORIZONTAL, false);
        manager.setSpeedCustomized(0.2f);
        viewPager.setLayoutManager(manager);

        viewPager.setHasFixedSize(true);
        viewPager.setListener(new HotSightPreScrollListener(this));

        viewPager.addOnPageChangedListener(new HotSightPageChangedListener(this));

        viewPager.setOnTouchListener(new HotSightTouchBlocker(this));
        // Removing first keeps the holder from being registered twice on this view.
        view.removeOnAttachStateChangeListener(this);
        view.addOnAttachStateChangeListener(this);
    }


    /**
     * Returns true only when mBizData has a non-empty itemList, after rebuilding tabs and pages;
     * otherwise no view is touched.
     */
    public boolean refresh() {
        boolean visible = false;
        if (mBizData != null) {
            final JSONArray itemList = mBizData.getJSONArray(HotSightResolverV2$Attrs.itemList);
            if (itemList != null && !itemList.isEmpty()) {
                visible = true;


                // Cancels any pending run first, which is why the restart at the end passes false.
                stopAutoScroll();
                bindRootView();

                int size = 0;
                JSONObject config = mBizData.getJSONObject("_config");
                if (config != null) {
                    tabLayoutId = config.getString(HotSightResolverV2$Attrs$Config.tab);
                    cardLayoutId = config.getString(HotSightResolverV2$Attrs$Config.page);
                    cardLayoutIds[0] = config.getString(HotSightResolverV2$Attrs$Config.cardImage);
                    cardLayoutIds[1] = config.getString(HotSightResolverV2$Attrs$Config.cardText);
                    flowLayoutId = config.getString(HotSightResolverV2$Attrs$Config.flowTag);
                }

                final LinearLayout tabContainer = (LinearLayout)findViewWithTag("tab_container");
                tabContainer.removeAllViews();
                size = itemList.size();

                // Resetting here makes the first tab the selected one, matching
                // updateTabStyle(tab, i == 0) below.
                currentIndex = 0;
                tabViews.clear();
                for (int i = 0; i < size; i++) {
                    Object tabData = itemList.get(i);
                    // Non-object entries get no tab, so tabViews can be shorter than itemList.
                    if (tabData instanceof JSONObject) {
                        View tab = MistLayoutInflater.from(mContext).inflate(tabLayoutId, tabContainer, false);
                        TextView titleText = (TextView) tab.findViewWithTag("tab_text");
                        titleText.setText(((JSONObject) tabData).getString("title"));
                        updateTabStyle(tab, i == 0);
                        // Tab spm ids take the 1-based tab index.
                        final String clickSpmId = IntlSpmTracker.buildSeedID__X_N("a108.b553.c6835.d11879", i + 1);
                        setViewSpmTag(tab, clickSpmId);
                        tab.setOnClickListener(new HotSightTabClickListener(this, i, clickSpmId));
                        tabViews.add(tab);
                        tabContainer.addView(tab);
                    }
                }

                viewPager.setAdapter(new HotSightCardAdapter(this, itemList));
                restartAutoScroll(/*  cancelCurrent   */false);
                visible = true;
            }
        }
        return visible;
    }

    /**
     * Does nothing for a tab lacking either tagged child.
     */
    static void updateTabStyle(View tab, boolean selected) {
        TextView titleText = (TextView) tab.findViewWithTag("tab_text");
        View bottomLine = tab.findViewWithTag("tab_bottom_line");
        if (titleText != null && bottomLine != null) {
            if (selected) {
                titleText.setTextColor(0xFF1C1C1C);
                bottomLine.setBackgroundColor(0xFFFF6262);
            } else {
                titleText.setTextColor(0xFF969696);
                bottomLine.setBackgroundColor(0xFFF0F0F0);
            }
        }
    }

    /**
     * Posts one run 5000 ms out, only with two or more tabs; pass true unless the caller has
     * already stopped the task.
     */
    final void restartAutoScroll(boolean cancelCurrent) {
        if (cancelCurrent) {
            stopAutoScroll();
        }
        if (tabViews.size() > 1) {
            handler.postDelayed(autoScrollTask, 5000);
        }
    }

    final void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    /**
     * The adapter inflates a fresh shopView on each bind, so the flow layout starts empty; tags
     * must be non-null, which holds for the shop findShopWithTags chose.
     */
    void bindFlowTags(View shopView, JSONArray tags, int position) {
        O2OFlowLayout flowLayout = (O2OFlowLayout) shopView.findViewWithTag("flow");
        for (Object object : tags) {
            String tag = (String) object;
            TextView tv = (TextView) MistLayoutInflater.from(shopView.getContext()).inflate(flowLayoutId, null, false);
            tv.setText(tag);
            tv.setBackgroundColor(tagBgColors[position]);
            flowLayout.addView(tv);
        }
        shopView.setBackgroundColor(cardBgColors[position]);
    }

    /**
     * Slot 0's image uses ratio 1.526, matching the adapter's first frame, and the others use
     * 2.062.
     */
    void bindShopImage(View shopView, JSONObject shopData, int index) {
        View bg = shopView.findViewWithTag("shopNameBg");
        bg.setBackgroundResource(getDrawableResId("hot_sight_transparent_mask_v2"));
        ImageView iv = (ImageView) shopView.findViewWithTag("shop_image");
        IntlImageUrlBinder.newBinder()
                .ratio(index == 0 ? 1.526f : 2.062f)
                .averageByScreenWidth(2)
                .url(shopData.getString(HotSightResolverV2$Attrs.imageUrl))
                .bizId("O2OIntl_home_mc")
                .bind(iv);
    }

    /**
     * Scans length entries from a random start within [beginIndex, beginIndex + length), wrapping
     * around, and returns the first with a non-empty tags array, else -1. With beginIndex 0,
     * length 3 and start 2, it checks 2, then 0, then 1.
     */
    static int findShopWithTags(JSONArray shopList, int beginIndex, int length) {
        int shopWithTagsIndex = -1;
        int pos = (int) (length * Math.random()) + beginIndex;
        for (int j = 0; j < length; j++) {
            boolean hasTags = false;
            if (shopList != null) {
                JSONObject shopData = shopList.getJSONObject(pos);
                if (shopData != null) {
                    JSONArray tags = shopData.getJSONArray(HotSightResolverV2$Attrs$Config.tags);
                    hasTags = tags != null && tags.size() > 0;
                }
            }
            if (hasTags) {
                shopWithTagsIndex = pos;
                break;
            }
            // Wraps back to beginIndex: (2 - 0 + 1) % 3 gives 0.
            pos = beginIndex + ((pos - beginIndex + 1) % length);
        }
        return shopWithTagsIndex;
    }

    /**
     * Attaching restarts auto scroll and starts listening for pause and resume; detaching undoes
     * both, so the receiver is registered only while the view is attached.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        restartAutoScroll(/*cancelCurrent=*/true);
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause");
        iFilter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume");
        LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(actionReceiver, iFilter);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        stopAutoScroll();
        LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(actionReceiver);
    }
}
