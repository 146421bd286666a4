/*
 * Plain holder for one row of t_bill as DatabaseDAOManager writes and reads it, plus a list of
 * RemindEntity items. The manager's queries leave that list unset.
 */
package com.misara.bill.remind;

import java.util.List;

public class BillRemindEntity {
    private long id;
    private String name;
    private String description;
    private String payDay;
    private List<RemindEntity> reminds;


    public long getId() {
        return id;
    }
    /**
     * The long id is narrowed by a cast, so values above Integer.MAX_VALUE wrap around, for
     * example 2147483648 becomes -2147483648. insertABill stores this narrowed value as the key.
     */
    public int getIntId() {
        return (int) id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getPayDay() {
        return payDay;
    }

    public void setPayDay(String payDay) {
        this.payDay = payDay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RemindEntity> getReminds() {
        return reminds;
    }

    public void setReminds(List<RemindEntity> reminds) {
        this.reminds = reminds;
    }

    @Override
    public String toString() {
        return "BillRemindEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", payDay='" + payDay + '\'' +
                ", reminds=" + reminds +
                '}';
    }
}
