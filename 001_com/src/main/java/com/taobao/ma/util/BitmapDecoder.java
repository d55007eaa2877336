/*
 * Decodes an image file into a downsampled bitmap in two passes. A bounds-only decode reads the
 * image's width and height, and computeSampleSize turns them into an inSampleSize. A second decode
 * then produces the reduced bitmap. The method returns null when the file does not exist or when
 * the decode runs out of memory.
 */
package com.taobao.ma.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class BitmapDecoder
{
    // Picks a sample size so the decoded bitmap stays around one megapixel
    private static int computeSampleSize(final BitmapFactory.Options options, final int minSideLength)
    {
        final double width = options.outWidth;
        final double height = options.outHeight;
        // Square root of the pixel count in megapixels, floored. For 4000x3000, 12,000,000 /
        // 1,048,576 is about 11.44, its root is about 3.38, so lowerBound is 3; any image under
        // about 4 megapixels gives 1 or 0.
        final int lowerBound = (int) Math.floor(Math.sqrt(width * height / (1024 * 1024)));
        final int upperBound;

        if (minSideLength == -1)
        {
            upperBound = 128;
        }
        else
        {
            // For 4000x3000 with side 1024 this is min(3, 2) = 2, which is below lowerBound, so
            // the pixel-count bound of 3 wins.
            upperBound = (int) Math.min(Math.floor(width / minSideLength), Math.floor(height / minSideLength));
        }

        final int log2;

        if (upperBound < lowerBound)
        {
            log2 = lowerBound;
        }
        else if (minSideLength == -1)
        {
            log2 = lowerBound;
        }
        else
        {
            log2 = upperBound;
        }

        int down;
        // Values up to 8 are rounded up to a power of two: 3 goes 1→2→4 and returns 4, while 0 or
        // 1 skip the loop and return 1.
        if (log2 <= 8)
        {
            down = 1;
            int i = 1;
            while (i < log2)
            {
                i <<= 1;
                down <<= 1;
            }
            return down;
        }
        // Values above 8 are rounded up to a multiple of 8, e.g. 10 becomes 16.
        return (log2 + 7) / 8 * 8;
    }

    public static Bitmap decodeSampledFile(final File file)
    {
        if (!file.exists())
        {
            return null;
        }
        else
        {
            final BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);

            options.inSampleSize = computeSampleSize(options, Math.min(1024, 1024));

            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;

            try
            {
                return BitmapFactory.decodeFile(file.getPath(), options);
            }
            catch (OutOfMemoryError e)
            {
                new StringBuilder("e").append(e.getLocalizedMessage());
                // Running out of memory is reported the same way as a missing file, by returning
                // null.
                return null;
            }
        }
    }
}
