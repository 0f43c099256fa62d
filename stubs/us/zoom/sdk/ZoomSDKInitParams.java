// Zoom meeting SDK stand-in: what initialize is given.
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String domain, appKey, appSecret;
}
