package com.lorrezo.android.asyncdisplay.node;

import com.lorrezo.android.asyncdisplay.util.Pools$SynchronizedPool;

class ADNode$AttachInfo$InvalidateInfo {

    /**
     * The shared pool keeps at most this many released instances.
     */
    private static final int POOL_LIMIT = 10;

    private static final Pools$SynchronizedPool<ADNode$AttachInfo$InvalidateInfo> sPool =
            new Pools$SynchronizedPool<ADNode$AttachInfo$InvalidateInfo>(
                    POOL_LIMIT);

    ADNode target;

    int left;

    int top;

    int right;

    int bottom;

    public static ADNode$AttachInfo$InvalidateInfo obtain() {
        ADNode$AttachInfo$InvalidateInfo instance = sPool.acquire();
        // A reused instance keeps its old coordinates, so callers must set all four.
        return (instance != null) ? instance : new ADNode$AttachInfo$InvalidateInfo();
    }

    public void recycle() {
        // This drops the node reference so the pool does not keep it alive.
        target = null;
        sPool.release(this);
    }
}
