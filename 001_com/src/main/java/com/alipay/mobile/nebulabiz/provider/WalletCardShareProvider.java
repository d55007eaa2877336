/*
 * Asks Link2CardService to build a share card for an H5 link while driving the page's loading
 * indicator. requestShareInfo stores the callback and page, sends the query with a
 * Link2CardQueryHandler as its callback, and schedules a show-loading task and a hide-loading task
 * on the main thread. The handler and both tasks are built with this instance, and the page,
 * callback and finished fields are package-visible. release clears the callback, so showLoading
 * and hideLoading then do nothing.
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
    /**
     * Sent as queryType by both request methods.
     */
    private static final String QUERY_TYPE = "2";
    /**
     * Milliseconds after the query is sent before loadingRunnable runs.
     */
    private static final long LOADING_DELAY = 500;
    /**
     * Milliseconds after the query is sent before shareLocalRunnable, a HideLoadingTask, runs.
     */
    private static final long TIME_OUT = 6000;

    private Link2CardService.Link2CardQueryCallBack link2CardQueryCallBack;
    private Link2CardService cardService;
    H5Page h5Page;

    H5CardShareProvider.CardShareCallBack cardShareCallBack;
    /**
     * Reset to false at the start of each requestShareInfo that finds the service.
     */
    boolean finished  = false;

    private Runnable loadingRunnable = new ShowLoadingTask(this);
    private Runnable shareLocalRunnable = new HideLoadingTask(this);

    public WalletCardShareProvider(){
        link2CardQueryCallBack = new Link2CardQueryHandler(this);
    }
    @Override
    public void requestShareInfo(String url, H5CardShareProvider.CardShareCallBack cardShareCallBack, H5Page h5Page, JSONObject linkCardInfo) {
        this.cardShareCallBack = cardShareCallBack;
        this.h5Page = h5Page;
        // When the service lookup fails, nothing is sent and no tasks are scheduled, but the
        // callback and page are still kept.
        if(getCardService() != null){
            finished = false;
            Bundle params = new Bundle();
            params.putString("queryLink", url);
            params.putString("linkSource", SOURCE_H5);
            params.putString("queryType", QUERY_TYPE);
            // Page-supplied title, desc and imgUrl go along as a native card only when the JSON
            // object has entries.
            if (linkCardInfo != null && !linkCardInfo.isEmpty()) {
                String title = linkCardInfo.getString("title");
                String desc = linkCardInfo.getString("desc");
                String imgUrl = linkCardInfo.getString("imgUrl");
                Link2CardInfo cardInfo = new Link2CardInfo();
                cardInfo.title = title;
                cardInfo.desc = desc;
                cardInfo.image = imgUrl;
                params.putSerializable("nativeCardInfo", cardInfo);
            }
            getCardService().queryLinkInfo(params, link2CardQueryCallBack);
            // Both tasks are scheduled after the query call: the show task at 500 ms and the hide
            // task at 6000 ms.
            H5Utils.runOnMain(loadingRunnable, LOADING_DELAY);
            H5Utils.runOnMain(shareLocalRunnable, TIME_OUT);
        }
    }

    private Link2CardService getCardService(){
        // Looked up lazily and cached; a null result is looked up again on the next call.
        if(cardService == null){
            cardService = (Link2CardService) H5Utils.findServiceByInterface(Link2CardService.class.getName());
        }
        return cardService;
    }

    @Override
    public void syncAutoJsContent(String url, JSONObject linkCardInfo) {
        if(getCardService() != null){
            Bundle params = new Bundle();
            params.putString("queryLink", url);
            params.putString("linkSource", SOURCE_H5);
            params.putString("queryType", QUERY_TYPE);
            // Unlike requestShareInfo, linkCardInfo must be non-null here, and the query is sent
            // with a null callback, so no reply is handled.
            String title = linkCardInfo.getString("title");
            String desc = linkCardInfo.getString("desc");
            String imgUrl = linkCardInfo.getString("imgUrl");
            Link2CardInfo cardInfo = new Link2CardInfo();
            cardInfo.title = title;
            cardInfo.desc = desc;
            cardInfo.image = imgUrl;
            params.putSerializable("nativeCardInfo", cardInfo);
            getCardService().queryLinkInfo(params, null);
        }
    }

    @Override
	public void release() {
		// After this, showLoading and hideLoading find no callback and return without effect.
		cardShareCallBack = null;
		h5Page = null;
	}
	
    final void showLoading(){
        if(cardShareCallBack != null){
            cardShareCallBack.showLoading();
        }
    }
    
    final void hideLoading(){
        if(cardShareCallBack != null){
            cardShareCallBack.hideLoading();
        }
    }

}
