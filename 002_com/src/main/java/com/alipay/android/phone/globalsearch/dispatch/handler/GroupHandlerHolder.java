package com.alipay.android.phone.globalsearch.dispatch.handler;

import com.alipay.android.phone.globalsearch.group.handler.ActionGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.BaseGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.GridGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.GroupRecordConverter;
import com.alipay.android.phone.globalsearch.group.handler.MoreLinkGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.RelatedSearchGroupHandler;
import com.alipay.android.phone.globalsearch.group.handler.ScrollGroupHandler;

/**
 * The group handlers of one result dispatcher, one per kind. Each stays null until the first group
 * that needs it arrives.
 */
public final class GroupHandlerHolder {
    public ActionGroupHandler gotoHandler;
    public MoreLinkGroupHandler aboutSearchHandler;
    public ScrollGroupHandler scrollHandler;
    public GridGroupHandler gridHandler;
    public GroupRecordConverter splitUnitHandler;
    public RelatedSearchGroupHandler relatedSearchHandler;
    public BaseGroupHandler defaultHandler;
}
