package com.alipay.mobile.securitycommon.aliauth;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.securitycommon.aliauth.taobao.BindTaobaoManager;
import com.alipay.mobile.securitycommon.aliauth.taobao.IBindTaobaoResolver;
import com.alipay.mobile.securitycommon.aliauth.util.LogUtil;
import com.alipay.mobileapp.biz.rpc.taobao.login.vo.AliAutoLoginFacade;
import com.alipay.mobileapp.biz.rpc.taobao.login.vo.AutoLoginPbReq;
import com.alipay.mobileapp.biz.rpc.taobao.login.vo.AutoLoginPbRes;

/**
 * 普通免登: asks the gateway to log the current user in to the partner site. When the answer
 * says the accounts must be bound or activated first and the caller allows UI ("showUi"), the
 * answer goes to the bind resolver.
 */
class GeneralAuthWorker implements AuthWorker {
    private static final String TAG = "GeneralAuthWorker";

    /** Result status of a successful auto login. */
    private static final String RESULT_SUCCESS = "1000";

    /** The partner domains auto login serves, as the H5 container's default "h5_ssoLogin" taobaoDomains. */
    private static final String TAOBAO_DOMAINS = "((.*\\.)?(taobao|tmall|etao|hitao)\\.com)|((.*\\.)?tmall\\.hk)";

    private IAliAuthProvider authProvider;

    private final BindTaobaoManager bindTaobaoManager = new BindTaobaoManager();

    void setAuthProvider(IAliAuthProvider provider) {
        this.authProvider = provider;
    }

    void setBindTaobaoResolver(IBindTaobaoResolver resolver) {
        bindTaobaoManager.setBindTaobaoResolver(resolver);
    }

    /**
     * True for a page of a partner domain while a user is logged in; nobody logged in means there
     * is nothing to log in with.
     */
    boolean canAutoLogin(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (authProvider == null || TextUtils.isEmpty(authProvider.getUserId())) {
            LogUtil.log(TAG, "canAutoLogin: no login user");
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.matches(TAOBAO_DOMAINS);
    }

    /**
     * On success redirectUrl is the page asked for ("targetUrl"). An RPC failure gives a result
     * that is not successful, with the error in memo.
     */
    @Override
    public AliAuthResult autoLogin(Bundle params) {
        AliAuthResult result = new AliAuthResult();
        result.success = false;
        try {
            RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName());
            AliAutoLoginFacade facade = rpcService.getRpcProxy(AliAutoLoginFacade.class);
            AutoLoginPbRes res = facade.taobaoAutoLogin(new AutoLoginPbReq());
            if (res == null) {
                LogUtil.log(TAG, "autoLogin: no response");
                return result;
            }
            LogUtil.log(TAG, "autoLogin resultStatus:" + res.resultStatus);
            result.resultStatus = res.resultStatus;
            result.noticeUrl = res.noticeUrl;
            if (RESULT_SUCCESS.equals(res.resultStatus)) {
                result.success = true;
                result.redirectUrl = params.getString("targetUrl");
            } else if (params.getBoolean("showUi")) {
                bindTaobaoManager.bindTaobao(params, res);
            }
        } catch (RpcException e) {
            LogUtil.log(TAG, "autoLogin RpcException:" + e.getMessage());
            result.memo = e.getMessage();
        }
        return result;
    }
}
