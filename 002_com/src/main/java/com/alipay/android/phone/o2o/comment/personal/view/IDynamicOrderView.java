/*
 * View contract for a list fed by DynamicMyWaitCommentResponse. deleteResult carries the affected
 * position with its success flag, beside the loading, processing, refresh and error hooks.
 */
package com.alipay.android.phone.o2o.comment.personal.view;

import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicMyWaitCommentResponse;

public interface IDynamicOrderView {
    void afterLoading();

    void beforeLoading();

    void deleteResult(boolean success, int position);

    void doDynamicProcessInWork(DynamicMyWaitCommentResponse dynamicMyWaitCommentResponse);

    void onDataChanged(DynamicMyWaitCommentResponse dynamicMyWaitCommentResponse);

    void showError(int errorCode);
}
