/*
 * Library loader callback that passes each requested name straight to System.loadLibrary.
 */
package com.alipay.streammedia.aiengine;

import tv.danmaku.ijk.media.player.IjkLibLoader;

final class CaffeLibLoader
  implements IjkLibLoader
{
  public final void loadLibrary(String libName)
  {
    System.loadLibrary(libName);
  }
}
