package com.RenvoZo.socialkms.activity;

import com.RenvoZo.R;
import com.RenvoZo.home.OpenedScreenActivity;

/**
 * A screen that the app opens with no data; it shows its title.
 */
public class SocialActivity extends OpenedScreenActivity {

    public SocialActivity() {
        super(R.string.title_social);
    }
}
