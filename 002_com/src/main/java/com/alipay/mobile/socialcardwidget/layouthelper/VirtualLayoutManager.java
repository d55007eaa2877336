package com.alipay.mobile.socialcardwidget.layouthelper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical layout manager whose items are grouped into the ranges of layout helpers, one per
 * card. The helpers take consecutive ranges in list order, starting at position 0; every helper
 * kind the project registers lays its cells out linearly.
 */
public class VirtualLayoutManager extends LinearLayoutManager {
    private List<LayoutHelper> layoutHelpers = new ArrayList<LayoutHelper>();

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /**
     * Replaces the helpers. Unless force is set, a null helper or a negative item count is refused
     * with IllegalArgumentException and the old helpers stay.
     */
    public void setLayoutHelpers(List<LayoutHelper> helpers, boolean force) {
        List<LayoutHelper> newHelpers = new ArrayList<LayoutHelper>();
        if (helpers != null) {
            for (LayoutHelper helper : helpers) {
                if (helper == null || helper.getItemCount() < 0) {
                    if (!force) {
                        throw new IllegalArgumentException("invalid layout helper: " + helper);
                    }
                    continue;
                }
                newHelpers.add(helper);
            }
        }
        this.layoutHelpers = newHelpers;
        requestLayout();
    }

    /**
     * The helpers in range order; the list cannot be changed, callers copy it.
     */
    public List<LayoutHelper> getLayoutHelpers() {
        return Collections.unmodifiableList(layoutHelpers);
    }
}
