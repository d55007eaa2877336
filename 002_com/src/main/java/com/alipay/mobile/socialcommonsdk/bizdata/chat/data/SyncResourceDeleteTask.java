/*
 * Deletes the stored row of each sync chat model by its clientMsgId, one call per model in list
 * order; only the key is read, so the other fields of a model do not matter.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.SyncChatMsgModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class SyncResourceDeleteTask implements Callable<Object> {
	final ArrayList<SyncChatMsgModel> models;

	final SyncChatResourceDaoOp dao;

	SyncResourceDeleteTask(SyncChatResourceDaoOp dao, ArrayList<SyncChatMsgModel> models){
		this.dao = dao;
		this.models = models;
	}

	@Override
    public Object call() throws Exception {
		for (SyncChatMsgModel model : models) {
            dao.dao.deleteById(model.clientMsgId);
		}
		return null;
	}

}
