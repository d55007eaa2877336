/*
 * Local store contract adding a source of fallback backup response data.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.cache;

import com.alipay.finaggexpbff.alert.ResponsePB;

/**
 * 首页数据本地缓存的读写
 * */
public interface IAlertLocalCache extends ICache{
    public ResponsePB getBackupsData();
}
