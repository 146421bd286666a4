package com.misara.bill.remind;

/**
 * One reminder of a bill (a row of t_remind): its id, the time in ms it fires at and the bill it
 * belongs to.
 */
public class RemindEntity {
    private int id;
    private long date;
    private int parentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return "RemindEntity{" +
                "id=" + id +
                ", date=" + date +
                ", parentId=" + parentId +
                '}';
    }
}
