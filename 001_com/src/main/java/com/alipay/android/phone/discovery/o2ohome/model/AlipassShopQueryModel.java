/*
 * Wraps one PassManagerV95 RPC: the request given to the constructor is held in the inherited
 * mRequest, setRequestParameter fills in its location and pass ids, and requestData sends it
 * through queryShopInfo.
 */
package com.alipay.android.phone.discovery.o2ohome.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBShopInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBShopReq;

import java.util.List;

public class AlipassShopQueryModel extends BaseRpcModel<PassManagerV95, KBShopInfoResult,KBShopReq> {

    public AlipassShopQueryModel(KBShopReq request) {
        super(PassManagerV95.class, request);
    }

    @Override
    protected KBShopInfoResult requestData(PassManagerV95 rpcService){
        // Without a request the RPC is skipped and null is returned as the result.
        if (mRequest != null){
            return rpcService.queryShopInfo(mRequest);
        } else {
            return null;
        }
    }

    /**
     * Writes straight into the held request, so it must be called before the request is sent; the
     * list is stored as passId by reference.
     */
    public void setRequestParameter(String longitude, String latitude, List<String> shopList){
        mRequest.longitude = longitude;
        mRequest.latitude = latitude;
        mRequest.passId = shopList;
    }
}
