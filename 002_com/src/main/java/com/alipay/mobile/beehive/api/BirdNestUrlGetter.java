package com.alipay.mobile.beehive.api;

/**
 * Supplies the address that bird-nest (dynamic template) pages are loaded from.
 */
public interface BirdNestUrlGetter {
    String getUrl();
}
