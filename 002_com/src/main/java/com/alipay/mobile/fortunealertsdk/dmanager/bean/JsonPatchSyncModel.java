/*
 * Sync payload made of a version and a list of per-card patch entries, each naming a cardTypeId
 * and its ops.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import java.util.List;

public class JsonPatchSyncModel {

    public String version;
    public List  patches;

    public static class PatchesBean {

        public String cardTypeId;
        public List  ops;

    }
}
