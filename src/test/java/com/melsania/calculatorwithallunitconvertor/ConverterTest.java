/*
 * Drives the unit converter as a user does. Each test starts the category screen, opens a
 * converter by tapping a grid cell, and reads the result through shown, which joins the four
 * amount and unit texts as "amount unit = amount unit". Unit pickers and the amount calculator are
 * dialogs taken from ShadowDialog.getLatestDialog, so each one must be opened just before it is
 * used. Unit and amount changes finish only after settle, so settle has to run before the
 * converter is read. The last test queries the seeded database directly.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melsania.calculatorwithallunitconvertor.activities.CategoryActivity;
import com.melsania.calculatorwithallunitconvertor.activities.ConverterActivity;
import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

public class ConverterTest extends AppTest {

    /**
     * Stays open through a whole test, so later openCategory and tapToOpen calls can start
     * activities from it again.
     */
    private Activity categories;

    @Before
    public void openCategories() {
        categories = start(CategoryActivity.class);
    }

    private Activity openCategory(int position) {
        RecyclerView grid = categories.findViewById(R.id.rv_categories);
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so only
        // positions shown on the screen can be opened. In these tests, position 0 holds length, 2
        // mass, 4 temperature and 5 fuel consumption.
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        return tapToOpen(categories, cell.findViewById(R.id.click_view));
    }

    /**
     * Lets the converter's fades and the recalculation after them run.
     */
    private static void settle() {
        // Advancing the main looper's clock by two seconds runs the delayed steps that a
        // fixed-time idle would leave pending.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static String shown(Activity converter) {
        return text(root(converter), R.id.tv_amount_F) + " " + text(root(converter), R.id.tv_unit_F)
                + " = " + text(root(converter), R.id.tv_amount_T) + " " + text(root(converter), R.id.tv_unit_T);
    }

    private static View pickerRow(Dialog picker, String unitName) {
        RecyclerView units = picker.findViewById(R.id.m_recycler_view);
        // Only rows already attached to the list are searched, so a long unit list is first
        // narrowed with the search box.
        for (int i = 0; i < units.getChildCount(); i++) {
            View row = units.getChildAt(i);
            if (text(row, R.id.tv_unit_name).equals(unitName)) {
                return row;
            }
        }
        throw new AssertionError(unitName + " is not listed");
    }

    @Test
    public void aCategoryOpensOnItsDefaultPairAndSwapsAndPicksUnits() {
        Activity converter = openCategory(0);
        assertEquals(ConverterActivity.class, converter.getClass());
        // The length converter opens on km to m, and results use a thousands comma.
        assertEquals("1 km = 1,000 m", shown(converter));
        assertEquals("Kilometer", text(root(converter), R.id.tv_unit_name_F));

        tap(converter, R.id.view_click_swap);
        settle();
        // Swap exchanges the units and keeps the amount 1 on the from side.
        assertEquals("1 m = 0.001 km", shown(converter));

        tap(converter, R.id.view_click_unit_T);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_search_unit)).setText("mile");
        idle();
        pickerRow(picker, "Mile (mi)").findViewById(R.id.action_view).performClick();
        settle();
        // A small result switches to E notation with four decimals in the mantissa.
        assertEquals("1 m = 6.2137E-4 mi", shown(converter));
    }

    @Test
    public void amountsAreEnteredOnEitherSideAndCopied() {
        Activity converter = openCategory(0);
        tap(converter, R.id.tv_amount_F);
        Dialog calculator = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.btn_2, R.id.btn_dot, R.id.btn_5, R.id.btn_done}) {
            calculator.findViewById(key).performClick();
        }
        settle();
        assertEquals("2.5 km = 2,500 m", shown(converter));

        tap(converter, R.id.tv_amount_F);
        calculator = ShadowDialog.getLatestDialog();
        // M+ stores 3, clear-all leaves the memory, and MR replaces the typed 8 with 3, which
        // gives 3 km.
        for (int key : new int[]{R.id.btn_clearall, R.id.btn_3, R.id.btn_mplus, R.id.btn_clearall, R.id.btn_8,
                R.id.btn_mr, R.id.btn_done}) {
            calculator.findViewById(key).performClick();
        }
        settle();
        assertEquals("3 km = 3,000 m", shown(converter));

        tap(converter, R.id.tv_amount_F);
        calculator = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.btn_clearall, R.id.btn_5, R.id.btn_divide, R.id.btn_0, R.id.btn_equal}) {
            calculator.findViewById(key).performClick();
        }
        // 5 ÷ 0 shows Infinity instead of an error. Cancel then closes the dialog without changing
        // the amount.
        assertEquals("Infinity", ((EditText) calculator.findViewById(R.id.et_cal_display)).getText().toString());
        calculator.findViewById(R.id.btn_cancel).performClick();

        tap(converter, R.id.tv_amount_T);
        calculator = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.btn_clearall, R.id.btn_4, R.id.btn_0, R.id.btn_0, R.id.btn_multiply,
                R.id.btn_3, R.id.btn_equal, R.id.btn_done}) {
            calculator.findViewById(key).performClick();
        }
        settle();
        // An amount entered on the to side, 400 × 3 = 1200 m, recalculates the from side: 1.2 km.
        assertEquals("1.2 km = 1,200 m", shown(converter));

        converter.findViewById(R.id.tv_amount_T).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) converter.getSystemService(Context.CLIPBOARD_SERVICE);
        // A long press copies the amount exactly as shown, comma included, and confirms it with a
        // toast.
        assertEquals("1,200", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(converter.getString(R.string.been_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void markingADefaultUnitKeepsItForTheNextOpening() {
        Activity converter = openCategory(2);
        // The mass converter opens on kg to lb, rounded to four decimals.
        assertEquals("1 kg = 2.2046 lb", shown(converter));
        tap(converter, R.id.view_click_unit_F);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((CheckBox) pickerRow(picker, "Gram (g)").findViewById(R.id.m_check_box)).performClick();
        idle();
        assertEquals("g set as the main default unit", ShadowToast.getTextOfLatestToast());

        converter = openCategory(2);
        // Reopening the category starts on gram: 1 g ≈ 0.0022 lb after rounding to four decimals.
        assertEquals("1 g = 0.0022 lb", shown(converter));
    }

    @Test
    public void temperatureAndFuelConsumptionUseTheirOwnRules() {
        Activity temperature = openCategory(4);
        tap(temperature, R.id.tv_amount_F);
        Dialog calculator = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.btn_1, R.id.btn_0, R.id.btn_0, R.id.btn_done}) {
            calculator.findViewById(key).performClick();
        }
        settle();
        // Temperature needs an offset as well as a factor: 100 °C × 9/5 + 32 = 212 °F.
        assertEquals("100 °C = 212 °F", shown(temperature));

        Activity fuel = openCategory(5);
        tap(fuel, R.id.tv_amount_F);
        calculator = ShadowDialog.getLatestDialog();
        calculator.findViewById(R.id.btn_8).performClick();
        calculator.findViewById(R.id.btn_done).performClick();
        settle();
        // Fuel consumption between the two kinds of unit is a reciprocal: 100 ÷ 8 = 12.5 km/L.
        assertEquals("8 L/100 km = 12.5 km/L", shown(fuel));

        tap(fuel, R.id.view_click_unit_T);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_search_unit)).setText("gal");
        idle();
        pickerRow(picker, "Gallon per 100 miles (US) (gal/100 mi (US))").findViewById(R.id.action_view).performClick();
        settle();
        // Between two volume-per-distance units the value scales directly with the amount.
        assertEquals("8 L/100 km = 3.4011 gal/100 mi (US)", shown(fuel));
    }

    @Test
    public void searchFindsUnitsByNameAndSymbolAndOpensTheConverterOnOne() {
        EditText search = categories.findViewById(R.id.et_search);
        RecyclerView results = categories.findViewById(R.id.rv_search_results);

        search.setText("kilo");
        idle();
        // While text is in the search box, the category grid is hidden.
        assertEquals(View.GONE, categories.findViewById(R.id.rv_categories).getVisibility());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < results.getChildCount(); i++) {
            names.append(text(results.getChildAt(i), R.id.tv_name)).append('|');
        }
        // "kilo" matches unit names across several categories, listed in this order.
        assertEquals("Kilometer ( km )|Square kilometer ( km² )|Kilogram ( kg )|Kilometer per liter ( km/L )|"
                + "Liter per 100 kilometers ( L/100 km )|", names.toString());

        search.setText("oz");
        idle();
        assertEquals("Fluid ounce (US) ( fl oz )", text(results.getChildAt(1), R.id.tv_name));
        // "oz" matches symbols as well. Ounce comes before Fluid ounce, and each row shows its
        // category.
        assertEquals("Ounce ( oz )", text(results.getChildAt(0), R.id.tv_name));
        assertEquals("Mass", text(results.getChildAt(0), R.id.tv_category));

        search.setText("xyz");
        idle();
        assertEquals(0, results.getAdapter().getItemCount());
        // With no match, the list is empty and the empty-state text is shown.
        assertEquals(View.VISIBLE, categories.findViewById(R.id.tv_search_empty).getVisibility());

        search.setText("oz");
        idle();
        Activity converter = tapToOpen(categories, results.getChildAt(0).findViewById(R.id.click_view));
        // Tapping a result opens that unit's converter with the unit on the from side: 1 oz = 1/16
        // lb = 0.0625 lb.
        assertEquals("1 oz = 0.0625 lb", shown(converter));
    }

    @Test
    public void seededUnitsHoldMilAndCircularMilOnce() {
        Cursor cursor = MyApplication.getWritableDatabase().rawQuery(
                "select uid from m_units where uid in ('mil', 'circular_mil')", null);
        // Two rows mean each of the two uids is seeded exactly once.
        assertEquals(2, cursor.getCount());
        cursor.close();
        // The seeded database holds six categories.
        assertEquals(6, DbAdapter.getSingleInstance().fetchCategoryList().size());
    }
}
