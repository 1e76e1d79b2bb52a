/*
 * Reads a loan amount, length in years, annual interest percentage and start date from the hosting
 * activity's intent, then turns them into a monthly payment, a total payment and a total interest.
 * onCreateView must finish those figures before it calls setData and setDataLineChart, because
 * both build their charts from the shared fields. setData draws a two-slice pie of total interest
 * against principal. setDataLineChart walks the amortization month by month and plots the
 * interest, principal and payment lines, reusing existing data sets when the chart already holds
 * data.
 */
package com.melsania.calculatorwithallunitconvertor.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.activities.Easing;
import com.melsania.calculatorwithallunitconvertor.model.LoanPayment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class LoanPaymentChartFragment

        extends Fragment {
  /**
   * Pie chart that compares total interest with principal; setData fills it.
   */
  private PieChart mChart;
  /**
   * Slice labels: index 0 goes with the interest slice and index 1 with the principal slice in
   * setData.
   */
  private String[] mStatics = new String[]{
          "Interest", "Principal"
  };
  /**
   * interest is the annual percentage as entered, and interestRate is the monthly fraction derived
   * from it. All of these are set in onCreateView before either chart is built.
   */
  private double interest,
          monthlyPayment,
          loanAmount,
          interestRate,
          loanLength,
          loanLengthInMonths,
          totalInterest,
          totalPayment;

  private Date startDate;
  private LineChart mChartLine;


  @SuppressLint({"WrongConstant", "ValidFragment"})
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_loan_payment_chart, container, false);


    // The extras come from the activity's launching intent, not from fragment arguments, so every
    // fragment in that activity sees the same loan.
    Intent intent = getActivity().getIntent();
    // Missing extras default to zero; a zero loan length yields no monthly rows.
    loanAmount = intent.getDoubleExtra("loanAmount", 0.00);
    loanLength = intent.getDoubleExtra("loanLength", 0.00);
    interest = intent.getDoubleExtra("interest", 0.00);
    // The extra holds epoch milliseconds; when it is missing, -1 gives a date one millisecond
    // before the epoch.
    startDate = new Date(intent.getLongExtra("startDate", -1));


    // Converts the annual percentage to a monthly fraction, e.g. 6 gives 6 / 12 / 100 = 0.005.
    interestRate = ((interest / 12) / 100);
    // Years become months as a double, e.g. 1.5 gives 18; the schedule loop counts whole months up
    // to this value.
    loanLengthInMonths = (loanLength * 12);
    // Standard annuity payment P·r / (1 − (1 + r)^−n); e.g. 10,000 at 0.005 over 12 months gives
    // about 860.66. At a zero rate the amount is split evenly over the months.
    monthlyPayment = interestRate == 0 ? loanAmount / loanLengthInMonths : ((loanAmount * interestRate) / (1 - (1 /
            (Math.pow((interestRate + 1), loanLengthInMonths)))));

    // With the 10,000 at 0.005 over 12 months example, 860.66 × 12 ≈ 10,327.97 is paid in all, so
    // total interest is about 327.97.
    totalPayment = monthlyPayment * loanLengthInMonths;
    totalInterest = (totalPayment - loanAmount);


    mChart = (PieChart) view.findViewById(R.id.chart1);
    // Slices show their share of the sum, e.g. 327.97 against 10,000 shows about 3.2% and 96.8%.
    mChart.setUsePercentValues(true);
    mChart.getDescription().setEnabled(false);

    mChart.setExtraOffsets(5, 10, 5, 5);



    int count = 2;
    float range = 100;
    // setData reads totalInterest and loanAmount, so it must run after they are computed above.
    setData(count, range);


    mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


    // The legend sits outside the pie, vertically centred on the right, with one row per slice.
    Legend l = mChart.getLegend();
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    l.setOrientation(Legend.LegendOrientation.VERTICAL);
    l.setDrawInside(false);
    l.setXEntrySpace(7);
    l.setYEntrySpace(0);
    l.setYOffset(0);
    l.setTextColor(Color.BLACK);

    mChart.setEntryLabelColor(Color.WHITE);
    mChart.setEntryLabelTextSize(12f);


    //Line Chart Code
    mChartLine = (LineChart) view.findViewById(R.id.chart2);
    // no description text
    mChartLine.getDescription().setEnabled(false);

    int count1 = 20;
    float range1 = 30;
    // Like setData, this depends on the monthly payment and rate already being computed.
    setDataLineChart(count1, range1);

    mChartLine.animateX(2500);


    Legend l1 = mChartLine.getLegend();

    // modify the legend ...
    l1.setForm(Legend.LegendForm.LINE);
    l1.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
    l1.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    l1.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    l1.setTextColor(Color.BLACK);

    XAxis xAxis = mChartLine.getXAxis();
    xAxis.setTextSize(11f);
    xAxis.setTextColor(Color.BLACK);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(false);
    // Points are placed at x = month − 1, so the axis runs from 0 to the month count and the last
    // point falls one step before the end.
    xAxis.setAxisMaximum((float) loanLengthInMonths);
    xAxis.setAxisMinimum(0f);

    YAxis leftAxis = mChartLine.getAxisLeft();
    leftAxis.setTextColor(ColorTemplate.getHoloBlue());
    // Rounds the payment up to the next hundred, e.g. 860.66 gives 900. The payment line is flat
    // at monthlyPayment, and the interest and principal parts each stay at or below it, so all
    // three lines fit.
    leftAxis.setAxisMaximum((int) (Math.ceil(monthlyPayment / 100) * 100));
    leftAxis.setAxisMinimum(0f);
    leftAxis.setDrawGridLines(true);
    leftAxis.setGranularityEnabled(true);
    leftAxis.setTextColor(Color.BLACK);

    YAxis rightAxis = mChartLine.getAxisRight();


    // Every set is scaled against the left axis, so the unused right axis is hidden.
    rightAxis.setEnabled(false);


    return view;
  }


  /**
   * Builds the pie from two entries, totalInterest and loanAmount, and redraws the chart.
   */
  @SuppressLint("WrongConstant")

  private void setData(int count, float range) {

    ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
    entries.add(new PieEntry((float) (totalInterest), mStatics[0]));
    entries.add(new PieEntry((float) (loanAmount), mStatics[1]));

    PieDataSet dataSet = new PieDataSet(entries, "Total Payments");

    dataSet.setSliceSpace(3f);
    dataSet.setSelectionShift(5f);

    // add a lot of colors

    ArrayList<Integer> colors = new ArrayList<Integer>();

    // The palette is applied by entry index, so with two slices only the first two colours appear.
    for (int c : ColorTemplate.COLORFUL_COLORS)
      colors.add(c);

    colors.add(ColorTemplate.getHoloBlue());

    dataSet.setColors(colors);


    PieData data = new PieData(dataSet);
    // Adds a percent sign to values that setUsePercentValues has already turned into percentages.
    data.setValueFormatter(new PercentFormatter());
    data.setValueTextSize(11f);
    data.setValueTextColor(Color.WHITE);

    mChart.setData(data);

    // undo all highlights
    mChart.highlightValues(null);

    mChart.invalidate();


  }


  /**
   * Replays the amortization from the full loan amount and builds one entry per month for each of
   * the three lines.
   */
  @SuppressLint("WrongConstant")
  private void setDataLineChart(int count, float range) {

    ArrayList<Entry> interestArr = new ArrayList<Entry>();
    ArrayList<Entry> principalArr = new ArrayList<Entry>();
    ArrayList<Entry> monthlyPaymentArr = new ArrayList<Entry>();


    double balance = loanAmount;
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTime(startDate);
    gc.add(Calendar.MONTH, (int) loanLengthInMonths);
    Date endDate = gc.getTime();
    DecimalFormat df = new DecimalFormat("0.00##");

    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
    SimpleDateFormat sdf2 = new SimpleDateFormat("MMM/yyyy");
    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");




    for (int j = 1; j <= loanLengthInMonths; j++) {

      // Interest is charged on the balance left after the previous month, and the rest of the
      // payment reduces that balance. For example, month 1 pays 10,000 × 0.005 = 50 interest and
      // 810.66 principal, leaving 9,189.34.
      double interestPaid = interestRate * balance;
      double prin = (monthlyPayment - interestPaid);
      balance = balance - prin;

      Date paymentDate;


      LoanPayment loanPayment = new LoanPayment();

      gc.setTime(startDate);
      // Offsets by j − 1 months, so the first payment falls in the start month itself.
      gc.add(Calendar.MONTH, j - 1);
      paymentDate = gc.getTime();

      loanPayment.setPaymentDate(sdf2.format(paymentDate));
      // The format gives grouping separators and two decimals in the default locale, e.g. 1234.5
      // becomes $1,234.50.
      loanPayment.setInterestPaid("$" + String.format("%1$,.2f", interestPaid));
      loanPayment.setPrincipalPaid("$" + String.format("%1$,.2f", prin));
      double total = interestPaid + prin;
      loanPayment.setTotal("$" + String.format("%1$,.2f", total));

      // The final balance is printed as 0 because floating-point rounding leaves a tiny residue in
      // balance.
      if (loanLengthInMonths == j) {
        loanPayment.setRemainingBalance("$" + String.format("%1$,.2f", 0.00));
      } else {
        loanPayment.setRemainingBalance("$" + String.format("%1$,.2f", balance));
      }


      // x starts at zero for month 1, matching the axis minimum set in onCreateView.
      interestArr.add(new Entry(j - 1, (float) interestPaid));
      principalArr.add(new Entry(j - 1, (float) prin));

      monthlyPaymentArr.add(new Entry(j - 1, (float) total));


      Log.d("testLoan", interestPaid + ":" + prin);

    }


    // On the first call from onCreateView the chart has no data yet, so the else branch runs.
    // Later calls replace values in place, relying on the set order 0 interest, 1 principal, 2
    // payment created there. The two notify calls make the chart recompute its bounds from the new
    // values.
    if (mChartLine.getData() != null &&
            mChartLine.getData().getDataSetCount() > 0) {
      LineDataSet set1 = (LineDataSet) mChartLine.getData().getDataSetByIndex(1);
      LineDataSet set2 = (LineDataSet) mChartLine.getData().getDataSetByIndex(2);
      ((LineDataSet) mChartLine.getData().getDataSetByIndex(0)).setValues(interestArr);


      set1.setValues(principalArr);
      set2.setValues(monthlyPaymentArr);


      mChartLine.getData().notifyDataChanged();
      mChartLine.notifyDataSetChanged();

    } else {

      // The sets go into LineData in the order interest, principal, payment, and the update branch
      // above looks them up by that index.
      LineDataSet set1 = new LineDataSet(interestArr, "Interest");
      set1.setAxisDependency(YAxis.AxisDependency.LEFT);
      set1.setColor(Color.RED);
      set1.setDrawCircles(false);
      set1.setLineWidth(2f);
      set1.setFillAlpha(65);
      set1.setFillColor(ColorTemplate.getHoloBlue());
      set1.setHighLightColor(Color.rgb(244, 117, 117));
      set1.setDrawCircleHole(false);

      LineDataSet set2 = new LineDataSet(principalArr, "Principal");
      set2.setAxisDependency(YAxis.AxisDependency.LEFT);
      set2.setColor(Color.GREEN);

      set2.setLineWidth(2f);
      set2.setDrawCircles(false);
      set2.setFillAlpha(65);
      set2.setFillColor(Color.GREEN);
      set2.setDrawCircleHole(false);
      set2.setHighLightColor(Color.rgb(244, 117, 117));


      LineDataSet set3 = new LineDataSet(monthlyPaymentArr, "Payment");
      set3.setAxisDependency(YAxis.AxisDependency.LEFT);
      set3.setColor(Color.BLUE);
      set3.setDrawCircles(false);
      set3.setLineWidth(2f);
      set3.setFillAlpha(65);
      set3.setFillColor(ColorTemplate.colorWithAlpha(Color.BLUE, 200));
      set3.setDrawCircleHole(false);
      set3.setHighLightColor(Color.rgb(244, 117, 117));

      // create a data object with the datasets
      LineData data = new LineData(set1, set2, set3);
      data.setValueTextColor(Color.BLACK);
      data.setValueTextSize(9f);

      // set data
      mChartLine.setData(data);
    }


  }
}
