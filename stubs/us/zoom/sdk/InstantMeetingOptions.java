// Zoom meeting SDK stand-in: the options of a meeting.
package us.zoom.sdk;

public class InstantMeetingOptions {
    public int invite_options;
    public boolean no_bottom_toolbar, no_invite, no_share, no_titlebar, no_disconnect_audio, no_video,
            no_driving_mode, no_meeting_error_message, no_meeting_end_message;
}
