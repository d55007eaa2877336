package com.alipay.mobilechat.biz.emotion.rpc.response;

import java.io.Serializable;
import java.util.List;

/**
 * Adds descriptive text and the emotion list to every field of the brief package.
 */
public class EmotionPackageDetailVO extends EmotionPackageBriefVO implements Serializable {

    public String            fullDesc;
    public String            timeLimit;
    public String            bannerFid;
    public String            declare;
    public String            copyright;
    public String            author;
    public String            declareUrl;

    public List<EmotionModelVO> emotions;

}
