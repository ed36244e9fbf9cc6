package com.RenvoZo.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.RenvoZo.R;

/**
 * A screen that the app opens with no data; it shows its title.
 */
public abstract class OpenedScreenActivity extends AppCompatActivity {
    private final int title;

    protected OpenedScreenActivity(int title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opened_screen);
        ((TextView) findViewById(R.id.tv_screen_title)).setText(title);
    }
}
