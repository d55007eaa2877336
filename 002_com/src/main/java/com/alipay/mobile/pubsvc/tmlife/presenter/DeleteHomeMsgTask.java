/*
 * Removes one stored home message from the local home-message store, using the public id and
 * message id held by its DeleteMsgCallback.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;

final class DeleteHomeMsgTask implements Runnable {
    final DeleteMsgCallback parent;

    DeleteHomeMsgTask(DeleteMsgCallback deleteMsgCallback) {
        this.parent = deleteMsgCallback;
    }

    public final void run() {
        DaoHelper.getTMLifeHomeMsgDao().deleteByMsgId(this.parent.publicId, this.parent.msgId);
    }
}
