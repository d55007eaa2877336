package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.api.DeviceScanListener;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.android.phone.nfd.abeacon.api.rpc.BeaconServiceFacade;
import com.alipay.android.phone.nfd.abeacon.api.rpc.model.BeaconDeviceSyncRequest;
import com.alipay.android.phone.nfd.abeacon.api.rpc.model.BeaconRes;
import com.alipay.android.phone.nfd.abeacon.api.rpc.model.DeviceRes;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports heard beacons to the server (beaconReport). A beacon the server knows waits for its
 * service over the long link; one it does not know, or one whose report failed, is reported again
 * after its refresh time. The listener hears "beaconReport" with the outcome.
 */
final class MatchServiceRpcExecutor extends RpcExcutor<BeaconRes> {
    static final String RPC_TAG = "beaconReport";
    final BeaconSnifferServiceImpl impl;
    final List beacons;

    MatchServiceRpcExecutor(BeaconSnifferServiceImpl impl, List beacons) {
        this.impl = impl;
        this.beacons = beacons;
    }

    @Override
    public BeaconRes excute(Object... params) {
        RpcService rpcService = (RpcService) impl.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        BeaconServiceFacade facade = rpcService.getRpcProxy(BeaconServiceFacade.class);
        BeaconDeviceSyncRequest request = new BeaconDeviceSyncRequest();
        request.utdid = DeviceInfo.getInstance().getmDid();
        request.productVersion = AppInfo.getInstance().getmProductVersion();
        request.platform = "android";
        request.beacons = new ArrayList<>();
        for (Object item : beacons) {
            request.beacons.add(((BeaconInfo) item).getBeaconID());
        }
        LogUtil.log(BeaconSnifferServiceImpl.logTag, "beaconReport beacons:" + request.beacons);
        return facade.notifyBeaconDevice(request);
    }

    @Override
    public void onRpcFinish(BeaconRes result, Object... params) {
        if (result == null || !result.success) {
            failed(result == null ? "no result" : result.memo);
            return;
        }
        // A beacon the answer leaves out counts as one without a service.
        for (Object item : beacons) {
            impl.deviceServiceManager.setBeaconState(((BeaconInfo) item).getBeaconID(), LocalDeviceServiceManager.STATE_NO_SERVICE);
        }
        if (result.resultList != null) {
            for (DeviceRes res : result.resultList) {
                impl.deviceServiceManager.onMatchResult(res);
            }
        }
        notifyStatus("success");
    }

    @Override
    public void onNetworkError(RpcException e, Object... params) {
        failed("network error " + e.getCode());
    }

    @Override
    public void onRpcException(RpcException e, Object... params) {
        failed("rpc error " + e.getCode());
    }

    @Override
    public void onException(Exception e, Object... params) {
        failed(String.valueOf(e));
    }

    private void failed(String reason) {
        LogUtil.log(BeaconSnifferServiceImpl.logTag, "beaconReport fail:" + reason);
        for (Object item : beacons) {
            impl.deviceServiceManager.setBeaconState(((BeaconInfo) item).getBeaconID(), LocalDeviceServiceManager.STATE_NO_SERVICE);
        }
        notifyStatus(reason);
    }

    private void notifyStatus(String reason) {
        DeviceScanListener listener = impl.deviceScanListener;
        if (listener != null) {
            listener.onRpcStatusChanged(RPC_TAG, reason);
        }
    }
}
