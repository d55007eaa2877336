/*
 * Turns a dynamic detail response into block data in two phases. parseBlocks checks the input and
 * moves to a worker executor. There, one TemplateModel is built per block id, each block gets a
 * model wired to it and to a shared map, and the block system processes everything. A main-thread
 * runnable then calls parseInUI, drops repeated dividers and calls the callback. Subclasses supply
 * the SDK env and the model instances; the monitor, shared-data and extras hooks are optional.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.block.O2OBlockSystem;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.lorrezo.android.block.BlockSystem.BlockSystemCallback;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Common process for creating dynamic-block data.
 *
 */
public abstract class IntlDynamicProcessor<Model extends DynamicModel, Response extends DynamicDetailReponse> {
	protected static final String TAG = "IntlDynamicProcessor";

	/**
	 * Used across threads: processInWorker runs on the worker, and parseInUI later runs on the
	 * main thread on the same instance.
	 */
	protected O2OBlockSystem<Model> mBlockSystem;
	protected Handler mUIHandler;
	/**
	 * Created once per processor, but its template type is reset from each response before models
	 * are built.
	 */
	protected O2OEnv mDynamicSdkEnv;

	/**
	 * Dynamic SDK block callback interface.
	 */
	public interface BlockParseCallback {
		/**
		 * hasBlocks is true only when parseInUI returned a non-empty list; intlBlocks is null when
		 * parsing was skipped up front.
		 */
		void onParseFinished(boolean hasBlocks, List<IDelegateData> intlBlocks);
	}

	/**
	 * createDynamicSdkEnv runs inside this constructor, so subclass instance fields are not yet
	 * assigned when it is called.
	 */
	public IntlDynamicProcessor(final Activity activity, DynamicDelegatesManager<List<IDelegateData>> dynamicDelegatesManager) {
		mUIHandler = new Handler(Looper.getMainLooper());

		// Must come before the block system is built, because the env is passed into it.
		mDynamicSdkEnv = createDynamicSdkEnv();
		mBlockSystem = new O2OBlockSystem<Model>(activity, mDynamicSdkEnv, dynamicDelegatesManager);
	}

	protected abstract O2OEnv createDynamicSdkEnv();

	/**
	 * Create a monitor params in default, which will work in each TemplateModel. Can be overridden.
	 */
	protected Map<String, Object> createMonitorParams() {
		// Called once per parse; the same map is handed to every TemplateModel of that parse.
		return new HashMap<>();
	}

	protected abstract Model newDynamicModel();

	/**
	 * Create sharedData in default. Can be overridden.
	 * DO NOT change the key 'DynamicTemplates'
	 */
	protected Map<String, Object> createSharedData() {
		// The processor later writes KEY_TEMPLATES into whatever map is returned, replacing any
		// value under that key.
		return new HashMap<>(); // optional
	}

	/**
	 * Some extras initiailization for dynamic model maybe contained here.
	 *
	 * @param schemeResponse
	 * @param model
	 */
	protected void initDynamicExtras(Response schemeResponse, Model model) {

	}

	/**
	 * Parse blocks in worker-thread.
	 */
	public void parseBlocks(final Response schemeResponse, final BlockParseCallback callback) {
		LogCatLog.e(TAG, "begin parseBlocks!");

		// In this case the callback runs at once on the calling thread; otherwise it runs later on
		// the main thread.
		if (schemeResponse.blocks == null || schemeResponse.blocks.isEmpty() || schemeResponse.blockTemplates == null) {
			callback.onParseFinished(false, null);
			return;
		}

		TaskScheduleService scheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
		scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
			@Override
			public void run() {
				parseBlocksInWorkerInternal(schemeResponse, callback);
			}
		});
	}

	/**
	 * Parse blocks in worker-thread internal.
	 */
	@SuppressLint("DefaultLocale")
	protected void parseBlocksInWorkerInternal(final Response schemeResponse, final BlockParseCallback callback) {
		// Serializes the worker phase of overlapping parses on the same processor, which share
		// mBlockSystem and mDynamicSdkEnv.
		synchronized (this) {
			final long startProcessingTime = System.currentTimeMillis();
			LogCatLog.e(TAG, String.format("begin parseBlocksInWorkerInternal! In Worker Thread [%s - %d].", Thread.currentThread().getName(), Thread.currentThread().getId()));

			// Client maybe override these functions.
			final Map<String, Object> monitorParams = createMonitorParams();
			final Map<String, Object> sharedData = createSharedData();

			// Templates for dynamic SDK
			final List<Model> allModels = new ArrayList<>();
			final Map<String, TemplateModel> templateModels = new HashMap<>();
			// Copied because templates are removed from it below, which must not change the
			// response's own map.
			Map<String, String> blockTemplates = new HashMap<>(schemeResponse.blockTemplates);

			mDynamicSdkEnv.setTemplateType(schemeResponse.templateType);

			// Step1. Create models
			for (BlockDetailInfo block : (List<BlockDetailInfo>) schemeResponse.blocks) {
				String blockId = block.blockId;

				if (TextUtils.isEmpty(blockId)) {
					continue;
				}

				// Get TemplateModel
				TemplateModel templateModel = templateModels.get(blockId);
				if (templateModel == null) {
					// Removing the entry leaves only templates no block used, which Step2 adds. A
					// block id with no template gets an empty string. Example: blocks A, A, B with
					// templates A, B, C give one shared A model, one B model, and C added in
					// Step2.
					String templateData = blockTemplates.remove(blockId);
					if (templateData == null) {
						templateData = "";
					}

					templateModel = new TemplateModel(blockId, templateData, monitorParams);
					templateModels.put(blockId, templateModel);
				}

				// Create DynamicModel
				Model dynamicModel = newDynamicModel();
				dynamicModel.bizData = (JSONObject) block.data;

				dynamicModel.templateModel = templateModel;
				dynamicModel.mShareData = sharedData;

				// Runs after bizData, templateModel and mShareData are set, so overrides can read
				// them.
				initDynamicExtras(schemeResponse, dynamicModel);

				allModels.add(dynamicModel);
			}

			// Step2. Update templates
			for (Map.Entry<String, String> entry : blockTemplates.entrySet()) {
				String blockId = entry.getKey();
				String templateData = entry.getValue();
				TemplateModel templateModel = new TemplateModel(blockId, templateData, monitorParams);
				templateModels.put(blockId, templateModel);
			}

			// Gives every model access to the full id-to-template map through the shared data.
			sharedData.put(DynamicUtils.KEY_TEMPLATES, templateModels);

			// Step3. Process in Worker
			List<TemplateModel> templates = new ArrayList<>();
			templates.addAll(templateModels.values()); // List<TemplateModel>

			mBlockSystem.processInWorker(templates, allModels, false, new BlockSystemCallback() {
				@Override
				public void afterDownloadTemplate(boolean success) {
					super.afterDownloadTemplate(success);

					LogCatLog.e(TAG, String.format("Mist - afterDownloadTemplate! result = %s", String.valueOf(success)));
				}
			});

			LogCatLog.e(TAG, String.format("Mist - processInWorker Finished! usedTime= %d", (System.currentTimeMillis() - startProcessingTime)));

			// Step4. Parse blocks in UI thread.
			mUIHandler.post(new Runnable() {

				@Override
				public void run() {
					long startUITime = System.currentTimeMillis();
					LogCatLog.e(TAG, "prepare parseInUI! In UI Thread.");

					List<IDelegateData> intlBlocks = mBlockSystem.parseInUI();
					LogCatLog.e(TAG, String.format("parseInUI finished! usedTime = %d", (System.currentTimeMillis() - startUITime)));

					boolean isOk = false;
					// Computed before divider removal, so it reflects the list as parseInUI
					// returned it.
					if (intlBlocks != null && !intlBlocks.isEmpty()) {
						isOk = true;
					}

					// The list is changed in place before the callback receives it; a null list is
					// left alone.
					removeDuplicatedDividers(intlBlocks, templateModels);

					callback.onParseFinished(isOk, intlBlocks);

					LogCatLog.e(TAG, String.format("finish Dynamic-Templates process! All usedTime = %d\n.", (System.currentTimeMillis() - startProcessingTime)));
				}
			});
		}
	}

	/**
	 * The more dividers are adjacent with each other, the more redundant dividers exist, so remove the redundant dividers.
	 *
	 * @param intlBlocks
	 * @param templateModels
	 */
	protected void removeDuplicatedDividers(List<IDelegateData> intlBlocks, Map<String, TemplateModel> templateModels) {
		if (null == intlBlocks || null == templateModels || templateModels.isEmpty()) {
			return;
		}

		// Divider keys come from the templates of this parse; if neither divider template is
		// present nothing is removed.
		String uniqueKey = getBlockUniqueKey(templateModels, "OVERSEAS@intl_home_divider");
		String uniqueKeyWithPadding = getBlockUniqueKey(templateModels, "OVERSEAS@intl_home_divider_with_edge");
		if (TextUtils.isEmpty(uniqueKey) && TextUtils.isEmpty(uniqueKeyWithPadding)) {
			return;
		}

		// Tracks runs of dividers. Example: D D X D D D becomes D X D, keeping the first divider
		// of each run.
		boolean preBlockIsDivider = false;
		Iterator<IDelegateData> it = intlBlocks.iterator();
		while (it.hasNext()) {
			IDelegateData decorator = it.next();
			String itUniqueKey = decorator.uniqueKey();
			// Both divider kinds count as one kind, so a plain divider followed by an edge divider
			// keeps only the plain one.
			if (!TextUtils.isEmpty(itUniqueKey) && (TextUtils.equals(itUniqueKey, uniqueKey) || TextUtils.equals(itUniqueKey, uniqueKeyWithPadding))) {
				if (preBlockIsDivider) {
					it.remove();
				} else {
					preBlockIsDivider = true;
				}
			} else {
				preBlockIsDivider = false;
			}
		}

		LogCatLog.e(TAG, "removeDuplicatedDividers finished!");
	}

	protected String getBlockUniqueKey(Map<String, TemplateModel> templateModels, String blockId) {
		TemplateModel templateModel = templateModels.get(blockId);
		// Returns null when no template exists for the id.
		return templateModel != null ? templateModel.getBlockUniqueKey() : null;
	}

	public void clear() {
		// Resets the block system's state; the processor keeps its handler and env.
		mBlockSystem.clear();
	}

}
