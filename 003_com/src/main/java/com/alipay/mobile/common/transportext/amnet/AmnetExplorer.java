/*
 * Starts a proxy probe. It looks up a system proxy for the target, stops any running probe group,
 * and opens up to two links in parallel: a direct link in slot 0 and, when a proxy exists, a
 * proxied link in slot 1.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Proxy探测触发器
 **/
class AmnetExplorer {

	/**
	 * 探测节点组，两个节点分别为直连节点与代理节点
	 */
	static AmnetExplorer$Link[] explorer;

	AmnetExplorer() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 执行测试
	 *
	 * @param objCb 探测回调
	 * @param objTaster 探测结果响应
	 * @param cfgPeer 网络配置
	 */
	public static void execute(Mercury objCb, Tasting objTaster, AmnetLinkCfg cfgPeer) {

		// 尝试获取系统代理节点
		Configuration.Address addrProxy = AmnetUtil.sysProxy(cfgPeer.host, cfgPeer.ssl != -1);

		// 停掉之前的链路
		if (null != explorer) {
			// Old links keep a reference to the old array, so their pending events are cancelled
			// by NoticeEvent.
			for (int i = 0; i < explorer.length; i++) {
				if (null != explorer[i]) {
					explorer[i].stop();
					explorer[i] = null;
				}
			}
		}

		// 新建探测组并依次探测
		explorer = new AmnetExplorer$Link[2];
		// explorer is assigned first because each link captures it as its group at construction.
		explorer[0] = new AmnetExplorer$Link(cfgPeer, null, objTaster, objCb);
		if (!explorer[0].start()) {
			explorer[0] = null;
		}
		if (null != addrProxy) {
			explorer[1] = new AmnetExplorer$Link(cfgPeer, addrProxy, objTaster, objCb);
			if (!explorer[1].start()) {
				explorer[1] = null;
			}
		}

		// 若所有节点均探测失败告之失败
		if (null == explorer[0] && null == explorer[1]) {
			// This runs only when no link could be opened.
			explorer = null;
			objTaster.indicate(false);
		}
	}
}
