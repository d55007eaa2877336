/*
 * Creates four empty ContactItemHolder objects up front and keeps them in a list for later use.
 */
package com.alipay.mobile.contactsapp.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预先创建的联系人条目holder
 */
final class ViewHolderPool {

    List holders;
    
    public ViewHolderPool(){
        int itemNum = 4;
        holders = new ArrayList<ContactItemHolder>(itemNum);
        for (int i = 0; i < itemNum; i++) {
            holders.add(new ContactItemHolder());
        }
    }
}
