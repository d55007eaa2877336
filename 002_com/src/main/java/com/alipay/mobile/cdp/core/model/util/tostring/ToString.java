package com.alipay.mobile.cdp.core.model.util.tostring;

import java.io.Serializable;

/**
 * Base of the cdp sync models (CdpSyncOrder). Declares no members, so they keep Object's toString.
 */
public class ToString implements Serializable {
}
