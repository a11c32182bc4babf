/*
 * Sets BaseActivity's injected field for Dagger. The subclass injectors take a
 * MembersInjector<BaseActivity> as their supertype injector and call it before setting their own
 * fields.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's token preference after running the supertype injector.
 * Each injectMembers call asks the provider again.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<? super BaseActivity> supertypeInjector;
  private final Provider<CredentialsPreference> mTokenPreferenceProvider;

  public BaseActivity_MembersInjector(MembersInjector<? super BaseActivity> supertypeInjector, Provider<CredentialsPreference> mTokenPreferenceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument first shows up
    // as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mTokenPreferenceProvider != null;
    this.mTokenPreferenceProvider = mTokenPreferenceProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so injection proceeds from the top of the class hierarchy
    // down.
    supertypeInjector.injectMembers(instance);
    instance.mTokenPreference = mTokenPreferenceProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<BaseActivity> create(MembersInjector<? super BaseActivity> supertypeInjector, Provider<CredentialsPreference> mTokenPreferenceProvider) {
    return new BaseActivity_MembersInjector(supertypeInjector, mTokenPreferenceProvider);
  }
}
