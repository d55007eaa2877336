package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.socialcontactsdk.contact.fragment.BackHandledFragment;

import java.util.List;

/**
 * What the fragments of a contact page ask of the activity that hosts them.
 */
public interface ActivityOpCallback {
    /** The fragment wants the host to run its pending operation. */
    void onOperationRequested();

    /** The fragment now on top, which gets the back key first. */
    void showFragment(BackHandledFragment fragment);

    /** Shows the fragment of the tag with the arguments; addToBackStack keeps the current one. */
    void switchFragment(String tag, Bundle arguments, boolean addToBackStack);

    /** The items chosen in the list, and the view they were chosen in. */
    void onListAction(List list, View view);

    /** Goes back to the fragment under the current one. */
    void popFragment();
}
