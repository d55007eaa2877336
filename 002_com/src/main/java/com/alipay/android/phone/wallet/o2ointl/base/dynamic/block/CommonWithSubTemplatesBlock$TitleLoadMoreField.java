package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

/**
 * Names of the block data keys that hold the title's more text and its jump URL.
 */
public class CommonWithSubTemplatesBlock$TitleLoadMoreField {
    public String moreTextField;
    public String moreJumpUrlField;

    public CommonWithSubTemplatesBlock$TitleLoadMoreField(String moreTextField, String moreJumpUrlField) {
        this.moreTextField = moreTextField;
        this.moreJumpUrlField = moreJumpUrlField;
    }
}
