package com.alipay.mobile.framework.service;

/**
 * A framework service of the common layer; found through findServiceByInterface.
 */
public abstract class CommonService extends MicroService {
}
