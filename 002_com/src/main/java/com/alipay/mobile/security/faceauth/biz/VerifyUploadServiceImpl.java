/*
 * Upload service that UploadFactory creates for VERIFY. It obtains the BioRPCService from the
 * given manager and asks it for RPC proxies, in order, for aliveImgUploadFacade,
 * clientConfigFacade, bisJsonUploadFacade and bisUploadFacade; these fields come from
 * BaseUploadServiceImpl. Any exception while fetching the service or a proxy is logged, and the
 * constructor returns. That leaves that proxy and every later one unassigned, while earlier ones
 * stay set. A missing RPC service likewise returns before any proxy is requested.
 */
package com.alipay.mobile.security.faceauth.biz;

import com.alipay.bid.common.service.facade.gw.alive.AliveImgAndBehavLogUploadFacade;
import com.alipay.bid.common.service.facade.gw.config.FaceClientConfigGwFacade;
import com.alipay.bis.common.service.facade.gw.pbmodel.upload.BisUploadGwFacade;
import com.alipay.bis.common.service.facade.gw.upload.BisJsonUploadGwFacade;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.local.rpc.BioRPCService;
import com.alipay.mobile.security.bio.utils.BioLog;

public class VerifyUploadServiceImpl extends BaseUploadServiceImpl {

    public VerifyUploadServiceImpl(BioServiceManager serviceManager){
        // serviceManager must be non-null, because its context is read before anything else.
        super(serviceManager.getBioApplicationContext());


		BioRPCService rpcService = null;

        /*======== upload ===============*/
		Class<BioRPCService> rpcServiceClass = BioRPCService.class;
        // If this throws, none of the four proxies are requested.
        try {
            rpcService = serviceManager.getBioService(rpcServiceClass);
        } catch (Exception e){
            BioLog.e(e.toString());
            return;
        }
		// A null service logs this message and the one below, then returns with every proxy
		// unassigned.
		if(rpcService == null)
			BioLog.e("upload IRpcService not init");

		if(rpcService == null){
			BioLog.e("Can not find class of verify RpcService");
			return ;
		}

		try {
			Class<AliveImgAndBehavLogUploadFacade> uploadFacadeClass = AliveImgAndBehavLogUploadFacade.class;
			aliveImgUploadFacade = (AliveImgAndBehavLogUploadFacade) rpcService.getRpcProxy(uploadFacadeClass);
		} catch (Exception e) {
			BioLog.e(e.toString());
			return;
		}

		try {
			Class<FaceClientConfigGwFacade> clientConfigFacadeClass = FaceClientConfigGwFacade.class;
			clientConfigFacade = ((FaceClientConfigGwFacade) rpcService.getRpcProxy(clientConfigFacadeClass));
			// Null proxies are only logged here; unlike an exception, they do not stop the
			// remaining proxies from being requested.
			if (aliveImgUploadFacade == null || clientConfigFacade == null)
				BioLog.e("upload AliveImgAndBehavLogUploadFacade or  FaceClientConfigGwFacade interface not finded");
		} catch (Exception e) {
			BioLog.e(e.toString());
			return;
		}


		// An exception at this step leaves bisJsonUploadFacade and bisUploadFacade unassigned,
		// while the first two proxies stay set.
		try {
			Class<BisJsonUploadGwFacade> uploadFacadeClass = BisJsonUploadGwFacade.class;
			bisJsonUploadFacade = (BisJsonUploadGwFacade) rpcService.getRpcProxy(uploadFacadeClass);
		} catch (Exception e) {
			BioLog.e(e.toString());
            return;
		}

		try {
            Class<BisUploadGwFacade> uploadFacadeClass = BisUploadGwFacade.class;
			bisUploadFacade = (BisUploadGwFacade)rpcService.getRpcProxy(uploadFacadeClass);
		} catch (Exception e){
			BioLog.e(e.toString());
			return;
		}

    }
}
