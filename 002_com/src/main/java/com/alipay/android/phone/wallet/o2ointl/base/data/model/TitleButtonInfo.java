/*
 * Describes a title-bar button by its type, images or background resource ids, jump link, spmId
 * and click listener. One constructor takes resource ids and another takes a type.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import android.view.View;

public class TitleButtonInfo {
    public static final String BUTTON_TYPE_PROMOTIONS = "promotions";
    public static final String BUTTON_TYPE_SHARE = "share";

    public String type;
    public int androidButtonBkgResourceId;
    public int androidButtonBkgReversedResourceId;
    public String jumpUrl;
    public String spmId;
    public String normalImg;
    public String translucentImg;
    public View.OnClickListener onClickListener;

    public TitleButtonInfo() {
    }

    /**
     * Uses the same resource for both states, so TitleButtonInfo(R) sets both ids to R.
     */
    public TitleButtonInfo(int androidButtonBkgResourceId) {
        this(androidButtonBkgResourceId, androidButtonBkgResourceId);
    }

    public TitleButtonInfo(int androidButtonBkgResourceId, int androidButtonBkgReversedResourceId) {
        this.androidButtonBkgResourceId = androidButtonBkgResourceId;
        this.androidButtonBkgReversedResourceId = androidButtonBkgReversedResourceId;
    }

    /**
     * Leaves both resource ids at 0 and the images, link and listener null.
     */
    public TitleButtonInfo(String type, String spmId) {
        this.type = type;
        this.spmId = spmId;
    }
}
