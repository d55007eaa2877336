/*
 * Keeps a reverse-geocoding answer as public fields so it can be serialized, cached and cloned
 * apart from the map library's ReGeocodeResult. The constructor copies a result in, and
 * initReGeoResultFromReGeocodeModel builds a fresh result back out. Both directions, and clone(),
 * go through the same static copy helpers, so point, street number and the three lists are never
 * handed over by reference. Strings and flags are copied directly.
 */
package com.alipay.mobilelbs.biz.model;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.geocode.Crossroad;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobile.map.model.geocode.RegeocodeRoad;
import com.alipay.mobile.map.model.geocode.StreetNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Title ReGeocodeModel.java
 * @Description 逆地址
 * 
 */
public class ReGeocodeModel implements Serializable, Cloneable {

    private static final long  serialVersionUID = 5794635953658207215L;
    private static final String TAG              = "ReGeocodeModel";

    /**
     * 扩位地址编码
     */
    public String              mAdCode;
    /**
     * 城市编码
     */
    public String              mCityCode;
    /**
     * 国家
     */
    public String              mCountry;
    /**
     * 省或直辖市
     */
    public String              mProvince;
    /**
     * 详细地址
     */
    public String              mFormatAddress;
    /**
     * 城市
     */
    public String              mCityName;
    /**
     * 城市的简短名称
     */
    public String              mCitySimpleName;
    /**
     * 乡镇或街道
     */
    public String              mTownName;
    /**
     * 街道（乡镇）
     */
    public String              mNeighborhood;
    /**
     * 建筑物名称（兴趣点）
     */
    public String              mBuildingName;
    /**
     * 区或县
     */
    public String              mDistrictName;
    /**
     * 行政区划代码
     */
    public String              mCityAdCode;
    /**
     * 区划代码
     */
    public String              mDistrictAdCode;
    /**
     * 国家的代码
     */
    public String              mCountryAdCode;
    /**
     * 门牌号
     */
    public StreetNumber        mStreetNumber;
    /**
     * 经纬度
     */
    public LatLonPoint         mPoint;
    /**
     * 逆地址相关的道路
     */
    public List                mRoadList;
    /**
     * 路口信息
     */
    public List                mCrossroadList;
    /**
     * POI
     */
    public List                mPoiItemList;
    /**
     * 是否在中国
     */
    public boolean             isChina;
    /**
     * 是否在中国大陆
     */
    public boolean             isChineseMainLand;
    /**
     * 是否是直辖市
     */
    public boolean             isMunicipality;

    /**
     * 逆地址请求时间
     */
    public long                mReGeoCodeTime;

    public ReGeocodeModel() {

    }

    /**
     * A null result leaves every field null, false or 0, including the request time. When a result
     * is given, the request time is stamped with the current clock rather than taken from the
     * result.
     */
    public ReGeocodeModel(ReGeocodeResult reGeocodeResult) {
        if (reGeocodeResult != null) {
            mPoint = copyLatLonPoint(reGeocodeResult.getLatlonPoint());
            mAdCode = reGeocodeResult.getAdcode();
            mCountry = reGeocodeResult.getCountry();
            mCountryAdCode = reGeocodeResult.getCountryCode();
            mProvince = reGeocodeResult.getProvince();
            mCityName = reGeocodeResult.getCity();
            mCitySimpleName = reGeocodeResult.getCitySimpleName();
            mCityCode = reGeocodeResult.getCityCode();
            mCityAdCode = reGeocodeResult.getCityAdcode();
            mDistrictName = reGeocodeResult.getDistrict();
            mDistrictAdCode = reGeocodeResult.getDistrictAdcode();
            mTownName = reGeocodeResult.getTownship();
            mNeighborhood = reGeocodeResult.getNeighborhood();
            mFormatAddress = reGeocodeResult.getFormatAddress();
            mBuildingName = reGeocodeResult.getBuilding();
            mStreetNumber = copyStreetNumber(reGeocodeResult.getStreetNumber());
            mRoadList = copyRoadList(reGeocodeResult.getRoads());
            mCrossroadList = copyCrossroadList(reGeocodeResult.getCrossroads());
            mPoiItemList = copyPoiItemList(reGeocodeResult.getPois());
            isChina = reGeocodeResult.isChina();
            isChineseMainLand = reGeocodeResult.isChineseMainLand();
            isMunicipality = reGeocodeResult.isMunicipality();
            // TODO 需要保证系统时间是可信的
            mReGeoCodeTime = System.currentTimeMillis();
        }
    }

    /**
     * The request time is not carried into the result, so a model that was converted out and back
     * in gets a new timestamp from the constructor.
     */
    public ReGeocodeResult initReGeoResultFromReGeocodeModel() {
        ReGeocodeResult reGeocodeResult = new ReGeocodeResult();
        reGeocodeResult.setLatlonPoint(copyLatLonPoint(mPoint));
        reGeocodeResult.setAdcode(mAdCode);
        reGeocodeResult.setCountry(mCountry);
        reGeocodeResult.setCountryCode(mCountryAdCode);
        reGeocodeResult.setProvince(mProvince);
        reGeocodeResult.setCity(mCityName);
        reGeocodeResult.setCitySimpleName(mCitySimpleName);
        reGeocodeResult.setCityCode(mCityCode);
        reGeocodeResult.setCityAdcode(mCityAdCode);
        reGeocodeResult.setDistrict(mDistrictName);
        reGeocodeResult.setDistrictAdcode(mDistrictAdCode);
        reGeocodeResult.setTownship(mTownName);
        reGeocodeResult.setNeighborhood(mNeighborhood);
        reGeocodeResult.setFormatAddress(mFormatAddress);
        reGeocodeResult.setBuilding(mBuildingName);
        reGeocodeResult.setStreetNumber(copyStreetNumber(mStreetNumber));
        reGeocodeResult.setRoads(copyRoadList(mRoadList));
        reGeocodeResult.setCrossroads(copyCrossroadList(mCrossroadList));
        reGeocodeResult.setPois(copyPoiItemList(mPoiItemList));
        reGeocodeResult.setChina(isChina);
        reGeocodeResult.setChineseMainLand(isChineseMainLand);
        reGeocodeResult.setMunicipality(isMunicipality);
        return reGeocodeResult;
    }

    /**
     * Builds a new LatLonPoint from the latitude and longitude, so the copy never shares the point
     * object; null stays null.
     */
    private static LatLonPoint copyLatLonPoint(LatLonPoint latLonPoint) {
        return (latLonPoint == null) ? null : new LatLonPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Relies on StreetNumber.clone() for the copy; null stays null.
     */
    private static StreetNumber copyStreetNumber(StreetNumber streetNumber) {
        return (streetNumber == null) ? null : streetNumber.clone();
    }

    /**
     * A null list stays null, but an empty list gives a new empty ArrayList. The raw list is
     * iterated as RegeocodeRoad, so any element of another type throws ClassCastException at that
     * point.
     */
    private static List copyRoadList(List roads) {
        if (roads == null) {
            return null;
        }
        List clone = new ArrayList<>();
        for (RegeocodeRoad regeocodeRoad : (List<RegeocodeRoad>) roads) {
            // Null entries, and entries whose clone() returns null, are dropped, so the copy can
            // be shorter than the source: for example three roads with one null give a list of
            // two.
            RegeocodeRoad road = (regeocodeRoad == null) ? null : regeocodeRoad.clone();
            if (road != null) {
                clone.add(road);
            }
        }
        return (ArrayList) clone;
    }

    /**
     * Same rules as copyRoadList, applied to Crossroad elements: null list stays null, null
     * entries and null clones are left out.
     */
    private static List copyCrossroadList(List crossroads) {
        if (crossroads == null) {
            return null;
        }
        List clone = new ArrayList<>();
        for (Crossroad crossroad : (List<Crossroad>) crossroads) {
            Crossroad value = (crossroad == null) ? null : crossroad.clone();
            if (value != null) {
                clone.add(value);
            }
        }
        return (ArrayList) clone;
    }

    /**
     * Same rules as copyRoadList, applied to PoiItem elements: null list stays null, null entries
     * and null clones are left out.
     */
    private static List copyPoiItemList(List poiItems) {
        if (poiItems == null) {
            return null;
        }
        List clone = new ArrayList<>();
        for (PoiItem poiItem : (List<PoiItem>) poiItems) {
            PoiItem item = (poiItem == null) ? null : poiItem.clone();
            if (item != null) {
                clone.add(item);
            }
        }
        return (ArrayList) clone;
    }

    @Override
    public ReGeocodeModel clone() {
        ReGeocodeModel clone = null;
        try {
            // super.clone() shares every reference, which is fine for the immutable strings, so
            // the lines below replace only the point, street number and list references with
            // copies.
            clone = (ReGeocodeModel) super.clone();
            clone.mPoint = copyLatLonPoint(mPoint);
            clone.mStreetNumber = copyStreetNumber(mStreetNumber);
            clone.mRoadList = copyRoadList(mRoadList);
            clone.mCrossroadList = copyCrossroadList(mCrossroadList);
            clone.mPoiItemList = copyPoiItemList(mPoiItemList);
        }
        catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "clone exceptin, msg=" + e);
        }
        return clone;
    }
}
