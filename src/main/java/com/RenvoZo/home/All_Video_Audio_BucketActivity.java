package com.RenvoZo.home;

import com.RenvoZo.R;

/**
 * A screen that the app opens with no data; it shows its title.
 */
public class All_Video_Audio_BucketActivity extends OpenedScreenActivity {

    public All_Video_Audio_BucketActivity() {
        super(R.string.title_video_audio);
    }
}
