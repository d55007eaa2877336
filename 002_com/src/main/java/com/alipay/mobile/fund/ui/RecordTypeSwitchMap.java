/*
 * Builds a table once, when the class loads, that is indexed by RecordTypeEnum ordinal and gives
 * each of six record types a case number from 1 to 6, for code that branches on record type by
 * number. The same static block also fixes the public Class value.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.RecordTypeEnum;

/**
 * Maps RecordTypeEnum constants to switch case indices.
 */
final class RecordTypeSwitchMap {

	/**
	 * The array is sized to the enum's value count at run time. An ordinal with no entry keeps the
	 * default 0, which matches none of the cases 1 to 6. Example: if PURCHASE has ordinal 0,
	 * element 0 holds 1.
	 */
	static final int[] $SwitchMap$com$alipay$mobile$fund$util$RecordTypeEnum;

	public static final Class stringClass;
	
	static {
		Class verifiedClass;
		if (Boolean.TRUE) {
			verifiedClass = String.class;
		} else {
			verifiedClass = ClassVerifier.class;
		}
		stringClass = verifiedClass;
		$SwitchMap$com$alipay$mobile$fund$util$RecordTypeEnum = new int[RecordTypeEnum.values().length];
		// Each assignment is guarded on its own, so a constant missing from the enum at run time
		// skips only its entry and the other types are still mapped.
		try {
			$SwitchMap$com$alipay$mobile$fund$util$RecordTypeEnum[RecordTypeEnum.PURCHASE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$alipay$mobile$fund$util$RecordTypeEnum[RecordTypeEnum.REDEEM.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$alipay$mobile$fund$util$RecordTypeEnum[RecordTypeEnum.PROFITS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$alipay$mobile$fund$util$RecordTypeEnum[RecordTypeEnum.FREEZE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$alipay$mobile$fund$util$RecordTypeEnum[RecordTypeEnum.CONSUME.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$alipay$mobile$fund$util$RecordTypeEnum[RecordTypeEnum.ALL.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
	}
}
