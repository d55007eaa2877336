/*
 * Serializable holder for an image's URL, title and description as public string fields.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class ImgInfo extends ToString implements Serializable {
    public String imgDesc;
    public String imgTitle;
    public String imgUrl;
}
