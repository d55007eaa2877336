// Stand-in for the interface of a phone maker's secure-element key manager (an outside SDK that
// ships in the maker's system image, not served here). The project finds the maker's
// UKeyManager by reflection and only uses it through this interface; on a device without it the
// lookup fails and nothing implements it. Only the members the project calls.
package org.ukey.android.manager;

import android.content.Context;

public interface IUKeyManager {

    int getUKeyVersion();

    String getSDKVersion();

    /** Status of the key of the given package; 0 means no permission yet. */
    int getUKeyStatus(String packageName);

    String getUKeyID();

    int createUKey(String param1, String param2, String param3, String param4);

    int syncUKey(String param1, String param2, String param3);

    /** Asks the user, through the given activity, to let this app use the key; the answer comes back with requestCode. */
    int requestUKeyPermission(Context context, int requestCode);
}
