/*
 * Fills a home-page card template with a news headline and up to two shop posts, and records click
 * and exposure events. resolve finds the card's views by tag, reads the "news" and "shopDetails"
 * entries of the template data, and uses the private helpers to style each text view. The holder
 * returned by prepare is never used; all view lookups happen again on each resolve call.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

/***
 * 首页[主城页]-店家说   底部的mist组件
 */
public class SellerWordsMainResolver implements IResolver {
    //==============================================================
    // Public API
    //==============================================================

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        // Views are located by tag under rootView; words[i] and shopTags[i] belong to the same
        // shop slot i.
        TextView newsTitle = (TextView) templateContext.rootView.findViewWithTag("news");
        TextView[] words = new TextView[]{
                (TextView) templateContext.rootView.findViewWithTag("content1"),
                (TextView) templateContext.rootView.findViewWithTag("content2")
        };
        TextView[] shopTags = new TextView[]{
                (TextView) templateContext.rootView.findViewWithTag("content1_tag"),
                (TextView) templateContext.rootView.findViewWithTag("content2_tag")
        };

        // parse data
        final JSONObject data = (JSONObject) templateContext.data;
        // Either entry may be missing: a null "news" hides the title, and a null "shopDetails"
        // leaves both shop slots untouched.
        final JSONObject news = data.getJSONObject("news");
        final JSONArray shopDetails = data.getJSONArray("shopDetails");

        // fill new title
        if (news != null) {
            showHighlightedText(newsTitle, news.getString("title"), news.getString("highlighted"));
            newsTitle.setVisibility(View.VISIBLE);
        } else {
            newsTitle.setVisibility(View.GONE);
        }

        // fill shops
        if (shopDetails != null) {
            // The loop is bounded by both arrays, so at most two shops are shown: with three
            // entries only the first two are used, and with one entry the second slot keeps
            // whatever it showed before.
            for (int i = 0; i < words.length && i < shopDetails.size(); i++) {
                show1212Tag(words[i], shopDetails.getJSONObject(i).getString("content"), shopDetails.getJSONObject(i).getString("tag"));
                showRedTag(shopTags[i], shopDetails.getJSONObject(i));
                // Exposure positions are 1-based, so the first shop reports index 1.
                mergeExpose(templateContext.rootView.getContext(), i + 1, shopDetails.getJSONObject(i));
            }
        }

        // set card background
        final ImageView cover1 = (ImageView) templateContext.rootView.findViewWithTag("cover1");
        final ImageView cover2 = (ImageView) templateContext.rootView.findViewWithTag("cover2");
        // Both covers get the same rounded background of radius 30dp in a mostly transparent
        // black.
        cover1.setImageDrawable(CommonShape.build().setRadius(CommonUtils.dp2Px(30)).setColor(0x08000000).show());
        cover2.setImageDrawable(CommonShape.build().setRadius(CommonUtils.dp2Px(30)).setColor(0x08000000).show());

        // spm point
        final View wholeFrame = templateContext.rootView.findViewWithTag("whole_frame");
        // moreUrl is read from data when the click happens, not when the listener is set.
        wholeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(templateContext.rootView.getContext(), "a13.b42.c6909.d12141");
                AlipayUtils.executeUrl(data.getString("moreUrl"));
            }
        });

        // Always reports success, even when news and shops are both absent.
        return true;
    }

    @Override
    public ResolverHolder prepare(View view, Object template) {
        // No holder is prepared; resolve does not rely on its holder argument.
        return null;
    }

    //==============================================================
    // Internal Utils
    //==============================================================

    private void showRedTag(TextView textView, JSONObject shopDetail) {
        String text = null;
        // Only three ruleId values produce a label; any other value, or a missing one, hides the
        // tag view.
        String ruleId = shopDetail.getString("ruleId");
        if ("general_fre_shop".equals(ruleId)) {
            text = "去过的店";
        } else if ("collect_shop".equals(ruleId)) {
            text = "关注的店";
        } else if ("nearby".equals(ruleId)) {
            text = "附近热门";
        }
        if (text != null) {
            textView.setText(text);
            // The label gets a red 1px outline with 2dp rounded corners.
            textView.setBackgroundDrawable(CommonShape.build()
                    .setRadius(CommonUtils.dp2Px(2))
                    .setStroke(1, 0xFFFB6165).show());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void show1212Tag(TextView textView, String content, String tag) {
        // Plain text is used when either part is empty; otherwise the tag is prefixed in orange
        // between # marks. Both parts are HTML-escaped, so tag "new" with content "a<b" displays
        // as "#new# a<b".
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(tag)) {
            textView.setText(content);
        } else {
            textView.setText(
                    Html.fromHtml(
                            "<font color=\"#FF5900\">#"
                                    + TextUtils.htmlEncode(tag)
                                    + "#</font> " + TextUtils.htmlEncode(content)));
        }
    }

    private void showHighlightedText(TextView textView, String content, String highlight) {
        // Every occurrence of highlight is wrapped in a blue font tag, for example "Hot deals
        // today" with "deals" becomes "Hot <font ...>deals</font> today". Neither string is
        // escaped, so any markup in them is interpreted by Html.fromHtml.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(highlight)) {
            textView.setText(content);
        } else {
            textView.setText(
                    Html.fromHtml(content.replace(highlight, "<font color=\"#00AAEE\">" + highlight + "</font>")));
        }
    }

    private void mergeExpose(Context context, int index, JSONObject data) {
        // Builds the per-shop exposure arguments; shopid is whatever "shopId" holds in the entry,
        // possibly null.
        Map<String, String> args = new HashMap<String, String>();
        args.put("semspace", "a1.b1.c17.d25");
        args.put("semType", "shop");
        args.put("shopid", data.getString("shopId"));
        SpmMonitorWrap.mergeExpose(context, "a13.b42.c6909", args, index);
    }
}
