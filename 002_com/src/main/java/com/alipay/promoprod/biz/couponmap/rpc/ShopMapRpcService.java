/*
 * Declares four remote calls on request and response message types: queryShops and search both map
 * a ShopMapQueryReqPB to a ShopMapRespPB, queryByShopId maps a ShopQueryReqPB to a
 * ShopQueryRespPB, and apply returns a CommonRespPB.
 */
package com.alipay.promoprod.biz.couponmap.rpc;

import com.alipay.promoprod.biz.couponmap.req.CouponApplyReqPB;
import com.alipay.promoprod.biz.couponmap.req.ShopMapQueryReqPB;
import com.alipay.promoprod.biz.couponmap.req.ShopQueryReqPB;
import com.alipay.promoprod.biz.couponmap.response.CommonRespPB;
import com.alipay.promoprod.biz.couponmap.response.ShopMapRespPB;
import com.alipay.promoprod.biz.couponmap.response.ShopQueryRespPB;

public interface ShopMapRpcService {


    public ShopMapRespPB queryShops(ShopMapQueryReqPB req);

    public ShopMapRespPB search(ShopMapQueryReqPB request);


    public ShopQueryRespPB queryByShopId(ShopQueryReqPB request);

    /**
     * 领取券码
     */
    public CommonRespPB apply(CouponApplyReqPB request);

}
