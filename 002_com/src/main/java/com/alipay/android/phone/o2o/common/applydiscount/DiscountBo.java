/*
 * Starts a discount-apply RPC for an activity, putting the protocol agreement dialog in front of
 * it when KbProtocolHelper says one is needed. doGetDiscount builds the request and executor, then
 * either runs the executor at once or lets AgreeProtocolListener run it after the user agrees.
 * Results come back through ApplyDiscountRpcListener to the caller's DiscountCallback. Executors
 * are kept in a list so onDestroy can clear their listeners.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import android.app.Activity;

import com.alipay.android.phone.o2o.common.applydiscount.model.ApplyDiscountRpcModel;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountApplyRequest;
import com.alipay.mobilecsa.common.service.rpc.response.DiscountApplyResponse;

import java.util.ArrayList;
import java.util.List;

public class DiscountBo {
    Activity activity;

    private List executors = new ArrayList();

    public DiscountBo(Activity activity) {
        this.activity = activity;
    }

    public DiscountBo(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when a dialog was actually shown, meaning the request must wait for a
     * button. False means no agreement is needed, or no dialog could be shown, so the caller
     * proceeds now.
     */
    public boolean checkAgreement(AUNoticeDialog.OnClickPositiveListener positiveListener, AUNoticeDialog.OnClickNegativeListener negativeListener) {
        if (KbProtocolHelper.getInstance().needProtocol()) {
            return KbProtocolHelper.getInstance().show(activity, null, activity.getString(R.string.shop_lorrezo_protocal), positiveListener, negativeListener);
        }
        return false;
    }

    public void doGetDiscount(DiscountParam param) {
        if (param == null || param.callback == null) {
            return;
        }
        DiscountApplyRequest request = new DiscountApplyRequest();
        // Coordinates are sent only as a pair; if either is null, x and y stay unset.
        if (param.longitude != null && param.latitude != null) {
            request.x = param.longitude;
            request.y = param.latitude;
        }
        request.shopId = param.shopId;
        request.itemId = param.itemId;
        request.dtLogMonitor = param.dtLogMonitor;
        request.srcSem = param.srcSem;
        RpcExecutor rpcExecutor = new RpcExecutor(new ApplyDiscountRpcModel(request), activity);
        rpcExecutor.setListener(new ApplyDiscountRpcListener(this, param));
        // Each request gets its own listeners bound to this param and executor, so the agree
        // button runs exactly this request and the cancel button reports to its callback.
        if (!checkAgreement(new AgreeProtocolListener(this, param, rpcExecutor), new CancelProtocolListener(this, param))) {
            // beforeRpc(false) marks the path without a dialog; AgreeProtocolListener passes true
            // instead.
            param.callback.beforeRpc(false);
            rpcExecutor.run();
        }
        // The executor is added even while it still waits on the dialog, so onDestroy also clears
        // requests that have not run yet.
        executors.add(rpcExecutor);
    }

    /**
     * Calls clearListener on every executor started by this object, then empties the list, so a
     * later onDestroy touches nothing twice.
     */
    public void onDestroy() {
        for (RpcExecutor rpcExecutor : (List<RpcExecutor>) executors) {
            rpcExecutor.clearListener();
        }
        executors.clear();
    }

    public interface DiscountCallback
    {
        void beforeRpc(boolean show);

        void afterRpc(boolean success, DiscountApplyResponse response);

        void onSuccess(Object data);

        void onFail(boolean alreadyGet, String resultMsg, boolean fromUserClick, boolean businessError);

        void onCancelProtocol();
    }
}
