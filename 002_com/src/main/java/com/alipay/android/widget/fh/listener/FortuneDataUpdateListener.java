/*
 * Callback contract through which fortune data loading reports sync-mark updates, fresh or cached
 * card data, RPC failure and completion, and the app going to the background.
 */
package com.alipay.android.widget.fh.listener;

import com.alipay.android.render.engine.model.AssetsCardModel;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;

import java.util.List;

public interface FortuneDataUpdateListener {

    void onSyncMarkUpdate();

    /**
     * cardModelEntryPBs is a raw List, so implementers must cast its elements themselves.
     */
    void onFortuneInfoUpdate(AssetsCardModel assetsCardModel, List cardModelEntryPBs, int rpcType);

    /**
     * 缓存获取更新
     */
    void onFortuneCacheUpdate(String userId, AlertCardListResult cacheResponse);

    /**
     * rpc 调用失败
     */
    void onFortuneRpcFail(AlertExceptionInfo exceptionInfo, boolean cacheShown, String need_padding_union);

    /**
     * 后台暂停
     */
    void onAppPause();

    void onFortuneRpcFinish(int rpcRetryCount, int rpcType);
}
