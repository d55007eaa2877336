/*
 * Contract for registrable services: attach prepares the service, and getKeyClass names its
 * registry key.
 */
package com.alipay.android.cashier.h5container.framework.service;

public interface IH5Service {
    void attach();
    Class getKeyClass();
}
