/*
 * Reacts to the outcome of the channel priority RPC. Exceptions and failures show a failure toast.
 * Success shows a success toast, turns off the channel priority pop-up switch and refetches pay
 * channels. Toasts appear only while the fragment is active, but on success the switch update and
 * the refetch run either way.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.widget.Toast;

import com.alipay.livetradeprod.core.model.rpc.pb.ChangePayChannelPriorityRes;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.onsitepay.R;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspSwitches;

final class ChangePrioritySubscriber extends RpcSubscriber<ChangePayChannelPriorityRes> {
    final BarcodePayLiteFragment fragment;
    
    ChangePrioritySubscriber(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    protected final void onException(Exception arg1, RpcTask arg2) {
        // Each handler calls the base handler first, so the default handling runs before the
        // toast.
        super.onException(arg1, arg2);
        if (fragment.isFragmentActive()) {
            Toast.makeText(fragment.activity, fragment.getString(R.string.change_channel_priority_failed), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    protected final void onFail(ChangePayChannelPriorityRes arg1) {
        super.onFail(arg1);
        if (fragment.isFragmentActive()) {
            Toast.makeText(fragment.activity, fragment.getString(R.string.change_channel_priority_failed), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    protected final void onSuccess(ChangePayChannelPriorityRes arg1) {
        super.onSuccess(arg1);
        if (fragment.isFragmentActive()) {
            String msg = fragment.getString(R.string.change_channel_priority_succ);
            Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show();
        }
        
        // close switch
        OspSwitches switches = ConfigUtilBiz.readOspSwitches();
        // Read-modify-write of the stored switches. Only popChannelPrioritySwitch changes, and the
        // other values are written back as they were read.
        switches.popChannelPrioritySwitch = false;
        ConfigUtilBiz.writeOspSwitches(switches);
        
        // No completion callback is passed here, unlike the bind-card path, which reloads the
        // selector when the fetch finishes.
        ConfigUtilBiz.fetchPayChannlesAtBackground(null);
    }
}
