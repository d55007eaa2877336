package com.ali.user.mobile.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginReq;
import com.ali.user.mobile.service.UserLoginService;
import com.alipay.mobile.common.rpc.RpcException;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Signing in with a password as the login screen does: the framework hands out the login service,
 * which sends the account and password to the gateway; the gateway cannot be reached (its
 * stand-in), so the call fails as with no network (an RpcException of code 2). It boots the
 * program as StartTest does, in the same sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserLoginServiceImplTest {
    @Test
    public void aPasswordLoginReachesTheGatewayAndIsNotSignedIn() {
        Boot.program();
        UserLoginService service = AliuserLoginContext.getUserLoginService();
        assertTrue(service instanceof UserLoginServiceImpl);
        LoginParam param = new LoginParam();
        param.loginAccount = "user@example.com";
        param.loginPassword = "secret";
        param.loginType = "alipay";
        UnifyLoginReq request = service.assembleParam(param);
        assertEquals("user@example.com", request.loginAccount);
        assertEquals("secret", request.loginPassword);

        try {
            service.unifyLogin(param);
            fail();
        } catch (RpcException e) {
            assertEquals(2, e.getCode());
        }
    }
}
