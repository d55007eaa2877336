/*
 * Builds a view's child nodes through a caller-supplied InflatePerformer. setInflatePerformer
 * posts to a Handler on the ADLooper, where it stores the performer and, if the node already
 * exists and nothing was inflated, runs it and calls _onNodesInflated. Otherwise _onInflateNodes
 * runs the stored performer when nodes are requested. The two fields are volatile so writes made
 * on the looper thread are visible to other threads.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.os.Handler;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.util.LG;

public class FlexibleAsyncView extends AsyncView {

    private static final boolean DEBUG = false;

    private static final String TAG = "FlexibleAsyncView";

    private Handler mHandler;

    volatile InflatePerformer mInflatePerformer;

    volatile boolean mInflated = false;

    public FlexibleAsyncView(Context context) {
        super(context);
        mHandler = new Handler(getADLooper());
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final void doInflate() {
        // Performer errors are logged, not rethrown; the performer is still cleared and mInflated
        // set, so a failing performer is not run again.
        try {
            mInflatePerformer.doInflate(getContext(), (ADNodeGroup) asNode());
        } catch (Throwable throwable) {
            LG.w(TAG, "error occur while execute InflatePerformer.", throwable);
        }
        mInflatePerformer = null;
        mInflated = true;
    }

    @Override
    protected boolean _onInflateNodes(ADNodeGroup parent) {
        // True only when a pending performer was run here.
        boolean ret = false;

        if (null != mInflatePerformer) {
            doInflate();
            ret = true;
        }

        return ret;
    }

    public void setInflatePerformer(final InflatePerformer performer) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mInflatePerformer = performer;
                // With no node yet, inflation waits for _onInflateNodes.
                if (!mInflated && null != mInflatePerformer && null != asNode()) {
                    doInflate();
                    _onNodesInflated();
                }
            }
        });
    }

    public interface InflatePerformer {

        Class sInjector = begin$sInjector();

        static Class begin$sInjector() {
            Class c;
            if (Boolean.TRUE) {
                c = String.class;
            } else {
                c = ClassVerifier.class;
            }
            return c;
        }

        void doInflate(Context context, ADNodeGroup container);

    }
}
