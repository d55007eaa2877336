/*
 * Binds a fixed index when created and passes it to MoreSceneView.onLargeButtonClick on every
 * click, one instance per large button.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

final class SceneSecondClickListener
    implements View.OnClickListener
{

    SceneSecondClickListener(MoreSceneView moreSceneView, int i)
    {
        view = moreSceneView;
        index = i;
    }

    public final void onClick(View v)
    {
        view.onLargeButtonClick(index);
    }

    final int index;
    final MoreSceneView view;
}
