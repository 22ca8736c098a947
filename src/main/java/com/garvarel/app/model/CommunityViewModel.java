/*
 * View model typed to the community fragment binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.FragmentCommunityBinding;

public final class CommunityViewModel extends BaseViewModel<FragmentCommunityBinding> {
}
