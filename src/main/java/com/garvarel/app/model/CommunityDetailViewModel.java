/*
 * View model typed to the community detail activity binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.ActivityCommunityDetailBinding;

public final class CommunityDetailViewModel extends BaseViewModel<ActivityCommunityDetailBinding> {
}
