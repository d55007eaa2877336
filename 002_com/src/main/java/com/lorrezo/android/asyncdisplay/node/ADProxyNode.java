package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.lorrezo.android.asyncdisplay.R;

/**
 * Stands in the node tree for a real view: the view is measured by the AsyncView on the main
 * thread and shown over the surface at this node's place.
 */
public class ADProxyNode extends ADNode {
    private final View mView;
    private final Rect mTmpRect = new Rect();

    public ADProxyNode(Context context, View view) {
        super(context);
        mView = view;
        mView.setTag(R.id.tag_proxy_node, this);
    }

    public View getView() {
        return mView;
    }

    /**
     * The view asked for layout on the main thread; its cached sizes are gone, so this node
     * measures again.
     */
    void viewRequestLayout() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ADRootNode root = mAttachInfo != null ? mAttachInfo.mRootNode : null;
        if (root != null && root.measureView(mView, widthMeasureSpec, heightMeasureSpec, mTmpRect)) {
            setMeasuredDimension(mTmpRect.width(), mTmpRect.height());
        } else {
            // The size comes later; until then the node keeps its last one.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAttachInfo.mRootNode != null) {
            mAttachInfo.mRootNode.proxyNodeAdded(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAttachInfo != null && mAttachInfo.mRootNode != null) {
            mAttachInfo.mRootNode.proxyNodeRemoved(this);
        }
        super.onDetachedFromWindow();
    }
}
