/*
 * Builds the activity's component lazily on first request, and both injection and the view-model
 * factory share it. The constructor only registers the inject callback, and the first time that
 * callback runs it fills OrderActivity's members through OrderActivity_GeneratedInjector.
 */
package com.telvavik.deliveryguru.ui.order;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OrderActivity: holds its activity component and injects it once, as soon as its context
 * is available (before the body of super.onCreate).
 */
public abstract class Hilt_OrderActivity extends BaseMoxyActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OrderActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor because the callback must be in place before onCreate reports
    // that the context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two callers racing here create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated callback never injects twice.
      injected = true;
      ((OrderActivity_GeneratedInjector) this.generatedComponent()).injectOrderActivity(UnsafeCasts.<OrderActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so view models the component knows are built through it and all
    // others fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
