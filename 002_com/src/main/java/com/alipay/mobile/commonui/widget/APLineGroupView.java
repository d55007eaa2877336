/*
 * Tags each visible child that implements APLineGroupItemInterface with a position style within
 * its group. Children that share the same id from APLineGroupIdInterface form one group, whatever
 * their order among the other children; children without that interface share id 0. refreshGroups
 * recomputes all styles after every layout pass and whenever an item reports a change through
 * itemChanged.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class APLineGroupView extends APLinearLayout implements APLineGroupItemChanged {

    /**
     * Scratch map from group id to the list of items in that group; it is emptied at the end of
     * each refresh, so it holds nothing between calls.
     */
    private SparseArray groups;

    public APLineGroupView(Context context) {
        super(context);
    }

    public APLineGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refreshGroups() {
        if (groups == null)
            groups = new SparseArray();
        else
            groups.clear();

        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != VISIBLE)
                continue;

            View View = getChildAt(i);

            APLineGroupItemInterface item = null;
            if (View != null && View instanceof APLineGroupItemInterface) {
                item = (APLineGroupItemInterface) View;
            }
            if (item == null) {
                continue;
            }
            // Items that do not implement APLineGroupIdInterface all fall into group 0.
            int groupID = 0;
            if (item instanceof APLineGroupIdInterface) {
                groupID = ((APLineGroupIdInterface) item).getLineGroupId();
            }
            if (groups.get(groupID) == null)
                groups.put(groupID, new ArrayList());

            ((List) groups.get(groupID)).add(item);
        }
        // Groups are styled independently. Example: children A (id 0), B (id 1) and C (id 0) give
        // group 0 = [A, C], styled 17 and 18, and group 1 = [B], styled 16.
        for (int j = 0; j < groups.size(); j++) {
            int k = groups.keyAt(j);
            List localList = (List) groups.get(k);
            setGroupItemStyle(localList);
        }
        groups.clear();
    }

    private void setGroupItemStyle(List paramList) {
        for (int i = 0; i < paramList.size(); i++) {
            APLineGroupItemInterface localItemInterface = (APLineGroupItemInterface) paramList.get(i);
            if (localItemInterface == null)
                continue;
            // A lone item gets 16, the first of several gets 17, the last gets 18 and any between
            // them get 19; a group of four is styled 17, 19, 19, 18.
            if ((i == 0) && (i == paramList.size() - 1)) {
                localItemInterface.setItemPositionStyle(16);
            } else if (i == 0) {
                localItemInterface.setItemPositionStyle(17);
            } else if (i == paramList.size() - 1) {
                localItemInterface.setItemPositionStyle(18);
            } else {
                localItemInterface.setItemPositionStyle(19);
            }
        }
    }

    public void addView(View child) {
        // Index -1 appends the child at the end.
        addView(child, -1);
    }

    public void addView(View child, int index) {
        super.addView(child, index);
    }

    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
    }

    public void addView(View child, int index, LinearLayout.LayoutParams params) {
        super.addView(child, index, params);
    }

    public void addView(View child, LinearLayout.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void itemChanged(View view, APLineGroupItemInterface item) {
        // Only a non-null view triggers a regroup; the item argument is not used.
        if (view != null) {
            refreshGroups();
        }

    }

    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();
        new StringBuilder().append(getId()).append("onFinishInflate");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Regroups on every layout pass, so a child that is shown or hidden is restyled once the
        // next layout runs.
        refreshGroups();
        new StringBuilder().append(getId()).append("onLayout");
    }
}
