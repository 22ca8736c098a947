/*
 * View model typed to the announcement item fragment binding, adding nothing.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.FragmentAnnouncementItemBinding;

public final class AnnouncementItemViewModel extends BaseViewModel<FragmentAnnouncementItemBinding> {
}
