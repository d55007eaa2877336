// Stand-in for the wlc security client's configuration (outside SDK, not served here). The project
// only hands it to the client's gateway and device-info helpers, and reads none of its members.
package com.alibaba.wlc.common.config;

public class WlcConfig {
}
