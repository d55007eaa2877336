/*
 * Binds one headline square card in a Mist template. prepare builds a Holder once, which finds the
 * card's image and text views by tag, sizes the image to a third of the usable screen width and
 * gives the tag an outlined background. resolve then caps the author name width against its
 * visible siblings and builds tracking parameters from the data's "ext" object. It also derives an
 * spm id from the host context and label indexes, reports an exposure, tags the root view and
 * installs a click handler that reports the click and opens the card's jumpUrl.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadLineSquareResolver implements IResolver {

    /**
     * Keeps the author name in one row with its siblings. It starts from the screen width minus
     * 32dp and subtracts each visible sibling's measured width plus its gap (5dp for the tag, 10dp
     * for read count and shop name), so hidden siblings leave their space to the name.
     */
    private void setAuthorWrap(Holder holder){
        int availableWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(32);
        if(holder.squareTag.getVisibility() == View.VISIBLE){
            availableWidth -= CommonUtils.getViewWidth(holder.squareTag) + CommonUtils.dp2Px(5);
        }
        if(holder.readCount.getVisibility() == View.VISIBLE){
            availableWidth -= CommonUtils.getViewWidth(holder.readCount) + CommonUtils.dp2Px(10);
        }
        if(holder.shopName.getVisibility() == View.VISIBLE){
            availableWidth -= CommonUtils.getViewWidth(holder.shopName) + CommonUtils.dp2Px(10);
        }
        holder.authorName.setMaxWidth(availableWidth);
    }

    @Override
    public ResolverHolder prepare(View rootView, Object data) {
        return new Holder(rootView);
    }

    /**
     * This overload binds nothing and always returns false.
     */
    public boolean resolve(View view, ResolverHolder resolverHolder, Object o) {
        return false;
    }

    @Override
    public boolean resolve(final TemplateContext templateContext, ResolverHolder resolverHolder) {

        Holder viewHolder = (Holder) resolverHolder;
        final JSONObject jsonObj = (JSONObject)templateContext.data;

        // Measures the siblings' visibility and width as they stand before this binding step.
        setAuthorWrap(viewHolder);
        final Map<String, String> paramMap = new HashMap<String, String>();
        // Each ext lookup assumes the data carries an "ext" object; if it is missing, getString is
        // called on null and throws.
        paramMap.put("objectid", jsonObj.getJSONObject("ext").getString("articleId"));
        paramMap.put("exinfo", "1");
        paramMap.put("shopid",  jsonObj.getJSONObject("ext").getString("shopId"));
        paramMap.put("typeid",  "3");
        paramMap.put("tag",  jsonObj.getJSONObject("ext").getString("tag"));
        paramMap.put("title", jsonObj.getString("_labelName"));
        String index = jsonObj.getString("_labelIndex");

        // The prefix comes from the host activity first, then from the log context's product id;
        // it stays empty when nothing matches, which yields ids such as ".c300.2".
        String spmPrefix = "";
        if(templateContext.rootView.getContext() instanceof HeadlineActivity){
            spmPrefix = "a13.b1681";
        }else if(LoggerFactory.getLogContext()!= null  && StringUtils.contains(LoggerFactory.getLogContext().getProductId(),"Android-container")){
            spmPrefix = "a13.b42";
        }else if(LoggerFactory.getLogContext()!= null  && StringUtils.equals(LoggerFactory.getLogContext().getProductId(),"LORREZO_APP_ANDROID")){
            spmPrefix = "a13.b4184";
        }

        final String spmId;

        // Label index "1" leaves the index out of the block segment: with _index "2" the id is
        // prefix.c300.2, while label index "3" gives prefix.c300_3.2.
        if("1".equals(index)){
            spmId = String.format("%s.c300.%s",spmPrefix,jsonObj.getString("_index"));
        }else{
            spmId = String.format("%s.c300_%s.%s",spmPrefix,index,jsonObj.getString("_index"));
        }

        SpmMonitorWrap.behaviorExpose(templateContext.rootView.getContext(), spmId, paramMap);
        SpmMonitorWrap.setViewSpmTag(spmId, templateContext.rootView);

        // The listener captures this call's spmId, paramMap and jsonObj, so a click reports and
        // opens the data bound here; a later resolve replaces it.
        templateContext.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), spmId, paramMap);
                AlipayUtils.executeUrl(jsonObj.getJSONObject("ext").getString("jumpUrl"));
            }
        });

        return false;
    }

    public static class Holder extends ResolverHolder {
        public O2ORatioImageView squareImage;
        public TextView squareTag;
        public TextView authorName;
        public TextView readCount;
        public TextView shopName;

        public int shopWidth;

        public Holder(View rootView) {
            squareImage = (O2ORatioImageView) rootView.findViewWithTag("squareImage");
            // Three images share the width left after 36dp of margins, and integer division drops
            // the remainder: if 36dp is 108px on a 1080px screen, each image gets 324px.
            shopWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(36)) / 3;
            // The width is written into the view's existing layout params object.
            ViewGroup.LayoutParams lp = squareImage.getLayoutParams();
            lp.width = shopWidth;
            squareImage.setAspectRatio(0.75f);
            squareTag = (TextView) rootView.findViewWithTag("squareTag");
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(0x00000000);//透明填充
            gd.setStroke(1, Color.parseColor("#F96268"));//边框线
            gd.setCornerRadius(4f);//设置圆角半径
            squareTag.setBackgroundDrawable(gd);
            authorName = (TextView) rootView.findViewWithTag("authorName");
            readCount = (TextView) rootView.findViewWithTag("readCount");
            shopName = (TextView) rootView.findViewWithTag("shopName");
        }
    }

}
