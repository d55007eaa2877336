/*
 * Provides a group-level spacer whose height is a margin fixed at construction, shown or hidden in
 * response to dispatcher events. onDisplay inflates or reuses the view, applies the height and
 * then applies the last requested visibility kept in mVisible, so a hide or show survives
 * recycling. Hide and show requests post the view change to the main thread at the front of its
 * queue and update mVisible at once. The data, position and popup methods do nothing, and the
 * sticky view is null.
 */
package com.belrovia.wealth.transformer.cellinterface.empty;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.belrovia.wealth.transformer.R;
import com.belrovia.wealth.transformer.cellinterface.base.BaseGroupCell;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEvent;

import java.util.List;

public class GroupEmptyCell extends BaseGroupCell {
    static class ViewHolder {
        View emptyLine;
    }

    /**
     * Spacer height in pixels, written straight into the layout params height on each display.
     */
    private final int mMargin;
    /**
     * Last requested visibility; it starts at 0, which equals View.VISIBLE, so a new cell is shown
     * until it is hidden.
     */
    private int mVisible;
    /**
     * Main-thread handler, created lazily on the first hide or show that has work to do.
     */
    private Handler mHandler;
    /**
     * Set by onDisplay; hide and show do nothing while it is still null.
     */
    ViewHolder holder;

    public GroupEmptyCell(int mMargin) {
        this.mMargin = mMargin;
    }

    @Override
    public List getGroupCellData() {
        return null;
    }

    @Override
    public void setGroupPosition(int mGroupPosition) {

    }

    @Override
    public void setGroupCellData(List mGroupCellData) {

    }

    @Override
    public void popupView() {

    }

    @Override
    public void hidePopupView() {

    }

    @Override
    public void initPopupView(View popupView) {

    }

    @Override
    public void onAction(String cellId, TransformerCellEvent event) {
        // Events that arrive before the first display are not rejected here, because both handlers
        // check holder themselves.
        if (event == null || event.getEventWho() == null || !event.getEventWho().equals(mCellId)) {
            return;
        }
        TransformerCellEvent.Action action = event.getEventWhat();
        switch (action) {
            case ACTION_HIDE:
                hideHandler();
                break;
            case ACTION_SHOW:
                showHandler();
                break;
        }
    }

    private void hideHandler() {
        // Posts only when the recorded state or the actual view is not yet GONE, so a repeated
        // hide with both already GONE is skipped.
        if (holder != null && (mVisible != View.GONE || holder.emptyLine.getVisibility() != View.GONE)) {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            // The runnable reads holder when it runs, not when it is posted, so it acts on
            // whichever view is held at that moment.
            mHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    holder.emptyLine.setVisibility(View.GONE);
                }
            });
            // Recorded at once so a display that happens before the runnable runs still applies
            // GONE.
            mVisible = View.GONE;
        }
    }

    private void showHandler() {
        // keep the first cell's top margin hidden when the dispatcher disables it
        if (mTransformerCellEventDispatcher != null && mTransformerCellEventDispatcher.getCellRealPosition(mCellId) == 0
                && mTransformerCellEventDispatcher.isDisableFirstCellTopMargin()) {
            // In this case neither the view nor mVisible changes, so a spacer that is already
            // hidden stays hidden.
            return;
        }
        if (holder != null && (mVisible != View.VISIBLE || holder.emptyLine.getVisibility() != View.VISIBLE)) {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    holder.emptyLine.setVisibility(View.VISIBLE);
                }
            });
            mVisible = View.VISIBLE;
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public View onDisplay(View convertView) {
        if (convertView != null && convertView.getId() == R.id.middleware_group_empty_container) {
            holder = (ViewHolder)convertView.getTag();
        } else {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                convertView = new Space(mContext);
                return convertView;
            }
            convertView = inflater.inflate(R.layout.middleware_group_empty_layout, null);
            holder.emptyLine = convertView.findViewById(R.id.empty_line);
            convertView.setTag(holder);
        }
        // The spacer's params must be LinearLayout.LayoutParams for this cast, and the height is
        // reapplied on every display, including for reused views.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.emptyLine.getLayoutParams();
        lp.height = mMargin;
        holder.emptyLine.setLayoutParams(lp);
        // Makes a new or recycled view match the last hide or show request.
        holder.emptyLine.setVisibility(mVisible);
        return convertView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public View getStickyView() {
        return null;
    }
}
