package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;

/**
 * Opened for a course that has sub-courses: shows the course of the "course" extra (name and
 * description) at its "position" in the user's list.
 */
public class SubCourseListingScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_course_listing);
        CourseUtility course = (CourseUtility) getIntent().getSerializableExtra("course");
        if (course != null) {
            ((TextView) findViewById(R.id.tv_sub_course_title)).setText(course.getCourse_name());
            ((TextView) findViewById(R.id.tv_sub_course_about)).setText(course.getAbout_course());
        }
        ((TextView) findViewById(R.id.tv_sub_course_position)).setText(
                getString(R.string.course_position, getIntent().getIntExtra("position", 0) + 1));
        BaseActivity.closeOnBack(this, R.id.iv_sub_course_back);
    }
}
