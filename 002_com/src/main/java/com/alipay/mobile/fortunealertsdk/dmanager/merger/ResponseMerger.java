/*
 * Fills gaps in a new response from stored data: each local card model whose cardTypeId is absent
 * from the new response's card list is appended to that list in place.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.merger;

import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;
import com.alipay.mobile.framework.service.common.TimeService;

import java.util.List;

public final class ResponseMerger {
    public TimeService timeService;

    /**
     * 将本地数据中新Response没有的卡片补充到新Response中
     */
    public static void mergeCardModels(ResponseStorage responseStorage,
                                       AlertResponse alertResponse) {
        // 保证本地数据不为空
        if (responseStorage == null || responseStorage.responsePB == null
                || responseStorage.responsePB.result == null
                || responseStorage.responsePB.result.cardModel == null) {
            // With no stored card list there is nothing to merge, so the new response is left as
            // it is.
            return;
        }
        List<CardModelEntryPB> localCardModelList = responseStorage.responsePB.result.cardModel;
        // Only the local side is null-checked, so the new response, its PB, result and card list
        // must be non-null, and the list must accept add.
        List<CardModelEntryPB> newCardModelList = alertResponse.responsePB.result.cardModel;

        CardModelEntryPB newCardModel;
        // Example: local cards A, B and new cards B, C give a new list of B, C, A, and B keeps its
        // new version.
        for (CardModelEntryPB localCardModel : localCardModelList) {
            newCardModel = AlertUtils
                    .getCardModel(localCardModel.cardTypeId, newCardModelList);
            if (newCardModel == null) {
                newCardModelList.add(localCardModel);
            }
        }
    }
}
