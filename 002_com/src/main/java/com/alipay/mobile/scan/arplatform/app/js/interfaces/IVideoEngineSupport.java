/*
 * Controls the video engine's animation: it lists the clips, plays a named clip with an int loop
 * value, pauses and resumes, and rotates, scales or translates along x, y and z.
 */
package com.alipay.mobile.scan.arplatform.app.js.interfaces;

import java.util.ArrayList;

public abstract interface IVideoEngineSupport
{
  public abstract ArrayList getAnimationClips();

  public abstract void pause();

  public abstract void play(String clip, int loop);

  public abstract void resume();

  public abstract void rotate(float x, float y, float z);

  public abstract void scale(float x, float y, float z);

  public abstract void translate(float x, float y, float z);
}
