/*
 * Serializable result of getClientRepairInfo: success, forceUpgrade and rollback flags, a memo and
 * release version, PatchInfo and BundleInfo lists, and a string map.
 */
package com.alipay.mobileappcommon.biz.rpc.repair.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ClientRepairResult implements Serializable {
    public boolean          success;
    public String           memo;
    public boolean          forceUpgrade;
    public boolean          rollback;
    public String           releaseVersion;
    public List<PatchInfo> patchList;
    public List<BundleInfo> bundleList;
    public Map<String,String>  extraInfo;
}
