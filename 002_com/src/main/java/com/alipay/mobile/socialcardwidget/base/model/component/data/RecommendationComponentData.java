/*
 * Plain data for a recommendation component: top content, an image URL, subtitle logo and text,
 * third title text, and an action.
 */
package com.alipay.mobile.socialcardwidget.base.model.component.data;

public class RecommendationComponentData extends ComponentData {
    public String mRecommendationAction;
    public String mRecommendationImgUrl;
    public String mRecommendationSubTitleLogo;
    public String mRecommendationSubTitleText;
    public String mRecommendationThirdTitleText;
    public String mRecommendationTopContent;
}
