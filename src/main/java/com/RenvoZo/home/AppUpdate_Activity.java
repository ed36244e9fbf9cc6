package com.RenvoZo.home;

import com.RenvoZo.R;

/**
 * A screen that the app opens with no data; it shows its title.
 */
public class AppUpdate_Activity extends OpenedScreenActivity {

    public AppUpdate_Activity() {
        super(R.string.title_app_update);
    }
}
