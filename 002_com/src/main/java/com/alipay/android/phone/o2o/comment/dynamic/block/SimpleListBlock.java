/*
 * Handles the comment list block. In the worker phase it parses bizData into CommentListData and
 * builds one row and one ItemContentDelegate per comment into items, which parse emits. The
 * adapter calls addNewItemDelegate with nextPage true to build the rows of later pages separately.
 * newListSize and lastCommentId describe only the most recently built batch.
 */
package com.alipay.android.phone.o2o.comment.dynamic.block;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.delegate.ErrorDelegate;
import com.alipay.android.phone.o2o.comment.dynamic.delegate.ItemContentDelegate;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.CommentListData;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ErrorData;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ItemContentData;
import com.alipay.android.phone.o2o.comment.dynamic.model.CommentDynamicModel;
import com.alipay.android.phone.o2o.common.model.DelegateErrorModel;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 列表数据的block.
 */
public class SimpleListBlock extends AbstractBlock {
    /**
     * Holds first-page rows only; rows for later pages are returned to the caller instead.
     */
    private List items = new ArrayList<>();
    /**
     * 获取到的评论数据项个数
     */
    private int newListSize;
    private CommentListData commentListData;
    private String lastCommentId;

    public SimpleListBlock(CommentDynamicModel commentDynamicModel) {
        super(commentDynamicModel);
    }

    public void addErrorItemData(List output, DelegateErrorModel errorModel) {
        // A null model adds nothing; otherwise the row carries the model's fields, including its
        // retry listener.
        if (errorModel != null) {
            ErrorData data = new ErrorData();
            data.showErrorPage = errorModel.showErrorPage;
            data.errorMsg = errorModel.errorMsg;
            data.errorCode = errorModel.errorCode;
            data.flowTipType = errorModel.flowTipType;
            data.hasAction = errorModel.hasAction;
            data.reTryListener = errorModel.reTryListener;
            output.add(data);
        }
    }

    public List addNewItemDelegate(CommentListData data, boolean nextPage, int startPosition) {
        List datas = new ArrayList<>();
        // Reset first so a page without details reports 0 new comments.
        newListSize = 0;
        lastCommentId = null;
        List output;
        if (nextPage) {
            output = new ArrayList<>();
        } else {
            output = items;
        }

        // Each comment gets its own view type counting up from here; with start 5 and three
        // comments, the types are 5, 6 and 7, and doAppend receives 8.
        int alreadyStartViewType = appender.getStartViewType();
        if (data.commentDetails != null) {
            int totalLength = data.commentDetails.size();
            for (int delegateIndex = 0; delegateIndex < totalLength; delegateIndex++) {
                JSONObject obj = (JSONObject) data.commentDetails.get(delegateIndex);
                TemplateModel templateModel = ((CommentDynamicModel) model).templateModel;
                ItemContentDelegate delegate = new ItemContentDelegate(templateModel, alreadyStartViewType++);
                datas.add(delegate);
                ItemContentData itemContentData = new ItemContentData(obj, delegate.getTemplateKey());
                // Copies every shared-data entry, such as shop id and tab state, into the row JSON
                // so the template can read it.
                for (Map.Entry entry : (Set<Map.Entry>) mShareData.entrySet()) {
                    itemContentData.obj.put((String) entry.getKey(), entry.getValue());
                }
                // Gives the overall list position: with startPosition 20, the first new row is 20.
                itemContentData.obj.put("position", startPosition + delegateIndex);
                output.add(itemContentData);
            }
            newListSize = totalLength;
        }

        // Taken even when commentDetails is null.
        lastCommentId = data.lastCommentId;
        appender.doAppend(datas, alreadyStartViewType);
        return output;
    }

    public String getLastCommentId() {
        return lastCommentId;
    }

    public int getNewListSize() {
        return newListSize;
    }

    @Override
    public void parse(List datas) {
        // Emits rows only when the parsed list has at least one comment.
        if (commentListData != null && commentListData.commentDetails != null && commentListData.commentDetails.size() > 0) {
            datas.addAll(items);
        }
    }

    @Override
    public void preProcessInWorker(boolean finalProcess) {
        if (((CommentDynamicModel) model).bizData != null) {
            commentListData = JSON.parseObject(((CommentDynamicModel) model).bizData.toString(), CommentListData.class);
            addNewItemDelegate(commentListData, false, 0);
        }
    }

    @Override
    public int requireDelegate(List datas, int viewType) {
        TemplateModel templateModel = ((CommentDynamicModel) model).templateModel;
        // Registers only the error delegate here; comment delegates are added per comment in
        // addNewItemDelegate.
        datas.add(new ErrorDelegate(templateModel, viewType++));
        return viewType;
    }
}
