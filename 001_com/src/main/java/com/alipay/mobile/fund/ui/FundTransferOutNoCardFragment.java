/*
 * Fragment for the no-card case. After its views are bound, it fills two warning texts from the
 * noCardWarn1 and noCardWarn2 arguments and attaches a click listener to the action button.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;

@EFragment(resName = "fund_transfer_out_no_card")
public class FundTransferOutNoCardFragment extends FundTransferOutBaseFragment{
 /**
  * Created once when the fragment is constructed, and holds a reference to this fragment.
  */
 OnClickListener clickListener =  new FundTransferOutNoCardClickListener(this);
    @ViewById(resName = "btn_tansfer_out_no_card")
    protected Button actionButton;
    @ViewById(resName = "fund_transfer_out_no_card_warn0")
    protected TextView warnText0;
    @ViewById(resName = "fund_transfer_out_no_card_warn1")
    protected TextView warnText1;

    public FundTransferOutNoCardFragment() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @AfterViews
    protected final void setupViews(){
        Bundle bundle = getArguments();
        // Without arguments the warning texts keep the text from the layout, but the button
        // listener is still set.
        if(bundle!=null){
            warnText0.setText(bundle.getString("noCardWarn1"));
            warnText1.setText(bundle.getString("noCardWarn2"));
        }
        // This line runs with or without arguments, so the button always gets the listener.
        actionButton.setOnClickListener(clickListener);
    }
}
