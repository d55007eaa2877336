package com.alipay.mobile.nebula.appcenter.rpcblacklist;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The apps whose update RPC failed or was limited, each with the response that put it there. A
 * later successful update takes the app off the list.
 */
public class H5RpcBlackList {
    private static H5RpcBlackList instance;

    private final Map<String, H5RpcUpdateResponse> blackList = new ConcurrentHashMap<String, H5RpcUpdateResponse>();

    private H5RpcBlackList() {
    }

    public static synchronized H5RpcBlackList getInstance() {
        if (instance == null) {
            instance = new H5RpcBlackList();
        }
        return instance;
    }

    /**
     * A null response is kept as an empty one, since the map takes no null values.
     */
    public void add(String appId, H5RpcUpdateResponse response) {
        if (appId == null) {
            return;
        }
        blackList.put(appId, response != null ? response : new H5RpcUpdateResponse());
    }

    public void remove(String appId) {
        if (appId == null) {
            return;
        }
        blackList.remove(appId);
    }
}
