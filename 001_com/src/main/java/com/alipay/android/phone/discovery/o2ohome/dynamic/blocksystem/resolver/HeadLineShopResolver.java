/*
 * Binds headline article cards. It reports each card's exposure, wires its tap, sets the title,
 * lays out the description and author row, and shows either one large image or a row of three.
 * prepare runs first for a view: it records in _fromHomePage whether the host is anything other
 * than HeadlineActivity and builds the cached holder. resolve then reads that flag and holder for
 * each data item, and both resolve overloads share one path.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadLineShopResolver implements IResolver {

    /**
     * Shared between prepare and resolve to pick the spm prefix. Because it lives on the resolver,
     * the latest prepare decides it for every later resolve.
     */
    boolean _fromHomePage = false;

    public HeadLineShopResolver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View view, Object o) {
        Context context = view.getContext();
        _fromHomePage = context instanceof HeadlineActivity ? false : true;
        return new HeadLineShopResolver$Holder(view);
    }

    public boolean resolve(View view, ResolverHolder resolverHolder, Object o) {

        HeadLineShopResolver$Holder holder = (HeadLineShopResolver$Holder)resolverHolder;

        // The card's ext object supplies images, articleId, shopId, tag, title and jumpUrl. A
        // missing images array counts as zero images.
        final JSONObject obj = (JSONObject)o;
        JSONArray images = obj.getJSONObject("ext").getJSONArray("images");
        int imageSize = images==null?0:images.size();

        Map<String, String> extParams = new HashMap<>();
        extParams.put("objectid", obj.getJSONObject("ext").getString("articleId"));
        extParams.put("exinfo", String.valueOf(imageSize));
        extParams.put("shopid", obj.getJSONObject("ext").getString("shopId"));
        extParams.put("typeid", "1");
        extParams.put("tag", obj.getJSONObject("ext").getString("tag"));
        extParams.put("title", obj.getString("_labelName"));

        String lableindex = obj.getString("_labelIndex");
        // Label index "1" leaves the label out of the id. On the home page, _labelIndex "2" with
        // _index "3" gives "a13.b42.c300_2.3", while _labelIndex "1" gives "a13.b42.c300.3".
        String spmPrefix = _fromHomePage ? "a13.b42" : "a13.b1681";
        String spmId = "1".equals(lableindex)? String.format("%s.c300.%s", spmPrefix, obj.getString("_index")): String.format("%s.c300_%s.%s", spmPrefix,lableindex, obj.getString("_index"));
        SpmMonitorWrap.behaviorExpose(view.getContext(), spmId, extParams);
        SpmMonitorWrap.setViewSpmTag(spmId, view);
        // The listener gets the same id and params, so the click report matches the exposure
        // report.
        view.setOnClickListener(new HeadLineShopClickListener(this, spmId, extParams, obj));

        String title = BlockConstants.getStringFromJSON(obj, "ext", "title");
        if(!TextUtils.isEmpty(title)){
            title = title.replace("\n", " ");//换行显示成空格
        }
        holder.title.setText(title);

        // Runs before the image branches and takes the image count, because the free text width
        // depends on whether a single image sits beside the text.
        setDescAndAuthor(holder, imageSize);
        // With no images, both image areas hide and the method stops early. Every path returns
        // false.
        if(imageSize == 0){
            holder.imageWrap.setVisibility(View.GONE);
            holder.singleImageWrap.setVisibility(View.GONE);
            view.requestLayout();
            return false;
        }

        int w = CommonUtils.dp2Px(108);
        int h = CommonUtils.dp2Px(81);
        // getIdentifier returns 0 when the placeholder drawable cannot be found.
        int defaultBg = view.getResources().getIdentifier("com.alipay.android.phone.o2o.o2ocommon:drawable/loading_img", null, null);

        //不足3张图时显示单张大图
        if(imageSize < 3){
            holder.imageWrap.setVisibility(View.GONE);
            holder.singleImageWrap.setVisibility(View.VISIBLE);
            // With one or two images, only the first is shown, in the large single image view.
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", holder.singeImage, String.valueOf(images.get(0)), defaultBg, w, h,"O2O_home");
        }else {
            holder.imageWrap.setVisibility(View.VISIBLE);
            holder.singleImageWrap.setVisibility(View.GONE);
            addShopImages(images, holder.imageWrap, w, h, defaultBg);
        }
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }

    /**
     * Rebuilds the row only when it does not already hold three children, so a recycled card keeps
     * its tiles. Each tile is a FrameLayout with 1dp side padding around a centre-cropped
     * O2ORatioImageView at aspect ratio 0.76, and equal weights make the tiles equal in width.
     */
    private void addShopImages(JSONArray images,  LinearLayout imageWrap, int w, int h, int placeHold){
        int childCount = imageWrap.getChildCount();
        if(childCount != 3){
            //modify child count
            imageWrap.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            //单位边距
            int imgMargin = CommonUtils.dp2Px(1);
            for (int i = 0; i <3; i++) {
                FrameLayout frame = new FrameLayout(imageWrap.getContext());
                O2ORatioImageView image = new O2ORatioImageView(imageWrap.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frame.addView(image, layoutParams);
                image.setAspectRatio(0.76f);
                frame.setPadding(imgMargin, 0, imgMargin, 0);
                imageWrap.addView(frame, new LinearLayout.LayoutParams(0, -2, 1.0f));
            }
        }

        // Loads at most three URLs. The caller only reaches this with three or more images.
        int imageNum = Math.min(images.size(), 3);
        for(int i=0; i<imageNum; i++){

            ImageView img = (ImageView)((FrameLayout)imageWrap.getChildAt(i)).getChildAt(0);
            ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", img, String.valueOf(images.get(i)), placeHold, w, h, "O2O_home");
        }
    }

    private void setDescAndAuthor(HeadLineShopResolver$Holder holder, int imageSize){
        //描述布局规则：
        //1.图片不足3张，显示一张图，偏大
        // 2.标题一行放不下，则不显示描述
        // 3.标题一行放不下时，作者栏上边距加大

        int titleContentWidth = CommonUtils.getScreenWidth()  - CommonUtils.dp2Px(32);
        // The single image and a 10dp gap sit beside the text. On a 1080px screen at density 3,
        // 1080 - 96 = 984, less 324 and 30, leaves 630px for the title.
        if(imageSize < 3){
            titleContentWidth = titleContentWidth - holder.shopWidth - CommonUtils.dp2Px(10);
        }
        int titleWidth =  CommonUtils.getViewWidth(holder.title);

        int descWidth = CommonUtils.getViewWidth(holder.desc);

        //一行显示不了则不显示摘要
        holder.desc.setVisibility(titleWidth>titleContentWidth?View.GONE:View.VISIBLE);

        // Three or more images always hide the description, whatever the title width.
        if(imageSize >= 3){
            holder.desc.setVisibility(View.GONE);
        }

        ViewGroup.MarginLayoutParams descParms = (ViewGroup.MarginLayoutParams)holder.desc.getLayoutParams();
        ViewGroup.MarginLayoutParams authorLayoutParms = (ViewGroup.MarginLayoutParams)holder.authorWrap.getLayoutParams();
        descParms.bottomMargin = 0;

        // A title exactly as wide as the free width keeps the description visible but still takes
        // the 17dp author margin, since neither > above nor < below holds for it.
        if(imageSize < 3){
            //一行放不下，换行
            if(titleWidth < titleContentWidth){
                authorLayoutParms.topMargin = CommonUtils.dp2Px(5);
                // The 17dp bottom margin is added only when the description also fits on one line.
                if(descWidth < titleContentWidth){
                    descParms.bottomMargin = CommonUtils.dp2Px(17);
                }
            }else {
                authorLayoutParms.topMargin = CommonUtils.dp2Px(17);
            }
        }else {
            authorLayoutParms.topMargin = CommonUtils.dp2Px(5);
        }


        holder.title.requestLayout();
        holder.desc.requestLayout();
        holder.titleWrap.requestLayout();
        // Setting the params back applies the new top margin.
        holder.authorWrap.setLayoutParams(authorLayoutParms);

        // The author name gets the text width left after a 10dp gap, the feed tag plus 5dp, the
        // read count plus 10dp and the like count. Each of these is subtracted only when visible.
        titleContentWidth = titleContentWidth - CommonUtils.dp2Px(10);
        if(holder.feedTag.getVisibility() == View.VISIBLE){
            titleContentWidth = titleContentWidth - (CommonUtils.getViewWidth(holder.feedTag)+CommonUtils.dp2Px(5));

        }
        if(holder.readCount.getVisibility() == View.VISIBLE){
            titleContentWidth = titleContentWidth - (CommonUtils.getViewWidth(holder.readCount)+CommonUtils.dp2Px(10));
        }
        if(holder.likeNum.getVisibility() == View.VISIBLE){
            titleContentWidth = titleContentWidth - CommonUtils.getViewWidth(holder.likeNum);
        }

        holder.authorName.setMaxWidth(titleContentWidth);
        holder.authorName.requestLayout();

    }
}
