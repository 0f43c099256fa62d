// Zoom meeting SDK stand-in: the meeting to join and the name shown.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName, meetingNo, password;
}
