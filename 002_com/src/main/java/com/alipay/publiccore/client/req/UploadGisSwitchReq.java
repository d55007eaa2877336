package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * Turns the upload of the user's location to one public account on or off.
 */
public class UploadGisSwitchReq extends ToString implements Serializable {
    public String userId;
    public String publicId;
    public String uploadGisSwitch;
}
