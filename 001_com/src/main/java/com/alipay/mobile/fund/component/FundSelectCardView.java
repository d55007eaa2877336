/*
 * Bank card selection row with a logo, card name, card type, tail and arrow, which caps the name's
 * width so name, type and tail fit left of the arrow. initNameMaxWidth computes the cap once both
 * setBankcardType and setBankcardTail have been called and the arrow has a laid-out position. The
 * setters try it at once, and a global layout listener retries it after layout.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver$OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;

@EViewGroup(resName="fund_select_card_view")
public class FundSelectCardView extends APRelativeLayout
    implements ViewTreeObserver$OnGlobalLayoutListener
{

    /**
     * Set by the type and tail setters and cleared together once a cap is applied, so a new cap
     * needs both setters called again.
     */
    private boolean hasSetTail;
    private boolean hasSetType;
    /**
     * Pixel gap read from a dimension resource in init and subtracted when computing the name cap.
     */
    private int offsetWidth;
    @ViewById
    APImageView bankLogoView;
    @ViewById
    TextView bankcardName;
    @ViewById
    TextView bankcardTail;
    @ViewById
    TextView bankcardType;
    @ViewById
    ImageView arrow;

    public FundSelectCardView(Context context)
    {
        super(context);
        offsetWidth = 0;
        hasSetType = false;
        hasSetTail = false;
    }

    public FundSelectCardView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        offsetWidth = 0;
        hasSetType = false;
        hasSetTail = false;
    }

    public FundSelectCardView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        offsetWidth = 0;
        hasSetType = false;
        hasSetTail = false;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Measures the raw text with the view's paint, so the result does not depend on whether the
     * view has been laid out.
     */
    private int getBankcardTailWidth()
    {
        return (int)bankcardTail.getPaint().measureText(bankcardTail.getText().toString());
    }

    private int getBankcardTypeWidth()
    {
        return (int)bankcardType.getPaint().measureText(bankcardType.getText().toString());
    }

    public APImageView getBankcardLogo()
    {
        return bankLogoView;
    }

    @AfterViews
    void init()
    {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        offsetWidth = getResources().getDimensionPixelSize(R.dimen.bankcard_select_offset_width);
    }

    public FundSelectCardView initNameMaxWidth()
    {
        // An arrow left edge of 0 counts as not yet laid out, so nothing happens and the layout
        // listener tries again.
        if(hasSetType && hasSetTail && arrow.getLeft() > 0)
        {
            // Example: arrow left 600, type text 80, tail text 60, offset 20 and name left 100
            // give a name cap of 340 pixels.
            int i = arrow.getLeft() - getBankcardTypeWidth() - getBankcardTailWidth() - offsetWidth - bankcardName.getLeft();
            StringBuilder stringbuilder = (new StringBuilder()).append("onGlobalLayout,hasSetType=").append(hasSetType).append(",hasSetTail=").append(hasSetTail).append(",typeWidth=");
            int j = bankcardType.getMeasuredWidth();
            String s = stringbuilder.append(j).append(",nameMaxWidth=").append(i).toString();
            LoggerFactory.getTraceLogger().debug("FundSelectCardView", s);
            hasSetTail = false;
            hasSetType = false;
            bankcardName.setMaxWidth(i);
        }
        return this;
    }

    /**
     * Removes itself only if both flags are set at a layout. If a setter already applied the cap
     * and cleared the flags, the listener stays registered and does nothing.
     */
    public void onGlobalLayout()
    {
        if(hasSetTail && hasSetType)
        {
            initNameMaxWidth();
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    /**
     * Clears the texts and logo but leaves the flags and the name cap unchanged.
     */
    public void reset()
    {
        bankcardName.setText(null);
        bankcardTail.setText(null);
        bankcardType.setText(null);
        bankLogoView.setImageBitmap(null);
    }

    public FundSelectCardView setBankcardName(String s)
    {
        bankcardName.setText(s);
        return this;
    }

    public FundSelectCardView setBankcardTail(String s)
    {
        hasSetTail = true;
        bankcardTail.setText(s);
        initNameMaxWidth();
        return this;
    }

    public FundSelectCardView setBankcardType(String s)
    {
        hasSetType = true;
        bankcardType.setText(s);
        initNameMaxWidth();
        return this;
    }
}
