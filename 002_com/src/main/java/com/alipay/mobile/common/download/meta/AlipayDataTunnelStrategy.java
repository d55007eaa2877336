/*
 * Declares two boolean checks on a ResMeta: a pre-check and a post-check.
 */
package com.alipay.mobile.common.download.meta;

public interface AlipayDataTunnelStrategy {
    public boolean preCheck(ResMeta meta);

    public boolean postCheck(ResMeta meta);
}
