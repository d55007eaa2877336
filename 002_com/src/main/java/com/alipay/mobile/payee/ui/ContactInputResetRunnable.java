/*
 * Resets the new-payee form. It empties the account, money and reason fields, forgets the stored
 * contact account, refocuses the account field and sets inputFlag to "N".
 */
package com.alipay.mobile.payee.ui;

final class ContactInputResetRunnable implements Runnable {
    final PayeeActivityNew activity;

    ContactInputResetRunnable(PayeeActivityNew payeeActivityNew) {
        this.activity = payeeActivityNew;
    }

    public final void run() {
        this.activity.accountInput.setText("");
        this.activity.moneyInput.setText("");
        this.activity.reasonInput.setText("");
        this.activity.contactAccount = null;
        this.activity.accountInput.requestFocus();
        this.activity.inputFlag = "N";
    }
}
