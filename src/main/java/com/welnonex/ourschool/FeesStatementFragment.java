/*
 * Shows a fees statement and account totals for a date range picked with two date pickers, both
 * starting at today. Each range change calls getFeesDetails, whose success path stores the fee
 * rows, rebuilds the package spinner and the shown list through refillSpinner and refillStatement,
 * then chains getExpensesDetails to total payments, expenses and advances. The progress wheel is
 * shown at the start of that chain and hidden when the second call succeeds or either call fails.
 * Tapping a nonzero payment, expense or advance label filters the stored account rows by cash type
 * and hands them to PaymentDetailsActivity through its static fields before starting it.
 */
package com.welnonex.ourschool;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.ourschool.adapter.FeesStatementAdapter;
import com.welnonex.ourschool.model.AccountReport;
import com.welnonex.ourschool.model.FeesStatement;
import com.welnonex.ourschool.rest.ApiService;
import com.welnonex.ourschool.utils.Utils;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FeesStatementFragment extends Fragment {


    @BindView(R.id.fromDate)
    TextView fromDate;
    @BindView(R.id.toDate)
    TextView toDate;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.others)
    TextView others;
    @BindView(R.id.advance)
    TextView advance;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.expenses)
    TextView expenses;

    /**
     * Shared by both date labels; each click resets it to the current time, so the picker always
     * opens on today rather than on the last picked date.
     */
    Calendar myCalendar = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Tells the shared date listener which label receives the picked date: true for the from
     * label, false for the to label.
     */
    boolean isFromDate = false;

    /**
     * Holds the last fee reply and is never null after a success; filterStatements is the subset
     * shown for the spinner choice, and typeList has "All" at index 0, so a spinner position
     * indexes it directly.
     */
    ArrayList<FeesStatement> feesStatements = new ArrayList<>();
    ArrayList<FeesStatement> filterStatements = new ArrayList<>();
    ArrayList<String> typeList = new ArrayList<>();
    /**
     * Holds the last non-empty account reply; an empty reply leaves the earlier rows here, but the
     * labels then read zero, so the click handlers toast instead of using them.
     */
    ArrayList<AccountReport> ACCOUNT_REPORT=new ArrayList<>();

    @BindView(R.id.typeSpinner)
    Spinner typeSpinner;
    FeesStatementAdapter adapter;
    @BindView(R.id.feesList)
    ListView feesList;

    private ApiService restService;
    View view;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fees_statement, container, false);
        ButterKnife.bind(this, view);

        // The REST client comes from the application object, so this needs the fragment to be
        // attached to an activity.
        restService = ((MainApplication) getActivity().getApplication()).getClientInterface();

        fromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isFromDate = true;
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isFromDate = false;
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        // Both labels start at today, and the first fetch reads its range back from these labels,
        // so they must be set before getFeesDetails runs.
        fromDate.setText(sdf.format(myCalendar.getTime()));
        toDate.setText(sdf.format(myCalendar.getTime()));
        getFeesDetails();

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "All"; any other position selects the package name at the same
                // index of typeList.
                refillStatement(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is compared as text: String.valueOf of a zero sum gives "0.0", so
                // "Payments : 0.0" means the last reply totalled nothing for payments.
                if (payment.getText().toString().trim().equalsIgnoreCase("Payments : 0.0")||payment.getText().toString().trim().equalsIgnoreCase("Payments : 0")) {
                    Toast.makeText(getActivity(),"No Payments have been made",Toast.LENGTH_SHORT).show();
                } else {
                    // Only rows whose trimmed cash type is "Payment", ignoring case, are passed;
                    // the static fields are filled before startActivity so the new activity finds
                    // rows, range and mode already set.
                    ArrayList<AccountReport> paymentReports=new ArrayList<>();
                    for (AccountReport data :ACCOUNT_REPORT) {
                        if (data.getAcc_cashtype().trim().equalsIgnoreCase("Payment"))
                            paymentReports.add(data);
                    }
                    PaymentDetailsActivity.ACCOUNT_REPORT=paymentReports;
                    PaymentDetailsActivity.fromDate=fromDate.getText().toString().trim();
                    PaymentDetailsActivity.toDate=toDate.getText().toString().trim();
                    PaymentDetailsActivity.mode="Payments";
                    startActivity(new Intent(getActivity(),PaymentDetailsActivity.class));
                }
            }
        });

        expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as payments, with "Expense" rows and mode "Expenses".
                if (expenses.getText().toString().trim().equalsIgnoreCase("Expenses : 0.0") || expenses.getText().toString().trim().equalsIgnoreCase("Expenses : 0")) {
                    Toast.makeText(getActivity(), "No Expenses spared", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<AccountReport> expenseReports = new ArrayList<>();
                    for (AccountReport data : ACCOUNT_REPORT) {
                        if (data.getAcc_cashtype().trim().equalsIgnoreCase("Expense"))
                            expenseReports.add(data);
                    }
                    PaymentDetailsActivity.ACCOUNT_REPORT = expenseReports;
                    PaymentDetailsActivity.fromDate = fromDate.getText().toString().trim();
                    PaymentDetailsActivity.toDate = toDate.getText().toString().trim();
                    PaymentDetailsActivity.mode = "Expenses";
                    startActivity(new Intent(getActivity(), PaymentDetailsActivity.class));
                }
            }
        });

        advance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern again, with "Advance" rows and mode "Advance".
                if (advance.getText().toString().trim().equalsIgnoreCase("Advance : 0.0") || advance.getText().toString().trim().equalsIgnoreCase("Advance : 0")) {
                    Toast.makeText(getActivity(), "No Advance Amount taken", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<AccountReport> advanceReports = new ArrayList<>();

                    for (AccountReport data : ACCOUNT_REPORT) {
                        if (data.getAcc_cashtype().trim().equalsIgnoreCase("Advance"))
                            advanceReports.add(data);
                    }
                    PaymentDetailsActivity.ACCOUNT_REPORT=advanceReports;

                    PaymentDetailsActivity.fromDate = fromDate.getText().toString().trim();
                    PaymentDetailsActivity.toDate = toDate.getText().toString().trim();
                    PaymentDetailsActivity.mode = "Advance";

                    startActivity(new Intent(getActivity(), PaymentDetailsActivity.class));
                }
            }
        });
        return view;
    }

    private void refillSpinner() {
        // A new list is built on each fetch, so names from an earlier range do not linger; names
        // keep first-seen order after "All", so packages "Tuition", "Bus ", "Tuition" give All,
        // Tuition, Bus.
        typeList = new ArrayList<>();
        typeList.add("All");

        // The contains check is case-sensitive, so names differing only in case get separate
        // entries, while refillStatement matches ignoring case. If a row throws, later names are
        // skipped, but the spinner is still built from what was gathered.
        try {
            for (FeesStatement data : feesStatements) {
                if (!typeList.contains(data.getFede_packdetails().trim()))
                    typeList.add(data.getFede_packdetails().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, typeList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(spinnerArrayAdapter);
        // After every fetch the unfiltered list and its totals are shown, matching the spinner's
        // first entry.
        refillStatement(0);
    }

    /**
     * Shared by both pickers; it writes the date into the label chosen by isFromDate and refetches
     * both reports for the new range.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (isFromDate)
                fromDate.setText(sdf.format(myCalendar.getTime()));
            else
                toDate.setText(sdf.format(myCalendar.getTime()));

            getFeesDetails();
        }

    };

    private void getFeesDetails() {
        progressWheel.setVisibility(View.VISIBLE);

        // Dates are sent as yyyy-MM-dd text read back from the labels, together with the academic
        // year from Utils.
        restService.getFeesStatement("feesstatement", Utils.getAcademicYear(getActivity()),fromDate.getText().toString().trim(),
                toDate.getText().toString().trim(), new Callback<ArrayList<FeesStatement>>() {
            @Override
            public void success(ArrayList<FeesStatement> data, Response response) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (!isAdded()) return;
                // A null body is treated as an empty list, so the spinner shows only "All" and all
                // fee totals read zero.
                feesStatements = data;
                if (feesStatements == null)
                    feesStatements = new ArrayList<>();
                refillSpinner();
                // The account report is fetched only after the fee reply succeeds; a fee failure
                // ends the chain there and hides the wheel.
                getExpensesDetails();
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                Toast.makeText(getActivity().getApplicationContext(), "Please check the internet connection..",
                        Toast.LENGTH_SHORT).show();
                progressWheel.setVisibility(View.GONE);
            }
        });
    }

    private void getExpensesDetails() {
        restService.getExpensesDetails("accountsreport", Utils.getAcademicYear(getActivity()), fromDate.getText().toString().trim(), toDate.getText().toString().trim(), new Callback<ArrayList<AccountReport>>() {
            @Override
            public void success(ArrayList<AccountReport> accountReports, Response response) {
                // Labels are reset first, so an empty or null reply shows zeros, which the click
                // handlers read as nothing to show.
                payment.setText("Payments : 0.0");
                expenses.setText("Expenses : 0.0");
                advance.setText("Advance : 0.0");
                if (accountReports != null && accountReports.size() > 0) {
                    ACCOUNT_REPORT = accountReports;
                    double pay = 0, exp = 0, adv = 0;
                    // Each amount string is parsed with Double.valueOf and added to the total for
                    // its trimmed cash type, ignoring case; rows of any other type stay in
                    // ACCOUNT_REPORT but count nowhere. Rows 200 Payment and 50 Expense give
                    // "Payments : 200.0" and "Expenses : 50.0".
                    for (AccountReport data : accountReports) {
                        if (data.getAcc_cashtype().trim().equalsIgnoreCase("Payment"))
                            pay = pay + Double.valueOf(data.getAcc_amount());
                        else if (data.getAcc_cashtype().trim().equalsIgnoreCase("Expense"))
                            exp = exp + Double.valueOf(data.getAcc_amount());
                        else if (data.getAcc_cashtype().trim().equalsIgnoreCase("Advance"))
                            adv = adv + Double.valueOf(data.getAcc_amount());

                    }
                    payment.setText("Payments : " + String.valueOf(pay));
                    expenses.setText("Expenses : " + String.valueOf(exp));
                    advance.setText("Advance : " + String.valueOf(adv));
                }
                // Hides the wheel shown in getFeesDetails, ending the chain.
                progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                Toast.makeText(getActivity().getApplicationContext(), "Please check the internet connection..",
                        Toast.LENGTH_SHORT).show();
                progressWheel.setVisibility(View.GONE);
            }
        });
    }

    private void refillStatement(int pos) {
        // For position 0 the full list is used as is, so filterStatements then refers to the same
        // list object as feesStatements.
        filterStatements = new ArrayList<>();
        if (pos == 0) {
            filterStatements = feesStatements;
        } else {
            for (FeesStatement data : feesStatements) {
                // Compares against typeList, which refillSpinner built from the same
                // feesStatements, so positions stay valid until the next fetch replaces both.
                if (data.getFede_packdetails().trim().equalsIgnoreCase(typeList.get(pos).trim())) {
                    filterStatements.add(data);
                }
            }
        }
        // tot sums every shown row; each row also goes to cash when its payment type is "Cash"
        // (trimmed, any case) and to others otherwise, so cash plus others equals total. Rows 500
        // Cash and 300 Cheque give Cash 500.0, Others 300.0, Total 800.0.
        double tot = 0, cas = 0, oth = 0;
        for (FeesStatement data : filterStatements) {
            tot = tot + Double.valueOf(data.getFede_packpaid());
            if (data.getFede_paymentype().trim().equalsIgnoreCase("Cash")) {
                cas = cas + Double.valueOf(data.getFede_packpaid());
            } else {
                oth = oth + Double.valueOf(data.getFede_packpaid());
            }
        }
        cash.setText("Cash : " + String.valueOf(cas));
        others.setText("Others : " + String.valueOf(oth));
        total.setText("Total : " + tot);

        // A fresh adapter is set on every refill rather than updating the previous one.
        adapter = new FeesStatementAdapter(getActivity(), filterStatements, feesList);
        feesList.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
