/*
 * Holds the text, image and root views of one image entry in a MoreSceneView.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class SceneImageHolder
{

    private SceneImageHolder(MoreSceneView moreSceneView)
    {
        owner = moreSceneView;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    SceneImageHolder(MoreSceneView moreSceneView, byte marker)
    {
        this(moreSceneView);
    }

    public APTextView textView;
    public APImageView imageView;
    public View root;
    final MoreSceneView owner;
}
