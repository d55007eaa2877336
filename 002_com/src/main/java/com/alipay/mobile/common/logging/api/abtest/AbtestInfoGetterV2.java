package com.alipay.mobile.common.logging.api.abtest;

import java.util.Map;

/**
 * Gives the experiment information to attach to behaviour records of a spot (spm id).
 */
public interface AbtestInfoGetterV2 {

    Map<String, String> getExtInfoForSpmID(String spm);
}
