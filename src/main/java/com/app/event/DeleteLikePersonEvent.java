package com.app.event;

import com.app.model.FemaleMsgBox;

/**
 * 删除喜欢的人
 */
public class DeleteLikePersonEvent {
    private FemaleMsgBox femaleMsgBox;

    public FemaleMsgBox getFemaleMsgBox() {
        return femaleMsgBox;
    }
}
