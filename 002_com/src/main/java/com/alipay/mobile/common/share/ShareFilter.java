package com.alipay.mobile.common.share;

/**
 * Gives the share dialog the filter of its share channels, read from the config under the given
 * key.
 */
public interface ShareFilter {

    String loadFilter(String configKey);
}
