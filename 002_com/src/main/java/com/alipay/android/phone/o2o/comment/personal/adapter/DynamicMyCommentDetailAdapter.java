/*
 * Holds a single TemplateModel for a comment detail view rather than driving a list.
 * doProcessInWorker builds a model from the response's first block and downloads it through
 * MistCore with blockEnv. It keeps the model only when the download succeeds, so getTemplateModel
 * returns null after a failure. A response with no blocks changes neither field, and recycle
 * clears the model but not processResult.
 */
package com.alipay.android.phone.o2o.comment.personal.adapter;

import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.kbcomment.common.service.facade.model.common.DynamicBlockInstance;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicMyCommentDetailAdapter {

	private Env                                 blockEnv;
	private boolean                             processResult = false;
	/**
	 * Null until a successful download, and null again after a failed download or recycle.
	 */
	private TemplateModel                       templateModel = null;

	public DynamicMyCommentDetailAdapter() {
		blockEnv = getBlockConfig();
	}

	public static Env getBlockConfig() {
		Env env = new O2OEnv();
		env.bundleName = "android-phone-wallet-o2ocomment";
		env.bizCode = "O2O_CommentPage";
		env.packageName = "com.alipay.android.phone.o2o.comment";
		env.put("templateType", "DynamicDeployment");
		return env;
	}

	public void doProcessInWorker(DynamicResponse response) {
		// Locking keeps processResult and templateModel set as a pair when worker calls overlap.
		synchronized (this) {
			List<TemplateModel> models = new ArrayList<TemplateModel>();
			fetchModels(response, models);
			if (models.size() > 0) {
				blockEnv.put("templateType", "DynamicDeployment");
				processResult = MistCore.getInstance().downloadTemplate(blockEnv, models);
				if (processResult && models.size() > 0) {
					templateModel = models.get(0);
				} else {
					templateModel = null;
				}
			}
		}
	}

	/**
	 * Only the template name and info are used here; no unique key or business data is attached.
	 */
	public void fetchModels(DynamicResponse response, List<TemplateModel> models) {

		List<DynamicBlockInstance> mBlockList = response.blockList;
		if (mBlockList != null && !mBlockList.isEmpty()) {
			DynamicBlockInstance blockInstance = mBlockList.get(0);
			TemplateModel templateModel = new TemplateModel(blockInstance.templateName,
				blockInstance.templateInfo, null);
			models.add(templateModel);
		}
	}

	public boolean getProcessResult() {
		return processResult;
	}

	public TemplateModel getTemplateModel() {
		return templateModel;
	}

	public void recycle() {
		this.templateModel = null;
	}
}
