package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import java.util.List;

public class JsonPatchSyncModel$PatchesBean {

    /**
     * Ties a raw list of ops to a single cardTypeId.
     */
    public String cardTypeId;
    public List  ops;

}
