/*
 * Turns the key/value entries of a ParBundle into typed AR animation settings, starting from fixed
 * defaults and overwriting a field for each recognised key. Boolean keys are true only for the
 * exact value "1", numeric keys keep their prior value when parsing fails, and string keys are
 * copied as given. After all entries are read, face tracking is switched off when the track mode
 * is "2" or "3", so callers get one consistent config object.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import android.text.TextUtils;

import com.squareup.wire.Wire;

import java.util.List;

import pb.ParBundle;
import pb.ParBundleEntry;

public class ArAnimConfig {
  /**
   * The string values here equal the literals fromParBundle compares against, so changing a
   * constant's value does not change parsing.
   */
  public static final String KEY_VIDEO_BACKGROUND_SCALE = "video.background-scale";

  /**
   * Bounds applied to track.face.max: parsed values below 1 become 1 and values above 3 become 3.
   */
  public static final int FACE_TRACK_MIN = 1;

  public static final String SHARE_MODE_PIC = "PIC";

  public static final String KEY_TRACK_ATTITUDE = "track.attitude";

  public static final String TRACK_ATTITUDE_GRAVITY = "4";

  public static final String TRACK_MODE_GYROSCOPE = "1";

  public static final String TRACK_MODE_IMAGE = "3";

  public static final String TRACK_MODE_SLAM = "4";

  public static final String KEY_DRAGGABLE = "gesture.draggable";

  public static final String TRACK_MODE_NONE = "0";

  public static final String KEY_TRACK_MODE = "track.mode";

  public static final String TRACK_ATTITUDE_PORTAIT = "0";

  public static final String KEY_SCALABLE = "gesture.scalable";

  public static final String KEY_ACTION_END = "action.end";

  public static final String KEY_UI_RECORDING_DEF_TYPE = "ui.recording.defaultType";

  public static final String KEY_UI_RECORDING = "ui.recording";

  public static final String KEY_ACTION_CLICK = "action.click";

  public static final String RECORD_MODE_RECORDING = "VIDEO";

  public static final String KEY_FACE_BEAUTY = "track.face.beauty";

  public static final String KEY_AUDIO_RECORD_MODE = "audio.record-mode";

  public static final String KEY_VIDEO_SCALE = "video.scale";

  public static final String SHARE_MODE_VIDEO = "VIDEO";

  public static final String KEY_LIFE_SHOW_FOLLOW = "life.show-follow";

  public static final String TRACK_ATTITUDE_CENTER = "1";

  public static final String TRACK_ATTITUDE_SMART = "3";

  public static final String RECORD_MODE_SCREENSHOT = "PIC";

  public static final String TRACK_MODE_HYBRID = "2";

  public static final String TRACK_ATTITUDE_COHERENT = "2";

  public static final String KEY_ANIMATION_AUTOSTART = "animation.autostart";

  public static final String KEY_ANIMATION_REPEATCOUNT = "animation.repeatcount";

  public static final String KEY_FACE_TRACK_MAX = "track.face.max";

  public static final String KEY_CAMERA_SWITCH = "camera.switch";

  public static final int FACE_TRACK_MAX = 3;

  public static final String KEY_FACE_TRACK = "track.face";

  public static final String KEY_ROTATABLE = "gesture.rotatable";

  /**
   * Defaults used when the bundle is null or lacks a key; gesture, recording and autostart flags
   * start true, face and camera options start false.
   */
  public boolean scalable = true;

  public boolean audioRecording = true;

  public boolean rotatable = true;

  public boolean draggable = true;

  /**
   * Defaults to the value of TRACK_MODE_HYBRID, "2", so enabling face tracking alone never
   * survives unless track.mode is also set to another value.
   */
  public String trackMode = TRACK_MODE_HYBRID;

  public String trackAttitude = TRACK_ATTITUDE_PORTAIT;

  public String actionClickUrl;

  public String actionEndUrl;

  public boolean uiRecording = true;

  public String uiRecordMode = RECORD_MODE_SCREENSHOT;

  public boolean animationAutoStart = true;

  public int animationRepeatCount = 1;

  public double videoScale = 1.0D;

  public double videoBgScale = 1.0D;

  public boolean showLifeFollow = false;

  public boolean faceTrack = false;
  
  public int faceTrackMax = 3;
  
  public boolean faceBeauty = false;
  
  public boolean showCamSwitch = false;
  
  /**
   * A null bundle yields the defaults; Wire.get substitutes ParBundle.DEFAULT_ENTRIES when entries
   * is null, and null entries are skipped. Repeated keys are applied in order, so the last
   * occurrence wins.
   */
  public static ArAnimConfig fromParBundle(ParBundle bundle) {
    ArAnimConfig config = new ArAnimConfig();
    if (bundle == null)
      return config; 
    for (ParBundleEntry entry : Wire.get(bundle.entries, ParBundle.DEFAULT_ENTRIES)) {
      if (entry == null)
        continue; 
      if (TextUtils.equals("gesture.rotatable", entry.key)) {
        // Any value other than "1", including "true" or null, sets the flag to false once the key
        // is present.
        config.rotatable = "1".equals(entry.value);
        continue;
      } 
      if (TextUtils.equals("gesture.draggable", entry.key)) {
        config.draggable = "1".equals(entry.value);
        continue;
      } 
      if (TextUtils.equals("gesture.scalable", entry.key)) {
        config.scalable = "1".equals(entry.value);
        continue;
      } 
      if (TextUtils.equals("track.mode", entry.key)) {
        // String values are taken unchecked, so a present key with a null value replaces the
        // default with null.
        config.trackMode = entry.value;
        continue;
      } 
      if (TextUtils.equals("track.attitude", entry.key)) {
        config.trackAttitude = entry.value;
        continue;
      } 
      if (TextUtils.equals("action.click", entry.key)) {
        config.actionClickUrl = entry.value;
        continue;
      } 
      if (TextUtils.equals("action.end", entry.key)) {
        config.actionEndUrl = entry.value;
        continue;
      } 
      if (TextUtils.equals("ui.recording", entry.key)) {
        config.uiRecording = "1".equals(entry.value);
        continue;
      } 
      if (TextUtils.equals("ui.recording.defaultType", entry.key)) {
        config.uiRecordMode = entry.value;
        continue;
      } 
      if (TextUtils.equals("animation.autostart", entry.key)) {
        config.animationAutoStart = "1".equals(entry.value);
        continue;
      } 
      if (TextUtils.equals("animation.repeatcount", entry.key)) {
        // An unparsable value, such as "2x", leaves the current count untouched; the same holds
        // for both scale keys below.
        try {
          config.animationRepeatCount = Integer.parseInt(entry.value);
        } catch (Exception e) {}
        continue;
      } 
      if (TextUtils.equals("video.scale", entry.key)) {
        try {
          config.videoScale = Double.parseDouble(entry.value);
        } catch (Exception e) {}
        continue;
      } 
      if (TextUtils.equals("video.background-scale", entry.key)) {
        try {
          config.videoBgScale = Double.parseDouble(entry.value);
        } catch (Exception e) {}
        continue;
      } 
      if (TextUtils.equals("life.show-follow", entry.key)) {
        config.showLifeFollow = "1".equals(entry.value);
        continue;
      } 
      if (TextUtils.equals("audio.record-mode", entry.key)) {
        config.audioRecording = "1".equals(entry.value);
        continue;
      } 
      if (TextUtils.equals("track.face", entry.key)) {
        config.faceTrack = "1".equals(entry.value);
        continue;
      }
      if (TextUtils.equals("track.face.max", entry.key)) {
          // Unlike the other numeric keys, this one resets to 3 before parsing, so an unparsable
          // value gives 3 rather than an earlier setting.
          config.faceTrackMax = FACE_TRACK_MAX;
          try {
              config.faceTrackMax = Integer.parseInt(entry.value);
              // FACE_TRACK_MIN-1 is 0, so "0" or "-2" becomes 1, "5" becomes 3, and "2" stays 2.
              if (config.faceTrackMax <= FACE_TRACK_MIN-1) config.faceTrackMax = FACE_TRACK_MIN;
              else if (config.faceTrackMax > FACE_TRACK_MAX) config.faceTrackMax = FACE_TRACK_MAX;
          } catch (Exception e) {
              
          }
          continue;
      }
      if (TextUtils.equals("track.face.beauty", entry.key)) {
          config.faceBeauty = "1".equals(entry.value);
          continue;
      }
      if (TextUtils.equals("camera.switch", entry.key)) {
          config.showCamSwitch = "1".equals(entry.value);
          continue;
      }
    } 
    // Runs after the loop so entry order doesn't matter: track.face="1" with track.mode "3" or "2"
    // (or no track.mode at all) ends as false, while modes "0", "1" and "4" keep it.
    if (config.faceTrack && (
      "3".equals(config.trackMode) || "2".equals(config.trackMode)))
      config.faceTrack = false; 
    return config;
  }
}
