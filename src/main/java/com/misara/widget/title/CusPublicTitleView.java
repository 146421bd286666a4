/*
 * A title bar that inflates its own layout and exposes setters for the title text, background,
 * back and close buttons and divider. Each constructor calls initView, which inflates the layout,
 * adds it as a child and binds the annotated fields, so every setter depends on that having run.
 * Listener and title setters ignore null or empty input, keeping whatever was set before.
 */
package com.misara.widget.title;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.sdzj.R;

public class CusPublicTitleView extends RelativeLayout {


    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.close_btn)
    ImageView closeBtn;

    @BindView(R.id.line)
    View line;

    public CusPublicTitleView(Context context) {
        super(context);
        initView();
    }

    public CusPublicTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CusPublicTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing false for attachToRoot returns the inflated layout's own root rather than this,
        // which is then added explicitly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_base_title_view, this, false);
        addView(view);
        // Binding against the inflated view looks ids up inside its tree; the returned Unbinder is
        // not kept, so the fields stay bound for the widget's lifetime.
        ButterKnife.bind(this, view);
    }

    public void setBackClickListener(OnClickListener listener) {
        // A null listener is ignored, so this cannot remove a listener already set.
        if (listener != null) {
            leftBack.setOnClickListener(listener);
        }
    }

    public void setCloseBtnShow(boolean isShow) {
        if (isShow) {
            closeBtn.setVisibility(VISIBLE);
        } else {
            closeBtn.setVisibility(GONE);
        }
    }

    public void addCustomView(View view, RelativeLayout.LayoutParams params) {
        titleLayout.addView(view, params);
    }

    public void setCloseClickListener(OnClickListener listener) {
        if (listener != null) {
            closeBtn.setOnClickListener(listener);
        }
    }

    public void setTitle(String title) {
        // For null or empty text the previous title stays, so passing "" never blanks the title.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * All four values are applied unconditionally; lineVisible goes straight to setVisibility, so
     * it takes VISIBLE, INVISIBLE or GONE.
     */
    public void setCusBackground(Drawable drawable, @DrawableRes int resource, @ColorInt int color, int lineVisible) {
        titleLayout.setBackground(drawable);
        titleView.setTextColor(color);
        leftBack.setImageResource(resource);
        line.setVisibility(lineVisible);
    }

    public void hideBack() {
        // No method here makes the back button visible again.
        leftBack.setVisibility(GONE);
    }
}
