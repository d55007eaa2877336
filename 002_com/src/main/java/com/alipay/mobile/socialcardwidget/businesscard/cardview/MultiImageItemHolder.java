/*
 * Holds the views and text for one item of a MultiImageText card. Its click listener is bound back
 * to this holder.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.view.ViewStub;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRoundedImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class MultiImageItemHolder
{

    private MultiImageItemHolder(MultiImageText multiImageText)
    {
        // Text fields start empty and targetUrl starts null, so a click routes nowhere until a
        // caller fills them in.
        owner = multiImageText;
        title = "";
        subtitle = "";
        tag = "";
        extra = "";
        label = "";
        targetUrl = null;
        clickable = false;
        // The listener reads targetUrl at click time, so setting targetUrl later changes where
        // this same listener routes.
        clickListener = new MultiImageClickListener(this);
    }

    /**
     * The byte argument is not used; this constructor only delegates to the private one.
     */
    MultiImageItemHolder(MultiImageText multiImageText, byte marker)
    {
        this(multiImageText);
    }

    ViewStub stub;
    View root;
    APRoundedImageView avatarView;
    APTextView titleView;
    APTextView subtitleView;
    APLinearLayout tagLayout;
    APTextView tagView;
    String title;
    String subtitle;
    String tag;
    String extra;
    String label;
    String targetUrl;
    boolean clickable;
    final MultiImageText owner;
    android.view.View.OnClickListener clickListener;
}
