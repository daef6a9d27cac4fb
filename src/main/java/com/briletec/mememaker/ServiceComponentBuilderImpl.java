/*
 * Builds a service component after checking that a non-null service was supplied; the resulting
 * component is created without parent components or the service.
 */
package com.briletec.mememaker;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public Service service;

    @Override
    public final ServiceComponentBuilder service(Service service) {
      // Null throws NullPointerException here; build() throws IllegalStateException if this setter
      // was never called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public final ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl();
    }
  }
