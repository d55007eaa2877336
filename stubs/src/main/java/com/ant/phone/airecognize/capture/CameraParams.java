/*
 * Stand-in for the capture camera engine's open parameters (com.ant.phone.airecognize.capture, the
 * camera module behind the AI capture screen, which the build cannot have). Only the fields the
 * project sets: the record type, the mode (1 picture) and whether taken pictures are turned.
 */
package com.ant.phone.airecognize.capture;

public class CameraParams {
    public int recordType;
    public int mMode;
    public boolean autoRotateTakenPicture = true;
}
