/*
 * Builds DateUtils objects for Dagger from a Context provider. Each call to get() asks the
 * provider for a Context and returns a new DateUtils.
 */
package com.ixberio.klikinapp.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateUtils_Factory implements Factory<DateUtils> {
  private final Provider<Context> contextProvider;

  public DateUtils_Factory(Provider<Context> contextProvider) {  
    // This check runs only when assertions are enabled; a null provider otherwise fails at the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateUtils get() {  
    return new DateUtils(contextProvider.get());
  }

  public static Factory<DateUtils> create(Provider<Context> contextProvider) {  
    return new DateUtils_Factory(contextProvider);
  }
}
