/*
 * Declares an init that reports success and a cleanup.
 */
package com.alipay.security.mobile.module.bracelet.lib.service;

public interface IService {
    boolean init();
    void cleanup();
}
