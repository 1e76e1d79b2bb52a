/*
 * Builds the converter's category grid from the database and swaps it for a unit search list while
 * text is typed. onCreate turns each Category into a GridItem with a color and a drawable resolved
 * from its type fields, and registers this activity as the search field's TextWatcher.
 * afterTextChanged then toggles between the grid and the search container and feeds
 * SearchUnitHelper's results into SearchItemAdapter.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.adapter.CalculatorAdapter;
import com.melsania.calculatorwithallunitconvertor.adapter.SearchItemAdapter;
import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;
import com.melsania.calculatorwithallunitconvertor.helper.CustomRecyclerView;
import com.melsania.calculatorwithallunitconvertor.helper.ResourcesUtils;
import com.melsania.calculatorwithallunitconvertor.helper.SearchUnitHelper;
import com.melsania.calculatorwithallunitconvertor.model.Category;
import com.melsania.calculatorwithallunitconvertor.model.GridItem;

import java.util.ArrayList;

/**
 * The unit converter's start: a grid of the categories, and a unit search that replaces the grid
 * while a query is typed. A tap on either opens ConverterActivity.
 */
public class CategoryActivity extends FragmentActivity implements TextWatcher {

    /**
     * Hidden while a query is present, with searchContainer shown in its place.
     */
    private RecyclerView rvCategories;
    private View searchContainer;
    private SearchUnitHelper searchUnitHelper;
    private SearchItemAdapter searchItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        ArrayList<GridItem> gridItems = new ArrayList<>();
        // type2 picks the color and type1 the drawable, both resolved by ResourcesUtils.
        for (Category category : DbAdapter.getSingleInstance().fetchCategoryList()) {
            gridItems.add(new GridItem(category,
                    ResourcesUtils.toColorResId(this, category.getType2()),
                    ResourcesUtils.toDrawableResId(this, category.getType1())));
        }
        rvCategories = findViewById(R.id.rv_categories);
        // Three categories per row.
        rvCategories.setLayoutManager(new GridLayoutManager(this, 3));
        rvCategories.setAdapter(new CalculatorAdapter(this, gridItems));

        searchUnitHelper = SearchUnitHelper.newInstance(this);
        searchItemAdapter = new SearchItemAdapter(this);
        searchContainer = findViewById(R.id.search_container);
        CustomRecyclerView rvSearchResults = findViewById(R.id.rv_search_results);
        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResults.showIfEmpty(findViewById(R.id.tv_search_empty));
        rvSearchResults.setAdapter(searchItemAdapter);

        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(this);
    }

    /**
     * Only the final text matters, so this callback and onTextChanged stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace alone counts as no query; e.g. two spaces keep the grid visible.
        boolean searching = s.toString().trim().length() > 0;
        rvCategories.setVisibility(searching ? View.GONE : View.VISIBLE);
        searchContainer.setVisibility(searching ? View.VISIBLE : View.GONE);
        // The search gets the raw, untrimmed text and runs on every change, including when the
        // field is cleared.
        searchItemAdapter.setItems(searchUnitHelper.search(s.toString()));
    }
}
