// Zoom meeting SDK stand-in: settings of the current meeting.
package us.zoom.sdk;

public class InMeetingService {
    private boolean renameAllowed = true;

    public void allowParticipantsToRename(boolean allow) { renameAllowed = allow; }
    public boolean isParticipantsRenameAllowed() { return renameAllowed; }
}
