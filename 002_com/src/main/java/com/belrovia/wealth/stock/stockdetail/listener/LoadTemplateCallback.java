/*
 * Handles the reply to a template request for one template key. When a reply comes from cache with
 * a lastModified stamp that differs from the stamp held, it builds a render model, puts one fixed
 * cell in front and stores the model in TransformerTemplateStorage under that key. Failures and
 * exceptions go to the RpcSubscriber base handlers and are logged at debug level; nothing is
 * cached on those paths.
 */
package com.belrovia.wealth.stock.stockdetail.listener;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.tftemplate.SDCellConstants;
import com.belrovia.wealth.stock.stockdetail.tftemplate.StockDetailTemplate;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateStorage;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

public class LoadTemplateCallback extends RpcSubscriber {
    /**
     * Stamp of the template already held; a cached reply carrying the same stamp is ignored.
     */
    private long lastModified;
    private String templateKey;
    private StockDetailTemplate template;

    public LoadTemplateCallback(String templateKey, long lastModified, StockDetailTemplate template) {
        this.templateKey = templateKey;
        this.lastModified = lastModified;
        this.template = template;
    }

    @Override
    protected void onDataSuccess(Object o, boolean isFromCache) {
        LegoTemplateResult result = (LegoTemplateResult) o;
        // Every check must pass: a null result or model stops here, a reply not flagged as from
        // cache is skipped, and equal stamps mean no change; for example, held 100 and received
        // 120 goes on.
        if (result != null && result.templateModel != null && isFromCache && lastModified != result.templateModel.lastModified) {
            Logger.logInfo(LoadTemplateCallback.class.getSimpleName(), "[stock]", "received template:" + templateKey + " template id: " + result.templateModel.legoTemplateID);
            // 可能会有模板版本更新
            TransformerTemplateToRenderModel model = new TransformerTemplateToRenderModel(result);
            // A model with no cells is not stored, so an empty reply leaves the cached template in
            // place.
            if (model.cells.size() > 0) {
                // The extra cell is inserted at index 0, ahead of every server cell, and before
                // caching, so the stored model already contains it.
                model.cells.add(0, StockDetailTemplate.createCell("1122", "1122", "SINGLE", SDCellConstants.getInfoLandscapeCardType(), "0"));
                TransformerTemplateStorage.INSTANCE.cacheTemplate(templateKey, model);
                Logger.logInfo(LoadTemplateCallback.class.getSimpleName(), "[stock]", "onReceivedNewTemplate");
            }
        }
    }

    @Override
    protected void onException(Exception e, RpcTask rpcTask) {
        // The base handler runs first, then the exception text is logged.
        super.onException(e, rpcTask);
        Logger.logDebug(LoadTemplateCallback.class.getSimpleName(), "[stock]", "request template exception : " + e.toString());
    }

    @Override
    protected void onFail(Object o) {
        // A null object casts to null without error and is still handed to the base handler before
        // the null check.
        LegoTemplateResult result = (LegoTemplateResult) o;
        super.onFail(result);
        if (result != null) {
            Logger.logDebug(LoadTemplateCallback.class.getSimpleName(), "[stock]", "request template fail : " + result.toString());
        } else {
            Logger.logDebug(LoadTemplateCallback.class.getSimpleName(), "[stock]", "request template fail : result = null");
        }
    }
}
