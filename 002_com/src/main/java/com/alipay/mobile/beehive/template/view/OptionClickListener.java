package com.alipay.mobile.beehive.template.view;

/**
 * Callback for an option button click, given the button's index in the item's option list.
 */
interface OptionClickListener {
    void onOptionButtonClick(int index);
}
