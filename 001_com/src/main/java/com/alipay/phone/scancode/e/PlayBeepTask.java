/*
 * Runnable that plays a beep through the worker's MediaPlayer, creating the player on the first
 * run and reusing it afterwards.
 */
package com.alipay.phone.scancode.e;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.alipay.phone.scancode.c.RawRes;

public final class PlayBeepTask
  implements Runnable
{
  final ScanWorker worker;

  public PlayBeepTask(ScanWorker paramScanWorker)
  {
    this.worker = paramScanWorker;
  }

  public final void run()
  {
    // Does nothing once ReleaseSoundTask has cleared the context.
    if (this.worker.context != null)
    {
      AudioManager localAudioManager = (AudioManager)this.worker.context.getSystemService("audio");
      // Skipped when the notification stream volume is 0, so a muted device stays silent.
      if (localAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0)
      {
        if (this.worker.player == null)
          this.worker.player = MediaPlayer.create(this.worker.context, RawRes.beep);
        // If MediaPlayer.create returned null, no sound plays now and the next run tries to create
        // a player again.
        if (this.worker.player != null)
          this.worker.player.start();
      }
    }
  }
}
