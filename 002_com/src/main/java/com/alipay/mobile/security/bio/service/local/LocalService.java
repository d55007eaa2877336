package com.alipay.mobile.security.bio.service.local;

import com.alipay.mobile.security.bio.service.BioService;

/**
 * A service that runs inside the biometrics framework itself (rpc, transfer, store), as opposed to
 * the extension services a product registers through its BioMetaInfo.
 */
public abstract class LocalService extends BioService {
}
