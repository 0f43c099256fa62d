// Zoom meeting SDK stand-in: schedules meetings and keeps them by unique id.
package us.zoom.sdk;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

public class PreMeetingService {
    private final Set<PreMeetingServiceListener> listeners = new LinkedHashSet<>();
    private final Map<Long, MeetingItem> items = new HashMap<>();

    public MeetingItem createScheduleMeetingItem() { return new MeetingItem(); }
    public void addListener(PreMeetingServiceListener listener) { listeners.add(listener); }
    public MeetingItem getMeetingItemByUniqueId(long uniqueId) { return items.get(uniqueId); }

    public void scheduleMeeting(MeetingItem item) {
        int result = ZoomSDK.getInstance().isLoggedIn() ? 0 : 1;
        item.meetingId = items.size() + 1;
        // A random 10-digit number made locally and reported at once; the Zoom SDK schedules
        // through Zoom's servers.
        item.meetingNumber = ThreadLocalRandom.current().nextLong(1_000_000_000L, 10_000_000_000L);
        if (result == 0) items.put(item.meetingId, item);
        for (PreMeetingServiceListener listener : listeners) listener.onScheduleMeeting(result, item.meetingId);
    }
}
