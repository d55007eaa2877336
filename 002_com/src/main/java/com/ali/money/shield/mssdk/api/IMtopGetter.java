package com.ali.money.shield.mssdk.api;

import mtopsdk.mtop.intf.Mtop;

/**
 * Given by the host app in the init settings ("mtopGetter"): the MTOP instance the SDK sends its
 * requests through.
 */
public interface IMtopGetter {
    Mtop getMtop();
}
