package com.duanqu.qupai.recorder;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): base of the view bindings that show the camera state of a recording (_Holder).
 */
public abstract class ACameraViewBinding {

    protected final RecorderSession _Holder;

    protected ACameraViewBinding(RecorderBinding binding) {
        _Holder = binding.getSession();
    }
}
