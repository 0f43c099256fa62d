// Zoom meeting SDK stand-in: initialization, sign-in and the meeting services.
package us.zoom.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Unlike the Zoom SDK, which checks keys and accounts with Zoom's servers, this stub accepts any
 * non-empty app key and secret, or email and password, and reports each result at once, before the
 * call returns.
 */
public class ZoomSDK {
    private static final ZoomSDK instance = new ZoomSDK();
    private final Set<ZoomSDKAuthenticationListener> authListeners = new LinkedHashSet<>();
    private final MeetingService meetingService = new MeetingService();
    private final PreMeetingService preMeetingService = new PreMeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();
    private boolean initialized, loggedIn;
    String domain;
    Locale locale;

    public static ZoomSDK getInstance() { return instance; }
    public void setSdkLocale(Context context, Locale locale) { this.locale = locale; }
    public boolean isInitialized() { return initialized; }
    public boolean isLoggedIn() { return loggedIn; }
    public MeetingService getMeetingService() { return meetingService; }
    public PreMeetingService getPreMeetingService() { return preMeetingService; }
    public InMeetingService getInMeetingService() { return inMeetingService; }
    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) { authListeners.add(listener); }

    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        initialized = !TextUtils.isEmpty(params.appKey) && !TextUtils.isEmpty(params.appSecret);
        domain = params.domain;
        listener.onZoomSDKInitializeResult(initialized ? 0 : 1, 0);
    }

    public void loginWithZoom(String email, String password) {
        loggedIn = !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password);
        for (ZoomSDKAuthenticationListener listener : authListeners) listener.onZoomSDKLoginResult(loggedIn ? 0 : 1);
    }

    public void logoutZoom() {
        loggedIn = false;
        for (ZoomSDKAuthenticationListener listener : authListeners) listener.onZoomSDKLogoutResult(0);
    }
}
