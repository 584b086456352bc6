package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 问答的问题
 */
public class QaQuestion implements Serializable {
    private String id;
    private ArrayList<QaAnswer> listQaAnswer;
    private String text;
    private String type;

    public String getId() {
        return id;
    }

    public ArrayList<QaAnswer> getListQaAnswer() {
        return listQaAnswer;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
