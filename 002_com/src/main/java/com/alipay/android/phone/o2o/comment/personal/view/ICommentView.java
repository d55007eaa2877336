/*
 * View contract driven by DynamicResponse data: hooks for the start and end of loading, two
 * processing steps, updates for data and messages, and error display by integer code.
 */
package com.alipay.android.phone.o2o.comment.personal.view;

import com.alipay.android.phone.o2o.comment.personal.model.MessageModel;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;

public interface ICommentView {
    void afterLoading();

    void beforeLoading();

    void doDynamicProcessInWork(DynamicResponse dynamicResponse);

    void initDynamicProcessInWork(DynamicResponse dynamicResponse);

    void onDataChanged(DynamicResponse dynamicResponse);

    void onMessageChanged(MessageModel messageModel);

    void showError(int errorCode);
}
