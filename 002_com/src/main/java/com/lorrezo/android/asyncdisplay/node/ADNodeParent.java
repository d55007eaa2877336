package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * What a node may ask of the one that holds it: a node group, or the root of the tree.
 */
public interface ADNodeParent {

    void requestLayout();

    boolean isLayoutRequested();

    void requestTransparentRegion(ADNode child);

    void invalidateChild(ADNode child, Rect dirty);

    ADNodeParent invalidateChildInParent(int[] location, Rect dirty);

    ADNodeParent getParent();

    ADRootNode getRootNode();

    void requestChildFocus(ADNode child, ADNode focused);

    void clearChildFocus(ADNode child);

    void clearFocus();

    ADNode focusSearch(ADNode nodeFocused, int direction);

    void focusableNodeAvailable(ADNode v);

    boolean getChildVisibleRect(ADNode child, Rect r, Point offset);

    void childDrawableStateChanged(ADNode child);

    void requestDisallowInterceptTouchEvent(boolean disallowIntercept);

    boolean requestChildRectangleOnScreen(ADNode child, Rect rectangle, boolean immediate);

    void recomputeNodeAttributes(ADNode child);

    boolean canResolveLayoutDirection();

    boolean isLayoutDirectionResolved();

    int getLayoutDirection();

    boolean canResolveTextAlignment();

    boolean isTextAlignmentResolved();

    int getTextAlignment();

    boolean canResolveTextDirection();

    boolean isTextDirectionResolved();

    int getTextDirection();
}
