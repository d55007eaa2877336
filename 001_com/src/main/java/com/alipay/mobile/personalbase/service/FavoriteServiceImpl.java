package com.alipay.mobile.personalbase.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilechat.biz.outservice.rpc.api.CollectionRpcService;
import com.alipay.mobilechat.biz.outservice.rpc.request.BatchAddCollectionReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.CollectionBaseResult;
import com.alipay.mobilechat.biz.outservice.rpc.response.CollectionVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds favourites through the collection facade (batch add) off the main thread and tells the
 * callback on the main thread: success, or the failure with the result's code and text (an
 * RpcException gives its code and message). removeFavoriteCallback drops the callback, so a
 * result that comes later reaches no one.
 */
public class FavoriteServiceImpl extends FavoriteService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnAddFavoriteCallback callback;

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        this.callback = null;
    }

    @Override
    public void addToFavorite(OnAddFavoriteCallback callback, List<Map<String, String>> mlocations) {
        this.callback = callback;
        final BatchAddCollectionReq req = new BatchAddCollectionReq();
        req.collectionVOs = new ArrayList<CollectionVO>();
        for (Map<String, String> item : mlocations) {
            CollectionVO vo = new CollectionVO();
            vo.objId = item.get("identify");
            vo.type = item.get("type");
            vo.objTitle = item.get("title");
            vo.objContent = item.get("desc");
            vo.objSource = item.get("src");
            vo.link = item.get("url");
            vo.objImg = item.get("thumb");
            vo.objUid = item.get("uid");
            vo.objLid = item.get("logId");
            vo.objGid = item.get("gid");
            vo.fromSource = item.get("fromSource");
            vo.extra = item.get("extra");
            vo.width = item.get("w");
            vo.height = item.get("h");
            req.collectionVOs.add(vo);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Info info = new Info();
                boolean success = false;
                try {
                    RpcService rpcService = (RpcService) getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    CollectionBaseResult result = rpcService.getRpcProxy(CollectionRpcService.class).addCollections(req);
                    success = result != null && result.success;
                    if (result != null && !success) {
                        info.info = result.resultDesc;
                    }
                } catch (RpcException e) {
                    info.code = e.getCode();
                    info.info = e.getMsg();
                }
                postResult(success, info);
            }
        }, "FavoriteService").start();
    }

    private void postResult(final boolean success, final Info info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnAddFavoriteCallback current = callback;
                if (current == null) {
                    return;
                }
                if (success) {
                    current.onAddFavoriteSuccess(info);
                } else {
                    current.onAddFavoriteFail(info);
                }
            }
        });
    }

    @Override
    public void removeFavoriteCallback() {
        this.callback = null;
    }
}
