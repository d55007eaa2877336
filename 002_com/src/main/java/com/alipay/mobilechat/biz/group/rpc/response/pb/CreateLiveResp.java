/*
 * Carries the outcome of creating a live session as a Wire protobuf message: the three common
 * result fields plus the live id, key, URL, memo and three integer timing values. Decoding sets
 * fields one tag at a time through fillTagValue, and the copy constructor clones another response.
 * Both equals and hashCode cover all ten fields in tag order. Once hashCode has stored a nonzero
 * value in the inherited hashCode field it returns that value unchanged, so fields should be set
 * before the first hash is taken.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

/**
 * 创建直播响应
 *
 */
public final class CreateLiveResp extends Message {

    /**
     * None of the DEFAULT_ constants is assigned in this class, so a freshly constructed instance
     * has every field null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_LIVEID = "";
    public static final String DEFAULT_LIVEKEY = "";
    public static final String DEFAULT_LIVEURL = "";
    public static final String DEFAULT_LIVEMEMO = "";
    public static final Integer DEFAULT_LIVETOTALTIME = 0;
    public static final Integer DEFAULT_FIRSTREMINDTIME = 0;
    public static final Integer DEFAULT_COUNTDOWNTIME = 0;

    /**
     * Each tag number must match its case in fillTagValue, or a decoded value lands in the wrong
     * field or is dropped.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_LIVEID = 4;
    public static final int TAG_LIVEKEY = 5;
    public static final int TAG_LIVEURL = 6;
    public static final int TAG_LIVEMEMO = 7;
    public static final int TAG_LIVETOTALTIME = 8;
    public static final int TAG_FIRSTREMINDTIME = 9;
    public static final int TAG_COUNTDOWNTIME = 10;

    public CreateLiveResp() {
    }

    // success, tag 1
    public Boolean success;

    // resultCode, tag 2
    public Integer resultCode;

    // resultDesc, tag 3
    public String resultDesc;

    // liveId, tag 4
    public String liveId;

    // 直播秘钥, tag 5
    public String liveKey;

    // liveUrl, tag 6
    public String liveUrl;

    // 备注, tag 7
    public String liveMemo;

    // 总直播时长, tag 8
    public Integer liveTotalTime;

    // 第一次提醒时间, tag 9
    public Integer firstRemindTime;

    // 倒计时剩余时间, tag 10
    public Integer countDownTime;

    /**
     * Makes a shallow copy: each of the ten fields is copied by reference. A null argument yields
     * a response with every field null.
     */
    public CreateLiveResp(CreateLiveResp message) {
        super();
        if (message == null) {
            return;
        }
        success = message.success;
        resultCode = message.resultCode;
        resultDesc = message.resultDesc;
        liveId = message.liveId;
        liveKey = message.liveKey;
        liveUrl = message.liveUrl;
        liveMemo = message.liveMemo;
        liveTotalTime = message.liveTotalTime;
        firstRemindTime = message.firstRemindTime;
        countDownTime = message.countDownTime;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares field by field through Message's two-argument equals helper, so two distinct
        // responses holding the same values in every field are equal.
        return o == this || (o instanceof CreateLiveResp
                && equals(success, ((CreateLiveResp) o).success)
                && equals(resultCode, ((CreateLiveResp) o).resultCode)
                && equals(resultDesc, ((CreateLiveResp) o).resultDesc)
                && equals(liveId, ((CreateLiveResp) o).liveId)
                && equals(liveKey, ((CreateLiveResp) o).liveKey)
                && equals(liveUrl, ((CreateLiveResp) o).liveUrl)
                && equals(liveMemo, ((CreateLiveResp) o).liveMemo)
                && equals(liveTotalTime, ((CreateLiveResp) o).liveTotalTime)
                && equals(firstRemindTime, ((CreateLiveResp) o).firstRemindTime)
                && equals(countDownTime, ((CreateLiveResp) o).countDownTime));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is computed lazily. Each step multiplies the running value by 37 before adding
        // the next field's hash, and int overflow simply wraps. Example: with only liveTotalTime =
        // 5 set, the two null fields after it give 5*37*37 = 6845.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
            result = result * 37 + (liveKey != null ? liveKey.hashCode() : 0);
            result = result * 37 + (liveUrl != null ? liveUrl.hashCode() : 0);
            result = result * 37 + (liveMemo != null ? liveMemo.hashCode() : 0);
            result = result * 37 + (liveTotalTime != null ? liveTotalTime.hashCode() : 0);
            result = result * 37 + (firstRemindTime != null ? firstRemindTime.hashCode() : 0);
            result = result * 37 + (countDownTime != null ? countDownTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Stores value into the field matching tag and returns this so calls can be chained. A value
     * of the wrong type throws ClassCastException.
     */
    public final CreateLiveResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            case TAG_LIVEID:
                liveId = (String) value;
                break;
            case TAG_LIVEKEY:
                liveKey = (String) value;
                break;
            case TAG_LIVEURL:
                liveUrl = (String) value;
                break;
            case TAG_LIVEMEMO:
                liveMemo = (String) value;
                break;
            case TAG_LIVETOTALTIME:
                liveTotalTime = (Integer) value;
                break;
            case TAG_FIRSTREMINDTIME:
                firstRemindTime = (Integer) value;
                break;
            case TAG_COUNTDOWNTIME:
                countDownTime = (Integer) value;
                break;
            // Tags outside 1 to 10 are ignored and leave the message unchanged.
            default:
                break;
        }
        return this;
    }
}
