// Zoom meeting SDK stand-in: a scheduled meeting and its invitation.
package us.zoom.sdk;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MeetingItem {
    long meetingId, meetingNumber, startTime;
    private int duration;
    private boolean canJoinBeforeHost, hostVideoOff;
    private String topic, password, timeZoneId;

    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setMeetingTopic(String topic) { this.topic = topic; }
    public void setDurationInMinutes(int duration) { this.duration = duration; }
    public void setCanJoinBeforeHost(boolean canJoinBeforeHost) { this.canJoinBeforeHost = canJoinBeforeHost; }
    public void setPassword(String password) { this.password = password; }
    public void setHostVideoOff(boolean hostVideoOff) { this.hostVideoOff = hostVideoOff; }
    public void setTimeZoneId(String timeZoneId) { this.timeZoneId = timeZoneId; }
    public long getMeetingId() { return meetingId; }
    public long getMeetingNumber() { return meetingNumber; }
    public String getPassword() { return password; }
    public long getStartTime() { return startTime; }
    public int getDurationInMinutes() { return duration; }

    public String getInvitationEmailContentWithTime() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        DateFormat time = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, sdk.locale);
        time.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return "Topic: " + topic + "\nTime: " + time.format(new Date(startTime)) + " " + timeZoneId
                + "\nJoin the meeting:\nhttps://" + sdk.domain + "/j/" + meetingNumber + "?pwd=" + password
                + "\nMeeting ID: " + meetingNumber + "\nPasscode: " + password + "\n";
    }
}
