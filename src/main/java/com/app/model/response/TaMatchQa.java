package com.app.model.response;

import com.app.model.QaAnswer;
import com.app.model.QaQuestion;

/**
 * 与TA匹配的问答
 */
public class TaMatchQa {

    private QaAnswer myAnswer;// 我的回答
    private QaQuestion question;// 问题
    private QaAnswer taAnswer;// TA的回答

    public QaAnswer getMyAnswer() {
        return myAnswer;
    }

    public QaQuestion getQuestion() {
        return question;
    }

    public QaAnswer getTaAnswer() {
        return taAnswer;
    }
}
