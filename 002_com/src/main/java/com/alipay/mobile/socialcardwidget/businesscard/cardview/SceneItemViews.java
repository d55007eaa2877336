/*
 * Groups the root, title and description views of one MoreSceneView large button.
 * ImageLoadedCallback invalidates these by the same index as the button's SceneItemData.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.commonui.widget.APTextView;

final class SceneItemViews
{

    private SceneItemViews(MoreSceneView moreSceneView)
    {
        owner = moreSceneView;
    }

    SceneItemViews(MoreSceneView moreSceneView, byte marker)
    {
        this(moreSceneView);
    }

    public View root;
    public APTextView titleView;
    public APTextView descView;
    final MoreSceneView owner;
}
