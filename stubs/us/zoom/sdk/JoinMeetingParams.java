// Stand-in for the Zoom meeting SDK: the meeting to join and the name shown.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName, meetingNo, password;
}
