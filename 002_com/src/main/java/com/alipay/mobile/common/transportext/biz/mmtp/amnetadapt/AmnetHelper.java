package com.alipay.mobile.common.transportext.biz.mmtp.amnetadapt;

import com.alipay.mobile.common.amnet.api.model.AmnetPost;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.util.AmnetManagerFactory;

/**
 * Hands posts of the sync and RPC layers to the network link manager, which queues them and sends
 * them on its own thread.
 */
public class AmnetHelper {
    private static final String TAG = "AmnetHelper";

    /**
     * A null post, or one the manager refuses with an exception, is logged and dropped.
     */
    public static void asyncPost(AmnetPost amnetPost) {
        if (amnetPost == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "asyncPost: amnetPost is null");
            return;
        }
        try {
            AmnetManagerFactory.getAmnetManager().post(amnetPost);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "asyncPost error, channel=" + amnetPost.channel, e);
        }
    }
}
