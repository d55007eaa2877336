/*
 * Collects an entry amount for one of two actions chosen by the "actionType" extra: creating a
 * funds group from the selected contacts ("Fund"), or changing the entry amount of an existing
 * group ("Fund_Edit_Entry"). onCreate reads the extras into the members list or groupId and sets
 * up the title bar, the confirm button and the amount input for that mode. The two static helpers
 * take the activity and the amount, show a progress dialog and start an async RPC. They use shared
 * state: members for a new group, groupId for an edit, and requestCallback, which receives the
 * result.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.rpc.bizcenter.FundManagerRpcTaskCenter;
import com.alipay.mobile.contactsapp.common.rpc.common.NetworkService;
import com.alipay.mobile.contactsapp.membership.model.Member;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;
import com.alipay.mobile.contactsapp.utils.Utils;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * create funds group page
 * 
 */
public class CreateFundsGroupActivity extends SocialBaseFragmentActivity {

	/**
	 * Only "Fund" and "Fund_Edit_Entry" are matched; null or any other value takes the else
	 * branches in onCreate, giving the modify title and the confirm button.
	 */
	private String actionType = null;
	/** selected contacts */
	private ArrayList selectedContacts = new ArrayList();
	/**
	 * Assigned as the last step of onCreate; the static helpers read it for Utils.hideKeyboard.
	 */
	Context context;
	/** result callback */
    FundsCreateCallback requestCallback;
	String groupName;
	/** entry amount input */
	APInputBox amountInput;

    /** edit group id */
    String groupId;

	/**
	 * In "Fund" mode the button starts disabled.
	 */
	APButton confirmButton;
	/**
	 * Holds one Member per selected contact and is sent unchanged to createGroup.
	 */
	List members = new ArrayList();
	private TextWatcher amountWatcher;

	/** hide keyboard and create the funds group with the given entry amount */
	static void createFundsGroup(CreateFundsGroupActivity activity, String entryAmount) {
		KeyBoardUtil.hideKeyBoard(activity, activity.amountInput);
		activity.showProgressDialog(null);
		// A new callback replaces any earlier one on each request, so the field always refers to
		// the latest request.
		activity.requestCallback = new FundsCreateCallback(activity, (byte) 0);
		NetworkService.doAsyncJob(true, FundManagerRpcTaskCenter.getInstance().createGroup(activity.members, entryAmount),
				activity.requestCallback);
		Utils.hideKeyboard(activity.context, activity.amountInput);
	}

	/** hide keyboard and change the entry amount of the edited group */
	static void modifyEntryAmount(CreateFundsGroupActivity activity, String entryAmount) {
		KeyBoardUtil.hideKeyBoard(activity, activity.amountInput);
		activity.showProgressDialog(null);
		// Edits use the same callback type as group creation.
		activity.requestCallback = new FundsCreateCallback(activity, (byte) 0);
		NetworkService.doAsyncJob(true, FundManagerRpcTaskCenter.getInstance().editEntryGroupRequrement(activity.groupId, entryAmount),
				activity.requestCallback);
		Utils.hideKeyboard(activity.context, activity.amountInput);
	}
	
	@Override
	public void onBackPressed() {
		// onCreate also calls this when the intent has no extras, but setup then continues past
		// it.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_group_layout);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
	        if(bundle != null) {
	        	actionType = bundle.getString("actionType");
	        	if("Fund".equals(actionType)){//create funds group, get selected members
			        selectedContacts = (ArrayList) bundle.getSerializable("selectPeople");
	        		if (selectedContacts != null && selectedContacts.size() > 0) {
	        			// Cleared before rebuilding so that running onCreate again does not
	        			// duplicate members.
	        			members.clear();
	                    for (int i = 0; i < selectedContacts.size(); i++) {
	                        Member group_user = new Member();
	                        // The cast assumes every entry of "selectPeople" is a ContactAccount.
	                        group_user.userId = ((ContactAccount) selectedContacts.get(i)).userId;
	                        group_user.nickName = Utils.getDisplayName(((ContactAccount) selectedContacts.get(i)), false);
	                        members.add(group_user);
	                    }
	                }
	        	} else if("Fund_Edit_Entry".equals(actionType)){   //modify group entry
                    // Read later by modifyEntryAmount as the id of the group to edit.
                    groupId = bundle.getString("group_id");
                }
	        }else{
	        	onBackPressed();
	        }
		}
		//setup title bar
		APTitleBar titleBar = (APTitleBar) findViewById(R.id.main_titleBar);
		// Hidden first and shown again only in create mode, where it triggers the reset listener.
		titleBar.setGenericButtonVisiable(false);
		if ("Fund".equals(actionType)) {
			titleBar.setGenericButtonVisiable(true);
			titleBar.setGenericButtonListener(new ResetAmountClickListener(this));
		} else {
			titleBar.setTitleText(getString(R.string.modify));
		}
		titleBar.setBackButtonListener(new BackClickListener(this));
		//setup button
		confirmButton = (APButton) findViewById(R.id.buttom_button);
		if ("Fund".equals(actionType)) {
			confirmButton.setOnClickListener(new AmountClickListener(this));
			confirmButton.setEnabled(false);
			
		} else {
			confirmButton.setText(getString(R.string.confirm));
			confirmButton.setOnClickListener(new FundsClickListener(this));
		}
        //find entry amount input
        amountInput = (APInputBox) findViewById(R.id.entry_group_mount);
        //setup editor
        amountInput.setTextFormatter(new APMoneyFormatter());
        // A 7-character length filter is set on the name view of the input box, the same view
        // whose label text is set on the next line.
        amountInput.getInputName().setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });
        amountInput.getInputName().setText(getString(R.string.fund_group_entry_mount));
        amountWatcher = new AmountTextWatcher(this, amountInput.getEtContent());
        amountInput.getEtContent().addTextChangedListener(amountWatcher);
        //set group entry if in modify mode
        if ("Fund_Edit_Entry".equals(actionType)) {
            // Edit mode pre-fills the current entry amount from the group cache.
            String currentEntry = new DataCenterHelper().getGroupCacheString("cache_current_fund_entry_amount");
            amountInput.setText(currentEntry);
            if (!TextUtils.isEmpty(currentEntry)) {
                // Selects the whole pre-filled text so typing replaces it; for "50.00" the
                // selection spans 0 to 5.
                Selection.setSelection(amountInput.getEtContent().getText(), 0, currentEntry.length());
            }
        }
		context = this;
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}
}
