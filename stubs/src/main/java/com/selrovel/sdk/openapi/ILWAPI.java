// Stand-in for the parts of the selrovel share SDK that the project does not hold (its openapi and
// message classes; the project holds the SDK's channel). No registry serves it. Only the member the project uses: the
// callback class that the app's share code extends.
package com.selrovel.sdk.openapi;

public interface ILWAPI {
    class IISelrovelApiCallback extends IILWAPICallback$Stub {
    }
}
