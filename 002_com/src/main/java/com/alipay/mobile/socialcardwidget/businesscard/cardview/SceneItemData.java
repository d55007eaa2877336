/*
 * Carries the data for one MoreSceneView large button: link, rich name and description text,
 * picture URL and size, and the image key that ImageLoadedCallback compares with a loaded image.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.Spanned;

final class SceneItemData
{

    private SceneItemData(MoreSceneView moreSceneView)
    {
        owner = moreSceneView;
    }

    SceneItemData(MoreSceneView moreSceneView, byte marker)
    {
        this(moreSceneView);
    }

    public String linkUrl;
    public Spanned nameText;
    public Spanned descText;
    public String picUrl;
    public String imageKey;
    public int picWidth;
    public int picHeight;
    final MoreSceneView owner;
}
