package app.injection;

import app.CarSharingApplication;
import app.communication.HttpRequestBuilder;
import app.global.CurrentUserViewModel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Injects the classes that are created with new rather than by Hilt. */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AggregatorEntryPoint {

  void inject(CarSharingApplication.AppProvider appProvider);

  void inject(HttpRequestBuilder httpRequestBuilder);

  void inject(CurrentUserViewModel currentUserViewModel);
}
