/*
 * Click handler for the proxy-withdrawal screen. Kind 0 copies the activity's availableAmount into
 * the amount field. Any other kind checks the amount, real name, bank name and bank card fields in
 * that order and, if all pass, sends a withdrawal request through the view model with the session
 * uid. Each field is trimmed and a missing value becomes "". The first failing check shows a toast
 * and stops.
 */
package app.activity.callbacks;

import android.text.Editable;
import android.view.View;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.ActivityProxyWithdrawalBinding;
import com.garvarel.app.model.ProxyWithdrawalRequest;
import com.garvarel.app.model.ProxyWithdrawalViewModel;
import com.garvarel.sj.ui.activity.ProxyWithdrawalActivity;
import com.garvarel.sj.utils.UserSession;



import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int kind;
    public final ProxyWithdrawalActivity activity;

    public WithdrawClickListener(ProxyWithdrawalActivity proxyWithdrawalActivity, int i) {
        this.kind = i;
        this.activity = proxyWithdrawalActivity;
    }

    @Override
    public final void onClick(View view) {
        Double e;
        String obj;
        String obj2;
        String obj3;
        String obj4;
        ProxyWithdrawalActivity proxyWithdrawalActivity = this.activity;
        switch (this.kind) {
            case 0:
                ((ActivityProxyWithdrawalBinding) proxyWithdrawalActivity.getBinding()).edtWithdrawAmount.setText(proxyWithdrawalActivity.availableAmount);
                return;
            default:
                Editable values = ((ActivityProxyWithdrawalBinding) proxyWithdrawalActivity.getBinding()).edtWithdrawAmount.getText();
                String str = null;
                // A null Editable or string becomes "" just below, so the single length check
                // covers empty, missing and spaces-only input.
                if (values != null && (obj = values.toString()) != null) {
                    obj = StringsKt.trim((CharSequence) obj).toString();
                } else {
                    obj = null;
                }
                if (obj == null) {
                    obj = "";
                }
                if (obj.length() == 0) {
                    ToastUtil.INSTANCE.show("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
                    return;
                }
                // The amount must parse as a double greater than zero, so "0", "-5" and "abc" are
                // rejected while "12.50" passes.
                e = StringsKt.toDoubleOrNull(obj);
                if (e == null || e.doubleValue() <= 0.0d) {
                    ToastUtil.INSTANCE.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u63d0\u73b0\u91d1\u989d");
                    return;
                }
                Editable values2 = ((ActivityProxyWithdrawalBinding) proxyWithdrawalActivity.getBinding()).edtRealName.getText();
                // Same trim-and-default steps as the amount, applied to the real name.
                if (values2 != null && (obj2 = values2.toString()) != null) {
                    obj2 = StringsKt.trim((CharSequence) obj2).toString();
                } else {
                    obj2 = null;
                }
                if (obj2 == null) {
                    obj2 = "";
                }
                if (obj2.length() == 0) {
                    ToastUtil.INSTANCE.show("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d");
                    return;
                }
                Editable values3 = ((ActivityProxyWithdrawalBinding) proxyWithdrawalActivity.getBinding()).edtBankName.getText();
                // Same steps again for the bank name.
                if (values3 != null && (obj3 = values3.toString()) != null) {
                    obj3 = StringsKt.trim((CharSequence) obj3).toString();
                } else {
                    obj3 = null;
                }
                if (obj3 == null) {
                    obj3 = "";
                }
                if (obj3.length() == 0) {
                    ToastUtil.INSTANCE.show("\u8bf7\u8f93\u5165\u5f00\u6237\u884c");
                    return;
                }
                Editable values4 = ((ActivityProxyWithdrawalBinding) proxyWithdrawalActivity.getBinding()).edtBankCard.getText();
                // The bank card uses str, which starts as null, so a null Editable leaves it null
                // and the next check turns it into "".
                if (values4 != null && (obj4 = values4.toString()) != null) {
                    str = StringsKt.trim((CharSequence) obj4).toString();
                }
                if (str == null) {
                    str = "";
                }
                if (str.length() == 0) {
                    ToastUtil.INSTANCE.show("\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u53f7");
                    return;
                }
                ProxyWithdrawalViewModel viewModel = proxyWithdrawalActivity.getViewModel();
                viewModel.getClass();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                UserSession.getInstance().getClass();
                // The body keys are agent_id, amount, bank_card, bank_name and real_name. The
                // LinkedHashMap keeps them in that order.
                linkedHashMap.put("agent_id", UserSession.getUid());
                // The trimmed text is sent, not the parsed double, so "12.50" goes out exactly as
                // typed.
                linkedHashMap.put("amount", obj);
                linkedHashMap.put("bank_card", str);
                linkedHashMap.put("bank_name", obj3);
                linkedHashMap.put("real_name", obj2);
                // The request goes through launchRequest, and its result is delivered on the view
                // model's getResultEvent().
                BaseViewModel.launchRequest(viewModel, new ProxyWithdrawalRequest(viewModel, linkedHashMap, null), viewModel.getResultEvent(), false, true, true, new coil.disk.b(8, viewModel));
                return;
        }
    }
}
