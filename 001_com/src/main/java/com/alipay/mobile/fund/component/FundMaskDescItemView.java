/*
 * Single description row, inflated from fund_mask_desc_item_view, whose desc text view can show
 * emoji and clickable links.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.clickspan.LinkMovementClickMethod;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;

@EViewGroup(resName="fund_mask_desc_item_view")
public class FundMaskDescItemView extends APFrameLayout
{

    @ViewById
    APTextView desc;

    public FundMaskDescItemView(Context context)
    {
        super(context);
    }

    public FundMaskDescItemView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public FundMaskDescItemView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The link movement method makes clickable spans in the appended text respond to taps. It
     * stays set, so spans in text later given to setDesc are clickable too.
     */
    public void appendDesc(CharSequence charsequence)
    {
        desc.append(charsequence);
        desc.setMovementMethod(LinkMovementClickMethod.getInstance());
        desc.setHighlightColor(getResources().getColor(0x106000d));
    }

    /**
     * Runs only after desc is bound, so emoji support is on before any text is set.
     */
    @AfterViews
    void init()
    {
        desc.setSupportEmoji(true);
    }

    public void setDesc(CharSequence charsequence)
    {
        desc.setText(charsequence);
    }
}
