/*
 * Adapts a TransformerExpandableDispatcher to Android's ExpandableListView. Counts, view types,
 * and group and child views all come from the dispatcher, while the adapter supplies no data
 * objects and only fixed ids. The constructor creates the dispatcher and subscribes to its tab
 * changes so they trigger notifyDataSetChanged. Every TransformerAdapter call, from lifecycle to
 * popups and configuration, is forwarded to the same dispatcher.
 */
package com.belrovia.wealth.transformer.core.TransformerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerDispatcher.TransformerExpandableDispatcher;
import com.belrovia.wealth.transformer.core.TransformerDispatcher.TransformerExpandableDispatcher.DispatcherListener;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerCellFactory;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerJobManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

/**
 * ExpandableListView的Adapter，负责TransformerExpandableDispatcher和外部的联系,创建TransformerExpandableDispatcher
 *
 */
public class TransformerExpandableListAdapter extends BaseExpandableListAdapter implements TransformerAdapter{
    /**
     * Created once in the constructor and shared by every forwarding method.
     */
    private final TransformerExpandableDispatcher mTransformerDispatcher;

    public TransformerExpandableListAdapter(Context context, TransformerTagIdentity tagIdentity,
            TransformerCellFactory cellFactory) {
        mTransformerDispatcher = new TransformerExpandableDispatcher(context, tagIdentity, cellFactory);
        // Lets tab changes on the dispatcher side re-render the list through notifyDataSetChange.
        mTransformerDispatcher.setTabChangeNotifyListener(new TransformerExpandableDispatcher.TabChangeNotifyListener() {
            @Override
            public void notifyChange() {
                notifyDataSetChange();
            }
        });
    }

    @Override
    public void clearCells() {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.clearCells();
        }
    }

    @Override
    public void doExposure(int firstVisibleItem, int visibleItemCount, boolean isScrolling) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.doExposure(firstVisibleItem, visibleItemCount, isScrolling);
        }
    }

    /**
     * No data objects exist, because views come straight from the dispatcher; getChild and
     * getGroup always give null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Every child reports id 0, and getCombinedChildId passes that 0 on unchanged.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Child view types come from the dispatcher, so a convertView is only reused between children
     * of the same type.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return mTransformerDispatcher != null ? mTransformerDispatcher.getChildType(groupPosition, childPosition) : 0;
    }

    @Override
    public int getChildTypeCount() {
        return mTransformerDispatcher != null ? mTransformerDispatcher.getChildTypeCount() : 0;
    }

    /**
     * The single-argument TransformerAdapter version returns null here; the list draws children
     * through the five-argument override below.
     */
    @Override
    public View getChildView(int groupPosition) {
        return null;
    }

    /**
     * convertView is handed on for reuse; isLastChild and parent are not used.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return mTransformerDispatcher != null ? mTransformerDispatcher.getDisplayChildView(groupPosition, childPosition, convertView) : null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mTransformerDispatcher != null ? mTransformerDispatcher.getChildrenCount(groupPosition) : 0;
    }

    /**
     * Ids are returned unchanged rather than combined, so a group and a child can report the same
     * id.
     */
    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return childId;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return groupId;
    }

    /**
     * Same value as getGroupCount.
     */
    @Override
    public int getDisplayGroupCount() {
        return mTransformerDispatcher != null ? mTransformerDispatcher.getGroupCount() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return mTransformerDispatcher != null ? mTransformerDispatcher.getGroupCount() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Each group gets its own view type equal to its position, so a recycled group view is only
     * offered back to the same position. Example: 4 groups give types 0 to 3, and
     * getGroupTypeCount returns 4, keeping every type below the count as Android requires.
     */
    @Override
    public int getGroupType(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupTypeCount() {
        return getGroupCount();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return mTransformerDispatcher != null ? mTransformerDispatcher.getDisplayGroupView(groupPosition, convertView) : null;
    }

    @Override
    public View getStickyView(int firstVisibleItem) {
        return mTransformerDispatcher != null ? mTransformerDispatcher.getStickyView(firstVisibleItem) : null;
    }

    /**
     * Ids are not stable: group ids follow positions and every child id is 0.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void hidePopupView(String advertId) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.hidePopupView(advertId);
        }
    }

    @Override
    public void initPopupView(String advertId, View view) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.initPopupView(advertId, view);
        }
    }

    @Override
    public void initTemplateLayout(boolean isAddListener) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.initTemplateLayout(isAddListener);
        }
    }

    /**
     * Children cannot be selected through the list's click handling.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Named differently from Android's notifyDataSetChanged and calls the base class version
     * directly, so views are rebuilt through the dispatcher.
     */
    @Override
    public void notifyDataSetChange() {
        super.notifyDataSetChanged();
    }

    /**
     * These lifecycle calls reach the dispatcher in the order the host makes them; the adapter
     * keeps no state of its own.
     */
    @Override
    public void onDestroy() {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.onPause();
        }
    }

    /**
     * firstVisibleItem is passed through untouched for the dispatcher to use on resume.
     */
    @Override
    public void onResume(int firstVisibleItem) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.onResume(firstVisibleItem);
        }
    }

    @Override
    public void onStop() {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.onStop();
        }
    }

    @Override
    public void onThemeChanged(int theme) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.onThemeChanged(theme);
        }
    }

    @Override
    public void refreshAll() {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.refreshAll();
        }
    }

    /**
     * These configuration setters store nothing here; the config, managers, render model and
     * listener live only in the dispatcher.
     */
    @Override
    public void setConfigInfo(TransformerConfigInfo info) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setConfigInfo(info);
        }
    }

    @Override
    public void setJobManager(TransformerJobManager manager) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setJobManager(manager);
        }
    }

    @Override
    public void setRefreshManager(TransformerRefreshManager refreshManager) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setRefreshManager(refreshManager);
        }
    }

    @Override
    public void setRenderModel(TransformerTemplateToRenderModel model) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setRenderModel(model);
        }
    }

    /**
     * scrollState is forwarded as given; the adapter does not interpret it.
     */
    @Override
    public void setScrollState(int scrollState) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setScrollState(scrollState);
        }
    }

    @Override
    public void setTemplateDispatcherListener(DispatcherListener dispatcherListener) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.setTemplateDispatcherListener(dispatcherListener);
        }
    }

    /**
     * The popup methods name their parameter advertId but pass on the same cell id the interface
     * takes.
     */
    @Override
    public void showPopupView(String advertId) {
        if (mTransformerDispatcher != null) {
            mTransformerDispatcher.showPopupView(advertId);
        }
    }

}
