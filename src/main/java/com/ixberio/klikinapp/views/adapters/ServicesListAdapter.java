/*
 * Lists bookable services, each row showing the service's name, its price with currency, and its
 * duration. onCreateViewHolder inflates a row, and onBindViewHolder passes the service at that
 * position to bindService. A row tap hands the holder's current service to the Callbacks given at
 * construction. The list is held by reference, and setServices does not refresh the view.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

public class ServicesListAdapter extends RecyclerView.Adapter<ServicesListAdapter.ServiceHolder> {

    private List<ServiceDTO> mServices;
    private Context mContext;
    private Callbacks mCallbacks;

    public ServicesListAdapter(Context context, List<ServiceDTO> services, Callbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
        mServices = services;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.adapter_product_order_item, parent, false);
        return new ServiceHolder(view);

    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        ServiceDTO service = mServices.get(position);
        holder.bindService(service);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since size is called on it directly.
        return mServices.size();
    }

    public void setServices(List<ServiceDTO> services) {
        // Callers need to notify the adapter after replacing the list.
        mServices = services;
    }

    // *******************************
    //   Recycler View Holder class
    // *******************************

    protected class ServiceHolder extends RecyclerView.ViewHolder {

        // *******************************
        //         Binding views
        // *******************************

        @Bind(R.id.product_item_number) TextView mNumberTextView;
        @Bind(R.id.product_item_name) TextView mNameTextView;
        @Bind(R.id.product_item_price) TextView mPriceTextView;
        @Bind(R.id.product_item_description) TextView mDescriptionTextView;
        @Bind(R.id.product_item_image) ImageView mPhotoButton;

        // *******************************
        //           Inner fields
        // *******************************

        private ServiceDTO mService;

        public ServiceHolder(View itemView) {
            super(itemView);

            // Binding views
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // mService is read at tap time, so the callback gets the service last bound to
                // this row.
                mCallbacks.onServiceSelected(mService);
            });
        }

        public void bindService(ServiceDTO service) {
            // INVISIBLE, rather than GONE, hides the number and the image while keeping their
            // space in the row layout.
            mNumberTextView.setVisibility(View.INVISIBLE);
            mPhotoButton.setVisibility(View.INVISIBLE);
            mService = service;
            mNameTextView.setText(service.getName());
            // Prices arrive in hundredths: a price of 1250 becomes 12.5, which the set_price
            // pattern formats together with the currency's localised value.
            String price = String.format(mContext.getString(R.string.set_price), service.getPrice() * 0.01f,
                    new Currency(service.getCurrency()).getLocaleValue(mContext));
            mPriceTextView.setText(price);
            // The duration unit is a string resource id, resolved here and paired with the
            // quantity in the booking_duration pattern.
            String time = String.format(mContext.getString(R.string.booking_duration),
                    service.getDuration().getQty(),
                    mContext.getString(service.getDuration().getLocaleUnit()));
            mDescriptionTextView.setText(time);
        }
    }

    // *******************************
    //        Callbacks interface
    // *******************************

    public interface Callbacks {
        public void onServiceSelected(ServiceDTO service);
    }
}
