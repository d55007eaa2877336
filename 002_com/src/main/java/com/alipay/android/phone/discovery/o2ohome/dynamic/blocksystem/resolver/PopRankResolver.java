/*
 * Fills a ranking card from a JSON node. It picks one of three sub-templates from the
 * "personalRankNum" value and the size of the "borads" list, inflates that template into the
 * holder's container, colors the two shop tags, shows or hides their info rows, and reports an
 * exposure event with the board types. prepare builds a PopRankHolder that finds the title and
 * container views once; resolve reuses them on each bind. Every path through resolve ends by
 * showing or hiding the title based on "_prev_", and resolve always returns true.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.HashMap;
import java.util.Map;

public class PopRankResolver implements IResolver {
    @Override
    public IResolver.ResolverHolder prepare(View itemView, Object m) {
        // resolve and the helpers cast hd back to PopRankHolder, so the holder they receive must
        // come from this prepare.
        return new PopRankHolder(itemView);
    }

    /* (non-Javadoc)
     * @see com.lorrezo.android.mist.api.IResolver#resolve(com.lorrezo.android.mist.api.TemplateContext, com.lorrezo.android.mist.api.IResolver.ResolverHolder)
     */
    @Override
    public boolean resolve(TemplateContext tc, ResolverHolder hd) {
        JSONObject nodeData = (JSONObject) tc.data;
        JSONArray shopList = nodeData.getJSONArray("borads");
        String cellType = nodeData.getString("personalRankNum");
        //错误数据
        if (null == shopList || TextUtils.isEmpty(cellType)) {
            // A missing list or an empty type skips all layout work, and only the title visibility
            // is updated.
            controlLayoutWithPre(nodeData, hd);
            return true;
        }
        // DOUBLE always inflates item_double_ranks whatever the list size; the exposure and tag
        // styling below run only when there are at least two entries.
        if ("DOUBLE".equals(cellType)) {
            //双排双商户
            resolveSubLayout(tc, hd, "item_double_ranks");
            if (shopList.size() > 1) {
                // The exposure title joins both board types with a semicolon, so types A and B
                // give "A;B"; a list with one entry reports nothing here.
                behaviorExpose(tc.rootView, ((JSONObject) shopList.get(0)).getString("boradType") + ";" + ((JSONObject) shopList.get(1)).getString("boradType"));
            }
            // An empty container means resolveSubLayout found no template id, so the tagged views
            // looked up below would not exist; stop after setting the title.
            if (((PopRankHolder) hd).container.getChildCount() == 0) {
                controlLayoutWithPre(nodeData, hd);
                return true;
            }

            TextView firstShopTag = (TextView) ((PopRankHolder) hd).container.findViewWithTag("double_shop_tag1");
            TextView secondShopTag = (TextView) ((PopRankHolder) hd).container.findViewWithTag("double_shop_tag2");
            View firstShopInfo = ((PopRankHolder) hd).container.findViewWithTag("double_shop1");
            View secondShopInfo = ((PopRankHolder) hd).container.findViewWithTag("double_shop2");
            View leftTop = ((PopRankHolder) hd).container.findViewWithTag("left_top");
            View rightTop = ((PopRankHolder) hd).container.findViewWithTag("right_top");
            // Both top views must carry MarginLayoutParams, or these casts fail.
            ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) leftTop.getLayoutParams();
            ViewGroup.MarginLayoutParams rightParams = (ViewGroup.MarginLayoutParams) rightTop.getLayoutParams();

            if (null != shopList && shopList.size() > 1) {
                // Only the first two entries are read; anything past index 1 is ignored.
                JSONObject firstShop = (JSONObject) shopList.get(0);
                JSONObject secondShop = (JSONObject) shopList.get(1);
                String color1 = firstShop.getString("color");
                String color2 = secondShop.getString("color");
                String tag1 = firstShop.getString("tag");
                String tag2 = secondShop.getString("tag");
                //非有效数据隐藏
                if (null == tag1 || null == tag2) {
                    // If either shop lacks a "tag", both info rows are hidden together and the top
                    // views get a bottom margin of 1 instead of 0.
                    firstShopInfo.setVisibility(View.GONE);
                    secondShopInfo.setVisibility(View.GONE);
                    leftParams.bottomMargin = 1;
                    rightParams.bottomMargin = 1;
                } else {
                    firstShopInfo.setVisibility(View.VISIBLE);
                    secondShopInfo.setVisibility(View.VISIBLE);
                    leftParams.bottomMargin = 0;
                    rightParams.bottomMargin = 0;
                }
                // The params were changed in place, so they are set back to make the views apply
                // the new margins.
                leftTop.setLayoutParams(leftParams);
                rightTop.setLayoutParams(rightParams);
                // A non-empty color goes to Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse; null or empty falls back
                // to "#fb6165".
                if (null != color1 && !color1.isEmpty()) {
                    firstShopTag.setBackgroundColor(Color.parseColor(color1));
                } else {
                    firstShopTag.setBackgroundColor(Color.parseColor("#fb6165"));
                }
                if (null != color2 && !color2.isEmpty()) {
                    secondShopTag.setBackgroundColor(Color.parseColor(color2));
                } else {
                    secondShopTag.setBackgroundColor(Color.parseColor("#fb6165"));
                }
            }
        } else if ("SINGLE".equals(cellType)) {
            // SINGLE picks its template by exact list size: 2 gives item_rank_news with the same
            // two-tag styling as DOUBLE, 1 gives item_single_news, and any other size inflates
            // nothing.
            if (shopList.size() == 2) {
                //双排单商户
                resolveSubLayout(tc, hd, "item_rank_news");
                behaviorExpose(tc.rootView, ((JSONObject) shopList.get(0)).getString("boradType") + ";" + ((JSONObject) shopList.get(1)).getString("boradType"));
                if (((PopRankHolder) hd).container.getChildCount() == 0) {
                    controlLayoutWithPre(nodeData, hd);
                    return true;
                }
                // This mirrors the DOUBLE branch but looks up the single_* tags that this template
                // uses.
                TextView firstShopTag = (TextView) ((PopRankHolder) hd).container.findViewWithTag("single_shop_tag1");
                TextView secondShopTag = (TextView) ((PopRankHolder) hd).container.findViewWithTag("single_shop_tag2");
                View firstShopInfo = ((PopRankHolder) hd).container.findViewWithTag("single_shop1");
                View secondShopInfo = ((PopRankHolder) hd).container.findViewWithTag("single_shop2");
                View leftTop = ((PopRankHolder) hd).container.findViewWithTag("left_top");
                View rightTop = ((PopRankHolder) hd).container.findViewWithTag("right_top");
                ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) leftTop.getLayoutParams();
                ViewGroup.MarginLayoutParams rightParams = (ViewGroup.MarginLayoutParams) rightTop.getLayoutParams();

                if (null != shopList && shopList.size() > 1) {
                    JSONObject firstShop = (JSONObject) shopList.get(0);
                    JSONObject secondShop = (JSONObject) shopList.get(1);
                    String color1 = firstShop.getString("color");
                    String color2 = secondShop.getString("color");
                    String tag1 = firstShop.getString("tag");
                    String tag2 = secondShop.getString("tag");
                    //非有效数据隐藏
                    if (null == tag1 || null == tag2) {
                        firstShopInfo.setVisibility(View.GONE);
                        secondShopInfo.setVisibility(View.GONE);
                        leftParams.bottomMargin = 1;
                        rightParams.bottomMargin = 1;
                    } else {
                        firstShopInfo.setVisibility(View.VISIBLE);
                        secondShopInfo.setVisibility(View.VISIBLE);
                        leftParams.bottomMargin = 0;
                        rightParams.bottomMargin = 0;
                    }
                    leftTop.setLayoutParams(leftParams);
                    rightTop.setLayoutParams(rightParams);
                    if (null != color1 && !color1.isEmpty()) {
                        firstShopTag.setBackgroundColor(Color.parseColor(color1));
                    } else {
                        firstShopTag.setBackgroundColor(Color.parseColor("#fb6165"));
                    }
                    if (null != color2 && !color2.isEmpty()) {
                        secondShopTag.setBackgroundColor(Color.parseColor(color2));
                    } else {
                        secondShopTag.setBackgroundColor(Color.parseColor("#fb6165"));
                    }
                }
            } else if (shopList.size() == 1) {
                //单排单商户
                resolveSubLayout(tc, hd, "item_single_news");
                // The one-shop template gets no tag or margin handling and no empty-container
                // check.
                behaviorExpose(tc.rootView, ((JSONObject) shopList.get(0)).getString("boradType"));
            }
        }

        //根据pre来控制标题显示
        controlLayoutWithPre(nodeData, hd);
        return true;
    }

    /**
     * 神眼加载子layout
     *
     * @param tc
     * @param hd
     * @param config 子layout标识
     */
    private void resolveSubLayout(TemplateContext tc, ResolverHolder hd, String config) {
        // The container is cleared first, so each bind drops the previous sub-view even when no
        // new template id is found.
        PopRankHolder holder = (PopRankHolder) hd;

        JSONObject nodeData = (JSONObject) tc.data;
        holder.container.removeAllViews();

        //按配置加载子模版
        View subView = null;
        // The template id is "_config"[config]; with no "_config" key, or no entry for config,
        // nothing is inflated and the container stays empty, which resolve detects through
        // getChildCount.
        String subLayoutId = nodeData.containsKey("_config") ? nodeData.getJSONObject("_config").getString(config) : null;
        if (null != subLayoutId) {
            MistLayoutInflater inflater = MistLayoutInflater.from(tc.rootView.getContext());
            // The sub-view is inflated with the container as its parent and attached to it.
            subView = inflater.inflate(subLayoutId, holder.container, holder.container != null);
        }
        if (subView != null) {
            // The whole node is bound to the sub-view, not a single shop entry.
            MistViewBinder.from().bind(tc.env, tc.model, nodeData, subView, null);
        }
    }

    /**
     * 如果有pre，根据pre控制标题是否显示
     *
     * @param node
     * @param hd
     */
    private void controlLayoutWithPre(JSONObject node, ResolverHolder hd) {
        // The title is hidden only when "_prev_" names one of the two listed templates; any other
        // value, including null, shows it.
        String pre = node.getString("_prev_");
        PopRankHolder holder = (PopRankHolder) hd;
        if ("LORREZO@home_pop_eye_new".equals(pre) || "LORREZO@home_nearby_poplist".equals(pre)) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 埋点
     *
     * @param view
     * @param type
     */
    private void behaviorExpose(View view, String type) {
        // Every exposure uses this one SPM id, and only the "title" param varies; the id is tagged
        // onto the view before the exposure is reported.
        final String SPM = "a13.b42.c6882";
        Map<String, String> params = new HashMap<>();
        params.put("title", type);//标识热门类型
        SpmMonitorWrap.setViewSpmTag(SPM, view);
        SpmMonitorWrap.behaviorExpose(view.getContext(), SPM, params);
    }

    /**
     * Holds the card's title and rank container, both found by tag in the item view when the
     * holder is built.
     */
    static class PopRankHolder extends IResolver.ResolverHolder {
        View itemView;
        RelativeLayout title;
        LinearLayout container;

        public PopRankHolder(View itemView) {
            this.itemView = itemView;
            // These tags must exist with these view types, or the casts fail or resolve
            // dereferences null.
            this.title = (RelativeLayout) itemView.findViewWithTag("pop_eye_title");
            this.container = (LinearLayout) itemView.findViewWithTag("pop_rank_container");
        }
    }
}
