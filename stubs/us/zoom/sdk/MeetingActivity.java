// Zoom meeting SDK stand-in: the meeting screen that an app subclasses.
package us.zoom.sdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class MeetingActivity extends Activity {
    static final String ACTION = "us.zoom.sdk.action.MEETING", NO_VIDEO = "no_video";
    private boolean toolbarShowing = true, videoMuted;
    private int camera;

    protected abstract int getLayout();
    protected abstract boolean isAlwaysFullScreen();
    protected abstract boolean isSensorOrientationEnabled();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoMuted = getIntent().getBooleanExtra(NO_VIDEO, false);
        setContentView(getLayout());
        if (isAlwaysFullScreen()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isSensorOrientationEnabled()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // a tap on the meeting view shows or hides the toolbar
        findViewById(android.R.id.content).setOnClickListener(view -> onToolbarVisibilityChanged(!toolbarShowing));
    }

    public void onClickLeave() {
        // Only sets the status to idle and closes the screen; this stub makes no meeting
        // connection to end.
        ZoomSDK.getInstance().getMeetingService().setStatus(MeetingStatus.MEETING_STATUS_IDLE);
        finish();
    }

    public boolean isToolbarShowing() { return toolbarShowing; }
    public void onToolbarVisibilityChanged(boolean visible) { toolbarShowing = visible; }
    public boolean isVideoMuted() { return videoMuted; }
    protected void onMyVideoStatusChanged() { }
    public boolean canSwitchCamera() { return !videoMuted && cameraIds().length > 1; }
    /**
     * Only cycles an index over camera ids; the Zoom SDK also moves video capture to that camera.
     */
    public void switchToNextCamera() { camera = (camera + 1) % cameraIds().length; }
    public String getCameraId() { return cameraIds()[camera]; }

    public void setVideoMuted(boolean muted) {
        videoMuted = muted;
        onMyVideoStatusChanged();
    }

    private String[] cameraIds() {
        try {
            return ((CameraManager) getSystemService(CAMERA_SERVICE)).getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        }
    }
}
