/*
 * Public-field holder grouping stage-info entries under a parent stage.
 */
package com.alipay.mobile.framework.service.ext.openplatform.modle;

import java.util.List;

public class ParentStageShow {
	public String parentStage;
	public String timeLimitApp;
	public List appStageInfos;
}
