/*
 * Shows the loans stored through LoanOperation in a plain text list and returns or deletes one on
 * selection. The connection is opened in onCreate and closed in onDestroy. The loans field holds
 * the same order as the adapter's rows, so a list position indexes straight into it, and showLoans
 * reloads both after each deletion to keep them aligned.
 */
package com.melsania.calculatorwithallunitconvertor.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.model.LoanCalculator;
import com.melsania.calculatorwithallunitconvertor.model.LoanOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved loans. A tap answers LoanActivtiy with the loan's values, a long press deletes
 * the loan.
 */
public class SavedLoansActivity extends Activity {

    private LoanOperation loanOperation;
    /**
     * In the same order as the list rows; replaced on every showLoans.
     */
    private List<LoanCalculator> loans;
    private ListView lvSavedLoans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_loans);

        loanOperation = new LoanOperation(this);
        // Has to be open before showLoans below reads from it.
        loanOperation.open();

        lvSavedLoans = (ListView) findViewById(R.id.lv_saved_loans);
        lvSavedLoans.setEmptyView(findViewById(R.id.tv_no_saved_loans));
        lvSavedLoans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LoanCalculator loan = loans.get(position);
                Intent data = new Intent();
                data.putExtra("LoanAmount", loan.getLoanAmount());
                data.putExtra("LoanLength", loan.getLoanLength());
                data.putExtra("Interest", loan.getInterest());
                // The start date goes as epoch milliseconds from Date.getTime.
                data.putExtra("StartDate", loan.getStartDate().getTime());
                // LoanActivtiy refills its form only for result code 1.
                setResult(1, data);
                finish();
            }
        });
        lvSavedLoans.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Deletes by the loan's id, not by its list position, then reloads so the
                // positions match the new list.
                loanOperation.deleteLoan(loans.get(position).getId());
                Toast.makeText(SavedLoansActivity.this, R.string.loan_deleted, Toast.LENGTH_SHORT).show();
                showLoans();
                // Returning true consumes the long press.
                return true;
            }
        });
        showLoans();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loanOperation.close();
    }

    private void showLoans() {
        loans = loanOperation.getAllLoans();
        List<String> rows = new ArrayList<>();
        for (LoanCalculator loan : loans) {
            // Each row is the saved_loan_row string filled with name, amount, length and interest,
            // in that order.
            rows.add(getString(R.string.saved_loan_row, loan.getLoanName(), loan.getLoanAmount(),
                    loan.getLoanLength(), loan.getInterest()));
        }
        // A new adapter is set on each reload.
        lvSavedLoans.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
