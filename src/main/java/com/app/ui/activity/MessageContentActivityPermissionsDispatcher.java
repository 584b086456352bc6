/*
 * Routes a request for storage-write and audio-record permissions to a MessageContentActivity.
 * needsWithPermissionCheck calls needs directly when both are held, offers a rationale when the
 * platform asks for one, and otherwise asks the system. The activity must forward its permission
 * result to onRequestPermissionsResult, which maps the outcome to needs, neverAskAgain or denied.
 */
package com.app.ui.activity;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class MessageContentActivityPermissionsDispatcher {

    private static final String[] PERMISSION_NEEDS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
    };

    /**
     * Request code that ties the system callback back to this permission set; results with any
     * other code are ignored.
     */
    private static final int REQUEST_NEEDS = 1;

    private MessageContentActivityPermissionsDispatcher(){};


    static void needsWithPermissionCheck(MessageContentActivity target){
        if(PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_NEEDS)){
            target.needs();
        }else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)){
            target.showRationale(new MessageContentActivityNeedsPermissionRequest(target));
        }else{
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
        }
    }

    static void onRequestPermissionsResult(MessageContentActivity target,
                                           final int requestCode, final int[] perms){
        switch (requestCode){
            case REQUEST_NEEDS:
                if(PermissionUtils.verifyPermissions(perms)){
                    target.needs();
                }else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS)){
                    target.neverAskAgain();
                }else{
                    target.denied();
                }
                break;
            default:
                break;
        }
    }

    private static final class MessageContentActivityNeedsPermissionRequest implements PermissionRequest{

        /**
         * Held weakly so a pending rationale does not keep a finished activity reachable; proceed
         * and cancel do nothing once it is gone.
         */
        private final WeakReference<MessageContentActivity> weakTarget;

        private MessageContentActivityNeedsPermissionRequest(MessageContentActivity target){
            this.weakTarget = new WeakReference<MessageContentActivity>(target);
        }

        @Override
        public void proceed() {
            MessageContentActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDS, REQUEST_NEEDS);
        }

        public void cancel() {
            MessageContentActivity target = weakTarget.get();
            if (target == null) return;
            target.denied();
        }

    }

}
