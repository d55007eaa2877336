/*
 * Binds a feed card template to its JSON data. prepare computes image sizes and finds the card's
 * views by tag; resolve then fills the text, sizes the image and title by whether the item is a
 * headline, sets a tracking tag and installs a click handler. The click logs the event and opens
 * the item's actionUrl, or, when there is none, a feed URL built from the cached location. resolve
 * relies on prepare having filled imageSizes and built the FeedHolder.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.utils.LbsHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;

public class FeedResolver implements IResolver {
    /**
     * Pixel sizes filled by prepare: slots 0 and 1 hold the normal image width and height, slots 2
     * and 3 the headline ones.
     */
    int[] imageSizes = new int[4];

    @Override
    public ResolverHolder prepare(View view, Object data) {
        // Recomputed on every prepare call by converting dp to px: 80x65 dp for normal cards,
        // 102x82 dp for headlines.
        int index = 0;
        imageSizes[index++] = CommonUtils.dp2Px(80);
        imageSizes[index++] = CommonUtils.dp2Px(65);
        imageSizes[index++] = CommonUtils.dp2Px(102);
        imageSizes[index++] = CommonUtils.dp2Px(82);
        return new FeedHolder(view);
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        FeedHolder holder = ((FeedHolder) resolverHolder);
        final JSONObject data = (JSONObject) templateContext.data;

        if (holder.shopLineWrap != null) {
            // The shop line is hidden only when shopName, time, readCount and likeNum under ext
            // are all empty.
            if (TextUtils.isEmpty(BlockConstants.getStringFromJSON(data, "ext", "shopName"))
                    && TextUtils.isEmpty(BlockConstants.getStringFromJSON(data, "ext", "time"))
                    && TextUtils.isEmpty(BlockConstants.getStringFromJSON(data, "ext", "readCount"))
                    && TextUtils.isEmpty(BlockConstants.getStringFromJSON(data, "ext", "likeNum"))) {
                holder.shopLineWrap.setVisibility(View.GONE);
            } else {
                holder.shopLineWrap.setVisibility(View.VISIBLE);
            }
        }

        String title = BlockConstants.getStringFromJSON(data, "ext", "title");
        if (!TextUtils.isEmpty(title)) {
            // Line breaks become spaces, so the title's line count depends only on wrapping.
            title = title.replace("\n", " ");
        }

        holder.feedTitle.setText(title);
        holder.feedContent.setText(BlockConstants.getStringFromJSON(data, "ext", "content"));

        // Room for the title on one line is the screen width minus 122 dp; for example, a 1080 px
        // screen at density 3 leaves 1080 - 366 = 714 px.
        final int containerMaxWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(122);
        if (CommonUtils.getViewWidth(holder.feedTitle) > containerMaxWidth) {
            // 放不下一排的，就把正文隐藏掉，保证只有 3 行
            holder.feedContent.setVisibility(View.GONE);
        } else {
            holder.feedContent.setVisibility(View.VISIBLE);
            holder.feedContent.setMaxLines(2);
        }
        if (TextUtils.isEmpty(title)) {
            // 如果没有 title，第一行就放内容
            holder.feedTitle.setVisibility(View.GONE);
        } else {
            holder.feedTitle.setVisibility(View.VISIBLE);
            holder.feedTitle.setMaxLines(3);
        }

        // The shop name gets whatever the three counters and 74 dp leave; at density 3 with widths
        // 90, 90 and 120, that is 1080 - 90 - 90 - 120 - 222 = 558 px.
        int readWidth = CommonUtils.getViewWidth(holder.readCount);
        int likeNumWidth = CommonUtils.getViewWidth(holder.likeNum);
        int timeWidth = CommonUtils.getViewWidth(holder.time);
        // 因为封顶了shopname，所以其他文本如果放不下，不应该自己换行，应该无限制拉长
        int shopNameWidth = CommonUtils.getScreenWidth() - readWidth - likeNumWidth - timeWidth - CommonUtils.dp2Px(74);
        holder.shopName.setMaxWidth(shopNameWidth);

        // Headline status comes from the top-level _source field, not from ext.
        final boolean isHeadLine = TextUtils.equals(BlockConstants.getStringFromJSON(data, "_source"), "HeadLine");
        // The image's own params are changed in place and then set again so the view lays out at
        // the new size.
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        if (isHeadLine) {
            layoutParams.width = imageSizes[2];
            layoutParams.height = imageSizes[3];
            holder.feedTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            layoutParams.width = imageSizes[0];
            layoutParams.height = imageSizes[1];
            holder.feedTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        holder.image.setLayoutParams(layoutParams);


        if (isHeadLine) {
            SpmMonitorWrap.setViewSpmTag("a13.b42.c300.d398", templateContext.rootView);
        } else {
            // Non-headline cards build their tag from _spm_c and _index; the click handler builds
            // the same string again.
            SpmMonitorWrap.setViewSpmTag(String.format("a13.b42.%s.%s", BlockConstants.getStringFromJSON(data, "_spm_c"), BlockConstants.getStringFromJSON(data, "_index")), templateContext.rootView);
        }

        // Each bind installs a new listener on the root view, replacing the one from an earlier
        // bind.
        templateContext.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HashMap paramMap = new HashMap();
                // Headline clicks report the shop id and feed id; other clicks report the feed id
                // and the label name as title.
                if(isHeadLine) {
                    paramMap.put("shopid", BlockConstants.getStringFromJSON(data, "ext", "shopId"));
                    paramMap.put("objectid", BlockConstants.getStringFromJSON(data, "ext", "feedId"));
                    SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c300.d398", paramMap);
                } else {
                    paramMap.put("objectid", BlockConstants.getStringFromJSON(data, "ext", "feedId"));
                    paramMap.put("title", BlockConstants.getStringFromJSON(data, "_labelName"));
                    SpmMonitorWrap.behaviorClick(v.getContext(), String.format("a13.b42.%s.%s", BlockConstants.getStringFromJSON(data, "_spm_c"),BlockConstants.getStringFromJSON(data, "_index")), paramMap);
                }


                // A non-empty actionUrl takes precedence; otherwise the cached location supplies
                // the city code, longitude as x and latitude as y.
                final String actionUrl = BlockConstants.getStringFromJSON(data, "ext", "actionUrl");
                if (!TextUtils.isEmpty(actionUrl)) {
                    O2OLog.getInstance().debug("FeedResolver", "use actionUrl");
                    AlipayUtils.executeUrl(actionUrl);
                } else {
                    LbsHelper.KBLbsInfo lbsInfo = LbsHelper.getCacheLbs();
                    O2OLog.getInstance().debug("FeedResolver", "use LBS");
                    AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20000991&feedsType=MULTI&cityId=%s&x=%s&y=%s", lbsInfo.adCode, lbsInfo.longitude, lbsInfo.latitude));
                }
            }
        });

        // Always reports success.
        return true;
    }

    /**
     * Views of one feed card, found by tag and by child position.
     */
    public static class FeedHolder extends ResolverHolder {
        public ViewGroup shopLineWrap;
        public TextView shopName;

        public ViewGroup feedWrap;
        public TextView feedTitle;
        public TextView feedContent;

        public View readCount;
        public View likeNum;
        public View time;

        public View image;

        public FeedHolder(View view) {
            // The layout must keep this order: feedWrap holds title then content, and shopLineWrap
            // holds shop name, read count, like count and time; reordering the template breaks
            // these lookups.
            shopLineWrap = (ViewGroup) view.findViewWithTag("shopLineWrap");
            feedWrap = (ViewGroup) view.findViewWithTag("feedWrap");
            feedTitle = (TextView) feedWrap.getChildAt(0);
            feedContent = (TextView) feedWrap.getChildAt(1);
            shopName = (TextView) shopLineWrap.getChildAt(0);
            readCount = shopLineWrap.getChildAt(1);
            likeNum = shopLineWrap.getChildAt(2);
            time = shopLineWrap.getChildAt(3);

            image = view.findViewWithTag("image");
        }
    }
}
