/*
 * Unlike most answers here, data is a List of DataBean rather than a single object; each entry
 * pairs an int id with a short bank name.
 */
package com.misara.home.model.entity;

import com.misara.entity.RequestWrapEntity;
import java.util.List;

/**
 * Banks the user can pick for a credit card.
 */
public class BankListRequestEntity extends RequestWrapEntity {

    /**
     * getData returns null until setData is called, so a loop over it needs a null check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String bank_short_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBank_short_name() {
            return bank_short_name;
        }

        public void setBank_short_name(String bank_short_name) {
            this.bank_short_name = bank_short_name;
        }
    }
}
