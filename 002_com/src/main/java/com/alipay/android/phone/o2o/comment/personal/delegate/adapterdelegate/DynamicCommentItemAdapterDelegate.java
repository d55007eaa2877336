/*
 * Renders each JSONObject row of a list through a TemplateView that is built from one shared
 * TemplateModel. onCreateViewHolder makes and inits the view once per holder. onBindViewHolder
 * adds position, source, list size and list-type keys to the row's own JSONObject before binding
 * it, so the template sees these fields alongside the row data.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.model.SimpleViewHolder;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * 用户评论动态化
 */
public class DynamicCommentItemAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Template used to init every view this delegate creates; it is set once in the constructor.
     */
    private TemplateModel templateModel;

    public DynamicCommentItemAdapterDelegate(int areaId, TemplateModel templateModel) {
        super(areaId);
        this.templateModel = templateModel;
    }

    @Override
    public boolean isForViewType(List items, int position) {
        // Any JSONObject row matches, whatever keys it holds.
        return items.get(position) instanceof JSONObject;
    }

    @Override
    public void onBindViewHolder(List items, int position, @NonNull final RecyclerView.ViewHolder holder) {
        JSONObject data = (JSONObject) items.get(position);
        // These keys are written into the list's own object, so they stay on it after binding and
        // are overwritten on each later bind, e.g. a row moved from position 3 to 5 gets _position
        // 5 on its next bind.
        data.put("_position", position);
        data.put("_from", "myCommentDetailList");
        data.put("size", items.size());
        data.put("size", items.size());
        data.put("list_type", "person_comments");

        if (data != null && data.containsKey("itemInfo") && data.getJSONObject("itemInfo") != null) {
            JSONObject item = data.getJSONObject("itemInfo");
            // Copies itemName into title for the template; a missing itemName puts null under
            // title.
            item.put("title", item.getString("itemName"));
        }
        ((TemplateView) holder.itemView).bind(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView) {
        TemplateView templateView = new TemplateView(parentView.getContext());
        templateView.init(templateModel);
        templateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(templateView);
    }

}
