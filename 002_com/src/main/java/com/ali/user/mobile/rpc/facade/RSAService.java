package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;

/**
 * Returns an RSAPKeyResult directly; unlike the other facades, no request message is passed.
 */
public interface RSAService {
    RSAPKeyResult getRSAKey();
}
