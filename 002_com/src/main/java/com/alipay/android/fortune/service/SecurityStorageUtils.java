/*
 * Lazy singleton around SecurityCacheService, which is looked up once from the application context
 * when the instance is first requested. get and set work on an owner and key with internal storage
 * turned on, and both catch and log exceptions. get falls back to a second lookup without that
 * config when the first returns null; remove passes only the key to the service.
 */
package com.alipay.android.fortune.service;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;

public class SecurityStorageUtils {

  private static SecurityStorageUtils instance;
  private SecurityCacheService securityCacheService;

  public static SecurityStorageUtils getInstance() {
    // Locking on the class keeps two threads from each building an instance; every call takes the
    // lock, even after creation.
    synchronized (SecurityStorageUtils.class) {
      if (instance == null) {
        instance = new SecurityStorageUtils();
      }
      return instance;
    }
  }

  private SecurityStorageUtils() {
    // If the lookup returns null this field stays null; get and set then catch the resulting
    // exception and log it.
    securityCacheService = (SecurityCacheService) AlipayApplication.getInstance()
        .getMicroApplicationContext()
        .findServiceByInterface(SecurityCacheService.class.getName());
  }

  public SecurityCacheService getSecurityCacheService() {
    return securityCacheService;
  }

  public Object get(String owner, String key, TypeReference typeReference) {
    Object o = null;
    try {
      SecurityCacheService.GetParams getParams = new SecurityCacheService.GetParams();
      getParams.key = key;
      getParams.owner = owner;
      getParams.typeRef = typeReference;
      SecurityCacheService.Config config = new SecurityCacheService.Config();
      config.useInternalStorage = true;
      o = securityCacheService.get(getParams, config);
      // Null from the internal-storage read triggers a second lookup by owner, key and type
      // without the config; a null there too is returned as is.
      if (o == null) {
        o = securityCacheService.get(owner, key, typeReference);
      }
    } catch (Exception e) {
      // A failed read returns null, the same as a missing key, so callers cannot tell the two
      // apart.
      o = null;
      ServiceLogger.error("SecurityStorageUtils", "error during get key:" + key + " , error:" + e);
    }
    return o;
  }


  public void set(String owner, String key, Object o) {
    try {
      SecurityCacheService.SetParams setParams = new SecurityCacheService.SetParams();
      setParams.key = key;
      setParams.owner = owner;
      setParams.value = o;
      SecurityCacheService.Config config = new SecurityCacheService.Config();
      config.useInternalStorage = true;
      // Failures are logged and swallowed; the caller is not told whether the value was stored.
      securityCacheService.set(setParams, config);
    } catch (Exception e) {
      ServiceLogger.error("SecurityStorageUtils", "error during set key:" + key + " , error:" + e);
    }
  }

  public void remove(String key) {
    securityCacheService.remove(key);
  }

}
