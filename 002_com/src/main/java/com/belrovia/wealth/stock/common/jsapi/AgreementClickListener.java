/*
 * Handles a tap on the popup's agree button by starting an asynchronous contract-creation RPC for
 * the stored scene and instId, then recording a click event with the same two values.
 * TradePWUtils$CreateContractRunnable does the RPC work, and CreateContractSubscriber receives the
 * result and reads the activity and popup window held by TradePWUtils.
 */
package com.belrovia.wealth.stock.common.jsapi;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.wealthbffweb.stock.openContract.ContractResquest;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.HashMap;
import java.util.Map;

final class AgreementClickListener implements View.OnClickListener {
    final String instId;
    final String scene;
    final TradePWUtils utils;

    AgreementClickListener(TradePWUtils utils, String instId, String scene) {
        this.utils = utils;
        this.instId = instId;
        this.scene = scene;
    }

    @Override
    public final void onClick(View v) {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        // The same TradePWUtils is passed twice, as the subscriber's owner and as its base-class
        // target; net errors and warnings are set to show.
        RpcRunner runner = new RpcRunner(config, new TradePWUtils$CreateContractRunnable(),
                new CreateContractSubscriber(utils, utils, scene, instId));
        ContractResquest request = new ContractResquest();
        request.scene = scene;
        request.instId = instId;
        runner.start(request);
        Map<String, String> extParam = new HashMap<>();
        extParam.put("type", scene);
        extParam.put("instId", instId);
        SpmTracker.click(this, "SJS64.b1827.c3673.d5578",
                Constants.MONITOR_BIZ_CODE, extParam);
    }
}
