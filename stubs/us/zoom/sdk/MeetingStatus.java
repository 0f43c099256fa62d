// Zoom meeting SDK stand-in: the states of the current meeting.
package us.zoom.sdk;

/**
 * The Zoom SDK's MeetingStatus has further states, such as MEETING_STATUS_CONNECTING; this stub
 * has two.
 */
public enum MeetingStatus { MEETING_STATUS_IDLE, MEETING_STATUS_INMEETING }
