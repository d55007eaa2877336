/*
 * Sends one reverse-geocode request through the framework's RpcService to GeocodeService and
 * converts the protobuf response into the map model's ReGeocodeResult. reGeocode checks the query
 * and builds a ReGeocodeRequestPB. A missing point, a failed call, a null or zero-status response,
 * or a missing regeocode body each becomes a GeocodeException. Only a usable response reaches
 * toReGeocodeResult, which uses toPoiItem for each POI.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.map.exception.GeocodeException;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobile.map.model.geocode.StreetNumber;
import com.alipay.mobilelbs.rpc.geo.GeocodeService;
import com.alipay.mobilelbs.rpc.geo.req.ReGeocodeRequestPB;
import com.alipay.mobilelbs.rpc.geo.resp.POIPB;
import com.alipay.mobilelbs.rpc.geo.resp.ReGeocodeResponsePB;

import java.util.ArrayList;
import java.util.List;

public final class ReGeocodeRpc {
    private ReGeocodeQuery query;

    public ReGeocodeRpc(ReGeocodeQuery query) {
        this.query = query;
    }

    /**
     * Copies only address and name; a failure is logged and the partly filled item is still
     * returned.
     */
    private static PoiItem toPoiItem(POIPB poipb) {
        PoiItem poiItem = new PoiItem();

        try {
            poiItem.setSnippet(poipb.address);
            poiItem.setTitle(poipb.name);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("LBSReGeocode",
                "convertToMyPoiItemFromRegeoRpc, error=" + e);
        }
        return poiItem;
    }

    /**
     * Called only after reGeocode has checked that resp.regeocode is non-null, which the log line
     * before the try relies on. Any exception while copying is logged and the partly filled result
     * is returned, so callers may see missing fields rather than an error.
     */
    private static ReGeocodeResult toReGeocodeResult(ReGeocodeResponsePB resp) {
        LoggerFactory.getTraceLogger().info("LBSReGeocode",
            "initReGeocodeResult,resp.regeocode " + resp.regeocode.toString());
        ReGeocodeResult rgResult = new ReGeocodeResult();
        try {
            rgResult.setCity(resp.regeocode.city);
            rgResult.setCityCode(resp.regeocode.cityCode);
            rgResult.setDistrict(resp.regeocode.district);
            rgResult.setFormatAddress(resp.regeocode.address);
            rgResult.setProvince(resp.regeocode.province);
            rgResult.setTownship(resp.regeocode.township);
            rgResult.setAdcode(resp.regeocode.adcode);
            rgResult.setChineseMainLand(resp.regeocode.chineseMainLand);
            rgResult.setCountryCode(resp.regeocode.countryCode);
            rgResult.setCountry(resp.regeocode.country);
            rgResult.setCitySimpleName(resp.regeocode.citySimpleName);

            StreetNumber streetNumber = new StreetNumber();
            streetNumber.setStreet(resp.regeocode.street);
            streetNumber.setNumber(resp.regeocode.number);
            rgResult.setStreetNumber(streetNumber);

            rgResult.setChina(resp.regeocode.china);
            rgResult.setMunicipality(resp.regeocode.isMunicipality);

            // A null POI list leaves the result's POIs unset; null entries are dropped, so the
            // list can be shorter than the response's.
            if (resp.pois != null) {
                List<PoiItem> poiItems = new ArrayList<PoiItem>();
                for (POIPB poip : (List<POIPB>) resp.pois) {
                    if (poip != null) {
                        poiItems.add(toPoiItem(poip));
                    }
                }
                rgResult.setPois(poiItems);
            }
            rgResult.setCityAdcode(resp.regeocode.cityAdcode);
            rgResult.setDistrictAdcode(resp.regeocode.districtAdcode);

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LBSReGeocode", "initReGeocodeResult,error=" + e);
        }

        return rgResult;
    }

    /**
     * Either returns a non-null result or throws; toReGeocodeResult always builds a new object.
     */
    public ReGeocodeResult reGeocode() throws GeocodeException {
        ReGeocodeResult reGeocodeResult = null;
        LoggerFactory.getTraceLogger().error("LBSReGeocode",
            "getReGeocodeByRpc, point=" + query.point);
        if (query.point == null) {
            throw new GeocodeException();
        }
        GeocodeService mReGeocoService = ((RpcService) LauncherApplicationAgent
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(RpcService.class.getName())).getRpcProxy(GeocodeService.class);
        // Writes the default of 4 back into the caller's query; with the floor applied below, a
        // level of 0 is sent as 6, while 8 is sent as 8.
        if (query.areaLevel == 0) {
            query.areaLevel = 4;
        }
        ReGeocodeRequestPB request = new ReGeocodeRequestPB();
        request.appKey = query.appKey;
        request.latitude = query.point.getLatitude();
        request.longitude = query.point.getLongitude();
        // The radius is truncated to whole units, e.g. 5000.7 becomes 5000.
        request.radius = (int) query.radius;
        // the requested area level is never below 6
        request.areaLevel = query.areaLevel < 6 ? 6 : query.areaLevel;

        ReGeocodeResponsePB reGeocodeResp = null;
        // Any failure from the proxy call, including runtime errors, is wrapped, so callers see
        // only GeocodeException.
        try {
            reGeocodeResp = mReGeocoService.reverse(request);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LBSReGeocode",
                "getReGeocodeByRpc, error=" + e);
            throw new GeocodeException(e);
        }

        // A status of 0 counts as failure, as does a null response.
        if (reGeocodeResp == null || reGeocodeResp.status.intValue() == 0) {
            LoggerFactory.getTraceLogger().info("LBSReGeocode",
                "getReGeocodeByRpc resp=null || resp.status=0");
            throw new GeocodeException("resp is null");
        } else {
            if (reGeocodeResp.regeocode == null) {
                LoggerFactory.getTraceLogger().info("LBSReGeocode",
                    "getReGeocodeByRpc resp.regeocode == null");
                throw new GeocodeException("resp.regeocode == null");
            } else {
                reGeocodeResult = toReGeocodeResult(reGeocodeResp);
            }
        }

        return reGeocodeResult;
    }
}
