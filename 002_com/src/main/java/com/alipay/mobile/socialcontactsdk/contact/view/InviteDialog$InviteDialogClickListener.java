package com.alipay.mobile.socialcontactsdk.contact.view;

public interface InviteDialog$InviteDialogClickListener {
    /**
     * which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public abstract void onClick(boolean checked, int which);
}
