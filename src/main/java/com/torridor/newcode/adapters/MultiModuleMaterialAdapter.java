package com.torridor.newcode.adapters;

import android.content.Context;

import com.RenvoZo.R;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.server.MaterialOpenController;

import java.util.List;

/**
 * The horizontal strip of a module's first materials in the module lists. A tap opens the
 * material, unless its module still waits for an earlier module of the course.
 */
public class MultiModuleMaterialAdapter extends MaterialAdapter {
    private final int coursePos;
    private final String moduleId;

    public MultiModuleMaterialAdapter(List<MeterialUtility> meterialUtilityArrayList, int coursePos, String moduleId) {
        super(meterialUtilityArrayList);
        this.coursePos = coursePos;
        this.moduleId = moduleId;
        this.layoutId = R.layout.item_course_material_card;
    }

    @Override
    protected void open(Context context, MeterialUtility material) {
        ModulesUtility module = coursePos >= 0 && coursePos < HomeActivity.courseUtilities.size()
                ? FlowingCourseUtils.getModuleFromCourse(HomeActivity.courseUtilities.get(coursePos), moduleId) : null;
        if (module != null && MaterialOpenController.checkMandatoryModule(module)) {
            DialogUtils.showDialog(context, context.getString(R.string.please_complete_module));
        } else {
            super.open(context, material);
        }
    }
}
