package com.telnevio.zoom_us;

public final class LayoutIds {
    // Layout resource of the meeting activity
    public static final int layout;

    static {
        // The meeting layout's generated resource id.
        layout = R.layout.meeting_activity;
    }
}
