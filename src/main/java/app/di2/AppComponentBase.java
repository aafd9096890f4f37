package app.di2;

import app.json.DataSource;

import com.lanmetor.ZfjApplication;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What the application component offers: the entry points Hilt's runtime reads from the
 * application (the retained-component builder, through its public HiltWrapper_ interface, and the
 * fragment getContext flag), the app's own DataSource entry point, and the ZfjApplication injector
 * di.BaseApplication calls.
 */
public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    DataSource {
  public abstract void injectZfjApplication(ZfjApplication application);
}
