/*
 * Contract for any source that hands out the RSA key result.
 */
package com.ali.user.mobile.rsa;

import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;

public interface RSAHandler {
	public RSAPKeyResult getRSAKey();
}
