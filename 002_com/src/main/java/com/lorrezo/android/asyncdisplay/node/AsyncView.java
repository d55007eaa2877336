/*
 * Hosts a tree of nodes that is measured, laid out and drawn on a separate looper (the AD thread),
 * while this ViewGroup stays the face it shows on the main thread. View callbacks and input are
 * posted to ADHandler as coded messages; input, focus and key calls use syncCallAD, which blocks
 * the main thread on MainSync until the handler fills a pooled Param and notifies. Results come
 * back through MainHandler: the root node's layout size, requests to measure real child views, and
 * sound, haptic and keep-screen-on calls. Messages sent before the root node exists are held in a
 * list and replayed in order once _onRootNodeCreated runs. Measured sizes are cached per bound
 * data id so a rebind can start at its last size, and size changes can be animated by
 * SizeAnimator.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import com.lorrezo.android.asyncdisplay.R;
import com.lorrezo.android.asyncdisplay.compat.MessageCompat;
import com.lorrezo.android.asyncdisplay.data.BindData;
import com.lorrezo.android.asyncdisplay.util.LG;
import com.lorrezo.android.asyncdisplay.util.LongSparseLongArray;
import com.lorrezo.android.asyncdisplay.util.Pools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AsyncView extends ViewGroup implements Surface.Callback {
    private static final String TAG = "AsyncView";
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_DRAW = false;

    // Used by the main thread to wait for synchronous calls handled on the AD thread
    static final Object MainSync = new Object();

    /**
     * What codes for messages handled by ADHandler on the AD thread; whatToString maps them back
     * to names for logging.
     */
    private static final int View_onMeasure = 1;
    private static final int View_onLayout = 2;
    private static final int View_requestLayout = 3;
    private static final int View_onVisibilityChanged = 4;
    private static final int View_onAttachedToWindow = 5;
    private static final int View_onDetachedFromWindow = 6;
    private static final int View_onScreenStateChanged = 7;
    private static final int View_onTouchModeChanged = 8;
    private static final int View_onRtlPropertiesChanged = 9;
    private static final int View_dispatchTouchEvent = 257;
    private static final int View_dispatchGenericMotionEvent = 258;
    private static final int View_dispatchKeyEvent = 259;
    private static final int View_dispatchConfigurationChanged = 260;
    private static final int View_focusSearch = 513;
    private static final int View_requestFocus = 514;
    private static final int View_onFocusChanged = 515;
    private static final int View_getFocusedRect = 516;
    private static final int View_bindData = 769;
    private static final int View_onChildViewMeasured = 770;
    private static final int View_onChildViewRequestLayout = 771;

    /**
     * What codes for messages handled by MainHandler; they reuse the small numbers of the View_
     * codes, which works because each set goes only to its own handler.
     */
    private static final int Node_onNodesInflated = 1;
    private static final int Node_onRootNodeLayout = 2;
    private static final int Node_playSoundEffect = 3;
    private static final int Node_performHapticFeedback = 4;
    private static final int Node_setKeepScreenOn = 5;
    private static final int Node_measureChildView = 6;

    private static final int INVALID_SIZE = 0xFF;
    // data id -> (width << 16 | height)
    private static final HashMap MeasureCache = new HashMap();

    /**
     * Runs on the looper of mNodeRootImpl; every call into the node tree goes through it, directly
     * or via the pending list.
     */
    ADHandler mADHandler;
    BindData mBindData;
    /**
     * Duration in milliseconds read by SizeAnimator only when it is constructed, so a later change
     * does not reach an animator that already exists.
     */
    int mAnimationDuration = 200;
    /**
     * Null until _onRootNodeCreated; it is written under mRootNodeSync, and syncCallAD and
     * pendingNodeMessages test it under that lock.
     */
    ADRootNode mRootNode;

    /**
     * Gives each instance a sequential number that is used only by toString.
     */
    private static int sNextAsyncViewId = 0;

    private Surface mSurface;
    /**
     * Solid colored rectangles drawn by onDraw when the surface has nothing to draw.
     */
    private List<PlaceHolderInfo> mPlaceHolders;

    private final MainHandler mMainHandler;
    private ADNodeRootImpl mNodeRootImpl;

    private Paint mPlaceHolderPaint;
    private TextPaint mDebugPaint;
    private int mDebugDrawNo = 0;
    /**
     * Size last reported by the root node for the current measure specs; -1 means unknown, set
     * whenever the specs change or a rebind does not reuse the previous size.
     */
    private int mRootNodeHeight;
    private int mRootNodeWidth;
    private SizeAnimator mSizeAnimator;

    /**
     * Fallback size used by onMeasure when there is neither a cached nor a reported size; the
     * constructor sets it to 48dp before the XML attributes can override it.
     */
    private int mPreferredWidth = -1;
    private int mPreferredHeight = -1;
    /**
     * Size found in MeasureCache for the currently bound data id, or -1 when that id has no entry.
     */
    private int mCacheWidth = -1;
    private int mCacheHeight = -1;
    private boolean mIgnoreTouchEvent = false;
    private boolean mReusePreviousSize = true;
    private boolean mAnimateSizeChange = false;
    private boolean mAttached;
    private final Object mRootNodeSync = new Object();
    /**
     * Messages and Runnables queued before the root node exists, in arrival order; set back to
     * null once they are replayed.
     */
    private List<Object> mPendingNodeMessages;

    /**
     * Last visibility, window visibility and layout direction sent to the nodes, kept so repeated
     * callbacks with equal values send nothing.
     */
    int _mVisibility;
    int _mWindowVisibility;
    int _mLayoutDirection;

    /**
     * Layout resource inflated into the root node; -1 means none was given and no inflation
     * happens.
     */
    private int mLayoutId = -1;

    private int mAsyncViewId = -1;

    private ViewTreeObserver.OnTouchModeChangeListener mTouchModeChangeListener;

    public AsyncView(Context context) {
        this(context, null);
    }

    public AsyncView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsyncView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBindData = new BindData();
        // The counter is not synchronized, so ids stay unique only while views are built on one
        // thread.
        mAsyncViewId = sNextAsyncViewId++;

        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mPreferredWidth = (int)defaultSize;
        mPreferredHeight = (int)defaultSize;

        // Attributes are read by index 0 to 6 of the AsyncView styleable; each falls back to the
        // value already in the field when it is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AsyncView, defStyle, 0);
        if (typedArray != null) {
            mLayoutId = typedArray.getResourceId(0, mLayoutId);
            mPreferredWidth = typedArray.getDimensionPixelSize(1, mPreferredWidth);
            mPreferredHeight = typedArray.getDimensionPixelSize(2, mPreferredHeight);
            mIgnoreTouchEvent = typedArray.getBoolean(3, mIgnoreTouchEvent);
            mReusePreviousSize = typedArray.getBoolean(4, mReusePreviousSize);
            mAnimateSizeChange = typedArray.getBoolean(5, mAnimateSizeChange);
            mAnimationDuration = typedArray.getInt(6, mAnimationDuration);
            typedArray.recycle();
        }

        // A ViewGroup skips onDraw unless setWillNotDraw(false) is called, and onDraw is where the
        // surface and placeholders are painted.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDrawingCacheEnabled(false);
        setWillNotDraw(false);

        mMainHandler = new MainHandler(this);
        // Each view owns its own ADNodeRootImpl, and the ADHandler is bound to that object's
        // looper, so node work for this view runs on that thread.
        mNodeRootImpl = new ADNodeRootImpl(context);
        mADHandler = new ADHandler(mNodeRootImpl);
        mNodeRootImpl.setViewMainThread(this, isAttachedToWindow(), isInTouchMode());

        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        // Forwards touch mode as 1 or 0 in arg1; the AD handler turns arg1 == 1 back into a
        // boolean for ensureTouchMode.
        mTouchModeChangeListener = new ViewTreeObserver.OnTouchModeChangeListener() {
            @Override
            public void onTouchModeChanged(boolean isInTouchMode) {
                sendMessageOnNode(mADHandler.obtainMessage(View_onTouchModeChanged, isInTouchMode ? 1 : 0, 0));
            }
        };
        viewTreeObserver.addOnTouchModeChangeListener(mTouchModeChangeListener);
    }

    /**
     * Last specs given to onMeasure, with -1 meaning not yet measured; onRootNodeLayout drops
     * results computed for other specs, and onAttachedToWindow sends them so the AD side can lay
     * out again.
     */
    private int mWidthMeasureSpec = -1;
    private int mHeightMeasureSpec = -1;

    /**
     * Kept equal to the view bounds by onSizeChanged and passed to the surface on each draw.
     */
    private Rect mRenderRect = new Rect();

    /**
     * Places real child views where the surface reports them: a visible view is attached if
     * needed, and it is measured EXACTLY and laid out only when its bounds changed, which avoids a
     * layout pass on each render; a view that is not visible is made INVISIBLE rather than
     * removed, so it stays attached for reuse.
     */
    private ViewInfoSurface.ViewRenderer mViewRender = new ViewInfoSurface.ViewRenderer() {
        @Override
        public void renderView(ViewInfoSurface.ViewInfo info) {
            View view = info.view;
            if (info.visible) {
                if (view.getParent() == null) {
                    addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                view.setVisibility(VISIBLE);
                Rect bounds = info.bounds;
                if (view.getLeft() != bounds.left
                        || view.getTop() != bounds.top
                        || view.getRight() != bounds.right
                        || view.getBottom() != bounds.bottom) {
                    view.measure(MeasureSpec.makeMeasureSpec(bounds.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bounds.height(), MeasureSpec.EXACTLY));
                    view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                }
            } else {
                view.setVisibility(INVISIBLE);
            }
        }
    };

    /**
     * Small pool of Param objects shared by the main thread and the AD thread, so every access is
     * guarded by mLock.
     */
    final Pools.Pool<Param> mParamPool = new Pools.Pool<Param>() {
        Param[] mPool = new Param[5];
        int mPoolSize = 0;
        private final Object mLock = new Object();

        // Linear identity scan of the live slots, used to reject a second release of the same
        // object.
        private boolean isInPool(Param param) {
            for (int i=0; i<mPoolSize; i++) {
                if (mPool[i] == param) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Param acquire() {
            Param param = null;
            synchronized (mLock) {
                // An empty pool grows by half again and counts the new low slots as entries; those
                // slots are null, so the pop below returns null and a new Param is built. For
                // example size 5 gives half 3 and length 8, mPoolSize becomes 3 and the pop reads
                // slot 2.
                if (mPoolSize <= 0) {
                    int size = mPool.length;
                    int half = (size + 1) >> 1;
                    Param[] newPool = new Param[size + half];
                    System.arraycopy(mPool, 0, newPool, half, size);
                    mPoolSize = half;
                    mPool = newPool;
                }
                if (mPoolSize > 0) {
                    int top = --mPoolSize;
                    param = mPool[top];
                    mPool[top] = null;
                }
            }
            if (param == null) {
                param = new Param(AsyncView.this);
            }
            return param;
        }

        @Override
        public boolean release(Param param) {
            boolean released = false;
            synchronized (mLock) {
                if (isInPool(param)) {
                    throw new IllegalStateException("Already in the pool!");
                }
                // When the pool is full the Param is not kept and release returns false, leaving
                // it to the garbage collector.
                if (mPoolSize < mPool.length) {
                    mPool[mPoolSize++] = param;
                    released = true;
                }
            }
            return released;
        }
    };

    /**
     * Fails at once with null, after returning the Param to the pool, when the root node does not
     * exist yet.
     */
    private Param syncCallAD(int messageCode, Param param) {
        return syncCallAD(messageCode, param, false);
    }

    // Posts the call to the AD thread and blocks until the handler notifies MainSync
    private Param syncCallAD(int messageCode, Param param, boolean allowNodeNotCreated) {
        // The message is marked asynchronous and later put at the front of the queue, so the
        // blocked main thread waits as little as possible behind other AD work.
        Message message = mADHandler.obtainMessage(messageCode, param);
        MessageCompat.setAsynchronous(message, true);

        try {
            // With allowNodeNotCreated the main thread waits here until _onRootNodeCreated calls
            // notifyAll; otherwise a missing root ends the call with null.
            synchronized (mRootNodeSync) {
                if (mRootNode == null) {
                    if (!allowNodeNotCreated) {
                        param.release(mParamPool);
                        return null;
                    } else {
                        mRootNodeSync.wait();
                    }
                }
            }

            // The message is sent while holding MainSync, and the handler needs MainSync to
            // notify, so the notify cannot happen before wait releases the lock; without this
            // ordering the notify could be lost and the main thread would block forever.
            synchronized (MainSync) {
                mADHandler.sendMessageAtFrontOfQueue(message);
                MainSync.wait();
            }

            // The same Param comes back with the AD thread's result in arg1 or obj1, and the
            // caller must release it; if the node root was removed, dispatchMessage has reset it,
            // so arg1 reads 0 and obj1 null.
            return param;
        } catch (InterruptedException e) {
            // On interrupt the Param goes back to the pool and callers treat null as not handled.
            LG.w(TAG, "InterruptedException", e);
            param.release(mParamPool);
            return null;
        }
    }

    /**
     * Guards mChildrenMeasureCache and mMeasureQueue, which are filled by _measureChildView and
     * drained here on the main thread.
     */
    private final Object mMeasureSync = new Object();
    private Map mChildrenMeasureCache;
    private List mMeasureQueue;

    /**
     * Runs on the main thread for Node_measureChildView: each queued view is attached if needed
     * and measured only when its spec pair is not cached yet, then the queue is cleared and the AD
     * thread is told to read the new sizes.
     */
    final void measureChildView() {
        synchronized (mMeasureSync) {
            if (mMeasureQueue == null || mMeasureQueue.isEmpty()) {
                return;
            }

            for (Object object : mMeasureQueue) {
                MeasureInfo info = (MeasureInfo) object;
                View view = info.view;
                if (view.getParent() == null) {
                    addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // The array is expected to exist because _measureChildView adds an entry for the
                // view before it queues the view.
                LongSparseLongArray array = (LongSparseLongArray) mChildrenMeasureCache.get(view);
                // key: width spec in the high 32 bits, height spec in the low 32 bits
                long key = (((long)info.widthMeasureSpec) << 32) | (((long)info.heightMeasureSpec) & 0x00000000FFFFFFFFL);
                // Repeat requests for the same spec pair are measured once; requestLayout clears
                // the array when the child asks for layout again.
                if (array.indexOfKey(key) < 0) {
                    view.measure(info.widthMeasureSpec, info.heightMeasureSpec);
                    // The height is masked to 32 bits so a sign-extended value cannot overwrite
                    // the width in the high half; the same packing is used for the key.
                    array.put(key, ((long)view.getMeasuredWidth()) << 32 | ((long)view.getMeasuredHeight()) & 0x00000000FFFFFFFFL);
                }
            }
            mMeasureQueue.clear();
        }
        // Sent after the lock is released so the AD thread can read the cache without waiting on
        // this method.
        mADHandler.sendEmptyMessage(View_onChildViewMeasured);
    }

    void _updatePlaceHolders(List<PlaceHolderInfo> phs) {
        // Only a change from no placeholders to some placeholders triggers a redraw here;
        // postInvalidate can be called from any thread.
        boolean needInvalidate = (mPlaceHolders == null || mPlaceHolders.isEmpty());
        mPlaceHolders = phs;
        if (needInvalidate) {
            postInvalidate();
        }
    }

    /**
     * Publishes the root node and wakes any syncCallAD waiting for it, then replays pending
     * messages and Runnables in order while still under the lock, so no message sent concurrently
     * can overtake them, because pendingNodeMessages tests mRootNode under the same lock.
     */
    void _onRootNodeCreated(ADRootNode rootNode) {
        synchronized (mRootNodeSync) {
            mRootNode = rootNode;
            mADHandler.setRootNode(rootNode);
            mRootNodeSync.notifyAll();
            if (mPendingNodeMessages != null) {
                Iterator<Object> iterator = mPendingNodeMessages.iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (obj instanceof Message) {
                        mADHandler.sendMessage((Message) obj);
                    } else if (obj instanceof Runnable) {
                        mADHandler.post((Runnable) obj);
                    }
                }
                mPendingNodeMessages = null;
            }
        }

        // After the replay, inflation runs on the calling thread, and the main thread is told only
        // when a layout was inflated.
        if (_onInflateNodes(mRootNode)){
            _onNodesInflated();
        }
    }

    /**
     * Reports the root node's layout result to the main thread; the pooled Param is released by
     * MainHandler after onRootNodeLayout returns.
     */
    void _onRootNodeLayout(int width, int height, int widthMeasureSpec, int heightMeasureSpec, Object requestId) {

        Param param = mParamPool.acquire();
        param.arg1 = width;
        param.arg2 = height;
        param.arg3 = widthMeasureSpec;
        param.arg4 = heightMeasureSpec;
        param.obj1 = requestId;
        mMainHandler.sendMessage(mMainHandler.obtainMessage(Node_onRootNodeLayout, param));
    }

    /**
     * Returns false when no layout resource was set, in which case _onRootNodeCreated posts no
     * Node_onNodesInflated.
     */
    protected boolean _onInflateNodes(ADNodeGroup rootNode) {
        if (mLayoutId != -1) {
            ADLayoutInflater inflater = ADLayoutInflater.from(getContext());
            inflater.inflate(mLayoutId, rootNode);
            return true;
        } else {
            return false;
        }
    }

    protected void _onNodesInflated() {
        if (mRootNode != null) {
            mMainHandler.sendMessage(mMainHandler.obtainMessage(Node_onNodesInflated, mRootNode));
        }
    }

    /**
     * These window queries return fixed values rather than asking the window, except the id and
     * token, which come from the real view.
     */
    boolean _hasWindowFocus() {
        return true;
    }

    void _playSoundEffect(int soundEffect) {
        mMainHandler.sendMessage(mMainHandler.obtainMessage(Node_playSoundEffect, soundEffect, 0));
    }

    WindowId _getWindowId() {
        return super.getWindowId();
    }

    IBinder _getWindowToken() {
        return super.getWindowToken();
    }

    int _getWindowVisibility() {
        return View.VISIBLE;
    }

    int _getWindowSystemUiVisibility() {
        return 0;
    }

    /**
     * Returns true at once; the real feedback runs later on the main thread and its result is not
     * passed back.
     */
    boolean _performHapticFeedback(int feedbackConstant, int flags) {
        mMainHandler.sendMessage(mMainHandler.obtainMessage(Node_performHapticFeedback, feedbackConstant, flags));
        return true;
    }

    // Returns true with the cached size in out; otherwise queues a measure on the main thread
    boolean _measureChildView(final View view, int measureSpec, int measureSpec2, Rect out) {
        // Same packing as the cache key in measureChildView: width spec high, height spec masked
        // low.
        long key = (((long)measureSpec) << 32) | (((long)measureSpec2) & 0x00000000FFFFFFFFL);
        synchronized (mMeasureSync) {
            if (mChildrenMeasureCache == null) {
                mChildrenMeasureCache = new HashMap();
            }

            LongSparseLongArray array = (LongSparseLongArray) mChildrenMeasureCache.get(view);
            // A view seen for the first time gets an empty array, so it always goes to the queue
            // below.
            if (array == null) {
                mChildrenMeasureCache.put(view, new LongSparseLongArray());
            } else {
                int index = array.indexOfKey(key);
                if (index >= 0) {
                    long size = array.valueAt(index);
                    // The high 32 bits hold the measured width and the low 32 bits the height; the
                    // int cast keeps only the low half.
                    out.set(0, 0, (int)(size >> 32), (int)size);
                    return true;
                }
            }

            if (mMeasureQueue == null) {
                mMeasureQueue = new ArrayList();
            }

            mMeasureQueue.add(new MeasureInfo(view, measureSpec, measureSpec2));
        }

        // Only one Node_measureChildView is kept pending, so many requests in a row are served by
        // a single measureChildView pass.
        if (!mMainHandler.hasMessages(Node_measureChildView)) {
            mMainHandler.sendEmptyMessage(Node_measureChildView);
        }

        return false;
    }

    void _setKeepScreenOn(boolean keepScreenOn) {
        mMainHandler.sendMessage(mMainHandler.obtainMessage(Node_setKeepScreenOn, keepScreenOn ? 1 : 0, 0));
    }

    void _transformMotionEventToLocal(MotionEvent event) {
    }

    void _transformMotionEventToGlobal(MotionEvent event) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // New specs make the last reported root size invalid, because it was computed for other
        // constraints.
        if (widthMeasureSpec != mWidthMeasureSpec || heightMeasureSpec != mHeightMeasureSpec) {
            mRootNodeHeight = -1;
            mRootNodeWidth = -1;
        }

        // While a size animation runs, the interpolated size set by SizeAnimator replaces the
        // normal rules and no layout is requested from the nodes.
        if (mAnimateSizeChange) {
            if (mSizeAnimator != null && mSizeAnimator.onMeasureView(this)) {
                return;
            }
        }

        int measuredWidth;
        int measuredHeight;

        // Starts from the size cached for the bound data id, otherwise from the preferred size.
        if (mCacheWidth != -1 && mCacheHeight != -1) {
            measuredWidth = mCacheWidth;
            measuredHeight = mCacheHeight;
        } else {
            measuredWidth = mPreferredWidth;
            measuredHeight = mPreferredHeight;
        }

        // EXACTLY always wins; otherwise a known root node size is used; otherwise AT_MOST clamps
        // the start size and UNSPECIFIED keeps it. For example AT_MOST 200 with no root size and
        // 144 to start gives 144, and with 300 to start gives 200.
        int inMode = MeasureSpec.getMode(widthMeasureSpec);
        int inSize = MeasureSpec.getSize(widthMeasureSpec);
        if (inMode == MeasureSpec.EXACTLY) {
            measuredWidth = inSize;
        } else if (mRootNodeWidth >= 0) {
            measuredWidth = mRootNodeWidth;
        } else {
            if (inMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(measuredWidth, inSize);
            }
        }

        inMode = MeasureSpec.getMode(heightMeasureSpec);
        inSize = MeasureSpec.getSize(heightMeasureSpec);
        if (inMode == MeasureSpec.EXACTLY) {
            measuredHeight = inSize;
        } else if (mRootNodeHeight >= 0) {
            measuredHeight = mRootNodeHeight;
        } else {
            if (inMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(measuredHeight, inSize);
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);

        // Stored before sending, so onRootNodeLayout can compare the specs in the reply with the
        // latest ones.
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;

        // The AD thread lays out the nodes with these specs and answers through _onRootNodeLayout,
        // which can change the size and measure this view again.
        sendMessageOnNode(mADHandler.obtainMessage(View_requestLayout, widthMeasureSpec, heightMeasureSpec));
    }

    /**
     * Children are positioned by mViewRender from surface bounds, not here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Empty, handle layout in ADNode
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        onVisibilityMayChanged(visibility, getWindowVisibility());
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        onVisibilityMayChanged(getVisibility(), visibility);
    }

    /**
     * Both visibilities are sent together and only when either differs from what was last sent.
     */
    private void onVisibilityMayChanged(int visibility, int windowVisibility) {
        if (visibility == _mVisibility && windowVisibility == _mWindowVisibility) {
            return;
        }
        _mVisibility = visibility;
        _mWindowVisibility = windowVisibility;
        sendMessageOnNode(mADHandler.obtainMessage(View_onVisibilityChanged, _mVisibility, _mWindowVisibility));
    }

    /**
     * Runs on the main thread after inflation: the current visibility and layout direction are
     * captured here, then applied to the root node on the AD thread, unless its node root has been
     * removed by then.
     */
    protected void onNodesInflated(final ADRootNode rootNode) {
        if (rootNode == null) {
            throw new IllegalArgumentException("rootNode cannot been null");
        }

        _mVisibility = getVisibility();
        _mWindowVisibility = getWindowVisibility();
        // getLayoutDirection exists only from API 17, so older devices send 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            _mLayoutDirection = getLayoutDirection();
        } else {
            _mLayoutDirection = 0;
        }

        mADHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRootNode.getNodeRootImpl().isRemoved()) {
                    mRootNode.onViewVisibilityChanged(_mVisibility, _mWindowVisibility);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mRootNode.setLayoutDirection(_mLayoutDirection);
                    }
                } else {
                    LG.w(TAG, "mADHandler.init runnable ignored because ADNodeRootImpl is removed.");
                }
            }
        });
    }

    /**
     * Runs on the main thread with the root node's layout result.
     */
    protected void onRootNodeLayout(int width, int height, int widthMeasureSpec, int heightMeasureSpec, Object requestId) {

        // Every result is cached under its request id, even a stale one, so a later bindData for
        // that id can start at this size. For example width 300 and height 120 are stored as 300
        // << 16 | 120, which is 19660920.
        MeasureCache.put(requestId, ((width << 16) | height));

        // A reply for data that is no longer bound, or for specs that are no longer current, must
        // not resize the view.
        if (!mBindData.idEquals(requestId) || widthMeasureSpec != mWidthMeasureSpec || heightMeasureSpec != mHeightMeasureSpec) {
            return;
        }

        mRootNodeWidth = width;
        mRootNodeHeight = height;

        if (mRootNodeWidth != getWidth() || mRootNodeHeight != getHeight()) {
            if (mAnimateSizeChange) {
                if (mSizeAnimator == null) {
                    mSizeAnimator = new SizeAnimator(this);
                }
                mSizeAnimator.animateTo(width, height);
            } else {
                // super.requestLayout is called directly because the overridden requestLayout does
                // not go up while a child has a layout pending.
                super.requestLayout();
            }
        }
    }

    @Override
    public void requestLayout() {
        int count = getChildCount();
        boolean requested = false;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.isLayoutRequested()) {
                View view = child;
                requested = true;

                // Only views tagged with an ADProxyNode under tag_proxy_node are forwarded; the
                // cache of other children is still cleared.
                Object obj = view.getTag(R.id.tag_proxy_node);
                if (obj instanceof ADProxyNode) {
                    sendMessageOnNode(mADHandler.obtainMessage(View_onChildViewRequestLayout, obj));
                }

                synchronized (mMeasureSync) {
                    if (mChildrenMeasureCache != null && mChildrenMeasureCache.containsKey(view)) {
                        LongSparseLongArray array = (LongSparseLongArray)mChildrenMeasureCache.get(view);
                        if (array != null) {
                            array.clear();
                        }
                    }
                }
            }
        }

        if (!requested) {
            super.requestLayout();
        }
    }

    public ADNode asNode() {
        return mRootNode;
    }

    /**
     * Both entry points queue until the root node exists, so callers can send at any time after
     * construction.
     */
    public void sendMessageOnNode(Message message) {
        if (!pendingNodeMessages(message)) {
            mADHandler.sendMessage(message);
        }
    }

    public void postRunnableOnNode(Runnable action) {
        if (!pendingNodeMessages(action)) {
            mADHandler.post(action);
        }
    }

    // Queues the message until the root node has been created
    private boolean pendingNodeMessages(Object message) {
        synchronized (mRootNodeSync) {
            if (mRootNode == null) {
                if (mPendingNodeMessages == null) {
                    mPendingNodeMessages = new ArrayList<Object>();
                }
                mPendingNodeMessages.add(message);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The AD handler only acts on focus loss (arg1 0), where it clears node focus.
        sendMessageOnNode(mADHandler.obtainMessage(View_onFocusChanged, gainFocus ? 1 : 0, direction));
    }

    @Override
    public void onSurfaceCreated(Surface surface) {
        mSurface = surface;
        // Only a ViewInfoSurface places real child views, so only it gets the renderer.
        if (mSurface instanceof ViewInfoSurface) {
            ((ViewInfoSurface)mSurface).setViewRender(mViewRender);
        }
    }

    @Override
    public void onSurfaceChanged(Surface surface) {
    }

    @Override
    public void onSurfaceDestroyed(Surface surface) {
        // The renderer is removed before the field is cleared, so the surface stops calling into
        // this view.
        if (mSurface instanceof ViewInfoSurface) {
            ((ViewInfoSurface)mSurface).setViewRender(null);
        }
        mSurface = null;
    }

    @Override
    public void onSurfaceRendered(Surface surface) {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean hasSurface = false;
        // The field is read once so the null check and the draw use the same reference.
        Surface surface = mSurface;
        if (surface != null) {
            // draw returns false when it had nothing to draw for the current data id; placeholders
            // are then painted.
            hasSurface = surface.draw(canvas, mRenderRect, null, mBindData.getDataId());
        }

        if (!hasSurface) {
            List<PlaceHolderInfo> placeHolders = mPlaceHolders;
            if (placeHolders != null && !placeHolders.isEmpty()) {
                if (mPlaceHolderPaint == null) {
                    mPlaceHolderPaint = new Paint();
                }
                for (PlaceHolderInfo placeHolderInfo : placeHolders) {
                    mPlaceHolderPaint.setColor(placeHolderInfo.color);
                    canvas.drawRect(placeHolderInfo.bound, mPlaceHolderPaint);
                }
            }

            // With nothing rendered, hosted child views are hidden; mViewRender makes them visible
            // again on the next render.
            int childCount = getChildCount();
            for (int i=0; i<childCount; i++) {
                View view = getChildAt(i);
                view.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRenderRect.set(0, 0, w, h);
    }

    /**
     * The bound data, callback and id are read, and onBound is called, as one step under the
     * BindData lock; the callback then runs outside the lock, and the id is given to the root node
     * only when a callback exists.
     */
    boolean _onBindData() {
        mBindData.lock();
        final Object data;
        final BindCallback callback;
        final Object dataId;
        try {
            data = mBindData.getData();
            callback = mBindData.getCallback();
            dataId = mBindData.getDataId();
            mBindData.onBound();
        } finally {
            mBindData.unlock();
        }

        // Returns false when there is no callback, and then the root node's data id stays
        // unchanged.
        if (callback != null) {
            callback.onBind(this, data);
            mRootNode.setDataId(dataId );
            return true;
        }

        return false;
    }

    public void bindData(Object data, BindCallback callback) {
        bindData(data, callback, null);
    }

    public void bindData(Object data, BindCallback callback, Object extra) {
        // Unless the previous size is reused, onMeasure falls back to the cached or preferred size
        // until the nodes report a new one.
        if (!mReusePreviousSize) {
            mRootNodeHeight = -1;
            mRootNodeWidth = -1;
        }
        // Any size animation toward the old data's size is stopped; its end callback clears the
        // start and target sizes.
        if (mSizeAnimator != null) {
            mSizeAnimator.cancel();
        }

        Object dataId = mBindData.set(data, callback, extra);
        // The size is unpacked as in onRootNodeLayout: 19660920 >> 16 gives 300, and masking with
        // 0xFFFF gives 120.
        Integer sizeCache = (Integer) MeasureCache.get(dataId);
        if (sizeCache != null && sizeCache >= 0){
            mCacheWidth = sizeCache >> 16;
            mCacheHeight = sizeCache & ((char)0xFFFF);
        } else {
            mCacheHeight = -1;
            mCacheWidth = -1;
        }

        // The AD thread schedules a traversal, in which the new data is applied and laid out.
        sendMessageOnNode(mADHandler.obtainMessage(View_bindData));
    }

    public int getPreferredHeight() {
        return mPreferredHeight;
    }

    public int getPreferredWidth() {
        return mPreferredWidth;
    }

    public void setPreferredHeight(int mPreferredHeight) {
        this.mPreferredHeight = mPreferredHeight;
    }

    public void setPreferredWidth(int mPreferredWidth) {
        this.mPreferredWidth = mPreferredWidth;
    }

    public boolean getIgnoreTouchEvent() {
        return mIgnoreTouchEvent;
    }

    public void setIgnoreTouchEvent(boolean mIgnoreTouchEvent) {
        this.mIgnoreTouchEvent = mIgnoreTouchEvent;
    }

    public boolean getReusePreviousSize() {
        return mReusePreviousSize;
    }

    public void setReusePreviousSize(boolean reusePreviousSize) {
        this.mReusePreviousSize = reusePreviousSize;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        // Removes before adding so the listener is registered once even though the constructor
        // already added it.
        getViewTreeObserver().removeOnTouchModeChangeListener(mTouchModeChangeListener);
        getViewTreeObserver().addOnTouchModeChangeListener(mTouchModeChangeListener);
        // The last measure specs go along; the AD side requests layout with them only when neither
        // is -1, that is after the view has been measured.
        sendMessageOnNode(mADHandler.obtainMessage(View_onAttachedToWindow, mWidthMeasureSpec, mHeightMeasureSpec));
    }

    @Override
    public boolean isAttachedToWindow() {
        // The framework method exists only from API 19; before that the flag kept by attach and
        // detach is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return super.isAttachedToWindow();
        }
        return mAttached;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
        getViewTreeObserver().removeOnTouchModeChangeListener(mTouchModeChangeListener);

        if (mSizeAnimator != null) {
            mSizeAnimator.end();
        }
        // Clears every message and Runnable still queued for the AD thread before the detach
        // notice is sent, so old work does not run after detach.
        mADHandler.removeCallbacksAndMessages(null);

        sendMessageOnNode(mADHandler.obtainMessage(View_onDetachedFromWindow));
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        // Layout direction is only sent when it changes, and only on API 17 or later, where the
        // node supports it.
        if (layoutDirection != _mLayoutDirection) {
            _mLayoutDirection = layoutDirection;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                sendMessageOnNode(mADHandler.obtainMessage(View_onRtlPropertiesChanged, layoutDirection, 0));
            }
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        sendMessageOnNode(mADHandler.obtainMessage(View_onScreenStateChanged, screenState, 0));
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        super.dispatchConfigurationChanged(newConfig);
        sendMessageOnNode(mADHandler.obtainMessage(View_dispatchConfigurationChanged, newConfig));
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Waits for the root node if it is not created yet, then asks the nodes to take focus; the
        // view itself takes focus only when a node accepted.
        Param param = mParamPool.acquire();
        param.set(direction, 0, previouslyFocusedRect);
        param = syncCallAD(View_requestFocus, param, true);
        if (param != null) {
            boolean itemRequested = param.releaseAndGetArg1(mParamPool) == 1;
            if (itemRequested) {
                super.requestFocus(direction, previouslyFocusedRect);
            }
            return itemRequested;
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // do not intercept pre-ime event
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Param param = mParamPool.acquire();
        param.set(event);
        // The nodes see the key first; the framework gets it when they do not handle it or the
        // call failed.
        param = syncCallAD(View_dispatchKeyEvent, param);
        if (param != null) {
            boolean handled = param.releaseAndGetArg1(mParamPool) == 1;
            if (handled) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        Param param = mParamPool.acquire();
        // A non-null obj1 means a node inside can take focus next, so focus stays on this view;
        // otherwise the normal search decides.
        param = syncCallAD(View_focusSearch, param.set(direction, 0, null));
        if (param != null) {
            View view = this;
            if (param.obj1 == null) {
                view = super.focusSearch(focused, direction);
            }
            param.release(mParamPool);
            return view;
        }
        return super.focusSearch(focused, direction);
    }

    @Override
    public void getFocusedRect(Rect r) {
        Param param = mParamPool.acquire();
        // The AD thread writes into r directly; if the call fails, r is left unchanged.
        param = syncCallAD(View_getFocusedRect, param.set(r));
        if (param != null) {
            param.release(mParamPool);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When touch events are ignored the nodes are skipped and the framework handles the event.
        if (!mIgnoreTouchEvent) {
            Param param = mParamPool.acquire();
            param.set(event);
            param = syncCallAD(View_dispatchTouchEvent, param);
            if (param != null) {
                boolean handled = param.releaseAndGetArg1(mParamPool) == 1;
                if (handled) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        Param param = mParamPool.acquire();
        param.set(event);
        param = syncCallAD(View_dispatchGenericMotionEvent, param);
        if (param != null) {
            boolean handled = param.releaseAndGetArg1(mParamPool) == 1;
            if (handled) {
                return true;
            }
        }
        return super.dispatchGenericMotionEvent(event);
    }

    public Looper getADLooper() {
        return mNodeRootImpl.getLooper();
    }

    public void release() {
        // Ends the node root; once it counts as removed, ADHandler drops messages and releases
        // blocked sync calls.
        mNodeRootImpl.die(false);
    }

    @Override
    public String toString() {
        return new StringBuilder(32).append(TAG).append('#').append(mAsyncViewId).toString();
    }

    public void setAnimateSizeChange(boolean animateSizeChange) {
        mAnimateSizeChange = animateSizeChange;
    }

    public boolean isAnimateSizeChange() {
        return mAnimateSizeChange;
    }

    public int getAnimationDuration() {
        return mAnimationDuration;
    }

    public void setAnimationDuration(int duration) {
        mAnimationDuration = duration;
    }

    public interface BindCallback {
        public void onBind(AsyncView view, Object data);
    }

    /**
     * Runs on the node root's looper and holds the node and node root only through weak
     * references, so queued messages do not keep them alive.
     */
    static class ADHandler extends Handler {
        WeakReference mNode;
        WeakReference mNodeRootImpl;

        ADHandler(ADNodeRootImpl rootImpl) {
            super(rootImpl.getLooper());
            mNodeRootImpl = new WeakReference(rootImpl);
        }

        static String whatToString(int what) {
            switch (what) {
                case View_onMeasure:
                    return "View_onMeasure";
                case View_onLayout:
                    return "View_onLayout";
                case View_requestLayout:
                    return "View_requestLayout";
                case View_onVisibilityChanged:
                    return "View_onVisibilityChanged";
                case View_onAttachedToWindow:
                    return "View_onAttachedToWindow";
                case View_onDetachedFromWindow:
                    return "View_onDetachedFromWindow";
                case View_onTouchModeChanged:
                    return "View_onTouchModeChanged";
                case View_onRtlPropertiesChanged:
                    return "View_onRtlPropertiesChanged";
                case View_dispatchTouchEvent:
                    return "View_dispatchTouchEvent";
                case View_dispatchGenericMotionEvent:
                    return "View_dispatchGenericMotionEvent";
                case View_dispatchKeyEvent:
                    return "View_dispatchKeyEvent";
                case View_dispatchConfigurationChanged:
                    return "View_dispatchConfigurationChanged";
                case View_onScreenStateChanged:
                    return "View_onScreenStateChanged";
                case View_focusSearch:
                    return "View_focusSearch";
                case View_requestFocus:
                    return "View_requestFocus";
                case View_onFocusChanged:
                    return "View_onFocusChanged";
                case View_getFocusedRect:
                    return "View_getFocusedRect";
                case View_bindData:
                    return "View_bindData";
                case View_onChildViewMeasured:
                    return "View_onChildViewMeasured";
                case View_onChildViewRequestLayout:
                    return "View_onChildViewRequestLayout";
                default:
                    break;
            }
            return new StringBuilder(32).append("UNKNOWN:").append(what).toString();
        }

        /**
         * When the node root is gone or removed, messages are dropped; a Param message is reset
         * and MainSync is notified, so a main thread blocked in syncCallAD resumes and sees an
         * unhandled result.
         */
        @Override
        public void dispatchMessage(android.os.Message msg) {
            ADNodeRootImpl rootImpl = (ADNodeRootImpl) mNodeRootImpl.get();
            if (rootImpl != null && !rootImpl.isRemoved()) {
                super.dispatchMessage(msg);
            } else {
                LG.w(TAG, new StringBuilder(64).append("ADHandler.dispatchMessage, msg: ").append(msg)
                        .append(" ignored because ADNodeRootImpl is null or removed.").toString());
                if (msg.obj instanceof Param) {
                    ((Param) msg.obj).reset();
                    synchronized (AsyncView.MainSync) {
                        AsyncView.MainSync.notify();
                    }
                }
            }
        }

        public void handleMessage(Message msg) {
            ADRootNode node = (ADRootNode) mNode.get();
            ADNodeRootImpl rootImpl = (ADNodeRootImpl) mNodeRootImpl.get();

            // Messages are ignored once either referent has been collected.
            if (node == null || rootImpl == null) {
                return;
            }

            switch (msg.what) {
                case View_onMeasure: {
                    node.onMeasure(msg.arg1, msg.arg2);
                    break;
                }
                case View_requestLayout: {
                    node.requestLayout(msg.arg1, msg.arg2);
                    break;
                }
                case View_onVisibilityChanged: {
                    node.onViewVisibilityChanged(msg.arg1, msg.arg2);
                    break;
                }
                case View_onAttachedToWindow: {
                    rootImpl.dispatchAttachedToWindow();
                    // -1 specs mean the view was never measured, so there is nothing to lay out
                    // yet.
                    if (msg.arg1 != -1 && msg.arg2 != -1) {
                        node.requestLayout(msg.arg1, msg.arg2);
                    }
                    break;
                }
                case View_onDetachedFromWindow: {
                    rootImpl.dispatchDetachedFromWindow();
                    break;
                }
                case View_onTouchModeChanged: {
                    rootImpl.ensureTouchMode(msg.arg1 == 1);
                    break;
                }
                case View_onRtlPropertiesChanged: {
                    node.setLayoutDirection(msg.arg1);
                    break;
                }
                // Each sync case stores its answer in the Param and then notifies the main thread,
                // which is waiting on MainSync in syncCallAD.
                case View_dispatchTouchEvent: {
                    Param param = (Param) msg.obj;
                    param.arg1 = node.dispatchTouchEvent((MotionEvent)param.obj1) ? 1 : 0;
                    synchronized (AsyncView.MainSync) {
                        AsyncView.MainSync.notify();
                    }
                    break;
                }
                case View_dispatchGenericMotionEvent: {
                    Param param = (Param) msg.obj;
                    param.arg1 = node.dispatchGenericMotionEvent((MotionEvent)param.obj1) ? 1 : 0;
                    synchronized (AsyncView.MainSync) {
                        AsyncView.MainSync.notify();
                    }
                    break;
                }
                case View_dispatchConfigurationChanged: {
                    rootImpl.updateConfiguration((Configuration)msg.obj, false);
                    break;
                }
                case View_dispatchKeyEvent: {
                    Param param = (Param) msg.obj;
                    param.arg1 = node.dispatchKeyEvent((KeyEvent)param.obj1) ? 1 : 0;
                    synchronized (AsyncView.MainSync) {
                        AsyncView.MainSync.notify();
                    }
                    break;
                }
                case View_onScreenStateChanged: {
                    // View.SCREEN_STATE_ON has the value 1, so this passes whether the screen is
                    // on.
                    rootImpl.handleScreenStateChange(msg.arg1 == 1);
                    break;
                }
                case View_focusSearch: {
                    Param param = (Param) msg.obj;
                    param.obj1 = node.focusSearch(param.arg1);
                    synchronized (AsyncView.MainSync) {
                        AsyncView.MainSync.notify();
                    }
                    break;
                }
                case View_requestFocus: {
                    Param param = (Param) msg.obj;
                    param.arg1 = node.requestFocus(param.arg1, (Rect)param.obj1) ? 1 : 0;
                    synchronized (AsyncView.MainSync) {
                        AsyncView.MainSync.notify();
                    }
                    break;
                }
                case View_onFocusChanged: {
                    if (msg.arg1 != 1) {
                        rootImpl.clearFocus();
                    }
                    break;
                }
                // The rectangle comes from the focused child node when there is one, otherwise
                // from the root node.
                case View_getFocusedRect: {
                    Param param = (Param) msg.obj;
                    ADNode focusedChild = node.getFocusedChild();
                    if (focusedChild != null) {
                        focusedChild.getFocusedRect((Rect)param.obj1);
                    } else {
                        node.getFocusedRect((Rect)param.obj1);
                    }
                    synchronized (AsyncView.MainSync) {
                        AsyncView.MainSync.notify();
                    }
                    break;
                }
                case View_bindData: {
                    // Bound data is picked up by the next traversal rather than applied here.
                    rootImpl.scheduleTraversals();
                    break;
                }
                case View_onChildViewMeasured: {
                    node.onChildViewMeasured();
                    break;
                }
                case View_onChildViewRequestLayout: {
                    ADProxyNode proxyNode = (ADProxyNode)msg.obj;
                    proxyNode.viewRequestLayout();
                    break;
                }
            }
        }

        /**
         * Called under mRootNodeSync before pending messages are replayed, so the replayed
         * messages find a node.
         */
        void setRootNode(ADRootNode rootNode) {
            mNode = new WeakReference(rootNode);
        }
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that constructs the
     * view; the view is held weakly, so it can be collected while messages are pending.
     */
    static class MainHandler extends Handler {
        WeakReference mView;

        MainHandler(AsyncView view) {
            mView = new WeakReference(view);
        }

        static String whatToString(int what) {
            switch (what) {
                case Node_onNodesInflated:
                    return "Node_onNodesInflated";
                case Node_onRootNodeLayout:
                    return "Node_onRootNodeLayout";
                case Node_playSoundEffect:
                    return "Node_playSoundEffect";
                case Node_performHapticFeedback:
                    return "Node_performHapticFeedback";
                case Node_setKeepScreenOn:
                    return "Node_setKeepScreenOn";
                case Node_measureChildView:
                    return "Node_measureChildView";
                default:
                    break;
            }
            return new StringBuilder(32).append("UNKNOWN:").append(what).toString();
        }

        @Override
        public void handleMessage(Message msg) {
            AsyncView view = (AsyncView) mView.get();
            if (view == null) {
                return;
            }

            switch (msg.what) {
                case Node_onNodesInflated: {
                    view.onNodesInflated((ADRootNode) msg.obj);
                    break;
                }

                case Node_onRootNodeLayout: {
                    Param param = (Param) msg.obj;
                    view.onRootNodeLayout(param.arg1, param.arg2, param.arg3, param.arg4, param.obj1);
                    // The Param from _onRootNodeLayout goes back to the pool only after its values
                    // have been used.
                    param.release(view.mParamPool);
                    break;
                }

                case Node_playSoundEffect: {
                    view.playSoundEffect(msg.arg1);
                    break;
                }

                case Node_performHapticFeedback: {
                    view.performHapticFeedback(msg.arg1, msg.arg2);
                    break;
                }

                case Node_setKeepScreenOn: {
                    view.setKeepScreenOn(msg.arg1 == 1);
                    break;
                }

                case Node_measureChildView: {
                    view.measureChildView();
                    break;
                }
            }
        }
    }

    /**
     * One pending request to measure a child view with the given spec pair, queued by
     * _measureChildView.
     */
    static class MeasureInfo {
        int heightMeasureSpec;
        View view;
        int widthMeasureSpec;

        MeasureInfo(View view, int widthMeasureSpec, int heightMeasureSpec) {
            this.view = view;
            this.widthMeasureSpec = widthMeasureSpec;
            this.heightMeasureSpec = heightMeasureSpec;
        }
    }

    /**
     * Argument and result holder for calls between the two threads; arg1 carries booleans as 1 or
     * 0, and obj1 carries events, rectangles, focus results or request ids.
     */
    static class Param {
        final AsyncView asyncView;
        int arg1;
        int arg2;
        int arg3;
        int arg4;
        Object obj1;

        Param(AsyncView asyncView) {
            this.asyncView = asyncView;
        }

        /**
         * Fields are cleared before the Param is pooled, so a reused Param starts empty and does
         * not hold on to old events or views.
         */
        void release(Pools.Pool pool) {
            reset();
            pool.release(this);
        }

        /**
         * Reads arg1 before release, because release resets it to 0.
         */
        int releaseAndGetArg1(Pools.Pool pool) {
            int ret = arg1;
            this.release(pool);
            return ret;
        }

        void reset() {
            arg1 = arg2 = arg3 = arg4 = 0;
            obj1 = null;
        }

        Param set(int p1, int p2, int p3, int p4, Object p5) {
            arg1 = p1;
            arg2 = p2;
            arg3 = p3;
            arg4 = p4;
            obj1 = p5;

            return this;
        }

        Param set(int p1, int p2, Object p3) {
            arg1 = p1;
            arg2 = p2;
            obj1 = p3;

            return this;
        }

        Param set(Object p1) {
            obj1 = p1;
            return this;
        }

        @Override
        public String toString() {
            return new StringBuilder(32).append("Param: 0x").append(Integer.toHexString(hashCode())).toString();
        }
    }

    /**
     * Animates the view's measured size from its current size to a target: each frame calls
     * requestLayout, which runs onMeasure, which takes the interpolated size from onMeasureView.
     */
    static class SizeAnimator extends ValueAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        final AsyncView asyncView;
        private int mStartWidth = -1;
        private int mStartHeight = -1;
        private int mTargetWidth = -1;
        private int mTargetHeight = -1;

        SizeAnimator(AsyncView asyncView) {
            this.asyncView = asyncView;
            // The animated value runs from 0 to 1 and is used as the interpolation ratio.
            setFloatValues(0.0f, 1.0f);
            setDuration(asyncView.mAnimationDuration);
            addUpdateListener(this);
            addListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            asyncView.requestLayout();
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clearing the sizes makes onMeasureView return false, so onMeasure goes back to its
            // normal rules; ValueAnimator also calls this after a cancel.
            mStartWidth = mStartHeight = mTargetWidth = mTargetHeight = -1;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void start() {
            super.start();
        }

        /**
         * Negative targets are ignored; a running animation to the same target is left alone; one
         * to a new target is cancelled and restarted from the current size; an idle animator does
         * nothing if the view already has the target size.
         */
        void animateTo(int width, int height) {
            if (width < 0 || height < 0) {
                return;
            }

            int startWidth = asyncView.getWidth();
            int startHeight = asyncView.getHeight();
            if (isRunning()){
                if (mTargetWidth == width && mTargetHeight == height) {
                    return;
                }
                cancel();
            } else if (startWidth == width && startHeight == height) {
                return;
            }

            mStartWidth = startWidth;
            mStartHeight = startHeight;
            mTargetWidth = width;
            mTargetHeight = height;
            start();
        }

        // Sets an interpolated measured size while the animation runs
        boolean onMeasureView(AsyncView view) {
            // Interpolates linearly between start and target. For example from 100 x 50 to 300 x
            // 150 at ratio 0.25 gives 150 x 75.
            if (isRunning() && mStartWidth >= 0 && mStartHeight >= 0 && mTargetWidth >= 0 && mTargetHeight >= 0) {
                float ratio = (Float) getAnimatedValue();
                int width = (int) ((1.0f - ratio) * mStartWidth + ratio * mTargetWidth);
                int height = (int) ((1.0f - ratio) * mStartHeight + ratio * mTargetHeight);
                view.setMeasuredDimension(width, height);
                return true;
            }
            return false;
        }
    }
}
