/*
 * Shows an animated waiting screen while the server imports a bill, and polls the import status
 * until it reports that the result can be viewed. onCreate binds the views, starts the two GIFs
 * and calls initCountTime, which asks once right away and starts a 10-second timer that asks again
 * and restarts each time it finishes. A step_sign of 1 cancels the timer, returns RESULT_OK with a
 * "generating_result" extra and leaves; 0 restarts the timer. Each new request cancels the
 * previous one, and onDestroy cancels both timer and request and nulls the timer so a late
 * response is ignored.
 */
package com.misara.bill.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.misara.api.ApiService;
import com.misara.base.BaseActivity;
import com.misara.bill.model.entity.BillStepStatusRequestEntity;
import com.misara.sdzj.R;
import com.misara.utils.MRequestCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class BIllLeadingActivity extends BaseActivity {

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.gif_icon)
    ImageView gifIcon;
    @BindView(R.id.iv_point)
    ImageView pointIcon;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    private CountDownTimer mCountDownTimer;
    private boolean isGenerated = false;//是否已经出结果
    private RequestCall requestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.misara.sdzj.R.layout.activity_bill_leading);
        ButterKnife.bind(this);
        initData();
        initCountTime();
    }

    private void initCountTime() {
        requestForReportResult();
        // 10000 ms total with 1000 ms ticks: requests go out at start and then about every 10
        // seconds, and a status 0 response restarts that 10-second window from when it arrives.
        mCountDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {
                if (isGenerated) {
                    mCountDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                requestForReportResult();
                mCountDownTimer.start();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 请求查看报告是否可以查看
     */
    private void requestForReportResult() {
        // Cancels a still pending earlier request so only the latest one can deliver a response.
        if (requestCall != null) {
            requestCall.cancel();
        }
        requestCall = ApiService.getInstance().getBillImportStepStatus(new MRequestCallback<BillStepStatusRequestEntity>() {
            // Network errors are ignored; the timer keeps running and the next onFinish asks
            // again.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BillStepStatusRequestEntity response, int id) {
                // The timer is null only after onDestroy, so a response that arrives after the
                // screen closed does nothing.
                if (mCountDownTimer == null) {
                    return;
                }
                if (response.getError_code() == 0) {
                    // A step_sign other than 0 or 1 leaves the timer as it is.
                    if (response.getData().getStep_sign() == 1) {//可以查看
                        mCountDownTimer.cancel();//停止计时
                        Intent intent = new Intent();
                        // The caller gets RESULT_OK with an extra whose value is an empty string.
                        intent.putExtra("generating_result", "");
                        BIllLeadingActivity.this.setResult(RESULT_OK, intent);
                        doWithBack();
                    } else if (response.getData().getStep_sign() == 0) {//还没结果
                        mCountDownTimer.start();
                    }
                } else {
                    // A non-zero error code shows the server message without stopping the timer,
                    // so polling goes on.
                    showShortToast(response.getError_message());
                }
            }
        });
    }

    private void initData() {
        // asGif makes Glide play the drawables as animations instead of showing a single frame.
        Glide.with(mContext).load(R.drawable.loadinggif).asGif().into(gifIcon);
        Glide.with(mContext).load(R.drawable.loading_point).asGif().into(pointIcon);
    }

    @OnClick({R.id.left_back, R.id.tv_back_home})
    public void onViewClicked(View view) {
        // Both views only leave the screen; leaving this way sets no result here, unlike the
        // step_sign 1 path.
        switch (view.getId()) {
            case R.id.left_back:
                doWithBack();
                break;
            case R.id.tv_back_home:
                doWithBack();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling before nulling stops further onFinish calls, which would otherwise send new
        // requests.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = null;
        if (requestCall != null) {
            requestCall.cancel();
        }
    }
}
