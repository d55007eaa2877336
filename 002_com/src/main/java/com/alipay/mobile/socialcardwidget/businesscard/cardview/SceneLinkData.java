/*
 * Holds the title, URL and description of one link in a MoreSceneView, with that view kept as
 * owner.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

final class SceneLinkData
{

    private SceneLinkData(MoreSceneView moreSceneView)
    {
        owner = moreSceneView;
    }

    SceneLinkData(MoreSceneView moreSceneView, byte marker)
    {
        this(moreSceneView);
    }

    public String title;
    public String url;
    public String desc;
    final MoreSceneView owner;
}
