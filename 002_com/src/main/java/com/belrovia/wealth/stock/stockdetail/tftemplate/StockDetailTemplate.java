/*
 * Builds stock-detail page templates for the transformer framework from a stock's type and market.
 * createCell and createTimeCell build cell models by hand, and the latter holds one chart tab per
 * period. getRenderModel maps an identity string to one of the prebuilt render models.
 * configureIdentity fills a TransformerTagIdentity from StockDetailsDataBase, checks it against
 * SupportedTemplates, and falls back to the DEFAULT template tag when that check fails. Both page
 * tags, like the SupportedTemplates list, take their ALIPAY_ prefix from StockCompat.isAlipay()
 * once, when the class is initialized.
 */
package com.belrovia.wealth.stock.stockdetail.tftemplate;

import android.support.v4.util.ArrayMap;

import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.stock.tftemplate.ALIPAY_STOCKDETAIL_DEFAULT;
import com.belrovia.wealth.stock.tftemplate.ALIPAY_STOCKDETAIL_ES_HK;
import com.belrovia.wealth.stock.tftemplate.ALIPAY_STOCKDETAIL_ES_N;
import com.belrovia.wealth.stock.tftemplate.ALIPAY_STOCKDETAIL_ES_SH;
import com.belrovia.wealth.stock.tftemplate.ALIPAY_STOCKDETAIL_MRI_HK;
import com.belrovia.wealth.stock.tftemplate.ALIPAY_STOCKDETAIL_MRI_SH;
import com.belrovia.wealth.stock.tftemplate.ALIPAY_STOCKDETAIL_MRI_USI;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;
import com.belrovia.wealth.transformer.model.TransformerCellModel;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockDetailTemplate {
    /**
     * Evaluated once at class initialization, so the prefix stays fixed for the life of the
     * process.
     */
    public static final String PAGE_TAG = StockCompat.isAlipay() ? "ALIPAY_STOCKDETAIL" : "STOCKDETAIL";
    public static final String LANDSCAPE_PAGE_TAG = StockCompat.isAlipay() ? "ALIPAY_STOCKDETAIL_LANDSCAPE" : "STOCKDETAIL_LANDSCAPE";

    /**
     * Raw-typed shared static map, so neither its keys nor its values are type-checked.
     */
    public static ArrayMap templateCache = new ArrayMap();

    /**
     * Builds a cell holding exactly one item, which reuses clientCellId as both its cell id and
     * its item id. clientResourceID is set only on that item, not on the cell's own
     * clientResourceID field as createTimeCell does.
     */
    public static TransformerCellModel createCell(String clientCellId, String pid, String type, String clientResourceID, String margin) {
        TransformerCellModel cellModel = new TransformerCellModel();
        cellModel.cellId = clientCellId;
        cellModel.pid = pid;
        cellModel.margin = margin;
        cellModel.scm = "";
        cellModel.type = type;

        List<TransformerCellModel.ItemInCell> items = new ArrayList<>();
        items.add(new TransformerCellModel.ItemInCell("", clientCellId, clientCellId, pid, "", type, type, clientResourceID, null, false, false));
        cellModel.itemList = items;
        return cellModel;
    }

    /**
     * Builds a tabbed chart cell with time-sharing, day, week and month tabs, and showFiveDays
     * adds the five-day tab and five minute-period tabs. Each item id is clientCellId plus a fixed
     * two-digit suffix. With clientCellId "X" and showFiveDays false the ids are X01, X03, X04 and
     * X05, and showSize is 4; with true they run from X01 to X10, and showSize is 10.
     */
    public static TransformerCellModel createTimeCell(String clientCellId, String pid, String type, String clientResourceID, String margin, boolean showFiveDays) {
        TransformerCellModel cellModel = new TransformerCellModel();
        cellModel.cellId = clientCellId;
        cellModel.pid = pid;
        cellModel.clientResourceID = clientResourceID;
        cellModel.margin = margin;
        cellModel.scm = "";
        cellModel.type = type;
        cellModel.sticky = false;

        List<TransformerCellModel.ItemInCell> items = new ArrayList<>();

        // Each tab keeps a fixed index, whether or not the optional tabs are shown
        Map<String, String> properties = new HashMap<>();
        properties.put("type", "time");
        properties.put("index", "0");
        items.add(new TransformerCellModel.ItemInCell("分时", clientCellId, clientCellId + "01", pid, "", type, type, SDCellConstants.getTimeSharingCardType(), properties, false, false));

        if (showFiveDays) {
            // Reassigned to a new map rather than cleared, so the map already handed to the
            // previous item stays unchanged.
            properties = new HashMap<>();
            properties.put("type", "time_five");
            properties.put("index", "1");
            items.add(new TransformerCellModel.ItemInCell("五日", clientCellId, clientCellId + "02", pid, "", type, type, SDCellConstants.getFiveDayMinuteChartCardType(), properties, false, false));
        }

        properties = new HashMap<>();
        properties.put("type", "day");
        properties.put("index", "2");
        items.add(new TransformerCellModel.ItemInCell("日K", clientCellId, clientCellId + "03", pid, "", type, type, SDCellConstants.getDayKlineCardType(), properties, false, false));
        properties = new HashMap<>();
        properties.put("type", "week");
        properties.put("index", "3");
        items.add(new TransformerCellModel.ItemInCell("周K", clientCellId, clientCellId + "04", pid, "", type, type, SDCellConstants.getWeekKlineCardType(), properties, false, false));
        properties = new HashMap<>();
        properties.put("type", "month");
        properties.put("index", "4");
        items.add(new TransformerCellModel.ItemInCell("月K", clientCellId, clientCellId + "05", pid, "", type, type, SDCellConstants.getMonthKlineCardType(), properties, false, false));

        if (showFiveDays) {
            // The minute-period tabs carry null properties, so they have no type or index entry.
            items.add(new TransformerCellModel.ItemInCell("1分", clientCellId, clientCellId + "06", pid, "", type, type, SDCellConstants.getMin1KlineCardType(), null, false, false));
            items.add(new TransformerCellModel.ItemInCell("5分", clientCellId, clientCellId + "07", pid, "", type, type, SDCellConstants.getMin5KlineCardType(), null, false, false));
            items.add(new TransformerCellModel.ItemInCell("15分", clientCellId, clientCellId + "08", pid, "", type, type, SDCellConstants.getMin15KlineCardType(), null, false, false));
            items.add(new TransformerCellModel.ItemInCell("30分", clientCellId, clientCellId + "09", pid, "", type, type, SDCellConstants.getMin30KlineCardType(), null, false, false));
            items.add(new TransformerCellModel.ItemInCell("60分", clientCellId, clientCellId + "10", pid, "", type, type, SDCellConstants.getMin60KlineCardType(), null, false, false));
        }
        // Taken from the finished list, so it is 4 or 10 depending on showFiveDays.
        cellModel.showSize = items.size();
        cellModel.itemList = items;
        return cellModel;
    }

    /**
     * Each case accepts the name with and without the ALIPAY_ prefix; SH shares its builder with
     * SZ, and A, N and O share one with each other. Any other string, such as a landscape identity
     * or STOCKDETAIL_ES_USI, gets the default template. A null identity throws
     * NullPointerException from the string switch.
     */
    public static TransformerTemplateToRenderModel getRenderModel(String identity) {
        switch (identity) {
            case "STOCKDETAIL_ES_SH":
            case "STOCKDETAIL_ES_SZ":
            case "ALIPAY_STOCKDETAIL_ES_SH":
            case "ALIPAY_STOCKDETAIL_ES_SZ":
                return ALIPAY_STOCKDETAIL_ES_SH.buildRenderModel();
            case "STOCKDETAIL_MRI_SH":
            case "STOCKDETAIL_MRI_SZ":
            case "ALIPAY_STOCKDETAIL_MRI_SH":
            case "ALIPAY_STOCKDETAIL_MRI_SZ":
                return ALIPAY_STOCKDETAIL_MRI_SH.buildTemplate();
            case "STOCKDETAIL_ES_HK":
            case "ALIPAY_STOCKDETAIL_ES_HK":
                return ALIPAY_STOCKDETAIL_ES_HK.createEsHkTemplate();
            case "STOCKDETAIL_MRI_HK":
            case "ALIPAY_STOCKDETAIL_MRI_HK":
                return ALIPAY_STOCKDETAIL_MRI_HK.buildTemplate();
            case "STOCKDETAIL_ES_A":
            case "STOCKDETAIL_ES_N":
            case "STOCKDETAIL_ES_O":
            case "ALIPAY_STOCKDETAIL_ES_A":
            case "ALIPAY_STOCKDETAIL_ES_N":
            case "ALIPAY_STOCKDETAIL_ES_O":
                return ALIPAY_STOCKDETAIL_ES_N.buildStockDetailTemplate();
            case "STOCKDETAIL_MRI_A":
            case "STOCKDETAIL_MRI_N":
            case "STOCKDETAIL_MRI_O":
            case "STOCKDETAIL_MRI_USI":
            case "ALIPAY_STOCKDETAIL_MRI_A":
            case "ALIPAY_STOCKDETAIL_MRI_N":
            case "ALIPAY_STOCKDETAIL_MRI_O":
            case "ALIPAY_STOCKDETAIL_MRI_USI":
                return ALIPAY_STOCKDETAIL_MRI_USI.buildStockDetailTemplate();
            default:
                return ALIPAY_STOCKDETAIL_DEFAULT.createDefaultTemplate();
        }
    }

    // Returns true when the identity falls back to the default template
    public static boolean configureIdentity(TransformerTagIdentity identity, String pageTag, StockDetailsDataBase data) {
        // Sets the page, template and type tags on the passed identity in place and then validates
        // it, so the result is true exactly when DEFAULT ends up as the template tag.
        boolean isDefaultTemplate = false;
        identity.setPageTag(pageTag);
        // A market and type pair accepted by QuotationTypeUtil.isSupportedPair goes straight to
        // DEFAULT. Any other pair builds its tag as type, then market, so stockType "ES" and
        // stockMarket "SH" give "ES_SH".
        if (QuotationTypeUtil.isSupportedPair(data.stockMarket, data.stockType)) {
            identity.setTemplateTag("DEFAULT");
            isDefaultTemplate = true;
            // Appends the current time in milliseconds to the stock code, so calls for the same
            // stock at different milliseconds get different tags: code "600000" at time 123 gives
            // "600000123".
            identity.setTypeTag(data.stockCode + System.currentTimeMillis());
        } else {
            identity.setTemplateTag(data.stockType + "_" + data.stockMarket);
            identity.setTypeTag(data.stockCode + System.currentTimeMillis());
        }

        // An identity missing from SupportedTemplates is logged and forced to DEFAULT, keeping the
        // page tag and time-stamped type tag already set.
        if (!SupportedTemplates.isSupported(identity)) {
            Logger.logError("StockDetailTemplate", "[stock]", "TemplateTag: " + identity.getFullIdentity() + ", is not supported. This error wouldn't cause crash.");
            identity.setTemplateTag("DEFAULT");
            isDefaultTemplate = true;
        } else {
            Logger.logDebug("StockDetailTemplate", "[stock]", "TemplateTag: " + identity.getFullIdentity() + ", is supported.");
        }

        return isDefaultTemplate;
    }
}
