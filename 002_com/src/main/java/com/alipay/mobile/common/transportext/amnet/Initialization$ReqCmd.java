/*
 * Decoded command batch: sequence, -1 when absent, and commands.
 */
package com.alipay.mobile.common.transportext.amnet;

import java.util.List;

public class Initialization$ReqCmd {
    public int seq = -1;
    public List lst = null;
}
