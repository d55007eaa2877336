package com.alipay.android.widgets.asset;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * A wealth result counts as a success only when the server says so; a failure shows its
 * resultView as the warning.
 */
final class CommonResultProcessor<T extends CommonResult> extends BaseRpcResultProcessor<T> {
    @Override
    public final boolean isSuccess(T result) {
        return result != null && result.success;
    }

    @Override
    public final String convertResultText(T result) {
        return result != null ? result.resultView : null;
    }
}
