/*
 * Binds the activity_setting layout to seventeen typed fields: twelve LinearLayoutCompat rows, two
 * BLTextView, one SwitchCompat and two AppCompatTextView, under a LinearLayoutCompat root. inflate
 * builds the tree and passes its root to bind. bind resolves every id in a fixed order and only
 * then calls the private constructor, so a returned binding holds no null field. The first id it
 * cannot find stops the lookup and throws a NullPointerException carrying that id's resource name.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as LinearLayoutCompat, not a button class, so the whole row is the view held here; this
   * holds for each btn field declared as LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat btnChangePassword;

  @NonNull
  public final LinearLayoutCompat btnClearCache;

  @NonNull
  public final LinearLayoutCompat btnCompanyIntroduction;

  @NonNull
  public final BLTextView btnExit;

  @NonNull
  public final LinearLayoutCompat btnFeedback;

  @NonNull
  public final LinearLayoutCompat btnLogOutOfAccount;

  @NonNull
  public final LinearLayoutCompat btnPhone;

  @NonNull
  public final LinearLayoutCompat btnPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat btnPrivacyPolicy2;

  @NonNull
  public final LinearLayoutCompat btnPrivacyPolicy3;

  @NonNull
  public final LinearLayoutCompat btnQuestions;

  @NonNull
  public final LinearLayoutCompat btnVersion;

  @NonNull
  public final LinearLayoutCompat rowWalletPassword;

  /**
   * A separate view from rowWalletPassword; bind requires both ids, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final SwitchCompat switchWalletPassword;

  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final BLTextView vUpdate;

  /**
   * Private, so bind is the only caller, and bind has already null-checked each argument; argument
   * order must match the order bind passes them.
   */
  private ActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnChangePassword,
      @NonNull LinearLayoutCompat btnClearCache,
      @NonNull LinearLayoutCompat btnCompanyIntroduction, @NonNull BLTextView btnExit,
      @NonNull LinearLayoutCompat btnFeedback, @NonNull LinearLayoutCompat btnLogOutOfAccount,
      @NonNull LinearLayoutCompat btnPhone, @NonNull LinearLayoutCompat btnPrivacyPolicy,
      @NonNull LinearLayoutCompat btnPrivacyPolicy2,
      @NonNull LinearLayoutCompat btnPrivacyPolicy3, @NonNull LinearLayoutCompat btnQuestions,
      @NonNull LinearLayoutCompat btnVersion,
      @NonNull LinearLayoutCompat rowWalletPassword, @NonNull SwitchCompat switchWalletPassword,
      @NonNull AppCompatTextView tvCache, @NonNull AppCompatTextView tvVersion,
      @NonNull BLTextView vUpdate) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnClearCache = btnClearCache;
    this.btnCompanyIntroduction = btnCompanyIntroduction;
    this.btnExit = btnExit;
    this.btnFeedback = btnFeedback;
    this.btnLogOutOfAccount = btnLogOutOfAccount;
    this.btnPhone = btnPhone;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnPrivacyPolicy2 = btnPrivacyPolicy2;
    this.btnPrivacyPolicy3 = btnPrivacyPolicy3;
    this.btnQuestions = btnQuestions;
    this.btnVersion = btnVersion;
    this.rowWalletPassword = rowWalletPassword;
    this.switchWalletPassword = switchWalletPassword;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
    this.vUpdate = vUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that bind received, already cast to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML have nothing to build parameters
    // from and are dropped; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root; when a parent is
    // given it only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the id just tried, which
    // the code after the block reports. Lookups stop at the first failure; if btn_change_password
    // and btn_clear_cache are found but btn_company_introduction is not, id stays
    // R.id.btn_company_introduction and the fourteen later ids are never checked.
    missingId: {
      id = R.id.btn_change_password;
      // findChildViewById returns a generic type, so if the layout declares this id on a class
      // that is not a LinearLayoutCompat, the assignment throws ClassCastException instead of
      // following the missing-id path; every lookup below behaves the same way.
      LinearLayoutCompat btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_cache;
      LinearLayoutCompat btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_company_introduction;
      LinearLayoutCompat btnCompanyIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyIntroduction == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      BLTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      LinearLayoutCompat btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_log_out_of_account;
      LinearLayoutCompat btnLogOutOfAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOutOfAccount == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      LinearLayoutCompat btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      LinearLayoutCompat btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      // btn_privacy_policy, btn_privacy_policy2 and btn_privacy_policy3 are three distinct ids,
      // each required; renaming any one in the layout makes bind fail at its step.
      id = R.id.btn_privacy_policy2;
      LinearLayoutCompat btnPrivacyPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy2 == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy3;
      LinearLayoutCompat btnPrivacyPolicy3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy3 == null) {
        break missingId;
      }

      id = R.id.btn_questions;
      LinearLayoutCompat btnQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestions == null) {
        break missingId;
      }

      id = R.id.btn_version;
      LinearLayoutCompat btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.row_wallet_password;
      LinearLayoutCompat rowWalletPassword = ViewBindings.findChildViewById(rootView, id);
      if (rowWalletPassword == null) {
        break missingId;
      }

      // Must resolve to a SwitchCompat.
      id = R.id.switch_wallet_password;
      SwitchCompat switchWalletPassword = ViewBindings.findChildViewById(rootView, id);
      if (switchWalletPassword == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      AppCompatTextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_update;
      BLTextView vUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vUpdate == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The cast assumes the layout's
      // top element is a LinearLayoutCompat; any other root type throws ClassCastException.
      return new ActivitySettingBinding((LinearLayoutCompat) rootView, btnChangePassword,
          btnClearCache, btnCompanyIntroduction, btnExit, btnFeedback, btnLogOutOfAccount, btnPhone,
          btnPrivacyPolicy, btnPrivacyPolicy2, btnPrivacyPolicy3, btnQuestions, btnVersion,
          rowWalletPassword, switchWalletPassword, tvCache, tvVersion, vUpdate);
    }
    // Runs only after a break. getResourceName maps the int id back to its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
