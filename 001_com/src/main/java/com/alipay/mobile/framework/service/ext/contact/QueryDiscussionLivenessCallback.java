/*
 * Receives a Bundle through queryLivenessCallback; the interface fixes no keys, so the sender and
 * receiver must agree on them.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 请求群活跃度信息回调
 */
public interface QueryDiscussionLivenessCallback {
    // verification marker, always String.class
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    void queryLivenessCallback(Bundle bundle);
}
