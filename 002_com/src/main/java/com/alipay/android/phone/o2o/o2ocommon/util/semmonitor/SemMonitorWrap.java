package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem.SemTracker;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.monitor.track.spm.TrackerHelper;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Map;

public class SemMonitorWrap {

	/**
	 * 功能描述：
	 * <p>  sem监控埋点绑定
	 *
	 * @param v          要绑定的view对象
	 * @param semType    sem类型
	 * @param id         sem id
	 * @param semSpace   sem space
	 * @param position   位置
	 * @param commonInfo 附加信息，不能为空
	 */
	public static void setSemTag(View v, String semType, String id,
			String semSpace, int position, Map commonInfo) {
		// A null commonInfo is logged and no tag is bound. Otherwise the map is replaced by
		// SpmMonitorWrap.checkParam4's result before tagging, with the fixed code "LORREZO".
		if (commonInfo != null) {
			commonInfo = SpmMonitorWrap.checkParam4(commonInfo);
			SemTracker.setSemTag(v, "LORREZO", semType, id, semSpace, position, commonInfo);
		} else {
			O2OLog.getInstance().error("SemMonitorWrap","semTracker entityInfo不能为空");
		}
	}
	
	/**
	 * 功能描述：通过接口获取当前上下文srcSem
	 */
	public static String getSrcSem(Object context) {
		return TrackerHelper.instance.getSrcSem(CommonUtils.convertWindow(context));
	}

	/**
	 * 功能描述：获取顶层页面的srcSem
	 */
	public static String getSrcSem() {
		// Resolves the top page from SpmTracker at call time.
		return getSrcSem(SpmTracker.getTopPage());
	}

	
	/**
	 * 功能描述：根据sem type id字串，组装一个信息
	 */
	public static String createSemInfo(String semType,String semId) {
		return SemTracker.createSemInfo(semType,semId);
	}
	
	/**
	 * 功能描述：通过view获取对应的信息
	 */
	public static String getSemInfoByView(View view) {
		return SemTracker.getSemInfo(view);
	}
	
	public static void clearSemTag(View view) {
		SemTracker.clearSemTag(view);
	}
	
}
