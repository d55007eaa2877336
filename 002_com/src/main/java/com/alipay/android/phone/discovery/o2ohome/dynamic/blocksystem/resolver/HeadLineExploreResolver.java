/*
 * Binds one headline item's JSON to a layout with one large image and an optional pair of small
 * images, then records an exposure and sets a click handler. prepare wraps the view in a Holder
 * that finds the image views by tag, and resolve reads the image list and tracking fields from the
 * item's "ext" object. The tracking id joins a page prefix, chosen from the hosting context or the
 * log product id, with the item's label and position indexes. The exposure and the click share
 * that id and the same parameter map.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadLineExploreResolver implements IResolver {

    @Override
    public ResolverHolder prepare(View convertView, Object resolverContext) {
        Holder resolverHolder = new Holder(convertView);
        return resolverHolder;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        Holder mViewHolder = (Holder) holder;
        JSONObject data = (JSONObject) context.data;

        // A missing "images" array is treated like an empty one and gives a count of 0.
        JSONArray images = data.getJSONObject("ext").getJSONArray("images");
        int imageCount = images != null ? images.size() : 0;
        // With no images the whole image area is hidden, and a layout pass is requested on the
        // root so the row can shrink.
        if(imageCount==0){
            mViewHolder.imageWrap.setVisibility(View.GONE);

            View view = context.rootView;
            view.requestLayout();
        }else{
            mViewHolder.imageWrap.setVisibility(View.VISIBLE);

            // The placeholder drawable is looked up by its full resource name, and
            // Resources.getIdentifier returns 0 when no such drawable exists.
            int loadingImg = context.rootView.getResources().
                    getIdentifier("com.alipay.android.phone.o2o.o2ocommon:drawable/loading_img",null,null);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", mViewHolder.firstImage, String.valueOf(images.get(0)), loadingImg,
                    CommonUtils.dp2Px(328), CommonUtils.dp2Px(166), "O2O_HomePage");
            // One or two images show only the large one, and three or more also fill both small
            // slots; images after the third are not shown. For example, a count of 2 hides the
            // small row, while a count of 5 shows images 0, 1 and 2.
            if(imageCount<3){
                mViewHolder.smallImages.setVisibility(View.GONE);
            }else{
                mViewHolder.smallImages.setVisibility(View.VISIBLE);
                ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", mViewHolder.secondImage, String.valueOf(images.get(1)), loadingImg,
                        CommonUtils.dp2Px(125), CommonUtils.dp2Px(82), "O2O_HomePage");
                ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", mViewHolder.thirdImage, String.valueOf(images.get(2)), loadingImg,
                        CommonUtils.dp2Px(125), CommonUtils.dp2Px(82), "O2O_HomePage");
            }
        }

        final Map<String, String> behaviorParams = new HashMap<String, String>();
        behaviorParams.put("objectid", data.getJSONObject("ext").getString("articleId"));
        // exinfo carries the image count found above, so 0 is reported when the list is missing or
        // empty.
        behaviorParams.put("exinfo", String.valueOf(imageCount));
        behaviorParams.put("shopid" , data.getJSONObject("ext").getString("shopId"));
        behaviorParams.put("typeid" , "6");
        behaviorParams.put("tag" ,data.getJSONObject("ext").getString("tag"));
        behaviorParams.put("title" , data.getString("_labelName"));

        behaviorParams.put("ContentId" , data.getJSONObject("ext").getString("publicMsgId"));  // ContentId
        behaviorParams.put("PublicId" , data.getJSONObject("ext").getString("contentAccountId")); //PublicId
        behaviorParams.put("SourceId" , "lorrezo");  // SourceId
        final String labelIndex = data.getString("_labelIndex");
        // The prefix stays empty when no branch matches, and the id then starts with a dot.
        String pageSpm = "";
        if(context.rootView.getContext() instanceof HeadlineActivity) {
            pageSpm = "a13.b1681";
        }else if(LoggerFactory.getLogContext()!=null&& StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")){
            pageSpm = "a13.b42";
        }else if(LoggerFactory.getLogContext()!=null&&StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            pageSpm="a13.b4184";
        }
        // Label index "1" leaves the label out of the id: with prefix "a13.b42" and _index "3" the
        // id is "a13.b42.c300.3", while label index "2" gives "a13.b42.c300_2.3".
        final String spmId = "1".equals(labelIndex) ? String.format("%s.c300.%s",pageSpm,data.getString("_index")):String.format("%s.c300_%s.%s",pageSpm,labelIndex,data.getString("_index"));
        SpmMonitorWrap.behaviorExpose(context.rootView.getContext(),spmId, behaviorParams);
        SpmMonitorWrap.setViewSpmTag(spmId, context.rootView);
        context.rootView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                SpmMonitorWrap.behaviorClick(view.getContext(), spmId, behaviorParams);
                AlipayUtils.executeUrl(data.getJSONObject("ext").getString("jumpUrl"));
            }
        });
        return false;
    }

    public static class Holder extends ResolverHolder {

        public View imageWrap;
        public ImageView firstImage;
        public ViewGroup    smallImages;
        public ImageView secondImage;
        public ImageView thirdImage;

        public Holder(View convertView){
            // The second and third images are the first two children of the small-image group, so
            // that group's child order must match.
            firstImage = (ImageView) convertView.findViewWithTag("firstImage");
            smallImages = (ViewGroup) convertView.findViewWithTag("smallImages");
            secondImage = (ImageView) smallImages.getChildAt(0);
            thirdImage = (ImageView) smallImages.getChildAt(1);
            imageWrap = (View) convertView.findViewWithTag("imageWrap");
        }
    }
}
