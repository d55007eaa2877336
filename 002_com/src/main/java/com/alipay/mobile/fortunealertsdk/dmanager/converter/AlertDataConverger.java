/*
 * Turns an AlertResponse into the AlertCardListResult the front end renders. convert walks the
 * template's cells in order and builds an AlertCardModel for each cardTypeId from the matching
 * card model entry. It copies the config, data and log models and appends the card's finfo A/B
 * value to mtrAbTest. The change type and a sorted copy of the changed floors come from the
 * response's change status, and the result and template ext strings are parsed as JSON. It returns
 * null when the response, its PB, its result or its template model is missing.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.converter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.CardMtrAbTestEntryPB;
import com.alipay.finaggexpbff.alert.ResultPB;
import com.alipay.finaggexpbff.alert.TemplateModelEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据转换器
 * 
 *
 */
public final class AlertDataConverger {

    public static AlertCardListResult convert(AlertResponse alertResponse) {
        if (alertResponse == null || alertResponse.responsePB == null
                || alertResponse.responsePB.result == null) {
            return null;
        }
        ResultPB resultPB = alertResponse.responsePB.result;
        AlertCardListResult alertCardList = new AlertCardListResult();

        TemplateModelEntryPB templateModelEntryPB = resultPB.templateModel;
        // A template model is required because its cells set which cards appear and in what order,
        // so a result without one yields null.
        if (templateModelEntryPB == null) {
            return null;
        }

        alertCardList.serverTimestamp = resultPB.timestamp;
        alertCardList.changeType = alertResponse.responseChangeStatus.changeType;
        // The set is copied into a list so it can be sorted; Collections.sort throws if the floor
        // values are not mutually Comparable.
        alertCardList.changedFloors = new ArrayList<>(alertResponse.responseChangeStatus.changedFloors);
        Collections.sort(alertCardList.changedFloors);

        // When there are no cells, cardModelList stays null rather than becoming an empty list.
        if (!AlertUtils.isEmpty(templateModelEntryPB.cells)) {
            List<AlertCardModel> cardModelList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            for (String cardTypeId : (List<String>) templateModelEntryPB.cells) {
                // One StringBuilder is reused for every card, so it is emptied first; without
                // this, the text built for earlier cards would be prefixed to later ones.
                sb.delete(0, sb.length());
                AlertCardModel cardModel = new AlertCardModel();
                cardModel.cardTypeId = cardTypeId;
                cardModel.crowdId = resultPB.crowdId;
                cardModel.mtrAbTest = resultPB.mtrAbTest;
                // A cell with no matching card model still yields a model, but only its id,
                // crowdId and mtrAbTest are set.
                CardModelEntryPB cardModelEntryPB = AlertUtils.getCardModel(cardTypeId,
                        resultPB.cardModel);
                if (cardModelEntryPB != null) {
                    cardModel.configModelEntryPB = cardModelEntryPB.configModel;
                    if (cardModel.configModelEntryPB != null) {
                        if (cardModel.configModelEntryPB.clientConfig != null) {
                            cardModel.alert = cardModel.configModelEntryPB.clientConfig.alert;
                        }
                    }
                    cardModel.dataModelEntryPB = cardModelEntryPB.dataModel;
                    cardModel.logModelEntryPB = cardModelEntryPB.logModel;
                    if (cardModelEntryPB.logModel != null) {
                        // Example: a result mtrAbTest of abc and a log entry with key finfo and
                        // value x1 give abc.x1.
                        cardModel.mtrAbTest = appendFinfo(sb, cardModel.mtrAbTest, cardModelEntryPB.logModel.mtrAbTest);
                        AlertLog.logInfo("AlertDataConverger", cardTypeId + " mtrAbTest= " + cardModel.mtrAbTest);
                    }
                }
                cardModelList.add(cardModel);
            }
            alertCardList.cardModelList = cardModelList;
        }

        // ResultPB的扩展字段，也是JSON字符串
        try {
            // A parse failure is only logged, so resultExt stays null and the rest of the result
            // is still returned.
            alertCardList.resultExt = JSON.parseObject(resultPB.ext);
        } catch (Exception e) {
            AlertLog.logWarn("AlertDataConverger", "parse resultPB.ext exception", e);
        }

        try {
            // Same handling as resultExt: a failure is logged and templateExt stays null.
            alertCardList.templateExt = JSON.parseObject(templateModelEntryPB.ext);
        } catch (Exception e) {
            AlertLog.logWarn("AlertDataConverger", "parse templateModelEntryPB.ext exception", e);
        }

        return alertCardList;
    }

    /**
     * 将mtrAbTest中的finfo取出，拼接在原字符串的尾部
     * @param sb sb
     * @param mtrAbTest mtrAbTest
     * @param cardMtrAbTestEntryPBList cardMtrAbTestEntryPBList
     * @return String
     */
    private static String appendFinfo(StringBuilder sb, String mtrAbTest,
                                      List<CardMtrAbTestEntryPB> cardMtrAbTestEntryPBList) {
        // Only the first finfo entry is used, and with no such entry the input comes back
        // unchanged. A null mtrAbTest is appended as the text null before the dot, because
        // StringBuilder does this for a null String.
        if (cardMtrAbTestEntryPBList != null) {
            for (CardMtrAbTestEntryPB cardMtrAbTestEntryPB : cardMtrAbTestEntryPBList) {
                if (cardMtrAbTestEntryPB != null && TextUtils.equals(cardMtrAbTestEntryPB.key,
                        "finfo")) {
                    mtrAbTest = sb.append(mtrAbTest).append(".").append(cardMtrAbTestEntryPB.value)
                            .toString();
                    break;
                }
            }
        }
        return mtrAbTest;
    }
}
