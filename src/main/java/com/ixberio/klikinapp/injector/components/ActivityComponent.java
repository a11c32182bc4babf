/*
 * Implementers decide how context() is bound; this interface declares no scope or qualifier of its
 * own.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

/**
 * Base of the components that live as long as one activity: they all hand out its Context.
 */
public interface ActivityComponent {

    Context context();
}
