package com.alipay.android.phone.offlinepay.rpc.res;

import com.alipay.android.phone.offlinepay.rpc.ScardCenterRes;

/**
 * 身份校验的应答; after the init call result holds the bizId and verifyId of the verification.
 */
public class VirtualCardIdentityVerifyResponse extends ScardCenterRes {
}
