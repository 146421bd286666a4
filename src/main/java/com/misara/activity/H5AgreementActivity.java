package com.misara.activity;

import com.misara.base.BaseWebViewActivity;
import com.misara.common.CommonData;

/**
 * Agreement page: loads the agreement URL under the agreement title that quick login hands on.
 */
public class H5AgreementActivity extends BaseWebViewActivity {

    @Override
    public void initIntents() {
        super.initIntents();
        loadUrl = getIntent().getStringExtra(CommonData.USER_AGREENMENT);
        mtitle = getIntent().getStringExtra(CommonData.TITLE);
    }
}
