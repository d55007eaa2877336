/*
 * One entry of the signed-state grid, parsed from a server extension map. An item is either
 * content, with a 1-based position, title, image and link, or a red-dot item whose
 * redDotForReferenceId names the referenceId of the content it marks. parseExtInfo puts the source
 * object id in the matching Internal field. Internal also holds the merge result that
 * BizInfoSigned.findRedDots writes. Equality covers position, title, image, link and Internal, but
 * not referenceId, topTitle or redDotForReferenceId.
 */
package com.alipay.mobile.payee.model;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.payee.app.Keep;
import com.alipay.mobile.payee.util.stream.Objects;

import java.io.Serializable;
import java.util.Map;

public class BizItemSigned implements Keep, Serializable {

    public String referenceId; // 关联序号。用于跟红点BizItemSigned的redDotForReferenceId一一对应。
    public int position;
    public String title;
    public String imageUrl;
    public String url;
    public String topTitle;
    public String redDotForReferenceId; // 红点的情况下，标识为与之关联的实际项的referenceId。其它项该字段为空。
    /**
     * Final and created with the item, so findRedDots can write the merge result straight into it.
     */
    public final Internal mInternal = new Internal();

    public static class Internal implements Keep, Serializable {

        /**
         * Set during the merge when a red-dot item matches this content's referenceId; the grid
         * turns it into a badge count of 1.
         */
        public boolean finallyShowRedDotAfterMerged;
        public String contentObjectId;
        public String redDotObjectId;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Internal)) {
                return false;
            }

            final Internal other = (Internal) obj;
            return this.finallyShowRedDotAfterMerged == other.finallyShowRedDotAfterMerged
                    && Objects.areEqual(this.contentObjectId, other.contentObjectId)
                    && Objects.areEqual(this.redDotObjectId, other.redDotObjectId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(finallyShowRedDotAfterMerged, contentObjectId, redDotObjectId);
        }

        @Override
        public String toString() {
            return "Internal{" +
                    "finallyShowRedDotAfterMerged=" + finallyShowRedDotAfterMerged +
                    ", contentObjectId='" + contentObjectId + '\'' +
                    ", redDotObjectId='" + redDotObjectId + '\'' +
                    '}';
        }
    }

    /**
     * Legal content needs a position from 1 to COUNT and a non-empty title, image URL and link;
     * for example, position 0 or 4 fails.
     */
    public boolean checkLegality() {
        if (isRedDotJudgedByOriginalCdpData()) { // 红点数据跳过判断。
            return true;
        }
        return !(position <= 0 || position > BizInfoSigned.COUNT || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(url));
    }

    public boolean isRedDotJudgedByOriginalCdpData() {
        return !TextUtils.isEmpty(redDotForReferenceId);
    }

    public static BizItemSigned parseExtInfo(Map bizExtInfo, String objectId) {
        final BizItemSigned result = new BizItemSigned();
        result.referenceId = (String) bizExtInfo.get("referenceId");
        try {
            // A missing or non-numeric position makes parseInt throw NumberFormatException. The
            // error is logged and position stays 0, which checkLegality then rejects.
            result.position = Integer.parseInt((String) bizExtInfo.get("position"));
        } catch (NumberFormatException e) {
            LoggerFactory.getTraceLogger().error(BizItemSigned.class.getSimpleName(),
                    (String) bizExtInfo.get("position") + "@Integer.parseInt", e);
        }
        result.title = (String) bizExtInfo.get("title");
        result.imageUrl = (String) bizExtInfo.get("imageUrl");
        result.url = (String) bizExtInfo.get("url");
        result.topTitle = (String) bizExtInfo.get("topTitle");
        result.redDotForReferenceId = (String) bizExtInfo.get("redDotForReferenceId");
        // The object id goes to redDotObjectId for a red-dot item and to contentObjectId
        // otherwise, so each parsed item has exactly one of them set.
        if (result.isRedDotJudgedByOriginalCdpData()) {
            result.mInternal.redDotObjectId = objectId;
        } else {
            result.mInternal.contentObjectId = objectId;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BizItemSigned)) {
            return false;
        }

        final BizItemSigned other = (BizItemSigned) obj;
        // referenceId and topTitle are not compared, so the section title is compared separately
        // in BizInfoSigned.equals.
        return this.position == other.position
                && Objects.areEqual(this.title, other.title)
                && Objects.areEqual(this.imageUrl, other.imageUrl)
                && Objects.areEqual(this.url, other.url)
                && Objects.areEqual(this.mInternal, other.mInternal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(position, title, imageUrl, url, mInternal);
    }

    @Override
    public String toString() {
        return "BizItemSigned{" +
                "referenceId='" + referenceId + '\'' +
                ", position=" + position +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", url='" + url + '\'' +
                ", topTitle='" + topTitle + '\'' +
                ", redDotForReferenceId='" + redDotForReferenceId + '\'' +
                ", mInternal=" + mInternal +
                '}';
    }
}
