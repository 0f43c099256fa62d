// Zoom meeting SDK stand-in: told when pre-meeting work finishes.
package us.zoom.sdk;

import java.util.List;

public interface PreMeetingServiceListener {
    void onScheduleMeeting(int result, long uniqueID);
    void onUpdateMeeting(int result, long uniqueID);
    void onListMeeting(int result, List<Long> uniqueIDs);
    void onDeleteMeeting(int result);
    void onGetInviteEmailContent(int result, long uniqueID, String content);
}
