/*
 * View model typed to the community item fragment binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.FragmentCommunityItemBinding;

public final class CommunityItemViewModel extends BaseViewModel<FragmentCommunityItemBinding> {
}
