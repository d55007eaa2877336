package com.alipay.mobilelbs.rpc.geo;

import com.alipay.mobilelbs.rpc.geo.req.GeocodeRequestPB;
import com.alipay.mobilelbs.rpc.geo.req.ReGeocodeRequestPB;
import com.alipay.mobilelbs.rpc.geo.resp.GeocodeResponsePB;
import com.alipay.mobilelbs.rpc.geo.resp.ReGeocodeResponsePB;

/**
 * 地图
 */
public interface GeocodeService {

    /**
     * 地址解析
     * @param requestPB
     * @return
     */
    public GeocodeResponsePB geocode(GeocodeRequestPB requestPB);

    /**
     * 地址逆解析
     * @param requestPB
     * @return ReGeocodeResponsePB
     */
    public ReGeocodeResponsePB regeocode(ReGeocodeRequestPB requestPB);

    /**
     * 地址逆解析
     * @param requestPB
     * @return ReGeocodeResponsePB
     */
    public ReGeocodeResponsePB regeocodeAll(ReGeocodeRequestPB requestPB);

    /**
     * 城市级别逆解析
     * @param requestPB
     * @return ReGeocodeResponsePB
     */
    public ReGeocodeResponsePB regeocodeToCity(ReGeocodeRequestPB requestPB);

    /**
     * @param requestPB
     * @return ReGeocodeResponsePB
     */
    public ReGeocodeResponsePB reverse(ReGeocodeRequestPB requestPB);


}
