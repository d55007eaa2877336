package com.alipay.mobileappconfig.core.model.hybirdPB;

/**
 * The offline packages a request for app base info asks about.
 */
public class PackInfoReq {

    /** The apps and their versions, as JSON (app id -> version, "*" for the latest). */
    public String query;

    /** The server environment: "production" or "prepub". */
    public String env;

    /** The release channel, e.g. "offical" or "rc". */
    public String channel;

    /** The bundle that asks. */
    public String bundleid;

    /** "NO" when the request need not be the stable one. */
    public String stableRpc;

    /** The client platform. */
    public String platform;
}
