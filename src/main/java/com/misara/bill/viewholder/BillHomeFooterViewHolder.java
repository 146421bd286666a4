/*
 * Footer row for a RecyclerView list that switches between a loading state, a finished state and
 * an empty state with an image. The constructor inflates its layout and binds the four views,
 * which every state method needs. The three setters only change stored texts, so they take effect
 * on the next loading, loadFinish or showEmptyLayout call.
 */
package com.misara.bill.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.adapter.MCustomFooterRVAdapter;
import com.misara.sdzj.R;

public class BillHomeFooterViewHolder extends MCustomFooterRVAdapter.BaseFooterViewHolder {
    @BindView(R.id.msgText)
    TextView content;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.load_root_view)
    View rootView;
    private String emptyText = "暂无账单";
    private String loadFinishText = "已加载全部";
    @BindView(R.id.empty_img)
    View emptyImg;

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    private String loadingText = "玩命的加载中...";

    public void setLoadFinishText(String loadFinishText) {
        this.loadFinishText = loadFinishText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public BillHomeFooterViewHolder(RecyclerView parent, Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.footer_bill_home, parent, false));
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void loadFinish() {
        content.setText(loadFinishText);
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void loading() {
        // Only this method makes the root visible; loadFinish and showEmptyLayout leave its
        // visibility as it is.
        rootView.setVisibility(View.VISIBLE);
        content.setText(loadingText);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showEmptyLayout(boolean isShow) {
        if (isShow) {
            // Reuses loadFinish to hide the progress bar, then overwrites its text with the empty
            // text.
            loadFinish();
            content.setText(emptyText);
            emptyImg.setVisibility(View.VISIBLE);
        } else {
            emptyImg.setVisibility(View.GONE);
        }
    }

    public void showEmptyLayout(boolean isShow, String message) {
        if (isShow) {
            loadFinish();
            // A null or empty message falls back to a fixed text, not to the emptyText field set
            // through setEmptyText.
            if (!TextUtils.isEmpty(message)) {
                content.setText(message);
            } else {
                content.setText("暂无账单");
            }
            emptyImg.setVisibility(View.VISIBLE);
        } else {
            emptyImg.setVisibility(View.GONE);
        }
    }

}
