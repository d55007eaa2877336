/*
 * Holds the views of one account row, filled by MobileBindingAccountAdapter.getView, and keeps the
 * adapter that created it, passed in through the constructor.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class MobileBindingAccountAdapter$BindingViewHolder
{
    public APRoundAngleImageView headIcon;
    public APTextView userName;
    public APTextView realName;
    public APTextView account;
    public APImageView activeFlag;
    final MobileBindingAccountAdapter adapter;

    public MobileBindingAccountAdapter$BindingViewHolder(MobileBindingAccountAdapter paramAdapter)
    {
        this.adapter = paramAdapter;
    }
}
