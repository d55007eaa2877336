/*
 * Holds the fixed list of template identities the stock-detail page accepts, built once in the
 * static initializer, and answers whether a TransformerTagIdentity's RPC identity appears in it.
 */
package com.belrovia.wealth.stock.stockdetail.tftemplate;

import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTagIdentity;

import java.util.ArrayList;
import java.util.List;

final class SupportedTemplates {
    /**
     * Fifteen portrait and fifteen landscape names; when StockCompat.isAlipay() is true, the list
     * also holds an ALIPAY_-prefixed copy of each, 60 in all.
     */
    private static final List<String> templates;

    static {
        templates = new ArrayList<>();
        templates.add("STOCKDETAIL_ES_SH");
        templates.add("STOCKDETAIL_ES_SZ");
        templates.add("STOCKDETAIL_ES_HK");
        templates.add("STOCKDETAIL_ES_O");
        templates.add("STOCKDETAIL_ES_A");
        templates.add("STOCKDETAIL_ES_N");
        templates.add("STOCKDETAIL_ES_USI");
        templates.add("STOCKDETAIL_MRI_SH");
        templates.add("STOCKDETAIL_MRI_SZ");
        templates.add("STOCKDETAIL_MRI_HK");
        templates.add("STOCKDETAIL_MRI_O");
        templates.add("STOCKDETAIL_MRI_A");
        templates.add("STOCKDETAIL_MRI_N");
        templates.add("STOCKDETAIL_MRI_USI");
        templates.add("STOCKDETAIL_DEFAULT");

        templates.add("STOCKDETAIL_LANDSCAPE_ES_SH");
        templates.add("STOCKDETAIL_LANDSCAPE_ES_SZ");
        templates.add("STOCKDETAIL_LANDSCAPE_ES_HK");
        templates.add("STOCKDETAIL_LANDSCAPE_ES_O");
        templates.add("STOCKDETAIL_LANDSCAPE_ES_A");
        templates.add("STOCKDETAIL_LANDSCAPE_ES_N");
        templates.add("STOCKDETAIL_LANDSCAPE_ES_USI");
        templates.add("STOCKDETAIL_LANDSCAPE_MRI_SH");
        templates.add("STOCKDETAIL_LANDSCAPE_MRI_SZ");
        templates.add("STOCKDETAIL_LANDSCAPE_MRI_HK");
        templates.add("STOCKDETAIL_LANDSCAPE_MRI_O");
        templates.add("STOCKDETAIL_LANDSCAPE_MRI_A");
        templates.add("STOCKDETAIL_LANDSCAPE_MRI_N");
        templates.add("STOCKDETAIL_LANDSCAPE_MRI_USI");
        templates.add("STOCKDETAIL_LANDSCAPE_DEFAULT");

        if (StockCompat.isAlipay()) {
            // Prefixed names go into a separate list that is appended afterwards, since adding to
            // templates while iterating over it would throw ConcurrentModificationException. The
            // unprefixed names stay in the list.
            List<String> tmp = new ArrayList<>();
            for (String key : templates) {
                tmp.add("ALIPAY_" + key);
            }
            templates.addAll(tmp);
        }
    }

    static boolean isSupported(TransformerTagIdentity identity) {
        // Linear scan with equals, so a null key matches no entry and the method returns false.
        String key = identity.getRPCIdentity();
        for (String pair : templates) {
            if (pair.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
