/*
 * Shows a two-page pager of order comments, with shop orders on page 0 and goods orders on page 1,
 * under a pair of rounded tabs. Tab clicks and pager callbacks both set the highlight. After a
 * page change, a delayed task tells the shared ScrollableLayout which child fragment now scrolls.
 * Counts arrive as route messages: CommentOrderMessage sets the tab labels and decides whether the
 * goods page can be swiped to, and OrderDelNumMessage lowers one count. Subscriptions start in
 * onViewCreated and end in onDestroyView.
 */
package com.alipay.android.phone.o2o.comment.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.comment.message.CommentOrderMessage;
import com.alipay.android.phone.o2o.comment.message.OrderDelNumMessage;
import com.alipay.android.phone.o2o.comment.personal.adapter.MyOrderLayoutPagerAdapter;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.comment.widget.ScrollViewPager;
import com.alipay.android.phone.o2o.common.view.scrollable.ScrollableLayout;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.android.mvp.scene.app.presenter.O2oBaseFragment;

public class DynamicMyOrderLayoutFragment extends O2oBaseFragment implements IRouteCallback<BaseRouteMessage> {

    TextView              shopTab;
    TextView              goodsTab;
    ScrollViewPager       viewPager;
    ScrollableLayout      scrollableLayout;
    private View          rootView      = null;
    private LinearLayout  tabSegment;
    private View          waitCommentDivider;
    private MyOrderLayoutPagerAdapter pagerAdapter;
    private int initialPage = 0;
    /**
     * These are the last known counts, starting at 0. Only CommentOrderMessage sets them and only
     * OrderDelNumMessage lowers them.
     */
    private int shopCommentCount;
    private int goodsCommentCount;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager reports the leftmost visible page here, so the highlight tracks a drag as
            // it happens: position 0 highlights shop, and any other position highlights goods.
            if (position == 0) {
                setTabHighlight(shopTab, true);
                setTabHighlight(goodsTab, false);
            } else {
                setTabHighlight(shopTab, false);
                setTabHighlight(goodsTab, true);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                setTabHighlight(shopTab, true);
                setTabHighlight(goodsTab, false);
            } else {
                setTabHighlight(shopTab, false);
                setTabHighlight(goodsTab, true);
            }

            // The container switch is posted to the main looper with a 1000 ms delay. It checks
            // the fragment and the layout again when it runs, since either may be gone by then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != getFragment() &&
                        null != scrollableLayout &&
                        null != scrollableLayout.getHelper()) {
                        // Tells the shared scrollable layout to scroll the newly shown page's
                        // fragment.
                        scrollableLayout.getHelper().setCurrentScrollableContainer(getFragment());
                    }
                }
            }, 1000);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Both states build a shape with stroke width 1 and a 30dp corner radius converted to pixels.
     * Only the fill, stroke and text colors differ between them.
     */
    static void setTabHighlight(TextView tabView, boolean active) {
        if (active) {
            tabView.setBackgroundDrawable(CommonShape.build().setColor(0xfffff4ef).setStroke(1, 0xffffc3a4).setRadius(CommonUtils.dp2Px(30.0F)).show());
            tabView.setTextColor(0xffff5900);
        } else {
            tabView.setBackgroundDrawable(CommonShape.build().setColor(0x14888888).setStroke(1, 0xffededed).setRadius(CommonUtils.dp2Px(30.0F)).show());
            tabView.setTextColor(0xff888888);
        }
    }

    /**
     * Returns the adapter's current page fragment, or null before onViewCreated has built the
     * adapter.
     */
    public DynamicMyOrderCommentFragment getFragment() {
        return null != pagerAdapter ? pagerAdapter.getCurrent() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_my_order_layout, container,
                false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (null != pagerAdapter) {
            pagerAdapter.onDestroy();
        }
        // These unsubscribes mirror the two subscribe calls in onViewCreated, so that route
        // messages stop once the view is torn down.
        RouteManager.getInstance().unSubscribe(CommentOrderMessage.class, this);
        RouteManager.getInstance().unSubscribe(OrderDelNumMessage.class, this);
        if (null != viewPager) {
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onRouteMessage(BaseRouteMessage baseRouteMessage) {
        // Both base labels are read first. A count is added in parentheses only when it is
        // positive: a shopCommentSize of "3" gives the shop label followed by "(3)", while "0"
        // gives the plain label.
        String shopTabString = getContext().getString(R.string.order_comment_tab_shop);
        String goodsTabString = getContext().getString(R.string.order_comment_tab_goods);
        if (baseRouteMessage instanceof CommentOrderMessage) {
            CommentOrderMessage message = (CommentOrderMessage) baseRouteMessage;
            if (!TextUtils.isEmpty(message.shopCommentSize)) {
                // A non-numeric size makes Integer.valueOf throw before the assignment. In that
                // case the label falls back to plain text and the old count is kept. An empty size
                // leaves both the count and the label unchanged.
                try {
                    shopCommentCount = Integer.valueOf(message.shopCommentSize);
                    shopTab.setText(shopCommentCount > 0 ? shopTabString + "(" + shopCommentCount + ")" : shopTabString);
                } catch (Exception e) {
                    shopTab.setText(shopTabString);
                }
            }
            if (!TextUtils.isEmpty(message.itemCommentSize)) {
                try {
                    goodsCommentCount = Integer.valueOf(message.itemCommentSize);
                    goodsTab.setText(goodsCommentCount > 0 ? goodsTabString + "(" + goodsCommentCount + ")" : goodsTabString);
                } catch (Exception e) {
                    goodsTab.setText(goodsTabString);
                }
            }
            // Visibility is only ever set to VISIBLE here. When goods has no comments, only
            // swiping is turned off, which keeps the goods page out of reach by swipe.
            if (goodsCommentCount > 0) {
                //显示tab
                tabSegment.setVisibility(View.VISIBLE);
                waitCommentDivider.setVisibility(View.VISIBLE);
                viewPager.setCanScroll(true);
            } else {
                viewPager.setCanScroll(false);
            }
        } else if (baseRouteMessage instanceof OrderDelNumMessage) {
            OrderDelNumMessage message = (OrderDelNumMessage) baseRouteMessage;
            // Any type other than "SHOP" counts against goods. For example, with a goods count of
            // 2, one goods deletion gives 1 and the label with "(1)". A second deletion gives 0
            // and the plain label.
            if (TextUtils.equals("SHOP", message.type)) {
                shopCommentCount--;
                if (shopCommentCount > 0) {
                    shopTab.setText(shopTabString + "(" + shopCommentCount + ")");
                } else {
                    shopTab.setText(getContext().getString(R.string.order_comment_tab_shop));
                }
            } else {
                goodsCommentCount--;
                if (goodsCommentCount > 0) {
                    goodsTab.setText(goodsTabString + "(" + goodsCommentCount + ")");
                } else {
                    goodsTab.setText(getContext().getString(R.string.order_comment_tab_goods));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter takes scrollableLayout now, so setScrollableLayout must be called before
        // this point.
        pagerAdapter = new MyOrderLayoutPagerAdapter(getChildFragmentManager(), scrollableLayout);

        tabSegment = (LinearLayout) rootView.findViewById(R.id.tab_segment);
        waitCommentDivider = rootView.findViewById(R.id.wait_comment_divide);
        shopTab = (TextView) rootView.findViewById(R.id.tab_shop);
        shopTab.setText(getContext().getString(R.string.order_comment_tab_shop));
        shopTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click sets the highlight at once and then moves the pager, whose callbacks set
                // the same highlight again.
                setTabHighlight(shopTab, true);
                setTabHighlight(goodsTab, false);
                viewPager.setCurrentItem(0);
            }
        });

        goodsTab = (TextView) rootView.findViewById(R.id.tab_goods);
        goodsTab.setText(getContext().getString(R.string.order_comment_tab_goods));
        goodsTab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setTabHighlight(shopTab, false);
                setTabHighlight(goodsTab, true);
                viewPager.setCurrentItem(1);
                // Records a click under the goods tab's tracking id.
                SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b44.c11526.d21166");
            }
        });

        // Tags the goods tab with its tracking id and records one exposure of it each time the
        // view is created.
        SpmMonitorWrap.setViewSpmTag("a13.b44.c11526", goodsTab);
        SpmMonitorWrap.behaviorExpose(goodsTab.getContext(), "a13.b44.c11526", null);

        viewPager = (ScrollViewPager) rootView.findViewById(R.id.viewPager);

        viewPager.setOffscreenPageLimit(initialPage);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);

        // The tabs start with shop highlighted to match initialPage 0.
        setTabHighlight(shopTab, true);
        setTabHighlight(goodsTab, false);
        viewPager.setCurrentItem(initialPage);
        // Subscribes only after every view exists, because onRouteMessage writes to the tabs,
        // tabSegment, the divider and the pager.
        RouteManager.getInstance().subscribe(CommentOrderMessage.class, this);
        RouteManager.getInstance().subscribe(OrderDelNumMessage.class, this);
    }

    /**
     * Must be called before onViewCreated, because the value is passed to the pager adapter only
     * there.
     */
    public void setScrollableLayout(ScrollableLayout scrollableLayout) {
        this.scrollableLayout = scrollableLayout;
    }

}
