/*
 * Turns a server response made of dynamic blocks into the rows of the comment page list. A worker
 * thread calls doProcessInWorker, which builds one CommentDynamicModel per block and passes them
 * to the O2OBlockSystem, recording whether the template download succeeded. setAdapterData then
 * replaces mItems with the rows from blockSystem.parseInUI. Later pages go through
 * addNextPageDelegate, which asks the SimpleListBlock for new ItemContentData rows and appends
 * them. enableError swaps comment rows for an error row, and removes it again. Shop id, purchase
 * flag and tab state are read from fields when fetchModels runs, so set them before processing a
 * response.
 */
package com.alipay.android.phone.o2o.comment.dynamic.adapter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.block.CommentHeadBlock;
import com.alipay.android.phone.o2o.comment.dynamic.block.SimpleListBlock;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.CommentListData;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ErrorData;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ItemContentData;
import com.alipay.android.phone.o2o.comment.dynamic.model.CommentDynamicModel;
import com.alipay.android.phone.o2o.common.model.DelegateErrorModel;
import com.alipay.android.phone.o2o.o2ocommon.block.O2OBlockSystem;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.mobilecsa.common.service.facade.model.DynamicBlockInstance;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicCommentListQueryResponse;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommentMainAdapter extends BlockSystemAdapter {
    /**
     * Copied into the shared data map of every card model built by fetchModels.
     */
    private boolean fromPurchase;
    private String shopId;
    /**
     * Saved and restored by the hosting screen, placed in shared data for each page, and set to
     * null by onDestroy.
     */
    private TabStates tabStates;

    /*
     * 标识block system是否已经处理了worker线程的数据
     */
    boolean processResult = false;
    /*
     * 核心对象，block system
     */
    O2OBlockSystem blockSystem;

    public CommentMainAdapter(Activity activity) {
        // Passes the inherited mDelegatesManager so the delegates that blocks register become this
        // adapter's view delegates.
        blockSystem = new O2OBlockSystem(activity, getBlockConfig(), mDelegatesManager);
        List blocks = new ArrayList<>();
        // Starts with an empty block list; the real blocks are supplied later through
        // processInWorker.
        blockSystem.init(blocks, 0);
    }

    public static Env getBlockConfig() {
        Env env = new O2OEnv();
        env.bundleName = "android-phone-wallet-o2ocomment";
        env.bizCode = "O2O_CommentPage";
        env.packageName = "com.alipay.android.phone.o2o.comment";
        env.put("templateType", "DynamicDeployment");
        return env;
    }

    /**
     * Removes only comment rows, keeping head and error rows; walking backwards means a removal
     * never shifts an index not yet visited.
     */
    public void ClearItemDelegates() {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ItemContentData) {
                mItems.remove(i);
            }
        }
    }

    /**
     * 获取下一页的内容
     *
     * @param response
     * @return
     */
    public boolean addNextPageDelegate(DynamicCommentListQueryResponse response) {
        SimpleListBlock simpleListBlock;
        CommentListData commentListData = null;
        List<DynamicBlockInstance> blockList = null;

        // Returns false when no list block exists, for example before any response has been
        // processed.
        AbstractBlock block = blockSystem.getBlockByBlockName(SimpleListBlock.class.getName());
        if (block == null || !(block instanceof SimpleListBlock)) {
            return false;
        } else {
            simpleListBlock = (SimpleListBlock) block;
        }

        blockList = response.blockList;
        if (blockList == null || blockList.size() == 0) {
            return false;
        }

        // Uses only the first "comment_list" instance whose data is non-null; an instance with
        // null data is skipped and the search goes on.
        for (Iterator<DynamicBlockInstance> iterator = blockList.iterator(); iterator.hasNext(); ) {
            DynamicBlockInstance blockInstance = iterator.next();
            if (!"comment_list".equals(blockInstance.blockName)) {
                continue;
            }

            if (blockInstance.data != null) {
                commentListData = JSON.parseObject(blockInstance.data.toString(), CommentListData.class);
                break;
            }
        }

        // A page with no comments appends nothing and reports false, so the caller can tell no
        // rows were added.
        if (commentListData == null || commentListData.commentDetails == null || commentListData.commentDetails.size() <= 0) {
            return false;
        }

        // The count of existing comment rows becomes the start position of the new rows; with 20
        // rows present, the new ones get positions 20, 21, and so on.
        int allRealItemDelegates = 0;
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ItemContentData) {
                allRealItemDelegates++;
            }
        }
        // These values are copied into each new row's JSON, so they are refreshed here to match
        // the current tab and this response.
        if (simpleListBlock.mShareData != null) {
            simpleListBlock.mShareData.put("TabStates", tabStates);
            simpleListBlock.mShareData.put("rid", SpmMonitorWrap.getTraceId(response));
        }
        // Passing true makes the block return the rows in a fresh list instead of adding them to
        // its first-page items.
        List datas = simpleListBlock.addNewItemDelegate(commentListData, true, allRealItemDelegates);
        mItems.addAll(datas);
        return true;
    }

    /**
     * 执行模板下载
     *
     * @param response
     */
    public void doProcessInWorker(DynamicCommentListQueryResponse response) {
        // Locks on the adapter so two responses cannot build models and start processing at the
        // same time.
        synchronized (this) {
            List models = new ArrayList<>();
            List templateModels = new ArrayList<>();

            // 从server端数据中拼装CardModel结构
            fetchModels(response, templateModels, models);

            // Reset before processing so a result from an earlier response cannot carry over; only
            // the callback sets it back to true.
            processResult = false;
            blockSystem.processInWorker(templateModels, models, false, new BlockSystem.BlockSystemCallback() {
                @Override
                public void afterDownloadTemplate(boolean result) {
                    processResult = result;
                }
            });
        }
    }

    public void enableError(boolean enable, DelegateErrorModel errorModel) {
        if (enable) {
            // Enabling with a null model leaves the list unchanged.
            if (errorModel == null) {
                return;
            }

            SimpleListBlock simpleListBlock;
            AbstractBlock block = blockSystem.getBlockByBlockName(SimpleListBlock.class.getName());
            if (block == null || !(block instanceof SimpleListBlock)) {
                return;
            } else {
                simpleListBlock = (SimpleListBlock) block;
            }

            // Comment rows are cleared first so the error row takes their place, while head rows
            // stay.
            ClearItemDelegates();
            simpleListBlock.addErrorItemData(mItems, errorModel);

        } else {
            // Disabling removes every error row and leaves all other rows in place.
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (mItems.get(i) instanceof ErrorData) {
                    mItems.remove(i);
                }
            }
        }
    }

    /**
     * 将server端返回的模板数据结构数据拼装为blockSystem处理的数据结构
     *
     * @param response
     * @param templateModels
     * @param models
     */
    public void fetchModels(DynamicCommentListQueryResponse response, List templateModels, List models) {

        List<DynamicBlockInstance> blockList = null;
        blockList = response.blockList;

        // A null or empty block list leaves both output lists unchanged.
        if (blockList == null || blockList.isEmpty()) {
            return;
        }

        // One map object is shared by all card models of this response.
        Map<String, Object> shareData = new HashMap<>();
        shareData.put("FromPurchase", fromPurchase);
        shareData.put("ShopId", shopId);
        shareData.put("TabStates", tabStates);
        shareData.put("list_type", "shop_comments");
        shareData.put("rid", SpmMonitorWrap.getTraceId(response));
        for (int i = 0; i < blockList.size(); i++) {
            DynamicBlockInstance instance = blockList.get(i);
            CommentDynamicModel cardModel = new CommentDynamicModel();
            // Blocks parse this raw JSON later, in their preProcessInWorker step.
            cardModel.bizData = (JSONObject) instance.data;
            cardModel.templateModel = new TemplateModel(instance.templateName, instance.templateInfo, null);
            cardModel.templateModel.blockUniqueKey = BlockSystem.calculateUniqueKey(cardModel.templateModel);
            cardModel.mShareData = shareData;

            // Both lists are filled together, so index i in templateModels belongs to index i in
            // models.
            templateModels.add(cardModel.templateModel);
            models.add(cardModel);
        }
    }

    public String getCommentTotalCount() {
        CommentHeadBlock commentHeadBlock;
        AbstractBlock block = blockSystem.getBlockByBlockName(CommentHeadBlock.class.getName());

        // Null when no head block has been created.
        if (block != null && (block instanceof CommentHeadBlock)) {
            commentHeadBlock = (CommentHeadBlock) block;
            return commentHeadBlock.getTotalCommentSum();
        } else {
            return null;
        }
    }

    public String getLastCommentId() {
        String lastCommentId;
        SimpleListBlock simpleListBlock;
        AbstractBlock block = blockSystem.getBlockByBlockName(SimpleListBlock.class.getName());

        // Null when there is no list block; otherwise the last comment id of the most recently
        // built page.
        if (block != null && (block instanceof SimpleListBlock)) {
            simpleListBlock = (SimpleListBlock) block;
            lastCommentId = simpleListBlock.getLastCommentId();
        } else {
            lastCommentId = null;
        }
        return lastCommentId;
    }

    public int getNewCommentSize() {
        int newCommentSize;
        SimpleListBlock simpleListBlock;
        AbstractBlock block = blockSystem.getBlockByBlockName(SimpleListBlock.class.getName());

        // Zero when there is no list block; otherwise the comment count of the most recently built
        // page.
        if (block != null && (block instanceof SimpleListBlock)) {
            simpleListBlock = (SimpleListBlock) block;
            newCommentSize = simpleListBlock.getNewListSize();
        } else {
            newCommentSize = 0;
        }
        return newCommentSize;
    }

    public boolean getProcessResult() {
        return processResult;
    }

    public boolean isEmpty() {
        // True when no comment rows remain, even if head or error rows are still present.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i) instanceof ItemContentData) {
                return false;
            }
        }

        return true;
    }

    public void onDestroy() {
        mItems.clear();
        tabStates = null;
    }

    public TabStates restoreTabStates() {
        return tabStates;
    }

    public void setAdapterData() {
        // Replaces all rows, including appended pages and error rows, with the output of
        // blockSystem.parseInUI.
        mItems.clear();
        mItems.addAll(blockSystem.parseInUI());
    }

    public void setFromPurchase(boolean newFromPurchase) {
        fromPurchase = newFromPurchase;
    }

    public void setShopId(String newShopId) {
        shopId = newShopId;
    }

    public void storeTabStates(TabStates newTabStates) {
        tabStates = newTabStates;
    }

    /**
     * Tab state kept across page loads; defaults are tab 0, type "A", more pages available, and an
     * empty last comment id.
     */
    public static class TabStates {
        public int currentTab = 0;
        public String currentTabType = "A";
        public boolean mHasMore = true;
        public String mLastCommentId = "";
    }
}
