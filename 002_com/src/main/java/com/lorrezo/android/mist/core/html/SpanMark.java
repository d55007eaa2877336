/*
 * Marker classes the parser sets as zero-length spans when a tag opens and finds by class when it
 * closes. Only Font and Header carry data: the tag's attributes and the heading level.
 */
package com.lorrezo.android.mist.core.html;

public class SpanMark {
    public static class Bold {
    }

    public static class Italic {
    }

    public static class Big {
    }

    public static class Small {
    }

    /**
     * Holds the raw attribute strings, which may be null.
     */
    public static class Font {
        public Font(String color, String face,String size,String weight) {
            mColor = color;
            mFace = face;
            mSize = size;
            mWeight = weight;
        }
        public String mColor;
        public String mFace;
        public String mSize;
        public String mWeight;
    }

    public static class Blockquote {
    }

    public static class Monospace {
    }

    public static class Underline {
    }

    public static class Super {
    }

    public static class Sub {
    }

    public static class Strike {
    }

    public static class Header {
        /**
         * Level is zero-based: h1 is 0.
         */
        public Header(int level) {
            mLevel = level;
        }
        public int mLevel;
    }

    public static class A {
    }
}
