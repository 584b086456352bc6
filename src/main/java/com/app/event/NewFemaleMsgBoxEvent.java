/*
 * Carries a list of FemaleMsgBox entries, built either from a single entry or from a list passed
 * in.
 */
package com.app.event;

import com.app.model.FemaleMsgBox;

import java.util.ArrayList;

public class NewFemaleMsgBoxEvent {
    private ArrayList<FemaleMsgBox> listFemaleMsgBox;

    /**
     * A null entry leaves the list null rather than empty, so callers of getListFemaleMsgBox must
     * check for null.
     */
    public NewFemaleMsgBoxEvent(FemaleMsgBox femaleMsgBox) {
        if (femaleMsgBox != null) {
            this.listFemaleMsgBox = new ArrayList<>();
            listFemaleMsgBox.add(femaleMsgBox);
        }
    }

    /**
     * Stores the given list itself, so later changes the sender makes to it show through this
     * event.
     */
    public NewFemaleMsgBoxEvent(ArrayList<FemaleMsgBox> listFemaleMsgBox) {
        this.listFemaleMsgBox = listFemaleMsgBox;
    }

    public ArrayList<FemaleMsgBox> getListFemaleMsgBox() {
        return listFemaleMsgBox;
    }

    public void setListFemaleMsgBox(ArrayList<FemaleMsgBox> listFemaleMsgBox) {
        this.listFemaleMsgBox = listFemaleMsgBox;
    }
}
