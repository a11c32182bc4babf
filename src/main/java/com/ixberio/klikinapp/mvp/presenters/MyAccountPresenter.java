/*
 * Shows the signed-in customer's profile in a MyAccountView and handles deleting the account.
 * setProfile stores the customer and decides, field by field, whether the view shows or hides each
 * part. It must run after attachView, and before editProfile, which passes the stored customer on
 * to the view. removeAccount sends a removal request for the session's customer, then
 * cleanCredentials wipes the session and the stored credentials, logs out of the Facebook login,
 * and sends the view to the login screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.domain.security.RemoveAccountUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class MyAccountPresenter extends BasePresenter {

	/**
	 * Set by attachView; every method below calls it, so the view must be attached first.
	 */
	MyAccountView mView;
	/**
	 * Customer from the last setProfile call; editProfile passes it on, and it stays null if
	 * setProfile has not run.
	 */
	private CustomerDTO mCustomer;
	private RemoveAccountUsecase mRemoveAccountUsecase;
	private CredentialsPreference mCredentialsPreference;

	@Inject
	public MyAccountPresenter(RemoveAccountUsecase removeAccountUsecase, CredentialsPreference credentialsPreference){		
		this.mRemoveAccountUsecase = removeAccountUsecase;
		this.mCredentialsPreference = credentialsPreference;
	}

	@Override
	public void attachView(View view) {
		mView = (MyAccountView) view;
	}

	/**
	 * Each check either shows or hides one view element, so calling this again with a changed
	 * customer refreshes every row.
	 */
	public void setProfile(CustomerDTO customer, Context ctx){

		mCustomer = customer;

		checkName(customer);
		checkEmail(customer.getEmail());
		checkPhone(customer.getPhone());
		checkBirthDate(customer.getStringBirthDate());
		// Gender is turned into locale text through ctx before the check, so an empty localized
		// value hides the gender row.
		checkGender(new Gender(customer.getGender()).getLocaleValue(ctx));
		checkUncompletedData(customer,ctx);
	}
	
	/**
	 * A last name is only added when a first name exists, joined by one space: "Ana" and "Ruiz"
	 * give "Ana Ruiz", while an empty name with "Ruiz" hides the row.
	 */
	private void checkName(CustomerDTO customer){

		if (ValidationUtils.isEmpty(customer.getName())){

			mView.hideName();
		} else {
			
			if(ValidationUtils.isEmpty(customer.getLastName())){
				
				mView.showName(customer.getName());
			} else {
				
				mView.showName(customer.getName() + " " +customer.getLastName());
			}
		}
	}

	private void checkEmail(String email){

		// Unlike the other fields, email is shown with no emptiness check.
		mView.showEmail(email);
	}

	private void checkPhone(String phone){

		if (ValidationUtils.isEmpty(phone)){

			mView.hidePhone();
		} else {

			mView.showPhone(phone);
		}
	}

	private void checkBirthDate(String birthDate){

		if (ValidationUtils.isEmpty(birthDate)){

			mView.hideBirthDate();
		} else {

			mView.showBirthDate(birthDate);
		}
	}

	private void checkGender(String gender){

		if (ValidationUtils.isEmpty(gender)){

			mView.hideGender();
		} else {

			mView.showGender(gender);
		}
	}
	
	private void checkUncompletedData(CustomerDTO customer, Context ctx){
		
		if(customer.isProfileCompleted()){
			
			mView.hideCompleteYourDataMessages();
		}else{
			
			mView.showCompleteYourDataMessages(customer.getFieldsToComplete(ctx));
		}
		
	}

	public void editProfile(){

		mView.showEditProfileScreen(mCustomer);
	}
	
	public void removeAccount(){

		RemoveAccountRequestDTO removeAccountRequestDTO = new RemoveAccountRequestDTO();
		// The customer id comes from the session, not from mCustomer, so the session must still
		// hold a customer here.
		removeAccountRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

		// The local session is cleared whether or not the removal request succeeds
		mRemoveAccountUsecase.execute(IxberioSession.getInstance().getId(),removeAccountRequestDTO)
				.subscribe(r -> cleanCredentials(), e -> cleanCredentials());

	}

	/**
	 * In-memory session first, then persisted credentials; any exception from the persisted part
	 * is caught and ignored, so showLoginScreen still runs.
	 */
	private void cleanCredentials(){

		IxberioSession.getInstance().setId("");
		IxberioSession.getInstance().setToken("");
		IxberioSession.getInstance().setCustomer(null);

		try {
			mCredentialsPreference.setId("");
			mCredentialsPreference.setToken("");
			mCredentialsPreference.setCustomer(null);
			LoginManager.getInstance().logOut();
		} catch (Exception e){

		}

		mView.showLoginScreen();
	}
	
}
