/*
 * Describes one attendance fee option: id, name, remarks and amount.
 */
package com.talvovel.meeting.bean.meeting;

/**
 * 参会费用
 */
public class MeetingPriceInfo {
    private String id;
    private String name;
    private String remarks;
    /**
     * The amount is a String, so it is shown as given. Summing or comparing fees needs parsing in
     * the caller.
     */
    private String amt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
