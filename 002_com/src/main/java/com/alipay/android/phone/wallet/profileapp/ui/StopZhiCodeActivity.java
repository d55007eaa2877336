/*
 * Shows the user's zhi code using a ZhiCodeRpc proxy taken from the micro-application's
 * RpcService. loadZhiCode hides both the has-code and no-code layouts and attaches click listeners
 * to the stop and generate buttons. It then sends a non-forced get request whose result goes to
 * StopZhiCodeRpcSubscriber. The static helpers take the activity as a parameter instead of using
 * this. One sends the disable request, and the other starts another app to open the add-friend
 * main page.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobilerelation.rpc.ZhiCodeRpc;
import com.alipay.mobilerelation.rpc.protobuf.request.CodeGetType;
import com.alipay.mobilerelation.rpc.protobuf.request.GetZhiCodeReq;
import com.alipay.mobilerelation.rpc.protobuf.request.Request;

public class StopZhiCodeActivity extends SocialBaseActivity {

    protected APTextView zhiCodeText;
    protected APButton genZhiCodeButton;
    protected APButton stopZhiCodeButton;
    protected APLinearLayout layoutHasZhiCode;
    protected APLinearLayout layoutHasNoZhiCode;

    /**
     * Static helper that takes the activity explicitly. It sends a plain Request through
     * ZhiCodeDisableRunnable, with warning and network-error prompts on.
     */
    static void sendZhiCodeRequest(StopZhiCodeActivity activity) {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = true;
        config.showNetError = true;
        // The service is found by its interface's class name, and getRpcProxy then gives the
        // ZhiCodeRpc proxy that the runnable calls.
        RpcService rpcService = (RpcService) activity.mApp.getMicroApplicationContext().findServiceByInterface(
                RpcService.class.getName());
        ZhiCodeRpc zhiCodeRpc = rpcService.getRpcProxy(ZhiCodeRpc.class);
        ZhiCodeDisableRunnable executor = new ZhiCodeDisableRunnable(zhiCodeRpc);
        // The activity is passed twice, the same way loadZhiCode builds its subscriber.
        StopZhiCodeDisableSubscriber subscriber = new StopZhiCodeDisableSubscriber(activity, activity);
        RpcRunner.run(config, executor, subscriber, new Request());
    }

    static void openAddFriendMainPage(StopZhiCodeActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "open_add_friend_main_page");
        // The current app's id is passed as the caller and a fixed app id as the target. The
        // action type is carried in the bundle.
        activity.mApp.getMicroApplicationContext().startApp(activity.mApp.getAppId(), "20000817", bundle);
    }

    protected final void loadZhiCode() {
        // Both state layouts are hidden before the request goes out, and nothing in this method
        // makes either of them visible again.
        layoutHasZhiCode.setVisibility(View.GONE);
        layoutHasNoZhiCode.setVisibility(View.GONE);
        // The listeners are attached before the RPC starts, so the buttons already respond while
        // the request is in flight.
        stopZhiCodeButton.setOnClickListener(new StopZhiCodeRefreshClickListener(this));

        genZhiCodeButton.setOnClickListener(new StopZhiCodeConfirmClickListener(this));

        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = true;
        config.showNetError = true;

        GetZhiCodeReq getZhiCodeReq = new GetZhiCodeReq();
        // The get type is the only field set on the request.
        getZhiCodeReq.getType = CodeGetType.NO_FORCE_GET;
        RpcService rpcService = (RpcService) mApp.getMicroApplicationContext().findServiceByInterface(RpcService.class
                .getName());
        ZhiCodeRpc zhiCodeRpc = rpcService.getRpcProxy(ZhiCodeRpc.class);
        ZhiCodeGetRunnable executor = new ZhiCodeGetRunnable(zhiCodeRpc);
        StopZhiCodeRpcSubscriber subscriber = new StopZhiCodeRpcSubscriber(this, this);
        // The same config flags as the disable path give warning and network-error prompts for
        // this fetch too.
        RpcRunner.run(config, executor, subscriber, getZhiCodeReq);
    }
}
