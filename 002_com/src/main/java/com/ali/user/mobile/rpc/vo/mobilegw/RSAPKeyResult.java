/*
 * Holds an RSA public key and its timestamp, both as plain strings.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

public class RSAPKeyResult implements Serializable {

    /**
     * 公钥
     */
    public String rsaPK;

    /**
     * 时间戳
     */
    public String rsaTS;
}
