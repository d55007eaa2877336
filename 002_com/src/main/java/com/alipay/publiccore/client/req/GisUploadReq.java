package com.alipay.publiccore.client.req;

import com.alipay.mobilelbs.common.service.facade.vo.Location;

import java.io.Serializable;

/**
 * The user's location, sent to a public account that asked for it.
 */
public class GisUploadReq implements Serializable {

    public String userId;
    public String publicId;
    public double longitude;
    public double latitude;
    public double accuracy;
    public Location location;
}
