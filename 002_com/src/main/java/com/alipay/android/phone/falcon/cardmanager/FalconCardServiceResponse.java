/*
 * Key names for the card-shooting result JSON, plus the exit reasons reported under
 * ResultQuitFlag.
 */
package com.alipay.android.phone.falcon.cardmanager;

public class FalconCardServiceResponse {
    public static String ResultCode = "ResultCode";
    public static String resultText = "resultText";
    public static String ResultName = "ResultName";
    public static String ResultGender = "ResultGender";
    public static String ResultNationality = "ResultNationality";
    public static String ResultBirthday = "ResultBirthday";
    public static String ResultCardNumber = "ResultCardNumber";
    public static String ResultAddress = "ResultAddress";
    public static String ResultValidPeriod = "ResultValidPeriod";
    public static String ResultIssueAuthority = "ResultIssueAuthority";
    public static String ResultCurShootPage = "ResultCurShootPage";
    public static String ResultImgByte = "ResultImgByte";
    /**
     * Key whose value is an ExitTypeEnum constant, such as ParaError in the parameter-error reply
     * from FalconTaskManager.
     */
    public static String ResultQuitFlag = "ResultQuitFlag";
    public static String ExtInfo = "ExtInfo";
    public static String ResultTokenID = "ResultTokenID";

    /** How the card shooting ended; it goes back to the caller under ResultQuitFlag. */
    public enum ExitTypeEnum {
        CompleteQuit,
        UserQuit,
        ParaError,
        AlbumError,
        CameraOpenFAIL,
        NetworkException,
        ServerException,
        NotPass
    }
}
