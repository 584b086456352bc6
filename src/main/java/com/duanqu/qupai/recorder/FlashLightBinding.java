/*
 * Binds the flash-light button to the camera holder inherited from ACameraViewBinding. Clicks
 * toggle the light through that holder, and setFlashLightViewOn shows or hides the button only
 * while the session's flash-light flag is set. As an Observer, it disables the button whenever the
 * observed session reports that it is recording.
 */
package com.duanqu.qupai.recorder;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;

import com.duanqu.qupai.utils.Observable;
import com.duanqu.qupai.utils.Observer;

public class FlashLightBinding extends ACameraViewBinding implements View.OnClickListener,Observer{

    private final View _View;
    private RecorderBinding _Binding;



    public FlashLightBinding(RecorderBinding binding, View view) {
        super(binding);
        _Binding = binding;
        _View = view;
        _View.setOnClickListener(this);

        if (!view.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

            _View.setVisibility(View.GONE);

        } else {

            _View.setVisibility(View.VISIBLE);
        }

        _View.setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.GONE);

        _View.setVisibility(_Holder.isFrontCamera() ? View.GONE : View.VISIBLE);

        _View.setVisibility((binding.getSession().isFlashLightViewOn() ? View.VISIBLE : View.GONE));
    }

    public void setFlashLightViewOn(boolean visibility){

        // When the session flag is off, the call changes neither visibility nor activated state.
        if(_Binding.getSession().isFlashLightViewOn()) {
            _View.setVisibility(visibility ? View.VISIBLE : View.GONE);
            _View.setActivated(_Holder.isLightOn());
        }
    }

    @Override
    public void onClick(View v) {
        _View.setActivated(_Holder.isLightOn());
        _Holder.turnLight();
    }


    private void update(boolean flashOn) {


        _View.setActivated(flashOn);
    }

    @Override
    public void update(Observable observed, Object data) {

        // The data argument must be a RecorderSession, or the cast throws ClassCastException.
        RecorderSession session = (RecorderSession) data;

        _View.setEnabled(!session.isRecording());
    }




}
