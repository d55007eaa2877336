package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * A watermark the image server puts on an image: the mark's id, where it goes (position 1 to 9,
 * as on a phone's keypad), its transparency (0 to 100), its width and height, the padding from the
 * edges, and the share (percent) of the image it covers. Made with Builder.
 */
public class APImageMarkRequest {
    private String markId;
    private int position;
    private int transparency;
    private int markWidth;
    private int markHeight;
    private int paddingX;
    private int paddingY;
    private int percent;

    public String getMarkId() {
        return markId;
    }

    public int getPosition() {
        return position;
    }

    public int getTransparency() {
        return transparency;
    }

    public int getMarkWidth() {
        return markWidth;
    }

    public int getMarkHeight() {
        return markHeight;
    }

    public int getPaddingX() {
        return paddingX;
    }

    public int getPaddingY() {
        return paddingY;
    }

    public int getPercent() {
        return percent;
    }

    @Override
    public String toString() {
        return "APImageMarkRequest{markId=" + markId + ", position=" + position + ", transparency=" + transparency
                + ", markWidth=" + markWidth + ", markHeight=" + markHeight + ", paddingX=" + paddingX
                + ", paddingY=" + paddingY + ", percent=" + percent + "}";
    }

    public static class Builder {
        private final APImageMarkRequest request = new APImageMarkRequest();

        public Builder markId(String markId) {
            request.markId = markId;
            return this;
        }

        public Builder position(int position) {
            request.position = position;
            return this;
        }

        public Builder transparency(int transparency) {
            request.transparency = transparency;
            return this;
        }

        public Builder markWidth(int markWidth) {
            request.markWidth = markWidth;
            return this;
        }

        public Builder markHeight(int markHeight) {
            request.markHeight = markHeight;
            return this;
        }

        public Builder paddingX(int paddingX) {
            request.paddingX = paddingX;
            return this;
        }

        public Builder paddingY(int paddingY) {
            request.paddingY = paddingY;
            return this;
        }

        public Builder percent(int percent) {
            request.percent = percent;
            return this;
        }

        public APImageMarkRequest build() {
            return request;
        }
    }
}
