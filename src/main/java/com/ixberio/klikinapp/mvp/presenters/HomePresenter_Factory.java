/*
 * Builds HomePresenter objects for Dagger. The constructor or the static create method stores a
 * MembersInjector plus one Provider for each dependency. Each get() call takes a value from every
 * provider, passes them to the HomePresenter constructor, and then runs member injection on the
 * new object before returning it. The factory holds no mutable state: all its fields are final and
 * set once.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so a component can ask it for presenters through get();
 * it keeps no reference to what it builds, and each call yields a separate HomePresenter.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Fills in field and method injection on each presenter after construction; because it runs
   * after the constructor, anything it sets is not yet available while the HomePresenter
   * constructor runs.
   */
  private final MembersInjector<HomePresenter> membersInjector;

  /**
   * Each Provider field is queried inside get() rather than here, so the presenter receives
   * whatever the provider hands out at the moment get() is called.
   */
  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  private final Provider<LogoutUsecase> logoutUsecaseProvider;

  private final Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  private final Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;

  private final Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;

  private final Provider<GetSurveyUsecase> getSurveyUsecaseProvider;

  private final Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;

  /**
   * Only stores the arguments; no provider is called until get().
   */
  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored as is, and the failure shows up as a NullPointerException on the first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCustomerUsecaseProvider != null;
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
    assert logoutUsecaseProvider != null;
    this.logoutUsecaseProvider = logoutUsecaseProvider;
    assert createCustomerUsecaseProvider != null;
    this.createCustomerUsecaseProvider = createCustomerUsecaseProvider;
    assert credentialsPreferenceProvider != null;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    assert getMessagesUsecaseProvider != null;
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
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
  public HomePresenter get() {
    // Arguments are passed by position, so their order must match the HomePresenter constructor's
    // parameter list, which follows the order of the ten provider fields above; if any provider's
    // get() throws, no presenter is created.
    HomePresenter instance =
        new HomePresenter(
            getCustomerUsecaseProvider.get(),
            logoutUsecaseProvider.get(),
            createCustomerUsecaseProvider.get(),
            credentialsPreferenceProvider.get(),
            getMessagesUsecaseProvider.get(),
            getCouponsUsecaseProvider.get(),
            unregisterDeviceUsecaseProvider.get(),
            addCustomerToFranchiseUsecaseProvider.get(),
            getSurveyUsecaseProvider.get(),
            sendSurveyUsecaseProvider.get());
    // Member injection needs the finished instance, so it must follow the constructor call; only
    // after it completes is the presenter handed back.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point taking the same parameters as the constructor; it adds no checks of its own
   * and returns the new factory typed as the Factory interface.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider) {
    return new HomePresenter_Factory(
        membersInjector,
        getCustomerUsecaseProvider,
        logoutUsecaseProvider,
        createCustomerUsecaseProvider,
        credentialsPreferenceProvider,
        getMessagesUsecaseProvider,
        getCouponsUsecaseProvider,
        unregisterDeviceUsecaseProvider,
        addCustomerToFranchiseUsecaseProvider,
        getSurveyUsecaseProvider,
        sendSurveyUsecaseProvider);
  }
}
