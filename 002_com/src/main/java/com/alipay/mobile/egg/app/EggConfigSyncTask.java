/*
 * Runs on a scheduler thread after a matching tab broadcast. It first removes the old external egg
 * cache, then builds EggMgr early if a cached config list is stored. Last, it asks the server for
 * a fresh config when the stored version numbers call for one.
 */
package com.alipay.mobile.egg.app;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.egg.chatapp.EggMgr;
import com.alipay.mobile.egg.rpc.EggConfigRpcTask;
import com.alipay.mobile.egg.util.EggHelper;

final class EggConfigSyncTask implements Runnable {

	final TabChangeListener listener;

	EggConfigSyncTask(TabChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// 删除历史
		listener.deleteOriginEggDir();

		String dataString = EggHelper.getString("egg_config_list_pb");
		if (!StringUtils.isEmpty(dataString)) { // 已有缓存配置时提前初始化
			EggMgr.getInstance();
		}

		// 从配置信息获取当前最新的版本号
		String eggConfigVersion = EggHelper.getString("egg_config_version_pb");
		long currConfigVersion = 0;
		if (!StringUtils.isEmpty(eggConfigVersion)) {
			currConfigVersion = Long.parseLong(eggConfigVersion);
		}

		// 从配置信息再看有没有下个版本的信息
		String eggNextConfigVersion = EggHelper.getString("egg_config_next_version_pb");
		long nextConfigVersion = 0;
		if (!StringUtils.isEmpty(eggNextConfigVersion)) {
			nextConfigVersion = Long.parseLong(eggNextConfigVersion);
		}

		// Example: current 5 and next 5 sends nothing; current 5 and next 6 sends 5; with no
		// stored current version, 0 is sent.
		if (currConfigVersion == 0 || currConfigVersion != nextConfigVersion) {
			EggConfigRpcTask task = new EggConfigRpcTask();
			task.execute(currConfigVersion);
		}
	}

}
