/*
 * Keeps the TemplateViewRender made with the row view and binds rows to it, passing node info when
 * present and the business JSON otherwise.
 */
package com.lorrezo.android.block;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

public class TemplateDelegate$TemplateViewHolder extends ViewHolder {
    TemplateViewRender render;

    public TemplateDelegate$TemplateViewHolder(TemplateViewRender itemView, View view) {
        super(view);
        this.render = itemView;
    }

    public void bindData(TemplateData data) {
        if (data.nodeInfo != null) {
            this.render.bind(data.nodeInfo);
        } else {
            this.render.bind(data.bizData);
        }

    }
}
