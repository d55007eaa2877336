/*
 * Turns the first block of a DynamicResponse into a TemplateModel and installs a
 * DynamicCommentItemAdapterDelegate for view type 0 that renders it in the recycler list.
 * doProcessInWorker also downloads the template through MistCore using the adapter's blockEnv and
 * keeps the outcome in processResult, which getProcessResult returns. initProcessInWorker installs
 * the delegate without any download. Both lock on the adapter, so two delegate swaps cannot
 * interleave.
 */
package com.alipay.android.phone.o2o.comment.personal.adapter;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.model.CommentDynamicModel;
import com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate.DynamicCommentItemAdapterDelegate;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.kbcomment.common.service.facade.model.common.DynamicBlockInstance;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.alipay.mobile.android.mvp.scene.recyclerview.AbsRecyclerViewAdapter;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicMyCommentAdapter extends AbsRecyclerViewAdapter {

	/**
	 * Built once by getBlockConfig in the constructor and reused for every download.
	 */
	private Env                                 blockEnv;
	/**
	 * Outcome of the latest download. It stays false until doProcessInWorker downloads once, and
	 * keeps its old value when a response yields no model.
	 */
	private boolean                             processResult = false;

	/**
	 * A null list leaves the base class's mItems in place.
	 */
	public DynamicMyCommentAdapter(List mItems) {
		if (mItems != null) {
			this.mItems = mItems;
		}
		blockEnv = getBlockConfig();
	}

	/**
	 * Static, so the same settings can be built without an adapter; each call returns a new
	 * O2OEnv.
	 */
	public static Env getBlockConfig() {
		Env env = new O2OEnv();
		env.bundleName = "android-phone-wallet-o2ocomment";
		env.bizCode = "O2O_CommentPage";
		env.packageName = "com.alipay.android.phone.o2o.comment";
		env.put("templateType", "DynamicDeployment");
		return env;
	}

	public void doProcessInWorker(DynamicResponse response) {
		synchronized (this) {
			List<TemplateModel> models = new ArrayList<TemplateModel>();
			fetchModels(response, models);
			if (models.size() > 0) {
				// Re-puts the template type so the download uses DynamicDeployment even if the key
				// was overwritten on blockEnv since construction.
				blockEnv.put("templateType", "DynamicDeployment");
				processResult = MistCore.getInstance().downloadTemplate(blockEnv, models);
				// Replaces what is registered under 0 with a delegate bound to the first model.
				// This happens whether the download returned true or false.
				mDelegatesManager.removeDelegate(0);
				mDelegatesManager.addDelegate(new DynamicCommentItemAdapterDelegate(0, models.get(0)));
			}
		}
	}

	/**
	 * Adds at most one model, built from the first block only. For example, a response with three
	 * blocks yields one model from block 0. A null or empty blockList leaves models unchanged, and
	 * response itself must be non-null.
	 */
	public void fetchModels(DynamicResponse response, List<TemplateModel> models) {

		List<DynamicBlockInstance> mBlockList = response.blockList;
		if (mBlockList != null && !mBlockList.isEmpty()) {
			DynamicBlockInstance blockInstance = mBlockList.get(0);
			CommentDynamicModel commentDynamicModel = new CommentDynamicModel();
			// This is a fastjson JSONObject cast; block data of any other type throws
			// ClassCastException here.
			commentDynamicModel.bizData = (JSONObject) blockInstance.data;
			commentDynamicModel.templateModel = new TemplateModel(blockInstance.templateName,
				blockInstance.templateInfo, null);
			// The key is computed from the model, so it must follow the name and info set just
			// above.
			commentDynamicModel.templateModel.blockUniqueKey = BlockSystem
				.calculateUniqueKey(commentDynamicModel.templateModel);
			models.add(commentDynamicModel.templateModel);
		}
	}

	public boolean getProcessResult() {
		return processResult;
	}

	/**
	 * Does the same as doProcessInWorker without downloading, so processResult is left untouched.
	 */
	public void initProcessInWorker(DynamicResponse response) {
		synchronized (this) {
			List<TemplateModel> models = new ArrayList<TemplateModel>();
			fetchModels(response, models);
			if (models.size() > 0) {
				mDelegatesManager.removeDelegate(0);
				mDelegatesManager.addDelegate(new DynamicCommentItemAdapterDelegate(0, models.get(0)));
			}
		}
	}
}
