package com.alipay.mobile.security.bio.module;

/**
 * The module a detector is created for, handed to the detector factory.
 */
public class MicroModule {
}
