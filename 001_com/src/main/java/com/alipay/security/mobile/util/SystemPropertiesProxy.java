/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class, exposing its string and boolean getters through one shared instance. getInstance builds
 * that instance lazily under a class lock, and the constructor resolves the class and both methods
 * via setClassLoader. If resolution fails, the fields stay null, and get and getBoolean return the
 * caller's default.
 */
package com.alipay.security.mobile.util;

import com.alipay.android.hackbyte.ClassVerifier;

import java.lang.reflect.Method;

public class SystemPropertiesProxy
{
  private static SystemPropertiesProxy SINGLETON = null;
  private Method getBoolean;
  private Method getString;
  private Class<?> SystemProperties;

  private SystemPropertiesProxy(ClassLoader classLoader)
  {
    try
    {
      setClassLoader(classLoader);
    }
    catch (Exception exception)
    {
      // getInstance assigns SINGLETON after this constructor returns, so clearing it here does not
      // stop the instance from being stored and reused with whatever fields were resolved.
      SINGLETON = null;
    }
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public static SystemPropertiesProxy getInstance()
  {
    SystemPropertiesProxy proxy;
    synchronized (SystemPropertiesProxy.class)
    {
      if (SINGLETON == null)
        SINGLETON = new SystemPropertiesProxy(null);
      proxy = SINGLETON;
    }
    return proxy;
  }

  public String get(String key, String defaultValue)
  {
    if ((this.SystemProperties == null) || (this.getString == null))
      return defaultValue;
    String value;
    try
    {
      Object[] args = new Object[2];
      args[0] = key;
      args[1] = defaultValue;
      // The target methods are static, so the class object passed as receiver is ignored. Failures
      // of the call other than IllegalArgumentException set value to null, which leads to the
      // default below.
      value = (String)this.getString.invoke(this.SystemProperties, args);
    }
    catch (IllegalArgumentException exception)
    {
      throw exception;
    }
    catch (Exception exception)
    {
      value = null;
    }
    // An empty string counts as absent, so a property set to "" returns defaultValue.
    if ((value != null) && (value.length() != 0))
      return value;
    return defaultValue;
  }

  public Boolean getBoolean(String key, boolean defaultValue)
  {
    if ((this.SystemProperties == null) || (this.getBoolean == null))
      return Boolean.valueOf(defaultValue);
    try
    {
      Object[] args = new Object[2];
      args[0] = key;
      args[1] = Boolean.valueOf(defaultValue);
      return (Boolean)this.getBoolean.invoke(this.SystemProperties, args);
    }
    catch (IllegalArgumentException exception)
    {
      throw exception;
    }
    catch (Exception exception)
    {
      return Boolean.valueOf(defaultValue);
    }
  }

  public void setClassLoader(ClassLoader classLoader)
  {
    // A null loader, which is what getInstance passes, means the loader that loaded this class.
    if (classLoader == null)
      classLoader = getClass().getClassLoader();
    try
    {
      this.SystemProperties = classLoader.loadClass("android.os.SystemProperties");
      this.getString = this.SystemProperties.getMethod("get", new Class[] { String.class, String.class });
      this.getBoolean = this.SystemProperties.getMethod("getBoolean", new Class[] { String.class, Boolean.TYPE });
      return;
    }
    catch (ClassNotFoundException classNotFoundException)
    {
      SINGLETON = null;
      return;
    }
    catch (NoSuchMethodException noSuchMethodException)
    {
      SINGLETON = null;
    }
  }
}
