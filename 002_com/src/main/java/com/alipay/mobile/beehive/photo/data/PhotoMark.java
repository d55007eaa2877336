package com.alipay.mobile.beehive.photo.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 图片水印的设置：水印图的id、位置、透明度、大小、边距与所占的百分比
 * Built with Builder; travels inside a PhotoInfo (serialized) or an intent (parcelled).
 */
public class PhotoMark implements Parcelable, Serializable {
    public static final Creator CREATOR = new PhotoMarkCreator();

    private String markId;
    private int position;
    private int transparency;
    private int markWidth;
    private int markHeight;
    private int paddingX;
    private int paddingY;
    private int percent;

    private PhotoMark(Builder builder) {
        this.markId = builder.markId;
        this.position = builder.position;
        this.transparency = builder.transparency;
        this.markWidth = builder.markWidth;
        this.markHeight = builder.markHeight;
        this.paddingX = builder.paddingX;
        this.paddingY = builder.paddingY;
        this.percent = builder.percent;
    }

    PhotoMark(Parcel parcel) {
        this.markId = parcel.readString();
        this.position = parcel.readInt();
        this.transparency = parcel.readInt();
        this.markWidth = parcel.readInt();
        this.markHeight = parcel.readInt();
        this.paddingX = parcel.readInt();
        this.paddingY = parcel.readInt();
        this.percent = parcel.readInt();
    }

    public String getMarkId() {
        return this.markId;
    }

    public int getPosition() {
        return this.position;
    }

    public int getTransparency() {
        return this.transparency;
    }

    public int getMarkWidth() {
        return this.markWidth;
    }

    public int getMarkHeight() {
        return this.markHeight;
    }

    public int getPaddingX() {
        return this.paddingX;
    }

    public int getPaddingY() {
        return this.paddingY;
    }

    public int getPercent() {
        return this.percent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.markId);
        dest.writeInt(this.position);
        dest.writeInt(this.transparency);
        dest.writeInt(this.markWidth);
        dest.writeInt(this.markHeight);
        dest.writeInt(this.paddingX);
        dest.writeInt(this.paddingY);
        dest.writeInt(this.percent);
    }

    public static class Builder {
        private String markId;
        private int position;
        private int transparency;
        private int markWidth;
        private int markHeight;
        private int paddingX;
        private int paddingY;
        private int percent;

        public Builder(String markId) {
            this.markId = markId;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder transparency(int transparency) {
            this.transparency = transparency;
            return this;
        }

        public Builder markWidth(int markWidth) {
            this.markWidth = markWidth;
            return this;
        }

        public Builder markHeight(int markHeight) {
            this.markHeight = markHeight;
            return this;
        }

        public Builder paddingX(int paddingX) {
            this.paddingX = paddingX;
            return this;
        }

        public Builder paddingY(int paddingY) {
            this.paddingY = paddingY;
            return this;
        }

        public Builder percent(int percent) {
            this.percent = percent;
            return this;
        }

        public PhotoMark build() {
            return new PhotoMark(this);
        }
    }
}
