/*
 * Caches the avatar, name, phone and header views of one search result row;
 * SearchFriendListCursorAdapter.newView fills it and stores it as the view tag for bindView to
 * reuse.
 */
package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class SearchFriendListCursorAdapter$ViewHolder{
    //头像
    protected APRoundAngleImageView avatarView;
    //姓名
    protected APTextView nameView;
    //电话号码
    protected APTextView phoneView;
    //head layout.
    protected APRelativeLayout headLayout;
    //head text view.
    protected APTextView headerTextView;
    
    /**
     * Owning adapter, set once at construction.
     */
    final SearchFriendListCursorAdapter adapter;
    
    public SearchFriendListCursorAdapter$ViewHolder(SearchFriendListCursorAdapter adapter){
        this.adapter = adapter;
    }
}
