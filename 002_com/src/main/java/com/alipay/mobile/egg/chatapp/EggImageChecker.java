/*
 * Background check started by EggMgr.downloadImage: for each configured egg whose image file is
 * missing at its local path, it starts a download through EggMgr.downloadFile, and it skips files
 * that are already present.
 */
package com.alipay.mobile.egg.chatapp;

import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobilechat.biz.outservice.rpc.pb.EggConfigPB;

import java.util.List;

final class EggImageChecker implements Runnable {

	final EggMgr eggMgr;

	EggImageChecker(EggMgr eggMgr) {
		this.eggMgr = eggMgr;
	}

	@Override
	public final void run() {

		List modelList = eggMgr.mEggDataModelList;
		for (Object o: modelList) {
			EggConfigPB model = (EggConfigPB) o;
			if (!EggHelper.fileIsExists(EggHelper.getEggImagePath(model.resourceId))) {
				eggMgr.downloadFile(model);
			}
		}
	}

}
