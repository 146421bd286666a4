/*
 * Credit card list model: a RequestWrapEntity subclass holding a list of card DataBean entries.
 * Each card carries display fields, one current bill (BillsBean) and a list of earlier bills
 * (BilledsBean), and all three bean types implement Serializable. BillsBean adds two helpers that
 * turn its bill_time string into either a slash-separated date or a compact year-month string.
 */
package com.misara.home.model.entity;

import android.text.TextUtils;

import com.misara.entity.RequestWrapEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Adds only the card list to RequestWrapEntity; the accessors hand the list reference in and out
 * as is.
 */
public class CreditCardListRequestEntity extends RequestWrapEntity {

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Null until setData runs; no empty-list default is supplied.
     */
    private List<DataBean> data;

    /**
     * Serializable, as are both nested bean types, so a card can be serialized whole provided the
     * List implementation held in billeds is serializable too.
     */
    public static class DataBean implements Serializable{
        /**
         * id : 118
         * bank_usage_id : 7
         * credit_card_num : 6281
         * repay_day : 65423
         * repay_alert_status : 111
         * bill_date : 12
         * repay_amount : 10
         * bank_short_name : 交行
         * bank_logo : /images/banks/com.bankcomm.png
         * bills: {"bill_time": 6, "id": 1, "bill_money": "100", "bill_status": 327, }
         *      billeds: [{"bill_time": "20160515", "id": 1, "bill_money": "100", "bill_status": "已还",}]
         */

        private int id;
        private int bank_usage_id;
        private String credit_card_num; //尾号
        private String repay_day;      //还款日
        private int repay_alert_status;//还款提醒设置
        private String bill_date;      //账单日
        private String repay_amount;   //待还金额
        private String bank_short_name;//银行名字
        private String bank_logo;      //银行logo
        /**
         * The single current bill, as opposed to billeds, the list of earlier bills; either may be
         * null if never set.
         */
        private BillsBean bills;
        private List<BilledsBean> billeds;

        @Override
        public String toString() {
            // Debug text. bank_usage_id is printed under the label bank_id, bills prints through
            // Object's default toString because BillsBean does not override it, and billeds prints
            // each BilledsBean's own field text.
            return "DataBean{" +
                    "id=" + id +
                    ", bank_id=" + bank_usage_id +
                    ", credit_card_num='" + credit_card_num + '\'' +
                    ", repay_day='" + repay_day + '\'' +
                    ", repay_alert_status=" + repay_alert_status +
                    ", bill_date='" + bill_date + '\'' +
                    ", repay_amount='" + repay_amount + '\'' +
                    ", bank_short_name='" + bank_short_name + '\'' +
                    ", bank_logo='" + bank_logo + '\'' +
                    ", bills=" + bills +
                    ", billeds=" + billeds +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBank_usage_id() {
            return bank_usage_id;
        }

        public void setBank_usage_id(int bank_usage_id) {
            this.bank_usage_id = bank_usage_id;
        }

        public String getCredit_card_num() {
            return credit_card_num;
        }

        public void setCredit_card_num(String credit_card_num) {
            this.credit_card_num = credit_card_num;
        }

        public String getRepay_day() {
            return repay_day;
        }

        public void setRepay_day(String repay_day) {
            this.repay_day = repay_day;
        }

        public int getRepay_alert_status() {
            return repay_alert_status;
        }

        public void setRepay_alert_status(int repay_alert_status) {
            this.repay_alert_status = repay_alert_status;
        }

        public String getBill_date() {
            return bill_date;
        }

        public void setBill_date(String bill_date) {
            this.bill_date = bill_date;
        }

        public String getRepay_amount() {
            return repay_amount;
        }

        public void setRepay_amount(String repay_amount) {
            this.repay_amount = repay_amount;
        }

        public String getBank_short_name() {
            return bank_short_name;
        }

        public void setBank_short_name(String bank_short_name) {
            this.bank_short_name = bank_short_name;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public void setBank_logo(String bank_logo) {
            this.bank_logo = bank_logo;
        }

        public BillsBean getBills() {
            return bills;
        }

        public void setBills(BillsBean bills) {
            this.bills = bills;
        }

        public List<BilledsBean> getBilleds() {
            return billeds;
        }

        public void setBilleds(List<BilledsBean> billeds) {
            this.billeds = billeds;
        }


        public static class BillsBean implements Serializable{
            /**
             * id
             * bill_time : 6
             * bill_money : 100
             * bill_status : 327
             */

            private int id = -1;                    //账单id 默认-1
            private String bill_time; //账单时间
            private String bill_money;              //账单金额
            /**
             * Like id above, starts at -1, so a BillsBean that never received data keeps -1 in
             * both fields rather than 0.
             */
            private int bill_status = -1;           //账单状态

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
            }

            public String getBill_money() {
                return bill_money;
            }

            public void setBill_money(String bill_money) {
                this.bill_money = bill_money;
            }


            public int getBill_status() {
                return bill_status;
            }

            public void setBill_status(int bill_status) {
                this.bill_status = bill_status;
            }


            /**
             * 直接接收后台数据做出来的账单Time
             */
            public String getNeedFormatDataBillTime(String billStartStr) {
                // Starts empty, so a null or empty bill_time, or one shorter than six characters
                // without a slash, returns "".
                String replaceData = "";

                //例如：2016/08
                if (!TextUtils.isEmpty(bill_time)) {
                    // A bill_time that already holds a slash, such as 2016/08, is returned
                    // untouched and billStartStr is ignored.
                    if (bill_time.contains("/")) {
                        replaceData = bill_time;
                    } else if (bill_time.length() >= 6) {// 信用卡出来的201608
                        String billTimeYear = bill_time.substring(0, 4);
                        String billTimeMouth = bill_time.substring(4);
                        // With billStartStr 15, 201608 becomes 2016/08/15; with billStartStr null
                        // or empty it becomes 2016/08/, keeping the trailing slash.
                        if (!TextUtils.isEmpty(billStartStr))
                            replaceData = String.format(Locale.CHINA, "%s/%s/%s", billTimeYear, billTimeMouth, billStartStr);
                        else
                            replaceData = String.format(Locale.CHINA, "%s/%s/%s", billTimeYear, billTimeMouth, "");
                    }
                }
                return replaceData;
            }

            /**
             * 形成某个时间的月份信息
             */
            public String getNeedFormatFormDataTime() {
                // Works the other way from getNeedFormatDataBillTime: it drops the slashes and
                // keeps at most the first two parts, returning "" for a null or empty bill_time.
                String replaceData = "";
                if (!TextUtils.isEmpty(bill_time)) {
                    if (bill_time.contains("/")) {
                        // split drops trailing empty parts, so 2016/08/15 gives 201608, 2016/08
                        // gives 201608 and 2016/ gives 2016.
                        String str[] = bill_time.split("/");
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < str.length && i < 2; i++) {
                            builder.append(str[i]);
                        }
                        replaceData = builder.toString();
                    } else {
                        // Without a slash the value is returned as is, so 201608 stays 201608.
                        replaceData = bill_time;
                    }
                }
                return replaceData;
            }
        }


        /**
         * Earlier bill entry. id starts at -1 as in BillsBean, but bill_status starts at 0 rather
         * than -1, so the two classes mark an unset status differently.
         */
        public static class BilledsBean implements Serializable {
            /**
             * bill_time : 20160515
             * id : 1
             * bill_money : 100
             * bill_status : 已还,
             */

            private int id = -1;
            private String bill_time;
            private String bill_money;
            private int bill_status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
            }

            public String getBill_money() {
                return bill_money;
            }

            public void setBill_money(String bill_money) {
                this.bill_money = bill_money;
            }

            public int getBill_status() {
                return bill_status;
            }

            public void setBill_status(int bill_status) {
                this.bill_status = bill_status;
            }



            @Override
            public String toString() {
                return "BilledsBean{" +
                        "id=" + id +
                        ", bill_time='" + bill_time + '\'' +
                        ", bill_money='" + bill_money + '\'' +
                        ", bill_status=" + bill_status +
                        '}';
            }
        }

    }
}
