package com.telnevio.zoom_us;

public final class LayoutIds {
    // Layout resource of the meeting activity
    public static final int layout;

    static {
        // Hard-coded resource id; it must match the meeting layout's id.
        layout = 2131558471;
    }
}
