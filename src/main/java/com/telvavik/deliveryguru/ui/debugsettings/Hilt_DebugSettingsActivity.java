/*
 * Provides DebugSettingsActivity, which extends BaseActivity, with its activity component. The
 * manager behind it is created lazily and once, under componentManagerLock, and generatedComponent
 * reads the component from that manager. inject casts it to
 * DebugSettingsActivity_GeneratedInjector and fills the activity, guarded by a flag so that this
 * happens once.
 */
package com.telvavik.deliveryguru.ui.debugsettings;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.telvavik.deliveryguru.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DebugSettingsActivity: holds its activity component and injects it once, as soon as its context
 * is available (before the body of super.onCreate).
 */
public abstract class Hilt_DebugSettingsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first componentManager call; volatile makes the unlocked read there see
   * the finished object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DebugSettingsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The context is ignored; this callback is used only for its timing.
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
        if (componentManager == null) {
          // createComponentManager is protected, so a subclass that picks another manager still
          // gets the single-instance guarantee.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set ahead of the call, so a second inject() is a no-op.
      injected = true;
      ((DebugSettingsActivity_GeneratedInjector) this.generatedComponent()).injectDebugSettingsActivity(UnsafeCasts.<DebugSettingsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
