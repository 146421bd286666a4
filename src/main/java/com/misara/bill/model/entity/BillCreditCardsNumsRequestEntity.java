/*
 * Holds a response whose single data field carries two integer flags and a text message, added on
 * top of whatever RequestWrapEntity already carries; it only stores and returns values.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

public class BillCreditCardsNumsRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested payload with no defaults of its own: until a setter or deserializer fills it,
     * add_creditcard_sign and task_sign read 0 and task_meg reads null.
     */
    public static class DataBean {
        private int add_creditcard_sign;
        private String task_meg;
        private int task_sign;

        public int getAdd_creditcard_sign() {
            return add_creditcard_sign;
        }

        public void setAdd_creditcard_sign(int add_creditcard_sign) {
            this.add_creditcard_sign = add_creditcard_sign;
        }

        public String getTask_meg() {
            return task_meg;
        }

        public void setTask_meg(String task_meg) {
            this.task_meg = task_meg;
        }

        public int getTask_sign() {
            return task_sign;
        }

        public void setTask_sign(int task_sign) {
            this.task_sign = task_sign;
        }
    }
}
