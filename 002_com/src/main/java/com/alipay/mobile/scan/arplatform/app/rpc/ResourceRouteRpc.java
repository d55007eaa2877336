/*
 * Builds the main resource-route request from up to twelve positional parameters and sends it on a
 * background executor through the route manager proxy. The constructor looks up the RPC service.
 * If it is absent, the proxy stays null and runRequest silently does nothing. composeRequest fills
 * the request field that RouteTask later reads, so it should run first. Each compose replaces the
 * whole request.
 */
package com.alipay.mobile.scan.arplatform.app.rpc;

import com.alipay.distinguishprod.common.service.gw.api.route.IdentifyRouteManager;
import com.alipay.distinguishprod.common.service.gw.redpacket.ResLocationPB;
import com.alipay.distinguishprod.common.service.gw.redpacket.ResScanQueryRequestPB;
import com.alipay.distinguishprod.common.service.gw.request.route.IdentifyFactorReqPB;
import com.alipay.distinguishprod.common.service.gw.request.route.RouteResReqPB;
import com.alipay.distinguishprod.common.service.gw.request.route.model.LocalRecModelPB;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

public class ResourceRouteRpc extends BaseRpc {

    public static final String TAG = "ResourceRouteRpc";

    IdentifyRouteManager identifyRouteMgr;

    RouteResReqPB routeResReqPB;

    public ResourceRouteRpc() {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
        .findServiceByInterface(RpcService.class.getName());
        if (rpcService != null) {
            identifyRouteMgr = rpcService.getRpcProxy(IdentifyRouteManager.class);
        }
    }

    /**
     * 这里只是构建resource route需要的对象数据。
     * 
     * @param params
     *            这里的params为resource route中使用的参数，且顺序必须按照以下顺序。<br>
     *            不想传的参数使用null代替。
     *            <ol>
     *            <li>json</li>
     *            <li>factorId 产品点标识码</li>
     *            <li>String 图片标识</li>
     *            <li>{@link LBSLocation}</li>
     *            <li>{@link Boolean} LocalRec 标识数据</li>
     *            <li>{@link Long} sceneId</li>
     *            <li>String preFlag</li>
     *            <li>{@link Long} ar码ID</li>
     *            <li>String 新老用户类型</li>
     *            <li>String 查询模型类型</li>
     *            <li>String edgeInfo</li>
     *            <li>String preRes 上一段路由结果</li>
     *            </ol>
     */
    @Override
    public void composeRequest(Object... params) {
        // With a null params array the request is left bare: no red packet request, no local model
        // and no factor list.
        routeResReqPB = new RouteResReqPB();
        if (params != null) {
            // These sub-objects are created whenever params is non-null, even if every entry is
            // null, so later steps can set their fields without null checks.
            routeResReqPB.redPacketReq = new ResScanQueryRequestPB();
            routeResReqPB.localRecModel = new LocalRecModelPB();
            routeResReqPB.redPacketReq.clientHasMatch = false;

            if (params.length > 0 && params[0] != null) {
                routeResReqPB.json = (String) params[0];
            }

            if (params.length >= 2 && params[1] != null) {
                routeResReqPB.factorId = (String) params[1];
            }

            // Factors keep argument order: the picture factor, when given, always comes before the
            // location factor.
            routeResReqPB.factors = new ArrayList<IdentifyFactorReqPB>();
            if (params.length >= 3 && params[2] != null) {
                IdentifyFactorReqPB factorReq = new IdentifyFactorReqPB();
                // The picture id goes both into a PIC factor and into the red packet request's
                // scanPicId.
                factorReq.type = "PIC";
                factorReq.value = (String) params[2];
                routeResReqPB.factors.add(factorReq);

                routeResReqPB.redPacketReq.scanPicId = (String) params[2];
                routeResReqPB.redPacketReq.isUploadToServer = false;
            }

            if (params.length >= 4 && params[3] != null) {
                LBSLocation lbsLocation = (LBSLocation) params[3];
                IdentifyFactorReqPB factorReq = new IdentifyFactorReqPB();
                factorReq.type = "LBS";
                // Latitude comes first, so latitude 30.25 and longitude 120.5 give the value
                // "30.25,120.5".
                factorReq.value = lbsLocation.getLatitude() + "," + lbsLocation.getLongitude();
                routeResReqPB.factors.add(factorReq);

                routeResReqPB.redPacketReq.currentLocation = new ResLocationPB();
                routeResReqPB.redPacketReq.currentLocation.longitude = lbsLocation.getLongitude();
                routeResReqPB.redPacketReq.currentLocation.latitude = lbsLocation.getLatitude();
                routeResReqPB.redPacketReq.currentLocation.address = lbsLocation.getAddress();

                // The accuracy value is cast to double to fit the red packet request field.
                routeResReqPB.redPacketReq.accuracy = (double) lbsLocation.getAccuracy();
            }

            if (params.length >= 5 && params[4] != null) {
                // The Boolean is sent as the text "true" or "false" rather than as a flag.
                routeResReqPB.localRecObj = ((Boolean) params[4]) ? "true" : "false";
            }

            // Only positive ids are set: a scene id of 0 or -1 leaves the request's default value
            // in place. The same rule holds for the AR code id below.
            if (params.length >= 6 && params[5] != null && (Long) params[5] > 0) {
                routeResReqPB.sceneId = (Long) params[5];
            }

            if (params.length >= 7 && params[6] != null) {
                routeResReqPB.preFlag = (String) params[6];
            }

            if (params.length >= 8 && params[7] != null && (Long) params[7] > 0) {
                routeResReqPB.arCodeId = (Long) params[7];
            }

            if (params.length >= 9 && params[8] != null) {
                routeResReqPB.newUser = (String) params[8];
            }

            if (params.length >= 10 && params[9] != null) {
                // The model type lands on the local model object created above, not on the request
                // itself.
                routeResReqPB.localRecModel.type = (String) params[9];
            }

            if (params.length >= 11 && params[10] != null) {
                routeResReqPB.edgeInfo = (String) params[10];
            }

            if (params.length >= 12 && params[11] != null) {
                routeResReqPB.preRes = (String) params[11];
            }
        }
    }

    @Override
    public void runRequest(long delay) {
        // Sending happens on another thread, and the callback is invoked there.
        if (identifyRouteMgr != null) BackgroundExecutor.execute(new RouteTask(this));
    }
}
