/*
 * Builds a fund flow summary from a gateway result. Title, amount and unit are copied, and the
 * result's jsonData text is parsed into SGFundFlowItem entries, each with a label from "titleText"
 * and a float from "preData". A parse error is logged and ends the loop, so items keeps whatever
 * parsed before the bad entry.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import android.text.TextUtils;

import com.alipay.secuprod.biz.service.gw.stockv50.result.QuotationStockCapitalFlowV50ResultPB;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SGFundFlowInfo {

    private static final String TAG = "SGFundFlowInfo";
    private static final String BIZ_TAG = "[stock_detail_fundflow]";

    public String title;
    public String money;//金额
    public String unit;
    public ArrayList<SGFundFlowItem> items;


    public SGFundFlowInfo() {

    }

    /**
     * pb must not be null, since its fields are read without a check.
     */
    public SGFundFlowInfo(QuotationStockCapitalFlowV50ResultPB pb) {
        this.title = pb.title;
        this.money = pb.amount;
        this.unit = pb.unit;
        // Created before parsing, so items is never null after construction, even when jsonData is
        // empty or parsing fails.
        items = new ArrayList();

        try {
            if (!TextUtils.isEmpty(pb.jsonData)) {
                JSONArray jsonArray = new JSONArray(pb.jsonData);
                int length = jsonArray.length();

                // Example: [{"titleText":"A","preData":"1.5"},{"titleText":"B","preData":"x"}]
                // adds A with 1.5 and then fails on "x", leaving one item.
                for (int i = 0; i < length; i++) {
                    SGFundFlowItem item = new SGFundFlowItem();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    item.mValueName = jsonObject.getString("titleText");
                    // preData arrives as text and must be numeric; a NumberFormatException is
                    // caught below.
                    item.mValue = Float.parseFloat(jsonObject.getString("preData"));
                    items.add(item);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            Logger.logDebug(TAG, BIZ_TAG, "...json exception...e= " + e.getMessage());
        }
    }
}
