/*
 * Presenter for a banner screen: start loads banner data, switchBannerData hands it to the view,
 * and judeAppLink routes a tapped link. Links starting with "zixun" need a network round trip. The
 * news id and title are stored in fields, and switchNewsData later reads them to build the
 * web-view Intent. Because of this, the two calls must run as a pair, in that order.
 */
package com.misara.bill.presener;

import android.content.Intent;

import com.misara.base.BaseWebViewActivity;
import com.misara.bill.model.CreBillLeadEntryModel;
import com.misara.bill.model.CreBillLeadEntryModelImpl;
import com.misara.bill.view.CreBillLeadEntryView;
import com.misara.entity.BannerEntity;
import com.misara.entity.NewsByIdEntity;
import com.misara.sdzj.R;
import com.misara.utils.ApkUtils;
import com.misara.utils.ConfigUtils;
import com.misara.utils.SwitchActivityManager;

import java.util.List;

public class CreBillLeadEntryPresenerImpl implements CreBillLeadEntryPresener{
    private CreBillLeadEntryView mView;
    private CreBillLeadEntryModel mModel;

    private String newsId;
    private String titleName;

    public CreBillLeadEntryPresenerImpl(CreBillLeadEntryView mView){
        this.mView = mView;
        mModel = new CreBillLeadEntryModelImpl(this);
    }

    @Override
    public void start() {
        if (ApkUtils.isAccessNetwork(mView.getContext())){
            mView.showLoading();
            mView.addNetReqToQueue(mModel.loadImaCycleData());
        }else {
            mView.showMsg(mView.getContext().getResources().getString(R.string.nonetwork_hint));
        }
    }

    @Override
    public void loadFinish() {
        mView.hideLoading();
    }

    @Override
    public void loadFailure(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void judeAppLink(final String title, final String appLink) {
        // productId stays -1 unless the whole link parses as an int, e.g. "123" gives 123 while
        // "wode" leaves -1.
        int productId = -1 ;
        try {
            productId = Integer.parseInt(appLink);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: the prefix and keyword checks come before the numeric case, and a link
        // that matches none of them does nothing.
        if (appLink.startsWith("http")){
            SwitchActivityManager.startCreditCardWebLinkActivity(mView.getContext(), title, appLink);
        } else if(appLink.equals("chanpindaquan")){
            // "chanpindaquan" passes 1 and "wode" passes 4 to startMainActivity.
            SwitchActivityManager.startMainActivity(mView.getContext(), 1);
        } else if (appLink.equals("wode")){  // 定位于我的
            SwitchActivityManager.startMainActivity(mView.getContext(), 4);
        }else if (appLink.startsWith("zixun")){
            // The news id is the link with "zixun" removed, e.g. "zixun57" gives "57".
            newsId = appLink.replace("zixun", "");
            titleName = title;
            mView.addNetReqToQueue(mModel.getAppLink(newsId));
        }  else if (productId != -1){
            // The user id is read with an empty default.
            SwitchActivityManager.startProductDetailsActivity(mView.getContext(), ConfigUtils.getUserId(mView.getContext(), ""), productId+"");
        }
    }

    @Override
    public void switchNewsData(NewsByIdEntity newsEntity) {
        // Extras combine the response's link and sign with the id and title saved by judeAppLink;
        // the Intent goes to swtichAc with request code 101.
        Intent intent = new Intent(mView.getContext(), BaseWebViewActivity.class);
        intent.putExtra("web_url", newsEntity.getFooter_img_h5_link());
        intent.putExtra("web_title", titleName);
        intent.putExtra("is_share", "1");
        intent.putExtra("news_id", newsId);
        intent.putExtra("sign", newsEntity.getSign());
        intent.putExtra("ban", 2);

        mView.swtichAc(intent, 101);
    }

    @Override
    public void switchBannerData(List<BannerEntity> bannerEntities) {
        mView.showBannerData(bannerEntities);
    }
}
