/*
 * Collects a loan's terms from form fields and either passes them to LoanPaymentListActivity,
 * stores them through LoanOperation or opens SavedLoansActivity. startDate is the one value kept
 * outside the views: the date picker and resetData both replace it and then redraw the start date
 * button. Calculate and Save both check isFilled first and read the fields with toNumber only
 * after that check passes. The saved loans screen is started from the host activity with
 * REQUEST_SAVED_LOAN, so its answer goes to that activity.
 */
package com.melsania.calculatorwithallunitconvertor.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.activities.LoanPaymentListActivity;
import com.melsania.calculatorwithallunitconvertor.activities.SavedLoansActivity;
import com.melsania.calculatorwithallunitconvertor.model.LoanOperation;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The loan form: amount, length in years, yearly interest in percent, start date and whether the
 * schedule is listed by year or by month. Calculate opens the schedule, Save stores the loan under
 * a name, and Saved loans lists the stored ones.
 */
public class LoanCalculatorFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code for the saved loans screen; the answer goes to the host activity, since
     * startActivityForResult is called on it.
     */
    public static final int REQUEST_SAVED_LOAN = 1;

    private EditText etLoanName;
    private EditText etLoanAmount;
    private EditText etLoanLength;
    private EditText etInterest;
    private Button btnStartDate;
    private RadioButton rbByYear;
    /**
     * Starts at the moment of creation, so an untouched form uses today's date.
     */
    private Date startDate = new Date();
    /**
     * Month abbreviation, two-digit day and four-digit year, in the default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_calculator, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etLoanName = view.findViewById(R.id.et_loan_name);
        etLoanAmount = view.findViewById(R.id.et_loan_amount);
        etLoanLength = view.findViewById(R.id.et_loan_length);
        etInterest = view.findViewById(R.id.et_interest);
        btnStartDate = view.findViewById(R.id.btn_start_date);
        rbByYear = view.findViewById(R.id.rb_by_year);

        btnStartDate.setOnClickListener(this);
        view.findViewById(R.id.btn_calculate).setOnClickListener(this);
        view.findViewById(R.id.btn_save_loan).setOnClickListener(this);
        view.findViewById(R.id.btn_saved_loans).setOnClickListener(this);
        // Shows the initial date, so the button does not keep its layout text.
        showStartDate();
    }

    /**
     * Refills the form with a loan, e.g. one picked from the saved loans.
     */
    public void resetData(double amount, double length, double interest, Date start) {
        // Writes to the views found in onViewCreated, so this has to run after it.
        etLoanAmount.setText(toText(amount));
        etLoanLength.setText(toText(length));
        etInterest.setText(toText(interest));
        startDate = start;
        showStartDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_date:
                pickStartDate();
                break;
            case R.id.btn_calculate:
                calculate();
                break;
            case R.id.btn_save_loan:
                saveLoan();
                break;
            case R.id.btn_saved_loans:
                // Started from the activity rather than the fragment, so the host's
                // onActivityResult gets the reply.
                getActivity().startActivityForResult(new Intent(getActivity(), SavedLoansActivity.class), REQUEST_SAVED_LOAN);
                break;
        }
    }

    private void calculate() {
        // This check guards toNumber below, which throws on text that is not a number.
        if (!isFilled()) {
            Toast.makeText(getActivity(), R.string.loan_fields_required, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), LoanPaymentListActivity.class);
        intent.putExtra("loanAmount", toNumber(etLoanAmount));
        intent.putExtra("loanLength", toNumber(etLoanLength));
        intent.putExtra("interest", toNumber(etInterest));
        // Passed as epoch milliseconds.
        intent.putExtra("startDate", startDate.getTime());
        intent.putExtra("showByYear", rbByYear.isChecked());
        startActivity(intent);
    }

    private void saveLoan() {
        String name = etLoanName.getText().toString().trim();
        // The same toast covers a missing name and an unfilled number field.
        if (!isFilled() || name.length() == 0) {
            Toast.makeText(getActivity(), R.string.loan_name_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // The connection is opened and closed around this one insert.
        LoanOperation loanOperation = new LoanOperation(getActivity());
        loanOperation.open();
        loanOperation.addLoan(name, toNumber(etLoanAmount), toNumber(etLoanLength),
                toNumber(etInterest), startDate, rbByYear.isChecked());
        loanOperation.close();
        Toast.makeText(getActivity(), R.string.loan_saved, Toast.LENGTH_SHORT).show();
    }

    private void pickStartDate() {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the current start date.
        calendar.setTime(startDate);
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // Only year, month and day are set, so the time of day stays that of the moment of
                // picking.
                picked.set(year, month, dayOfMonth);
                startDate = picked.getTime();
                showStartDate();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showStartDate() {
        btnStartDate.setText(dateFormat.format(startDate));
    }

    /**
     * Amount, length and interest each hold a number.
     */
    private boolean isFilled() {
        for (EditText field : new EditText[]{etLoanAmount, etLoanLength, etInterest}) {
            try {
                // Empty text fails to parse, so a blank field counts as unfilled; any double
                // passes, including 0 and negatives.
                Double.parseDouble(field.getText().toString());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    private double toNumber(EditText field) {
        return Double.parseDouble(field.getText().toString());
    }

    private String toText(double value) {
        // Prints without exponent or trailing zeros; e.g. 5000.0 gives 5000, not 5E+3, and 7.50
        // gives 7.5.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
