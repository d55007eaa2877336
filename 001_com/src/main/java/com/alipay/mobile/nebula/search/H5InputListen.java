package com.alipay.mobile.nebula.search;

/**
 * Told what the user does in the search bar of the H5 title: focus, typing, submit, back, and a
 * click on the entrance.
 */
public interface H5InputListen {

    void onFocus();

    void onBlur();

    void onChange(String text);

    void onSubmit(String text);

    void back();

    void entranceClick();
}
