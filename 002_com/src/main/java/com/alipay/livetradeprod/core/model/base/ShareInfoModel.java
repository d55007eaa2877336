/*
 * Serializable pair of public string fields, shareWay and shareUrl, with no behavior of its own.
 */
package com.alipay.livetradeprod.core.model.base;

import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;

public class ShareInfoModel extends ToString implements Serializable {
    public String shareWay;
    public String shareUrl;
}
