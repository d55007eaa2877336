package com.alipay.mobileapp.biz.rpc.version;

import java.io.Serializable;

/**
 * Request of the online version update check (alipay.client.updateVersion).
 */
public class ClientVersionServiceReq implements Serializable {
}
