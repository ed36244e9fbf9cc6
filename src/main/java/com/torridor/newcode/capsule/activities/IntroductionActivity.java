/*
 * Reads two extras from the launching Intent, a course name string and a serialized
 * ModulesUtility, shows them as the two titles and lists the module's materials in a vertical list
 * through a MaterialAdapter. The back icon is wired through BaseActivity.closeOnBack.
 */
package com.torridor.newcode.capsule.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.BaseActivity;
import com.torridor.newcode.adapters.MaterialAdapter;

/**
 * The start of a capsule: the capsule module of the "module" extra under its course
 * ("courseName"), with its materials, each of which opens on a tap.
 */
public class IntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        ModulesUtility module = (ModulesUtility) getIntent().getSerializableExtra("module");
        ((TextView) findViewById(R.id.tv_intro_course)).setText(getIntent().getStringExtra("courseName"));
        RecyclerView recyclerView = findViewById(R.id.rv_intro_materials);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without a "module" extra, the module title keeps its layout text and the list gets no
        // adapter, so it stays empty. A missing "courseName" gives null, which the TextView shows
        // as empty text.
        if (module != null) {
            ((TextView) findViewById(R.id.tv_intro_module)).setText(module.getModule_name());
            recyclerView.setAdapter(new MaterialAdapter(module.getMeterialUtilityArrayList()));
        }
        BaseActivity.closeOnBack(this, R.id.iv_intro_back);
    }
}
