// Stand-in for the Zoom meeting SDK: what initialize is given.
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String domain, appKey, appSecret;
}
