/*
 * Builds the signed-state model from a space info response. parseSpaceInfo turns every object that
 * has extension data into an item. findContents then picks one legal non-red-dot item for each
 * position from 1 to COUNT. findRedDots marks a picked item when a red-dot item names its
 * referenceId. A successful parse replaces the list with the picked items in position order; if
 * any position has no item, the result is null.
 */
package com.alipay.mobile.payee.model;

import android.text.TextUtils;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.payee.app.Keep;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.mobile.payee.util.stream.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BizInfoSigned implements Keep, Serializable {

    /**
     * The number of slots: positions 1 to COUNT map to array indexes 0 to COUNT-1.
     */
    public static final int COUNT = 3;

    public ArrayList<BizItemSigned> items;

    BizInfoSigned() {
        this.items = new ArrayList<BizItemSigned>();
    }

    public static BizInfoSigned parseSpaceInfo(SpaceInfo spaceInfo) {
        // A response with no object list gives null rather than an empty model.
        if (spaceInfo.spaceObjectList == null) {
            return null;
        }

        final BizInfoSigned info = new BizInfoSigned();
        for (SpaceObjectInfo spaceObjectInfo : spaceInfo.spaceObjectList) {
            if (spaceObjectInfo != null && spaceObjectInfo.bizExtInfo != null) {
                final BizItemSigned item = BizItemSigned.parseExtInfo(spaceObjectInfo.bizExtInfo, spaceObjectInfo.objectId);
                info.items.add(item);
            }
        }

        // Must run before findRedDots, which reads every slot by index and needs all of them
        // filled.
        final BizItemSigned[] firstThreeContents = info.findContents();
        if (firstThreeContents == null) {
            return null;
        }

        final BizItemSigned[] finalThreeItems = info.findRedDots(firstThreeContents);
        info.items = new ArrayList<BizItemSigned>(Arrays.asList(finalThreeItems));
        return info;
    }

    BizItemSigned[] findContents() {
        // 获得前三个非红点结果。
        final BizItemSigned[] firstThreeContents = new BizItemSigned[COUNT];
        for (BizItemSigned item : items) {
            if (item.isRedDotJudgedByOriginalCdpData()) {
                continue;
            }
            if (!item.checkLegality()) {
                continue;
            }
            // The first legal item for a position wins and later ones are ignored; for example,
            // with two items at position 2, the one earlier in the list fills index 1.
            if (firstThreeContents[item.position - 1] != null) {
                continue; // 同一个位置只需要一个。
            }
            firstThreeContents[item.position - 1] = item;
            // Stops scanning once every slot is filled.
            if (Objects.allNonNullFirstThree(firstThreeContents)) {
                break;
            }
        }

        // 内容有效性。
        if (!Objects.allNonNullFirstThree(firstThreeContents)) {
            SpmHelper.Unavailable.reportSignedCdpDataInvalid();
            return null;
        }

        // The third item's topTitle serves as the section title, so an empty one gets a fixed
        // default.
        if (TextUtils.isEmpty(firstThreeContents[2].topTitle)) {
            firstThreeContents[2].topTitle = "专属服务";
        }

        return firstThreeContents;
    }

    BizItemSigned[] findRedDots(BizItemSigned[] firstThreeContents) {
        for (BizItemSigned redDotBizItemSigned : items) {
            if (!redDotBizItemSigned.isRedDotJudgedByOriginalCdpData()) {
                continue;
            }

            // The fixed range 0 to 2 covers the three slots that COUNT defines.
            for (int i = 0; i <= 2; i++) {
                // A slot with an empty referenceId can never get a red dot.
                if (TextUtils.isEmpty(firstThreeContents[i].referenceId)) {
                    continue;
                }

                if (!firstThreeContents[i].referenceId.equals(redDotBizItemSigned.redDotForReferenceId)) {
                    continue;
                }

                // Only the first red-dot item that matches a slot sets its dot id, and later
                // matches are skipped. One red-dot item can still mark several slots that share
                // the same referenceId.
                if (firstThreeContents[i].mInternal.finallyShowRedDotAfterMerged) {
                    continue;
                }

                firstThreeContents[i].mInternal.finallyShowRedDotAfterMerged = true;
                firstThreeContents[i].mInternal.redDotObjectId = redDotBizItemSigned.mInternal.redDotObjectId;
            }
        }

        return firstThreeContents;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BizInfoSigned)) {
            return false;
        }

        final BizInfoSigned other = (BizInfoSigned) obj;
        // Equality compares the third item's topTitle and then the item lists, so both objects
        // must hold at least COUNT items.
        return Objects.areEqual(this.items.get(COUNT - 1).topTitle, other.items.get(COUNT - 1).topTitle)
                && Objects.areEqual(this.items, other.items);
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields as equals, keeping the two consistent.
        return Objects.hash(items.get(COUNT - 1).topTitle, items);
    }

    @Override
    public String toString() {
        return "BizInfoSigned{" +
                "items=" + items +
                '}';
    }
}
