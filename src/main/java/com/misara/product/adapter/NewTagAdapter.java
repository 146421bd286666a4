/*
 * List adapter for a row of text tabs in which only the tab at the selected index is enabled, so
 * its styling can differ from the others. Changing the selection re-renders every row. Separately,
 * the adapter stores a list of integer ids supplied by the caller and returns them by position.
 */
package com.misara.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misara.adapter.BMAdapter;
import com.misara.sdzj.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class NewTagAdapter extends BMAdapter<String> {

    /**
     * Index of the selected tab. It starts at 0, so the first tab is enabled before any call to
     * setSelectByIndex.
     */
    private int seIndex = 0;
    /**
     * Ids appended by saveResultId, in the order given, and read back by position in getResultId.
     */
    List<Integer> tabIds = new ArrayList<>();
    public NewTagAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        String item;
        if (null == convertView){
            convertView = mInflater.inflate(R.layout.item_tab_comment,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        item = mList.get(position);
        viewHolder.tvTabComment.setText(item);
        // Exactly one row is enabled: the one matching seIndex. All other rows are disabled, and
        // an index outside the list leaves every row disabled.
        if (position == seIndex){
            viewHolder.tvTabComment.setEnabled(true);
        }else {
            viewHolder.tvTabComment.setEnabled(false);
        }
        return convertView;
    }
    public void setSelectByIndex(int index){
        this.seIndex = index;
        // Rebinding all rows is what moves the enabled state from the old tab to the new one.
        notifyDataSetChanged();
    }
    class ViewHolder{
        @BindView(R.id.tv_tab_comment)
        TextView tvTabComment;

        ViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }

    public void saveResultId(Collection<? extends Integer> collection){
        tabIds.addAll(collection);
    }
    public int getResultId(int pos){
        // Returns 0 when no ids have been saved. Otherwise pos must lie within the saved ids, or
        // the list lookup throws.
        return tabIds != null && tabIds.size() > 0 ? tabIds.get(pos) :0;
    }
}
