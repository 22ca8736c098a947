/*
 * View model typed to the classroom item fragment binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.FragmentClassroomItemBinding;

public final class ClassroomItemViewModel extends BaseViewModel<FragmentClassroomItemBinding> {
}
