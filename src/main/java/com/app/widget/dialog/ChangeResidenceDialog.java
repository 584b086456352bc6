package com.app.widget.dialog;

import com.app.AppResourceIds;
import com.app.model.IdNamePair;

/**
 * Older place picker of the search and test screens. It picks like ChangeResidenceV2Dialog, in
 * the older layout, and reports to a ResidenceCompleteListener.
 */
public class ChangeResidenceDialog extends ChangeResidenceV2Dialog {

    private ResidenceCompleteListener residenceCompleteListener;

    public static ChangeResidenceDialog newInstance(String flag, IdNamePair province, IdNamePair city) {
        return newInstance(flag, province, city, null);
    }

    public static ChangeResidenceDialog newInstance(String flag, IdNamePair province, IdNamePair city, IdNamePair area) {
        ChangeResidenceDialog dialog = new ChangeResidenceDialog();
        dialog.setArguments(arguments(flag, province, city, area));
        return dialog;
    }

    public void setResidenceCompleteListener(ResidenceCompleteListener listener) {
        this.residenceCompleteListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return AppResourceIds.Layout.change_dialog_area;
    }

    @Override
    protected void onComplete(IdNamePair province, IdNamePair city, IdNamePair area) {
        if (residenceCompleteListener != null) {
            residenceCompleteListener.onComplete(province, city, area);
        }
    }

    public interface ResidenceCompleteListener {
        void onComplete(Object province, Object city, Object county);
    }
}
