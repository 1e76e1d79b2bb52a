/*
 * Checks the currency storage and the currency row layouts. The first test builds a Room database,
 * drives its two DAOs through insert, a conflicting insert, update, delete and read, and then
 * clears every table. The second inflates the two row bindings into a plain activity and reads
 * back the text, flag drawable, check mark and clickability that each bound Currency produces.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;
import android.database.sqlite.SQLiteConstraintException;
import android.view.View;
import android.widget.LinearLayout;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.melsania.calculatorwithallunitconvertor.database.ActiveCurrency;
import com.melsania.calculatorwithallunitconvertor.database.ActiveCurrencyDao;
import com.melsania.calculatorwithallunitconvertor.database.AllCurrency;
import com.melsania.calculatorwithallunitconvertor.database.AllCurrencyDao;
import com.melsania.calculatorwithallunitconvertor.database.CurrencyDatabase;
import com.melsania.calculatorwithallunitconvertor.database.CurrencyDatabase_Impl;
import com.melsania.calculatorwithallunitconvertor.databinding.RowActiveCurrencyBinding;
import com.melsania.calculatorwithallunitconvertor.databinding.RowSelectableCurrencyBinding;
import com.melsania.calculatorwithallunitconvertor.model.Currency;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CurrencyTest extends AppTest {

    @Test
    public void ratesAndActiveCurrenciesAreStoredReadInOrderAndCleared() throws Exception {
        // Main-thread queries are allowed so the DAO calls below can run directly on the test
        // thread.
        final CurrencyDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                CurrencyDatabase.class, "currency").allowMainThreadQueries().build();
        // Confirms that the builder hands back the Room-generated implementation of the abstract
        // database class.
        assertEquals(CurrencyDatabase_Impl.class, database.getClass());
        AllCurrencyDao rates = database.getAllCurrencyDao();
        ActiveCurrencyDao active = database.getActiveCurrencyDao();

        rates.insert(new AllCurrency("USD", 1.0));
        rates.insert(new AllCurrency("GBP", 0.79));
        rates.insert(new AllCurrency("EUR", 0.92));
        try {
            // The code identifies the row, so a second EUR row fails with a constraint error
            // instead of being added. The stored 0.92 stays until the update below replaces it
            // with 0.93.
            rates.insert(new AllCurrency("EUR", 0.5));
            fail("a second EUR rate was stored");
        } catch (SQLiteConstraintException expected) {
        }
        rates.update(new AllCurrency("EUR", 0.93));
        // Only the code has to match for the delete; the 0 rate differs from the stored 1.0 and
        // the USD row still goes.
        rates.delete(new AllCurrency("USD", 0));
        List<AllCurrency> stored = rates.getAllCurrencies();
        assertEquals(2, stored.size());
        // EUR comes first although GBP was inserted before it, so the list is not returned in
        // insertion order.
        assertEquals("EUR", stored.get(0).getCurrencyCode());
        assertEquals(0.93, stored.get(0).getCurrencyValue(), 0);
        assertEquals("GBP", stored.get(1).getCurrencyCode());

        active.insert(new ActiveCurrency(2, "GBP"));
        active.insert(new ActiveCurrency(1, "EUR"));
        // Id 2 is the key here, so this replaces GBP with USD. The list then reads EUR (id 1)
        // before USD (id 2), although id 2 was inserted first.
        active.update(new ActiveCurrency(2, "USD"));
        List<ActiveCurrency> chosen = active.getActiveCurrencies();
        assertEquals("EUR", chosen.get(0).getCurrencyCode());
        assertEquals("USD", chosen.get(1).getCurrencyCode());
        // Id 1 alone is enough to remove EUR; the null code does not have to match the stored one.
        active.delete(new ActiveCurrency(1, null));
        assertEquals(1, active.getActiveCurrencies().size());
        active.deleteAll();
        assertTrue(active.getActiveCurrencies().isEmpty());

        // clearAllTables runs on its own thread and is joined, so the check below sees its
        // finished work.
        Thread clear = new Thread(database::clearAllTables);
        clear.start();
        clear.join();
        assertTrue(rates.getAllCurrencies().isEmpty());
        database.close();
    }

    @Test
    public void currencyRowsShowCodeNameFlagAndSelection() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout rows = new LinearLayout(screen);
        rows.setOrientation(LinearLayout.VERTICAL);
        screen.setContentView(rows);

        RowSelectableCurrencyBinding euro = RowSelectableCurrencyBinding.inflate(screen.getLayoutInflater(), rows, true);
        euro.setCurrency(new Currency("EUR", true));
        // Data binding applies a new variable only on its next pass. Running the pending bindings
        // now lets the asserts read the bound values.
        euro.executePendingBindings();
        assertEquals("EUR", euro.currencyCode.getText().toString());
        assertEquals("Euro", euro.currencyName.getText().toString());
        assertEquals(R.drawable.eur, Shadows.shadowOf(euro.flag.getDrawable()).getCreatedFromResId());
        // A selected currency shows its check mark and its row takes no clicks. The GBP row below
        // shows the opposite for an unselected currency.
        assertEquals(View.VISIBLE, euro.checkMark.getVisibility());
        assertFalse(euro.getRoot().isClickable());

        RowSelectableCurrencyBinding pound = RowSelectableCurrencyBinding.inflate(screen.getLayoutInflater(), rows, true);
        pound.setCurrency(new Currency("GBP", false));
        pound.executePendingBindings();
        assertEquals("British pound", pound.currencyName.getText().toString());
        assertEquals(View.INVISIBLE, pound.checkMark.getVisibility());
        assertTrue(pound.getRoot().isClickable());

        RowActiveCurrencyBinding dollar = RowActiveCurrencyBinding.inflate(screen.getLayoutInflater(), rows, true);
        dollar.setCurrency(new Currency("USD", false));
        dollar.executePendingBindings();
        assertEquals("USD", dollar.currencyCode.getText().toString());
        assertEquals(R.drawable.usd, Shadows.shadowOf(dollar.flag.getDrawable()).getCreatedFromResId());
        // Each inflate attached its row to the container, so all three rows are its children.
        assertEquals(3, rows.getChildCount());
    }
}
