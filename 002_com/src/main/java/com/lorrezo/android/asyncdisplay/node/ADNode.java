package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.Transformation;
import java.util.ArrayList;
import java.util.List;
import com.lorrezo.android.asyncdisplay.util.Pools$SynchronizedPool;

public class ADNode {
    /**
     * Holds state shared by the nodes attached under one root.
     */
    public static class AttachInfo {
        final ADNodeRootImpl mNodeRootImpl;
        public final Handler mHandler;
        ADRootNode mRootNode;

        /**
         * The mTmp* fields and other preallocated objects are scratch space, reused across calls to
         * avoid allocation.
         */
        final Rect mTmpInvalRect = new Rect();

        final ArrayList mScrollContainers = new ArrayList();

        final KeyEvent.DispatcherState mKeyDispatchState = new KeyEvent.DispatcherState();

        boolean mUse32BitDrawingCache;

        final int[] mInvalidateChildLocation = new int[2];

        final int[] mTransparentLocation = new int[2];

        final Transformation mTmpTransformation = new Transformation();

        final RectF mTmpTransformRect = new RectF();

        final Matrix mTmpMatrix = new Matrix();

        boolean mInTouchMode;

        boolean mKeepScreenOn;

        boolean mScreenOn;

        final ADNodeTreeObserver mTreeObserver;

        ADNode mNodeRequestingLayout;

        Canvas mCanvas;

        long mDrawingTime;

        boolean mIgnoreDirtyState;

        boolean mSetIgnoreDirtyState = false;

        boolean mRecomputeGlobalAttributes;

        boolean mForceReportNewAttributes;

        boolean mDebugLayout = false;

        boolean mNodeScrollChanged;

        boolean mRecomputePlaceHolders;

        List placeHolderInfos;

        int heightMeasureSpec;

        int widthMeasureSpec;

        AsyncView mAsyncView;

        final float[] mTmpTransformLocation = new float[2];

        final Point mPoint = new Point();

        /**
         * Every attach info gets its own tree observer. The handler is stored as given.
         */
        AttachInfo(ADNodeRootImpl root, Handler handler) {
            mTreeObserver = new ADNodeTreeObserver();
            mNodeRootImpl = root;
            mHandler = handler;
        }

        static class InvalidateInfo {

            /**
             * The shared pool keeps at most this many released instances.
             */
            private static final int POOL_LIMIT = 10;

            private static final Pools$SynchronizedPool<InvalidateInfo> sPool =
                    new Pools$SynchronizedPool<InvalidateInfo>(
                            POOL_LIMIT);

            ADNode target;

            int left;

            int top;

            int right;

            int bottom;

            public static InvalidateInfo obtain() {
                InvalidateInfo instance = sPool.acquire();
                // A reused instance keeps its old coordinates, so callers must set all four.
                return (instance != null) ? instance : new InvalidateInfo();
            }

            public void recycle() {
                // This drops the node reference so the pool does not keep it alive.
                target = null;
                sPool.release(this);
            }
        }
    }
}
