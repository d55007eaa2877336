/*
 * Renders a ranking card from the "borads" array. resolve records card exposure, then picks a sub
 * layout by board count: one board gives item_one, two give item_two, and three or more give
 * item_three. The layout name is read from the data's "_config" object and inflated into the
 * holder's container. Images sized from the screen width are then loaded, and item exposure and
 * data binding follow. A "more" button appears only with at least three boards and a non-empty
 * moreLink. The holder caches the container and the more button, which are looked up once in
 * prepare.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 榜单解析器
 */
public class PopRankKbResolver implements IResolver {

    /**
     * 榜单卡片曝光记录
     */
    private void behaviorExpose(View view, String rankTitle) {
        // Tags the card root with the card-level spm and records one exposure carrying the card
        // title.
        String spm = "a13.b42.c9326";
        Map<String, String> props = new HashMap<>();
        props.put("title", rankTitle);
        SpmMonitorWrap.setViewSpmTag(spm, view);
        SpmMonitorWrap.behaviorExpose(view.getContext(), spm, props);
    }

    /**
     * item 曝光记录
     */
    private void behaviorItemExpose(View itemView, String spmId, String tagStr, String contentId) {
        Map<String, String> props = new HashMap<>();
        props.put("title", tagStr);
        props.put("contentid", contentId);
        SpmMonitorWrap.setViewSpmTag(spmId, itemView);
        SpmMonitorWrap.behaviorExpose(itemView.getContext(), spmId, props);
    }

    /**
     * Each tagged container that exists in the sub layout reports the board at the matching index
     * (0, 1 or 2). The layout must only contain containers for indexes present in boards.
     */
    private void bindItemExpose(View view, JSONArray boards) {
        View itemOne = view.findViewWithTag("containerOne");
        if (itemOne != null) {
            this.behaviorItemExpose(itemOne, "a13.b42.c9326.1",
                    boards.getJSONObject(0).getString("tag"),
                    boards.getJSONObject(0).getString("contentId")
            );
        }
        View itemTwo = view.findViewWithTag("containerTwo");
        if (itemTwo != null) {
            this.behaviorItemExpose(itemTwo, "a13.b42.c9326.2",
                    boards.getJSONObject(1).getString("tag"),
                    boards.getJSONObject(1).getString("contentId")
            );
        }
        View itemThree = view.findViewWithTag("containerThree");
        if (itemThree != null) {
            this.behaviorItemExpose(itemThree, "a13.b42.c9326.3",
                    boards.getJSONObject(2).getString("tag"),
                    boards.getJSONObject(2).getString("contentId")
            );
        }
    }

    /**
     * Drawables are resolved by name at runtime; getIdentifier returns 0 when a name is not found.
     * Sizes are derived from the screen width: at 1080px and density 3, bigImageWidth = 1080 - 96
     * = 984, smallImageWidth = (984 - 12) / 2 = 486, and imageHeight = 330.
     */
    private void bindImage(View view, JSONArray boards) {
        int res = view.getResources().getIdentifier("com.alipay.android.phone.discovery.o2ohome:drawable/default_theme", null, null);
        int defaultDrawable = view.getResources().getIdentifier("com.alipay.android.phone.o2o.o2ocommon:drawable/hot_middle_default", null, null);
        int bigImageWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(32);
        int smallImageWidth = (bigImageWidth - CommonUtils.dp2Px(4)) / 2;
        int imageHeight = CommonUtils.dp2Px(110);
        O2OLog.getInstance().debug("PopRankKbResolver", "###bigImageWidth = " + bigImageWidth + ",smallImageWidth = " + smallImageWidth + ",imageHeight = " + imageHeight);
        // The big image always shows board 0, which is the only board in item_one and the first
        // board in item_three.
        ImageView image = (ImageView) view.findViewWithTag("bigImage");
        if (image != null) {
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", image, boards.getJSONObject(0).getString("icon"), res, bigImageWidth, imageHeight, "O2O_HomePage");
        }
        ImageView smallImageOne = (ImageView) view.findViewWithTag("smallImageOne");
        if (smallImageOne != null) {
            // With two boards the small images show boards 0 and 1. With three or more they show
            // boards 1 and 2, because board 0 is already used by the big image. In other cases an
            // empty URL is passed.
            String imgUrl = "";
            if (boards.size() == 2) {
                imgUrl = boards.getJSONObject(0).getString("icon");
            } else if (boards.size() >= 3) {
                imgUrl = boards.getJSONObject(1).getString("icon");
            }
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", smallImageOne, imgUrl, defaultDrawable, smallImageWidth, imageHeight, "O2O_HomePage");
        }
        ImageView smallImageTwo = (ImageView) view.findViewWithTag("smallImageTwo");
        if (smallImageTwo != null) {
            String imgUrl = "";
            if (boards.size() == 2) {
                imgUrl = boards.getJSONObject(1).getString("icon");
            } else if (boards.size() >= 3) {
                imgUrl = boards.getJSONObject(2).getString("icon");
            }
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", smallImageTwo, imgUrl, defaultDrawable, smallImageWidth, imageHeight, "O2O_HomePage");
        }
    }

    /**
     * Clears the container first, so stale sub views never remain. When "_config" or the layout
     * key is missing, nothing is inflated and the container stays empty.
     */
    private void resolveSubLayout(TemplateContext templateContext, ResolverHolder holder, String layoutKey, JSONArray boards) {
        PopRankKbHolder viewHolder = (PopRankKbHolder) holder;
        JSONObject data = (JSONObject) templateContext.data;
        viewHolder.container.removeAllViews();
        String layoutName = null;
        if (data.containsKey("_config")) {
            JSONObject template = data.getJSONObject("_config");
            layoutName = template.getString(layoutKey);
        }
        View subView = null;
        if (layoutName != null) {
            MistLayoutInflater inflater = MistLayoutInflater.from(templateContext.rootView.getContext());
            // The sub view is attached to the container only when the container exists.
            subView = inflater.inflate(layoutName, viewHolder.container, viewHolder.container != null);
        }
        if (subView != null) {
            this.bindImage(subView, boards);
            this.bindItemExpose(subView, boards);
            // The whole card data is bound to the sub view after images and exposure are set up.
            MistViewBinder.from().bind(templateContext.env, templateContext.model, data, subView, null);
        }
    }

    @Override
    public ResolverHolder prepare(View itemView, Object o) {
        return new PopRankKbHolder(itemView);
    }

    @Override
    public boolean resolve(final TemplateContext templateContext, ResolverHolder holder) {
        JSONObject data = (JSONObject) templateContext.data;
        behaviorExpose(templateContext.rootView, data.getString("title"));
        // The array is read under the "borads" key exactly as written here. The data must use the
        // same spelling for any sub layout to appear.
        JSONArray boards = data.getJSONArray("borads");
        // With zero boards no sub layout is resolved and the container is cleared.
        if (boards.size() == 1) {
            // 大图展示
            this.resolveSubLayout(templateContext, holder, "item_one", boards);
        } else if (boards.size() == 2) {
            // 两张小图
            this.resolveSubLayout(templateContext, holder, "item_two", boards);
        } else if (boards.size() >= 3) {
            //一张大图 + 两张小图：取前三个
            this.resolveSubLayout(templateContext, holder, "item_three", boards);
        } else {
            ((PopRankKbHolder) holder).container.removeAllViews();
        }

        PopRankKbHolder viewHolder = (PopRankKbHolder) holder;
        // moreLink is final so the click listener can capture it.
        final String moreLink = data.getString("moreLink");
        // For example, three boards with a link show the button, while two boards hide it even
        // when a link is present. The button's exposure is recorded on every resolve that shows
        // it.
        if (boards.size() >= 3 && !TextUtils.isEmpty(moreLink)) {
            //更多按钮
            viewHolder.more.setVisibility(View.VISIBLE);
            SpmMonitorWrap.setViewSpmTag("a13.b42.c9326.d16699", viewHolder.more);
            SpmMonitorWrap.behaviorExpose(viewHolder.more.getContext(), "a13.b42.c9326.d16699", null);
            viewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c9326.d16699");
                    AlipayUtils.executeUrl(moreLink);
                }
            });
        } else {
            viewHolder.more.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Static holder whose views are found by tag once per item view and reused on each resolve.
     */
    static class PopRankKbHolder extends ResolverHolder {

        View itemView, more;
        RelativeLayout title;
        LinearLayout container;

        public PopRankKbHolder(View itemView) {
            this.itemView = itemView;
            title = (RelativeLayout) itemView.findViewWithTag("pop_eye_title");
            container = (LinearLayout) itemView.findViewWithTag("pop_rank_container");
            more = itemView.findViewWithTag("more");
        }
    }
}
