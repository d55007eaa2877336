/*
 * Default Notepad whose print discards every message.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetObj$DftNotepad implements Notepad {
    AmnetObj$DftNotepad() {
    }

    public void print(String level, String tag, String message) {
    }
}
