package com.android.sqwl.mvp.entity;

/**
 * One step of a delivery timeline: clock time, date and the step text.
 */
public class BottomMapItemEntity {
    private String time;
    private String date;
    private String content;

    public BottomMapItemEntity(String time, String date, String content) {
        this.time = time;
        this.date = date;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
