package com.RenvoZo.utility;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.activities.NewModuleActivity;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.server.MaterialOpenController;

import java.util.ArrayList;

/**
 * Finds courses, modules and materials in the signed-in user's courses (HomeActivity.courseUtilities)
 * and moves through a course: to the previous or next material of a module, or to the previous or
 * next module.
 */
public class FlowingCourseUtils {

    public static CourseUtility getCourseByCourseId(String courseId) {
        for (CourseUtility course : HomeActivity.courseUtilities) {
            if (course != null && course.getCourse_id() != null && course.getCourse_id().equalsIgnoreCase(courseId)) {
                return course;
            }
        }
        return null;
    }

    public static CourseUtility getCourseFromCourseId(String courseId) {
        return getCourseByCourseId(courseId);
    }

    /**
     * The course that holds the module, or null.
     */
    public static CourseUtility getCourseFromModuleId(String moduleId) {
        for (CourseUtility course : HomeActivity.courseUtilities) {
            if (course != null && findModule(course.getModulesUtilityArrayList(), moduleId) != -1) {
                return course;
            }
        }
        return null;
    }

    public static ModulesUtility getModuleFromCourse(CourseUtility course, String moduleId) {
        int position = findModule(course == null ? null : course.getModulesUtilityArrayList(), moduleId);
        return position == -1 ? null : course.getModulesUtilityArrayList().get(position);
    }

    /**
     * Index of the module in the course, or 0 (the first module) when it is not there.
     */
    public static int getModulePosition(CourseUtility course, String moduleId) {
        return Math.max(0, findModule(course == null ? null : course.getModulesUtilityArrayList(), moduleId));
    }

    /**
     * The module list of the course that holds the module, or null.
     */
    public static ArrayList<ModulesUtility> getModuleListFromModuleId(String moduleId) {
        CourseUtility course = getCourseFromModuleId(moduleId);
        return course == null ? null : course.getModulesUtilityArrayList();
    }

    public static int getModulePositionFromModuleList(ArrayList<ModulesUtility> modules, String moduleId) {
        return findModule(modules, moduleId);
    }

    private static int findModule(ArrayList<ModulesUtility> modules, String moduleId) {
        if (modules != null && moduleId != null) {
            for (int i = 0; i < modules.size(); i++) {
                if (modules.get(i) != null && moduleId.equalsIgnoreCase(modules.get(i).getModule_id())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static MeterialUtility getMaterialByMaterialId(String materialId) {
        ModulesUtility module = getModuleOfMaterial(materialId);
        if (module == null) {
            return null;
        }
        return module.getMeterialUtilityArrayList().get(getPositionOfMeterial(materialId, module.getMeterialUtilityArrayList()));
    }

    private static ModulesUtility getModuleOfMaterial(String materialId) {
        for (CourseUtility course : HomeActivity.courseUtilities) {
            if (course == null || course.getModulesUtilityArrayList() == null) continue;
            for (ModulesUtility module : course.getModulesUtilityArrayList()) {
                if (module != null && getPositionOfMeterial(materialId, module.getMeterialUtilityArrayList()) != -1) {
                    return module;
                }
            }
        }
        return null;
    }

    /**
     * The materials of the module that holds the material when onlyItsModule is true, else all
     * materials of that module's course; an empty list when the material is in no course.
     */
    public static ArrayList<MeterialUtility> getMaterialsFromModule(String materialId, boolean onlyItsModule) {
        ArrayList<MeterialUtility> materials = new ArrayList<>();
        ModulesUtility module = getModuleOfMaterial(materialId);
        if (module == null) {
            return materials;
        }
        if (onlyItsModule) {
            return module.getMeterialUtilityArrayList();
        }
        for (ModulesUtility each : getModuleListFromModuleId(module.getModule_id())) {
            if (each.getMeterialUtilityArrayList() != null) {
                materials.addAll(each.getMeterialUtilityArrayList());
            }
        }
        return materials;
    }

    public static int getPositionOfMeterial(String materialId, ArrayList<MeterialUtility> materials) {
        if (materials != null && materialId != null) {
            for (int i = 0; i < materials.size(); i++) {
                if (materials.get(i) != null && materialId.equalsIgnoreCase(materials.get(i).getMaterial_id())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The visibility (View.VISIBLE or View.GONE) of the previous and of the next button for the
     * material at position.
     */
    public static int[] showPrevNextButtonStatus(Activity activity, int position, ArrayList<MeterialUtility> materials) {
        int previous = position > 0 ? View.VISIBLE : View.GONE;
        int next = materials != null && position < materials.size() - 1 ? View.VISIBLE : View.GONE;
        return new int[]{previous, next};
    }

    public static void setVisibilityOfButton(int visibility, Button button) {
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    /**
     * Opens the next (or previous) material of the list and closes the current screen; past the
     * end of the list the current screen just closes.
     */
    public static void callFlowingCourseMaterial(Activity activity, ArrayList<MeterialUtility> materials, int position, boolean isNext) {
        int target = isNext ? position + 1 : position - 1;
        if (materials != null && position != -1 && target >= 0 && target < materials.size()) {
            new MaterialOpenController(activity, MixPanelManager.getInstance(), DataBase.getInstance(activity))
                    .openMaterial(materials.get(target), true, false, true);
        }
        activity.finish();
    }

    /**
     * Opens the next (or previous) module of the material's course in place of the current screen;
     * a module whose materials are not loaded yet is loaded from the server first, which then
     * opens it.
     */
    public static void callFlowingCourseModule(Activity activity, MeterialUtility material, boolean isNext) {
        ArrayList<ModulesUtility> modules = getModuleListFromModuleId(material.getModule_id());
        int target = getModulePositionFromModuleList(modules, material.getModule_id()) + (isNext ? 1 : -1);
        if (modules == null || target < 0 || target >= modules.size()) {
            Toast.makeText(activity, R.string.no_more_modules, Toast.LENGTH_SHORT).show();
        } else if (modules.get(target).getMeterialUtilityArrayList() == null || modules.get(target).getMeterialUtilityArrayList().isEmpty()) {
            ApiCallUtils.callMaterialDataFromServer(activity, DataBase.getInstance(activity), new WebServices(), modules.get(target));
        } else {
            activity.startActivity(new Intent(activity, NewModuleActivity.class).putExtra("position", modules.get(target).getCourse_pos())
                    .putExtra("mod_id", modules.get(target).getModule_id()).putExtra("is_link", false));
            activity.finish();
        }
    }

    /**
     * Every quiz material of the user's courses, for the leaderboards.
     */
    public static ArrayList<MeterialUtility> getAllAssessmentMaterials() {
        ArrayList<MeterialUtility> quizzes = new ArrayList<>();
        for (CourseUtility course : HomeActivity.courseUtilities) {
            if (course == null || course.getModulesUtilityArrayList() == null) continue;
            for (ModulesUtility module : course.getModulesUtilityArrayList()) {
                if (module == null || module.getMeterialUtilityArrayList() == null) continue;
                for (MeterialUtility material : module.getMeterialUtilityArrayList()) {
                    if ("QUIZ".equalsIgnoreCase(material.getMaterial_type())) {
                        quizzes.add(material);
                    }
                }
            }
        }
        return quizzes;
    }

    /**
     * Makes the materials the course's only module, titled title. Returns the course (null stays
     * null).
     */
    public static CourseUtility setNewCourseData(CourseUtility course, String title, ArrayList<MeterialUtility> materials) {
        if (course == null) {
            return null;
        }
        ModulesUtility module = new ModulesUtility();
        module.setModule_name(title);
        module.setCourse_id(course.getCourse_id());
        module.setCourse_name(course.getCourse_name());
        module.setCourse_pos(course.getCourse_pos());
        module.setMeterialUtilityArrayList(materials);
        if (materials != null && materials.size() > 0) {
            module.setModule_id(materials.get(0).getModule_id());
        }
        ArrayList<ModulesUtility> modules = new ArrayList<>();
        modules.add(module);
        course.setModulesUtilityArrayList(modules);
        return course;
    }

    /**
     * The same for a training's materials: the module carries the programme, trainer and times.
     */
    public static CourseUtility setAllModuleInfo(CourseUtility course, Training training, ArrayList<MeterialUtility> materials) {
        course = setNewCourseData(course, training.getProgramme_name(), materials);
        if (course != null) {
            ModulesUtility module = course.getModulesUtilityArrayList().get(0);
            module.setTrainer_name(training.getTrainer_name());
            module.setStart_time(training.getTraining_start_time());
            module.setEnd_time(training.getTraining_end_time());
        }
        return course;
    }
}
