/*
 * Vertical header container that draws a divider between its children and can hide or show all of
 * them at once, or find a marked child by its tag. When it has no children, both hide and show
 * collapse the whole layout instead; neither sets the layout itself back to visible, so
 * showChildren only affects the children.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.R;

public class SelectHeaderLayout extends APLinearLayout {
    public SelectHeaderLayout(Context context) {
        super(context);
        init();
    }

    public SelectHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Children stack vertically with a divider only
     * between them.
     */
    private void init() {
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(R.drawable.select_header_divider));
        setOrientation(LinearLayout.VERTICAL);
    }

    public final void hideChildren() {
        int count = getChildCount();
        // An empty header is removed from layout entirely rather than left as blank space.
        if (count <= 0) {
            setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    public final void showChildren() {
        int count = getChildCount();
        if (count <= 0) {
            setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first child whose tag is the Integer 1, or null.
     */
    public final View findTaggedChild() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child;
            int tag;
            try {
                child = getChildAt(i);
                Object aTag = child.getTag();
                if (aTag == null) {
                    continue;
                }
                // A non-Integer tag throws ClassCastException here; it is logged and that child
                // skipped, so one bad tag does not stop the search.
                tag = ((Integer) aTag).intValue();
            } catch (Exception e) {
                SocialLogger.error("select", e);
                continue;
            }
            if (tag == 1) {
                return child;
            }
        }
        return null;
    }
}
