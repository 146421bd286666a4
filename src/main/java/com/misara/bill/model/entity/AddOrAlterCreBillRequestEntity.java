package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

/**
 * Answer to adding or editing a credit card bill: the saved card's id and its bank logo.
 */
public class AddOrAlterCreBillRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String bank_logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public void setBank_logo(String bank_logo) {
            this.bank_logo = bank_logo;
        }
    }
}
