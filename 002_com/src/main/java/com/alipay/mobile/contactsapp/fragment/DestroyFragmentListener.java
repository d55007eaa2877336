/*
 * Any click on the dialog button this is attached to destroys the income fragment's
 * ActivityApplication, passing null; the dialog and the button index are ignored.
 */
package com.alipay.mobile.contactsapp.fragment;

import android.content.DialogInterface;

final class DestroyFragmentListener
    implements android.content.DialogInterface.OnClickListener
{
    final IncomeBIllManagerFragment fragment;

    DestroyFragmentListener(IncomeBIllManagerFragment expandableListFragment)
    {
        fragment = expandableListFragment;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	fragment.application.destroy(null);
    }
}
