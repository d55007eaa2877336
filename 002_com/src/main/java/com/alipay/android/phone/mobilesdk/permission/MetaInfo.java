package com.alipay.android.phone.mobilesdk.permission;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideServiceImpl;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the permission guide service of the permission bundle to the framework: it is found by
 * its interface's class name and created on its first lookup. The bundle config names this
 * package.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(PermissionGuideService.class.getName());
        description.setClassName(PermissionGuideServiceImpl.class.getName());
        description.setInterfaceClass(PermissionGuideService.class.getName()).setLazy(true);
        addService(description);
    }
}
