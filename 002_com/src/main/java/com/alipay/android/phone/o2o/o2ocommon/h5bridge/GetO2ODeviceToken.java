/*
 * Answers the page's device-token request. After checking appName and appKey, it asks the
 * device-token client for a token. In the asynchronous result it joins the token, user id and
 * local IPv4 address, encrypts that text with an RSA public key chosen by the current environment,
 * and sends the ciphertext or an error code back through the bridge. Apart from the immediate
 * parameter error, the reply is sent from the listener after handleEvent has returned.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient.InitResultListener;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.nebula.util.H5RsaUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class GetO2ODeviceToken implements O2OJSPlugin {

    @Override
    public void register(H5EventFilter h5eventfilter) {
        h5eventfilter.addAction("getO2ODeviceToken");
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        final String METHOD = "GetO2ODeviceToken";
        boolean success = true;
        JSONObject request = event.getParam();
        O2OLog.getInstance().debug(METHOD, "get Request:" + request);
        String appName = H5Utils.getString(request, "appName");
        String appKey = H5Utils.getString(request, "appKey");
        // An empty or missing appName or appKey gets error 101 at once, and no token request is
        // made.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appKey)) {
            JSONObject errorResult = new JSONObject();
            errorResult.put("error", 101);
            errorResult.put("errorMessage", "参数无效");
            context.sendBridgeResult(errorResult);
            return success;
        }
        DeviceTokenClient.getInstance(event.getActivity()).initToken(appName, appKey, new InitResultListener() {
            @Override
            public void onResult(String token, int errorCode) {
                O2OLog.getInstance().debug(METHOD, "token is " + (TextUtils.isEmpty(token) ? "empty" : "present") + ", errorCode is " + errorCode);
                final JSONObject result = new JSONObject();
                // Code 0 with a non-empty token leads to encryption; 4 maps to 102; 1 to 3 map to
                // 101. Code 0 with an empty token, or any other code, still sends an empty object.
                if (errorCode == 0 && !TextUtils.isEmpty(token)) {
                    // This Context shadows the outer bridge context only inside this block; the
                    // send at the end of onResult still uses the H5BridgeContext.
                    Context context = event.getActivity();
                    AuthService authService = (AuthService) AlipayUtils.getExtServiceByInterface(AuthService.class);
                    // Stays null when the auth service or its user info is missing; String.format
                    // then writes the text "null" in its place.
                    String userId = null;
                    if (authService != null && authService.getUserInfo() != null){
                        userId = authService.getUserInfo().getUserId();
                    }
                    String localIpAddress = getLocalIpAddress();
                    String content = String.format("%s#%s#%s", token, userId, localIpAddress);
                    //获取当前环境
                    String environment = CommonUtils.getCurrentEnv(context);
                    O2OLog.getInstance().debug(METHOD, "current env is " + environment);
                    // online and pre share one key; any other environment leaves this initial
                    // value.
                    String publicKey = "";
                    //使用公钥进行加密
                    if("dev".equals(environment)){
                        //和研发环境配对的公钥
                        publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAugmIfpXcwmvRQcUYJg5YihwFN+zP7sX2zhFKy94c0kPv8sovOmp4T3Tjeemjj0hSkaYaIH6yQZhNLgfzbqu52tKg35ozvWARF5Em7tTndhuxrYWk40dKjfpWRbe5TYB282rBSSHa8flfZteSehpGhoIWYzXf7DIn8xfVz7MDokJfom7VBeY9NdFaYFfrQ4Fdf8W9Mu0Jp840Yhnkwbf9auoat/BgfG0c4Bze+tFbmA1KIjBDccd9cyaQZzlEgU48A9uCl7ZUjj5fYwfFy5VnxBzPAPjh4R7V0O3xG2H8xNE3wiolxLzMOzdbuMvFDALobRolIUNKQUWkg7UvwkvFwQIDAQAB";
                    }else if("test".equals(environment)){
                        //和测试环境配对的公钥
                        publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoCw0fVb91gukLlgX7fhGEKDtGxyv8nEAVKQjTq1Ox60C5K6VrE+CAuzKy2S/shKnHVtn146dE2qb/yG3+vYRV61T45pw3ZWkWiHvzwVQ8TFJavUZh3Uu4ba7QbnJu4eCnHnJYb9SATTMFhSAs258b0hAAC0RlRGlQBSv4s2TkN+mIPobIoe9lBBfwta0QExBCVsy7du3R9YGLmW0xaQ+hOJiW2gGbDCvfQw+KDLuZP2zqUzHXkIUHRAPBdUo3P1bp53PnfELtIDk6MlDgl3juAKTwRrPBj449mybKYlA2SRSTkFptjv2l2DJUC8zdLIBjhp6H6liNEVpuSbckOwQmwIDAQAB";
                    }else if("online".equals(environment) || "pre".equals(environment)){
                        //和线上环境配对的公钥
                        publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgMCCfcWDQqWy50wHGn//ZsktGLP6O22Kw0EJkq+QmdTHfRyz5nwtimUMfQToWqbulLPGQheNQqEXIXKeowNF8J7m3Jv7y/16GHuNLW+L8E+dgNszoOxLlNKgSztE+wQSXn7R1xhBcgVfab8vuL4mUPBY/+9DPgLUpTsYoL6Xqq2ZRiRKCnayEUbCAoM7OnMvvlBRjfctuzxNPuxnxk65GarL/IJ7V6YM/yXbaEZFuQnYUHlJveaSzdd5kuNlSRldW4L/MH7bE1ujJ/WYoi8jFmj6GEpcBycYgYeHy/eegli40M+wNyEkv9Q2JOJDkxub8b+qy8X2sgNBjClGTyr6RQIDAQAB";
                    }

                    // An empty encryption result is reported as error 103 instead of a token.
                    String appToken = H5RsaUtil.encrypt(content, publicKey);
                    if(TextUtils.isEmpty(appToken)){
                        result.put("error", 103);
                        result.put("errorMessage", "业务调用失败");
                    }else{
                        result.put("appToken", appToken);
                    }
                } else if (errorCode == 4) {
                    result.put("error", 102);
                    result.put("errorMessage", "网络连接失败");
                } else if (errorCode == 1 ||
                        2 == errorCode ||
                        3 == errorCode) {
                    result.put("error", 101);
                    result.put("errorMessage", "参数无效");
                }
                context.sendBridgeResult(result);
            }
        });
        return success;
    }

	/**
	 * Walks the network interfaces in the order the platform lists them and returns the first
	 * address that is IPv4 and not loopback. On a device with several interfaces, that order
	 * decides the result.
	 */
	static String getLocalIpAddress() {
    	try {
    		Enumeration<NetworkInterface> en = NetworkInterface
    				.getNetworkInterfaces();
    		while (en.hasMoreElements()) {
    			NetworkInterface nif = en.nextElement();
    			Enumeration<InetAddress> inet = nif.getInetAddresses();
    			while (inet.hasMoreElements()) {
    				InetAddress ip = inet.nextElement();
    				if (!ip.isLoopbackAddress()
    						&& ip instanceof Inet4Address) {
    					return ip.getHostAddress().toString();
    				}
    			}
    		}
    	} catch (Exception ex) {
    		O2OLog.getInstance().error("GetO2ODeviceToken", ex.toString());
    	}
    	// Reached when no such address exists or the lookup throws; the exception is logged, and
    	// the empty string still lets the caller build its content string.
    	return "";
    }

    @Override
    public boolean supportAction(final String action) {
        return "getO2ODeviceToken".equals(action);
    }

    /**
     * Holds no state, so there is nothing to release.
     */
    @Override
    public void onRelease() {

    }

}
