/*
 * Shows the saved password entries of one category, or of every category, in a list whose rows
 * stay blurred until the user reveals them. The category comes from the intent and picks both the
 * title and the flow from PasswordModel that feeds the adapter. The first reveal on the screen
 * asks for the password check, and after it succeeds every row can be toggled without asking
 * again. Row actions for copy and delete are only shown while a row is revealed, and an
 * information-flow ad is loaded on resume and destroyed with the activity.
 */
package com.lansadex.module_password.ui

import com.allen.library.shape.ShapeTextView
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.copyToClipboard
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_password.R
import com.lansadex.module_password.data.local.PasswordItem
import com.lansadex.module_password.data.local.PasswordType
import com.lansadex.module_password.databinding.PsdActivityPasswordTypeBinding
import com.lansadex.module_password.databinding.PsdItemPsdBinding
import com.lansadex.module_password.ui.viewmodel.PasswordModel
import com.lansadex.module_password.utils.PasswordUtils
import com.lansadex.module_password.utils.applyBlur
import com.lansadex.module_password.utils.removeBlur
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.flow.collectLatest

class PasswordTypeActivity : BaseActivity<PasswordModel, PsdActivityPasswordTypeBinding>(
    PsdActivityPasswordTypeBinding::inflate, PasswordModel::class.java
) {

    // 校验状态，整个页面只需要校验一次
    private var isVerify = false

    override fun initView() {
        // A missing extra falls back to APP, but a string that matches no enum name makes valueOf
        // throw.
        val passwordType = PasswordType.valueOf(intent.getStringExtra("type") ?: PasswordType.APP.name)
        // 设置标题栏
        binding.titleBar.run {
            // The when lists every PasswordType constant, so it needs no else branch; a new
            // constant will not compile until it gets a title here.
            setTitle(
                when (passwordType) {
                    PasswordType.APP -> "APP"
                    PasswordType.Card -> "卡号"
                    PasswordType.Common -> "常用"
                    PasswordType.Work -> "工作"
                    PasswordType.Phone -> "手机"
                    PasswordType.Email -> "邮箱"
                    PasswordType.Lock -> "门锁"
                    PasswordType.Other -> "其他"
                    PasswordType.All -> "更多"
                }
            )
            setRightIconClick {
                goActivity(AddPasswordActivity::class.java)
            }
        }
        // 设置RecyclerView
        val adapter = AdapterUtils.createMultiTypeRvAdapter<PasswordItem, PsdItemPsdBinding> { holder, itemData ->
            toggleVisibility(holder.binding, itemData)
            holder.binding.itemVisible.setOnClickListener {
                // Hiding a row that is already visible never needs the check, so only a hidden row
                // on an unverified screen reaches the dialog.
                if (isVerify || itemData.visible) {
                    // 显示状态
                    itemData.visible = !itemData.visible
                    // Rebinding the row runs toggleVisibility again, which swaps blur and text for
                    // the new state.
                    notifyItemChanged(holder.bindingAdapterPosition)
                } else {
                    PasswordUtils.showPasswordCheckDialog(this@PasswordTypeActivity) {
                        // The callback passes null on success and an error message otherwise,
                        // which is shown as a toast.
                        if (it == null) {
                            this@PasswordTypeActivity.isVerify = true
                            itemData.visible = true
                            notifyItemChanged(holder.bindingAdapterPosition)
                        } else {
                            showToast(it)
                        }

                    }
                }
            }
            holder.binding.itemDelete.setOnClickListener {
                // The adapter is not touched here; the row disappears only when the collected flow
                // below emits a new list.
                model.deletePassword(itemData)
            }

            // Copies the decrypted title, account and password as three lines, and trimIndent
            // strips the shared leading indentation.
            holder.binding.itemCopy.setOnClickListener {
                """
                        ${itemData.title.decrypt()}
                        账号:${itemData.account.decrypt()}
                        密码:${itemData.password.decrypt()}
                    """.trimIndent().copyToClipboard(this@PasswordTypeActivity)
            }
        }.apply {
            setEmptyView(R.layout.psd_item_empty)
            bindEmpty { layout ->
                layout.findViewById<ShapeTextView>(R.id.item_add).setOnClickListener {
                    // With no master password created yet, the user is first offered a dialog to
                    // create one instead of opening the add screen.
                    if (!PasswordUtils.hasPassword()) {
                        DialogBuilder(this@PasswordTypeActivity).createTipDialogBuilder()
                            .setTitleText("提示")
                            .setMessageText("你还没有创建密码")
                            .setOkButtonText("设置密码")
                            .setOkButtonClickListener {
                                PasswordUtils.showPasswordCreateDialog(this@PasswordTypeActivity) { message ->
                                    showToast(message)
                                }
                            }.show(supportFragmentManager)
                    } else {
                        goActivity(AddPasswordActivity::class.java)
                    }
                }

            }
        }
        // collectLatest keeps this coroutine listening for every later change, and withMain moves
        // each setNewData call onto the main thread.
        launch {
            if (passwordType == PasswordType.All) {
                model.allPasswords.collectLatest { passwordList ->
                    withMain {
                        adapter.setNewData(passwordList)
                    }
                }
            } else {
                // 收集密码数据并更新RecyclerView
                model.passwordsByType(passwordType).collectLatest { passwordList ->
                    withMain {
                        adapter.setNewData(passwordList)
                    }
                }
            }

        }
        binding.rv.adapter = adapter
    }

    /**
     * 切换内容模糊状态.
     *
     */
    private fun toggleVisibility(view: PsdItemPsdBinding, item: PasswordItem) {
        // Revealed rows get decrypted text and the copy and delete buttons; hidden rows show the
        // stored values under a blur of radius 16f with both buttons hidden.
        if (item.visible) {
            removeBlur(view.itemTitle)
            removeBlur(view.itemAccount)
            removeBlur(view.itemPassword)
            view.itemTitle.text = item.title.decrypt()
            view.itemAccount.text = item.account.decrypt()
            view.itemPassword.text = item.password.decrypt()
            view.itemCopy.show()
            view.itemDelete.show()
        } else {
            applyBlur(view.itemTitle, 16f)
            applyBlur(view.itemAccount, 16f)
            applyBlur(view.itemPassword, 16f)
            view.itemTitle.text = item.title
            view.itemAccount.text = item.account
            view.itemPassword.text = item.password
            view.itemCopy.hide()
            view.itemDelete.hide()
        }
        // The toggle button's selected state follows item.visible, so its look matches the row
        // after each rebind.
        view.itemVisible.isSelected = item.visible
    }

    override fun onResume() {
        super.onResume()
        // The ad is requested again on every resume, not only on first start.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.destroyInformationFlowAd()
    }
}
