/*
 * Multi-choice dialog listing extras by name and returning the checked ones to the activity or
 * target fragment. newInstance serialises the list to JSON in the arguments; onCreateDialog parses
 * it back, starts an empty selection and builds one row per extra in list order, so a row index
 * maps straight to mList. Checking and unchecking rows adds and removes extras in mSelected, which
 * the positive button sends on.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ExtraDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExtrasSelectionDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String EXTRA_EXTRAS = "extra.extras";

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private List<ExtraDTO> mList;
    private List<ExtraDTO> mSelected;
    private int mType;

    public static ExtrasSelectionDialog newInstance(int type, List<ExtraDTO> extras) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(EXTRA_EXTRAS, new Gson().toJson(extras));
        ExtrasSelectionDialog fragment = new ExtrasSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The TypeToken keeps the ArrayList element type, which Gson needs to rebuild ExtraDTO
        // objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<ExtraDTO>>() {}.getType();
        mList = new Gson().fromJson(getArguments().getString(EXTRA_EXTRAS), listType);

        mType = getArguments().getInt(ARG_TYPE);

        // Starts empty each time the dialog is built, matching the rows, none of which are
        // pre-checked since null is given as the checked state.
        mSelected = new ArrayList<>();

        String[] availableExtras = getAvailableExtras();

        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.delivery_continue, (dialogInterface, i) -> sendResult())
                .setNegativeButton(R.string.delivery_cancel, null)
                .setMultiChoiceItems(availableExtras,
                        null, (dialog, which, isChecked) -> {
                            // The same instance from mList is added and later removed, so removal
                            // finds it; the selection keeps tap order, so checking rows 2 then 0
                            // gives the extras of row 2 and row 0 in that order.
                            if(isChecked) addExtra(mList.get(which));
                            else removeExtra(mList.get(which));
                        })
                .create();
    }

    private String[] getAvailableExtras() {
        List<String> extras = new ArrayList<>();
        for(ExtraDTO extra : mList) {
            extras.add(extra.getName());
        }
        return extras.toArray(new String[0]);
    }

    private void addExtra(ExtraDTO extra) {
        mSelected.add(extra);
    }

    private void removeExtra(ExtraDTO extra) {
        mSelected.remove(extra);
    }

    private void sendResult() {
        if(mType == PARENT_TYPE_ACTIVITY) ((ExtrasSelectionListener) getActivity()).onExtrasSelected(mSelected);
        else ((ExtrasSelectionListener) getTargetFragment()).onExtrasSelected(mSelected);
    }

    public interface ExtrasSelectionListener {
        void onExtrasSelected(List<ExtraDTO> extras);
    }
}
