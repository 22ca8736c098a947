/*
 * Handles one untyped result in one of two ways, chosen by type. When type is 0, the result is
 * read as a BalanceInfoBean, stored on the view model, and used to fill the ID, name, avatar and
 * balance views. Any other type reads it as an UploadImgBean and passes the first file path to
 * uploadHeadShot.
 */
package com.garvarel.app.model

import android.view.View
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.bean.BalanceInfoBean
import com.garvarel.sj.bean.UploadImgBean
import coil.Coil
import coil.request.ImageRequest

class ProxyMyResultCallback(val viewModel: ProxyMyViewModel, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        if (type == 0) {
            // 获取息
            val balanceInfoBean = data as BalanceInfoBean?
            viewModel.balanceInfo = balanceInfoBean
            viewModel.binding!!.tvId.text = "ID："+balanceInfoBean?.show_id
            viewModel.binding!!.tvName.text = balanceInfoBean?.agent_name
            val ivAvatar = viewModel.binding!!.ivAvatar
            val imageLoader = Coil.imageLoader(ivAvatar!!.context)
            val request = ImageRequest.Builder(ivAvatar.context)
                .data(balanceInfoBean?.head_shot)
                .target(ivAvatar)
                .placeholder(R.drawable.ic_head_default)
                .build()
            imageLoader.enqueue(request)
            // When is_password is 1, the balance is masked and the lock icon is shown. Any other
            // value, including a null bean, shows the balance text and hides the lock.
            if(balanceInfoBean?.is_password == 1){
                viewModel.binding!!.ivWalletLock.visibility = View.VISIBLE
                viewModel.binding!!.tvMoney.text = "￥******"

            }else{
                viewModel.binding!!.tvMoney.text = "￥"+balanceInfoBean?.balance

                viewModel.binding!!.ivWalletLock.visibility = View.GONE
            }

        } else { // 上传头像
            val data = data as UploadImgBean?
            val list = data?.file
            // A null bean or null file list gives an empty path, and an empty list gives null, so
            // either way the failure toast is shown.
            val path = if (data != null && list != null) list.firstOrNull() as String? else ""
            if (!path.isNullOrEmpty()) {
                viewModel.uploadHeadShot(path)
            } else {
                ToastUtil.show(R.string.hint_save_fail)
            }
        }
    }
}
