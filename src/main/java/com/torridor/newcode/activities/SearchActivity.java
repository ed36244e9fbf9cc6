/*
 * Loads the searchable materials through ApiCallUtils.getMaterialSearchData with type "ALL", and
 * getSearchList receives them through the AllSearchFilterInterface callback into allMaterials.
 * Each text change in the search box calls filter, which rebuilds shownMaterials, the list the
 * adapter was built with, and then notifies the adapter. The same filter also runs when the data
 * arrives, so text typed before the reply is applied too.
 */
package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.adapters.NewModuleMaterialAdapter;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

/**
 * Search over every material assigned to the user (GET_SEARCH_Material): the typed words filter
 * the titles and types; a row opens its material.
 */
public class SearchActivity extends AppCompatActivity implements ApiCallUtils.AllSearchFilterInterface {
    /**
     * Both lists are final. The adapter holds shownMaterials, so filtering changes its contents in
     * place and never replaces the list object.
     */
    final ArrayList<MeterialUtility> allMaterials = new ArrayList<>();
    final ArrayList<MeterialUtility> shownMaterials = new ArrayList<>();
    NewModuleMaterialAdapter adapter;
    EditText etSearch;
    TextView tvNoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        tvNoResult = findViewById(R.id.tv_no_result);
        RecyclerView recyclerView = findViewById(R.id.rv_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewModuleMaterialAdapter(shownMaterials, true);
        recyclerView.setAdapter(adapter);
        BaseActivity.closeOnBack(this, R.id.iv_search_back);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        ApiCallUtils.getMaterialSearchData(this, new WebServices(), "ALL");
    }

    @Override
    public void getSearchList(ArrayList<MeterialUtility> meterialUtilities, String type) {
        // Clearing first means a repeated callback replaces the material set instead of appending
        // to it.
        allMaterials.clear();
        allMaterials.addAll(meterialUtilities);
        filter(etSearch.getText().toString());
    }

    void filter(String query) {
        // Lower-casing both sides makes the match case-insensitive; trimming strips only the ends,
        // and an empty query matches everything. E.g. "pdf" matches a title "Safety" with type
        // "PDF" through the joined text "safety pdf".
        String words = query.trim().toLowerCase();
        shownMaterials.clear();
        for (MeterialUtility material : allMaterials) {
            String text = (material.getTitle() + " " + material.getMaterial_type()).toLowerCase();
            if (text.contains(words)) {
                shownMaterials.add(material);
            }
        }
        // The no-result label shows whenever nothing matches, including while allMaterials is
        // still empty.
        tvNoResult.setVisibility(shownMaterials.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
