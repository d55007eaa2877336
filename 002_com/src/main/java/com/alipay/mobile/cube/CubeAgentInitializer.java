/*
 * Turns on the cube agent only when CubeStrategy allows upload. It installs a CubeLogger, the
 * current process name and the strategy's dump path, then enables the agent with the fixed size
 * and ratio below.
 */
package com.alipay.mobile.cube;

import android.content.Context;

import com.alipay.cube.core.CubeAgent;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 对 {@link CubeAgent}进行初始化
 */
public final class CubeAgentInitializer {
    private static float ratio = 0.99f;

    private static int maxSize = 5500;

    public static void initialize(Context context) {
        if (CubeStrategy.getInstance(context).canUpload()) {
            CubeAgent.setLogger(new CubeLogger());
            CubeAgent.setProcessName(LoggerFactory.getProcessInfo().getProcessName());
            CubeAgent.setDumpPath(CubeStrategy.getInstance(context).getDumpPath());
            // The logger, process name and dump path are all set before enable is called. The
            // strategy's config supplies the dump threshold as the last argument.
            CubeAgent.enable(context, maxSize, ratio, CubeStrategy.getInstance(context).getConfig().dumpThreshold);
        }
    }
}
