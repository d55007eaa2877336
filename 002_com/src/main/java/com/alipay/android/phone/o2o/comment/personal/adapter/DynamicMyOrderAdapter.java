/*
 * Builds the recycler adapter for the list of orders waiting for a review from a
 * DynamicMyWaitCommentResponse. fetchWaitCommentModels turns every block named "wait_comment_list"
 * into a TemplateModel. doProcessInWorker downloads all of those through MistCore under blockEnv
 * and stores the outcome for getProcessResult. It then swaps the view type 0 delegate for a
 * DynamicOrderAdapterDelegate bound to the first match and the caller's topic. When no block
 * matches, nothing changes.
 */
package com.alipay.android.phone.o2o.comment.personal.adapter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.model.CommentDynamicModel;
import com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate.DynamicOrderAdapterDelegate;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.mobile.android.mvp.scene.recyclerview.AbsRecyclerViewAdapter;
import com.alipay.mobilecsa.common.service.facade.model.DynamicBlockInstance;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicMyWaitCommentResponse;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价->待评价列表，适配器
 *
 */
public class DynamicMyOrderAdapter extends AbsRecyclerViewAdapter {
    private Env                                 blockEnv;
    private boolean                             processResult     = false;
	/**
	 * Scans every block and matches on blockName; TextUtils.equals accepts null, so a block
	 * without a name is simply skipped. For example, blocks [header, wait_comment_list,
	 * wait_comment_list] yield two models in that order. Block data that is not a JSONObject
	 * throws here.
	 */
	private static void fetchWaitCommentModels(DynamicMyWaitCommentResponse response, List<TemplateModel> models) {
        List<DynamicBlockInstance> mBlockList = response.blockList;
        if (mBlockList != null && !mBlockList.isEmpty()) {
            for (DynamicBlockInstance instance : mBlockList) {
                if (TextUtils.equals(instance.blockName, "wait_comment_list")) {
                	CommentDynamicModel commentDynamicModel = new CommentDynamicModel();
                	commentDynamicModel.bizData = (JSONObject) instance.data;
                	commentDynamicModel.templateModel = new TemplateModel(instance.templateName, instance.templateInfo,
                			null);
                    commentDynamicModel.templateModel.blockUniqueKey = BlockSystem
                        .calculateUniqueKey(commentDynamicModel.templateModel);
                    models.add(commentDynamicModel.templateModel);
                }
            }
        }
    }

    /**
     * No delegate is added here; the view type 0 delegate comes only from doProcessInWorker.
     */
    public DynamicMyOrderAdapter(List mItems) {
        super();
        if (mItems != null) {
            this.mItems = mItems;
        }
        blockEnv = getBlockConfig();
    }

    /**
     * The download covers every matched model, but the delegate receives only models.get(0). topic
     * is passed to it unchanged.
     */
    public void doProcessInWorker(DynamicMyWaitCommentResponse mResponse, String topic) {
        synchronized (this) {
            List<TemplateModel> models = new ArrayList<TemplateModel>();
            fetchWaitCommentModels(mResponse, models);
            if (models.size() > 0) {
                blockEnv.put("templateType", "DynamicDeployment");
                processResult = MistCore.getInstance().downloadTemplate(blockEnv, models);
                // Removes what is registered under 0 so that the new delegate, also created with
                // 0, takes its place on each new response.
                mDelegatesManager.removeDelegate(0);
                mDelegatesManager.addDelegate(new DynamicOrderAdapterDelegate(topic, 0, models.get(0)));
            }
        }
    }
    public boolean getProcessResult() {
        return processResult;
    }

	public static Env getBlockConfig() {
		Env env = new O2OEnv();
		env.bundleName = "android-phone-wallet-o2ocomment";
		env.bizCode = "O2O_CommentPage";
		env.packageName = "com.alipay.android.phone.o2o.comment";
		env.put("templateType", "DynamicDeployment");
		return env;
	}

}
