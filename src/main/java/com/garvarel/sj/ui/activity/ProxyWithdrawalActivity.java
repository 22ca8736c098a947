/*
 * Withdrawal screen. Its data step asks the view model to load withdrawal info, and its view step
 * sets the toolbar title and shows the amount passed in through the "data" route extra. Its click
 * step gives the withdraw-all text and the save button listeners of one type, told apart by 0 and
 * 1.
 */
package com.garvarel.sj.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvarel.sj.R;
import com.garvarel.app.base.BaseActivity;
import com.garvarel.app.base.ToolbarViewModel;
import com.garvarel.sj.databinding.ActivityProxyWithdrawalBinding;
import com.garvarel.app.model.ProxyWithdrawalViewModel;

import app.activity.callbacks.WithdrawClickListener;

@Route(path = "/app/ProxyWithdrawalActivity")
public final class ProxyWithdrawalActivity extends BaseActivity<ProxyWithdrawalViewModel, ActivityProxyWithdrawalBinding> {


    /**
     * Filled by the generated injector from the "data" extra. It must stay public for that, and it
     * stays empty when the extra is absent.
     */
    @Autowired(name = "data")
    public String availableAmount = "";

    @Override
    public void initData() {
        getViewModel().loadWithdrawalInfo();
    }

    @Override
    public void initView() {
        ToolbarViewModel.setTitle(getViewModel(), R.string.withdraw_proxy_cash);
        // The amount string is shown as passed, after a fixed label prefix, with no parsing or
        // formatting; an empty value leaves only the prefix.
        getBinding().tvAvailableAmount.setText("可提现金额 " + availableAmount);
    }

    @Override
    public void initClick() {
        // Both listeners get this activity, and the second argument (0 here, 1 for the save
        // button) tells the two click sources apart.
        getBinding().tvWithdrawAll.setOnClickListener(new WithdrawClickListener(this, 0));
        getBinding().btnSave.setOnClickListener(new WithdrawClickListener(this, 1));
    }
}
