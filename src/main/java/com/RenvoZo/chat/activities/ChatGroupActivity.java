package com.RenvoZo.chat.activities;

import com.RenvoZo.R;
import com.RenvoZo.home.OpenedScreenActivity;

/**
 * A screen that the app opens with no data; it shows its title.
 */
public class ChatGroupActivity extends OpenedScreenActivity {

    public ChatGroupActivity() {
        super(R.string.title_chat_groups);
    }
}
