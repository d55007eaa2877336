// Stand-in for the phone makers' IFAA manager (the biometric and trusted-application bridge that
// ships in the maker's system image, not served here). The project gets it from
// IFAAManagerFactory, which finds the maker's factory by reflection; on a device without it the
// lookup fails and nothing extends this class. Only the members the project calls.
package org.ifaa.android.manager;

import android.content.Context;

public abstract class IFAAManager {

    /** The manager's interface version; 2 and above also answer processCmdV2. */
    public abstract int getVersion();

    public abstract String getDeviceModel();

    /** Sends one command to the trusted application and returns its raw reply. */
    public abstract byte[] processCmd(Context context, byte[] param);

    /** The biometric types the device supports, as bit flags. */
    public abstract int getSupportBIOTypes(Context context);
}
