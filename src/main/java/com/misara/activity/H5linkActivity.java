package com.misara.activity;

import android.os.Bundle;
import android.view.View;

import com.misara.base.BaseWebViewActivity;
import com.misara.utils.SwitchActivityManager;

/**
 * Web page opened from a link (web_url, web_title). show_title_close asks for the title bar's
 * close button, which leaves the page at once instead of stepping back through its history.
 */
public class H5linkActivity extends BaseWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview_title.setCloseBtnShow(getIntent().getBooleanExtra("show_title_close", false));
        webview_title.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(H5linkActivity.this);
            }
        });
    }
}
