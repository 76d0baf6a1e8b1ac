/*
 * Shows the home screen of saved password entries. Eight category buttons and the "more" button
 * open the type screen with the chosen category, and the list is fed by collecting the model's
 * password flow into a binding adapter. Each row stays blurred, showing its stored undecrypted
 * values, until revealed. The first reveal asks for the master password, and that check then holds
 * for the life of the fragment. An empty list shows an add button that either asks for a master
 * password to be created first or opens the add screen.
 */
package com.lansadex.module_password.ui

import com.allen.library.shape.ShapeTextView
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingMultiTypeRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.copyToClipboard
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_password.R
import com.lansadex.module_password.data.local.PasswordItem
import com.lansadex.module_password.data.local.PasswordType
import com.lansadex.module_password.databinding.PsdFragmentHome2Binding
import com.lansadex.module_password.databinding.PsdItemPsdBinding
import com.lansadex.module_password.ui.viewmodel.PasswordModel
import com.lansadex.module_password.utils.PasswordUtils
import com.lansadex.module_password.utils.applyBlur
import com.lansadex.module_password.utils.removeBlur
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.flow.collectLatest

class PasswordFragment :
    BaseFragment<PasswordModel, PsdFragmentHome2Binding>(
        PsdFragmentHome2Binding::inflate,
        PasswordModel::class.java
    ) {
    /**
     * Set to true only after a successful password check and never reset here, so later reveals
     * skip the dialog until the fragment is recreated.
     */
    private var isVerify: Boolean = false

    override fun initView() {
        setTopView(binding.tvTitle)
        binding.tv1App.setOnClickListener { routeType(PasswordType.APP) }//app
        binding.tv2Kahao.setOnClickListener { routeType(PasswordType.Card) }//卡号
        binding.tv3Changyongmima.setOnClickListener { routeType(PasswordType.Common) }//常用密码
        binding.tv4Gongzuo.setOnClickListener { routeType(PasswordType.Work) }//工作
        binding.tv5Shouji.setOnClickListener { routeType(PasswordType.Phone) }//手机
        binding.tv6Youxiang.setOnClickListener { routeType(PasswordType.Email) } //邮箱
        binding.tv7Mensuo.setOnClickListener { routeType(PasswordType.Lock) }//门锁
        binding.tv8Qita.setOnClickListener { routeType(PasswordType.Other) } //其他

        val adapter: BindingMultiTypeRvAdapter<PasswordItem, PsdItemPsdBinding> =
            AdapterUtils.createMultiTypeRvAdapter<PasswordItem, PsdItemPsdBinding> { holder, item ->
                toggleVisibility(holder.binding, item)
                // A prompt appears only when nothing is verified yet and the row is hidden. For
                // example, after one successful check, hiding a row and tapping it again just
                // flips its visible flag with no dialog.
                holder.binding.itemVisible.setOnClickListener {
                    // Revealing a hidden item requires the password once per fragment
                    if (!isVerify && !item.visible)
                        PasswordUtils.showPasswordCheckDialog(this@PasswordFragment) { error ->
                            if (error == null) {
                                isVerify = true
                                item.visible = true
                                // Rebinding the row makes toggleVisibility run again with the new
                                // flag. bindingAdapterPosition is read at click time so the
                                // current row position is used.
                                notifyItemChanged(holder.bindingAdapterPosition)
                            } else showToast(error)
                        } else {
                        item.visible = !item.visible
                        notifyItemChanged(holder.bindingAdapterPosition)
                    }
                }
                holder.binding.itemDelete.setOnClickListener {
                    // No list update is made here; the removal shows up when allPasswords emits a
                    // new list.
                    model.deletePassword(item)
                }
                // Copies the title, account and password as three decrypted lines. trimIndent
                // strips the raw string's shared indentation. The copy button is shown only for
                // revealed rows.
                holder.binding.itemCopy.setOnClickListener {
                    """
                        ${item.title.decrypt()}
                        账号:${item.account.decrypt()}
                        密码:${item.password.decrypt()}
                    """.trimIndent()
                        .copyToClipboard(requireContext())
                }
            }
        adapter.setEmptyView(R.layout.psd_item_empty)
        adapter.bindEmpty { view ->
            view.findViewById<ShapeTextView>(R.id.item_add).setOnClickListener {
                // Adding an entry needs a master password, so when none exists the user is offered
                // a create dialog instead of the add screen.
                if (!PasswordUtils.hasPassword()) {
                    DialogBuilder(requireContext())
                        .createTipDialogBuilder().setTitleText("提示")
                        .setMessageText("你还没有创建密码")
                        .setOkButtonText("设置密码")
                        .setOkButtonClickListener {
                            PasswordUtils.showPasswordCreateDialog(this@PasswordFragment) {
                                showToast(it)
                            }
                        }
                        .show(childFragmentManager)
                } else {
                    goActivity<AddPasswordActivity>()
                }
            }
        }
        launch {
            // collectLatest drops work on an older list when a newer one arrives. withMain moves
            // the adapter update onto the main thread.
            model.allPasswords.collectLatest { items ->
                withMain {
                    adapter.setNewData(items)
                }
            }
        }
        binding.rv.adapter = adapter
        binding.stMore.setOnClickListener {
            routeType(PasswordType.All)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad in binding.ad is loaded again each time the fragment
        // returns to the foreground.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }


    /**
     * Sets a row to match item.visible. When visible, the blur is removed and decrypted text is
     * shown. When hidden, the raw stored strings are shown under a blur and the copy and delete
     * buttons are hidden.
     */
    private fun toggleVisibility(binding: PsdItemPsdBinding, item: PasswordItem) {
        if (item.visible) {
            //展示
            binding.itemTitle.removeBlur()
            binding.itemAccount.removeBlur()
            binding.itemPassword.removeBlur()
            binding.itemTitle.text = item.title.decrypt()
            binding.itemAccount.text = item.account.decrypt()
            binding.itemPassword.text = item.password.decrypt()
            binding.itemCopy.show()
            binding.itemDelete.show()
        } else {
            //隐藏
            binding.itemTitle.applyBlur(blurRadius = 16f)
            binding.itemAccount.applyBlur(blurRadius = 16f)
            binding.itemPassword.applyBlur(blurRadius = 16f)
            binding.itemTitle.text = item.title
            binding.itemAccount.text = item.account
            binding.itemPassword.text = item.password
            binding.itemCopy.hide()
            binding.itemDelete.hide()
        }
        // The selected state lets the eye button reflect whether the row is revealed.
        binding.itemVisible.isSelected = item.visible
    }

    private fun routeType(passwordType: PasswordType) {
        // Sends the enum's name under the "type" key, so the receiving screen has to map the
        // string back to a PasswordType.
        goActivity<PasswordTypeActivity>({
            putExtra("type", passwordType.name)
        })
    }

}
