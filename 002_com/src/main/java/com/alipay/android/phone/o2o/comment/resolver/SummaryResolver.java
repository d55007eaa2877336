/*
 * Binds a SummaryData object to the summary holder made in prepare. resolve turns the raw tag list
 * into TagDetail objects and the numeric score and star into strings for bindData. Other data
 * types are ignored, so the holder keeps what it last showed.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.SummaryData;
import com.alipay.mobilecsa.common.service.rpc.model.TagDetail;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.List;

public class SummaryResolver implements IResolver {

    public IResolver.ResolverHolder prepare(View view, Object param) {
        return new SummaryResolver$SummaryHolder(this, view);
    }

    public boolean resolve(TemplateContext templateContext, IResolver.ResolverHolder resolverHolder) {
        Object data = templateContext.data;
        SummaryResolver$SummaryHolder holder = (SummaryResolver$SummaryHolder)resolverHolder;
        if (data instanceof SummaryData) {
            SummaryData summaryData = (SummaryData)data;
            List tagList = null;
            if (summaryData.commentTagList != null) {
                // Round-trips through the list's text form so fastjson can build typed TagDetail
                // objects; a null list stays null, which hides the tag area.
                tagList = JSONObject.parseArray(summaryData.commentTagList.toString(), TagDetail.class);
            }

            holder.bindData(String.valueOf(summaryData.evarScore), String.valueOf(summaryData.star), tagList);
        }

        // Returns false for both SummaryData and other types.
        return false;
    }
}
