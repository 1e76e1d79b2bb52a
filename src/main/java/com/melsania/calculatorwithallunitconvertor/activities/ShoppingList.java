/*
 * Keeps a shopping list stored through DatabaseTool: the user adds a typed name, picks a row, then
 * renames or deletes it. Each change writes to the database first. populateShoppingList then
 * reloads shoppingList in reversed order, and displayShoppingList builds a fresh adapter and click
 * listener over it. A row click stores the chosen Item in userSelection, which the edit and remove
 * buttons require. Without a selection they show the notSelected message.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.database.DatabaseTool;
import com.melsania.calculatorwithallunitconvertor.model.Item;

import java.util.Collections;
import java.util.List;

public class ShoppingList extends Activity {

    EditText itemName;

    TextView _listName;
    TextView _listId;
    TextView listNote;
    TextView clickedTV;

    /**
     * Latest entered name, and the only value kept across saved instance state.
     */
    String newItem;
    String userItem;
    String webAdSricpt;

    int itemId;
    int itemPosition;

    ImageView addListItem;
    ImageView editListItem;
    ImageView removeListItem;

    ArrayAdapter<Item> shoppingAdapter;
    ListView itemList;

    /**
     * Items as last loaded from the database, reversed. This list also backs shoppingAdapter, so
     * row positions index into it directly.
     */
    List<Item> shoppingList;

    DatabaseTool dbTool;
    CalculatorTools cTool;
    ShopperList sl;

    WebView webAdView;

    /**
     * Row chosen by the last list click; null means nothing is selected. It is cleared after a
     * saved edit.
     */
    Item userSelection = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_list);

        initializeViews();

        // Display any items saved in database
        populateShoppingList();

        // An empty list leaves no adapter attached on first start and only shows the noListItem
        // note.
        if (!shoppingList.isEmpty()) {
            displayShoppingList();
            listNote.setText(R.string.selectItem);
        } else {
            listNote.setText(R.string.noListItem);
        }

        // Add item to shopper list
        addListItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Add item
                addItem();
                // Reload list
                populateShoppingList();

                // Runs even when addItem rejected empty input, so the list is rebuilt from the
                // database on every add click.
                if (!shoppingList.isEmpty()) {
                    displayShoppingList();
                    listNote.setText(R.string.selectItem);
                } else {
                    listNote.setText(R.string.noListItem);
                }
            }
        });

        editListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Make sure a shopping list item has been selected
                if (userSelection != null) {
                    editShoppingList();
                } else {
                    cTool.displayMessage(ShoppingList.this, R.string.notSelected);
                }
            }
        });

        removeListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userSelection != null) {
                    // Remove item from database
                    dbTool = new DatabaseTool(ShoppingList.this);
                    // The row is deleted from the database first. The same object is then dropped
                    // from the adapter, which also removes it from shoppingList because the
                    // adapter wraps that list.
                    dbTool.deleteShoppingListItem(userSelection);
                    shoppingAdapter.remove(userSelection);
                    shoppingAdapter.notifyDataSetChanged();
                    // Refresh shopping list
                    populateShoppingList();
                    // After the reload, an emptied list keeps the now-empty adapter attached and
                    // only changes the note.
                    if (!shoppingList.isEmpty()) {
                        displayShoppingList();
                        listNote.setText(R.string.selectItem);
                    } else {
                        listNote.setText(R.string.noListItem);
                    }
                } else {
                    cTool.displayMessage(ShoppingList.this,
                            R.string.notSelected);
                }
            }

        });
    }

    /**
     * Must run before any handler is wired, because the listeners and notes use these views and
     * cTool.
     */
    private void initializeViews() {

        // Reference to tools
        cTool = new CalculatorTools();

        // Initialize views
        itemName = (EditText) findViewById(R.id.listItemNameET);
        listNote = (TextView) findViewById(R.id.shoppingListNoteTV);
        addListItem = (ImageView) findViewById(R.id.addListItemBtn);
        editListItem = (ImageView) findViewById(R.id.editListBtn);
        removeListItem = (ImageView) findViewById(R.id.removeListItemBtn);

    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {

        super.onRestoreInstanceState(bundle);
        // Restores the last entered name. addItem overwrites it from the text field before using
        // it.
        newItem = bundle.getString("item");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("item", newItem);
    }

    /**
     * Stores a new Item only for non-empty input, so a name made only of spaces is accepted. On
     * success the field is cleared for the next entry.
     */
    public void addItem() {

        newItem = itemName.getText().toString();
        dbTool = new DatabaseTool(this);

        // Check that something was entered for new item
        if (this.newItem != null && this.newItem.length() > 0) {
            // Create new shopping list Item
            Item item = new Item(newItem);
            // Add item to database
            dbTool.addSingleItem(item);
            // Clear edit text field
            itemName.setText("");

        } else {
            cTool.displayMessage(this, R.string.notEmpty);
        }

    }

    /**
     * Opens a new DatabaseTool, reverses the returned list in place and closes the tool. Existing
     * adapters keep the old list until displayShoppingList runs.
     */
    public void populateShoppingList() {

        dbTool = new DatabaseTool(this);
        shoppingList = dbTool.getShoppingList();
        Collections.reverse(shoppingList);
        dbTool.close();
    }

    /**
     * Creates a new adapter and click listener on every call so both read the current
     * shoppingList.
     */
    public void displayShoppingList() {

        shoppingAdapter = new ShoppingListAdapter();
        itemList = (ListView) findViewById(R.id.shoppingListLV);
        itemList.setAdapter(shoppingAdapter);

        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The position maps straight into shoppingList because the adapter shows that list in
            // the same order. The id and name are cached for the edit dialog.
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Item selection
                userSelection = shoppingList.get(position);
                // Get item id for item selected
                itemId = userSelection.get_Id();
                // Get name of selected item
                userItem = userSelection.getName();
            }

        });
    }

    /**
     * Opens a non-cancelable dialog prefilled with the selected name. Save writes the new name
     * into the selected Item, updates it in the database, reloads and redisplays the list, and
     * clears the selection.
     */
    public void editShoppingList() {

        View editView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.edit_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Populate edittext
        final EditText editItem = (EditText) editView
                .findViewById(R.id.editItemET);

        if (userSelection != null) {
            // append leaves the cursor after the prefilled name in the newly inflated field.
            editItem.append(userItem);
        }

        // Set builder view
        builder.setView(editView);

        builder.setCancelable(false).setPositiveButton(R.string.itemSave,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        if (userSelection != null) {
                            userSelection.setName(editItem.getText().toString());
                        }

                        dbTool = new DatabaseTool(ShoppingList.this);
                        dbTool.updateSingleItem(userSelection);
                        shoppingAdapter.notifyDataSetChanged();
                        populateShoppingList();
                        displayShoppingList();
                        // Clearing the selection means a new row click is needed before the next
                        // edit or removal.
                        userSelection = null;

                    }
                });

        // Cancel edit and just close dialog
        builder.setNegativeButton(R.string.itemCancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Cancel leaves the Item and the database unchanged.
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog dialog = builder.create();

        // show it
        dialog.show();

    }

    /**
     * Shows only each Item's name, read from shoppingList by position.
     */
    private class ShoppingListAdapter extends ArrayAdapter<Item> {

        public ShoppingListAdapter() {
            super(ShoppingList.this, R.layout.item_row, shoppingList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // If we weren't given a view, inflate one
            if (convertView == null) {
                // Inflating with the parent but without attaching lets the ListView apply the
                // row's layout parameters.
                convertView = getLayoutInflater().inflate(R.layout.item_row,
                        parent, false);
            }

            // Configure the view for this item
            Item itm = shoppingList.get(position);

            // Fill the view

            _listName = (TextView) convertView
                    .findViewById(R.id.shoppingListItemTV);
            _listName.setText(itm.getName());

            return convertView;
        }

    }
}
