// Zoom meeting SDK stand-in: the options of joining a meeting.
package us.zoom.sdk;

public class JoinMeetingOptions extends InstantMeetingOptions {
    public boolean no_audio;
}
