package com.torridor.newcode.newdes.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.models.Training;

import java.util.ArrayList;

/**
 * The module list of a training's course. The rows are those of ExpandableRecyclerAdapter: a module
 * expands to its materials, a capsule tap goes to the listener.
 */
public class TMSExpandableRecyclerAdapter extends ExpandableRecyclerAdapter {
    public TMSExpandableRecyclerAdapter(Context mContext, WebServices webServices, Training training, ArrayList<ModulesUtility> list,
                                        DataBase dataBase, CourseUtility courseUtility, ItemClickListener listener, LayoutInflater inflater) {
        super(list, listener, inflater);
    }

    /**
     * Receives taps on capsule rows.
     */
    public interface ItemClickListener extends ExpandableRecyclerAdapter.ItemClickListener {
    }
}
