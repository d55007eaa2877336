// Stand-in for version 2 of the phone makers' IFAA manager (see IFAAManager): the command call
// that reports errors by exception. Only the members the project calls.
package org.ifaa.android.manager;

import android.content.Context;

public abstract class IFAAManagerV2 extends IFAAManager {

    public abstract byte[] processCmdV2(Context context, byte[] param);
}
