/*
 * Handles the result of a link-to-card query for the card-share provider. It hides the loading
 * indicator and then, if the share flow is not yet finished, marks it finished and delivers either
 * a card or a no-card result. The finished flag is shared with HideLoadingRunnable, so whichever
 * of the two runs first delivers the outcome and the other only hides loading. Besides the
 * callback, an H5_AL_GETSHARECONTENT_RESULT page event carries the link and a content string that
 * records the source and the query time.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.CardShareInfo;
import com.alipay.mobile.h5container.api.H5Plugin.CommonEvents;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.service.Link2CardService;

final class CardShareLinkQueryCallback implements Link2CardService.Link2CardQueryCallBack {

    final WalletCardShareProvider p;

    CardShareLinkQueryCallback(WalletCardShareProvider provider) {
        p = provider;
    }

    public void onQueryLinkResult(Link2CardInfo link2CardInfo) {
        // Loading is hidden even when the flow has already finished.
        p.hideLoading();
        // Guarantees one outcome per query: a later arrival after the timeout path has run
        // delivers nothing.
        if (!p.finished) {
            p.finished = true;
            // A card is usable when the info has data and at least one of title, image or desc is
            // non-empty; link and scheme are not checked.
            if (link2CardInfo != null && link2CardInfo.hasData && (!TextUtils.isEmpty(link2CardInfo.title) || !TextUtils.isEmpty(link2CardInfo.image) || !TextUtils.isEmpty(link2CardInfo.desc))) {
                H5Log.d("WalletCardShareProvider", new StringBuilder("hasdata = ").append(link2CardInfo.hasData).append(" || desc = ").append(link2CardInfo.desc).append(" || title =  ").append(link2CardInfo.title).append(" || image =  ").append(link2CardInfo.image).toString());
                if (p.cardShareCallBack != null) {
                    CardShareInfo cardShareInfo = new CardShareInfo();
                    cardShareInfo.title = link2CardInfo.title;
                    // The card's icon takes the info's image field.
                    cardShareInfo.icon = link2CardInfo.image;
                    cardShareInfo.link = link2CardInfo.link;
                    cardShareInfo.desc = link2CardInfo.desc;
                    cardShareInfo.scheme = link2CardInfo.scheme;
                    p.cardShareCallBack.onCardResult(cardShareInfo);
                }
                if (p.h5Page != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", link2CardInfo.link);
                    StringBuilder stringBuilder = new StringBuilder();
                    // With queryCostTimes 120 the content reads "from=rpc^rpctime=120".
                    stringBuilder.append("from=rpc^rpctime=");
                    stringBuilder.append(link2CardInfo.queryCostTimes);
                    jsonObject.put("content", stringBuilder.toString());
                    p.h5Page.sendEvent(CommonEvents.H5_AL_GETSHARECONTENT_RESULT, jsonObject);
                }
            } else {
                if (link2CardInfo != null) {
                    // With no data the content is tagged from=js, for example
                    // "from=js^rpctime=120".
                    if (!link2CardInfo.hasData) {
                        if (p.h5Page != null) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("url", link2CardInfo.link);
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("from=js^rpctime=");
                            stringBuilder.append(link2CardInfo.queryCostTimes);
                            jsonObject.put("content", stringBuilder.toString());
                            p.h5Page.sendEvent(CommonEvents.H5_AL_GETSHARECONTENT_RESULT, jsonObject);
                        }
                    } else if (p.h5Page != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("url", link2CardInfo.link);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("from=rpc^rpctime=");
                        stringBuilder.append(link2CardInfo.queryCostTimes);
                        stringBuilder.append("^empty=1");
                        jsonObject.put("content", stringBuilder.toString());
                        p.h5Page.sendEvent(CommonEvents.H5_AL_GETSHARECONTENT_RESULT, jsonObject);
                    }
                    H5Log.d("WalletCardShareProvider", new StringBuilder("hasdata = ").append(link2CardInfo.hasData).append(" #*# desc = ").append(link2CardInfo.desc).append(" #*# title =  ").append(link2CardInfo.title).append(" #*# image =  ").append(link2CardInfo.image).toString());
                } else {
                    // A null result sends no page event at all, only this log line.
                    H5Log.d("WalletCardShareProvider", "hasdata = false");
                }
                // Every outcome that is not a card, including a null result, ends in
                // onNoneCardResult.
                if (p.cardShareCallBack != null) {
                    p.cardShareCallBack.onNoneCardResult();
                }
            }
        }
    }
}
