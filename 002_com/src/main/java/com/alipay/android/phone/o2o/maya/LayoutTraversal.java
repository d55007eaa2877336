/*
 * Walks a view tree depth-first in child order, handing each view to a Processor whose boolean
 * answer decides whether that view's own children are visited. With the visibility filter on,
 * which the one-argument build selects, only VISIBLE children are processed, and a skipped view's
 * whole subtree is skipped.
 */
package com.alipay.android.phone.o2o.maya;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 布局遍历
 */
public class LayoutTraversal {

    private LayoutTraversal$Processor mProcessor;
    private boolean mVisible = false;

    private LayoutTraversal(LayoutTraversal$Processor processor, boolean isVisible) {
        mProcessor = processor;
        mVisible = isVisible;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static LayoutTraversal build(LayoutTraversal$Processor processor) {
        return build(processor, true);
    }

    public static LayoutTraversal build(LayoutTraversal$Processor processor, boolean isVisible) {
        return new LayoutTraversal(processor, isVisible);
    }

    /**
     * The group passed in is never given to the processor; only its descendants are. Recursion
     * goes as deep as the tree.
     */
    public void traverse(ViewGroup group) {
        int childCount = group.getChildCount();
        View child = null;
        for (int i = 0; i < childCount; i++) {
            child = group.getChildAt(i);

            if (mVisible == false || child.getVisibility() == View.VISIBLE) {
                boolean needProcessChildren = mProcessor.process(child);

                if (needProcessChildren) {
                    if (child instanceof ViewGroup) {
                        traverse((ViewGroup) child);
                    }
                }
            }
        }

    }

}
