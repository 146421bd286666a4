/*
 * Footer row for a RecyclerView list that shows either a loading state (spinner plus text) or a
 * finished state (finish text, spinner hidden). loading makes the row visible again after
 * hideLayout, and the finish text can be replaced or reset to its default.
 */
package com.misara.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.misara.adapter.MCustomFooterRVAdapter;
import com.misara.sdzj.R;

public class BaseRVFooterViewHolder extends MCustomFooterRVAdapter.BaseFooterViewHolder {
    @BindView(R.id.msgText)
    TextView content;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.root_view)
    View rootView;

    /**
     * Default finish text; setLoadFinishText with empty input and resetFinishText both fall back
     * to it.
     */
    private String LoadFinishText = "已加载全部";

    public BaseRVFooterViewHolder(Context context, RecyclerView recyclerView) {
        // The layout is inflated against the RecyclerView for its layout params but not attached.
        // rootView is used right after super(), so the views must already be bound by then.
        super(LayoutInflater.from(context).inflate(R.layout.view_product_loadmore, recyclerView, false));
        // A ColorDrawable built with no color is transparent.
        rootView.setBackground(new ColorDrawable());
    }

    public void setLoadFinishText(String text) {
        // Null or empty text restores the default instead of showing a blank footer.
        if (TextUtils.isEmpty(text)) {
            LoadFinishText = "已加载全部";
        } else {
            LoadFinishText = text;
        }
    }

    public void resetFinishText() {
        LoadFinishText = "已加载全部";
    }

    @Override
    public void loadFinish() {
        // Visibility of the row is left unchanged, so a footer hidden by hideLayout stays hidden
        // here until loading is called.
        content.setText(LoadFinishText);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loading() {
        rootView.setVisibility(View.VISIBLE);
        content.setText("玩命的加载中...");
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLayout() {
        // INVISIBLE keeps the footer's space in the list, unlike GONE.
        rootView.setVisibility(View.INVISIBLE);
    }
}
