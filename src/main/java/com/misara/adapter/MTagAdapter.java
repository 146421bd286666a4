/*
 * Shows string items as clickable tags and keeps one selected flag per item in a list parallel to
 * the adapter's items. Each getView call inflates a tag and styles it from that flag using the
 * configured backgrounds, colors and text size. It also installs a click handler that updates the
 * flags for the current mode (multi-select, single-select or default) and then calls any
 * registered listener. Items must be added through addAll and removed through clear so the flag
 * list stays as long as the item list. Callers read the selection through getSelectedPositions or
 * getSelectedIndexString, and can preset it with selectPosition or setSelectedPositions.
 */
package com.misara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misara.sdzj.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class MTagAdapter extends BMAdapter<String> {
    /**
     * When true, each click toggles only its own tag; the click handler checks this before
     * singleSelect, so it wins if both are set.
     */
    private boolean multiSelect = false;
    private boolean singleSelect = false;
    /**
     * Holds the flag for each item at the same index; getView and the click handler index it by
     * position, so it must be exactly as long as the item list.
     */
    private List<Boolean> selectedStates = new ArrayList<Boolean>();

    private int normalTextColor;

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    private int selectedTextColor;

    public MTagAdapter(Context context) {
        super(context);
        this.normalTextColor = context.getResources().getColor(R.color.text_99);
        this.selectedTextColor = context.getResources().getColor(R.color.sf_text_new);
        // Passed to TextView.setTextSize(float), which reads the value in sp.
        this.textSize = 14;
    }

    private MTagOnClickListener tagClickListener;

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Drawable resource ids; if left at 0, setBackgroundResource(0) removes the tag's background.
     */
    private int selectedBackground;
    private int unselectedBackground;
    private float textSize;
    public void setSelectedBackground(int selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public void setUnselectedBackground(int unselectedBackground) {
        this.unselectedBackground = unselectedBackground;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view is inflated for every position; the recycled view argument is never reused.
        final View tagView = mInflater.inflate(R.layout.item_mtag, viewGroup, false);
        final TextView tag = (TextView) tagView.findViewById(R.id.tagname);
        tag.setTextSize(textSize);
        tag.setText(getItem(position));
        // The position is stored on the TextView so the click handler can read it back from the
        // clicked view rather than from the captured parameter.
        tag.setTag(position);
        if(selectedStates.get(position)){
            tag.setBackgroundResource(this.selectedBackground);
        }else{
            tag.setBackgroundResource(this.unselectedBackground);
        }
        if(selectedStates.get(position)){
            tag.setTextColor(this.selectedTextColor);
        }else{
            tag.setTextColor(this.normalTextColor);
        }

        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tPos = (Integer) view.getTag();
                // The background is set directly here, and notifyDataSetChanged then redraws every
                // tag, text color included, from selectedStates.
                if (multiSelect) {
                    if(selectedStates.get(tPos)){
                        tag.setBackgroundResource(MTagAdapter.this.unselectedBackground);
                        selectedStates.set(tPos, false);
                    } else {
                        tag.setBackgroundResource(MTagAdapter.this.selectedBackground);
                        selectedStates.set(tPos, true);
                    }
                    notifyDataSetChanged(); // 刷新数据
                } else if (singleSelect) {
                    // Clearing the other flags before toggling leaves at most one tag selected,
                    // and clicking the selected tag again leaves none.
                    deselectOthers(tPos);
                    if(selectedStates.get(tPos)){
                        tag.setBackgroundResource(MTagAdapter.this.unselectedBackground);
                        selectedStates.set(tPos, false);
                    } else {
                        tag.setBackgroundResource(MTagAdapter.this.selectedBackground);
                        selectedStates.set(tPos, true);
                    }
                    notifyDataSetChanged(); // 刷新数据
                } else {
                    if(selectedStates.get(tPos)){
                        if (selectedTextColor == 0) {

                            tag.setBackgroundResource(MTagAdapter.this.unselectedBackground);
                            selectedStates.set(tPos, false);
                        }
                    } else {
                        // Clicking an unselected tag clears all flags first, so exactly that one
                        // tag is selected afterwards.
                        clearSelection();
                        selectedStates.set(tPos, true);
                        notifyDataSetChanged(); // 刷新数据
                    }
                }
                // Runs after the flags have changed in every mode, so a listener that calls
                // getSelectedPositions sees the new selection.
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(tPos, view);
                }
            }
        });
        return tagView;
    }

    /**
     * 取消除了当前相对应的其他的选项的焦点
     */
    private void deselectOthers(int position) {
        for(int i = 0; i < selectedStates.size(); i++){
            if( i != position){
                selectedStates.set(i, false);
            }
        }
    }

    @Override
    public void addAll(Collection<? extends String> collection) {
        // 嵌入选中状态
        for (String item : collection) {
            // New items start unselected; for example, adding three items to two existing ones
            // appends flags at indexes 2, 3 and 4.
            selectedStates.add(false);
        }
        super.addAll(collection);
    }

    @Override
    public void clear(){
        // Flags are dropped together with the items, so the next addAll starts both lists again at
        // index 0.
        selectedStates.clear();
        super.clear();
    }

    public void clearSelection(){
        for(int i=0; i<selectedStates.size(); i++) {
            selectedStates.set(i, false);
        }
    }

    /**
     * For flags [true, false, true] this appends "0," and "2," and then trims the trailing comma
     * to give "0,2"; with nothing selected it returns "".
     */
    public String getSelectedIndexString(){
        String str="";
        for(int i=0; i<selectedStates.size(); i++){
            if(selectedStates.get(i)){
                str+=i+",";
            }
        }
        if(str.isEmpty()){
            return str;
        }
        return str.substring(0,str.length()-1);
    }

    public Set<Integer> getSelectedPositions() {
        // A TreeSet yields the positions in ascending order, and a new set is built on each call.
        Set<Integer> selectedPositions = new TreeSet<Integer>();
        for (int i = 0; i < selectedStates.size(); i++) {
            if (selectedStates.get(i)) {
                selectedPositions.add(i);
            }
        }
        return selectedPositions;
    }

    /**
     * update ui of the selected tag.
     */
    public void selectPosition(int position) {
        // Outside multi-select this replaces the current selection; the position must be below the
        // item count, or ArrayList.set throws IndexOutOfBoundsException.
        if(!multiSelect){
            clearSelection();
        }
        selectedStates.set(position, true);
        notifyDataSetChanged();
    }

    public void setTagClickListener(MTagOnClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Receives each tag click after the adapter has updated its flags.
     */
    public interface MTagOnClickListener {
        /**
         * Called when a tag has been clicked.
         *
         * @param position The position of the tag that was clicked.
         * @param view The clicked tag view.
         */
        void onTagClick(int position, View view);
    }

    public void setSelectedPositions(Set<Integer> positions) {
        // Outside multi-select only the earlier selection is cleared; every given position is
        // still set, so passing {1, 3} in single-select mode selects both.
        if(!multiSelect){
            clearSelection();
        }
        for (Integer position : positions) {
            selectedStates.set(position, true);
        }
        notifyDataSetChanged();
    }

    public void setTextSize(float textSize){
        this.textSize = textSize;
    }
}
