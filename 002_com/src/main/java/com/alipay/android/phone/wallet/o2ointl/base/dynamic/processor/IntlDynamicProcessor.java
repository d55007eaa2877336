/*
 * Turns a dynamic-page response into renderable blocks in two phases. First, a worker thread
 * builds the template and data models and runs the block system's worker step. Then the main
 * thread builds the final block list and drops repeated dividers. parseBlocks checks the input and
 * hands the work to a NORMAL-priority executor, and the worker phase runs while holding this
 * instance's monitor, so two parses on one processor never overlap in that phase. Results come
 * back through BlockParseCallback, posted to the main looper. The O2OEnv built in the constructor
 * is given to the block system and updated before each parse.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.processor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.WithAreaInfoDynamicResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.IntlCommonDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.PageInterface;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystem.BlockSystemCallback;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 国际动态化数据处理 Processor
 */
public abstract class IntlDynamicProcessor {
    protected static final String TAG = "IntlDynamicProcessor";
    /**
     * Fallback template type that updateDynamicSdkEnv applies when a response carries no
     * templateType.
     */
    protected static final String TEMPLATE_TYPE_BIRD_NEST = "BirdNest";

    /**
     * Bound to the main looper; the worker path posts every callback through it, so those
     * callbacks reach the caller on the UI thread.
     */
    protected Handler mUIHandler;
    /**
     * 接口管理
     */
    protected DynamicInterfaceManager mInterfaceManager;

    protected IntlBlockSystem mBlockSystem;
    protected O2OEnv mDynamicSdkEnv;

    public IntlDynamicProcessor(Activity dynamicActivity,
                                DynamicInterfaceManager interfaceManager,
                                DynamicDelegatesManager delegatesManager) {
        mUIHandler = new Handler(Looper.getMainLooper());

        mInterfaceManager = interfaceManager;
        // Runs during construction, before any subclass constructor body, so the subclass's
        // getPageBizCode is called at that point.
        mDynamicSdkEnv = createDynamicSdkEnv();
        // The env has to exist first because the block system is created with it.
        mBlockSystem = new IntlBlockSystem(dynamicActivity, mDynamicSdkEnv, delegatesManager);
    }

    public IntlDynamicProcessor(Activity dynamicActivity,
                                DynamicDelegatesManager delegatesManager) {
        // With no interface manager, no _chInfo or _interfaceManager entries are written until
        // setInterfaceManager supplies one.
        this(dynamicActivity, null, delegatesManager);
    }

    /**
     * get DynamicSdkEnv
     * Generates a set of basic parameters
     *
     * @return O2OEnv
     */
    protected O2OEnv createDynamicSdkEnv() {
        // Only bizCode, bundleName and packageName are set here; the template type is set per
        // parse in updateDynamicSdkEnv.
        O2OEnv dynamicSdkEnv = new O2OEnv();
        dynamicSdkEnv.bizCode = getPageBizCode();
        dynamicSdkEnv.bundleName = "android-phone-wallet-o2ointlhome";
        dynamicSdkEnv.packageName = "com.alipay.android.phone.wallet.o2ointl";

        return dynamicSdkEnv;
    }

    /**
     * get page biz code
     *
     * @return String
     */
    public abstract String getPageBizCode();

    public IntlBlockSystem getBlockSystem() {
        return mBlockSystem;
    }

    public void clear() {
        mBlockSystem.clear();
    }

    /**
     * submit block parse task
     */
    public void parseBlocks(final DynamicDetailReponse dynamicDetailReponse,
                            final boolean loadFromCache, final BlockParseCallback callback) {
        LogCatLog.e(TAG, "begin parseBlocks!");
        // A null response, missing or empty blocks, or missing templates reports failure with a
        // null result at once on the caller's thread, and no worker task is scheduled.
        if (dynamicDetailReponse == null || dynamicDetailReponse.blocks == null || dynamicDetailReponse.blocks.isEmpty()
                || dynamicDetailReponse.blockTemplates == null) {
            if (callback != null) {
                callback.onParseFinished(false, null);
            }

            return;
        }

        // run block parsing on a NORMAL priority worker thread
        TaskScheduleService scheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
                parseBlocksInWorkerInternal(dynamicDetailReponse, loadFromCache, callback);
            }
        });
    }

    /**
     * block parse
     */
    protected void parseBlocksInWorkerInternal(final DynamicDetailReponse dynamicDetailReponse,
                                               final boolean fromCache, final BlockParseCallback callback) {
        // Locks the processor itself so worker phases run one at a time; the runnables posted
        // below run later on the UI thread, outside this lock.
        synchronized (IntlDynamicProcessor.this) {
            final long startTime = System.currentTimeMillis();
            LogCatLog.e(TAG, String.format("begin parseBlocksInWorkerInternal! In Worker Thread [%s - %d], loadFromCache = %s.",
                    Thread.currentThread().getName(), Thread.currentThread().getId(), String.valueOf(fromCache)));
            // 构建Template Models & Data Models
            List dataModels = new ArrayList();
            final Map<String, TemplateModel> templateModelMap = new HashMap<>();
            // dataModels and templateModelMap are filled as out-parameters; the map is reused
            // later for divider removal.
            List<TemplateModel> templateModels = buildTemplateModels(dynamicDetailReponse, dataModels, templateModelMap);

            // Placed after model building and before processInWorker, so the block system works
            // with this response's template type and interface manager.
            updateDynamicSdkEnv(dynamicDetailReponse);

            // parse In Worker Thread
            mBlockSystem.processInWorker(templateModels, dataModels, false, new BlockSystemCallback() {
                @Override
                public void afterDownloadTemplate(boolean success) {
                    super.afterDownloadTemplate(success);
                    LogCatLog.e(TAG, String.format("Mist - afterDownloadTemplate! result = %s", String.valueOf(success)));
                }

                @Override
                public void afterProcessBlock(final AbstractBlock block, boolean success) {
                    super.afterProcessBlock(block, success);
                    // On the cache path each processed block is posted to onParsePartialBlock on
                    // the main thread as soon as it is done.
                    if (fromCache) {
                        mUIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onParsePartialBlock(block);
                            }
                        });
                    }
                }
            });

            LogCatLog.e(TAG, String.format("Mist - processInWorker Finished! usedTime= %d", System.currentTimeMillis() - startTime));

            // On the network path the full list is built on the UI thread; success means a
            // non-null, non-empty list, measured before divider removal, which always keeps at
            // least the first divider of a run.
            if (!fromCache) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final long parseStartTime = System.currentTimeMillis();

                        LogCatLog.e(TAG, "prepare parseInUI! In UI Thread.");
                        // In UI Thread
                        final List result = mBlockSystem.parseInUI();

                        LogCatLog.e(TAG, String.format("parseInUI finished! usedTime = %d", System.currentTimeMillis() - parseStartTime));

                        // 检查 - 并移除重复的divider
                        boolean isSuccess = (result != null && !result.isEmpty());
                        removeDuplicatedDividers(result, templateModelMap);

                        callback.onParseFinished(isSuccess, result);
                        LogCatLog.e(TAG, String.format("finish Dynamic-Templates process! All usedTime = %d\n.", System.currentTimeMillis() - startTime));
                    }
                });
            } else {
                // The cache path reports success with a null list, because its blocks were already
                // delivered one by one.
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onParseFinished(true, null);
                    }
                });
            }
        }

    }

    /**
     * Fills outDataBlocks with the data models and idTemplateModelMap with the template models,
     * and returns all template models.
     */
    private List buildTemplateModels(DynamicDetailReponse dynamicDetailReponse,
                                     List outDataBlocks, Map idTemplateModelMap) {
        // Both maps are created once and shared by every model built from this response.
        Map templateParams = createMonitorParams();
        Map sharedData = createSharedData();

        // Works on a copy so the response's own template map is untouched; entries are removed as
        // blocks use them, leaving only templates no block references.
        Map tplMap = new HashMap(dynamicDetailReponse.blockTemplates);
        for (BlockDetailInfo detailModel : (List<BlockDetailInfo>) dynamicDetailReponse.blocks) {
            String templateId = detailModel.blockId;

            // A block with an empty id gets no data model at all.
            if (TextUtils.isEmpty(templateId)) {
                continue;
            }

            TemplateModel templateModel = (TemplateModel) idTemplateModelMap.get(templateId);
            if (templateModel == null) {
                // 同一个templateId只使用一份templateString
                String tplString = (String) tplMap.remove(templateId);
                if (tplString == null) {
                    // A block whose template is absent still gets a model, with an empty template
                    // string.
                    tplString = "";
                }

                templateModel = new TemplateModel(templateId, tplString, templateParams);
                idTemplateModelMap.put(templateId, templateModel);
            }

            // 为mist的数据绑定提供
            IntlCommonDynamicModel dynamicModel = newDynamicModel();
            // Assumes the block's data is a fastjson JSONObject; any other type fails this cast.
            dynamicModel.bizData = (JSONObject) detailModel.data;
            dynamicModel.templateModel = templateModel;
            dynamicModel.mShareData = sharedData;

            initDynamicExtras(dynamicDetailReponse, dynamicModel);

            outDataBlocks.add(dynamicModel);
        }

        // dynamicTemplates: 不在当前渲染范围内的模板
        Set<Map.Entry<String,String>> entrySet = tplMap.entrySet();
        // Adds leftover templates so they exist as models even though nothing on the page uses
        // them yet.
        for (Map.Entry<String, String> entry : entrySet) {
            String templateId = entry.getKey();
            TemplateModel templateModel = new TemplateModel(templateId, entry.getValue(), templateParams);
            idTemplateModelMap.put(templateId, templateModel);
        }

        // add - dynamic templates to SharedData
        sharedData.put("_dynamicTemplates", idTemplateModelMap);

        List templateModels = new ArrayList();
        // Order follows HashMap iteration, not block order.
        templateModels.addAll(idTemplateModelMap.values());

        return templateModels;
    }

    /**
     * 创建模板模型
     */
    protected IntlCommonDynamicModel newDynamicModel() {
        return new IntlCommonDynamicModel();
    }

    /**
     * 准备区域数据
     */
    public void initDynamicExtras(DynamicDetailReponse dynamicDetailReponse,
                                  IntlCommonDynamicModel dynamicModel) {
        // Needs both bizData and a WithAreaInfoDynamicResponse; areaInfo is stored even when it is
        // null.
        if (dynamicModel.bizData == null || !(dynamicDetailReponse instanceof WithAreaInfoDynamicResponse)) {
            return;
        }

        WithAreaInfoDynamicResponse spaceResponse = (WithAreaInfoDynamicResponse) dynamicDetailReponse;
        AreaInfo areaInfo = spaceResponse.areaInfo;
        dynamicModel.bizData.put("_areaInfo", areaInfo);

        // _chInfo is added only when an interface manager exists and can supply a PageInterface.
        PageInterface pageInterface = mInterfaceManager == null ? null :
                (PageInterface) mInterfaceManager.queryInterface(PageInterface.class);
        if (pageInterface != null) {
            dynamicModel.bizData.put("_chInfo", pageInterface.getChInfo());
        }
    }

    /**
     * 监控信息
     */
    protected Map createMonitorParams() {
        // Empty by default; the map is passed to every TemplateModel of a parse.
        return new HashMap();
    }

    /**
     * 共享数据
     */
    protected Map createSharedData() {
        // Empty by default; _dynamicTemplates is added to it in buildTemplateModels.
        return new HashMap();
    }

    /**
     * UI Thread 终端调用 parseInUI
     */
    public List parseInUI(AbstractBlock block, int insertPosition) {
        // A null block means a full-page parse; otherwise only that block is parsed and placed at
        // insertPosition.
        if (block == null) {
            // full page parse in UI
            return mBlockSystem.parseInUI();
        } else {
            // partial block parse in UI
            return mBlockSystem.parsePartialInUI(block, insertPosition);
        }
    }

    /**
     * remove duplicated divider blocks, keeping only the first of consecutive dividers
     *
     * @param outBlocks ui blocks
     */
    protected void removeDuplicatedDividers(List outBlocks, Map map) {
        // Needs both the block list and a non-empty template map, since the divider keys come from
        // that map.
        if (outBlocks == null || map == null || map.isEmpty()) {
            return;
        }

        // Each key comes from the template model with that id; when neither divider template was
        // in the response, there is nothing to match and the method returns.
        String dividerParentUniqueKey = getBlockUniqueKey(map, "OVERSEAS@intl_home_divider");
        String dividerParentWithEdgeUniqueKey = getBlockUniqueKey(map, "OVERSEAS@intl_home_divider_with_edge");

        if (TextUtils.isEmpty(dividerParentUniqueKey) && TextUtils.isEmpty(dividerParentWithEdgeUniqueKey)) {
            return;
        }

        boolean hasDivider = false;
        Iterator it = outBlocks.iterator();
        while (it.hasNext()) {
            IDelegateData block = (IDelegateData) it.next();
            String uniqueKey = block.uniqueKey();

            // Either divider variant counts, so a plain divider next to an edge divider is also
            // treated as a repeat.
            boolean isDivider = !TextUtils.isEmpty(uniqueKey)
                    && (TextUtils.equals(uniqueKey, dividerParentUniqueKey) || TextUtils.equals(uniqueKey, dividerParentWithEdgeUniqueKey));

            if (!isDivider) {
                hasDivider = false;
                continue;
            }

            // Keeps the first divider of each run and removes the rest; for example D, D, X, D
            // becomes D, X, D.
            if (hasDivider) {
                it.remove();
            } else {
                hasDivider = true;
            }
        }

        LogCatLog.e(TAG, "removeDuplicatedDividers finished!");
    }

    /**
     * 获取模板 uniqueKey
     */
    protected String getBlockUniqueKey(Map templateModels, String baseTemplateId) {
        TemplateModel templateModel = (TemplateModel) templateModels.get(baseTemplateId);
        // Returns null when no template has that id.
        return templateModel != null ? templateModel.getBlockUniqueKey() : null;

    }

    /**
     * 内部接口更新
     */
    public void setInterfaceManager(DynamicInterfaceManager interfaceManager) {
        // Only later parses see the new manager, through initDynamicExtras and
        // updateDynamicSdkEnv.
        mInterfaceManager = interfaceManager;
    }


    /**
     * update Mist templateType
     */
    protected void updateDynamicSdkEnv(DynamicDetailReponse dynamicDetailReponse) {
        // Called on every parse, so each response's templateType replaces the previous one, or
        // BirdNest is set when it is empty.
        if (!TextUtils.isEmpty(dynamicDetailReponse.templateType)) {
            mDynamicSdkEnv.setTemplateType(dynamicDetailReponse.templateType);
        } else {
            mDynamicSdkEnv.setTemplateType(TEMPLATE_TYPE_BIRD_NEST);
        }

        if (mInterfaceManager != null) {
            // When the manager is null, nothing is written for this key.
            mDynamicSdkEnv.put("_interfaceManager", mInterfaceManager);
        }
    }

    /**
     * blockParseCallback
     */
    public interface BlockParseCallback {
        /**
         * parse finished
         *
         * @param success if success, block list is valid.
         * @param result  blocks result
         */
        void onParseFinished(boolean success, List result);

        /**
         * Called on the main thread for each block processed in a cache-path parse.
         */
        void onParsePartialBlock(AbstractBlock block);
    }

}
