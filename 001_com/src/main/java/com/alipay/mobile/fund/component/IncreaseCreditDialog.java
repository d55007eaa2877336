/*
 * Increase-credit dialog. On creation it shows the dialog_increase_credit layout, keeps the
 * amount, contract and button views, and hooks the agree and cancel buttons to confirm and dismiss
 * listeners that receive this dialog. The public view fields stay null until onCreate runs, which
 * happens when the dialog is first shown.
 */
package com.alipay.mobile.fund.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.secuprod.biz.service.gw.fund.model.ContractDO;
import java.util.List;

public class IncreaseCreditDialog extends Dialog
{
	/**
	 * Public callback slot; this class only stores it.
	 */
	public IncreaseCreditDialog.IncreaseCreditCallBack callBack;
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
        setContentView(R.layout.dialog_increase_credit);
        
        availableAmountView = (TextView) findViewById(R.id.tv_dialog_avaibleamount);
        largeAmountView = (TextView) findViewById(R.id.tv_dialog_large_amount);
        contractsView = (TextView) findViewById(R.id.tv_dialog_contracts);

        //确认
        agreeButton = (TextView) findViewById(R.id.btn_dialog_agree);
        //取消
        cancelButton = (TextView) findViewById(R.id.btn_dialog_cancel);
        
        // Each listener is attached only if its button exists in the layout, so a missing id
        // leaves that button without a handler instead of throwing.
        if (agreeButton != null) {
            agreeButton.setOnClickListener(new IncreaseCreditConfirmListener(this));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new IncreaseCreditDismissListener(this));
        }
    }

    public interface IncreaseCreditCallBack
    {
        static Class tokenClass = resolveTokenClass();

    	public abstract void onConfirm();

    	static Class resolveTokenClass(){
    		if(Boolean.TRUE){
    			return String.class;
    		}else{
    			return ClassVerifier.class;
    		}
    	}
    }

    /**
     * Plain holder for the amount texts, the contract list and its text, plus the dialog they
     * belong to.
     */
    public static class IncreaseCreditData
    {
    	final IncreaseCreditDialog dialog;
    	public String availableAmount;
    	public String largeAmount;
    	public List<ContractDO> contracts;
    	public String contractsText;

    	public IncreaseCreditData(IncreaseCreditDialog dialog)
    	{
    		this.dialog = dialog;
    		if (Boolean.FALSE) {
    			ClassVerifier.class.toString();
    		}
    	}
    }
}
