/*
 * Fields common to every card model: title, more-link text and URL, a divider flag, tracking ids,
 * and protobuf entries for template, data, log and config. BNCardTemplateManager compares alert
 * with a reused view's tag.
 */
package com.alipay.android.render.engine.model;

import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.DataModelEntryPB;
import com.alipay.finaggexpbff.alert.LogModelEntryPB;
import com.alipay.finaggexpbff.alert.TemplateModelEntryPB;

public class BaseCardModel {
	public String cardTitle;
	public String moreText;
	public boolean isHideDivider;
	public String spmId;
	public String moreUrl;
	public String cardTypeId;
	public String crowdId;
	public String spaceId;
	public String mtrAbTest;
	public String obFloor;
	public String scm;
	public String alert;
	public TemplateModelEntryPB templateModelEntryPB;
	public DataModelEntryPB dataModelEntryPB;
	public LogModelEntryPB logModelEntryPB;
	public ConfigModelEntryPB configModelEntryPB;
}
