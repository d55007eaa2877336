/*
 * Abstract service that holds the md5 and last service-id list read and written by
 * H5LastFinServicePlugin, and updates a market id list.
 */
package com.alipay.android.fortune.service.fin;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

public abstract class LastFinancialService extends ExternalService {

    public abstract String getMd5();

    public abstract List getLastServiceIds();

    public abstract boolean setServiceIds(String md5, String serviceIds);

    public abstract void updateMarketIDList(String marketIds);
}
