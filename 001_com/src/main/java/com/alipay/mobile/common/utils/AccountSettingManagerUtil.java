/*
 * Fetches account setting items over RPC and copies them into the logged-in user's cached
 * UserInfo. updateUserInfo looks up the task scheduler, the RPC service, the facade proxy and the
 * RPC executor, then runs the request on that executor. The caller learns the result only through
 * OnUserInfoUpdatedCallback, as a status of SUCCESS, ERROR or NETWORK. When a successful response
 * carries items, checkAndSave walks them and checkAndUpdateItem maps each key constant onto a
 * UserInfo setter. The changed object is then handed back to AccountService, and
 * beforeUpdateUserInfo is called just before that save begins.
 */
package com.alipay.mobile.common.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobilesecurity.biz.gw.service.accountsetting.AccountSettingManagerFacade;
import com.alipay.mobilesecurity.core.model.accountsetting.AccountSettingItem;
import com.alipay.mobilesecurity.core.model.accountsetting.GetAccountSettingRequest;
import com.alipay.mobilesecurity.core.model.accountsetting.GetAccountSettingResponse;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class AccountSettingManagerUtil {
    /**
     * Keys sent in a request, and matched against each returned item's key in checkAndUpdateItem.
     */
    public static final String BINDED_MOBILE = "BINDED_MOBILE";
    public static final String GENDER = "GENDER";
    public static final String IS_CERTIFIED = "IS_CERTIFIED";
    public static final String LOGIN_EMAIL = "LOGIN_EMAIL";
    public static final String LOGIN_MOBILE = "LOGIN_MOBILE";
    public static final String NAME = "NAME";
    public static final String REALNAME_STATUS = "REALNAME_STATUS";
    public static final String SHIPPING_ADDRESS_COUNT = "SHIPPING_ADDRESS_COUNT";
    public static final String STUDENT_CERTIFY = "STUDENT_CERTIFY";
    public static final String TAOBAO_NICK = "TAOBAO_NICK";
    /**
     * Certification flag values written to UserInfo; sNo also covers any value that is not Y and
     * does not parse as true.
     */
    private static final String sNo = "N";
    private static final String sTag = "AccountSettingManagerBiz";
    private static final String sYes = "Y";
    /**
     * Status codes passed to onUserInfoUpdated; the method bodies use the literals 0, 1 and 2
     * rather than these names.
     */
    public static final int ERROR = 1;
    public static final int NETWORK = 2;
    public static final int SUCCESS = 0;

    public AccountSettingManagerUtil() {
    }

    /**
     * Applies every non-null item to the current UserInfo, then stores it with
     * AccountService.addUserInfo once the iterator is exhausted. An empty list still stores the
     * unchanged UserInfo. If either service is missing, nothing is read or stored. The list itself
     * must be non-null.
     */
    public static void checkAndSave(List<AccountSettingItem> list) {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        AccountService accountService = (AccountService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
        if (authService == null || accountService == null) {
            return;
        }
        UserInfo loginUserInfo = authService.getUserInfo();
        Iterator<AccountSettingItem> iterator = list.iterator();
        // The loop's only exit is the hasNext check, so the save happens exactly once, after the
        // last item.
        do {
            if (!iterator.hasNext()) {
                accountService.addUserInfo(loginUserInfo);
                return;
            }
            AccountSettingItem accountSettingItem = iterator.next();
            // Null entries are skipped; each item's success flag decides whether its value is
            // applied.
            if (accountSettingItem != null) {
                checkAndUpdateItem(loginUserInfo, accountSettingItem.success,
                        accountSettingItem.accountSettingItemKey,
                        accountSettingItem.accountSettingItemValue);
            }
        } while (true);
    }

    /**
     * Sets one UserInfo field chosen by name; when allowed is false or the name matches no
     * constant, the call changes nothing.
     */
    public static void checkAndUpdateItem(UserInfo userInfo, boolean allowed, String name, String value) {
        if (allowed) {
            if (TAOBAO_NICK.equals(name)) {
                userInfo.setTaobaoNick(value);
            } else if (LOGIN_EMAIL.equals(name)) {
                userInfo.setLoginEmail(value);
            } else if (LOGIN_MOBILE.equals(name)) {
                userInfo.setLoginMobile(value);
            } else if (BINDED_MOBILE.equals(name)) {
                userInfo.setMobileNumber(value);
            } else if (NAME.equals(name)) {
                userInfo.setUserName(value);
            } else if (IS_CERTIFIED.equals(name)) {
                // Y and N are stored as given; any other value goes through Boolean.valueOf, so
                // "true" or "TRUE" becomes Y while "1", "yes" or null become N.
                if (sYes.equals(value) || sNo.equals(value)) {
                    userInfo.setIsCertified(value);
                    return;
                }
                boolean isCertified = Boolean.valueOf(value).booleanValue();
                userInfo.setIsCertified(isCertified ? sYes : sNo);
            } else if (REALNAME_STATUS.equals(name)) {
                userInfo.setRealNamed(value);
            } else if (GENDER.equals(name)) {
                userInfo.setGender(value);
            } else if (STUDENT_CERTIFY.equals(name)) {
                userInfo.setStudentCertify(value);
            } else if (SHIPPING_ADDRESS_COUNT.equals(name)) {
                // A count of "0" is stored as null, so no addresses and an absent count end up the
                // same; other strings, such as "3", are kept unchanged.
                if ("0".equals(value)) {
                    value = null;
                }
                userInfo.setShippingAddressCount(value);
            }
        }
    }

    /**
     * Each params entry is a key constant to request. With a null callback the method returns
     * without making any request. A missing scheduler, RPC service, proxy or executor reports
     * status 1 synchronously on the calling thread; otherwise the outcome arrives later on an RPC
     * executor thread.
     */
    public static void updateUserInfo(OnUserInfoUpdatedCallback callback, String... params) {
        if (callback == null) {
            return;
        }
        final TaskScheduleService taskScheduleService
                = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        if (taskScheduleService == null || rpcService == null) {
            callback.onUserInfoUpdated(null, 1);
            return;
        }
        final AccountSettingManagerFacade proxy = rpcService.getRpcProxy(AccountSettingManagerFacade.class);
        if (proxy == null) {
            callback.onUserInfoUpdated(null, 1);
            return;
        }
        ThreadPoolExecutor executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
        if (executor == null) {
            callback.onUserInfoUpdated(null, 1);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    GetAccountSettingRequest req = new GetAccountSettingRequest();
                    // The params array is captured by the task and wrapped as the requested key
                    // list.
                    req.accountSettingItemKeys = Arrays.asList(params);
                    GetAccountSettingResponse res = proxy.getAccountSettingItemsV2(req);
                    // Status 0 is reported even when the item list is null or empty, in which case
                    // neither beforeUpdateUserInfo nor checkAndSave runs.
                    if (res != null && res.success) {
                        LoggerFactory.getTraceLogger().debug(
                                "AccountSettingManagerBiz", "res 不为空，且获取数据成功");
                        List list = res.accountSettingItems;
                        if (list != null && list.size() > 0) {
                            callback.beforeUpdateUserInfo();
                            checkAndSave(list);
                        }
                        callback.onUserInfoUpdated(res.message, 0);
                        return;
                    }
                    // A null or unsuccessful response reports status 2, carrying the server
                    // message whenever a response exists.
                    callback.onUserInfoUpdated(res == null ? null : res.message, 2);
                } catch (RpcException e) {
                    callback.onUserInfoUpdated(null, 1);
                }
            }
        });
    }
}
