/*
 * Looks up local content for the web container in the app's resources and assets. Drawables are
 * found by bare file name with Resources.getIdentifier, trying the given package and then the
 * app's own; other paths open assets directly. The bridge script is two raw resources joined,
 * optionally followed by script from the caller. i18n strings come from a locale-specific JSON
 * asset with a plain fallback, and escaped newlines are rewritten for later template filling.
 */
package com.alipay.android.cashier.h5container.framework.provider;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.cashier.h5container.R;
import com.alipay.android.cashier.h5container.framework.app.H5ApplicationAgent;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.ResHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class H5ResourceProvider implements IResourceProvider {

    public static final String TAG = H5ResourceProvider.class.getSimpleName();

    private Map cache = new HashMap();

    public final String getBridgeScript() {
        // Both raw resources are read whole and joined in a fixed order, bridge_platform then
        // bridge, with no separator.
        StringBuilder sb = new StringBuilder();
        int bridgeResId = R.raw.bridge_platform;
        sb.append(ResHelper.readRawResource(bridgeResId));
        bridgeResId = R.raw.bridge;
        sb.append(ResHelper.readRawResource(bridgeResId));
        return sb.toString();
    }

    /**
     * Streaming form of getBridgeScript: the same two resources in the same order, then the
     * caller's script as bytes when it is non-empty. Nothing is read until the returned stream is
     * consumed, and closing it closes the parts.
     */
    public final InputStream openBridgeStream(Context context, String bridgeScript) {
        Resources res = context.getResources();
        InputStream is = res.openRawResource(R.raw.bridge_platform);
        InputStream is2 = res.openRawResource(R.raw.bridge);
        InputStream is3 = new SequenceInputStream(is, is2);
        if (!TextUtils.isEmpty(bridgeScript)) {
            InputStream user3Bridge = new ByteArrayInputStream(bridgeScript.getBytes());
            is3 = new SequenceInputStream(is3, user3Bridge);
        }
        return is3;
    }

    public final int getResourceId(Context context, String packageName, String imgPath, String defType) {
        // Reduces a path to a bare resource name: "img/icon.png" gives "icon", but "a.b.png" gives
        // "a.b" because the cut is at the last dot.
        int pos = imgPath.lastIndexOf("/");
        if (pos > 0) {
            imgPath = imgPath.substring(pos + 1);
        }
        pos = imgPath.lastIndexOf(".");
        String fileName = imgPath;
        if (pos > 0) {
            fileName = imgPath.substring(0, pos);
        }
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        int resId = 0;
        // On Lollipop and later, a failed name lookup falls back to reading the static field of
        // packageName.R$defType by reflection. Any exception there retries getIdentifier against
        // the app's own package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                resId = findResourceId(context, packageName, fileName, defType);
                if (resId <= 0) {
                    Field field = Class.forName(packageName + ".R$" + defType).getField(fileName);
                    // The field is static, hence the null receiver; the Integer is unboxed to an
                    // int id.
                    resId = (Integer) field.get(null);
                }
            } catch (Throwable e) {
                resId = context.getResources().getIdentifier(fileName, defType, context.getPackageName());
            }
        } else {
            resId = findResourceId(context, packageName, fileName, defType);
        }
        return resId;
    }

    /**
     * Drawable requests return an InputStream or a Drawable; any other defType opens imgPath as an
     * asset stream. Failures are logged and give null.
     */
    public final Object getResource(Context context, String imgPath, String packageName, String defType) {
        Object res = null;
        if (TextUtils.equals(defType, "drawable")) {
            int resId = 0;
            Resources resources = context.getResources();
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            String filename = imgPath;
            if (filename != null) {
                filename = filename.substring(filename.lastIndexOf("/") + 1);
                // Unlike getResourceId, this cuts at the first dot after dropping any directory:
                // "img/a.b.png" gives "a".
                int dotPos = filename.indexOf(".");
                if (dotPos > 0) {
                    filename = filename.substring(0, dotPos);
                }
            }
            if (resources != null) {
                // The given package is tried first, then the app's own; getIdentifier returns 0
                // when the name is unknown.
                resId = resources.getIdentifier(filename, "drawable", packageName);
                H5Log.resetDebugFlag();
                if (resId <= 0) {
                    resId = resources.getIdentifier(filename, "drawable", context.getPackageName());
                }
                H5Log.logFormatted(TAG, "getResource", "resId=" + resId + ",file=" + filename + ",packageName=" + packageName);
                try {
                    InputStream inputStream = ResHelper.openResource(resources, resId);
                    H5Log.logFormatted(TAG, "getResource", "resId=" + resId + ",inputStream is null?" + (inputStream == null));
                    // A raw stream of the resource is preferred; a Drawable is loaded only when
                    // openResource gives null.
                    res = inputStream != null ? inputStream : resources.getDrawable(resId);
                } catch (Throwable e) {
                    H5Log.logError(e);
                }
            }
        } else {
            try {
                AssetManager assetManager = context.getAssets();
                res = assetManager.open(imgPath);
            } catch (Throwable e) {
                H5Log.logError(e);
            }
        }
        return res;
    }

    /**
     * Tries "amc.i18n.<locale>", for example "amc.i18n.en_US", and takes its object under that
     * locale key. If that file is absent, unparsable or lacks the key, it falls back to "amc.i18n"
     * and its "default" object.
     */
    public final JSONObject getI18nJson() {
        JSONObject rs = null;
        String locale = Locale.getDefault().toString();
        if (!TextUtils.isEmpty(locale)) {
            rs = parseLocaleJson(readAsset("amc.i18n." + locale), locale);
        }
        if (rs == null) {
            rs = parseLocaleJson(readAsset("amc.i18n"), null);
        }
        return rs;
    }

    private static String readAsset(String filename) {
        String assetContent = null;
        try {
            // A missing asset throws; the error is logged and null is returned, which
            // parseLocaleJson treats as no data.
            assetContent = ResHelper.readStream(H5ApplicationAgent.getInstance().appContext.getAssets().open(filename));
        } catch (Throwable e) {
            H5Log.logError(e);
        }
        return assetContent;
    }

    private static JSONObject parseLocaleJson(String assetContent, String locale) {
        JSONObject rs = null;
        if (!TextUtils.isEmpty(assetContent)) {
            try {
                // Each two-character \n in the file becomes four backslashes and n. JSON parsing
                // then leaves two backslashes before n instead of a newline, and replaceTemplates
                // halves them, so the page gets the text \n.
                String newAssetContent = assetContent.replace("\\n", "\\\\\\\\n");
                JSONObject json = new JSONObject(newAssetContent);
                if (TextUtils.isEmpty(locale)) {
                    locale = "default";
                }
                // Only the object under the locale key, or under "default", is kept; a missing key
                // or a non-object value gives null.
                rs = json.optJSONObject(locale);

            } catch (Throwable e) {
                H5Log.logError(e);
            }
        }
        return rs;
    }

    /**
     * Returns 0 when the name is unknown, or -1 if the lookup throws.
     */
    private static int findResourceId(Context context, String pkg, String imgPath, String defType) {
        try {
            Resources DefaultResource = context.getResources();
            return DefaultResource.getIdentifier(imgPath, defType, pkg);
        } catch (Throwable e) {
            H5Log.logError(e);
            return -1;

        }
    }
}
