package com.garvarel.sj.ui.driving.utils;

/**
 * One fault option of FaultOptionItemAdapter: its text and whether it is selected.
 */
public class SimpleOption {
    private String content;
    private boolean selected;

    public SimpleOption(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
