/*
 * Runs the root of a node tree on a shared worker thread: an AsyncView is attached through a
 * handler message, and the root then measures, lays out and draws the hierarchy onto a surface in
 * traversals. Roots created for the same Context share one NodeRootGroup, which owns the thread,
 * the choreographer and a single traversal callback that calls doTraversal on each registered
 * root. Invalidations arrive directly, as delayed handler messages, or batched into the next
 * choreographer frame, and the static RunQueue holds actions until some root's next traversal
 * posts them to its handler. Many entry points call checkThread, which throws off the group's
 * thread and turns them into no-ops once the group has released its thread; teardown runs through
 * die, doDie and the group's release when its Activity is destroyed.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.AndroidRuntimeException;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.asyncdisplay.compat.ConfigurationCompat;
import com.lorrezo.android.asyncdisplay.compat.LooperCompat;
import com.lorrezo.android.asyncdisplay.compat.TraceCompat;
import com.lorrezo.android.asyncdisplay.compat.ViewRootImplCompat;
import com.lorrezo.android.asyncdisplay.util.LG;
import com.lorrezo.android.asyncdisplay.util.NotImplementedException;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ADNodeRootImpl implements ADNodeParent {
    private static final String TAG = "ADNodeRootImpl";

    private static final boolean DBG = false;
    private static final boolean DEBUG_DRAW = false;
    private static final boolean DEBUG_LAYOUT = false;
    private static final boolean DEBUG_FPS = false;
    private static final boolean DEBUG_INPUT_RESIZE = false;
    private static final boolean DEBUG_ORIENTATION = false;
    private static final boolean LOCAL_LOGV = false;

    /**
     * Codes for NodeRootHandler messages; handleMessage and getMessageName switch on the literal
     * values 1 to 6 rather than on these names, so the numbers here must stay in step with those
     * cases.
     */
    private static final int MSG_SET_VIEW = 1;
    private static final int MSG_INVALIDATE = 2;
    private static final int MSG_INVALIDATE_RECT = 3;
    private static final int MSG_INVALIDATE_WORLD = 4;
    private static final int MSG_DIE = 5;
    private static final int MSG_RELEASE_SURFACE = 6;

    /**
     * One queue for the whole process: performTraversals drains it into the traversing root's
     * handler, and NodeRootGroup.release empties it once the last group is gone.
     */
    final static RunQueue sRunQueues = new RunQueue();
    /**
     * Acquired per Context in the constructor; its thread provides the looper behind mHandler and
     * is the only thread that checkThread accepts.
     */
    private NodeRootGroup mNodeRootGroup;
    final NodeRootHandler mHandler;
    final Context mContext;
    /**
     * Read from the AsyncView in setViewMainThread; when it equals LAYOUT_DIRECTION_INHERIT, the
     * root takes its layout direction from the configuration on the first traversal and again in
     * updateConfiguration.
     */
    private int mNodeLayoutDirectionInitial;
    final int[] mTmpLocation = new int[2];
    /**
     * True until a traversal gets past the early-return checks in performTraversals;
     * dispatchDetachedFromWindow sets it again so a later attach repeats the first-pass work.
     */
    boolean mFirst;
    /**
     * Set for the length of performTraversals; while it is set, recompute requests and
     * invalidateChildInParent skip scheduling, since the running pass will reach the draw step
     * anyway.
     */
    boolean mWillDrawSoon;
    /**
     * Dirty area in root coordinates: invalidateChildInParent unions into it, draw widens it to
     * the full size on a full redraw, and drawSoftware empties it before drawing the tree.
     */
    Rect mDirty;
    boolean mIsDrawing;
    boolean mFullRedrawNeeded;
    boolean mLayoutRequested;
    Surface mSurface;

    final ADNode.AttachInfo mAttachInfo;

    int mHeight;
    int mWidth;
    boolean mStopped = false;
    final Configuration mLastConfiguration = new Configuration();
    boolean mIsInTraversal;

    ADRootNode mNode;
    int mNodeVisibility;
    private final int mDensity;

    /**
     * Filled only when the root carries the 0x200 flag set by requestTransparentRegion; compared
     * with mPreviousTransparentRegion to decide whether a full redraw is needed.
     */
    final Region mTransparentRegion;
    final Region mPreviousTransparentRegion;

    /**
     * Per-root flag; the group keeps its own flag and one callback for all roots, and
     * unscheduleTraversalsIfNecessary cancels that callback only when no root still has this flag
     * set.
     */
    boolean mTraversalScheduled;
    boolean mAdded;
    private boolean mRemoved;
    boolean mAddedTouchMode;

    boolean mRenderProfilingEnabled;
    ADChoreographer mChoreographer;

    private int mFpsNumFrames;

    private long mFpsPrevTime = -1;
    private long mFpsStartTime = -1;

    ADChoreographer.FrameCallback mRenderProfiler;
    private boolean mProfileRendering;
    private boolean mInLayout = false;
    /**
     * Nodes that asked for layout while a layout pass was running; performLayout inspects the list
     * after the first pass and getValidLayoutRequesters clears it.
     */
    ArrayList mLayoutRequesters = new ArrayList();
    /**
     * True only during performLayout's second pass; requestLayout ignores calls while it is set,
     * so requesters re-issuing requestLayout there do not schedule another traversal.
     */
    boolean mHandlingLayoutInLayoutRequest = false;
    private boolean mProfile = false;

    final InvalidateOnAnimationRunnable mInvalidateOnAnimationRunnable = new InvalidateOnAnimationRunnable();
    final ArrayList mPendingInvalidateRects = new ArrayList();

    /**
     * Builds state only: the AsyncView is attached later on the group's thread through
     * setViewMainThread and MSG_SET_VIEW, so mNode stays null until then.
     */
    ADNodeRootImpl(Context context) {
        mContext = context;
        mNodeRootGroup = NodeRootGroup.acquire(context);
        Looper looper = mNodeRootGroup.mThread.getLooper();

        LG.d(TAG, "ADNodeRootImpl(" + this.hashCode() + ").<init>");
        // This branch only records the thread state; construction goes on with the same looper
        // value.
        if (looper == null){
            ADThread thread = mNodeRootGroup.mThread;
            ADThread theThread = ADThread.TheThread;
            LG.e(TAG, "ADNodeRootImpl(" + this.hashCode() + ").<init>, looper is null, mNodeRootGroup.mThread: " + thread.hashCode() + ", isAlive: " + thread.isAlive() + ", ADThread.TheThread: " + (theThread == null ? "null" : theThread.hashCode()));
        }
        mHandler = new NodeRootHandler(this, looper);

        // -1 means the root has not been laid out yet, so the first measureHierarchy reports a
        // size change for any non-negative measured size, and invalidate produces an empty dirty
        // rectangle until performTraversals stores real dimensions.
        mWidth = -1;
        mHeight = -1;
        mDirty = new Rect();
        // Starts as GONE; performTraversals compares it with the host's current visibility to
        // detect a change and stores the new value at the end of the pass.
        mNodeVisibility = View.GONE;

        mTransparentRegion = new Region();
        mPreviousTransparentRegion = new Region();

        mFirst = true; // true for the first time the view is added
        mAdded = false;
        mAttachInfo = new ADNode.AttachInfo(this, mHandler);
        // Applied to every canvas locked in drawSoftware.
        mDensity = context.getResources().getDisplayMetrics().densityDpi;

        PowerManager powermanager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Initial screen state; performDraw returns early while it is false, and
        // handleScreenStateChange keeps it current afterwards.
        mAttachInfo.mScreenOn = powermanager.isScreenOn();
        // About 200 ms after creation, the handler invalidates the root and every descendant
        // through invalidateWorld; the hasMessages check keeps at most one such message pending,
        // and it is dropped if the root has been removed by then.
        if (!mHandler.hasMessages(MSG_INVALIDATE_WORLD)) {
            mHandler.sendEmptyMessageDelayed(MSG_INVALIDATE_WORLD, 200);
        }
    }

    public final boolean isLayoutRequested() {
        return mLayoutRequested;
    }

    final boolean isInLayout() {
        return mInLayout;
    }

    /**
     * Does work only when mRecomputeGlobalAttributes is set: it clears the flag, resets
     * mKeepScreenOn to false and lets the tree set it again during dispatch. It returns true only
     * when the keep-screen-on value changed, after pushing the new value to the AsyncView; for
     * example, an old value of true with no node asking for it becomes false, which differs and is
     * applied.
     */
    private boolean collectNodeAttributes() {
        final ADNode.AttachInfo attachInfo = mAttachInfo;
        if (attachInfo.mRecomputeGlobalAttributes) {
            attachInfo.mRecomputeGlobalAttributes = false;
            final boolean oldScreenOn = attachInfo.mKeepScreenOn;
            attachInfo.mKeepScreenOn = false;
            mNode.dispatchCollectNodeAttributes(attachInfo, 0);
            if (attachInfo.mKeepScreenOn != oldScreenOn) {
                applyKeepScreenOnFlag();
                return true;
            }
        }
        return false;
    }


    private void applyKeepScreenOnFlag() {
        if (mAttachInfo.mAsyncView != null)
            mAttachInfo.mAsyncView._setKeepScreenOn(mAttachInfo.mKeepScreenOn);
    }


    private boolean collectNodePlaceHolders(){
        final ADNode.AttachInfo attachInfo = mAttachInfo;
        // Returns true whenever a recompute was requested, even if the collected entries did not
        // change, so onPlaceHoldersUpdated runs after each requested collection.
        if(attachInfo.mRecomputePlaceHolders) {
            attachInfo.mRecomputePlaceHolders = false;
            int boundIdx = 0;
            int idx = 0;
            // The dispatch fills entries from index 0 and returns how many it filled; entries past
            // that count belong to an earlier collection. Example: a list of 5 with a returned
            // count of 3 has index 3 removed twice, leaving 3 entries.
            boundIdx = mNode.dispatchCollectPlaceHolders(attachInfo, boundIdx, 0, idx);
            // drop stale entries beyond the collected count
            if(attachInfo.placeHolderInfos != null){
                while(attachInfo.placeHolderInfos.size() > boundIdx){
                    attachInfo.placeHolderInfos.remove(boundIdx);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns without touching the dirty state when there is no valid surface, so accumulated
     * invalidations wait for the next draw. Scroll-change and draw listeners are dispatched before
     * drawing, and draw listeners fire even when the dirty area turns out to be empty.
     */
    private void draw(boolean fullRedrawNeeded) {
        if (mSurface == null || !mSurface.isValid()) {
            return;
        }
        final ADNode.AttachInfo attachInfo = mAttachInfo;
        if (attachInfo.mNodeScrollChanged) {
            attachInfo.mNodeScrollChanged = false;
            attachInfo.mTreeObserver.dispatchOnScrollChanged();
        }
        final Rect dirty = mDirty;
        // A full redraw replaces the dirty area with the whole root, e.g. (0, 0, 480, 800) for a
        // 480 by 800 root, and marks dirty state to be ignored for this frame.
        if (fullRedrawNeeded) {
            attachInfo.mIgnoreDirtyState = true;
            dirty.set(0, 0, mWidth, mHeight);
        }
        attachInfo.mTreeObserver.dispatchOnDraw();
        if (!dirty.isEmpty()) {
            drawSoftware(mSurface, attachInfo, dirty);
        }
    }

    /**
     * Returns false without drawing when the canvas cannot be locked; on OutOfMemoryError or
     * IllegalArgumentException it sets mLayoutRequested so the next traversal that runs also lays
     * out again.
     */
    private boolean drawSoftware(Surface surface, ADNode.AttachInfo attachInfo, Rect dirty) {
        final Canvas canvas;
        try {
            final int left = dirty.left;
            final int top = dirty.top;
            final int right = dirty.right;
            final int bottom = dirty.bottom;
            // Keeping the original edges lets the check below detect the surface enlarging the
            // dirty rectangle, in which case the whole tree must ignore its dirty state for this
            // frame.
            canvas = surface.lockCanvas(dirty);
            if (canvas == null) {
                return false;
            }
            // the surface may have enlarged the dirty region
            if (left != dirty.left || top != dirty.top || right != dirty.right || bottom != dirty.bottom) {
                attachInfo.mIgnoreDirtyState = true;
            }
            canvas.setDensity(mDensity);
        } catch (OutOfMemoryError e) {
            mLayoutRequested = true;
            return false;
        } catch (IllegalArgumentException e) {
            LG.e(TAG, "Could not lock surface", e);
            mLayoutRequested = true;
            return false;
        }

        try {
            // A non-opaque canvas is cleared to transparent first, so content from an earlier
            // frame does not show through the redrawn area.
            if (!canvas.isOpaque()) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }
            // Emptied before drawing so that invalidations raised by nodes during mNode.draw
            // accumulate for the following frame instead of being lost.
            dirty.setEmpty();
            attachInfo.mDrawingTime = SystemClock.uptimeMillis();
            mNode.mPrivateFlags |= 0x20;
            try {
                // If invalidateChildInParent sets mSetIgnoreDirtyState while the tree draws, the
                // finally block keeps mIgnoreDirtyState set for the next frame; otherwise it is
                // cleared once drawing ends.
                attachInfo.mSetIgnoreDirtyState = false;
                mNode.draw(canvas);
            } finally {
                if (!attachInfo.mSetIgnoreDirtyState) {
                    attachInfo.mIgnoreDirtyState = false;
                }
            }
        } finally {
            // Runs even when drawing throws, so a locked canvas is posted back with the root's
            // data id in every path after a successful lock.
            surface.unlockCanvasAndPost(canvas, mNode.getDataId());
        }
        return true;
    }

    /**
     * Recursive dump that prints one node per line and indents each level by two more spaces; a
     * null node prints as "null".
     */
    private void dumpNodeHierarchy(String prefix, PrintWriter writer, ADNode node) {
        writer.print(prefix);
        if (node == null) {
            writer.println("null");
            return;
        }
        writer.println(node.toString());
        if (node instanceof ADNodeGroup) {
            ADNodeGroup group = (ADNodeGroup) node;
            final int count = group.getChildCount();
            if (count > 0) {
                String childPrefix = prefix + "  ";
                for (int i = 0; i < count; i++) {
                    dumpNodeHierarchy(childPrefix, writer, group.getChildAt(i));
                }
            }
        }
    }

    static RunQueue getRunQueue() {
        return sRunQueues;
    }

    // attaches the AsyncView and creates the root node
    final void setView(AsyncView asyncView, boolean added, boolean addedTouchMode) {
        // Runs on the group's thread through MSG_SET_VIEW. mAdded is assigned before requestLayout
        // because scheduleTraversals does nothing until the root is added; a second call throws
        // because an AsyncView is already set.
        if (mAttachInfo.mAsyncView == null) {
            mNodeRootGroup.addNodeRoot(this);
            mChoreographer = mNodeRootGroup.mChoreographer;
            mAttachInfo.mAsyncView = asyncView;
            mAttachInfo.mRootNode = new ADRootNode(asyncView.getContext(), asyncView, this);
            mNode = mAttachInfo.mRootNode;
            mAdded = added;
            requestLayout();
            mAttachInfo.mRecomputeGlobalAttributes = true;
            collectNodeAttributes();
            mNode.assignParent(this);
            mAddedTouchMode = addedTouchMode;
        } else {
            throw new IllegalStateException("ADNode has already been set");
        }
    }

    /**
     * Callable from the main thread: only the layout direction is read here, and all tree work is
     * deferred to setView on the group's thread. The two booleans travel as 1 or 0 in arg1 and
     * arg2 and are decoded by NodeRootHandler case 1.
     */
    public final void setViewMainThread(AsyncView view, boolean added, boolean addedTouchMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mNodeLayoutDirectionInitial = view.getLayoutDirection();
        } else {
            mNodeLayoutDirectionInitial = View.LAYOUT_DIRECTION_INHERIT;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_VIEW, added ? 1 : 0, addedTouchMode ? 1 : 0, view));
    }

    public final void requestLayout() {
        // A no-op while performLayout handles layout-in-layout requests or after the group has
        // released its thread; from any other thread checkThread throws.
        if (!mHandlingLayoutInLayoutRequest && checkThread()) {
            mLayoutRequested = true;
            scheduleTraversals();
        }
    }

    /**
     * Detached nodes (no parent or no attach info) get true without being recorded. Attached nodes
     * are recorded once each and get false only while the second layout pass is running.
     */
    final boolean requestLayoutDuringLayout(final ADNode view) {
        if (view.mParent == null || view.mAttachInfo == null) {
            return true;
        }
        if (!mLayoutRequesters.contains(view)) {
            mLayoutRequesters.add(view);
        }
        return !mHandlingLayoutInLayoutRequest;
    }

    /**
     * The root answers direction and alignment queries with fixed values: each is resolvable and
     * resolved, layout direction is LTR, text alignment is gravity and text direction is
     * first-strong.
     */
    @Override
    public final boolean canResolveLayoutDirection() {
        return true;
    }

    @Override
    public final boolean isLayoutDirectionResolved() {
        return true;
    }

    @Override
    public final int getLayoutDirection() {
        return View.LAYOUT_DIRECTION_LTR;
    }

    @Override
    public final boolean canResolveTextAlignment() {
        return true;
    }

    @Override
    public final boolean isTextAlignmentResolved() {
        return true;
    }

    @Override
    public final int getTextAlignment() {
        return View.TEXT_ALIGNMENT_GRAVITY;
    }

    @Override
    public final boolean canResolveTextDirection() {
        return true;
    }

    @Override
    public final int getTextDirection() {
        return View.TEXT_DIRECTION_FIRST_STRONG;
    }

    @Override
    public final boolean isTextDirectionResolved() {
        return true;
    }

    @Override
    public final void childDrawableStateChanged(final ADNode child) {

    }

    /**
     * Throws NotImplementedException on every call.
     */
    @Override
    public final boolean requestChildRectangleOnScreen(final ADNode child, final Rect rectangle, final boolean immediate){
        throw new NotImplementedException("requestChildRectangleOnScreen of ADNodeRootImpl has not implemented!");
    }

    public final void debug() {
        mNode.debug();
    }

    /**
     * Example: calls at 0, 300, 700 and 1100 ms first only set the start time, then count frames
     * 1, 2 and 3; at 1100 ms the total time exceeds 1000, so it logs 3 * 1000 / 1100, about 2.73
     * fps, and starts a new series.
     */
    private void trackFPS() {
        // Tracks frames per second drawn. First value in a series of draws may be bogus
        // because it does not account for the intervening idle time.
        long nowTime = System.currentTimeMillis();
        if (mFpsStartTime < 0) {
            mFpsPrevTime = mFpsStartTime = nowTime;
            mFpsNumFrames = 0;
        } else {
            ++mFpsNumFrames;
            String thisHash = Integer.toHexString(System.identityHashCode(this));
            long frameTime = nowTime - mFpsPrevTime;
            long totalTime = nowTime - mFpsStartTime;
            LG.v(TAG, "0x" + thisHash + "\tFrame time:\t" + frameTime);
            mFpsPrevTime = nowTime;
            if (totalTime > 1000) {
                float fps = (float) mFpsNumFrames * 1000 / totalTime;
                LG.v(TAG, "0x" + thisHash + "\tFPS:\t" + fps);
                mFpsStartTime = nowTime;
                mFpsNumFrames = 0;
            }
        }
    }

    /**
     * Honored only for the root node; the flag is read by collectNodeAttributes in the next
     * traversal, and no traversal is scheduled while one is about to draw.
     */
    public final void recomputeNodeAttributes(final ADNode node) {
        if (checkThread() && mNode == node) {
            mAttachInfo.mRecomputeGlobalAttributes = true;
            if (!mWillDrawSoon) {
                scheduleTraversals();
            }
        }
    }

    /**
     * Same pattern as recomputeNodeAttributes, but the flag is read by collectNodePlaceHolders
     * after layout in performTraversals.
     */
    public final void recomputeNodePlaceHolders(final ADNode node) {
        if (checkThread() && mNode == node) {
            mAttachInfo.mRecomputePlaceHolders= true;
            if (!mWillDrawSoon) {
                scheduleTraversals();
            }
        }
    }

    /**
     * Returns false, rather than throwing, once the group's release has set its thread to null,
     * which turns each caller into a silent no-op after teardown.
     */
    final boolean checkThread() {
        if (mNodeRootGroup.mThread == null) {
            return false;
        }
        if (mNodeRootGroup.mThread != Thread.currentThread()) {
            throw new CalledFromWrongThreadException(
                    "Only the original thread that created"
                            + " a node hierarchy can touch its nodes.");
        }
        return true;
    }
    @Override
    public final void requestTransparentRegion(final ADNode child){
        // The 0x200 flag set here makes the next layout pass compute the transparent region in
        // performTraversals.
        if (checkThread() && mNode == child) {
            mNode.mPrivateFlags |= 0x200;
            requestLayout();
        }
    }

    /**
     * Returns false when teardown ran synchronously and true when it was deferred through MSG_DIE.
     * Even an immediate request is deferred while a traversal is running, so doDie never runs in
     * the middle of performTraversals.
     */
    public final boolean die(boolean immediate) {
        // Die right away only when not in the middle of a traversal; otherwise post MSG_DIE.
        if (immediate && !mIsInTraversal) {
            doDie();
            return false;
        }

        if (mIsDrawing) {
            LG.e(TAG, "Attempting to destroy the NodeTree while drawing!" + "\n  ADNodeRootImpl=" + this);
        }
        mHandler.sendEmptyMessage(MSG_DIE);
        return true;
    }

    /**
     * Idempotent through mRemoved under the instance lock. Once mRemoved is set, NodeRootHandler
     * drops every later message, including a pending MSG_RELEASE_SURFACE, so the surface is
     * released directly here instead of after a delay.
     */
    final void doDie() {
        if (checkThread()) {
            LG.d(TAG, "ADNodeRootImpl(" + this.hashCode() + ").doDie");
            synchronized (this) {
                if (mRemoved) {
                    return;
                }
                mRemoved = true;
                if (mAdded) {
                    dispatchDetachedFromWindow(true);
                } else {
                    releaseSurface();
                }
                mNodeRootGroup.removeNodeRoot(this);
            }
        }
    }

    /**
     * Creates the surface lazily with the AsyncView as its callback, and cancels a delayed release
     * so a quick detach and reattach keeps the same surface; setStopped(false) schedules a
     * traversal if the root was stopped.
     */
    final void dispatchAttachedToWindow() {
        if (!mAdded) {
            mAdded = true;
            scheduleTraversals();
        }
        if (mSurface == null) {
            mSurface = new ViewInfoSurface();
            mSurface.setCallback(mAttachInfo.mAsyncView);
        }
        setStopped(false);
        mHandler.removeMessages(MSG_RELEASE_SURFACE);
    }

    final void dispatchDetachedFromWindow() {
        dispatchDetachedFromWindow(false);
    }

    /**
     * Tree listeners and nodes are told about the detach only if the root node is attached. The
     * delayed path leaves 200 ms for a reattach: dispatchAttachedToWindow cancels the message, and
     * releaseSurface also does nothing while mAdded is true.
     */
    final void dispatchDetachedFromWindow(boolean releaseSurfaceNow) {
        if (mNode != null && mNode.mAttachInfo != null) {
            mAttachInfo.mTreeObserver.dispatchOnWindowAttachedChange(false);
            mNode.dispatchDetachedFromWindow();
        }
        mAdded = false;
        mFirst = true;
        unscheduleTraversals();
        setStopped(true);
        if (releaseSurfaceNow) {
            releaseSurface();
        } else {
            mHandler.sendEmptyMessageDelayed(MSG_RELEASE_SURFACE, 200);
        }
    }

    final void releaseSurface() {
        // Does nothing while the root is added, so a release message that races with a reattach
        // leaves the surface in place.
        if (!mAdded && mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    /**
     * Resuming schedules a traversal; stopping schedules nothing, and performTraversals skips
     * layout while mStopped is set but keeps the pending layout request for later.
     */
    public final void setStopped(boolean stopped) {
        if (mStopped != stopped) {
            mStopped = stopped;
            if (!stopped) {
                scheduleTraversals();
            }
        }
    }

    final boolean isRemoved() {
        return mRemoved;
    }

    public final void profile() {
        mProfile = true;
    }

    final void scheduleTraversals() {
        // Before the root is added this is a no-op; the group posts one shared callback no matter
        // how many roots ask.
        if (!mTraversalScheduled && mAdded) {
            mTraversalScheduled = true;
            mNodeRootGroup.scheduleTraversals();
        }
    }

    final void unscheduleTraversals() {
        if (mTraversalScheduled) {
            mTraversalScheduled = false;
            mNodeRootGroup.unscheduleTraversalsIfNecessary();
        }
    }

    final void doTraversal() {
        // The flag filters roots that the group's shared callback reaches without having asked for
        // a traversal, or that were unscheduled since.
        if (mTraversalScheduled) {
            mTraversalScheduled = false;

            boolean layoutRequested;
            // onBindData is evaluated first, so it runs on every traversal, and a true result
            // forces layout even when none was requested.
            if (mNode.onBindData() || mLayoutRequested) {
                layoutRequested = true;
            } else {
                layoutRequested = false;
            }
            mLayoutRequested = layoutRequested;
            if (mProfile) {
                Debug.startMethodTracing("NodeAncestor");
            }
            TraceCompat.traceBegin(8L, "performTraversals");
            try {
                performTraversals();
            } finally {
                TraceCompat.traceEnd(8L);
            }

            if (mProfile) {
                Debug.stopMethodTracing();
                mProfile = false;
            }
        }
    }


    /**
     * One frame of work for this root: first-pass attach, measure, layout, global-layout and
     * place-holder dispatch, then draw or a retry.
     */
    private void performTraversals() {
        // cache mNode locally
        final ADRootNode host = mNode;

        // Nothing runs until both measure specs in the attach info hold values other than -1 and
        // no child measurement is pending; returning here leaves no traversal scheduled, so a
        // later request has to schedule again.
        if (host == null || !mAdded || mAttachInfo.widthMeasureSpec == -1
                || mAttachInfo.heightMeasureSpec == -1 || host.waitingChildViewMeasure()) {
            return;
        }

        mIsInTraversal = true;
        mWillDrawSoon = true;

        final ADNode.AttachInfo attachInfo = mAttachInfo;

        final int viewVisibility = getHostVisibility();
        boolean viewVisibilityChanged = mNodeVisibility != viewVisibility;

        // The first pass forces layout and a full redraw, snapshots the configuration for
        // updateConfiguration, and attaches the tree; visibility is not treated as changed because
        // mNodeVisibility still holds its initial GONE.
        if (mFirst) {
            mFullRedrawNeeded = true;
            mLayoutRequested = true;
            attachInfo.mUse32BitDrawingCache = true;
            mLastConfiguration.setTo(host.getResources().getConfiguration());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mNodeLayoutDirectionInitial == View.LAYOUT_DIRECTION_INHERIT) {
                host.setLayoutDirection(ConfigurationCompat.getLayoutDirection(mLastConfiguration));
            }
            host.dispatchAttachedToWindow(attachInfo, 0);
            attachInfo.mTreeObserver.dispatchOnWindowAttachedChange(true);
            viewVisibilityChanged = false;
        }

        // Actions posted to the shared queue by any root are handed to this root's handler here
        // and run later as messages, not inline; they are dropped if this root is removed before
        // they run.
        getRunQueue().executeActions(attachInfo.mHandler);

        // While stopped, layout is skipped but mLayoutRequested stays set, because it is cleared
        // below only when layout actually ran, so layout happens after the root is resumed.
        boolean layoutRequested = mLayoutRequested && !mStopped;
        boolean windowSizeMayChange = false;
        if (layoutRequested) {
            // Ask host how big it wants to be
            if (mFirst) {
                // Setting the opposite mode first makes ensureTouchModeLocally see a difference,
                // so the touch-mode listeners and the focus adjustment run on the first pass.
                mAttachInfo.mInTouchMode = !mAddedTouchMode;
                ensureTouchModeLocally(mAddedTouchMode);
            }
            windowSizeMayChange = measureHierarchy(host, attachInfo.widthMeasureSpec, attachInfo.heightMeasureSpec);
        }
        collectNodeAttributes();

        if (layoutRequested) {
            // Clear this now, so that if anything requests a layout in the
            // rest of this function we will catch it and re-run a full
            // layout pass.
            mLayoutRequested = false;
        }

        boolean shouldMeasureAndLayout = layoutRequested;
        // On the first pass or a visibility change, a size change reported by measureHierarchy
        // forces a full redraw and forgets the previous transparent region.
        if (mFirst || viewVisibilityChanged) {
            if (windowSizeMayChange) {
                mFullRedrawNeeded = true;
                mPreviousTransparentRegion.setEmpty();
            }
            if (!mStopped && ensureTouchModeLocally(mAttachInfo.mInTouchMode)) {
                performMeasure(attachInfo.widthMeasureSpec, attachInfo.heightMeasureSpec);
                shouldMeasureAndLayout = true;
            }
        }

        final boolean didLayout = shouldMeasureAndLayout && !mStopped;
        final boolean triggerGlobalLayoutListener = didLayout || attachInfo.mRecomputeGlobalAttributes;

        // Layout is skipped while a child measurement is pending; after layout the root size is
        // cached, and a surface resize forces a full redraw.
        if (!host.waitingChildViewMeasure() && didLayout) {
            performLayout();
            mWidth = host.getWidth();
            mHeight = host.getHeight();
            if (mSurface != null && mSurface.setSize(mWidth, mHeight)) {
                mFullRedrawNeeded = true;
            }

            // The region starts as the host's bounds at its location in the surface, e.g. (0, 0,
            // 100, 50) for a 100 by 50 host at the origin, and gatherTransparentRegion then
            // adjusts it; any change from the previous region forces a full redraw.
            if ((host.mPrivateFlags & 0x200) != 0) {
                host.getLocationInSurface(mTmpLocation);
                mTransparentRegion.set(mTmpLocation[0], mTmpLocation[1], mTmpLocation[0] + host.mRight - host.mLeft, mTmpLocation[1] + host.mBottom - host.mTop);

                host.gatherTransparentRegion(mTransparentRegion);

                if (!mTransparentRegion.equals(mPreviousTransparentRegion)) {
                    mPreviousTransparentRegion.set(mTransparentRegion);
                    mFullRedrawNeeded = true;
                }
            }
        }

        // Global-layout listeners fire after a layout or a requested attribute recompute, and the
        // recompute flag is cleared here as well.
        if (!host.waitingChildViewMeasure() && triggerGlobalLayoutListener) {
            attachInfo.mRecomputeGlobalAttributes = false;
            attachInfo.mTreeObserver.dispatchOnGlobalLayout();
        }

        // Place holders are collected after layout so their positions reflect it;
        // onPlaceHoldersUpdated runs only when a recompute was requested.
        if (!host.waitingChildViewMeasure() && collectNodePlaceHolders()) {
            mNode.onPlaceHoldersUpdated();
        }

        mFirst = false;
        mWillDrawSoon = false;
        mNodeVisibility = viewVisibility;

        // Drawing is cancelled when a pre-draw listener asks for it, the host is not VISIBLE, or a
        // child measurement is pending. Only a visible host retries; if it waits for a child
        // measurement, layout is requested again so the retry measures.
        boolean cancelAndRedraw = attachInfo.mTreeObserver.dispatchOnPreDraw() || viewVisibility != View.VISIBLE || host.waitingChildViewMeasure();

        if (!cancelAndRedraw) {
            performDraw();
        } else {
            if (viewVisibility == View.VISIBLE) {
                // Try again
                if (host.waitingChildViewMeasure()) {
                    mLayoutRequested = true;
                }
                scheduleTraversals();
            }
        }

        mIsInTraversal = false;
    }

    private void performDraw() {
        // With the screen off nothing is drawn and mFullRedrawNeeded stays set; otherwise the flag
        // is consumed before drawing, so requests raised while drawing apply to the next frame.
        if (!mAttachInfo.mScreenOn) {
            return;
        }
        final boolean fullRedrawNeeded = mFullRedrawNeeded;
        mFullRedrawNeeded = false;
        mIsDrawing = true;
        TraceCompat.traceBegin(8L, "draw");
        try {
            draw(fullRedrawNeeded);
        } finally {
            mIsDrawing = false;
            TraceCompat.traceEnd(8L);
        }
    }


    public final ActionMode startActionModeForChild(ADNode originalNode, ActionMode.Callback callback) {
        // Action modes are not supported in node roots.
        return null;
    }

    public final void createContextMenu(ContextMenu menu) {
        // Context menus are not supported in node roots.
    }

    public final void childHasTransientStateChanged(ADNode child, boolean hasTransientState) {
        // Do nothing.
    }

    public final boolean showContextMenuForChild(ADNode originalNode) {
        // Context menus are not supported in node roots.
        return false;
    }

    /**
     * Recursively forces layout on the node and all its descendants.
     */
    public static void forceLayout(ADNode view) {
        view.forceLayout();
        if (view instanceof ADNodeGroup) {
            ADNodeGroup group = (ADNodeGroup) view;
            final int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                forceLayout(group.getChildAt(i));
            }
        }
    }



    /**
     * Measures with the given specs and reports whether the measured size differs from the last
     * laid-out mWidth and mHeight; with mWidth still -1, any non-negative measured width reports
     * true.
     */
    private boolean measureHierarchy(final ADNode host, final int desiredWindowWidth, final int desiredWindowHeight) {
        boolean result = false;
        performMeasure(desiredWindowWidth, desiredWindowHeight);
        if (mWidth != host.getMeasuredWidth() || mHeight != host.getMeasuredHeight()) {
            result = true;
        }
        return result;
    }

    public final void bringChildToFront(final ADNode child) {
    }

    @Override
    public final void focusableNodeAvailable(ADNode v) {
        // If nothing in the tree has focus, the newly available node takes it; otherwise it takes
        // focus only when the focused node is a FOCUS_AFTER_DESCENDANTS group containing it.
        if (!checkThread() || mNode == null)
            return;
        if (!mNode.hasFocus()) {
            v.requestFocus();
        } else {
            ADNode focused = mNode.findFocus();
            if (focused instanceof ADNodeGroup) {
                if (((ADNodeGroup) focused).getDescendantFocusability() == ViewGroup.FOCUS_AFTER_DESCENDANTS && isNodeDescendantOf(v, focused)) {
                    v.requestFocus();
                }
            }
        }
    }

    @Override
    public final ADNode focusSearch(final ADNode nodeFocused, final int direction) {
        // Searches from the root node with FocusFinder; returns null off the group thread after
        // release or before the root node exists.
        if (!checkThread() || mNode == null)
            return null;
        return FocusFinder.getInstance().findNextFocus(mNode, nodeFocused, direction);
    }

    private boolean ensureTouchModeLocally(boolean inTouchMode) {
        // Returns false when the mode is unchanged; otherwise stores and dispatches the new mode,
        // and returns whether the focus adjustment for that mode changed focus.
        if (mAttachInfo.mInTouchMode == inTouchMode) {
            return false;
        } else {
            mAttachInfo.mInTouchMode = inTouchMode;
            mAttachInfo.mTreeObserver.dispatchOnTouchModeChanged(inTouchMode);

            return (inTouchMode) ? enterTouchMode() : leaveTouchMode();
        }
    }

    static boolean isInTouchMode() {
        return ViewRootImplCompat.isInTouchMode();
    }

    /**
     * Acts only when the focused node cannot hold focus in touch mode: the nearest suitable
     * ancestor takes focus, or focus is cleared.
     */
    private boolean enterTouchMode() {
        if (mNode != null && mNode.hasFocus()) {
            final ADNode focused = mNode.findFocus();
            if (focused != null && !focused.isFocusableInTouchMode()) {
                final ADNodeGroup ancestorToTakeFocus = findAncestorToTakeFocusInTouchMode(focused);
                if (ancestorToTakeFocus != null) {
                    // there is an ancestor that wants focus after its descendants and
                    // is focusable in touch mode.
                    return ancestorToTakeFocus.requestFocus();
                } else {
                    // nothing wants the focus, so make sure the currently focused
                    // node does not remain focused.
                    focused.clearFocusInternal(true, false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Acts only when the focused node is a FOCUS_AFTER_DESCENDANTS group: it searches downward
     * from the start of the tree and moves focus to the node found.
     */
    private boolean leaveTouchMode() {
        if (mNode != null) {
            if (!mNode.hasFocus()) {
                return false;
            }
            final ADNode focused = mNode.findFocus();
            if (!(focused instanceof ADNodeGroup)
                    || ((ADNodeGroup) focused).getDescendantFocusability() != ViewGroup.FOCUS_AFTER_DESCENDANTS) {
                return false;
            }

            // focus is on a group that wants to give focus to its descendants
            final ADNode u = focusSearch(null, View.FOCUS_DOWN);
            if (u != null) {
                return u.requestFocus(View.FOCUS_DOWN);
            }
        }
        return false;
    }

    private static ADNodeGroup findAncestorToTakeFocusInTouchMode(ADNode focused) {
        // The walk ends at the first parent that is not an ADNodeGroup, such as this root
        // implementation, or at a root-namespace group, returning null in both cases.
        ADNodeParent parent = focused.getParent();
        while (parent instanceof ADNodeGroup) {
            final ADNodeGroup vgParent = (ADNodeGroup) parent;
            if (vgParent.getDescendantFocusability() == ViewGroup.FOCUS_AFTER_DESCENDANTS && vgParent.isFocusableInTouchMode()) {
                return vgParent;
            }
            if (vgParent.isRootNamespace()) {
                return null;
            } else {
                parent = vgParent.getParent();
            }
        }
        return null;
    }

    /**
     * node 'descendant' is a descendant of 'ancestor'?
     */
    public static boolean isNodeDescendantOf(ADNode descendant, ADNode ancestor) {
        if (descendant == ancestor) {
            return true;
        }

        // Recursion ends once the parent is not an ADNodeGroup, so a chain that reaches this root
        // implementation without meeting the ancestor returns false.
        final ADNodeParent parent = descendant.getParent();
        return (parent instanceof ADNodeGroup) && isNodeDescendantOf((ADNode) parent, ancestor);
    }


    @Override
    public final void clearChildFocus(final ADNode child) {
        // The root only schedules a traversal for focus changes; no focus state is kept here.
        if (checkThread()) {
            scheduleTraversals();
        }
    }

    @Override
    public final void clearFocus() {
        // Delegates to the root node's unFocus; assumes setView has already created the root node.
        mNode.unFocus();
    }

    @Override
    public final ADRootNode getRootNode() {
        return mNode;
    }

    @Override
    public final ADNodeParent getParent() {
        return null;
    }

    public final Looper getLooper() {
        return mNodeRootGroup.mThread.getLooper();
    }

    final int getHostVisibility() {
        // GONE when the root node reports it is not viewVisible; otherwise the root node's own
        // visibility.
        return mNode.viewVisible() ? mNode.getVisibility() : View.GONE;
    }

    @Override
    public final boolean getChildVisibleRect(final ADNode child, final Rect r, final Point offset) {
        // Only the root node is accepted; r is clipped to the root bounds and offset is left
        // unchanged. Example: r of (-10, -10, 50, 50) in a 100 by 100 root becomes (0, 0, 50, 50)
        // and true is returned.
        if (child != mNode) {
            throw new RuntimeException("child is not mine, honest!");
        }
        return r.intersect(0, 0, mWidth, mHeight);
    }

    @Override
    public final void requestChildFocus(final ADNode child, final ADNode focused) {
        if (checkThread()) {
            scheduleTraversals();
        }
    }

    public final void invalidateChild(final ADNode child, final Rect dirty) {
        // Delegates with no location; the root works in its own coordinates.
        invalidateChildInParent(null, dirty);
    }

    /**
     * Adds the given rectangle to the dirty region and schedules a traversal if needed.
     * A null rectangle invalidates the whole root.
     *
     * @return always null, the root has no parent
     */
    @Override
    public final ADNodeParent invalidateChildInParent(final int[] location, final Rect dirty) {
        if (!checkThread()) {
            return null;
        }

        if (dirty == null) {
            invalidate();
            return null;
        } else if (dirty.isEmpty()) {
            return null;
        }

        final Rect localDirty = mDirty;
        // If the existing dirty area does not already cover the new rectangle, dirty state is
        // ignored and mSetIgnoreDirtyState tells drawSoftware's finally block to keep that for the
        // next frame.
        if (!localDirty.isEmpty() && !localDirty.contains(dirty)) {
            mAttachInfo.mSetIgnoreDirtyState = true;
            mAttachInfo.mIgnoreDirtyState = true;
        }

        // Add the new dirty rect to the current one
        localDirty.union(dirty.left, dirty.top, dirty.right, dirty.bottom);
        // Intersect with the bounds of the root to skip
        // updates that lie outside of the visible region
        final boolean intersected = localDirty.intersect(0, 0, mWidth, mHeight);
        // Rect.intersect leaves the rectangle unchanged when there is no overlap, so it is emptied
        // explicitly; before the first layout, with mWidth at -1, every request is dropped this
        // way.
        if (!intersected) {
            localDirty.setEmpty();
        }
        if (!mWillDrawSoon && intersected) {
            scheduleTraversals();
        }

        return null;
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public final void dispatchInvalidateDelayed(final ADNode node, final long delayMilliseconds) {
        // The node travels as the message object so cancelInvalidate can remove the message by
        // that object.
        final Message msg = mHandler.obtainMessage(MSG_INVALIDATE, node);
        mHandler.sendMessageDelayed(msg, delayMilliseconds);
    }

    public final void dispatchInvalidateRectDelayed(final ADNode.AttachInfo.InvalidateInfo info, final long delayMilliseconds) {
        final Message msg = mHandler.obtainMessage(MSG_INVALIDATE_RECT, info);
        // Recorded before sending so cancelInvalidate can find and recycle the info; the handler
        // removes it from the list when the message fires, all under this list's own lock.
        synchronized (mPendingInvalidateRects) {
            mPendingInvalidateRects.add(info);
        }
        mHandler.sendMessageDelayed(msg, delayMilliseconds);
    }

    public final void dispatchInvalidateOnAnimation(final ADNode node) {
        // Batched into one choreographer callback per frame through
        // mInvalidateOnAnimationRunnable.
        mInvalidateOnAnimationRunnable.addNode(node);
    }

    public final void dispatchInvalidateRectOnAnimation(final ADNode.AttachInfo.InvalidateInfo info) {
        mInvalidateOnAnimationRunnable.addNodeRect(info);
    }

    public final void cancelInvalidate(final ADNode node) {
        mHandler.removeMessages(MSG_INVALIDATE, node);
        synchronized (mPendingInvalidateRects) {
            // Walking from the end lets entries be removed by index without skipping the next one;
            // each removed info also loses its pending message and is recycled.
            for (int i = mPendingInvalidateRects.size(); i-- > 0;) {
                ADNode.AttachInfo.InvalidateInfo info = (ADNode.AttachInfo.InvalidateInfo) mPendingInvalidateRects.get(i);
                if (info.target == node) {
                    mPendingInvalidateRects.remove(i);
                    mHandler.removeMessages(MSG_INVALIDATE_RECT, info);
                    info.recycle();
                }
            }
        }
        mInvalidateOnAnimationRunnable.removeNode(node);
    }

    final void handleScreenStateChange(final boolean on) {
        // Only a real change is acted on; turning the screen on forces a full redraw, since
        // performDraw skipped frames while it was off.
        if (on != mAttachInfo.mScreenOn) {
            mAttachInfo.mScreenOn = on;
            if (mNode != null) {
                mNode.dispatchScreenStateChanged(on ? View.SCREEN_STATE_ON : View.SCREEN_STATE_OFF);
            }
            if (on) {
                mFullRedrawNeeded = true;
                scheduleTraversals();
            }
        }
    }

    final void invalidate() {
        // Marks the whole root dirty; with the size still -1 the rectangle is empty, so nothing is
        // drawn until layout sets a real size.
        mDirty.set(0, 0, mWidth, mHeight);
        scheduleTraversals();
    }

    final void invalidateWorld(final ADNode node) {
        // Invalidates the node and, recursively, every descendant of a group, in child order.
        node.invalidate();
        if (node instanceof ADNodeGroup) {
            final ADNodeGroup parent = (ADNodeGroup) node;
            for (int i = 0; i < parent.getChildCount(); ++i) {
                invalidateWorld(parent.getChildAt(i));
            }
        }
    }

    final boolean ensureTouchMode(boolean inTouchMode) {
        // Before the first traversal the requested mode is only recorded; the first pass in
        // performTraversals applies it from mAddedTouchMode.
        if (mFirst) {
            mAddedTouchMode = inTouchMode;
        }
        if (mAttachInfo.mInTouchMode == inTouchMode)
            return false;

        // tell everyone
        return ensureTouchModeLocally(inTouchMode);
    }

    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Writes flags, the group's barrier token when a traversal is pending, the choreographer
        // state and the indented node hierarchy.
        String innerPrefix = prefix + "  ";
        writer.print(prefix);
        writer.println("NodeRoot:");
        writer.print(innerPrefix);
        writer.print("mAdded=");
        writer.print(mAdded);
        writer.print(" mRemoved=");
        writer.println(mRemoved);
        writer.print(innerPrefix);
        writer.print("mTraversalScheduled=");
        writer.print(mTraversalScheduled);
        if (mTraversalScheduled) {
            writer.print(" (barrier=");
            writer.print(mNodeRootGroup.mTraversalBarrier);
            writer.println(")");
        } else {
            writer.println();
        }
        mChoreographer.dump(prefix, writer);
        writer.print(prefix);
        writer.println("ADNode Hierarchy:");
        dumpNodeHierarchy(innerPrefix, writer, mNode);
    }

    final void updateConfiguration(Configuration config, boolean force) {
        if (mNode == null) {
            return;
        }
        // Compares the stored snapshot with the root node's current resources; force skips the
        // diff. The layout direction is pushed only when the root inherits it and it actually
        // changed.
        Configuration currentConfig = mNode.getResources().getConfiguration();
        if (force || mLastConfiguration.diff(currentConfig) != 0) {
            final int lastLayoutDirection = ConfigurationCompat.getLayoutDirection(mLastConfiguration);
            final int currentLayoutDirection = ConfigurationCompat.getLayoutDirection(currentConfig);
            mLastConfiguration.setTo(currentConfig);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && lastLayoutDirection != currentLayoutDirection
                    && mNodeLayoutDirectionInitial == View.LAYOUT_DIRECTION_INHERIT) {
                mNode.setLayoutDirection(currentLayoutDirection);
            }
            mNode.dispatchConfigurationChanged(currentConfig);
        }
    }

    private void performMeasure(int childWidthMeasureSpec, int childHeightMeasureSpec) {
        TraceCompat.traceBegin(8L, "measure");
        try {
            mNode.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        } finally {
            TraceCompat.traceEnd(8L);
        }
    }

    /**
     * The host is laid out at its measured size from the origin, and mInLayout is true only around
     * host.layout. Nodes that requested layout during that pass cause a second measure and layout,
     * and any that request again during the second pass are re-issued from the run queue at a
     * later traversal.
     */
    private void performLayout() {
        mLayoutRequested = false;
        mInLayout = true;

        final ADNode host = mNode;
        TraceCompat.traceBegin(8L, "layout");
        try {
            host.layout(0, 0, host.getMeasuredWidth(), host.getMeasuredHeight());
            mInLayout = false;
            if (mLayoutRequesters.size() > 0) {
                ArrayList validLayoutRequesters = getValidLayoutRequesters(mLayoutRequesters, false);
                if (validLayoutRequesters != null) {
                    // Requests made while this flag is set are not scheduled again;
                    // see requestLayout() and requestLayoutDuringLayout().
                    mHandlingLayoutInLayoutRequest = true;

                    // Process fresh layout requests, then measure and layout
                    int numValidRequests = validLayoutRequesters.size();
                    for (int i = 0; i < numValidRequests; ++i) {
                        final ADNode node = (ADNode) validLayoutRequesters.get(i);
                        LG.w("ADNode", "requestLayout() improperly called by " + node + " during layout: running second layout pass");
                        node.requestLayout();
                    }
                    // The second pass re-measures with the same specs; the size-change result is
                    // not used here.
                    measureHierarchy(host, mAttachInfo.widthMeasureSpec, mAttachInfo.heightMeasureSpec);
                    mInLayout = true;
                    host.layout(0, 0, host.getMeasuredWidth(), host.getMeasuredHeight());

                    mHandlingLayoutInLayoutRequest = false;

                    // Check the valid requests again, this time without checking/clearing the
                    // layout flags; requests still pending are re-issued in the next frame.
                    final ArrayList finalRequesters = getValidLayoutRequesters(mLayoutRequesters, true);
                    if (finalRequesters != null) {
                        // Posted with no node, so the action is not wrapped in HandlerAction.R and
                        // runs without the removed-root or destroyed-Activity checks; RunQueue
                        // drops it if no group exists.
                        getRunQueue().post(null, new Runnable() {
                            @Override
                            public void run() {
                                int numFinalRequesters = finalRequesters.size();
                                for (int i = 0; i < numFinalRequesters; ++i) {
                                    final ADNode node = (ADNode) finalRequesters.get(i);
                                    LG.w("ADNode", 
                                            "requestLayout() improperly called by " + node + " during second layout pass: posting in next frame");
                                    node.requestLayout();
                                }
                            }
                        });
                    }
                }

            }
        } finally {
            TraceCompat.traceEnd(8L);
        }
        mInLayout = false;
    }

    /**
     * Returns the requesters that are still attached and have no GONE ancestor, or null if
     * there are none. Outside the second pass only requesters with the force-layout flag
     * (0x1000) count, and that flag is then cleared up the hierarchy. The passed list is cleared.
     */
    private ArrayList getValidLayoutRequesters(ArrayList layoutRequesters, boolean secondLayoutRequestersOnly) {
        // A requester must be attached, have a parent and, outside the second pass, carry the
        // 0x1000 flag. It is skipped when it or any ADNode ancestor has the GONE visibility bits,
        // the walk ending at the first parent that is not an ADNode.
        int numRequesters = layoutRequesters.size();
        ArrayList validLayoutRequesters = null;
        for (int i = 0; i < numRequesters; ++i) {
            final ADNode node = (ADNode) layoutRequesters.get(i);
            if (node != null && node.mAttachInfo != null && node.mParent != null
                    && (secondLayoutRequestersOnly || (node.mPrivateFlags & 0x1000) == 0x1000)) {
                boolean gone = false;
                ADNode parent = node;
                while (parent != null) {
                    // visibility mask 0xC
                    if ((parent.mNodeFlags & 0xC) == View.GONE) {
                        gone = true;
                        break;
                    }
                    if (parent.mParent instanceof ADNode) {
                        parent = (ADNode)parent.mParent;
                    } else{
                        parent = null;
                    }
                }
                if (!gone) {
                    if (validLayoutRequesters == null) {
                        validLayoutRequesters = new ArrayList();
                    }
                    validLayoutRequesters.add(node);
                }
            }
        }
        if (!secondLayoutRequestersOnly) {
            // Clears the flag on each requester and then up its ancestors, stopping at the first
            // node without the flag.
            for (int i = 0; i < numRequesters; ++i) {
                ADNode node = (ADNode) layoutRequesters.get(i);
                while (node != null && (node.mPrivateFlags & 0x1000) != 0) {
                    node.mPrivateFlags &= ~0x1000;
                    if (node.mParent instanceof ADNode) {
                        node = (ADNode)node.mParent;
                    } else {
                        node = null;
                    }
                }
            }
        }
        layoutRequesters.clear();
        return validLayoutRequesters;
    }

    /**
     * Only when mProfileRendering is set: enabling posts a frame callback that marks the whole
     * root dirty, schedules a traversal and re-posts itself every frame; disabling removes the
     * callback and drops it.
     */
    private void profileRendering(boolean enabled) {
        if (mProfileRendering) {
            mRenderProfilingEnabled = enabled;
            if (mRenderProfiler != null) {
                mChoreographer.removeFrameCallback(mRenderProfiler);
            }
            if (mRenderProfilingEnabled) {
                if (mRenderProfiler == null) {
                    mRenderProfiler = new ADChoreographer.FrameCallback() {
                        @Override
                        public void doFrame(long frameTimeNanos) {
                            mDirty.set(0, 0, mWidth, mHeight);
                            scheduleTraversals();
                            if (mRenderProfilingEnabled) {
                                mChoreographer.postFrameCallback(mRenderProfiler);
                            }
                        }
                    };
                }
                mChoreographer.postFrameCallback(mRenderProfiler);
            } else {
                mRenderProfiler = null;
            }
        }
    }

    /**
     * One group per Context, shared by the roots created for it: it owns the worker thread, its
     * handler, the choreographer, the list of roots and one traversal callback. For an Activity it
     * follows the lifecycle to stop, start and release its roots.
     */
    static class NodeRootGroup {
        /**
         * Weak references let a group be collected once nothing else holds it; acquire and release
         * prune cleared entries while scanning.
         */
        static final List sNodeRootGroups = new ArrayList();
        private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;
        static final int MSG_RELEASE = 1;
        /**
         * Never assigned, so it holds 0, the value NodeGroupHandler's case 0 tests.
         */
        static int MSG_SET_STOPPED;

        ADThread mThread;
        Handler mHandler;
        ADChoreographer mChoreographer;
        List mNodeRoots;

        final TraversalRunnable mTraversalRunnable;
        /**
         * Token returned by LooperCompat.postSyncBarrier, kept so the barrier can be removed; -1
         * when none is held.
         */
        int mTraversalBarrier;
        boolean mTraversalScheduled;
        Context mContext;


        static NodeRootGroup acquire(Context context) {
            // Contexts are matched by identity, so each distinct Context gets its own group and
            // thread handle.
            synchronized (NodeRootGroup.class) {
                NodeRootGroup group;

                for (Iterator iterator = sNodeRootGroups.iterator(); iterator.hasNext();) {
                    WeakReference weakReference = (WeakReference) iterator.next();
                    NodeRootGroup existing = (NodeRootGroup) weakReference.get();
                    if (existing == null) {
                        iterator.remove();
                        LG.d(TAG, "NodeRootGroup.acquire remove null instance");
                        continue;
                    }
                    if (existing.mContext == context) {
                        LG.d(TAG, "NodeRootGroup.acquire return from cache, instance: " + existing.hashCode());
                        return existing;
                    }
                }

                group = new NodeRootGroup(context);
                sNodeRootGroups.add(new WeakReference(group));
                LG.d(TAG, new StringBuilder("NodeRootGroup.acquire return created instance: ").append(group.hashCode()).toString());
                return group;
            }
        }

        /**
         * Removes this group and any cleared entries; when no group is left, the thread is
         * released and every queued RunQueue action is discarded.
         */
        static void release(NodeRootGroup group) {
            synchronized (NodeRootGroup.class) {
                for (Iterator iterator = sNodeRootGroups.iterator(); iterator.hasNext();) {
                    WeakReference wp = (WeakReference) iterator.next();
                    NodeRootGroup existing = (NodeRootGroup) wp.get();
                    if (existing == null || existing == group) {
                        iterator.remove();
                        LG.d(TAG, new StringBuilder("NodeRootGroup.release remove instance: ").append(existing == null ? "null" : Integer.valueOf(existing.hashCode())).toString());
                    }
                }

                LG.d(TAG, "NodeRootGroup.release sNodeRootGroups.size: " + sNodeRootGroups.size());
                if (sNodeRootGroups.isEmpty()) {
                    ADThread.release();
                    synchronized (sRunQueues.mActions) {
                        sRunQueues.mActions.clear();
                    }
                }
            }
        }

        NodeRootGroup(Context context) {
            mNodeRoots = new ArrayList();
            mTraversalRunnable = new TraversalRunnable(this);
            mTraversalBarrier = -1;
            // Lifecycle callbacks arrive on the main thread and only post messages, so stop, start
            // and release run on the group's thread; only the Activity this group was created for
            // is acted on.
            mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    // not concerned
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (activity == mContext) {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_STOPPED, 0, 0));
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // not concerned
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // not concerned
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (activity == mContext) {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_STOPPED, 1, 0));
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outstate) {
                    // not concerned
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity == mContext) {
                        // Release is posted to the group's thread, and the callbacks are
                        // unregistered so the Application does not keep this group alive.
                        mHandler.sendEmptyMessage(MSG_RELEASE);
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            };
            mContext = context;
            mThread = ADThread.acquire();
            Looper looper = mThread.getLooper();

            LG.d(TAG, "NodeRootGroup(" + this.hashCode() + ").<init>");
            if (looper == null){
                ADThread theThread = ADThread.TheThread;
                LG.e(TAG, "NodeRootGroup(" + this.hashCode() + ").<init>, looper is null, mThread: " + mThread.hashCode() + ", isAlive: " + mThread.isAlive() + ", ADThread.TheThread: " + (theThread == null ? "null" : theThread.hashCode()));
            }

            mHandler = new NodeGroupHandler(this, looper);
            // Only Activity contexts get lifecycle tracking; for other contexts nothing here posts
            // MSG_RELEASE.
            if (context instanceof Activity) {
                ((Activity) context).getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
            }
        }

        void addNodeRoot(ADNodeRootImpl gal) {
            // The choreographer is fetched when the first root is added, which setView does on the
            // group's thread.
            if (mChoreographer == null) {
                mChoreographer = ADChoreographer.getInstance();
            }
            mNodeRoots.add(gal);
        }

        void removeNodeRoot(ADNodeRootImpl gal) {
            for (Iterator iterator = mNodeRoots.iterator(); iterator.hasNext();) {
                ADNodeRootImpl root = (ADNodeRootImpl) iterator.next();
                if (root == gal) {
                    iterator.remove();
                    return;
                }
            }
        }

        void release() {
            // A copy is iterated because die can reach doDie, which removes the root from
            // mNodeRoots.
            ADNodeRootImpl nodeRoots[] = (ADNodeRootImpl[]) mNodeRoots.toArray(new ADNodeRootImpl[mNodeRoots.size()]);
            ADNodeRootImpl gal[] = nodeRoots;
            int i = 0;
            for (int len = gal.length; i < len; i++) {
                ADNodeRootImpl node = gal[i];
                node.die(true);
            }

            mNodeRoots.clear();
            mChoreographer.removeCallbacks(2, mTraversalRunnable, null);
            LG.d(TAG, "NodeRootGroup(" + this.hashCode() + ").release");
            // With the thread cleared, checkThread returns false, so later calls on this group's
            // roots become no-ops.
            mThread = null;
            NodeRootGroup.release(this);
        }

        void scheduleTraversals() {
            // At most one barrier and one callback per group, however many roots ask for a
            // traversal.
            if (!mTraversalScheduled) {
                mTraversalScheduled = true;
                mTraversalBarrier = LooperCompat.postSyncBarrier(mThread.getLooper());
                mChoreographer.postCallback(2, mTraversalRunnable, null);
            }
        }

        void unscheduleTraversalsIfNecessary() {
            // Cancels the shared callback and removes the barrier only when no root still has its
            // own flag set.
            if (mTraversalScheduled) {
                boolean schedule = false;
                Iterator iterator = mNodeRoots.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    if (((ADNodeRootImpl) iterator.next()).mTraversalScheduled) {
                        schedule = true;
                        break;
                    }
                } while (true);

                if (!schedule) {
                    mTraversalScheduled = false;
                    if (mTraversalBarrier >= 0) {
                        LooperCompat.removeSyncBarrier(mThread.getLooper(), mTraversalBarrier);
                        mTraversalBarrier = -1;
                    }
                    mChoreographer.removeCallbacks(2, mTraversalRunnable, null);
                }
            }
        }

        void doTraversals() {
            // The group flag and barrier are cleared before visiting roots, so a root that
            // schedules during its own traversal posts a fresh callback for the next frame.
            mTraversalScheduled = false;
            if (mTraversalBarrier >= 0) {
                LooperCompat.removeSyncBarrier(mThread.getLooper(), mTraversalBarrier);
                mTraversalBarrier = -1;
            }
            for (ADNodeRootImpl gal : (List<ADNodeRootImpl>) mNodeRoots) {
                gal.doTraversal();
            }
        }

        void setStopped(boolean stopped) {
            // Broadcast from lifecycle messages; each root handles stop and start itself.
            for (ADNodeRootImpl gal : (List<ADNodeRootImpl>) mNodeRoots) {
                gal.setStopped(stopped);
            }
        }

        /**
         * One instance per group, so the same object can be posted and later removed by identity.
         */
        static final class TraversalRunnable implements Runnable {

            final NodeRootGroup owner;

            public final void run() {
                owner.doTraversals();
            }

            TraversalRunnable(NodeRootGroup group) {
                owner = group;
            }
        }


        static class NodeGroupHandler extends Handler {

            /**
             * Weak so pending messages do not keep the group alive; messages that arrive after it
             * is collected are ignored.
             */
            WeakReference mGroupRef;

            @Override
            public void handleMessage(Message message) {
                NodeRootGroup group = (NodeRootGroup) mGroupRef.get();
                if (group != null) {
                    switch (message.what) {
                        case NodeRootGroup.MSG_RELEASE: {
                            group.release();
                        }
                        break;

                        case 0: { // MSG_SET_STOPPED
                            group.setStopped(message.arg1 == 1);
                        }
                        break;

                        default:
                            break;
                    }
                }
            }

            NodeGroupHandler(NodeRootGroup nodeRootGroup, Looper looper) {
                super(looper);
                mGroupRef = new WeakReference(nodeRootGroup);
            }
        }
    }

    /**
     * Collects node and rectangle invalidations under its own lock and posts itself at most once
     * as a choreographer callback of type 1; run swaps the lists out under the lock and
     * invalidates outside it, so new requests during run start a new batch.
     */
    final class InvalidateOnAnimationRunnable implements Runnable {
        private boolean mPosted;
        private final ArrayList mNodes = new ArrayList();
        private final ArrayList mNodeRects = new ArrayList();
        private ADNode[] mTempNodes;
        private ADNode.AttachInfo.InvalidateInfo[] mTempNodeRects;

        public final void addNode(ADNode node) {
            synchronized (this) {
                mNodes.add(node);
                postIfNeededLocked();
            }
        }

        public final void addNodeRect(ADNode.AttachInfo.InvalidateInfo info) {
            synchronized (this) {
                mNodeRects.add(info);
                postIfNeededLocked();
            }
        }

        public final void removeNode(ADNode node) {
            synchronized (this) {
                mNodes.remove(node);
                for (int i = mNodeRects.size(); i-- > 0;) {
                    ADNode.AttachInfo.InvalidateInfo info = (ADNode.AttachInfo.InvalidateInfo) mNodeRects.get(i);
                    if (info.target == node) {
                        mNodeRects.remove(i);
                        info.recycle();
                    }
                }

                // Cancels the posted callback once no invalidation remains pending.
                if (mPosted && mNodes.isEmpty() && mNodeRects.isEmpty()) {
                    mChoreographer.removeCallbacks(1, this, null);
                    mPosted = false;
                }
            }
        }

        public final void run() {
            final int N;
            final int M;
            synchronized (this) {
                mPosted = false;
                N = mNodes.size();
                if (N != 0) {
                    // toArray reuses the temporary array when it is large enough; node slots are
                    // nulled after use so the array does not retain nodes, while rectangle infos
                    // are recycled instead.
                    mTempNodes = (ADNode[]) mNodes.toArray(mTempNodes != null ? mTempNodes : new ADNode[N]);
                    mNodes.clear();
                }
                M = mNodeRects.size();
                if (M != 0) {
                    ADNode.AttachInfo.InvalidateInfo[] rects = (ADNode.AttachInfo.InvalidateInfo[])
                            mNodeRects.toArray(mTempNodeRects != null ? mTempNodeRects : new ADNode.AttachInfo.InvalidateInfo[M]);
                    mTempNodeRects = rects;
                    mNodeRects.clear();
                }
            }
            for (int i = 0; i < N; i++) {
                mTempNodes[i].invalidate();
                mTempNodes[i] = null;
            }

            for (int i = 0; i < M; i++) {
                final ADNode.AttachInfo.InvalidateInfo info = mTempNodeRects[i];
                info.target.invalidate(info.left, info.top, info.right, info.bottom);
                info.recycle();
            }
        }

        private void postIfNeededLocked() {
            if (!mPosted) {
                mChoreographer.postCallback(1, this, null);
                mPosted = true;
            }
        }
    }


    /**
     * Actions are held here until a traversal drains them into a handler; each keeps its delay,
     * which then counts from the moment of draining.
     */
    static final class RunQueue {

        final ArrayList mActions = new ArrayList();
        static class HandlerAction {
            /**
             * Holds its node weakly; the action is skipped when the node has been collected, its
             * root has been removed, or its Activity is destroyed.
             */
            static class R implements Runnable {
                Runnable runnable;
                WeakReference nodeRef;

                public void run() {
                    ADNode node = (ADNode) nodeRef.get();
                    if (node != null) {
                        ADNodeRootImpl gal = node.getNodeRootImpl();
                        if (gal != null && gal.isRemoved()) {
                            LG.w(TAG, "RunQueue.HandlerAction, action: " + runnable.getClass().getSimpleName() + "(" + runnable.hashCode() + ") ignored because ADNodeRootImpl has been removed.");
                            return;
                        } else {
                            if (activityDestroyed(node)){
                                LG.w(TAG, "RunQueue.HandlerAction, action: " + runnable.getClass().getSimpleName() + "(" + runnable.hashCode() + ") ignored because Activity has been destroyed.");
                                return;
                            }
                            runnable.run();
                        }
                    }
                }

                R(ADNode node, Runnable action) {
                    nodeRef = new WeakReference(node);
                    runnable = action;
                }
            }


            Runnable action;
            long delay;


            boolean equalsAction(Runnable runnable) {
                // Matches the action itself or the runnable wrapped inside an R, so callers can
                // remove actions with the runnable they originally posted.
                return action == runnable || (action instanceof R) && ((R)action).runnable == runnable;
            }

            HandlerAction(ADNode node, Runnable action, long delayMs) {
                if (node != null){
                    action = new R(node, action);
                }
                this.action = action;
                delay = delayMs;
            }
        }

        static boolean activityDestroyed(ADNode node){
            // False before API 17, where isDestroyed is not available, and for nodes whose context
            // is not an Activity.
            return node != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && node.getContext() instanceof Activity && ((Activity)node.getContext()).isDestroyed();
        }

        /**
         * Posts every queued action with its stored delay to the given handler and then empties
         * the queue, all under the queue's lock.
         */
        final void executeActions(Handler handler) {
            HandlerAction action;
            synchronized (mActions) {
                ArrayList actions = mActions;
                int i = 0;
                for (int count = actions.size(); i < count; i++) {
                    action = (HandlerAction) actions.get(i);
                    handler.postDelayed(action.action, action.delay);
                }

                actions.clear();
            }
        }

        final void post(ADNode node, Runnable action) {
            postDelayed(node, action, 0L);
        }

        /**
         * Dropped when the node's Activity is destroyed or no group exists; a null node stores the
         * action without the weak-reference wrapper.
         */
        final void postDelayed(ADNode node, Runnable action, long delayMs) {
            if (activityDestroyed(node)){
                LG.w(TAG, "RunQueue.postDelayed, action: " + (action == null ? "null" : action.getClass().getSimpleName() + "(" + action.hashCode() + ")") + " ignored because Activity has been destroyed.");
                return;
            }
            if (NodeRootGroup.sNodeRootGroups.isEmpty()) {
                LG.w(TAG, "RunQueue.postDelayed, action: " + (action == null ? "null" : action.getClass().getSimpleName() + "(" + action.hashCode() + ")") + " ignored because NodeRootGroup is empty.");
                return;
            }
            HandlerAction handlerAction = new HandlerAction(node, action, delayMs);
            synchronized (mActions) {
                mActions.add(handlerAction);
            }
        }

        final void removeCallbacks(Runnable action) {
            synchronized (mActions) {
                for (Iterator iterator = mActions.iterator(); iterator.hasNext();) {
                    HandlerAction handlerAction = (HandlerAction) iterator.next();
                    if (handlerAction.equalsAction(action)) {
                        iterator.remove();
                    }
                }
            }
        }

        final void print(){
            // Inner runnables of wrapped actions are logged instead of the wrappers.
            int count = mActions.size();
            LG.v(TAG, "******************* Start RunQueue print *******************");
            LG.v(TAG, "RunQueue.count: " + count);
            for (int i = 0; i < count; i += 1) {
                HandlerAction action = (HandlerAction) mActions.get(i);
                Runnable runnable;
                if (action.action instanceof HandlerAction.R) {
                    runnable = ((HandlerAction.R) action.action).runnable;
                } else {
                    runnable = action.action;
                }
                LG.v(TAG, "\taction " + i + " handlerAction : " + action.hashCode() + ", runnable: " + runnable.hashCode());
            }
            LG.v(TAG, "******************* End print *******************");
        }

        RunQueue() {}
    }

    public static final class CalledFromWrongThreadException extends AndroidRuntimeException {

        public CalledFromWrongThreadException(String msg) {
            super(msg);
        }
    }

    /**
     * Tied to one root: dispatchMessage drops every message once the root is removed, and
     * handleMessage switches on the literal values of the MSG_ constants.
     */
    static final class NodeRootHandler extends Handler {

        final ADNodeRootImpl owner;

        public final void dispatchMessage(Message message) {
            if (!owner.isRemoved()) {
                super.dispatchMessage(message);
            } else {
                LG.w(TAG, 
                        (new StringBuilder("NodeRootHandler.dispatchMessage, msg: ")).append(message).append(" ignored because ADNodeRootImpl is removed.").toString());
            }
        }

        public final void handleMessage(Message message) {
            switch (message.what) {
                case 1: {
                    owner.setView((AsyncView) message.obj, message.arg1 == 1, message.arg2 == 1);
                }
                break;

                case 2: {
                    ((ADNode) message.obj).invalidate();
                }
                break;

                case 3: {
                    // The info leaves the pending list before the invalidate and is recycled
                    // afterwards; once removed from the list, cancelInvalidate can no longer find
                    // and recycle it a second time.
                    ADNode.AttachInfo.InvalidateInfo info = ((ADNode.AttachInfo.InvalidateInfo) message.obj);
                    synchronized (owner.mPendingInvalidateRects) {
                        owner.mPendingInvalidateRects.remove(info);
                    }
                    info.target.invalidate(info.left, info.top, info.right, info.bottom);
                    info.recycle();
                }
                break;

                case 4: {
                    if (owner.mNode != null) {
                        owner.invalidateWorld(owner.mNode);
                    }
                }
                break;

                case 5: {
                    owner.doDie();
                }
                break;

                case 6: {
                    owner.releaseSurface();
                }
                break;

                default:
                    break;
            }
        }

        public final String getMessageName(Message message) {
            // Names come from the literal codes; other codes fall back to Handler's default
            // naming.
            switch (message.what) {
                case 1: {
                    return "MSG_SET_VIEW";
                }

                case 2: {
                    return "MSG_INVALIDATE";
                }

                case 3: {
                   return "MSG_INVALIDATE_RECT";
                }

                case 4: {
                    return "MSG_INVALIDATE_WORLD";
                }

                case 5: {
                    return "MSG_DIE";
                }

                case 6: {
                    return "MSG_RELEASE_SURFACE";
                }

            }
            return super.getMessageName(message);
        }

        public NodeRootHandler(ADNodeRootImpl impl, Looper looper) {
            super(looper);
            owner = impl;
        }
    }
}
