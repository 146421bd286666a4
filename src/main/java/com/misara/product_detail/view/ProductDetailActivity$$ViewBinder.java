/*
 * Binds eight views of a ProductDetailActivity to its fields by resource id, and clears them again
 * on unbind. bind builds an InnerUnbinder whose constructor does every lookup through the Finder,
 * so all fields are set as soon as bind returns. The returned Unbinder keeps the target until
 * unbind nulls each field and then drops its own reference.
 */
package com.misara.product_detail.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.misara.product_detail.view.custom.FlowLayoutView;
import com.misara.sdzj.R;
import com.misara.widget.ObservableScrollView;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity so unbind can reach its fields; a null target means the bindings
     * were already cleared.
     */
    protected static class InnerUnbinder<T extends ProductDetailActivity> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each findRequired call fails with an exception when the id is not found in source,
            // so the layout must contain all eight ids; the quoted text names the field in that
            // failure message.
            target.mApprovalFlowView = finder.findRequiredViewAsType(source, R.id.approval_flow_tags, "field 'mApprovalFlowView'", FlowLayoutView.class);
            target.mCreditTipsFlowView = finder.findRequiredViewAsType(source, R.id.credit_tips_flow_tags, "field 'mCreditTipsFlowView'", FlowLayoutView.class);
            target.mApplyNowBtn = finder.findRequiredViewAsType(source, R.id.btn_apply_now, "field 'mApplyNowBtn'", LinearLayout.class);
            target.applyNowLayout = finder.findRequiredView(source, R.id.btn_apply_now_layout, "field 'applyNowLayout'");
            target.btnViewCertification = finder.findRequiredViewAsType(source, R.id.btn_view_certification, "field 'btnViewCertification'", TextView.class);
            target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
            target.mNetErrorView = finder.findRequiredView(source, R.id.view_net_error, "field 'mNetErrorView'");
            target.mRefreshBtn = finder.findRequiredView(source, R.id.refresh_atonce, "field 'mRefreshBtn'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of passing silently, because the first call set
            // target to null at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mApprovalFlowView = null;
            target.mCreditTipsFlowView = null;
            target.mApplyNowBtn = null;
            target.applyNowLayout = null;
            target.btnViewCertification = null;
            target.mScrollView = null;
            target.mNetErrorView = null;
            target.mRefreshBtn = null;

            this.target = null;
        }
    }
}
