/*
 * Base for one RPC call, where a subclass supplies the service interface, the request object and
 * requestData, which calls the proxy. execute looks up RpcService, builds a proxy for mClazz, sets
 * retry and any extra headers on that proxy's invoke context, then runs requestData and keeps its
 * result in mResponse. getResultCode and getResultDesc read public fields of the stored response
 * by reflection. They return the empty string before execute has run and after resetResponse.
 * Headers added through addRpcHeader or putBundleInfoHeader reach only calls made after they were
 * added.
 */
package com.alipay.android.phone.o2o.o2ocommon.rpc;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.ReflectUtils;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRpcModel<Service, ResultType, RequestType> implements RpcRunnable<ResultType> {
	
	protected RequestType mRequest;

	/**
	 * Created on first use by addRpcHeader. While it is null or empty, execute sets no headers.
	 */
	protected Map<String, String> mRpcHeaders = null;

	private ResultType mResponse;

	protected Class<Service> mClazz;
	
	private static final String BUNDLE_INFO_HEADER_KEY = "bundle_info";

	public BaseRpcModel(Class<Service> clazz, RequestType request) {
		mClazz = clazz;
		mRequest = request;
	}
	

	/**
	 * Calls the remote method on the proxy, normally with mRequest, and whatever it returns
	 * becomes mResponse.
	 */
	protected abstract ResultType requestData(Service proxy);
	
	@Override
	public ResultType execute(Object... args) {
		RpcService rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
		Service proxy = rpcService.getRpcProxy(mClazz);
		RpcInvokeContext invokeContext = rpcService.getRpcInvokeContext(proxy);
		// allowRetry returns true unless a subclass overrides it to turn retries off for this
		// call.
		invokeContext.setAllowRetry(allowRetry());
		
		if(mRpcHeaders != null && mRpcHeaders.size() > 0) {
			invokeContext.setRequestHeaders(mRpcHeaders);
			if(CommonUtils.isDebug) {
				LogCatLog.i("BaseRpcModel", "rpc header " + mRpcHeaders.toString());
			}
		}
		
		mResponse = requestData(proxy);
		return mResponse;
	}

	public boolean allowRetry() {
		return true;
	}
	
	public RequestType getRequest() {
		return mRequest;
	}

	public ResultType getResponse() {
		return mResponse;
	}
	
	public void resetResponse() {
		mResponse = null;
	}


	public String getResultCode() {
		if (mResponse == null) {
			return "";
		}
		try {
			Field field = getFieldByReflect("resultCode");
			if(field != null) {
				field.setAccessible(true);
				Object obj = field.get(mResponse);
				// String.valueOf turns a field that exists but holds null into the text "null",
				// while a missing field gives the empty string.
				return String.valueOf(obj);
			}
		} catch (Exception e) {
			LogCatLog.d("o2o-BaseRpcModel", "get field exception"+mResponse.getClass()+"->resultCode: " + e.getMessage());
		} catch (Throwable e) {
		}
		return "";
	}
	
	public String getResultDesc() {
		if (mResponse == null) {
			return "";
		}
		try {
			// Tries resultDesc, then desc, then resultMsg. The first field the response declares
			// publicly wins even if it holds null. A value that is not a String makes the cast
			// throw, which is logged and gives the empty string.
			Field field = getFieldByReflect("resultDesc");
			if(field != null) {
				field.setAccessible(true);
				return (String) field.get(mResponse);
			}
			field = getFieldByReflect("desc");
			if(field != null) {
				field.setAccessible(true);
				return (String) field.get(mResponse);
			}
			field = getFieldByReflect("resultMsg");
			if(field != null) {
				field.setAccessible(true);
				return (String) field.get(mResponse);
			}
		} catch (Exception e) {
			LogCatLog.w("RpcRunner", e);
		} catch (Throwable e) {
		}
		return "";
	}
	
	public RpcRunConfig getRpcRunConfig() {
		// By default no loading indicator is shown, no flow tip appears on an empty result and
		// nothing is cached. Subclasses override this method to change that.
		RpcRunConfig rc = new RpcRunConfig();
		rc.loadingMode = LoadingMode.UNAWARE;
		rc.showFlowTipOnEmpty = false;
		rc.cacheMode = CacheMode.NONE;
		return rc;
	}
   
   private Field getFieldByReflect(String fieldName){
	   Field field = null;
	   try {
		   // getField finds only public fields, inherited ones included. A missing field is logged
		   // and null is returned.
		   field = mResponse.getClass().getField(fieldName);
	   } catch (Exception e) {
		   LogCatLog.d("o2o-BaseRpcModel", "get field exception"+mResponse.getClass()+"->" + fieldName);
	   } catch(Throwable t){
	   }
	   return field;
   }
   
   public void addRpcHeader(String key, String value) {
	   // A pair is dropped when StringUtils.isEmpty reports the key or the value empty. A repeated
	   // key replaces its earlier value.
	   if(StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
		   return;
	   }
	   if(mRpcHeaders == null) {
		   mRpcHeaders = new HashMap<String, String>();
	   }
	   mRpcHeaders.put(key, value);
   }
   
  public void putBundleInfoHeader(String appId,String appVersion){
	   // For appId "A" and appVersion "1.0.0", the header bundle_info is set to "A#1.0.0".
	   String bundleInfo = appId+"#"+appVersion;
	   addRpcHeader(BUNDLE_INFO_HEADER_KEY, bundleInfo);
  }

    /**
     * 将DtLogMonitor数据设置到对应的Request参数里面，设置为String类型
     */
    void setDtLogMonitorByReflect(String dtLogMonitorString) {
        LoggerFactory.getTraceLogger().debug("AlipayUtils", "setDtLogMonitorByReflect dtLogMonitor:" + dtLogMonitorString);
        ReflectUtils.setFieldValue(this.mRequest, "dtLogMonitor", dtLogMonitorString);
    }
}
