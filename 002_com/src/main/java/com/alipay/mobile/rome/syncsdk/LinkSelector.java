package com.alipay.mobile.rome.syncsdk;

import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;

/**
 * The name of the link the sync SDK goes over now, as the link adaptors compare it: "mmtp" for
 * the amnet link, "spdy" for the SPDY long link, "ssl" for the SDK's own long link.
 */
public class LinkSelector {

    public static String getLinkType() {
        LinkType linkType = LinkManager.getImpl().getLinkType();
        if (linkType == LinkType.MMTP) {
            return "mmtp";
        }
        if (linkType == LinkType.SPDY) {
            return "spdy";
        }
        return "ssl";
    }
}
