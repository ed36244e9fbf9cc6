/*
 * Keeps two lists: source, owned by the screen, and shown, the filtered list the parent adapter
 * displays. The constructor registers an observer on itself and filters once. After that, every
 * whole-list notifyDataSetChanged rebuilds shown from source in source order and scrolls to the
 * top. The sub-module is found through the module of source's first material, and sub-module ids
 * are matched ignoring case.
 */
package com.torridor.newcode.adapters;

import android.support.v7.widget.RecyclerView;

import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.models.SubModuleModel;

import java.util.ArrayList;

/**
 * The material rows of a module with sub-modules, limited to the chosen sub-module: of the
 * screen's list it shows the materials that belong to the sub-module with subModuleId (all of
 * them when no sub-module is chosen). The screen refills its list and notifies; the shown rows
 * follow, from the top.
 */
public class SubModuleGroupMaterialAdapter extends NewModuleMaterialAdapter {
    private final ArrayList<MeterialUtility> source;
    private final ArrayList<MeterialUtility> shown;
    private final String subModuleId;
    private final RecyclerView recyclerView;

    public SubModuleGroupMaterialAdapter(ArrayList<MeterialUtility> meterialUtilityArrayList, String subModuleId, RecyclerView recyclerView) {
        // The empty list created here is the one the parent displays, so filter must refill it in
        // place rather than replace it.
        this(meterialUtilityArrayList, subModuleId, recyclerView, new ArrayList<MeterialUtility>());
    }

    private SubModuleGroupMaterialAdapter(ArrayList<MeterialUtility> source, String subModuleId, RecyclerView recyclerView, ArrayList<MeterialUtility> shown) {
        super(shown);
        this.source = source;
        this.shown = shown;
        this.subModuleId = subModuleId;
        this.recyclerView = recyclerView;
        // Only onChanged is handled, so item-range notifications do not refilter.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                filter();
            }
        });
        // Runs during construction, so recyclerView must already be non-null.
        filter();
    }

    private void filter() {
        ArrayList<MeterialUtility> subModuleMaterials = findSubModuleMaterials();
        shown.clear();
        for (MeterialUtility material : source) {
            if (subModuleMaterials == null
                    || FlowingCourseUtils.getPositionOfMeterial(material.getMaterial_id(), subModuleMaterials) != -1) {
                shown.add(material);
            }
        }
        recyclerView.scrollToPosition(0);
    }

    private ArrayList<MeterialUtility> findSubModuleMaterials() {
        if (subModuleId == null || source.isEmpty()) {
            return null;
        }
        String moduleId = source.get(0).getModule_id();
        ArrayList<ModulesUtility> modules = FlowingCourseUtils.getModuleListFromModuleId(moduleId);
        int position = FlowingCourseUtils.getModulePositionFromModuleList(modules, moduleId);
        // A module that cannot be found, has no sub-module list, or has no sub-module with this id
        // yields null, and filter then shows every material.
        if (position == -1 || modules.get(position).getSubModuleArraylist() == null) {
            return null;
        }
        for (SubModuleModel subModule : modules.get(position).getSubModuleArraylist()) {
            if (subModuleId.equalsIgnoreCase(subModule.getSub_module_id())) {
                return subModule.getMeterialUtilityArrayList();
            }
        }
        return null;
    }
}
