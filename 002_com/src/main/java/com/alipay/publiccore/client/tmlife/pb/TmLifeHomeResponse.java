/*
 * Carries the home-page response on tags 1 to 11. It holds status fields (success, code, message),
 * a follow action, app and menu info, follow and user flags, the sensitive-word check flag,
 * publish rules and a feed page. It reuses the feed page type that the query response also
 * returns. Nested messages are shared by reference on copy and in fillTagValue, and hashCode
 * caches a fold of all eleven fields in tag order.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeHomeResponse extends Message {
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_FOLLOWACTION = 4;
    public static final int TAG_APPINFO = 5;
    public static final int TAG_MENUINFO = 6;
    public static final int TAG_FOLLOWED = 7;
    public static final int TAG_APPBELONGCUSER = 8;
    public static final int TAG_PROHIBITEDWORDS = 9;
    public static final int TAG_PUBLISHRULE = 10;
    public static final int TAG_FEEDDETAIL = 11;
    /**
     * The DEFAULT_ constants give fallbacks for the scalar fields only. appInfo, menuInfo,
     * publishRule and feedDetail have none, and every field starts null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTMSG = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final Boolean DEFAULT_FOLLOWED = false;
    public static final Boolean DEFAULT_APPBELONGCUSER = false;
    public static final Boolean DEFAULT_PROHIBITEDWORDS = false;

    public Boolean success;

    /**
     *  错误码
     */
    public Integer resultCode;

    /**
     *  错误信息
     */
    public String resultMsg;

    /**
     *  关注/取消关注服务地址
     */
    public String followAction;

    public TmLifeAppInfo appInfo;

    public TmLifeMenuInfo menuInfo;

    /**
     *  是否关注
     */
    public Boolean followed;

    /**
     *  是CUser用户
     */
    public Boolean appBelongCuser;

    /**
     *  是否检测敏感词
     */
    public Boolean prohibitedWords;

    /**
     *  发布动态规则
     */
    public TmLifePublishRule publishRule;

    /**
     *  动态列表
     */
    public TmLifeDynamicsFeedDetail feedDetail;

    public TmLifeHomeResponse() {
    }

    /**
     * The Boolean, Integer and String fields are immutable, but the four nested messages are
     * shared with the source.
     */
    public TmLifeHomeResponse(TmLifeHomeResponse other) {
        super();
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultMsg = other.resultMsg;
        this.followAction = other.followAction;
        this.appInfo = other.appInfo;
        this.menuInfo = other.menuInfo;
        this.followed = other.followed;
        this.appBelongCuser = other.appBelongCuser;
        this.prohibitedWords = other.prohibitedWords;
        this.publishRule = other.publishRule;
        this.feedDetail = other.feedDetail;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TmLifeHomeResponse)) {
            return false;
        }
        TmLifeHomeResponse that = (TmLifeHomeResponse) o;
        // Fields are compared in tag order and the chain stops at the first mismatch; two
        // responses with all fields null are equal.
        return equals(success, that.success)
                && equals(resultCode, that.resultCode)
                && equals(resultMsg, that.resultMsg)
                && equals(followAction, that.followAction)
                && equals(appInfo, that.appInfo)
                && equals(menuInfo, that.menuInfo)
                && equals(followed, that.followed)
                && equals(appBelongCuser, that.appBelongCuser)
                && equals(prohibitedWords, that.prohibitedWords)
                && equals(publishRule, that.publishRule)
                && equals(feedDetail, that.feedDetail);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each of the eleven steps multiplies by 37 and adds the field's hash, or 0 for null.
            // Example: success TRUE alone gives 1231 from Boolean.hashCode, which the ten
            // following steps scale by 37 each, wrapping on overflow. The result is cached in the
            // inherited field, so set all fields before the object is first used as a hash key.
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
            result = result * 37 + (followAction != null ? followAction.hashCode() : 0);
            result = result * 37 + (appInfo != null ? appInfo.hashCode() : 0);
            result = result * 37 + (menuInfo != null ? menuInfo.hashCode() : 0);
            result = result * 37 + (followed != null ? followed.hashCode() : 0);
            result = result * 37 + (appBelongCuser != null ? appBelongCuser.hashCode() : 0);
            result = result * 37 + (prohibitedWords != null ? prohibitedWords.hashCode() : 0);
            result = result * 37 + (publishRule != null ? publishRule.hashCode() : 0);
            result = result * 37 + (feedDetail != null ? feedDetail.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Tags 1 to 11 match the TAG_ constants. Each case casts to its field's type, so passing an
     * Integer for tag 1, for example, throws ClassCastException. A null value clears the field,
     * and tags outside 1 to 11 are ignored.
     */
    public final TmLifeHomeResponse fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                success = (Boolean) value;
                break;
            case 2:
                resultCode = (Integer) value;
                break;
            case 3:
                resultMsg = (String) value;
                break;
            case 4:
                followAction = (String) value;
                break;
            case 5:
                appInfo = (TmLifeAppInfo) value;
                break;
            case 6:
                menuInfo = (TmLifeMenuInfo) value;
                break;
            case 7:
                followed = (Boolean) value;
                break;
            case 8:
                appBelongCuser = (Boolean) value;
                break;
            case 9:
                prohibitedWords = (Boolean) value;
                break;
            case 10:
                // Tags 5, 6, 10 and 11 store the nested message as given, without cloning.
                publishRule = (TmLifePublishRule) value;
                break;
            case 11:
                feedDetail = (TmLifeDynamicsFeedDetail) value;
                break;
            default:
                break;
        }
        return this;
    }
}
