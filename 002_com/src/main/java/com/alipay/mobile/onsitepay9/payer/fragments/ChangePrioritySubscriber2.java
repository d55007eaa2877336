/*
 * Receives the outcome of the channel-priority change RPC and tells the user with a short toast.
 * Exceptions and failed responses both show the failure message, and success shows the success
 * message. Toasts appear only while the fragment is alive, since the call can finish after it has
 * gone. On success it also turns off popChannelPrioritySwitch in the stored switches and refetches
 * pay channels in the background.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.widget.Toast;

import com.alipay.livetradeprod.core.model.rpc.pb.ChangePayChannelPriorityRes;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;

final class ChangePrioritySubscriber2 extends RpcSubscriber {
    final BarcodePayFragment fragment;

    ChangePrioritySubscriber2(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
    protected final void onException(Exception exc, RpcTask rpcTask) {
        super.onException(exc, rpcTask);
        // This check keeps fragment.activity and getString from being used after the fragment is
        // no longer alive.
        if (this.fragment.isFragmentAlive()) {
            Toast.makeText(this.fragment.activity, this.fragment.getString(StringIds.change_channel_priority_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
    protected final void onFail(Object obj) {
        // The cast requires the failure payload to be a ChangePayChannelPriorityRes; any other
        // type throws ClassCastException before the toast is shown.
        super.onFail((ChangePayChannelPriorityRes) obj);
        if (this.fragment.isFragmentAlive()) {
            Toast.makeText(this.fragment.activity, this.fragment.getString(StringIds.change_channel_priority_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
    protected final void onSuccess(Object obj) {
        super.onSuccess((ChangePayChannelPriorityRes) obj);
        if (this.fragment.isFragmentAlive()) {
            Toast.makeText(this.fragment.activity, this.fragment.getString(StringIds.change_channel_priority_succ), Toast.LENGTH_SHORT).show();
        }
        // These steps run whether or not the fragment is alive, so the switch is cleared and
        // channels are refetched even after the page has closed.
        OspSwitches readOspSwitches = ConfigUtilBiz.readOspSwitches();
        readOspSwitches.popChannelPrioritySwitch = false;
        ConfigUtilBiz.writeOspSwitches(readOspSwitches);
        ConfigUtilBiz.fetchPayChannlesAtBackground(null);
    }
}
