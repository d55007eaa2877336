/*
 * Bundles a creation date, type string and model id with bill, record and statistics sub-models,
 * each null until set.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.util.Date;

public class ContactModel {

	public Date gmtCreate;

	public String contactDataType;

	public String modelId;

	public BillModel billModel;

	public RecordModel recordModel;

	public StatistModel statistModel;

}
