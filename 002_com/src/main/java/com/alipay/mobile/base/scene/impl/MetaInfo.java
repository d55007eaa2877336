package com.alipay.mobile.base.scene.impl;

import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's UserSceneService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(UserSceneService.class, UserSceneServiceImpl.class);
    }
}
