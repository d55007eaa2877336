/*
 * Fetches fresh card details and card data from the card-center RPC service and merges them into a
 * CardData. fetchCardData queries the detail first, then the data. Any response other than SUCCESS
 * is thrown as an exception, after first clearing the card locally if the service flags it for
 * cleaning. updateCardData copies the fetched fields into the caller's object, resets its OG
 * counter and update time, and saves it on the calling thread.
 */
package com.alipay.android.phone.offlinepay.nfc.biz;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.CardData;
import com.alipay.android.phone.offlinepay.nfc.model.CardIdentify;
import com.alipay.android.phone.offlinepay.nfc.rpc.ScardCenterRes;
import com.alipay.android.phone.offlinepay.nfc.rpc.ScardCenterRpcProvider;
import com.alipay.android.phone.offlinepay.nfc.storage.CardDataStorage;

public class OfflineCodeUpdateProvider {

    static final String TAG = "offlinecode.nfc";
    static final String CODE_SUCESS = "SUCCESS";

    /**
     * Only logs the response code and indicator; the caller still decides whether to throw.
     */
    private void printError(ScardCenterRes result) {
        StringBuilder sb = new StringBuilder();
        sb.append("errorcode: ").append(result.code) //
                .append("\n indicator: ").append(result.getJSONIndicator());
        LogNfcUtils
                .info(TAG, "OfflineCodeUpdateProvider::printError > " + sb.toString());
    }

    public CardData fetchCardData(Context context, CardIdentify identify) {
        try {
            CardData cardData = new CardData();
            ScardCenterRpcProvider rpcProvider = new ScardCenterRpcProvider();
            ScardCenterRes detail = rpcProvider.queryCardDetail(context, identify.mCardType, identify.mCardNo);
            if (TextUtils.equals(detail.code, CODE_SUCESS)) {
                cardData.cardDetail = detail.getResult();
            } else {
                if (detail.isCleanCard()) {
                    LogNfcUtils.info(TAG,
                            "OfflineCodeUpdateProvider::fetchCardData > clean card(by detail):" + identify);
                    CardDataStorage.getInstance().clearCardDataByCard(context, identify);
                }
                printError(detail);

                throw new Exception("fetch card detail, failed!");
            }

            // Keyed by the type and number read back from the detail just stored, not by the
            // identify passed in.
            ScardCenterRes data = rpcProvider.queryCardData(context, cardData.getCardType(), cardData.getCardNo());
            if (TextUtils.equals(data.code, CODE_SUCESS)) {
                // A SUCCESS with a null result leaves cardData.cardData unset rather than failing.
                if (data.result != null) {
                    cardData.cardData = data.getJSONResult().optString("data");
                }
            } else {
                if (data.isCleanCard()) {
                    LogNfcUtils.info(TAG,
                            "OfflineCodeUpdateProvider::fetchCardData > clean card(by data):" + identify);
                    CardDataStorage.getInstance().clearCardDataByCard(context, identify);
                }
                printError(data);

                throw new Exception("fetch card data, failed!");
            }
            return cardData;
        } catch (Throwable e) {
            // Every failure, including the Exceptions thrown above, leaves through sneakyThrow as
            // the original object, so callers see its real type without a throws clause.
            throw sneakyThrow(e);
        }
    }

    public boolean updateCardData(Context context, CardData cardData) {
        CardIdentify identify = new CardIdentify(cardData.getCardType(), cardData.getCardNo());
        CardData newCardData = fetchCardData(context, identify);
        if (newCardData != null) {
            // Counters and the timestamp change only after both queries succeed; the merged card
            // is then saved synchronously.
            cardData.resetOgTimes(); //升级次数重置
            cardData.refreshUpdateTime(); //更新时间刷新
            cardData.setCardDetail(newCardData.getCardDetail());
            cardData.setCardData(newCardData.getCardData());

            CardDataStorage.getInstance().saveCardData(context, cardData);
            return true;
        } else {
            return false;
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
