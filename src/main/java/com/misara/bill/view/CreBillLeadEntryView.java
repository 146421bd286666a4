/*
 * Contract for the bill import entry screen that switches screens by Intent and type, takes a
 * result Intent and shows banner entries.
 */
package com.misara.bill.view;

import android.content.Intent;

import com.misara.entity.BannerEntity;
import com.misara.home.MBaseView;

import java.util.List;

public interface CreBillLeadEntryView extends MBaseView {
    void swtichAc(Intent intent,int type);
    void setResultData(Intent data);
    void showBannerData(List<BannerEntity> bannerList);
}
