/*
 * Serializable holder for one advertisement: a space code, an action URL, an ID, an image URL and
 * an image Bitmap. Each field has a plain getter and setter with no checks. The Bitmap is set
 * apart from the URL, and nothing here keeps the two in step.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class O2oAdvertisementData implements Serializable{

    private String  spaceCode;

    private String  actionUrl;

    private String  advertisementId;

    private String   hrefImgUrl;

    /**
     * Stored as given. The setter neither loads it from hrefImgUrl nor checks it against that URL.
     */
    private Bitmap hrefBitmap;


    public String getHrefImgUrl() {
        return hrefImgUrl;
    }

    public void setHrefImgUrl(String hrefImgUrl) {
        this.hrefImgUrl = hrefImgUrl;
    }

    public Bitmap getHrefBitmap() {
        return hrefBitmap;
    }

    public void setHrefBitmap(Bitmap hrefBitmap) {
        this.hrefBitmap = hrefBitmap;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }



}
