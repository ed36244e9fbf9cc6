package com.RenvoZo.Suggestions;

import com.RenvoZo.R;
import com.RenvoZo.home.OpenedScreenActivity;

/**
 * A screen that the app opens with no data; it shows its title.
 */
public class Suggestion_Main_Activity extends OpenedScreenActivity {

    public Suggestion_Main_Activity() {
        super(R.string.title_suggestions);
    }
}
