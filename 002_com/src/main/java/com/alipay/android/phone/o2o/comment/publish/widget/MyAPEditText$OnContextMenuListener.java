package com.alipay.android.phone.o2o.comment.publish.widget;

/**
 * Called when select-all, cut, copy or paste is chosen from the text context menu.
 */
public interface MyAPEditText$OnContextMenuListener {
    void onContextMenuListen();
}
