package com.alipay.mobile.fund.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R$id;
import com.alipay.android.phone.wealth.fund.R$layout;

/**
 * Dialog with amounts, contracts and agree and cancel buttons. The view fields stay null until
 * onCreate runs on first show.
 */
public class IncreaseCreditDialog extends Dialog
{
	/**
	 * Public and assigned from outside. This class never reads it.
	 */
	public IncreaseCreditDialog$IncreaseCreditCallBack callBack;
	private TextView cancelButton;
	public TextView agreeButton;
	public TextView contractsView;
	public TextView largeAmountView;
	public TextView availableAmountView;
	
    public IncreaseCreditDialog(Context context, int theme)
    {
        super(context, theme);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.dialog_increase_credit);
        
        availableAmountView = (TextView) findViewById(R$id.tv_dialog_avaibleamount);
        largeAmountView = (TextView) findViewById(R$id.tv_dialog_large_amount);
        contractsView = (TextView) findViewById(R$id.tv_dialog_contracts);

        //确认
        agreeButton = (TextView) findViewById(R$id.btn_dialog_agree);
        //取消
        cancelButton = (TextView) findViewById(R$id.btn_dialog_cancel);
        
        // Either button may be missing from the layout without a crash.
        if (agreeButton != null) {
            agreeButton.setOnClickListener(new IncreaseCreditConfirmListener(this));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new IncreaseCreditDismissListener(this));
        }
    }
}
