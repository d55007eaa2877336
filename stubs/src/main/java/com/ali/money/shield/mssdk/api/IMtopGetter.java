// Stand-in for the mobile-security SDK's (mssdk) mtop getter (outside SDK, not served here): the app
// hands the SDK this callback in its settings ("mtopGetter") so the SDK can reach the MTOP gateway.
package com.ali.money.shield.mssdk.api;

import mtopsdk.mtop.intf.Mtop;

public interface IMtopGetter {
    Mtop getMtop();
}
