/*
 * Turns each red-point item of the server result into a GroupBox by reading its key-value
 * attribute list, then saves the valid boxes through GroupBoxManager and reloads the presenter.
 * Each known key sets one box field; numbers are parsed, and a value that fails to parse is logged
 * and leaves the field unchanged. A box is kept only when it has an item id, display name and uri.
 * Pin state is copied from the box stored under the same item id, so new red-point data keeps
 * existing pins.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceResultPB;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointPB;
import com.alipay.mrp.biz.service.recommend.community.pb.MapConstructorPB;

import java.util.ArrayList;
import java.util.List;

final class RedPointParseTask implements Runnable {
    final CommRedPointListServiceResultPB result;
    final GroupBoxPresenter presenter;

    RedPointParseTask(GroupBoxPresenter groupBoxPresenter, CommRedPointListServiceResultPB commRedPointListServiceResultPB) {
        this.presenter = groupBoxPresenter;
        this.result = commRedPointListServiceResultPB;
    }

    public final void run() {
        List<GroupBox> boxes = new ArrayList<>();
        List<CommRedPointPB> list = this.result.items;
        // A null item list ends the task with nothing saved and no reload.
        if (list == null) {
            return;
        }
        for (CommRedPointPB red : list) {
            // A new box is built for each item, so fields the server does not send keep whatever a
            // new GroupBox holds, except the pin state copied below.
            GroupBox box = new GroupBox();
            List<MapConstructorPB> values = red.communityAttrs;
            // A null attribute list skips just this item. Boxes built so far are kept.
            if (values == null) {
                continue;
            }
            for (MapConstructorPB entry : values) {
                // Entries that are null or have an empty key are skipped, and keys not listed fall
                // through the switch with no effect. If a key repeats, the later entry wins.
                if (entry != null && !TextUtils.isEmpty(entry.key)) {
                    switch (entry.key) {
                        case "itemId":
                            // keep the pinned state of the locally stored box
                            GroupBox local = GroupBoxManager.getInstance().getBox(entry.value);
                            // Only a pinned stored box passes on its state; otherwise top and
                            // topTime stay as the new box has them.
                            if (local != null && local.top) {
                                box.top = true;
                                box.topTime = local.topTime;
                            }
                            box.itemId = entry.value;
                            break;
                        case "itemType":
                            // An empty itemType value falls back to the presenter's scene code,
                            // while an item with no itemType key leaves the field as built.
                            if (!TextUtils.isEmpty(entry.value)) {
                                box.itemType = entry.value;
                                break;
                            } else {
                                box.itemType = this.presenter.sceneCode;
                                break;
                            }
                        case "displayName":
                            box.displayName = entry.value;
                            break;
                        case "unread":
                            try {
                                // Example: "3" sets unread to 3, while "" or "3a" throws
                                // NumberFormatException, which is logged and unread stays as it
                                // was.
                                box.unread = Integer.parseInt(entry.value);
                                break;
                            } catch (Throwable th) {
                                LogCatLog.e("GroupBoxPresenter.class", th);
                                break;
                            }
                        case "icon":
                            box.icon = entry.value;
                            break;
                        case "bizMemo":
                            box.bizMemo = entry.value;
                            break;
                        case "uri":
                            box.uri = entry.value;
                            break;
                        case "markAction":
                            try {
                                // Same parse and failure rule as unread.
                                box.markAction = Integer.parseInt(entry.value);
                                break;
                            } catch (Throwable th) {
                                LogCatLog.e("GroupBoxPresenter.class", th);
                                break;
                            }
                        case "notDisturb":
                            try {
                                // Boolean.parseBoolean does not throw: any value other than a
                                // case-insensitive "true", null included, gives false.
                                box.notDisturb = Boolean.parseBoolean(entry.value);
                                break;
                            } catch (Throwable th) {
                                LogCatLog.e("GroupBoxPresenter.class", th);
                                break;
                            }
                        case "createTime":
                            try {
                                // createTime must be a decimal long; a failure is logged like the
                                // other numbers.
                                box.createTime = Long.parseLong(entry.value);
                                break;
                            } catch (Throwable th) {
                                LogCatLog.e("GroupBoxPresenter.class", th);
                                break;
                            }
                        case "redPointStyle":
                            box.redPointStyle = entry.value;
                            break;
                        case "bizRemind":
                            box.bizRemind = entry.value;
                            break;
                    }
                }
            }
            // Boxes missing an item id, display name or uri are dropped without logging.
            if (!TextUtils.isEmpty(box.itemId) && !TextUtils.isEmpty(box.displayName) && !TextUtils.isEmpty(box.uri)) {
                boxes.add(box);
            }
        }
        // If no item gave a valid box, nothing is saved and no reload happens, unlike the failure
        // path in RedPointCallback, which always reloads.
        if (boxes.size() > 0) {
            GroupBoxManager.getInstance().saveBoxes(boxes);
            // The save comes before the reload, so a reload that reads GroupBoxManager sees the
            // new boxes.
            this.presenter.reload();
        }
    }
}
