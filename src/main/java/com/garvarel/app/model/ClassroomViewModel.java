/*
 * View model typed to the classroom fragment binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.FragmentClassroomBinding;

public final class ClassroomViewModel extends BaseViewModel<FragmentClassroomBinding> {
}
