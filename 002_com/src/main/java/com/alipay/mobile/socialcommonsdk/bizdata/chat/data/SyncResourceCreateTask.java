/*
 * Writes every sync chat model with createOrUpdate, one call per model in list order, so a model
 * that is already stored is overwritten instead of failing; an empty list writes nothing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.data;

import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.SyncChatMsgModel;

import java.util.List;
import java.util.concurrent.Callable;

final class SyncResourceCreateTask implements Callable<Object> {
	final List<SyncChatMsgModel> models;

	final SyncChatResourceDaoOp dao;

	SyncResourceCreateTask(SyncChatResourceDaoOp dao, List<SyncChatMsgModel> models){
		this.dao = dao;
		this.models = models;
	}

	@Override
    public Object call() throws Exception {
		for (SyncChatMsgModel model : models) {
            dao.dao.createOrUpdate(model);
		}
		return null;
	}

}
