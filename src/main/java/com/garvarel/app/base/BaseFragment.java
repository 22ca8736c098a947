/*
 * Fixes the app's fragment base to a library binding fragment whose view model is typed by the
 * same ViewBinding.
 */
package com.garvarel.app.base;

import androidx.viewbinding.ViewBinding;

import com.garvarel.mylibrary.base.BaseBindingFragment;
import com.garvarel.mylibrary.base.BaseBindingViewModel;

public abstract class BaseFragment<VM extends BaseBindingViewModel<VB>, VB extends ViewBinding> extends BaseBindingFragment<VM, VB> {

}
