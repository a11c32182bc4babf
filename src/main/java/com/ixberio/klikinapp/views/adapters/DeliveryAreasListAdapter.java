/*
 * Shows delivery areas in a spinner, putting each area's code into both the closed view and the
 * drop-down rows in place of the default text.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;

import java.util.List;

/**
 * Spinner adapter of delivery areas, each shown by its code. The resource must be a layout whose
 * root is a TextView, such as android.R.layout.simple_spinner_item.
 */
public class DeliveryAreasListAdapter extends ArrayAdapter<DeliveryAreaDTO> {

    public DeliveryAreasListAdapter(Context context, int resource, List<DeliveryAreaDTO> deliveryAreas) {
        super(context, resource, deliveryAreas);
        // Drop-down rows always use the platform layout, whatever resource was passed in; its root
        // is a TextView, so the cast in getDropDownView holds.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter first fills the text with the item's toString(); the code written on the
        // next line replaces it.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getCode());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getCode());
        return view;
    }
}
