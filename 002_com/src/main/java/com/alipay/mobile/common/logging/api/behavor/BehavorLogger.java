package com.alipay.mobile.common.logging.api.behavor;

/**
 * Writes user-behaviour records.
 */
public interface BehavorLogger {

    void click(Behavor behavor);

    void click(String seedID);

    void longClick(Behavor behavor);

    void openPage(Behavor behavor);

    void event(String behaviourType, Behavor behavor);

    void autoEvent(Behavor behavor);
}
