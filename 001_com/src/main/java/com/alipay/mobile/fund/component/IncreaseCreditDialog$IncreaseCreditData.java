package com.alipay.mobile.fund.component;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.secuprod.biz.service.gw.fund.model.ContractDO;

import java.util.List;

/**
 * Holds amounts, contracts and contract text for a dialog. Every field except dialog starts as
 * null.
 */
public class IncreaseCreditDialog$IncreaseCreditData
{
	final IncreaseCreditDialog dialog;
	public String availableAmount;
	public String largeAmount;
	public List<ContractDO> contracts;
	public String contractsText;

	public IncreaseCreditDialog$IncreaseCreditData(IncreaseCreditDialog dialog)
	{
		this.dialog = dialog;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
