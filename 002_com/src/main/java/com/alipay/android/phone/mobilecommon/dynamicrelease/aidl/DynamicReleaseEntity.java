package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

/**
 * One resource of a dynamic release (a bundle, a hotpatch, a resource package) as it is handed to
 * the processors across processes: the release version it belongs to, the resource's id, version
 * and type, its description, where its downloaded file lies and whether its rollback is forced.
 */
public class DynamicReleaseEntity implements Parcelable {

    public static final Parcelable.Creator<DynamicReleaseEntity> CREATOR = new Parcelable.Creator<DynamicReleaseEntity>() {
        @Override
        public DynamicReleaseEntity createFromParcel(Parcel source) {
            return new DynamicReleaseEntity(source);
        }

        @Override
        public DynamicReleaseEntity[] newArray(int size) {
            return new DynamicReleaseEntity[size];
        }
    };

    private String dynamicReleaseVersion;
    public String resId;
    public String resVersion;
    public String resType;
    public String issueDesc;
    private String location;
    public int fileSize;
    /**
     * 1 forces the rollback, 0 leaves it to the processor.
     */
    private int quickRollback;

    public DynamicReleaseEntity(String dynamicReleaseVersion, String resId, String resVersion, String resType,
                                String issueDesc, String location) {
        this.dynamicReleaseVersion = dynamicReleaseVersion;
        this.resId = resId;
        this.resVersion = resVersion;
        this.resType = resType;
        this.issueDesc = issueDesc;
        this.location = location;
    }

    /**
     * An entity for an item not downloaded (yet): id, version, type, description and size come
     * from the item, the location stays null.
     */
    public DynamicReleaseEntity(String dynamicReleaseVersion, DynamicResourceItem item) {
        this(dynamicReleaseVersion, item.resId, item.resVersion, item.resType, item.issueDesc, null);
        this.fileSize = item.fileSize;
    }

    protected DynamicReleaseEntity(Parcel in) {
        this.dynamicReleaseVersion = in.readString();
        this.resId = in.readString();
        this.resVersion = in.readString();
        this.resType = in.readString();
        this.issueDesc = in.readString();
        this.location = in.readString();
        this.fileSize = in.readInt();
        this.quickRollback = in.readInt();
    }

    public String getDynamicReleaseVersion() {
        return this.dynamicReleaseVersion;
    }

    public String getIssueDesc() {
        return this.issueDesc;
    }

    public String getLocation() {
        return this.location;
    }

    public int getQuickRollback() {
        return this.quickRollback;
    }

    public void setQuickRollback(int quickRollback) {
        this.quickRollback = quickRollback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dynamicReleaseVersion);
        dest.writeString(this.resId);
        dest.writeString(this.resVersion);
        dest.writeString(this.resType);
        dest.writeString(this.issueDesc);
        dest.writeString(this.location);
        dest.writeInt(this.fileSize);
        dest.writeInt(this.quickRollback);
    }

}
