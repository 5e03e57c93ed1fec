/*
 * Shows a list of strings in a grid as radio buttons and keeps a single selection across the whole
 * list. Tapping a radio button or its label stores that row's position, read back from the view's
 * tag, and rebinds every row so only the stored position appears checked. getSelectedItem then
 * returns that string, or an empty string while nothing is chosen.
 */
package com.elnoren.textrepeater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public class RadioGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> arrayList;
    /**
     * Index into arrayList; stays -1 until the first tap.
     */
    private int selectedPosition = -1;// no selection by default
    private LayoutInflater inflater;

    public RadioGridAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(context);
    }

    private void itemCheckChanged(View v) {
        // Both tagged views hold the Integer position set in getView, and notifyDataSetChanged
        // makes each visible row recompute its checked state, which clears the old one.
        selectedPosition = (Integer) v.getTag();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getSelectedItem() {
        // After a tap on the third row, for example, selectedPosition is 2 and the third string is
        // returned.
        if (selectedPosition != -1)
            return arrayList.get(selectedPosition);
        else
            return "";
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated and its holder is cached on the root view's tag. Recycled rows
        // reuse that holder, so findViewById runs once per row view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.grid_custom_row_layout, parent, false);
            viewHolder.label = convertView.findViewById(R.id.radioButton_text);
            viewHolder.radioButton = convertView.findViewById(R.id.radioButton);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // set data to the view
        viewHolder.label.setText(arrayList.get(position));
        // Set on every bind because a recycled view keeps the checked state and tag of whatever
        // position it showed before.
        viewHolder.radioButton.setChecked(position == selectedPosition);
        viewHolder.radioButton.setTag(position);
        viewHolder.label.setTag(position);

        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });

        viewHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });

        return convertView;
    }


    private class ViewHolder {
        private TextView label;
        private RadioButton radioButton;
    }
}
