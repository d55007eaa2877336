package com.alipay.mobile.socialcommonsdk.api.view;

/**
 * Called from the header buttons, and only when a listener is set.
 */
public interface PubFailHeaderView$HeaderPubFailViewOnClickListener {
        public void onClickIgnore();

        public void onClickRetry();
    }
