/*
 * Drives a promotion recommendation block: a ViewSwitcher that rotates through the entries of
 * "itemList" every 2.5 seconds with a vertical slide, plus a "more promotions" link. prepare
 * creates a Holder per root view. resolve binds the whole data object, then calls refreshItems to
 * rebuild the switcher and refreshMoreDetails to wire the link. Rotation is a self-reposting
 * Runnable on the main-thread Handler; it is started on attach and on the resume broadcast, and
 * stopped on detach and on the pause broadcast. The click handler and the rotation share mItems
 * and mItemIndex, so a click always opens the item currently shown.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget.SizeWatchedTextView;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

public class PromotionRecommendResolver implements IResolver {

    /**
     * JSON keys read from the data object that resolve receives.
     */
    static class Attrs {

        /**
         * Keys inside the "_config" object; item names the template inflated for each rotating
         * entry.
         */
        static class Config {
            public static final String item = "item";

            private Config() {
            }
        }

        public static final String itemList = "itemList";
        public static final String promotionId = "promotionId";
        public static final String shopId = "shopId";
        public static final String jumpUrl = "jumpUrl";
        public static final String detailJumpUrl = "detailJumpUrl";

        private Attrs() {
        }
    }

    /**
     * Holds the rotation state for one root view and listens to its attach state so the timer runs
     * only while the view is in a window.
     */
    static class Holder extends ResolverHolder implements View.OnAttachStateChangeListener {
        private static final String PROMOTION_SPM_ID = "a108.b553.c1400.d2263";

        private View mRootView;
        /**
         * Bound to the main looper so that mSwitchRunnable, which changes the ViewSwitcher, runs
         * on the UI thread.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper());
        ViewSwitcher mViewSwitcher;
        /**
         * Position in mItems of the entry on screen; refreshItems resets it to 0 and showNextItem
         * wraps it.
         */
        int mItemIndex = 0;
        JSONArray mItems;

        public Holder(View root) {
            mRootView = root.findViewWithTag("promotion_container");
            // 获取屏幕宽度
            int screenWidth = root.getResources().getDisplayMetrics().widthPixels;
            // Measures the tree at the exact screen width with unbounded height, so measured sizes
            // exist before the first layout pass.
            root.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.removeOnAttachStateChangeListener(this);
            root.addOnAttachStateChangeListener(this);

            mViewSwitcher = (ViewSwitcher) root.findViewWithTag("item_switcher");
            BehaviourBuilder.setViewSpmTag(mViewSwitcher, PROMOTION_SPM_ID);

            mViewSwitcher.setOnClickListener(mOnClickListener);
        }

        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a click before refreshItems has run, or after it received a null
                // or empty list.
                if(mItems != null && mItemIndex >= 0 && mItemIndex < mItems.size()) {
                    JSONObject jsonObject = mItems.getJSONObject(mItemIndex);
                    BehaviourBuilder.newInstance(PROMOTION_SPM_ID).addExtParam(Attrs.promotionId,
                            jsonObject.getString(Attrs.promotionId)).addExtParam("shopid", jsonObject.getString(Attrs.shopId))
                            .click(v.getContext());
                    AlipayUtils.executeUrl(jsonObject.getString(Attrs.jumpUrl));
                }
            }
        };

        private Runnable mSwitchRunnable = new Runnable() {
            @Override
            public void run() {
                showNextItem();
            }
        };

        private BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Pause only cancels the pending switch; resume passes reset=true so at most one
                // switch is queued.
                if ("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause".equals(action)) {
                    unScheduleShowNext();
                } else if ("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume".equals(action)) {
                    scheduleShowNext(true);
                }
            }
        };

        private void bindView(View itemView, int pos) {
            // pos must be a valid index into mItems; callers pass 0 after the non-empty check, or
            // the wrapped mItemIndex.
            final JSONObject jsonObject = mItems.getJSONObject(pos);
            PutiBinder.from().bind("com.alipay.android.phone.wallet.o2ointl.o2ointlhome", itemView,
                    jsonObject, new Actor() {
                        @Override
                        public void onClick(Env env, ViewDelegate view, Object o) {
                            AlipayUtils.executeUrl(jsonObject.getString(Attrs.jumpUrl));
                        }
                    });
        }

        /**
         * reset=true drops any queued switch first, so attach followed by resume cannot leave two
         * runnables posted and double the rotation speed. showNextItem passes false because its
         * own runnable has just run.
         */
        final void scheduleShowNext(boolean reset) {
            if (reset) {
                unScheduleShowNext();
            }
            mHandler.postDelayed(mSwitchRunnable, 2500);
        }

        final void showNextItem() {
            // With zero or one item nothing rotates and nothing is re-posted, so the chain stops
            // until scheduleShowNext is called again.
            if (mItems != null && mItems.size() > 1) {
                // Example with three items: index 2 becomes 3, which is not less than the size, so
                // it wraps to 0.
                mItemIndex++;
                if (mItemIndex >= mItems.size()) {
                    mItemIndex = 0;
                }
                // The switcher has two children; the hidden one is filled with the next item
                // before showNext slides it in.
                View nextView = mViewSwitcher.getChildAt(mViewSwitcher.getDisplayedChild() == 1 ? 0 : 1);
                bindView(nextView, mItemIndex);
                mViewSwitcher.showNext();
                // Re-posts itself, so each shown item stays for 2500 ms.
                scheduleShowNext(false);
            }

        }

        final void unScheduleShowNext() {
            mHandler.removeCallbacks(mSwitchRunnable);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            scheduleShowNext(true);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause");
            filter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume");
            // Registered on attach and unregistered on detach, so the pairing follows the view's
            // window lifetime.
            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(mReceiver, filter);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            unScheduleShowNext();
            LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(mReceiver);
        }

        public void refreshItems(final Context context, JSONArray items, final String itemTemplate) {

            // The tag and the exposure event are sent on every refresh, including refreshes with
            // an empty list.
            BehaviourBuilder.setViewSpmTag(mRootView, "a108.b553.c1400");
            BehaviourBuilder.newInstance("a108.b553.c1400").exposure(context);

            mItemIndex = 0;
            mItems = items;

            // Clearing the children lets setFactory below add two fresh item views built from the
            // current template.
            mViewSwitcher.removeAllViews();

            // On an empty list the switcher stays empty; a pending switch then does nothing,
            // because showNextItem needs more than one item.
            if (items == null || items.isEmpty()) {
                return;
            }
            // The incoming view starts one parent height below and slides up into place over 800
            // ms.
            Animation inAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0F,
                    Animation.ABSOLUTE,
                    0.0F, Animation.RELATIVE_TO_PARENT, 1.0F,
                    Animation.RELATIVE_TO_PARENT, 0.0F);
            inAnimation.setDuration(800);
            //动画出现的时候相当于刚显示
            mViewSwitcher.setInAnimation(inAnimation);
            // The outgoing view slides from its place to one parent height above over 800 ms.
            Animation outAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0F,
                    Animation.ABSOLUTE,
                    0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, -1.0F);
            outAnimation.setDuration(800);
            //动画消失的时候相当于从界面消失
            mViewSwitcher.setOutAnimation(outAnimation);
            // The factory is called once for each of the switcher's two children.
            mViewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    View itemView = PutiInflater.from(context)
                            .inflate(itemTemplate, mViewSwitcher, false,
                                    "OVERSEAS@intl_promotion_recommend_item", "");
                    final TextView shopNameView = (TextView) itemView.findViewWithTag("shop_name");
                    SizeWatchedTextView distanceView = (SizeWatchedTextView) itemView.findViewWithTag("distance");
                    distanceView.setSizeChangedListener(new SizeWatchedTextView.SizeChangedListener() {
                        @Override
                        public void onSizeChanged(int w, int h, int oldw, int oldh) {
                            // On the first size change, oldw is 0 and the shop name is left
                            // unbounded. Later changes cap it at the switcher width minus the
                            // distance view's previous width minus 2 dp. For example, 600 px minus
                            // 120 px minus 4 px at density 2 gives a cap of 476 px.
                            if (oldw <= 0) {
                                shopNameView.setMaxWidth(Integer.MAX_VALUE);
                            } else {
                                shopNameView.setMaxWidth(mViewSwitcher.getMeasuredWidth() - oldw - CommonUtils.dp2Px(2.0F));
                            }
                        }
                    });
                    return itemView;
                }
            });


            // Child 0 is the one displayed first, so it gets item 0, which matches mItemIndex.
            bindView(mViewSwitcher.getChildAt(0), 0);



            // Restarts the timer from now, so the first item is shown for a full interval.
            scheduleShowNext(true);
        }

        /**
         * The link uses detailJumpUrl from the top-level data, not from any single item.
         */
        public void refreshMoreDetails(View root, final JSONObject value) {
            final Context context = root.getContext();
            View moreDetailsView = root.findViewWithTag("more_promotions");
            BehaviourBuilder.setViewSpmTag(moreDetailsView, "a108.b553.c1400.d2264");
            moreDetailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BehaviourBuilder.newInstance("a108.b553.c1400.d2264").click(context);
                    AlipayUtils.executeUrl(value.getString(Attrs.detailJumpUrl));
                }
            });
        }
    }




    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View view, Object o) {
        return new Holder(view);
    }

    /**
     * The data must contain a "_config" object, or config.getString throws a NullPointerException.
     * It binds the whole data object to the root first, then rebuilds the rotating items and the
     * link, and returns false.
     */
    public boolean resolve(View view, ResolverHolder holder, Object obj) {
        Holder h = (Holder) holder;
        JSONObject data = (JSONObject) obj;
        JSONArray items = data.getJSONArray(Attrs.itemList);
        PutiBinder.from().bind("com.alipay.android.phone.wallet.o2ointl.o2ointlhome", view, data, new Actor());
        JSONObject config = data.getJSONObject("_config");
        h.refreshItems(view.getContext(), items, config.getString(Attrs.Config.item));
        h.refreshMoreDetails(view, data);
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        // Delegates with the template's root view and data object.
        return resolve(templateContext.rootView, holder, templateContext.data);
    }
}
