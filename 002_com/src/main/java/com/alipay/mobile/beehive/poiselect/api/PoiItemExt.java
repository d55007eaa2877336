package com.alipay.mobile.beehive.poiselect.api;

import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.map.model.geocode.PoiItem;

/**
 * A point of interest as the picker hands it out: the map's item plus where it stood in the list,
 * the search keyword, highlighted title and address, a thumbnail, and whether it lies abroad.
 */
public class PoiItemExt extends PoiItem {
    /** Map scheme that opens a point: latitude, longitude, title and address. */
    private static final String MAP_SCHEME = "alipays://platformapi/startapp?appId=20000238&target=map&lat=%s&lon=%s&shopTitle=%s&shopAddress=%s";

    private int poiPage;
    private int poiRank;
    private String keyword;
    private transient CharSequence titleSpan;
    private transient CharSequence snippetSpan;
    private transient Bitmap resizeBmp;
    private boolean locateOverseas;
    private String state;

    public PoiItemExt() {
    }

    public PoiItemExt(PoiItem item) {
        this(item, false);
    }

    public PoiItemExt(PoiItem item, boolean locateOverseas) {
        this.locateOverseas = locateOverseas;
        if (item == null) {
            return;
        }
        setPoiId(item.getPoiId());
        setTitle(item.getTitle());
        setSnippet(item.getSnippet());
        setLatLonPoint(item.getLatLonPoint());
        setProvinceName(item.getProvinceName());
        setCityName(item.getCityName());
        setCityCode(item.getCityCode());
        setAdCode(item.getAdCode());
        setAdName(item.getAdName());
        setTypeDes(item.getTypeDes());
        setTel(item.getTel());
        setDirection(item.getDirection());
        setDistance(item.getDistance());
        setShopID(item.getShopID());
        setPostcode(item.getPostcode());
        setCountry(item.getCountry());
        setWebsite(item.getWebsite());
        setUrl(item.getUrl());
        setDtLogMonitor(item.getDtLogMonitor());
        if (item instanceof PoiItemExt) {
            this.state = ((PoiItemExt) item).state;
        }
    }

    public int getPoiPage() {
        return poiPage;
    }

    public void setPoiPage(int poiPage) {
        this.poiPage = poiPage;
    }

    public int getPoiRank() {
        return poiRank;
    }

    public void setPoiRank(int poiRank) {
        this.poiRank = poiRank;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CharSequence getTitleSpan() {
        return titleSpan;
    }

    public void setTitleSpan(CharSequence titleSpan) {
        this.titleSpan = titleSpan;
    }

    public CharSequence getSnippetSpan() {
        return snippetSpan;
    }

    public void setSnippetSpan(CharSequence snippetSpan) {
        this.snippetSpan = snippetSpan;
    }

    public Bitmap getResizeBmp() {
        return resizeBmp;
    }

    public void setResizeBmp(Bitmap resizeBmp) {
        this.resizeBmp = resizeBmp;
    }

    public boolean isLocateOverseas() {
        return locateOverseas;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The map scheme that opens this point.
     */
    public String buildUrl() {
        String lat = getLatLonPoint() != null ? String.valueOf(getLatLonPoint().getLatitude()) : "";
        String lon = getLatLonPoint() != null ? String.valueOf(getLatLonPoint().getLongitude()) : "";
        return String.format(MAP_SCHEME, lat, lon, encode(getTitle()), encode(getSnippet()));
    }

    private static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    /**
     * The point as the JSON a page receives.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        json.put("poiId", getPoiId());
        json.put("title", getTitle());
        json.put("snippet", getSnippet());
        if (getLatLonPoint() != null) {
            json.put("latitude", getLatLonPoint().getLatitude());
            json.put("longitude", getLatLonPoint().getLongitude());
        }
        json.put("country", getCountry());
        json.put("state", state);
        json.put("provinceName", getProvinceName());
        json.put("cityName", getCityName());
        json.put("cityCode", getCityCode());
        json.put("adCode", getAdCode());
        json.put("adName", getAdName());
        json.put("shopID", getShopID());
        json.put("url", getUrl());
        return json;
    }
}
