package com.alipay.android.phone.falcon.cardmanager;

/**
 * Key names shared by request JSON and intent bundles. Each value equals its field name.
 */
public class FalconCardServiceRequest {
    public static String certCode = "certCode";
    public static String RequestVToken = "RequestVToken";
    public static String inputBizParam = "inputBizParam";
    public static String businessID = "businessID";
    public static String tokenID = "tokenID";
    public static String RequestModel = "RequestModel";
    public static String RequestPage = "RequestPage";
    public static String RequestTotalPagesNum = "RequestTotalPagesNum";
    public static String RequestCardType = "RequestCardType";

    /** The kinds of card that can be shot; the name is sent as the certificate type. */
    public enum CardTypeEnum {
        IDCARD,
        TempIDCard,
        DriverLicense,
        HouseholdRegister,
        TransferCard,
        CommonCard,
        HandIDCard,
        HuKou,
        Passport,
        SocialSecurityCard,
        HealthInsuranceCard,
        businessLicense,
        OrganizationCode,
        TaxRegistration,
        CityzenCard,
        BankCard
    }

    /** Where the card image comes from: shot with the camera, or picked from the album. */
    public enum CardSource {
        Shoot,
        Albumphoto
    }
}
