package com.app.event;

/**
 * 匹配问答结果
 */
public class MatchingQaEvent {
    private boolean matchingQaIsSuccess;

    public boolean isMatchingQaIsSuccess() {
        return matchingQaIsSuccess;
    }
}
