/*
 * Drives a horizontally scrolling ad carousel inside a Mist template. resolve reads the ad list
 * and options from the data's "ext" object, sizes the pager, and installs an adapter that binds
 * each ad through a Mist item layout, then reports one exposure for the whole block. With at least
 * two ads, a Flipper runnable is posted on the main-thread handler to advance the pager every
 * interval milliseconds. The attach and detach callbacks, registered in prepare, set the shared
 * attached flag and start or cancel that post, and every post and removal uses this resolver as
 * the handler token.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerViewAccessibilityDelegate;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.view.horizonLoopView.LoopRecyclerViewPager;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.Collections;
import java.util.Map;

/**
 *
 * 你可能喜欢 - 轮播广告
 * 
 */
public class MayLikeAdResolver implements View.OnAttachStateChangeListener, IResolver {
    /**
     * Holds an inflated ad item; the image view is found by the tag "image", so the item layout
     * must carry that tag for image to be set.
     */
    static class AdItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public AdItemHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewWithTag("image");
        }
    }

    /**
     * Self-rescheduling step of the carousel; it reads the resolver's attached flag, handler and
     * interval at each run, so an interval changed by resolve takes effect on the next cycle.
     */
    static class Flipper implements Runnable {
        final MayLikeAdResolver resolver;
        LoopRecyclerViewPager pager;

        Flipper(MayLikeAdResolver resolver, LoopRecyclerViewPager pager) {
            this.resolver = resolver;
            this.pager = pager;
        }

        @Override
        public void run() {
            // Stops the cycle once the view has left the window; onViewAttachedToWindow posts it
            // again.
            if (resolver.attached == false) {
                return;
            }
            int pos = pager.getCurrentPosition();
            pager.smoothScrollToPosition(pos + 1);

            // Drops any other queued post of this runnable under this token before reposting, so
            // at most one advance stays pending even if attach or resolve also posted one.
            resolver.handler.removeCallbacks(this, resolver);

            if (resolver.attached) {
                resolver.handler.postAtTime(this, resolver, SystemClock.uptimeMillis() + resolver.interval);
            }
        }
    }

    /**
     * sendAccessibilityEventUnchecked has an empty body, so the pager dispatches no accessibility
     * events, and every node gets the fixed content description.
     */
    public static class RVAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
        final MayLikeAdResolver resolver;

        public RVAccessibilityDelegate(MayLikeAdResolver resolver, RecyclerView recyclerView) {
            super(recyclerView);
            this.resolver = resolver;
        }

        @Override
        public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {

        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setContentDescription("轮播广告");
        }
    }

    /**
     * Adapts the ad JSON array to pager items; the spm page id is read once from the template
     * config, and the height computed by resolve is passed to the image loader.
     */
    static class AdAdapter extends RecyclerView.Adapter<AdItemHolder> {
        JSONArray objects;
        TemplateContext tplCtx;
        int height;
        String spm;

        AdAdapter(JSONArray objects, TemplateContext tplCtx, int height) {
            this.objects = objects;
            this.tplCtx = tplCtx;
            spm = tplCtx.model.getTemplateConfig().getString("page");
            this.height = height;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero items, so the pager stays empty when the data has no
            // advertisements.
            return objects != null ? objects.size() : 0;
        }

        @Override
        public void onBindViewHolder(AdItemHolder holder, int position) {
            JSONObject object = objects.getJSONObject(position);
            // Writes a one-based index into the ad object itself, so the shared data is changed;
            // position 0 gets _index 1.
            object.put("_index", position + 1);
            // must update node already has index
            MistViewBinder.from().bind(tplCtx.env, holder.itemView, object, null);

            // For a page spm of "a.b" and position 0 this gives "a.b.d12687_1"; the click listener
            // below captures the same id and ad param.
            String itemSpm = String.format("%s.d12687_%s", spm, position + 1);
            Map<String, String> behavorParam = Collections.singletonMap("adid", object.getString("objectId"));
            SpmMonitorWrap.setViewSpmTag(itemSpm, holder.itemView);
            SpmMonitorWrap.behaviorExpose(holder.itemView.getContext(), itemSpm, behavorParam);

            // bind items
            String imageUrl = object.getString("coverImage");
            int imageWidth = CommonUtils.getScreenWidth();
            // Looks up the placeholder drawable by its full name at runtime; getIdentifier returns
            // 0 when no such resource exists.
            int placeholderRid = holder.image.getResources().getIdentifier("com.alipay.android.phone.discovery.o2ohome:drawable/default_theme", null, null);
            ImageLoader.loadImage(holder.image.getContext().getPackageName(), holder.image, imageUrl, placeholderRid, imageWidth, height, "O2O_HomePage");

            // Each rebind of a recycled holder replaces the listener, so a click always uses the
            // ad bound at that position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(v.getContext(), itemSpm, behavorParam);
                    AlipayUtils.executeUrl(object.getString("jumpUrl"));
                }
            });
        }

        @Override
        public AdItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            String mistTpl = tplCtx.model.getTemplateConfig().getString("item_layout");
            View itemView = MistLayoutInflater.from(parent.getContext()).inflate(mistTpl, parent, false, "home_ad_item");
            return new AdItemHolder(itemView);
        }
    }


    /**
     * Set only by the attach callbacks; Flipper and resolve read it to decide whether a post may
     * be queued.
     */
    boolean attached = false;
    Flipper flipper = null;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between automatic advances: 3000 unless the data's scrollCycleTime overrides
     * it.
     */
    long interval = 3000;
    String spm = "";

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        // Each attach drops any stale post and waits a full interval, so the pager does not jump
        // as soon as the view comes back.
        if (flipper != null) {
            handler.removeCallbacks(flipper, this);
            handler.postAtTime(flipper, this, SystemClock.uptimeMillis() + interval);

            IntentFilter intentFilter = new IntentFilter("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onPause");
            intentFilter.addAction("com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup.onResume");
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        if (flipper != null) {
            handler.removeCallbacks(flipper, this);
        }
    }

    @Override
    public ResolverHolder prepare(View view, Object data) {
        view.addOnAttachStateChangeListener(this);
        return null;
    }

    @Override
    public boolean resolve(final TemplateContext context, ResolverHolder h) {
        JSONObject jData = (JSONObject) context.data;
        JSONObject ext = jData.getJSONObject("ext");
        if (ext.containsKey("scrollCycleTime")) {
            // scrollCycleTime is in seconds; a value of 5 gives 5000 ms.
            interval = ext.getIntValue("scrollCycleTime") * 1000;
        }
        spm = context.model.getTemplateConfig().getString("page");
        final JSONArray objects = ext.getJSONArray("advertisements");
        final LoopRecyclerViewPager pager = (LoopRecyclerViewPager) context.rootView.findViewWithTag("pager");


        // start monitor
        if (objects != null) {
            // Joins every ad id with a trailing semicolon, e.g. "a;b;", so one exposure event
            // covers the whole carousel.
            StringBuilder idBuilder = new StringBuilder();
            int len = objects.size();
            for (int i = 0; i < len; i++) {
                JSONObject c = objects.getJSONObject(i);
                String id = c.getString("objectId");
                idBuilder.append(id).append(";");
            }
            Map<String, String> behavor = Collections.singletonMap("adid", idBuilder.toString());
            SpmMonitorWrap.setViewSpmTag(spm, context.rootView);
            SpmMonitorWrap.behaviorExpose(context.rootView.getContext(), spm, behavor);
        }

        pager.setLayoutManager(new LinearLayoutManager(context.rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        int height = 1;
        // congigure height
        if (ext.containsKey("picWidth")) {
            int picWidth = ext.getIntValue("picWidth");
            int picHeight = ext.getIntValue("picHeight");

            int screenWidth = context.rootView.getResources().getDisplayMetrics().widthPixels;
            // Keeps the picture's aspect ratio at full screen width: picWidth 750 and picHeight
            // 200 on a 1080-pixel screen give 200*1080/750 = 288 pixels. The 1.0f factor makes the
            // division floating point before it is truncated.
            height = (int) (picHeight * screenWidth * 1.0f / picWidth);

            pager.getLayoutParams().height = height;
        } else {
            int screenWidth = context.rootView.getResources().getDisplayMetrics().widthPixels;
            // default ratio 220:1242
            height = (int) (screenWidth * 220 * 1.0f / 1242f);
            pager.getLayoutParams().height = height;
        }

        pager.setAdapter(new AdAdapter(objects, context, height));

        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With fewer than two ads, every event except down and up is consumed, so the
                // pager's own touch handling never sees moves; with two or more ads it returns
                // false and touches pass through.
                return (objects == null || objects.size() < 2) && event.getAction() != MotionEvent.ACTION_DOWN && MotionEvent.ACTION_UP != event.getAction();
            }
        });

        pager.setAccessibilityDelegateCompat(new RVAccessibilityDelegate(this, pager));

        // resolve can run again on the same resolver, so the old flipper's pending post is
        // cancelled before it is replaced.
        if (flipper != null) {
            handler.removeCallbacks(flipper, this);
        }
        // Auto-advance is set up only for two or more ads; if the view is not yet attached,
        // onViewAttachedToWindow posts it later.
        if (objects != null && objects.size() > 1) {
            this.flipper = new Flipper(this, pager);
            if (attached) {
                handler.postAtTime(flipper, this, SystemClock.uptimeMillis() + interval);
            }
        } else {
            this.flipper = null;
        }

        // consume
        return true;
    }

}
