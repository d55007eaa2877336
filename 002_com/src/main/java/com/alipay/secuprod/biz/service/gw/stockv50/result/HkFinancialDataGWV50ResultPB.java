/*
 * Holds a financial-data result: five status fields (success flag, code, description, view text
 * and an externalData string map) plus four statement sections under tags 11 to 14. Fields are
 * public, so they can be set directly, or through fillTagValue, which maps a tag number to its
 * field. equals and hashCode cover all nine fields in declaration order. The copy constructor
 * shares every field reference with its source. hashCode caches its result in a field inherited
 * from Wire's Message, so fields should be filled before the first hash.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.alipay.secuprod.biz.service.gw.stockv50.model.HkAssetLiabilityBaseInfoGWV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.HkCashFlowBaseInfoGWV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.HkFinanceKeyIndexGWV50PB;
import com.alipay.secuprod.biz.service.gw.stockv50.model.HkProfitBaseInfoGWV50PB;
import com.squareup.wire.Message;

public final class HkFinancialDataGWV50ResultPB extends Message {
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_EXTERNALDATA = 5;
	/**
	 * The tags jump from 5 to 11; values 6 to 10 match no field here, and fillTagValue ignores
	 * them.
	 */
	public static final int TAG_FINANCEKEYINDEX = 11;
	public static final int TAG_PROFITBASEINFO = 12;
	public static final int TAG_CASHFLOWBASEINFO = 13;
	public static final int TAG_ASSETLIABILITYBASEINFO = 14;

	/**
	 * The constructors never apply these defaults, so a newly built instance has every field null;
	 * null therefore means unset, not true or empty.
	 */
	public static final Boolean DEFAULT_SUCCESS = true;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";

	public Boolean success;

	public String resultCode;

	public String resultDesc;

	public String resultView;

	public MapStringString externalData;

	public HkFinanceKeyIndexGWV50PB financeKeyIndex;

	public HkProfitBaseInfoGWV50PB profitBaseInfo;

	public HkCashFlowBaseInfoGWV50PB cashFlowBaseInfo;

	public HkAssetLiabilityBaseInfoGWV50PB assetLiabilityBaseInfo;


	public HkFinancialDataGWV50ResultPB() {
	}


	/**
	 * A null original gives an instance with every field left null instead of throwing. All
	 * fields, including the nested statement messages and externalData, are assigned by reference,
	 * so the copy and its source share those objects.
	 */
	public HkFinancialDataGWV50ResultPB(HkFinancialDataGWV50ResultPB original) {
		super();
		if (original == null) {
			return;
		}
		this.success = original.success;
		this.resultCode = original.resultCode;
		this.resultDesc = original.resultDesc;
		this.resultView = original.resultView;
		this.externalData = original.externalData;
		this.financeKeyIndex = original.financeKeyIndex;
		this.profitBaseInfo = original.profitBaseInfo;
		this.cashFlowBaseInfo = original.cashFlowBaseInfo;
		this.assetLiabilityBaseInfo = original.assetLiabilityBaseInfo;
	}


	/**
	 * Compares field by field with Message's two-argument equals helper and stops at the first
	 * field that differs.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof HkFinancialDataGWV50ResultPB)) {
			return false;
		}
		HkFinancialDataGWV50ResultPB other = (HkFinancialDataGWV50ResultPB) o;

		return equals(this.success, other.success)
				&& equals(this.resultCode, other.resultCode)
				&& equals(this.resultDesc, other.resultDesc)
				&& equals(this.resultView, other.resultView)
				&& equals(this.externalData, other.externalData)
				&& equals(this.financeKeyIndex, other.financeKeyIndex)
				&& equals(this.profitBaseInfo, other.profitBaseInfo)
				&& equals(this.cashFlowBaseInfo, other.cashFlowBaseInfo)
				&& equals(this.assetLiabilityBaseInfo, other.assetLiabilityBaseInfo);
	}


	@Override
	public final int hashCode() {
		// Zero in the inherited hashCode field means the hash is not yet computed. Once a nonzero
		// value is stored there, later field changes are not reflected in it.
		int result = hashCode;
		if (result == 0) {
			// If every field is null, each step yields 0*37+0, so the result is 0. Nothing is
			// cached, and the hash is recomputed on every call.
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
			result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
			result = result * 37 + (externalData != null ? externalData.hashCode() : 0);
			result = result * 37 + (financeKeyIndex != null ? financeKeyIndex.hashCode() : 0);
			result = result * 37 + (profitBaseInfo != null ? profitBaseInfo.hashCode() : 0);
			result = result * 37 + (cashFlowBaseInfo != null ? cashFlowBaseInfo.hashCode() : 0);
			result = result * 37 + (assetLiabilityBaseInfo != null ? assetLiabilityBaseInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}


	/**
	 * Casts value to the field type for the tag. A value of another type throws
	 * ClassCastException, a null value clears the field, and an unknown tag leaves the object
	 * unchanged. The case labels are the literal tag numbers, so they must stay in step with the
	 * TAG_ constants. Returns this so calls can be chained.
	 */
	public final HkFinancialDataGWV50ResultPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case 1: {
				success = (Boolean) value;
				break;
			}
			case 2: {
				resultCode = (String) value;
				break;
			}
			case 3: {
				resultDesc = (String) value;
				break;
			}
			case 4: {
				resultView = (String) value;
				break;
			}
			case 5: {
				externalData = (MapStringString) value;
				break;
			}
			case 11: {
				financeKeyIndex = (HkFinanceKeyIndexGWV50PB) value;
				break;
			}
			case 12: {
				profitBaseInfo = (HkProfitBaseInfoGWV50PB) value;
				break;
			}
			case 13: {
				cashFlowBaseInfo = (HkCashFlowBaseInfoGWV50PB) value;
				break;
			}
			case 14: {
				assetLiabilityBaseInfo = (HkAssetLiabilityBaseInfoGWV50PB) value;
				break;
			}
		}
		return this;
	}
}
