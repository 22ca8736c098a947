/*
 * View model typed to the capture activity binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.ActivityCaptureBinding;

public final class CaptureViewModel extends BaseViewModel<ActivityCaptureBinding> {
}
