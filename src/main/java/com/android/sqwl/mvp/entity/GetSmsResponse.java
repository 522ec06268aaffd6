package com.android.sqwl.mvp.entity;

/**
 * Reply to the three SMS-code requests: the envelope plus messageId, the id of the code that was
 * sent. The app sends it back as msgid together with the code the user typed.
 */
public class GetSmsResponse extends BaseEntity<Object> {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public boolean isResultOK() {
        return getResultStatus() == 0;
    }
}
