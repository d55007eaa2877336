/*
 * Binds one followed-content picture card: resolve reads the item JSON, picks a page id from the
 * hosting activity or the logging product id, and builds two tracking ids, one for the whole card
 * and one for the author avatar. Each id tags its view and gets a click listener that logs the
 * click and opens a URL from "ext"; the card's exposure is logged on every bind. It then fills the
 * address line and shows the author row unless address, read count and like count are all hidden.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class LcFollowPicResolver implements IResolver {

    @Override
    public ResolverHolder prepare(View view, Object o) {
        return new LcFollowPicResolver$Holder(view);
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        final JSONObject data = (JSONObject) templateContext.data;
        LcFollowPicResolver$Holder holder = (LcFollowPicResolver$Holder) resolverHolder;

        // Shared by the exposure event and the card click; the avatar click sends a copy with one
        // extra key.
        final Map<String, String> params  = new HashMap<>();
        params.put("articleid",data.getJSONObject("ext").getString("articleId"));
        params.put("rid",data.getString("_traceId"));

        // Starts empty, so when no branch matches the ids begin with ".c300".
        String pageId = "";
        if(templateContext.rootView.getContext() instanceof HeadlineActivity){
            pageId = "a13.b1681";
        }else if(LoggerFactory.getLogContext() != null && (StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container"))){
            pageId  = "a13.b42";
        }else if(LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(),"LORREZO_APP_ANDROID")){
            pageId = "a13.b4184";
        }
        //click on the feed item
        final String spmId = String.format("%s.c300.d22580_%s",pageId,data.getString("_index"));
        // E.g. pageId "a13.b1681" and _index "0" give spmId "a13.b1681.c300.d22580_0"; the avatar
        // id below differs only in d22581.
        SpmMonitorWrap.behaviorExpose(templateContext.rootView.getContext(),spmId,params);
        SpmMonitorWrap.setViewSpmTag(spmId,templateContext.rootView);
        templateContext.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs and then opens the URL only when isFastClick returns false; ext is read
                // again at click time.
                if(!CommonUtils.isFastClick()){
                    SpmMonitorWrap.behaviorClick(v.getContext(),spmId,params);
                    AlipayUtils.executeUrl(data.getJSONObject("ext").getString("jumpUrl"));
                }
            }
        });

        //click on the header
        final String authorSpmId = String.format("%s.c300.d22581_%s",pageId,data.getString("_index"));
        SpmMonitorWrap.setViewSpmTag(authorSpmId,holder.authorLogo);
        holder.authorLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CommonUtils.isFastClick()){
                    // "publicid" goes into a copy of params, so card clicks do not send it.
                    Map<String, String> authorParams = new HashMap<>(params);
                    authorParams.put("publicid",data.getJSONObject("ext").getString("contentAccountId"));
                    SpmMonitorWrap.behaviorClick(v.getContext(),authorSpmId,authorParams);
                    AlipayUtils.executeUrl(data.getJSONObject("ext").getString("authorHomeUrl"));
                }

            }
        });


        //set address
        String shopName = data.getJSONObject("ext").getString("shopName");
        String mall = data.getJSONObject("ext").getString("mall");
        // Joins shop name and mall with one space, e.g. "Cafe" and "West Mall" give "Cafe West
        // Mall"; either alone is used as is, and with neither the text stays empty and the view
        // GONE.
        StringBuilder addressSb = new StringBuilder();
        if(!TextUtils.isEmpty(shopName)){
            addressSb.append(shopName);
        }

        if(!TextUtils.isEmpty(mall)){
            if(addressSb.length() > 0){
                addressSb.append(" ");
            }
            addressSb.append(mall);
        }

        holder.address.setText(addressSb);
        holder.address.setVisibility(addressSb.length() > 0 ? View.VISIBLE:View.GONE);
        // Screen width less 32 dp and 10 dp caps how wide the address may grow.
        int maxWidth = CommonUtils.getScreenWidth() - CommonUtils.dp2Px(16+16) - CommonUtils.dp2Px(10);
        holder.address.setMaxWidth(maxWidth);
        holder.address.requestLayout();

        // readCount and likeNum are not set here, so their current visibility decides, with
        // address, whether the author row is hidden.
        if(holder.address.getVisibility() == View.GONE &&
                holder.readCount.getVisibility() == View.GONE &&
                holder.likeNum.getVisibility() == View.GONE){

            holder.authorWrap.setVisibility(View.GONE);
        }else{

            holder.authorWrap.setVisibility(View.VISIBLE);
        }

        return false;
    }
}
