/*
 * Group cell that shows a spacer line of fixed height whose visibility follows show and hide
 * events. onAction stores the wanted visibility and, once a holder exists and its view differs,
 * posts a show or hide task to the front of the main-thread queue; onDisplay reapplies height and
 * stored visibility to every displayed view. Data, sticky view and popup methods are stubs.
 */
package com.belrovia.wealth.stock.stockdetail.view.emptyview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.transformer.cellinterface.base.BaseGroupCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;

import java.util.List;

public class GroupEmptyCell extends BaseGroupCell {

    private int height;
    /**
     * Starts at 0, which equals View.VISIBLE, so the line shows until a hide event arrives.
     */
    private int visibility;
    /**
     * Main-looper handler created on the first event that needs a post, then reused.
     */
    private Handler handler;
    /**
     * Package-private so the show and hide tasks can reach the view; null until the first
     * onDisplay.
     */
    GroupEmptyViewHolder holder;

    /**
     * Stored as the pixel value written straight into LayoutParams.height.
     */
    public GroupEmptyCell(int height) {
        this.height = height;
    }

    @Override
    public List getGroupCellData() {
        return null;
    }

    @Override
    public void setGroupCellData(List dataList) {
    }

    @Override
    public View getStickyView() {
        return null;
    }

    @Override
    public void hidePopupView() {

    }

    @Override
    public void initPopupView(View popupView) {

    }

    @Override
    public void popupView() {

    }

    @Override
    public void setEventDispatcher(TransformerCellEventDispatcher eventDispatcher) {
        this.mTransformerCellEventDispatcher = eventDispatcher;

    }

    @Override
    public void setGroupPosition(int position) {

    }

    @Override
    public View onDisplay(View convertView) {
        if (null != convertView && convertView.getId() == R.id.middleware_group_empty_container) {
            holder = (GroupEmptyViewHolder) convertView.getTag();
        } else {
            holder = new GroupEmptyViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                convertView = new Space(mContext);
            } else {
                convertView = inflater.inflate(R.layout.sd_group_empty_layout, null);
                holder.view = convertView.findViewById(R.id.empty_line);
                convertView.setTag(holder);
            }
        }
        // The cast expects the empty line's parent to be a LinearLayout; reapplying height and
        // visibility makes a recycled view match this cell.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.view.getLayoutParams();

        params.height = height;

        holder.view.setLayoutParams(params);
        holder.view.setVisibility(visibility);
        return convertView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onAction(String type, TransformerCellEvent event) {
        if (null == event || event.getEventWho() == null || !event.getEventWho().equals(mCellId)) {
            return;
        }

        // The field is set even before the first display, so a later onDisplay still applies it; a
        // task is posted only when the current view disagrees.
        switch (event.getEventWhat()) {
            case ACTION_SHOW:
                visibility = View.VISIBLE;
                if (null != holder) {
                    if (holder.view.getVisibility() != View.VISIBLE) {
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        // postAtFrontOfQueue runs the change ahead of messages already queued on
                        // the main thread.
                        handler.postAtFrontOfQueue(new GroupEmptyShowTask(this));
                    }
                }
                break;
            case ACTION_HIDE:
                visibility = View.GONE;
                if (null != holder) {
                    if (holder.view.getVisibility() != View.GONE) {
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        handler.postAtFrontOfQueue(new GroupEmptyHideTask(this));
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {

    }
}
