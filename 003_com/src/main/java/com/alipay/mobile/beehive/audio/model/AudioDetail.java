package com.alipay.mobile.beehive.audio.model;

import android.os.Bundle;

/**
 * One audio as the audio player shows it: where to play it from, its name, singer and description,
 * its logo and cover images, and extra info of the app that opens the player (appName,
 * appLogoUrl, business).
 */
public class AudioDetail {
    public String url;
    public String name;
    public String author;
    public String extraDesc;
    public String audioLogoUrl;
    public String coverImg;
    public Bundle extraInfo;
}
