package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;

/**
 * Bill import progress: step_sign 1 the result can be shown, 0 not ready yet.
 */
public class BillStepStatusRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int step_sign;

        public int getStep_sign() {
            return step_sign;
        }

        public void setStep_sign(int step_sign) {
            this.step_sign = step_sign;
        }
    }
}
