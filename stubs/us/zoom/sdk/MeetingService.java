// Zoom meeting SDK stand-in: starts or joins a meeting and opens the app's meeting screen.
package us.zoom.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    private Intent meeting;

    public void addListener(MeetingServiceListener listener) { listeners.add(listener); }
    public MeetingStatus getMeetingStatus() { return status; }
    public void returnToMeeting(Context context) { context.startActivity(meeting); }

    public void startInstantMeeting(Context context, InstantMeetingOptions options) {
        // When not logged in, this stub silently does nothing, unlike the Zoom SDK, whose call
        // returns an error code.
        if (ZoomSDK.getInstance().isLoggedIn()) open(context, options);
    }

    public void joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (!TextUtils.isEmpty(params.meetingNo)) open(context, options);
    }

    private void open(Context context, InstantMeetingOptions options) {
        meeting = new Intent(MeetingActivity.ACTION).setPackage(context.getPackageName())
                .putExtra(MeetingActivity.NO_VIDEO, options.no_video).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
        context.startActivity(meeting);
    }

    void setStatus(MeetingStatus status) {
        this.status = status;
        for (MeetingServiceListener listener : listeners) listener.onMeetingStatusChanged(status, 0, 0);
    }
}
