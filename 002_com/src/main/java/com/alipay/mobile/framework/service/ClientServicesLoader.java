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
        addCommonService(TaskScheduleService.class.getName(), TaskScheduleServiceImpl.class.getName());
        addCommonService(RpcService.class.getName(), RpcServiceImpl.class.getName());
        addCommonService(GenericMemCacheService.class.getName(), GenericMemCacheServiceImpl.class.getName());
        addCommonService(DownloadService.class.getName(), DownloadServiceImpl.class.getName());
        addCommonService(HttpTransportSevice.class.getName(), HttpTransportSeviceImpl.class.getName());
        addCommonService(ConfigService.class.getName(), LocalConfigService.class.getName());
    }

    private void addCommonService(String interfaceName, String className) {
        ServiceDescription description = new ServiceDescription();
        description.setName(interfaceName.substring(interfaceName.lastIndexOf('.') + 1));
        description.setClassName(className);
        description.setInterfaceClass(interfaceName).setLazy(true);
        addService(description);
    }
}
