package com.alipay.android.phone.mobilecommon.multimediabiz.biz.material;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.material.APMaterialInfo;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;

import java.io.File;

/**
 * The material store of the multimedia module: a material's files are unpacked into a folder named
 * by its id under the app's files/material folder.
 */
public class MaterialManager {
    private static final String MATERIAL_DIR = "material";
    private static MaterialManager sInstance;
    private final Ability mAbility = new Ability();

    /** What the media effects may use on this client: falconSwitch, the falcon image processing. */
    public static class Ability {
        public boolean falconSwitch = true;
    }

    public static synchronized MaterialManager get() {
        if (sInstance == null) {
            sInstance = new MaterialManager();
        }
        return sInstance;
    }

    public Ability getAbility() {
        return mAbility;
    }

    /**
     * Never null: an empty id, or a material whose folder is not on the device, gives a plain
     * material (type 0) with no path.
     */
    public APMaterialInfo getMaterialInfo(String materialId) {
        APMaterialInfo info = new APMaterialInfo();
        if (!TextUtils.isEmpty(materialId)) {
            File dir = new File(new File(AppUtils.getApplicationContext().getFilesDir(), MATERIAL_DIR), materialId);
            if (dir.isDirectory()) {
                info.materialPath = dir.getAbsolutePath();
            }
        }
        return info;
    }
}
