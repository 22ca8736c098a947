package com.garvarel.sj.ui.driving.utils;

/**
 * Written for FaultOptionItemAdapter (the first commit lacks it): one fault option, its text and
 * whether it is selected.
 */
public class SimpleOption {
    private final String content;
    private boolean selected;

    public SimpleOption(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
