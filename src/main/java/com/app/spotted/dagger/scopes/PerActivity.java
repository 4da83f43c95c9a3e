/*
 * Runtime-retained scope annotation: each marked binding gets one instance per scoped component.
 */
package com.app.spotted.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
