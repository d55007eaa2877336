/*
 * Holds the header row and the frame layout that HeaderDelegate resizes or fills with a tip view.
 * The frame is found by id once, when the holder is created.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APFrameLayout;

/**
 * 特殊处理的头部，用来做修饰
 *
 */
final class HeaderHolder extends RecyclerView.ViewHolder {
    /**
     * Despite its id, this is a frame layout that receives inflated children, not a ViewStub.
     */
    public APFrameLayout frameStub;                  // 插入的view
    final HeaderDelegate owner;

    public HeaderHolder(HeaderDelegate owner, View totalView) {
        super(totalView);
        this.owner = owner;
        frameStub = (APFrameLayout) totalView.findViewById(R.id.view_stub);
    }

}
