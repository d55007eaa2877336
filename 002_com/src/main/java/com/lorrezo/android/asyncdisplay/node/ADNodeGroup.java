package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A node that holds child nodes: it measures, lays out, draws and passes events to them.
 */
public abstract class ADNodeGroup extends ADNode implements ADNodeParent {

    private final ArrayList<ADNode> mChildren = new ArrayList<ADNode>();
    private ADNode mFocused;
    private ADNode mTouchTarget;
    private boolean mDisallowIntercept;
    private int mDescendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS;

    public ADNodeGroup(Context context) {
        super(context);
    }

    public ADNodeGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADNodeGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- children

    public int getChildCount() {
        return mChildren.size();
    }

    public ADNode getChildAt(int index) {
        if (index < 0 || index >= mChildren.size()) {
            return null;
        }
        return mChildren.get(index);
    }

    public int indexOfChild(ADNode child) {
        return mChildren.indexOf(child);
    }

    public void addView(ADNode child) {
        addView(child, -1);
    }

    public void addView(ADNode child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        addView(child, index, params);
    }

    public void addView(ADNode child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    public void addView(ADNode child, int index, ViewGroup.LayoutParams params) {
        if (child.getParent() != null) {
            throw new IllegalStateException("The specified child already has a parent. "
                    + "You must call removeView() on the child's parent first.");
        }
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        child.mLayoutParams = params;
        if (index < 0) {
            mChildren.add(child);
        } else {
            mChildren.add(index, child);
        }
        child.assignParent(this);
        if (mAttachInfo != null) {
            child.dispatchAttachedToWindow(mAttachInfo, mNodeFlags & VISIBILITY_MASK);
            mAttachInfo.mRecomputePlaceHolders = true;
        }
        if (child.hasFocus()) {
            requestChildFocus(child, child.findFocus());
        }
        requestLayout();
        invalidate(true);
    }

    public void removeView(ADNode child) {
        int index = mChildren.indexOf(child);
        if (index >= 0) {
            removeViewAt(index);
        }
    }

    public void removeViewAt(int index) {
        ADNode child = mChildren.get(index);
        if (child == mFocused) {
            child.unFocus();
            mFocused = null;
        }
        if (child == mTouchTarget) {
            mTouchTarget = null;
        }
        if (child.mAttachInfo != null) {
            child.dispatchDetachedFromWindow();
            if (mAttachInfo != null) {
                mAttachInfo.mRecomputePlaceHolders = true;
            }
        }
        mChildren.remove(index);
        child.assignParent(null);
        requestLayout();
        invalidate(true);
    }

    public void removeAllViews() {
        for (int i = mChildren.size() - 1; i >= 0; i--) {
            removeViewAt(i);
        }
    }

    public ADNode findNodeById(int id) {
        if (id == getId()) {
            return this;
        }
        for (ADNode child : mChildren) {
            ADNode found = child instanceof ADNodeGroup ? ((ADNodeGroup) child).findNodeById(id)
                    : (child.getId() == id ? child : null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.LayoutParams(getContext(), attrs);
    }

    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p;
    }

    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p != null;
    }

    // ---- measure

    protected void measureChild(ADNode child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                mPaddingLeft + mPaddingRight, lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                mPaddingTop + mPaddingBottom, lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    protected void measureChildWithMargins(ADNode child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        int horizontal = mPaddingLeft + mPaddingRight + widthUsed;
        int vertical = mPaddingTop + mPaddingBottom + heightUsed;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            horizontal += mlp.leftMargin + mlp.rightMargin;
            vertical += mlp.topMargin + mlp.bottomMargin;
        }
        child.measure(getChildMeasureSpec(parentWidthMeasureSpec, horizontal, lp.width),
                getChildMeasureSpec(parentHeightMeasureSpec, vertical, lp.height));
    }

    /**
     * The measure spec of a child from its parent's spec, the space used, and the child's
     * requested dimension.
     */
    public static int getChildMeasureSpec(int spec, int padding, int childDimension) {
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);
        int size = Math.max(0, specSize - padding);
        int resultSize = 0;
        int resultMode = 0;
        if (childDimension >= 0) {
            resultSize = childDimension;
            resultMode = MeasureSpec.EXACTLY;
        } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            resultSize = size;
            resultMode = specMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : specMode;
        } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
            resultSize = size;
            resultMode = specMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST;
        }
        return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
    }

    @Override
    protected abstract void onLayout(boolean changed, int l, int t, int r, int b);

    // ---- draw

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final long drawingTime = mAttachInfo != null ? mAttachInfo.mDrawingTime : 0;
        for (int i = 0; i < mChildren.size(); i++) {
            ADNode child = mChildren.get(i);
            if ((child.mNodeFlags & VISIBILITY_MASK) == View.VISIBLE) {
                drawChild(canvas, child, drawingTime);
            }
        }
    }

    protected boolean drawChild(Canvas canvas, ADNode child, long drawingTime) {
        final float alpha = child.getAlpha();
        if (alpha <= 0f) {
            return false;
        }
        final int saveCount = canvas.save();
        canvas.translate(child.mLeft - mScrollX + child.getTranslationX(),
                child.mTop - mScrollY + child.getTranslationY());
        final Matrix matrix = child.getTransformMatrix();
        if (matrix != null) {
            canvas.concat(matrix);
        }
        canvas.clipRect(0, 0, child.getWidth(), child.getHeight());
        if (alpha < 1f) {
            canvas.saveLayerAlpha(0, 0, child.getWidth(), child.getHeight(), (int) (alpha * 255));
        }
        child.draw(canvas);
        canvas.restoreToCount(saveCount);
        return false;
    }

    @Override
    public final void invalidateChild(ADNode child, Rect dirty) {
        final AttachInfo attachInfo = mAttachInfo;
        if (attachInfo == null) {
            return;
        }
        final int[] location = attachInfo.mInvalidateChildLocation;
        location[0] = child.mLeft;
        location[1] = child.mTop;
        ADNodeParent parent = this;
        do {
            parent = parent.invalidateChildInParent(location, dirty);
        } while (parent != null);
    }

    @Override
    public ADNodeParent invalidateChildInParent(int[] location, Rect dirty) {
        if ((mPrivateFlags & PFLAG_DRAWN) == 0) {
            return null;
        }
        dirty.offset(location[0] - mScrollX, location[1] - mScrollY);
        if (!dirty.intersect(0, 0, mRight - mLeft, mBottom - mTop)) {
            dirty.setEmpty();
        }
        mPrivateFlags |= PFLAG_INVALIDATED;
        location[0] = mLeft;
        location[1] = mTop;
        return mParent;
    }

    @Override
    public boolean gatherTransparentRegion(android.graphics.Region region) {
        boolean transparent = super.gatherTransparentRegion(region);
        for (ADNode child : mChildren) {
            if ((child.mNodeFlags & VISIBILITY_MASK) == View.VISIBLE) {
                transparent &= child.gatherTransparentRegion(region);
            }
        }
        return transparent;
    }

    // ---- events

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        mDisallowIntercept = disallowIntercept;
        if (mParent != null) {
            mParent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * A down event picks the topmost visible child under the pointer as the target of the
     * gesture; the rest of the gesture goes to it, with coordinates in its own frame.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchTarget = null;
            mDisallowIntercept = false;
        }
        final boolean intercepted = !mDisallowIntercept && onInterceptTouchEvent(ev);
        if (action == MotionEvent.ACTION_DOWN && !intercepted) {
            final float x = ev.getX() + mScrollX;
            final float y = ev.getY() + mScrollY;
            for (int i = mChildren.size() - 1; i >= 0; i--) {
                final ADNode child = mChildren.get(i);
                if ((child.mNodeFlags & VISIBILITY_MASK) != View.VISIBLE) {
                    continue;
                }
                final float cx = x - child.mLeft - child.getTranslationX();
                final float cy = y - child.mTop - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && dispatchToChild(ev, child)) {
                    mTouchTarget = child;
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        final ADNode target = mTouchTarget;
        if (target == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (intercepted) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            dispatchToChild(cancel, target);
            cancel.recycle();
            mTouchTarget = null;
            return true;
        }
        boolean handled = dispatchToChild(ev, target);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchTarget = null;
        }
        return handled;
    }

    private boolean dispatchToChild(MotionEvent ev, ADNode child) {
        final float offsetX = mScrollX - child.mLeft - child.getTranslationX();
        final float offsetY = mScrollY - child.mTop - child.getTranslationY();
        ev.offsetLocation(offsetX, offsetY);
        boolean handled = child.dispatchTouchEvent(ev);
        ev.offsetLocation(-offsetX, -offsetY);
        return handled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isFocused()) {
            return super.dispatchKeyEvent(event);
        } else if (mFocused != null) {
            return mFocused.dispatchKeyEvent(event);
        }
        return false;
    }

    // ---- focus

    public int getDescendantFocusability() {
        return mDescendantFocusability;
    }

    public void setDescendantFocusability(int focusability) {
        mDescendantFocusability = focusability;
    }

    public ADNode getFocusedChild() {
        return mFocused;
    }

    /**
     * A group is the root of its own focus search only when it says so.
     */
    public boolean isRootNamespace() {
        return false;
    }

    @Override
    public boolean hasFocus() {
        return (mPrivateFlags & PFLAG_FOCUSED) != 0 || mFocused != null;
    }

    @Override
    public ADNode findFocus() {
        if (isFocused()) {
            return this;
        }
        return mFocused != null ? mFocused.findFocus() : null;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        switch (mDescendantFocusability) {
            case ViewGroup.FOCUS_BLOCK_DESCENDANTS:
                return super.requestFocus(direction, previouslyFocusedRect);
            case ViewGroup.FOCUS_BEFORE_DESCENDANTS:
                return super.requestFocus(direction, previouslyFocusedRect)
                        || requestChildrenFocus(direction, previouslyFocusedRect);
            default:
                return requestChildrenFocus(direction, previouslyFocusedRect)
                        || super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    private boolean requestChildrenFocus(int direction, Rect previouslyFocusedRect) {
        final boolean backward = direction == View.FOCUS_BACKWARD || direction == View.FOCUS_UP
                || direction == View.FOCUS_LEFT;
        final int count = mChildren.size();
        for (int i = 0; i < count; i++) {
            ADNode child = mChildren.get(backward ? count - 1 - i : i);
            if ((child.mNodeFlags & VISIBILITY_MASK) == View.VISIBLE
                    && child.requestFocus(direction, previouslyFocusedRect)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestChildFocus(ADNode child, ADNode focused) {
        if (mDescendantFocusability == ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
            return;
        }
        super.unFocus();
        if (mFocused != child) {
            if (mFocused != null) {
                mFocused.unFocus();
            }
            mFocused = child;
        }
        if (mParent != null) {
            mParent.requestChildFocus(this, focused);
        }
    }

    @Override
    public void clearChildFocus(ADNode child) {
        mFocused = null;
        if (mParent != null) {
            mParent.clearChildFocus(this);
        }
    }

    @Override
    public void clearFocus() {
        if (mFocused == null) {
            super.clearFocus();
        } else {
            ADNode focused = mFocused;
            mFocused = null;
            focused.clearFocus();
        }
    }

    @Override
    void unFocus() {
        if (mFocused == null) {
            super.unFocus();
        } else {
            mFocused.unFocus();
            mFocused = null;
        }
    }

    @Override
    public void addFocusables(ArrayList<ADNode> nodes, int direction) {
        if (mDescendantFocusability != ViewGroup.FOCUS_AFTER_DESCENDANTS) {
            super.addFocusables(nodes, direction);
        }
        if (mDescendantFocusability != ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
            for (ADNode child : mChildren) {
                if ((child.mNodeFlags & VISIBILITY_MASK) == View.VISIBLE) {
                    child.addFocusables(nodes, direction);
                }
            }
        }
        if (mDescendantFocusability == ViewGroup.FOCUS_AFTER_DESCENDANTS) {
            super.addFocusables(nodes, direction);
        }
    }

    @Override
    public void focusableNodeAvailable(ADNode v) {
        if (mParent != null && mDescendantFocusability != ViewGroup.FOCUS_BLOCK_DESCENDANTS
                && !(isFocused() && mDescendantFocusability != ViewGroup.FOCUS_AFTER_DESCENDANTS)) {
            mParent.focusableNodeAvailable(v);
        }
    }

    @Override
    public ADNode focusSearch(ADNode focused, int direction) {
        if (isRootNamespace()) {
            return FocusFinder.getInstance().findNextFocus(this, focused, direction);
        } else if (mParent != null) {
            return mParent.focusSearch(focused, direction);
        }
        return null;
    }

    // ---- parent duties

    @Override
    public ADRootNode getRootNode() {
        return mParent != null ? mParent.getRootNode() : null;
    }

    @Override
    public void requestTransparentRegion(ADNode child) {
        if (child != null) {
            child.mPrivateFlags |= PFLAG_REQUEST_TRANSPARENT_REGIONS;
            if (mParent != null) {
                mParent.requestTransparentRegion(this);
            }
        }
    }

    @Override
    public boolean getChildVisibleRect(ADNode child, Rect r, Point offset) {
        r.offset(child.mLeft - mScrollX, child.mTop - mScrollY);
        if (offset != null) {
            offset.x += child.mLeft - mScrollX;
            offset.y += child.mTop - mScrollY;
        }
        if (!r.intersect(0, 0, mRight - mLeft, mBottom - mTop)) {
            return false;
        }
        return mParent == null || mParent.getChildVisibleRect(this, r, offset);
    }

    @Override
    public void childDrawableStateChanged(ADNode child) {
    }

    @Override
    public boolean requestChildRectangleOnScreen(ADNode child, Rect rectangle, boolean immediate) {
        return false;
    }

    @Override
    public void recomputeNodeAttributes(ADNode child) {
        if (mAttachInfo != null && mParent != null) {
            mParent.recomputeNodeAttributes(this);
        }
    }

    @Override
    public boolean canResolveLayoutDirection() {
        return mParent != null && mParent.canResolveLayoutDirection();
    }

    @Override
    public boolean isLayoutDirectionResolved() {
        return mParent != null && mParent.isLayoutDirectionResolved();
    }

    @Override
    public boolean canResolveTextAlignment() {
        return mParent != null && mParent.canResolveTextAlignment();
    }

    @Override
    public boolean isTextAlignmentResolved() {
        return mParent != null && mParent.isTextAlignmentResolved();
    }

    @Override
    public int getTextAlignment() {
        return mParent != null ? mParent.getTextAlignment() : View.TEXT_ALIGNMENT_GRAVITY;
    }

    @Override
    public boolean canResolveTextDirection() {
        return mParent != null && mParent.canResolveTextDirection();
    }

    @Override
    public boolean isTextDirectionResolved() {
        return mParent != null && mParent.isTextDirectionResolved();
    }

    @Override
    public int getTextDirection() {
        return mParent != null ? mParent.getTextDirection() : View.TEXT_DIRECTION_FIRST_STRONG;
    }

    // ---- tree dispatch

    @Override
    void dispatchAttachedToWindow(AttachInfo info, int visibility) {
        super.dispatchAttachedToWindow(info, visibility);
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).dispatchAttachedToWindow(info, visibility | (mNodeFlags & VISIBILITY_MASK));
        }
    }

    @Override
    void dispatchDetachedFromWindow() {
        mTouchTarget = null;
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).dispatchDetachedFromWindow();
        }
        super.dispatchDetachedFromWindow();
    }

    @Override
    void dispatchCollectNodeAttributes(AttachInfo attachInfo, int visibility) {
        if (((visibility | mNodeFlags) & VISIBILITY_MASK) == View.VISIBLE) {
            super.dispatchCollectNodeAttributes(attachInfo, visibility);
            for (int i = 0; i < mChildren.size(); i++) {
                final ADNode child = mChildren.get(i);
                child.dispatchCollectNodeAttributes(attachInfo, visibility | (child.mNodeFlags & VISIBILITY_MASK));
            }
        }
    }

    @Override
    int dispatchCollectPlaceHolders(AttachInfo attachInfo, int boundIdx, int visibility, int idx) {
        boundIdx = super.dispatchCollectPlaceHolders(attachInfo, boundIdx, visibility, idx);
        if (((visibility | mNodeFlags) & VISIBILITY_MASK) == View.VISIBLE) {
            for (int i = 0; i < mChildren.size(); i++) {
                boundIdx = mChildren.get(i).dispatchCollectPlaceHolders(attachInfo, boundIdx,
                        visibility | (mNodeFlags & VISIBILITY_MASK), i);
            }
        }
        return boundIdx;
    }

    @Override
    void dispatchScreenStateChanged(int screenState) {
        super.dispatchScreenStateChanged(screenState);
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).dispatchScreenStateChanged(screenState);
        }
    }

    @Override
    void dispatchConfigurationChanged(android.content.res.Configuration newConfig) {
        super.dispatchConfigurationChanged(newConfig);
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).dispatchConfigurationChanged(newConfig);
        }
    }

    @Override
    void debug(int depth) {
        super.debug(depth);
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).debug(depth + 1);
        }
    }
}
