// Zoom meeting SDK stand-in: the answers to sign-in and sign-out.
package us.zoom.sdk;

public interface ZoomSDKAuthenticationListener {
    void onZoomSDKLoginResult(long result);
    void onZoomSDKLogoutResult(long result);
    void onZoomIdentityExpired();
    void onZoomAuthIdentityExpired();
}
