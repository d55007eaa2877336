/*
 * Creates, stores, reads and clears an SSO token kept in the SecurityGuard dynamic data store
 * under the keys ssoToken, loginId, userId and headImg. The boolean createSsoToken drives the main
 * flow. It reads any stored token with getAlipaySsoInfo and sends it through the RPC overload. On
 * success it writes the returned token, login id and the user's avatar back with
 * writeAlipaySsoToken. logout removes the same four keys, and the single shared instance holds the
 * Context used for every SecurityGuardManager lookup.
 */
package com.alipay.mobilesecurity.taobao.sso;

import android.content.Context;
import android.text.TextUtils;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.TimeConsumingLogAgent;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.CreateTaobaoSsoTokenFacade;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.CreateSsoTokenRequest;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.CreateSsoTokenResult;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

/**
 * Manager of sso token, used to create, read or remove alipay sso token in securityguard
 *
 */
public final class SSOManager {
    private static SSOManager instance;
    private final Context context;

    private SSOManager(Context context){
        this.context = context;
    }

    /**
     * The first caller's Context stays in the singleton, and Contexts passed on later calls are
     * ignored. Creation is synchronized on the class so that concurrent first calls build only one
     * instance.
     */
    public static SSOManager getInstance(Context context){
        synchronized (SSOManager.class){
            if(instance == null){
                instance = new SSOManager(context);
            }
        }
        return instance;
    }

    /**
     * RPC call createSsoToken
     * 
     * @param userId
     * @param deviceId
     * @param productId
     * @param productVersion
     * @param alipaySsoInfo
     * @param taoBaoSsoInfo
     */
    public final CreateSsoTokenResult createSsoToken(String userId, String deviceId, String productId, String productVersion, SSOInfo alipaySsoInfo, SSOInfo taoBaoSsoInfo)
    {
        // The proxy is fetched from the framework's RpcService on every call rather than cached
        // here.
        CreateTaobaoSsoTokenFacade rpcProxy = ((RpcService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().findServiceByInterface(
                RpcService.class.getName())).getRpcProxy(CreateTaobaoSsoTokenFacade.class);
        // Times the RPC: logStart here, then logEnd and commit on each path below, with param3
        // marking a null result.
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent("event","YWUC-JTTYZH-C27sso","createSsoToken");
        logAgent.logStart().logFacade("alipay.client.createSSoToken");

        CreateSsoTokenResult result = null;

        try
        {
            CreateSsoTokenRequest request = new CreateSsoTokenRequest();
            request.userId = userId;
            request.deviceId = deviceId;
            request.productId = productId;
            request.productVersion = productVersion;
            request.imei = DeviceInfo.getInstance().getIMEI();
            request.imsi = DeviceInfo.getInstance().getIMSI();
            request.systemType = "android";
            request.did = DeviceInfo.getInstance().getUtDid();
            request.apdid = AppInfo.getInstance().getApdid();
            // Only the ssoToken field of each SSOInfo is sent, and a null SSOInfo leaves that
            // request field unset, which is what the boolean overload does for the Taobao side.
            if(alipaySsoInfo != null){
                request.alipaySsoToken = alipaySsoInfo.ssoToken;
            }
            if(taoBaoSsoInfo != null){
                request.taobaoSsoToken = taoBaoSsoInfo.ssoToken;
            }
            result = rpcProxy.createSsoToken(request);
            if(result == null){
                logAgent.logEnd().addParam3("CreateSsoTokenResult=null").commit();
            }else{
                logAgent.logEnd().addParam3("").commit();
            }
        }
        catch (RpcException e)
        {
            // Only RpcException is caught and turned into a null result; any other exception from
            // the proxy or the DeviceInfo calls reaches the caller.
            AliUserLog.w("SSOManager.login", e);
            TimeConsumingLogAgent.logRpcException(logAgent, e);
            logAgent.logEnd().commit();
            result = null;
        }
        return result;
    }

    /**
     * 创建sso token，并写入securityguard
     * @param userId
     * @param deviceId
     * @param productId
     * @param productVersion
     * @return 创建sso token是否成功
     */
    public final boolean createSsoToken(String userId, String deviceId, String productId, String productVersion)
    {
        // Throwables inside the try are caught and logged. The result stays false when reading the
        // stored token or the RPC fails, or when the result is null or unsuccessful. It becomes
        // true as soon as the RPC reports success.
        LoggerFactory.getTraceLogger().debug("SSOManager.login", "createSsoToken");
    	boolean result = false;
        try {
        	// A token already in the store is sent along as the Alipay token; info is null when
        	// none is stored.
        	SSOInfo info = getAlipaySsoInfo();
	        CreateSsoTokenResult ssoResult = createSsoToken(userId, deviceId, productId, productVersion, info, null);
	        if (ssoResult != null && ssoResult.success) {
	        	// the result only reflects the RPC; a failure while writing the token does not change it
	        	result = true;
	        	LoggerFactory.getTraceLogger().debug("SSOManager.login", 
	        	        new StringBuilder("writeSsoToken, result:").append(ssoResult).toString());
	        	if(ssoResult!=null && ssoResult.success){
		            LoggerFactory.getTraceLogger().debug("SSOManager.login", 
		                    String.format("created alipaySsoToken:", ssoResult.alipaySsoToken));
		            // The avatar comes from the local account record for userId. With no record it
		            // is an empty string, which writeAlipaySsoToken treats as absent, so headImg
		            // is left untouched.
		            UserInfo userInfo = ((AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AccountService.class.getName())).getUserInfoBySql(userId, null);
		            String avatar = userInfo==null?"":userInfo.getUserAvatar();
		            // The server's loginId is stored as the nickname under the loginId key, which
		            // getAlipaySsoInfo later reads back into nickName.
		            writeAlipaySsoToken(ssoResult.alipaySsoToken, ssoResult.loginId, userId, avatar);
	        	}
			}
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().warn("SSOManager.login", "RpcException when createSsoToken", e );
        } catch (Throwable e) {
        	LoggerFactory.getTraceLogger().warn("SSOManager.login", "Exception when createSsoToken", e );
		}
        LoggerFactory.getTraceLogger().debug("SSOManager.login", 
                new StringBuilder("createSsoToken result:").append(result).toString());
		return result;
    }
    
    /****
     * 读取alipay的sso token
     * @return sso info
     */
    public final SSOInfo getAlipaySsoInfo(){
		// Returns null when SecurityGuard or its data store is unavailable, when the stored token
		// is empty, or when any Throwable occurs. Only ssoToken, nickName and photoUrl are filled;
		// the stored userId is not read.
		try {
			SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
			if (securityGuardManager != null) {
				IDynamicDataStoreComponent ddp = securityGuardManager.getDynamicDataStoreComp();
				if (ddp != null) {
					String alipaySsoToken = ddp.getStringDDp("ssoToken");
					if (!TextUtils.isEmpty(alipaySsoToken)) {
						SSOInfo info = new SSOInfo();
						info.ssoToken = alipaySsoToken;
						info.nickName = ddp.getStringDDp("loginId");
						info.photoUrl = ddp.getStringDDp("headImg");
						LoggerFactory.getTraceLogger().debug("SSOManager.login", 
		                        new StringBuilder("alipay sso token fetched, nickName:").append(info.nickName).toString());
						return info;
					}
				}
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn("SSOManager.login", e);
		}
		return null;
	}

    /****
     * logout ssoToken
     */
    public final void logout(){
    	// Nothing here is caught, unlike the other methods, so an exception from SecurityGuard
    	// reaches the caller; a missing manager or data store makes this a no-op.
    	LoggerFactory.getTraceLogger().debug("SSOManager.login","logout alipay and taobao ssotoken"); 
    	SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
    	if(securityGuardManager != null){
    		IDynamicDataStoreComponent ddp = securityGuardManager.getDynamicDataStoreComp();
    		if(ddp != null){
    			ddp.removeStringDDp("loginId");
    			ddp.removeStringDDp("userId");
    			ddp.removeStringDDp("headImg");
    			ddp.removeStringDDp("ssoToken");
    			LoggerFactory.getTraceLogger().debug("SSOManager.login","alipay sso token removed from securityguard!");
    		}
    	}
    }

	/**
	 * Stores the token under the keys that getAlipaySsoInfo and logout use. It returns true only
	 * when every put ran without throwing; a Throwable is logged and yields false.
	 */
	public final boolean writeAlipaySsoToken(String alipaySsoToken, String nickName,
			String userId, String sourceHeadImg) {
		boolean result = false;
		try {
			LoggerFactory.getTraceLogger().debug("SSOManager.login",
			        String.format("write sso token, nick:%s, userid:%s, img:%s", nickName, userId, sourceHeadImg));
			// Both the token and the nickname must be non-empty or nothing is written, while
			// userId has no such check.
			if (!TextUtils.isEmpty(alipaySsoToken) && !TextUtils.isEmpty(nickName) ) {
				SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
				if(securityGuardManager != null){
					IDynamicDataStoreComponent ddp = securityGuardManager.getDynamicDataStoreComp();
					if(ddp != null){
						ddp.putStringDDp("loginId", nickName);
						ddp.putStringDDp("userId", userId);
						ddp.putStringDDp("ssoToken", alipaySsoToken);
						// An empty avatar skips the put, so a headImg from an earlier write stays
						// in place.
						if (!TextUtils.isEmpty(sourceHeadImg)) {
							ddp.putStringDDp("headImg", sourceHeadImg);
						}
						LoggerFactory.getTraceLogger().debug("SSOManager.login","alipay sso token writed to securityguard!");
						result = true;
					}
				}
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn("SSOManager.login","shareSsoToken exception", e);
		}
		LoggerFactory.getTraceLogger().debug("SSOManager.login","writeAlipaySsoToken result:" + result);
		return result;
	}

}
