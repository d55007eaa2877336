/*
 * Dialog click handler that destroys the income fragment's ActivityApplication with a null
 * argument, whichever dialog or button fired the click.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.content.DialogInterface;

final class DestroyFragmentDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final IncomeBIllManagerFragment fragment;

    DestroyFragmentDialogListener(IncomeBIllManagerFragment expandableListFragment)
    {
        fragment = expandableListFragment;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	fragment.application.destroy(null);
    }
}
