/*
 * Holds the response whose data is the BannerEntity list for the bill import page; it is null
 * until set.
 */
package com.misara.bill.model.entity;

import com.misara.entity.RequestWrapEntity;
import com.misara.entity.BannerEntity;
import java.util.List;

/**
 * Banners on the bill import page.
 */
public class CreditBillEntryBannerRequestEntity extends RequestWrapEntity {

    private List<BannerEntity> data;

    public List<BannerEntity> getData() {
        return data;
    }

    public void setData(List<BannerEntity> data) {
        this.data = data;
    }
}
