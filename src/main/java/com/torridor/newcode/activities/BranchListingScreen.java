/*
 * Turns the serialized "branch_list" extra into a tappable list of branch names and, on a tap,
 * copies the chosen BranchModel into the shared WebServices.mLoginUtility and into
 * Constants.BRANCH_ID, then opens HomeActivity. The adapter's names and branchModelArrayList share
 * indexes, so a row's position picks its model directly.
 */
package com.torridor.newcode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.torridor.newcode.models.BranchModel;
import com.torridor.newcode.utils.Constants;

import java.util.ArrayList;

/**
 * Lists the user's branches ("branch_list"). The chosen one becomes the login's branch, as
 * HomeActivity does by itself for a single branch, and the home screen opens.
 */
public class BranchListingScreen extends AppCompatActivity {

    /**
     * Kept as a field so the click listener can map a row position back to its model.
     */
    private ArrayList<BranchModel> branchModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_listing);
        branchModelArrayList = (ArrayList<BranchModel>) getIntent().getSerializableExtra("branch_list");
        ArrayList<String> names = new ArrayList<>();
        // Names are added in list order, so row i shows branch i; e.g. branches [A, B] give rows
        // "A", "B", and a tap on row 1 selects B.
        for (BranchModel branchModel : branchModelArrayList) {
            names.add(branchModel.getBranch_name());
        }
        ListView lvBranch = findViewById(R.id.lv_branch);
        lvBranch.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectBranch(branchModelArrayList.get(position));
            }
        });
    }

    private void selectBranch(BranchModel branchModel) {
        // Every branch field is written into the static login object before startActivity, so
        // HomeActivity starts with the chosen branch already in place.
        WebServices.mLoginUtility.setBranch_id(branchModel.getBranch_id());
        WebServices.mLoginUtility.setBranch_name(branchModel.getBranch_name());
        WebServices.mLoginUtility.setBranch_color1(branchModel.getColor1());
        WebServices.mLoginUtility.setBranch_color2(branchModel.getColor2());
        WebServices.mLoginUtility.setShow_branding(branchModel.getShow_branding());
        WebServices.mLoginUtility.setBranch_image(branchModel.getBranch_image());
        WebServices.mLoginUtility.setCobrand_msg(branchModel.getCobrand_msg());
        Constants.BRANCH_ID = branchModel.getBranch_id();

        Intent intent = new Intent(this, HomeActivity.class);
        // Passes on the two extras this screen received; an absent one is forwarded as null.
        intent.putExtra("loginscreen", getIntent().getStringExtra("loginscreen"));
        intent.putExtra("sms_url", getIntent().getStringExtra("sms_url"));
        startActivity(intent);
        // Finishing removes this picker from the back stack, so Back from HomeActivity does not
        // return to it.
        finish();
    }
}
