/*
 * View model typed to the announcement fragment binding, adding no members.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.FragmentAnnouncementBinding;

public final class AnnouncementViewModel extends BaseViewModel<FragmentAnnouncementBinding> {
}
