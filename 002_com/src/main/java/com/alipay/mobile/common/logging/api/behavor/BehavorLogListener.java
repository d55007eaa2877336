package com.alipay.mobile.common.logging.api.behavor;

/**
 * Told of each click and page opening the behaviour logger writes.
 */
public interface BehavorLogListener {

    void onAutoClick(Behavor behavor);

    void onAutoOpenPage(Behavor behavor);
}
