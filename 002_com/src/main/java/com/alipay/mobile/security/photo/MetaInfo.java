package com.alipay.mobile.security.photo;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's SelectAndEditPhotoService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(SelectAndEditPhotoService.class, SelectAndEditPhotoServiceImpl.class);
    }
}
