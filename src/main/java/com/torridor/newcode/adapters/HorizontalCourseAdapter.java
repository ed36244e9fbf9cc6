package com.torridor.newcode.adapters;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;

import java.util.ArrayList;

/**
 * The home screen's Library tab: the same course cards as the grid, in a horizontal row.
 */
public class HorizontalCourseAdapter extends CourseAdapter {

    public HorizontalCourseAdapter(ArrayList<CourseUtility> courseUtilities) {
        super(courseUtilities, R.layout.item_horizontal_course);
    }
}
