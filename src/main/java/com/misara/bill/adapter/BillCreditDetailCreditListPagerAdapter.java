/*
 * Pages credit card bill details in a ViewPager, one page per entry in datas. Each page is
 * inflated on demand in instantiateItem, bound through BillDetialCreditViewHolder, filled by
 * initData and wired by initListener, and the inflated view itself serves as the page key. Callers
 * replace the list with updateDatas or drop one card with deleteCreditAccountByAccountId. Both
 * reset the adapter on the ViewPager so every page is rebuilt from the new list. Taps on a page's
 * modify icon reach the registered RVOnItemClickListener with that page's position.
 */
package com.misara.bill.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.misara.bill.model.entity.BillCreditDetailListRequestEntity;
import com.misara.home.callback.RVOnItemClickListener;
import com.misara.sdzj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillCreditDetailCreditListPagerAdapter extends PagerAdapter {
    /**
     * The adapter's own list; updateDatas copies entries into it rather than keeping the caller's
     * list.
     */
    private List<BillCreditDetailListRequestEntity.BillCreditDetialEntity> datas;
    private RVOnItemClickListener modifyClickListener;
    private ViewPager viewPager;

    public BillCreditDetailCreditListPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
        datas = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false and then calling addView gives the page the
        // container's layout params while the adapter decides when it is attached.
        View item = LayoutInflater.from(container.getContext()).inflate(R.layout.item_bill_detail_credit, container, false);
        BillDetialCreditViewHolder holder = new BillDetialCreditViewHolder(item);
        initData(holder, position);
        initListener(holder, position);

        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object == null)
            return;

        container.removeView((View) object);
    }

    /**
     * 获取当前所显示的数据
     * @param position
     * @return
     */
    public BillCreditDetailListRequestEntity.BillCreditDetialEntity getItemData(int position){
        // Positions past the end give null; for example, with two entries, position 2 returns
        // null.
        if (datas.size() > position)
            return datas.get(position);

        return null;
    }

    /**
     * 更新数据
     *
     * @param datas
     */
    public void updateDatas(List<BillCreditDetailListRequestEntity.BillCreditDetialEntity> datas) {
        // A null list is ignored and keeps the current pages; an empty list clears all pages.
        if (datas == null)
            return;

        this.datas.clear();
        this.datas.addAll(datas);
        // Setting the adapter again makes the ViewPager drop and recreate its pages. The default
        // getItemPosition keeps existing pages, so without this step they would show stale data.
        viewPager.setAdapter(this);
        notifyDataSetChanged();
    }

    /**
     * 设置修改按钮的点击事件
     * @param onItemClickListener
     */
    public void setModifyClickListener(RVOnItemClickListener onItemClickListener) {
        this.modifyClickListener = onItemClickListener;
    }

    private void initListener(BillDetialCreditViewHolder holder, int position) {
        // The position is stored on the view so the click handler can read which page was tapped.
        holder.modify.setTag(position);
        holder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null)
                    return;

                // The tag is an Integer boxed from position and is unboxed here; the index stays
                // valid because every data change rebuilds all pages.
                int index = (int) v.getTag();
                if (modifyClickListener != null)
                    modifyClickListener.onItemClick(v, index);
            }
        });
    }

    private void initData(BillDetialCreditViewHolder holder, int position) {
        // Guards against a position outside the list, leaving the page unfilled.
        if (datas.size() <= position)
            return;

        BillCreditDetailListRequestEntity.BillCreditDetialEntity entity = datas.get(position);

        holder.loadImg(entity.getBank_logo());
        holder.loadBackImg(entity.getBank_watermark_link());

        // Example: a bank_bg_color of FF0000 becomes #FF0000, an opaque red. The gradient then
        // runs from that red at the bottom to the same red at alpha 204 of 255 at the top. An
        // empty color falls back to the crecard_default_color resource.
        int bgColor = 0;
        if (!TextUtils.isEmpty(entity.getBank_bg_color())) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read as a
            // color, so the stored value must be bare hex digits without a leading #.
            bgColor = Color.parseColor(String.format(Locale.CHINA, "#%s", entity.getBank_bg_color()));
        } else {
            bgColor = holder.view.getContext().getResources().getColor(R.color.crecard_default_color);
        }

        int red = Color.red(bgColor);
        int green = Color.green(bgColor);
        int blue = Color.blue(bgColor);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{bgColor, Color.argb(204, red, green, blue)});
        gradientDrawable.setCornerRadius(20);
        holder.view.setBackground(gradientDrawable);

        if (!TextUtils.isEmpty(entity.getBank_short_name())) {
            holder.productName.setText(entity.getBank_short_name());
        } else {
            holder.productName.setText("");
        }

        if (!TextUtils.isEmpty(entity.getBank_credit_card_num())) {
            holder.lastNumbers.setText(entity.getBank_credit_card_num());
        } else {
            holder.lastNumbers.setText("");
        }
        if (!TextUtils.isEmpty(entity.getBank_name_on_card())) {
            holder.usename.setText(entity.getBank_name_on_card());
        } else {
            holder.usename.setText("");
        }

        // bill_sign picks the wording for differ_day. 1 means overdue by that many days, 2 means
        // due in that many days, 4 means billed that many days ago and 6 means billed in that many
        // days. 3 (due today) and 5 (billed today) show no day count. Any other sign gives empty
        // text, and an empty differ_day gives --.
        if (!TextUtils.isEmpty(entity.getDiffer_day())) {
            switch (entity.getBill_sign()) {
                case 1:
                    // The number is wrapped in nested big tags so Html.fromHtml draws it larger
                    // than the surrounding words.
                    holder.time.setText(Html.fromHtml(String.format(Locale.CHINA, "逾期<font><big><big>%s</big></big></font>天", entity.getDiffer_day())));
                    break;
                case 2:
                    holder.time.setText(Html.fromHtml(String.format(Locale.CHINA, "<font><big><big>%s</big></big></font>天到期", entity.getDiffer_day())));
                    break;
                case 3:
                    holder.time.setText("今天到期");
                    break;
                case 4:
                    holder.time.setText(Html.fromHtml(String.format(Locale.CHINA, "<font><big><big>%s</big></big></font>天前出帐", entity.getDiffer_day())));
                    break;
                case 5:
                    holder.time.setText("今天出帐");
                    break;
                case 6:
                    holder.time.setText(Html.fromHtml(String.format(Locale.CHINA, "<font><big><big>%s</big></big></font>天出帐", entity.getDiffer_day())));
                    break;
                default:
                    holder.time.setText("");
                    break;
            }
        } else {
            holder.time.setText("--");
        }


        if (!TextUtils.isEmpty(entity.getBill_money())) {
            holder.payMoney.setText(entity.getBill_money());
        } else
            holder.payMoney.setText("--");


        if (!TextUtils.isEmpty(entity.getBank_repay_day())) {
            holder.payTime.setText(String.format(Locale.CHINA, "%s", entity.getBank_repay_day()));
        } else
            holder.payTime.setText(String.format(Locale.CHINA, "%s", "--"));

        if (!TextUtils.isEmpty(entity.getBank_bill_date())) {
            holder.billTime.setText(String.format(Locale.CHINA, "%s", entity.getBank_bill_date()));
        } else
            holder.billTime.setText(String.format(Locale.CHINA, "%s", "--"));

        if (!TextUtils.isEmpty(entity.getBank_quota())) {
            holder.moneyAmount.setText(String.format(Locale.CHINA, "%s", entity.getBank_quota()));
        } else
            holder.moneyAmount.setText("");

        // bank_is_import 0 hides the integral and minimum-payment rows, and 1 shows and fills
        // them; any other value leaves their visibility as inflated.
        switch (entity.getBank_is_import()) {
            case 0:
                holder.integralLine.setVisibility(View.GONE);
                holder.integralLayout.setVisibility(View.GONE);
                holder.minPayLayout.setVisibility(View.GONE);
                break;
            case 1:
                holder.integralLine.setVisibility(View.VISIBLE);
                holder.integralLayout.setVisibility(View.VISIBLE);
                holder.minPayLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getBank_min_amount())) {
                    holder.minPayMoney.setText(String.format(Locale.CHINA, "%s", entity.getBank_min_amount()));
                } else
                    holder.minPayMoney.setText("--");

                if (!TextUtils.isEmpty(entity.getBank_use_points())) {
                    holder.integralCanUse.setText(String.format(Locale.CHINA, "%s", entity.getBank_use_points()));
                } else
                    holder.integralCanUse.setText("--");
                break;
        }

    }

    /**
     * 根据AccountID删除对应的账户
     *
     * @param bankId
     */
    public void deleteCreditAccountByAccountId(int bankId) {
        // -1 is treated as no id, and an id with no matching entry also leaves the list unchanged.
        if (bankId == -1)
            return;

        int removeIndex = getAccountIndexByAccountId(bankId);

        if (removeIndex == -1)
            return;

        // Removing shifts later entries down by one. The pager is therefore reset and returns to
        // the first page without animation, instead of keeping an index that may now point past
        // the end.
        datas.remove(removeIndex);
        viewPager.setAdapter(this);
        notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    /**
     * 获取accountId对应账户的索引
     *
     * @param id
     * @return
     */
    public int getAccountIndexByAccountId(int id) {
        int accountIndex = -1;
        if (id == -1)
            return accountIndex;


        // A linear scan that returns the first match: for ids [5, 9, 9] and id 9 the result is 1,
        // and an absent id gives -1.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId() == id) {
                accountIndex = i;
                break;
            }
        }

        return accountIndex;
    }

    /**
     * Holds the views of one page; ButterKnife fills the annotated fields when the holder is
     * created.
     */
    static class BillDetialCreditViewHolder {
        @BindView(R.id.product_icon)
        ImageView productIcon;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.last_numbers)
        TextView lastNumbers;
        @BindView(R.id.usename)
        TextView usename;
        @BindView(R.id.modify)
        ImageView modify;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.pay_money)
        TextView payMoney;
        @BindView(R.id.min_pay_money)
        TextView minPayMoney;
        @BindView(R.id.pay_time)
        TextView payTime;
        @BindView(R.id.bill_time)
        TextView billTime;
        @BindView(R.id.money_amount)
        TextView moneyAmount;
        @BindView(R.id.integral_can_use)
        TextView integralCanUse;
        @BindView(R.id.back_pic)
        ImageView backImg;
        @BindView(R.id.integral_line)
        View integralLine;
        @BindView(R.id.integral_layout)
        View integralLayout;
        @BindView(R.id.min_pay_layout)
        View minPayLayout;

        /**
         * Root of the page, used for its context and as the target of the gradient background.
         */
        View view;

        BillDetialCreditViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        /**
         * 加载图片
         *
         * @param url
         */
        public void loadImg(String url) {
            // An empty or null url leaves the icon as inflated and starts no Glide request.
            if (TextUtils.isEmpty(url))
                return;
            Glide.with(view.getContext()).load(url).into(productIcon);
        }

        /**
         * 加载背景大图
         *
         * @param url
         */
        public void loadBackImg(String url) {
            if (TextUtils.isEmpty(url))
                return;
            Glide.with(view.getContext()).load(url).into(backImg);
        }


    }
}
