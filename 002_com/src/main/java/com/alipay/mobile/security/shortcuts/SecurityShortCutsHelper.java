/*
 * Builds the fixed set of shortcut descriptors as ShortCutItem objects, one factory per shortcut,
 * and getShortCutList gathers them in a fixed order for SecurityShortCutsInit. Each factory fills
 * the same fields: an app id appended to SCHEME_PREFIX to form the target URI, a bizId that
 * becomes the shortcut id, labels read through ResourcesUtil when the factory is called, the
 * activity that receives the intent, and query parameters whose "source" value also feeds the
 * intent's "from" extra.
 */
package com.alipay.mobile.security.shortcuts;

import com.alipay.android.phone.rpc.mobilesecurity.R;
import com.alipay.mobile.common.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态shortcut内容来源帮助类
 */
public class SecurityShortCutsHelper {

	/**
	 * Each item's appId is appended to this prefix, and the parameters added with addParam follow
	 * it as query pairs.
	 */
	public static final String SCHEME_PREFIX = "alipays://platformapi/startapp?appId=";
	/**
	 * Each tag is stored under "source", so it ends up both in the URI query and, prefixed with
	 * "3dtouch_desktop_", in the "from" extra.
	 */
	public static final String SOURCE_FROM_PAYEE = "nougat_shortcut_payee";
	public static final String SOURCE_FROM_SCAN = "nougat_shortcut_scan";
	public static final String SOURCE_FROM_TRANSFER = "nougat_shortcut_transfer";
	public static final String SOURCE_FROM_BARCODE = "nougat_shortcut_barcode";

	/**
	 * Class names are resolved inside the app's own package; only the barcode item uses
	 * BARCODE_SCHEME_ACTIVITY.
	 */
	public static final String BARCODE_SCHEME_ACTIVITY = "com.eg.android.AlipayGphone.FastStartActivity";
	public static final String DEFAULT_SCHEME_ACTIVITY = "com.alipay.mobile.quinox.LauncherActivity.alias";

	public static ShortCutItem buildBarCodeItem() {
		ShortCutItem item = new ShortCutItem();
		item.appId = "20000056";
		// bizId becomes the ShortcutInfo id, so it must differ between items.
		item.bizId = "1002";
		item.iconId = R.drawable.shortcut_barcode;
		item.longLabel = ResourcesUtil.getString(R.string.shortcut_barcode_longlabel);
		item.shortLable = ResourcesUtil.getString(R.string.shortcut_barcode_shortlabel);
		item.schemeActivityName = BARCODE_SCHEME_ACTIVITY;
		item.schemePreFix = SCHEME_PREFIX;
		item.addParam("source", SOURCE_FROM_BARCODE);
		return item;
	}

	public static ShortCutItem buildPayeeItem() {
		ShortCutItem item = new ShortCutItem();
		item.appId = "20000123";
		item.bizId = "1003";
		item.iconId = R.drawable.shortcut_payee;
		item.longLabel = ResourcesUtil.getString(R.string.shortcut_payee_longlabel);
		item.shortLable = ResourcesUtil.getString(R.string.shortcut_payee_shortlabel);
		item.schemeActivityName = DEFAULT_SCHEME_ACTIVITY;
		item.schemePreFix = SCHEME_PREFIX;
		item.addParam("source", SOURCE_FROM_PAYEE);
		// Payee and scan also add sourceId with the same value; barcode and transfer carry only
		// "source".
		item.addParam("sourceId", SOURCE_FROM_PAYEE);
		return item;
	}

	public static ShortCutItem buildScanItem() {
		ShortCutItem item = new ShortCutItem();
		item.appId = "10000007";
		item.bizId = "1001";
		item.iconId = R.drawable.shortcut_scan;
		item.longLabel = ResourcesUtil.getString(R.string.shortcut_scan_longlabel);
		item.shortLable = ResourcesUtil.getString(R.string.shortcut_scan_shortlabel);
		item.schemeActivityName = DEFAULT_SCHEME_ACTIVITY;
		item.schemePreFix = SCHEME_PREFIX;
		item.addParam("source", SOURCE_FROM_SCAN);
		item.addParam("sourceId", SOURCE_FROM_SCAN);
		return item;
	}

	public static ShortCutItem buildTransferItem() {
		ShortCutItem item = new ShortCutItem();
		item.appId = "09999988";
		item.bizId = "1004";
		item.iconId = R.drawable.shortcut_transfer;
		item.longLabel = ResourcesUtil.getString(R.string.shortcut_transfer_longlabel);
		item.shortLable = ResourcesUtil.getString(R.string.shortcut_transfer_shortlabel);
		item.schemeActivityName = DEFAULT_SCHEME_ACTIVITY;
		item.schemePreFix = SCHEME_PREFIX;
		item.addParam("source", SOURCE_FROM_TRANSFER);
		return item;
	}

	/**
	 * The order is scan, barcode, payee, transfer; the caller stops at the per-activity limit, so
	 * the last items are the ones dropped when that limit is below four.
	 */
	public static List getShortCutList() {
		List list = new ArrayList();
		
		list.add(SecurityShortCutsHelper.buildScanItem());
		list.add(SecurityShortCutsHelper.buildBarCodeItem());
		list.add(SecurityShortCutsHelper.buildPayeeItem());
		list.add(SecurityShortCutsHelper.buildTransferItem());

		return list;
	}

}
