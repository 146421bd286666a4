package com.misara.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.misara.base.BaseWebViewActivity;
import com.misara.common.CommonData;

/**
 * A product's apply page (web_url, web_title). The user's phone number (phone_num), when given, is
 * handed to each loaded page in a hidden element of class CommonData.PHONE_NUM_KEY.
 */
public class ApplyForProductActivity extends BaseWebViewActivity {
    private String phoneNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        phoneNum = getIntent().getStringExtra(CommonData.PHONE_NUM);
        super.onCreate(savedInstanceState);
        baseWebvView.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(phoneNum)) {
                    webviewUtils.injectDiv(CommonData.PHONE_NUM_KEY, phoneNum);
                }
            }
        });
    }
}
