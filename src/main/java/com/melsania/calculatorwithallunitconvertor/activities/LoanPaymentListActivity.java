/*
 * Builds a loan amortization schedule from intent extras and shows it as summary figures plus a
 * list of monthly or yearly rows. onCreate does all the work once. It derives the fixed payment
 * and walks the balance down payment by payment. It fills LoanPayment rows for the adapter and
 * appends the same figures as plain text to emailBody. The chart button forwards the four loan
 * values to the chart screen. getQueryString encodes those values, with the row grouping, as URL
 * parameters.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.model.LoanPayment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class LoanPaymentListActivity extends ListActivity {

    /**
     * Loan inputs read in onCreate and reused by the chart button and getQueryString. loanLength
     * is in years and interest is a yearly percentage.
     */
    public double loanAmount;
    public double loanLength;
    public double interest;
    public Date startDate;
    public String printUrl;
    public String pdfUrl;
    /**
     * True groups rows by calendar year and false lists every month. It defaults to true when the
     * extra is absent.
     */
    private boolean showByYear;
    private ArrayAdapter<String> listAdapter ;
    private String shareUrl;
    private ListView mainListView ;
    private ImageView btnChart;
    private Button btnEmail;
    private Button btnPrint;
    private Button btnPdf;
    /**
     * Plain-text copy of the summary and schedule, built in onCreate in the same order as the
     * on-screen rows.
     */
    public String emailBody = "";
    private String url;

    /**
     * Rows backing the list adapter: one per month, or one per calendar year.
     */
    private ArrayList<LoanPayment> mortgagePayments = new ArrayList<LoanPayment>();
    private ImageView cback;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_payments);

        printUrl = "https://loan-tools.example/print-loan-amortization.php";
        pdfUrl = "https://loan-tools.example/save-pdf-loan-amortization.php";

        Intent intent = getIntent();
        // Double.MIN_VALUE is the default for the three numeric extras. It is also shown as the
        // balance of the last row, where it formats as $0.00.
        Double finalBalance = Double.MIN_VALUE;
        loanAmount = intent.getDoubleExtra("loanAmount", finalBalance);
        loanLength = intent.getDoubleExtra("loanLength", finalBalance);
        interest = intent.getDoubleExtra("interest", finalBalance);
        // Without a startDate extra the date falls back to -1 milliseconds from the epoch.
        startDate = new Date(intent.getLongExtra("startDate", -1));
        showByYear = intent.getBooleanExtra("showByYear", true);

        // Converts the yearly percentage to a monthly fraction, so 6 becomes 0.005.
        double monthlyRate = (interest / 12.0) / 100.0;
        // Kept as a double. Where it is shown it is cast with (int), so 2.6 years gives 31.2,
        // displayed as 31, and the loops run n = 1..31.
        double totalNumPayments = loanLength * 12.0;

        // Standard annuity payment. Example: 100000 at 6% for 30 years gives 360 payments of about
        // 599.55. At a zero rate the amount is split evenly over the payments.
        double monthlyPayment = monthlyRate == 0 ? loanAmount / totalNumPayments
                : (loanAmount * monthlyRate) / (1 - (1 / Math.pow((1 + monthlyRate), totalNumPayments)));
        // Totals use the unrounded payment: 599.55 × 360 ≈ 215838, so interest is about 115838 on
        // 100000.
        double totalPayment = (monthlyPayment * totalNumPayments);
        double totalInterest = totalPayment - loanAmount;
        double balance = loanAmount;

        // One calendar is reused. It first finds the pay-off date, then is reset to startDate for
        // each row's date.
        GregorianCalendar paymentDate = new GregorianCalendar();
        paymentDate.setTime(startDate);

        // The pay-off date is the start date moved forward by the whole number of payments.
        paymentDate.add(Calendar.MONTH, (int) totalNumPayments);
        Date endDate = paymentDate.getTime();

        String pattern = "0.00##";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");

        TextView loanAmountTV = (TextView) findViewById(R.id.loanAmountText);
        TextView monthlyPaymentTV = (TextView) findViewById(R.id.monthlyPaymentText);
        TextView numPaymentsTV = (TextView) findViewById(R.id.numPaymentsText);
        TextView payOffDateTV = (TextView) findViewById(R.id.payOffDateText);
        TextView totalInterestTV = (TextView) findViewById(R.id.totalInterestText);
        TextView totalPaymentTV = (TextView) findViewById(R.id.totalPaymentText);

        // Every money value uses a grouped two-decimal format, so 215838.0 shows as $215,838.00
        // under the default locale.
        loanAmountTV.setText("$" + String.format("%1$,.2f", this.loanAmount));
        monthlyPaymentTV.setText("$" + String.format("%1$,.2f", monthlyPayment));
        numPaymentsTV.setText(String.valueOf((int) totalNumPayments));
        payOffDateTV.setText(dateFormat.format(endDate));
        totalInterestTV.setText("$" + String.format("%1$,.2f", totalInterest));
        totalPaymentTV.setText("$" + String.format("%1$,.2f", totalPayment));

        // Row labels are the year alone for yearly rows and month/year for monthly rows.
        SimpleDateFormat sdyf = new SimpleDateFormat("yyyy");
        SimpleDateFormat smydf = new SimpleDateFormat("MMM/yyyy");

        TextView paymentYearMonthTV = (TextView) findViewById(R.id.payment_year_month);

        emailBody += "Loan Amount: $" + String.format("%1$,.2f", this.loanAmount) + "\n";
        emailBody += "Monthly Payment: $" + String.format("%1$,.2f", monthlyPayment) + "\n";
        emailBody += "Total # Of Payments: " + String.valueOf((int) totalNumPayments) + "\n";
        emailBody += "Pay Off Date: " + dateFormat.format(endDate) + "\n";
        emailBody += "Total Interest Paid: $" + String.format("%1$,.2f", totalInterest) + "\n";
        emailBody += "Total Payment: $" + String.format("%1$,.2f", totalPayment) + "\n\n";
        emailBody += "Year               Interest               Principal               Total               Balance\n";

        double monthlyPrincipalPaid;
        double monthlyInterestPaid;
        double yearlyPrincipalPaid;
        double yearlyInterestPaid;

        if (!showByYear) {
            paymentYearMonthTV.setText("Month");
            for (int n = 1; n <= totalNumPayments; n++) {

                // Interest is charged on the balance before this payment, and the rest of the
                // fixed payment reduces principal. In the example's first month, 100000 × 0.005 =
                // 500 interest and 99.55 principal, leaving 99900.45.
                monthlyInterestPaid = balance * monthlyRate;
                monthlyPrincipalPaid = monthlyPayment - monthlyInterestPaid;
                balance -= monthlyPrincipalPaid;

                LoanPayment payment = new LoanPayment();

                // Resetting to the start date and adding n - 1 months dates payment 1 in the start
                // month itself.
                paymentDate.setTime(startDate);
                paymentDate.add(Calendar.MONTH, n - 1);

                Date d = paymentDate.getTime();
                payment.setPaymentDate(smydf.format(d));
                payment.setInterestPaid("$" + String.format("%1$,.2f", monthlyInterestPaid));
                payment.setPrincipalPaid("$" + String.format("%1$,.2f", monthlyPrincipalPaid));

                // Principal plus interest, which adds back up to monthlyPayment in every row.
                double monthlyTotal = monthlyPrincipalPaid + monthlyInterestPaid;

                payment.setTotal("$" + String.format("%1$,.2f", monthlyTotal));

                String b = "";
                // The int counter is compared with the double count, so this matches only when the
                // count is whole. Then the row shows finalBalance instead of the running balance.
                if (totalNumPayments == n) {
                    payment.setRemainingBalance("$" + String.format("%1$,.2f", finalBalance));
                    b = "$" + String.format("%1$,.2f", finalBalance);
                } else {
                    payment.setRemainingBalance("$" + String.format("%1$,.2f", balance));
                    b = "$" + String.format("%1$,.2f", balance);
                }

                mortgagePayments.add(payment);

                emailBody += smydf.format(d) + "               $" + String.format("%1$,.2f", monthlyInterestPaid) + "               $" + String.format("%1$,.2f", monthlyPrincipalPaid) + "               $" + String.format("%1$,.2f", monthlyTotal) + "               " + b + "\n";
            }
        } else {
            paymentYearMonthTV.setText("Year");
            // The year sums start at Double.MIN_VALUE, a tiny positive value that adds nothing
            // visible at two decimals.
            yearlyPrincipalPaid = Double.MIN_VALUE;
            yearlyInterestPaid = Double.MIN_VALUE;
            for (int n = 1; n <= totalNumPayments; n++) {

                monthlyInterestPaid = balance * monthlyRate;
                monthlyPrincipalPaid = monthlyPayment - monthlyInterestPaid;
                balance -= monthlyPrincipalPaid;

                yearlyInterestPaid += monthlyInterestPaid;
                yearlyPrincipalPaid += monthlyPrincipalPaid;

                paymentDate.setTime(startDate);
                paymentDate.add(Calendar.MONTH, n - 1);

                Date d = paymentDate.getTime();
                // Calendar months are 0-based, so adding 1 makes December 12.
                int m = paymentDate.get(Calendar.MONTH) + 1;

                // One row per calendar year, closed in December or at the last payment
                if (m == 12 || n == totalNumPayments) {

                    // With a start in March, the first row sums 10 payments (March to December).
                    // Later rows sum 12, and the last row ends at the month of the final payment.
                    LoanPayment payment = new LoanPayment();

                    payment.setPaymentDate(sdyf.format(d));
                    payment.setInterestPaid("$" + String.format("%1$,.2f", yearlyInterestPaid));
                    payment.setPrincipalPaid("$" + String.format("%1$,.2f", yearlyPrincipalPaid));

                    double yearlyTotal = yearlyPrincipalPaid + yearlyInterestPaid;

                    payment.setTotal("$" + String.format("%1$,.2f", yearlyTotal));

                    String b = "";
                    if (totalNumPayments == n) {
                        payment.setRemainingBalance("$" + String.format("%1$,.2f", finalBalance));
                        b = "$" + String.format("%1$,.2f", finalBalance);
                    } else {
                        payment.setRemainingBalance("$" + String.format("%1$,.2f", balance));
                        b = "$" + String.format("%1$,.2f", balance);
                    }

                    mortgagePayments.add(payment);

                    emailBody += sdyf.format(d) + "               $" + String.format("%1$,.2f", yearlyInterestPaid) + "               $" + String.format("%1$,.2f", yearlyPrincipalPaid) + "               $" + String.format("%1$,.2f", yearlyTotal) + "               " + b + "\n";

                    // Reset after each closed row so the next calendar year starts its own sums.
                    yearlyPrincipalPaid = Double.MIN_VALUE;
                    yearlyInterestPaid = Double.MIN_VALUE;
                }
            }
        }

        // The adapter wraps mortgagePayments, which is complete by this point.
        setListAdapter(new MortgagePaymentAdapter(mortgagePayments));
        btnChart = (ImageView) findViewById(R.id.btnChart);
        cback = (ImageView) findViewById(R.id.cback);

        cback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the payment chart for the same loan
                Intent intent = new Intent(LoanPaymentListActivity.this, LoanPaymentChartActivity.class);
                intent.putExtra("loanAmount", loanAmount);
                intent.putExtra("loanLength", loanLength);
                intent.putExtra("interest", interest);
                // startDate travels as epoch milliseconds, matching how onCreate reads it with
                // getLongExtra.
                intent.putExtra("startDate", startDate.getTime());
                startActivity(intent);
            }
        });


    }

    /**
     * Binds each LoanPayment to the five text columns of the row layout. getView inflates
     * list_item_loan_payments itself rather than the layout passed to the superclass.
     */
    private class MortgagePaymentAdapter extends ArrayAdapter<LoanPayment> {

        public MortgagePaymentAdapter(ArrayList<LoanPayment> payments) {

            super(LoanPaymentListActivity.this, android.R.layout.simple_list_item_1, payments);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // If we weren't given a view, inflate one
            if (convertView == null) {

                // Only new views are inflated; recycled views keep this layout. All five text
                // views are refilled on every call, so reused rows never show stale values.
                convertView = getLayoutInflater().inflate(R.layout.list_item_loan_payments, null);
            }

            //Configure the view for this mortgage payment
            LoanPayment payment = getItem(position);

            TextView paymentDateTextView = (TextView) convertView.findViewById(R.id.payment_list_item_paymentDateTextView);
            paymentDateTextView.setText(payment.getPaymentDate());

            TextView interestPaidTextView = (TextView) convertView.findViewById(R.id.payment_list_item_interestPaidTextView);
            interestPaidTextView.setText(payment.getInterestPaid());

            TextView principalPaidTextView = (TextView) convertView.findViewById(R.id.payment_list_item_principalPaidTextView);
            principalPaidTextView.setText(payment.getPrincipalPaid());

            TextView totalPaymentTextView = (TextView) convertView.findViewById(R.id.payment_list_item_totalTextView);
            totalPaymentTextView.setText(payment.getTotal());

            TextView remainingBalanceTextView = (TextView) convertView.findViewById(R.id.payment_list_item_remainingBalanceTextView);
            remainingBalanceTextView.setText(payment.getRemainingBalance());


            return convertView;
        }
    }

    /**
     * Encodes amount, term, start month (1-12, no leading zero), four-digit start year, rate and
     * grouping as parameters. String.valueOf renders the doubles with a decimal, so 100000 for 30
     * years at 6% gives ma=100000.0, t=30.0 and i=6.0.
     */
    public String getQueryString() {

        String sort = "year";
        if (!showByYear) {
            sort = "month";
        }
        String queryString = "?ma=" + String.valueOf(this.loanAmount)
                + "&t=" + String.valueOf(this.loanLength)
                + "&sm=" + DateFormat.format("M", this.startDate)
                + "&sy=" + DateFormat.format("yyyy", this.startDate)
                + "&i=" + String.valueOf(this.interest)
                + "&as=" + sort;

        return queryString;
    }

}
