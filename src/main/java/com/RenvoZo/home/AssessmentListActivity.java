package com.RenvoZo.home;

import com.RenvoZo.R;

/**
 * A screen that the app opens with no data; it shows its title.
 */
public class AssessmentListActivity extends OpenedScreenActivity {

    public AssessmentListActivity() {
        super(R.string.title_assessments);
    }
}
