package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

import java.util.List;

/**
 * Import sources of one kind (online banks or mailboxes); fields are named as the JSON keys.
 */
public class BillImportTypeDataRequestEntity extends RequestWrapEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** Bank rows: logo, short name and the bank's name at the import service. */
        private String bank_logo;
        private String bank_short_name;
        private String bank_scorpio_bname;
        /** Mailbox rows: picture, name and the mailbox type. */
        private String image_link;
        private String name;
        private String type_nid;

        public String getBank_logo() {
            return bank_logo;
        }

        public void setBank_logo(String bank_logo) {
            this.bank_logo = bank_logo;
        }

        public String getBank_short_name() {
            return bank_short_name;
        }

        public void setBank_short_name(String bank_short_name) {
            this.bank_short_name = bank_short_name;
        }

        public String getBank_scorpio_bname() {
            return bank_scorpio_bname;
        }

        public void setBank_scorpio_bname(String bank_scorpio_bname) {
            this.bank_scorpio_bname = bank_scorpio_bname;
        }

        public String getImage_link() {
            return image_link;
        }

        public void setImage_link(String image_link) {
            this.image_link = image_link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType_nid() {
            return type_nid;
        }

        public void setType_nid(String type_nid) {
            this.type_nid = type_nid;
        }
    }
}
