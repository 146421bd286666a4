/*
 * Fetches the banner list and a news item for the bill import entry screen through ApiService.
 * Results go to the presenter given at construction. The banner path ends loading on any reply and
 * substitutes an empty list when data is null. The news lookup converts the string id to an
 * integer and forwards data only when present.
 */
package com.misara.bill.model;

import com.misara.api.ApiService;
import com.misara.bill.model.entity.CreditBillEntryBannerRequestEntity;
import com.misara.bill.presener.CreBillLeadEntryPresener;
import com.misara.entity.NewsByIdDataEntity;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

import okhttp3.Call;

public class CreBillLeadEntryModelImpl implements CreBillLeadEntryModel {

    CreBillLeadEntryPresener mPresener;

    public CreBillLeadEntryModelImpl(CreBillLeadEntryPresener presener) {
        mPresener = presener;
    }

    @Override
    public RequestCall loadImaCycleData() {
        return ApiService.getInstance().getBannerInCreBillLeadEntry(new MRequestCallback<CreditBillEntryBannerRequestEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresener.loadFinish();
            }

            @Override
            public void onResponse(CreditBillEntryBannerRequestEntity response, int id) {
                mPresener.loadFinish();
                if (response.getError_code() == 0) {
                    if (response.getData() != null) {
                        // Only reached when error_code is 0. Other codes end loading without
                        // touching the banners.
                        mPresener.switchBannerData(response.getData());
                    } else {
                        // Means switchBannerData is never handed null. For example, error_code 0
                        // with null data yields zero banners.
                        mPresener.switchBannerData(new ArrayList<>());
                    }
                }
            }
        });
    }

    @Override
    public RequestCall getAppLink(String newsId) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric newsId, before
        // any request is built.
        return ApiService.getInstance().getNewsById(Integer.valueOf(newsId), new MRequestCallback<NewsByIdDataEntity>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(NewsByIdDataEntity response, int id) {
                // Both a zero error_code and non-null data are needed before switchNewsData runs.
                // Neither callback here touches the loading state.
                if (response.getError_code() == 0) {
                    if (response.getData() != null) {
                        mPresener.switchNewsData(response.getData());
                    }
                }
            }
        });
    }
}
