/*
 * Declares the banner screen presenter: banner data delivery, routing of a tapped link, and the
 * news data used to open an article.
 */
package com.misara.bill.presener;

import com.misara.entity.BannerEntity;
import com.misara.entity.NewsByIdEntity;
import com.misara.home.MBasePresenter;

import java.util.List;

public interface CreBillLeadEntryPresener extends MBasePresenter{
    void switchBannerData(List<BannerEntity> bannerEntities);

    void judeAppLink(String titleName, String appLink);

    void switchNewsData(NewsByIdEntity newsData);
}
