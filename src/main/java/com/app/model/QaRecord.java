package com.app.model;

import java.io.Serializable;

/**
 * 问答记录
 */
public class QaRecord implements Serializable {
    private QaAnswer answer;
    private QaQuestion qaQuestion;

    public QaAnswer getAnswer() {
        return answer;
    }

    public QaQuestion getQaQuestion() {
        return qaQuestion;
    }
}
