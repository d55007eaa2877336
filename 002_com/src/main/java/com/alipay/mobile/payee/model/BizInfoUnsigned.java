/*
 * Holds the business view shown before signing: a title, a subtitle, an image URL, a link URL and
 * the source object id. It is built either as a local default from a string resource and a fixed
 * link, or from a server extension map. It compares by value over all five fields.
 */
package com.alipay.mobile.payee.model;

import android.content.res.Resources;

import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.app.Keep;
import com.alipay.mobile.payee.util.stream.Objects;

import java.io.Serializable;
import java.util.Map;

public class BizInfoUnsigned implements Keep, Serializable {

    public String title;
    public String subtitle;
    public String imageUrl;
    public String url;
    public String objectId;

    /**
     * The local default has an empty subtitle and image URL, and its objectId stays null.
     */
    public static BizInfoUnsigned getTitleUrlLocally(Resources resources) {
        final BizInfoUnsigned result = new BizInfoUnsigned();
        result.title = resources.getString(R.string.payee_def_unsigned_title);
        result.subtitle = "";
        result.imageUrl = "";
        result.url = "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fb.alipay.com%2Fsettling%2Ftc%2Fentry.htm%3FchInfo%3Dch_sqmsfxin__spmid_a87.b1601";
        return result;
    }

    /**
     * bizExtInfo must not be null. Each value is cast to String, so a missing key yields null and
     * a value of another type throws ClassCastException.
     */
    public static BizInfoUnsigned parseExtInfo(Map bizExtInfo, String objectId) {
        final BizInfoUnsigned result = new BizInfoUnsigned();
        result.title = (String) bizExtInfo.get("title");
        result.subtitle = (String) bizExtInfo.get("subtitle");
        result.imageUrl = (String) bizExtInfo.get("imageUrl");
        result.url = (String) bizExtInfo.get("url");
        result.objectId = objectId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BizInfoUnsigned)) {
            return false;
        }

        final BizInfoUnsigned other = (BizInfoUnsigned) obj;
        // objectId is part of equality, so the same content from two different objects does not
        // compare equal.
        return Objects.areEqual(this.title, other.title)
                && Objects.areEqual(this.subtitle, other.subtitle)
                && Objects.areEqual(this.imageUrl, other.imageUrl)
                && Objects.areEqual(this.url, other.url)
                && Objects.areEqual(this.objectId, other.objectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle, imageUrl, url, objectId);
    }

    @Override
    public String toString() {
        return "BizInfoUnsigned{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", url='" + url + '\'' +
                ", objectId='" + objectId + '\'' +
                '}';
    }
}
