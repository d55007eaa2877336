package com.alipay.mobile.cube;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares no members; everything comes from BaseMetaInfo.
 */
public class MetaInfo extends BaseMetaInfo {
}
