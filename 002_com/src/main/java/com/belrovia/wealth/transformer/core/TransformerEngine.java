/*
 * Enum singleton that keeps one TransformerTemplateEngine per full identity string and forwards
 * calls to it. initTemplateEngine creates, registers and lays out an engine, and
 * onTransformerOnDestroy destroys and unregisters it. Lifecycle, exposure, scroll, refresh and
 * listener calls look the engine up by identity.getFullIdentity(), and most do nothing when none
 * is registered. getTemplateInfo and getTemplateMarketType use the looked-up engine directly, so
 * they need initTemplateEngine to have run first. Template list fetching and caching go through
 * TransformerTemplateListRPC and TransformerTemplateStorage, keyed by template tag and independent
 * of the engine map.
 */
package com.belrovia.wealth.transformer.core;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateListResult;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerAdapter;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerCellFactory;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateEngine;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateListRPC;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateStorage;
import com.belrovia.wealth.transformer.log.TFLogger;
import com.belrovia.wealth.transformer.model.TransformerTemplateListToRenderModel;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.transformer.model.template.TemplateInfo;

/**
 * Engine for management of different Template types, getTemplateEngine according to tag and render the template
 */
public enum TransformerEngine{
    /**
     * The single enum constant is the process-wide instance, so every caller shares the same
     * engine map.
     */
    INSTANCE;
    public static final String TAG = "Transformer";

    /**
     * Keys are identity.getFullIdentity() strings. Entries are added by initTemplateEngine and
     * removed by onTransformerOnDestroy.
     */
    private ArrayMap<String, TransformerTemplateEngine> mTemplateEngineList;
    /**
     * One RPC helper is shared by every requestTemplateListRpc call, whatever the tag.
     */
    private TransformerTemplateListRPC mTransTemplateListRPC = new TransformerTemplateListRPC();

    private TransformerEngine() {
        mTemplateEngineList = new ArrayMap<>();
    }

    private TransformerTemplateEngine getTemplateEngine(TransformerTagIdentity identity) {
        return getTemplateEngine(identity.getFullIdentity());
    }

    /**
     * Returns null both when the map is empty and when no engine is registered under fullIdentity,
     * so callers must handle null.
     */
    private TransformerTemplateEngine getTemplateEngine(String fullIdentity) {
        TFLogger.debug(TAG, "getTemplateEngine: engine total:"+mTemplateEngineList.size()+System.currentTimeMillis());
        TransformerTemplateEngine transformerTemplateEngine = null;
        if (mTemplateEngineList != null && !mTemplateEngineList.isEmpty()) {
            transformerTemplateEngine = mTemplateEngineList.get(fullIdentity);
        } else {
            TFLogger.debug(TAG, "getTemplateEngine end: " + System.currentTimeMillis());
        }
        return transformerTemplateEngine;
    }

    public final void changeNewTemplate(TransformerTagIdentity identity) {
        TransformerTemplateEngine templateEngine = getTemplateEngine(identity);
        if (templateEngine != null) {
            templateEngine.changeNewTemplate();
        }
    }

    /**
     * Clears the disk cache by RPC identity, not full identity, and leaves any registered engine
     * untouched. A null identity is ignored.
     */
    public final void clearTemplateModelDiskCache(TransformerTagIdentity identity) {
        if (identity != null) {
            TransformerTemplateStorage.INSTANCE.clearTemplateFromDiskCache(identity.getRPCIdentity());
        }
    }

    /**
     * Exposure calls forward totalCount, in the second overload with an explicit success flag, and
     * are skipped when no engine is registered.
     */
    public final void doExposure(TransformerTagIdentity identity, int totalCount) {
        TransformerTemplateEngine templateEngine = getTemplateEngine(identity);
        if (templateEngine != null) {
            templateEngine.doExposure(totalCount);
        }
    }

    public final void doExposure(TransformerTagIdentity identity, int totalCount, boolean exposureSuccess) {
        TransformerTemplateEngine templateEngine = getTemplateEngine(identity);
        if (templateEngine != null) {
            templateEngine.doExposure(totalCount, exposureSuccess);
        }
    }

    /**
     * Reads from TransformerTemplateStorage by tag, without touching the engine map.
     */
    public final TransformerTemplateListToRenderModel getCachedTemplateList(String templateTag) {
        return TransformerTemplateStorage.INSTANCE.getCachedListTemplate(templateTag);
    }

    /**
     * Reports 0 when no engine is registered for the identity.
     */
    public final int getDisplayGroupCount(TransformerTagIdentity identity) {
        TransformerTemplateEngine templateEngine = getTemplateEngine(identity);
        return templateEngine == null ? 0 : templateEngine.getDisplayGroupCount();
    }

    /**
     * Unlike most lookups here, this calls the engine directly, so initTemplateEngine must have
     * run for the identity first.
     */
    public final TemplateInfo getTemplateInfo(TransformerTagIdentity identity) {
        return getTemplateEngine(identity).getTemplateInfo();
    }

    /**
     * A null identity yields null. Otherwise an engine must be registered, and the market type is
     * asked for by RPC identity rather than full identity.
     */
    public final String getTemplateMarketType(TransformerTagIdentity identity) {
        if (identity == null) {
            return null;
        }
        return getTemplateEngine(identity).getTemplateMarketType(identity.getRPCIdentity());
    }

    public final TransformerAdapter getTransformerAdapter(TransformerTagIdentity identity) {
        TransformerTemplateEngine templateEngine = getTemplateEngine(identity);
        return templateEngine == null ? null : templateEngine.getTransformerAdapter();
    }

    /**
     * This string overload backs refreshAll(TransformerTagIdentity). A missing engine is only
     * logged.
     */
    private void refreshAll(String fullIdentity) {
        TFLogger.info(TAG, "refreshAll: " + System.currentTimeMillis());
        if (mTemplateEngineList != null && !mTemplateEngineList.isEmpty()) {
            if (mTemplateEngineList.get(fullIdentity) != null) {
                mTemplateEngineList.get(fullIdentity).refreshAll();
            } else {
                TFLogger.info(TAG, "refreshAll fail: mTemplateEngineList.get(" + fullIdentity + ")" + "null");
            }
        }
        TFLogger.info(TAG, "refreshAll end: " + System.currentTimeMillis());
    }

    /**
     * Builds a new engine, registers it under the full identity and lays out its template.
     */
    public final void initTemplateEngine(Context context, TransformerTagIdentity identity, TransformerTemplateToRenderModel templateToRenderInfo,
            TransformerCellFactory cellFactory, TransformerConfigInfo transformerConfigInfo) {

        TransformerConfigInfo configInfo = transformerConfigInfo;
        // A null config is replaced with TransformerConfigInfo.createDefaultConfigInfo(), so the
        // engine always receives a config object.
        if (transformerConfigInfo == null) {
            configInfo = TransformerConfigInfo.createDefaultConfigInfo();
        }

        long beginTime = System.currentTimeMillis();
        TFLogger.debug(TAG, "initTemplateEngine start");
        TFLogger.debug(TAG, "initTemplateEngine ---> new templateEngine start");
        TransformerTemplateEngine templateEngine = new TransformerTemplateEngine(context, identity, templateToRenderInfo, cellFactory,
            configInfo);
        TFLogger.debug(TAG, "initTemplateEngine <--- new templateEngine end, cost: "+(System.currentTimeMillis() - beginTime));

        // Registering under an identity that is already present replaces the map entry. Because
        // registration comes before initTemplateLayout, lookups made during layout already find
        // the new engine.
        mTemplateEngineList.put(identity.getFullIdentity(), templateEngine);
        templateEngine.initTemplateLayout();
        TFLogger.debug(TAG,"initTemplateEngine end, cost:"+(System.currentTimeMillis()-beginTime));
    }

    public final void onTransformerOnDestroy(TransformerTagIdentity identity) {
        onTransformerOnDestroy(identity.getFullIdentity());
    }

    /**
     * onDestroy(false) runs before the entry is removed. Afterwards every lookup for this identity
     * returns null, and the other forwarders do nothing until initTemplateEngine runs again.
     */
    public final void onTransformerOnDestroy(String fullIdentity) {
        if (mTemplateEngineList.get(fullIdentity) != null) {
            mTemplateEngineList.get(fullIdentity).onDestroy(false);
            mTemplateEngineList.remove(fullIdentity);
        }
    }

    public final void onTransformerOnPause(TransformerTagIdentity identity) {
        onTransformerOnPause(identity.getFullIdentity());
    }

    /**
     * Like the other lifecycle forwarders, this does nothing when no engine is registered.
     */
    public final void onTransformerOnPause(String fullIdentity) {
        if (mTemplateEngineList.get(fullIdentity) != null) {
            mTemplateEngineList.get(fullIdentity).onPause(false);
        }
    }

    public final void onTransformerOnResume(TransformerTagIdentity identity, int position) {
        onTransformerOnResume(identity.getFullIdentity(), position);
    }

    /**
     * The position is passed unchanged to the engine's onResume.
     */
    public final void onTransformerOnResume(String fullIdentity, int position) {
        if (mTemplateEngineList.get(fullIdentity) != null) {
            mTemplateEngineList.get(fullIdentity).onResume(position);
        }
    }

    public final void onTransformerOnStart(TransformerTagIdentity identity) {
        onTransformerOnStart(identity.getFullIdentity());
    }

    public final void onTransformerOnStart(String fullIdentity) {
        if (mTemplateEngineList.get(fullIdentity) != null) {
            mTemplateEngineList.get(fullIdentity).onStart();
        }
    }

    public final void onTransformerOnStop(TransformerTagIdentity identity) {
        onTransformerOnStop(identity.getFullIdentity());
    }

    public final void onTransformerOnStop(String fullIdentity) {
        if (mTemplateEngineList.get(fullIdentity) != null) {
            mTemplateEngineList.get(fullIdentity).onStop();
        }
    }

    public final void refreshAll(TransformerTagIdentity identity) {
        refreshAll(identity.getFullIdentity());
    }

    /**
     * @param lastModifiedTime : The last modified time of need to be updated template
     */
    public final void requestTemplateListRpc(final String templateTag, final long lastModifiedTime) {
        // The request carries the cached list's lastModified, or 0 when nothing is cached for
        // templateTag. The lastModifiedTime argument is used only to filter the response.
        long cachedLastModifiedTime = 0;
        TransformerTemplateListToRenderModel transformerTemplateListToRenderModel = TransformerTemplateStorage.INSTANCE.getCachedListTemplate(templateTag);
        if (transformerTemplateListToRenderModel != null) {
            cachedLastModifiedTime = transformerTemplateListToRenderModel.lastModified;
        }

        mTransTemplateListRPC.startTemplateListRPC(templateTag, cachedLastModifiedTime, new RpcSubscriber<LegoTemplateListResult>() {
            @Override
            protected void onDataSuccess(LegoTemplateListResult result, boolean fromRemote) {
                // Only a remote result with a non-null template list whose lastModified differs
                // from the argument is cached. For example, with argument 100, a response of 100
                // is skipped and a response of 120 replaces the cached list for the tag. Local
                // results are always ignored.
                if (fromRemote && result != null && result.templateModels != null && result.lastModified != lastModifiedTime) {
                    TFLogger.debug(TAG, "received template list:" + templateTag + " template :size" + result.templateModels.size());

                    TransformerTemplateListToRenderModel transformerTemplateListToRenderModel = new TransformerTemplateListToRenderModel(result);
                    TransformerTemplateStorage.INSTANCE.cacheListTemplate(templateTag, transformerTemplateListToRenderModel);
                }
            }
        });
    }

    /**
     * Forwards the list scroll state to the engine; the call is ignored when none is registered.
     */
    public final void setScrollState(final TransformerTagIdentity identity, int state) {
        TransformerTemplateEngine templateEngine = getTemplateEngine(identity);
        if (templateEngine != null) {
            templateEngine.setScrollState(state);
        }
    }

    /**
     * The listener setters attach only to a registered engine, so calling them before
     * initTemplateEngine drops the listener.
     */
    public final void setTemplateChangeListener(TransformerTagIdentity identity,
            TransformerTemplateEngine.TemplateChangeListener listener) {
        TransformerTemplateEngine templateEngine = getTemplateEngine(identity);
        if (templateEngine != null) {
            templateEngine.setTemplateChangeListener(listener);
        }
    }

    public final void setTransformerPageStateListener(TransformerTagIdentity identity, TransformerPageStateListener l) {
        TransformerTemplateEngine templateEngine = getTemplateEngine(identity);
        if (templateEngine != null) {
            templateEngine.setTransformerPageStateListener(l);
        }
    }
}
