package com.sp.pay;

/**
 * Stand-in for the operator SMS billing SDK (com.sp.pay, a private SDK not served by any
 * registry): the pay settings that the app hands to the SDK and reads back.
 */
public class PayConfig {

    private static PayConfig instance;

    private boolean showSendDialog;
    private String readUrl;
    private String miguMusicUrl;

    public static synchronized PayConfig getInstance() {
        if (instance == null) {
            instance = new PayConfig();
        }
        return instance;
    }

    public void setShowSendDialog(boolean showSendDialog) {
        this.showSendDialog = showSendDialog;
    }

    public boolean shouldShowSendDialog() {
        return showSendDialog;
    }

    public void setShouldShowSendDialog(boolean showSendDialog) {
        this.showSendDialog = showSendDialog;
    }

    public String getReadUrl() {
        return readUrl;
    }

    public void setReadUrl(String readUrl) {
        this.readUrl = readUrl;
    }

    public String getMiguMusicUrl() {
        return miguMusicUrl;
    }

    public void setMiguMusicUrl(String miguMusicUrl) {
        this.miguMusicUrl = miguMusicUrl;
    }
}
