/*
 * Adds worker-thread entry points to the base block system that append, insert or replace models,
 * and UI-thread accessors that pass straight to the shared block factory. Every worker method
 * locks on this instance, so worker calls run one at a time. The monitor is reentrant, so the
 * nested locking in add and replace does not deadlock. The UI accessors and clear take no lock.
 */
package com.alipay.android.phone.o2o.o2ocommon.block;

import android.app.Activity;

import com.alipay.mobile.framework.exception.IllegalParameterException;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.block.BlockSystem.BlockSystemCallback;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;
import com.lorrezo.android.mist.api.Env;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class O2OBlockSystem<T extends DynamicModel> extends BlockSystem {
	public O2OBlockSystem(Activity activity, Env env, DynamicDelegatesManager delegatesManager) {
		super(activity, env, delegatesManager);
		// Java requires the super call first, so the base constructor has already received the
		// null values before this check throws.
		if (env == null || delegatesManager == null) {
			throw new IllegalParameterException("config or mDelegatesManager should not null.");
		}
	}

	public void appendProcessInWorker(List models, List extensions, BlockSystemCallback callback) {
		synchronized (this) {
			doProcess(models, extensions, false, callback, true);
		}
	}

	/**
	 * Downloads this one model's template synchronously on the calling thread and reports the
	 * outcome to the callback. The block is registered at the position only when the template is
	 * valid; on failure nothing is registered.
	 */
	private void registerBlockIfTemplateValid(int position, DynamicModel model, boolean isEndPosition, BlockSystemCallback callback, boolean isAppendMode) {
		synchronized (this) {
			// template 没下载成功
			if (!model.isTemplateValid(downloadTemplateInWorker(env, Collections.singletonList(model.templateModel)))) {
				callback.afterDownloadTemplate(false);
				return;
			} else {
				callback.afterDownloadTemplate(true);
			}
			mBlockFactory.registerBlockInPosition(position, model, isEndPosition, callback, mDelegatesManager, this, isAppendMode);
		}
	}

	/**
	 * isAppend is passed on as isEndPosition, and append mode is fixed to true;
	 * replaceProcessInWorker differs only by passing false.
	 */
	public void addProcessInWorker(int pos, DynamicModel model, boolean isAppend, BlockSystemCallback callback) {
		synchronized (this) {
			registerBlockIfTemplateValid(pos, model, isAppend, callback, true);
		}
	}

	public void replaceProcessInWorker(int pos, DynamicModel model, boolean isAppend, BlockSystemCallback callback) {
		synchronized (this) {
			registerBlockIfTemplateValid(pos, model, isAppend, callback, false);
		}
	}

	@Override
	public void initProcessInWorker(List models, boolean cache, BlockSystemCallback callback, boolean packMist) {
		synchronized (this) {
			super.initProcessInWorker(models, cache, callback, packMist);
		}
	}

	@Override
	public void clear() {
		models.clear();
		mBlockFactory.clear();
	}

	public List parseByPositionInUI(int position, boolean flag) {
		return mBlockFactory.parseByPosition(position, flag);
	}

	public List parsePartialInUI(AbstractBlock block, int mode) {
		return mBlockFactory.parsePartial(block, mode);
	}

	public List removeBlockInUi(int position) {
		return mBlockFactory.removeByPosition(position);
	}

	/**
	 * Copies the models into a new list, so the factory gets its own list instead of the caller's.
	 */
	public void init(List models, int position) {
		List extensions = new ArrayList();
		extensions.addAll(models);
		mBlockFactory.initDelegates(position, extensions, mDelegatesManager);
	}

	public int getBlockPosition(String name) {
		return mBlockFactory.getBlockPosition(name);
	}

	/**
	 * Asks the factory for the block's start position, unlike getBlockPosition, which asks for its
	 * block position.
	 */
	public int getBlockDataPosition(String blockName) {
		return mBlockFactory.getBlockStartPosition(blockName);
	}

	public AbstractBlock<T> getBlockByBlockName(String name) {
		return mBlockFactory.getBlockByBlockName(name);
	}
}
