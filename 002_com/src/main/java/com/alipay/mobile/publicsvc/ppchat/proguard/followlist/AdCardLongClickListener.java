/*
 * Handles a long press on an advertisement card: it shows a one-entry list dialog offering delete,
 * logs the press and reports it through ChannelTracker.trackFollowExposure. AdDeleteClickListener
 * handles the dialog selection. It receives this instance and reads context, objectInfo, publicId,
 * promoted, extras and model back from it, so these fields are state shared by the two classes.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AdCardLongClickListener implements OnLongClickListener {
    final Context context;
    final SpaceObjectInfo objectInfo;
    final String publicId;
    final boolean promoted;
    final Map extras;
    final LifeFollowListModel model;

    AdCardLongClickListener(LifeFollowListModel model, Context context, SpaceObjectInfo objectInfo, String publicId, boolean promoted, Map extras) {
        this.model = model;
        this.context = context;
        this.objectInfo = objectInfo;
        this.publicId = publicId;
        this.promoted = promoted;
        this.extras = extras;
    }

    public boolean onLongClick(View v) {
        // The list holds a single localized label, so the dialog shows exactly one item, at
        // position 0.
        List<String> array = new ArrayList();
        array.add(this.context.getString(StringIds.delete));
        AUListDialog AUListDialog = new AUListDialog(this.context, array);
        // The dialog is shown before the tracking call, so the report is sent even if the user
        // closes the dialog without choosing delete.
        AUListDialog.setOnItemClickListener(new AdDeleteClickListener(this));
        AUListDialog.show();
        String str = "PP_LifeFollowListModel";
        LogCatUtil.debug(str, "long click list ad card,publicid:" + this.publicId);
        ChannelTracker.trackFollowExposure(this.context, this.publicId, this.promoted, (String) this.extras.get("life_type"), this.objectInfo.objectId);
        // Returning true consumes the long click, so the view does not deliver a normal click
        // afterwards.
        return true;
    }
}
