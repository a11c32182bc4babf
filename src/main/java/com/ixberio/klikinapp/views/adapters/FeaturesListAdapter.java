/*
 * Lists commerce features as text rows, turning each feature key in the list into text for the
 * current locale when its row is bound. Holders are created from one row layout and refilled by
 * onBindViewHolder as they scroll.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.CommerceFeature;

import java.util.List;

public class FeaturesListAdapter extends RecyclerView.Adapter<FeaturesListAdapter.FeatureHolder> {
    private Context mContext;
    private List<String> mFeatures;

    public FeaturesListAdapter(Context mContext, List<String> mFeatures) {
        this.mContext = mContext;
        this.mFeatures = mFeatures;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_feature, parent, false);
        return new FeatureHolder(view);
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        String feature = mFeatures.get(position);
        holder.bindFeature(feature);
    }

    @Override
    public int getItemCount() {
        return mFeatures.size();
    }

    /**
     * Only swaps the list and does not notify the RecyclerView, so the caller has to notify the
     * adapter for the rows to change.
     */
    public void setFeatures(List<String> mFeatures) {
        this.mFeatures = mFeatures;
    }

    protected class FeatureHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.feature_text_view)
        TextView mFeatureTextView;

        /**
         * Holds the key last bound to this holder; it is set on each bind and read only by
         * bindFeature.
         */
        private String mFeature;

        public FeatureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindFeature(String feature) {
            mFeature = feature;
            mFeatureTextView.setText(new CommerceFeature(mFeature).getLocaleValue(mContext));
        }
    }
}
