/*
 * Turns a Link2Card query result into share output. It hides loading and returns if the provider's
 * finished flag is already set; otherwise it sets the flag so that only one of this handler and
 * HideLoadingTask reports. Usable data goes to the card callback as a CardShareInfo and to the
 * page as a get-share-content event tagged from=rpc. In every other case the page gets from=js or
 * from=rpc with empty=1, and the callback gets onNoneCardResult.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.CardShareInfo;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.service.Link2CardService;

/**
 * query handler
 *
 */
final class Link2CardQueryHandler implements Link2CardService.Link2CardQueryCallBack {
    final WalletCardShareProvider provider;

    Link2CardQueryHandler(final WalletCardShareProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onQueryLinkResult(Link2CardInfo info) {
        provider.hideLoading();
        if(provider.finished){
            return;
        }
        // The flag is claimed before any reporting, so a HideLoadingTask that runs later only
        // hides loading and sends no second result.
        provider.finished = true;
        //有数据且标题、图片、描述至少一项非空
        if(info!= null && info.hasData && (!TextUtils.isEmpty(info.title) || !TextUtils.isEmpty(info.image) || !TextUtils.isEmpty(info.desc))){
            H5Log.d("WalletCardShareProvider", "hasdata = " + info.hasData + " || desc = " + info.desc + " || title =  " + info.title + " || image =  " + info.image);
            if(provider.cardShareCallBack != null){
                CardShareInfo shareInfo = new CardShareInfo();
                shareInfo.title = info.title;
                shareInfo.icon = info.image;
                shareInfo.link = info.link;
                shareInfo.desc = info.desc;
                shareInfo.scheme = info.scheme;
                provider.cardShareCallBack.onCardResult(shareInfo);
            }
            if(provider.h5Page!= null) {
                JSONObject params = new JSONObject();
                params.put("url", info.link);
                // The content string is made of caret-separated key=value pairs. With a query cost
                // of 120 it reads from=rpc^rpctime=120.
                params.put("content", "from=rpc^rpctime=" + info.queryCostTimes);
                provider.h5Page.sendEvent(H5Plugin.CommonEvents.H5_AL_GETSHARECONTENT_RESULT, params);
            }
        }else{
            if(info != null ){
                //hasData字段无数据
                if(!info.hasData){
                    if(provider.h5Page!= null) {
                        JSONObject params = new JSONObject();
                        params.put("url", info.link);
                        // This sends the same event and url as the success path; only the from tag
                        // changes, to js.
                        params.put("content", "from=js^rpctime=" + info.queryCostTimes);
                        provider.h5Page.sendEvent(H5Plugin.CommonEvents.H5_AL_GETSHARECONTENT_RESULT, params);
                    }
                }else{  //有数据但内容为空
                    if(provider.h5Page!= null) {
                        JSONObject params = new JSONObject();
                        params.put("url", info.link);
                        params.put("content", "from=rpc^rpctime=" + info.queryCostTimes + "^empty=1");
                        provider.h5Page.sendEvent(H5Plugin.CommonEvents.H5_AL_GETSHARECONTENT_RESULT, params);
                    }
                }
                H5Log.d("WalletCardShareProvider", "hasdata = " + info.hasData + " #*# desc = " + info.desc
                        + " #*# title =  " + info.title + " #*# image =  " + info.image );
            }else{
                H5Log.d("WalletCardShareProvider", "hasdata = " + false);
            }

            // Every case that has no usable data ends here with onNoneCardResult, including a null
            // info.
            if(provider.cardShareCallBack != null){
                provider.cardShareCallBack.onNoneCardResult();
            }
        }
    }
}
