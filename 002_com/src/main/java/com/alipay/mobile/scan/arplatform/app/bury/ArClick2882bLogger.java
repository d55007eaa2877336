/*
 * Follows the same click flow as the other AR click runnables but with its own fixed seed ID; run
 * creates a Behavor, attaches the AR id as "arid" and calls click.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ArClick2882bLogger implements Runnable {

    final String arId;

    ArClick2882bLogger(String arId) {
        this.arId = arId;
    }

    @Override
    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Scan");
        behavor.setSeedID("a161.b1596.c2882.d4062");
        behavor.addExtParam("arid", arId);

        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
