/*
 * Asks Link2CardService to turn a shared link into card info and reports loading state through the
 * caller's CardShareCallBack. requestShareInfo stores the callback and page, starts the query,
 * then posts loadingRunnable after 500 ms and shareLocalRunnable after 6000 ms on the main thread.
 * Those runnables and CardShareLinkQueryCallback are built with this provider and can reach its
 * package-visible fields and methods. Once release nulls the callback, hideLoading and showLoading
 * do nothing.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5CardShareProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.service.Link2CardService;

public class WalletCardShareProvider implements H5CardShareProvider {
    private static final String TAG = "WalletCardShareProvider";

    private static final String SOURCE_H5 = "linkFromH5";
    private static final String QUERY_TYPE = "2";

    private Link2CardService cardService;
    /**
     * Package-visible like finished and h5Page, so the helper classes built with this provider can
     * read or change them.
     */
    H5CardShareProvider.CardShareCallBack cardShareCallBack;

    private static final long LOADING_DELAY = 500;
    private static final long TIME_OUT = 6000;

    private Runnable shareLocalRunnable;

    private Runnable loadingRunnable;

    /**
     * Reset to false at the start of each requestShareInfo that finds a service.
     */
    boolean finished;

    H5Page h5Page;

    private Link2CardService.Link2CardQueryCallBack link2CardQueryCallBack;

    /**
     * The three helpers each hold this provider; they are created once and reused for every
     * request.
     */
    public WalletCardShareProvider() {
        this.finished = false;
        this.shareLocalRunnable = new HideLoadingRunnable(this);
        this.loadingRunnable = new ShowLoadingRunnable(this);
        this.link2CardQueryCallBack = new CardShareLinkQueryCallback(this);
    }

    /**
     * Looked up lazily and cached; a failed lookup returns null and is retried on the next call.
     */
    private Link2CardService getCardService() {
        if (cardService == null) {
            cardService = (Link2CardService) H5Utils.findServiceByInterface(Link2CardService.class.getName());
        }
        return cardService;
    }

    final void hideLoading() {
        if (cardShareCallBack != null) {
            cardShareCallBack.hideLoading();
        }
    }

    final void showLoading() {
        if (cardShareCallBack != null) {
            cardShareCallBack.showLoading();
        }
    }

    @Override
    public void release() {
        cardShareCallBack = null;
        h5Page = null;
    }

    @Override
    public void requestShareInfo(String url, CardShareCallBack shareCallBack, H5Page page, JSONObject localData) {
        // The callback and page are stored even when the service is missing; in that case no query
        // runs and no runnables are posted.
        cardShareCallBack = shareCallBack;
        h5Page = page;
        if (getCardService() != null) {
            finished = false;
            Bundle bundle = new Bundle();
            bundle.putString("queryLink", url);
            bundle.putString("linkSource", SOURCE_H5);
            bundle.putString("queryType", QUERY_TYPE);
            // Page-supplied title, desc and imgUrl go in as nativeCardInfo only when localData is
            // non-empty; missing keys leave null fields.
            if (localData != null && !localData.isEmpty()) {
                String title = localData.getString("title");
                String desc = localData.getString("desc");
                String image = localData.getString("imgUrl");
                Link2CardInfo info = new Link2CardInfo();
                info.title = title;
                info.desc = desc;
                info.image = image;
                bundle.putSerializable("nativeCardInfo", info);
            }
            getCardService().queryLinkInfo(bundle, link2CardQueryCallBack);
            // Both delays count from after queryLinkInfo returns: 500 ms for loadingRunnable and
            // 6000 ms for shareLocalRunnable.
            H5Utils.runOnMain(loadingRunnable, LOADING_DELAY);
            H5Utils.runOnMain(shareLocalRunnable, TIME_OUT);
        }
    }

    @Override
    public void syncAutoJsContent(String url, JSONObject localData) {
        if (getCardService() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("queryLink", url);
            bundle.putString("linkSource", SOURCE_H5);
            bundle.putString("queryType", QUERY_TYPE);
            String title = localData.getString("title");
            String desc = localData.getString("desc");
            String image = localData.getString("imgUrl");
            Link2CardInfo info = new Link2CardInfo();
            info.title = title;
            info.desc = desc;
            info.image = image;
            bundle.putSerializable("nativeCardInfo", info);
            getCardService().queryLinkInfo(bundle, null);
        }
    }


}
