package com.alipay.mobileapp.biz.rpc.version;

import java.io.Serializable;

/**
 * Result of the online version update check (alipay.client.updateVersion).
 */
public class ClientUpdateCheckRes implements Serializable {
}
