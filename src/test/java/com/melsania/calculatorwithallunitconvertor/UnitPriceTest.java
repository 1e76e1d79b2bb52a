/*
 * Drives the unit price comparison screen. Each item is entered as a price and a unit amount, and
 * comparing names the item with the lowest price per unit. The best deal can be saved to a product
 * list, and a shopping list is kept beside it. Each test starts from a fresh screen. The helpers
 * type an item's two fields, change how many items are shown, and fill and confirm the save
 * dialog. The lists opened from here show the newest entry first and act only on the entry that
 * was clicked.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.melsania.calculatorwithallunitconvertor.activities.ProductList;
import com.melsania.calculatorwithallunitconvertor.activities.ShoppingList;
import com.melsania.calculatorwithallunitconvertor.activities.UnitPriceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class UnitPriceTest extends AppTest {

    /**
     * The comparison screen each test works on, started anew before each test.
     */
    private Activity unitPrice;

    @Before
    public void openUnitPrice() {
        unitPrice = start(UnitPriceActivity.class);
    }

    /**
     * Types one item's price and unit amount into the given field ids.
     */
    private void item(int priceId, String price, int unitId, String unit) {
        type(root(unitPrice), priceId, price);
        type(root(unitPrice), unitId, unit);
    }

    /**
     * Position 1 shows three items and position 2 shows four, as the tests below check. Idling
     * lets the screen react before the caller checks its rows.
     */
    private void chooseItemCount(int position) {
        ((Spinner) unitPrice.findViewById(R.id.totalItemSp)).setSelection(position);
        idle();
    }

    /**
     * Opens the save dialog, types the product, unit and store, and confirms. Idling lets the save
     * and its toast happen before the caller checks them.
     */
    private void saveBestDeal(String product, String unit, String store) {
        tap(unitPrice, R.id.saveBestDealBtn);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        type(prompt.getWindow().getDecorView(), R.id.itemNameET, product);
        type(prompt.getWindow().getDecorView(), R.id.unitNameET, unit);
        type(prompt.getWindow().getDecorView(), R.id.storeNameET, store);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theLowestUnitPriceOfThreeItemsIsTheBestDeal() {
        // The prices per unit are 3 / 2 = 1.5, 5 / 4 = 1.25 and 2 / 1 = 2, so item 2 wins.
        chooseItemCount(1);
        assertEquals(View.VISIBLE, unitPrice.findViewById(R.id.layout3).getVisibility());
        assertEquals(View.GONE, unitPrice.findViewById(R.id.layout4).getVisibility());
        item(R.id.item1PriceET, "3", R.id.item1UnitET, "2");
        item(R.id.item2PriceET, "5", R.id.item2UnitET, "4");
        item(R.id.item3PriceET, "2", R.id.item3UnitET, "1");
        tap(unitPrice, R.id.compareBtn);

        assertEquals("Item 2 is the best deal, unit price: 1.25", text(root(unitPrice), R.id.bestDealTV));
        assertEquals(View.VISIBLE, unitPrice.findViewById(R.id.saveBestDealBtn).getVisibility());

        // Reset hides the result and the third row again, and empties the fields.
        tap(unitPrice, R.id.resetBtn);
        assertEquals(View.GONE, unitPrice.findViewById(R.id.bestDealTV).getVisibility());
        assertEquals(View.GONE, unitPrice.findViewById(R.id.layout3).getVisibility());
        assertEquals("", text(root(unitPrice), R.id.item3PriceET));
    }

    @Test
    public void unitPricesBelowACentAreStillToldApart() {
        // The unit prices 0.0045 and 0.004 both show as 0.0 once rounded, yet item 2 is still
        // named. The comparison therefore uses the unrounded values.
        item(R.id.item1PriceET, "4.5", R.id.item1UnitET, "1000");
        item(R.id.item2PriceET, "4", R.id.item2UnitET, "1000");
        tap(unitPrice, R.id.compareBtn);
        assertEquals("Item 2 is the best deal, unit price: 0.0", text(root(unitPrice), R.id.bestDealTV));
    }

    @Test
    public void emptyAndZeroFieldsAreRefused() {
        // Only the first item is filled, so the empty fields of the second item are refused.
        item(R.id.item1PriceET, "3", R.id.item1UnitET, "2");
        tap(unitPrice, R.id.compareBtn);
        assertEquals(unitPrice.getString(R.string.reqFields), ShadowToast.getTextOfLatestToast());

        // A lone point is refused like an empty field. The toast is reset first, because the
        // earlier identical message would otherwise pass the check.
        item(R.id.item2PriceET, ".", R.id.item2UnitET, "4");
        ShadowToast.reset();
        tap(unitPrice, R.id.compareBtn);
        assertEquals(unitPrice.getString(R.string.reqFields), ShadowToast.getTextOfLatestToast());

        // A zero price is refused with its own message, and no result is shown.
        item(R.id.item2PriceET, "0", R.id.item2UnitET, "4");
        tap(unitPrice, R.id.compareBtn);
        assertEquals(unitPrice.getString(R.string.nonZero), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unitPrice.findViewById(R.id.bestDealTV).getVisibility());
    }

    @Test
    public void savedBestDealsAreListedNewestFirstAndRemovedOnlyWhenSelected() {
        // With four items the prices per unit are 4 / 2 = 2, 9 / 3 = 3, 10 / 4 = 2.5 and 6 / 5 =
        // 1.2, so item 4 wins.
        chooseItemCount(2);
        item(R.id.item1PriceET, "4", R.id.item1UnitET, "2");
        item(R.id.item2PriceET, "9", R.id.item2UnitET, "3");
        item(R.id.item3PriceET, "10", R.id.item3UnitET, "4");
        item(R.id.item4PriceET, "6", R.id.item4UnitET, "5");
        tap(unitPrice, R.id.compareBtn);
        assertEquals("Item 4 is the best deal, unit price: 1.2", text(root(unitPrice), R.id.bestDealTV));
        saveBestDeal("Rice", "kg", "Corner shop");
        // Without a product name nothing is saved, which is why the list later holds only two
        // entries.
        saveBestDeal("", "kg", "Corner shop");
        assertEquals(unitPrice.getString(R.string.prodStoreName), ShadowToast.getTextOfLatestToast());

        // Item 1 now costs 1 / 2 = 0.5 per unit and wins. Its price 1 and amount 2 are what the
        // saved Milk entry shows.
        item(R.id.item1PriceET, "1", R.id.item1UnitET, "2");
        tap(unitPrice, R.id.compareBtn);
        saveBestDeal("Milk", "l", "Market");

        Activity products = tapToOpen(unitPrice, unitPrice.findViewById(R.id.savedListBtn));
        assertEquals(ProductList.class, products.getClass());
        ListView list = products.findViewById(R.id.itemListView);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Milk", text(newest, R.id.productNameTV));
        assertEquals("2", text(newest, R.id.productWeightTV));
        assertEquals("l", text(newest, R.id.productUnitTV));
        assertEquals("1", text(newest, R.id.productPriceTV));
        assertEquals("Market", text(newest, R.id.productStoreNameTV));

        // Remove with nothing selected only shows a toast and leaves both entries.
        tap(products, R.id.removeBtn);
        assertEquals(products.getString(R.string.notSelected), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ListView) products.findViewById(R.id.itemListView)).getAdapter().getCount());

        // Selecting position 0 (Milk, the newest) and then removing leaves only Rice.
        Shadows.shadowOf(list).performItemClick(0);
        tap(products, R.id.removeBtn);
        list = products.findViewById(R.id.itemListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Rice", text(list.getAdapter().getView(0, null, list), R.id.productNameTV));
    }

    @Test
    public void shoppingListItemsAreAddedEditedAndRemoved() {
        Activity shopping = tapToOpen(unitPrice, unitPrice.findViewById(R.id.shoppingListBtn));
        assertEquals(ShoppingList.class, shopping.getClass());
        assertEquals(shopping.getString(R.string.noListItem), text(root(shopping), R.id.shoppingListNoteTV));

        // An empty name is refused with a toast.
        tap(shopping, R.id.addListItemBtn);
        assertEquals(shopping.getString(R.string.notEmpty), ShadowToast.getTextOfLatestToast());
        type(root(shopping), R.id.listItemNameET, "Bread");
        tap(shopping, R.id.addListItemBtn);
        type(root(shopping), R.id.listItemNameET, "Eggs");
        tap(shopping, R.id.addListItemBtn);
        ListView list = shopping.findViewById(R.id.shoppingListLV);
        assertEquals(2, list.getAdapter().getCount());
        // Eggs, the item added last, is at the top, with Bread below it.
        assertEquals("Eggs", text(list.getAdapter().getView(0, null, list), R.id.shoppingListItemTV));
        assertEquals(shopping.getString(R.string.selectItem), text(root(shopping), R.id.shoppingListNoteTV));

        tap(shopping, R.id.editListBtn);
        assertEquals(shopping.getString(R.string.notSelected), ShadowToast.getTextOfLatestToast());
        // Position 1 is Bread, and the edit dialog opens showing its current name.
        Shadows.shadowOf(list).performItemClick(1);
        tap(shopping, R.id.editListBtn);
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Bread", text(edit.getWindow().getDecorView(), R.id.editItemET));
        type(edit.getWindow().getDecorView(), R.id.editItemET, "Rye bread");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        list = shopping.findViewById(R.id.shoppingListLV);
        // The edited entry keeps its position in the list.
        assertEquals("Rye bread", text(list.getAdapter().getView(1, null, list), R.id.shoppingListItemTV));

        // Removing position 0 drops Eggs and leaves Rye bread.
        Shadows.shadowOf(list).performItemClick(0);
        tap(shopping, R.id.removeListItemBtn);
        list = shopping.findViewById(R.id.shoppingListLV);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Rye bread", text(list.getAdapter().getView(0, null, list), R.id.shoppingListItemTV));
    }
}
