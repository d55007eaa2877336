/*
 * Root frame node that connects an AsyncView to an ADNodeRootImpl. It passes child measurement,
 * data binding, layout and placeholder updates to the AsyncView. It turns view, window and screen
 * visibility changes into stop or resume calls plus traversal scheduling on the root impl. Measure
 * specs are kept in the root impl's AttachInfo, and a layout is requested only when they change or
 * a caller forces one. When a child measurement cannot finish yet, a waiting flag stays set until
 * onChildViewMeasured clears it and schedules another traversal.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.lorrezo.android.asyncdisplay.util.LG;

import java.util.ArrayList;
import java.util.List;

class ADRootNode extends ADFrameLayout {
    private static final String TAG = "ADRootNode";
    private static final boolean DEBUG = false;

    private Object mDataId;
    private AsyncView mAsyncView;
    /**
     * Raw list of ADProxyNode entries. It stays null until the first proxyNodeAdded, and draw
     * skips proxy reporting while it is null or empty.
     */
    private List mProxyNodes;
    private ADNodeRootImpl mNodeRootImpl;
    /**
     * Set when measureView reports an unfinished measurement. Cleared by onChildViewMeasured or by
     * detaching from the window.
     */
    private boolean mWaitingMeasureChildView;
    /**
     * Reused output buffer for getLocationInSurface in draw, so no array is allocated per proxy on
     * each frame.
     */
    private final int[] mTmpLocation = new int[2];
    /**
     * Last seen visibilities, both starting at 0 (visible). A first call of
     * onViewVisibilityChanged(0, 0) therefore returns early without scheduling anything.
     */
    private int mViewVisibility;
    private int mWindowVisibility;

    ADRootNode(Context context, AsyncView asyncView, ADNodeRootImpl nodeRootImpl) {
        super(context);
        mAsyncView = asyncView;
        mNodeRootImpl = nodeRootImpl;
        // The AsyncView is told about this node before the constructor returns, while mDataId and
        // mProxyNodes are still null.
        mAsyncView._onRootNodeCreated(this);
    }

    @Override
    public ADNodeRootImpl getNodeRootImpl() {
        return mNodeRootImpl;
    }

    void onChildViewMeasured() {
        mWaitingMeasureChildView = false;
        // Scheduling a traversal lets the pending measurement be retried now that the child is
        // measured.
        mNodeRootImpl.scheduleTraversals();
    }

    boolean waitingChildViewMeasure() {
        return mWaitingMeasureChildView;
    }

    void setDataId(Object dataId) {
        mDataId = dataId;
    }

    Object getDataId() {
        return mDataId;
    }

    void onViewVisibilityChanged(int visibility, int windowVisibility) {
        // A repeated pair is ignored, so duplicate notifications do not stop, resume or
        // reschedule.
        if (mViewVisibility == visibility && mWindowVisibility == windowVisibility) {
            return;
        }
        mViewVisibility = visibility;
        mWindowVisibility = windowVisibility;
        // 0 means visible
        if (mViewVisibility != 0 || mWindowVisibility != 0) {
            mNodeRootImpl.setStopped(true);
        } else {
            mNodeRootImpl.setStopped(false);
        }
        mNodeRootImpl.scheduleTraversals();
    }

    boolean viewVisible() {
        if (mViewVisibility == 0 && mWindowVisibility == 0) {
            return true;
        } else {
            return false;
        }
    }

    boolean measureView(View child, int widthMeasureSpec, int heightMeasureSpec, Rect tempRect) {
        // The AsyncView may not be able to finish yet. A false result marks this root as waiting,
        // which callers can check through waitingChildViewMeasure.
        boolean measureDone = mAsyncView._measureChildView(child, widthMeasureSpec,
                heightMeasureSpec, tempRect);
        if (!measureDone) {
            mWaitingMeasureChildView = true;
        }
        return measureDone;
    }

    boolean onBindData() {
        return mAsyncView._onBindData();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached root should not stay blocked waiting for a child measurement.
        mWaitingMeasureChildView = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The AsyncView receives the size taken from the bounds before the children are laid out
        // by super. For example, left 10 and right 110 give a width of 100.
        mAsyncView._onRootNodeLayout(right - left, bottom - top,
                mAttachInfo.widthMeasureSpec, mAttachInfo.heightMeasureSpec, mDataId);

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Proxy views are reported only to a ViewInfoHolder canvas. An ordinary canvas gets just
        // the normal drawing.
        if (mProxyNodes != null && !mProxyNodes.isEmpty()
                && canvas instanceof ViewInfoSurface.ViewInfoHolder) {
            final ViewInfoSurface.ViewInfoHolder holder = (ViewInfoSurface.ViewInfoHolder) canvas;
            View view;
            for (Object child : mProxyNodes) {
                final ADProxyNode proxyNode = (ADProxyNode) child;
                if (proxyNode.isVisibleToUser()) {
                    proxyNode.getLocationInSurface(mTmpLocation);
                    view = proxyNode.getView();
                    // Bounds are in surface coordinates. A proxy at (20, 30) with size 50x40 is
                    // reported as (20, 30, 70, 70).
                    holder.addViewInfo(view, true,
                            mTmpLocation[0], mTmpLocation[1],
                            mTmpLocation[0] + proxyNode.getWidth(),
                            mTmpLocation[1] + proxyNode.getHeight());
                } else {
                    view = proxyNode.getView();
                    // Proxies that are not visible are still reported, with the visible flag false
                    // and an empty rect.
                    holder.addViewInfo(view, false, 0, 0, 0, 0);
                }
            }
        }
    }

    void onPlaceHoldersUpdated() {
        ArrayList<PlaceHolderInfo> placeHolderInfos = null;

        // The AsyncView gets its own cloned list, or null when there are no placeholders. A
        // placeholder whose clone fails is logged and left out.
        if (mAttachInfo.placeHolderInfos != null && !mAttachInfo.placeHolderInfos.isEmpty()) {
            placeHolderInfos = new ArrayList<>(mAttachInfo.placeHolderInfos.size());
            for (PlaceHolderInfo info : mAttachInfo.placeHolderInfos) {
                try {
                    placeHolderInfos.add(info.clone());
                } catch (CloneNotSupportedException e) {
                    LG.e(TAG, "CloneNotSupportedException", e);
                }
            }
        }

        mAsyncView._updatePlaceHolders(placeHolderInfos);
    }

    void requestLayout(int widthMeasureSpec, int heightMeasureSpec) {
        requestLayout(widthMeasureSpec, heightMeasureSpec, false);
    }

    void requestLayout(int widthMeasureSpec, int heightMeasureSpec, boolean force) {
        AttachInfo attachInfo = mNodeRootImpl.mAttachInfo;
        // Identical specs with force false do nothing, so repeated calls do not trigger extra
        // layouts.
        if (attachInfo.widthMeasureSpec != widthMeasureSpec ||
                attachInfo.heightMeasureSpec != heightMeasureSpec || force) {
            attachInfo.widthMeasureSpec = widthMeasureSpec;
            attachInfo.heightMeasureSpec = heightMeasureSpec;

            requestLayout();
        }
    }

    void proxyNodeAdded(ADProxyNode node) {
        // The list is created lazily. Adding the same node twice stores it twice, and remove drops
        // one entry at a time.
        if (mProxyNodes == null) {
            mProxyNodes = new ArrayList();
        }
        mProxyNodes.add(node);
    }

    void proxyNodeRemoved(ADProxyNode node) {
        if (mProxyNodes != null) {
            mProxyNodes.remove(node);
        }
    }

    @Override
    public String toString() {
        return "ADRootNode (" + mAsyncView + ")";
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        // 1 means the screen is on
        mNodeRootImpl.handleScreenStateChange(screenState == 1);
    }

}
