/*
 * Binds a fixed index at construction and passes it to MoreSceneView.onSmallButtonClick on every
 * click, so each instance serves one button.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

final class SceneIndexClickListener
    implements View.OnClickListener
{

    SceneIndexClickListener(MoreSceneView moreSceneView, int i)
    {
        view = moreSceneView;
        index = i;
    }

    public final void onClick(View v)
    {
        view.onSmallButtonClick(index);
    }

    final int index;
    final MoreSceneView view;
}
