/*
 * Adapts TemplateData rows to a RecyclerView. Each created holder owns its own TemplateViewRender
 * and view, and binding looks up the row by position and hands it to that holder.
 */
package com.lorrezo.android.block;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.List;

public final class TemplateDelegate extends DynamicDelegate {
    public TemplateDelegate(TemplateModel model, int position) {
        super(model, position);
    }

    public final Class getVerifiedClass() {
        return TemplateData.class;
    }

    public final void onBindViewHolder(Object modelData, int position, ViewHolder viewHolder) {
        // The cast routes untyped callers to the List overload, so modelData must be a list of
        // TemplateData indexed by adapter position.
        this.onBindViewHolder((List)modelData, position, viewHolder);
    }

    public final void onBindViewHolder(List<TemplateData> modelData, int position, ViewHolder holder) {
        KbdLog.d("TemplateDelegate[" + this.model.getName() + "] onBindViewHolder #" + position);

        TemplateDelegate$TemplateViewHolder vh = (TemplateDelegate$TemplateViewHolder)holder;
        TemplateData data = modelData.get(position);
        if (vh != null && data != null) {
            vh.bindData(data);
        }

    }

    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        // skipAttach is false, so an inflated TemplateView adds the template view into itself.
        TemplateViewRender render = new TemplateViewRender(this.model, false);
        View view = render.createView(parent.getContext());
        // Full parent width (-1, MATCH_PARENT) and wrap-content height (-2).
        view.setLayoutParams(new LayoutParams(-1, -2));
        return new TemplateDelegate$TemplateViewHolder(render, view);
    }
}
