/*
 * Answers two JavaScript bridge actions from an H5 page. For the user-info action it asks the
 * AuthService extension service for the current UserInfo. When there is one, it sends back the
 * avatar, id and nick, the user name passed through StringUtil.hideName, and the logon id passed
 * through StringUtil.hideAccount. For the LDC action, when a bridge context exists, it replies
 * with the static H5Utils.ldcLevel and, if the h5_ldcLevelConfig config enables it, a user group.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.ali.user.mobile.utils.StringUtil;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5UserInfoPlugin extends H5SimplePlugin {
    public static final String GET_USERINFO = "getUserInfo";
    public static final String GET_LDC_USER_INFO = "getLdcUserInfo";

    public static final String TAG = "H5UserInfoPlugin";

    /**
     * Only actions added to the filter here are routed to handleEvent.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(GET_USERINFO);
        filter.addAction(GET_LDC_USER_INFO);
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        String action = event.getAction();

        if (GET_USERINFO.equals(action)) {
            String iconUrl = "";
            String userId = "";
            String nick = "";
            String userName = "";
            String loginId = "";
            UserInfo userInfo = getUserInfo();
            // With no user, nothing is sent through the bridge, though the event is still reported
            // as handled.
            if (null != userInfo) {
                iconUrl = userInfo.getUserAvatar();
                userId = userInfo.getUserId();
                nick = userInfo.getNick();
                userName = userInfo.getUserName();
                // A null or empty user name is sent as an empty string and never reaches hideName.
                if (TextUtils.isEmpty(userName)) {
                    userName = "";
                } else {
                    userName = StringUtil.hideName(userName);
                }
                loginId = userInfo.getLogonId();
                loginId = StringUtil.hideAccount(loginId);

                JSONObject data = new JSONObject();
                data.put("iconUrl", iconUrl);
                data.put("userId", userId);
                data.put("nick", nick);
                data.put("userName", userName);
                data.put("loginId", loginId);
                context.sendBridgeResult(data);
            }
        } else if (GET_LDC_USER_INFO.equals(action)) {
            // Without a context there is nowhere to send the data, so the LDC lookup is skipped
            // entirely.
            if (context != null) {
                JSONObject data = getLdcUserInfo();
                context.sendBridgeResult(data);
            }
        }
        // True is returned for both actions, even when no result was sent.
        return true;
    }

    /**
     * ldcLevelId is always present. userGroup is added only when a config provider exists and the
     * config's enable flag is true, and a missing group falls back to "". For example, config
     * {"enable":true,"group":"A"} yields ldcLevelId plus userGroup "A", while a missing config
     * leaves only ldcLevelId.
     */
    private JSONObject getLdcUserInfo() {
        JSONObject data = new JSONObject();
        data.put("ldcLevelId", H5Utils.ldcLevel);
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (configProvider != null) {
            JSONObject config = configProvider.getConfigJSONObject("h5_ldcLevelConfig");
            boolean enable = H5Utils.getBoolean(config, "enable", /*defaultVal*/false);
            if (enable) {
                String userGroup = H5Utils.getString(config, "group", /*defaultVal*/"");
                data.put("userGroup", userGroup);
            }
        }

        return data;
    }

    /**
     * Returns null when the AuthService cannot be found or has no user, so callers must check for
     * null.
     */
    private UserInfo getUserInfo() {
        UserInfo userInfo = null;

        AuthService authService = (AuthService) NebulaBiz.getExtServiceByInterface(AuthService.class.getName());

        if (null != authService) {
            userInfo = authService.getUserInfo();
        }

        if (null == userInfo) {
            userInfo = null;
        }

        return userInfo;
    }
}
