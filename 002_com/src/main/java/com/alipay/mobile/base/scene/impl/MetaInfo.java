package com.alipay.mobile.base.scene.impl;

import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's UserSceneService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(UserSceneService.class.getSimpleName());
        description.setClassName(UserSceneServiceImpl.class.getName());
        description.setInterfaceClass(UserSceneService.class.getName()).setLazy(true);
        addService(description);
    }
}
