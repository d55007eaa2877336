/*
 * Card-type helpers for the detector. One maps the card type enum to the integer codes passed on
 * as input, two boolean helpers choose whether edge finding or card verification applies, and
 * ErrorTypeAnalys turns a FalconCommonCardDetectResponse into a numeric error index.
 * ErrorTypeAnalys also writes a user hint into the static tipText, which callers read after the
 * call. Only matching branches set tipText, so when no check fires it keeps whatever an earlier
 * call left, and all callers share it.
 */
package com.alipay.android.phone.falcon.manager;

import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest;
import com.alipay.android.phone.falcon.zdoc.algorithm.FalconCommonCardDetectResponse;

public class CardsTextUtil {
	/**
	 * Only the ID card ratio differs; every other type, including the default, uses 0.63529414.
	 */
	public static final float IDCARDRATIO        = (float) 0.63084113;//身份证
	public static final float BANKCARDRATIO      = (float) 0.63529414;//银行卡
	public static final float HUKOURATIO         = (float) 0.63529414;//户口薄
	public static final float HOUSEHOLDREGISTERRATIO  = (float) 0.63529414;//户口页
	public static final float PASSPORTRATIO      = (float) 0.63529414;//护照
	public static final float DRIVERCARDRATIO    = (float) 0.63529414;//驾照
	public static final float DRIVINGPERMITRATIO = (float) 0.63529414;//驾驶证
	public static final float DEFAULTRATIO       = (float) 0.63529414;//默认比例
	
	public static String tipText;
	
	public static int getInputCardType(FalconCardServiceRequest.CardTypeEnum cardType) {
		// Maps IDCARD to 1, TempIDCard to 3, Passport to 4, DriverLicense to 5 and every other
		// type to 0. A null cardType throws NullPointerException at the switch.
		switch (cardType) {
			case IDCARD:
				return 1;
			case Passport:
				return 4;
			case TempIDCard:
				return 3;
			case DriverLicense:
				return 5;
			default:
				return 0;
		}
	}
	
	public static boolean isNeedFindEdge(FalconCardServiceRequest.CardTypeEnum cardType) {
		// True for exactly five types: HuKou, HealthInsuranceCard, CityzenCard, SocialSecurityCard
		// and BankCard.
		switch (cardType) {
			case HuKou:
			case HealthInsuranceCard:
			case CityzenCard:
			case SocialSecurityCard:
			case BankCard:
				return true;
			default:
				return false;
		} 
	}
	
	public static boolean isNeedCardVerify(FalconCardServiceRequest.CardTypeEnum cardType) {
		// Only IDCARD needs verification; every other type returns false.
		switch (cardType) {
			case IDCARD:
				return true;
			default:
				return false;
		}
	}

    public static int ErrorTypeAnalys(FalconCommonCardDetectResponse result,
                                      Boolean needfindEdge,
                                      Boolean bUsePreCheck,
                                      FalconCardServiceRequest.CardTypeEnum cardType) {

        // Stays 0 whenever none of the checks below match, and 0 is returned in that case.
        int index = 0;
        int ncardSide = 0;
        //////////////////////////////////////////////////////身份证类型////////////////////////
        if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
            // Only ID cards read the input side here; for other types ncardSide stays 0, which
            // matters in case 12 below.
            ncardSide = result.getinPutCardSide();
        }
        //////////////////////////////////////////////////////zjb相关错误类型////////////////////////
        if (bUsePreCheck) {
            // With pre-check on, results come only from this block, which always returns.
            // bUsePreCheck is unboxed, so passing null throws NullPointerException.
            if (result.getisBreakOff()) {
                if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                    if (result.getinPutCardSide() == 1) {
                        tipText = TextTips.faceTip;
                    } else {
                        tipText = TextTips.versoTip;
                    }
                } else {
                    tipText = TextTips.normalTip1;
                }
                index = 20;
            } else if (!result.getCardDetectZJB()) {
                if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                    if (result.getinPutCardSide() == 1) {
                        tipText = TextTips.faceTip;
                    } else {
                        tipText = TextTips.versoTip;
                    }
                } else {
                    tipText = TextTips.normalTip1;
                }
                index = 9;

            } else {
                // Known codes 10, 11, 12, 13, 14 and 16 are returned as the index itself. Any
                // other code returns 0 and leaves tipText untouched.
                switch (result.getErrorCodeZJB()) {
                    case 13:
                        tipText = TextTips.lightReflectTip;
                        index = result.getErrorCodeZJB();
                        if (cardType != FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                            tipText = TextTips.lightReflctComTip;
                        }
                        break;
                    case 14:
                        tipText = TextTips.blurTip;
                        index = result.getErrorCodeZJB();
                        if (cardType != FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                            tipText = TextTips.blurComTip;
                        }
                        break;
                    case 12:
                        index = result.getErrorCodeZJB();
                        // Shows the hint for the side opposite the input side. For example, an ID
                        // card with input side 1 and code 12 returns 12 with versoTip. A non-ID
                        // card always has ncardSide 0 here, so it gets faceTip.
                        if (ncardSide == 1)
                            tipText = TextTips.versoTip;
                        else
                            tipText = TextTips.faceTip;
                        break;
                    case 16:
                        tipText = TextTips.grayPrintTip;
                        index = result.getErrorCodeZJB();
                        if (cardType != FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                            tipText = TextTips.grayPrintComTip;
                        }
                        break;
                    case 11:
                        tipText = TextTips.faceTip;
                        index =  result.getErrorCodeZJB();
                        break;
                    case 10:
                        tipText = TextTips.versoTip;
                        index =  result.getErrorCodeZJB();
                        break;
                    default:
                        index =  0;
                }
            }
            return index;
        }

        //////////////////////////////////////////////////////非zjb相关错误类型////////////////////////
        if (result.getisBreakOff()) {
            // Input sides 3 and 1 both lead to faceTip and any other side to versoTip, for ID and
            // temporary ID cards alike. Index 20 is set in every case.
            if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD ||
                cardType == FalconCardServiceRequest.CardTypeEnum.TempIDCard) {
                if (result.getinPutCardSide() == 3) {
                    tipText = TextTips.faceTip;
                } else if (result.getinPutCardSide() == 1) {
                    tipText = TextTips.faceTip;
                } else {
                    tipText = TextTips.versoTip;
                }
            } else {
                tipText = TextTips.normalTip1;
            }
            index = 20;
        } else if (cardType != FalconCardServiceRequest.CardTypeEnum.IDCARD) {
            // This branch is reached only for non-ID cards that are not broken off. A plain IDCARD
            // that is not broken off returns 0 without touching tipText. needfindEdge is unboxed
            // here, so null throws.
            if (needfindEdge) {
                // The checks run in a fixed priority and the first match wins: blur gives 23, a
                // side mismatch 21, reflection 24, and a printed image 25. For example, a BankCard
                // with isBlur 0, recognized side 2 and input side 1 returns 21 with normalTip1.
                if (result.getisBlur() > 0) {
                    if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD ||
                        cardType == FalconCardServiceRequest.CardTypeEnum.TempIDCard) {
                        tipText = TextTips.blurTip;
                    } else {
                        tipText = TextTips.blurComTip;
                    }

                    index = 23;
                } else if (result.getrecSide() != result.getinPutCardSide()) {
                    if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD ||
                        cardType == FalconCardServiceRequest.CardTypeEnum.TempIDCard) {
                        if (result.getinPutCardSide() == 3) {
                            tipText = TextTips.faceTip;
                        } else if (result.getinPutCardSide() == 1) {
                            tipText = TextTips.faceTip;
                        } else {
                            tipText = TextTips.versoTip;
                        }
                    } else {
                        tipText = TextTips.normalTip1;
                    }
                    index = 21;
                } else if (result.getisLightReflect() > 0) {
                    tipText = TextTips.lightReflectTip;
                    index = 24;
                    if (cardType != FalconCardServiceRequest.CardTypeEnum.IDCARD &&
                        cardType != FalconCardServiceRequest.CardTypeEnum.TempIDCard) {
                        tipText = TextTips.lightReflctComTip;
                    }
                } else if (result.getisPrintPic() > 0) {
                    // This path has no card-specific printed-image hint, unlike pre-check code 16,
                    // so every card type gets grayPrintTip.
                    tipText = TextTips.grayPrintTip;

                    index = 25;
                }
            } else {
                // Without edge finding, the order is blur 23, then missing edges 22 (only when the
                // response says edges are needed and none were found), then reflection 24, then
                // printed image 25.
                if (result.getisBlur() > 0) {
                    if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                        tipText = TextTips.blurTip;
                    } else {
                        tipText = TextTips.blurComTip;
                    }

                    index = 23;
                } else if (!result.getfindEdge() && result.getisNeedEdge()) {
                    // Missing edges give the side hint for ID cards and the general hint
                    // otherwise, with index 22.
                    if (cardType == FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                        if (result.getinPutCardSide() == 1) {
                            tipText = TextTips.faceTip;
                        } else {
                            tipText = TextTips.versoTip;
                        }
                    } else {
                        tipText = TextTips.normalTip1;
                    }
                    index = 22;
                } else if (result.getisLightReflect() > 0) {
                    tipText = TextTips.lightReflectTip;
                    index = 24;
                    if (cardType != FalconCardServiceRequest.CardTypeEnum.IDCARD) {
                        tipText = TextTips.lightReflctComTip;
                    }
                } else if (result.getisPrintPic() > 0) {
                    tipText = TextTips.grayPrintTip;

                    index = 25;
                }
            }
        }
        // Reached when pre-check is off. The index is 20, 21 to 25, or 0 when no condition
        // matched.
        return index;
    }

}
