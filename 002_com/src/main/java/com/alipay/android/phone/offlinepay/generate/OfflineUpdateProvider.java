/*
 * Fetches a card's offline-pay data through a remote query and turns the reply into either a
 * UnifyCardData or an OfflinePayException, and separately merges a fetched card into a stored one
 * and persists it. updateCardData wraps fetchCardData, which calls
 * ScardCenterRpcProvider.queryCardData. A SUCCESS reply with a result yields the card and may
 * trigger the onsite-pay notification. A clean-card reply deletes the stored copy and, unless only
 * checking, broadcasts a refresh; every other reply throws. refreshCardData takes the fetched and
 * the stored card from its caller and does not query anything itself.
 */
package com.alipay.android.phone.offlinepay.generate;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.enums.ClientErrorTypeEnum;
import com.alipay.android.phone.offlinepay.enums.OfflinepayErrorCodeEnum;
import com.alipay.android.phone.offlinepay.exception.OfflinePayException;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardIdentify;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.pipeline.SpmUtil;
import com.alipay.android.phone.offlinepay.rpc.ScardCenterRes;
import com.alipay.android.phone.offlinepay.rpc.ScardCenterRpcProvider;
import com.alipay.android.phone.offlinepay.rpc.res.ErrorIndicator;
import com.alipay.android.phone.offlinepay.storage.UnifyCardDataStorage;
import com.alipay.android.phone.offlinepay.util.BroadcastUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.ExtStringUtil;

/**
 * 离线码更新档位
 */
public class OfflineUpdateProvider {
    static final String TAG = "offlinecode.unify";

    /**
     * Returns only when the code is exactly "SUCCESS" and the result is non-null, so callers never
     * receive null from here; every other outcome ends in an OfflinePayException.
     */
    private UnifyCardData fetchCardData(Context context, UnifyCardIdentify cardIdentify, String action, boolean onlyCheckUpdate) {
        UnifyCardData cardData = new UnifyCardData();
        ScardCenterRpcProvider rpcProvider = new ScardCenterRpcProvider();
        ScardCenterRes queryResponse = rpcProvider.queryCardData(context, cardIdentify.getCardType(), cardIdentify.getCardNo(), action, onlyCheckUpdate);
        // TextUtils.equals treats a null code as unequal, so a reply with no code goes to the
        // failure path.
        if (TextUtils.equals(queryResponse.code, "SUCCESS")) {
            if (queryResponse.result == null) {
                SpmUtil.exposure(context, "queryCardDataFail", cardIdentify.getJsonIdentify(), "a56.b5664.c12425.d22768");
                throw new OfflinePayException(ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.SYSTEM_ERROR));
            } else {
                cardData.cardData = queryResponse.getResult();
                BroadcastUtil.openOnsitePayNotifyIfNeeded(context, cardData);
                return cardData;
            }
        } else if (queryResponse.isCleanCard()){
            LogUtils.info(TAG, "OfflineUpdateProvider::fetchCardData > clean card(by data):" + cardIdentify);
            SpmUtil.exposure(context, "queryCardDataFail", cardIdentify.getJsonIdentify(), "a56.b5664.c12425.d22768");
            new UnifyCardDataStorage().deleteCardData(context, cardIdentify);
            // When only checking for an update, the local copy is deleted but no refresh event is
            // broadcast.
            if(!onlyCheckUpdate){
                //清理到了card这一级，需要刷新卡包
                BroadcastUtil.sendRefreshOfflinecodeEvent(context, cardIdentify.getCardType(), cardIdentify.getCardNo());
            }
        }
        LogUtils.info(TAG, "OfflineUpdateProvider::fetchCardData > queryCardData failed!");
        // The server's indicator wins; only a missing or empty one is replaced by a client-built
        // CARD_UPDATE_FAILED indicator of the PAGE error type.
        String indicator = queryResponse.getIndicator();
        if (ExtStringUtil.isEmpty(indicator)) {
            indicator = ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.CARD_UPDATE_FAILED.getCode(), OfflinepayErrorCodeEnum.CARD_UPDATE_FAILED.getDesc(), ClientErrorTypeEnum.PAGE.getCode());
        }
        throw new OfflinePayException(indicator);
    }


    /**
     * 合并卡数据与刷新
     */
    public UnifyCardData refreshCardData(Context context, UnifyCardData updatedCard, UnifyCardData existingCard) {
        // With a stored card, that object is changed in place: its Og counter is reset, its modify
        // time is stamped, and its card JSON is replaced while the rest of its behavior record is
        // kept. Without one, updatedCard is saved as it is. updatedCard must be non-null when
        // existingCard is given. These changes are already applied if the save then fails, and any
        // storage error is rethrown as SYSTEM_ERROR.
        UnifyCardData newCard;
        if (existingCard != null) {
            existingCard.resetOgTimes();
            existingCard.refreshUpdateTime();
            existingCard.setCardData(updatedCard.getCardData());

            newCard = existingCard;
        } else {
            newCard = updatedCard;
        }

        // persist
        try {
            new UnifyCardDataStorage().saveCardData(context, newCard);
            return newCard;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            throw new OfflinePayException(ErrorIndicator.buildClientErrorIndicator(OfflinepayErrorCodeEnum.SYSTEM_ERROR));
        }
    }
    /**
     * 请求更新卡数据
     * @param context
     * @param cardIdentify 卡信息
     * @param action
     * @param onlyCheck 仅检测是否有更新
     */

    public Result updateCardData(Context context, UnifyCardIdentify cardIdentify, String action, boolean onlyCheck) {
        Result updateResult = new Result();

        // Exceptions from fetchCardData are not caught here and reach the caller.
        UnifyCardData cardData = fetchCardData(context, cardIdentify, action, onlyCheck);

        if (cardData != null) {
            updateResult.cardData = cardData;
            updateResult.success = true;
        } else {
            updateResult.success = false;
        }

        return updateResult;
    }

    /**
     * 数据刷新请求结果
     */
    public class Result {
        public boolean success;
        public UnifyCardData cardData;
        public String indicator;

        public Result() {
            this.success = false;
        }

        @Override
        public String toString() {
            return "success:" + this.success;
        }
    }
}
