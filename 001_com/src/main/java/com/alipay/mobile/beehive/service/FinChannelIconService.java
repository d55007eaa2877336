package com.alipay.mobile.beehive.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;
import java.util.Map;

/**
 * Finds the icon of a pay channel (a bank or fund channel): from the RPC, a local file or a default
 * picture. Callers find it through the micro application context by this class's name.
 */
public abstract class FinChannelIconService extends ExternalService {

    /** Gets the icon uri of one channel and where it came from (rpc_url, local_url, local_default, place_holder). */
    public interface Callback {
        void onResult(String icon, String source, Map<String, String> extInfo);
    }

    /** Gets the icons of several channels. */
    public interface BatchCallback {
    }

    public abstract void queryChannelIcon(String channelId, Callback callback);

    public abstract void batchQueryChannelIcon(List<String> channelIds, BatchCallback callback);
}
