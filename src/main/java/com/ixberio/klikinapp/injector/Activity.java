package com.ixberio.klikinapp.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the objects that live as long as one activity (ActivitiesComponent,
 * FragmentsComponent). Also marks the activity Context, as opposed to the application one.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Activity {
}
