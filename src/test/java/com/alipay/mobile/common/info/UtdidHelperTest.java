package com.alipay.mobile.common.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device id is temporary until it is stored in the system settings or the app may write to
 * external storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtdidHelperTest {
    @Test
    public void idIsTemporaryUntilSettingsHoldItOrStorageMayBeWritten() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(UtdidHelper.isTemp(app));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(UtdidHelper.isTemp(app));

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.System.putString(app.getContentResolver(), "dxCRMxhQkdGePGnp", "id");
        assertFalse(UtdidHelper.isTemp(app));
    }
}
