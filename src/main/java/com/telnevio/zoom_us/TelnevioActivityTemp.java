/*
 * Meeting screen built on the SDK's MeetingActivity that supplies its own layout, sends leave,
 * back, interactive and camera-switch clicks to one click handler, and keeps the window's
 * full-screen flag cleared. Back and interactive clicks answer the plugin's static pendingResult
 * when it is set, then close the screen. A listener on the shared ZoomHub also closes it on a
 * "back" event. The interactive button depends on ZoomPlugin.userType, which joinMeeting sets
 * before it starts the join.
 */
package com.telnevio.zoom_us;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.Objects;

import us.zoom.sdk.MeetingActivity;

public class TelnevioActivityTemp extends MeetingActivity implements View.OnClickListener {
    Button leaveButton;
    Button interactiveButton;
    View backButton;
    ZoomHub hub;
    View toolbar;
    View cameraSwitchView;

    private void applyFullScreen(){
        // The mask is FLAG_FULLSCREEN and the value has that bit cleared, so this turns the
        // full-screen flag off and leaves other window flags as they are.
        getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayout() {
        return LayoutIds.layout;
    }

    @Override
    protected boolean isAlwaysFullScreen() {
        return false;
    }

    @Override
    protected boolean isSensorOrientationEnabled() {
        return false;
    }

    // handle view click event
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.LEAVE) {
            toolbar.setVisibility(View.GONE);
            onClickLeave();
        }
        if (viewId == ViewIds.BACK) {
            // pendingResult is static and holds the latest Dart call's result, or null once
            // joinMeeting answered it.
            if (ZoomPlugin.pendingResult != null) {
                ZoomPlugin.pendingResult.success("action#back");
            }
            finish();
        }
        if (viewId == ViewIds.INTERACTIVE) {
            if (ZoomPlugin.pendingResult != null) {
                ZoomPlugin.pendingResult.success("action#interactive");
            }
            finish();
        }
        if (viewId == ViewIds.CAMERA_SWITCH && canSwitchCamera()) {
            switchToNextCamera();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the window-flag change that onCreate makes, after each configuration change.
        applyFullScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullScreen();

        toolbar = findViewById(ViewIds.TOOLBAR);
        // The toolbar is only forced visible here; onToolbarVisibilityChanged keeps it in step
        // afterwards.
        if (isToolbarShowing())
            toolbar.setVisibility(View.VISIBLE);
        leaveButton = findViewById(ViewIds.LEAVE);
        leaveButton.setOnClickListener(this);
        interactiveButton = findViewById(ViewIds.INTERACTIVE);
        interactiveButton.setOnClickListener(this);
        cameraSwitchView = findViewById(ViewIds.CAMERA_SWITCH);
        cameraSwitchView.setOnClickListener(this);
        backButton = findViewById(ViewIds.BACK);
        backButton.setOnClickListener(this);

        // The interactive button is shown to employees only
        if (Objects.equals(ZoomPlugin.userType, "employee"))
            interactiveButton.setVisibility(View.VISIBLE);

        // The switch control is hidden while own video is muted; onMyVideoStatusChanged repeats
        // this check on each video change.
        cameraSwitchView.setVisibility(isVideoMuted() ? View.GONE : View.VISIBLE);

        hub = ZoomHub.getInstance();
        // Listens on the shared hub for the "back" event that ZoomPlugin dispatches for an action
        // call of type back, and closes this screen on it.
        hub.addListener(new EventListener(){
            @Override
            public void onEvent(String event) {
                if (Objects.equals(event, "back")){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onMyVideoStatusChanged() {
        super.onMyVideoStatusChanged();
        cameraSwitchView.setVisibility(isVideoMuted() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onToolbarVisibilityChanged(boolean visible) {
        // toolbar stays null until onCreate looks it up, so the check skips visibility changes
        // reported before then.
        if (this.toolbar != null) {
            this.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        super.onToolbarVisibilityChanged(visible);
    }

}
