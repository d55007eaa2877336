/*
 * Binds one comment card of a template-driven list: prepare picks a page id from the hosting
 * activity or the logging product id and builds the holder, then resolve reads the item's "ext"
 * JSON and fills text, tracking tags, click handling, images and the author row through four
 * helpers. The pageId field is written by prepare and read by setSpm, so prepare must run before
 * resolve for the tracking ids to carry the current page.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class LcCommentResolver implements IResolver {

    /**
     * Set in prepare; if none of its three branches matches, it keeps its earlier value, which is
     * null on a fresh instance.
     */
    String pageId;

    @Override
    public ResolverHolder prepare(View view, Object o) {
        // Branches are checked in order, so a HeadlineActivity context wins over either product-id
        // match.
        if(view.getContext() instanceof HeadlineActivity){
            pageId = "a13.b1681";
        }else if(LoggerFactory.getLogContext() != null && (StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container"))){
            pageId  = "a13.b42";
        }else if(LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(),"LORREZO_APP_ANDROID")){
            pageId = "a13.b4184";
        }
        return new LcCommentResolver$Holder(view);
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        // The helpers read ext without a null check, so data must be a JSONObject holding an "ext"
        // object.
        JSONObject ext = ((JSONObject) templateContext.data).getJSONObject("ext");
        LcCommentResolver$Holder holder = (LcCommentResolver$Holder) resolverHolder;
        final String index = ((JSONObject) templateContext.data).getString("_index");
        final String labelIndex = ((JSONObject) templateContext.data).getString("_labelIndex");

        setContent(holder, ext);
        setSpm(holder, ext, index, labelIndex);
        setImage(holder, ext);
        setAuthorWrap(ext, holder);
        return false;
    }

    private void setAuthorWrap(JSONObject ext,LcCommentResolver$Holder holder){
        String shopName = ext.getString("shopName");
        StringBuilder addressSb = new StringBuilder();
        if(!TextUtils.isEmpty(shopName)){
            addressSb.append(shopName);
        }
        holder.address.setText(addressSb);
        holder.address.setVisibility(addressSb.length() > 0 ? View.VISIBLE:View.GONE);
        // Room left after 32 dp and 10 dp come off the screen width; e.g. with dp2Px(32)=96 and
        // dp2Px(10)=30 on a 1080 px screen, the address may grow to 954 px.
        int maxWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(16 + 16) - CommonUtils.dp2Px(10);
        holder.address.setMaxWidth(maxWidth);
        holder.address.requestLayout();

        // likeNum and commentNum are not set here, so their current visibility, from the template
        // or an earlier bind, decides with address whether the author row is hidden; it is hidden
        // only when all three are GONE.
        if(holder.address.getVisibility() == View.GONE &&
                holder.likeNum.getVisibility() == View.GONE &&
                holder.commentNum.getVisibility() == View.GONE){

            holder.authorWrap.setVisibility(View.GONE);
        }else{
            holder.authorWrap.setVisibility(View.VISIBLE);
        }

    }

    private void setContent(LcCommentResolver$Holder holder,JSONObject ext){
        String content = ext.getString("content");
        // Newlines become spaces so the text reads as one run; null or empty content reaches
        // setText unchanged.
        if(!TextUtils.isEmpty(content)){
            content = content.replace("\n", " ");
        }
        holder.content.setText(content);
    }

    private void setImage(LcCommentResolver$Holder holder,JSONObject ext){
        JSONArray images = ext.getJSONArray("images");

        // getIdentifier returns 0 when the drawable is not found, and that 0 is then handed to the
        // loader as the placeholder.
        int placeHolder = holder.singlePic.getResources().getIdentifier("com.alipay.android.phone.o2o.o2ocommon:drawable/loading_img",null,null);
        int length = 0;
        if(images != null){
            // Caps the count at three, e.g. five URLs give length 3; a missing array gives 0.
            length = images.size() > 3 ? 3 : images.size();
        }

        if(length == 0) {
            //hide all
            holder.multiPicWrap.setVisibility(View.GONE);
            holder.singlePic.setVisibility(View.GONE);
        }else if(length == 1){
            //single image
            int widthHeight = CommonUtils.dp2Px(180);
            holder.multiPicWrap.setVisibility(View.GONE);
            holder.singlePic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome",holder.singlePic,String.valueOf(images.get(0)),placeHolder,widthHeight,widthHeight,"O2O_HomePage");

        }else {
            //multiple images
            int widthHeight = CommonUtils.dp2Px(105);
            holder.multiPicWrap.setVisibility(View.VISIBLE);
            holder.singlePic.setVisibility(View.GONE);
            // getIntValue yields 0 for a missing key, so the total label shows only when imageNum
            // exceeds three, e.g. "7" shows "共7张", meaning seven images in total.
            int count = ext.getIntValue("imageNum");
            if(count> 3){
                holder.picCount.setVisibility(View.VISIBLE);
                holder.picCount.setText(String.format("共%s张",ext.getString("imageNum")));
            }else{
                holder.picCount.setVisibility(View.GONE);
            }

            addShopImages(images,holder.multiPic,widthHeight,placeHolder,length);
        }
    }

    private void addShopImages(JSONArray imgList, LinearLayout mImageGroup, int widthHeight,
                               int placeHolder,int length) {
        //rebuild the image views when the count changed
        if (mImageGroup.getChildCount() != length) {
            // Rebuilding only when the child count differs lets a recycled row with the same
            // number of images keep its views. Each frame side is a third of the screen less 38
            // dp, e.g. 1080 px with dp2Px(38)=114 gives 322 px.
            int width = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(38)) / 3;
            mImageGroup.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            int padding = CommonUtils.dp2Px(3);
            for (int i = 0; i < length; i++) {
                FrameLayout ff = new FrameLayout(mImageGroup.getContext());
                ImageView imageView = new ImageView(mImageGroup.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ff.addView(imageView, params);
                ff.setPadding(padding, 0, padding, 0);
                mImageGroup.addView(ff, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Assumes each child of mImageGroup is a FrameLayout whose first child is the ImageView,
        // which holds once the loop above has built them; the loader is asked for widthHeight by
        // widthHeight, not the frame size.
        for (int i = 0; i < length; i++) {
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome",(ImageView) ((FrameLayout) mImageGroup.getChildAt(i)).getChildAt(0), String.valueOf(imgList.get(i)),placeHolder,widthHeight,widthHeight,"O2O_HomePage");
        }
    }

    private void setSpm(LcCommentResolver$Holder holder, JSONObject ext, String index, String labelIndex) {
        // E.g. pageId "a13.b42", labelIndex "2" and index "5" give "a13.b42.c300_2.d5341_5"; the
        // logo id differs only in d4555.
        final String spmId = String.format("%s.c300_%s.d5341_%s",pageId,labelIndex,index);
        final String logoSpmId = String.format("%s.c300_%s.d4555_%s", pageId, labelIndex, index);
        final Map<String, String> params  = new HashMap<>();
        params.put("shopid",ext.getString("shopId"));
        params.put("objectid", ext.getString("contentId"));
        params.put("exinfo",ext.getString("abTest"));

        SpmMonitorWrap.setViewSpmTag(spmId, holder.content);
        SpmMonitorWrap.setViewSpmTag(logoSpmId,holder.logoWrap);
        // An exposure event is sent on every resolve call, with the same params map the click
        // handlers send later.
        SpmMonitorWrap.behaviorExpose(holder.parent.getContext(),spmId,params);

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL opens and the click is logged only when isFastClick returns false;
                // jumpUrl is read from ext at click time.
                if(!CommonUtils.isFastClick()){
                    AlipayUtils.executeUrl(ext.getString("jumpUrl"));
                    SpmMonitorWrap.behaviorClick(v.getContext(),spmId,params);
                }
            }
        });

        // The logo gets a listener only under this product id; otherwise logoWrap keeps any
        // listener set before.
        if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")){
            holder.logoWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!CommonUtils.isFastClick()){
                        AlipayUtils.executeUrl(ext.getString("authorJumpUrl"));
                        SpmMonitorWrap.behaviorClick(v.getContext(),logoSpmId,params);
                    }

                }
            });
        }
    }
}
