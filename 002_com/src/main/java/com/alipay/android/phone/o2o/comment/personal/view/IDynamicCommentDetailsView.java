/*
 * View contract for a screen fed by DynamicResponse: loading hooks, two processing steps, data
 * refresh, delete outcomes reported as booleans, a handler for an Intent broadcast, and integer
 * error codes.
 */
package com.alipay.android.phone.o2o.comment.personal.view;

import android.content.Intent;

import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;

public interface IDynamicCommentDetailsView {
    void afterLoading();

    void beforeLoading();

    void deleteMsgResult(boolean success);

    void deleteResult(boolean success);

    void doAppreciateOrLargessBroadcast(Intent intent);

    void doDynamicProcessInWork(DynamicResponse dynamicResponse);

    void initDynamicProcessInWork(DynamicResponse dynamicResponse);

    void onDataChanged(DynamicResponse dynamicResponse);

    void showError(int errorCode);
}
