/*
 * Wraps Android's Bitmap factory methods so that running out of memory leads to one more attempt
 * instead of an error reaching the caller. The static methods of BitmapCompat all forward to one
 * shared BitmapCompatImpl, which is created on first use from the launcher's application context
 * with both force flags off. Each BitmapCompatImpl method makes the platform call once. On
 * OutOfMemoryError it may lower the pixel config and shrink the size, asks the runtime to collect
 * garbage, and tries one more time. Any failure that remains is logged and gives null, so every
 * caller must handle a null bitmap.
 */
package com.belrovia.wealth.uiwidget.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;

/**
 * OutOfMemoryError of Bitmap static util.
 *
 */
public class BitmapCompat {
    /**
     * Shared instance used by every static createBitmap/createScaledBitmap; it stays null until
     * getDefalutImpl first runs and is never replaced after that.
     */
    private static BitmapCompatImpl DEFAULT = null;

    public BitmapCompat() {
    }

    // ==============================
    // Simple interfaces
    // ==============================
    /**
     * @see Bitmap.createBitmap(int, int, Config)
     */
    public static Bitmap createBitmap(int width, int height, Config config) {
        return getDefalutImpl().createBitmap(width, height, config);
    }

    /**
     * @see Bitmap.createBitmap(Bitmap)
     */
    public static Bitmap createBitmap(Bitmap src) {
        return getDefalutImpl().createBitmap(src);
    }

    /**
     * @see Bitmap.createBitmap(Bitmap, int, int, int, int)
     */
    public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height) {
        // Passes a null matrix and no filtering, which turns this into the plain sub-region copy
        // of the source.
        return getDefalutImpl().createBitmap(source, x, y, width, height, null, false);
    }

    /**
     * @see Bitmap.createBitmap(Bitmap, int, int, int, int, Matrix, boolean)
     */
    public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix m, boolean filter) {
        return getDefalutImpl().createBitmap(source, x, y, width, height, m, filter);
    }

    /**
     * @see Bitmap.createBitmap(DisplayMetrics, int, int, Config)
     */
    public static Bitmap createBitmap(DisplayMetrics display, int width, int height, Config config) {
        return getDefalutImpl().createBitmap(display, width, height, config);
    }

    /**
     * @see Bitmap.createBitmap(DisplayMetrics, int[], int, int, int, int, Config)
     */
    public static Bitmap createBitmap(DisplayMetrics display, int colors[], int offset, int stride, int width,
            int height, Config config) {
        return getDefalutImpl().createBitmap(display, colors, offset, stride, width, height, config);
    }

    /**
     * @see Bitmap.createBitmap(DisplayMetrics, int[], int, int, Config)
     */
    public static Bitmap createBitmap(DisplayMetrics display, int colors[], int width, int height, Config config) {
        return getDefalutImpl().createBitmap(display, colors, width, height, config);
    }

    /**
     * @see Bitmap.createBitmap(int[], int, int, int, int, Config)
     */
    public static Bitmap createBitmap(int[] colors, int offset, int stride, int width, int height, Bitmap.Config config) {
        return getDefalutImpl().createBitmap(colors, offset, stride, width, height, config);
    }

    /**
     * @see Bitmap.createBitmap(int[], int, int, Config)
     */
    public static Bitmap createBitmap(int[] colors, int width, int height, Bitmap.Config config) {
        return getDefalutImpl().createBitmap(colors, width, height, config);
    }

    /**
     * @see Bitmap.createScaledBitmap(Bitmap, int, int, boolean)
     */
    public static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, boolean filter) {
        return getDefalutImpl().createScaledBitmap(src, dstWidth, dstHeight, filter);
    }

    // ==============================
    // Get default BitmapCompatImpl
    // ==============================
    /**
     * @param context Context
     * @see getBitmapCompatImpl(Context, boolean, boolean)
     */
    public static BitmapCompatImpl getBitmapCompatImpl(Context context) {
        // Both flags false means the result may be downgraded to RGB_565 and shrunk to screen size
        // after an out-of-memory error.
        return getBitmapCompatImpl(context, false, false);
    }

    /**
     * Get BitmapCompatImpl.
     * 
     * @param context Context
     * @param force8888 true to force using ARGB_8888 even OutOfMemory happens;
     *            false to use RGB_565 after OutOfMemory.
     * @param force5 true if you must ensure you have get the result image,
     *            false means you now that resize the result image is ok.
     */
    public static BitmapCompatImpl getBitmapCompatImpl(Context context, boolean force8888, boolean force5) {
        // Returns a new instance on each call and does not touch DEFAULT, so callers who need
        // other flags must keep their own instance; force5 becomes the instance's forceBitmapSize.
        return new BitmapCompatImpl(context, force8888, force5);
    }

    /**
     * Get default BitmapCompatImpl.
     */
    private static BitmapCompatImpl getDefalutImpl() {
        if (DEFAULT == null) {
            // Fetches the application context from the launcher agent only on the first call;
            // later calls return the cached instance and skip this lookup.
            Application context = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .getApplicationContext();
            DEFAULT = new BitmapCompatImpl(context, false, false);
        }
        return DEFAULT;
    }

    /**
     * OutOfMemoryError of Bitmap static util.
     *
     */
    public static class BitmapCompatImpl {
        /**
         * Instance holding the retry policy: whether the ARGB_8888 config must be kept, whether
         * the requested size must be kept, and a context used to look up screen metrics.
         */
        private static final String TAG = "BitmapCompatImpl";
        private boolean force8888;
        private boolean forceBitmapSize;
        /**
         * Weak so the helper does not keep the context reachable; once it is cleared, the methods
         * that need the context just skip the shrink-to-screen step.
         */
        private WeakReference weakContext;

        /**
         * Constructor.
         * 
         * @param context Context
         * @param force8888 true to force using ARGB_8888 even OutOfMemory happens;
         *            false to use RGB_565 after OutOfMemory.
         * @param forceBitmapSize true if you must ensure you have get the result image,
         *            false means you now that resize the result image is ok.
         */
        public BitmapCompatImpl(Context context, boolean force8888, boolean forceBitmapSize) {
            this.weakContext = new WeakReference(context);
            this.force8888 = force8888;
            this.forceBitmapSize = forceBitmapSize;
        }

        /**
         * Returns its argument unchanged; every create method returns through this one point.
         */
        private Bitmap collectBitmap(Bitmap bm) {
            return bm;
        }

        /**
         * @see Bitmap.createBitmap(int, int, Config)
         */
        public Bitmap createBitmap(int width, int height, Config config) {
            Bitmap result = null;
            try {
                result = Bitmap.createBitmap(width, height, config);
            } catch (OutOfMemoryError oom) {
                LoggerFactory.getTraceLogger().info(TAG, "Bitmap.createBitmap has OutOfMemoryError, retry...");
                // Unless force8888 is set, the retry uses RGB_565, which stores 2 bytes per pixel
                // where ARGB_8888 stores 4.
                if (!force8888) {
                    config = Config.RGB_565;
                }
                Context context = (Context) weakContext.get();
                DisplayMetrics displayMetrics = (context != null) ? context.getResources().getDisplayMetrics() : null;
                // Shrinks only when both sides exceed the screen. On a 1080x1920 screen, 2000x3000
                // is retried as 1080x1920, while 2000x1000 keeps its size because the height fits.
                // The new size is the screen size itself, so the requested aspect ratio is not
                // kept.
                if (!forceBitmapSize && displayMetrics != null && width > displayMetrics.widthPixels
                        && height > displayMetrics.heightPixels) {
                    width = displayMetrics.widthPixels;
                    height = displayMetrics.heightPixels;
                }
                try {
                    // Asks for a collection before the single retry; if the retry fails too, the
                    // warning is logged and result stays null.
                    Runtime.getRuntime().gc();
                    result = Bitmap.createBitmap(width, height, config);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, "Bitmap.createBitmap retry fail after GC.", t);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, "Bitmap.createBitmap has Exception.", t);
            }
            return collectBitmap(result);
        }

        /**
         * @see Bitmap.createBitmap(Bitmap)
         */
        public Bitmap createBitmap(Bitmap src) {
            // src must be non-null, because its width and height are read here before any of the
            // guarded code runs.
            return createBitmap(src, 0, 0, src.getWidth(), src.getHeight());
        }

        /**
         * @see Bitmap.createBitmap(Bitmap, int, int, int, int)
         */
        public Bitmap createBitmap(Bitmap source, int x, int y, int width, int height) {
            return createBitmap(source, x, y, width, height, null, false);
        }

        /**
         * @see Bitmap.createBitmap(Bitmap, int, int, int, int, Matrix, boolean)
         */
        public Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix m, boolean filter) {
            Bitmap result = null;
            try {
                // Copying from an existing bitmap gets only the collect-and-retry step: config and
                // size are left unchanged, so the retry asks for the same amount of memory.
                result = Bitmap.createBitmap(source, x, y, width, height, m, filter);
            } catch (OutOfMemoryError oom) {
                LoggerFactory.getTraceLogger().info(TAG, "Bitmap.createBitmap has OutOfMemoryError, retry...");
                try {
                    Runtime.getRuntime().gc();
                    result = Bitmap.createBitmap(source, x, y, width, height, m, filter);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, "Bitmap.createBitmap retry fail after GC.", t);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, "Bitmap.createBitmap has Exception.", t);
            }
            return collectBitmap(result);
        }

        /**
         * @see Bitmap.createBitmap(DisplayMetrics, int, int, Config)
         */
        public Bitmap createBitmap(DisplayMetrics display, int width, int height, Config config) {
            Bitmap result = null;
            try {
                result = Bitmap.createBitmap(display, width, height, config);
            } catch (OutOfMemoryError oom) {
                LoggerFactory.getTraceLogger().info(TAG, "Bitmap.createBitmap has OutOfMemoryError, retry...");
                if (!force8888) {
                    config = Config.RGB_565;
                }
                // Same shrink rule as the width/height variant, but it measures against the
                // DisplayMetrics the caller passed instead of the stored context; a null display
                // skips the shrink.
                if (!forceBitmapSize && display != null && width > display.widthPixels && height > display.heightPixels) {
                    width = display.widthPixels;
                    height = display.heightPixels;
                }
                try {
                    Runtime.getRuntime().gc();
                    result = Bitmap.createBitmap(display, width, height, config);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, "Bitmap.createBitmap retry fail after GC.", t);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, "Bitmap.createBitmap has Exception.", t);
            }
            return collectBitmap(result);
        }

        /**
         * @see Bitmap.createBitmap(DisplayMetrics, int[], int, int, int, int, Config)
         */
        public Bitmap createBitmap(DisplayMetrics display, int colors[], int offset, int stride, int width, int height,
                Config config) {
            Bitmap result = null;
            try {
                result = Bitmap.createBitmap(display, colors, offset, stride, width, height, config);
            } catch (OutOfMemoryError oom) {
                LoggerFactory.getTraceLogger().info(TAG, "Bitmap.createBitmap has OutOfMemoryError, retry...");
                // Only the config can be lowered here; width, height and stride have to match the
                // supplied color array, so the size is left alone.
                if (!force8888) {
                    config = Config.RGB_565;
                }
                try {
                    Runtime.getRuntime().gc();
                    result = Bitmap.createBitmap(display, colors, offset, stride, width, height, config);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, "Bitmap.createBitmap retry fail after GC.", t);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, "Bitmap.createBitmap has Exception.", t);
            }
            return collectBitmap(result);
        }

        /**
         * @see Bitmap.createBitmap(DisplayMetrics, int[], int, int, Config)
         */
        public Bitmap createBitmap(DisplayMetrics display, int colors[], int width, int height, Config config) {
            // Offset 0 and stride equal to width mean the colors array holds rows back to back,
            // width ints per row.
            return createBitmap(display, colors, 0, width, width, height, config);
        }

        /**
         * @see Bitmap.createBitmap(int[], int, int, int, int, Config)
         */
        public Bitmap createBitmap(int[] colors, int offset, int stride, int width, int height, Bitmap.Config config) {
            // Passes a null DisplayMetrics so this goes through the same guarded path as the
            // display-based variant.
            return createBitmap(null, colors, offset, stride, width, height, config);
        }

        /**
         * @see Bitmap.createBitmap(int[], int, int, Config)
         */
        public Bitmap createBitmap(int[] colors, int width, int height, Bitmap.Config config) {
            return createBitmap(null, colors, 0, width, width, height, config);
        }

        /**
         * @see Bitmap.createScaledBitmap(Bitmap, int, int, boolean)
         */
        public Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, boolean filter) {
            Bitmap result = null;
            try {
                result = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, filter);
            } catch (OutOfMemoryError oom) {
                LoggerFactory.getTraceLogger().info(TAG, "Bitmap.createBitmap has OutOfMemoryError, retry...");
                Context context = (Context) weakContext.get();
                DisplayMetrics displayMetrics = (context != null) ? context.getResources().getDisplayMetrics() : null;
                // Scaling keeps the config it already has; only the target size can shrink, and
                // only when both target sides exceed the screen and forceBitmapSize is off.
                if (!forceBitmapSize && displayMetrics != null && dstWidth > displayMetrics.widthPixels
                        && dstHeight > displayMetrics.heightPixels) {
                    dstWidth = displayMetrics.widthPixels;
                    dstHeight = displayMetrics.heightPixels;
                }
                try {
                    Runtime.getRuntime().gc();
                    result = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, filter);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, "Bitmap.createBitmap retry fail after GC.", t);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, "Bitmap.createBitmap has Exception.", t);
            }
            return collectBitmap(result);
        }
    }
}
