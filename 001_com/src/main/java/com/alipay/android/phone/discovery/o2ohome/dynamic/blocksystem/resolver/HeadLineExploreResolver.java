/*
 * Binds one headline article item. It shows a large first image and, when there are at least three
 * images, two smaller ones. It records an exposure event, tags the view with a tracking string
 * built from the label index and item index, and on click logs a click and opens the article's
 * jumpUrl. prepare must run before resolve, because it builds the Holder and sets _fromHomePage,
 * which chooses the tracking prefix. That field belongs to the resolver instance, so the latest
 * prepare call decides it for every later resolve.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 头条模块
 */
public class HeadLineExploreResolver implements IResolver {
    /**
     * Written in prepare from the view's context and read in resolve. It stays false until prepare
     * runs.
     */
    boolean _fromHomePage = false;

    public HeadLineExploreResolver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static class Holder extends ResolverHolder {
        public ViewGroup smallImages;
        public ImageView firstImage; // 第一张图片
        public ImageView secondImage; // 第2张图片
        public ImageView thirdImage; // 第3张图片
        public View      imageWrap;  // 图片容器

        /**
         * smallImages must have the second and third image views as its first two children.
         */
        public Holder(View view) {
            this.firstImage = (ImageView) view.findViewWithTag("firstImage");
            this.smallImages = (ViewGroup) view.findViewWithTag("smallImages");
            this.secondImage = (ImageView) smallImages.getChildAt(0);
            this.thirdImage = (ImageView) smallImages.getChildAt(1);
            this.imageWrap = view.findViewWithTag("imageWrap");
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

    }

    @Override
    public ResolverHolder prepare(View view, Object data) {
        Context c = view.getContext();
        _fromHomePage = !(c instanceof HeadlineActivity);
        return new Holder(view);
    }

    public boolean resolve(View view, ResolverHolder rholder, Object data) {
        Holder holder = (Holder) rholder;
        final JSONObject JSONData = (JSONObject) data;
        JSONArray images = JSONData.getJSONObject("ext").getJSONArray("images");
        int size = images != null ? images.size() : 0;
        // With no images, the item drops its image area and its click handling and returns early,
        // so no exposure is recorded and no tracking tag is set.
        if (size == 0) {
            holder.imageWrap.setVisibility(View.GONE);
            view.setOnClickListener(null);
            view.setClickable(false);
            view.requestLayout();
            return false;
        } else {
            holder.imageWrap.setVisibility(View.VISIBLE);
            // The loading placeholder is looked up by resource name, and getIdentifier yields 0
            // when the name is not found.
            int def = view.getResources().getIdentifier("com.alipay.android.phone.o2o.o2ocommon:drawable/loading_img", null, null);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", holder.firstImage,
                images.get(0) + "", def, CommonUtils.dp2Px(328),
                CommonUtils.dp2Px(166), "O2O_home");
            // With one or two images only the first is shown, so a second image is not displayed
            // when there are exactly two.
            if (size < 3) {
                holder.smallImages.setVisibility(View.GONE);
            } else {
                holder.smallImages.setVisibility(View.VISIBLE);
                ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", holder.secondImage,
                    images.get(1) + "", def, CommonUtils.dp2Px(125),
                    CommonUtils.dp2Px(82), "O2O_home");
                ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", holder.thirdImage,
                    images.get(2) + "", def, CommonUtils.dp2Px(125),
                    CommonUtils.dp2Px(82), "O2O_home");
            }
        }

        // 绑定事件
        final Map<String, String> args = new HashMap<String, String>();
        args.put("objectid", JSONData.getJSONObject("ext").getString("articleId"));
        // exinfo reports how many images the article has.
        args.put("exinfo", String.valueOf(size));
        args.put("shopid", JSONData.getJSONObject("ext").getString("shopId"));
        args.put("typeid", "6");
        args.put("tag", JSONData.getJSONObject("ext").getString("tag"));
        args.put("title", JSONData.getString("_labelName"));
        final String index = JSONData.getString("_labelIndex");
        final String spm = _fromHomePage ? "a13.b42" : "a13.b1681";
        final String s;
        // Label index "1" leaves the index out of the middle segment. Example on the home page
        // with _index "4": index "2" gives a13.b42.c300_2.4, and index "1" gives a13.b42.c300.4.
        if ("1".equals(index)) {
            s = String.format("%s.c300.%s", spm, JSONData.getString("_index"));
        } else {
            s = String.format("%s.c300_%s.%s", spm, index, JSONData.getString("_index"));
        }
        SpmMonitorWrap.behaviorExpose(view.getContext(), s, args);
        SpmMonitorWrap.setViewSpmTag(s, view);

        // The listener captures s and args, so the click event carries the same tracking data as
        // the exposure.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), s, args);
                // jumpUrl is read from the data only when the click happens.
                AlipayUtils.executeUrl(JSONData.getJSONObject("ext").getString("jumpUrl"));
            }
        });
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        return resolve(templateContext.rootView, holder, templateContext.data);
    }

    public Object getConfig() {
        return null;
    }

}
