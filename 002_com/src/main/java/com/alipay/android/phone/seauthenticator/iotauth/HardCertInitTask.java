/*
 * Background job that prepares the hardware secure element for the hard certificate path. It
 * creates the HW applet adapter, waits five seconds, logs the SSD and applet states, and reports
 * them as one combined score through the wallet stub log. It then initialises the UKey. When the
 * SSD reads ready but the applet does not, it resyncs the SSD first if TSM reports it not ok, then
 * asks TSM to install the applet.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import com.alipay.android.phone.seauthenticator.iotauth.hw.HWAppletAdapter;
import com.alipay.android.phone.seauthenticator.iotauth.tsm.TSMAdapter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.security.mobile.api.SEStatus;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.AlipayWalletUtil;
import com.alipay.security.mobile.util.AlipayWalletUtil$StubTag;

final class HardCertInitTask implements Runnable {
	final IOTH5PluginValve valve;

	HardCertInitTask(IOTH5PluginValve valve2) {
		valve = valve2;
	}

	@Override
	public void run() {
		HWAppletAdapter.getInstance();
		AuthenticatorLOG.fpInfo("hardcert, support HW SE");
		try {
			// An interrupt only cuts the wait short; it is logged and all the checks below still
			// run.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			AuthenticatorLOG.error(e);
		}
		AuthenticatorLOG.fpInfo(new StringBuilder("hardcert, init, ssd current status:").append(SEStatus.getAlipaySSDStatus(LauncherApplicationAgent.getInstance().getApplicationContext())).toString());
		AuthenticatorLOG.fpInfo(new StringBuilder("hardcert, init, applet current status:").append(SEStatus.getAlipayAppletStatus(LauncherApplicationAgent.getInstance().getApplicationContext())).toString());
        // 1 when the SSD is ready, plus 2 when the applet is ready
        int score = 0;
        if (0 == SEStatus.getAlipaySSDStatus(LauncherApplicationAgent.getInstance().getApplicationContext())) {
            score = 0 + 1;
        }
        if (0 == SEStatus.getAlipayAppletStatus(LauncherApplicationAgent.getInstance().getApplicationContext())) {
            score += 2;
        }
        // Example: SSD status 0 with a nonzero applet status gives score 1, both 0 gives 3, and
        // neither gives 0.
        AlipayWalletUtil.logStub(271, 0L, AlipayWalletUtil$StubTag.FPSUCCESS.toString(), String.valueOf(score));
		HWAppletAdapter.initUKey(LauncherApplicationAgent.getInstance().getApplicationContext());
		if (0 == SEStatus.getAlipaySSDStatus(LauncherApplicationAgent.getInstance().getApplicationContext()) && 0 != SEStatus.getAlipayAppletStatus(LauncherApplicationAgent.getInstance().getApplicationContext())) {
			AuthenticatorLOG.fpInfo(new StringBuilder("hardcert, initApplet, applet current status:").append(SEStatus.getAlipayAppletStatus(LauncherApplicationAgent.getInstance().getApplicationContext())).toString());
			if (!TSMAdapter.getInstance().isSSDOk()) {
				AuthenticatorLOG.fpInfo("ssd is not ok, sync");
				// The stored SSD status is set to -1, so it no longer reads as 0, before the UKey
				// status is synced and the UKey is initialised again.
				SEStatus.setAlipaySSDStatus(LauncherApplicationAgent.getInstance().getApplicationContext(), -1);
				HWAppletAdapter.syncUKeyStatus();
				HWAppletAdapter.initUKey(LauncherApplicationAgent.getInstance().getApplicationContext());
			}
			TSMAdapter.getInstance().installApplet();
		}
	}
}
