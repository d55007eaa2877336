/*
 * Handles the page's summary block. In the worker phase it parses the model's bizData JSON into
 * SummaryData. parse then emits that summary as a single row, and requireDelegate registers one
 * CommentHeadDelegate to render it. getTotalCommentSum gives the adapter the parsed total, or null
 * until a summary exists.
 */
package com.alipay.android.phone.o2o.comment.dynamic.block;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.o2o.comment.dynamic.delegate.CommentHeadDelegate;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.SummaryData;
import com.alipay.android.phone.o2o.comment.dynamic.model.CommentDynamicModel;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class CommentHeadBlock extends AbstractBlock {
    private SummaryData summary;

    public CommentHeadBlock(CommentDynamicModel commentDynamicModel) {
        super(commentDynamicModel);
    }

    public String getTotalCommentSum() {
        if (summary != null) {
            return summary.totalCommentSum;
        } else {
            return null;
        }
    }

    @Override
    public void parse(List datas) {
        // Emits nothing when bizData was null and no summary was parsed.
        if (summary != null) {
            datas.add(summary);
        }
    }

    @Override
    public void preProcessInWorker(boolean finalProcess) {
        if (((CommentDynamicModel) model).bizData != null) {
            summary = JSON.parseObject(((CommentDynamicModel) model).bizData.toString(), SummaryData.class);
        }
    }

    @Override
    public int requireDelegate(List datas, int viewType) {
        TemplateModel templateModel = ((CommentDynamicModel) model).templateModel;
        // Takes the next free view type and returns the one after it, so the following block gets
        // a distinct type.
        datas.add(new CommentHeadDelegate(templateModel, viewType++));
        return viewType;
    }
}
