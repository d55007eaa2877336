/*
 * Builds tracking parameter maps for a stock detail page and sends behaviour-log events. The maps
 * hold the stock code, a fixed object type and the market type, which is the UT name of the
 * transformer template for the given identity. getSpmParams and fillSpmParams return the one
 * static map, while createSpmParams returns a new map on each call; expose hands a map to
 * SpmTracker.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;

import java.util.HashMap;
import java.util.Map;

public class SpmTrackerUtils {
    // shared map, cleared and refilled on every call
    private static Map cachedParams = new HashMap();

    public static Map getSpmParams(StockDetailsDataBase stockDetailsDataBase, TransformerTagIdentity templateId) {
        String utName = TransformerEngine.INSTANCE.getTemplateInfo(templateId).getTemplateUTName();
        return fillSpmParams(stockDetailsDataBase, utName);
    }

    /**
     * A map returned by an earlier call is emptied and refilled here, so callers that keep it see
     * the newest stock's values.
     */
    public static Map fillSpmParams(StockDetailsDataBase stockDetailsDataBase, String utName) {
        cachedParams.clear();
        cachedParams.put("ob_id", stockDetailsDataBase.stockCode);
        cachedParams.put("ob_type", "stock");
        cachedParams.put("market_type", utName);
        return cachedParams;
    }

    /**
     * The duration is sent as a decimal string, so 1500 becomes "1500"; ob_type here is "STOCK" in
     * capitals, unlike the maps.
     */
    public static void logStayTime(String obId, long duration) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("RealtimeContentRecommend");
        behavor.setSeedID("SJS64.P2467");

        behavor.addExtParam("ob_id", obId);
        behavor.addExtParam("ob_type", "STOCK");
        behavor.addExtParam("stayTime", String.valueOf(duration));

        behavor.addExtParam("bizType", "FORTUNEAPP");
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    public static Map createSpmParams(StockDetailsDataBase stockDetailsDataBase, TransformerTagIdentity identity) {
        String utName = TransformerEngine.INSTANCE.getTemplateInfo(identity).getTemplateUTName();
        Map spmParams = new HashMap();
        spmParams.put("ob_id", stockDetailsDataBase.stockCode);
        spmParams.put("ob_type", "stock");
        spmParams.put("market_type", utName);
        return spmParams;
    }

    /**
     * Reports one exposure of the spm on the stock's detail page, with the given parameters.
     */
    public static void expose(StockDetailsDataBase stockDetailsDataBase, String spm, Map params) {
        SpmTracker.expose(stockDetailsDataBase, spm, Constants.MONITOR_BIZ_CODE, params);
    }
}
