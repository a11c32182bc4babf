/*
 * Declares the Observable-returning entry point that the use case classes in the domain packages
 * implement.
 */
package com.ixberio.klikinapp.domain;

import rx.Observable;

/**
 * A single business operation. Implementations add their own execute overloads taking the
 * parameters they need; the no-argument execute is kept for operations that need none.
 */
public interface Usecase<T> {

    Observable<T> execute();
}
