/*
 * Collects registration form data into a CustomerDTO and sends it to the create-customer usecase.
 * The customer is stored in IxberioSession before the call and again once the server returns an
 * id. onCreate must run first, because it creates mCustomer, and attachView must run before
 * createCustomer or updateDate. The gender spinner writes into the same mCustomer, so the last
 * selection made before createCustomer is the value sent.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.RegistrationConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RegistrationConfirmationPresenter extends BasePresenter {

    private CreateCustomerUsecase mCreateCustomerUsecase;
    private RegistrationConfirmationView mView;
    private CustomerDTO mCustomer;

    @Inject
    public RegistrationConfirmationPresenter(CreateCustomerUsecase createCustomerUsecase) {
        mCreateCustomerUsecase = createCustomerUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCustomer = new CustomerDTO();
        // This default matches index 0 of the spinner list, so a form whose spinner is never
        // changed still sends a gender.
        mCustomer.setGender("MALE");
    }

    @Override
    public void attachView(View view) {
        mView = (RegistrationConfirmationView) view;
    }

    public void createCustomer(String userId, String name, String lastName, String email, String phone, boolean mediaEnabled, CommerceDTO commerce) {
        mCustomer.setUserId(userId);
        mCustomer.setName(name);
        mCustomer.setEmail(email);
        mCustomer.setLastName(lastName);
        mCustomer.setPhone(phone);
        mCustomer.setMarketingEnabled(mediaEnabled);
        // A null commerce leaves the commerce id unset.
        if (commerce != null) mCustomer.setCommerceId(commerce.getId());
        // The session holds this customer before the server answers, so its id is unset until
        // success. If the call fails, the customer stays stored without an id.
        IxberioSession.getInstance().setCustomer(mCustomer);
        mView.showProgress();
        mSubscription = mCreateCustomerUsecase.execute(mCustomer)
                .subscribe(
                        (customerDTO) -> {
                            // Only the id is copied from the response; every other field keeps the
                            // locally entered value.
                            mCustomer.setId(customerDTO.getId());
                            IxberioSession.getInstance().setCustomer(mCustomer);
                            mView.hideProgress();
                            mView.showHomeScreen();
                        },
                        (error) -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        }
                );
    }

    public void updateDate(Date date) {
        mCustomer.setBirthDate(date);
        // The view receives the string form produced by CustomerDTO, not the Date itself.
        mView.updateDate(mCustomer.getStringBirthDate());
    }

    public void setSpinner(Context context, Spinner spinner) {
        // genders holds the codes and gendersString holds the localized labels in the same order,
        // so a spinner position maps to a code. For example, position 1 stores "FEMALE".
        final List<String> genders = new ArrayList<>();
        genders.add("MALE");
        genders.add("FEMALE");

        List<String> gendersString = new ArrayList<>();
        gendersString.add(new Gender("MALE").getLocaleValue(context));
        gendersString.add(new Gender("FEMALE").getLocaleValue(context));


        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, gendersString);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                mCustomer.setGender(genders.get(position));
            }

            // With nothing selected, the previously stored gender is kept.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

}
