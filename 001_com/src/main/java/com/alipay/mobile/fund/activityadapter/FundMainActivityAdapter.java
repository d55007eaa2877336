/*
 * Drives the fund home screen shown by FundMainNewActivity. A static helper makes the estimate
 * views and the go-in button visible and enables the button only for a positive numeric switch
 * value. loadFundMain runs the home-info RPC. Its RpcRunner is built on the first load, with a
 * full-get config cached under a fixed key and a subscriber holding this adapter and the activity,
 * and is reused on later loads.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.ui.FundMainNewActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;

public class FundMainActivityAdapter {
    public FundMainNewActivity activity;
    private final MicroApplication application;
    private RpcRunner rpcRunner;

    public FundMainActivityAdapter(MicroApplication app, FundMainNewActivity activity) {
        this.application = app;
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * All three views are made visible first, and the switch string then decides only whether the
     * button is enabled. Examples: "1.5" enables it, "0" or "-2" disables it, and a blank string
     * disables it. A non-numeric value such as "abc" makes Double.valueOf throw
     * NumberFormatException, which is caught and also disables the button.
     */
    public static void updateViewsEnabled(View monthEstimate, View rightEstimate, View goInButton, String goIntoFictionIsSwitch) {
        monthEstimate.setVisibility(View.VISIBLE);
        rightEstimate.setVisibility(View.VISIBLE);
        goInButton.setVisibility(View.VISIBLE);
        try {
            if (StringUtils.isBlank(goIntoFictionIsSwitch)) {
                goInButton.setEnabled(false);
                return;
            }
            if (Double.valueOf(goIntoFictionIsSwitch).doubleValue() <= 0.0d) {
                goInButton.setEnabled(false);
            } else {
                goInButton.setEnabled(true);
            }
        } catch (Exception e) {
            goInButton.setEnabled(false);
        }
    }

    public final void loadFundMain(boolean isSilence, boolean loadFullData) {
        if (this.rpcRunner == null) {
            FundHomeInfoRunnable fundMainInfoRunnable = new FundHomeInfoRunnable((byte) 0);
            FundHomeInfoSubscriber subscriber = new FundHomeInfoSubscriber(this, this.activity);
            this.rpcRunner = new RpcRunner(RpcRunConfig.createFullGetConfig("_fund_main_cache_key_9_9", FundHomeInfoV99ResultPB.class), fundMainInfoRunnable, subscriber);
        }
        // Silent mode is written into the reused runner's config and is not set back in this
        // method, so it carries over to later calls on this adapter.
        if (isSilence) {
            this.rpcRunner.getRpcRunConfig().loadingMode = LoadingMode.SILENT;
        }
        // loadFullData, boxed, is the only argument handed to FundHomeInfoRunnable.
        this.rpcRunner.start(new Object[]{Boolean.valueOf(loadFullData)});
    }
}
