package com.alipay.mobile.framework.service;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.stub.LocalConfigService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.common.HttpTransportSevice;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.impl.DownloadServiceImpl;
import com.alipay.mobile.framework.service.common.impl.GenericMemCacheServiceImpl;
import com.alipay.mobile.framework.service.common.impl.HttpTransportSeviceImpl;
import com.alipay.mobile.framework.service.common.impl.RpcServiceImpl;
import com.alipay.mobile.framework.service.common.impl.TaskScheduleServiceImpl;

/**
 * The framework's own common services, which the manifest names under agent.commonservice.load:
 * each is found by its interface's class name and created on its first lookup. The config service
 * is among them, so that it is there before any bundle's MetaInfo starts a service that reads it.
 */
public class ClientServicesLoader extends BaseMetaInfo {

    public ClientServicesLoader() {
        addLazyService(TaskScheduleService.class, TaskScheduleServiceImpl.class);
        addLazyService(RpcService.class, RpcServiceImpl.class);
        addLazyService(GenericMemCacheService.class, GenericMemCacheServiceImpl.class);
        addLazyService(DownloadService.class, DownloadServiceImpl.class);
        addLazyService(HttpTransportSevice.class, HttpTransportSeviceImpl.class);
        addLazyService(ConfigService.class, LocalConfigService.class);
    }
}
