/*
 * Binds one feed item's JSON to a row with a thumbnail, a title, body text and a line of tag, shop
 * name, read count and time, then records an exposure and sets a click handler. The Holder sizes
 * the thumbnail once, to a third of the usable screen width. resolve reuses that width to decide
 * whether the title fits on one line and so whether the body text is shown. Tracking ids follow
 * the same page-prefix, label and position scheme as the other headline resolvers. The click opens
 * the item's action URL or, when that is empty, a URL built from the cached location.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.discovery.o2ohome.utils.LbsHelper;
import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public class HeadLineFeedResolver implements IResolver {

    @Override
    public ResolverHolder prepare(View convertView, Object resolverContext) {
        Holder resolverHolder = new Holder(convertView);
        return resolverHolder;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {

        Holder mViewHolder = (Holder) holder;
        final JSONObject data = (JSONObject) context.data;

        // The shop line is hidden only when shopName, time, readCount and likeNum are all empty;
        // any one of them present keeps it visible.
        if(mViewHolder.shopLineWrap!=null) {
            if(TextUtils.isEmpty(BlockConstants.getStringFromJSON(data, "ext", "shopName"))
                    && TextUtils.isEmpty(BlockConstants.getStringFromJSON(data, "ext", "time"))
                    && TextUtils.isEmpty(BlockConstants.getStringFromJSON(data, "ext", "readCount"))
                    && TextUtils.isEmpty(BlockConstants.getStringFromJSON(data, "ext", "likeNum"))){
                mViewHolder.shopLineWrap.setVisibility(View.GONE);
            }else{
                mViewHolder.shopLineWrap.setVisibility(View.VISIBLE);
            }
        }

        String title = BlockConstants.getStringFromJSON(data, "ext", "title");
        // The empty check keeps replace from running on a missing title.
        if(!TextUtils.isEmpty(title)){
            title= title.replace("\n", " ");  //标题只显示一行
        }
        mViewHolder.feedTitle.setText(title);

        mViewHolder.feedContent.setText(BlockConstants.getStringFromJSON(data, "ext", "content"));
        //单元格的宽度-图片的的宽度-整体的padding
        int contentWidth = CommonUtils.getScreenWidth() - mViewHolder.shopWidth - CommonUtils.dp2Px(42);
        // Suppose the screen is 1080 px wide, dp2Px(36) gives 108 and dp2Px(42) gives 126. The
        // thumbnail is then 324 and contentWidth is 630, so a title measuring 700 hides the body
        // text, while one measuring 500 keeps up to two lines of it.
        if(CommonUtils.getViewWidth(mViewHolder.feedTitle)>contentWidth) {  //标题单行放不下,只展示标题,显示标题3行
            mViewHolder.feedContent.setVisibility(View.GONE);
        }else{
            mViewHolder.feedContent.setVisibility(View.VISIBLE);
            mViewHolder.feedContent.setMaxLines(2);
        }

        // The body check above runs first, so an empty title hides only itself here, and the
        // body's visibility still follows the width test.
        if(TextUtils.isEmpty(title)) {  //标题为空,显示内容
            mViewHolder.feedTitle.setVisibility(View.GONE);
        }else {
            mViewHolder.feedTitle.setVisibility(View.VISIBLE);
            mViewHolder.feedTitle.setMaxLines(3);
        }

        //店铺名的最大宽度设置
        int countWidth = CommonUtils.getViewWidth(mViewHolder.readCount);
        int tagWidth   = CommonUtils.getViewWidth(mViewHolder.feedTag);
        int timeWidth  = CommonUtils.getViewWidth(mViewHolder.time);

        // The shop name gets the width left after the read count, the tag, the time and a fixed
        // 57dp margin. setMaxWidth caps a long name so it cannot push the other items off the
        // line.
        int maxShopNameWidth = CommonUtils.getScreenWidth() - countWidth - tagWidth - timeWidth - CommonUtils.dp2Px(57);
        mViewHolder.shopName.setMaxWidth(maxShopNameWidth);

        final Map<String, String> behaviorParams = new HashMap<String, String>();
        behaviorParams.put("objectid", data.getJSONObject("ext").getString("articleId"));
        // For this row type exinfo is fixed at "1" and typeid at "2".
        behaviorParams.put("exinfo", "1");
        behaviorParams.put("shopid", data.getJSONObject("ext").getString("shopId"));
        behaviorParams.put("typeid", "2");
        behaviorParams.put("tag", data.getJSONObject("ext").getString("tag"));
        behaviorParams.put("feedsid", data.getJSONObject("ext").getString("feedId"));
        behaviorParams.put("title", data.getString("_labelName"));
        final String labelIndex = data.getString("_labelIndex");

        String pageSpm = "";
        if (context.rootView.getContext() instanceof HeadlineActivity) {
            pageSpm = "a13.b1681";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            pageSpm = "a13.b42";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            pageSpm = "a13.b4184";
        }

        // Label index "1" gives prefix.c300.index and any other label gives
        // prefix.c300_label.index; for example, prefix "a13.b1681", label "4" and _index "0" give
        // "a13.b1681.c300_4.0".
        final String spmId = "1".equals(labelIndex) ? String.format("%s.c300.%s", pageSpm, data.getString("_index")) : String.format("%s.c300_%s.%s", pageSpm, labelIndex, data.getString("_index"));
        SpmMonitorWrap.behaviorExpose(context.rootView.getContext(), spmId, behaviorParams);
        SpmMonitorWrap.setViewSpmTag(spmId, context.rootView);

        context.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpmMonitorWrap.behaviorClick(view.getContext(), spmId, behaviorParams);
                // The action URL is read from the captured data object when the row is clicked,
                // not when it is bound.
                String url = BlockConstants.getStringFromJSON(data, "ext", "actionUrl");
                if (!TextUtils.isEmpty(url)) {
                    O2OLog.getInstance().debug("FeedResolver", "use actionUrl");

                    AlipayUtils.executeUrl(url);
                } else {
                    // Without an action URL, the handler opens a multi-feed page that uses the
                    // cached location's adCode as the city and its longitude and latitude as x and
                    // y.
                    LbsHelper.KBLbsInfo lbsInfo = LbsHelper.getCacheLbs();
                    O2OLog.getInstance().debug("FeedResolver", "use LBS");

                    url = String.format("alipays://platformapi/startapp?appId=20000991&feedsType=MULTI&cityId=%s&x=%s&y=%s",
                            lbsInfo.adCode, lbsInfo.longitude, lbsInfo.latitude);
                    AlipayUtils.executeUrl(url);
                }
            }
        });

        return true;
    }

    public static class Holder extends ResolverHolder {

        public ViewGroup shopLineWrap;
        public ViewGroup feedWrap;
        public O2ORatioImageView  image;
        public TextView           feedTag;
        public TextView feedTitle;
        public TextView feedContent;
        public TextView shopName;
        public View     readCount;
        public View     time;
        public int      shopWidth;

        public Holder(View convertView){
            shopLineWrap    = (ViewGroup) convertView.findViewWithTag("shopLineWrap");
            feedWrap        = (ViewGroup) convertView.findViewWithTag("feedWrap");
            // Title and body must be the first two children of feedWrap, and tag, shop name, read
            // count and time must be the first four children of shopLineWrap, in that order.
            feedTitle       = (TextView)feedWrap.getChildAt(0);
            feedContent     = (TextView)feedWrap.getChildAt(1);
            feedTag         = (TextView)shopLineWrap.getChildAt(0);
            shopName        = (TextView)shopLineWrap.getChildAt(1);
            readCount       = shopLineWrap.getChildAt(2);
            time            = shopLineWrap.getChildAt(3);

            image           = (O2ORatioImageView) convertView.findViewWithTag("image");
            // The thumbnail width is one third of the screen width less 36dp, and its height
            // follows the image's aspect ratio. With a 1080 px screen and a 108 px margin it is
            // 324 px wide, and a ratio of 0.75 makes it 243 px tall.
            shopWidth       = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(36))/3;
            image.getLayoutParams().width   = shopWidth;
            image.getLayoutParams().height  = (int) (shopWidth * image.getAspectRatio());

            // The tag gets a transparent background with a 1 px #F96268 outline and 4 px rounded
            // corners, since GradientDrawable takes these values in pixels.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.TRANSPARENT);
            gd.setStroke(1, Color.parseColor("#F96268"));
            gd.setCornerRadius(4);
            feedTag.setBackgroundDrawable(gd);
        }
    }
}
