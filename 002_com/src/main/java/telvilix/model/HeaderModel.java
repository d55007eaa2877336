/*
 * Holds the display data for a voucher detail header as plain fields, filled through setters and
 * read back through getters by its callers. No setter checks or converts its input, and nothing is
 * set at construction. Unset strings and the type therefore read as null, colors as 0 and flags as
 * false. The only derived value is shareCancel(), which turns the string field of the same name
 * into a boolean; that field has a setter but no plain getter.
 */
package telvilix.model;

import com.alipay.mobile.android.mvp.IModel;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherType;

/**
 * 详情头部展示模型
 * 
 *
 */
public class HeaderModel implements IModel {
    /**
     * 卡券主标语
     */
    private String title;
    /**
     * 次级标语1
     */
    private String itemNameA;
    /**
     * 次级标语2
     */
    private String itemNameB;
    /**
     * 次级标语3
     */
    private String itemNameC;
    /**
     * 品牌logo
     */
    private String logo;
    /**
     * 背景颜色
     */
    private int bgColor;
    /**
     * 文字颜色
     */
    private int btnTextColor;
    /**
     * 按钮背景颜色
     */
    private int btnBackgroundColor;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 是否是自动领取
     */
    private boolean autoObtain;
    /**
     * 操作描述
     */
    private String instanceBtnDesc;
    /**
     * Stored next to instanceBtnDesc and, like it, only passed through; null until
     * setInstanceBtnLoadingDesc is called.
     */
    private String instanceBtnLoadingDesc;
    /**
     * 卡券ID
     */
    private String passId;
    /**
     * btn状态
     */
    private boolean btnStatus;
    /**
     * 是否可以倒计时
     */
    private boolean countDown;
    /**
     * 券的类型
     */
    private O2OVoucherType type;
    /**
     * 赠送者描述
     */
    private String presentDesc;
    /**
     * 售卖中券
     */
    private String salesDesc;
    /**
     * 其他1
     */
    private String operations;
    /**
     * 其他2
     */
    private String secondOperations;
    /**
     * 是否有未使用的券
     */
    private boolean hasUnUsed;
    /**
     * 标志能否分享
     */
    private String isPassShare;
    /**
     * 分享的nick头像URL
     */
    private String shareHeaderImg;
    /**
     * 分享的昵称
     */
    private String shareNickName;
    /**
     * 分享昵称文案
     */
    private String shareNickNameText;

    /**
     * 分享者id
     */
    private String shareUserId;

    /**
     * 缩减图
     */
    private String minusUrl;

    /**
     * 缩减说明
     */
    private String minus;

    /**
     * Raw string flag with a setter but no getter; it is read only through shareCancel(), where
     * only "1" counts as set.
     */
    private String shareCancel;
    /**
     * Accessed through isFromInstance() and setIsFromInstance(); false until it is set.
     */
    private boolean isFromInstance;
    /**
     * 使用说明
     */
    private String itemUtil;

    /**
     * 背景颜色
     * @return bg color
     */
    public int getBgColor() {
        // The color as a packed int, exactly as set. It is 0 if never set, and callers get that 0
        // rather than any fallback color.
        return bgColor;

    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Returned as set, with no conversion between color formats; 0 when unset.
     */
    public int getBtnBackgroundColor() {
        return btnBackgroundColor;
    }

    public int getBtnTextColor() {
        return btnTextColor;
    }

    public String getInstanceBtnDesc() {
        return instanceBtnDesc;
    }

    public String getInstanceBtnLoadingDesc() {
        return instanceBtnLoadingDesc;
    }

    /**
     * 卡券Share
     * @return shareable
     */
    public String getIsPassShare() {
        // Returned as the raw string and not interpreted here, so callers compare the value
        // themselves and must handle null.
        return isPassShare;
    }

    public String getItemNameA() {
        return itemNameA;
    }

    public String getItemNameB() {
        return itemNameB;
    }

    public String getItemNameC() {
        return itemNameC;
    }

    public String getItemUtil() {
        return itemUtil;
    }

    public String getLogo() {
        return logo;
    }

    public String getMinus() {
        return minus;
    }

    /**
     * A URL string passed through unchanged; the model neither loads nor checks it.
     */
    public String getMinusUrl() {
        return minusUrl;
    }

    public String getOperations() {
        return operations;
    }

    public String getPassId() {
        // Returned as set; nothing in the model ties it to the type or to any other field.
        return passId;
    }

    public String getPresentDesc() {
        return presentDesc;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public String getSecondOperations() {
        return secondOperations;
    }

    /**
     * Passed through unchanged like the other URL fields; null when no sharer image was set.
     */
    public String getShareHeaderImg() {
        return shareHeaderImg;
    }

    public String getShareNickName() {
        return shareNickName;
    }

    public String getShareNickNameText() {
        return shareNickNameText;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public String getTitle() {
        return title;
    }

    public O2OVoucherType getType() {
        // Null until setType is called.
        return type;
    }

    public boolean isAutoObtain() {
        return autoObtain;
    }

    /**
     * False by default; the model never derives it from other fields such as countDown or
     * hasUnUsed.
     */
    public boolean isBtnStatus() {
        return btnStatus;
    }

    public boolean isCountDown() {
        return countDown;
    }

    public boolean isFromInstance() {
        return isFromInstance;
    }

    /**
     * Returns hasUnUsed as last set; false by default.
     */
    public boolean isHasUnUsed() {
        return hasUnUsed;
    }

    public void setAutoObtain(boolean autoObtain) {
        this.autoObtain = autoObtain;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBtnBackgroundColor(int btnBackgroundColor) {
        this.btnBackgroundColor = btnBackgroundColor;
    }

    public void setBtnStatus(boolean btnStatus) {
        this.btnStatus = btnStatus;
    }

    public void setBtnTextColor(int btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public void setHasUnUsed(boolean hasUnUsed) {
        this.hasUnUsed = hasUnUsed;
    }

    public void setInstanceBtnDesc(String instanceBtnDesc) {
        this.instanceBtnDesc = instanceBtnDesc;
    }

    public void setInstanceBtnLoadingDesc(String instanceBtnLoadingDesc) {
        this.instanceBtnLoadingDesc = instanceBtnLoadingDesc;
    }

    /**
     * Plain assignment; no other member of the model reads this flag.
     */
    public void setIsFromInstance(boolean isFromInstance) {
        this.isFromInstance = isFromInstance;
    }

    /**
     * Accepts any string, including null; no conversion to a boolean happens here.
     */
    public void setIsPassShare(String isPassShare) {
        this.isPassShare = isPassShare;
    }

    public void setItemNameA(String itemNameA) {
        this.itemNameA = itemNameA;
    }

    public void setItemNameB(String itemNameB) {
        this.itemNameB = itemNameB;
    }

    public void setItemNameC(String itemNameC) {
        this.itemNameC = itemNameC;
    }

    public void setItemUtil(String itemUtil) {
        this.itemUtil = itemUtil;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMinus(String minus) {
        this.minus = minus;
    }

    public void setMinusUrl(String minusUrl) {
        this.minusUrl = minusUrl;
    }

    public void setOperations(String operations) {
        this.operations = operations;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    public void setPresentDesc(String presentDesc) {
        this.presentDesc = presentDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public void setSecondOperations(String secondOperations) {
        this.secondOperations = secondOperations;
    }

    /**
     * Only the exact string "1" makes shareCancel() true; "1 " with a trailing space, "true" or
     * null all read as false.
     */
    public void setShareCancel(String shareCancel) {
        this.shareCancel = shareCancel;
    }

    public void setShareHeaderImg(String shareHeaderImg) {
        this.shareHeaderImg = shareHeaderImg;
    }

    public void setShareNickName(String shareNickName) {
        this.shareNickName = shareNickName;
    }

    public void setShareNickNameText(String shareNickNameText) {
        this.shareNickNameText = shareNickNameText;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(O2OVoucherType type) {
        this.type = type;
    }

    /**
     * shareCancel 是否为 "1"
     * @return cancel
     */
    public boolean shareCancel() {
        // Calling equals on the constant keeps a null field from throwing: "1" gives true, while
        // "0" or null give false.
        return "1".equals(shareCancel);
    }

}
