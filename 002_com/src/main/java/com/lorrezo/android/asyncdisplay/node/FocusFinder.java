package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/**
 * Finds the node that focus moves to from a focused node in a direction.
 */
public class FocusFinder {
    private static final ThreadLocal<FocusFinder> tlFocusFinder = new ThreadLocal<FocusFinder>() {
        @Override
        protected FocusFinder initialValue() {
            return new FocusFinder();
        }
    };

    private final Rect mFocusedRect = new Rect();
    private final Rect mOtherRect = new Rect();
    private final ArrayList<ADNode> mFocusables = new ArrayList<ADNode>();

    public static FocusFinder getInstance() {
        return tlFocusFinder.get();
    }

    /**
     * Forward and backward follow the tree order; the arrow directions take the nearest node
     * whose bounds lie wholly on that side of the focused one.
     */
    public final ADNode findNextFocus(ADNodeGroup root, ADNode focused, int direction) {
        mFocusables.clear();
        root.addFocusables(mFocusables, direction);
        try {
            if (mFocusables.isEmpty()) {
                return null;
            }
            int index = focused != null ? mFocusables.indexOf(focused) : -1;
            if (direction == View.FOCUS_FORWARD) {
                return mFocusables.get(index + 1 < mFocusables.size() ? index + 1 : 0);
            } else if (direction == View.FOCUS_BACKWARD) {
                return mFocusables.get(index > 0 ? index - 1 : mFocusables.size() - 1);
            }
            if (focused == null) {
                return mFocusables.get(0);
            }
            getBoundsInRoot(root, focused, mFocusedRect);
            ADNode best = null;
            long bestDistance = Long.MAX_VALUE;
            for (ADNode node : mFocusables) {
                if (node == focused) {
                    continue;
                }
                getBoundsInRoot(root, node, mOtherRect);
                if (!isOnSide(mFocusedRect, mOtherRect, direction)) {
                    continue;
                }
                long dx = mOtherRect.centerX() - mFocusedRect.centerX();
                long dy = mOtherRect.centerY() - mFocusedRect.centerY();
                long distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = node;
                }
            }
            return best;
        } finally {
            mFocusables.clear();
        }
    }

    private static boolean isOnSide(Rect source, Rect dest, int direction) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return dest.right <= source.left;
            case View.FOCUS_RIGHT:
                return dest.left >= source.right;
            case View.FOCUS_UP:
                return dest.bottom <= source.top;
            case View.FOCUS_DOWN:
                return dest.top >= source.bottom;
            default:
                return false;
        }
    }

    private static void getBoundsInRoot(ADNodeGroup root, ADNode node, Rect out) {
        node.getDrawingRect(out);
        ADNode current = node;
        while (current != root && current.mParent instanceof ADNode) {
            ADNode parent = (ADNode) current.mParent;
            out.offset(current.mLeft - parent.mScrollX, current.mTop - parent.mScrollY);
            current = parent;
        }
    }
}
