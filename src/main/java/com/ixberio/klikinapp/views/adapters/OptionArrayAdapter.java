/*
 * Shows a list of priced options in a spinner, where the closed spinner shows a fixed title above
 * the current option and the open list shows every option as a checked row. Each row's text is the
 * option name followed by its price, given in hundredths, as a two-decimal surcharge. Both views
 * inflate a new row on each call and read the option from the list given to the constructor.
 */
package com.ixberio.klikinapp.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.OptionDTO;

import java.util.List;

public class OptionArrayAdapter extends ArrayAdapter<OptionDTO> {

    private Context mContext;
    private String mTitle;
    private List<OptionDTO> mList;

    @Bind(R.id.option_adapter_header)
    TextView mHeaderTextView;

    @Bind(R.id.option_adapter_message)
    TextView mMessageTextView;

    public OptionArrayAdapter(Context context, int resource, List<OptionDTO> objects, String title) {
        super(context, resource, objects);

        mContext = context;
        mList = objects;
        mTitle = title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The context must be an Activity, since its layout inflater is used, and any other
        // context makes this cast throw ClassCastException.
        View row = ((Activity) mContext)
                .getLayoutInflater()
                .inflate(R.layout.adapter_spinner_option, parent, false);
        // Binding onto the adapter itself points both fields at the row just inflated, so they
        // refer to the most recent row.
        ButterKnife.bind(this, row);

        // The price is in hundredths, so an option named "Cheese" with price 150 shows as "Cheese
        // (+1.50)".
        mMessageTextView.setText(mList.get(position).getName() +
                " (+" + String.format("%.2f", mList.get(position).getPrice() * .01f) + ")");
        mHeaderTextView.setText(mTitle);

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View row = ((Activity) mContext)
                .getLayoutInflater()
                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

        CheckedTextView tv_items = (CheckedTextView) row.findViewById(android.R.id.text1);
        tv_items.setText(mList.get(position).getName() +
                " (+" + String.format("%.2f", mList.get(position).getPrice() * .01f) + ")");
        tv_items.setChecked(true);
        return row;
    }
}
