// Stand-in for the parts of the selrovel share SDK that the project does not hold (its openapi and
// message classes; the project holds the SDK's channel). No registry serves it. The callback binder that the channel
// registers.
package com.selrovel.sdk.openapi;

import android.os.IInterface;

public interface IILWAPICallback extends IInterface {
}
