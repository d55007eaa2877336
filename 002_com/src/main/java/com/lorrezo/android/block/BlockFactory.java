/*
 * Builds and tracks the ordered list of blocks for a list screen. Each block is made either from a
 * native class named in the template config or as a template block. Registration creates the
 * blocks and lets each block request its delegates once per unique key. Those delegates go to a
 * DynamicDelegatesManager, which skips any already added for the same class and template key.
 * Parsing turns every block into items, recorded per block in blockDataList, and their
 * concatenation is the adapter's item list. blockPositions maps block names to indices and is
 * rebuilt whenever blocks change.
 */
package com.lorrezo.android.block;

import android.app.Activity;
import android.text.TextUtils;

import com.lorrezo.android.block.delegate.DynamicDelegatesManager;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BlockFactory {

	Activity mContext;

	/**
	 * Copy-on-write, so iterateBlocks walks a stable snapshot even if blocks are added or removed
	 * meanwhile.
	 */
	private CopyOnWriteArrayList<AbstractBlock> blocks = new CopyOnWriteArrayList<AbstractBlock>();

	/**
	 * Native block constructors keyed by nativeId, so each class is loaded and reflected only
	 * once.
	 */
	private Map constructorCache = new HashMap(30);
	/**
	 * Running top of allocated view types: setViewType only raises it, requireDelegate returns a
	 * new value for it, and BlockSystem.getStartViewType adds 100 to it.
	 */
	volatile int viewType = 0;

	/**
	 * One BlockData per parsed block in block order; flattening their data gives the full item
	 * list.
	 */
	private List blockDataList;

	private Map blockPositions = new HashMap();

	private Env env;

	private ClassLoader classLoader;

	/**
	 * Unique keys of blocks whose delegates were already requested; kept across
	 * registerBlocksAndDelegate and reset only by clear.
	 */
	private List registeredBlockKeys = new ArrayList();

	/**
	 * Keys of the form SimpleClassName@templateKey for delegates already given to the manager, so
	 * the same delegate is not added twice.
	 */
	private List delegateKeys = new ArrayList();

	public static interface Action {
		void action(Object block);
	}

	public BlockFactory(Activity context, Env env) {
		this.blockDataList = new ArrayList();
		this.mContext = context;
		this.env = env;
	}

	public void setViewType(int viewType) {
		// Only raises the value, so a lower number from a block cannot reuse view types already
		// assigned.
		if (viewType > this.viewType) {
			this.viewType = viewType;
		}
	}

	public void iterateBlocks(Action action) {
		for (AbstractBlock block : blocks) {
			action.action(block);
		}
	}

	/**
	 * Removes the block and its BlockData at the same index and returns the rebuilt flat item
	 * list; position must be valid in both lists or remove throws.
	 */
	public List removeByPosition(int position) {
		AbstractBlock removed = blocks.remove(position);
		blockPositions.remove(removed.getBlockName());

		// Every later block has shifted down by one, so all indices are rewritten.
		int l = blocks.size();
		for (int i = 0; i < l; i++) {
			blockPositions.put(blocks.get(i).getBlockName(), i);
		}

		blockDataList.remove(position);

		List result = new ArrayList();
		for (BlockData blockData : (List<BlockData>) blockDataList) {
			result.addAll(blockData.data);
		}
		return result;
	}

	public List parseByPosition(int position, boolean isAdd) {
		List items = new ArrayList();
		AbstractBlock tempBlock = blocks.get(position);
		tempBlock.parse(items);
		// isAdd inserts a new BlockData and shifts later ones; otherwise the entry is replaced,
		// and nothing is stored when position is past the end.
		if (isAdd) {
			blockDataList.add(position, new BlockData(tempBlock.getBlockName(),
					items));
		} else {
			if (position < blockDataList.size()) {
				blockDataList.set(position, new BlockData(tempBlock
						.getBlockName(), items));

			}
		}

		// Example: blocks parsing to 2 and 3 items give a 5-item list in block order.
		List result = new ArrayList();
		for (BlockData blockData : (List<BlockData>) blockDataList) {
			result.addAll(blockData.data);
		}
		return result;
	}

	/**
	 *
	 * update block in position. the block can from cache data
	 *
	 * @param position
	 * @param model
	 * @param force
	 * @param callback
	 * @param delegatesManager
	 */
	public void registerBlockInPosition(int position, DynamicModel model,
			boolean force, BlockSystem.BlockSystemCallback callback,
			DynamicDelegatesManager delegatesManager,
			IDelegateAppender blockFactory, boolean isAdd) {

		AbstractBlock block;

		// A non-empty nativeId picks a reflected native class; otherwise a TemplateBlock is built
		// from the model.
		String nativeId = model.getNativeId();
		if (!TextUtils.isEmpty(nativeId)) {
			block = createNativeBlock(nativeId, model);
		} else {
			block = createTemplateBlock(model);
		}

		if (block != null) {
			block.setContext(mContext);
			block.setDelegateAppender(blockFactory);
			block.mShareData = model.mShareData;

			// force makes the block treat its data as cached even when the model itself is not.
			boolean fromCache = force || model.isFromCache();
			block.preProcessInWorker(fromCache);
			// isAdd inserts and shifts later blocks; otherwise the block at position is replaced,
			// which needs an existing index.
			if (isAdd) {
				blocks.add(position, block);
			} else {
				blocks.set(position, block);
			}

			callback.onRegisterBlock(block, fromCache);

			// Delegates are requested once per block unique key, so a second block with the same
			// template reuses registered delegates; requireDelegate gets the current top view type
			// and returns the new top.
			if (!registeredBlockKeys.contains(block.getBlockUniqueKey())) {
				KbdLog.d("requireDelegate for new block:" + block.getBlockName());
				registeredBlockKeys.add(block.getBlockUniqueKey());
				List<DynamicDelegate> delegates = new ArrayList<DynamicDelegate>();
				viewType = block.requireDelegate(delegates, viewType);

				addDelegate(delegates, delegatesManager);
			}

			// Receives force rather than the combined fromCache flag.
			callback.createMistItemBlock(block, force);

			callback.afterProcessBlock(block, fromCache);

		}

		// Insertion or replacement can shift names, so the whole map is rebuilt from the list.
		int l = blocks.size();
		for (int i = 0; i < l; i++) {
			blockPositions.put(blocks.get(i).getBlockName(), i);
		}
	}

	/**
	 * register blocks by DynamicModel
	 */
	public void registerBlocksAndDelegate(List models, boolean fromCache,
			BlockSystem.BlockSystemCallback callback,
			DynamicDelegatesManager delegatesManager,
			IDelegateAppender blockFactory) {

		// Rebuilds blocks from scratch, but registeredBlockKeys and delegateKeys are kept, so
		// delegates of known templates are not requested or added again.
		blocks.clear();
		blockPositions.clear();
		for (int i = 0; i < models.size(); i++) {
			DynamicModel model = (DynamicModel) models.get(i);
			AbstractBlock block;

			String nativeId = model.getNativeId();
			if (!TextUtils.isEmpty(nativeId)) {
				block = createNativeBlock(nativeId, model);
			} else {
				block = createTemplateBlock(model);
			}

			if (block != null) {
				block.setContext(mContext);
				block.setDelegateAppender(blockFactory);
				block.mShareData = model.mShareData;

				block.preProcessInWorker(fromCache || model.isFromCache());
				blocks.add(block);
				// The model index i is used as the block index; they stay equal because both
				// factory methods return a block for every model.
				blockPositions.put(block.getBlockName(), i);

				callback.onRegisterBlock(block, fromCache || model.isFromCache());

				if (!registeredBlockKeys.contains(block.getBlockUniqueKey())) {
					KbdLog.d("requireDelegate for new block:" + block.getBlockName());
					registeredBlockKeys.add(block.getBlockUniqueKey());
					List<DynamicDelegate> delegates = new ArrayList<DynamicDelegate>();
					viewType = block.requireDelegate(delegates, viewType);

					addDelegate(delegates, delegatesManager);
				}

				// These two callbacks get only the batch fromCache flag, while preProcessInWorker
				// and onRegisterBlock also honour the model's own flag.
				callback.createMistItemBlock(block, fromCache);

				callback.afterProcessBlock(block, fromCache);
			}
		}
	}

	/**
	 *
	 * update delegate data
	 *
	 * @param delegates
	 * @param delegatesManager
	 */
	public void addDelegate(List<DynamicDelegate> delegates,
			DynamicDelegatesManager delegatesManager) {
		// Locks the factory so the contains check and the add on delegateKeys happen together for
		// concurrent callers.
		synchronized (this) {
			for (DynamicDelegate delegate : delegates) {
				String toStringKey = String.format("%s@%s", delegate.getClass()
						.getSimpleName(), delegate.getTemplateKey());
				if (!delegateKeys.contains(toStringKey)) {
					delegatesManager.addDelegate(delegate);
					delegateKeys.add(toStringKey);
					KbdLog.d("add delegate [" + toStringKey + "], viewType="
							+ delegate.getItemViewType());
				} else {
					KbdLog.d("delegate existed." + toStringKey);
				}
			}
		}
	}

	/**
	 * get blockData iterator. BlockData consistence of blockName and
	 * DelegateData which is composed of mistItem and templateItem
	 */
	public Iterator getBlockDataIterator() {
		return blockDataList.iterator();
	}

	/**
	 * Rebuilds blockDataList from every block in order and appends all items to the caller's list.
	 */
	public void parse(List items) {
		blockDataList.clear();
		for (Object o : blocks) {
			List temp = new ArrayList();
			AbstractBlock block = (AbstractBlock) o;
			block.parse(temp);
			blockDataList.add(new BlockData(block.getBlockName(), temp));
			items.addAll(temp);
		}
	}

	/**
	 * Parses one block and appends its BlockData at the end of blockDataList.
	 */
	public List parsePartial(AbstractBlock target, int position) {
		List items = new ArrayList();
		target.parse(items);
		blockDataList.add(new BlockData(target.getBlockName(), items));
		return items;
	}

	/**
	 * get the startPosition of a block during parse data in block
	 * 
	 * @param blockName
	 */
	public int getBlockStartPosition(String blockName) {
		// Adds up the item counts of earlier blocks: with blocks A (3 items) and B (2 items), B
		// starts at 3. Returns -1 when the name was never parsed.
		int position = 0;
		BlockData temp = null;
		for (Iterator i = blockDataList.iterator(); i.hasNext();) {
			temp = (BlockData) i.next();
			if (temp.blockName.equals(blockName)) {
				return position;
			}
			position = position + temp.data.size();
		}
		return -1;
	}

	/**
	 * get the position of a block
	 * 
	 * @param blockName
	 */
	public int getBlockPosition(String blockName) {
		int index;
		if (!blockPositions.containsKey(blockName)) {
			index = -1;
		} else {
			index = (Integer) blockPositions.get(blockName);
		}
		return index;
	}

	/**
	 * get a block by blockName
	 * 
	 * @param blockName
	 */
	public AbstractBlock getBlockByBlockName(String blockName) {
		AbstractBlock result = null;
		Integer index = (Integer) blockPositions.get(blockName);
		if (index != null) {
			try {
				// listIterator throws if the stored index is past the end of blocks; that is
				// logged and null is returned.
				ListIterator iterator = blocks.listIterator(index);
				if (iterator.hasNext()) {
					result = (AbstractBlock) iterator.next();
				}
			} catch (Exception e) {
				KbdLog.e("getBlockByBlockName error.", e);
			}
		}
		return result;
	}

	/**
	 * reset
	 */
	public void clear() {
		// Also forgets registered block and delegate keys, so the next registration requests and
		// adds delegates again.
		blocks.clear();
		blockPositions.clear();
		registeredBlockKeys.clear();
		delegateKeys.clear();
		blockDataList.clear();
	}

	public static class BlockData {
		String blockName = "";
		List data = new ArrayList();

		public BlockData(String blockName, List data) {
			super();
			this.blockName = blockName;
			this.data = data;
		}

		public String getBlockName() {
			return blockName;
		}

		public List getDelegateData() {
			return data;
		}
	}

	public void initDelegates(int viewType, List delegates,
			DynamicDelegatesManager dm) {
		// Sets the view type directly, unlike setViewType, which only raises it.
		this.viewType = viewType;
		addDelegate(delegates, dm);
	}

	private static AbstractBlock createTemplateBlock(DynamicModel model) {

		KbdLog.d("createTemplateBlock Success." + model.templateModel);
		return new TemplateBlock(model);
	}

	private AbstractBlock createNativeBlock(String nativeId, DynamicModel model) {
		AbstractBlock block;
		try {
			Constructor constructor = (Constructor) constructorCache
					.get(nativeId);
			if (constructor == null) {
				// The class loader is fetched lazily from the client info provider for this env
				// and reused for later classes.
				if (classLoader == null) {
					classLoader = MistCore.getInstance().getConfig()
							.getClientInfoProvider().getClassLoader(env);
				}

				Class targetClass = classLoader.loadClass(nativeId);
				Constructor[] constructorList = targetClass.getConstructors();
				// Takes the first public constructor; newInstance below passes the model as its
				// only argument.
				constructor = constructorList[0];
				constructor.setAccessible(true);
				constructorCache.put(nativeId, constructor);
			}

			block = (AbstractBlock)constructor.newInstance(model);
			KbdLog.d("createNativeBlock Success." + nativeId);
		} catch (Exception e) {
			// Any failure, such as a missing class or an unsuitable constructor, yields an
			// EmptyBlock, so the list still gets a block that parses no items.
			KbdLog.e("createNativeBlock fail." + e);
			block = new EmptyBlock(new EmptyModel());
		}

		return block;
	}
}
