package com.garvarel.sj.ui.driving.event;

/**
 * A fault the driver reports: the chosen or typed reason and an optional remark.
 */
public class ReportCarFaultEvent {
    private final String reason;
    private final String remark;

    public ReportCarFaultEvent(String reason, String remark) {
        this.reason = reason;
        this.remark = remark;
    }

    public String getReason() {
        return this.reason;
    }

    public String getRemark() {
        return this.remark;
    }
}
