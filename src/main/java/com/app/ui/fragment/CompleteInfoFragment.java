/*
 * Base for profile-completion step fragments: it holds the isLastPage flag that subclasses read to
 * label their next button, plus an int status.
 */
package com.app.ui.fragment;

import com.yy.ui.fragment.MyFragment;

public abstract class CompleteInfoFragment extends MyFragment {

    private int status;
    protected boolean isLastPage;

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
