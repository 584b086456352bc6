package com.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 心愿主题
 */
public class WishSubject implements Serializable {
    private List<WishContent> listContent;
    private String subjectName;

    public List<WishContent> getListContent() {
        return listContent;
    }

    public void setListContent(List<WishContent> listContent) {
        this.listContent = listContent;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
