/*
 * A Dagger Factory that creates a CheckQrUsecase each time get() is called, passing it the
 * QrCodesRepository obtained from the stored Provider.
 */
package com.ixberio.klikinapp.domain.qrcodes;

import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckQrUsecase_Factory implements Factory<CheckQrUsecase> {
  private final Provider<QrCodesRepository> qrCodesRepositoryProvider;

  public CheckQrUsecase_Factory(Provider<QrCodesRepository> qrCodesRepositoryProvider) {  
    // This check is effective only with assertions enabled; without them a null provider surfaces
    // as an exception in get().
    assert qrCodesRepositoryProvider != null;
    this.qrCodesRepositoryProvider = qrCodesRepositoryProvider;
  }

  @Override
  public CheckQrUsecase get() {  
    // A fresh usecase is built on every call; it is not memoised here.
    return new CheckQrUsecase(qrCodesRepositoryProvider.get());
  }

  public static Factory<CheckQrUsecase> create(Provider<QrCodesRepository> qrCodesRepositoryProvider) {
    return new CheckQrUsecase_Factory(qrCodesRepositoryProvider);
  }
}

;
