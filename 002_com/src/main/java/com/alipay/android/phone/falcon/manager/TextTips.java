/*
 * Holds the user-facing prompt texts for an identity-card capture flow as public static String
 * fields: scan guidance, quality-check results, network and camera errors, and album-selection
 * results. The fields are not final, so any code can reassign a text at runtime, and every later
 * reader sees the new value.
 */
package com.alipay.android.phone.falcon.manager;

public class TextTips {
    public static String blurTip="身份证件信息模糊哦";
    public static String faceTip="扫描人像面，请对齐边缘";
    public static String versoTip="扫描国徽面，请对齐边缘";
    public static String grayPrintTip="请拍摄彩色身份证原件";
    public static String cardTip="请放置二代身份证";
    public static String tCardTip="请放置临时身份证";
    public static String checkClarityTip="扫描成功，如不清晰请 “重拍”";
    public static String normalFaceTip="扫描人像面，请对齐边缘";
    public static String normalVersoTip = "扫描国徽面，请对齐边缘";
    public static String manulTakePicTip = "扫描失败，请手动拍摄照片";
    public static String checkClarityTakePicTip = "拍照成功，如不清晰请“重拍”";
    public static String scanFailed ="没有扫描成功";
    public static String scanAgain ="再扫一次";
    public static String myselfTakePic ="我要自己拍";
    /**
     * These three network texts share one wording, as do faceTip and normalFaceTip, and versoTip
     * and normalVersoTip. Reassigning one field leaves its twin unchanged.
     */
    public static String netWorkErrorTip="忙不过来了，客官请稍后";
    public static String netWorkNotAvilable="忙不过来了，客官请稍后";
    public static String netWorkTransErrorTip="忙不过来了，客官请稍后";
    public static String lightReflectTip="请调整好光线，避免反光";
    public static String normalTip1="请放正凭证，并调整好光线";
    public static String normalTip2="请放正凭证，并调整好光线";
    public static String checkOk="照片质量合格，请继续下一步";
    public static String checkOkCom="照片上传成功，请继续下一步";
    public static String checkNotOk="照片质量不合格，请再来一次";
    public static String serverChecking="";
    public static String upLoading="";
    public static String lightReflctComTip="凭证上有反光哦，请重拍";
    public static String blurComTip="凭证信息模糊，请重拍";
    public static String grayPrintComTip="请拍摄彩色凭证";

    public static String noCameraPermission = "您已关闭相机权限，如需拍摄请开启";

    public static String cameraError="相机拍照异常，请重新尝试";
    public static String cameraStartError = "启动相机失败，请检查相机是否可用";
    public static String quitTipString = "确定要退出拍摄吗？";

    /**
     * noCameraPermission and cameraPermission hold the same text but are separate fields, so
     * changing one does not change the other.
     */
    public static String cameraPermission ="您已关闭相机权限，如需拍摄请开启";

    public static String albumNotPassText="照片质量不合格，请重新选择";
    public static String albumPassText="照片质量检测合格";
    public static String albumNetServerErr = "忙不过来了，客官请稍后";
    public static String albumPicError="相册暂时不能访问，请使用拍照上传功能";
}
