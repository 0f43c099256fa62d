/*
 * Names the meeting screen's view ids in one place; PluginTest finds the leave and back buttons
 * through these constants.
 */
package com.telnevio.zoom_us;

public final class ViewIds {
    // Views of the meeting layout
    public static final int TOOLBAR = R.id.toolbar;
    public static final int LEAVE = R.id.leave;
    public static final int BACK = R.id.back;
    public static final int INTERACTIVE = R.id.interactive;
    public static final int CAMERA_SWITCH = R.id.camera_switch;
}
