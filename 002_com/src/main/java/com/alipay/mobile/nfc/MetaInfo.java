/*
 * Plugin metadata whose constructor wires NFC support for H5 pages into the framework: one
 * NFCH5ActivityAdvice instance is registered for onResume and onPause of both BaseActivity and
 * BaseFragmentActivity, and a NfcH5PluginVavle is added as a valve.
 */
package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * 
 * 描述: NFC插件元数据
 *
 */
public class MetaInfo extends BaseMetaInfo {

	/**
	 * 构造函数
	 */
	public MetaInfo() {
        //注册onResume/onPause切面
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
        	"void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()",
        	"void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()",
        	"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()",
        	"void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()"}, new NFCH5ActivityAdvice());
        // The valve is keyed by the framework INITED event string, with its class name as label.
        addValve("com.alipay.mobile.framework.INITED", new NfcH5PluginVavle(), "NfcH5PluginVavle");
        // keeps ClassVerifier referenced, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
	}

}
