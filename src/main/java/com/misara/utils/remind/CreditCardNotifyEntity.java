package com.misara.utils.remind;

import java.util.List;

/**
 * The alarms set for one credit-card account: the account id and the request codes of its alarms.
 */
public class CreditCardNotifyEntity {

    private int accountId;
    private List<Integer> notityIds;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public List<Integer> getNotityIds() {
        return notityIds;
    }

    public void setNotityIds(List<Integer> notityIds) {
        this.notityIds = notityIds;
    }
}
