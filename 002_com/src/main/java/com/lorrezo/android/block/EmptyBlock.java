/*
 * Fallback block for failed native blocks: it parses no items, does no preprocessing and keeps
 * viewType unchanged.
 */
package com.lorrezo.android.block;

import java.util.List;

/**
 * 无效的模板 block 容错使用
 *
 */
public class EmptyBlock extends AbstractBlock<DynamicModel> {

	public EmptyBlock(DynamicModel model) {
		super(model);
	}

	@Override
	public void parse(List items) {

	}

	@Override
	public void preProcessInWorker(boolean fromCache) {

	}

	@Override
	public int requireDelegate(List<DynamicDelegate> delegates, int viewType) {
		return viewType;
	}
}
