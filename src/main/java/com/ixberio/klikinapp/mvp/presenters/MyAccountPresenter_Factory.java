/*
 * Builds MyAccountPresenter instances for Dagger. Each get call asks both providers for their
 * dependencies, passes them to the constructor, and then runs the members injector on the new
 * instance before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.security.RemoveAccountUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
	private final MembersInjector<MyAccountPresenter> membersInjector;
	private final Provider<RemoveAccountUsecase> removeAccountUsecaseProvider;
	private final Provider<CredentialsPreference> credentialsPreferenceProvider;

	public MyAccountPresenter_Factory(MembersInjector<MyAccountPresenter> membersInjector,
									  Provider<RemoveAccountUsecase> removeAccountUsecaseProvider,
									  Provider<CredentialsPreference> credentialsPreferenceProvider) {
		// These asserts only run when assertions are enabled, and then they reject a null
		// collaborator when the factory is built.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert removeAccountUsecaseProvider != null;
		this.removeAccountUsecaseProvider = removeAccountUsecaseProvider;
		assert credentialsPreferenceProvider != null;
		this.credentialsPreferenceProvider = credentialsPreferenceProvider;
	}

	@Override
	public MyAccountPresenter get() {
		MyAccountPresenter instance = new MyAccountPresenter(removeAccountUsecaseProvider.get(), credentialsPreferenceProvider.get());
		// Field injection runs after construction, so injected fields are still unset while the
		// constructor runs.
		membersInjector.injectMembers(instance);

		return instance;
	}

	/**
	 * Each call wraps the three collaborators in a new factory; nothing is cached.
	 */
	public static Factory<MyAccountPresenter> create(MembersInjector<MyAccountPresenter> membersInjector,
													 Provider<RemoveAccountUsecase> removeAccountUsecaseProvider,
													 Provider<CredentialsPreference> credentialsPreferenceProvider) {
		return new MyAccountPresenter_Factory(membersInjector, removeAccountUsecaseProvider, credentialsPreferenceProvider);
	}
}
