/*
 * Keeps the set of exchanged package ids in memory. The set is loaded once from the
 * "exchange_list" storage entry as JSON, and every add rewrites the whole entry.
 */
package com.alipay.mobile.emotion.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashSet;
import java.util.Set;

public class ExchangeHelper
{
  private static ExchangeHelper instence;
  private Set<String> packageIds;

  private ExchangeHelper()
  {
	init();
  }

  public static void destroy()
  {
    instence = null;
  }

  public static final ExchangeHelper getInstence()
  {
    // After destroy, the next call builds a new instance, which reads the stored list again.
    if (instence == null){
      instence = new ExchangeHelper();
    }
    return instence;
  }
  
  private void init()
  {
    try
    {
    	if (this.packageIds != null)
    		return;
        String str = "exchange_list";
        // A null parse result or a thrown error leaves packageIds null. The finally block then
        // puts in an empty set, so add and isExchanged never see null.
        packageIds = (Set<String>)JSON.parseObject(StorageHelper.getString(str), HashSet.class);
    }
    catch (Throwable localThrowable)
    {
    	LoggerFactory.getTraceLogger().error(ExchangeHelper.class.getSimpleName(), localThrowable);
    }
    finally
    {
      if (packageIds == null)
    	  packageIds = new HashSet();
    }
  }

  
  public void add(String packageId)
  {
    packageIds.add(packageId);
    StorageHelper.setString("exchange_list", JSONObject.toJSONString(packageIds));
  }

  public boolean isExchanged(String packageId)
  {
	  return this.packageIds.contains(packageId);
  }
}
