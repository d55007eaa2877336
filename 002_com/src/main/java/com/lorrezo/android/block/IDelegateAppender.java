package com.lorrezo.android.block;

import java.util.List;

/**
 * Lets a block register extra delegates, after getStartViewType has reserved a base for their view
 * types.
 */
public interface IDelegateAppender {

	/**
	 * add a block by  block delegate ,each block can composed of
	 * many delegate
	 * 
	 * @param delegates
	 * @param viewType
	 */
	void doAppend(List delegates, int viewType);

	/**
	 * get the startViewType of the block
	 * 
	 * @return startViewType
	 */
	int getStartViewType();

}
