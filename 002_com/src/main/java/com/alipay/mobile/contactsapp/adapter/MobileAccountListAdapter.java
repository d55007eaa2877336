/*
 * Binds a list of ContactAccount objects to rows of the active_binding_account_dialog layout, with
 * one account per row. The constructor stores the list, the image service and a default contact
 * icon. getCount and getItem read the list, and getView inflates a row, fills its avatar, display
 * name and account text, and shows an active marker for active accounts. A null list is treated as
 * empty.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

import java.util.List;

public class MobileAccountListAdapter extends BaseAdapter {

	/**
	 * Raw list whose elements getView casts to ContactAccount; null is allowed and counts as zero
	 * rows.
	 */
	protected List accounts;

	protected Context context;

	protected MultimediaImageService imageService;

	private final LayoutInflater inflater;

	protected Drawable defaultIcon;

	protected boolean enabled;

	public MobileAccountListAdapter(final Context context, List accounts, MultimediaImageService imageService) {
		super();
		this.context = context;
		this.accounts = accounts;
		this.inflater = LayoutInflater.from(context);
		this.imageService = imageService;
        this.defaultIcon = context.getResources().getDrawable(R.drawable.contact_account_icon);
		this.enabled = true;
	}

	@Override
	public int getCount() {
        return (this.accounts != null) ? this.accounts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions out of range, including any position when the list is null, return null
		// instead of throwing.
		return (position < 0 || position >= getCount()) ? null : this.accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids follow the list order rather than the account.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates and looks up a fresh row, and the holder is not stored on the view.
        ContactAccount account = (ContactAccount) accounts.get(position);
        View root = this.inflater.inflate(R.layout.active_binding_account_dialog, null);
        BindingViewHolder holder = new BindingViewHolder();
        holder.headIcon = (APRoundAngleImageView) root.findViewById(R.id.head_icon);
        holder.userName = (APTextView) root.findViewById(R.id.user_name);
        holder.userAccount = (APTextView) root.findViewById(R.id.user_account);
        holder.activeFlag = (APImageView) root.findViewById(R.id.active_flag);
        // A null element leaves the inflated row with its layout defaults.
        if(account!=null) {
            imageService.loadImage(account.headImageUrl, holder.headIcon, defaultIcon, MultiCleanTag.ID_ICON);
            // The display name falls back from remark name to nickname to account name; for
            // example, an empty remark with the nickname "Tom" shows "Tom".
            String showName =  account.remarkName;
            if(TextUtils.isEmpty(showName)) {
                showName = account.nickName;
            }
            if(TextUtils.isEmpty(showName)) {
                showName = account.name;
            }
            holder.userName.setText(showName);

            holder.userAccount.setText(account.account);
            holder.activeFlag.setVisibility(View.GONE);
            // The marker is visible only for active accounts and is GONE otherwise, so it takes no
            // space.
            if(account.active) {
                holder.activeFlag.setVisibility(View.VISIBLE);
            } else {
                holder.activeFlag.setVisibility(View.GONE);
            }
        }
        return root;
	}

    /**
     * Groups the four views of one row while getView fills them.
     */
    protected class BindingViewHolder {
        public APRoundAngleImageView headIcon;
        public APTextView userName;
        public APTextView userAccount;
        public APImageView activeFlag;
    }
}
