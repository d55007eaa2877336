/*
 * Handles drag events on the grid so that an app can be reordered within its own group. The start
 * and end of a drag switch the dragged holder between the DRAGGED and EDIT view states. While the
 * drag moves over another app of the same group, the item is moved in the adapter's ItemGroup.
 * That move is then announced through a posted NotifyItemMovedTask, which receives this listener.
 * The animating flag blocks further moves while it is set.
 */
package com.alipay.android.phone.home.appgroup;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class ItemDragListener implements View.OnDragListener {
    /**
     * Set to true right before each move. While it is true, no new move starts.
     */
    boolean animating = false;

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // The local state is the ItemDragInfo supplied when the drag began, and it may be null,
        // which every branch checks.
        ItemDragInfo dragInfo = (ItemDragInfo) event.getLocalState();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                if (dragInfo != null && dragInfo.holder != null) {
                    dragInfo.holder.onViewStateChanged(ViewState.DRAGGED);
                    return true;
                } else {
                    return true;
                }
            case DragEvent.ACTION_DRAG_LOCATION:
                RecyclerView recyclerView = (RecyclerView) view;
                // Moves wait until running item animations finish, so the child found under the
                // finger reflects settled positions.
                if (!recyclerView.getItemAnimator().isRunning()) {
                    View child = recyclerView.findChildViewUnder(
                            event.getX(), event.getY());
                    if (child != null && dragInfo != null && dragInfo.holder != null) {
                        ItemDragInfo dragItemInfo = (ItemDragInfo) event.getLocalState();
                        ItemInfo draggingItem = dragItemInfo.holder.itemInfo;
                        // Only kind 1 entries (built with an app) can be moved, and only onto
                        // another kind 1 entry of the same group; other entries are ignored.
                        if (draggingItem.kind == 1) {
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                            if (holder instanceof AppGroupViewHolder) {
                                ItemInfo curItem = ((AppGroupViewHolder) holder).itemInfo;
                                if (curItem.kind == 1) {
                                    if (TextUtils.equals(draggingItem.groupId, curItem.groupId)) {
                                        HomeAppGroupAdapter adapter = (HomeAppGroupAdapter) recyclerView.getAdapter();
                                        String curId = draggingItem.appId;
                                        String curGroupId = draggingItem.groupId;
                                        //拖动的app所在位置
                                        int curPosition = adapter.itemGroup.findItemIndex(curGroupId, curId);
                                        if (curPosition != -1) {
                                            //当前触碰的app所在位置
                                            int newPosition = holder.getAdapterPosition();
                                            // Requiring newPosition > 0 excludes position 0, which
                                            // is the home group's header, and -1, which means no
                                            // adapter position.
                                            if (!animating
                                                    && newPosition > 0
                                                    && curPosition != newPosition) {
                                                LoggerFactory.getTraceLogger().debug("ItemDragManager", "animate from " + curPosition + " to " + newPosition);
                                                animating = true;
                                                LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter", "move from " + curPosition + " to " + newPosition);
                                                // The item is removed and then added at newPosition.
                                                // Moving from 2 to 5 removes index 2, shifting later
                                                // entries left, then inserts at 5, so the item ends
                                                // at 5. These plain list calls skip the group
                                                // listener, so the notification comes from the
                                                // posted task.
                                                ItemInfo movedItem = adapter.itemGroup.remove(curPosition);
                                                adapter.itemGroup.add(newPosition, movedItem);
                                                recyclerView.post(new NotifyItemMovedTask(this, adapter, curPosition, newPosition));
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every branch returns true, so the view keeps receiving the rest of the drag's
                // events.
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                if (dragInfo != null && dragInfo.holder != null) {
                    dragInfo.holder.onViewStateChanged(ViewState.EDIT);
                    return true;
                } else {
                    return true;
                }
            default:
                return true;
        }
    }
}
