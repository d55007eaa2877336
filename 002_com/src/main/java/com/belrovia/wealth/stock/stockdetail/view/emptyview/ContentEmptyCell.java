/*
 * Child cell that shows one empty-line row: onDisplay inflates or reuses its layout and keeps the
 * holder, and onAction shows or hides the empty line for show and hide events addressed to this
 * cell id. It reports one item of one type, and refresh and destroy do nothing.
 */
package com.belrovia.wealth.stock.stockdetail.view.emptyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.transformer.cellinterface.base.BaseChildCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;

public class ContentEmptyCell extends BaseChildCell {

    private ContentEmptyViewHolder holder;

    @Override
    public View onDisplay(View convertView, int itemType) {
        // Reuse depends on the container id; any other recycled view is replaced by a fresh
        // inflation that stores a new holder as its tag.
        if (null != convertView && convertView.getId() == R.id.middleware_child_empty_container) {
            holder = (ContentEmptyViewHolder) convertView.getTag();
        } else {
            holder = new ContentEmptyViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout root's XML layout params are not applied.
            convertView = inflater.inflate(R.layout.sd_child_empty_layout, null);
            holder.view = convertView.findViewById(R.id.empty_line);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public int getChildCellTypeCount() {
        return 1;
    }

    @Override
    public int getChildCellType(int position) {
        return 0;
    }

    /**
     * The holder check means events that arrive before the first onDisplay are dropped, not
     * remembered.
     */
    @Override
    public void onAction(String type, TransformerCellEvent event) {
        // Ignores null events, events addressed to another cell id and events before the first display.
        if (null == event || event.getEventWho() == null || !event.getEventWho().equals(mCellId) || null == holder) {
            return;
        }

        // Visibility is changed directly on the calling thread; any other event type leaves the
        // line untouched.
        switch (event.getEventWhat()) {
            case ACTION_SHOW: {
                holder.view.setVisibility(View.VISIBLE);
                break;
            }
            case ACTION_HIDE: {
                holder.view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getChildCellItemCount() {
        return 1;
    }
}
