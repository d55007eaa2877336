/*
 * Callback pair through which a locate hands back a LocationResultHolder on success or on failure.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobilelbs.biz.core.model.LocationResultHolder;

/**
 * 结果回调
 */
public interface OnceResultListener {
    void onResult(LocationResultHolder resultHolder);

    void onFailure(LocationResultHolder resultHolder);
}
