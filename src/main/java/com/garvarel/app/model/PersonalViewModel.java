/*
 * View model typed to the personal activity binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.ActivityPersonalBinding;

public final class PersonalViewModel extends BaseViewModel<ActivityPersonalBinding> {
}
