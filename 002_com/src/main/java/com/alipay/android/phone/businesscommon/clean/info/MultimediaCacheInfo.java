/*
 * Serializable record naming the business id of one cached media entry.
 */
package com.alipay.android.phone.businesscommon.clean.info;

import java.io.Serializable;

/**
 * 多媒体文件缓存信息
 *
 */
public class MultimediaCacheInfo implements Serializable {

    public String businessId;
}
