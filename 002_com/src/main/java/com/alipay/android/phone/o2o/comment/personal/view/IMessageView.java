/*
 * View contract for MyMessageData: loading hooks, refresh, errors, and delete results for every
 * item or for one position.
 */
package com.alipay.android.phone.o2o.comment.personal.view;

import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageData;

public interface IMessageView {
    void afterLoading();

    void beforeLoading();

    void deleteAllResult(boolean success);

    void deleteSingleResult(boolean success, int position);

    void onDataChanged(MyMessageData myMessageData);

    void showError(int errorCode);
}
