/*
 * A callback that receives the picked contact and whether it came from search.
 */
package com.alipay.mobile.framework.service.ext.contact;

public interface ContactPickerCallbackOp {
    public abstract void onAccountReturned(ContactAccount contactAccount, boolean inSearch);

}
