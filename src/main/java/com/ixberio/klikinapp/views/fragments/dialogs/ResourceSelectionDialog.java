/*
 * Lets the user pick one resource by name and, on continue, hands the chosen ResourceDTO to the
 * host; cancel only closes the dialog. newInstance stores the list in the arguments as Gson JSON,
 * and onCreateDialog rebuilds it with a TypeToken for ArrayList<ResourceDTO>. The rows come from
 * getNames in list order, so a tapped index points to the same position in mResources. sendResult
 * reports that entry to the activity or the target fragment.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ResourceDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResourceSelectionDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;

    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";

    private static final String EXTRA_RESOURCES = "extra.resources";

    private static final String EXTRA_TITLE = "extra.title";

    private int mType;

    private List<ResourceDTO> mResources;

    private ResourceDTO mSelectedResource;

    public static ResourceSelectionDialog newInstance(int type, int titleResource, List<ResourceDTO> resources) {
        // Create arguments
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        // The list is stored as JSON text in the arguments, so the dialog later works on new
        // objects parsed from that text, not on the caller's instances.
        args.putString(EXTRA_RESOURCES, new Gson().toJson(resources));
        args.putInt(EXTRA_TITLE, titleResource);

        // Add them on the dialog fragment
        ResourceSelectionDialog fragment = new ResourceSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get arguments
        mType = getArguments().getInt(ARG_TYPE);
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // drop. Without it Gson would build maps instead of ResourceDTO objects.
        Type listType = new TypeToken<ArrayList<ResourceDTO>>(){}.getType();
        mResources = new Gson().fromJson(getArguments().getString(EXTRA_RESOURCES), listType);

        // Create dialog
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(getArguments().getInt(EXTRA_TITLE)))
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> {
                    sendResult();
                })
                .setNegativeButton(R.string.delivery_cancel, null)
                .setSingleChoiceItems(getNames(), 0, (dialog, which) -> {
                    // The row index follows the order of getNames, so it indexes mResources
                    // directly.
                    mSelectedResource = mResources.get(which);
                })
                .create();
    }

    /**
     * Copies the names in list order; toArray fills the presized array and returns it.
     */
    private String[] getNames() {
        List<String> names = new ArrayList<>();
        for (ResourceDTO res : mResources)
            names.add(res.getName());
        String[] namesArray = new String[names.size()];
        return names.toArray(namesArray);
    }

    private void sendResult() {
        // Row 0 is preselected in the list, so an untouched dialog reports the first resource,
        // matching what was shown.
        if (mSelectedResource == null)
            mSelectedResource = mResources.get(0);

        // Hosts that are not PARENT_TYPE_ACTIVITY get the result through getTargetFragment(),
        // which must implement ResourceSelectionListener.
        if (mType == PARENT_TYPE_ACTIVITY)
            ((ResourceSelectionListener) getActivity()).onResourceSelected(mSelectedResource);
        else
            ((ResourceSelectionListener) getTargetFragment()).onResourceSelected(mSelectedResource);
    }

    public interface ResourceSelectionListener {
        void onResourceSelected(ResourceDTO res);
    }
}
