/*
 * Redraws MoreSceneView's large-button rows when a network image for their rich text finishes
 * loading. The loaded key is matched against each SceneItemData in largeButtons. On a match, the
 * SceneItemViews at the same index in midItemHolders is invalidated, so the two lists must stay
 * index-aligned.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager.OnNetImageLoadCallBack;

final class ImageLoadedCallback
    implements OnNetImageLoadCallBack
{

    ImageLoadedCallback(MoreSceneView moreSceneView)
    {
        view = moreSceneView;
    }

    public final void loaded(String s)
    {
        // The else below belongs to the size check. Null lists therefore return silently, while a
        // size mismatch is logged and nothing is redrawn.
        if(view.largeButtons != null && view.midItemHolders != null)
            if(view.midItemHolders.size() == view.largeButtons.size())
            {
                for(int i = 0; i < view.largeButtons.size(); i++)
                {
                    SceneItemData itemData = (SceneItemData)view.largeButtons.get(i);
                    SceneItemViews itemViews = (SceneItemViews)view.midItemHolders.get(i);
                    // postInvalidate may be called from any thread, so this works whichever thread
                    // delivers the callback.
                    if(itemData != null && itemData.nameText != null && itemData.nameText.equals(s))
                        itemViews.titleView.postInvalidate();
                    if(itemData != null && itemData.imageKey != null && itemData.imageKey.equals(s))
                        itemViews.descView.postInvalidate();
                }

            } else
            {
                SocialLogger.error("cawd", "MoreSceneView:mid view err (\u6570\u636e\u548cview size\u4e0d\u7edf\u4e00)");
            }
    }

    final MoreSceneView view;
}
