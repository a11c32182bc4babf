/*
 * Shows a multiple-choice list of four fixed shop categories, pre-ticks the ones passed in, and on
 * Apply hands the ticked category keys back to either the host activity or the target fragment.
 * The already-selected list travels through the fragment arguments as a JSON string. It is parsed
 * when the dialog is built and seeds mSelected through getChecked before the user toggles
 * anything. Each toggle adds or removes a key by its row position, so the displayed labels and
 * mList must stay in the same order.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Category;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FiltersSelectionDialog extends DialogFragment {

    /**
     * Chooses who receives the result in sendResult: the activity for 0, the target fragment for
     * any other value.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "arg.type";
    private static final String ARG_ALREADY_SELECTED = "arg.selected";

    private int mType;
    private List<String> mList;
    private List<String> mSelected;
    private List<String> mAlreadySelected;

    public static FiltersSelectionDialog newInstance(int type, List<String> alreadySelected) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        // Serialised to JSON so that a plain String argument can carry the list; a null list is
        // written as the JSON null and parses back to null.
        args.putString(ARG_ALREADY_SELECTED, new Gson().toJson(alreadySelected));

        FiltersSelectionDialog fragment = new FiltersSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        mAlreadySelected = new Gson().fromJson(getArguments().getString(ARG_ALREADY_SELECTED), listType);

        // Localised labels shown to the user; index i here must match index i in mList, which
        // holds the untranslated keys that are sent back.
        String[] categories = new String[]{new Category("BEAUTY").getLocaleValue(getContext()), new Category("SHOPPING").getLocaleValue(getContext()),
                new Category("LEISURE").getLocaleValue(getContext()), new Category("FOOD").getLocaleValue(getContext())};

        mList = new ArrayList<>();
        mList.add("BEAUTY");
        mList.add("SHOPPING");
        mList.add("LEISURE");
        mList.add("FOOD");

        // Must be created before getChecked runs in the builder below, because getChecked adds the
        // pre-ticked keys into it.
        mSelected = new ArrayList<>();

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.filter_categories))
                .setPositiveButton(R.string.apply, (dialogInterface, which) -> sendResult())
                .setNegativeButton(R.string.delivery_cancel, null)
                .setMultiChoiceItems(categories, getChecked(), (dialogInterface, which, isChecked) -> {
                    // which is the row position, so ticking the third row adds "LEISURE" and
                    // unticking it removes that key.
                    if (isChecked) {
                        addCategory(mList.get(which));
                    } else {
                        removeCategory(mList.get(which));
                    }
                })
                .create();
    }

    private boolean[] getChecked() {
        // Only the first mList.size() entries are filled, and returning null when nothing was
        // passed in leaves every row unticked.
        boolean[] result = new boolean[6];
        if (mAlreadySelected != null) {
            for (int i = 0; i < mList.size(); i++) {
                result[i] = mAlreadySelected.contains(mList.get(i));
                if (result[i]) {
                    addCategory(mList.get(i));
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    private void addCategory(String category) {
        // Duplicates are not checked: each tick adds one entry and each untick removes a single
        // occurrence.
        mSelected.add(category);
    }

    private void removeCategory(String category) {
        mSelected.remove(category);
    }

    private void sendResult() {
        // The host must implement FiltersSelectionListener or the cast throws ClassCastException,
        // and in the fragment case the caller must have set a target fragment.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((FiltersSelectionListener) getActivity()).onCategoriesSelected(mSelected);
        } else {
            ((FiltersSelectionListener) getTargetFragment()).onCategoriesSelected(mSelected);
        }
    }

    public interface FiltersSelectionListener {
        void onCategoriesSelected(List<String> selected);
    }
}
