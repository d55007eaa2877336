/*
 * Provides a one-row empty child cell whose divider line can be hidden or shown through dispatcher
 * events addressed to its cell id. onDisplay inflates a new view or reuses a recycled one and
 * keeps its ViewHolder in holder, and onAction then changes visibility directly on that held view.
 */
package com.belrovia.wealth.transformer.cellinterface.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import com.belrovia.wealth.transformer.R;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;

public class ContentEmptyCell extends BaseChildCell {

    static class ViewHolder {
        View emptyLine;
    }

    private ViewHolder holder;

    public ContentEmptyCell() {
    }

    @Override
    public int getChildCellItemCount() {
        // Always exactly one row, so the itemPosition passed to onDisplay is not used.
        return 1;
    }

    @Override
    public void onAction(String cellId, TransformerCellEvent event) {
        // Only events whose target equals mCellId are handled. Null events, null targets and
        // events before the first display are ignored.
        if (event == null || event.getEventWho() == null || !event.getEventWho().equals(mCellId) || holder == null) {
            return;
        }
        TransformerCellEvent.Action action = event.getEventWhat();
        // Actions other than hide and show leave the line unchanged.
        switch (action) {
            case ACTION_HIDE:
                holder.emptyLine.setVisibility(View.GONE);
                break;
            case ACTION_SHOW:
                holder.emptyLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public View onDisplay(View convertView, int itemPosition) {
        // A recycled view is reused only when its id matches this cell's empty container id, and
        // its tag then holds the ViewHolder stored when it was first inflated.
        if (convertView != null && convertView.getId() == R.id.middleware_child_empty_container) {
            holder = (ViewHolder)convertView.getTag();
        } else {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                // Without an inflater, a bare Space is returned, holder keeps a null emptyLine,
                // and no tag is set.
                convertView = new Space(mContext);
                return convertView;
            }
            convertView = inflater.inflate(R.layout.middleware_child_empty_layout, null);
            // The holder caches the line view so later events can toggle it without another
            // lookup.
            holder.emptyLine = convertView.findViewById(R.id.empty_line);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public void onRefresh() {

    }
}
