/*
 * Prepares home page block data for a block rendering system and drives it through worker-thread
 * and UI-thread stages. Static helpers turn page data into template models and per-block models,
 * link neighbouring blocks and download templates. Each instance wraps one O2OBlockSystem built
 * with the env from getBlockConfig. doProcessInWorker builds the models and, only when the
 * template download succeeds, stores them in the page data's validModels. initProcessInWorker and
 * parseSub read those validModels, so they see new blocks only after a successful
 * doProcessInWorker. Both worker methods lock the dealer instance, so for one dealer they never
 * run at the same time.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.o2o.o2ocommon.block.O2OBlockSystem;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeBlockDealer {
    /**
     * The single block system that this dealer delegates to; it is created in the constructor and
     * never replaced.
     */
    O2OBlockSystem blockSystem;

    public HomeBlockDealer(Activity activity, DynamicDelegatesManager manager){
        blockSystem = new O2OBlockSystem(activity, getBlockConfig(), manager);
        ArrayList<HomeDynamicModel> initModels = new ArrayList<>();
        // Starts with an empty model list at position 0; the real models are added later through
        // doProcessInWorker.
        blockSystem.init(initModels,0);
    }

    /**
     * The same with the env that getBlockConfig gives.
     */
    public static void dealSubTemplateInWorker(ShopAreaData shopBlockData) {
        dealSubTemplateInWorker(shopBlockData, getBlockConfig());
    }

    /**
     * 1.自己的模板
     * 2.blockData中的模板（附加的）
     *
     * 需要一口气把所有模板下过来
     * 可能包含所有的子模板
     *
     * 子模板需要映射，可能导致模板被覆盖
     * @param shopBlockData
     * @param env
     */
    public static void dealSubTemplateInWorker(ShopAreaData shopBlockData, Env env) {
        if (shopBlockData == null || shopBlockData.blockTemplates == null) {
            return;
        }

        // The env passed in is changed, so a caller's own env keeps this templateType afterwards;
        // the one-argument overload avoids this because getBlockConfig returns a fresh env.
        env.put("templateType", shopBlockData.templateType);

        Map<String, String> subTemplates = new HashMap<String, String>(shopBlockData.blockTemplates);
        //sub template
        Set<Map.Entry<String, String>> entrys = subTemplates.entrySet();
        for(Map.Entry<String, String> entry : entrys){
            // Each template becomes a model keyed by its name; an entry with the same key already
            // in _processedTemplates is replaced.
            TemplateModel templateModel = new TemplateModel(entry.getKey(), entry.getValue(), null);
            shopBlockData._processedTemplates.put(entry.getKey(), templateModel);
        }
        subTemplates.clear();

         // Downloads every processed template in one request, including any that were present
         // before this call.
         List<TemplateModel> fetchTemplates = new ArrayList<TemplateModel>(shopBlockData._processedTemplates.values());
         shopBlockData._processResult = MistCore.getInstance().downloadTemplate(env, fetchTemplates);

        // If the download fails, the models get no unique key and their templateConfig may stay
        // null; only _processResult tells callers about the failure.
        if(shopBlockData._processResult){
            for (TemplateModel templateModel : fetchTemplates) {
                templateModel.blockUniqueKey = BlockSystem.calculateUniqueKey(templateModel);
                if(templateModel.templateConfig == null){
                    templateModel.templateConfig = new JSONObject();
                }
            }
        }
    }

    /**
     * transform models for blockSystem init
     * @param mainPageData
     * @param models
     * @param cModels
     */
    public static void fetchModels(MainPageData mainPageData, List<TemplateModel> models, List<HomeDynamicModel> cModels) {
        // A single map shared by every block model built in this call; isTravel is always 0 here.
        Map<String, Object> shareData = new HashMap<>();
        shareData.put("cityInfo", mainPageData.cityInfo);
        shareData.put("cityOpen", mainPageData.cityOpen);
        shareData.put("isTravel", 0);
        shareData.put("longitude", mainPageData.longitude);
        shareData.put("latitude", mainPageData.latitude);
        shareData.put("templateType", mainPageData.templateType);
        shareData.put("backgroundColor", mainPageData.backgroundColor);
        shareData.put("activityStage", mainPageData.activityStage);

        // The same map instance is given to every block model but is filled only after the loop,
        // so all the models end up seeing the leftover sub templates.
        Map<String, TemplateModel> subTemplates = new HashMap<>();
        // Without blocks or templates, no block models are built, and models receives only what
        // _processedTemplates already held.
        if (mainPageData != null && mainPageData.blocks != null && mainPageData.blockTemplates != null) {
            Map<String, String> storeRequestTemplate = new HashMap<String, String>(mainPageData.blockTemplates);

            TemplateModel templateModel;
            String nowBlockId, lastBlockId = "";
            JSONObject nowBlockBizData, lastBlockBizData = null;

            Map<String, String> templateExtra = new HashMap<String, String>();
            templateExtra.put("pageVersion", mainPageData.pageVersion);
            for (BlockDetailInfo blockDetailInfo : (List<BlockDetailInfo>) mainPageData.blocks) {
                nowBlockId = blockDetailInfo.blockId;
                // A block with no blockId becomes an empty placeholder. It does not update
                // lastBlockId, so it is left out of the _prev_/_next_ chain.
                if (TextUtils.isEmpty(nowBlockId)) {
                    HomeEmptyModel homeEmptyModel = new HomeEmptyModel();
                    homeEmptyModel.id = blockDetailInfo.id;
                    cModels.add(homeEmptyModel);
                    continue;
                }

                // Reuses the model already built for this block id, for example when two blocks
                // share an id or the same page data is processed again.
                templateModel = (TemplateModel) mainPageData._processedTemplates.get(nowBlockId);
                if (templateModel == null) {
                    // Removing the template marks it as used by a block, so it is not turned into
                    // a sub template after the loop.
                    String templateStr = storeRequestTemplate.remove(nowBlockId);
                    // A missing template still produces a model, with an empty template string,
                    // after an error is logged.
                    if (TextUtils.isEmpty(templateStr)) {
                        templateStr = "";
                        O2OLog.getInstance().error("MIST-Home",
                                "fetchTemplateModels can't find templateJson for " + nowBlockId);
                    }
                    templateModel = new TemplateModel(nowBlockId, templateStr, templateExtra);
                }

                HomeDynamicModel homeDynamicModel = new HomeDynamicModel();

                if (blockDetailInfo.data == null) {
                    blockDetailInfo.data = new JSONObject();
                }
                // Copies the block data so that the _prev_/_next_ links are written into the
                // model's own map and not into blockDetailInfo.data.
                JSONObject blockBizData = new JSONObject();
                blockBizData.putAll((JSONObject) blockDetailInfo.data);
                homeDynamicModel.bizData = blockBizData;
                // Links neighbours. For blocks A, B and C, B gets _prev_ A and _next_ C, while A
                // has no _prev_ and C has no _next_.
                if (!TextUtils.isEmpty(lastBlockId)) {
                    blockBizData.put("_prev_", lastBlockId);
                    lastBlockBizData.put("_next_", nowBlockId);
                }
                nowBlockBizData = blockBizData;
                homeDynamicModel.id = blockDetailInfo.id;
                // fastjson's getBooleanValue returns false when _from_cache is absent.
                homeDynamicModel.setFromCache(blockBizData.getBooleanValue("_from_cache"));
                homeDynamicModel.templateModel = templateModel;
                homeDynamicModel.mShareData = shareData;
                homeDynamicModel.subModels = subTemplates;


                cModels.add(homeDynamicModel);
                // Stores the model under its block id so that later blocks with the same id reuse
                // it.
                mainPageData._processedTemplates.put(nowBlockId, templateModel);
                lastBlockId = nowBlockId;
                lastBlockBizData = nowBlockBizData;
            }

            TemplateModel templateModel1;
            // Any template that no block claimed is kept as a sub template and built without extra
            // data.
            for (Map.Entry<String, String> entry : storeRequestTemplate.entrySet()) {
                templateModel1 = new TemplateModel(entry.getKey(), entry.getValue(), null);
                subTemplates.put(entry.getKey(), templateModel1);
            }
            mainPageData._processedTemplates.putAll(subTemplates);
            storeRequestTemplate.clear();
        }
        // All processed templates, used and sub alike, go to the block system; models is appended
        // to and never cleared.
        models.addAll(mainPageData._processedTemplates.values());
    }

    /**
     * 获取BlockSystem的配置env
     * @return
     */
    public static Env getBlockConfig(){
        // Returns a new env on each call, so changes made to one env never reach another.
        Env env = new O2OEnv();
        env.bundleName = "android-phone-wallet-o2ohome";
        env.bizCode = "O2O_HomePage";
        env.packageName = "com.alipay.android.phone.discovery.o2ohome";
        return env;
    }

    public void clear(){
        blockSystem.clear();
    }


    public void doProcessInWorker(final MainPageData data, final Runnable runnable){
        // Uses the same lock as initProcessInWorker, so building models and initialising blocks do
        // not interleave for one dealer.
        synchronized (HomeBlockDealer.this){
            final ArrayList<HomeDynamicModel> models =new ArrayList<>();
            ArrayList<TemplateModel> tModels = new ArrayList<>();
            // Set before the models are built, so that this block system's env carries the current
            // page's templateType.
            blockSystem.putEnvParam("templateType", data.templateType);
            fetchModels(data, tModels, models);
            blockSystem.processInWorker(tModels, models, false, new BlockSystem.BlockSystemCallback() {
                @Override
                public void afterDownloadTemplate(boolean result) {
                    // The result is recorded even on failure. In that case validModels keeps its
                    // previous contents and the runnable is not run.
                    data._processResult = result;
                    if(result) {
                        data.validModels.clear();
                        // Replaced with the models built in this call, including any
                        // HomeEmptyModel placeholders.
                        data.validModels.addAll(models);
                        if(runnable!=null){
                            runnable.run();
                        }
                    }
                }
                @Override
                public void onRegisterBlock(AbstractBlock blockRenders, boolean result) {
                }
            });
        }
    }

    public AbstractBlock getBlockByBlockName(String nativeId) {
        return blockSystem.getBlockByBlockName(nativeId);
    }

    public int getBlockStartPosition(String id) {
        return blockSystem.getBlockDataPosition(id);
    }

    public void initProcessInWorker(final MainPageData data, final PartialOperation operation) {
        synchronized (HomeBlockDealer.this){
            // Works on the models saved by the most recent successful doProcessInWorker.
            blockSystem.initProcessInWorker(data.validModels, true, new BlockSystem.BlockSystemCallback() {
                @Override
                public void afterDownloadTemplate(boolean result) {
                    data._processResult = result;
                }
                @Override
                public void afterProcessBlock(AbstractBlock blockRenders, boolean isSuccess) {
                    // Passes each processed block and its success flag to the caller; with a null
                    // operation the results are ignored.
                    if (operation!=null) {
                        operation.run(blockRenders, isSuccess);
                    }
                }
            }, false);
        }
    }

    public List parseInUI(AbstractBlock block, int size) {
        List parseDatas;
        // A null block asks for a full parse; otherwise only that block is parsed, using the given
        // size.
        if (block == null) {
            parseDatas = blockSystem.parseInUI();
        } else {
            parseDatas = blockSystem.parsePartialInUI(block, size);
        }
        return parseDatas;
    }

    public List parseSub(MainPageData data, List targets) {
        List parseDatas = new ArrayList<>();

        Iterator<HomeDynamicModel> iterator = data.validModels.iterator();

        // i is each model's position in validModels, which is the order in which the models were
        // handed to the block system.
        for(int i=0; iterator.hasNext(); i++){
            HomeDynamicModel model = iterator.next();
            if(targets.contains(model.id)){
                // Each match replaces the list, so with several targets only the last matching
                // model's parse is returned; if nothing matches, the list is empty.
                parseDatas.clear();
                parseDatas.addAll(blockSystem.parseByPositionInUI(i, false));
            }
        }
        return parseDatas;
    }

    /**
     * Callback for blocks processed by initProcessInWorker, with a flag telling whether processing
     * succeeded.
     */
    public interface PartialOperation{
        void run(AbstractBlock block, boolean result);
    }

}
