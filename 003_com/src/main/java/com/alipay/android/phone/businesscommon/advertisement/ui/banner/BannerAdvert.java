package com.alipay.android.phone.businesscommon.advertisement.ui.banner;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

/**
 * One page of a rotation banner, built from an ad object: its id, where a click leads, the image
 * to show and its place in the list (from 0).
 */
public class BannerAdvert {
    public String objectId;
    public String actionUrl;
    public String hrefUrl;
    public int index;
    public SpaceObjectInfo spaceObjectInfo;
}
