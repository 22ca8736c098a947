/*
 * Routes callback results from picture picking, image upload, account and wallet queries,
 * withdrawal, registration, refresh errors and alarm records to the adapter, view model, activity
 * or fragment held in b_3. invoke casts p1 and b_3 to the types the selector expects, then updates
 * views or view model fields, or starts a follow-up request. A selector paired with the wrong
 * target or argument type fails with ClassCastException at the first cast. Selector 12 is the only
 * one that returns something other than Unit.
 */
package coil.disk

import com.garvarel.mylibrary.net.error.ErrorResult
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.adapter.AddPictureAdapter
import com.garvarel.sj.bean.BalanceInfoBean
import com.garvarel.sj.bean.CarAlarmRecord
import com.garvarel.sj.bean.MineInfoBean
import com.garvarel.sj.bean.UploadImgBean
import com.garvarel.sj.databinding.ActivityBillingConfirmBinding
import com.garvarel.sj.databinding.ActivityPlaceInfoBinding
import com.garvarel.sj.databinding.ActivityProxyMoneyBinding
import com.garvarel.sj.databinding.ActivityUserMoneyBinding
import com.garvarel.sj.databinding.ActivityUserRechargeBinding
import com.garvarel.sj.databinding.FragmentMyBinding
import com.garvarel.app.model.AppointmentComplainViewModel
import com.garvarel.app.model.BillingConfirmViewModel
import com.garvarel.app.model.CarAlarmItemQuery
import com.garvarel.app.model.CarAlarmItemRequest
import com.garvarel.app.model.ChangeInformationViewModel
import com.garvarel.app.model.IssueViewModel
import com.garvarel.app.model.MyViewModel
import com.garvarel.app.model.ProxyMoneyViewModel
import com.garvarel.app.model.ProxyWithdrawalViewModel
import com.garvarel.app.model.RegisterViewModel
import com.garvarel.app.model.UserMoneyViewModel
import com.garvarel.app.model.UserRechargeViewModel
import com.garvarel.sj.ui.activity.PlaceInfoActivity
import com.garvarel.sj.ui.fragment.CarAlarmItemFragment
import com.garvarel.sj.utils.UserSession
import com.luck.picture.lib.entity.LocalMedia
import media.MediaPaths

import java.io.IOException

// One callback type for several uses: [a] selects the behaviour, [b_3] is the object it works on.
class b(@JvmField val a: Int, @JvmField val b_3: Any) : (Any?) -> Any {
    /**
     * Branches 0, 1, 9, 13 and the fallback cast p1 to a non-null type and throw when it is null;
     * the others accept null or never read p1.
     */
    override fun invoke(p1: Any?): Any {
        when (a) {
            0 -> {
                // The exception is only type-checked and then dropped; the h_2 target just gets k
                // set to true.
                p1 as IOException
                (b_3 as h_2).k = true;

            }
            1 -> {
                val result = p1 as ArrayList<LocalMedia>;
                val adapter = b_3 as AddPictureAdapter;
                // Clearing before addAll leaves the adapter holding exactly the newly picked list
                // instead of appending to earlier picks.
                adapter.items.clear();
                for (media in result) {
                    // Media for which MediaPaths gives no path keep whatever compress path they
                    // already had.
                    val path = MediaPaths.pathOf(media);
                    if (path != null) {
                        media.setCompressPath(path)
                    }
                }
                adapter.items.addAll(result);
                adapter.notifyDataSetChanged();

            }
            2 -> {
                val resultBean = p1 as UploadImgBean?;
                val viewModel = b_3 as AppointmentComplainViewModel;
                val orderNumber = viewModel.orderNumber;
                // The complaint is submitted only when both orderNumber and imageUrl are set;
                // otherwise the upload result is silently discarded. With no result or an empty
                // file list, paths stays null and is still sent.
                if (orderNumber != null) {
                    val complain = viewModel.imageUrl;
                    if (complain != null) {
                        var paths: String? = null;
                        if (resultBean != null) {
                            paths = resultBean.file.firstOrNull();
                        }
                        viewModel.submitComplain(orderNumber, paths, complain)
                    }
                }

            }
            3 -> {
                val data = p1 as MineInfoBean?;
                val viewModel = b_3 as BillingConfirmViewModel;
                val payType = viewModel.pageIndex;
                // pageIndex 2 shows wallet energy and any other index shows the balance; for
                // example, pageIndex 2 with energy 15 sets payMode and the label to 15, while a
                // missing bean or wallet gives 0.
                val value =
                    if (payType == 2) data?.wallet?.energy else data?.wallet?.balance;
                viewModel.payMode = value ?: 0;
                // hasCoupon becomes true whatever the wallet holds.
                viewModel.hasCoupon = true;
                val length = (viewModel.binding as ActivityBillingConfirmBinding).tvBalanceValue;
                val str = viewModel.payMode.toString();
                length.setText(str);

            }
            4 -> {
                val result = p1 as UploadImgBean?;
                val changeInformationViewModel = b_3 as ChangeInformationViewModel;
                var head_shot: String? = null;
                if (result != null) {
                    head_shot = result.file.firstOrNull();
                }
                // isNullOrEmpty covers both a missing upload result and an empty first URL, and
                // either case shows string007 instead of updating the head shot.
                if (head_shot.isNullOrEmpty()) {
                    ToastUtil.show(R.string.string007)
                } else {
                    changeInformationViewModel.updateHeadShot(head_shot);
                }

            }
            5 -> {
                val uploadImgBean = p1 as UploadImgBean?;
                val viewModel = b_3 as IssueViewModel;
                val activityName = viewModel.imagePath;
                // Nothing is submitted when imagePath is null; a missing upload only sends a null
                // path.
                if (activityName != null) {
                    var path: String? = null;
                    if (uploadImgBean != null) {
                        path = uploadImgBean.file.firstOrNull();
                    }
                    viewModel.submitIssue(activityName, path)
                }

            }
            6 -> {
                val it = p1 as MineInfoBean?;
                val viewModel = b_3 as MyViewModel;
                // mineInfo is overwritten even with null, so a null result clears it.
                viewModel.mineInfo = it;
                val binding = viewModel.binding as FragmentMyBinding;
                // With a null bean every label shows the text null, such as "ID：null", because
                // nullable values are appended or converted with toString.
                val list = StringBuilder().append("ID：")
                    .append(it?.show_id)
                    .toString();
                binding.tvId.setText(list);
                (viewModel.binding as FragmentMyBinding).tvName.setText(
                    it?.username
                )
                (viewModel.binding as FragmentMyBinding).tvEnergy.setText(
                    (it?.wallet?.energy).toString()
                )
                (viewModel.binding as FragmentMyBinding).shareBatteries.setText(
                    (it?.wallet?.balance).toString()
                )
                val ivAvatar = (viewModel.binding as FragmentMyBinding).ivAvatar;
                val head_shot = it?.head_shot;
                // Loads the head shot into ivAvatar through the shared Coil loader, showing
                // icon_default_head_image if the request fails.
                val loader = coil.Coil.imageLoader(ivAvatar.getContext());
                val builder = coil.request.ImageRequest.Builder(ivAvatar.getContext());
                builder.data(head_shot);
                builder.target(ivAvatar);
                builder.error(R.drawable.icon_default_head_image);
                loader.enqueue(builder.build());

            }
            7 -> {
                val res = p1 as BalanceInfoBean?;
                val viewModel = b_3 as ProxyMoneyViewModel;
                val length = (viewModel.binding as ActivityProxyMoneyBinding).tvMoney;
                // The ￥ prefix is always written, so a null result shows ￥null.
                val str = StringBuilder().append('￥');
                var balance: String? = null;
                if (res != null) {
                    balance = res.balance;
                }
                length.setText(str.append(balance).toString());

            }
            8 -> {
                // p1 is never read, so every completion posts true to resultEvent.
                val withdrawalViewModel = b_3 as ProxyWithdrawalViewModel;
                val resultEvent = withdrawalViewModel.resultEvent;
                resultEvent.setValue(true);

            }
            9 -> {
                // The cast only checks the type; the string itself is unused.
                val str = p1 as String;
                ToastUtil.show(R.string.string0103);
                val agent_type = UserSession.isSuUserType("1");
                val registerViewModel = b_3 as RegisterViewModel;
                // The uid goes in the first register argument when isSuUserType("1") holds and in
                // the second otherwise, with an empty string in the other slot.
                if (agent_type) {
                    UserSession.getInstance()
                    registerViewModel.register(UserSession.getUid(), "");
                } else {
                    UserSession.getInstance()
                    registerViewModel.register("", UserSession.getUid())
                }

            }
            10 -> {
                val infoBean = p1 as MineInfoBean?;
                val viewModel = b_3 as UserMoneyViewModel;
                val length = (viewModel.binding as ActivityUserMoneyBinding).tvMoney;
                var balance: Any? = null;
                if (infoBean != null) {
                    balance = infoBean.wallet?.balance;
                }
                // toString on a null balance writes the text null into tvMoney.
                length.setText(balance.toString());

            }
            11 -> {
                val mineInfoBean = p1 as MineInfoBean?;
                val viewModel = b_3 as UserRechargeViewModel;
                val length = (viewModel.binding as ActivityUserRechargeBinding).tvMoney;
                var balance: Any? = null;
                if (mineInfoBean != null) {
                    balance = mineInfoBean.wallet?.balance;
                }
                // Same shape as the branch above, but for the recharge screen's tvMoney.
                length.setText(balance.toString());

            }
            12 -> {
                // Supplies each element's text when a collection is formatted, printing (this
                // Collection) for the collection itself so that a collection containing itself
                // does not recurse endlessly.
                return if (p1 === b_3) "(this Collection)" else p1.toString()
            }
            13 -> {
                // The error content is not read.
                p1 as ErrorResult
                // Ends the refresh if it is still running.
                val binding = (b_3 as PlaceInfoActivity).binding;
                if (binding.refreshView.z0 == d7.b.Refreshing) {
                    ((b_3 as PlaceInfoActivity).binding).refreshView.k();
                }

            }
            else -> {
                val record = p1 as CarAlarmRecord;
                val fragment = b_3 as CarAlarmItemFragment
                // An unprocessed record is processed (its button reads 处理完成); a processed one
                // is deleted (删除记录). Both send the same id and agent_id pair.
                if (fragment.isUnprocessed) {
                    val viewModel = fragment.viewModel
                    val id = record.id
                    // A record without an id sends no request in either case.
                    if (id != null) {
                        val map = LinkedHashMap<String, Any>()
                        map.put("id", id)
                        UserSession.getInstance()
                        map.put("agent_id", UserSession.getUid())
                        // The processing request reports through dismissEvent, while the delete
                        // request below reports through alarmEvent.
                        viewModel.request(CarAlarmItemQuery(viewModel, map, null), viewModel.dismissEvent, true)
                    }
                } else {
                    val viewModel = fragment.viewModel
                    val id = record.id
                    if (id != null) {
                        val map = LinkedHashMap<String, Any>()
                        map.put("id", id)
                        UserSession.getInstance()
                        map.put("agent_id", UserSession.getUid())
                        viewModel.request(CarAlarmItemRequest(viewModel, map, null), viewModel.alarmEvent, true)
                    }
                }

            }
        }
        // Every branch except 12 falls through to this Unit.
        return Unit
    }
}
