/*
 * Renders each JSONObject row of the pending-order list through a TemplateView that is initialised
 * from one shared TemplateModel. At bind time the row is wrapped in an ItemContentData. The
 * rpcType and a one-based index are written into its item data, and the position and list type
 * into its obj. The wrapper, not the raw row, is then bound to the template.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ItemContentData;
import com.alipay.android.phone.o2o.comment.dynamic.model.SimpleViewHolder;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * 我的订单评论动态化
 */
public class DynamicOrderAdapterDelegate extends AdapterDelegate<List> {

    private TemplateModel templateModel;
    /**
     * Copied into every bound row under "rpcType".
     */
    private String rpcType;

    public DynamicOrderAdapterDelegate(String rpcType, int areaId, TemplateModel templateModel) {
        super(areaId);
        this.templateModel = templateModel;
        this.rpcType = rpcType;
    }

    @Override
    public boolean isForViewType(List items, int position) {
        return items.get(position) instanceof JSONObject;
    }

    @Override
    public void onBindViewHolder(List items, int position, @NonNull final RecyclerView.ViewHolder holder) {
        Object data = items.get(position);
        ItemContentData tempData = new ItemContentData(data, null);
        JSONObject contentData = (JSONObject) tempData.itemData;
        contentData.put("rpcType", rpcType);
        // _index is one-based while position is zero-based, so the first row gets _index 1 and
        // position 0.
        contentData.put("_index", position + 1);
        tempData.obj.put("position", position);
        // All rows from this delegate are marked with the same list type.
        tempData.obj.put("list_type", "FROM_WAITING_COMMENT");
        ((TemplateView) holder.itemView).bind(tempData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView) {
        // Each holder gets its own TemplateView, and all of them are initialised from the same
        // model.
        TemplateView templateView = new TemplateView(parentView.getContext());
        templateView.init(templateModel);
        templateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(templateView);
    }

}
