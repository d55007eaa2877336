/*
 * Drives block setup for one screen. On a worker thread it downloads templates, keeps the data
 * models whose template loaded, and has BlockFactory build blocks and register their delegates,
 * reporting each step through a BlockSystemCallback. parseInUI then turns the blocks into the flat
 * item list for the adapter. It also serves as the IDelegateAppender handed to every block, so
 * blocks can take a fresh view type range with getStartViewType and add more delegates with
 * doAppend.
 */
package com.lorrezo.android.block;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.exception.IllegalParameterException;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;
import com.lorrezo.android.block.util.DebugTracker;
import com.lorrezo.android.block.util.ThreadChecker;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BlockSystem implements IDelegateAppender {

	protected Context context;

	protected final BlockFactory mBlockFactory;

	protected DynamicDelegatesManager mDelegatesManager;

	protected DebugTracker mTracker;

	protected List models;

	protected Env env;

	public BlockSystem(Activity context, Env env,
                       DynamicDelegatesManager delegatesManager) {
		// Accumulated models across calls, handed as a whole to the factory on each registration.
		models = new CopyOnWriteArrayList();
		this.context = context;
		mTracker = new DebugTracker("SDK");

		mBlockFactory = new BlockFactory(context, env);
		this.mDelegatesManager = delegatesManager;
		this.env = env;
		// Checked after the fields are set, so a null env or manager fails the constructor with
		// IllegalParameterException.
		if (null == env || null == delegatesManager) {
			throw new IllegalParameterException("config or mDelegatesManager should not null.");
		}
	}

	public Iterator getBlockDataIterator() {
		return mBlockFactory.getBlockDataIterator();
	}

	protected void doProcess(List templateList, List dataList, boolean formCache, BlockSystemCallback callback, boolean isAdd) {
		mTracker.startTracker();
		boolean isTemplateValid = downloadTemplateInWorker(env, templateList);
		mTracker.endTracker("DownloadTemplate");

		List models = new ArrayList();
		for (DynamicModel dynamicModel : (List<DynamicModel>) dataList) {
			// Keeps a model only when its own template reports loaded.
			if (dynamicModel.isTemplateValid(isTemplateValid)) {
				models.add(dynamicModel);
			}
		}

		if (!models.isEmpty()) {
			initProcessInWorker(models, formCache, callback, isAdd);
		} else {
			// With no usable model the callback is told false and no blocks are rebuilt.
			callback.afterDownloadTemplate(false);
		}

	}

	protected void initProcessInWorker(List models, boolean formCache,
                                       BlockSystemCallback callback, boolean isAdd) {
		synchronized (this) {
			// isAdd false replaces the models and true appends them; either way the factory
			// re-registers the whole accumulated list.
			if (!isAdd) {
				this.models.clear();
			}
			this.models.addAll(models);

			mTracker.startTracker();
			callback.afterDownloadTemplate(true);
			mTracker.endTracker("afterDownloadTemplate");

			mBlockFactory.registerBlocksAndDelegate(this.models, formCache,
					callback, mDelegatesManager, this);
			mTracker.endTracker("registerBlocksAndDelegate");
		}
	}

	public static String calculateUniqueKey(TemplateModel templateModel) {
		// MD5 text of name, info and config string, so templates with equal content share a key
		// and therefore share delegates.
		StringBuilder builder = new StringBuilder();
		builder.append(templateModel.getName());
		builder.append(templateModel.getInfo());
		if (templateModel.templateConfig != null) {
			builder.append(templateModel.templateConfig.toString());
		}
		return MistCore.getInstance().getConfig().getEncryptProvider()
				.encryptToText("md5", builder.toString());
	}

	public static boolean downloadTemplateInWorker(Env env,
                                                   List<TemplateModel> templates) {
		ThreadChecker.checkWorkerThread();
		boolean isTemplateValid = MistCore.getInstance()
				.downloadTemplate(env, templates);
		String uniqueKey = "";
		for (TemplateModel templateModel : templates) {
			// The key is computed before a missing config is replaced, so such a template hashes
			// only name and info; the empty JSONObject means later reads always find a config.
			uniqueKey = calculateUniqueKey(templateModel);

			templateModel.setBlockUniqueKey(uniqueKey);
			if (templateModel.templateConfig == null) {
				templateModel.templateConfig = new JSONObject();
			}
		}
		return isTemplateValid;
	}

	public int getStartViewType() {
		// Adds 100 to the top view type to give the calling block a fresh range: from 0 this
		// returns 100, and after doAppend with 103 the next call returns 203.
		mBlockFactory.viewType = mBlockFactory.viewType + 100;

		return mBlockFactory.viewType;
	}

	public void doAppend(List delegates, int viewType) {
		// Raises the top to the block's highest view type first, so later ranges start above it.
		mBlockFactory.setViewType(viewType);
		mBlockFactory.addDelegate(delegates, mDelegatesManager);
	}

	public static class BlockSystemCallback implements
            TemplateBlock.BlockInfoAdapter {

		public void createMistItemBlock(AbstractBlock block, boolean isRefresh) {
			// Only cross-platform TemplateBlocks are parsed here, with this callback passed as
			// their adapter.
			if (block instanceof TemplateBlock) {
				if (block.model.templateModel.isCrossplatform()) {
					TemplateBlock tempBlock = (TemplateBlock) block;

					tempBlock.parseInWorker(this);
				}
			}
		}

		public Object adapt(TemplateBlock tb, TemplateModel model,
                            Object mistObj) {

			// Hands the mist object to the template block's own factory method.
			return tb.createBlockMistItem(mistObj);
		}

		/**
		 * Empty hooks for subclasses to override.
		 */
		public void afterDownloadTemplate(boolean isTemplateValid) {

		}

		public void afterProcessBlock(AbstractBlock block, boolean isRefresh) {

		}

		public void onRegisterBlock(AbstractBlock block, boolean isRefresh) {

		}

	}

	public List parseInUI() {
		List items = new ArrayList();
		// Rebuilds the factory's per-block data, so getBlockDataIterator afterwards reflects this
		// parse.
		mBlockFactory.parse(items);
		return items;
	}

	public void processInWorker(List templateList, List dataList,
                                boolean formCache, BlockSystemCallback callback) {
		synchronized (this) {
			// Runs under this object's lock, which initProcessInWorker re-enters, and
			// ThreadChecker requires a worker thread.
			ThreadChecker.checkWorkerThread();
			doProcess(templateList, dataList, formCache, callback, false);
		}
	}

	public void clear() {
		models.clear();
		// The factory clear also resets registered keys, so the next process adds delegates anew.
		mBlockFactory.clear();
	}

	public void putEnvParam(Object key, Object value) {
		env.put(key, value);
	}
}
