/*
 * View model typed to the splash activity binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.ActivitySplashBinding;

public final class SplashViewModel extends BaseViewModel<ActivitySplashBinding> {
}
