/*
 * Drives the loan calculator end to end. The tests fill the form, open the payment schedule and
 * its charts, save and reload loans, and check that an incomplete form is rejected. Each test
 * starts from a fresh LoanActivtiy created before it. The helpers below type into the form and set
 * the start date through the real date picker dialog. The expected figures follow a standard
 * fixed-rate repayment schedule, for example 100,000 at 6% over 30 years.
 */
package com.melsania.calculatorwithallunitconvertor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.app.ListActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.melsania.calculatorwithallunitconvertor.activities.LoanActivtiy;
import com.melsania.calculatorwithallunitconvertor.activities.LoanPaymentChartActivity;
import com.melsania.calculatorwithallunitconvertor.activities.LoanPaymentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoanTest extends AppTest {

    /**
     * The loan form each test works on, started anew before each test.
     */
    private Activity loan;

    @Before
    public void openLoanForm() {
        loan = start(LoanActivtiy.class);
    }

    /**
     * Fills the three numeric fields. An empty string leaves a field blank, which the last test
     * relies on.
     */
    private void fill(String amount, String years, String interest) {
        type(root(loan), R.id.et_loan_amount, amount);
        type(root(loan), R.id.et_loan_length, years);
        type(root(loan), R.id.et_interest, interest);
    }

    /**
     * Opens the start-date picker, sets the date and confirms it. The month is zero-based, as in
     * DatePickerDialog, so 0 is January and 5 is June. Idling lets the confirmation reach the
     * form's button text.
     */
    private void pickStartDate(int year, int month, int day) {
        tap(loan, R.id.btn_start_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void monthlyScheduleHas360PaymentsAndTheChartGetsThem() {
        fill("100000", "30", "6");
        // The monthly choice gives 30 × 12 = 360 rows. Without it the schedule comes out by year,
        // as the yearly test shows.
        tap(loan, R.id.rb_by_month);
        ListActivity schedule = (ListActivity) tapToOpen(loan, loan.findViewById(R.id.btn_calculate));

        assertEquals(LoanPaymentListActivity.class, schedule.getClass());
        assertEquals(360, schedule.getListAdapter().getCount());
        assertEquals("$599.55", text(root(schedule), R.id.monthlyPaymentText));
        assertEquals("360", text(root(schedule), R.id.numPaymentsText));
        // Total interest is all payments less the amount: about 599.5505 × 360 − 100,000 =
        // 115,838.19.
        assertEquals("$115,838.19", text(root(schedule), R.id.totalInterestText));

        Activity chart = tapToOpen(schedule, schedule.findViewById(R.id.btnChart));
        assertEquals(LoanPaymentChartActivity.class, chart.getClass());
        PieChart pie = chart.findViewById(R.id.chart1);
        // The pie has two slices, and the first one holds the total interest.
        assertEquals(2, pie.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(115838.19f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.5f);
        LineChart lines = chart.findViewById(R.id.chart2);
        // There are three line series with one point per month. The third holds the payment
        // itself, so its last point is again 599.55.
        assertEquals(3, lines.getData().getDataSetCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(360, lines.getData().getDataSetByIndex(i).getEntryCount());
        }
        assertEquals(599.55f, lines.getData().getDataSetByIndex(2).getEntryForIndex(359).getY(), 0.01f);
    }

    @Test
    public void aZeroRateSplitsTheAmountEvenly() {
        // With no interest the payment is the amount spread over the months: 36,000 / (3 × 12) =
        // 1,000.
        fill("36000", "3", "0");
        tap(loan, R.id.rb_by_month);
        ListActivity schedule = (ListActivity) tapToOpen(loan, loan.findViewById(R.id.btn_calculate));
        assertEquals("$1,000.00", text(root(schedule), R.id.monthlyPaymentText));
        assertEquals("$0.00", text(root(schedule), R.id.totalInterestText));

        Activity chart = tapToOpen(schedule, schedule.findViewById(R.id.btnChart));
        LineChart lines = ((LineChart) chart.findViewById(R.id.chart2));
        assertEquals(1000f, lines.getData().getDataSetByIndex(2).getEntryForIndex(35).getY(), 0.01f);
    }

    @Test
    public void yearlyScheduleFromAJanuaryStartHasARowAYear() {
        fill("100000", "30", "6");
        // Month 0 is January, shown back on the button as Jan 15, 2020.
        pickStartDate(2020, 0, 15);
        assertEquals("Jan 15, 2020", text(root(loan), R.id.btn_start_date));
        ListActivity schedule = (ListActivity) tapToOpen(loan, loan.findViewById(R.id.btn_calculate));

        assertEquals(30, schedule.getListAdapter().getCount());
        assertEquals("Year", text(root(schedule), R.id.payment_year_month));
        // The pay-off date falls 30 years after the start date.
        assertEquals("Jan 15, 2050", text(root(schedule), R.id.payOffDateText));
    }

    @Test
    public void aPickedSavedLoanRefillsTheFormAndADeletedOneLeavesTheList() {
        type(root(loan), R.id.et_loan_name, "House");
        fill("250000", "25", "3.5");
        pickStartDate(2021, 5, 1);
        tap(loan, R.id.btn_save_loan);
        type(root(loan), R.id.et_loan_name, "Car");
        fill("20000", "5", "7");
        tap(loan, R.id.btn_save_loan);
        // Both saves show a toast; this reads the toast from the second one.
        assertEquals(loan.getString(R.string.loan_saved), ShadowToast.getTextOfLatestToast());

        Activity saved = tapToOpen(loan, loan.findViewById(R.id.btn_saved_loans));
        ListView list = saved.findViewById(R.id.lv_saved_loans);
        assertEquals(2, list.getAdapter().getCount());
        // The saved list shows the newest loan first, with amount, years and rate each to two
        // decimals.
        assertEquals("Car: $20,000.00, 5.00 years at 7.00%", list.getAdapter().getItem(0));
        assertEquals("House: $250,000.00, 25.00 years at 3.50%", list.getAdapter().getItem(1));

        // Picking House finishes the list screen with a result. The test passes that result back
        // to the loan screen by hand, together with the intent the loan screen started for result.
        Shadows.shadowOf(list).performItemClick(1);
        assertTrue(saved.isFinishing());
        Intent answer = Shadows.shadowOf(saved).getResultIntent();
        Shadows.shadowOf(loan).receiveResult(Shadows.shadowOf(loan).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(saved).getResultCode(), answer);
        assertEquals("250000", text(root(loan), R.id.et_loan_amount));
        assertEquals("25", text(root(loan), R.id.et_loan_length));
        assertEquals("3.5", text(root(loan), R.id.et_interest));
        // The saved June 1 start date comes back on the date button.
        assertEquals("Jun 01, 2021", text(root(loan), R.id.btn_start_date));

        saved = tapToOpen(loan, loan.findViewById(R.id.btn_saved_loans));
        list = saved.findViewById(R.id.lv_saved_loans);
        // A long click removes the entry straight away: Car goes and House moves to position 0.
        // The next long click empties the list and shows the no-saved-loans note.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("House: $250,000.00, 25.00 years at 3.50%", list.getAdapter().getItem(0));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(View.VISIBLE, saved.findViewById(R.id.tv_no_saved_loans).getVisibility());
    }

    @Test
    public void anEmptyFieldIsNotCalculated() {
        fill("100000", "", "6");
        tap(loan, R.id.btn_calculate);
        assertEquals(loan.getString(R.string.loan_fields_required), ShadowToast.getTextOfLatestToast());
        // The blank loan length stops the calculation with a toast, and no schedule screen is
        // started.
        assertNull(org.robolectric.Shadows.shadowOf(loan).getNextStartedActivity());
    }
}
