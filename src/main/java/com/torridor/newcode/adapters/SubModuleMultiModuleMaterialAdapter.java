package com.torridor.newcode.adapters;

import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;

import java.util.ArrayList;

/**
 * The strip of a module that has sub-modules: one card per sub-module, which opens the module
 * screen on that sub-module (SubMultiModuleAdapter's cards). The module carries the course
 * position and the sub-modules with their materials.
 */
public class SubModuleMultiModuleMaterialAdapter extends SubMultiModuleAdapter {

    public SubModuleMultiModuleMaterialAdapter(ArrayList<MeterialUtility> meterialUtilityArrayList, int coursePos, ModulesUtility modulesUtility) {
        super(null, withCoursePos(modulesUtility, coursePos));
    }

    private static ModulesUtility withCoursePos(ModulesUtility modulesUtility, int coursePos) {
        modulesUtility.setCourse_pos(coursePos);
        return modulesUtility;
    }
}
