package com.alipay.mobile.antui.tablelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUButton;

/**
 * List row whose right-hand side holds an AUButton, created while the row is constructed, and
 * whose arrow is hidden.
 */
public class AUButtonListItem extends AUAbsListItem {

    /**
     * Created lazily by initRightView; every constructor reaches setTextForButton, so it is set
     * once construction finishes.
     */
    private AUButton mbutton;

    public AUButtonListItem(Context context) {
        super(context);
        initSelfDefAttrs(context, null);
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public AUButtonListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSelfDefAttrs(context, attrs);

    }


    public AUButtonListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSelfDefAttrs(context, attrs);
    }

    /**
     * Inflates with a null parent, so the row's layout params do not apply until addRightView
     * attaches the view; calling it again would add a second button.
     */
    private void initRightView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.au_list_item_botton, null);
        mbutton = (AUButton) view.findViewById(R.id.button);
        addRightView(view);
    }

    private void initSelfDefAttrs(Context context, AttributeSet attrs) {
        String s = "";
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.listItem);
            // Reads index 14 of the listItem styleable as the initial button text; with no attrs
            // the text stays empty.
            s = typedArray.getString(14);
            typedArray.recycle();
        }

        setTextForButton(s);
        // Runs after the button exists, so button rows start without an arrow.
        setArrowVisibility(false);
    }


    @Override
    protected int getImageVerticalMargin(Context context) {
        return context.getResources().getDimensionPixelOffset(R.dimen.AU_SPACE2);
    }

    @Override
    protected int getLeftImageSize(Context context) {

        // Only 49 picks the larger ICONSIZE4; 48 and every other value fall back to ICONSIZE3.
        switch (leftImageSizeType){
            case 48:
                return context.getResources().getDimensionPixelOffset(R.dimen.AU_ICONSIZE3);
            case 49:
                return context.getResources().getDimensionPixelOffset(R.dimen.AU_ICONSIZE4);
            default:
                return context.getResources().getDimensionPixelOffset(R.dimen.AU_ICONSIZE3);
        }
    }

    public AUButton getRightButton() {
        if (mbutton == null) {
            initRightView();
        }

        return mbutton;
    }


    public void setClickListenerForButton(OnClickListener onClickListener) {
        // A null listener is ignored, so this call cannot clear an existing listener.
        if (null != mbutton && null != onClickListener) {
            mbutton.setOnClickListener(onClickListener);

        }
    }

    public void setTextForButton(CharSequence c) {
        if (mbutton == null) {
            initRightView();
        }
        mbutton.setText(c);
    }

}
