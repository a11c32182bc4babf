/*
 * Builds SingleHomePresenter instances for dependency injection. The factory holds one members
 * injector and thirteen providers, one per constructor argument of SingleHomePresenter, stored in
 * the same order as that constructor takes them. Each get call asks every provider for a fresh
 * value, passes them to the constructor in that order, then applies the members injector to the
 * new instance before returning it. The static create method is a shortcut to the constructor with
 * the same arguments, and nothing is cached between calls.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleHomePresenter_Factory implements Factory<SingleHomePresenter> {
  /**
   * Applied to each new instance after construction, to fill members the constructor does not
   * take.
   */
  private final MembersInjector<SingleHomePresenter> membersInjector;
  /**
   * Provider fields keep constructor order, so adding a dependency means inserting it at the
   * matching place in the fields, constructor, get and create.
   */
  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;
  private final Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;
  private final Provider<LogoutUsecase> logoutUsecaseProvider;
  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;
  /**
   * The only provider here whose type is not a use case.
   */
  private final Provider<CredentialsPreference> credentialsPreferenceProvider;
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
  private final Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;
  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;
  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;
  private final Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;
  private final Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;
  private final Provider<GetSurveyUsecase> getSurveyUsecaseProvider;
  private final Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;

  /**
   * Takes the injector and the thirteen providers in the same order as the fields.
   */
  public SingleHomePresenter_Factory(
      MembersInjector<SingleHomePresenter> membersInjector,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider) {  
    // These checks fire only with assertions enabled; without them a null provider is stored and
    // fails on its first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCustomerUsecaseProvider != null;
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
    assert createCustomerUsecaseProvider != null;
    this.createCustomerUsecaseProvider = createCustomerUsecaseProvider;
    assert logoutUsecaseProvider != null;
    this.logoutUsecaseProvider = logoutUsecaseProvider;
    assert getMessagesUsecaseProvider != null;
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
    assert credentialsPreferenceProvider != null;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    assert getCommerceUsecaseProvider != null;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    assert getCheckinPromotionUsecaseProvider != null;
    this.getCheckinPromotionUsecaseProvider = getCheckinPromotionUsecaseProvider;
    assert getPromotionsUsecaseProvider != null;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
    assert getCouponsUsecaseProvider != null;
    this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
    assert unregisterDeviceUsecaseProvider != null;
    this.unregisterDeviceUsecaseProvider = unregisterDeviceUsecaseProvider;
    assert addCustomerToFranchiseUsecaseProvider != null;
    this.addCustomerToFranchiseUsecaseProvider = addCustomerToFranchiseUsecaseProvider;
    assert getSurveyUsecaseProvider != null;
    this.getSurveyUsecaseProvider = getSurveyUsecaseProvider;
    assert sendSurveyUsecaseProvider != null;
    this.sendSurveyUsecaseProvider = sendSurveyUsecaseProvider;
  }

  @Override
  public SingleHomePresenter get() {  
    // Java evaluates arguments left to right, so the providers are queried in field order; a
    // provider that fails stops construction before the later ones are asked.
    SingleHomePresenter instance = new SingleHomePresenter(getCustomerUsecaseProvider.get(), createCustomerUsecaseProvider.get(), logoutUsecaseProvider.get(), getMessagesUsecaseProvider.get(), credentialsPreferenceProvider.get(), getCommerceUsecaseProvider.get(), getCheckinPromotionUsecaseProvider.get(), getPromotionsUsecaseProvider.get(), getCouponsUsecaseProvider.get(), unregisterDeviceUsecaseProvider.get(), addCustomerToFranchiseUsecaseProvider.get(), getSurveyUsecaseProvider.get(), sendSurveyUsecaseProvider.get());
    // Runs after construction and before the instance is handed out, so callers never see it
    // without its injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method with the same parameter order as the constructor.
   */
  public static Factory<SingleHomePresenter> create(
      MembersInjector<SingleHomePresenter> membersInjector,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider) {  
    // Forwards every argument unchanged; a new factory per call.
    return new SingleHomePresenter_Factory(membersInjector, getCustomerUsecaseProvider, createCustomerUsecaseProvider, logoutUsecaseProvider, getMessagesUsecaseProvider, credentialsPreferenceProvider, getCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider, getPromotionsUsecaseProvider, getCouponsUsecaseProvider, unregisterDeviceUsecaseProvider, addCustomerToFranchiseUsecaseProvider, getSurveyUsecaseProvider, sendSurveyUsecaseProvider);
  }
}
