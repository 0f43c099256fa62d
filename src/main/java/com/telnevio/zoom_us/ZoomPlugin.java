/*
 * Connects the "zoom_us" method channel to the Zoom SDK: each Dart call is routed by name to a
 * method that initializes the SDK, logs in or out, starts, joins or schedules a meeting, or
 * forwards a back action. Every call stores its reply handle in the static pendingResult, and SDK
 * callbacks for authentication, initialization and scheduling answer through that field later, so
 * a delayed reply goes to whichever call came last. initSdk must run first, because zoomSDK is
 * assigned only there and the other SDK methods dereference it.
 */
package com.telnevio.zoom_us;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class ZoomPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Reply handle of the latest channel call, answered by SDK callbacks and by
     * TelnevioActivityTemp. A Flutter Result takes one reply, so joinMeeting clears it after
     * answering.
     */
    public static MethodChannel.Result pendingResult;
    /**
     * Kept from onAttachedToEngine; SDK locale setup, initialization and meeting start or join all
     * need it.
     */
    private static Context appContext;
    private MethodChannel channel;
    ZoomSDK zoomSDK;
    ZoomHub hub;
    InstantMeetingOptions instantMeetingOptions;
    MeetingService meetingService;
    /**
     * Set by joinMeeting from the call's userType argument; the meeting screen shows its
     * interactive button when it equals "employee".
     */
    public static String userType;

    /**
     * Answers login and logout calls. The reply follows isLoggedIn after the SDK reports, not the
     * numeric result code, and an expired identity answers "fail".
     */
    ZoomSDKAuthenticationListener authListener = new ZoomSDKAuthenticationListener() {
        @Override
        public void onZoomAuthIdentityExpired() {
            pendingResult.success("fail");
        }

        @Override
        public void onZoomIdentityExpired() {
            pendingResult.success("fail");
        }

        @Override
        public void onZoomSDKLoginResult(long result) {
            pendingResult.success(zoomSDK.isLoggedIn() ? "success" : "fail");
        }

        @Override
        public void onZoomSDKLogoutResult(long result) {
            // Inverted test: logout succeeds when the SDK no longer reports a logged-in user.
            pendingResult.success(zoomSDK.isLoggedIn() ? "fail" : "success");
        }
    };

    PreMeetingServiceListener preMeetingListener = new PreMeetingServiceListener() {
        @Override
        public void onScheduleMeeting(int result, long uniqueID) {
            // Any non-zero result code answers "fail" without reading the meeting item.
            if (result != 0) {
                pendingResult.success("fail");
                return;
            }
            PreMeetingService preMeetingService = zoomSDK.getPreMeetingService();
            MeetingItem meetingItem = preMeetingService.getMeetingItemByUniqueId(uniqueID);
            String invitation = meetingItem.getInvitationEmailContentWithTime();
            String invitationStr = "";
            // The join link is the first invitation line that starts with https and contains
            // zoom.us; if no line matches, the link field stays empty.
            for (String line : invitation.split("\n")) {
                if (line.startsWith("https") && line.contains("zoom.us")) {
                    invitationStr = line;
                    break;
                }
            }
            // Reply is "success#" followed by six fields joined with &: meeting id, meeting
            // number, password, start time, duration in minutes and join link. With an empty link
            // the string ends in a trailing &.
            pendingResult.success("success#" + meetingItem.getMeetingId() +
                    "&" + meetingItem.getMeetingNumber() +
                    "&" + meetingItem.getPassword() +
                    "&" + meetingItem.getStartTime() +
                    "&" + meetingItem.getDurationInMinutes() +
                    "&" + invitationStr
            );
        }

        // Update, list, delete and invite-content events send nothing over the channel.
        @Override
        public void onUpdateMeeting(int result, long uniqueID) {

        }

        @Override
        public void onListMeeting(int result, List<Long> uniqueIDs) {

        }

        @Override
        public void onDeleteMeeting(int result) {

        }

        @Override
        public void onGetInviteEmailContent(int result, long uniqueID, String content) {

        }
    };

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        appContext = binding.getApplicationContext();
        channel = new MethodChannel(binding.getFlutterEngine().getDartExecutor(), "zoom_us");
        channel.setMethodCallHandler(this);
        hub = ZoomHub.getInstance();
        hub.addListener(new EventListener(){
            @Override
            public void onEvent(String type) {
            }
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Clears the handler so the channel stops routing calls to this instance.
        channel.setMethodCallHandler(null);
    }

    // handle a methodCall from de Dart part
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Stored before dispatch so each method and its later callbacks reply through the static
        // field; a new call replaces the previous handle even if it is still unanswered.
        pendingResult = result;
        switch (call.method) {
            case "initSdk":initSdk(call);break;
            case "isLogin":isLogin();break;
            case "login":login(call);break;
            case "logout":logout();break;
            case "startMeeting":startMeeting();break;
            case "joinMeeting":joinMeeting(call);break;
            case "createScheduleMeeting":createScheduleMeeting(call);break;
            // Only type "back" is handled: it answers "success#interactive" on this call's own
            // result, then dispatches "back" on the hub, where the meeting screen's listener
            // finishes it.
            case "action":
                Map<String,String> arguments = call.arguments();
                String type = arguments.get("type");
                if (Objects.equals(type, "back")) {
                    result.success("success#interactive");
                    hub.dispatchEvent("back");
                }
                break;
            default:result.notImplemented();
        }
    }

    // Initialize the SDK
    public void initSdk(MethodCall call){
        Map<String, String> data = call.arguments();
        zoomSDK = ZoomSDK.getInstance();
        zoomSDK.setSdkLocale(appContext, Locale.getDefault());
        // An SDK that is already initialized answers "success" at once, without reading the
        // arguments or initializing again.
        if (zoomSDK.isInitialized()) {
            pendingResult.success("success");
        } else {
            ZoomSDKInitParams params = new ZoomSDKInitParams();
            params.domain = data.get("domain");
            params.appKey = data.get("appKey");
            params.appSecret = data.get("appSecret");

            // The reply comes from this listener: "success" or "fail" by whether the SDK ended up
            // initialized, whatever the error codes, or "expired" when the identity expires.
            zoomSDK.initialize(appContext, new ZoomSDKInitializeListener() {
                @Override
                public void onZoomAuthIdentityExpired() {
                    pendingResult.success("expired");
                }

                @Override
                public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                    pendingResult.success(zoomSDK.isInitialized() ? "success" : "fail");
                }
            }, params);
        }
    }

    // Check user login
    public void isLogin(){
        pendingResult.success(zoomSDK.isLoggedIn() ? "success" : "fail");
    }
    // User login
    public void login(MethodCall call) {
        // A user who is already logged in gets "success" at once; otherwise the reply comes later
        // from authListener.onZoomSDKLoginResult.
        if (zoomSDK.isLoggedIn()) {
            pendingResult.success("success");
        } else {
            Map<String, String> loginData = call.arguments();
            String username = loginData.get("email");
            String password = loginData.get("password");
            // The listener is attached before the login request is issued, so the result callback
            // reaches authListener.
            zoomSDK.addAuthenticationListener(authListener);
            zoomSDK.loginWithZoom(username, password);
        }
    }
    // User logout
    public void logout(){
        // When logged in, the reply comes from authListener.onZoomSDKLogoutResult; when already
        // logged out, "success" is answered at once.
        if (zoomSDK.isLoggedIn()) {
            zoomSDK.addAuthenticationListener(authListener);
            zoomSDK.logoutZoom();
        } else {
            pendingResult.success("success");
        }
    }
    // Start an instant meeting
    public void startMeeting(){
        // This method sends no reply itself.
        instantMeetingOptions = new InstantMeetingOptions();
        instantMeetingOptions.invite_options = 255;
        instantMeetingOptions.no_bottom_toolbar = false;
        instantMeetingOptions.no_invite = true;
        instantMeetingOptions.no_share = false;
        instantMeetingOptions.no_titlebar = false;
        instantMeetingOptions.no_disconnect_audio = false;
        instantMeetingOptions.no_video = true;
        instantMeetingOptions.no_driving_mode = false;
        instantMeetingOptions.no_meeting_error_message = false;
        instantMeetingOptions.no_meeting_end_message = false;

        meetingService = zoomSDK.getMeetingService();
        meetingService.startInstantMeeting(appContext, instantMeetingOptions);
    }
    // Join a meeting
    public void joinMeeting(MethodCall call){
        Map<String, String> meetingData = call.arguments();
        if(zoomSDK.isInitialized()) {
            JoinMeetingParams params = new JoinMeetingParams();
            params.displayName = meetingData.get("displayName");
            params.meetingNo = meetingData.get("meetingNo");
            params.password = meetingData.get("password");
            // add user type
            userType = meetingData.get("userType");

            JoinMeetingOptions opts = new JoinMeetingOptions();
            opts.no_bottom_toolbar = false;
            opts.no_invite = true;
            opts.no_share = false;
            opts.no_titlebar = true;
            opts.no_video = true;
            opts.no_audio = false;
            opts.no_disconnect_audio = true;
            opts.no_driving_mode = true;
            opts.no_meeting_error_message = false;
            opts.no_meeting_end_message = false;
            opts.invite_options = 0;
            MeetingService meetingService = zoomSDK.getMeetingService();
            // A new status listener is added on each join; once the status reaches in-meeting, it
            // switches off participant renaming.
            meetingService.addListener(new MeetingServiceListener() {
                @Override
                public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
                    if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
                        // Disable name editing for participants
                        zoomSDK.getInMeetingService().allowParticipantsToRename(false);
                    }
                }
            });
            // If a meeting is already in progress, the SDK returns to it instead of joining, and
            // the new meeting number and password go unused.
            if (meetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING) {
                meetingService.returnToMeeting(appContext);
            } else {
                meetingService.joinMeetingWithParams(appContext, params, opts);
            }
            // Answered as soon as the request is issued, before the SDK reports whether the join
            // worked.
            pendingResult.success("success");
            // Answered: the meeting screen must not answer it again.
            pendingResult = null;
        } else {
            // An SDK that is not initialized answers "fail" without setting userType.
            pendingResult.success("fail");
        }
    }
    // Schedule meeting
    public void createScheduleMeeting(MethodCall call){
        Map<String, String> meetingData = call.arguments();
        PreMeetingService preMeetingService = zoomSDK.getPreMeetingService();
        MeetingItem meetingItem = preMeetingService.createScheduleMeetingItem();
        // time and duration are parsed as numbers; a missing or non-numeric value throws
        // NumberFormatException before anything is scheduled.
        meetingItem.setStartTime(Long.parseLong(meetingData.get("time")));
        meetingItem.setMeetingTopic(meetingData.get("topic"));
        meetingItem.setDurationInMinutes(Integer.parseInt(meetingData.get("duration")));
        meetingItem.setCanJoinBeforeHost(false);
        meetingItem.setPassword(meetingData.get("pwd"));
        meetingItem.setHostVideoOff(true);
        meetingItem.setTimeZoneId(TimeZone.getDefault().getID());

        // The reply comes from preMeetingListener.onScheduleMeeting once the SDK reports the
        // scheduling result.
        preMeetingService.addListener(preMeetingListener);
        preMeetingService.scheduleMeeting(meetingItem);
    }

}
