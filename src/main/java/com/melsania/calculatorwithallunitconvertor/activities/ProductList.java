package com.melsania.calculatorwithallunitconvertor.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.database.DatabaseTool;
import com.melsania.calculatorwithallunitconvertor.model.Item;

import java.util.Collections;
import java.util.List;

/**
 * Shows saved products newest first and lets the user delete one by selecting it and pressing the
 * remove button.
 */
public class ProductList extends Activity implements View.OnClickListener {

    DatabaseTool dbt;

    TextView productName;
    TextView productPrice;
    TextView productWeight;
    TextView productUnit;
    TextView productStore;
    TextView productId;
    TextView listFeedback;

    ImageView removeButton;
    // The remove button's caption, hidden with it.
    TextView removeCaption;

    CalculatorTools cTool;

    List<Item> items;

    ListView allProducts;

    int clickedProduct;

    ArrayAdapter<Item> itemsAdapter;

    Item clickedItem = null;
    String selectedRow;
    View selectedView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.products);

        dbt = new DatabaseTool(this);

        // Display views
        displayViews();

        // Obtain list of saved items
        getItemList();

        // If no items saved show feedback and hide remove button, else populate item list
        if (items.isEmpty()) {
            listFeedback.setText(R.string.listFeedback);
            removeButton.setVisibility(View.GONE);
            removeCaption.setVisibility(View.GONE);
        } else {
            listFeedback.setText(R.string.toRemove);
            populateItemList();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database helper opened in onCreate.
        dbt.close();
    }

    private void displayViews() {

        cTool = new CalculatorTools();
        listFeedback = (TextView) findViewById(R.id.feedbackTV);
        removeButton = (ImageView) findViewById(R.id.removeBtn);
        removeCaption = (TextView) findViewById(R.id.removeTV);
        removeButton.setOnClickListener(this);

    }

    // Get product item list from database
    private void getItemList() {

        // Reversed so the most recently added items appear at the top.
        items = dbt.getAllItems();
        Collections.reverse(items);
    }

    @Override
    public void onClick(View v) {

        // Nothing is deleted unless a row was tapped since the last click.
        if (clickedItem != null) {
            // Remove item from database
            dbt.deleteItem(clickedItem);
            // Remove item from list view
            itemsAdapter.remove(clickedItem);
            // Notify changes
            itemsAdapter.notifyDataSetChanged();
            // Set up views again after click
            displayViews();
            // Repopulate item list
            getItemList();
            // If empty show feedback else populate items
            if (items.isEmpty()) {
                listFeedback.setText(R.string.listFeedback);
                removeButton.setVisibility(View.GONE);
                removeCaption.setVisibility(View.GONE);
            } else {
                listFeedback.setText(R.string.toRemove);
                populateItemList();
            }
        } else {

            cTool.displayMessage(this, R.string.notSelected);
        }
        // Clearing the selection after every click means each delete needs a new tap.
        clickedItem = null;
    }


    private void populateItemList() {

        // Display the saved items
        itemsAdapter = new SavedItemAdapter();
        allProducts = (ListView) findViewById(R.id.itemListView);
        allProducts.setAdapter(itemsAdapter);

        // Set up the item click listener for selecting items to remove
        allProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Remember the selected item for removal
                clickedItem = items.get(position);
            }
        });
    }

    /**
     * Binds each saved Item's weight, unit, name, price and shop to one product row.
     */
    private class SavedItemAdapter extends ArrayAdapter<Item> {
        public SavedItemAdapter() {
            super(ProductList.this, R.layout.product_details, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // If we weren't given a view, inflate one
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.product_details, parent, false);
            }

            // Configure the view for this product
            Item item = items.get(position);

            // Weight of item
            productWeight = (TextView) convertView
                    .findViewById(R.id.productWeightTV);
            productWeight.setText(item.getWeight());

            // Unit of measurement
            productUnit = (TextView) convertView
                    .findViewById(R.id.productUnitTV);
            productUnit.setText(item.getUnit());

            // Product name
            productName = (TextView) convertView
                    .findViewById(R.id.productNameTV);
            productName.setText(item.getName());

            // Product price
            productPrice = (TextView) convertView
                    .findViewById(R.id.productPriceTV);
            productPrice.setText(item.getPrice());

            // Product store name
            productStore = (TextView) convertView
                    .findViewById(R.id.productStoreNameTV);
            productStore.setText(item.getShop());

            return convertView;
        }

    }
}
