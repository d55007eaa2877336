package com.alipay.mobile.common.share.widget;

/**
 * Receives the clicked position in the displayed list. It is never called for the "more" entry.
 */
public interface CommonShareDialog$OnItemClickListener {
    void onItemClick(int i);
}
