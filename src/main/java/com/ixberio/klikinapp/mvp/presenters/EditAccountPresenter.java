/*
 * Backs the account-editing screen. setProfile copies a customer into the view fields and keeps it
 * as the object that every later edit mutates in place. updateDate and the spinner listener change
 * the birth date and gender on that same CustomerDTO immediately. editProfile adds name, last name
 * and phone and submits the whole object through the edit use case. attachView must precede
 * setProfile, and setProfile must precede the other methods, because they dereference mView and
 * mCustomer.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.views.EditAccountView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class EditAccountPresenter extends BasePresenter {

    EditAccountView mView;
    private final EditCustomerUsecase mEditCustomerUsecase;
    private CustomerDTO mCustomer;

    @Inject
    public EditAccountPresenter(EditCustomerUsecase editCustomerUsecase) {
        mEditCustomerUsecase = editCustomerUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (EditAccountView) view;
    }

    public void setProfile(CustomerDTO customer) {
        mCustomer = customer;
        mView.setName(customer.getName());
        mView.setLastName(customer.getLastName());
        mView.setEmail(customer.getEmail());
        mView.setPhone(customer.getPhone());
        mView.setBirthDate(customer.getStringBirthDate());
        mView.setGender(customer.getGender());
    }

    /**
     * Email is not taken here, so the customer keeps the email it was loaded with.
     */
    public void editProfile(String name, String lastName, String phone) {
        mCustomer.setName(name);
        mCustomer.setLastName(lastName);
        mCustomer.setPhone(phone);

        mView.showProgress();

        // The subscription is stored in the inherited field. Success navigates to the home screen,
        // and failure shows the default error string.
        mSubscription = mEditCustomerUsecase
                .execute(mCustomer)
                .subscribe(customerDTO -> {
                    mView.hideProgress();
                    mView.showHomeScreen();
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    public void updateDate(Date date) {
        mCustomer.setBirthDate(date);
        // The view is refreshed from the DTO's own formatted string, so the shown date matches the
        // value held in mCustomer.
        mView.setBirthDate(mCustomer.getStringBirthDate());
    }

    public void setSpinner(Context context, Spinner spinner) {
        // genders holds the stored codes and gendersString the localized labels at the same
        // indices, so a selected position maps a label back to its code; for example, position 1
        // stores "FEMALE".
        List<String> genders = new ArrayList<>();
        genders.add("MALE");
        genders.add("FEMALE");

        List<String> gendersString = new ArrayList<>();
        gendersString.add(new Gender("MALE").getLocaleValue(context));
        gendersString.add(new Gender("FEMALE").getLocaleValue(context));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                gendersString);
        spinner.setAdapter(adapter);
        // Any gender other than "MALE", no gender included, selects index 1.
        spinner.setSelection("MALE".equals(mCustomer.getGender()) ? 0 : 1);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                mCustomer.setGender(genders.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

}
