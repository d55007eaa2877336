/*
 * Serializable lookup result: a success flag, a status code, the returned URL and a memo.
 */
package com.alipay.mobileapp.biz.rpc.taobao.login.h5;

import java.io.Serializable;

public class H5UrlRes  implements Serializable {
    /**
     * 是否成功
     */
    public boolean success ;
    /** 返回代码 */
    public String  resultStatus ;
    public String   h5Url;
    public String memo;
}
